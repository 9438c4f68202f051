/*
 * Backs the Trail model with a Realm row. Each getter and setter of e1 reads or writes one column
 * of the schema table named by a_2.CLASS_NAME, using the column indices that b_2 resolves from the
 * schema. An instance works only after realm$injectObjectContext has filled columnInfo and
 * proxyState from the current object context, and every accessor goes through proxyState's realm
 * and row. The static methods build the expected seven-column schema, create managed Trail objects
 * from a JSONObject or a JsonReader, copy Trail objects into a Realm, insert them as raw rows with
 * or without explicit nulls, and make detached unmanaged copies. Equality and hashing use the
 * realm path, table name and row index, never field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ellelor.hsa_library.model.Trail;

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
 * Each instance stands for one stored row and is a Trail, so it can be passed wherever a Trail is
 * expected, while the overridden accessors below send every field read and write to that row.
 */
public class e1 extends Trail
    implements RealmObjectProxy, f1 {

    // Holds the internal class name used in the schema.
    public static final class a_2 {
        /**
         * The same literal appears again in b_2, createExpectedObjectSchemaInfo, getTableName and
         * toString, so renaming the table means changing every copy together.
         */
        public static final String CLASS_NAME = "GHON";
    }

    /**
     * Resolves, once per schema, the column index of each of the seven persisted properties, so
     * accessors can address columns by number instead of looking names up on every call.
     */
    static final class b_2 extends io.realm.internal.ColumnInfo {
        /**
         * Each index field is assigned in the schema constructor and again in copy(ColumnInfo,
         * ColumnInfo); a field added here must be handled in both places or copies will carry a
         * stale zero.
         */
        long selectionIdIndex;
        long primaryTrailArrayRawIndex;
        long allTrailArrayRawIndex;
        long primaryDirectionIndex;
        long secondaryDirectionIndex;
        long trailLengthIndex;
        long notesIndex;

        /**
         * Looks every property up in the schema entry for the table; super(7) sizes the base class
         * for exactly the seven addColumnDetails calls below.
         */
        b_2(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GHON");
            // addColumnDetails takes the Java-side name and the stored column name, identical
            // here, and the long it returns is the index every accessor and insert method passes
            // for that column.
            this.selectionIdIndex = addColumnDetails("selection_id", "selection_id", objectSchemaInfo);
            this.primaryTrailArrayRawIndex = addColumnDetails("primary_trail_array_raw", "primary_trail_array_raw", objectSchemaInfo);
            this.allTrailArrayRawIndex = addColumnDetails("all_trail_array_raw", "all_trail_array_raw", objectSchemaInfo);
            this.primaryDirectionIndex = addColumnDetails("primary_direction", "primary_direction", objectSchemaInfo);
            this.secondaryDirectionIndex = addColumnDetails("secondary_direction", "secondary_direction", objectSchemaInfo);
            this.trailLengthIndex = addColumnDetails("trail_length", "trail_length", objectSchemaInfo);
            this.notesIndex = addColumnDetails("notes", "notes", objectSchemaInfo);
        }

        /**
         * Snapshot constructor used by copy(boolean): the base class receives src and the
         * mutability flag, then the seven indices are copied so the new object starts equal to
         * src.
         */
        b_2(io.realm.internal.ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final io.realm.internal.ColumnInfo copy(boolean mutable) {
            return new b_2(this, mutable);
        }

        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final b_2 src = (b_2) rawSrc;
            final b_2 dst = (b_2) rawDst;
            dst.selectionIdIndex = src.selectionIdIndex;
            dst.primaryTrailArrayRawIndex = src.primaryTrailArrayRawIndex;
            dst.allTrailArrayRawIndex = src.allTrailArrayRawIndex;
            dst.primaryDirectionIndex = src.primaryDirectionIndex;
            dst.secondaryDirectionIndex = src.secondaryDirectionIndex;
            dst.trailLengthIndex = src.trailLengthIndex;
            dst.notesIndex = src.notesIndex;
        }
    }

    /**
     * Both this field and proxyState stay null until realm$injectObjectContext runs, so any
     * accessor, equals or hashCode called before then throws NullPointerException.
     */
    private b_2 columnInfo;
    /**
     * Carries the owning realm, the row, and the construction-time flags that every setter
     * consults before writing.
     */
    private ProxyState<Trail> proxyState;

    /**
     * Requires proxyState to be set already; marking construction finished switches every setter
     * from the default-value path to the normal validated write.
     */
    e1() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns early and keeps the first binding, instead of rebinding this proxy
        // to whatever row the context holds at that moment.
        if (proxyState != null) {
            return;
        }
        // The context read here must already hold this object's realm, row and column info, and
        // the cast assumes its column info is a b_2.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (b_2) context.getColumnInfo();
        proxyState = new ProxyState<Trail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the exclude list are captured now because the setters test
        // the flag while construction is still in progress.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Exposes the state so static helpers such as copyOrUpdate, insert and insertList can tell
     * which realm and row an object belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Validates the owning realm before each read; the column is nullable, so null is returned as
     * stored.
     */
    @Override
    public String getSelectionId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.selectionIdIndex);
    }

    /**
     * Two-phase write shared by all seven setters: during construction the value goes straight to
     * the table with the trailing true marking it as a default, and outside construction the realm
     * is validated and the row is written.
     */
    @Override
    public void setSelectionId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values the assignment is ignored, so the
            // column keeps whatever the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is routed to setNull, so setString only ever receives a non-null value; the
            // column allows null because the schema marks it not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.selectionIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.selectionIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction the realm is validated first, so a write on an invalid realm fails
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.selectionIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.selectionIdIndex, value);
        }
    }

    /**
     * Returns the column text exactly as stored; this accessor does no parsing.
     */
    @Override
    public String getPrimaryTrailArrayRaw() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.primaryTrailArrayRawIndex);
    }

    /**
     * Same two-phase write as setSelectionId, targeting the primary_trail_array_raw column.
     */
    @Override
    public void setPrimaryTrailArrayRaw(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.primaryTrailArrayRawIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.primaryTrailArrayRawIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.primaryTrailArrayRawIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.primaryTrailArrayRawIndex, value);
        }
    }

    @Override
    public String getAllTrailArrayRaw() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.allTrailArrayRawIndex);
    }

    /**
     * Same two-phase write as setSelectionId, targeting the all_trail_array_raw column.
     */
    @Override
    public void setAllTrailArrayRaw(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.allTrailArrayRawIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.allTrailArrayRawIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allTrailArrayRawIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.allTrailArrayRawIndex, value);
        }
    }

    @Override
    public String getPrimaryDirection() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.primaryDirectionIndex);
    }

    /**
     * Same two-phase write as setSelectionId, targeting the primary_direction column.
     */
    @Override
    public void setPrimaryDirection(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.primaryDirectionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.primaryDirectionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.primaryDirectionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.primaryDirectionIndex, value);
        }
    }

    @Override
    public String getSecondaryDirection() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.secondaryDirectionIndex);
    }

    /**
     * Same two-phase write as setSelectionId, targeting the secondary_direction column.
     */
    @Override
    public void setSecondaryDirection(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.secondaryDirectionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.secondaryDirectionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.secondaryDirectionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.secondaryDirectionIndex, value);
        }
    }

    /**
     * isNull is checked before getDouble because getDouble yields a primitive; a null column
     * therefore comes back as null rather than 0.0, so an unset length stays distinct from a zero
     * length.
     */
    @Override
    public Double getTrailLength() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.trailLengthIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.trailLengthIndex);
    }

    /**
     * The only non-string column, so the write uses setDouble; the null branch runs first so a
     * null Double is never unboxed.
     */
    @Override
    public void setTrailLength(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trailLengthIndex, row.getIndex(), true);
            } else {
                // value is unboxed here, which is safe only because the null case was handled just
                // above.
                row.getTable().setDouble(columnInfo.trailLengthIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trailLengthIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.trailLengthIndex, value);
        }
    }

    @Override
    public String getNotes() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notesIndex);
    }

    /**
     * Same two-phase write as setSelectionId, targeting the notes column.
     */
    @Override
    public void setNotes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.notesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notesIndex, value);
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo without
     * rebuilding.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 is the persisted-property count and the 0 the computed-property count; the first
        // must match the number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GHON", 7, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        // The three false flags leave each column with no primary key, no index and no required
        // constraint, which is why every setter and insert path may store null.
        builder.addPersistedProperty("selection_id", stringType, false, false, false);
        builder.addPersistedProperty("primary_trail_array_raw", stringType, false, false, false);
        builder.addPersistedProperty("all_trail_array_raw", stringType, false, false, false);
        builder.addPersistedProperty("primary_direction", stringType, false, false, false);
        builder.addPersistedProperty("secondary_direction", stringType, false, false, false);
        builder.addPersistedProperty("trail_length", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("notes", stringType, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info from a realm's schema; the returned b_2 supplies the indices that proxy
     * accessors and the static insert methods use.
     */
    public static b_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new b_2(schemaInfo);
    }

    public static String getTableName() {
        return "GHON";
    }

    /**
     * Creates a new managed Trail and sets only the keys present in json. An absent key leaves its
     * column as created, while an explicit JSON null stores null. Every call creates a new row
     * through createObjectInternal. Example: {"notes":null,"trail_length":2.5} sets notes to null
     * and trail length to 2.5, and the other five columns keep their initial values.
     */
    public static Trail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list means no field is left out when the object is created.
        final List<String> excludeFields = Collections.emptyList();
        Trail obj = realm.createObjectInternal(Trail.class, true, excludeFields);
        // has is tested before isNull so that a missing key is skipped entirely while a present
        // JSON null clears the column.
        if (json.has("selection_id")) {
            if (json.isNull("selection_id")) {
                ((f1) obj).setSelectionId(null);
            } else {
                ((f1) obj).setSelectionId((String) json.getString("selection_id"));
            }
        }
        if (json.has("primary_trail_array_raw")) {
            if (json.isNull("primary_trail_array_raw")) {
                ((f1) obj).setPrimaryTrailArrayRaw(null);
            } else {
                ((f1) obj).setPrimaryTrailArrayRaw((String) json.getString("primary_trail_array_raw"));
            }
        }
        if (json.has("all_trail_array_raw")) {
            if (json.isNull("all_trail_array_raw")) {
                ((f1) obj).setAllTrailArrayRaw(null);
            } else {
                ((f1) obj).setAllTrailArrayRaw((String) json.getString("all_trail_array_raw"));
            }
        }
        if (json.has("primary_direction")) {
            if (json.isNull("primary_direction")) {
                ((f1) obj).setPrimaryDirection(null);
            } else {
                ((f1) obj).setPrimaryDirection((String) json.getString("primary_direction"));
            }
        }
        if (json.has("secondary_direction")) {
            if (json.isNull("secondary_direction")) {
                ((f1) obj).setSecondaryDirection(null);
            } else {
                ((f1) obj).setSecondaryDirection((String) json.getString("secondary_direction"));
            }
        }
        // getDouble throws JSONException when the value cannot be read as a number, and that
        // exception leaves the fields set earlier in this method already written to the new row.
        if (json.has("trail_length")) {
            if (json.isNull("trail_length")) {
                ((f1) obj).setTrailLength(null);
            } else {
                ((f1) obj).setTrailLength((double) json.getDouble("trail_length"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                ((f1) obj).setNotes(null);
            } else {
                ((f1) obj).setNotes((String) json.getString("notes"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static Trail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain Trail rather than a proxy, so the setters below keep values in memory
        // until copyToRealm.
        final Trail obj = new Trail();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("selection_id")) {
                // peek separates a JSON null from a real value; skipValue consumes that null token
                // so the reader is positioned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    ((f1) obj).setSelectionId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((f1) obj).setSelectionId(null);
                }
            } else if (name.equals("primary_trail_array_raw")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((f1) obj).setPrimaryTrailArrayRaw((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((f1) obj).setPrimaryTrailArrayRaw(null);
                }
            } else if (name.equals("all_trail_array_raw")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((f1) obj).setAllTrailArrayRaw((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((f1) obj).setAllTrailArrayRaw(null);
                }
            } else if (name.equals("primary_direction")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((f1) obj).setPrimaryDirection((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((f1) obj).setPrimaryDirection(null);
                }
            } else if (name.equals("secondary_direction")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((f1) obj).setSecondaryDirection((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((f1) obj).setSecondaryDirection(null);
                }
            } else if (name.equals("trail_length")) {
                // nextDouble also parses a numeric string and throws NumberFormatException when
                // the text is not a number.
                if (reader.peek() != JsonToken.NULL) {
                    ((f1) obj).setTrailLength((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    ((f1) obj).setTrailLength(null);
                }
            } else if (name.equals("notes")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((f1) obj).setNotes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((f1) obj).setNotes(null);
                }
            } else {
                // Unrecognized names are skipped together with their value, including nested
                // objects or arrays, so the loop reaches the next key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed object returned by copyToRealm is what the caller receives; obj itself stays
        // unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged when it is already managed by a realm at the same path. It rejects
     * managed objects whose realm belongs to another thread and returns the cached copy if this
     * object was already copied in the same operation. Otherwise it copies the object into a new
     * row through copy.
     */
    public static Trail copyOrUpdate(Realm realm, Trail object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // The thread is checked before the path, so an object from another thread throws
                // even when both realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // A managed object from a different file falls through and is copied like an
                // unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Trail) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and fills its seven fields by reading newObject's getters, so it works for
     * unmanaged Trail instances and for managed objects from another realm file.
     */
    public static Trail copy(Realm realm, Trail newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Trail) cachedRealmObject;
        } else {
            final Trail realmObject = realm.createObjectInternal(Trail.class, false, Collections.<String>emptyList());
            // The source is registered before its fields are copied, so any later lookup of the
            // same source in this operation returns this object instead of creating another row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((f1) realmObject).setSelectionId(((f1) newObject).getSelectionId());
            ((f1) realmObject).setPrimaryTrailArrayRaw(((f1) newObject).getPrimaryTrailArrayRaw());
            ((f1) realmObject).setAllTrailArrayRaw(((f1) newObject).getAllTrailArrayRaw());
            ((f1) realmObject).setPrimaryDirection(((f1) newObject).getPrimaryDirection());
            ((f1) realmObject).setSecondaryDirection(((f1) newObject).getSecondaryDirection());
            ((f1) realmObject).setTrailLength(((f1) newObject).getTrailLength());
            ((f1) realmObject).setNotes(((f1) newObject).getNotes());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through the table's native pointer without building a managed
     * object, and returns the row index. A managed object already in this realm's file is not
     * inserted again: its current row index is returned and nothing is written. Null fields are
     * skipped, leaving the new row's initial value in place.
     */
    public static long insert(Realm realm, Trail object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // The table, native pointer and column info are looked up on every call; insertList
        // fetches them once for a whole batch.
        Table table = realm.getTable(Trail.class);
        long tableNativePtr = table.getNativePtr();
        b_2 columnInfo = (b_2) realm.getSchema().getColumnInfo(Trail.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the fields are written, so the caller's cache maps this object to its
        // row index.
        cache.put(object, rowIndex);
        String realmGet$selection_id = ((f1) object).getSelectionId();
        if (realmGet$selection_id != null) {
            // The trailing false marks each native write as an ordinary value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, realmGet$selection_id, false);
        }
        String realmGet$primary_trail_array_raw = ((f1) object).getPrimaryTrailArrayRaw();
        if (realmGet$primary_trail_array_raw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primaryTrailArrayRawIndex, rowIndex, realmGet$primary_trail_array_raw, false);
        }
        String realmGet$all_trail_array_raw = ((f1) object).getAllTrailArrayRaw();
        if (realmGet$all_trail_array_raw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allTrailArrayRawIndex, rowIndex, realmGet$all_trail_array_raw, false);
        }
        String realmGet$primary_direction = ((f1) object).getPrimaryDirection();
        if (realmGet$primary_direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primaryDirectionIndex, rowIndex, realmGet$primary_direction, false);
        }
        String realmGet$secondary_direction = ((f1) object).getSecondaryDirection();
        if (realmGet$secondary_direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondaryDirectionIndex, rowIndex, realmGet$secondary_direction, false);
        }
        Double realmGet$trail_length = ((f1) object).getTrailLength();
        if (realmGet$trail_length != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.trailLengthIndex, rowIndex, realmGet$trail_length, false);
        }
        String realmGet$notes = ((f1) object).getNotes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Objects already in cache are skipped, so a Trail appearing twice is
     * inserted once, and a managed object from this realm's file is recorded with its existing row
     * index and left unwritten. Example: iterating [a, b, a] over an empty cache creates two rows
     * and leaves two cache entries.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Trail.class);
        long tableNativePtr = table.getNativePtr();
        b_2 columnInfo = (b_2) realm.getSchema().getColumnInfo(Trail.class);
        Trail object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model that is not a
            // Trail.
            object = (Trail) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$selection_id = ((f1) object).getSelectionId();
                if (realmGet$selection_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, realmGet$selection_id, false);
                }
                String realmGet$primary_trail_array_raw = ((f1) object).getPrimaryTrailArrayRaw();
                if (realmGet$primary_trail_array_raw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.primaryTrailArrayRawIndex, rowIndex, realmGet$primary_trail_array_raw, false);
                }
                String realmGet$all_trail_array_raw = ((f1) object).getAllTrailArrayRaw();
                if (realmGet$all_trail_array_raw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.allTrailArrayRawIndex, rowIndex, realmGet$all_trail_array_raw, false);
                }
                String realmGet$primary_direction = ((f1) object).getPrimaryDirection();
                if (realmGet$primary_direction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.primaryDirectionIndex, rowIndex, realmGet$primary_direction, false);
                }
                String realmGet$secondary_direction = ((f1) object).getSecondaryDirection();
                if (realmGet$secondary_direction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.secondaryDirectionIndex, rowIndex, realmGet$secondary_direction, false);
                }
                Double realmGet$trail_length = ((f1) object).getTrailLength();
                if (realmGet$trail_length != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.trailLengthIndex, rowIndex, realmGet$trail_length, false);
                }
                String realmGet$notes = ((f1) object).getNotes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
                }
            }
        }
    }

    /**
     * Differs from insert only in its handling of nulls: a null field is written with
     * nativeSetNull instead of being skipped. Each unmanaged object still gets a newly created
     * row; no existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, Trail object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if ((objectProxy.realmGet$proxyState().getRealm$realm() != null) && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Trail.class);
        long tableNativePtr = table.getNativePtr();
        b_2 columnInfo = (b_2) realm.getSchema().getColumnInfo(Trail.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$selection_id = ((f1) object).getSelectionId();
        if (realmGet$selection_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, realmGet$selection_id, false);
        } else {
            // Writing null explicitly makes the column end up null even where the new row started
            // with some other initial value.
            Table.nativeSetNull(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, false);
        }
        String realmGet$primary_trail_array_raw = ((f1) object).getPrimaryTrailArrayRaw();
        if (realmGet$primary_trail_array_raw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primaryTrailArrayRawIndex, rowIndex, realmGet$primary_trail_array_raw, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.primaryTrailArrayRawIndex, rowIndex, false);
        }
        String realmGet$all_trail_array_raw = ((f1) object).getAllTrailArrayRaw();
        if (realmGet$all_trail_array_raw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allTrailArrayRawIndex, rowIndex, realmGet$all_trail_array_raw, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allTrailArrayRawIndex, rowIndex, false);
        }
        String realmGet$primary_direction = ((f1) object).getPrimaryDirection();
        if (realmGet$primary_direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primaryDirectionIndex, rowIndex, realmGet$primary_direction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.primaryDirectionIndex, rowIndex, false);
        }
        String realmGet$secondary_direction = ((f1) object).getSecondaryDirection();
        if (realmGet$secondary_direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondaryDirectionIndex, rowIndex, realmGet$secondary_direction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secondaryDirectionIndex, rowIndex, false);
        }
        Double realmGet$trail_length = ((f1) object).getTrailLength();
        if (realmGet$trail_length != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.trailLengthIndex, rowIndex, realmGet$trail_length, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trailLengthIndex, rowIndex, false);
        }
        String realmGet$notes = ((f1) object).getNotes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same duplicate handling as insertList: cached objects
     * are skipped, and managed objects from this realm's file are recorded with their existing row
     * index.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Trail.class);
        long tableNativePtr = table.getNativePtr();
        b_2 columnInfo = (b_2) realm.getSchema().getColumnInfo(Trail.class);
        Trail object = null;
        while (objects.hasNext()) {
            object = (Trail) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$selection_id = ((f1) object).getSelectionId();
                if (realmGet$selection_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, realmGet$selection_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, false);
                }
                String realmGet$primary_trail_array_raw = ((f1) object).getPrimaryTrailArrayRaw();
                if (realmGet$primary_trail_array_raw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.primaryTrailArrayRawIndex, rowIndex, realmGet$primary_trail_array_raw, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.primaryTrailArrayRawIndex, rowIndex, false);
                }
                String realmGet$all_trail_array_raw = ((f1) object).getAllTrailArrayRaw();
                if (realmGet$all_trail_array_raw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.allTrailArrayRawIndex, rowIndex, realmGet$all_trail_array_raw, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.allTrailArrayRawIndex, rowIndex, false);
                }
                String realmGet$primary_direction = ((f1) object).getPrimaryDirection();
                if (realmGet$primary_direction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.primaryDirectionIndex, rowIndex, realmGet$primary_direction, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.primaryDirectionIndex, rowIndex, false);
                }
                String realmGet$secondary_direction = ((f1) object).getSecondaryDirection();
                if (realmGet$secondary_direction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.secondaryDirectionIndex, rowIndex, realmGet$secondary_direction, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.secondaryDirectionIndex, rowIndex, false);
                }
                Double realmGet$trail_length = ((f1) object).getTrailLength();
                if (realmGet$trail_length != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.trailLengthIndex, rowIndex, realmGet$trail_length, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trailLengthIndex, rowIndex, false);
                }
                String realmGet$notes = ((f1) object).getNotes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged Trail holding realmObject's current values. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth. cache maps each source to the copy
     * made for it and to the smallest depth at which that copy was filled.
     */
    public static Trail createDetachedCopy(Trail realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Trail unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new Trail();
            // A new entry records currentDepth as the smallest depth reached so far for this
            // source.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a source copied first at depth 2 and reached again at depth 1 gives 1 < 2,
            // so its fields are rewritten into the same object and minDepth becomes 1; reached at
            // depth 3 instead, the cached copy is returned untouched.
            if (currentDepth >= cachedObject.minDepth) {
                return (Trail) cachedObject.object;
            }
            unmanagedObject = (Trail) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((f1) unmanagedObject).setSelectionId(((f1) realmObject).getSelectionId());
        ((f1) unmanagedObject).setPrimaryTrailArrayRaw(((f1) realmObject).getPrimaryTrailArrayRaw());
        ((f1) unmanagedObject).setAllTrailArrayRaw(((f1) realmObject).getAllTrailArrayRaw());
        ((f1) unmanagedObject).setPrimaryDirection(((f1) realmObject).getPrimaryDirection());
        ((f1) unmanagedObject).setSecondaryDirection(((f1) realmObject).getSecondaryDirection());
        ((f1) unmanagedObject).setTrailLength(((f1) realmObject).getTrailLength());
        ((f1) unmanagedObject).setNotes(((f1) realmObject).getNotes());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // isValid is checked first because the getters below validate the realm and would throw on
        // a deleted row or a closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example tail when only trail length is set to 2.5: ...,{trail_length:2.5},{notes:null}].
        StringBuilder stringBuilder = new StringBuilder("GHON = proxy[");
        stringBuilder.append("{selection_id:");
        // Each getter runs twice for a non-null value, once for the null test and once for the
        // text.
        stringBuilder.append(getSelectionId() != null ? getSelectionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{primary_trail_array_raw:");
        stringBuilder.append(getPrimaryTrailArrayRaw() != null ? getPrimaryTrailArrayRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{all_trail_array_raw:");
        stringBuilder.append(getAllTrailArrayRaw() != null ? getAllTrailArrayRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{primary_direction:");
        stringBuilder.append(getPrimaryDirection() != null ? getPrimaryDirection() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secondary_direction:");
        stringBuilder.append(getSecondaryDirection() != null ? getSecondaryDirection() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trail_length:");
        stringBuilder.append(getTrailLength() != null ? getTrailLength() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(getNotes() != null ? getNotes() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Identity hash over realm path, table name and row index, matching equals; two rows with
        // identical contents still hash differently. Example with both names null and row index 5:
        // 17, then 527, then 16337, then 16337*31 + 5 = 506452.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its upper and lower halves; an index below
        // 2^32 contributes itself unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they address the same row index of the same table in the
        // same realm file; the exact-class check means an unmanaged Trail never equals a proxy.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        e1 aTrail = (e1)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTrail.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTrail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getIndex() == aTrail.proxyState.getRow$realm().getIndex();
    }
}
