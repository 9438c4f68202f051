/*
 * Maps the Bounds model, six double values minX, minY, maxX, maxY, midX and midY, onto a Realm
 * table row and back. BoundsColumnInfo resolves each property name to a column index from the live
 * schema. The instance getters and setters use those indices with the row and Realm held in
 * proxyState, which realm$injectObjectContext must fill before the constructor finishes. The
 * static methods move data in other directions: JSON objects and streams become managed rows, and
 * managed rows become detached Bounds copies. Unmanaged Bounds are written into the table either
 * through proxy setters (copy) or through native table calls (insert, insertOrUpdate). Identity
 * caches passed into the copy and insert methods mean that a source object seen twice with the
 * same cache maps to a single row.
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

import com.ellelor.hsa_library.model.Bounds;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are only usable after realm$injectObjectContext has set columnInfo and proxyState;
 * equality and hashing depend on the row's identity, not on the six stored values.
 */
@SuppressWarnings("all")
public class w0 extends Bounds
    implements RealmObjectProxy, x0 {

    /**
     * Holds the column index of each Bounds property in the table, so accessors need no name
     * lookup on each read or write; instances are built from the schema or copied from another
     * instance.
     */
    static final class BoundsColumnInfo extends ColumnInfo {
        long minXIndex;
        long minYIndex;
        long maxXIndex;
        long maxYIndex;
        long midXIndex;
        long midYIndex;

        BoundsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 is the number of columns registered below and must change if a property is
            // added or removed.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Bounds");
            // Each call looks up the property by name in the Bounds object schema and returns its
            // column index; the first two arguments are equal because property and column names
            // match.
            this.minXIndex = addColumnDetails("minX", "minX", objectSchemaInfo);
            this.minYIndex = addColumnDetails("minY", "minY", objectSchemaInfo);
            this.maxXIndex = addColumnDetails("maxX", "maxX", objectSchemaInfo);
            this.maxYIndex = addColumnDetails("maxY", "maxY", objectSchemaInfo);
            this.midXIndex = addColumnDetails("midX", "midX", objectSchemaInfo);
            this.midYIndex = addColumnDetails("midY", "midY", objectSchemaInfo);
        }

        BoundsColumnInfo(ColumnInfo src, boolean mutable) {
            // The superclass constructor takes the mutability flag, and copy then fills the six
            // indices that only this subclass declares.
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a variant with the requested mutability whose six indices are the same as
            // this instance's.
            return new BoundsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is column info for another
            // class.
            final BoundsColumnInfo src = (BoundsColumnInfo) rawSrc;
            final BoundsColumnInfo dst = (BoundsColumnInfo) rawDst;
            dst.minXIndex = src.minXIndex;
            dst.minYIndex = src.minYIndex;
            dst.maxXIndex = src.maxXIndex;
            dst.maxYIndex = src.maxYIndex;
            dst.midXIndex = src.midXIndex;
            dst.midYIndex = src.midYIndex;
        }
    }

    /**
     * Set by realm$injectObjectContext from the context; every accessor reads it, so its indices
     * must belong to the table of the bound row.
     */
    private BoundsColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards holds the row, the Realm, the
     * accept-default-value flag and the excluded fields.
     */
    private ProxyState<Bounds> proxyState;

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 6 matches the six persisted properties added below; "Bounds" must match the name
        // used in BoundsColumnInfo, getSimpleClassName and ClassNameHelper.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Bounds", 6, 0);
        final RealmFieldType primitiveDoubleType = RealmFieldType.DOUBLE;

        // All six properties use the DOUBLE type with the same flags, and both JSON readers reject
        // null for every one of them.
        builder.addPersistedProperty("minX", primitiveDoubleType, false, false, true);
        builder.addPersistedProperty("minY", primitiveDoubleType, false, false, true);
        builder.addPersistedProperty("maxX", primitiveDoubleType, false, false, true);
        builder.addPersistedProperty("maxY", primitiveDoubleType, false, false, true);
        builder.addPersistedProperty("midX", primitiveDoubleType, false, false, true);
        builder.addPersistedProperty("midY", primitiveDoubleType, false, false, true);

        return builder.build();
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    w0() {
        // proxyState is assigned only in realm$injectObjectContext, so that method must already
        // have run on this instance, otherwise this line throws NullPointerException; after it,
        // setters leave the construction path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early when already injected keeps a second call from rebinding the proxy to
        // another row or Realm.
        if (proxyState != null) {
            return;
        }
        // Column info, row, Realm and flags all come from the context in BaseRealm.objectContext,
        // which must describe this Bounds object; the cast fails if it holds column info of
        // another class.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BoundsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Bounds>(this);
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public double realmGet$minX() {
        // checkIfValid runs before the row is touched, so a Realm that cannot be used fails here
        // rather than inside the row read.
        this.proxyState.getRealm$realm().checkIfValid();
        // Reads the minX column by the index cached in columnInfo; the other five getters differ
        // only in the index.
        return (double) this.proxyState.getRow$realm().getDouble(columnInfo.minXIndex);
    }

    @Override
    public void realmSet$minX(double value) {
        // During construction setters skip the Realm check and either drop the value or write it
        // straight to the table.
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values, writes made during construction are
            // discarded and the column keeps what the new row already holds.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Written as a default value while the object is still being constructed
            final Row row = this.proxyState.getRow$realm();
            // Writes through the table using the row's index, passing true as the final argument,
            // unlike the row write used after construction.
            row.getTable().setDouble(columnInfo.minXIndex, row.getIndex(), value, true);
            return;
        }

        // After construction every write checks the Realm first, then sets the column on the bound
        // row.
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setDouble(columnInfo.minXIndex, value);
    }

    @Override
    public double realmGet$minY() {
        // Same validity check and indexed read as realmGet$minX, for the minY column.
        this.proxyState.getRealm$realm().checkIfValid();
        return (double) this.proxyState.getRow$realm().getDouble(columnInfo.minYIndex);
    }

    @Override
    public void realmSet$minY(double value) {
        // Same three-way choice as realmSet$minX: drop during construction without default
        // acceptance, write through the table during construction otherwise, or check the Realm
        // and write through the row.
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.minYIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setDouble(columnInfo.minYIndex, value);
    }

    @Override
    public double realmGet$maxX() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (double) this.proxyState.getRow$realm().getDouble(columnInfo.maxXIndex);
    }

    @Override
    public void realmSet$maxX(double value) {
        // Same steps as realmSet$minX, applied to the maxX column.
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.maxXIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setDouble(columnInfo.maxXIndex, value);
    }

    @Override
    public double realmGet$maxY() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (double) this.proxyState.getRow$realm().getDouble(columnInfo.maxYIndex);
    }

    @Override
    public void realmSet$maxY(double value) {
        // Same steps as realmSet$minX, applied to the maxY column.
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.maxYIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setDouble(columnInfo.maxYIndex, value);
    }

    @Override
    public double realmGet$midX() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (double) this.proxyState.getRow$realm().getDouble(columnInfo.midXIndex);
    }

    @Override
    public void realmSet$midX(double value) {
        // Same steps as realmSet$minX, applied to the midX column.
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.midXIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setDouble(columnInfo.midXIndex, value);
    }

    @Override
    public double realmGet$midY() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (double) this.proxyState.getRow$realm().getDouble(columnInfo.midYIndex);
    }

    @Override
    public void realmSet$midY(double value) {
        // Same steps as realmSet$minX, applied to the midY column.
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.midYIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setDouble(columnInfo.midYIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null if realm$injectObjectContext has not run yet on this instance.
        return proxyState;
    }

    public static BoundsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves all six column indices against the given schema, which must contain a Bounds
        // object schema.
        return new BoundsColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static Bounds createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The managed object exists before any key is checked, so a null value for a later key
        // throws after the row is already created; keys absent from json leave that column as the
        // new row has it.
        final Bounds obj = realm.createObjectInternal(Bounds.class, true, Collections.<String>emptyList());
        // has and isNull together separate an absent key, which is skipped, from an explicit JSON
        // null, which is rejected.
        if (json.has("minX")) {
            if (json.isNull("minX")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minX' to null.");
            } else {
                ((x0) obj).realmSet$minX((double) json.getDouble("minX"));
            }
        }
        if (json.has("minY")) {
            if (json.isNull("minY")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minY' to null.");
            } else {
                ((x0) obj).realmSet$minY((double) json.getDouble("minY"));
            }
        }
        if (json.has("maxX")) {
            if (json.isNull("maxX")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxX' to null.");
            } else {
                ((x0) obj).realmSet$maxX((double) json.getDouble("maxX"));
            }
        }
        if (json.has("maxY")) {
            if (json.isNull("maxY")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxY' to null.");
            } else {
                ((x0) obj).realmSet$maxY((double) json.getDouble("maxY"));
            }
        }
        if (json.has("midX")) {
            if (json.isNull("midX")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'midX' to null.");
            } else {
                ((x0) obj).realmSet$midX((double) json.getDouble("midX"));
            }
        }
        if (json.has("midY")) {
            if (json.isNull("midY")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'midY' to null.");
            } else {
                ((x0) obj).realmSet$midY((double) json.getDouble("midY"));
            }
        }
        // Example: {"minX": 1.5, "midY": 2} sets minX to 1.5 and midY to 2.0 and leaves the other
        // four columns untouched.
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static Bounds createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values collect in an unmanaged Bounds and reach the Realm only through copyToRealm at
        // the end, so an exception during parsing leaves nothing written.
        final Bounds obj = new Bounds();
        reader.beginObject();
        // Keys may arrive in any order; a repeated key calls its setter again with the later
        // value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // nextDouble accepts numbers and numeric strings; any other token makes JsonReader
            // throw.
            if (name.equals("minX")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader sits after the
                    // offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minX' to null.");
                } else {
                    ((x0) obj).realmSet$minX((double) reader.nextDouble());
                }
            } else if (name.equals("minY")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minY' to null.");
                } else {
                    ((x0) obj).realmSet$minY((double) reader.nextDouble());
                }
            } else if (name.equals("maxX")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxX' to null.");
                } else {
                    ((x0) obj).realmSet$maxX((double) reader.nextDouble());
                }
            } else if (name.equals("maxY")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxY' to null.");
                } else {
                    ((x0) obj).realmSet$maxY((double) reader.nextDouble());
                }
            } else if (name.equals("midX")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'midX' to null.");
                } else {
                    ((x0) obj).realmSet$midX((double) reader.nextDouble());
                }
            } else if (name.equals("midY")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'midY' to null.");
                } else {
                    ((x0) obj).realmSet$midY((double) reader.nextDouble());
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so extra
                // JSON fields do not stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // endObject needs the reader at the closing brace; the managed copy is returned, not obj.
        return realm.copyToRealm(obj);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static Bounds copyOrUpdate(Realm realm, Bounds object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy already stored in a Realm with this Realm's path is returned as it is instead of
        // being copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState proxyState = proxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                BaseRealm otherRealm = proxyState.getRealm$realm();
                // Proxies from a Realm on another thread are rejected before any path is compared.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A proxy on the same thread but with a different path falls through and is copied
                // into a new row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied with this cache returns the earlier managed object, so one
        // source maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Bounds) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static Bounds createDetachedCopy(Bounds realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth bounds the copy; with maxDepth 0 a call at depth 0 copies, and a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Bounds unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Bounds();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is reused; e.g. first seen at depth
            // 2, a visit at depth 1 lowers minDepth to 1 and refills the same object, while a
            // visit at depth 3 returns it unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (Bounds) cachedObject.object;
            }
            unmanagedObject = (Bounds) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // For a managed source these reads go through its getters, so its Realm must still be
        // valid here.
        unmanagedObject.realmSet$minX(realmObject.realmGet$minX());
        unmanagedObject.realmSet$minY(realmObject.realmGet$minY());
        unmanagedObject.realmSet$maxX(realmObject.realmGet$maxX());
        unmanagedObject.realmSet$maxY(realmObject.realmGet$maxY());
        unmanagedObject.realmSet$midX(realmObject.realmGet$midX());
        unmanagedObject.realmSet$midY(realmObject.realmGet$midY());
        // The result is a plain Bounds with no tie to the row it was read from.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy yields a fixed text and no column is read.
        if (!RealmObject.isValid(this)) return "Invalid object";
        // Example output: Bounds =
        // proxy[{minX:0.0},{minY:1.0},{maxX:4.0},{maxY:5.0},{midX:2.0},{midY:3.0}].
        StringBuilder stringBuilder = new StringBuilder("Bounds = proxy[");
        stringBuilder.append("{minX:");
        stringBuilder.append(realmGet$minX());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minY:");
        stringBuilder.append(realmGet$minY());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxX:");
        stringBuilder.append(realmGet$maxX());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxY:");
        stringBuilder.append(realmGet$maxY());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{midX:");
        stringBuilder.append(realmGet$midX());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{midY:");
        stringBuilder.append(realmGet$midY());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the row's identity, Realm path, table name and row index, the same three things
        // equals compares, so equal proxies hash alike even while column values change; proxyState
        // must be set.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves; e.g. rowIndex 5 gives 5 ^ 0 =
        // 5, added to 31 times the previous result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // With getClass equality only another w0 can be equal; a plain Bounds holding the same
        // values never is.
        if (o == null || getClass() != o.getClass()) return false;

        w0 aBounds = (w0)o;

        // Two proxies are equal when Realm path, table name and row index all match; the six
        // double values are not compared.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBounds.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBounds.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aBounds.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        // "Bounds" here and in ClassNameHelper must stay in step with the names in the schema
        // builder and BoundsColumnInfo.
        return "Bounds";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Bounds";
    }

    public static Bounds copy(Realm realm, Bounds newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The cache is checked again here because copy can be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Bounds) cachedRealmObject;
        } else {
            Bounds realmObject = realm.createObjectInternal(Bounds.class, false, Collections.<String>emptyList());
            // The new proxy is cached before values are copied, so the source already maps to this
            // row while its fields are set.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // Each value goes through the managed proxy's setter, which applies its construction
            // and validity checks.
            realmObject.realmSet$minX(newObject.realmGet$minX());
            realmObject.realmSet$minY(newObject.realmGet$minY());
            realmObject.realmSet$maxX(newObject.realmGet$maxX());
            realmObject.realmSet$maxY(newObject.realmGet$maxY());
            realmObject.realmSet$midX(newObject.realmGet$midX());
            realmObject.realmSet$midY(newObject.realmGet$midY());
            return realmObject;
        }
    }

    public static long insert(Realm realm, Bounds object, Map<RealmModel, Long> cache) {
        // A proxy already stored in a Realm with the same path gets no new row; its existing index
        // is returned and, unlike the path below, not put in the cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Bounds.class);
        long tableNativePtr = table.getNativePtr();
        BoundsColumnInfo columnInfo = (BoundsColumnInfo) realm.getSchema().getColumnInfo(Bounds.class);
        // The row is created and cached before values are written; the writes go straight to the
        // native table, bypassing proxy setters, with false as the final argument each time.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.minXIndex, rowIndex, object.realmGet$minX(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.minYIndex, rowIndex, object.realmGet$minY(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.maxXIndex, rowIndex, object.realmGet$maxX(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.maxYIndex, rowIndex, object.realmGet$maxY(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.midXIndex, rowIndex, object.realmGet$midX(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.midYIndex, rowIndex, object.realmGet$midY(), false);
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column info are fetched once and reused for every object in
        // the batch.
        Table table = realm.getTable(Bounds.class);
        long tableNativePtr = table.getNativePtr();
        BoundsColumnInfo columnInfo = (BoundsColumnInfo) realm.getSchema().getColumnInfo(Bounds.class);
        Bounds object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another class.
            object = (Bounds) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator gets
            // one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A proxy of a Realm with the same path is cached with its existing index and
                    // nothing is written.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetDouble(tableNativePtr, columnInfo.minXIndex, rowIndex, ((x0) object).realmGet$minX(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.minYIndex, rowIndex, ((x0) object).realmGet$minY(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.maxXIndex, rowIndex, ((x0) object).realmGet$maxX(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.maxYIndex, rowIndex, ((x0) object).realmGet$maxY(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.midXIndex, rowIndex, ((x0) object).realmGet$midX(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.midYIndex, rowIndex, ((x0) object).realmGet$midY(), false);
            }
        }
    }

    /**
     * Follows the same steps as insert: every object not already managed by a Realm with this path
     * gets a new row, and nothing here looks up or overwrites an existing row.
     */
    public static long insertOrUpdate(Realm realm, Bounds object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Bounds.class);
        long tableNativePtr = table.getNativePtr();
        BoundsColumnInfo columnInfo = (BoundsColumnInfo) realm.getSchema().getColumnInfo(Bounds.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.minXIndex, rowIndex, object.realmGet$minX(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.minYIndex, rowIndex, object.realmGet$minY(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.maxXIndex, rowIndex, object.realmGet$maxX(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.maxYIndex, rowIndex, object.realmGet$maxY(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.midXIndex, rowIndex, object.realmGet$midX(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.midYIndex, rowIndex, object.realmGet$midY(), false);
        return rowIndex;
    }

    /**
     * Same loop as the batch insert, with the same cache skipping and the same handling of
     * already-managed objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Bounds.class);
        long tableNativePtr = table.getNativePtr();
        BoundsColumnInfo columnInfo = (BoundsColumnInfo) realm.getSchema().getColumnInfo(Bounds.class);
        Bounds object = null;
        while (objects.hasNext()) {
            object = (Bounds) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetDouble(tableNativePtr, columnInfo.minXIndex, rowIndex, ((x0) object).realmGet$minX(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.minYIndex, rowIndex, ((x0) object).realmGet$minY(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.maxXIndex, rowIndex, ((x0) object).realmGet$maxX(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.maxYIndex, rowIndex, ((x0) object).realmGet$maxY(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.midXIndex, rowIndex, ((x0) object).realmGet$midX(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.midYIndex, rowIndex, ((x0) object).realmGet$midY(), false);
            }
        }
    }
}
