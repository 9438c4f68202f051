// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

/**
 * Stand-in for Realm's RealmModel: marks a class whose instances a realm file can store.
 */
public interface RealmModel {
}
