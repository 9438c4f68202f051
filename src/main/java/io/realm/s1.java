/*
 * Maps the Junction model onto the "TrailJunction" table, which has two integer columns and two
 * string columns that may hold null. b_2 resolves the four column keys from the schema. S2 must
 * run before any accessor, equals or hashCode, because it fills t and u, which all of them read.
 * The static helpers move objects in and out of the realm: X6 and W6 copy a Java object in, b7 and
 * c7 read JSON, f7 through i7 write rows through native table calls, and Z6 copies a managed
 * object out to an unmanaged Junction. Each helper takes a caller-supplied map that records the
 * objects already handled in one pass.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ellelor.hsa_library.model.Junction;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.r;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy of {@link Junction}, stored in the "TrailJunction" table.
 */
public class s1 extends Junction
    implements io.realm.internal.p, t1 {

    /**
     * Column keys of the table: d thisPointIndex, e thatPointIndex, f thisPointName, g thatPointName.
     */
    static final class b_2 extends io.realm.internal.c_2 {
        /**
         * Column key of each field, filled in by the schema constructor and copied as a group by
         * d.
         */
        long d;
        long e;
        long f;
        long g;

        b_2(OsSchemaInfo schemaInfo) {
            // The 4 matches the four columns looked up below and declared in a7.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TrailJunction");
            // Each key is looked up by name in the "TrailJunction" object schema, so renaming a
            // column means changing it here and in a7 together.
            this.d = this.b("thisPointIndex", "thisPointIndex", objectSchemaInfo);
            this.e = this.b("thatPointIndex", "thatPointIndex", objectSchemaInfo);
            this.f = this.b("thisPointName", "thisPointName", objectSchemaInfo);
            this.g = this.b("thatPointName", "thatPointName", objectSchemaInfo);
        }

        b_2(io.realm.internal.c_2 src, boolean mutable) {
            super(src, mutable);
            // All four keys come from src through d, so a copy resolves columns exactly as its
            // source does.
            this.d(src, this);
        }

        @Override
        protected final io.realm.internal.c_2 c(boolean mutable) {
            // Copies go through the copy constructor, which calls d, so a new column must also be
            // added to d.
            return new s1.b_2(this, mutable);
        }

        @Override
        protected final void d(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            // Both casts throw ClassCastException unless both arguments are s1.b_2.
            s1.b_2 src = (s1.b_2) rawSrc;
            s1.b_2 dst = (s1.b_2) rawDst;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    /** Holds the table name of the model. */
    public static final class a_2 {
        public static final String a = "TrailJunction";
    }

    /**
     * Built once when the class loads and returned by every d7 call.
     */
    private static final OsObjectSchemaInfo v = a7();

    /**
     * Both stay null until S2 runs, and every accessor, equals and hashCode dereferences them.
     */
    private b_2 t;
    private z<Junction> u;

    s1() {
        u.p();
    }

    @Override
    public void S2() {
        // Returns early once u is set, so later calls keep the state taken on the first call.
        if (u != null) {
            return;
        }
        // The column info and the four values handed to u are read from the context that
        // BaseRealm.A.get() returns, and the cast fails unless that context holds a b_2.
        io.realm.BaseRealm.h_2 context = io.realm.BaseRealm.A.get();
        t = (b_2) context.c();
        u = new z<>(this);
        u.r(context.e());
        u.s(context.f());
        u.o(context.b());
        u.q(context.d());
    }

    // thisPointIndex
    @Override
    public int P() {
        u.f().checkIfValid();
        // The stored long is narrowed to int, which keeps only its low 32 bits, so a stored
        // 4294967297 reads back as 1.
        return (int) u.g().getLong(t.d);
    }

    @Override
    public void p1(int value) {
        // When u.i() holds, the write goes through the row's table using the key from row.u(), and
        // it is dropped without error if u.d() is false. Otherwise the realm is validated and the
        // row is written directly.
        if (u.i()) {
            if (!u.d()) {
                return;
            }
            r row = u.g();
            row.c().m0(t.d, row.u(), value, true);
            return;
        }
        u.f().checkIfValid();
        u.g().i(t.d, value);
    }

    // thatPointIndex
    @Override
    public int U1() {
        u.f().checkIfValid();
        return (int) u.g().getLong(t.e);
    }

    @Override
    public void O4(int value) {
        // Same two paths as p1, applied to column e.
        if (u.i()) {
            if (!u.d()) {
                return;
            }
            r row = u.g();
            row.c().m0(t.e, row.u(), value, true);
            return;
        }
        u.f().checkIfValid();
        u.g().i(t.e, value);
    }

    // thisPointName
    @Override
    public String M3() {
        // The result may be null, because the setters can store null in this column.
        u.f().checkIfValid();
        return u.g().w(t.f);
    }

    @Override
    public void P5(String value) {
        if (u.i()) {
            if (!u.d()) {
                return;
            }
            r row = u.g();
            // On both paths a null value goes to n0 or q, never to o0 or a.
            if (value == null) {
                row.c().n0(t.f, row.u(), true);
                return;
            }
            row.c().o0(t.f, row.u(), value, true);
            return;
        }
        u.f().checkIfValid();
        if (value == null) {
            u.g().q(t.f);
            return;
        }
        u.g().a(t.f, value);
    }

    // thatPointName
    @Override
    public String f6() {
        u.f().checkIfValid();
        return u.g().w(t.g);
    }

    @Override
    public void C3(String value) {
        // Same paths and null handling as P5, applied to column g.
        if (u.i()) {
            if (!u.d()) {
                return;
            }
            r row = u.g();
            if (value == null) {
                row.c().n0(t.g, row.u(), true);
                return;
            }
            row.c().o0(t.g, row.u(), value, true);
            return;
        }
        u.f().checkIfValid();
        if (value == null) {
            u.g().q(t.g);
            return;
        }
        u.g().a(t.g, value);
    }

    private static OsObjectSchemaInfo a7() {
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("TrailJunction", 4, 0);
        // The integer columns pass true as the last flag and the name columns pass false, which
        // lines up with the JSON readers: they reject null only for the two indices.
        builder.c("thisPointIndex", RealmFieldType.INTEGER, false, false, true);
        builder.c("thatPointIndex", RealmFieldType.INTEGER, false, false, true);
        builder.c("thisPointName", RealmFieldType.STRING, false, false, false);
        builder.c("thatPointName", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo d7() {
        return v;
    }

    public static String e7() {
        return "TrailJunction";
    }

    /**
     * Builds fresh column info from the schema on each call, and nothing here caches it.
     */
    public static b_2 Y6(OsSchemaInfo schemaInfo) {
        return new b_2(schemaInfo);
    }

    /** Returns the object itself if it already belongs to this realm, else a cached or new managed copy. */
    public static Junction X6(Realm realm, Junction object, boolean update, Map<RealmModel, io.realm.internal.p> cache) {
        // An object already bound to a realm with equal getPath() is returned unchanged. A realm with a
        // different m is rejected first, whatever its getPath().
        if (object instanceof io.realm.internal.p) {
            io.realm.internal.p proxy = (io.realm.internal.p) object;
            if (proxy.i5().f() != null) {
                io.realm.BaseRealm otherRealm = proxy.i5().f();
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        io.realm.BaseRealm.h_2 context = io.realm.BaseRealm.A.get();
        // An object already copied earlier in the same pass maps to the managed copy made then, so
        // copying one object twice yields one row.
        io.realm.internal.p cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Junction) cachedRealmObject;
        }
        return W6(realm, object, update, cache);
    }

    /** Creates a managed object in the realm holding the values of the given one. */
    public static Junction W6(Realm realm, Junction newObject, boolean update, Map<RealmModel, io.realm.internal.p> cache) {
        io.realm.internal.p cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Junction) cachedRealmObject;
        }
        Junction realmObject = realm.createObjectInternal(Junction.class, false, Collections.emptyList());
        // The cache entry is written before the fields are copied, so any lookup of newObject
        // during the copy finds this object and does not create another.
        cache.put(newObject, (io.realm.internal.p) realmObject);
        realmObject.p1(newObject.P());
        realmObject.O4(newObject.U1());
        realmObject.P5(newObject.M3());
        realmObject.C3(newObject.f6());
        return realmObject;
    }

    public static Junction b7(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object is created before any key is read, so a JSON null for an index throws after
        // the row already exists.
        Junction obj = realm.createObjectInternal(Junction.class, true, Collections.emptyList());
        // An absent key leaves its column as created, because only keys that are present call a
        // setter.
        if (json.has("thisPointIndex")) {
            if (json.isNull("thisPointIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'thisPointIndex' to null.");
            } else {
                obj.p1(json.getInt("thisPointIndex"));
            }
        }
        if (json.has("thatPointIndex")) {
            if (json.isNull("thatPointIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'thatPointIndex' to null.");
            } else {
                obj.O4(json.getInt("thatPointIndex"));
            }
        }
        // Names accept null: {"thisPointName": null} calls P5(null) and does not throw.
        if (json.has("thisPointName")) {
            if (json.isNull("thisPointName")) {
                obj.P5(null);
            } else {
                obj.P5(json.getString("thisPointName"));
            }
        }
        if (json.has("thatPointName")) {
            if (json.isNull("thatPointName")) {
                obj.C3(null);
            } else {
                obj.C3(json.getString("thatPointName"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static Junction c7(Realm realm, JsonReader reader)
        throws IOException {
        // Values gather on an unmanaged Junction and reach the realm only through copyToRealm at
        // the end, so this method writes nothing to the realm when it throws midway.
        Junction obj = new Junction();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("thisPointIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader is already past
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'thisPointIndex' to null.");
                } else {
                    obj.p1(reader.nextInt());
                }
            } else if (name.equals("thatPointIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'thatPointIndex' to null.");
                } else {
                    obj.O4(reader.nextInt());
                }
            } else if (name.equals("thisPointName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.P5(null);
                } else {
                    obj.P5(reader.nextString());
                }
            } else if (name.equals("thatPointName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.C3(null);
                } else {
                    obj.C3(reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /** Inserts the object; null names are left unset. */
    public static long f7(Realm realm, Junction object, Map<RealmModel, Long> cache) {
        // An object already bound to a realm with the same getPath() keeps its row: its key is
        // returned, and nothing is written or cached.
        if (object instanceof io.realm.internal.p
            && ((io.realm.internal.p) object).i5().f() != null
            && ((io.realm.internal.p) object).i5().f().getPath().equals(realm.getPath())) {
            return ((io.realm.internal.p) object).i5().g().u();
        }
        Table table = realm.getTable(Junction.class);
        long tableNativePtr = table.getNativePtr();
        b_2 columnInfo = (b_2) realm.getSchema().i(Junction.class);
        long objKey = OsObject.createRow(table);
        // The new key is cached under the source object before any column is set.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, objKey, object.P(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.U1(), false);
        String realmGet$thisPointName = object.M3();
        // A null name is skipped, so that column keeps whatever createRow gave it.
        if (realmGet$thisPointName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$thisPointName, false);
        }
        String realmGet$thatPointName = object.f6();
        if (realmGet$thatPointName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$thatPointName, false);
        }
        return objKey;
    }

    public static void g7(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Junction.class);
        long tableNativePtr = table.getNativePtr();
        // Table, pointer and column info are looked up once for the whole batch.
        b_2 columnInfo = (b_2) realm.getSchema().i(Junction.class);
        Junction object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException for any element that is not a Junction.
            object = (Junction) objects.next();
            // Objects already in cache are passed over, so an object that appears twice in the
            // iterator gets one row. Objects already in this realm are cached under their own key
            // and are not rewritten.
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.p
                    && ((io.realm.internal.p) object).i5().f() != null
                    && ((io.realm.internal.p) object).i5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((io.realm.internal.p) object).i5().g().u());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.d, objKey, object.P(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.U1(), false);
                String realmGet$thisPointName = object.M3();
                if (realmGet$thisPointName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$thisPointName, false);
                }
                String realmGet$thatPointName = object.f6();
                if (realmGet$thatPointName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$thatPointName, false);
                }
            }
        }
    }

    /** Inserts the object; null names are written as null. */
    public static long h7(Realm realm, Junction object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.p
            && ((io.realm.internal.p) object).i5().f() != null
            && ((io.realm.internal.p) object).i5().f().getPath().equals(realm.getPath())) {
            return ((io.realm.internal.p) object).i5().g().u();
        }
        Table table = realm.getTable(Junction.class);
        long tableNativePtr = table.getNativePtr();
        b_2 columnInfo = (b_2) realm.getSchema().i(Junction.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, objKey, object.P(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.U1(), false);
        // Unlike f7, a null name calls nativeSetNull, so the column ends up null instead of
        // keeping what createRow gave it.
        String realmGet$thisPointName = object.M3();
        if (realmGet$thisPointName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$thisPointName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        String realmGet$thatPointName = object.f6();
        if (realmGet$thatPointName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$thatPointName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        return objKey;
    }

    public static void i7(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Junction.class);
        long tableNativePtr = table.getNativePtr();
        b_2 columnInfo = (b_2) realm.getSchema().i(Junction.class);
        Junction object = null;
        while (objects.hasNext()) {
            object = (Junction) objects.next();
            // Same skipping rules as g7, with h7's explicit null writes.
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.p
                    && ((io.realm.internal.p) object).i5().f() != null
                    && ((io.realm.internal.p) object).i5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((io.realm.internal.p) object).i5().g().u());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.d, objKey, object.P(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.U1(), false);
                String realmGet$thisPointName = object.M3();
                if (realmGet$thisPointName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$thisPointName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
                }
                String realmGet$thatPointName = object.f6();
                if (realmGet$thatPointName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$thatPointName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
                }
            }
        }
    }

    /** Returns an unmanaged copy, or null when the object is null or deeper than maxDepth. */
    public static Junction Z6(Junction realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.p.a_2<RealmModel>> cache) {
        // A null object, or a depth past the limit, yields null: with maxDepth 0, a call at
        // currentDepth 0 copies and a call at 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.p.a_2<RealmModel> cachedObject = cache.get(realmObject);
        Junction unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Junction();
            // The cache records the depth at which each copy was made.
            cache.put(realmObject, new io.realm.internal.p.a_2<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is, and one reached again
            // at a shallower depth is refilled with its depth lowered. For example, a copy cached
            // at depth 2 is returned as is on a visit at depth 3, and rewritten with depth 1 on a
            // visit at depth 1.
            if (currentDepth >= cachedObject.a) {
                return (Junction) cachedObject.b;
            }
            unmanagedObject = (Junction) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Fields are refilled on the same instance, so anything already holding it sees the new
        // values.
        unmanagedObject.p1(realmObject.P());
        unmanagedObject.O4(realmObject.U1());
        unmanagedObject.P5(realmObject.M3());
        unmanagedObject.C3(realmObject.f6());
        return unmanagedObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() must match exactly, so a plain Junction is never equal to an s1.
        if (o == null || getClass() != o.getClass()) return false;

        s1 aTrailJunction = (s1)o;

        String path = u.f().getPath();
        String otherPath = aTrailJunction.u.f().getPath();
        // Objects are equal only when getPath(), the table name and the row key all match. Two null
        // values count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = u.g().c().I();
        String otherTableName = aTrailJunction.u.g().c().I();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared as longs after path and table name have matched.
        if (u.g().u() != aTrailJunction.u.g().u()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        String realmName = u.f().getPath();
        // Combines path, table name and row key with the 17/31 scheme, using 0 for a null string,
        // so it agrees with equals. With both strings null and key 5 the result is
        // ((17*31)*31)*31+5 = 506452.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        String tableName = u.g().c().I();
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        long rowIndex = u.g().u();
        // The key's upper and lower 32 bits are XORed before narrowing, so the upper bits still
        // affect the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public z<?> i5() {
        return u;
    }
}
