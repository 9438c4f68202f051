// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for a Realm field annotation called under an obfuscated name. It marks a field only;
 * the store reads no meaning from it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b_2 {
}
