// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm.internal.v;

/**
 * Stand-in for Realm's schema connector holder under its obfuscated name.
 */
public class c_2 {

    /** Looks up column info and native tables by class name. */
    public interface a_2 {
        io.realm.internal.c_2 a(String className);

        boolean b();

        long c(String className);
    }
}
