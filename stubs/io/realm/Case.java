// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

/**
 * Stand-in for Realm's Case: whether text conditions tell upper from lower case.
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
