// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

/**
 * Stand-in for Realm's RealmModel under its obfuscated name.
 */
public interface k0 extends RealmModel {
}
