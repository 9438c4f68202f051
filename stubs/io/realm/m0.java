// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

/**
 * Stand-in for Realm's RealmObject under its obfuscated name; the body is in RealmObject.
 */
public abstract class m0 extends RealmObject {
}
