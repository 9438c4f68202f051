// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's ColumnInfo under its obfuscated name: the column index of each field of
 * one class. ColumnInfo extends it.
 */
public abstract class c_2 {

    private final Map<String, Long> indices;
    private final boolean mutable;

    protected c_2(int mapSize) {
        this.indices = new HashMap<>(mapSize);
        this.mutable = true;
    }

    protected c_2(c_2 src, boolean mutable) {
        this.indices = src == null ? new HashMap<String, Long>() : new HashMap<>(src.indices);
        this.mutable = mutable;
    }

    /** Records and returns the index of column internalName in the class's schema. */
    protected final long b(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        long index = objectSchemaInfo.a(internalName);
        indices.put(javaName, index);
        return index;
    }

    protected abstract c_2 c(boolean mutable);

    protected abstract void d(c_2 src, c_2 dst);
}
