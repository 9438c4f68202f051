/*
 * Binds the GeoTreeNode model to a table named "QuadTree" with seven columns: two strings, two
 * lists (one of TrailPoint rows and one of further QuadTree rows, so nodes form a tree), two
 * Bounds links and an int depth. QuadTreeColumnInfo resolves each column's index, and every
 * instance accessor reads or writes its field on the row reached through proxyState using those
 * indices. The instance fields columnInfo and proxyState are assigned only in S2, so S2 has to run
 * before any accessor, toString, hashCode or equals. Static helpers move data the other way: they
 * build rows from JSON, copy or insert object graphs and make detached copies to a chosen depth.
 * They pass one cache map through the recursion so that a source object reached twice resolves to
 * the same result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ellelor.hsa_library.model.Bounds;
import com.ellelor.hsa_library.model.GeoTreeNode;
import com.ellelor.hsa_library.model.TrailPoint;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuadTreeRealmProxy extends GeoTreeNode
        implements RealmObjectProxy, QuadTreeRealmInterface {

    /**
     * Holds the index of each of the seven QuadTree columns. The 7 passed to super matches the
     * seven index fields. Instances are copied field by field through c and d rather than shared,
     * so a column added here is carried over only if d assigns it as well.
     */
    static final class QuadTreeColumnInfo extends ColumnInfo {
        long selectionIdIndex;
        long routeNameIndex;
        long mItemsIndex;
        long mChildrenIndex;
        long openingBoundsIndex;
        long mBoundsIndex;
        long mDepthIndex;

        /**
         * Looks up the "QuadTree" object schema once. It then calls b for each column, passing the
         * column name twice together with that schema, and stores each result in its own index
         * field.
         */
        QuadTreeColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("QuadTree");
            this.selectionIdIndex = this.b("selection_id", "selection_id", objectSchemaInfo);
            this.routeNameIndex = this.b("route_name", "route_name", objectSchemaInfo);
            this.mItemsIndex = this.b("mItems", "mItems", objectSchemaInfo);
            this.mChildrenIndex = this.b("mChildren", "mChildren", objectSchemaInfo);
            this.openingBoundsIndex = this.b("openingBounds", "openingBounds", objectSchemaInfo);
            this.mBoundsIndex = this.b("mBounds", "mBounds", objectSchemaInfo);
            this.mDepthIndex = this.b("mDepth", "mDepth", objectSchemaInfo);
        }

        /**
         * Copy constructor: the superclass receives src and mutable, and then d copies the seven
         * indices from src into the new instance, so both end up with equal values.
         */
        QuadTreeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        /**
         * Returns a new QuadTreeColumnInfo seeded from this one through the copy constructor, so
         * its indices start equal to the current ones.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new QuadTreeColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to QuadTreeColumnInfo, so any other ColumnInfo subtype throws
         * ClassCastException. Only the seven fields assigned below are copied.
         */
        @Override
        protected final void d(ColumnInfo src, ColumnInfo dst) {
            final QuadTreeColumnInfo srcInfo = (QuadTreeColumnInfo) src;
            final QuadTreeColumnInfo dstInfo = (QuadTreeColumnInfo) dst;
            dstInfo.selectionIdIndex = srcInfo.selectionIdIndex;
            dstInfo.routeNameIndex = srcInfo.routeNameIndex;
            dstInfo.mItemsIndex = srcInfo.mItemsIndex;
            dstInfo.mChildrenIndex = srcInfo.mChildrenIndex;
            dstInfo.openingBoundsIndex = srcInfo.openingBoundsIndex;
            dstInfo.mBoundsIndex = srcInfo.mBoundsIndex;
            dstInfo.mDepthIndex = srcInfo.mDepthIndex;
        }
    }

    /**
     * Column indices used by every accessor of this instance. The field is taken from the context
     * in S2 and is null until then.
     */
    private QuadTreeColumnInfo columnInfo;
    /**
     * Ties this proxy to its row. It is assigned only in S2 and is handed out unchanged by i5,
     * which other proxies use to read this object's row index.
     */
    private ProxyState<GeoTreeNode> proxyState;
    /**
     * Wrapper for the mItems list, built on the first realmGet$mItems call and reused afterward.
     * realmSet$mItems does not reset it, so later reads return the same RealmList instance.
     */
    private RealmList<TrailPoint> mItemsList;
    /**
     * Wrapper for the mChildren list. It follows the same lazy rule as mItemsList and is likewise
     * not reset by the setter.
     */
    private RealmList<GeoTreeNode> mChildrenList;

    QuadTreeRealmProxy() {
        proxyState.p();
    }

    @SuppressWarnings("cast")
    @Override
    public void S2() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.A.get();
        this.columnInfo = (QuadTreeColumnInfo) context.c();
        this.proxyState = new ProxyState<GeoTreeNode>(this);
        // The four values are read from the context's e, f, b and d and passed to r, s, o and q of
        // the new ProxyState, in that order.
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$selection_id() {
        proxyState.f().checkIfValid();
        return (java.lang.String) proxyState.g().w(columnInfo.selectionIdIndex);
    }

    @Override
    public void realmSet$selection_id(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.selectionIdIndex, row.u(), true);
                return;
            }
            row.c().o0(columnInfo.selectionIdIndex, row.u(), value, true);
            return;
        }
        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().q(columnInfo.selectionIdIndex);
            return;
        }
        proxyState.g().a(columnInfo.selectionIdIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$route_name() {
        proxyState.f().checkIfValid();
        return (java.lang.String) proxyState.g().w(columnInfo.routeNameIndex);
    }

    @Override
    public void realmSet$route_name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.routeNameIndex, row.u(), true);
                return;
            }
            row.c().o0(columnInfo.routeNameIndex, row.u(), value, true);
            return;
        }
        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().q(columnInfo.routeNameIndex);
            return;
        }
        proxyState.g().a(columnInfo.routeNameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<TrailPoint> realmGet$mItems() {
        proxyState.f().checkIfValid();
        // use the cached value if available
        if (mItemsList != null) {
            return mItemsList;
        } else {
            OsList osList = proxyState.g().h(columnInfo.mItemsIndex);
            mItemsList = new RealmList<TrailPoint>(TrailPoint.class, osList, proxyState.f());
            return mItemsList;
        }
    }

    @Override
    public void realmSet$mItems(RealmList<TrailPoint> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("mItems")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                // The cast throws ClassCastException when the object from proxyState.f() is not a
                // Realm.
                final Realm realm = (Realm) proxyState.f();
                RealmList<TrailPoint> managedmItemsList = new RealmList<TrailPoint>();
                for (TrailPoint trailPoint : value) {
                    if (trailPoint == null || RealmObject.isManaged(trailPoint)) {
                        managedmItemsList.add(trailPoint);
                    } else {
                        managedmItemsList.add(realm.copyToRealm(trailPoint));
                    }
                }
                value = managedmItemsList;
            }
        }

        proxyState.f().checkIfValid();
        OsList osList = proxyState.g().h(columnInfo.mItemsIndex);
        // The count from R() decides how the list is written. A null value or a size mismatch runs
        // E() and then appends each element's row index with j(), while equal sizes overwrite each
        // position with P(i, ...). Example: a stored count of 3 and a new list of 3 give P calls
        // at 0, 1 and 2. A new list of 2 gives E() and two j calls, and null gives only E().
        int objCount = (int) osList.R();
        if (value == null || value.size() != objCount) {
            osList.E();
            if (value == null) {
                return;
            }
            objCount = value.size();
            for (int i = 0; i < objCount; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is cast to RealmObjectProxy so its row index can be read through
                // i5().g().u(). An element that is not a proxy throws ClassCastException, and a
                // null element ends in an exception.
                this.proxyState.c(linkedObject);
                osList.j(((RealmObjectProxy) linkedObject).i5().g().u());
            }
        } else {
            for (int i = 0; i < objCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.P(i, ((RealmObjectProxy) linkedObject).i5().g().u());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<GeoTreeNode> realmGet$mChildren() {
        proxyState.f().checkIfValid();
        // use the cached value if available
        if (mChildrenList != null) {
            return mChildrenList;
        } else {
            OsList osList = proxyState.g().h(columnInfo.mChildrenIndex);
            mChildrenList = new RealmList<GeoTreeNode>(GeoTreeNode.class, osList, proxyState.f());
            return mChildrenList;
        }
    }

    @Override
    public void realmSet$mChildren(RealmList<GeoTreeNode> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("mChildren")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                RealmList<GeoTreeNode> managedmChildrenList = new RealmList<GeoTreeNode>();
                for (GeoTreeNode mChildrenItem : value) {
                    if (mChildrenItem == null || RealmObject.isManaged(mChildrenItem)) {
                        managedmChildrenList.add(mChildrenItem);
                    } else {
                        managedmChildrenList.add(realm.copyToRealm(mChildrenItem));
                    }
                }
                value = managedmChildrenList;
            }
        }

        proxyState.f().checkIfValid();
        OsList osList = proxyState.g().h(columnInfo.mChildrenIndex);
        int objCount = (int) osList.R();
        if (value == null || value.size() != objCount) {
            osList.E();
            if (value == null) {
                return;
            }
            objCount = value.size();
            for (int i = 0; i < objCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.j(((RealmObjectProxy) linkedObject).i5().g().u());
            }
        } else {
            for (int i = 0; i < objCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.P(i, ((RealmObjectProxy) linkedObject).i5().g().u());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Bounds realmGet$openingBounds() {
        proxyState.f().checkIfValid();
        // A column that p() reports is answered with null, and RealmSchema is not called.
        if (proxyState.g().p(columnInfo.openingBoundsIndex)) {
            return null;
        }
        // Otherwise the linked row index from v(openingBoundsIndex) is turned into a Bounds object
        // by get on proxyState.f(), with false and an empty name list as the last two arguments.
        return proxyState.f().get(
                Bounds.class, proxyState.g().v(columnInfo.openingBoundsIndex), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$openingBounds(Bounds value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("openingBounds")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).copyToRealm(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.n(columnInfo.openingBoundsIndex);
                return;
            }

            this.proxyState.c(value);
            // The linked object's row index is read from its own ProxyState through i5().g().u().
            // A value that is not a RealmObjectProxy therefore fails this cast, and so does the
            // one in the second path, where no copyToRealm step runs.
            row.c().l0(columnInfo.openingBoundsIndex, row.u(),
                    ((RealmObjectProxy) value).i5().g().u(), true);
            return;
        }

        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().n(columnInfo.openingBoundsIndex);
            return;
        }
        this.proxyState.c(value);
        proxyState.g().g(columnInfo.openingBoundsIndex,
                ((RealmObjectProxy) value).i5().g().u());
    }

    @SuppressWarnings("cast")
    @Override
    public Bounds realmGet$mBounds() {
        proxyState.f().checkIfValid();
        if (proxyState.g().p(columnInfo.mBoundsIndex)) {
            return null;
        }
        return proxyState.f().get(
                Bounds.class, proxyState.g().v(columnInfo.mBoundsIndex), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$mBounds(Bounds value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("mBounds")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).copyToRealm(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.n(columnInfo.mBoundsIndex);
                return;
            }

            this.proxyState.c(value);
            row.c().l0(columnInfo.mBoundsIndex, row.u(),
                    ((RealmObjectProxy) value).i5().g().u(), true);
            return;
        }

        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().n(columnInfo.mBoundsIndex);
            return;
        }
        this.proxyState.c(value);
        proxyState.g().g(columnInfo.mBoundsIndex,
                ((RealmObjectProxy) value).i5().g().u());
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$mDepth() {
        proxyState.f().checkIfValid();
        return (int) proxyState.g().getLong(columnInfo.mDepthIndex);
    }

    @Override
    public void realmSet$mDepth(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().m0(columnInfo.mDepthIndex, row.u(), value, true);
            return;
        }
        proxyState.f().checkIfValid();
        proxyState.g().i(columnInfo.mDepthIndex, value);
    }

    @SuppressWarnings("cast")
    public static String getTableName() {
        return "QuadTree";
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Each call builds a fresh QuadTreeColumnInfo by resolving the seven columns against
     * osSchemaInfo.
     */
    public static QuadTreeColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new QuadTreeColumnInfo(osSchemaInfo);
    }

    @SuppressWarnings("cast")
    public static GeoTreeNode createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 4 matches the four link keys that can be added below.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("mItems")) {
            excludeFields.add("mItems");
        }
        if (json.has("mChildren")) {
            excludeFields.add("mChildren");
        }
        if (json.has("openingBounds")) {
            excludeFields.add("openingBounds");
        }
        if (json.has("mBounds")) {
            excludeFields.add("mBounds");
        }
        GeoTreeNode obj = realm.createObjectInternal(GeoTreeNode.class, true, excludeFields);

        if (json.has("selection_id")) {
            if (json.isNull("selection_id")) {
                obj.realmSet$selection_id(null);
            } else {
                obj.realmSet$selection_id((String) json.getString("selection_id"));
            }
        }
        if (json.has("route_name")) {
            if (json.isNull("route_name")) {
                obj.realmSet$route_name(null);
            } else {
                obj.realmSet$route_name((String) json.getString("route_name"));
            }
        }
        if (json.has("mItems")) {
            if (json.isNull("mItems")) {
                obj.realmSet$mItems(null);
            } else {
                // Existing entries are cleared before the array is read, so the list ends with
                // exactly the array's elements in array order. An empty array leaves it empty.
                obj.realmGet$mItems().clear();
                JSONArray array = json.getJSONArray("mItems");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element has to be a JSON object, because getJSONObject throws
                    // JSONException for any other value.
                    TrailPoint item = w1.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$mItems().add(item);
                }
            }
        }
        if (json.has("mChildren")) {
            if (json.isNull("mChildren")) {
                obj.realmSet$mChildren(null);
            } else {
                obj.realmGet$mChildren().clear();
                JSONArray array = json.getJSONArray("mChildren");
                for (int i = 0; i < array.length(); i++) {
                    // Children are built by this same method, so the nesting depth of the JSON
                    // sets the depth of the recursion.
                    GeoTreeNode item = QuadTreeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$mChildren().add(item);
                }
            }
        }
        if (json.has("openingBounds")) {
            if (json.isNull("openingBounds")) {
                obj.realmSet$openingBounds(null);
            } else {
                Bounds openingBoundsObj = w0.createOrUpdateUsingJsonObject(realm, json.getJSONObject("openingBounds"), update);
                obj.realmSet$openingBounds(openingBoundsObj);
            }
        }
        if (json.has("mBounds")) {
            if (json.isNull("mBounds")) {
                obj.realmSet$mBounds(null);
            } else {
                Bounds mBoundsObj = w0.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mBounds"), update);
                obj.realmSet$mBounds(mBoundsObj);
            }
        }
        if (json.has("mDepth")) {
            if (json.isNull("mDepth")) {
                // mDepth is the only key whose null is rejected. The two strings and the four
                // links accept null.
                throw new IllegalArgumentException("Trying to set non-nullable field 'mDepth' to null.");
            } else {
                // getInt throws JSONException when the value cannot be converted to an int.
                obj.realmSet$mDepth((int) json.getInt("mDepth"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static GeoTreeNode createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        GeoTreeNode obj = new GeoTreeNode();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("selection_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$selection_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$selection_id(null);
                }
            } else if (name.equals("route_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$route_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$route_name(null);
                }
            } else if (name.equals("mItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mItems(null);
                } else {
                    // A fresh list is installed before the array is opened, and each parsed
                    // element is then appended through realmGet$mItems. An empty array leaves the
                    // list empty.
                    obj.realmSet$mItems(new RealmList<TrailPoint>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TrailPoint item = w1.createUsingJsonStream(realm, reader);
                        obj.realmGet$mItems().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mChildren")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mChildren(null);
                } else {
                    obj.realmSet$mChildren(new RealmList<GeoTreeNode>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GeoTreeNode item = QuadTreeRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$mChildren().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("openingBounds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$openingBounds(null);
                } else {
                    Bounds openingBoundsObj = w0.createUsingJsonStream(realm, reader);
                    obj.realmSet$openingBounds(openingBoundsObj);
                }
            } else if (name.equals("mBounds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mBounds(null);
                } else {
                    Bounds mBoundsObj = w0.createUsingJsonStream(realm, reader);
                    obj.realmSet$mBounds(mBoundsObj);
                }
            } else if (name.equals("mDepth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mDepth' to null.");
                } else {
                    // nextInt throws NumberFormatException when the next value cannot be read as
                    // an int.
                    obj.realmSet$mDepth((int) reader.nextInt());
                }
            } else {
                // Any key other than the seven field names is consumed and ignored, so extra data
                // does not stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Writes an object graph as new rows directly through Table calls, without creating proxies. A
     * fresh row is created and recorded in cache before any link is followed, and then every
     * column is written: null strings are set to null and null links are cleared. A TrailPoint or
     * child already in cache reuses its row index. The rest are inserted first through w1.insert
     * or by recursion, and Bounds go through w0.insertOrUpdate. The new row index is returned.
     */
    public static long insert(Realm realm, GeoTreeNode object, Map<RealmModel, Long> cache) {
        // An object already held by a Realm with the same getPath() value keeps its row. Its index is
        // returned and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i5().f() != null && ((RealmObjectProxy)object).i5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).i5().g().u();
        }
        Table table = realm.getTable(GeoTreeNode.class);
        long tableNativePtr = table.getNativePtr();
        QuadTreeColumnInfo columnInfo = (QuadTreeColumnInfo) realm.getSchema().i(GeoTreeNode.class);
        long rowIndex = OsObject.createRow(table);
        // Recording the row this early lets a node that shows up again inside its own subtree
        // resolve to this row instead of recursing without end.
        cache.put(object, rowIndex);
        String realmGet$selection_id = object.realmGet$selection_id();
        if (realmGet$selection_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, realmGet$selection_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, false);
        }
        String realmGet$route_name = object.realmGet$route_name();
        if (realmGet$route_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.routeNameIndex, rowIndex, realmGet$route_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.routeNameIndex, rowIndex, false);
        }

        // The OsList is built from table.N(rowIndex) and the mItems column. Its R() count picks
        // the branch: equal sizes overwrite by position with P, and otherwise E() runs and each
        // element is appended with j. A null source list only runs E().
        OsList osList0 = new OsList(table.N(rowIndex), columnInfo.mItemsIndex);
        RealmList<TrailPoint> mItemsList = object.realmGet$mItems();
        if (mItemsList != null && mItemsList.size() == osList0.R()) {
            int objectCount = mItemsList.size();
            for (int i = 0; i < objectCount; i++) {
                TrailPoint mItemsItem = mItemsList.get(i);
                Long cacheItemIndexmItems = cache.get(mItemsItem);
                if (cacheItemIndexmItems == null) {
                    cacheItemIndexmItems = w1.insert(realm, mItemsItem, cache);
                }
                osList0.P(i, cacheItemIndexmItems);
            }
        } else {
            osList0.E();
            if (mItemsList != null) {
                for (TrailPoint mItemsItem : mItemsList) {
                    Long cacheItemIndexmItems = cache.get(mItemsItem);
                    if (cacheItemIndexmItems == null) {
                        cacheItemIndexmItems = w1.insert(realm, mItemsItem, cache);
                    }
                    osList0.j(cacheItemIndexmItems);
                }
            }
        }

        OsList osList1 = new OsList(table.N(rowIndex), columnInfo.mChildrenIndex);
        RealmList<GeoTreeNode> mChildrenList = object.realmGet$mChildren();
        if (mChildrenList != null && mChildrenList.size() == osList1.R()) {
            int objectCount = mChildrenList.size();
            for (int i = 0; i < objectCount; i++) {
                GeoTreeNode mChildrenItem = mChildrenList.get(i);
                Long cacheItemIndexmChildren = cache.get(mChildrenItem);
                if (cacheItemIndexmChildren == null) {
                    cacheItemIndexmChildren = QuadTreeRealmProxy.insert(realm, mChildrenItem, cache);
                }
                osList1.P(i, cacheItemIndexmChildren);
            }
        } else {
            osList1.E();
            if (mChildrenList != null) {
                for (GeoTreeNode mChildrenItem : mChildrenList) {
                    Long cacheItemIndexmChildren = cache.get(mChildrenItem);
                    if (cacheItemIndexmChildren == null) {
                        cacheItemIndexmChildren = QuadTreeRealmProxy.insert(realm, mChildrenItem, cache);
                    }
                    osList1.j(cacheItemIndexmChildren);
                }
            }
        }

        Bounds openingBounds = object.realmGet$openingBounds();
        if (openingBounds != null) {
            Long cacheopeningBounds = cache.get(openingBounds);
            if (cacheopeningBounds == null) {
                cacheopeningBounds = w0.insertOrUpdate(realm, openingBounds, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.openingBoundsIndex, rowIndex, cacheopeningBounds, false);
        } else {
            // A null link is cleared explicitly with nativeNullifyLink rather than leaving
            // whatever the new row held.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.openingBoundsIndex, rowIndex);
        }

        Bounds mBounds = object.realmGet$mBounds();
        if (mBounds != null) {
            Long cachemBounds = cache.get(mBounds);
            if (cachemBounds == null) {
                cachemBounds = w0.insertOrUpdate(realm, mBounds, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mBoundsIndex, rowIndex, cachemBounds, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mBoundsIndex, rowIndex);
        }
        // The int depth is widened to a long, so a depth of 2 is stored as 2L.
        Table.nativeSetLong(tableNativePtr, columnInfo.mDepthIndex, rowIndex, object.realmGet$mDepth(), false);
        return rowIndex;
    }

    @SuppressWarnings("unchecked")
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GeoTreeNode.class);
        long tableNativePtr = table.getNativePtr();
        QuadTreeColumnInfo columnInfo = (QuadTreeColumnInfo) realm.getSchema().i(GeoTreeNode.class);
        while (objects.hasNext()) {
            QuadTreeRealmInterface geoTreeNodeObject = (GeoTreeNode) objects.next();
            if(!cache.containsKey(geoTreeNodeObject)) {
                // A proxy from a Realm with the same getPath() only has its existing row index
                // recorded. No new row is created for it.
                if (geoTreeNodeObject instanceof RealmObjectProxy && ((RealmObjectProxy)geoTreeNodeObject).i5().f() != null && ((RealmObjectProxy)geoTreeNodeObject).i5().f().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(geoTreeNodeObject, ((RealmObjectProxy)geoTreeNodeObject).i5().g().u());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    ((Map) cache).put(geoTreeNodeObject, rowIndex);
                    String realmGet$selection_id = geoTreeNodeObject.realmGet$selection_id();
                    if (realmGet$selection_id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, realmGet$selection_id, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, false);
                    }
                    String realmGet$route_name = geoTreeNodeObject.realmGet$route_name();
                    if (realmGet$route_name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.routeNameIndex, rowIndex, realmGet$route_name, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.routeNameIndex, rowIndex, false);
                    }
                    OsList osList0 = new OsList(table.N(rowIndex), columnInfo.mItemsIndex);
                    RealmList<TrailPoint> mItemsList = geoTreeNodeObject.realmGet$mItems();
                    // Uses the same list rule as insert: a source size equal to R() overwrites by
                    // index with P, and otherwise E() runs and each element is appended with j.
                    if (mItemsList != null && mItemsList.size() == osList0.R()) {
                        int objectCount = mItemsList.size();
                        for (int i = 0; i < objectCount; i++) {
                            TrailPoint mItemsItem = mItemsList.get(i);
                            Long cacheItemIndexmItems = cache.get(mItemsItem);
                            if (cacheItemIndexmItems == null) {
                                cacheItemIndexmItems = w1.insert(realm, mItemsItem, cache);
                            }
                            osList0.P(i, cacheItemIndexmItems);
                        }
                    } else {
                        osList0.E();
                        if (mItemsList != null) {
                            for (TrailPoint mItemsItem : mItemsList) {
                                Long cacheItemIndexmItems = cache.get(mItemsItem);
                                if (cacheItemIndexmItems == null) {
                                    cacheItemIndexmItems = w1.insert(realm, mItemsItem, cache);
                                }
                                osList0.j(cacheItemIndexmItems);
                            }
                        }
                    }
                    OsList osList1 = new OsList(table.N(rowIndex), columnInfo.mChildrenIndex);
                    RealmList<GeoTreeNode> mChildrenList = geoTreeNodeObject.realmGet$mChildren();
                    if (mChildrenList != null && mChildrenList.size() == osList1.R()) {
                        int objectCount = mChildrenList.size();
                        for (int i = 0; i < objectCount; i++) {
                            GeoTreeNode mChildrenItem = mChildrenList.get(i);
                            Long cacheItemIndexmChildren = cache.get(mChildrenItem);
                            if (cacheItemIndexmChildren == null) {
                                cacheItemIndexmChildren = QuadTreeRealmProxy.insert(realm, mChildrenItem, cache);
                            }

                            osList1.P(i, cacheItemIndexmChildren);
                        }
                    } else {
                        osList1.E();
                        if (mChildrenList != null) {
                            for (GeoTreeNode mChildrenItem : mChildrenList) {
                                Long cacheItemIndexmChildren = cache.get(mChildrenItem);
                                if (cacheItemIndexmChildren == null) {
                                    cacheItemIndexmChildren = QuadTreeRealmProxy.insert(realm, mChildrenItem, cache);
                                }
                                osList1.j(cacheItemIndexmChildren);
                            }
                        }
                    }
                    Bounds openingBounds = geoTreeNodeObject.realmGet$openingBounds();
                    if (openingBounds != null) {
                        Long cacheopeningBounds = cache.get(openingBounds);
                        if (cacheopeningBounds == null) {
                            cacheopeningBounds = w0.insertOrUpdate(realm, openingBounds, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.openingBoundsIndex, rowIndex, cacheopeningBounds, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.openingBoundsIndex, rowIndex);
                    }

                    Bounds mBounds = geoTreeNodeObject.realmGet$mBounds();
                    if (mBounds != null) {
                        Long cachemBounds = cache.get(mBounds);
                        if (cachemBounds == null) {
                            cachemBounds = w0.insertOrUpdate(realm, mBounds, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.mBoundsIndex, rowIndex, cachemBounds, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.mBoundsIndex, rowIndex);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.mDepthIndex, rowIndex, geoTreeNodeObject.realmGet$mDepth(), false);
                }
            }
        }
    }

    /**
     * Uses the same entry check and fresh row as insert, but writes only non-null values: a null
     * string is not set, a null link is not cleared and a null list is left untouched. List
     * elements are appended with j in source order, with no E() call and no size comparison.
     * Children recurse into insertOrUpdate, and Bounds go through w0.insert. It returns the
     * existing row index for an object held at the same getPath() value, and the new row index
     * otherwise.
     */
    public static long insertOrUpdate(Realm realm, GeoTreeNode object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i5().f() != null && ((RealmObjectProxy)object).i5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).i5().g().u();
        }
        Table table = realm.getTable(GeoTreeNode.class);
        long tableNativePtr = table.getNativePtr();
        QuadTreeColumnInfo columnInfo = (QuadTreeColumnInfo) realm.getSchema().i(GeoTreeNode.class);
        long rowIndex = OsObject.createRow(table);
        // The object is recorded before any link is followed, so a node reachable from itself maps
        // back to this row.
        cache.put(object, rowIndex);
        String realmGet$selection_id = object.realmGet$selection_id();
        if (realmGet$selection_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, realmGet$selection_id, false);
        }
        String realmGet$route_name = object.realmGet$route_name();
        if (realmGet$route_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.routeNameIndex, rowIndex, realmGet$route_name, false);
        }

        long mItemsIndex = columnInfo.mItemsIndex;
        RealmList<TrailPoint> mItemsList = object.realmGet$mItems();
        if (mItemsList != null) {
            // The OsList for mItems is only built when the source list is non-null.
            OsList osListmItems = new OsList(table.N(rowIndex), mItemsIndex);
            for (TrailPoint mItemsItem : mItemsList) {
                Long cacheItemIndexmItems = cache.get(mItemsItem);
                if (cacheItemIndexmItems == null) {
                    cacheItemIndexmItems = w1.insert(realm, mItemsItem, cache);
                }
                osListmItems.j(cacheItemIndexmItems);
            }
        }

        long mChildrenIndex = columnInfo.mChildrenIndex;
        RealmList<GeoTreeNode> mChildrenList = object.realmGet$mChildren();
        if (mChildrenList != null) {
            OsList osListmChildren = new OsList(table.N(rowIndex), mChildrenIndex);
            for (GeoTreeNode mChildrenItem : mChildrenList) {
                Long cacheItemIndexmChildren = cache.get(mChildrenItem);
                if (cacheItemIndexmChildren == null) {
                    cacheItemIndexmChildren = QuadTreeRealmProxy.insertOrUpdate(realm, mChildrenItem, cache);
                }
                osListmChildren.j(cacheItemIndexmChildren);
            }
        }

        Bounds openingBounds = object.realmGet$openingBounds();
        if (openingBounds != null) {
            Long cacheopeningBounds = cache.get(openingBounds);
            if (cacheopeningBounds == null) {
                cacheopeningBounds = w0.insert(realm, openingBounds, cache);
            }

            Table.nativeSetLink(tableNativePtr, columnInfo.openingBoundsIndex, rowIndex, cacheopeningBounds, false);
        }

        Bounds mBounds = object.realmGet$mBounds();
        if (mBounds != null) {
            Long cachemBounds = cache.get(mBounds);
            if (cachemBounds == null) {
                cachemBounds = w0.insert(realm, mBounds, cache);
            }

            Table.nativeSetLink(tableNativePtr, columnInfo.mBoundsIndex, rowIndex, cachemBounds, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mDepthIndex, rowIndex, object.realmGet$mDepth(), false);
        return rowIndex;
    }

    @SuppressWarnings("unchecked")
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GeoTreeNode.class);
        long tableNativePtr = table.getNativePtr();
        QuadTreeColumnInfo columnInfo = (QuadTreeColumnInfo) realm.getSchema().i(GeoTreeNode.class);
        while (objects.hasNext()) {
            QuadTreeRealmInterface geoTreeNodeObject = (GeoTreeNode) objects.next();
            if(!cache.containsKey(geoTreeNodeObject)) {
                if (geoTreeNodeObject instanceof RealmObjectProxy && ((RealmObjectProxy)geoTreeNodeObject).i5().f() != null && ((RealmObjectProxy)geoTreeNodeObject).i5().f().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(geoTreeNodeObject, ((RealmObjectProxy)geoTreeNodeObject).i5().g().u());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    ((Map) cache).put(geoTreeNodeObject, rowIndex);
                    String realmGet$selection_id = geoTreeNodeObject.realmGet$selection_id();
                    if (realmGet$selection_id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, realmGet$selection_id, false);
                    }
                    String realmGet$route_name = geoTreeNodeObject.realmGet$route_name();
                    if (realmGet$route_name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.routeNameIndex, rowIndex, realmGet$route_name, false);
                    }
                    long mItemsIndex = columnInfo.mItemsIndex;
                    RealmList<TrailPoint> mItemsList = geoTreeNodeObject.realmGet$mItems();
                    if (mItemsList != null) {
                        OsList osListmItems = new OsList(table.N(rowIndex), mItemsIndex);
                        for (TrailPoint mItemsItem : mItemsList) {
                            Long cacheItemIndexmItems = cache.get(mItemsItem);
                            if (cacheItemIndexmItems == null) {
                                cacheItemIndexmItems = w1.insert(realm, mItemsItem, cache);
                            }
                            osListmItems.j(cacheItemIndexmItems);
                        }
                    }
                    long mChildrenIndex = columnInfo.mChildrenIndex;
                    RealmList<GeoTreeNode> mChildrenList = geoTreeNodeObject.realmGet$mChildren();
                    if (mChildrenList != null) {
                        OsList osListmChildren = new OsList(table.N(rowIndex), mChildrenIndex);
                        for (GeoTreeNode mChildrenItem : mChildrenList) {
                            Long cacheItemIndexmChildren = cache.get(mChildrenItem);
                            if (cacheItemIndexmChildren == null) {
                                cacheItemIndexmChildren = QuadTreeRealmProxy.insertOrUpdate(realm, mChildrenItem, cache);
                            }
                            osListmChildren.j(cacheItemIndexmChildren);
                        }
                    }

                    Bounds openingBounds = geoTreeNodeObject.realmGet$openingBounds();
                    if (openingBounds != null) {
                        Long cacheopeningBounds = cache.get(openingBounds);
                        if (cacheopeningBounds == null) {
                            cacheopeningBounds = w0.insert(realm, openingBounds, cache);
                        }
                        table.l0(columnInfo.openingBoundsIndex, rowIndex, cacheopeningBounds, false);
                    }

                    Bounds mBounds = geoTreeNodeObject.realmGet$mBounds();
                    if (mBounds != null) {
                        Long cachemBounds = cache.get(mBounds);
                        if (cachemBounds == null) {
                            cachemBounds = w0.insert(realm, mBounds, cache);
                        }
                        table.l0(columnInfo.mBoundsIndex, rowIndex, cachemBounds, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.mDepthIndex, rowIndex, geoTreeNodeObject.realmGet$mDepth(), false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged GeoTreeNode from a managed one down to maxDepth, returning null when
     * realmObject is null or currentDepth exceeds maxDepth. The cache keeps each copy together
     * with the a value stored with it. A copy whose a is at most currentDepth is reused as is,
     * while one first reached deeper is refilled and its a lowered. Example with maxDepth 3: a
     * node first copied at depth 3 has null lists, and when reached again at depth 1 it is
     * refilled with lists and its a becomes 1.
     */
    public static GeoTreeNode createDetachedCopy(GeoTreeNode realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GeoTreeNode unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GeoTreeNode();
            // The entry is stored before any field is filled, so a path that loops back to this
            // node meets the cache and returns this copy instead of recursing again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (GeoTreeNode)cachedObject.b;
            }
            unmanagedObject = (GeoTreeNode)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$selection_id(realmObject.realmGet$selection_id());
        unmanagedObject.realmSet$route_name(realmObject.realmGet$route_name());
        // At currentDepth equal to maxDepth, both list fields are set to null rather than to empty
        // lists, so a detached leaf carries no list at all.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$mItems(null);
        } else {
            RealmList<TrailPoint> managedmItemsList = realmObject.realmGet$mItems();
            RealmList<TrailPoint> unmanagedmItemsList = new RealmList<TrailPoint>();
            unmanagedObject.realmSet$mItems(unmanagedmItemsList);
            // Elements are copied at currentDepth + 1. With maxDepth 2, a node at depth 1 fills
            // its lists with copies at depth 2, whose own lists are then null.
            int nextDepth = currentDepth + 1;
            int size = managedmItemsList.size();
            for (int i = 0; i < size; i++) {
                TrailPoint item = w1.createDetachedCopy(managedmItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmItemsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$mChildren(null);
        } else {
            RealmList<GeoTreeNode> managedmChildrenList = realmObject.realmGet$mChildren();
            RealmList<GeoTreeNode> unmanagedmChildrenList = new RealmList<GeoTreeNode>();
            unmanagedObject.realmSet$mChildren(unmanagedmChildrenList);
            int nextDepth = currentDepth + 1;
            int size = managedmChildrenList.size();
            for (int i = 0; i < size; i++) {
                GeoTreeNode item = QuadTreeRealmProxy.createDetachedCopy(managedmChildrenList.get(i), nextDepth, maxDepth, cache);
                unmanagedmChildrenList.add(item);
            }
        }

        // Deep copy of openingBounds
        unmanagedObject.realmSet$openingBounds(w0.createDetachedCopy(realmObject.realmGet$openingBounds(), currentDepth + 1, maxDepth, cache));

        // Deep copy of mBounds
        unmanagedObject.realmSet$mBounds(w0.createDetachedCopy(realmObject.realmGet$mBounds(), currentDepth + 1, maxDepth, cache));
        // The depth value is copied at every level, including a leaf whose lists were set to null.
        unmanagedObject.realmSet$mDepth(realmObject.realmGet$mDepth());
        return unmanagedObject;
    }

    /**
     * Creates a new managed row with createObjectInternal and copies each field of newObject into
     * it through the proxy setters. A null source list leaves the new object's list as created. A
     * non-null one is cleared and filled element by element, taken from cache when present and
     * otherwise from w1.copyOrUpdate or copyOrUpdate. A null Bounds is written as null.
     */
    public static GeoTreeNode copy(Realm realm, GeoTreeNode newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GeoTreeNode) cachedRealmObject;
        }
        GeoTreeNode realmObject = realm.createObjectInternal(GeoTreeNode.class, false, Collections.<String>emptyList());
        // newObject is mapped to its proxy before any link is followed, so a child list that leads
        // back to newObject adds this same object rather than starting another copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$selection_id(newObject.realmGet$selection_id());
        realmObject.realmSet$route_name(newObject.realmGet$route_name());
        RealmList<TrailPoint> mItemsList = newObject.realmGet$mItems();
        if (mItemsList != null) {
            RealmList<TrailPoint> mItemsRealmList = realmObject.realmGet$mItems();
            mItemsRealmList.clear();
            for (int i = 0; i < mItemsList.size(); i++) {
                TrailPoint mItemsItem = mItemsList.get(i);
                TrailPoint cachemItems = (TrailPoint) cache.get(mItemsItem);
                if (cachemItems != null) {
                    mItemsRealmList.add(cachemItems);
                } else {
                    mItemsRealmList.add(w1.copyOrUpdate(realm, mItemsItem, update, cache));
                }
            }
        }
        RealmList<GeoTreeNode> mChildrenList = newObject.realmGet$mChildren();
        if (mChildrenList != null) {
            RealmList<GeoTreeNode> mChildrenRealmList = realmObject.realmGet$mChildren();
            mChildrenRealmList.clear();
            for (int i = 0; i < mChildrenList.size(); i++) {
                GeoTreeNode mChildrenItem = mChildrenList.get(i);
                GeoTreeNode cachemChildren = (GeoTreeNode) cache.get(mChildrenItem);
                if (cachemChildren != null) {
                    mChildrenRealmList.add(cachemChildren);
                } else {
                    mChildrenRealmList.add(QuadTreeRealmProxy.copyOrUpdate(realm, mChildrenItem, update, cache));
                }
            }
        }

        Bounds openingBounds = newObject.realmGet$openingBounds();
        if (openingBounds == null) {
            realmObject.realmSet$openingBounds(null);
        } else {
            Bounds cacheopeningBounds = (Bounds) cache.get(openingBounds);
            if (cacheopeningBounds != null) {
                realmObject.realmSet$openingBounds(cacheopeningBounds);
            } else {
                realmObject.realmSet$openingBounds(w0.copyOrUpdate(realm, openingBounds, update, cache));
            }
        }

        Bounds mBounds = newObject.realmGet$mBounds();
        if (mBounds == null) {
            realmObject.realmSet$mBounds(null);
        } else {
            Bounds cachemBounds = (Bounds) cache.get(mBounds);
            if (cachemBounds != null) {
                realmObject.realmSet$mBounds(cachemBounds);
            } else {
                realmObject.realmSet$mBounds(w0.copyOrUpdate(realm, mBounds, update, cache));
            }
        }
        realmObject.realmSet$mDepth(newObject.realmGet$mDepth());
        return realmObject;
    }

    /**
     * Entry point for copying an object graph. A proxy tied to a Realm is first checked against
     * realm. Unmanaged objects, and proxies with no Realm, go straight to the cache lookup.
     * Anything the cache does not answer is passed to copy, which carries the same cache through
     * the whole graph. The update flag is only forwarded.
     */
    public static GeoTreeNode copyOrUpdate(Realm realm, GeoTreeNode object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.i5().f() != null) {
                final BaseRealm otherRealm = realmObjectProxy.i5().f();
                // The two Realms are compared by their m field before the path check, so differing
                // m values raise IllegalArgumentException even when the paths agree.
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object already in a Realm with the same getPath() value is returned as is, without
                // copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.A.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GeoTreeNode) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Holds the table name as a constant. Its value is the same literal that getTableName returns.
     */
    public static final class ClassNameHolder {
        public static final String className = "QuadTree";
    }

    /**
     * Built once during class initialisation, and getExpectedObjectSchemaInfo returns this single
     * instance to every caller.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchema();

    /**
     * Declares the seven properties in the order QuadTreeColumnInfo reads them, and the 7 given to
     * the builder matches that count. Strings and mDepth go through c with five flags, and only
     * mDepth sets the last flag to true. Links go through b with the target class name, and
     * mChildren points back at "QuadTree", which is what lets nodes nest.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("QuadTree", 7, 0);
        builder.c("selection_id", RealmFieldType.STRING, false, false, false);
        builder.c("route_name", RealmFieldType.STRING, false, false, false);
        builder.b("mItems", RealmFieldType.LIST, "TrailPoint");
        builder.b("mChildren", RealmFieldType.LIST, "QuadTree");
        builder.b("openingBounds", RealmFieldType.OBJECT, "Bounds");
        builder.b("mBounds", RealmFieldType.OBJECT, "Bounds");
        builder.c("mDepth", RealmFieldType.INTEGER, false, false, true);
        return builder.e();
    }

    @Override
    public ProxyState<?> i5() {
        return proxyState;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QuadTree = proxy[");
        stringBuilder.append("{selection_id:");
        // Each string getter runs twice, once for the null test and once for the text that is
        // appended.
        stringBuilder.append(realmGet$selection_id() != null ? realmGet$selection_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{route_name:");
        stringBuilder.append(realmGet$route_name() != null ? realmGet$route_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mItems:");
        stringBuilder.append("RealmList<TrailPoint>[").append(realmGet$mItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mChildren:");
        stringBuilder.append("RealmList<QuadTree>[").append(realmGet$mChildren().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openingBounds:");
        stringBuilder.append(realmGet$openingBounds() != null ? "Bounds" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mBounds:");
        stringBuilder.append(realmGet$mBounds() != null ? "Bounds" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDepth:");
        stringBuilder.append(realmGet$mDepth());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses only the getPath() value, the table name and the row index, never the field
        // values. Two proxies for the same row therefore hash alike, in line with equals.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().c().I();
        long rowIndex = proxyState.g().u();

        // A null path or table name adds 0 instead of throwing. The long row index is folded into
        // an int by XOR of its high and low halves, so row 5 contributes 5 and row 4294967296
        // contributes 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuadTreeRealmProxy aQuadTree = (QuadTreeRealmProxy)o;

        String path = proxyState.f().getPath();
        String otherPath = aQuadTree.proxyState.f().getPath();
        // The paths count as equal when both are null. The same null rule is applied to the table
        // names below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().c().I();
        String otherTableName = aQuadTree.proxyState.g().c().I();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality needs the same getPath() value, the same table name and the same row. Field contents
        // are never compared.
        if (proxyState.g().u() != aQuadTree.proxyState.g().u()) return false;
        return true;
    }
}
