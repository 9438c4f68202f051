package io.realm;

/**
 * Stand-in for Realm's Case: whether text conditions tell upper from lower case.
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
