// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

/**
 * Stand-in for Realm's RealmFieldType: the type of a stored column.
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    DATE,
    FLOAT,
    DOUBLE,
    OBJECT,
    LIST
}
