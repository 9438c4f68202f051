/*
 * Maps TrailPoint model objects onto rows of a "TrailPoint" table with nine columns. Each field is
 * read and written through the row that proxyState holds, using a column key stored in
 * TrailPointColumnInfo. Instance accessors serve one managed object and need
 * realm$injectObjectContext to have set columnInfo and proxyState first. The static methods move
 * data into and out of a Realm: JSON objects and streams become rows, unmanaged objects are copied
 * or bulk-inserted, and rows are copied back out into plain TrailPoint instances. Caller-supplied
 * maps tie the copy and insert paths together so that one source object yields one row or copy per
 * map.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every getter here calls checkIfValid on proxyState.f() and then reads the row from
 * proxyState.g() at one column key. Every setter takes the two-path write described on d(String),
 * choosing the path by proxyState.i().
 */
public class w1 extends com.ellelor.hsa_library.model.TrailPoint
    implements RealmObjectProxy, x1 {

    /**
     * Holds one column key per persisted field, and super(9) sizes the base for those nine
     * columns. The two copy methods must list the same nine fields, or a copied instance would
     * keep a key from an earlier state.
     */
    static final class TrailPointColumnInfo extends ColumnInfo {
        /**
         * The schema constructor fills d through l in field order: selection_id, custom_route,
         * latitude, longitude, elevation, distance, pointIndex, trailName, trailId. Every accessor
         * and insert method below picks its column by one of these keys.
         */
        long d;
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;

        TrailPointColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            // This class name must match the one given to the schema builder, getSimpleClassName
            // and a_2.a, since all four name the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TrailPoint");
            this.d = b("selection_id", "selection_id", objectSchemaInfo);
            this.e = b("custom_route", "custom_route", objectSchemaInfo);
            this.f = b("latitude", "latitude", objectSchemaInfo);
            this.g = b("longitude", "longitude", objectSchemaInfo);
            this.h = b("elevation", "elevation", objectSchemaInfo);
            this.i = b("distance", "distance", objectSchemaInfo);
            this.j = b("pointIndex", "pointIndex", objectSchemaInfo);
            this.k = b("trailName", "trailName", objectSchemaInfo);
            this.l = b("trailId", "trailId", objectSchemaInfo);
        }

        TrailPointColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Field copying goes through copy(src, this), so this constructor and copy(ColumnInfo,
            // ColumnInfo) share one list of fields.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutableColumns) {
            return new TrailPointColumnInfo(this, mutableColumns);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume TrailPointColumnInfo arguments; any other ColumnInfo subclass
            // fails here with ClassCastException before any key is copied.
            final TrailPointColumnInfo src = (TrailPointColumnInfo) rawSrc;
            final TrailPointColumnInfo dst = (TrailPointColumnInfo) rawDst;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
        }
    }

    /**
     * Built once when the class is initialised, so getExpectedObjectSchemaInfo hands out the same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every instance accessor,
     * equals and hashCode dereference them.
     */
    private TrailPointColumnInfo columnInfo;
    private ProxyState<com.ellelor.hsa_library.model.TrailPoint> proxyState;

    w1() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early when proxyState is already set makes later calls keep the first context
        // instead of replacing columnInfo and proxyState.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.A.get();
        // The context's c() must hold a TrailPointColumnInfo, or this cast throws before
        // proxyState is created.
        this.columnInfo = (TrailPointColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String b() {
        proxyState.f().checkIfValid();
        return (java.lang.String) proxyState.g().w(columnInfo.d);
    }

    /**
     * When proxyState.i() holds, the value goes to the table at the row's u(), and the call
     * returns silently while d() is false. Otherwise f().checkIfValid() runs first and the row is written
     * directly. In both paths a null value clears the column instead of storing a string.
     */
    @Override
    public void d(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.d, row.u(), true);
            } else {
                row.c().o0(columnInfo.d, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.d);
            } else {
                proxyState.g().a(columnInfo.d, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean S5() {
        proxyState.f().checkIfValid();
        return (boolean) proxyState.g().f(columnInfo.e);
    }

    /**
     * Same two-path write as d(String), for column e. A boolean has no null case, so it goes
     * straight to h0 on the table path or d on the row path.
     */
    @Override
    public void Z4(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.c().h0(columnInfo.e, row.u(), value, true);
        } else {
            proxyState.f().checkIfValid();
            proxyState.g().d(columnInfo.e, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double a() {
        proxyState.f().checkIfValid();
        return (double) proxyState.g().getDouble(columnInfo.f);
    }

    /**
     * Writes latitude into column f. The table path uses j0 with the row's u(), and the row path
     * uses A after checkIfValid; e, E and k5 repeat this for columns g, h and i.
     */
    @Override
    public void f(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.c().j0(columnInfo.f, row.u(), value, true);
        } else {
            proxyState.f().checkIfValid();
            proxyState.g().A(columnInfo.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double c() {
        proxyState.f().checkIfValid();
        return (double) proxyState.g().getDouble(columnInfo.g);
    }

    @Override
    public void e(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.c().j0(columnInfo.g, row.u(), value, true);
        } else {
            proxyState.f().checkIfValid();
            proxyState.g().A(columnInfo.g, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double u() {
        proxyState.f().checkIfValid();
        return (double) proxyState.g().getDouble(columnInfo.h);
    }

    @Override
    public void E(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.c().j0(columnInfo.h, row.u(), value, true);
        } else {
            proxyState.f().checkIfValid();
            proxyState.g().A(columnInfo.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double c4() {
        proxyState.f().checkIfValid();
        return (double) proxyState.g().getDouble(columnInfo.i);
    }

    @Override
    public void k5(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.c().j0(columnInfo.i, row.u(), value, true);
        } else {
            proxyState.f().checkIfValid();
            proxyState.g().A(columnInfo.i, value);
        }
    }

    /**
     * pointIndex is stored as a long and narrowed to int here. Values written through e6 always
     * fit, but a stored 2147483648 would read back as -2147483648.
     */
    @Override
    @SuppressWarnings("cast")
    public int o0() {
        proxyState.f().checkIfValid();
        return (int) proxyState.g().getLong(columnInfo.j);
    }

    /**
     * The int is passed to m0 on the table path or i on the row path, so the int-to-long widening
     * happens there.
     */
    @Override
    public void e6(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.c().m0(columnInfo.j, row.u(), value, true);
        } else {
            proxyState.f().checkIfValid();
            proxyState.g().i(columnInfo.j, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String x() {
        proxyState.f().checkIfValid();
        return (java.lang.String) proxyState.g().w(columnInfo.k);
    }

    /**
     * Same null handling as d(String), for trailName in column k: null clears the cell rather than
     * storing a string.
     */
    @Override
    public void C(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.k, row.u(), true);
            } else {
                row.c().o0(columnInfo.k, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.k);
            } else {
                proxyState.g().a(columnInfo.k, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String s() {
        proxyState.f().checkIfValid();
        return (java.lang.String) proxyState.g().w(columnInfo.l);
    }

    /**
     * Same null handling as d(String), for trailId in column l.
     */
    @Override
    public void D(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.l, row.u(), true);
            } else {
                row.c().o0(columnInfo.l, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.l);
            } else {
                proxyState.g().a(columnInfo.l, value);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Equality means the same Realm path, the same table name and the same row index. Because
        // of the getClass() test, a proxy never equals a plain TrailPoint or any other subclass.
        // Two null paths or two null table names count as matching.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        w1 aTrailPoint = (w1) o;

        String path = proxyState.f().getPath();
        String otherPath = aTrailPoint.proxyState.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().c().I();
        String otherTableName = aTrailPoint.proxyState.g().c().I();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.g().u() == aTrailPoint.proxyState.g().u();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().c().I();
        long rowIndex = proxyState.g().u();

        // Combines the same three values as equals, with seed 17 and multiplier 31, so equal
        // proxies hash alike. A null path or table name adds 0. The row index is folded to 32 bits
        // by XOR with its upper half: 5 stays 5, while 4294967297 becomes 4294967297 ^ 1 =
        // 4294967296, which narrows to 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static TrailPointColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TrailPointColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "TrailPoint";
    }

    /**
     * a_2.a repeats the table name used by the schema builder, the column lookup and
     * getSimpleClassName.
     */
    public static final class a_2 {
        public static final String a = "TrailPoint";
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 9 matches the nine c() calls below. The final flag is true for exactly the six
        // boolean, double and integer fields, which are the ones both JSON readers refuse to set
        // to null. It is false for the three string fields.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TrailPoint", 9, 0);

        builder.c("selection_id", RealmFieldType.STRING, false, false, false);
        builder.c("custom_route", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("elevation", RealmFieldType.DOUBLE, false, false, true);
        builder.c("distance", RealmFieldType.DOUBLE, false, false, true);
        builder.c("pointIndex", RealmFieldType.INTEGER, false, false, true);
        builder.c("trailName", RealmFieldType.STRING, false, false, false);
        builder.c("trailId", RealmFieldType.STRING, false, false, false);

        return builder.e();
    }

    /**
     * The row is created before json is read. Only keys present in json are applied, in the fixed
     * order below, through the x1 setters on the new proxy; absent keys keep the row's initial
     * values. A null on one of the six non-string keys throws IllegalArgumentException after
     * earlier keys were already written. For example, {"selection_id":"a","latitude":null} leaves
     * a created row whose selection_id is "a".
     */
    public static com.ellelor.hsa_library.model.TrailPoint createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        final com.ellelor.hsa_library.model.TrailPoint obj = realm.createObjectInternal(com.ellelor.hsa_library.model.TrailPoint.class, true, excludeFields);
        x1 objProxy = (x1) obj;
        if (json.has("selection_id")) {
            if (json.isNull("selection_id")) {
                objProxy.d(null);
            } else {
                objProxy.d((java.lang.String) json.getString("selection_id"));
            }
        }
        if (json.has("custom_route")) {
            if (json.isNull("custom_route")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'custom_route' to null.");
            } else {
                objProxy.Z4((boolean) json.getBoolean("custom_route"));
            }
        }
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
            } else {
                objProxy.f((double) json.getDouble("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
            } else {
                objProxy.e((double) json.getDouble("longitude"));
            }
        }
        if (json.has("elevation")) {
            if (json.isNull("elevation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'elevation' to null.");
            } else {
                objProxy.E((double) json.getDouble("elevation"));
            }
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
            } else {
                objProxy.k5((double) json.getDouble("distance"));
            }
        }
        if (json.has("pointIndex")) {
            if (json.isNull("pointIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pointIndex' to null.");
            } else {
                objProxy.e6((int) json.getInt("pointIndex"));
            }
        }
        if (json.has("trailName")) {
            if (json.isNull("trailName")) {
                objProxy.C(null);
            } else {
                objProxy.C((java.lang.String) json.getString("trailName"));
            }
        }
        if (json.has("trailId")) {
            if (json.isNull("trailId")) {
                objProxy.D(null);
            } else {
                objProxy.D((java.lang.String) json.getString("trailId"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.ellelor.hsa_library.model.TrailPoint createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final com.ellelor.hsa_library.model.TrailPoint obj = new com.ellelor.hsa_library.model.TrailPoint();
        final x1 objProxy = (x1) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("selection_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.d((java.lang.String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader sits on the next name before
                    // the loop asks hasNext.
                    reader.skipValue();
                    objProxy.d(null);
                }
            } else if (name.equals("custom_route")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, so the reader is past the value
                    // if a caller catches the exception and keeps reading.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'custom_route' to null.");
                } else {
                    objProxy.Z4((boolean) reader.nextBoolean());
                }
            } else if (name.equals("latitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
                } else {
                    objProxy.f((double) reader.nextDouble());
                }
            } else if (name.equals("longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
                } else {
                    objProxy.e((double) reader.nextDouble());
                }
            } else if (name.equals("elevation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'elevation' to null.");
                } else {
                    objProxy.E((double) reader.nextDouble());
                }
            } else if (name.equals("distance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
                } else {
                    objProxy.k5((double) reader.nextDouble());
                }
            } else if (name.equals("pointIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pointIndex' to null.");
                } else {
                    objProxy.e6((int) reader.nextInt());
                }
            } else if (name.equals("trailName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.C((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.C(null);
                }
            } else if (name.equals("trailId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.D((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.D(null);
                }
            } else {
                // Skipping unknown values, including nested objects and arrays, keeps the reader
                // in step with the name/value pairs.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * An object already bound to a Realm is first checked against realm: a different m throws, and
     * a matching path returns the object as is. Everything else is looked up in cache and, if
     * absent, handed to copy, which creates the row.
     */
    public static com.ellelor.hsa_library.model.TrailPoint copyOrUpdate(Realm realm, com.ellelor.hsa_library.model.TrailPoint object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // This check runs before the path comparison, so an object from a Realm with a
                // different m throws even if the paths match.
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When the getPath() values match, the object is returned unchanged and nothing is
                // written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.A.get();
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ellelor.hsa_library.model.TrailPoint) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * copy checks cache itself as well, so calling it twice with the same map and object yields
     * one row, not two.
     */
    public static com.ellelor.hsa_library.model.TrailPoint copy(Realm realm, com.ellelor.hsa_library.model.TrailPoint newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (com.ellelor.hsa_library.model.TrailPoint) realmObjectProxy;
        }
        final List<String> excludeFields = Collections.emptyList();
        com.ellelor.hsa_library.model.TrailPoint realmObject = realm.createObjectInternal(com.ellelor.hsa_library.model.TrailPoint.class, false, excludeFields);
        // The new proxy is registered before any field is copied, so a lookup of newObject in the
        // same map during or after this call returns this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        x1 realmObjectSource = (x1) newObject;
        x1 realmObjectCopy = (x1) realmObject;

        // Each field is read through the source's x1 getter and written through the copy's setter,
        // which takes the proxy's two-path write.
        realmObjectCopy.d(realmObjectSource.b());
        realmObjectCopy.Z4(realmObjectSource.S5());
        realmObjectCopy.f(realmObjectSource.a());
        realmObjectCopy.e(realmObjectSource.c());
        realmObjectCopy.E(realmObjectSource.u());
        realmObjectCopy.k5(realmObjectSource.c4());
        realmObjectCopy.e6(realmObjectSource.o0());
        realmObjectCopy.C(realmObjectSource.x());
        realmObjectCopy.D(realmObjectSource.s());
        return realmObject;
    }

    public static long insert(Realm realm, com.ellelor.hsa_library.model.TrailPoint object, Map<RealmModel, Long> cache) {
        // A managed object whose f().getPath() equals realm's is not inserted again. Its existing row
        // value from g().u() is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().u();
        }
        // Here cache is only written, never read. Each call that passes the path check creates a
        // new row, and put replaces any earlier index stored for the same object.
        Table table = realm.getTable(com.ellelor.hsa_library.model.TrailPoint.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the schema for this class rather than from a proxy, because object
        // may be unmanaged.
        TrailPointColumnInfo columnInfo = (TrailPointColumnInfo) realm.getSchema().i(com.ellelor.hsa_library.model.TrailPoint.class);
        long rowIndex = OsObject.createRow(table);
        // The new row's index is recorded before its fields are set, so the map already points at
        // the row while the writes below run.
        cache.put(object, rowIndex);
        x1 objectSource = (x1) object;
        // A null string is not written, so the column keeps whatever value createRow gave the new
        // row; x7 and y7 write an explicit null instead.
        String realmGet$selectionId = objectSource.b();
        if (realmGet$selectionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$selectionId, false);
        }
        // The six non-string fields are written on every call, since their getters return
        // primitives and have no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, objectSource.S5(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.f, rowIndex, objectSource.a(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, objectSource.c(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, objectSource.u(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, objectSource.c4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, objectSource.o0(), false);
        String realmGet$trailName = objectSource.x();
        if (realmGet$trailName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$trailName, false);
        }
        String realmGet$trailId = objectSource.s();
        if (realmGet$trailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$trailId, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Table, native pointer and column keys are fetched once for the whole
     * iterator. Objects already in cache are skipped, so an object that appears twice yields one
     * row. Null strings are again left unwritten.
     */
    public static void w7(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.ellelor.hsa_library.model.TrailPoint.class);
        long tableNativePtr = table.getNativePtr();
        TrailPointColumnInfo columnInfo = (TrailPointColumnInfo) realm.getSchema().i(com.ellelor.hsa_library.model.TrailPoint.class);
        com.ellelor.hsa_library.model.TrailPoint object = null;
        while (objects.hasNext()) {
            object = (com.ellelor.hsa_library.model.TrailPoint) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from the same Realm path gets its existing row index recorded
                // and no new row, which also makes later repeats of it hit the containsKey check.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().u());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                x1 objectSource = (x1) object;
                String realmGet$selectionId = objectSource.b();
                if (realmGet$selectionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$selectionId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, objectSource.S5(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.f, rowIndex, objectSource.a(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, objectSource.c(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, objectSource.u(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, objectSource.c4(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, objectSource.o0(), false);
                String realmGet$trailName = objectSource.x();
                if (realmGet$trailName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$trailName, false);
                }
                String realmGet$trailId = objectSource.s();
                if (realmGet$trailId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$trailId, false);
                }
            }
        }
    }

    /**
     * Differs from insert only in its string columns: a null selection_id, trailName or trailId is
     * written as an explicit null through nativeSetNull, instead of being left as the new row's
     * initial value.
     */
    public static long x7(Realm realm, com.ellelor.hsa_library.model.TrailPoint object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().u();
        }
        Table table = realm.getTable(com.ellelor.hsa_library.model.TrailPoint.class);
        long tableNativePtr = table.getNativePtr();
        TrailPointColumnInfo columnInfo = (TrailPointColumnInfo) realm.getSchema().i(com.ellelor.hsa_library.model.TrailPoint.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        x1 objectSource = (x1) object;
        String realmGet$selectionId = objectSource.b();
        if (realmGet$selectionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$selectionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, objectSource.S5(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.f, rowIndex, objectSource.a(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, objectSource.c(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, objectSource.u(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, objectSource.c4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, objectSource.o0(), false);
        String realmGet$trailName = objectSource.x();
        if (realmGet$trailName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$trailName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$trailId = objectSource.s();
        if (realmGet$trailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$trailId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of x7. It skips objects already in cache and reuses same-path rows as w7 does,
     * and writes explicit nulls for null strings as x7 does.
     */
    public static void y7(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.ellelor.hsa_library.model.TrailPoint.class);
        long tableNativePtr = table.getNativePtr();
        TrailPointColumnInfo columnInfo = (TrailPointColumnInfo) realm.getSchema().i(com.ellelor.hsa_library.model.TrailPoint.class);
        com.ellelor.hsa_library.model.TrailPoint object = null;
        while (objects.hasNext()) {
            object = (com.ellelor.hsa_library.model.TrailPoint) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().u());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                x1 objectSource = (x1) object;
                String realmGet$selectionId = objectSource.b();
                if (realmGet$selectionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$selectionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, objectSource.S5(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.f, rowIndex, objectSource.a(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, objectSource.c(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, objectSource.u(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, objectSource.c4(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, objectSource.o0(), false);
                String realmGet$trailName = objectSource.x();
                if (realmGet$trailName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$trailName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                String realmGet$trailId = objectSource.s();
                if (realmGet$trailId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$trailId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null for a null realmObject or once currentDepth exceeds maxDepth. With maxDepth 1,
     * calls at depths 0 and 1 copy, and a call at depth 2 returns null.
     */
    public static com.ellelor.hsa_library.model.TrailPoint createDetachedCopy(com.ellelor.hsa_library.model.TrailPoint realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.ellelor.hsa_library.model.TrailPoint unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.ellelor.hsa_library.model.TrailPoint();
            // The new copy is cached with the depth it was first made at before its fields are
            // filled, so a repeat lookup of realmObject returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy is reused unchanged when it is reached again at its recorded depth or
            // deeper. Reaching it shallower, for example cached at 2 and now at 1, lowers minDepth
            // to 1 and copies all nine fields again into the same instance.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.ellelor.hsa_library.model.TrailPoint)cachedObject.object;
            }

            unmanagedObject = (com.ellelor.hsa_library.model.TrailPoint)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        x1 unmanagedCopy = (x1) unmanagedObject;
        x1 realmSource = (x1) realmObject;

        // Fields are read through the source's x1 getters and written through the unmanaged copy's
        // setters, in the same order as in copy.
        unmanagedCopy.d(realmSource.b());
        unmanagedCopy.Z4(realmSource.S5());
        unmanagedCopy.f(realmSource.a());
        unmanagedCopy.e(realmSource.c());
        unmanagedCopy.E(realmSource.u());
        unmanagedCopy.k5(realmSource.c4());
        unmanagedCopy.e6(realmSource.o0());
        unmanagedCopy.C(realmSource.x());
        unmanagedCopy.D(realmSource.s());

        return unmanagedObject;
    }
}
