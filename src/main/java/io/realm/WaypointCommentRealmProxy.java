/*
 * Maps the WaypointComment model onto a Realm table. A nested column-info class holds the native
 * column index of each of the fourteen fields, and every getter and setter reads or writes the
 * current row at that index through the ProxyState. Static helpers move data in and out: the JSON
 * readers fill a plain or managed object, copy and copyOrUpdate build a managed twin of a plain
 * object, insert and insertOrUpdate write straight into the table with native setters, and
 * createDetachedCopy builds an unmanaged copy. The accessors dereference columnInfo and
 * proxyState, which are assigned only in S2. equals and hashCode take identity from the realm
 * path, the table name and the row's u() value, never from field contents.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import com.ellelor.hsa_library.model.WaypointComment;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one table row: the overrides below send every field access to that row
 * instead of to fields of the WaypointComment superclass.
 */
public class WaypointCommentRealmProxy extends WaypointComment
    implements RealmObjectProxy, WaypointCommentRealmInterface {

    /**
     * Holds one native column index per model field, resolved by name from the WaypointComment
     * object schema; the 14 passed to super matches the fourteen index fields declared here.
     */
    static final class WaypointCommentColumnInfo extends ColumnInfo {
        long createdAtIndex;
        long commentTextIndex;
        long dateWrittenIndex;
        long deletedIndex;
        long flaggedIndex;
        long isPrivateIndex;
        long latitudeIndex;
        long longitudeIndex;
        long updatedAtIndex;
        long waypointIdIndex;
        long writerIndex;
        long writerIdIndex;
        long writerNameIndex;
        long selectionIdIndex;

        /**
         * Each index comes from b with the same column name as both arguments; the strings must
         * match the names declared in createExpectedObjectSchemaInfo exactly, including the
         * upper-case ID in waypointID and writerID.
         */
        WaypointCommentColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WaypointComment");
            this.createdAtIndex = this.b("createdAt", "createdAt", objectSchemaInfo);
            this.commentTextIndex = this.b("commentText", "commentText", objectSchemaInfo);
            this.dateWrittenIndex = this.b("dateWritten", "dateWritten", objectSchemaInfo);
            this.deletedIndex = this.b("deleted", "deleted", objectSchemaInfo);
            this.flaggedIndex = this.b("flagged", "flagged", objectSchemaInfo);
            this.isPrivateIndex = this.b("isPrivate", "isPrivate", objectSchemaInfo);
            this.latitudeIndex = this.b("latitude", "latitude", objectSchemaInfo);
            this.longitudeIndex = this.b("longitude", "longitude", objectSchemaInfo);
            this.updatedAtIndex = this.b("updatedAt", "updatedAt", objectSchemaInfo);
            this.waypointIdIndex = this.b("waypointID", "waypointID", objectSchemaInfo);
            this.writerIndex = this.b("writer", "writer", objectSchemaInfo);
            this.writerIdIndex = this.b("writerID", "writerID", objectSchemaInfo);
            this.writerNameIndex = this.b("writerName", "writerName", objectSchemaInfo);
            this.selectionIdIndex = this.b("selectionId", "selectionId", objectSchemaInfo);
        }

        /**
         * The base part is built from src with the given mutability, and then d copies all
         * fourteen indexes so the new instance addresses the same columns as src.
         */
        WaypointCommentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.d(src, this);
        }

        /**
         * Produces a copy of this column info through the copy constructor; mutable is only passed
         * on to it.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new WaypointCommentColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst. Both arguments must be
         * WaypointCommentColumnInfo or the casts throw ClassCastException, and an index field that
         * is not copied here would stay at the long default 0 in every copy.
         */
        @Override
        protected final void d(ColumnInfo src, ColumnInfo dst) {
            final WaypointCommentColumnInfo srcInfo = (WaypointCommentColumnInfo) src;
            final WaypointCommentColumnInfo dstInfo = (WaypointCommentColumnInfo) dst;
            dstInfo.createdAtIndex = srcInfo.createdAtIndex;
            dstInfo.commentTextIndex = srcInfo.commentTextIndex;
            dstInfo.dateWrittenIndex = srcInfo.dateWrittenIndex;
            dstInfo.deletedIndex = srcInfo.deletedIndex;
            dstInfo.flaggedIndex = srcInfo.flaggedIndex;
            dstInfo.isPrivateIndex = srcInfo.isPrivateIndex;
            dstInfo.latitudeIndex = srcInfo.latitudeIndex;
            dstInfo.longitudeIndex = srcInfo.longitudeIndex;
            dstInfo.updatedAtIndex = srcInfo.updatedAtIndex;
            dstInfo.waypointIdIndex = srcInfo.waypointIdIndex;
            dstInfo.writerIndex = srcInfo.writerIndex;
            dstInfo.writerIdIndex = srcInfo.writerIdIndex;
            dstInfo.writerNameIndex = srcInfo.writerNameIndex;
            dstInfo.selectionIdIndex = srcInfo.selectionIdIndex;
        }
    }

    /**
     * Built once when the class is initialised, and the same instance is returned by every
     * getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Assigned in S2 from the context's c(); every accessor reads its column index from here.
     */
    private WaypointCommentColumnInfo columnInfo;
    /**
     * Created in S2 with this proxy as owner; i5 hands it to the static helpers, which reach the
     * BaseRealm through its f() and the Row through its g().
     */
    private ProxyState<WaypointComment> proxyState;

    WaypointCommentRealmProxy() {
        this.proxyState.p();
    }

    /**
     * Sets up columnInfo and proxyState from the object context only on the first call: once
     * proxyState is non-null the method returns at once, so a second call never replaces the state
     * or its column info.
     */
    @Override
    public void S2() {
        if (this.proxyState != null) {
            return;
        } else {
            // The context's c() must be a WaypointCommentColumnInfo, or the cast below throws
            // ClassCastException before any state is created.
            BaseRealm.RealmObjectContext context = BaseRealm.A.get();
            this.columnInfo = (WaypointCommentColumnInfo) context.c();
            this.proxyState = new ProxyState<>(this);
            // The context's e(), f(), b() and d() are passed to the new state through r, s, o and
            // q, in that order.
            this.proxyState.r(context.e());
            this.proxyState.s(context.f());
            this.proxyState.o(context.b());
            this.proxyState.q(context.d());
        }
    }

    /**
     * Exposes this proxy's state to the static methods, which use it to tell managed proxies apart
     * from plain objects; it is null until S2 has run.
     */
    @Override
    public ProxyState<?> i5() {
        return this.proxyState;
    }

    /**
     * Parses one JSON object into a new unmanaged WaypointComment and then hands it to
     * realm.copyToRealm, so nothing reaches the realm until the closing brace has been read. Keys
     * may come in any order, a repeated key overwrites its earlier value, and unknown keys are
     * skipped. For example {"latitude":1.5,"writer":null,"x":3} sets latitude to 1.5 and writer to
     * null and ignores x; every field not named keeps the value of a new WaypointComment.
     */
    @TargetApi(11)
    public static WaypointComment createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        WaypointComment obj = new WaypointComment();
        reader.beginObject();

        while(reader.hasNext()) {
            String name = reader.nextName();
            // Each of the eight numeric and boolean fields follows this pattern: a JSON null is
            // refused, and any other token must be readable by the typed next call, which throws
            // otherwise.
            if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The value is skipped before the throw so the reader has consumed it, but the
                    // exception still ends the whole parse and copyToRealm is never reached.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
                }

                obj.setCreatedAt(reader.nextLong());
            } else if (name.equals("commentText")) {
                // The six string fields accept null: a JSON null is consumed with skipValue and
                // stored as null, and any other token goes to nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCommentText(null);
                } else {
                    obj.setCommentText(reader.nextString());
                }
            } else if (name.equals("dateWritten")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dateWritten' to null.");
                }

                obj.setDateWritten(reader.nextLong());
            } else if (name.equals("deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
                }

                // nextBoolean throws unless the token is a JSON true or false, so a quoted "true"
                // is refused here.
                obj.setDeleted(reader.nextBoolean());
            } else if (name.equals("flagged")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'flagged' to null.");
                }

                obj.setFlagged(reader.nextBoolean());
            } else if (name.equals("isPrivate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPrivate' to null.");
                }

                // The JSON key is isPrivate while the setter is setPrivate; a key spelled private
                // would fall through to the skip branch at the end.
                obj.setPrivate(reader.nextBoolean());
            } else if (name.equals("latitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
                }

                // nextDouble also takes integer tokens, so a latitude of 45 is stored as 45.0.
                obj.setLatitude(reader.nextDouble());
            } else if (name.equals("longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
                }

                obj.setLongitude(reader.nextDouble());
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
                }

                obj.setUpdatedAt(reader.nextLong());
            } else if (name.equals("waypointID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWaypointID(null);
                } else {
                    obj.setWaypointID(reader.nextString());
                }
            } else if (name.equals("writer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWriter(null);
                } else {
                    obj.setWriter(reader.nextString());
                }
            } else if (name.equals("writerID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWriterID(null);
                } else {
                    obj.setWriterID(reader.nextString());
                }
            } else if (name.equals("writerName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWriterName(null);
                } else {
                    obj.setWriterName(reader.nextString());
                }
            } else if (name.equals("selectionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSelectionId(null);
                } else {
                    obj.setSelectionId(reader.nextString());
                }
            } else {
                // A name not listed above has its whole value skipped, nested objects and arrays
                // included, so the next loop pass starts at the following name.
                reader.skipValue();
            }
        }

        // endObject consumes the closing brace after the loop, and the returned value is the
        // managed copy made by copyToRealm, not obj itself.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed WaypointComment for object in this realm. A proxy whose f() realm has the
     * same path is returned as is. A proxy whose realm has a different m from this realm's m
     * raises IllegalArgumentException, as its message states. Any other object is looked up in
     * cache and only copied when absent; update is passed on to copy unchanged.
     */
    public static WaypointComment copyOrUpdate(Realm realm, WaypointComment object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // A proxy whose f() is null skips both checks and is handled like a plain object.
            if (proxy.i5().f() != null) {
                BaseRealm otherRealm = proxy.i5().f();
                // This check runs before the path comparison, so differing m values throw even
                // when both realms share a path.
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // A matching path means the object already belongs here and no copy is made; a
                // different path with the same m falls through to the cache and copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.A.get();
        // cache maps each source object to the managed object made for it earlier in the same
        // operation, so a hit returns that earlier result without a new row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null ? (WaypointComment)cachedRealmObject : copy(realm, object, update, cache);
    }

    /**
     * The same table name appears in ClassName, the ColumnInfo constructor and the schema builder;
     * all of them must stay identical for the lookups to meet.
     */
    public static String getTableName() {
        return "WaypointComment";
    }

    public static final class ClassName {
        public static final String CLASS_NAME = "WaypointComment";
    }

    /**
     * Creates a new managed object with createObjectInternal, passing false and an empty list, and
     * registers it in cache under newObject before any field is set. All fourteen fields are then
     * copied one by one through the new object's setters. Because the entry goes in first, a later
     * lookup of newObject in the same cache returns this object even if a setter throws partway. A
     * cache hit returns the earlier copy without touching its fields again.
     */
    public static WaypointComment copy(Realm realm, WaypointComment newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WaypointComment)cachedRealmObject;
        } else {
            WaypointComment realmObject = realm.createObjectInternal(WaypointComment.class, false, Collections.emptyList());
            // The cast requires the result of createObjectInternal to be a RealmObjectProxy;
            // otherwise ClassCastException is thrown before any field is copied.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.setCreatedAt(newObject.getCreatedAt());
            realmObject.setCommentText(newObject.getCommentText());
            realmObject.setDateWritten(newObject.getDateWritten());
            realmObject.setDeleted(newObject.isDeleted());
            realmObject.setFlagged(newObject.isFlagged());
            realmObject.setPrivate(newObject.isPrivate());
            realmObject.setLatitude(newObject.getLatitude());
            realmObject.setLongitude(newObject.getLongitude());
            realmObject.setUpdatedAt(newObject.getUpdatedAt());
            realmObject.setWaypointID(newObject.getWaypointID());
            realmObject.setWriter(newObject.getWriter());
            realmObject.setWriterID(newObject.getWriterID());
            realmObject.setWriterName(newObject.getWriterName());
            realmObject.setSelectionId(newObject.getSelectionId());
            return realmObject;
        }
    }

    /**
     * Writes object into this realm's table and returns the value that identifies its row. A proxy
     * whose realm has this path returns its existing row's u() and writes nothing. Any other
     * object gets a fresh row, which is recorded in cache and then filled column by column with
     * native calls. This single form does not consult cache first, so inserting the same plain
     * object twice makes two rows.
     */
    public static long insert(Realm realm, WaypointComment object, Map<RealmModel, Long> cache) {
        // The null check on f() comes before getPath() is called, so a proxy with no realm takes the
        // insert path instead of throwing.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i5().f() != null && ((RealmObjectProxy)object).i5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).i5().g().u();
        } else {
            // The table pointer and column info are fetched from the realm and its schema, not
            // from any proxy, so plain objects with no state can be inserted.
            Table table = realm.getTable(WaypointComment.class);
            long tableNativePtr = table.getNativePtr();
            WaypointCommentRealmProxy.WaypointCommentColumnInfo columnInfo = (WaypointCommentRealmProxy.WaypointCommentColumnInfo)realm.getSchema().i(WaypointComment.class);
            long rowIndex = OsObject.createRow(table);
            // The row is recorded in cache straight after it is created, before any column is
            // filled.
            cache.put(object, rowIndex);
            // The eight numeric and boolean columns are always written, so a 0, false or 0.0 on
            // the object is stored as such.
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, ((WaypointCommentRealmInterface)object).getCreatedAt(), false);
            String commentText = ((WaypointCommentRealmInterface)object).getCommentText();
            // A null string is skipped rather than written, so the column keeps whatever createRow
            // gave it; insertOrUpdate writes an explicit null instead.
            if (commentText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commentTextIndex, rowIndex, commentText, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.dateWrittenIndex, rowIndex, ((WaypointCommentRealmInterface)object).getDateWritten(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, ((WaypointCommentRealmInterface)object).isDeleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.flaggedIndex, rowIndex, ((WaypointCommentRealmInterface)object).isFlagged(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrivateIndex, rowIndex, ((WaypointCommentRealmInterface)object).isPrivate(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((WaypointCommentRealmInterface)object).getLatitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((WaypointCommentRealmInterface)object).getLongitude(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, ((WaypointCommentRealmInterface)object).getUpdatedAt(), false);
            String waypointID = ((WaypointCommentRealmInterface)object).getWaypointID();
            if (waypointID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.waypointIdIndex, rowIndex, waypointID, false);
            }

            String writer = ((WaypointCommentRealmInterface)object).getWriter();
            if (writer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.writerIndex, rowIndex, writer, false);
            }

            String writerID = ((WaypointCommentRealmInterface)object).getWriterID();
            if (writerID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.writerIdIndex, rowIndex, writerID, false);
            }

            String writerName = ((WaypointCommentRealmInterface)object).getWriterName();
            if (writerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.writerNameIndex, rowIndex, writerName, false);
            }

            String selectionId = ((WaypointCommentRealmInterface)object).getSelectionId();
            if (selectionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, selectionId, false);
            }

            return rowIndex;
        }
    }

    /**
     * Bulk form of insert: the table, its pointer and the column info are looked up once and
     * reused for every element. Elements already in cache are skipped, so an object that appears
     * twice in the iterator, or that was recorded in the same map earlier, gets one row. Each
     * element must be a WaypointComment, or the cast on next() throws after the earlier rows have
     * been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(WaypointComment.class);
        long tableNativePtr = table.getNativePtr();
        WaypointCommentRealmProxy.WaypointCommentColumnInfo columnInfo = (WaypointCommentRealmProxy.WaypointCommentColumnInfo)realm.getSchema().i(WaypointComment.class);

        while(objects.hasNext()) {
            WaypointComment object = (WaypointComment)objects.next();
            if (!cache.containsKey(object)) {
                // A proxy from a realm with this path is only recorded in cache with its existing
                // row's u(); no row is added and none of its columns are written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i5().f() != null && ((RealmObjectProxy)object).i5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).i5().g().u());
                } else {
                    // Column writes for a new element match the single insert exactly, including
                    // leaving a null string column untouched.
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, ((WaypointCommentRealmInterface)object).getCreatedAt(), false);
                    String commentText = ((WaypointCommentRealmInterface)object).getCommentText();
                    if (commentText != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.commentTextIndex, rowIndex, commentText, false);
                    }

                    Table.nativeSetLong(tableNativePtr, columnInfo.dateWrittenIndex, rowIndex, ((WaypointCommentRealmInterface)object).getDateWritten(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, ((WaypointCommentRealmInterface)object).isDeleted(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.flaggedIndex, rowIndex, ((WaypointCommentRealmInterface)object).isFlagged(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrivateIndex, rowIndex, ((WaypointCommentRealmInterface)object).isPrivate(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((WaypointCommentRealmInterface)object).getLatitude(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((WaypointCommentRealmInterface)object).getLongitude(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, ((WaypointCommentRealmInterface)object).getUpdatedAt(), false);
                    String waypointID = ((WaypointCommentRealmInterface)object).getWaypointID();
                    if (waypointID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.waypointIdIndex, rowIndex, waypointID, false);
                    }

                    String writer = ((WaypointCommentRealmInterface)object).getWriter();
                    if (writer != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.writerIndex, rowIndex, writer, false);
                    }

                    String writerID = ((WaypointCommentRealmInterface)object).getWriterID();
                    if (writerID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.writerIdIndex, rowIndex, writerID, false);
                    }

                    String writerName = ((WaypointCommentRealmInterface)object).getWriterName();
                    if (writerName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.writerNameIndex, rowIndex, writerName, false);
                    }

                    String selectionId = ((WaypointCommentRealmInterface)object).getSelectionId();
                    if (selectionId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, selectionId, false);
                    }
                }
            }
        }

    }

    /**
     * Follows the single insert: a proxy whose realm has this path returns its row's u(), and any
     * other object gets a fresh row recorded in cache. The only difference is in the string
     * columns, where each null is written with nativeSetNull instead of being skipped. Like the
     * single insert, this form does not check cache before creating the row.
     */
    public static long insertOrUpdate(Realm realm, WaypointComment object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i5().f() != null && ((RealmObjectProxy)object).i5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).i5().g().u();
        } else {
            Table table = realm.getTable(WaypointComment.class);
            long tableNativePtr = table.getNativePtr();
            WaypointCommentRealmProxy.WaypointCommentColumnInfo columnInfo = (WaypointCommentRealmProxy.WaypointCommentColumnInfo)realm.getSchema().i(WaypointComment.class);
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, ((WaypointCommentRealmInterface)object).getCreatedAt(), false);
            String commentText = ((WaypointCommentRealmInterface)object).getCommentText();
            if (commentText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commentTextIndex, rowIndex, commentText, false);
            } else {
                // Writing the null explicitly sets the column whatever createRow put there, which
                // is why each string column in this method has an else branch.
                Table.nativeSetNull(tableNativePtr, columnInfo.commentTextIndex, rowIndex, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.dateWrittenIndex, rowIndex, ((WaypointCommentRealmInterface)object).getDateWritten(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, ((WaypointCommentRealmInterface)object).isDeleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.flaggedIndex, rowIndex, ((WaypointCommentRealmInterface)object).isFlagged(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrivateIndex, rowIndex, ((WaypointCommentRealmInterface)object).isPrivate(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((WaypointCommentRealmInterface)object).getLatitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((WaypointCommentRealmInterface)object).getLongitude(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, ((WaypointCommentRealmInterface)object).getUpdatedAt(), false);
            String waypointID = ((WaypointCommentRealmInterface)object).getWaypointID();
            if (waypointID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.waypointIdIndex, rowIndex, waypointID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.waypointIdIndex, rowIndex, false);
            }

            String writer = ((WaypointCommentRealmInterface)object).getWriter();
            if (writer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.writerIndex, rowIndex, writer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.writerIndex, rowIndex, false);
            }

            String writerID = ((WaypointCommentRealmInterface)object).getWriterID();
            if (writerID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.writerIdIndex, rowIndex, writerID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.writerIdIndex, rowIndex, false);
            }

            String writerName = ((WaypointCommentRealmInterface)object).getWriterName();
            if (writerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.writerNameIndex, rowIndex, writerName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.writerNameIndex, rowIndex, false);
            }

            String selectionId = ((WaypointCommentRealmInterface)object).getSelectionId();
            if (selectionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, selectionId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, false);
            }

            return rowIndex;
        }
    }

    /**
     * Bulk form of insertOrUpdate with the same per-row writes, explicit nulls included. Table
     * lookups happen once before the loop, and objects already present in cache are skipped, so
     * each distinct object yields at most one row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(WaypointComment.class);
        long tableNativePtr = table.getNativePtr();
        WaypointCommentRealmProxy.WaypointCommentColumnInfo columnInfo = (WaypointCommentRealmProxy.WaypointCommentColumnInfo)realm.getSchema().i(WaypointComment.class);

        while(objects.hasNext()) {
            WaypointComment object = (WaypointComment)objects.next();
            if (!cache.containsKey(object)) {
                // Proxies already in a realm with this path are recorded with their row's u() and
                // their columns are not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i5().f() != null && ((RealmObjectProxy)object).i5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).i5().g().u());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, ((WaypointCommentRealmInterface)object).getCreatedAt(), false);
                    String commentText = ((WaypointCommentRealmInterface)object).getCommentText();
                    if (commentText != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.commentTextIndex, rowIndex, commentText, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.commentTextIndex, rowIndex, false);
                    }

                    Table.nativeSetLong(tableNativePtr, columnInfo.dateWrittenIndex, rowIndex, ((WaypointCommentRealmInterface)object).getDateWritten(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, ((WaypointCommentRealmInterface)object).isDeleted(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.flaggedIndex, rowIndex, ((WaypointCommentRealmInterface)object).isFlagged(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrivateIndex, rowIndex, ((WaypointCommentRealmInterface)object).isPrivate(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((WaypointCommentRealmInterface)object).getLatitude(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((WaypointCommentRealmInterface)object).getLongitude(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, ((WaypointCommentRealmInterface)object).getUpdatedAt(), false);
                    String waypointID = ((WaypointCommentRealmInterface)object).getWaypointID();
                    if (waypointID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.waypointIdIndex, rowIndex, waypointID, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.waypointIdIndex, rowIndex, false);
                    }

                    String writer = ((WaypointCommentRealmInterface)object).getWriter();
                    if (writer != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.writerIndex, rowIndex, writer, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.writerIndex, rowIndex, false);
                    }

                    String writerID = ((WaypointCommentRealmInterface)object).getWriterID();
                    if (writerID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.writerIdIndex, rowIndex, writerID, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.writerIdIndex, rowIndex, false);
                    }

                    String writerName = ((WaypointCommentRealmInterface)object).getWriterName();
                    if (writerName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.writerNameIndex, rowIndex, writerName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.writerNameIndex, rowIndex, false);
                    }

                    String selectionId = ((WaypointCommentRealmInterface)object).getSelectionId();
                    if (selectionId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, selectionId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, false);
                    }
                }
            }
        }

    }

    /**
     * Builds an unmanaged WaypointComment holding the values of realmObject. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth, so a call at depth 3 with maxDepth 2
     * yields null. cache keeps, for each source object, an entry made from the depth and the copy,
     * which lets repeated visits of one source share one copy.
     */
    public static WaypointComment createDetachedCopy(WaypointComment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheEntry cachedObject = cache.get(realmObject);
            WaypointComment unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new WaypointComment();
                // A new entry is stored before the fields are filled, with the current depth as
                // its first value.
                cache.put(realmObject, new RealmObjectProxy.CacheEntry<>(currentDepth, unmanagedObject));
            } else {
                // The stored copy is returned untouched when this visit is at the same or a
                // greater depth than the entry's a; a smaller depth falls through, reuses the same
                // copy, records the smaller depth and rewrites all fields. For example, an entry
                // made at depth 3 and met again at depth 1 fails 1 >= 3, so its fields are copied
                // again and a becomes 1.
                if (currentDepth >= cachedObject.a) {
                    return (WaypointComment)cachedObject.b;
                }

                unmanagedObject = (WaypointComment)cachedObject.b;
                cachedObject.a = currentDepth;
            }

            // All fourteen fields are plain values, so currentDepth and maxDepth only decide
            // whether a copy is made at all; nothing here recurses into related objects.
            unmanagedObject.setCreatedAt(realmObject.getCreatedAt());
            unmanagedObject.setCommentText(realmObject.getCommentText());
            unmanagedObject.setDateWritten(realmObject.getDateWritten());
            unmanagedObject.setDeleted(realmObject.isDeleted());
            unmanagedObject.setFlagged(realmObject.isFlagged());
            unmanagedObject.setPrivate(realmObject.isPrivate());
            unmanagedObject.setLatitude(realmObject.getLatitude());
            unmanagedObject.setLongitude(realmObject.getLongitude());
            unmanagedObject.setUpdatedAt(realmObject.getUpdatedAt());
            unmanagedObject.setWaypointID(realmObject.getWaypointID());
            unmanagedObject.setWriter(realmObject.getWriter());
            unmanagedObject.setWriterID(realmObject.getWriterID());
            unmanagedObject.setWriterName(realmObject.getWriterName());
            unmanagedObject.setSelectionId(realmObject.getSelectionId());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Creates the managed object first through createObjectInternal, passing true and an empty
     * list, and then sets only the fields whose keys are present, so an absent key leaves that
     * column as the new row has it. A JSON null on any of the eight numeric or boolean keys throws
     * IllegalArgumentException after the row already exists, with the fields before that key
     * already set.
     */
    public static WaypointComment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        WaypointComment obj = realm.createObjectInternal(WaypointComment.class, true, Collections.emptyList());
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
            }

            // getLong coerces numbers and numeric strings and throws JSONException for anything
            // else; a value of 12.7 is stored as 12.
            obj.setCreatedAt(json.getLong("createdAt"));
        }

        if (json.has("commentText")) {
            if (json.isNull("commentText")) {
                obj.setCommentText(null);
            } else {
                obj.setCommentText(json.getString("commentText"));
            }
        }

        if (json.has("dateWritten")) {
            if (json.isNull("dateWritten")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dateWritten' to null.");
            }

            obj.setDateWritten(json.getLong("dateWritten"));
        }

        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
            }

            obj.setDeleted(json.getBoolean("deleted"));
        }

        if (json.has("flagged")) {
            if (json.isNull("flagged")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flagged' to null.");
            }

            obj.setFlagged(json.getBoolean("flagged"));
        }

        if (json.has("isPrivate")) {
            if (json.isNull("isPrivate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPrivate' to null.");
            }

            // The key isPrivate again pairs with setPrivate, as in the stream reader.
            obj.setPrivate(json.getBoolean("isPrivate"));
        }

        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
            }

            // getDouble accepts numbers and numeric strings alike, so "1.25" and 1.25 store the
            // same latitude.
            obj.setLatitude(json.getDouble("latitude"));
        }

        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
            }

            obj.setLongitude(json.getDouble("longitude"));
        }

        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            }

            obj.setUpdatedAt(json.getLong("updatedAt"));
        }

        if (json.has("waypointID")) {
            if (json.isNull("waypointID")) {
                // For the six string keys an explicit JSON null stores null; any other value goes
                // through getString, which turns a non-string such as 5 into the text "5".
                obj.setWaypointID(null);
            } else {
                obj.setWaypointID(json.getString("waypointID"));
            }
        }

        if (json.has("writer")) {
            if (json.isNull("writer")) {
                obj.setWriter(null);
            } else {
                obj.setWriter(json.getString("writer"));
            }
        }

        if (json.has("writerID")) {
            if (json.isNull("writerID")) {
                obj.setWriterID(null);
            } else {
                obj.setWriterID(json.getString("writerID"));
            }
        }

        if (json.has("writerName")) {
            if (json.isNull("writerName")) {
                obj.setWriterName(null);
            } else {
                obj.setWriterName(json.getString("writerName"));
            }
        }

        if (json.has("selectionId")) {
            if (json.isNull("selectionId")) {
                obj.setSelectionId(null);
            } else {
                obj.setSelectionId(json.getString("selectionId"));
            }
        }

        return obj;
    }

    /**
     * Each call builds a new column info and resolves every index again from schemaInfo; nothing
     * is cached here.
     */
    public static WaypointCommentRealmProxy.WaypointCommentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WaypointCommentRealmProxy.WaypointCommentColumnInfo(schemaInfo);
    }

    /**
     * Returns the shared instance built at class initialisation, never a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Declares the fourteen columns in the same order as the index fields. The last boolean passed
     * to c is true for the eight integer, boolean and double columns and false for the six string
     * columns, the same split as the fields the JSON readers refuse null for; the two middle flags
     * are false on every column.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 14 matches the number of c calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WaypointComment", 14, 0);
        builder.c("createdAt", RealmFieldType.INTEGER, false, false, true);
        builder.c("commentText", RealmFieldType.STRING, false, false, false);
        builder.c("dateWritten", RealmFieldType.INTEGER, false, false, true);
        builder.c("deleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("flagged", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("isPrivate", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("updatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.c("waypointID", RealmFieldType.STRING, false, false, false);
        builder.c("writer", RealmFieldType.STRING, false, false, false);
        builder.c("writerID", RealmFieldType.STRING, false, false, false);
        builder.c("writerName", RealmFieldType.STRING, false, false, false);
        builder.c("selectionId", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Every getter calls checkIfValid on the realm from f() before reading, then reads the Row
     * from g() at the index kept in columnInfo; getLong serves the three long columns createdAt,
     * updatedAt and dateWritten.
     */
    @Override
    public long getCreatedAt() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().getLong(this.columnInfo.createdAtIndex);
    }

    /**
     * Setters branch on proxyState.i(). When it is true, the value is written only if d() also
     * holds; otherwise the method returns and the value is dropped with no error. That write goes
     * through the table from row.c() with the row's u() and a trailing true. When i() is false,
     * the realm is checked and the value goes to the Row itself at the same index. m0 and i carry
     * long values here and in the other two long setters.
     */
    @Override
    public void setCreatedAt(long value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            row.c().m0(this.columnInfo.createdAtIndex, row.u(), value, true);
        } else {
            // Otherwise proxyState.f().checkIfValid() runs before the write, as it does in every getter.
            this.proxyState.f().checkIfValid();
            this.proxyState.g().i(this.columnInfo.createdAtIndex, value);
        }

    }

    /**
     * Boolean columns are read with the Row's f at their index; isFlagged and isPrivate follow the
     * same pattern.
     */
    @Override
    public boolean isDeleted() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().f(this.columnInfo.deletedIndex);
    }

    /**
     * Same gating as setCreatedAt; boolean columns use h0 on the table branch and d on the Row
     * branch.
     */
    @Override
    public void setDeleted(boolean value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            row.c().h0(this.columnInfo.deletedIndex, row.u(), value, true);
        } else {
            this.proxyState.f().checkIfValid();
            this.proxyState.g().d(this.columnInfo.deletedIndex, value);
        }

    }

    @Override
    public boolean isFlagged() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().f(this.columnInfo.flaggedIndex);
    }

    /**
     * Writes the flagged column only; no other column changes with it, and the value dropped when
     * d() is false leaves the stored flag as it was.
     */
    @Override
    public void setFlagged(boolean value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            row.c().h0(this.columnInfo.flaggedIndex, row.u(), value, true);
        } else {
            this.proxyState.f().checkIfValid();
            this.proxyState.g().d(this.columnInfo.flaggedIndex, value);
        }

    }

    @Override
    public boolean isPrivate() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().f(this.columnInfo.isPrivateIndex);
    }

    /**
     * Backs the isPrivate column despite the shorter setter name, so the JSON readers call this
     * for the isPrivate key.
     */
    @Override
    public void setPrivate(boolean value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            row.c().h0(this.columnInfo.isPrivateIndex, row.u(), value, true);
        } else {
            this.proxyState.f().checkIfValid();
            this.proxyState.g().d(this.columnInfo.isPrivateIndex, value);
        }

    }

    /**
     * Doubles come from getDouble; there is no range check anywhere in this class, so a latitude
     * of 200.0 is read back as stored.
     */
    @Override
    public double getLatitude() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().getDouble(this.columnInfo.latitudeIndex);
    }

    /**
     * j0 on the table branch and A on the Row branch carry double values; the gating matches the
     * other setters.
     */
    @Override
    public void setLatitude(double value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            row.c().j0(this.columnInfo.latitudeIndex, row.u(), value, true);
        } else {
            this.proxyState.f().checkIfValid();
            this.proxyState.g().A(this.columnInfo.latitudeIndex, value);
        }

    }

    @Override
    public double getLongitude() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().getDouble(this.columnInfo.longitudeIndex);
    }

    /**
     * Writes the longitude column independently of latitude, so a caller that changes a position
     * must call both setters.
     */
    @Override
    public void setLongitude(double value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            row.c().j0(this.columnInfo.longitudeIndex, row.u(), value, true);
        } else {
            this.proxyState.f().checkIfValid();
            this.proxyState.g().A(this.columnInfo.longitudeIndex, value);
        }

    }

    @Override
    public long getUpdatedAt() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().getLong(this.columnInfo.updatedAtIndex);
    }

    /**
     * Same long-column writes as setCreatedAt, aimed at updatedAt; nothing here sets it
     * automatically when other fields change.
     */
    @Override
    public void setUpdatedAt(long value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            row.c().m0(this.columnInfo.updatedAtIndex, row.u(), value, true);
        } else {
            this.proxyState.f().checkIfValid();
            this.proxyState.g().i(this.columnInfo.updatedAtIndex, value);
        }

    }

    @Override
    public long getDateWritten() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().getLong(this.columnInfo.dateWrittenIndex);
    }

    /**
     * dateWritten is a separate long column from createdAt and updatedAt; this setter touches only
     * its own index.
     */
    @Override
    public void setDateWritten(long value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            row.c().m0(this.columnInfo.dateWrittenIndex, row.u(), value, true);
        } else {
            this.proxyState.f().checkIfValid();
            this.proxyState.g().i(this.columnInfo.dateWrittenIndex, value);
        }

    }

    /**
     * Strings are read with the Row's w at their index and may be null, since every setter and
     * reader here accepts null for these columns.
     */
    @Override
    public String getWriterName() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().w(this.columnInfo.writerNameIndex);
    }

    /**
     * String setters add a null branch: on the table path n0 takes a null and o0 the text, and on
     * the Row path q takes a null and a the text. The i() and d() gate is the same as for the
     * other setters.
     */
    @Override
    public void setWriterName(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (value == null) {
                row.c().n0(this.columnInfo.writerNameIndex, row.u(), true);
            } else {
                row.c().o0(this.columnInfo.writerNameIndex, row.u(), value, true);
            }
        } else {
            this.proxyState.f().checkIfValid();
            if (value == null) {
                this.proxyState.g().q(this.columnInfo.writerNameIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.writerNameIndex, value);
            }
        }

    }

    @Override
    public String getWriter() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().w(this.columnInfo.writerIndex);
    }

    /**
     * Same null handling as setWriterName, for the writer column; writer, writerID and writerName
     * are three separate columns with no link kept between them.
     */
    @Override
    public void setWriter(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (value == null) {
                row.c().n0(this.columnInfo.writerIndex, row.u(), true);
            } else {
                row.c().o0(this.columnInfo.writerIndex, row.u(), value, true);
            }
        } else {
            this.proxyState.f().checkIfValid();
            if (value == null) {
                this.proxyState.g().q(this.columnInfo.writerIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.writerIndex, value);
            }
        }

    }

    @Override
    public String getWriterID() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().w(this.columnInfo.writerIdIndex);
    }

    /**
     * Same pattern for writerID; an empty string goes down the non-null branch and is stored as
     * text, not as null.
     */
    @Override
    public void setWriterID(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (value == null) {
                row.c().n0(this.columnInfo.writerIdIndex, row.u(), true);
            } else {
                row.c().o0(this.columnInfo.writerIdIndex, row.u(), value, true);
            }
        } else {
            this.proxyState.f().checkIfValid();
            if (value == null) {
                this.proxyState.g().q(this.columnInfo.writerIdIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.writerIdIndex, value);
            }
        }

    }

    @Override
    public String getWaypointID() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().w(this.columnInfo.waypointIdIndex);
    }

    /**
     * Same pattern for waypointID; the index field is waypointIdIndex while the column name is
     * waypointID.
     */
    @Override
    public void setWaypointID(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (value == null) {
                row.c().n0(this.columnInfo.waypointIdIndex, row.u(), true);
            } else {
                row.c().o0(this.columnInfo.waypointIdIndex, row.u(), value, true);
            }
        } else {
            this.proxyState.f().checkIfValid();
            if (value == null) {
                this.proxyState.g().q(this.columnInfo.waypointIdIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.waypointIdIndex, value);
            }
        }

    }

    @Override
    public String getSelectionId() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().w(this.columnInfo.selectionIdIndex);
    }

    /**
     * Same null-aware write for selectionId, which the JSON readers also accept as null.
     */
    @Override
    public void setSelectionId(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (value == null) {
                row.c().n0(this.columnInfo.selectionIdIndex, row.u(), true);
            } else {
                row.c().o0(this.columnInfo.selectionIdIndex, row.u(), value, true);
            }
        } else {
            this.proxyState.f().checkIfValid();
            if (value == null) {
                this.proxyState.g().q(this.columnInfo.selectionIdIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.selectionIdIndex, value);
            }
        }

    }

    @Override
    public String getCommentText() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().w(this.columnInfo.commentTextIndex);
    }

    /**
     * Same null-aware write for commentText, the first string column in schema order.
     */
    @Override
    public void setCommentText(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (value == null) {
                row.c().n0(this.columnInfo.commentTextIndex, row.u(), true);
            } else {
                row.c().o0(this.columnInfo.commentTextIndex, row.u(), value, true);
            }
        } else {
            this.proxyState.f().checkIfValid();
            if (value == null) {
                this.proxyState.g().q(this.columnInfo.commentTextIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.commentTextIndex, value);
            }
        }

    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails, before any getter runs. Otherwise
     * it lists all fourteen fields in schema order, each as {name:value}, separated by commas
     * inside proxy[...], with a null string printed as null. For example, a row with createdAt 5
     * and no comment text begins WaypointComment = proxy[{createdAt:5},{commentText:null}, and the
     * text ends with ].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("WaypointComment");
            stringBuilder.append(" = proxy[");
            stringBuilder.append("{createdAt:");
            stringBuilder.append(this.getCreatedAt());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{commentText:");
            // Each nullable getter runs twice, once for the null test and once for the value, so
            // each string column is read twice.
            stringBuilder.append(this.getCommentText() != null ? this.getCommentText() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{dateWritten:");
            stringBuilder.append(this.getDateWritten());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{deleted:");
            stringBuilder.append(this.isDeleted());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{flagged:");
            stringBuilder.append(this.isFlagged());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isPrivate:");
            stringBuilder.append(this.isPrivate());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{latitude:");
            stringBuilder.append(this.getLatitude());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{longitude:");
            stringBuilder.append(this.getLongitude());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{updatedAt:");
            stringBuilder.append(this.getUpdatedAt());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{waypointID:");
            stringBuilder.append(this.getWaypointID() != null ? this.getWaypointID() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{writer:");
            stringBuilder.append(this.getWriter() != null ? this.getWriter() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{writerID:");
            stringBuilder.append(this.getWriterID() != null ? this.getWriterID() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{writerName:");
            stringBuilder.append(this.getWriterName() != null ? this.getWriterName() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{selectionId:");
            stringBuilder.append(this.getSelectionId() != null ? this.getSelectionId() : "null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Combines realm path, table name and the row's u() with the 31-multiplier scheme starting at
     * 17, a null name counting as 0; it uses the same three inputs as equals, so equal proxies
     * hash alike. With both names null and u() equal to 5: 31*17 = 527, 527*31 = 16337, 16337*31 =
     * 506447, plus 5 gives 506452.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().c().I();
        long rowIndex = this.proxyState.g().u();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // >>> binds tighter than ^, so the long is XORed with its own upper 32 bits before the int
        // cast; for 4294967297 the shift gives 1, the XOR gives 4294967296, and the cast gives 0.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Two proxies are equal only when both are exactly WaypointCommentRealmProxy and agree on
     * realm path, table name and the row's u(); field values are never compared. getClass must
     * match, so a plain WaypointComment never equals a proxy. At each name step, two nulls count
     * as a match and one null as a mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            WaypointCommentRealmProxy other = (WaypointCommentRealmProxy)o;
            String ownName = this.proxyState.f().getPath();
            String otherName = other.proxyState.f().getPath();
            if (ownName != null) {
                if (!ownName.equals(otherName)) {
                    return false;
                }
            } else if (otherName != null) {
                return false;
            }

            ownName = this.proxyState.g().c().I();
            otherName = other.proxyState.g().c().I();
            if (ownName != null) {
                if (!ownName.equals(otherName)) {
                    return false;
                }
            } else if (otherName != null) {
                return false;
            }

            return this.proxyState.g().u() == other.proxyState.g().u();
        } else {
            return false;
        }
    }
}
