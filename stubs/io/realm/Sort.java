package io.realm;

/**
 * Stand-in for Realm's Sort: the direction of a sort.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
