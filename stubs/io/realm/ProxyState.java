// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

/**
 * Stand-in for Realm's ProxyState; the body is in z.
 */
public class ProxyState<E> extends z<E> {

    public ProxyState(E model) {
        super(model);
    }

    @Override
    public BaseRealm f() {
        return (BaseRealm) super.f();
    }

    @Override
    public Row g() {
        return (Row) super.g();
    }

    public BaseRealm getRealm$realm() {
        return f();
    }

    public void setRealm$realm(BaseRealm realm) {
        r(realm);
    }

    public Row getRow$realm() {
        return g();
    }

    public void setRow$realm(Row row) {
        s(row);
    }

    public boolean isUnderConstruction() {
        return i();
    }

    public void setConstructionFinished() {
        p();
    }

    public boolean getAcceptDefaultValue$realm() {
        return d();
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        o(acceptDefaultValue);
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        q(excludeFields);
    }
}
