// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Realm's RealmField annotation: name gives the stored (and queried) column name of a
 * model field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RealmField {
    String name() default "";
}
