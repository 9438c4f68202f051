// Stand-in for a nullness annotation (Nullable, called as f.a.h_2): marks what may be null.
package f.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface h_2 {
}
