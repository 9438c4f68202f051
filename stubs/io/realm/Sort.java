// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

/**
 * Stand-in for Realm's Sort: the direction of a sort.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
