/*
 * Maps the Waypoint model onto a table named "Waypoint" with forty columns. WaypointColumnInfo
 * resolves one column index per field from the schema. The instance getters and setters read and
 * write a single bound row through proxyState and those indices. Static helpers move data in and
 * out: JSON, whether a JSONObject or a streaming JsonReader, becomes Waypoint objects; copy and
 * copyOrUpdate clone an object into a realm field by field; insert and insertOrUpdate and their
 * list forms write rows straight through the native Table setters; createDetachedCopy reads a row
 * back into a plain Waypoint. S2 must run before any accessor, because it fills columnInfo and
 * proxyState. Equality and hashing use the realm path, table name and row key, not field values.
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

import com.ellelor.hsa_library.model.Waypoint;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses Waypoint so a row-backed instance can be passed wherever a Waypoint is expected. The
 * overridden accessors never call super; they work on the row through proxyState. The static
 * methods reach the same accessor names by casting any Waypoint to WaypointRealmProxyInterface, so
 * the proxy's accessors and the model's own ones run through one interface.
 */
public class WaypointRealmProxy extends Waypoint
        implements RealmObjectProxy, WaypointRealmProxyInterface {

    /**
     * Caches a long column index for each of the forty Waypoint fields, so accessors and the
     * native insert paths never resolve a column by name per call. Adding a field takes five
     * changes that must agree: a new long here, an addColumnDetails call, a line in copyFields,
     * the count passed to super, and a matching call in createExpectedObjectSchemaInfo.
     */
    static final class WaypointColumnInfo extends ColumnInfo {
        /**
         * Index of the only INTEGER column. getId reads it with getLong and narrows the result to
         * int; setId and the insert helpers write it as a long.
         */
        long idColumnIndex;
        long selectionIdColumnIndex;
        long routeNameColumnIndex;
        long trailNameColumnIndex;
        /**
         * Index of one of the six non-nullable DOUBLE columns. The other five are latitude,
         * longitude, trailDistance, altCoordinateLat and altCoordinateLng, and all six are written
         * with no null branch.
         */
        long elevationColumnIndex;
        long latitudeColumnIndex;
        long longitudeColumnIndex;
        long waypointNameColumnIndex;
        /**
         * The translations columns, this one and descriptionTranslations, are plain strings
         * handled exactly like the others. The nine suffixed columns that follow each hold their
         * own string, and no code in this class derives them from this column.
         */
        long waypointNameTranslationsColumnIndex;
        long waypointNameEnColumnIndex;
        long waypointNameEsColumnIndex;
        long waypointNameFrColumnIndex;
        long waypointNameDeColumnIndex;
        long waypointNameKoColumnIndex;
        long waypointNameZhColumnIndex;
        long waypointNameJaColumnIndex;
        long waypointNameItColumnIndex;
        long waypointNamePtColumnIndex;
        /**
         * waypointId is a STRING column, separate from the INTEGER column behind idColumnIndex;
         * the two are read, written and copied independently.
         */
        long waypointIdColumnIndex;
        long alternateIdColumnIndex;
        long trailDistanceColumnIndex;
        long iconsRawColumnIndex;
        long descriptionColumnIndex;
        long descriptionTranslationsColumnIndex;
        long descriptionEnColumnIndex;
        long descriptionEsColumnIndex;
        long descriptionFrColumnIndex;
        long descriptionDeColumnIndex;
        long descriptionKoColumnIndex;
        long descriptionZhColumnIndex;
        long descriptionJaColumnIndex;
        long descriptionItColumnIndex;
        long descriptionPtColumnIndex;
        /**
         * Stored and copied like the other strings. Nothing in this class fills it from other
         * columns, so whatever a caller sets is what gets kept.
         */
        long searchColumnColumnIndex;
        long extraSpaceColumnIndex;
        long townGuideColumnIndex;
        long altCoordinateLatColumnIndex;
        long altCoordinateLngColumnIndex;
        /**
         * Index of the only DOUBLE column declared nullable. getKnownElevation checks l() on this
         * column before reading it, and the setter and insertOrUpdate helpers have an explicit
         * null branch for it.
         */
        long knownElevationColumnIndex;
        long linksColumnIndex;

        /**
         * Looks up the "Waypoint" object schema once with b and resolves all forty indices from
         * that single result. The forty given to super matches the number of addColumnDetails
         * calls below. Every call passes the same snake_case string for both of its name
         * arguments.
         */
        WaypointColumnInfo(OsSchemaInfo schemaInfo) {
            super(40);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Waypoint");
            // Each literal here must equal the name given to the same column in
            // createExpectedObjectSchemaInfo and the JSON key tested in both JSON readers, because
            // all three places spell columns with these strings.
            this.idColumnIndex = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.selectionIdColumnIndex = addColumnDetails("selection_id", "selection_id", objectSchemaInfo);
            this.routeNameColumnIndex = addColumnDetails("route_name", "route_name", objectSchemaInfo);
            this.trailNameColumnIndex = addColumnDetails("trail_name", "trail_name", objectSchemaInfo);
            this.elevationColumnIndex = addColumnDetails("elevation", "elevation", objectSchemaInfo);
            this.latitudeColumnIndex = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.longitudeColumnIndex = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.waypointNameColumnIndex = addColumnDetails("waypoint_name", "waypoint_name", objectSchemaInfo);
            this.waypointNameTranslationsColumnIndex = addColumnDetails("waypoint_name_translations", "waypoint_name_translations", objectSchemaInfo);
            this.waypointNameEnColumnIndex = addColumnDetails("waypoint_name_en", "waypoint_name_en", objectSchemaInfo);
            this.waypointNameEsColumnIndex = addColumnDetails("waypoint_name_es", "waypoint_name_es", objectSchemaInfo);
            this.waypointNameFrColumnIndex = addColumnDetails("waypoint_name_fr", "waypoint_name_fr", objectSchemaInfo);
            this.waypointNameDeColumnIndex = addColumnDetails("waypoint_name_de", "waypoint_name_de", objectSchemaInfo);
            this.waypointNameKoColumnIndex = addColumnDetails("waypoint_name_ko", "waypoint_name_ko", objectSchemaInfo);
            this.waypointNameZhColumnIndex = addColumnDetails("waypoint_name_zh", "waypoint_name_zh", objectSchemaInfo);
            this.waypointNameJaColumnIndex = addColumnDetails("waypoint_name_ja", "waypoint_name_ja", objectSchemaInfo);
            this.waypointNameItColumnIndex = addColumnDetails("waypoint_name_it", "waypoint_name_it", objectSchemaInfo);
            this.waypointNamePtColumnIndex = addColumnDetails("waypoint_name_pt", "waypoint_name_pt", objectSchemaInfo);
            this.waypointIdColumnIndex = addColumnDetails("waypoint_id", "waypoint_id", objectSchemaInfo);
            this.alternateIdColumnIndex = addColumnDetails("alternate_id", "alternate_id", objectSchemaInfo);
            this.trailDistanceColumnIndex = addColumnDetails("trail_distance", "trail_distance", objectSchemaInfo);
            this.iconsRawColumnIndex = addColumnDetails("icons_raw", "icons_raw", objectSchemaInfo);
            this.descriptionColumnIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.descriptionTranslationsColumnIndex = addColumnDetails("description_translations", "description_translations", objectSchemaInfo);
            this.descriptionEnColumnIndex = addColumnDetails("description_en", "description_en", objectSchemaInfo);
            this.descriptionEsColumnIndex = addColumnDetails("description_es", "description_es", objectSchemaInfo);
            this.descriptionFrColumnIndex = addColumnDetails("description_fr", "description_fr", objectSchemaInfo);
            this.descriptionDeColumnIndex = addColumnDetails("description_de", "description_de", objectSchemaInfo);
            this.descriptionKoColumnIndex = addColumnDetails("description_ko", "description_ko", objectSchemaInfo);
            this.descriptionZhColumnIndex = addColumnDetails("description_zh", "description_zh", objectSchemaInfo);
            this.descriptionJaColumnIndex = addColumnDetails("description_ja", "description_ja", objectSchemaInfo);
            this.descriptionItColumnIndex = addColumnDetails("description_it", "description_it", objectSchemaInfo);
            this.descriptionPtColumnIndex = addColumnDetails("description_pt", "description_pt", objectSchemaInfo);
            this.searchColumnColumnIndex = addColumnDetails("search_column", "search_column", objectSchemaInfo);
            this.extraSpaceColumnIndex = addColumnDetails("extra_space", "extra_space", objectSchemaInfo);
            this.townGuideColumnIndex = addColumnDetails("town_guide", "town_guide", objectSchemaInfo);
            this.altCoordinateLatColumnIndex = addColumnDetails("alt_coordinate_lat", "alt_coordinate_lat", objectSchemaInfo);
            this.altCoordinateLngColumnIndex = addColumnDetails("alt_coordinate_lng", "alt_coordinate_lng", objectSchemaInfo);
            this.knownElevationColumnIndex = addColumnDetails("known_elevation", "known_elevation", objectSchemaInfo);
            this.linksColumnIndex = addColumnDetails("links", "links", objectSchemaInfo);
        }

        /**
         * After super(src, mutable), copyFields copies the forty indices from src, so the new
         * instance points at the same columns as the source.
         */
        WaypointColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // src must really be a WaypointColumnInfo. copyFields casts it, so any other
            // ColumnInfo subclass fails here with ClassCastException.
            copyFields(src, this);
        }

        /**
         * Lets code that holds only a ColumnInfo reference clone this one with the chosen mutable
         * flag; it routes through the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new WaypointColumnInfo(this, mutable);
        }

        /**
         * Copies all forty indices from rawSrc to rawDst. Both are cast first, so a wrong subclass
         * throws before any index is written. An index left out of this list would stay at its
         * default 0 in a copy made by the copy constructor, so this list has to track the field
         * list exactly.
         */
        @Override
        protected final void copyFields(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WaypointColumnInfo src = (WaypointColumnInfo) rawSrc;
            final WaypointColumnInfo dst = (WaypointColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.selectionIdColumnIndex = src.selectionIdColumnIndex;
            dst.routeNameColumnIndex = src.routeNameColumnIndex;
            dst.trailNameColumnIndex = src.trailNameColumnIndex;
            dst.elevationColumnIndex = src.elevationColumnIndex;
            dst.latitudeColumnIndex = src.latitudeColumnIndex;
            dst.longitudeColumnIndex = src.longitudeColumnIndex;
            dst.waypointNameColumnIndex = src.waypointNameColumnIndex;
            dst.waypointNameTranslationsColumnIndex = src.waypointNameTranslationsColumnIndex;
            dst.waypointNameEnColumnIndex = src.waypointNameEnColumnIndex;
            dst.waypointNameEsColumnIndex = src.waypointNameEsColumnIndex;
            dst.waypointNameFrColumnIndex = src.waypointNameFrColumnIndex;
            dst.waypointNameDeColumnIndex = src.waypointNameDeColumnIndex;
            dst.waypointNameKoColumnIndex = src.waypointNameKoColumnIndex;
            dst.waypointNameZhColumnIndex = src.waypointNameZhColumnIndex;
            dst.waypointNameJaColumnIndex = src.waypointNameJaColumnIndex;
            dst.waypointNameItColumnIndex = src.waypointNameItColumnIndex;
            dst.waypointNamePtColumnIndex = src.waypointNamePtColumnIndex;
            dst.waypointIdColumnIndex = src.waypointIdColumnIndex;
            dst.alternateIdColumnIndex = src.alternateIdColumnIndex;
            dst.trailDistanceColumnIndex = src.trailDistanceColumnIndex;
            dst.iconsRawColumnIndex = src.iconsRawColumnIndex;
            dst.descriptionColumnIndex = src.descriptionColumnIndex;
            dst.descriptionTranslationsColumnIndex = src.descriptionTranslationsColumnIndex;
            dst.descriptionEnColumnIndex = src.descriptionEnColumnIndex;
            dst.descriptionEsColumnIndex = src.descriptionEsColumnIndex;
            dst.descriptionFrColumnIndex = src.descriptionFrColumnIndex;
            dst.descriptionDeColumnIndex = src.descriptionDeColumnIndex;
            dst.descriptionKoColumnIndex = src.descriptionKoColumnIndex;
            dst.descriptionZhColumnIndex = src.descriptionZhColumnIndex;
            dst.descriptionJaColumnIndex = src.descriptionJaColumnIndex;
            dst.descriptionItColumnIndex = src.descriptionItColumnIndex;
            dst.descriptionPtColumnIndex = src.descriptionPtColumnIndex;
            dst.searchColumnColumnIndex = src.searchColumnColumnIndex;
            dst.extraSpaceColumnIndex = src.extraSpaceColumnIndex;
            dst.townGuideColumnIndex = src.townGuideColumnIndex;
            dst.altCoordinateLatColumnIndex = src.altCoordinateLatColumnIndex;
            dst.altCoordinateLngColumnIndex = src.altCoordinateLngColumnIndex;
            dst.knownElevationColumnIndex = src.knownElevationColumnIndex;
            dst.linksColumnIndex = src.linksColumnIndex;
        }
    }

    /**
     * Built once, when the class initializes. Every getExpectedObjectSchemaInfo call returns this
     * same object, and Java class initialization ensures it exists before any instance does.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until S2 runs. Every accessor dereferences it to pick a column index, so accessors
     * depend on S2 having run first.
     */
    private WaypointColumnInfo columnInfo;
    /**
     * Set by S2 and handed out by i5. The static helpers reach another object's state through i5
     * on a RealmObjectProxy reference, while hashCode and equals read this field directly.
     */
    private ProxyState<Waypoint> proxyState;

    WaypointRealmProxy() {
        proxyState.p();
    }

    /**
     * Returns immediately when proxyState is already set, so only the first call binds the proxy
     * and repeated calls change nothing. The column info and the values passed to proxyState all
     * come from the single context object returned by BaseRealm.A.get().
     */
    @Override
    public void S2() {
        if (this.proxyState != null) {
            return;
        }

        // Binds this proxy to the realm, row and column info of the object being created.
        final BaseRealm.RealmObjectContext context = BaseRealm.A.get();
        // The cast assumes the context holds a WaypointColumnInfo. Any other type throws
        // ClassCastException here, before proxyState is assigned, which leaves the proxy unbound;
        // a later S2 call would then try the whole binding again.
        this.columnInfo = (WaypointColumnInfo) context.c();
        // proxyState is assigned before the four calls below, and its non-null value is what makes
        // later S2 calls return early.
        this.proxyState = new ProxyState<Waypoint>(this);
        // The four context values go into proxyState in a fixed pairing: e to r, f to s, b to o,
        // and d to q.
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Exposes proxyState to the static helpers. copyOrUpdate, insert, insertOrUpdate and the two
     * list methods call i5 on RealmObjectProxy-typed references to read f() and g() from another
     * object.
     */
    @Override
    public ProxyState<?> i5() {
        return proxyState;
    }

    /**
     * Reads the stored integer as a long and casts it to int, keeping only the low 32 bits. A
     * stored 4294967303 (2^32 + 7) comes back as 7, and a stored 2147483648 comes back as
     * -2147483648.
     */
    @Override
    public int getId() {
        // Every getter, and the second branch of every setter, calls f().checkIfValid() before touching the
        // row. Keep that call first in any accessor added here.
        proxyState.f().checkIfValid();
        return (int) proxyState.g().getLong(columnInfo.idColumnIndex);
    }

    /**
     * The path depends on proxyState.i(). When i() is true, the value goes to m0 on the row's
     * table, keyed by row.u(); this branch returns without writing if d() is false. Otherwise
     * checkIfValid runs on f() and the row's i method receives the column and value. The int
     * widens to long in both calls.
     */
    @Override
    public void setId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                // Returns normally and leaves the row as it was. A caller on this branch gets no
                // exception and no result telling it the write did not happen.
                return;
            }
            final Row row = proxyState.g();
            // The trailing true is passed on every table-level write in the first branch of every
            // setter, for every column type.
            row.c().m0(columnInfo.idColumnIndex, row.u(), value, true);
        } else {
            proxyState.f().checkIfValid();
            proxyState.g().i(columnInfo.idColumnIndex, value);
        }
    }

    /**
     * The string getters all read through the row's w after the validity check. selection_id is
     * declared nullable in the schema builder.
     */
    @Override
    public String getSelectionId() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.selectionIdColumnIndex);
    }

    /**
     * This is the pattern for every string setter. Each branch splits on null: in the first branch
     * n0 takes a null and o0 takes text; in the second branch q takes a null and a takes text. The
     * first branch still returns silently when d() is false.
     */
    @Override
    public void setSelectionId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // A null value takes the n0 call, which has no value argument, so a null never reaches
            // o0.
            if (value == null) {
                row.c().n0(columnInfo.selectionIdColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.selectionIdColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            // The second path splits on null the same way: q receives only the column index, and a
            // receives the column index and the text.
            if (value == null) {
                proxyState.g().q(columnInfo.selectionIdColumnIndex);
            } else {
                proxyState.g().a(columnInfo.selectionIdColumnIndex, value);
            }
        }
    }

    /**
     * Same w read as getSelectionId, on route_name. This value is copied verbatim by copy,
     * createDetachedCopy and the insert helpers.
     */
    @Override
    public String getRouteName() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.routeNameColumnIndex);
    }

    /**
     * Same null split as setSelectionId, on routeNameColumnIndex. createOrUpdateUsingJsonObject
     * calls it with null when route_name is JSON null, which then lands in n0 or q depending on
     * i().
     */
    @Override
    public void setRouteName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.routeNameColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.routeNameColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.routeNameColumnIndex);
            } else {
                proxyState.g().a(columnInfo.routeNameColumnIndex, value);
            }
        }
    }

    /**
     * Reads trail_name through w. This string column has no ties to trail_distance, which is a
     * separate non-nullable double.
     */
    @Override
    public String getTrailName() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.trailNameColumnIndex);
    }

    /**
     * Same null split as the other string setters, on trailNameColumnIndex. The stream reader maps
     * a JSON null token here to a null argument after skipping the token.
     */
    @Override
    public void setTrailName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.trailNameColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.trailNameColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.trailNameColumnIndex);
            } else {
                proxyState.g().a(columnInfo.trailNameColumnIndex, value);
            }
        }
    }

    /**
     * Reads the double directly with getDouble. The column is non-nullable, so there is no l()
     * check like the one in getKnownElevation.
     */
    @Override
    public double getElevation() {
        proxyState.f().checkIfValid();
        return proxyState.g().getDouble(columnInfo.elevationColumnIndex);
    }

    /**
     * Double setters have no null branch because the parameter is a primitive: j0 is used on the
     * first path and the row's A on the second. The JSON readers keep the same rule by throwing on
     * a JSON null for elevation instead of storing 0.
     */
    @Override
    public void setElevation(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().j0(columnInfo.elevationColumnIndex, row.u(), value, true);
        } else {
            proxyState.f().checkIfValid();
            proxyState.g().A(columnInfo.elevationColumnIndex, value);
        }
    }

    /**
     * Reads latitude with getDouble. The JSON readers throw when latitude is JSON null, and the
     * insert helpers write it unconditionally.
     */
    @Override
    public double getLatitude() {
        proxyState.f().checkIfValid();
        return proxyState.g().getDouble(columnInfo.latitudeColumnIndex);
    }

    /**
     * latitude is a non-nullable double handled like elevation, with RealmMigration on the table path and A on
     * the row path.
     */
    @Override
    public void setLatitude(double value) {
        // The primitive double reaches j0 or A unchanged; no range check is applied, so NaN or a
        // value outside the usual coordinate range is stored as given.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().j0(columnInfo.latitudeColumnIndex, row.u(), value, true);
        } else {
            proxyState.f().checkIfValid();
            proxyState.g().A(columnInfo.latitudeColumnIndex, value);
        }
    }

    /**
     * Reads longitude with getDouble, the same way as the latitude getter.
     */
    @Override
    public double getLongitude() {
        proxyState.f().checkIfValid();
        return proxyState.g().getDouble(columnInfo.longitudeColumnIndex);
    }

    /**
     * Same two-path primitive write as setLatitude, on longitudeColumnIndex. No null handling is
     * needed because the argument is a primitive double.
     */
    @Override
    public void setLongitude(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().j0(columnInfo.longitudeColumnIndex, row.u(), value, true);
        } else {
            proxyState.f().checkIfValid();
            proxyState.g().A(columnInfo.longitudeColumnIndex, value);
        }
    }

    /**
     * Reads waypoint_name through w. It is one of eleven waypoint-name string columns: this one,
     * the translations column, and nine suffixed ones.
     */
    @Override
    public String getWaypointName() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.waypointNameColumnIndex);
    }

    /**
     * Same null split as setSelectionId, on waypointNameColumnIndex. Setting this column does not
     * touch the suffixed name columns; each one has its own setter.
     */
    @Override
    public void setWaypointName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.waypointNameColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.waypointNameColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.waypointNameColumnIndex);
            } else {
                proxyState.g().a(columnInfo.waypointNameColumnIndex, value);
            }
        }
    }

    /**
     * Reads waypoint_name_translations as an opaque string. Nothing here parses its contents.
     */
    @Override
    public String getWaypointNameTranslations() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.waypointNameTranslationsColumnIndex);
    }

    /**
     * Stores the translations text as given, with null going to n0 or q. The JSON readers pass the
     * raw JSON string value through unchanged.
     */
    @Override
    public void setWaypointNameTranslations(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.waypointNameTranslationsColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.waypointNameTranslationsColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.waypointNameTranslationsColumnIndex);
            } else {
                proxyState.g().a(columnInfo.waypointNameTranslationsColumnIndex, value);
            }
        }
    }

    /**
     * Reads the en-suffixed name column through w. It is nullable in the schema, like the rest of
     * the suffixed columns.
     */
    @Override
    public String getWaypointNameEn() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.waypointNameEnColumnIndex);
    }

    /**
     * Writes waypoint_name_en with the usual null split. insert skips a null for this column,
     * while insertOrUpdate writes an explicit null with nativeSetNull.
     */
    @Override
    public void setWaypointNameEn(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.waypointNameEnColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.waypointNameEnColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.waypointNameEnColumnIndex);
            } else {
                proxyState.g().a(columnInfo.waypointNameEnColumnIndex, value);
            }
        }
    }

    /**
     * Reads the es-suffixed name column through w.
     */
    @Override
    public String getWaypointNameEs() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.waypointNameEsColumnIndex);
    }

    /**
     * Writes waypoint_name_es. The JSONObject reader calls this only when the key is present, so a
     * missing key leaves the column as createObjectInternal produced it.
     */
    @Override
    public void setWaypointNameEs(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.waypointNameEsColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.waypointNameEsColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.waypointNameEsColumnIndex);
            } else {
                proxyState.g().a(columnInfo.waypointNameEsColumnIndex, value);
            }
        }
    }

    /**
     * Reads the fr-suffixed name column through w.
     */
    @Override
    public String getWaypointNameFr() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.waypointNameFrColumnIndex);
    }

    /**
     * Writes waypoint_name_fr. In createDetachedCopy, this setter is called on the plain Waypoint
     * rather than on this proxy, so the proxy paths apply only to managed targets.
     */
    @Override
    public void setWaypointNameFr(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.waypointNameFrColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.waypointNameFrColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.waypointNameFrColumnIndex);
            } else {
                proxyState.g().a(columnInfo.waypointNameFrColumnIndex, value);
            }
        }
    }

    /**
     * Reads the de-suffixed name column through w.
     */
    @Override
    public String getWaypointNameDe() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.waypointNameDeColumnIndex);
    }

    /**
     * Writes waypoint_name_de with the usual null split. copy calls it on the newly created
     * managed object, with the value read from the source's getter.
     */
    @Override
    public void setWaypointNameDe(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.waypointNameDeColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.waypointNameDeColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.waypointNameDeColumnIndex);
            } else {
                proxyState.g().a(columnInfo.waypointNameDeColumnIndex, value);
            }
        }
    }

    /**
     * Reads the ko-suffixed name column through w.
     */
    @Override
    public String getWaypointNameKo() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.waypointNameKoColumnIndex);
    }

    /**
     * Writes waypoint_name_ko. When i() is true and d() is false, the call returns without
     * writing, the same as for every other column.
     */
    @Override
    public void setWaypointNameKo(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.waypointNameKoColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.waypointNameKoColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.waypointNameKoColumnIndex);
            } else {
                proxyState.g().a(columnInfo.waypointNameKoColumnIndex, value);
            }
        }
    }

    /**
     * Reads the zh-suffixed name column through w.
     */
    @Override
    public String getWaypointNameZh() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.waypointNameZhColumnIndex);
    }

    /**
     * Writes waypoint_name_zh. The stream reader passes nextString's result, so a numeric JSON
     * value arrives here as its literal text.
     */
    @Override
    public void setWaypointNameZh(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.waypointNameZhColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.waypointNameZhColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.waypointNameZhColumnIndex);
            } else {
                proxyState.g().a(columnInfo.waypointNameZhColumnIndex, value);
            }
        }
    }

    /**
     * Reads the ja-suffixed name column through w.
     */
    @Override
    public String getWaypointNameJa() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.waypointNameJaColumnIndex);
    }

    /**
     * Writes waypoint_name_ja with the usual null split between n0 or q and o0 or a.
     */
    @Override
    public void setWaypointNameJa(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.waypointNameJaColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.waypointNameJaColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.waypointNameJaColumnIndex);
            } else {
                proxyState.g().a(columnInfo.waypointNameJaColumnIndex, value);
            }
        }
    }

    /**
     * Reads the it-suffixed name column through w.
     */
    @Override
    public String getWaypointNameIt() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.waypointNameItColumnIndex);
    }

    /**
     * Writes waypoint_name_it. getString in the JSONObject reader coerces non-string values, so a
     * number 5 is stored as the text "5".
     */
    @Override
    public void setWaypointNameIt(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.waypointNameItColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.waypointNameItColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.waypointNameItColumnIndex);
            } else {
                proxyState.g().a(columnInfo.waypointNameItColumnIndex, value);
            }
        }
    }

    /**
     * Reads the pt-suffixed name column through w. This is the last of the nine suffixed name
     * columns.
     */
    @Override
    public String getWaypointNamePt() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.waypointNamePtColumnIndex);
    }

    /**
     * Writes waypoint_name_pt with the usual null split; both the insert helpers and the JSON
     * readers treat this column as a nullable string.
     */
    @Override
    public void setWaypointNamePt(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.waypointNamePtColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.waypointNamePtColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.waypointNamePtColumnIndex);
            } else {
                proxyState.g().a(columnInfo.waypointNamePtColumnIndex, value);
            }
        }
    }

    /**
     * Reads waypoint_id, a nullable STRING column independent of the INTEGER column read by getId.
     */
    @Override
    public String getWaypointId() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.waypointIdColumnIndex);
    }

    /**
     * Writes waypoint_id with the usual null split. Nothing in this class enforces uniqueness for
     * it, and duplicates across rows are stored as given.
     */
    @Override
    public void setWaypointId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.waypointIdColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.waypointIdColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.waypointIdColumnIndex);
            } else {
                proxyState.g().a(columnInfo.waypointIdColumnIndex, value);
            }
        }
    }

    /**
     * Reads alternate_id through w, as a nullable string.
     */
    @Override
    public String getAlternateId() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.alternateIdColumnIndex);
    }

    /**
     * Writes alternate_id with the usual null split. Like waypoint_id, it is not checked against
     * other rows.
     */
    @Override
    public void setAlternateId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.alternateIdColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.alternateIdColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.alternateIdColumnIndex);
            } else {
                proxyState.g().a(columnInfo.alternateIdColumnIndex, value);
            }
        }
    }

    /**
     * Reads trail_distance with getDouble. It is non-nullable, so a row always yields a number,
     * 0.0 included.
     */
    @Override
    public double getTrailDistance() {
        proxyState.f().checkIfValid();
        return proxyState.g().getDouble(columnInfo.trailDistanceColumnIndex);
    }

    /**
     * Same two-path primitive write as setElevation, on trailDistanceColumnIndex. Negative or NaN
     * values pass through unchecked.
     */
    @Override
    public void setTrailDistance(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().j0(columnInfo.trailDistanceColumnIndex, row.u(), value, true);
        } else {
            proxyState.f().checkIfValid();
            proxyState.g().A(columnInfo.trailDistanceColumnIndex, value);
        }
    }

    /**
     * Reads icons_raw as an opaque string; this class never splits or decodes it.
     */
    @Override
    public String getIconsRaw() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.iconsRawColumnIndex);
    }

    /**
     * Writes icons_raw unchanged, with null going to n0 or q and text to o0 or a.
     */
    @Override
    public void setIconsRaw(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.iconsRawColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.iconsRawColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.iconsRawColumnIndex);
            } else {
                proxyState.g().a(columnInfo.iconsRawColumnIndex, value);
            }
        }
    }

    /**
     * Reads description through w. It is nullable and independent of the suffixed description
     * columns.
     */
    @Override
    public String getDescription() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.descriptionColumnIndex);
    }

    /**
     * Writes description with the usual null split; the translated and suffixed description
     * columns are left alone.
     */
    @Override
    public void setDescription(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.descriptionColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.descriptionColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.descriptionColumnIndex);
            } else {
                proxyState.g().a(columnInfo.descriptionColumnIndex, value);
            }
        }
    }

    /**
     * Reads description_translations as an opaque string, the counterpart of the waypoint-name
     * translations column.
     */
    @Override
    public String getDescriptionTranslations() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.descriptionTranslationsColumnIndex);
    }

    /**
     * Writes description_translations unchanged with the usual null split.
     */
    @Override
    public void setDescriptionTranslations(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.descriptionTranslationsColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.descriptionTranslationsColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.descriptionTranslationsColumnIndex);
            } else {
                proxyState.g().a(columnInfo.descriptionTranslationsColumnIndex, value);
            }
        }
    }

    /**
     * Reads the en-suffixed description column through w. It is the first of nine suffixed
     * description columns.
     */
    @Override
    public String getDescriptionEn() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.descriptionEnColumnIndex);
    }

    /**
     * Writes description_en. insert skips a null value, leaving the new row's starting value,
     * while insertOrUpdate writes an explicit null.
     */
    @Override
    public void setDescriptionEn(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.descriptionEnColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.descriptionEnColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.descriptionEnColumnIndex);
            } else {
                proxyState.g().a(columnInfo.descriptionEnColumnIndex, value);
            }
        }
    }

    /**
     * Reads the es-suffixed description column through w.
     */
    @Override
    public String getDescriptionEs() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.descriptionEsColumnIndex);
    }

    /**
     * Writes description_es with the usual null split between n0 or q and o0 or a.
     */
    @Override
    public void setDescriptionEs(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.descriptionEsColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.descriptionEsColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.descriptionEsColumnIndex);
            } else {
                proxyState.g().a(columnInfo.descriptionEsColumnIndex, value);
            }
        }
    }

    /**
     * Reads the fr-suffixed description column through w.
     */
    @Override
    public String getDescriptionFr() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.descriptionFrColumnIndex);
    }

    /**
     * Writes description_fr. The JSON readers map a JSON null for this key to a null argument here
     * instead of throwing.
     */
    @Override
    public void setDescriptionFr(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.descriptionFrColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.descriptionFrColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.descriptionFrColumnIndex);
            } else {
                proxyState.g().a(columnInfo.descriptionFrColumnIndex, value);
            }
        }
    }

    /**
     * Reads the de-suffixed description column through w.
     */
    @Override
    public String getDescriptionDe() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.descriptionDeColumnIndex);
    }

    /**
     * Writes description_de with the usual null split; copy and createDetachedCopy feed it the
     * source getter's value directly.
     */
    @Override
    public void setDescriptionDe(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.descriptionDeColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.descriptionDeColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.descriptionDeColumnIndex);
            } else {
                proxyState.g().a(columnInfo.descriptionDeColumnIndex, value);
            }
        }
    }

    /**
     * Reads the ko-suffixed description column through w.
     */
    @Override
    public String getDescriptionKo() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.descriptionKoColumnIndex);
    }

    /**
     * Writes description_ko with the usual null split.
     */
    @Override
    public void setDescriptionKo(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.descriptionKoColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.descriptionKoColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.descriptionKoColumnIndex);
            } else {
                proxyState.g().a(columnInfo.descriptionKoColumnIndex, value);
            }
        }
    }

    /**
     * Reads the zh-suffixed description column through w.
     */
    @Override
    public String getDescriptionZh() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.descriptionZhColumnIndex);
    }

    /**
     * Writes description_zh. Because the first branch can return silently when d() is false, a
     * caller cannot tell from the return whether the write happened.
     */
    @Override
    public void setDescriptionZh(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.descriptionZhColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.descriptionZhColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.descriptionZhColumnIndex);
            } else {
                proxyState.g().a(columnInfo.descriptionZhColumnIndex, value);
            }
        }
    }

    /**
     * Reads the ja-suffixed description column through w.
     */
    @Override
    public String getDescriptionJa() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.descriptionJaColumnIndex);
    }

    /**
     * Writes description_ja with the usual null split between n0 or q and o0 or a.
     */
    @Override
    public void setDescriptionJa(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.descriptionJaColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.descriptionJaColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.descriptionJaColumnIndex);
            } else {
                proxyState.g().a(columnInfo.descriptionJaColumnIndex, value);
            }
        }
    }

    /**
     * Reads the it-suffixed description column through w.
     */
    @Override
    public String getDescriptionIt() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.descriptionItColumnIndex);
    }

    /**
     * Writes description_it with the usual null split.
     */
    @Override
    public void setDescriptionIt(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.descriptionItColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.descriptionItColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.descriptionItColumnIndex);
            } else {
                proxyState.g().a(columnInfo.descriptionItColumnIndex, value);
            }
        }
    }

    /**
     * Reads the pt-suffixed description column through w, the last suffixed description column.
     */
    @Override
    public String getDescriptionPt() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.descriptionPtColumnIndex);
    }

    /**
     * Writes description_pt with the usual null split; the stream reader reaches it for the key
     * description_pt only.
     */
    @Override
    public void setDescriptionPt(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.descriptionPtColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.descriptionPtColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.descriptionPtColumnIndex);
            } else {
                proxyState.g().a(columnInfo.descriptionPtColumnIndex, value);
            }
        }
    }

    /**
     * Reads search_column through w as an ordinary nullable string.
     */
    @Override
    public String getSearchColumn() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.searchColumnColumnIndex);
    }

    /**
     * Writes search_column as given. No code here builds its value from the name or description
     * columns, so callers keep it in step themselves.
     */
    @Override
    public void setSearchColumn(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.searchColumnColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.searchColumnColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.searchColumnColumnIndex);
            } else {
                proxyState.g().a(columnInfo.searchColumnColumnIndex, value);
            }
        }
    }

    /**
     * Reads extra_space through w as a nullable string.
     */
    @Override
    public String getExtraSpace() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.extraSpaceColumnIndex);
    }

    /**
     * Writes extra_space with the usual null split.
     */
    @Override
    public void setExtraSpace(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.extraSpaceColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.extraSpaceColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.extraSpaceColumnIndex);
            } else {
                proxyState.g().a(columnInfo.extraSpaceColumnIndex, value);
            }
        }
    }

    /**
     * Reads town_guide through w as a nullable string.
     */
    @Override
    public String getTownGuide() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.townGuideColumnIndex);
    }

    /**
     * Writes town_guide with the usual null split; the JSON readers accept a null for it.
     */
    @Override
    public void setTownGuide(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.townGuideColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.townGuideColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.townGuideColumnIndex);
            } else {
                proxyState.g().a(columnInfo.townGuideColumnIndex, value);
            }
        }
    }

    /**
     * Reads alt_coordinate_lat with getDouble. It is non-nullable, unlike known_elevation.
     */
    @Override
    public double getAltCoordinateLat() {
        proxyState.f().checkIfValid();
        return proxyState.g().getDouble(columnInfo.altCoordinateLatColumnIndex);
    }

    /**
     * Same two-path primitive write as setLatitude, on altCoordinateLatColumnIndex. A JSON null
     * for this key is rejected before this setter is reached.
     */
    @Override
    public void setAltCoordinateLat(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().j0(columnInfo.altCoordinateLatColumnIndex, row.u(), value, true);
        } else {
            proxyState.f().checkIfValid();
            proxyState.g().A(columnInfo.altCoordinateLatColumnIndex, value);
        }
    }

    /**
     * Reads alt_coordinate_lng with getDouble.
     */
    @Override
    public double getAltCoordinateLng() {
        proxyState.f().checkIfValid();
        return proxyState.g().getDouble(columnInfo.altCoordinateLngColumnIndex);
    }

    /**
     * Same two-path primitive write as setLongitude, on altCoordinateLngColumnIndex.
     */
    @Override
    public void setAltCoordinateLng(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().j0(columnInfo.altCoordinateLngColumnIndex, row.u(), value, true);
        } else {
            proxyState.f().checkIfValid();
            proxyState.g().A(columnInfo.altCoordinateLngColumnIndex, value);
        }
    }

    /**
     * Returns a boxed Double so that absence can be reported. When the row's l reports true for
     * this column, the method returns null without calling getDouble; otherwise the double read is
     * boxed into the return value.
     */
    @Override
    public Double getKnownElevation() {
        proxyState.f().checkIfValid();
        if (proxyState.g().l(columnInfo.knownElevationColumnIndex)) {
            return null;
        }
        return proxyState.g().getDouble(columnInfo.knownElevationColumnIndex);
    }

    /**
     * This is the one double setter with a null branch. Null goes to n0 or q, as in the string
     * setters, and any other value is unboxed for RealmMigration or A.
     */
    @Override
    public void setKnownElevation(Double value) {
        // The null case is handled first on both paths, so the unboxing in the else branches never
        // sees a null value.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.knownElevationColumnIndex, row.u(), true);
            } else {
                row.c().j0(columnInfo.knownElevationColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.knownElevationColumnIndex);
            } else {
                proxyState.g().A(columnInfo.knownElevationColumnIndex, value);
            }
        }
    }

    /**
     * Reads links through w as a nullable string; its contents are not parsed here.
     */
    @Override
    public String getLinks() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.linksColumnIndex);
    }

    /**
     * Writes links with the usual null split. It is the last column, and the last field copied by
     * copy and createDetachedCopy.
     */
    @Override
    public void setLinks(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.linksColumnIndex, row.u(), true);
            } else {
                row.c().o0(columnInfo.linksColumnIndex, row.u(), value, true);
            }
        } else {
            proxyState.f().checkIfValid();
            if (value == null) {
                proxyState.g().q(columnInfo.linksColumnIndex);
            } else {
                proxyState.g().a(columnInfo.linksColumnIndex, value);
            }
        }
    }

    /**
     * Describes the Waypoint table as this code expects it: the name "Waypoint" and forty c calls
     * in the same order as WaypointColumnInfo, each with a RealmFieldType. On every call the
     * second and third flags are false. The fifth flag is true on exactly seven columns: _id and
     * the six non-nullable doubles. These are the same seven keys for which both JSON readers
     * throw on a null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Waypoint", 40, 0);
        // _id is the only INTEGER column. Its fifth flag is true, matching setId's primitive int
        // parameter.
        builder.c("_id", RealmFieldType.INTEGER, false, false, true);
        builder.c("selection_id", RealmFieldType.STRING, false, false, false);
        builder.c("route_name", RealmFieldType.STRING, false, false, false);
        builder.c("trail_name", RealmFieldType.STRING, false, false, false);
        // The three position-related doubles (elevation, latitude, longitude) all carry the fifth
        // flag true, as do trail_distance and the two alternate coordinates further down.
        builder.c("elevation", RealmFieldType.DOUBLE, false, false, true);
        builder.c("latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("waypoint_name", RealmFieldType.STRING, false, false, false);
        builder.c("waypoint_name_translations", RealmFieldType.STRING, false, false, false);
        builder.c("waypoint_name_en", RealmFieldType.STRING, false, false, false);
        builder.c("waypoint_name_es", RealmFieldType.STRING, false, false, false);
        builder.c("waypoint_name_fr", RealmFieldType.STRING, false, false, false);
        builder.c("waypoint_name_de", RealmFieldType.STRING, false, false, false);
        builder.c("waypoint_name_ko", RealmFieldType.STRING, false, false, false);
        builder.c("waypoint_name_zh", RealmFieldType.STRING, false, false, false);
        builder.c("waypoint_name_ja", RealmFieldType.STRING, false, false, false);
        builder.c("waypoint_name_it", RealmFieldType.STRING, false, false, false);
        builder.c("waypoint_name_pt", RealmFieldType.STRING, false, false, false);
        builder.c("waypoint_id", RealmFieldType.STRING, false, false, false);
        builder.c("alternate_id", RealmFieldType.STRING, false, false, false);
        builder.c("trail_distance", RealmFieldType.DOUBLE, false, false, true);
        builder.c("icons_raw", RealmFieldType.STRING, false, false, false);
        builder.c("description", RealmFieldType.STRING, false, false, false);
        builder.c("description_translations", RealmFieldType.STRING, false, false, false);
        builder.c("description_en", RealmFieldType.STRING, false, false, false);
        builder.c("description_es", RealmFieldType.STRING, false, false, false);
        builder.c("description_fr", RealmFieldType.STRING, false, false, false);
        builder.c("description_de", RealmFieldType.STRING, false, false, false);
        builder.c("description_ko", RealmFieldType.STRING, false, false, false);
        builder.c("description_zh", RealmFieldType.STRING, false, false, false);
        builder.c("description_ja", RealmFieldType.STRING, false, false, false);
        builder.c("description_it", RealmFieldType.STRING, false, false, false);
        builder.c("description_pt", RealmFieldType.STRING, false, false, false);
        builder.c("search_column", RealmFieldType.STRING, false, false, false);
        builder.c("extra_space", RealmFieldType.STRING, false, false, false);
        builder.c("town_guide", RealmFieldType.STRING, false, false, false);
        builder.c("alt_coordinate_lat", RealmFieldType.DOUBLE, false, false, true);
        builder.c("alt_coordinate_lng", RealmFieldType.DOUBLE, false, false, true);
        // known_elevation is the only DOUBLE with the fifth flag false. This matches the boxed
        // Double accessors and the null branches in setKnownElevation, insertOrUpdate and
        // insertOrUpdateList.
        builder.c("known_elevation", RealmFieldType.DOUBLE, false, false, false);
        builder.c("links", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Returns the instance built during class initialization, so callers receive the same object
     * every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new WaypointColumnInfo on every call by resolving the forty indices from
     * schemaInfo. Nothing is cached here.
     */
    public static WaypointColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WaypointColumnInfo(schemaInfo);
    }

    /**
     * This literal must match the one used by the ColumnInfo constructor, the schema builder and
     * ClassNames.INTERNAL_NAME; all four spell "Waypoint".
     */
    public static String getTableName() {
        return "Waypoint";
    }

    /**
     * Holds the same table name as a compile-time constant, for code that needs the name without
     * calling a method.
     */
    public static final class ClassNames {
        public static final String INTERNAL_NAME = "Waypoint";
    }

    /**
     * Creates the object through createObjectInternal before reading any key, then copies each of
     * the forty keys that json contains through the proxy setters. A key that is absent leaves its
     * column as createObjectInternal left it. A JSON null on one of the seven non-nullable keys
     * throws IllegalArgumentException after the object has been created and every earlier key has
     * been written, because the checks run in this fixed order.
     */
    public static Waypoint createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // No field names are passed for exclusion.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The returned object is used only through WaypointRealmProxyInterface casts, so it must
        // implement that interface.
        Waypoint obj = realm.createObjectInternal(Waypoint.class, true, excludeFields);
        // has is checked before isNull: a missing _id is skipped entirely, while a present null
        // throws, since setId takes a primitive int. getInt converts numeric values, so a JSON
        // 12.9 is stored as 12 here, unlike the stream reader.
        if (json.has("_id")) {
            if (json.isNull("_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_id' to null.");
            } else {
                ((WaypointRealmProxyInterface) obj).setId((int) json.getInt("_id"));
            }
        }
        // Nullable string keys map JSON null to a null argument. getString coerces non-string
        // values, so true would be stored as the text "true".
        if (json.has("selection_id")) {
            if (json.isNull("selection_id")) {
                ((WaypointRealmProxyInterface) obj).setSelectionId(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setSelectionId((String) json.getString("selection_id"));
            }
        }
        // route_name follows the same has, then isNull, then getString sequence as selection_id.
        if (json.has("route_name")) {
            if (json.isNull("route_name")) {
                ((WaypointRealmProxyInterface) obj).setRouteName(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setRouteName((String) json.getString("route_name"));
            }
        }
        // trail_name is handled the same way. A present null clears it through the setter's null
        // branch, not by skipping the key.
        if (json.has("trail_name")) {
            if (json.isNull("trail_name")) {
                ((WaypointRealmProxyInterface) obj).setTrailName(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setTrailName((String) json.getString("trail_name"));
            }
        }
        // getDouble accepts numbers and numeric strings, so "1523.5" and 1523.5 both store 1523.5.
        // A JSON null throws instead of storing 0.
        if (json.has("elevation")) {
            if (json.isNull("elevation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'elevation' to null.");
            } else {
                ((WaypointRealmProxyInterface) obj).setElevation((double) json.getDouble("elevation"));
            }
        }
        // latitude is non-nullable, so a null throws here. Any key written before this point stays
        // written on the created object.
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
            } else {
                ((WaypointRealmProxyInterface) obj).setLatitude((double) json.getDouble("latitude"));
            }
        }
        // longitude is handled the same way as latitude; it is the third of the seven keys that
        // reject null.
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
            } else {
                ((WaypointRealmProxyInterface) obj).setLongitude((double) json.getDouble("longitude"));
            }
        }
        // waypoint_name accepts null and any value getString can coerce.
        if (json.has("waypoint_name")) {
            if (json.isNull("waypoint_name")) {
                ((WaypointRealmProxyInterface) obj).setWaypointName(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setWaypointName((String) json.getString("waypoint_name"));
            }
        }
        // The translations value is stored as a raw string; a nested JSON object here would be
        // turned to text by getString rather than parsed.
        if (json.has("waypoint_name_translations")) {
            if (json.isNull("waypoint_name_translations")) {
                ((WaypointRealmProxyInterface) obj).setWaypointNameTranslations(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setWaypointNameTranslations((String) json.getString("waypoint_name_translations"));
            }
        }
        // The nine suffixed name keys that start here each map to their own setter, and each
        // accepts null.
        if (json.has("waypoint_name_en")) {
            if (json.isNull("waypoint_name_en")) {
                ((WaypointRealmProxyInterface) obj).setWaypointNameEn(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setWaypointNameEn((String) json.getString("waypoint_name_en"));
            }
        }
        if (json.has("waypoint_name_es")) {
            if (json.isNull("waypoint_name_es")) {
                ((WaypointRealmProxyInterface) obj).setWaypointNameEs(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setWaypointNameEs((String) json.getString("waypoint_name_es"));
            }
        }
        if (json.has("waypoint_name_fr")) {
            if (json.isNull("waypoint_name_fr")) {
                ((WaypointRealmProxyInterface) obj).setWaypointNameFr(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setWaypointNameFr((String) json.getString("waypoint_name_fr"));
            }
        }
        if (json.has("waypoint_name_de")) {
            if (json.isNull("waypoint_name_de")) {
                ((WaypointRealmProxyInterface) obj).setWaypointNameDe(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setWaypointNameDe((String) json.getString("waypoint_name_de"));
            }
        }
        if (json.has("waypoint_name_ko")) {
            if (json.isNull("waypoint_name_ko")) {
                ((WaypointRealmProxyInterface) obj).setWaypointNameKo(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setWaypointNameKo((String) json.getString("waypoint_name_ko"));
            }
        }
        if (json.has("waypoint_name_zh")) {
            if (json.isNull("waypoint_name_zh")) {
                ((WaypointRealmProxyInterface) obj).setWaypointNameZh(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setWaypointNameZh((String) json.getString("waypoint_name_zh"));
            }
        }
        if (json.has("waypoint_name_ja")) {
            if (json.isNull("waypoint_name_ja")) {
                ((WaypointRealmProxyInterface) obj).setWaypointNameJa(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setWaypointNameJa((String) json.getString("waypoint_name_ja"));
            }
        }
        if (json.has("waypoint_name_it")) {
            if (json.isNull("waypoint_name_it")) {
                ((WaypointRealmProxyInterface) obj).setWaypointNameIt(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setWaypointNameIt((String) json.getString("waypoint_name_it"));
            }
        }
        if (json.has("waypoint_name_pt")) {
            if (json.isNull("waypoint_name_pt")) {
                ((WaypointRealmProxyInterface) obj).setWaypointNamePt(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setWaypointNamePt((String) json.getString("waypoint_name_pt"));
            }
        }
        // waypoint_id is a string key, independent of the numeric _id handled first.
        if (json.has("waypoint_id")) {
            if (json.isNull("waypoint_id")) {
                ((WaypointRealmProxyInterface) obj).setWaypointId(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setWaypointId((String) json.getString("waypoint_id"));
            }
        }
        if (json.has("alternate_id")) {
            if (json.isNull("alternate_id")) {
                ((WaypointRealmProxyInterface) obj).setAlternateId(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setAlternateId((String) json.getString("alternate_id"));
            }
        }
        // trail_distance is the fifth key that throws on null.
        if (json.has("trail_distance")) {
            if (json.isNull("trail_distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trail_distance' to null.");
            } else {
                ((WaypointRealmProxyInterface) obj).setTrailDistance((double) json.getDouble("trail_distance"));
            }
        }
        // icons_raw is copied as text with no parsing.
        if (json.has("icons_raw")) {
            if (json.isNull("icons_raw")) {
                ((WaypointRealmProxyInterface) obj).setIconsRaw(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setIconsRaw((String) json.getString("icons_raw"));
            }
        }
        // description and the ten description keys after it accept null like the other strings.
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((WaypointRealmProxyInterface) obj).setDescription(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setDescription((String) json.getString("description"));
            }
        }
        if (json.has("description_translations")) {
            if (json.isNull("description_translations")) {
                ((WaypointRealmProxyInterface) obj).setDescriptionTranslations(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setDescriptionTranslations((String) json.getString("description_translations"));
            }
        }
        if (json.has("description_en")) {
            if (json.isNull("description_en")) {
                ((WaypointRealmProxyInterface) obj).setDescriptionEn(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setDescriptionEn((String) json.getString("description_en"));
            }
        }
        if (json.has("description_es")) {
            if (json.isNull("description_es")) {
                ((WaypointRealmProxyInterface) obj).setDescriptionEs(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setDescriptionEs((String) json.getString("description_es"));
            }
        }
        if (json.has("description_fr")) {
            if (json.isNull("description_fr")) {
                ((WaypointRealmProxyInterface) obj).setDescriptionFr(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setDescriptionFr((String) json.getString("description_fr"));
            }
        }
        if (json.has("description_de")) {
            if (json.isNull("description_de")) {
                ((WaypointRealmProxyInterface) obj).setDescriptionDe(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setDescriptionDe((String) json.getString("description_de"));
            }
        }
        if (json.has("description_ko")) {
            if (json.isNull("description_ko")) {
                ((WaypointRealmProxyInterface) obj).setDescriptionKo(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setDescriptionKo((String) json.getString("description_ko"));
            }
        }
        if (json.has("description_zh")) {
            if (json.isNull("description_zh")) {
                ((WaypointRealmProxyInterface) obj).setDescriptionZh(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setDescriptionZh((String) json.getString("description_zh"));
            }
        }
        if (json.has("description_ja")) {
            if (json.isNull("description_ja")) {
                ((WaypointRealmProxyInterface) obj).setDescriptionJa(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setDescriptionJa((String) json.getString("description_ja"));
            }
        }
        if (json.has("description_it")) {
            if (json.isNull("description_it")) {
                ((WaypointRealmProxyInterface) obj).setDescriptionIt(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setDescriptionIt((String) json.getString("description_it"));
            }
        }
        if (json.has("description_pt")) {
            if (json.isNull("description_pt")) {
                ((WaypointRealmProxyInterface) obj).setDescriptionPt(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setDescriptionPt((String) json.getString("description_pt"));
            }
        }
        if (json.has("search_column")) {
            if (json.isNull("search_column")) {
                ((WaypointRealmProxyInterface) obj).setSearchColumn(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setSearchColumn((String) json.getString("search_column"));
            }
        }
        if (json.has("extra_space")) {
            if (json.isNull("extra_space")) {
                ((WaypointRealmProxyInterface) obj).setExtraSpace(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setExtraSpace((String) json.getString("extra_space"));
            }
        }
        if (json.has("town_guide")) {
            if (json.isNull("town_guide")) {
                ((WaypointRealmProxyInterface) obj).setTownGuide(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setTownGuide((String) json.getString("town_guide"));
            }
        }
        // The two alternate coordinate keys are the last of the seven that throw on null.
        if (json.has("alt_coordinate_lat")) {
            if (json.isNull("alt_coordinate_lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'alt_coordinate_lat' to null.");
            } else {
                ((WaypointRealmProxyInterface) obj).setAltCoordinateLat((double) json.getDouble("alt_coordinate_lat"));
            }
        }
        if (json.has("alt_coordinate_lng")) {
            if (json.isNull("alt_coordinate_lng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'alt_coordinate_lng' to null.");
            } else {
                ((WaypointRealmProxyInterface) obj).setAltCoordinateLng((double) json.getDouble("alt_coordinate_lng"));
            }
        }
        // Unlike the other doubles, a JSON null here is accepted and passed as
        // setKnownElevation(null); a number is read with getDouble and boxed.
        if (json.has("known_elevation")) {
            if (json.isNull("known_elevation")) {
                ((WaypointRealmProxyInterface) obj).setKnownElevation(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setKnownElevation((double) json.getDouble("known_elevation"));
            }
        }
        // links is the last key read. Keys in json outside these forty are ignored, since only
        // these names are tested.
        if (json.has("links")) {
            if (json.isNull("links")) {
                ((WaypointRealmProxyInterface) obj).setLinks(null);
            } else {
                ((WaypointRealmProxyInterface) obj).setLinks((String) json.getString("links"));
            }
        }
        // Returns the object that createObjectInternal produced, not a copy, with every present
        // non-null key already applied.
        return obj;
    }

    /**
     * Builds a new unmanaged Waypoint from one JSON object through its setters, and reaches
     * realm.copyToRealm only after the closing brace has been consumed. A parse error or a
     * rejected null therefore leaves copyToRealm uncalled. The annotation marks API level 11 for
     * android.util.JsonReader.
     */
    @TargetApi(11)
    public static Waypoint createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The plain Waypoint is cast to WaypointRealmProxyInterface, so the model class has to
        // implement that interface for the cast on the next line to succeed.
        Waypoint obj = new Waypoint();
        final WaypointRealmProxyInterface objProxy = (WaypointRealmProxyInterface) obj;
        // beginObject requires an object start as the next token; an array or scalar throws before
        // any field is read.
        reader.beginObject();
        // Keys are handled in stream order and matched exactly, case included. A repeated key
        // calls its setter again, so the last value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // The next token is peeked before it is read. A null token is consumed with
                // skipValue and then rejected, because setId takes a primitive int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_id' to null.");
                } else {
                    // nextInt throws NumberFormatException for 12.9, since that value is not an
                    // exact int, where the JSONObject path would store 12. A quoted "12" is parsed
                    // to 12.
                    objProxy.setId((int) reader.nextInt());
                }
            } else if (name.equals("selection_id")) {
                // A null token is skipped and mapped to a null argument. nextString returns a
                // numeric token as its literal text, so 42 is stored as "42".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setSelectionId(null);
                } else {
                    objProxy.setSelectionId((String) reader.nextString());
                }
            } else if (name.equals("route_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setRouteName(null);
                } else {
                    objProxy.setRouteName((String) reader.nextString());
                }
            } else if (name.equals("trail_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setTrailName(null);
                } else {
                    objProxy.setTrailName((String) reader.nextString());
                }
            } else if (name.equals("elevation")) {
                // elevation rejects null after consuming the token, so the reader sits past the
                // null when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'elevation' to null.");
                } else {
                    // nextDouble accepts a number or a numeric string. NaN and infinities are
                    // rejected unless the reader is lenient.
                    objProxy.setElevation((double) reader.nextDouble());
                }
            } else if (name.equals("latitude")) {
                // latitude follows the elevation pattern: null throws and a number goes to the
                // primitive setter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
                } else {
                    objProxy.setLatitude((double) reader.nextDouble());
                }
            } else if (name.equals("longitude")) {
                // longitude follows the same pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
                } else {
                    objProxy.setLongitude((double) reader.nextDouble());
                }
            } else if (name.equals("waypoint_name")) {
                // waypoint_name is the first of the eleven nullable name keys, and each follows
                // the peek, skip, null sequence.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setWaypointName(null);
                } else {
                    objProxy.setWaypointName((String) reader.nextString());
                }
            } else if (name.equals("waypoint_name_translations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setWaypointNameTranslations(null);
                } else {
                    objProxy.setWaypointNameTranslations((String) reader.nextString());
                }
            } else if (name.equals("waypoint_name_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setWaypointNameEn(null);
                } else {
                    objProxy.setWaypointNameEn((String) reader.nextString());
                }
            } else if (name.equals("waypoint_name_es")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setWaypointNameEs(null);
                } else {
                    objProxy.setWaypointNameEs((String) reader.nextString());
                }
            } else if (name.equals("waypoint_name_fr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setWaypointNameFr(null);
                } else {
                    objProxy.setWaypointNameFr((String) reader.nextString());
                }
            } else if (name.equals("waypoint_name_de")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setWaypointNameDe(null);
                } else {
                    objProxy.setWaypointNameDe((String) reader.nextString());
                }
            } else if (name.equals("waypoint_name_ko")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setWaypointNameKo(null);
                } else {
                    objProxy.setWaypointNameKo((String) reader.nextString());
                }
            } else if (name.equals("waypoint_name_zh")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setWaypointNameZh(null);
                } else {
                    objProxy.setWaypointNameZh((String) reader.nextString());
                }
            } else if (name.equals("waypoint_name_ja")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setWaypointNameJa(null);
                } else {
                    objProxy.setWaypointNameJa((String) reader.nextString());
                }
            } else if (name.equals("waypoint_name_it")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setWaypointNameIt(null);
                } else {
                    objProxy.setWaypointNameIt((String) reader.nextString());
                }
            } else if (name.equals("waypoint_name_pt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setWaypointNamePt(null);
                } else {
                    objProxy.setWaypointNamePt((String) reader.nextString());
                }
            } else if (name.equals("waypoint_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setWaypointId(null);
                } else {
                    objProxy.setWaypointId((String) reader.nextString());
                }
            } else if (name.equals("alternate_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setAlternateId(null);
                } else {
                    objProxy.setAlternateId((String) reader.nextString());
                }
            } else if (name.equals("trail_distance")) {
                // trail_distance rejects null like the other primitive doubles.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'trail_distance' to null.");
                } else {
                    objProxy.setTrailDistance((double) reader.nextDouble());
                }
            } else if (name.equals("icons_raw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setIconsRaw(null);
                } else {
                    objProxy.setIconsRaw((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setDescription(null);
                } else {
                    objProxy.setDescription((String) reader.nextString());
                }
            } else if (name.equals("description_translations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setDescriptionTranslations(null);
                } else {
                    objProxy.setDescriptionTranslations((String) reader.nextString());
                }
            } else if (name.equals("description_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setDescriptionEn(null);
                } else {
                    objProxy.setDescriptionEn((String) reader.nextString());
                }
            } else if (name.equals("description_es")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setDescriptionEs(null);
                } else {
                    objProxy.setDescriptionEs((String) reader.nextString());
                }
            } else if (name.equals("description_fr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setDescriptionFr(null);
                } else {
                    objProxy.setDescriptionFr((String) reader.nextString());
                }
            } else if (name.equals("description_de")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setDescriptionDe(null);
                } else {
                    objProxy.setDescriptionDe((String) reader.nextString());
                }
            } else if (name.equals("description_ko")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setDescriptionKo(null);
                } else {
                    objProxy.setDescriptionKo((String) reader.nextString());
                }
            } else if (name.equals("description_zh")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setDescriptionZh(null);
                } else {
                    objProxy.setDescriptionZh((String) reader.nextString());
                }
            } else if (name.equals("description_ja")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setDescriptionJa(null);
                } else {
                    objProxy.setDescriptionJa((String) reader.nextString());
                }
            } else if (name.equals("description_it")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setDescriptionIt(null);
                } else {
                    objProxy.setDescriptionIt((String) reader.nextString());
                }
            } else if (name.equals("description_pt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setDescriptionPt(null);
                } else {
                    objProxy.setDescriptionPt((String) reader.nextString());
                }
            } else if (name.equals("search_column")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setSearchColumn(null);
                } else {
                    objProxy.setSearchColumn((String) reader.nextString());
                }
            } else if (name.equals("extra_space")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setExtraSpace(null);
                } else {
                    objProxy.setExtraSpace((String) reader.nextString());
                }
            } else if (name.equals("town_guide")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setTownGuide(null);
                } else {
                    objProxy.setTownGuide((String) reader.nextString());
                }
            } else if (name.equals("alt_coordinate_lat")) {
                // The alternate coordinates reject null like the other primitive doubles.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'alt_coordinate_lat' to null.");
                } else {
                    objProxy.setAltCoordinateLat((double) reader.nextDouble());
                }
            } else if (name.equals("alt_coordinate_lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'alt_coordinate_lng' to null.");
                } else {
                    objProxy.setAltCoordinateLng((double) reader.nextDouble());
                }
            } else if (name.equals("known_elevation")) {
                // known_elevation is the only double key whose null token becomes a null value
                // instead of an exception.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setKnownElevation(null);
                } else {
                    objProxy.setKnownElevation((double) reader.nextDouble());
                }
            } else if (name.equals("links")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setLinks(null);
                } else {
                    objProxy.setLinks((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra fields do not stop the parse.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace before copyToRealm, leaving the reader just after
        // this object for the caller.
        reader.endObject();
        // The method returns whatever copyToRealm returns, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged when it is already bound to a realm with the same path; throws when
     * it is bound to a realm whose m differs; returns the cached managed copy when cache already
     * has one; otherwise delegates to copy. The order matters: the m check runs before the path
     * check, so a mismatched object is rejected even when the paths are equal.
     */
    public static Waypoint copyOrUpdate(Realm realm, Waypoint object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if ((object instanceof RealmObjectProxy)
                && ((RealmObjectProxy) object).i5().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).i5().f();
            // When the m values of the two realms differ, this throws with the message about other
            // threads, before any cache lookup or copy.
            if (otherRealm.m != realm.m) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An equal path means the object is already bound to this realm's file, so it is
            // returned with no copy and no cache entry.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.A.get();
        // A source that has already been copied during this operation maps to its managed copy in
        // cache and is returned without being copied again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Waypoint) cachedRealmObject;
        }

        // The update flag is passed through to copy.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed object with createObjectInternal and copies all forty fields from
     * newObject through getter and setter pairs. cache is checked first and filled before the
     * field copy, so each source object yields at most one managed copy per cache.
     */
    public static Waypoint copy(Realm realm, Waypoint newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Waypoint) cachedRealmObject;
        }

        // The false flag differs from the true passed by createOrUpdateUsingJsonObject. Both calls
        // pass an empty exclude list.
        Waypoint realmObject = realm.createObjectInternal(Waypoint.class, false, Collections.<String>emptyList());
        // The cast requires the created object to implement RealmObjectProxy. The entry is stored
        // before any field is set, so a lookup of newObject during the copy finds this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((WaypointRealmProxyInterface) realmObject).setId(((WaypointRealmProxyInterface) newObject).getId());
        ((WaypointRealmProxyInterface) realmObject).setSelectionId(((WaypointRealmProxyInterface) newObject).getSelectionId());
        ((WaypointRealmProxyInterface) realmObject).setRouteName(((WaypointRealmProxyInterface) newObject).getRouteName());
        ((WaypointRealmProxyInterface) realmObject).setTrailName(((WaypointRealmProxyInterface) newObject).getTrailName());
        ((WaypointRealmProxyInterface) realmObject).setElevation(((WaypointRealmProxyInterface) newObject).getElevation());
        ((WaypointRealmProxyInterface) realmObject).setLatitude(((WaypointRealmProxyInterface) newObject).getLatitude());
        ((WaypointRealmProxyInterface) realmObject).setLongitude(((WaypointRealmProxyInterface) newObject).getLongitude());
        ((WaypointRealmProxyInterface) realmObject).setWaypointName(((WaypointRealmProxyInterface) newObject).getWaypointName());
        ((WaypointRealmProxyInterface) realmObject).setWaypointNameTranslations(((WaypointRealmProxyInterface) newObject).getWaypointNameTranslations());
        ((WaypointRealmProxyInterface) realmObject).setWaypointNameEn(((WaypointRealmProxyInterface) newObject).getWaypointNameEn());
        ((WaypointRealmProxyInterface) realmObject).setWaypointNameEs(((WaypointRealmProxyInterface) newObject).getWaypointNameEs());
        ((WaypointRealmProxyInterface) realmObject).setWaypointNameFr(((WaypointRealmProxyInterface) newObject).getWaypointNameFr());
        ((WaypointRealmProxyInterface) realmObject).setWaypointNameDe(((WaypointRealmProxyInterface) newObject).getWaypointNameDe());
        ((WaypointRealmProxyInterface) realmObject).setWaypointNameKo(((WaypointRealmProxyInterface) newObject).getWaypointNameKo());
        ((WaypointRealmProxyInterface) realmObject).setWaypointNameZh(((WaypointRealmProxyInterface) newObject).getWaypointNameZh());
        ((WaypointRealmProxyInterface) realmObject).setWaypointNameJa(((WaypointRealmProxyInterface) newObject).getWaypointNameJa());
        ((WaypointRealmProxyInterface) realmObject).setWaypointNameIt(((WaypointRealmProxyInterface) newObject).getWaypointNameIt());
        ((WaypointRealmProxyInterface) realmObject).setWaypointNamePt(((WaypointRealmProxyInterface) newObject).getWaypointNamePt());
        ((WaypointRealmProxyInterface) realmObject).setWaypointId(((WaypointRealmProxyInterface) newObject).getWaypointId());
        ((WaypointRealmProxyInterface) realmObject).setAlternateId(((WaypointRealmProxyInterface) newObject).getAlternateId());
        ((WaypointRealmProxyInterface) realmObject).setTrailDistance(((WaypointRealmProxyInterface) newObject).getTrailDistance());
        ((WaypointRealmProxyInterface) realmObject).setIconsRaw(((WaypointRealmProxyInterface) newObject).getIconsRaw());
        ((WaypointRealmProxyInterface) realmObject).setDescription(((WaypointRealmProxyInterface) newObject).getDescription());
        ((WaypointRealmProxyInterface) realmObject).setDescriptionTranslations(((WaypointRealmProxyInterface) newObject).getDescriptionTranslations());
        ((WaypointRealmProxyInterface) realmObject).setDescriptionEn(((WaypointRealmProxyInterface) newObject).getDescriptionEn());
        ((WaypointRealmProxyInterface) realmObject).setDescriptionEs(((WaypointRealmProxyInterface) newObject).getDescriptionEs());
        ((WaypointRealmProxyInterface) realmObject).setDescriptionFr(((WaypointRealmProxyInterface) newObject).getDescriptionFr());
        ((WaypointRealmProxyInterface) realmObject).setDescriptionDe(((WaypointRealmProxyInterface) newObject).getDescriptionDe());
        ((WaypointRealmProxyInterface) realmObject).setDescriptionKo(((WaypointRealmProxyInterface) newObject).getDescriptionKo());
        ((WaypointRealmProxyInterface) realmObject).setDescriptionZh(((WaypointRealmProxyInterface) newObject).getDescriptionZh());
        ((WaypointRealmProxyInterface) realmObject).setDescriptionJa(((WaypointRealmProxyInterface) newObject).getDescriptionJa());
        ((WaypointRealmProxyInterface) realmObject).setDescriptionIt(((WaypointRealmProxyInterface) newObject).getDescriptionIt());
        ((WaypointRealmProxyInterface) realmObject).setDescriptionPt(((WaypointRealmProxyInterface) newObject).getDescriptionPt());
        ((WaypointRealmProxyInterface) realmObject).setSearchColumn(((WaypointRealmProxyInterface) newObject).getSearchColumn());
        ((WaypointRealmProxyInterface) realmObject).setExtraSpace(((WaypointRealmProxyInterface) newObject).getExtraSpace());
        ((WaypointRealmProxyInterface) realmObject).setTownGuide(((WaypointRealmProxyInterface) newObject).getTownGuide());
        ((WaypointRealmProxyInterface) realmObject).setAltCoordinateLat(((WaypointRealmProxyInterface) newObject).getAltCoordinateLat());
        ((WaypointRealmProxyInterface) realmObject).setAltCoordinateLng(((WaypointRealmProxyInterface) newObject).getAltCoordinateLng());
        ((WaypointRealmProxyInterface) realmObject).setKnownElevation(((WaypointRealmProxyInterface) newObject).getKnownElevation());
        ((WaypointRealmProxyInterface) realmObject).setLinks(((WaypointRealmProxyInterface) newObject).getLinks());
        // The setters ran on realmObject, so each value went through the managed setter paths. A
        // null from getKnownElevation is carried over as null by setKnownElevation, not as 0.
        return realmObject;
    }

    /**
     * Writes one object as a new row through static Table native setters, without going through
     * proxies, and returns the new row key. An object already bound to a realm with the same path
     * is not copied: its existing key from i5().g().u() is returned, and cache is not updated for
     * it.
     */
    public static long insert(Realm realm, Waypoint object, Map<RealmModel,Long> cache) {
        if ((object instanceof RealmObjectProxy)
                && ((RealmObjectProxy) object).i5().f() != null
                && ((RealmObjectProxy) object).i5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).i5().g().u();
        }
        // The table, its native pointer and the column info are fetched on every call; insertList
        // fetches them once for a whole batch.
        Table table = realm.getTable(Waypoint.class);
        long tableNativePtr = table.getNativePtr();
        // The column info comes from the realm's schema rather than from any proxy, so this works
        // for plain Waypoint objects that have no proxyState.
        WaypointColumnInfo columnInfo = (WaypointColumnInfo) realm.getSchema().i(Waypoint.class);
        // createRow returns the new row's key. It is stored in cache, keyed by the source object,
        // before any field is written.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // The int id widens to long. Every native setter in this method ends with false.
        Table.nativeSetLong(tableNativePtr, columnInfo.idColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getId(), false);
        // A null string is skipped, so the column keeps whatever value the new row starts with;
        // insertOrUpdate writes an explicit null instead.
        String realmGet$selectionId = ((WaypointRealmProxyInterface)object).getSelectionId();
        if (realmGet$selectionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectionIdColumnIndex, objKey, realmGet$selectionId, false);
        }
        String realmGet$routeName = ((WaypointRealmProxyInterface)object).getRouteName();
        if (realmGet$routeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.routeNameColumnIndex, objKey, realmGet$routeName, false);
        }
        String realmGet$trailName = ((WaypointRealmProxyInterface)object).getTrailName();
        if (realmGet$trailName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trailNameColumnIndex, objKey, realmGet$trailName, false);
        }
        // The non-nullable doubles are written unconditionally, 0.0 included.
        Table.nativeSetDouble(tableNativePtr, columnInfo.elevationColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getElevation(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getLongitude(), false);
        String realmGet$waypointName = ((WaypointRealmProxyInterface)object).getWaypointName();
        if (realmGet$waypointName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameColumnIndex, objKey, realmGet$waypointName, false);
        }
        String realmGet$waypointNameTranslations = ((WaypointRealmProxyInterface)object).getWaypointNameTranslations();
        if (realmGet$waypointNameTranslations != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameTranslationsColumnIndex, objKey, realmGet$waypointNameTranslations, false);
        }
        String realmGet$waypointNameEn = ((WaypointRealmProxyInterface)object).getWaypointNameEn();
        if (realmGet$waypointNameEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameEnColumnIndex, objKey, realmGet$waypointNameEn, false);
        }
        String realmGet$waypointNameEs = ((WaypointRealmProxyInterface)object).getWaypointNameEs();
        if (realmGet$waypointNameEs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameEsColumnIndex, objKey, realmGet$waypointNameEs, false);
        }
        String realmGet$waypointNameFr = ((WaypointRealmProxyInterface)object).getWaypointNameFr();
        if (realmGet$waypointNameFr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameFrColumnIndex, objKey, realmGet$waypointNameFr, false);
        }
        String realmGet$waypointNameDe = ((WaypointRealmProxyInterface)object).getWaypointNameDe();
        if (realmGet$waypointNameDe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameDeColumnIndex, objKey, realmGet$waypointNameDe, false);
        }
        String realmGet$waypointNameKo = ((WaypointRealmProxyInterface)object).getWaypointNameKo();
        if (realmGet$waypointNameKo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameKoColumnIndex, objKey, realmGet$waypointNameKo, false);
        }
        String realmGet$waypointNameZh = ((WaypointRealmProxyInterface)object).getWaypointNameZh();
        if (realmGet$waypointNameZh != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameZhColumnIndex, objKey, realmGet$waypointNameZh, false);
        }
        String realmGet$waypointNameJa = ((WaypointRealmProxyInterface)object).getWaypointNameJa();
        if (realmGet$waypointNameJa != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameJaColumnIndex, objKey, realmGet$waypointNameJa, false);
        }
        String realmGet$waypointNameIt = ((WaypointRealmProxyInterface)object).getWaypointNameIt();
        if (realmGet$waypointNameIt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameItColumnIndex, objKey, realmGet$waypointNameIt, false);
        }
        String realmGet$waypointNamePt = ((WaypointRealmProxyInterface)object).getWaypointNamePt();
        if (realmGet$waypointNamePt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNamePtColumnIndex, objKey, realmGet$waypointNamePt, false);
        }
        // waypoint_id is written as a string next to the numeric id set earlier; the two are not
        // compared.
        String realmGet$waypointId = ((WaypointRealmProxyInterface)object).getWaypointId();
        if (realmGet$waypointId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointIdColumnIndex, objKey, realmGet$waypointId, false);
        }
        String realmGet$alternateId = ((WaypointRealmProxyInterface)object).getAlternateId();
        if (realmGet$alternateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternateIdColumnIndex, objKey, realmGet$alternateId, false);
        }
        // trail_distance is written unconditionally like the other primitive doubles.
        Table.nativeSetDouble(tableNativePtr, columnInfo.trailDistanceColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getTrailDistance(), false);
        String realmGet$iconsRaw = ((WaypointRealmProxyInterface)object).getIconsRaw();
        if (realmGet$iconsRaw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconsRawColumnIndex, objKey, realmGet$iconsRaw, false);
        }
        String realmGet$description = ((WaypointRealmProxyInterface)object).getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumnIndex, objKey, realmGet$description, false);
        }
        String realmGet$descriptionTranslations = ((WaypointRealmProxyInterface)object).getDescriptionTranslations();
        if (realmGet$descriptionTranslations != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionTranslationsColumnIndex, objKey, realmGet$descriptionTranslations, false);
        }
        String realmGet$descriptionEn = ((WaypointRealmProxyInterface)object).getDescriptionEn();
        if (realmGet$descriptionEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionEnColumnIndex, objKey, realmGet$descriptionEn, false);
        }
        String realmGet$descriptionEs = ((WaypointRealmProxyInterface)object).getDescriptionEs();
        if (realmGet$descriptionEs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionEsColumnIndex, objKey, realmGet$descriptionEs, false);
        }
        String realmGet$descriptionFr = ((WaypointRealmProxyInterface)object).getDescriptionFr();
        if (realmGet$descriptionFr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionFrColumnIndex, objKey, realmGet$descriptionFr, false);
        }
        String realmGet$descriptionDe = ((WaypointRealmProxyInterface)object).getDescriptionDe();
        if (realmGet$descriptionDe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionDeColumnIndex, objKey, realmGet$descriptionDe, false);
        }
        String realmGet$descriptionKo = ((WaypointRealmProxyInterface)object).getDescriptionKo();
        if (realmGet$descriptionKo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionKoColumnIndex, objKey, realmGet$descriptionKo, false);
        }
        String realmGet$descriptionZh = ((WaypointRealmProxyInterface)object).getDescriptionZh();
        if (realmGet$descriptionZh != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionZhColumnIndex, objKey, realmGet$descriptionZh, false);
        }
        String realmGet$descriptionJa = ((WaypointRealmProxyInterface)object).getDescriptionJa();
        if (realmGet$descriptionJa != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionJaColumnIndex, objKey, realmGet$descriptionJa, false);
        }
        String realmGet$descriptionIt = ((WaypointRealmProxyInterface)object).getDescriptionIt();
        if (realmGet$descriptionIt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionItColumnIndex, objKey, realmGet$descriptionIt, false);
        }
        String realmGet$descriptionPt = ((WaypointRealmProxyInterface)object).getDescriptionPt();
        if (realmGet$descriptionPt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionPtColumnIndex, objKey, realmGet$descriptionPt, false);
        }
        String realmGet$searchColumn = ((WaypointRealmProxyInterface)object).getSearchColumn();
        if (realmGet$searchColumn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchColumnColumnIndex, objKey, realmGet$searchColumn, false);
        }
        String realmGet$extraSpace = ((WaypointRealmProxyInterface)object).getExtraSpace();
        if (realmGet$extraSpace != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraSpaceColumnIndex, objKey, realmGet$extraSpace, false);
        }
        String realmGet$townGuide = ((WaypointRealmProxyInterface)object).getTownGuide();
        if (realmGet$townGuide != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.townGuideColumnIndex, objKey, realmGet$townGuide, false);
        }
        // The alternate coordinates are written unconditionally, even when they are 0.0.
        Table.nativeSetDouble(tableNativePtr, columnInfo.altCoordinateLatColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getAltCoordinateLat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.altCoordinateLngColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getAltCoordinateLng(), false);
        // knownElevation is unboxed only when it is non-null. A null leaves the new row's starting
        // value, with no nativeSetNull call.
        Double realmGet$knownElevation = ((WaypointRealmProxyInterface)object).getKnownElevation();
        if (realmGet$knownElevation != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.knownElevationColumnIndex, objKey, realmGet$knownElevation, false);
        }
        String realmGet$links = ((WaypointRealmProxyInterface)object).getLinks();
        if (realmGet$links != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linksColumnIndex, objKey, realmGet$links, false);
        }
        // Returns the key created above, which is also stored in cache.
        return objKey;
    }

    /**
     * Batch form of insert: the table, pointer and column info are looked up once, then each
     * object not yet in cache is written as a new row. A duplicate in the iterator is written
     * once, because its second occurrence finds its key in cache. Same-path managed objects are
     * cached with their existing key and skipped. Nothing is returned; callers read the keys from
     * cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Waypoint.class);
        long tableNativePtr = table.getNativePtr();
        WaypointColumnInfo columnInfo = (WaypointColumnInfo) realm.getSchema().i(Waypoint.class);
        // object is reused across iterations. Each next() result is cast to Waypoint, so a
        // non-Waypoint element throws ClassCastException partway through, after the rows for
        // earlier elements have been created.
        Waypoint object = null;
        while (objects.hasNext()) {
            object = (Waypoint) objects.next();
            // The cache check comes before the same-path check, so an object already in cache is
            // skipped regardless of which realm it is bound to.
            if(!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy)
                        && ((RealmObjectProxy) object).i5().f() != null
                        && ((RealmObjectProxy) object).i5().f().getPath().equals(realm.getPath())) {
                    // A same-path managed object contributes its existing row key to cache instead
                    // of a new row.
                    cache.put(object, ((RealmObjectProxy) object).i5().g().u());
                    continue;
                }
                // A new row is created per uncached object, and its key is recorded before any
                // field is written.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.idColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getId(), false);
                // String columns use the same skip-on-null rule as insert.
                String realmGet$selectionId = ((WaypointRealmProxyInterface)object).getSelectionId();
                if (realmGet$selectionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selectionIdColumnIndex, objKey, realmGet$selectionId, false);
                }
                String realmGet$routeName = ((WaypointRealmProxyInterface)object).getRouteName();
                if (realmGet$routeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.routeNameColumnIndex, objKey, realmGet$routeName, false);
                }
                String realmGet$trailName = ((WaypointRealmProxyInterface)object).getTrailName();
                if (realmGet$trailName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trailNameColumnIndex, objKey, realmGet$trailName, false);
                }
                // Primitive doubles are written unconditionally, as in insert.
                Table.nativeSetDouble(tableNativePtr, columnInfo.elevationColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getElevation(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getLatitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getLongitude(), false);
                String realmGet$waypointName = ((WaypointRealmProxyInterface)object).getWaypointName();
                if (realmGet$waypointName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameColumnIndex, objKey, realmGet$waypointName, false);
                }
                String realmGet$waypointNameTranslations = ((WaypointRealmProxyInterface)object).getWaypointNameTranslations();
                if (realmGet$waypointNameTranslations != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameTranslationsColumnIndex, objKey, realmGet$waypointNameTranslations, false);
                }
                String realmGet$waypointNameEn = ((WaypointRealmProxyInterface)object).getWaypointNameEn();
                if (realmGet$waypointNameEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameEnColumnIndex, objKey, realmGet$waypointNameEn, false);
                }
                String realmGet$waypointNameEs = ((WaypointRealmProxyInterface)object).getWaypointNameEs();
                if (realmGet$waypointNameEs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameEsColumnIndex, objKey, realmGet$waypointNameEs, false);
                }
                String realmGet$waypointNameFr = ((WaypointRealmProxyInterface)object).getWaypointNameFr();
                if (realmGet$waypointNameFr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameFrColumnIndex, objKey, realmGet$waypointNameFr, false);
                }
                String realmGet$waypointNameDe = ((WaypointRealmProxyInterface)object).getWaypointNameDe();
                if (realmGet$waypointNameDe != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameDeColumnIndex, objKey, realmGet$waypointNameDe, false);
                }
                String realmGet$waypointNameKo = ((WaypointRealmProxyInterface)object).getWaypointNameKo();
                if (realmGet$waypointNameKo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameKoColumnIndex, objKey, realmGet$waypointNameKo, false);
                }
                String realmGet$waypointNameZh = ((WaypointRealmProxyInterface)object).getWaypointNameZh();
                if (realmGet$waypointNameZh != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameZhColumnIndex, objKey, realmGet$waypointNameZh, false);
                }
                String realmGet$waypointNameJa = ((WaypointRealmProxyInterface)object).getWaypointNameJa();
                if (realmGet$waypointNameJa != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameJaColumnIndex, objKey, realmGet$waypointNameJa, false);
                }
                String realmGet$waypointNameIt = ((WaypointRealmProxyInterface)object).getWaypointNameIt();
                if (realmGet$waypointNameIt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameItColumnIndex, objKey, realmGet$waypointNameIt, false);
                }
                String realmGet$waypointNamePt = ((WaypointRealmProxyInterface)object).getWaypointNamePt();
                if (realmGet$waypointNamePt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNamePtColumnIndex, objKey, realmGet$waypointNamePt, false);
                }
                String realmGet$waypointId = ((WaypointRealmProxyInterface)object).getWaypointId();
                if (realmGet$waypointId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointIdColumnIndex, objKey, realmGet$waypointId, false);
                }
                String realmGet$alternateId = ((WaypointRealmProxyInterface)object).getAlternateId();
                if (realmGet$alternateId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alternateIdColumnIndex, objKey, realmGet$alternateId, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.trailDistanceColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getTrailDistance(), false);
                String realmGet$iconsRaw = ((WaypointRealmProxyInterface)object).getIconsRaw();
                if (realmGet$iconsRaw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconsRawColumnIndex, objKey, realmGet$iconsRaw, false);
                }
                String realmGet$description = ((WaypointRealmProxyInterface)object).getDescription();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumnIndex, objKey, realmGet$description, false);
                }
                String realmGet$descriptionTranslations = ((WaypointRealmProxyInterface)object).getDescriptionTranslations();
                if (realmGet$descriptionTranslations != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionTranslationsColumnIndex, objKey, realmGet$descriptionTranslations, false);
                }
                String realmGet$descriptionEn = ((WaypointRealmProxyInterface)object).getDescriptionEn();
                if (realmGet$descriptionEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionEnColumnIndex, objKey, realmGet$descriptionEn, false);
                }
                String realmGet$descriptionEs = ((WaypointRealmProxyInterface)object).getDescriptionEs();
                if (realmGet$descriptionEs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionEsColumnIndex, objKey, realmGet$descriptionEs, false);
                }
                String realmGet$descriptionFr = ((WaypointRealmProxyInterface)object).getDescriptionFr();
                if (realmGet$descriptionFr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionFrColumnIndex, objKey, realmGet$descriptionFr, false);
                }
                String realmGet$descriptionDe = ((WaypointRealmProxyInterface)object).getDescriptionDe();
                if (realmGet$descriptionDe != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionDeColumnIndex, objKey, realmGet$descriptionDe, false);
                }
                String realmGet$descriptionKo = ((WaypointRealmProxyInterface)object).getDescriptionKo();
                if (realmGet$descriptionKo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionKoColumnIndex, objKey, realmGet$descriptionKo, false);
                }
                String realmGet$descriptionZh = ((WaypointRealmProxyInterface)object).getDescriptionZh();
                if (realmGet$descriptionZh != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionZhColumnIndex, objKey, realmGet$descriptionZh, false);
                }
                String realmGet$descriptionJa = ((WaypointRealmProxyInterface)object).getDescriptionJa();
                if (realmGet$descriptionJa != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionJaColumnIndex, objKey, realmGet$descriptionJa, false);
                }
                String realmGet$descriptionIt = ((WaypointRealmProxyInterface)object).getDescriptionIt();
                if (realmGet$descriptionIt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionItColumnIndex, objKey, realmGet$descriptionIt, false);
                }
                String realmGet$descriptionPt = ((WaypointRealmProxyInterface)object).getDescriptionPt();
                if (realmGet$descriptionPt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionPtColumnIndex, objKey, realmGet$descriptionPt, false);
                }
                String realmGet$searchColumn = ((WaypointRealmProxyInterface)object).getSearchColumn();
                if (realmGet$searchColumn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.searchColumnColumnIndex, objKey, realmGet$searchColumn, false);
                }
                String realmGet$extraSpace = ((WaypointRealmProxyInterface)object).getExtraSpace();
                if (realmGet$extraSpace != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extraSpaceColumnIndex, objKey, realmGet$extraSpace, false);
                }
                String realmGet$townGuide = ((WaypointRealmProxyInterface)object).getTownGuide();
                if (realmGet$townGuide != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.townGuideColumnIndex, objKey, realmGet$townGuide, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.altCoordinateLatColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getAltCoordinateLat(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.altCoordinateLngColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getAltCoordinateLng(), false);
                // A null knownElevation is skipped, as in insert.
                Double realmGet$knownElevation = ((WaypointRealmProxyInterface)object).getKnownElevation();
                if (realmGet$knownElevation != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.knownElevationColumnIndex, objKey, realmGet$knownElevation, false);
                }
                String realmGet$links = ((WaypointRealmProxyInterface)object).getLinks();
                if (realmGet$links != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linksColumnIndex, objKey, realmGet$links, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, except that null strings and a null knownElevation are written as
     * explicit nulls with nativeSetNull instead of being skipped. Past the same-path check, it
     * creates a new row with OsObject.createRow and returns that row's key.
     */
    public static long insertOrUpdate(Realm realm, Waypoint object, Map<RealmModel,Long> cache) {
        if ((object instanceof RealmObjectProxy)
                && ((RealmObjectProxy) object).i5().f() != null
                && ((RealmObjectProxy) object).i5().f().getPath().equals(realm.getPath())) {
            // A same-path managed object returns its existing key and adds nothing to cache, the
            // same as in insert.
            return ((RealmObjectProxy) object).i5().g().u();
        }
        Table table = realm.getTable(Waypoint.class);
        long tableNativePtr = table.getNativePtr();
        WaypointColumnInfo columnInfo = (WaypointColumnInfo) realm.getSchema().i(Waypoint.class);
        // The new row's key goes into cache before the field writes.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // The id is written as a long, widened from the int getter.
        Table.nativeSetLong(tableNativePtr, columnInfo.idColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getId(), false);
        String realmGet$selectionId = ((WaypointRealmProxyInterface)object).getSelectionId();
        if (realmGet$selectionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectionIdColumnIndex, objKey, realmGet$selectionId, false);
        } else {
            // An explicit null is written here, where insert would leave the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.selectionIdColumnIndex, objKey, false);
        }
        String realmGet$routeName = ((WaypointRealmProxyInterface)object).getRouteName();
        if (realmGet$routeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.routeNameColumnIndex, objKey, realmGet$routeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.routeNameColumnIndex, objKey, false);
        }
        String realmGet$trailName = ((WaypointRealmProxyInterface)object).getTrailName();
        if (realmGet$trailName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trailNameColumnIndex, objKey, realmGet$trailName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trailNameColumnIndex, objKey, false);
        }
        // Non-nullable doubles have no null branch because their getters return primitives.
        Table.nativeSetDouble(tableNativePtr, columnInfo.elevationColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getElevation(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getLongitude(), false);
        String realmGet$waypointName = ((WaypointRealmProxyInterface)object).getWaypointName();
        if (realmGet$waypointName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameColumnIndex, objKey, realmGet$waypointName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameColumnIndex, objKey, false);
        }
        String realmGet$waypointNameTranslations = ((WaypointRealmProxyInterface)object).getWaypointNameTranslations();
        if (realmGet$waypointNameTranslations != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameTranslationsColumnIndex, objKey, realmGet$waypointNameTranslations, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameTranslationsColumnIndex, objKey, false);
        }
        String realmGet$waypointNameEn = ((WaypointRealmProxyInterface)object).getWaypointNameEn();
        if (realmGet$waypointNameEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameEnColumnIndex, objKey, realmGet$waypointNameEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameEnColumnIndex, objKey, false);
        }
        String realmGet$waypointNameEs = ((WaypointRealmProxyInterface)object).getWaypointNameEs();
        if (realmGet$waypointNameEs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameEsColumnIndex, objKey, realmGet$waypointNameEs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameEsColumnIndex, objKey, false);
        }
        String realmGet$waypointNameFr = ((WaypointRealmProxyInterface)object).getWaypointNameFr();
        if (realmGet$waypointNameFr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameFrColumnIndex, objKey, realmGet$waypointNameFr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameFrColumnIndex, objKey, false);
        }
        String realmGet$waypointNameDe = ((WaypointRealmProxyInterface)object).getWaypointNameDe();
        if (realmGet$waypointNameDe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameDeColumnIndex, objKey, realmGet$waypointNameDe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameDeColumnIndex, objKey, false);
        }
        String realmGet$waypointNameKo = ((WaypointRealmProxyInterface)object).getWaypointNameKo();
        if (realmGet$waypointNameKo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameKoColumnIndex, objKey, realmGet$waypointNameKo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameKoColumnIndex, objKey, false);
        }
        String realmGet$waypointNameZh = ((WaypointRealmProxyInterface)object).getWaypointNameZh();
        if (realmGet$waypointNameZh != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameZhColumnIndex, objKey, realmGet$waypointNameZh, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameZhColumnIndex, objKey, false);
        }
        String realmGet$waypointNameJa = ((WaypointRealmProxyInterface)object).getWaypointNameJa();
        if (realmGet$waypointNameJa != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameJaColumnIndex, objKey, realmGet$waypointNameJa, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameJaColumnIndex, objKey, false);
        }
        String realmGet$waypointNameIt = ((WaypointRealmProxyInterface)object).getWaypointNameIt();
        if (realmGet$waypointNameIt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNameItColumnIndex, objKey, realmGet$waypointNameIt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameItColumnIndex, objKey, false);
        }
        String realmGet$waypointNamePt = ((WaypointRealmProxyInterface)object).getWaypointNamePt();
        if (realmGet$waypointNamePt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointNamePtColumnIndex, objKey, realmGet$waypointNamePt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waypointNamePtColumnIndex, objKey, false);
        }
        String realmGet$waypointId = ((WaypointRealmProxyInterface)object).getWaypointId();
        if (realmGet$waypointId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waypointIdColumnIndex, objKey, realmGet$waypointId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waypointIdColumnIndex, objKey, false);
        }
        String realmGet$alternateId = ((WaypointRealmProxyInterface)object).getAlternateId();
        if (realmGet$alternateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternateIdColumnIndex, objKey, realmGet$alternateId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alternateIdColumnIndex, objKey, false);
        }
        // trail_distance is written unconditionally as a primitive double.
        Table.nativeSetDouble(tableNativePtr, columnInfo.trailDistanceColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getTrailDistance(), false);
        String realmGet$iconsRaw = ((WaypointRealmProxyInterface)object).getIconsRaw();
        if (realmGet$iconsRaw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconsRawColumnIndex, objKey, realmGet$iconsRaw, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconsRawColumnIndex, objKey, false);
        }
        String realmGet$description = ((WaypointRealmProxyInterface)object).getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumnIndex, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumnIndex, objKey, false);
        }
        String realmGet$descriptionTranslations = ((WaypointRealmProxyInterface)object).getDescriptionTranslations();
        if (realmGet$descriptionTranslations != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionTranslationsColumnIndex, objKey, realmGet$descriptionTranslations, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionTranslationsColumnIndex, objKey, false);
        }
        String realmGet$descriptionEn = ((WaypointRealmProxyInterface)object).getDescriptionEn();
        if (realmGet$descriptionEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionEnColumnIndex, objKey, realmGet$descriptionEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionEnColumnIndex, objKey, false);
        }
        String realmGet$descriptionEs = ((WaypointRealmProxyInterface)object).getDescriptionEs();
        if (realmGet$descriptionEs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionEsColumnIndex, objKey, realmGet$descriptionEs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionEsColumnIndex, objKey, false);
        }
        String realmGet$descriptionFr = ((WaypointRealmProxyInterface)object).getDescriptionFr();
        if (realmGet$descriptionFr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionFrColumnIndex, objKey, realmGet$descriptionFr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionFrColumnIndex, objKey, false);
        }
        String realmGet$descriptionDe = ((WaypointRealmProxyInterface)object).getDescriptionDe();
        if (realmGet$descriptionDe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionDeColumnIndex, objKey, realmGet$descriptionDe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionDeColumnIndex, objKey, false);
        }
        String realmGet$descriptionKo = ((WaypointRealmProxyInterface)object).getDescriptionKo();
        if (realmGet$descriptionKo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionKoColumnIndex, objKey, realmGet$descriptionKo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionKoColumnIndex, objKey, false);
        }
        String realmGet$descriptionZh = ((WaypointRealmProxyInterface)object).getDescriptionZh();
        if (realmGet$descriptionZh != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionZhColumnIndex, objKey, realmGet$descriptionZh, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionZhColumnIndex, objKey, false);
        }
        String realmGet$descriptionJa = ((WaypointRealmProxyInterface)object).getDescriptionJa();
        if (realmGet$descriptionJa != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionJaColumnIndex, objKey, realmGet$descriptionJa, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionJaColumnIndex, objKey, false);
        }
        String realmGet$descriptionIt = ((WaypointRealmProxyInterface)object).getDescriptionIt();
        if (realmGet$descriptionIt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionItColumnIndex, objKey, realmGet$descriptionIt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionItColumnIndex, objKey, false);
        }
        String realmGet$descriptionPt = ((WaypointRealmProxyInterface)object).getDescriptionPt();
        if (realmGet$descriptionPt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionPtColumnIndex, objKey, realmGet$descriptionPt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionPtColumnIndex, objKey, false);
        }
        String realmGet$searchColumn = ((WaypointRealmProxyInterface)object).getSearchColumn();
        if (realmGet$searchColumn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchColumnColumnIndex, objKey, realmGet$searchColumn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.searchColumnColumnIndex, objKey, false);
        }
        String realmGet$extraSpace = ((WaypointRealmProxyInterface)object).getExtraSpace();
        if (realmGet$extraSpace != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraSpaceColumnIndex, objKey, realmGet$extraSpace, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extraSpaceColumnIndex, objKey, false);
        }
        String realmGet$townGuide = ((WaypointRealmProxyInterface)object).getTownGuide();
        if (realmGet$townGuide != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.townGuideColumnIndex, objKey, realmGet$townGuide, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.townGuideColumnIndex, objKey, false);
        }
        // The alternate coordinates are written unconditionally.
        Table.nativeSetDouble(tableNativePtr, columnInfo.altCoordinateLatColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getAltCoordinateLat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.altCoordinateLngColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getAltCoordinateLng(), false);
        Double realmGet$knownElevation = ((WaypointRealmProxyInterface)object).getKnownElevation();
        if (realmGet$knownElevation != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.knownElevationColumnIndex, objKey, realmGet$knownElevation, false);
        } else {
            // knownElevation is the only double column with a nativeSetNull branch, matching its
            // nullable declaration in the schema.
            Table.nativeSetNull(tableNativePtr, columnInfo.knownElevationColumnIndex, objKey, false);
        }
        String realmGet$links = ((WaypointRealmProxyInterface)object).getLinks();
        if (realmGet$links != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linksColumnIndex, objKey, realmGet$links, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linksColumnIndex, objKey, false);
        }
        // Returns the new row key, the same value stored in cache.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: the table and column info are looked up once, uncached objects
     * each get a new row with explicit nulls for null strings and a null knownElevation, and
     * duplicates and same-path managed objects are handled as in insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Waypoint.class);
        long tableNativePtr = table.getNativePtr();
        WaypointColumnInfo columnInfo = (WaypointColumnInfo) realm.getSchema().i(Waypoint.class);
        Waypoint object = null;
        while (objects.hasNext()) {
            object = (Waypoint) objects.next();
            // An object already in cache is skipped before any realm check, so a repeated element
            // produces no second row.
            if(!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy)
                        && ((RealmObjectProxy) object).i5().f() != null
                        && ((RealmObjectProxy) object).i5().f().getPath().equals(realm.getPath())) {
                    // A same-path managed object records its existing key and moves on to the next
                    // element.
                    cache.put(object, ((RealmObjectProxy) object).i5().g().u());
                    continue;
                }
                // Each uncached, non-same-path object gets a fresh row, and its key is cached
                // before its fields are written.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.idColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getId(), false);
                String realmGet$selectionId = ((WaypointRealmProxyInterface)object).getSelectionId();
                if (realmGet$selectionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selectionIdColumnIndex, objKey, realmGet$selectionId, false);
                } else {
                    // The null branch writes an explicit null, the difference from insertList.
                    Table.nativeSetNull(tableNativePtr, columnInfo.selectionIdColumnIndex, objKey, false);
                }
                String realmGet$routeName = ((WaypointRealmProxyInterface)object).getRouteName();
                if (realmGet$routeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.routeNameColumnIndex, objKey, realmGet$routeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.routeNameColumnIndex, objKey, false);
                }
                String realmGet$trailName = ((WaypointRealmProxyInterface)object).getTrailName();
                if (realmGet$trailName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trailNameColumnIndex, objKey, realmGet$trailName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trailNameColumnIndex, objKey, false);
                }
                // Primitive doubles are written unconditionally.
                Table.nativeSetDouble(tableNativePtr, columnInfo.elevationColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getElevation(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getLatitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getLongitude(), false);
                String realmGet$waypointName = ((WaypointRealmProxyInterface)object).getWaypointName();
                if (realmGet$waypointName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameColumnIndex, objKey, realmGet$waypointName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameColumnIndex, objKey, false);
                }
                String realmGet$waypointNameTranslations = ((WaypointRealmProxyInterface)object).getWaypointNameTranslations();
                if (realmGet$waypointNameTranslations != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameTranslationsColumnIndex, objKey, realmGet$waypointNameTranslations, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameTranslationsColumnIndex, objKey, false);
                }
                String realmGet$waypointNameEn = ((WaypointRealmProxyInterface)object).getWaypointNameEn();
                if (realmGet$waypointNameEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameEnColumnIndex, objKey, realmGet$waypointNameEn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameEnColumnIndex, objKey, false);
                }
                String realmGet$waypointNameEs = ((WaypointRealmProxyInterface)object).getWaypointNameEs();
                if (realmGet$waypointNameEs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameEsColumnIndex, objKey, realmGet$waypointNameEs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameEsColumnIndex, objKey, false);
                }
                String realmGet$waypointNameFr = ((WaypointRealmProxyInterface)object).getWaypointNameFr();
                if (realmGet$waypointNameFr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameFrColumnIndex, objKey, realmGet$waypointNameFr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameFrColumnIndex, objKey, false);
                }
                String realmGet$waypointNameDe = ((WaypointRealmProxyInterface)object).getWaypointNameDe();
                if (realmGet$waypointNameDe != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameDeColumnIndex, objKey, realmGet$waypointNameDe, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameDeColumnIndex, objKey, false);
                }
                String realmGet$waypointNameKo = ((WaypointRealmProxyInterface)object).getWaypointNameKo();
                if (realmGet$waypointNameKo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameKoColumnIndex, objKey, realmGet$waypointNameKo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameKoColumnIndex, objKey, false);
                }
                String realmGet$waypointNameZh = ((WaypointRealmProxyInterface)object).getWaypointNameZh();
                if (realmGet$waypointNameZh != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameZhColumnIndex, objKey, realmGet$waypointNameZh, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameZhColumnIndex, objKey, false);
                }
                String realmGet$waypointNameJa = ((WaypointRealmProxyInterface)object).getWaypointNameJa();
                if (realmGet$waypointNameJa != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameJaColumnIndex, objKey, realmGet$waypointNameJa, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameJaColumnIndex, objKey, false);
                }
                String realmGet$waypointNameIt = ((WaypointRealmProxyInterface)object).getWaypointNameIt();
                if (realmGet$waypointNameIt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNameItColumnIndex, objKey, realmGet$waypointNameIt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waypointNameItColumnIndex, objKey, false);
                }
                String realmGet$waypointNamePt = ((WaypointRealmProxyInterface)object).getWaypointNamePt();
                if (realmGet$waypointNamePt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointNamePtColumnIndex, objKey, realmGet$waypointNamePt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waypointNamePtColumnIndex, objKey, false);
                }
                String realmGet$waypointId = ((WaypointRealmProxyInterface)object).getWaypointId();
                if (realmGet$waypointId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waypointIdColumnIndex, objKey, realmGet$waypointId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waypointIdColumnIndex, objKey, false);
                }
                String realmGet$alternateId = ((WaypointRealmProxyInterface)object).getAlternateId();
                if (realmGet$alternateId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alternateIdColumnIndex, objKey, realmGet$alternateId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alternateIdColumnIndex, objKey, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.trailDistanceColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getTrailDistance(), false);
                String realmGet$iconsRaw = ((WaypointRealmProxyInterface)object).getIconsRaw();
                if (realmGet$iconsRaw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconsRawColumnIndex, objKey, realmGet$iconsRaw, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconsRawColumnIndex, objKey, false);
                }
                String realmGet$description = ((WaypointRealmProxyInterface)object).getDescription();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumnIndex, objKey, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumnIndex, objKey, false);
                }
                String realmGet$descriptionTranslations = ((WaypointRealmProxyInterface)object).getDescriptionTranslations();
                if (realmGet$descriptionTranslations != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionTranslationsColumnIndex, objKey, realmGet$descriptionTranslations, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionTranslationsColumnIndex, objKey, false);
                }
                String realmGet$descriptionEn = ((WaypointRealmProxyInterface)object).getDescriptionEn();
                if (realmGet$descriptionEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionEnColumnIndex, objKey, realmGet$descriptionEn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionEnColumnIndex, objKey, false);
                }
                String realmGet$descriptionEs = ((WaypointRealmProxyInterface)object).getDescriptionEs();
                if (realmGet$descriptionEs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionEsColumnIndex, objKey, realmGet$descriptionEs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionEsColumnIndex, objKey, false);
                }
                String realmGet$descriptionFr = ((WaypointRealmProxyInterface)object).getDescriptionFr();
                if (realmGet$descriptionFr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionFrColumnIndex, objKey, realmGet$descriptionFr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionFrColumnIndex, objKey, false);
                }
                String realmGet$descriptionDe = ((WaypointRealmProxyInterface)object).getDescriptionDe();
                if (realmGet$descriptionDe != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionDeColumnIndex, objKey, realmGet$descriptionDe, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionDeColumnIndex, objKey, false);
                }
                String realmGet$descriptionKo = ((WaypointRealmProxyInterface)object).getDescriptionKo();
                if (realmGet$descriptionKo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionKoColumnIndex, objKey, realmGet$descriptionKo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionKoColumnIndex, objKey, false);
                }
                String realmGet$descriptionZh = ((WaypointRealmProxyInterface)object).getDescriptionZh();
                if (realmGet$descriptionZh != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionZhColumnIndex, objKey, realmGet$descriptionZh, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionZhColumnIndex, objKey, false);
                }
                String realmGet$descriptionJa = ((WaypointRealmProxyInterface)object).getDescriptionJa();
                if (realmGet$descriptionJa != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionJaColumnIndex, objKey, realmGet$descriptionJa, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionJaColumnIndex, objKey, false);
                }
                String realmGet$descriptionIt = ((WaypointRealmProxyInterface)object).getDescriptionIt();
                if (realmGet$descriptionIt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionItColumnIndex, objKey, realmGet$descriptionIt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionItColumnIndex, objKey, false);
                }
                String realmGet$descriptionPt = ((WaypointRealmProxyInterface)object).getDescriptionPt();
                if (realmGet$descriptionPt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionPtColumnIndex, objKey, realmGet$descriptionPt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionPtColumnIndex, objKey, false);
                }
                String realmGet$searchColumn = ((WaypointRealmProxyInterface)object).getSearchColumn();
                if (realmGet$searchColumn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.searchColumnColumnIndex, objKey, realmGet$searchColumn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.searchColumnColumnIndex, objKey, false);
                }
                String realmGet$extraSpace = ((WaypointRealmProxyInterface)object).getExtraSpace();
                if (realmGet$extraSpace != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extraSpaceColumnIndex, objKey, realmGet$extraSpace, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.extraSpaceColumnIndex, objKey, false);
                }
                String realmGet$townGuide = ((WaypointRealmProxyInterface)object).getTownGuide();
                if (realmGet$townGuide != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.townGuideColumnIndex, objKey, realmGet$townGuide, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.townGuideColumnIndex, objKey, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.altCoordinateLatColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getAltCoordinateLat(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.altCoordinateLngColumnIndex, objKey, ((WaypointRealmProxyInterface)object).getAltCoordinateLng(), false);
                Double realmGet$knownElevation = ((WaypointRealmProxyInterface)object).getKnownElevation();
                if (realmGet$knownElevation != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.knownElevationColumnIndex, objKey, realmGet$knownElevation, false);
                } else {
                    // A null knownElevation is written as an explicit null.
                    Table.nativeSetNull(tableNativePtr, columnInfo.knownElevationColumnIndex, objKey, false);
                }
                String realmGet$links = ((WaypointRealmProxyInterface)object).getLinks();
                if (realmGet$links != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linksColumnIndex, objKey, realmGet$links, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.linksColumnIndex, objKey, false);
                }
            }
        }
    }

    /**
     * Reads a row-backed Waypoint into a plain Waypoint, using cache so the same source yields one
     * plain object for each call tree. Returns null when currentDepth exceeds maxDepth or
     * realmObject is null. With an entry whose a is 2, a call at depth 1 sets a to 1 and refills
     * b, while a call at depth 3 returns b unchanged.
     */
    public static Waypoint createDetachedCopy(Waypoint realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The comparison is strict: with maxDepth 0, depth 0 is copied and depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Waypoint unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Waypoint();
            // The cache entry pairs currentDepth with the new object before any field is read.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // A call at the same or a greater depth than the cached one returns the earlier
                // result without re-reading the row.
                return (Waypoint)cachedObject.b;
            }
            // The existing plain object is reused and refilled, so references that callers already
            // hold see the refreshed values.
            unmanagedObject = (Waypoint) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        ((WaypointRealmProxyInterface) unmanagedObject).setId(((WaypointRealmProxyInterface) realmObject).getId());
        ((WaypointRealmProxyInterface) unmanagedObject).setSelectionId(((WaypointRealmProxyInterface) realmObject).getSelectionId());
        ((WaypointRealmProxyInterface) unmanagedObject).setRouteName(((WaypointRealmProxyInterface) realmObject).getRouteName());
        ((WaypointRealmProxyInterface) unmanagedObject).setTrailName(((WaypointRealmProxyInterface) realmObject).getTrailName());
        ((WaypointRealmProxyInterface) unmanagedObject).setElevation(((WaypointRealmProxyInterface) realmObject).getElevation());
        ((WaypointRealmProxyInterface) unmanagedObject).setLatitude(((WaypointRealmProxyInterface) realmObject).getLatitude());
        ((WaypointRealmProxyInterface) unmanagedObject).setLongitude(((WaypointRealmProxyInterface) realmObject).getLongitude());
        ((WaypointRealmProxyInterface) unmanagedObject).setWaypointName(((WaypointRealmProxyInterface) realmObject).getWaypointName());
        ((WaypointRealmProxyInterface) unmanagedObject).setWaypointNameTranslations(((WaypointRealmProxyInterface) realmObject).getWaypointNameTranslations());
        ((WaypointRealmProxyInterface) unmanagedObject).setWaypointNameEn(((WaypointRealmProxyInterface) realmObject).getWaypointNameEn());
        ((WaypointRealmProxyInterface) unmanagedObject).setWaypointNameEs(((WaypointRealmProxyInterface) realmObject).getWaypointNameEs());
        ((WaypointRealmProxyInterface) unmanagedObject).setWaypointNameFr(((WaypointRealmProxyInterface) realmObject).getWaypointNameFr());
        ((WaypointRealmProxyInterface) unmanagedObject).setWaypointNameDe(((WaypointRealmProxyInterface) realmObject).getWaypointNameDe());
        ((WaypointRealmProxyInterface) unmanagedObject).setWaypointNameKo(((WaypointRealmProxyInterface) realmObject).getWaypointNameKo());
        ((WaypointRealmProxyInterface) unmanagedObject).setWaypointNameZh(((WaypointRealmProxyInterface) realmObject).getWaypointNameZh());
        ((WaypointRealmProxyInterface) unmanagedObject).setWaypointNameJa(((WaypointRealmProxyInterface) realmObject).getWaypointNameJa());
        ((WaypointRealmProxyInterface) unmanagedObject).setWaypointNameIt(((WaypointRealmProxyInterface) realmObject).getWaypointNameIt());
        ((WaypointRealmProxyInterface) unmanagedObject).setWaypointNamePt(((WaypointRealmProxyInterface) realmObject).getWaypointNamePt());
        ((WaypointRealmProxyInterface) unmanagedObject).setWaypointId(((WaypointRealmProxyInterface) realmObject).getWaypointId());
        ((WaypointRealmProxyInterface) unmanagedObject).setAlternateId(((WaypointRealmProxyInterface) realmObject).getAlternateId());
        ((WaypointRealmProxyInterface) unmanagedObject).setTrailDistance(((WaypointRealmProxyInterface) realmObject).getTrailDistance());
        ((WaypointRealmProxyInterface) unmanagedObject).setIconsRaw(((WaypointRealmProxyInterface) realmObject).getIconsRaw());
        ((WaypointRealmProxyInterface) unmanagedObject).setDescription(((WaypointRealmProxyInterface) realmObject).getDescription());
        ((WaypointRealmProxyInterface) unmanagedObject).setDescriptionTranslations(((WaypointRealmProxyInterface) realmObject).getDescriptionTranslations());
        ((WaypointRealmProxyInterface) unmanagedObject).setDescriptionEn(((WaypointRealmProxyInterface) realmObject).getDescriptionEn());
        ((WaypointRealmProxyInterface) unmanagedObject).setDescriptionEs(((WaypointRealmProxyInterface) realmObject).getDescriptionEs());
        ((WaypointRealmProxyInterface) unmanagedObject).setDescriptionFr(((WaypointRealmProxyInterface) realmObject).getDescriptionFr());
        ((WaypointRealmProxyInterface) unmanagedObject).setDescriptionDe(((WaypointRealmProxyInterface) realmObject).getDescriptionDe());
        ((WaypointRealmProxyInterface) unmanagedObject).setDescriptionKo(((WaypointRealmProxyInterface) realmObject).getDescriptionKo());
        ((WaypointRealmProxyInterface) unmanagedObject).setDescriptionZh(((WaypointRealmProxyInterface) realmObject).getDescriptionZh());
        ((WaypointRealmProxyInterface) unmanagedObject).setDescriptionJa(((WaypointRealmProxyInterface) realmObject).getDescriptionJa());
        ((WaypointRealmProxyInterface) unmanagedObject).setDescriptionIt(((WaypointRealmProxyInterface) realmObject).getDescriptionIt());
        ((WaypointRealmProxyInterface) unmanagedObject).setDescriptionPt(((WaypointRealmProxyInterface) realmObject).getDescriptionPt());
        ((WaypointRealmProxyInterface) unmanagedObject).setSearchColumn(((WaypointRealmProxyInterface) realmObject).getSearchColumn());
        ((WaypointRealmProxyInterface) unmanagedObject).setExtraSpace(((WaypointRealmProxyInterface) realmObject).getExtraSpace());
        ((WaypointRealmProxyInterface) unmanagedObject).setTownGuide(((WaypointRealmProxyInterface) realmObject).getTownGuide());
        ((WaypointRealmProxyInterface) unmanagedObject).setAltCoordinateLat(((WaypointRealmProxyInterface) realmObject).getAltCoordinateLat());
        ((WaypointRealmProxyInterface) unmanagedObject).setAltCoordinateLng(((WaypointRealmProxyInterface) realmObject).getAltCoordinateLng());
        ((WaypointRealmProxyInterface) unmanagedObject).setKnownElevation(((WaypointRealmProxyInterface) realmObject).getKnownElevation());
        ((WaypointRealmProxyInterface) unmanagedObject).setLinks(((WaypointRealmProxyInterface) realmObject).getLinks());
        // The result is a plain Waypoint, not a WaypointRealmProxy. Every value was read through
        // realmObject's getters, each of which ran its validity check.
        return unmanagedObject;
    }

    /**
     * Hashes the realm path, the table name and the row key, never field values, so two proxies on
     * the same row hash alike while their fields change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().c().I();
        long rowIndex = proxyState.g().u();

        // Standard 31-multiplier fold starting at 17. With a null path, a null table name and row
        // key 5: 31*17 = 527, then 31*527 = 16337, then 31*16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR with its high half. The key 4294967299 (2^32 +
        // 3) gives 4294967298, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class, have equal realm paths, have equal table
     * names and have the same row key, which is the same identity that hashCode uses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain Waypoint never equals a proxy, even with identical
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        WaypointRealmProxy aWaypoint = (WaypointRealmProxy)o;

        String path = proxyState.f().getPath();
        String otherPath = aWaypoint.proxyState.f().getPath();
        // Paths are compared null-safely: two null paths count as equal, and null against non-null
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().c().I();
        String otherTableName = aWaypoint.proxyState.g().c().I();
        // Table names use the same null-safe comparison as paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared last, so two distinct proxy objects on the same row of the same
        // table, in realms with the same path, are equal.
        if (proxyState.g().u() != aWaypoint.proxyState.g().u()) return false;

        return true;
    }

}
