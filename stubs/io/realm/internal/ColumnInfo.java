// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm.internal;

/**
 * Stand-in for Realm's ColumnInfo; the body is in c_2. Generated proxies override either c/d or
 * copy/copyFields; the others call them.
 */
public abstract class ColumnInfo extends c_2 {

    protected ColumnInfo(int mapSize) {
        super(mapSize);
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        super(src, mutable);
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return b(javaName, internalName, objectSchemaInfo);
    }

    @Override
    protected ColumnInfo c(boolean mutable) {
        return copy(mutable);
    }

    protected ColumnInfo copy(boolean mutable) {
        throw new UnsupportedOperationException("copy is generated with each proxy");
    }

    @Override
    protected void d(c_2 src, c_2 dst) {
        d((ColumnInfo) src, (ColumnInfo) dst);
    }

    protected void d(ColumnInfo src, ColumnInfo dst) {
        copy(src, dst);
    }

    protected void copy(ColumnInfo src, ColumnInfo dst) {
        copyFields(src, dst);
    }

    protected void copyFields(ColumnInfo src, ColumnInfo dst) {
        throw new UnsupportedOperationException("copyFields is generated with each proxy");
    }
}
