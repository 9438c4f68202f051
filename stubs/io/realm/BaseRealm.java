// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.c_2;
import io.realm.internal.r;

import java.util.List;

/**
 * Stand-in for Realm's BaseRealm: the body shared by Realm and DynamicRealm.
 */
public abstract class BaseRealm {

    /** The app context Realm.init recorded; configurations put their files in its files dir. */
    static Context applicationContext;

    /** The object context the generated proxies read while an object is being built. */
    public static final ThreadLocal<BaseRealm.RealmObjectContext> A = new ThreadLocal<BaseRealm.RealmObjectContext>() {
        @Override
        protected BaseRealm.RealmObjectContext initialValue() {
            return new BaseRealm.RealmObjectContext();
        }
    };
    public static final ThreadLocal<BaseRealm.RealmObjectContext> objectContext = A;

    /** The rows of a typed realm; null for a DynamicRealm. */
    final FileStore store;
    final RealmConfiguration configuration;
    public final long threadId;
    public final long m;
    private final RealmSchema schema;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, FileStore store, FileStore.RawFile raw) {
        this.configuration = configuration;
        this.store = store;
        this.threadId = Thread.currentThread().getId();
        this.m = threadId;
        this.schema = new RealmSchema(this, raw);
    }

    public String getPath() {
        return configuration.getPath();
    }

    public long getVersion() {
        return store != null ? store.version : configuration.getSchemaVersion();
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /** Throws when this instance was closed. */
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void close() {
        if (!closed) {
            closed = true;
            if (store != null) {
                store.release();
            }
        }
    }

    /** The stored object of clazz at row rowIndex. */
    public <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        return clazz.cast(store.table(clazz).objs.get((int) rowIndex));
    }

    /**
     * What a proxy being built is given: its realm, row, column info and default rules. This store
     * builds no proxies, so no object is ever being built and the context stays empty.
     */
    public static class h_2 {
        public BaseRealm e() {
            return null;
        }

        public r f() {
            return null;
        }

        public c_2 c() {
            return null;
        }

        public boolean b() {
            return false;
        }

        public List<String> d() {
            return null;
        }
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
