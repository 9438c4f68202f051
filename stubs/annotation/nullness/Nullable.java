// Stand-in for a nullness annotation (Nullable): marks what may be null.
package annotation.nullness;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}
