/*
 * Backs a FilterItem model object with one row of the Realm table named "FilterItem", so reads and
 * writes of its eight fields go to table columns instead of Java fields. FilterItemColumnInfo
 * looks up each property's column index from the stored schema, and every accessor reads and
 * writes through those indexes and the realm and row held in proxyState. The constructor expects
 * realm$injectObjectContext to have filled proxyState from the thread's object context already.
 * The static helpers copy plain objects into a realm, make detached plain copies, build objects
 * from JSON, and bulk-insert rows through native table setters, using identity caches so each
 * source object is handled once per call. equals and hashCode identify a proxy by realm path,
 * table name and row index, not by field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ellelor.hsa_library.model.FilterItem;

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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so an instance can be used anywhere a FilterItem is expected; each
 * realmGet$/realmSet$ override sends the field access to the row held in proxyState.
 */
public class a1 extends FilterItem
        implements RealmObjectProxy, b1 {

    /**
     * Maps each of the eight persisted properties to its column index in the FilterItem table; the
     * indexes are looked up by name, so the accessors do not depend on the order in which the
     * columns are stored.
     */
    static final class FilterItemColumnInfo extends ColumnInfo {
        /**
         * Column index of "level"; like the other seven index fields, it is set from the schema in
         * the first constructor or copied over by copy(src, dst).
         */
        long levelIndex;
        long expandedIndex;
        long textIndex;
        long subheaderIndex;
        long parentIndex;
        long numChildrenIndex;
        long checkedIndex;
        long inQueryIndex;

        FilterItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 passed to the base class is the column count and must equal the number of
            // addColumnDetails calls below and the property count passed to the builder in
            // buildSchemaInfo.
            super(8);
            // Looks the class up by the same internal name that
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FilterItem");
            // The Java field name and the stored column name are identical for every property
            // here, and the returned value is that column's index.
            this.levelIndex = this.addColumnDetails("level", "level", objectSchemaInfo);
            this.expandedIndex = this.addColumnDetails("expanded", "expanded", objectSchemaInfo);
            this.textIndex = this.addColumnDetails("text", "text", objectSchemaInfo);
            this.subheaderIndex = this.addColumnDetails("subheader", "subheader", objectSchemaInfo);
            this.parentIndex = this.addColumnDetails("parent", "parent", objectSchemaInfo);
            this.numChildrenIndex = this.addColumnDetails("numChildren", "numChildren", objectSchemaInfo);
            this.checkedIndex = this.addColumnDetails("checked", "checked", objectSchemaInfo);
            this.inQueryIndex = this.addColumnDetails("inQuery", "inQuery", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base constructor takes the shared state from
         * src, and the copy call then fills the eight index fields.
         */
        FilterItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call every index field would stay 0, so every accessor would read or
            // write the first column.
            this.copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FilterItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            FilterItemColumnInfo target = (FilterItemColumnInfo)src;
            FilterItemColumnInfo dstInfo = (FilterItemColumnInfo)dst;
            dstInfo.levelIndex = target.levelIndex;
            dstInfo.expandedIndex = target.expandedIndex;
            dstInfo.textIndex = target.textIndex;
            dstInfo.subheaderIndex = target.subheaderIndex;
            dstInfo.parentIndex = target.parentIndex;
            dstInfo.numChildrenIndex = target.numChildrenIndex;
            dstInfo.checkedIndex = target.checkedIndex;
            dstInfo.inQueryIndex = target.inQueryIndex;
        }
    }

    /**
     * Exposes the stored class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FilterItem";
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();
    /**
     * Set in realm$injectObjectContext and read by every accessor to find its column.
     */
    private FilterItemColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the accept-default-value flag and the excluded fields for this
     * proxy; it is null until realm$injectObjectContext runs.
     */
    private ProxyState<FilterItem> proxyState;

    a1() {
        // proxyState has already been injected through realm$injectObjectContext()
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            // The context is read at each call and cast to RealmObjectContext; it supplies the
            // column info, realm, row, default-value flag and excluded fields for the object being
            // built.
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
            this.columnInfo = (FilterItemColumnInfo)context.getColumnInfo();
            this.proxyState = new ProxyState(this);
            // Every getter and setter later reads back the four values stored from here on.
            this.proxyState.setRealm$realm(context.getRealm());
            this.proxyState.setRow$realm(context.getRow());
            // This flag decides whether setters called during construction write into the row or
            // return without writing; see realmSet$level.
            this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public int realmGet$level() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.levelIndex);
    }

    @Override
    public int realmGet$numChildren() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.numChildrenIndex);
    }

    @Override
    public boolean realmGet$expanded() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.expandedIndex);
    }

    @Override
    public boolean realmGet$checked() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.checkedIndex);
    }

    @Override
    public boolean realmGet$inQuery() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.inQueryIndex);
    }

    @Override
    public String realmGet$subheader() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.subheaderIndex);
    }

    @Override
    public String realmGet$text() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.textIndex);
    }

    @Override
    public String realmGet$parent() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.parentIndex);
    }

    @Override
    public void realmSet$level(int value) {
        if (this.proxyState.isUnderConstruction()) {
            // When the context does not accept default values, any write made while the proxy is
            // still under construction is discarded and the row keeps its initial value.
            if (!((ProxyState)this.proxyState).getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            // The final true marks this as a default-value write to the table.
            row.getTable().setLong(this.columnInfo.levelIndex, row.getIndex(), (long)value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            // The int is widened to long because the column stores 64-bit integers.
            this.proxyState.getRow$realm().setLong(this.columnInfo.levelIndex, (long)value);
        }
    }

    @Override
    public void realmSet$numChildren(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!((ProxyState)this.proxyState).getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.numChildrenIndex, row.getIndex(), (long)value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.numChildrenIndex, (long)value);
        }
    }

    @Override
    public void realmSet$expanded(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!((ProxyState)this.proxyState).getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.expandedIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.expandedIndex, value);
        }
    }

    @Override
    public void realmSet$checked(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!((ProxyState)this.proxyState).getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.checkedIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.checkedIndex, value);
        }
    }

    @Override
    public void realmSet$inQuery(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!((ProxyState)this.proxyState).getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.inQueryIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.inQueryIndex, value);
        }
    }

    @Override
    public void realmSet$subheader(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!((ProxyState)this.proxyState).getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.subheaderIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.subheaderIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.subheaderIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.subheaderIndex, value);
            }
        }
    }

    @Override
    public void realmSet$text(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!((ProxyState)this.proxyState).getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.textIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.textIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.textIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.textIndex, value);
            }
        }
    }

    @Override
    public void realmSet$parent(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!((ProxyState)this.proxyState).getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.parentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.parentIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.parentIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.parentIndex, value);
            }
        }
    }

    /**
     * Describes the stored layout: 8 persisted properties and 0 computed ones. The last argument
     * of each addPersistedProperty is the required flag: true for the integer and boolean columns
     * and false for the three string columns, which is why only the string setters accept null.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FilterItem", 8, 0);
        builder.addPersistedProperty("level", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("expanded", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subheader", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("parent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("numChildren", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("checked", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("inQuery", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a new column-index map from the given schema on each call; the index values depend on
     * that schema's layout.
     */
    public static FilterItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FilterItemColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FilterItem";
    }

    /**
     * Creates a new managed row and copies all eight fields from newObject into it through its
     * getter and setter pairs. The cache maps each source object to its managed copy, so asking
     * again for the same source within one operation returns the first copy and creates no second
     * row.
     */
    public static FilterItem copy(Realm realm, FilterItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FilterItem)cachedRealmObject;
        } else {
            // The false argument stops the new proxy from writing values during its own
            // construction; the copy loop below then fills in every column.
            FilterItem realmObject = (FilterItem)realm.createObjectInternal(FilterItem.class, false, Collections.emptyList());
            // The source is recorded before its fields are copied, so any later lookup of
            // newObject in this cache finds the copy.
            cache.put(newObject, (RealmObjectProxy)realmObject);
            b1 realmObjectSource = newObject;
            b1 realmObjectCopy = realmObject;
            ((b1)realmObjectCopy).realmSet$level(((b1)realmObjectSource).realmGet$level());
            ((b1)realmObjectCopy).realmSet$expanded(((b1)realmObjectSource).realmGet$expanded());
            ((b1)realmObjectCopy).realmSet$text(((b1)realmObjectSource).realmGet$text());
            ((b1)realmObjectCopy).realmSet$subheader(((b1)realmObjectSource).realmGet$subheader());
            ((b1)realmObjectCopy).realmSet$parent(((b1)realmObjectSource).realmGet$parent());
            ((b1)realmObjectCopy).realmSet$numChildren(((b1)realmObjectSource).realmGet$numChildren());
            ((b1)realmObjectCopy).realmSet$checked(((b1)realmObjectSource).realmGet$checked());
            ((b1)realmObjectCopy).realmSet$inQuery(((b1)realmObjectSource).realmGet$inQuery());
            return realmObject;
        }
    }

    public static FilterItem copyOrUpdate(Realm realm, FilterItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Objects already managed by this Realm are returned as they are
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects belong to their realm's thread, so a thread mismatch is rejected
            // before the paths are compared.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }

            // A matching path means the object already lives in this realm; a managed object from
            // a realm at another path falls through and is copied like a plain one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }

        BaseRealm.RealmObjectContext contextChecked = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        // The cache hit returns a copy made earlier in the same operation; a miss makes a new row
        // through copy.
        return cachedRealmObject != null ? (FilterItem)cachedRealmObject : copy(realm, object, update, cache);
    }

    /**
     * Makes a plain FilterItem holding the current field values; it returns null for a null input
     * or when currentDepth exceeds maxDepth. For each source, the cache stores the copy and the
     * smallest depth at which the source was reached. A source met again at the same or a deeper
     * level returns its copy unchanged; one met at a shallower level has its copy refilled and its
     * recorded depth lowered.
     */
    public static FilterItem createDetachedCopy(FilterItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheEntry<RealmModel> cachedObject = (RealmObjectProxy.CacheEntry)cache.get(realmObject);
            FilterItem unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new FilterItem();
                // The first visit records the current depth as the minimum depth at which this
                // source was reached.
                cache.put(realmObject, new RealmObjectProxy.CacheEntry(currentDepth, unmanagedObject));
            } else {
                // Example: a copy cached at minDepth 2 and reached again at depth 1 fails 1 >= 2,
                // so it is refilled and minDepth becomes 1; reached at depth 3, it is returned as
                // it is.
                if (currentDepth >= ((RealmObjectProxy.CacheEntry)cachedObject).minDepth) {
                    unmanagedObject = (FilterItem)((RealmObjectProxy.CacheEntry)cachedObject).object;
                    return unmanagedObject;
                }

                // The existing instance is reused rather than replaced, so references to it that
                // were already handed out still point at the refilled copy.
                unmanagedObject = (FilterItem)((RealmObjectProxy.CacheEntry)cachedObject).object;
                ((RealmObjectProxy.CacheEntry)cachedObject).minDepth = currentDepth;
            }

            b1 unmanagedCopy = unmanagedObject;
            b1 realmSource = realmObject;
            ((b1)unmanagedCopy).realmSet$level(((b1)realmSource).realmGet$level());
            ((b1)unmanagedCopy).realmSet$expanded(((b1)realmSource).realmGet$expanded());
            ((b1)unmanagedCopy).realmSet$text(((b1)realmSource).realmGet$text());
            ((b1)unmanagedCopy).realmSet$subheader(((b1)realmSource).realmGet$subheader());
            ((b1)unmanagedCopy).realmSet$parent(((b1)realmSource).realmGet$parent());
            ((b1)unmanagedCopy).realmSet$numChildren(((b1)realmSource).realmGet$numChildren());
            ((b1)unmanagedCopy).realmSet$checked(((b1)realmSource).realmGet$checked());
            ((b1)unmanagedCopy).realmSet$inQuery(((b1)realmSource).realmGet$inQuery());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Creates a managed object first, then sets only the keys present in json; keys that are
     * absent leave the row as created. An explicit JSON null throws IllegalArgumentException for
     * the five integer and boolean fields and is stored as null for the three string fields.
     */
    public static FilterItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Passes true, unlike copy, so values written while the proxy is being built stay in the
        // row wherever json lacks the key.
        FilterItem obj = (FilterItem)realm.createObjectInternal(FilterItem.class, true, Collections.emptyList());
        b1 objProxy = obj;
        if (json.has("level")) {
            // has() is also true for a key mapped to JSON null, so isNull needs its own check to
            // catch input such as {"level": null}.
            if (json.isNull("level")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'level' to null.");
            }

            ((b1)objProxy).realmSet$level((int)json.getInt("level"));
        }

        if (json.has("expanded")) {
            if (json.isNull("expanded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expanded' to null.");
            }

            ((b1)objProxy).realmSet$expanded(json.getBoolean("expanded"));
        }

        if (json.has("text")) {
            // For string fields a JSON null clears the column instead of throwing.
            if (json.isNull("text")) {
                ((b1)objProxy).realmSet$text((String)null);
            } else {
                ((b1)objProxy).realmSet$text((String)json.getString("text"));
            }
        }

        if (json.has("subheader")) {
            if (json.isNull("subheader")) {
                ((b1)objProxy).realmSet$subheader((String)null);
            } else {
                ((b1)objProxy).realmSet$subheader((String)json.getString("subheader"));
            }
        }

        if (json.has("parent")) {
            if (json.isNull("parent")) {
                ((b1)objProxy).realmSet$parent((String)null);
            } else {
                ((b1)objProxy).realmSet$parent((String)json.getString("parent"));
            }
        }

        if (json.has("numChildren")) {
            // Same null rule as level; note that the object was already created in the realm
            // before any of these checks can throw.
            if (json.isNull("numChildren")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'numChildren' to null.");
            }

            ((b1)objProxy).realmSet$numChildren((int)json.getInt("numChildren"));
        }

        if (json.has("checked")) {
            if (json.isNull("checked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'checked' to null.");
            }

            ((b1)objProxy).realmSet$checked(json.getBoolean("checked"));
        }

        if (json.has("inQuery")) {
            if (json.isNull("inQuery")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inQuery' to null.");
            }

            ((b1)objProxy).realmSet$inQuery(json.getBoolean("inQuery"));
        }

        return obj;
    }

    /**
     * JsonReader was added in API level 11, hence the annotation. The method reads one JSON object
     * into a plain FilterItem and copies it into the realm only at the end, so nothing is written
     * to the realm if parsing throws partway. Unknown names are skipped. A null for an integer or
     * boolean field throws after the null token has been consumed.
     */
    @TargetApi(11)
    public static FilterItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        FilterItem obj = new FilterItem();
        b1 objProxy = obj;
        // Expects the reader to be positioned just before an object; beginObject throws on any
        // other token.
        reader.beginObject();

        while(reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("level")) {
                // peek comes first because nextInt cannot read a null token; skipValue then moves
                // past the null before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'level' to null.");
                }

                ((b1)objProxy).realmSet$level((int)reader.nextInt());
            } else if (name.equals("expanded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expanded' to null.");
                }

                ((b1)objProxy).realmSet$expanded(reader.nextBoolean());
            } else if (name.equals("text")) {
                // For string fields the null token is consumed and the field is set to null, and
                // parsing continues.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((b1)objProxy).realmSet$text((String)null);
                } else {
                    ((b1)objProxy).realmSet$text((String)reader.nextString());
                }
            } else if (name.equals("subheader")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((b1)objProxy).realmSet$subheader((String)null);
                } else {
                    ((b1)objProxy).realmSet$subheader((String)reader.nextString());
                }
            } else if (name.equals("parent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((b1)objProxy).realmSet$parent((String)null);
                } else {
                    ((b1)objProxy).realmSet$parent((String)reader.nextString());
                }
            } else if (name.equals("numChildren")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'numChildren' to null.");
                }

                ((b1)objProxy).realmSet$numChildren((int)reader.nextInt());
            } else if (name.equals("checked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'checked' to null.");
                }

                ((b1)objProxy).realmSet$checked(reader.nextBoolean());
            } else if (name.equals("inQuery")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'inQuery' to null.");
                }

                ((b1)objProxy).realmSet$inQuery(reader.nextBoolean());
            } else {
                // Unrecognised names have their values consumed whole by skipValue, including
                // nested objects or arrays, so the loop resumes at the next name.
                reader.skipValue();
            }
        }

        // Consumes the closing brace so the reader ends just after this object.
        reader.endObject();
        // The plain object becomes managed only here, and the managed copy, not obj, is returned.
        return (FilterItem)realm.copyToRealm(obj);
    }

    /**
     * Writes object as a new row through native table setters without creating a proxy, and
     * records the row index in cache. An object already managed by a realm at this same path is
     * not written again; its existing row index is returned. Null strings are skipped, so those
     * columns keep the value the new row started with.
     */
    public static long insert(Realm realm, FilterItem object, Map<RealmModel, Long> cache) {
        // A managed object from a realm at a different path fails the path test and is copied into
        // a new row like a plain one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        } else {
            Table table = realm.getTable(FilterItem.class);
            // The table pointer and column info are fetched once so that each setter below can
            // call into the table directly.
            long tableNativePtr = table.getNativePtr();
            FilterItemColumnInfo columnInfo = (FilterItemColumnInfo)realm.getSchema().getColumnInfo(FilterItem.class);
            // A new row is created on every call that reaches this point; nothing here searches
            // for an existing row with the same values.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            // rowIndex2 holds the same value as rowIndex; the setters below use either one.
            long rowIndex2 = rowIndex;
            b1 objectWithFilterItemRealmProxyMixin = object;
            // The final false marks these as ordinary writes rather than default-value writes.
            Table.nativeSetLong(tableNativePtr, columnInfo.levelIndex, rowIndex, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$level(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.expandedIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$expanded(), false);
            // The same local holds each string field in turn, and a value is written only when it
            // is non-null.
            String tempFilterItemUsedForROProxyCreation = ((b1)objectWithFilterItemRealmProxyMixin).realmGet$text();
            if (tempFilterItemUsedForROProxyCreation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex2, tempFilterItemUsedForROProxyCreation, false);
            }

            tempFilterItemUsedForROProxyCreation = ((b1)objectWithFilterItemRealmProxyMixin).realmGet$subheader();
            if (tempFilterItemUsedForROProxyCreation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subheaderIndex, rowIndex2, tempFilterItemUsedForROProxyCreation, false);
            }

            tempFilterItemUsedForROProxyCreation = ((b1)objectWithFilterItemRealmProxyMixin).realmGet$parent();
            if (tempFilterItemUsedForROProxyCreation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parentIndex, rowIndex2, tempFilterItemUsedForROProxyCreation, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.numChildrenIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$numChildren(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$checked(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.inQueryIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$inQuery(), false);
            return rowIndex2;
        }
    }

    /**
     * Batch form of insert: the table pointer and column info are resolved once for the whole
     * iterator. Objects already present in cache are skipped, and managed objects of this same
     * realm are recorded with their existing index instead of getting a new row.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FilterItem.class);
        long tableNativePtr = table.getNativePtr();
        FilterItemColumnInfo columnInfo = (FilterItemColumnInfo)realm.getSchema().getColumnInfo(FilterItem.class);

        while(objects.hasNext()) {
            // Every element must be a FilterItem; any other model type throws ClassCastException
            // at this cast.
            FilterItem object = (FilterItem)objects.next();
            // Example: iterating [a, b, a] with plain a and b creates two rows, because the second
            // a is already in cache and is skipped.
            if (cache.containsKey(object)) {
                continue;
            }

            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
            } else {
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                long rowIndex2 = rowIndex;
                b1 objectWithFilterItemRealmProxyMixin = object;
                Table.nativeSetLong(tableNativePtr, columnInfo.levelIndex, rowIndex, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$level(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.expandedIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$expanded(), false);
                String tempFilterItemUsedForROProxyCreation = ((b1)objectWithFilterItemRealmProxyMixin).realmGet$text();
                if (tempFilterItemUsedForROProxyCreation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex2, tempFilterItemUsedForROProxyCreation, false);
                }

                tempFilterItemUsedForROProxyCreation = ((b1)objectWithFilterItemRealmProxyMixin).realmGet$subheader();
                if (tempFilterItemUsedForROProxyCreation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subheaderIndex, rowIndex2, tempFilterItemUsedForROProxyCreation, false);
                }

                tempFilterItemUsedForROProxyCreation = ((b1)objectWithFilterItemRealmProxyMixin).realmGet$parent();
                if (tempFilterItemUsedForROProxyCreation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentIndex, rowIndex2, tempFilterItemUsedForROProxyCreation, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.numChildrenIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$numChildren(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$checked(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.inQueryIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$inQuery(), false);
            }
        }
    }

    /**
     * Same flow and same-realm shortcut as insert, except that null string values are written as
     * explicit nulls instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, FilterItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        } else {
            Table table = realm.getTable(FilterItem.class);
            long tableNativePtr = table.getNativePtr();
            FilterItemColumnInfo columnInfo = (FilterItemColumnInfo)realm.getSchema().getColumnInfo(FilterItem.class);
            // As in insert, this always adds a new row; no existing row is looked up to overwrite.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            long rowIndex2 = rowIndex;
            b1 objectWithFilterItemRealmProxyMixin = object;
            Table.nativeSetLong(tableNativePtr, columnInfo.levelIndex, rowIndex, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$level(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.expandedIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$expanded(), false);
            String tempFilterItemUsedForROProxyCreation = ((b1)objectWithFilterItemRealmProxyMixin).realmGet$text();
            if (tempFilterItemUsedForROProxyCreation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex2, tempFilterItemUsedForROProxyCreation, false);
            } else {
                // Writing null explicitly makes the column end up null no matter what value the
                // new row started with.
                Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex2, false);
            }

            tempFilterItemUsedForROProxyCreation = ((b1)objectWithFilterItemRealmProxyMixin).realmGet$subheader();
            if (tempFilterItemUsedForROProxyCreation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subheaderIndex, rowIndex2, tempFilterItemUsedForROProxyCreation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subheaderIndex, rowIndex2, false);
            }

            tempFilterItemUsedForROProxyCreation = ((b1)objectWithFilterItemRealmProxyMixin).realmGet$parent();
            if (tempFilterItemUsedForROProxyCreation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parentIndex, rowIndex2, tempFilterItemUsedForROProxyCreation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parentIndex, rowIndex2, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.numChildrenIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$numChildren(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$checked(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.inQueryIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$inQuery(), false);
            return rowIndex2;
        }
    }

    /**
     * Batch form of insertOrUpdate: it applies insertList's rules for cached objects and
     * same-realm managed objects, and writes null strings explicitly.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FilterItem.class);
        long tableNativePtr = table.getNativePtr();
        FilterItemColumnInfo columnInfo = (FilterItemColumnInfo)realm.getSchema().getColumnInfo(FilterItem.class);

        while(objects.hasNext()) {
            FilterItem object = (FilterItem)objects.next();
            // An object seen earlier in this iteration, or before it in the same cache, gets no
            // second row.
            if (cache.containsKey(object)) {
                continue;
            }

            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
            } else {
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                long rowIndex2 = rowIndex;
                b1 objectWithFilterItemRealmProxyMixin = object;
                Table.nativeSetLong(tableNativePtr, columnInfo.levelIndex, rowIndex, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$level(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.expandedIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$expanded(), false);
                String tempFilterItemUsedForROProxyCreation = ((b1)objectWithFilterItemRealmProxyMixin).realmGet$text();
                if (tempFilterItemUsedForROProxyCreation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex2, tempFilterItemUsedForROProxyCreation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex2, false);
                }

                tempFilterItemUsedForROProxyCreation = ((b1)objectWithFilterItemRealmProxyMixin).realmGet$subheader();
                if (tempFilterItemUsedForROProxyCreation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subheaderIndex, rowIndex2, tempFilterItemUsedForROProxyCreation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subheaderIndex, rowIndex2, false);
                }

                tempFilterItemUsedForROProxyCreation = ((b1)objectWithFilterItemRealmProxyMixin).realmGet$parent();
                if (tempFilterItemUsedForROProxyCreation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentIndex, rowIndex2, tempFilterItemUsedForROProxyCreation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentIndex, rowIndex2, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.numChildrenIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$numChildren(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$checked(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.inQueryIndex, rowIndex2, ((b1)objectWithFilterItemRealmProxyMixin).realmGet$inQuery(), false);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            a1 aFilterItem = (a1)o;
            String path = this.proxyState.getRealm$realm().getPath();
            String otherPath = aFilterItem.proxyState.getRealm$realm().getPath();
            // Null-tolerant comparison: two null paths count as the same, while one null and one
            // non-null count as different; the table names below follow the same rule.
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            String tableName = this.proxyState.getRow$realm().getTable().getName();
            String otherTableName = aFilterItem.proxyState.getRow$realm().getTable().getName();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }

            // The row indexes decide the result only after the path and table name match, because
            // the same index in another table or realm refers to a different row.
            return this.proxyState.getRow$realm().getIndex() == aFilterItem.proxyState.getRow$realm().getIndex();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getIndex();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high half into its low half; for
        // example, index 5 gives 5, and index 4294967296 gives 4294967296 ^ 1, which narrows to 1.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }
}
