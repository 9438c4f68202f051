// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import io.realm.internal.r;

import java.util.List;

/**
 * Stand-in for Realm's ProxyState under its obfuscated name (used by the generated proxies); it
 * keeps the realm, row and construction state given to a proxy. ProxyState subclasses it.
 */
public class z<E> {

    private final E model;
    private BaseRealm realm;
    private r row;
    private boolean underConstruction = true;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;

    public z(E model) {
        this.model = model;
    }

    public BaseRealm f() {
        return realm;
    }

    public void r(BaseRealm realm) {
        this.realm = realm;
    }

    public r g() {
        return row;
    }

    public void s(r row) {
        this.row = row;
    }

    public boolean i() {
        return underConstruction;
    }

    public void p() {
        underConstruction = false;
        excludeFields = null;
    }

    public boolean d() {
        return acceptDefaultValue;
    }

    public void o(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public List<String> e() {
        return excludeFields;
    }

    public void q(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    /** Throws unless value is a valid object of this proxy's realm file. */
    public void c(RealmModel value) {
        if (!RealmObject.isValid(value) || !RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
    }
}
