package io.realm;

/**
 * Stand-in for Realm's RealmModel under its obfuscated name.
 */
public interface k0 extends RealmModel {
}
