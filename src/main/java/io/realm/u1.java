/*
 * Maps the Trail2 model onto a stored table named "TrailLine" with thirteen columns: four strings,
 * one int, one float, two booleans, three doubles and two link lists. The nested column-info class
 * looks up each column's index once from the schema. Every getter and setter on the proxy then
 * reads or writes the bound Row at those indexes through proxyState, which S2 fills from the
 * thread-local BaseRealm.A context. Static helpers bring data in from a JSONObject, a JsonReader
 * stream or a plain object, write rows directly for bulk inserts, and build depth-limited detached
 * copies. Linked TrailPoint and Junction items are handed to w1 and s1 together with a shared
 * cache, so an item already in the cache is reused instead of being written again.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of Trail2 that overrides the realmGet$/realmSet$ pair for all thirteen columns,
 * so values go to and from the backing row rather than the inherited fields. The same class also
 * holds the static import, insert and detached-copy helpers for the table.
 */
public class u1 extends com.ellelor.hsa_library.model.Trail2
    implements RealmObjectProxy, v1 {

    /**
     * Holds the index of each of the 13 "TrailLine" columns. Adding a column means adding a field
     * here, a lookup in the schema constructor and a copy line in d, and raising the count passed
     * to super.
     */
    static final class b_2 extends ColumnInfo {
        long selectionIdIndex;
        long trailPointsIndex;
        long pointsCountIndex;
        long junctionsIndex;
        long trailNameIndex;
        long trailIdIndex;
        long kmlColorStringIndex;
        long lineWidthIndex;
        long isRouteIndex;
        long isLoopIndex;
        long totalAscentIndex;
        long totalDescentIndex;
        long lengthIndex;

        b_2(OsSchemaInfo schemaInfo) {
            // 13 is the number of columns looked up below and copied in d; it must stay in step
            // with both.
            super(13);
            // The table name given here is the same literal that getTableName, a_2 and the schema
            // builder use, so all four must be renamed together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TrailLine");
            this.selectionIdIndex = this.b("selectionId", "selectionId", objectSchemaInfo);
            this.trailPointsIndex = this.b("trailPoints", "trailPoints", objectSchemaInfo);
            this.pointsCountIndex = this.b("pointsCount", "pointsCount", objectSchemaInfo);
            this.junctionsIndex = this.b("junctions", "junctions", objectSchemaInfo);
            this.trailNameIndex = this.b("trailName", "trailName", objectSchemaInfo);
            this.trailIdIndex = this.b("trailId", "trailId", objectSchemaInfo);
            this.kmlColorStringIndex = this.b("kmlColorString", "kmlColorString", objectSchemaInfo);
            this.lineWidthIndex = this.b("lineWidth", "lineWidth", objectSchemaInfo);
            this.isRouteIndex = this.b("isRoute", "isRoute", objectSchemaInfo);
            this.isLoopIndex = this.b("isLoop", "isLoop", objectSchemaInfo);
            this.totalAscentIndex = this.b("totalAscent", "totalAscent", objectSchemaInfo);
            this.totalDescentIndex = this.b("totalDescent", "totalDescent", objectSchemaInfo);
            this.lengthIndex = this.b("length", "length", objectSchemaInfo);
        }

        /**
         * Used by c: once the base constructor has run, d copies all 13 indexes from src, so the
         * new instance has the same column layout.
         */
        b_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new b_2(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            b_2 src = (b_2)rawSrc;
            b_2 dst = (b_2)rawDst;
            dst.selectionIdIndex = src.selectionIdIndex;
            dst.trailPointsIndex = src.trailPointsIndex;
            dst.pointsCountIndex = src.pointsCountIndex;
            dst.junctionsIndex = src.junctionsIndex;
            dst.trailNameIndex = src.trailNameIndex;
            dst.trailIdIndex = src.trailIdIndex;
            dst.kmlColorStringIndex = src.kmlColorStringIndex;
            dst.lineWidthIndex = src.lineWidthIndex;
            dst.isRouteIndex = src.isRouteIndex;
            dst.isLoopIndex = src.isLoopIndex;
            dst.totalAscentIndex = src.totalAscentIndex;
            dst.totalDescentIndex = src.totalDescentIndex;
            dst.lengthIndex = src.lengthIndex;
        }
    }

    /**
     * The class name constant repeats the stored table name, not the Java model class name.
     */
    public static final class a_2 {
        public static final String CLASS_NAME = "TrailLine";
    }

    /**
     * Built once when the class loads and then returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indexes for the bound row. S2 sets this from the object context, and every accessor
     * reads it.
     */
    private b_2 columnInfo;
    /**
     * Stays null until S2 runs. S2 uses that null to tell whether setup is still needed, and the
     * accessors dereference the field without a check, so S2 has to run before any getter or
     * setter.
     */
    private ProxyState<com.ellelor.hsa_library.model.Trail2> proxyState;
    /**
     * Cached wrapper around the trailPoints link list, so repeated calls to realmGet$trailPoints
     * return the same RealmList instance.
     */
    private RealmList<com.ellelor.hsa_library.model.TrailPoint> trailPointsList;
    /**
     * Cached wrapper around the junctions link list, built on the first call to
     * realmGet$junctions.
     */
    private RealmList<com.ellelor.hsa_library.model.Junction> junctionsList;

    /**
     * Package-private, so only code in io.realm can create this proxy directly.
     */
    u1() {
        this.proxyState.p();
    }

    @Override
    public void S2() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.A.get();
        // The cast assumes the context was prepared for this table; a ColumnInfo of any other
        // class throws ClassCastException here.
        this.columnInfo = (b_2)realmObjectContext.c();
        this.proxyState = new ProxyState<com.ellelor.hsa_library.model.Trail2>(this);
        this.proxyState.r(realmObjectContext.e());
        this.proxyState.s(realmObjectContext.f());
        this.proxyState.o(realmObjectContext.b());
        this.proxyState.q(realmObjectContext.d());
    }

    @Override
    public String realmGet$selectionId() {
        this.proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.selectionIdIndex);
    }

    @Override
    public void realmSet$selectionId(String object) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (object == null) {
                row.c().n0(this.columnInfo.selectionIdIndex, row.u(), true);
            } else {
                row.c().o0(this.columnInfo.selectionIdIndex, row.u(), object, true);
            }
        } else {
            this.proxyState.f().checkIfValid();
            if (object == null) {
                this.proxyState.g().q(this.columnInfo.selectionIdIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.selectionIdIndex, object);
            }
        }
    }

    @Override
    public RealmList<com.ellelor.hsa_library.model.TrailPoint> realmGet$trailPoints() {
        this.proxyState.f().checkIfValid();
        if (this.trailPointsList != null) {
            return this.trailPointsList;
        } else {
            OsList list = this.proxyState.g().h(this.columnInfo.trailPointsIndex);
            this.trailPointsList = new RealmList<com.ellelor.hsa_library.model.TrailPoint>(com.ellelor.hsa_library.model.TrailPoint.class, list, this.proxyState.f());
            return this.trailPointsList;
        }
    }

    @Override
    public void realmSet$trailPoints(RealmList<com.ellelor.hsa_library.model.TrailPoint> value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            if (this.proxyState.e().contains("trailPoints")) {
                return;
            }
            // Unmanaged items are copied into the Realm before they are linked.
            if (value != null && !value.isManaged()) {
                // The cast assumes the proxy's realm is a Realm. Null and already-managed elements
                // are kept as they are; each other element is swapped for the result of
                // copyToRealm, so the caller's list itself is left unchanged.
                Realm realm = (Realm)this.proxyState.f();
                RealmList<com.ellelor.hsa_library.model.TrailPoint> backingList = new RealmList<com.ellelor.hsa_library.model.TrailPoint>();
                Iterator iterator = value.iterator();

                while(iterator.hasNext()) {
                    com.ellelor.hsa_library.model.TrailPoint itVal = (com.ellelor.hsa_library.model.TrailPoint)iterator.next();
                    if (itVal == null || RealmObject.isManaged(itVal)) {
                        backingList.add(itVal);
                    } else {
                        backingList.add(realm.copyToRealm(itVal));
                    }
                }

                value = backingList;
            }
        }

        // Both paths meet here. Each element is passed to proxyState.c and then cast to
        // RealmObjectProxy to take its row index, so an element that is not a proxy throws
        // ClassCastException at the cast.
        this.proxyState.f().checkIfValid();
        OsList list = this.proxyState.g().h(this.columnInfo.trailPointsIndex);
        // When the sizes match, slot i is overwritten in place with P, so a list of 3 links set to
        // 3 other objects keeps its length and only changes its targets. When the sizes differ or
        // value is null, E clears the list and j appends each item, and a null value leaves the
        // list empty.
        if (value != null && value.size() == list.R()) {
            int i = 0;

            for(int objs = value.size(); i < objs; ++i) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                list.P(i, ((RealmObjectProxy)linkedObject).i5().g().u());
            }
        } else {
            list.E();
            if (value == null) {
                return;
            }

            int i = 0;

            for(int objs = value.size(); i < objs; ++i) {
                RealmModel linkedObjects = value.get(i);
                this.proxyState.c(linkedObjects);
                list.j(((RealmObjectProxy)linkedObjects).i5().g().u());
            }
        }
    }

    @Override
    public int realmGet$pointsCount() {
        this.proxyState.f().checkIfValid();
        return (int)this.proxyState.g().getLong(this.columnInfo.pointsCountIndex);
    }

    @Override
    public void realmSet$pointsCount(int i) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            row.c().m0(this.columnInfo.pointsCountIndex, row.u(), i, true);
        } else {
            this.proxyState.f().checkIfValid();
            this.proxyState.g().i(this.columnInfo.pointsCountIndex, i);
        }
    }

    @Override
    public RealmList<com.ellelor.hsa_library.model.Junction> realmGet$junctions() {
        this.proxyState.f().checkIfValid();
        if (this.junctionsList != null) {
            return this.junctionsList;
        } else {
            OsList list = this.proxyState.g().h(this.columnInfo.junctionsIndex);
            this.junctionsList = new RealmList<com.ellelor.hsa_library.model.Junction>(com.ellelor.hsa_library.model.Junction.class, list, this.proxyState.f());
            return this.junctionsList;
        }
    }

    @Override
    public void realmSet$junctions(RealmList<com.ellelor.hsa_library.model.Junction> value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            if (this.proxyState.e().contains("junctions")) {
                return;
            }
            // Unmanaged items are copied into the Realm before they are linked.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.proxyState.f();
                RealmList<com.ellelor.hsa_library.model.Junction> backingList = new RealmList<com.ellelor.hsa_library.model.Junction>();
                Iterator iterator = value.iterator();

                while(iterator.hasNext()) {
                    com.ellelor.hsa_library.model.Junction itVal = (com.ellelor.hsa_library.model.Junction)iterator.next();
                    if (itVal == null || RealmObject.isManaged(itVal)) {
                        backingList.add(itVal);
                    } else {
                        backingList.add(realm.copyToRealm(itVal));
                    }
                }

                value = backingList;
            }
        }

        this.proxyState.f().checkIfValid();
        OsList list = this.proxyState.g().h(this.columnInfo.junctionsIndex);
        // For example, a stored list of 2 links given a 3-item value fails the size test, so it is
        // cleared to 0 and then gets 3 appends.
        if (value != null && value.size() == list.R()) {
            int i = 0;

            for(int objs = value.size(); i < objs; ++i) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                list.P(i, ((RealmObjectProxy)linkedObject).i5().g().u());
            }
        } else {
            list.E();
            if (value == null) {
                return;
            }

            int i = 0;

            for(int objs = value.size(); i < objs; ++i) {
                RealmModel linkedObjects = value.get(i);
                this.proxyState.c(linkedObjects);
                list.j(((RealmObjectProxy)linkedObjects).i5().g().u());
            }
        }
    }

    @Override
    public String realmGet$trailName() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().w(this.columnInfo.trailNameIndex);
    }

    @Override
    public void realmSet$trailName(String object) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (object == null) {
                row.c().n0(this.columnInfo.trailNameIndex, row.u(), true);
            } else {
                row.c().o0(this.columnInfo.trailNameIndex, row.u(), object, true);
            }
        } else {
            this.proxyState.f().checkIfValid();
            if (object == null) {
                this.proxyState.g().q(this.columnInfo.trailNameIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.trailNameIndex, object);
            }
        }
    }

    @Override
    public String realmGet$trailId() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().w(this.columnInfo.trailIdIndex);
    }

    @Override
    public void realmSet$trailId(String object) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (object == null) {
                row.c().n0(this.columnInfo.trailIdIndex, row.u(), true);
            } else {
                row.c().o0(this.columnInfo.trailIdIndex, row.u(), object, true);
            }
        } else {
            this.proxyState.f().checkIfValid();
            if (object == null) {
                this.proxyState.g().q(this.columnInfo.trailIdIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.trailIdIndex, object);
            }
        }
    }

    @Override
    public String realmGet$kmlColorString() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().w(this.columnInfo.kmlColorStringIndex);
    }

    @Override
    public void realmSet$kmlColorString(String object) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (object == null) {
                row.c().n0(this.columnInfo.kmlColorStringIndex, row.u(), true);
            } else {
                row.c().o0(this.columnInfo.kmlColorStringIndex, row.u(), object, true);
            }
        } else {
            this.proxyState.f().checkIfValid();
            if (object == null) {
                this.proxyState.g().q(this.columnInfo.kmlColorStringIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.kmlColorStringIndex, object);
            }
        }
    }

    @Override
    public float realmGet$lineWidth() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().getFloat(this.columnInfo.lineWidthIndex);
    }

    @Override
    public void realmSet$lineWidth(float object) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            row.c().k0(this.columnInfo.lineWidthIndex, row.u(), object, true);
        } else {
            this.proxyState.f().checkIfValid();
            this.proxyState.g().b(this.columnInfo.lineWidthIndex, object);
        }
    }

    @Override
    public boolean realmGet$isRoute() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().f(this.columnInfo.isRouteIndex);
    }

    @Override
    public void realmSet$isRoute(boolean object) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            row.c().h0(this.columnInfo.isRouteIndex, row.u(), object, true);
        } else {
            this.proxyState.f().checkIfValid();
            this.proxyState.g().d(this.columnInfo.isRouteIndex, object);
        }
    }

    @Override
    public boolean realmGet$isLoop() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().f(this.columnInfo.isLoopIndex);
    }

    @Override
    public void realmSet$isLoop(boolean object) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            row.c().h0(this.columnInfo.isLoopIndex, row.u(), object, true);
        } else {
            this.proxyState.f().checkIfValid();
            this.proxyState.g().d(this.columnInfo.isLoopIndex, object);
        }
    }

    @Override
    public double realmGet$totalAscent() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().getDouble(this.columnInfo.totalAscentIndex);
    }

    @Override
    public void realmSet$totalAscent(double object) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            row.c().j0(this.columnInfo.totalAscentIndex, row.u(), object, true);
        } else {
            this.proxyState.f().checkIfValid();
            this.proxyState.g().A(this.columnInfo.totalAscentIndex, object);
        }
    }

    @Override
    public double realmGet$totalDescent() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().getDouble(this.columnInfo.totalDescentIndex);
    }

    @Override
    public void realmSet$totalDescent(double object) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            row.c().j0(this.columnInfo.totalDescentIndex, row.u(), object, true);
        } else {
            this.proxyState.f().checkIfValid();
            this.proxyState.g().A(this.columnInfo.totalDescentIndex, object);
        }
    }

    @Override
    public double realmGet$length() {
        this.proxyState.f().checkIfValid();
        return this.proxyState.g().getDouble(this.columnInfo.lengthIndex);
    }

    @Override
    public void realmSet$length(double object) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            row.c().j0(this.columnInfo.lengthIndex, row.u(), object, true);
        } else {
            this.proxyState.f().checkIfValid();
            this.proxyState.g().A(this.columnInfo.lengthIndex, object);
        }
    }

    @Override
    public ProxyState<?> i5() {
        return this.proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds the column indexes from a live schema; the result is what S2 later finds in the
     * object context.
     */
    public static b_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new b_2(schemaInfo);
    }

    public static String getTableName() {
        return "TrailLine";
    }

    /**
     * Creates a new Trail2 row through createObjectInternal and sets only the keys that json
     * contains; any absent key keeps whatever the new row starts with. String and list keys accept
     * JSON null. Null for pointsCount, lineWidth, isRoute, isLoop, totalAscent, totalDescent or
     * length throws IllegalArgumentException after the earlier keys have already been written. The
     * update flag is used only by the nested w1 and s1 calls.
     */
    public static com.ellelor.hsa_library.model.Trail2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Lists present in json are passed as excluded names when the object is created, and both
        // lists are then filled below.
        ArrayList excludeFields = new ArrayList(2);
        if (json.has("trailPoints")) {
            excludeFields.add("trailPoints");
        }

        if (json.has("junctions")) {
            excludeFields.add("junctions");
        }

        com.ellelor.hsa_library.model.Trail2 obj = realm.createObjectInternal(com.ellelor.hsa_library.model.Trail2.class, true, excludeFields);
        if (json.has("selectionId")) {
            if (json.isNull("selectionId")) {
                obj.realmSet$selectionId(null);
            } else {
                obj.realmSet$selectionId(json.getString("selectionId"));
            }
        }

        if (json.has("trailPoints")) {
            if (json.isNull("trailPoints")) {
                obj.realmSet$trailPoints(null);
            } else {
                // Clearing first means the JSON array replaces the list instead of extending it.
                // Each element is built by w1.createOrUpdateUsingJsonObject and appended in array
                // order.
                obj.realmGet$trailPoints().clear();
                JSONArray array = json.getJSONArray("trailPoints");

                for(int i = 0; i < array.length(); ++i) {
                    com.ellelor.hsa_library.model.TrailPoint item = w1.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$trailPoints().add(item);
                }
            }
        }

        if (json.has("pointsCount")) {
            if (json.isNull("pointsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pointsCount' to null.");
            }

            obj.realmSet$pointsCount(json.getInt("pointsCount"));
        }

        if (json.has("junctions")) {
            if (json.isNull("junctions")) {
                obj.realmSet$junctions(null);
            } else {
                // Replaces the junctions in the same way, with each element built by s1.b7 from
                // the array entry.
                obj.realmGet$junctions().clear();
                JSONArray array = json.getJSONArray("junctions");

                for(int i = 0; i < array.length(); ++i) {
                    com.ellelor.hsa_library.model.Junction item = s1.b7(realm, array.getJSONObject(i), update);
                    obj.realmGet$junctions().add(item);
                }
            }
        }

        if (json.has("trailName")) {
            if (json.isNull("trailName")) {
                obj.realmSet$trailName(null);
            } else {
                obj.realmSet$trailName(json.getString("trailName"));
            }
        }

        if (json.has("trailId")) {
            if (json.isNull("trailId")) {
                obj.realmSet$trailId(null);
            } else {
                obj.realmSet$trailId(json.getString("trailId"));
            }
        }

        if (json.has("kmlColorString")) {
            if (json.isNull("kmlColorString")) {
                obj.realmSet$kmlColorString(null);
            } else {
                obj.realmSet$kmlColorString(json.getString("kmlColorString"));
            }
        }

        if (json.has("lineWidth")) {
            if (json.isNull("lineWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lineWidth' to null.");
            }

            // lineWidth is read as a double and narrowed to float, so for example 0.1 is stored as
            // the nearest float, about 0.100000001.
            obj.realmSet$lineWidth((float)json.getDouble("lineWidth"));
        }

        if (json.has("isRoute")) {
            if (json.isNull("isRoute")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRoute' to null.");
            }

            obj.realmSet$isRoute(json.getBoolean("isRoute"));
        }

        if (json.has("isLoop")) {
            if (json.isNull("isLoop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLoop' to null.");
            }

            obj.realmSet$isLoop(json.getBoolean("isLoop"));
        }

        if (json.has("totalAscent")) {
            if (json.isNull("totalAscent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalAscent' to null.");
            }

            obj.realmSet$totalAscent(json.getDouble("totalAscent"));
        }

        if (json.has("totalDescent")) {
            if (json.isNull("totalDescent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalDescent' to null.");
            }

            obj.realmSet$totalDescent(json.getDouble("totalDescent"));
        }

        if (json.has("length")) {
            if (json.isNull("length")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'length' to null.");
            }

            obj.realmSet$length(json.getDouble("length"));
        }

        return obj;
    }

    @TargetApi(11)
    public static com.ellelor.hsa_library.model.Trail2 createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        com.ellelor.hsa_library.model.Trail2 obj = new com.ellelor.hsa_library.model.Trail2();
        // beginObject and endObject bracket the loop, so the reader has to be positioned at the
        // start of an object, and on success it is left just past the object's end.
        reader.beginObject();

        while(reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("selectionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before null is set, which keeps the reader in
                    // line for the next name.
                    reader.skipValue();
                    obj.realmSet$selectionId(null);
                } else {
                    obj.realmSet$selectionId(reader.nextString());
                }
            } else if (name.equals("trailPoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$trailPoints(null);
                } else {
                    // An empty RealmList is set first. Each array element parsed by
                    // w1.createUsingJsonStream is then appended through realmGet$trailPoints until
                    // endArray.
                    obj.realmSet$trailPoints(new RealmList<com.ellelor.hsa_library.model.TrailPoint>());
                    reader.beginArray();

                    while(reader.hasNext()) {
                        com.ellelor.hsa_library.model.TrailPoint item = w1.createUsingJsonStream(realm, reader);
                        obj.realmGet$trailPoints().add(item);
                    }

                    reader.endArray();
                }
            } else if (name.equals("pointsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is skipped before the throw, but the exception still ends the whole
                    // parse, so the object is never copied in.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pointsCount' to null.");
                }

                obj.realmSet$pointsCount(reader.nextInt());
            } else if (name.equals("junctions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$junctions(null);
                } else {
                    // Same array handling as trailPoints, with each element parsed by s1.c7.
                    obj.realmSet$junctions(new RealmList<com.ellelor.hsa_library.model.Junction>());
                    reader.beginArray();

                    while(reader.hasNext()) {
                        com.ellelor.hsa_library.model.Junction item = s1.c7(realm, reader);
                        obj.realmGet$junctions().add(item);
                    }

                    reader.endArray();
                }
            } else if (name.equals("trailName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$trailName(null);
                } else {
                    obj.realmSet$trailName(reader.nextString());
                }
            } else if (name.equals("trailId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$trailId(null);
                } else {
                    obj.realmSet$trailId(reader.nextString());
                }
            } else if (name.equals("kmlColorString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$kmlColorString(null);
                } else {
                    obj.realmSet$kmlColorString(reader.nextString());
                }
            } else if (name.equals("lineWidth")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Narrowed to float here, just as in the JSONObject path.
                    obj.realmSet$lineWidth((float)reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lineWidth' to null.");
                }
            } else if (name.equals("isRoute")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRoute' to null.");
                }

                obj.realmSet$isRoute(reader.nextBoolean());
            } else if (name.equals("isLoop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLoop' to null.");
                }

                obj.realmSet$isLoop(reader.nextBoolean());
            } else if (name.equals("totalAscent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalAscent' to null.");
                }

                obj.realmSet$totalAscent(reader.nextDouble());
            } else if (name.equals("totalDescent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalDescent' to null.");
                }

                obj.realmSet$totalDescent(reader.nextDouble());
            } else if (name.equals("length")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'length' to null.");
                }

                obj.realmSet$length(reader.nextDouble());
            } else {
                // The whole value of an unknown name is skipped, so nested objects or arrays under
                // unrecognised keys are passed over.
                reader.skipValue();
            }
        }

        reader.endObject();
        // This is the only point where the object enters the realm; callers get back the managed
        // copy that copyToRealm returns, not obj.
        return realm.copyToRealm(obj);
    }

    public static com.ellelor.hsa_library.model.Trail2 copyOrUpdate(Realm realm, com.ellelor.hsa_library.model.Trail2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy with a non-null f() must share m with this realm, or the call throws. If its
        // getPath() also matches, the object is returned without copying.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.i5().f() != null) {
                BaseRealm otherRealm = cachedRealmObject.i5().f();
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext context = BaseRealm.A.get();
        // Otherwise the cache decides. An object already copied during this operation returns its
        // earlier copy, so shared references end up as one row; anything else goes to copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null ? (com.ellelor.hsa_library.model.Trail2)cachedRealmObject : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and adds it to the cache before copying any field, so a later cache lookup
     * for newObject, including one made while following links, finds this row. Link lists are
     * cleared and rebuilt in source order, reusing cached copies and sending the rest to
     * w1.copyOrUpdate or s1.X6. A null source list leaves the new row's list untouched.
     */
    public static com.ellelor.hsa_library.model.Trail2 copy(Realm realm, com.ellelor.hsa_library.model.Trail2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ellelor.hsa_library.model.Trail2)cachedRealmObject;
        } else {
            // No field names are excluded here, since every column is set from newObject below.
            com.ellelor.hsa_library.model.Trail2 realmObject = (com.ellelor.hsa_library.model.Trail2)realm.createObjectInternal(com.ellelor.hsa_library.model.Trail2.class, false, Collections.emptyList());
            cache.put(newObject, (RealmObjectProxy)realmObject);
            realmObject.realmSet$selectionId(newObject.realmGet$selectionId());
            RealmList<com.ellelor.hsa_library.model.TrailPoint> trailPointsList = newObject.realmGet$trailPoints();
            if (trailPointsList != null) {
                RealmList<com.ellelor.hsa_library.model.TrailPoint> trailPointsRealmList = realmObject.realmGet$trailPoints();
                trailPointsRealmList.clear();

                for(int i = 0; i < trailPointsList.size(); ++i) {
                    com.ellelor.hsa_library.model.TrailPoint trailPointsItem = (com.ellelor.hsa_library.model.TrailPoint)trailPointsList.get(i);
                    com.ellelor.hsa_library.model.TrailPoint cachetrailPoints = (com.ellelor.hsa_library.model.TrailPoint)cache.get(trailPointsItem);
                    if (cachetrailPoints != null) {
                        trailPointsRealmList.add(cachetrailPoints);
                    } else {
                        trailPointsRealmList.add(w1.copyOrUpdate(realm, trailPointsItem, update, cache));
                    }
                }
            }

            realmObject.realmSet$pointsCount(newObject.realmGet$pointsCount());
            RealmList<com.ellelor.hsa_library.model.Junction> junctionsList = newObject.realmGet$junctions();
            if (junctionsList != null) {
                RealmList<com.ellelor.hsa_library.model.Junction> junctionsRealmList = realmObject.realmGet$junctions();
                // Cleared before refilling so that it ends up with exactly the source junctions in
                // source order.
                junctionsRealmList.clear();

                for(int i = 0; i < junctionsList.size(); ++i) {
                    com.ellelor.hsa_library.model.Junction junctionsItem = (com.ellelor.hsa_library.model.Junction)junctionsList.get(i);
                    com.ellelor.hsa_library.model.Junction cachejunctions = (com.ellelor.hsa_library.model.Junction)cache.get(junctionsItem);
                    if (cachejunctions != null) {
                        junctionsRealmList.add(cachejunctions);
                    } else {
                        junctionsRealmList.add(s1.X6(realm, junctionsItem, update, (Map) cache));
                    }
                }
            }

            realmObject.realmSet$trailName(newObject.realmGet$trailName());
            realmObject.realmSet$trailId(newObject.realmGet$trailId());
            realmObject.realmSet$kmlColorString(newObject.realmGet$kmlColorString());
            realmObject.realmSet$lineWidth(newObject.realmGet$lineWidth());
            realmObject.realmSet$isRoute(newObject.realmGet$isRoute());
            realmObject.realmSet$isLoop(newObject.realmGet$isLoop());
            realmObject.realmSet$totalAscent(newObject.realmGet$totalAscent());
            realmObject.realmSet$totalDescent(newObject.realmGet$totalDescent());
            realmObject.realmSet$length(newObject.realmGet$length());
            return realmObject;
        }
    }

    /**
     * Writes object straight into a new row through native table calls, without going through a
     * proxy, and returns the new row index. A null string is simply not written, so that column
     * keeps the new row's initial content; primitives are always written. A linked item already in
     * the cache reuses its row index, and any other item is inserted first with w1.insert or
     * s1.f7.
     */
    public static long insert(Realm realm, com.ellelor.hsa_library.model.Trail2 object, Map<RealmModel, Long> cache) {
        // Same-realm objects are compared by getPath(), and none of their fields are written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i5().f() != null && ((RealmObjectProxy)object).i5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).i5().g().u();
        } else {
            Table table = realm.getTable(com.ellelor.hsa_library.model.Trail2.class);
            long tableNativePtr = table.getNativePtr();
            b_2 columnInfo = (b_2)realm.getSchema().i(com.ellelor.hsa_library.model.Trail2.class);
            long rowIndex = OsObject.createRow(table);
            // The row is cached before the lists are followed, so a linked item that leads back to
            // object can find this row in the cache.
            cache.put(object, rowIndex);
            String subtitleStr = object.realmGet$selectionId();
            if (subtitleStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, subtitleStr, false);
            }

            RealmList<com.ellelor.hsa_library.model.TrailPoint> trailPointsList = object.realmGet$trailPoints();
            if (trailPointsList != null) {
                // OsList over the new row's list column. Items are appended with j in iteration
                // order, and an empty source list adds nothing.
                OsList trailPointsOsList = new OsList(table.N(rowIndex), columnInfo.trailPointsIndex);
                Iterator iterator = trailPointsList.iterator();

                while(iterator.hasNext()) {
                    com.ellelor.hsa_library.model.TrailPoint trailPointsItem = (com.ellelor.hsa_library.model.TrailPoint)iterator.next();
                    Long cachetrailPoints = cache.get(trailPointsItem);
                    if (cachetrailPoints == null) {
                        cachetrailPoints = w1.insert(realm, trailPointsItem, cache);
                    }

                    trailPointsOsList.j(cachetrailPoints);
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.pointsCountIndex, rowIndex, object.realmGet$pointsCount(), false);
            RealmList<com.ellelor.hsa_library.model.Junction> junctionsList = object.realmGet$junctions();
            if (junctionsList != null) {
                OsList junctionsOsList = new OsList(table.N(rowIndex), columnInfo.junctionsIndex);
                Iterator iterator = junctionsList.iterator();

                while(iterator.hasNext()) {
                    com.ellelor.hsa_library.model.Junction junctionsItem = (com.ellelor.hsa_library.model.Junction)iterator.next();
                    Long l = cache.get(junctionsItem);
                    if (l == null) {
                        l = s1.f7(realm, junctionsItem, (Map) cache);
                    }

                    junctionsOsList.j(l);
                }
            }

            String l1 = object.realmGet$trailName();
            if (l1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trailNameIndex, rowIndex, l1, false);
            }

            l1 = object.realmGet$trailId();
            if (l1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trailIdIndex, rowIndex, l1, false);
            }

            l1 = object.realmGet$kmlColorString();
            if (l1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.kmlColorStringIndex, rowIndex, l1, false);
            }

            Table.nativeSetFloat(tableNativePtr, columnInfo.lineWidthIndex, rowIndex, object.realmGet$lineWidth(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRouteIndex, rowIndex, object.realmGet$isRoute(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoopIndex, rowIndex, object.realmGet$isLoop(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalAscentIndex, rowIndex, object.realmGet$totalAscent(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalDescentIndex, rowIndex, object.realmGet$totalDescent(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.lengthIndex, rowIndex, object.realmGet$length(), false);
            return rowIndex;
        }
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once for the
     * whole iterator. An object already keyed in the cache is skipped, so the same instance
     * appearing twice produces one row. A same-path proxy is cached under its existing row index
     * and not rewritten.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.ellelor.hsa_library.model.Trail2.class);
        long tableNativePtr = table.getNativePtr();
        b_2 columnInfo = (b_2)realm.getSchema().i(com.ellelor.hsa_library.model.Trail2.class);

        while(objects.hasNext()) {
            // Each element is cast to Trail2, so an iterator that yields another model type throws
            // ClassCastException here.
            v1 object = (com.ellelor.hsa_library.model.Trail2) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i5().f() != null && ((RealmObjectProxy)object).i5().f().getPath().equals(realm.getPath())) {
                ((Map) cache).put(object, ((RealmObjectProxy)object).i5().g().u());
                continue;
            }

            long rowIndex = OsObject.createRow(table);
            ((Map) cache).put(object, rowIndex);
            String subtitleStr = object.realmGet$selectionId();
            if (subtitleStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, subtitleStr, false);
            }

            RealmList<com.ellelor.hsa_library.model.TrailPoint> trailPointsList = object.realmGet$trailPoints();
            if (trailPointsList != null) {
                OsList trailPointsOsList = new OsList(table.N(rowIndex), columnInfo.trailPointsIndex);
                Iterator iterator = trailPointsList.iterator();

                while(iterator.hasNext()) {
                    com.ellelor.hsa_library.model.TrailPoint trailPointsItem = (com.ellelor.hsa_library.model.TrailPoint)iterator.next();
                    Long cachetrailPoints = cache.get(trailPointsItem);
                    if (cachetrailPoints == null) {
                        cachetrailPoints = w1.insert(realm, trailPointsItem, cache);
                    }

                    trailPointsOsList.j(cachetrailPoints);
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.pointsCountIndex, rowIndex, object.realmGet$pointsCount(), false);
            RealmList<com.ellelor.hsa_library.model.Junction> junctionsList = object.realmGet$junctions();
            if (junctionsList != null) {
                OsList junctionsOsList = new OsList(table.N(rowIndex), columnInfo.junctionsIndex);
                Iterator iterator = junctionsList.iterator();

                while(iterator.hasNext()) {
                    com.ellelor.hsa_library.model.Junction junctionsItem = (com.ellelor.hsa_library.model.Junction)iterator.next();
                    Long l = cache.get(junctionsItem);
                    if (l == null) {
                        l = s1.f7(realm, junctionsItem, (Map) cache);
                    }

                    junctionsOsList.j(l);
                }
            }

            String l1 = object.realmGet$trailName();
            if (l1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trailNameIndex, rowIndex, l1, false);
            }

            l1 = object.realmGet$trailId();
            if (l1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trailIdIndex, rowIndex, l1, false);
            }

            l1 = object.realmGet$kmlColorString();
            if (l1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.kmlColorStringIndex, rowIndex, l1, false);
            }

            Table.nativeSetFloat(tableNativePtr, columnInfo.lineWidthIndex, rowIndex, object.realmGet$lineWidth(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRouteIndex, rowIndex, object.realmGet$isRoute(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoopIndex, rowIndex, object.realmGet$isLoop(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalAscentIndex, rowIndex, object.realmGet$totalAscent(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalDescentIndex, rowIndex, object.realmGet$totalDescent(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.lengthIndex, rowIndex, object.realmGet$length(), false);
        }
    }

    /**
     * Same path check as insert; past it, OsObject.createRow adds a new row on every call. Unlike
     * insert, a null string is written as an explicit null, a null source list still reaches E()
     * on the column, and nested items go through w1.x7 and s1.h7.
     */
    public static long insertOrUpdate(Realm realm, com.ellelor.hsa_library.model.Trail2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i5().f() != null && ((RealmObjectProxy)object).i5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).i5().g().u();
        } else {
            Table table = realm.getTable(com.ellelor.hsa_library.model.Trail2.class);
            long tableNativePtr = table.getNativePtr();
            b_2 columnInfo = (b_2)realm.getSchema().i(com.ellelor.hsa_library.model.Trail2.class);
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String subtitleStr = object.realmGet$selectionId();
            if (subtitleStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, subtitleStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, false);
            }

            // Existing links are overwritten in place when the sizes match, otherwise the list is rebuilt.
            OsList trailPointsOsList = new OsList(table.N(rowIndex), columnInfo.trailPointsIndex);
            RealmList<com.ellelor.hsa_library.model.TrailPoint> trailPointsList = object.realmGet$trailPoints();
            // A null source list fails this test and goes to the else branch, where E() runs and
            // nothing is appended.
            if (trailPointsList != null && trailPointsList.size() == trailPointsOsList.R()) {
                int i = 0;

                for(int count = trailPointsList.size(); i < count; ++i) {
                    com.ellelor.hsa_library.model.TrailPoint trailPointsItem = (com.ellelor.hsa_library.model.TrailPoint)trailPointsList.get(i);
                    Long cachetrailPoints = cache.get(trailPointsItem);
                    if (cachetrailPoints == null) {
                        cachetrailPoints = w1.x7(realm, trailPointsItem, cache);
                    }

                    trailPointsOsList.P(i, cachetrailPoints);
                }
            } else {
                trailPointsOsList.E();
                if (trailPointsList != null) {
                    Iterator iterator = trailPointsList.iterator();

                    while(iterator.hasNext()) {
                        com.ellelor.hsa_library.model.TrailPoint trailPointsItem = (com.ellelor.hsa_library.model.TrailPoint)iterator.next();
                        Long cachetrailPoints = cache.get(trailPointsItem);
                        if (cachetrailPoints == null) {
                            cachetrailPoints = w1.x7(realm, trailPointsItem, cache);
                        }

                        trailPointsOsList.j(cachetrailPoints);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.pointsCountIndex, rowIndex, object.realmGet$pointsCount(), false);
            // Junction links follow the same overwrite-or-rebuild rule as trailPoints, with
            // uncached items resolved by s1.h7.
            OsList junctionsOsList = new OsList(table.N(rowIndex), columnInfo.junctionsIndex);
            RealmList<com.ellelor.hsa_library.model.Junction> junctionsList = object.realmGet$junctions();
            if (junctionsList != null && junctionsList.size() == junctionsOsList.R()) {
                int i = 0;

                for(int count = junctionsList.size(); i < count; ++i) {
                    com.ellelor.hsa_library.model.Junction junctionsItem = (com.ellelor.hsa_library.model.Junction)junctionsList.get(i);
                    Long cachejunctions = cache.get(junctionsItem);
                    if (cachejunctions == null) {
                        cachejunctions = s1.h7(realm, junctionsItem, (Map) cache);
                    }

                    junctionsOsList.P(i, cachejunctions);
                }
            } else {
                junctionsOsList.E();
                if (junctionsList != null) {
                    Iterator iterator = junctionsList.iterator();

                    while(iterator.hasNext()) {
                        com.ellelor.hsa_library.model.Junction junctionsItem = (com.ellelor.hsa_library.model.Junction)iterator.next();
                        Long cachejunctions = cache.get(junctionsItem);
                        if (cachejunctions == null) {
                            cachejunctions = s1.h7(realm, junctionsItem, (Map) cache);
                        }

                        junctionsOsList.j(cachejunctions);
                    }
                }
            }

            String trailNameStr = object.realmGet$trailName();
            if (trailNameStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trailNameIndex, rowIndex, trailNameStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.trailNameIndex, rowIndex, false);
            }

            trailNameStr = object.realmGet$trailId();
            if (trailNameStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trailIdIndex, rowIndex, trailNameStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.trailIdIndex, rowIndex, false);
            }

            trailNameStr = object.realmGet$kmlColorString();
            if (trailNameStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.kmlColorStringIndex, rowIndex, trailNameStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.kmlColorStringIndex, rowIndex, false);
            }

            Table.nativeSetFloat(tableNativePtr, columnInfo.lineWidthIndex, rowIndex, object.realmGet$lineWidth(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRouteIndex, rowIndex, object.realmGet$isRoute(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoopIndex, rowIndex, object.realmGet$isLoop(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalAscentIndex, rowIndex, object.realmGet$totalAscent(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalDescentIndex, rowIndex, object.realmGet$totalDescent(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.lengthIndex, rowIndex, object.realmGet$length(), false);
            return rowIndex;
        }
    }

    /**
     * Bulk form of insertOrUpdate. It follows the same cache-skip and same-path rules as
     * insertList, and one column info and native pointer serve every object.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.ellelor.hsa_library.model.Trail2.class);
        long tableNativePtr = table.getNativePtr();
        b_2 columnInfo = (b_2)realm.getSchema().i(com.ellelor.hsa_library.model.Trail2.class);

        while(objects.hasNext()) {
            v1 object = (com.ellelor.hsa_library.model.Trail2) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i5().f() != null && ((RealmObjectProxy)object).i5().f().getPath().equals(realm.getPath())) {
                ((Map) cache).put(object, ((RealmObjectProxy)object).i5().g().u());
                continue;
            }

            long rowIndex = OsObject.createRow(table);
            ((Map) cache).put(object, rowIndex);
            String subtitleStr = object.realmGet$selectionId();
            if (subtitleStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, subtitleStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, false);
            }

            OsList trailPointsOsList = new OsList(table.N(rowIndex), columnInfo.trailPointsIndex);
            RealmList<com.ellelor.hsa_library.model.TrailPoint> trailPointsList = object.realmGet$trailPoints();
            if (trailPointsList != null && trailPointsList.size() == trailPointsOsList.R()) {
                int i = 0;

                for(int count = trailPointsList.size(); i < count; ++i) {
                    com.ellelor.hsa_library.model.TrailPoint trailPointsItem = trailPointsList.get(i);
                    Long cachetrailPoints = cache.get(trailPointsItem);
                    if (cachetrailPoints == null) {
                        cachetrailPoints = w1.x7(realm, trailPointsItem, cache);
                    }

                    trailPointsOsList.P(i, cachetrailPoints);
                }
            } else {
                trailPointsOsList.E();
                if (trailPointsList != null) {
                    Iterator iterator = trailPointsList.iterator();

                    while(iterator.hasNext()) {
                        com.ellelor.hsa_library.model.TrailPoint trailPointsItem = (com.ellelor.hsa_library.model.TrailPoint)iterator.next();
                        Long cachetrailPoints = cache.get(trailPointsItem);
                        if (cachetrailPoints == null) {
                            cachetrailPoints = w1.x7(realm, trailPointsItem, cache);
                        }

                        trailPointsOsList.j(cachetrailPoints);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.pointsCountIndex, rowIndex, object.realmGet$pointsCount(), false);
            OsList junctionsOsList = new OsList(table.N(rowIndex), columnInfo.junctionsIndex);
            RealmList<com.ellelor.hsa_library.model.Junction> junctionsList = object.realmGet$junctions();
            if (junctionsList != null && junctionsList.size() == junctionsOsList.R()) {
                int i = 0;

                for(int count = junctionsList.size(); i < count; ++i) {
                    com.ellelor.hsa_library.model.Junction junctionsItem = junctionsList.get(i);
                    Long cachejunctions = cache.get(junctionsItem);
                    if (cachejunctions == null) {
                        cachejunctions = s1.h7(realm, junctionsItem, (Map) cache);
                    }

                    junctionsOsList.P(i, cachejunctions);
                }
            } else {
                junctionsOsList.E();
                if (junctionsList != null) {
                    Iterator iterator = junctionsList.iterator();

                    while(iterator.hasNext()) {
                        com.ellelor.hsa_library.model.Junction junctionsItem = (com.ellelor.hsa_library.model.Junction)iterator.next();
                        Long cachejunctions = cache.get(junctionsItem);
                        if (cachejunctions == null) {
                            cachejunctions = s1.h7(realm, junctionsItem, (Map) cache);
                        }

                        junctionsOsList.j(cachejunctions);
                    }
                }
            }

            String l1 = object.realmGet$trailName();
            if (l1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trailNameIndex, rowIndex, l1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.trailNameIndex, rowIndex, false);
            }

            l1 = object.realmGet$trailId();
            if (l1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trailIdIndex, rowIndex, l1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.trailIdIndex, rowIndex, false);
            }

            l1 = object.realmGet$kmlColorString();
            if (l1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.kmlColorStringIndex, rowIndex, l1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.kmlColorStringIndex, rowIndex, false);
            }

            Table.nativeSetFloat(tableNativePtr, columnInfo.lineWidthIndex, rowIndex, object.realmGet$lineWidth(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRouteIndex, rowIndex, object.realmGet$isRoute(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoopIndex, rowIndex, object.realmGet$isLoop(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalAscentIndex, rowIndex, object.realmGet$totalAscent(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalDescentIndex, rowIndex, object.realmGet$totalDescent(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.lengthIndex, rowIndex, object.realmGet$length(), false);
        }
    }

    /**
     * Builds a plain Trail2 copy of realmObject, following links down to maxDepth. It returns null
     * when realmObject is null or currentDepth is greater than maxDepth. The cache maps each
     * source to its copy and the shallowest depth at which it was copied. A cache hit at the same
     * or a greater depth returns that copy as it is, while a hit at a smaller depth refills the
     * same copy so its links reach further.
     */
    public static com.ellelor.hsa_library.model.Trail2 createDetachedCopy(com.ellelor.hsa_library.model.Trail2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
            com.ellelor.hsa_library.model.Trail2 unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new com.ellelor.hsa_library.model.Trail2();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // For example, a Trail2 first copied at depth 2 with maxDepth 2 got null lists.
                // Reaching it again at depth 1 fails this test, so a is lowered to 1 and the same
                // copy is refilled, this time with its lists copied.
                if (currentDepth >= cachedObject.a) {
                    return (com.ellelor.hsa_library.model.Trail2)cachedObject.b;
                }

                unmanagedObject = (com.ellelor.hsa_library.model.Trail2)cachedObject.b;
                cachedObject.a = currentDepth;
            }

            unmanagedObject.realmSet$selectionId(realmObject.realmGet$selectionId());
            // At maxDepth the lists are set to null instead of copied, so with maxDepth 0 the
            // result holds only scalar fields, with null trailPoints and junctions.
            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$trailPoints(null);
            } else {
                RealmList<com.ellelor.hsa_library.model.TrailPoint> managedlinearMList = realmObject.realmGet$trailPoints();
                RealmList<com.ellelor.hsa_library.model.TrailPoint> linearMList = new RealmList<com.ellelor.hsa_library.model.TrailPoint>();
                unmanagedObject.realmSet$trailPoints(linearMList);
                // Items are copied one level deeper, and w1.createDetachedCopy and s1.Z6 receive
                // the same cache, so depth tracking carries on across linked objects.
                int nextDepth = currentDepth + 1;
                int size = managedlinearMList.size();

                for(int i = 0; i < size; ++i) {
                    com.ellelor.hsa_library.model.TrailPoint item = w1.createDetachedCopy((com.ellelor.hsa_library.model.TrailPoint)managedlinearMList.get(i), nextDepth, maxDepth, cache);
                    linearMList.add(item);
                }
            }

            unmanagedObject.realmSet$pointsCount(realmObject.realmGet$pointsCount());
            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$junctions(null);
            } else {
                RealmList<com.ellelor.hsa_library.model.Junction> managedLinearList = realmObject.realmGet$junctions();
                RealmList<com.ellelor.hsa_library.model.Junction> linearList = new RealmList<com.ellelor.hsa_library.model.Junction>();
                unmanagedObject.realmSet$junctions(linearList);
                int nextDepth = currentDepth + 1;
                int size = managedLinearList.size();

                for(int i = 0; i < size; ++i) {
                    com.ellelor.hsa_library.model.Junction item = s1.Z6((com.ellelor.hsa_library.model.Junction)managedLinearList.get(i), nextDepth, maxDepth, (Map) cache);
                    linearList.add(item);
                }
            }

            unmanagedObject.realmSet$trailName(realmObject.realmGet$trailName());
            unmanagedObject.realmSet$trailId(realmObject.realmGet$trailId());
            unmanagedObject.realmSet$kmlColorString(realmObject.realmGet$kmlColorString());
            unmanagedObject.realmSet$lineWidth(realmObject.realmGet$lineWidth());
            unmanagedObject.realmSet$isRoute(realmObject.realmGet$isRoute());
            unmanagedObject.realmSet$isLoop(realmObject.realmGet$isLoop());
            unmanagedObject.realmSet$totalAscent(realmObject.realmGet$totalAscent());
            unmanagedObject.realmSet$totalDescent(realmObject.realmGet$totalDescent());
            unmanagedObject.realmSet$length(realmObject.realmGet$length());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so a plain Trail2 never equals a proxy. Paths are
        // compared null-safely, with two null paths counting as equal.
        if (o != null && getClass() == o.getClass()) {
            u1 aTrailLine = (u1)o;
            // Both proxies must already have proxyState set, because it is dereferenced here
            // without a check.
            String path = this.proxyState.f().getPath();
            String otherPath = aTrailLine.proxyState.f().getPath();
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
                return false;
            }

            // The two g().c().I() values must match, compared null-safely in the same way as the
            // paths.
            String tableName = this.proxyState.g().c().I();
            String otherTableName = aTrailLine.proxyState.g().c().I();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                return false;
            }

            // Two proxies are equal only when the getPath() path, the table name and the row index all
            // match. Field values are never compared.
            return this.proxyState.g().u() == aTrailLine.proxyState.g().u();
        }
        return false;
    }

    @Override
    public int hashCode() {
        String realmName = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().c().I();
        long rowIndex = this.proxyState.g().u();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex >>> 32 ^ rowIndex);
        return result;
    }

    /**
     * Declares the 13 columns in the same order as b_2. The two list columns point to the
     * "TrailPoint" and "TrailJunction" tables. The last flag of each c call is true for the seven
     * primitive columns and false for the four strings, which matches the fields whose JSON import
     * rejects null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 13 here has to equal the number of columns declared below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TrailLine", 13, 0);
        builder.c("selectionId", RealmFieldType.STRING, false, false, false);
        builder.b("trailPoints", RealmFieldType.LIST, "TrailPoint");
        builder.c("pointsCount", RealmFieldType.INTEGER, false, false, true);
        builder.b("junctions", RealmFieldType.LIST, "TrailJunction");
        builder.c("trailName", RealmFieldType.STRING, false, false, false);
        builder.c("trailId", RealmFieldType.STRING, false, false, false);
        builder.c("kmlColorString", RealmFieldType.STRING, false, false, false);
        builder.c("lineWidth", RealmFieldType.FLOAT, false, false, true);
        builder.c("isRoute", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("isLoop", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("totalAscent", RealmFieldType.DOUBLE, false, false, true);
        builder.c("totalDescent", RealmFieldType.DOUBLE, false, false, true);
        builder.c("length", RealmFieldType.DOUBLE, false, false, true);
        return builder.e();
    }
}
