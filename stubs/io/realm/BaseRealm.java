// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

/**
 * Stand-in for Realm's BaseRealm; the body is in a_2.
 */
public abstract class BaseRealm extends a_2 {

    BaseRealm(RealmConfiguration configuration, FileStore store, FileStore.RawFile raw) {
        super(configuration, store, raw);
    }

    /** The proxy object context under its real names. */
    public static class RealmObjectContext extends h_2 {
        @Override
        public BaseRealm e() {
            return (BaseRealm) super.e();
        }

        @Override
        public Row f() {
            return (Row) super.f();
        }

        @Override
        public ColumnInfo c() {
            return (ColumnInfo) super.c();
        }

        public BaseRealm getRealm() {
            return e();
        }

        public Row getRow() {
            return f();
        }

        public ColumnInfo getColumnInfo() {
            return c();
        }

        public boolean getAcceptDefaultValue() {
            return b();
        }

        public List<String> getExcludeFields() {
            return d();
        }
    }
}
