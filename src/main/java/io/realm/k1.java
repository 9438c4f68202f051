/*
 * Backs the Trail model with a row of the "ParseTrailObject" table: each realmGet$/realmSet$
 * override reads or writes one column through an index held in R0, and the nested b_2 looks up all
 * 34 indices by column name. S2 must bind an instance before any accessor, hashCode or equals
 * runs, because each of them dereferences S0. S2 takes R0 and S0 from BaseRealm.A.get(). V7 builds
 * the schema kept in T0. W7 and X7 fill a Trail from JSON, and S7 and R7 copy one into a Realm. U7
 * copies one out with a depth limit, and a8 to d8 write rows through Table's native setters.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ellelor.hsa_library.model.Trail;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.p;
import io.realm.internal.r;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Accessor names and column names do not line up by name. realmGet$groupOrder uses the boolean
 * defaultMetric column, realmGet$photoSize uses the integer group_order column, and
 * realmGet$revision uses the nullable integer photo_size column. Before renaming or reusing an
 * accessor, check which R0 field it reads; the column index, not the method name, decides where a
 * value lands.
 */
public class k1 extends com.ellelor.hsa_library.model.Trail
    implements p, l1 {

    // Column indices of the "ParseTrailObject" table, one per persisted field.
    static final class b_2 extends io.realm.internal.c_2 {
        long d; // objectId
        long e; // trailID
        long f; // androidTrailId
        long g; // displayName
        long h; // appGroup
        long i; // waypointLists
        long j; // pinLocation
        long k; // createdAt
        long l; // updatedAt
        long m; // ACL
        long n; // bundledTrails
        long o; // s3BucketName
        long p; // trailDescription
        long q; // defaultMetric
        long r; // shareName
        long s; // waypointsUpdate
        long t; // tracksUpdate
        /**
         * The ne pair is stored longitude then latitude (u, v), while the sw pair is stored
         * latitude then longitude (w, x). Any code that matches these four columns by position
         * instead of by name would swap values.
         */
        long u; // neLongitude
        long v; // neLatitude
        long w; // swLatitude
        long x; // swLongitude
        long y; // photoListUpdate
        long z; // isEmpty
        long A; // owner
        long B; // adminOnly
        /**
         * realmGet$photoSize reads this column back as an int, so a stored long outside the int
         * range is narrowed by the cast there.
         */
        long C; // group_order
        long D; // map_sizes
        /**
         * This is the only integer column that V7 registers without the final true flag.
         * realmGet$revision reads it as a boxed Long and returns null for an empty cell.
         */
        long E; // photo_size
        long F; // price
        long G; // displayName_tr
        long H; // trailDescription_tr
        long I; // waypointLists_tr
        long J; // shareName_tr
        long K; // filters

        /**
         * Resolves all 34 indices from one OsSchemaInfo. The "ParseTrailObject" entry is fetched
         * once, and each field takes the value b returns for its column name, with the same string
         * given as both arguments. T7 is the public way to run this constructor.
         */
        b_2(OsSchemaInfo schemaInfo) {
            // 34 equals the number of lookups below and the number of columns V7 registers.
            super(34);
            // This table name is the same string that V7 registers and that Z7 and a_2.a return;
            // all four have to stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ParseTrailObject");
            this.d = this.b("objectId", "objectId", objectSchemaInfo);
            this.e = this.b("trailID", "trailID", objectSchemaInfo);
            this.f = this.b("androidTrailId", "androidTrailId", objectSchemaInfo);
            this.g = this.b("displayName", "displayName", objectSchemaInfo);
            this.h = this.b("appGroup", "appGroup", objectSchemaInfo);
            this.i = this.b("waypointLists", "waypointLists", objectSchemaInfo);
            this.j = this.b("pinLocation", "pinLocation", objectSchemaInfo);
            this.k = this.b("createdAt", "createdAt", objectSchemaInfo);
            this.l = this.b("updatedAt", "updatedAt", objectSchemaInfo);
            this.m = this.b("ACL", "ACL", objectSchemaInfo);
            this.n = this.b("bundledTrails", "bundledTrails", objectSchemaInfo);
            this.o = this.b("s3BucketName", "s3BucketName", objectSchemaInfo);
            this.p = this.b("trailDescription", "trailDescription", objectSchemaInfo);
            this.q = this.b("defaultMetric", "defaultMetric", objectSchemaInfo);
            this.r = this.b("shareName", "shareName", objectSchemaInfo);
            this.s = this.b("waypointsUpdate", "waypointsUpdate", objectSchemaInfo);
            this.t = this.b("tracksUpdate", "tracksUpdate", objectSchemaInfo);
            this.u = this.b("neLongitude", "neLongitude", objectSchemaInfo);
            this.v = this.b("neLatitude", "neLatitude", objectSchemaInfo);
            this.w = this.b("swLatitude", "swLatitude", objectSchemaInfo);
            this.x = this.b("swLongitude", "swLongitude", objectSchemaInfo);
            this.y = this.b("photoListUpdate", "photoListUpdate", objectSchemaInfo);
            this.z = this.b("isEmpty", "isEmpty", objectSchemaInfo);
            this.A = this.b("owner", "owner", objectSchemaInfo);
            this.B = this.b("adminOnly", "adminOnly", objectSchemaInfo);
            this.C = this.b("group_order", "group_order", objectSchemaInfo);
            this.D = this.b("map_sizes", "map_sizes", objectSchemaInfo);
            this.E = this.b("photo_size", "photo_size", objectSchemaInfo);
            this.F = this.b("price", "price", objectSchemaInfo);
            this.G = this.b("displayName_tr", "displayName_tr", objectSchemaInfo);
            this.H = this.b("trailDescription_tr", "trailDescription_tr", objectSchemaInfo);
            this.I = this.b("waypointLists_tr", "waypointLists_tr", objectSchemaInfo);
            this.J = this.b("shareName_tr", "shareName_tr", objectSchemaInfo);
            this.K = this.b("filters", "filters", objectSchemaInfo);
        }

        /**
         * Copy constructor used by c. super receives src and mutable, and then d copies the 34
         * indices from src into this object; src must be a b_2 because d casts it.
         */
        b_2(io.realm.internal.c_2 src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final io.realm.internal.c_2 c(boolean mutable) {
            return new b_2(this, mutable);
        }

        @Override
        protected final void d(io.realm.internal.c_2 other, io.realm.internal.c_2 dest) {
            final b_2 src = (b_2) other;
            final b_2 dst = (b_2) dest;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.y = src.y;
            dst.z = src.z;
            dst.A = src.A;
            dst.B = src.B;
            dst.C = src.C;
            dst.D = src.D;
            dst.E = src.E;
            dst.F = src.F;
            dst.G = src.G;
            dst.H = src.H;
            dst.I = src.I;
            dst.J = src.J;
            dst.K = src.K;
        }
    }

    // Schema this proxy expects for "ParseTrailObject".
    private static final OsObjectSchemaInfo T0 = V7();

    // Column indices and state of the managed object behind this proxy.
    private b_2 R0;
    /**
     * S0 is null until S2 assigns it. Every accessor, hashCode and equals dereferences S0, so
     * using a proxy that S2 has not bound throws NullPointerException.
     */
    private z<com.ellelor.hsa_library.model.Trail> S0;

    k1() {
        S0.p();
    }

    /**
     * Binds this proxy to whatever BaseRealm.A.get() returns on the calling thread. Only the first
     * call has any effect: once S0 is set, the check below returns at once, so a second binding
     * cannot replace the first.
     */
    @Override
    public void S2() {
        if (S0 != null) {
            return;
        }

        // context.c() must return a b_2, or the cast on the next line throws ClassCastException
        // and leaves both R0 and S0 unassigned.
        final io.realm.BaseRealm.h_2 context = io.realm.BaseRealm.A.get();
        this.R0 = (b_2) context.c();
        // S0 is assigned before the four calls below. If one of those calls throws, a later S2
        // call still sees S0 as set and returns without retrying.
        this.S0 = new z<com.ellelor.hsa_library.model.Trail>(this);
        S0.r(context.e());
        S0.s(context.f());
        S0.o(context.b());
        S0.q(context.d());
    }

    /**
     * Returns S0 without binding it first, so the result is null before S2 has run. S7, a8, b8, c8
     * and d8 call i5() on the objects they receive and chain f() or g() onto the result.
     */
    @Override
    public z<?> i5() {
        return S0;
    }

    /**
     * Reads objectId (column d). Every read here, and every write on the direct path, calls
     * S0.f().checkIfValid() before touching the row; a new accessor should keep that call first.
     */
    @Override
    public String realmGet$objectKey() {
        S0.f().checkIfValid();
        // Column d is the objectId column. W7 and X7 fill it from the JSON key objectId, not from
        // a key named objectKey.
        return S0.g().w(R0.d);
    }

    /**
     * Sets objectId (column d). When S0.i() holds, the value is written through the row's table
     * with a final true, and if S0.d() is false at that moment the call returns having written
     * nothing. Otherwise S0.f().checkIfValid() runs first and the row is written directly. Null goes to n0()
     * on the first path and q() on the second. Every String, Date and photo_size setter below has
     * this same shape; the primitive setters have no null branch.
     */
    @Override
    public void realmSet$objectKey(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.d, row.u(), true);
                return;
            }
            row.c().o0(R0.d, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.d);
            return;
        }
        S0.g().a(R0.d, value);
    }

    /**
     * Returns the trailID column e. R7 and U7 copy it through this getter and its setter, while a8
     * and c8 write it straight to the table.
     */
    @Override
    public String realmGet$trailId() {
        S0.f().checkIfValid();
        return S0.g().w(R0.e);
    }

    /**
     * W7 and X7 call this setter for the JSON key trailID. The capital D in that key follows the
     * column name, not the accessor name.
     */
    @Override
    public void realmSet$trailId(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.e, row.u(), true);
                return;
            }
            row.c().o0(R0.e, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.e);
            return;
        }
        S0.g().a(R0.e, value);
    }

    /**
     * Column f is registered in V7 as a STRING without the final true flag, so null is an accepted
     * value here and realmSet$androidTrailId takes its null branch for it.
     */
    @Override
    public String realmGet$androidTrailId() {
        S0.f().checkIfValid();
        return S0.g().w(R0.f);
    }

    @Override
    public void realmSet$androidTrailId(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.f, row.u(), true);
                return;
            }
            row.c().o0(R0.f, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.f);
            return;
        }
        S0.g().a(R0.f, value);
    }

    /**
     * Returns column g. When displayName is null, a8 leaves this column unwritten in the new row,
     * whereas c8 writes an explicit null into it.
     */
    @Override
    public String realmGet$displayName() {
        S0.f().checkIfValid();
        return S0.g().w(R0.g);
    }

    @Override
    public void realmSet$displayName(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.g, row.u(), true);
                return;
            }
            row.c().o0(R0.g, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.g);
            return;
        }
        S0.g().a(R0.g, value);
    }

    /**
     * Column h is matched to the JSON key appGroup in both W7 and X7. Here the key, the accessor
     * and the column all share one name.
     */
    @Override
    public String realmGet$appGroup() {
        S0.f().checkIfValid();
        return S0.g().w(R0.h);
    }

    @Override
    public void realmSet$appGroup(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.h, row.u(), true);
                return;
            }
            row.c().o0(R0.h, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.h);
            return;
        }
        S0.g().a(R0.h, value);
    }

    /**
     * Column i is the waypointLists column. W7 and X7 route the JSON key waypointLists here, and
     * toString labels this value waypointLists rather than categoryList.
     */
    @Override
    public String realmGet$categoryList() {
        S0.f().checkIfValid();
        return S0.g().w(R0.i);
    }

    @Override
    public void realmSet$categoryList(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.i, row.u(), true);
                return;
            }
            row.c().o0(R0.i, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.i);
            return;
        }
        S0.g().a(R0.i, value);
    }

    /**
     * Column j holds the pinLocation column. realmSet$locationString is the setter W7 and X7 call
     * for the JSON key pinLocation.
     */
    @Override
    public String realmGet$locationString() {
        S0.f().checkIfValid();
        return S0.g().w(R0.j);
    }

    @Override
    public void realmSet$locationString(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.j, row.u(), true);
                return;
            }
            row.c().o0(R0.j, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.j);
            return;
        }
        S0.g().a(R0.j, value);
    }

    @Override
    public Date realmGet$createdAt() {
        S0.f().checkIfValid();
        // The l check runs before k, so an empty Date cell yields null and k is only reached for a
        // cell that holds a value.
        if (S0.g().l(R0.k)) {
            return null;
        }
        return S0.g().k(R0.k);
    }

    /**
     * Sets createdAt (column k) on realmSet$objectKey's two paths, with i0() and y() taking the place of the
     * String writers. Null still clears it.
     */
    @Override
    public void realmSet$createdAt(Date value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.k, row.u(), true);
                return;
            }
            // On this path the Date object itself goes to i0, and on the direct path it goes to y.
            // a8 and c8, by contrast, store createdAt.getTime(), which is milliseconds since 1970.
            row.c().i0(R0.k, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.k);
            return;
        }
        S0.g().y(R0.k, value);
    }

    /**
     * Column l follows the same rules as createdAt. W7 accepts a string or a number for it, while
     * X7 accepts a string, a number above -1, or null.
     */
    @Override
    public Date realmGet$updatedAt() {
        S0.f().checkIfValid();
        if (S0.g().l(R0.l)) {
            return null;
        }
        return S0.g().k(R0.l);
    }

    @Override
    public void realmSet$updatedAt(Date value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.l, row.u(), true);
                return;
            }
            row.c().i0(R0.l, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.l);
            return;
        }
        S0.g().y(R0.l, value);
    }

    /**
     * Column m is the ACL column. W7 and X7 read the JSON key ACL into it, and toString prints it
     * under ACL.
     */
    @Override
    public String realmGet$thumbnailUrl() {
        S0.f().checkIfValid();
        return S0.g().w(R0.m);
    }

    @Override
    public void realmSet$thumbnailUrl(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.m, row.u(), true);
                return;
            }
            row.c().o0(R0.m, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.m);
            return;
        }
        S0.g().a(R0.m, value);
    }

    /**
     * Column n is the bundledTrails column, so in W7 and X7 the JSON key bundledTrails is what
     * calls realmSet$subtitle.
     */
    @Override
    public String realmGet$subtitle() {
        S0.f().checkIfValid();
        return S0.g().w(R0.n);
    }

    @Override
    public void realmSet$subtitle(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.n, row.u(), true);
                return;
            }
            row.c().o0(R0.n, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.n);
            return;
        }
        S0.g().a(R0.n, value);
    }

    /**
     * Column o. When the value is null, a8 and b8 leave this cell unwritten in the new row, while
     * c8 and d8 call nativeSetNull for it.
     */
    @Override
    public String realmGet$s3BucketName() {
        S0.f().checkIfValid();
        return S0.g().w(R0.o);
    }

    @Override
    public void realmSet$s3BucketName(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.o, row.u(), true);
                return;
            }
            row.c().o0(R0.o, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.o);
            return;
        }
        S0.g().a(R0.o, value);
    }

    /**
     * Column p. Its translated counterpart, trailDescription_tr, is a separate column H that is
     * reached through realmGet$trailLink, not through this getter.
     */
    @Override
    public String realmGet$trailDescription() {
        S0.f().checkIfValid();
        return S0.g().w(R0.p);
    }

    @Override
    public void realmSet$trailDescription(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.p, row.u(), true);
                return;
            }
            row.c().o0(R0.p, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.p);
            return;
        }
        S0.g().a(R0.p, value);
    }

    /**
     * Column q is the BOOLEAN defaultMetric column, so this getter returns the defaultMetric
     * value. There is no null branch: V7 gives q the final true flag, and W7 and X7 reject JSON
     * null for it.
     */
    @Override
    public boolean realmGet$groupOrder() {
        S0.f().checkIfValid();
        return S0.g().f(R0.q);
    }

    /**
     * A primitive boolean cannot be null, so both paths write the value directly, through h0 on
     * the first path and d on the direct one.
     */
    @Override
    public void realmSet$groupOrder(boolean value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            row.c().h0(R0.q, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        S0.g().d(R0.q, value);
    }

    /**
     * Column r. Its translated form, shareName_tr, is column J, which realmGet$pinDescription
     * reads.
     */
    @Override
    public String realmGet$shareName() {
        S0.f().checkIfValid();
        return S0.g().w(R0.r);
    }

    @Override
    public void realmSet$shareName(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.r, row.u(), true);
                return;
            }
            row.c().o0(R0.r, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.r);
            return;
        }
        S0.g().a(R0.r, value);
    }

    /**
     * Column s is the waypointsUpdate Date column. W7 and X7 fill it from the JSON key
     * waypointsUpdate; there is no key named lastOpened.
     */
    @Override
    public Date realmGet$lastOpened() {
        S0.f().checkIfValid();
        if (S0.g().l(R0.s)) {
            return null;
        }
        return S0.g().k(R0.s);
    }

    @Override
    public void realmSet$lastOpened(Date value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.s, row.u(), true);
                return;
            }
            row.c().i0(R0.s, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.s);
            return;
        }
        S0.g().y(R0.s, value);
    }

    /**
     * Like the other four Date columns, column t yields null for an empty cell. R7 and U7 pass
     * that null unchanged into the target setter's null branch.
     */
    @Override
    public Date realmGet$tracksUpdate() {
        S0.f().checkIfValid();
        if (S0.g().l(R0.t)) {
            return null;
        }
        return S0.g().k(R0.t);
    }

    @Override
    public void realmSet$tracksUpdate(Date value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.t, row.u(), true);
                return;
            }
            row.c().i0(R0.t, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.t);
            return;
        }
        S0.g().y(R0.t, value);
    }

    /**
     * Doubles are read without a null test. V7 gives column u the final true flag, and W7 and X7
     * throw on a JSON null for neLongitude instead of clearing it.
     */
    @Override
    public double realmGet$neLongitude() {
        S0.f().checkIfValid();
        return S0.g().getDouble(R0.u);
    }

    /**
     * There is no null branch, so j0 on the first path and A on the direct path both take the
     * double exactly as given.
     */
    @Override
    public void realmSet$neLongitude(double value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            row.c().j0(R0.u, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        S0.g().A(R0.u, value);
    }

    /**
     * Column v comes right after neLongitude. a8 writes u, v, w and x in that order from the four
     * corner getters.
     */
    @Override
    public double realmGet$neLatitude() {
        S0.f().checkIfValid();
        return S0.g().getDouble(R0.v);
    }

    @Override
    public void realmSet$neLatitude(double value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            row.c().j0(R0.v, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        S0.g().A(R0.v, value);
    }

    /**
     * Column w is the south-west latitude, and the next column, x, is its longitude; this is the
     * reverse of the ne pair's order.
     */
    @Override
    public double realmGet$swLatitude() {
        S0.f().checkIfValid();
        return S0.g().getDouble(R0.w);
    }

    @Override
    public void realmSet$swLatitude(double value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            row.c().j0(R0.w, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        S0.g().A(R0.w, value);
    }

    /**
     * Column x. toString prints the four corner values in column order: neLongitude, neLatitude,
     * swLatitude, swLongitude.
     */
    @Override
    public double realmGet$swLongitude() {
        S0.f().checkIfValid();
        return S0.g().getDouble(R0.x);
    }

    @Override
    public void realmSet$swLongitude(double value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            row.c().j0(R0.x, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        S0.g().A(R0.x, value);
    }

    /**
     * Column y is the photoListUpdate Date column and is filled from the JSON key photoListUpdate.
     */
    @Override
    public Date realmGet$updatedDate() {
        S0.f().checkIfValid();
        if (S0.g().l(R0.y)) {
            return null;
        }
        return S0.g().k(R0.y);
    }

    @Override
    public void realmSet$updatedDate(Date value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.y, row.u(), true);
                return;
            }
            row.c().i0(R0.y, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.y);
            return;
        }
        S0.g().y(R0.y, value);
    }

    /**
     * Column z shares its name with the stored column, so W7 and X7 read the JSON key isEmpty and
     * reject null for it.
     */
    @Override
    public boolean realmGet$isEmpty() {
        S0.f().checkIfValid();
        return S0.g().f(R0.z);
    }

    @Override
    public void realmSet$isEmpty(boolean value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            row.c().h0(R0.z, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        S0.g().d(R0.z, value);
    }

    /**
     * Column A is the owner column. The JSON key owner reaches it through realmSet$locationName,
     * and toString prints it as owner.
     */
    @Override
    public String realmGet$locationName() {
        S0.f().checkIfValid();
        return S0.g().w(R0.A);
    }

    @Override
    public void realmSet$locationName(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.A, row.u(), true);
                return;
            }
            row.c().o0(R0.A, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.A);
            return;
        }
        S0.g().a(R0.A, value);
    }

    /**
     * Column B is a required BOOLEAN. A JSON null under adminOnly throws in W7 and X7 instead of
     * reaching this column.
     */
    @Override
    public boolean realmGet$adminOnly() {
        S0.f().checkIfValid();
        return S0.g().f(R0.B);
    }

    @Override
    public void realmSet$adminOnly(boolean value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            row.c().h0(R0.B, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        S0.g().d(R0.B, value);
    }

    /**
     * Column C is the INTEGER group_order column. The cast keeps only the low 32 bits of the
     * stored long, so 4294967297 (2^32 + 1) comes back as 1 and 2147483648 comes back as
     * -2147483648.
     */
    @Override
    public int realmGet$photoSize() {
        S0.f().checkIfValid();
        return (int) S0.g().getLong(R0.C);
    }

    /**
     * The int widens to long for m0 and i, so any int written here reads back unchanged through
     * the cast in realmGet$photoSize.
     */
    @Override
    public void realmSet$photoSize(int value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            row.c().m0(R0.C, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        S0.g().i(R0.C, value);
    }

    /**
     * Column D is the map_sizes column. W7 and X7 read it as plain text under the key map_sizes.
     */
    @Override
    public String realmGet$mapSizes() {
        S0.f().checkIfValid();
        return S0.g().w(R0.D);
    }

    @Override
    public void realmSet$mapSizes(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.D, row.u(), true);
                return;
            }
            row.c().o0(R0.D, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.D);
            return;
        }
        S0.g().a(R0.D, value);
    }

    /**
     * Column E is the nullable INTEGER photo_size column. Unlike realmGet$photoSize, this getter
     * returns a boxed Long, returns null for an empty cell, and does not narrow the value to int.
     */
    @Override
    public Long realmGet$revision() {
        S0.f().checkIfValid();
        if (S0.g().l(R0.E)) {
            return null;
        }
        return S0.g().getLong(R0.E);
    }

    /**
     * value is unboxed only inside the m0 and i calls, which come after the null checks, so a null
     * Long is never unboxed and cannot throw NullPointerException here.
     */
    @Override
    public void realmSet$revision(Long value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.E, row.u(), true);
                return;
            }
            row.c().m0(R0.E, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.E);
            return;
        }
        S0.g().i(R0.E, value);
    }

    /**
     * Column F is the last required column in schema order; a JSON null under price throws in W7
     * and X7.
     */
    @Override
    public double realmGet$price() {
        S0.f().checkIfValid();
        return S0.g().getDouble(R0.F);
    }

    @Override
    public void realmSet$price(double value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            row.c().j0(R0.F, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        S0.g().A(R0.F, value);
    }

    /**
     * Reads displayName_tr (column G).
     */
    @Override
    public String realmGet$waypointLabel() {
        S0.f().checkIfValid();
        return S0.g().w(R0.G);
    }

    /**
     * W7 and X7 call this setter for the JSON key displayName_tr. The untranslated displayName is
     * column g, which realmSet$displayName writes.
     */
    @Override
    public void realmSet$waypointLabel(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.G, row.u(), true);
                return;
            }
            row.c().o0(R0.G, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.G);
            return;
        }
        S0.g().a(R0.G, value);
    }

    /**
     * Column H is trailDescription_tr. W7 and X7 route that JSON key here, and toString labels the
     * value trailDescription_tr.
     */
    @Override
    public String realmGet$trailLink() {
        S0.f().checkIfValid();
        return S0.g().w(R0.H);
    }

    @Override
    public void realmSet$trailLink(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.H, row.u(), true);
                return;
            }
            row.c().o0(R0.H, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.H);
            return;
        }
        S0.g().a(R0.H, value);
    }

    @Override
    public String realmGet$shareLink() {
        S0.f().checkIfValid();
        return S0.g().w(R0.I);
    }

    @Override
    public void realmSet$shareLink(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.I, row.u(), true);
                return;
            }
            row.c().o0(R0.I, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.I);
            return;
        }
        S0.g().a(R0.I, value);
    }

    /**
     * Column J is shareName_tr. That JSON key reaches this column through realmSet$pinDescription.
     */
    @Override
    public String realmGet$pinDescription() {
        S0.f().checkIfValid();
        return S0.g().w(R0.J);
    }

    @Override
    public void realmSet$pinDescription(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.J, row.u(), true);
                return;
            }
            row.c().o0(R0.J, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.J);
            return;
        }
        S0.g().a(R0.J, value);
    }

    /**
     * Column K is filters. It is the last column in V7's order and the last entry toString prints.
     */
    @Override
    public String realmGet$locationDescription() {
        S0.f().checkIfValid();
        return S0.g().w(R0.K);
    }

    @Override
    public void realmSet$locationDescription(String value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.K, row.u(), true);
                return;
            }
            row.c().o0(R0.K, row.u(), value, true);
            return;
        }

        S0.f().checkIfValid();
        if (value == null) {
            S0.g().q(R0.K);
            return;
        }
        S0.g().a(R0.K, value);
    }

    /**
     * Declares the 34 columns of "ParseTrailObject" in the same order that b_2 and a8 use, each
     * with a name, a RealmFieldType and three flags. The result becomes T0 when the class is
     * initialized, so V7 runs once.
     */
    private static OsObjectSchemaInfo V7() {
        // 34 matches the number of c(...) calls below.
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("ParseTrailObject", 34, 0);
        builder.c("objectId", RealmFieldType.STRING, false, false, false);
        builder.c("trailID", RealmFieldType.STRING, false, false, false);
        builder.c("androidTrailId", RealmFieldType.STRING, false, false, false);
        builder.c("displayName", RealmFieldType.STRING, false, false, false);
        builder.c("appGroup", RealmFieldType.STRING, false, false, false);
        builder.c("waypointLists", RealmFieldType.STRING, false, false, false);
        builder.c("pinLocation", RealmFieldType.STRING, false, false, false);
        builder.c("createdAt", RealmFieldType.DATE, false, false, false);
        builder.c("updatedAt", RealmFieldType.DATE, false, false, false);
        builder.c("ACL", RealmFieldType.STRING, false, false, false);
        builder.c("bundledTrails", RealmFieldType.STRING, false, false, false);
        builder.c("s3BucketName", RealmFieldType.STRING, false, false, false);
        builder.c("trailDescription", RealmFieldType.STRING, false, false, false);
        // The last flag is true on exactly nine columns: defaultMetric here, and eight more below,
        // namely the five DOUBLE columns, isEmpty, adminOnly and group_order. These are exactly
        // the keys that W7 and X7 refuse to set from JSON null.
        builder.c("defaultMetric", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("shareName", RealmFieldType.STRING, false, false, false);
        builder.c("waypointsUpdate", RealmFieldType.DATE, false, false, false);
        builder.c("tracksUpdate", RealmFieldType.DATE, false, false, false);
        builder.c("neLongitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("neLatitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("swLatitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("swLongitude", RealmFieldType.DOUBLE, false, false, true);
        builder.c("photoListUpdate", RealmFieldType.DATE, false, false, false);
        builder.c("isEmpty", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("owner", RealmFieldType.STRING, false, false, false);
        builder.c("adminOnly", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("group_order", RealmFieldType.INTEGER, false, false, true);
        builder.c("map_sizes", RealmFieldType.STRING, false, false, false);
        // photo_size is an INTEGER like group_order but has false in the last place. It is the one
        // numeric key that W7 and X7 accept null for, through realmSet$revision.
        builder.c("photo_size", RealmFieldType.INTEGER, false, false, false);
        builder.c("price", RealmFieldType.DOUBLE, false, false, true);
        builder.c("displayName_tr", RealmFieldType.STRING, false, false, false);
        builder.c("trailDescription_tr", RealmFieldType.STRING, false, false, false);
        builder.c("waypointLists_tr", RealmFieldType.STRING, false, false, false);
        builder.c("shareName_tr", RealmFieldType.STRING, false, false, false);
        builder.c("filters", RealmFieldType.STRING, false, false, false);
        // The OsObjectSchemaInfo that e() yields is what Y7 hands out, via T0.
        return builder.e();
    }

    /**
     * Returns the T0 built once at class initialization, so every caller shares one schema object.
     */
    public static OsObjectSchemaInfo Y7() {
        return T0;
    }

    /**
     * Builds a new b_2 on each call from the schema passed in, unlike Y7, which returns the same
     * T0 every time.
     */
    public static b_2 T7(OsSchemaInfo schemaInfo) {
        return new b_2(schemaInfo);
    }

    /**
     * Returns the same string as a_2.a, V7's table name and the lookup in b_2's constructor;
     * renaming the table means changing all four places.
     */
    public static String Z7() {
        return "ParseTrailObject";
    }

    /**
     * Holds the table name as a compile-time constant equal to what Z7 returns.
     */
    public static final class a_2 {
        public static final String a = "ParseTrailObject";
    }

    /**
     * Fills a managed Trail from a JSONObject key by key, in schema order. A missing key leaves
     * its column as the new row has it, JSON null clears a nullable column, and JSON null throws
     * IllegalArgumentException for the nine required columns. A value of the wrong type surfaces
     * as JSONException from the getter that reads it.
     */
    public static com.ellelor.hsa_library.model.Trail W7(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The object is created before any key is read. An exception partway through therefore
        // leaves it in place, with the keys before the failure already written.
        Trail obj = realm.createObjectInternal(com.ellelor.hsa_library.model.Trail.class, true, Collections.<String> emptyList());
        // has() is also true for a key mapped to JSON null, which is why isNull is tested inside
        // it before a value is read.
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                obj.realmSet$objectKey(null);
            } else {
                obj.realmSet$objectKey(json.getString("objectId"));
            }
        }
        if (json.has("trailID")) {
            if (json.isNull("trailID")) {
                obj.realmSet$trailId(null);
            } else {
                obj.realmSet$trailId(json.getString("trailID"));
            }
        }
        if (json.has("androidTrailId")) {
            if (json.isNull("androidTrailId")) {
                obj.realmSet$androidTrailId(null);
            } else {
                obj.realmSet$androidTrailId(json.getString("androidTrailId"));
            }
        }
        if (json.has("displayName")) {
            if (json.isNull("displayName")) {
                obj.realmSet$displayName(null);
            } else {
                obj.realmSet$displayName(json.getString("displayName"));
            }
        }
        if (json.has("appGroup")) {
            if (json.isNull("appGroup")) {
                obj.realmSet$appGroup(null);
            } else {
                obj.realmSet$appGroup(json.getString("appGroup"));
            }
        }
        // The JSON key waypointLists feeds realmSet$categoryList, because the keys here follow
        // V7's column names, not the accessor names.
        if (json.has("waypointLists")) {
            if (json.isNull("waypointLists")) {
                obj.realmSet$categoryList(null);
            } else {
                obj.realmSet$categoryList(json.getString("waypointLists"));
            }
        }
        if (json.has("pinLocation")) {
            if (json.isNull("pinLocation")) {
                obj.realmSet$locationString(null);
            } else {
                obj.realmSet$locationString(json.getString("pinLocation"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                obj.realmSet$createdAt(null);
            } else {
                // get() returns the raw value so that its type can choose the conversion. A String
                // goes to c_2.b; any other value is read again with getLong as milliseconds since
                // 1970, so 1500 becomes 1.5 seconds after the epoch.
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    obj.realmSet$createdAt(io.realm.internal.android.c_2.b((String) timestamp));
                } else {
                    // Unlike X7, this path keeps a negative number, so -1 becomes one millisecond
                    // before 1970.
                    obj.realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                obj.realmSet$updatedAt(null);
            } else {
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    obj.realmSet$updatedAt(io.realm.internal.android.c_2.b((String) timestamp));
                } else {
                    obj.realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        // ACL is stored through realmSet$thumbnailUrl. The JSON key, not the setter name, matches
        // column m.
        if (json.has("ACL")) {
            if (json.isNull("ACL")) {
                obj.realmSet$thumbnailUrl(null);
            } else {
                obj.realmSet$thumbnailUrl(json.getString("ACL"));
            }
        }
        // bundledTrails goes to realmSet$subtitle, which writes column n.
        if (json.has("bundledTrails")) {
            if (json.isNull("bundledTrails")) {
                obj.realmSet$subtitle(null);
            } else {
                obj.realmSet$subtitle(json.getString("bundledTrails"));
            }
        }
        if (json.has("s3BucketName")) {
            if (json.isNull("s3BucketName")) {
                obj.realmSet$s3BucketName(null);
            } else {
                obj.realmSet$s3BucketName(json.getString("s3BucketName"));
            }
        }
        if (json.has("trailDescription")) {
            if (json.isNull("trailDescription")) {
                obj.realmSet$trailDescription(null);
            } else {
                obj.realmSet$trailDescription(json.getString("trailDescription"));
            }
        }
        if (json.has("defaultMetric")) {
            if (json.isNull("defaultMetric")) {
                // This throws before anything is written for defaultMetric, but the columns
                // written above stay written on obj.
                throw new IllegalArgumentException("Trying to set non-nullable field 'defaultMetric' to null.");
            } else {
                // defaultMetric is written through realmSet$groupOrder, the boolean accessor for
                // column q.
                obj.realmSet$groupOrder(json.getBoolean("defaultMetric"));
            }
        }
        if (json.has("shareName")) {
            if (json.isNull("shareName")) {
                obj.realmSet$shareName(null);
            } else {
                obj.realmSet$shareName(json.getString("shareName"));
            }
        }
        // waypointsUpdate follows the same String-or-number rule as createdAt and lands in column
        // s through realmSet$lastOpened.
        if (json.has("waypointsUpdate")) {
            if (json.isNull("waypointsUpdate")) {
                obj.realmSet$lastOpened(null);
            } else {
                Object timestamp = json.get("waypointsUpdate");
                if (timestamp instanceof String) {
                    obj.realmSet$lastOpened(io.realm.internal.android.c_2.b((String) timestamp));
                } else {
                    obj.realmSet$lastOpened(new Date(json.getLong("waypointsUpdate")));
                }
            }
        }
        if (json.has("tracksUpdate")) {
            if (json.isNull("tracksUpdate")) {
                obj.realmSet$tracksUpdate(null);
            } else {
                Object timestamp = json.get("tracksUpdate");
                if (timestamp instanceof String) {
                    obj.realmSet$tracksUpdate(io.realm.internal.android.c_2.b((String) timestamp));
                } else {
                    obj.realmSet$tracksUpdate(new Date(json.getLong("tracksUpdate")));
                }
            }
        }
        if (json.has("neLongitude")) {
            if (json.isNull("neLongitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'neLongitude' to null.");
            } else {
                // getDouble reads the ne longitude. The four corner keys are handled in the
                // schema's column order u, v, w, x.
                obj.realmSet$neLongitude(json.getDouble("neLongitude"));
            }
        }
        if (json.has("neLatitude")) {
            if (json.isNull("neLatitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'neLatitude' to null.");
            } else {
                obj.realmSet$neLatitude(json.getDouble("neLatitude"));
            }
        }
        if (json.has("swLatitude")) {
            if (json.isNull("swLatitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'swLatitude' to null.");
            } else {
                obj.realmSet$swLatitude(json.getDouble("swLatitude"));
            }
        }
        if (json.has("swLongitude")) {
            if (json.isNull("swLongitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'swLongitude' to null.");
            } else {
                obj.realmSet$swLongitude(json.getDouble("swLongitude"));
            }
        }
        // photoListUpdate follows the String-or-number date rule and is stored through
        // realmSet$updatedDate in column y.
        if (json.has("photoListUpdate")) {
            if (json.isNull("photoListUpdate")) {
                obj.realmSet$updatedDate(null);
            } else {
                Object timestamp = json.get("photoListUpdate");
                if (timestamp instanceof String) {
                    obj.realmSet$updatedDate(io.realm.internal.android.c_2.b((String) timestamp));
                } else {
                    obj.realmSet$updatedDate(new Date(json.getLong("photoListUpdate")));
                }
            }
        }
        if (json.has("isEmpty")) {
            if (json.isNull("isEmpty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEmpty' to null.");
            } else {
                obj.realmSet$isEmpty(json.getBoolean("isEmpty"));
            }
        }
        // The JSON key owner is written through realmSet$locationName into column A.
        if (json.has("owner")) {
            if (json.isNull("owner")) {
                obj.realmSet$locationName(null);
            } else {
                obj.realmSet$locationName(json.getString("owner"));
            }
        }
        if (json.has("adminOnly")) {
            if (json.isNull("adminOnly")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'adminOnly' to null.");
            } else {
                obj.realmSet$adminOnly(json.getBoolean("adminOnly"));
            }
        }
        if (json.has("group_order")) {
            if (json.isNull("group_order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'group_order' to null.");
            } else {
                // group_order is read with getInt and stored through realmSet$photoSize, the int
                // accessor for column C.
                obj.realmSet$photoSize(json.getInt("group_order"));
            }
        }
        if (json.has("map_sizes")) {
            if (json.isNull("map_sizes")) {
                obj.realmSet$mapSizes(null);
            } else {
                obj.realmSet$mapSizes(json.getString("map_sizes"));
            }
        }
        if (json.has("photo_size")) {
            if (json.isNull("photo_size")) {
                obj.realmSet$revision(null);
            } else {
                // photo_size is read with getLong and boxed for realmSet$revision. Unlike
                // group_order, a JSON null here clears the column instead of throwing.
                obj.realmSet$revision(json.getLong("photo_size"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
            } else {
                // price is read with getDouble into column F. Like the other required keys, it
                // cannot be null.
                obj.realmSet$price(json.getDouble("price"));
            }
        }
        if (json.has("displayName_tr")) {
            if (json.isNull("displayName_tr")) {
                obj.realmSet$waypointLabel(null);
            } else {
                // displayName_tr is stored through realmSet$waypointLabel in column G, separate
                // from displayName in column g.
                obj.realmSet$waypointLabel(json.getString("displayName_tr"));
            }
        }
        if (json.has("trailDescription_tr")) {
            if (json.isNull("trailDescription_tr")) {
                obj.realmSet$trailLink(null);
            } else {
                obj.realmSet$trailLink(json.getString("trailDescription_tr"));
            }
        }
        // waypointLists_tr is stored through realmSet$shareLink in column I.
        if (json.has("waypointLists_tr")) {
            if (json.isNull("waypointLists_tr")) {
                obj.realmSet$shareLink(null);
            } else {
                obj.realmSet$shareLink(json.getString("waypointLists_tr"));
            }
        }
        // shareName_tr is stored through realmSet$pinDescription in column J.
        if (json.has("shareName_tr")) {
            if (json.isNull("shareName_tr")) {
                obj.realmSet$pinDescription(null);
            } else {
                obj.realmSet$pinDescription(json.getString("shareName_tr"));
            }
        }
        // filters is the last key checked and is stored through realmSet$locationDescription in
        // column K.
        if (json.has("filters")) {
            if (json.isNull("filters")) {
                obj.realmSet$locationDescription(null);
            } else {
                obj.realmSet$locationDescription(json.getString("filters"));
            }
        }
        // Returns the same managed object created at the top. Columns whose keys were absent from
        // json keep whatever the new row started with.
        return obj;
    }

    /**
     * Streams one JSON object into a plain Trail and calls realm.copyToRealm only at the end. An
     * exception while reading therefore leaves nothing in the Realm, unlike W7, which writes as it
     * goes.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.ellelor.hsa_library.model.Trail X7(Realm realm, JsonReader reader) throws IOException {
        // This is a plain Trail, not a k1, so the calls below run Trail's own setters rather than
        // the column paths of this proxy.
        Trail obj = new Trail();
        // The reader must be positioned at the start of an object; the endObject after the loop
        // consumes the matching close.
        reader.beginObject();
        // Keys are handled in stream order. A key that appears twice is applied twice, so the
        // later value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectId")) {
                // peek does not consume anything. Each branch then consumes exactly one value, by
                // nextString or skipValue, which leaves the reader ready for the next nextName.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$objectKey(reader.nextString());
                } else {
                    // Consumes the null token before the setter runs. Without this call, the next
                    // nextName would find a value instead of a name.
                    reader.skipValue();
                    obj.realmSet$objectKey(null);
                }
            } else if (name.equals("trailID")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$trailId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$trailId(null);
                }
            } else if (name.equals("androidTrailId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$androidTrailId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$androidTrailId(null);
                }
            } else if (name.equals("displayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$displayName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$displayName(null);
                }
            } else if (name.equals("appGroup")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$appGroup(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$appGroup(null);
                }
            } else if (name.equals("waypointLists")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$categoryList(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$categoryList(null);
                }
            } else if (name.equals("pinLocation")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$locationString(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$locationString(null);
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$createdAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$createdAt(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as text and passed to c_2.b.
                    obj.realmSet$createdAt(io.realm.internal.android.c_2.b(reader.nextString()));
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$updatedAt(io.realm.internal.android.c_2.b(reader.nextString()));
                }
            } else if (name.equals("ACL")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$thumbnailUrl(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$thumbnailUrl(null);
                }
            } else if (name.equals("bundledTrails")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$subtitle(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$subtitle(null);
                }
            } else if (name.equals("s3BucketName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$s3BucketName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$s3BucketName(null);
                }
            } else if (name.equals("trailDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$trailDescription(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$trailDescription(null);
                }
            } else if (name.equals("defaultMetric")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is skipped before the throw, but the Trail read so far is dropped,
                    // because copyToRealm is never reached.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defaultMetric' to null.");
                } else {
                    // defaultMetric again goes to realmSet$groupOrder. nextBoolean throws if the
                    // token is not a boolean.
                    obj.realmSet$groupOrder(reader.nextBoolean());
                }
            } else if (name.equals("shareName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$shareName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$shareName(null);
                }
            } else if (name.equals("waypointsUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$lastOpened(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // The waypointsUpdate number follows the same rule as createdAt: only values
                    // above -1 reach realmSet$lastOpened.
                    if (timestamp > -1) {
                        obj.realmSet$lastOpened(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$lastOpened(io.realm.internal.android.c_2.b(reader.nextString()));
                }
            } else if (name.equals("tracksUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$tracksUpdate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$tracksUpdate(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$tracksUpdate(io.realm.internal.android.c_2.b(reader.nextString()));
                }
            } else if (name.equals("neLongitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'neLongitude' to null.");
                } else {
                    // nextDouble also accepts a quoted number such as "12.5"; the value goes to
                    // column u through realmSet$neLongitude.
                    obj.realmSet$neLongitude(reader.nextDouble());
                }
            } else if (name.equals("neLatitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'neLatitude' to null.");
                } else {
                    obj.realmSet$neLatitude(reader.nextDouble());
                }
            } else if (name.equals("swLatitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'swLatitude' to null.");
                } else {
                    obj.realmSet$swLatitude(reader.nextDouble());
                }
            } else if (name.equals("swLongitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'swLongitude' to null.");
                } else {
                    obj.realmSet$swLongitude(reader.nextDouble());
                }
            } else if (name.equals("photoListUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$updatedDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // The photoListUpdate number follows the same rule: only values above -1 reach
                    // realmSet$updatedDate.
                    if (timestamp > -1) {
                        obj.realmSet$updatedDate(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$updatedDate(io.realm.internal.android.c_2.b(reader.nextString()));
                }
            } else if (name.equals("isEmpty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isEmpty' to null.");
                } else {
                    obj.realmSet$isEmpty(reader.nextBoolean());
                }
            } else if (name.equals("owner")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$locationName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$locationName(null);
                }
            } else if (name.equals("adminOnly")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'adminOnly' to null.");
                } else {
                    obj.realmSet$adminOnly(reader.nextBoolean());
                }
            } else if (name.equals("group_order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'group_order' to null.");
                } else {
                    // nextInt throws NumberFormatException for a number that is not exactly an
                    // int, such as 2.5 or 3000000000. group_order values must therefore be whole
                    // numbers within the int range.
                    obj.realmSet$photoSize(reader.nextInt());
                }
            } else if (name.equals("map_sizes")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mapSizes(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mapSizes(null);
                }
            } else if (name.equals("photo_size")) {
                if (reader.peek() != JsonToken.NULL) {
                    // photo_size is read with nextLong and boxed for realmSet$revision. JSON null
                    // clears it, which makes it the one integer key that accepts null.
                    obj.realmSet$revision(reader.nextLong());
                } else {
                    reader.skipValue();
                    obj.realmSet$revision(null);
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
                } else {
                    obj.realmSet$price(reader.nextDouble());
                }
            } else if (name.equals("displayName_tr")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$waypointLabel(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$waypointLabel(null);
                }
            } else if (name.equals("trailDescription_tr")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$trailLink(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$trailLink(null);
                }
            } else if (name.equals("waypointLists_tr")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$shareLink(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$shareLink(null);
                }
            } else if (name.equals("shareName_tr")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$pinDescription(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$pinDescription(null);
                }
            } else if (name.equals("filters")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$locationDescription(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$locationDescription(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm makes the managed copy and returns it; the unmanaged obj is not the object
        // returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object itself when it is a proxy whose owner has the same getPath() as realm. A proxy
     * whose owner differs from realm in m throws before that check. Anything else reuses the copy
     * already in cache, or R7 makes a new one.
     */
    public static com.ellelor.hsa_library.model.Trail S7(Realm realm, com.ellelor.hsa_library.model.Trail object, boolean update, Map<RealmModel, p> cache) {
        // An object that does not implement p skips the owner checks and goes straight to the
        // cache lookup.
        if (object instanceof p) {
            p realmObjectProxy = (p) object;
            // A proxy whose i5().f() is null has no owner and is copied like a plain Trail.
            if (realmObjectProxy.i5().f() != null) {
                io.realm.BaseRealm otherRealm = realmObjectProxy.i5().f();
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Owners are compared by their getPath() strings, so two Realm instances that
                // report the same path count as one and the object is returned uncopied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        io.realm.BaseRealm.h_2 objectContext = io.realm.BaseRealm.A.get();
        // cache maps each source object to the copy already made for it in this copy, so a Trail
        // reached twice is copied only once.
        p cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ellelor.hsa_library.model.Trail) cachedRealmObject;
        }

        // R7 checks the cache again itself before it creates a row.
        return R7(realm, object, update, cache);
    }

    /**
     * Creates a managed Trail and copies all 34 values from newObject through the paired getters
     * and setters.
     */
    public static com.ellelor.hsa_library.model.Trail R7(Realm realm, com.ellelor.hsa_library.model.Trail newObject, boolean update, Map<RealmModel, p> cache) {
        // This repeated lookup lets a caller go straight to R7 and still get one copy per source
        // object.
        p realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (com.ellelor.hsa_library.model.Trail) realmObjectProxy;
        }

        Trail realmObject = realm.createObjectInternal(com.ellelor.hsa_library.model.Trail.class, false, Collections.<String>emptyList());
        // The (p) cast throws ClassCastException unless createObjectInternal returned an object
        // implementing p. Registering the pair before copying means a lookup of newObject during
        // the copy already finds the new object.
        cache.put(newObject, (p) realmObject);
        // Each line reads one value from newObject and writes it through the new object's own
        // setter. A getter that throws stops the copy with the earlier columns already set.
        realmObject.realmSet$objectKey(newObject.realmGet$objectKey());
        realmObject.realmSet$trailId(newObject.realmGet$trailId());
        realmObject.realmSet$androidTrailId(newObject.realmGet$androidTrailId());
        realmObject.realmSet$displayName(newObject.realmGet$displayName());
        realmObject.realmSet$appGroup(newObject.realmGet$appGroup());
        realmObject.realmSet$categoryList(newObject.realmGet$categoryList());
        realmObject.realmSet$locationString(newObject.realmGet$locationString());
        realmObject.realmSet$createdAt(newObject.realmGet$createdAt());
        realmObject.realmSet$updatedAt(newObject.realmGet$updatedAt());
        realmObject.realmSet$thumbnailUrl(newObject.realmGet$thumbnailUrl());
        realmObject.realmSet$subtitle(newObject.realmGet$subtitle());
        realmObject.realmSet$s3BucketName(newObject.realmGet$s3BucketName());
        realmObject.realmSet$trailDescription(newObject.realmGet$trailDescription());
        // defaultMetric is copied as a boolean through the groupOrder pair. The primitive pairs
        // need no null handling.
        realmObject.realmSet$groupOrder(newObject.realmGet$groupOrder());
        realmObject.realmSet$shareName(newObject.realmGet$shareName());
        realmObject.realmSet$lastOpened(newObject.realmGet$lastOpened());
        realmObject.realmSet$tracksUpdate(newObject.realmGet$tracksUpdate());
        realmObject.realmSet$neLongitude(newObject.realmGet$neLongitude());
        realmObject.realmSet$neLatitude(newObject.realmGet$neLatitude());
        realmObject.realmSet$swLatitude(newObject.realmGet$swLatitude());
        realmObject.realmSet$swLongitude(newObject.realmGet$swLongitude());
        realmObject.realmSet$updatedDate(newObject.realmGet$updatedDate());
        realmObject.realmSet$isEmpty(newObject.realmGet$isEmpty());
        realmObject.realmSet$locationName(newObject.realmGet$locationName());
        realmObject.realmSet$adminOnly(newObject.realmGet$adminOnly());
        // group_order is copied as an int through the photoSize pair; the widening to long happens
        // inside the setter.
        realmObject.realmSet$photoSize(newObject.realmGet$photoSize());
        realmObject.realmSet$mapSizes(newObject.realmGet$mapSizes());
        // A null Long passes straight through to realmSet$revision's null branch, which clears
        // column E.
        realmObject.realmSet$revision(newObject.realmGet$revision());
        realmObject.realmSet$price(newObject.realmGet$price());
        realmObject.realmSet$waypointLabel(newObject.realmGet$waypointLabel());
        realmObject.realmSet$trailLink(newObject.realmGet$trailLink());
        realmObject.realmSet$shareLink(newObject.realmGet$shareLink());
        realmObject.realmSet$pinDescription(newObject.realmGet$pinDescription());
        realmObject.realmSet$locationDescription(newObject.realmGet$locationDescription());
        // Returns the managed copy that was registered in cache before its fields were filled.
        return realmObject;
    }

    // Copies a managed object into a new unmanaged one, reusing copies already made at a lower depth.
    public static com.ellelor.hsa_library.model.Trail U7(com.ellelor.hsa_library.model.Trail realmObject, int currentDepth, int maxDepth, Map<RealmModel, p.a_2<RealmModel>> cache) {
        // A null input, or a depth past the limit, returns null. With maxDepth 1, depths 0 and 1
        // are copied and depth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache is keyed by the managed source, so one managed Trail maps to one unmanaged copy
        // for as long as the same cache is passed in.
        p.a_2<RealmModel> cachedObject = cache.get(realmObject);
        Trail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Trail();
            // The copy is registered, together with the depth at which it was first reached,
            // before its fields are filled.
            cache.put(realmObject, new p.a_2<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy first made at a depth no greater than the current one is returned as is. For
            // example, a copy made at depth 1 and reached again at depth 2 or 1 is returned
            // without recopying.
            if (currentDepth >= cachedObject.a) {
                return (com.ellelor.hsa_library.model.Trail) cachedObject.b;
            }
            // When an object is reached at a shallower depth than before, say 1 after 3, the same
            // object is reused, its recorded depth is lowered to 1, and its fields are copied
            // again.
            unmanagedObject = (com.ellelor.hsa_library.model.Trail) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // All 34 fields are copied on every pass that reaches here, including a refill of a cached
        // copy, so the copy takes the source's current values.
        unmanagedObject.realmSet$objectKey(realmObject.realmGet$objectKey());
        unmanagedObject.realmSet$trailId(realmObject.realmGet$trailId());
        unmanagedObject.realmSet$androidTrailId(realmObject.realmGet$androidTrailId());
        unmanagedObject.realmSet$displayName(realmObject.realmGet$displayName());
        unmanagedObject.realmSet$appGroup(realmObject.realmGet$appGroup());
        unmanagedObject.realmSet$categoryList(realmObject.realmGet$categoryList());
        unmanagedObject.realmSet$locationString(realmObject.realmGet$locationString());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        unmanagedObject.realmSet$thumbnailUrl(realmObject.realmGet$thumbnailUrl());
        unmanagedObject.realmSet$subtitle(realmObject.realmGet$subtitle());
        unmanagedObject.realmSet$s3BucketName(realmObject.realmGet$s3BucketName());
        unmanagedObject.realmSet$trailDescription(realmObject.realmGet$trailDescription());
        unmanagedObject.realmSet$groupOrder(realmObject.realmGet$groupOrder());
        unmanagedObject.realmSet$shareName(realmObject.realmGet$shareName());
        unmanagedObject.realmSet$lastOpened(realmObject.realmGet$lastOpened());
        unmanagedObject.realmSet$tracksUpdate(realmObject.realmGet$tracksUpdate());
        unmanagedObject.realmSet$neLongitude(realmObject.realmGet$neLongitude());
        unmanagedObject.realmSet$neLatitude(realmObject.realmGet$neLatitude());
        unmanagedObject.realmSet$swLatitude(realmObject.realmGet$swLatitude());
        unmanagedObject.realmSet$swLongitude(realmObject.realmGet$swLongitude());
        unmanagedObject.realmSet$updatedDate(realmObject.realmGet$updatedDate());
        unmanagedObject.realmSet$isEmpty(realmObject.realmGet$isEmpty());
        unmanagedObject.realmSet$locationName(realmObject.realmGet$locationName());
        unmanagedObject.realmSet$adminOnly(realmObject.realmGet$adminOnly());
        unmanagedObject.realmSet$photoSize(realmObject.realmGet$photoSize());
        unmanagedObject.realmSet$mapSizes(realmObject.realmGet$mapSizes());
        unmanagedObject.realmSet$revision(realmObject.realmGet$revision());
        unmanagedObject.realmSet$price(realmObject.realmGet$price());
        unmanagedObject.realmSet$waypointLabel(realmObject.realmGet$waypointLabel());
        unmanagedObject.realmSet$trailLink(realmObject.realmGet$trailLink());
        unmanagedObject.realmSet$shareLink(realmObject.realmGet$shareLink());
        unmanagedObject.realmSet$pinDescription(realmObject.realmGet$pinDescription());
        unmanagedObject.realmSet$locationDescription(realmObject.realmGet$locationDescription());
        // Returns either the fresh copy or the refilled cached one.
        return unmanagedObject;
    }

    /**
     * Writes object into a new row and returns its index. A proxy owned by a realm with the same
     * getPath() gets no new row; its own row index is returned instead. Null Strings, Dates and
     * photo_size are skipped, so those cells keep what the new row starts with. The nine primitive
     * columns are always written.
     */
    public static long a8(Realm realm, com.ellelor.hsa_library.model.Trail object, Map<RealmModel, Long> cache) {
        if (object instanceof p && ((p)object).i5().f() != null && ((p)object).i5().f().getPath().equals(realm.getPath())) {
            return ((p)object).i5().g().u();
        }
        // The table, its native pointer and the column info are fetched once and reused for all 34
        // writes.
        Table table = realm.getTable(com.ellelor.hsa_library.model.Trail.class);
        long tableNativePtr = table.getNativePtr();
        // The indices come from realm.getSchema() rather than from R0 or T0, so they fit the table
        // of the realm being written to.
        b_2 columnInfo = (b_2) realm.getSchema().i(com.ellelor.hsa_library.model.Trail.class);
        long rowIndex = OsObject.createRow(table);
        // The row index goes into cache before any column is written, so b8 and d8, given the same
        // cache, treat this object as done.
        cache.put(object, rowIndex);
        String objectId = object.realmGet$objectKey();
        if (objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, objectId, false);
        }
        String trailId = object.realmGet$trailId();
        if (trailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, trailId, false);
        }
        String androidTrailId = object.realmGet$androidTrailId();
        if (androidTrailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, androidTrailId, false);
        }
        String displayName = object.realmGet$displayName();
        if (displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, displayName, false);
        }
        String appGroup = object.realmGet$appGroup();
        if (appGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, appGroup, false);
        }
        String waypointLists = object.realmGet$categoryList();
        if (waypointLists != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, waypointLists, false);
        }
        String pinLocation = object.realmGet$locationString();
        if (pinLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, pinLocation, false);
        }
        java.util.Date createdAt = object.realmGet$createdAt();
        if (createdAt != null) {
            // getTime() passes milliseconds since 1970; a Date 1.5 seconds after the epoch is
            // stored as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, createdAt.getTime(), false);
        }
        java.util.Date updatedAt = object.realmGet$updatedAt();
        if (updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.l, rowIndex, updatedAt.getTime(), false);
        }
        String acl = object.realmGet$thumbnailUrl();
        if (acl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, acl, false);
        }
        String bundledTrails = object.realmGet$subtitle();
        if (bundledTrails != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, bundledTrails, false);
        }
        String s3BucketName = object.realmGet$s3BucketName();
        if (s3BucketName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, s3BucketName, false);
        }
        String trailDescription = object.realmGet$trailDescription();
        if (trailDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, trailDescription, false);
        }
        // defaultMetric, read through realmGet$groupOrder, is written with no null test because
        // the getter returns a primitive.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$groupOrder(), false);
        String shareName = object.realmGet$shareName();
        if (shareName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, shareName, false);
        }
        java.util.Date waypointsUpdate = object.realmGet$lastOpened();
        if (waypointsUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.s, rowIndex, waypointsUpdate.getTime(), false);
        }
        java.util.Date tracksUpdate = object.realmGet$tracksUpdate();
        if (tracksUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.t, rowIndex, tracksUpdate.getTime(), false);
        }
        // The four corner doubles go to u, v, w and x in that order; w is swLatitude and x is
        // swLongitude.
        Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$neLongitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, object.realmGet$neLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$swLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$swLongitude(), false);
        java.util.Date photoListUpdate = object.realmGet$updatedDate();
        if (photoListUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.y, rowIndex, photoListUpdate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.realmGet$isEmpty(), false);
        String owner = object.realmGet$locationName();
        if (owner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, owner, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$adminOnly(), false);
        // group_order, read through realmGet$photoSize, is an int widened to long for
        // nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.realmGet$photoSize(), false);
        String mapSizes = object.realmGet$mapSizes();
        if (mapSizes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, mapSizes, false);
        }
        // The local photoSize holds realmGet$revision, the value for column E. It is skipped when
        // null, unlike column C on the line above, which is always written.
        Long photoSize = object.realmGet$revision();
        if (photoSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, photoSize, false);
        }
        // price goes to column F unconditionally, like the other required doubles.
        Table.nativeSetDouble(tableNativePtr, columnInfo.F, rowIndex, object.realmGet$price(), false);
        String displayNameTr = object.realmGet$waypointLabel();
        if (displayNameTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, displayNameTr, false);
        }
        String trailDescriptionTr = object.realmGet$trailLink();
        if (trailDescriptionTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, trailDescriptionTr, false);
        }
        String waypointListsTr = object.realmGet$shareLink();
        if (waypointListsTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, waypointListsTr, false);
        }
        String shareNameTr = object.realmGet$pinDescription();
        if (shareNameTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, shareNameTr, false);
        }
        String filters = object.realmGet$locationDescription();
        if (filters != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, filters, false);
        }
        // Returns the index of the newly created row.
        return rowIndex;
    }

    /**
     * Bulk form of a8. An object already a key in cache is passed over, so one yielded twice gets
     * one row. A proxy owned by a realm with the same getPath() records its existing row index instead
     * of a new row.
     */
    public static void b8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, pointer and column info are looked up once, before the loop, and shared by
        // every object.
        Table table = realm.getTable(com.ellelor.hsa_library.model.Trail.class);
        long tableNativePtr = table.getNativePtr();
        b_2 columnInfo = (b_2) realm.getSchema().i(com.ellelor.hsa_library.model.Trail.class);
        com.ellelor.hsa_library.model.Trail object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a RealmModel that is not a
            // Trail.
            object = (com.ellelor.hsa_library.model.Trail) objects.next();
            // An object already in cache, whether from this loop or from an earlier a8 or b8 call
            // with the same map, gets no second row.
            if(!cache.containsKey(object)) {
                if (object instanceof p && ((p)object).i5().f() != null && ((p)object).i5().f().getPath().equals(realm.getPath())) {
                    // Records the proxy's existing row index and moves on without creating a row.
                    cache.put(object, ((p)object).i5().g().u());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                // The object is cached right after its row is created, so a duplicate later in the
                // iterator takes the containsKey branch.
                cache.put(object, rowIndex);
                String objectId = object.realmGet$objectKey();
                if (objectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, objectId, false);
                }
                String trailId = object.realmGet$trailId();
                if (trailId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, trailId, false);
                }
                String androidTrailId = object.realmGet$androidTrailId();
                if (androidTrailId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, androidTrailId, false);
                }
                String displayName = object.realmGet$displayName();
                if (displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, displayName, false);
                }
                String appGroup = object.realmGet$appGroup();
                if (appGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, appGroup, false);
                }
                String waypointLists = object.realmGet$categoryList();
                if (waypointLists != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, waypointLists, false);
                }
                String pinLocation = object.realmGet$locationString();
                if (pinLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, pinLocation, false);
                }
                java.util.Date createdAt = object.realmGet$createdAt();
                if (createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, createdAt.getTime(), false);
                }
                java.util.Date updatedAt = object.realmGet$updatedAt();
                if (updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.l, rowIndex, updatedAt.getTime(), false);
                }
                String acl = object.realmGet$thumbnailUrl();
                if (acl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, acl, false);
                }
                String bundledTrails = object.realmGet$subtitle();
                if (bundledTrails != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, bundledTrails, false);
                }
                String s3BucketName = object.realmGet$s3BucketName();
                if (s3BucketName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, s3BucketName, false);
                }
                String trailDescription = object.realmGet$trailDescription();
                if (trailDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, trailDescription, false);
                }
                // Required columns such as defaultMetric are written for every object that gets a
                // row, whatever their value.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$groupOrder(), false);
                String shareName = object.realmGet$shareName();
                if (shareName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, shareName, false);
                }
                java.util.Date waypointsUpdate = object.realmGet$lastOpened();
                if (waypointsUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.s, rowIndex, waypointsUpdate.getTime(), false);
                }
                java.util.Date tracksUpdate = object.realmGet$tracksUpdate();
                if (tracksUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.t, rowIndex, tracksUpdate.getTime(), false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$neLongitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, object.realmGet$neLatitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$swLatitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$swLongitude(), false);
                java.util.Date photoListUpdate = object.realmGet$updatedDate();
                if (photoListUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.y, rowIndex, photoListUpdate.getTime(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.realmGet$isEmpty(), false);
                String owner = object.realmGet$locationName();
                if (owner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, owner, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$adminOnly(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.realmGet$photoSize(), false);
                String mapSizes = object.realmGet$mapSizes();
                if (mapSizes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, mapSizes, false);
                }
                // As in a8, photo_size is skipped when null, while group_order above is always
                // written.
                Long photoSize = object.realmGet$revision();
                if (photoSize != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, photoSize, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.F, rowIndex, object.realmGet$price(), false);
                String displayNameTr = object.realmGet$waypointLabel();
                if (displayNameTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, displayNameTr, false);
                }
                String trailDescriptionTr = object.realmGet$trailLink();
                if (trailDescriptionTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, trailDescriptionTr, false);
                }
                String waypointListsTr = object.realmGet$shareLink();
                if (waypointListsTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, waypointListsTr, false);
                }
                String shareNameTr = object.realmGet$pinDescription();
                if (shareNameTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, shareNameTr, false);
                }
                String filters = object.realmGet$locationDescription();
                if (filters != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, filters, false);
                }
            }
        }
    }

    /**
     * Follows the same flow as a8, but every nullable column gets an explicit write: the value
     * when one is present, and nativeSetNull when it is null. No nullable column is left unwritten
     * in a row made here.
     */
    public static long c8(Realm realm, com.ellelor.hsa_library.model.Trail object, Map<RealmModel, Long> cache) {
        // A proxy owned by a realm with the same path keeps its row, and none of its columns are
        // rewritten.
        if (object instanceof p && ((p)object).i5().f() != null && ((p)object).i5().f().getPath().equals(realm.getPath())) {
            return ((p)object).i5().g().u();
        }
        Table table = realm.getTable(com.ellelor.hsa_library.model.Trail.class);
        long tableNativePtr = table.getNativePtr();
        b_2 columnInfo = (b_2) realm.getSchema().i(com.ellelor.hsa_library.model.Trail.class);
        long rowIndex = OsObject.createRow(table);
        // The object is cached before any column is written, as in a8, so d8 called with the same
        // cache skips it.
        cache.put(object, rowIndex);
        String objectId = object.realmGet$objectKey();
        if (objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, objectId, false);
        } else {
            // Writes null into column d when objectKey is null, where a8 would leave the cell
            // unwritten.
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String trailId = object.realmGet$trailId();
        if (trailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, trailId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String androidTrailId = object.realmGet$androidTrailId();
        if (androidTrailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, androidTrailId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String displayName = object.realmGet$displayName();
        if (displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String appGroup = object.realmGet$appGroup();
        if (appGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, appGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String waypointLists = object.realmGet$categoryList();
        if (waypointLists != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, waypointLists, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String pinLocation = object.realmGet$locationString();
        if (pinLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, pinLocation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        java.util.Date createdAt = object.realmGet$createdAt();
        if (createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, createdAt.getTime(), false);
        } else {
            // Date columns get the same null treatment as Strings: a null writes nativeSetNull,
            // and a Date writes its getTime() milliseconds.
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        java.util.Date updatedAt = object.realmGet$updatedAt();
        if (updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.l, rowIndex, updatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String acl = object.realmGet$thumbnailUrl();
        if (acl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, acl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String bundledTrails = object.realmGet$subtitle();
        if (bundledTrails != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, bundledTrails, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String s3BucketName = object.realmGet$s3BucketName();
        if (s3BucketName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, s3BucketName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String trailDescription = object.realmGet$trailDescription();
        if (trailDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, trailDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        // The required columns have no else branch, because their getters return primitives.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$groupOrder(), false);
        String shareName = object.realmGet$shareName();
        if (shareName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, shareName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        java.util.Date waypointsUpdate = object.realmGet$lastOpened();
        if (waypointsUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.s, rowIndex, waypointsUpdate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        java.util.Date tracksUpdate = object.realmGet$tracksUpdate();
        if (tracksUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.t, rowIndex, tracksUpdate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$neLongitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, object.realmGet$neLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$swLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$swLongitude(), false);
        java.util.Date photoListUpdate = object.realmGet$updatedDate();
        if (photoListUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.y, rowIndex, photoListUpdate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.realmGet$isEmpty(), false);
        String owner = object.realmGet$locationName();
        if (owner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, owner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$adminOnly(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.realmGet$photoSize(), false);
        String mapSizes = object.realmGet$mapSizes();
        if (mapSizes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, mapSizes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
        }
        Long photoSize = object.realmGet$revision();
        if (photoSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, photoSize, false);
        } else {
            // photo_size, column E, is the one integer column that gets an explicit null when
            // realmGet$revision returns null.
            Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.F, rowIndex, object.realmGet$price(), false);
        String displayNameTr = object.realmGet$waypointLabel();
        if (displayNameTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, displayNameTr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
        }
        String trailDescriptionTr = object.realmGet$trailLink();
        if (trailDescriptionTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, trailDescriptionTr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
        }
        String waypointListsTr = object.realmGet$shareLink();
        if (waypointListsTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, waypointListsTr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
        }
        String shareNameTr = object.realmGet$pinDescription();
        if (shareNameTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, shareNameTr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
        }
        String filters = object.realmGet$locationDescription();
        if (filters != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, filters, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
        }
        // Returns the index of the new row.
        return rowIndex;
    }

    /**
     * Bulk form of c8, using the same loop as b8: one row for each object not yet in cache, with
     * every nullable column written either as its value or with nativeSetNull.
     */
    public static void d8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.ellelor.hsa_library.model.Trail.class);
        long tableNativePtr = table.getNativePtr();
        // The column info comes from realm's schema once for the whole batch.
        b_2 columnInfo = (b_2) realm.getSchema().i(com.ellelor.hsa_library.model.Trail.class);
        com.ellelor.hsa_library.model.Trail object = null;
        while (objects.hasNext()) {
            object = (com.ellelor.hsa_library.model.Trail) objects.next();
            // Objects already in cache, including duplicates earlier in the same iterator, are
            // passed over.
            if(!cache.containsKey(object)) {
                if (object instanceof p && ((p)object).i5().f() != null && ((p)object).i5().f().getPath().equals(realm.getPath())) {
                    // A proxy from a realm with the same path is recorded with its existing row
                    // and gets no writes.
                    cache.put(object, ((p)object).i5().g().u());
                    continue;
                }
                // Each remaining object gets a new row, cached immediately so that a repeat in the
                // iterator finds it.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String objectId = object.realmGet$objectKey();
                if (objectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, objectId, false);
                } else {
                    // A null objectKey is written as an explicit null into column d, unlike b8,
                    // which leaves that cell unwritten.
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                String trailId = object.realmGet$trailId();
                if (trailId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, trailId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                String androidTrailId = object.realmGet$androidTrailId();
                if (androidTrailId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, androidTrailId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String displayName = object.realmGet$displayName();
                if (displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, displayName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String appGroup = object.realmGet$appGroup();
                if (appGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, appGroup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String waypointLists = object.realmGet$categoryList();
                if (waypointLists != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, waypointLists, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String pinLocation = object.realmGet$locationString();
                if (pinLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, pinLocation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                java.util.Date createdAt = object.realmGet$createdAt();
                if (createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, createdAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                java.util.Date updatedAt = object.realmGet$updatedAt();
                if (updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.l, rowIndex, updatedAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
                String acl = object.realmGet$thumbnailUrl();
                if (acl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, acl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }
                String bundledTrails = object.realmGet$subtitle();
                if (bundledTrails != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, bundledTrails, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                }
                String s3BucketName = object.realmGet$s3BucketName();
                if (s3BucketName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, s3BucketName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                }
                String trailDescription = object.realmGet$trailDescription();
                if (trailDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, trailDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$groupOrder(), false);
                String shareName = object.realmGet$shareName();
                if (shareName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, shareName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
                }
                java.util.Date waypointsUpdate = object.realmGet$lastOpened();
                if (waypointsUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.s, rowIndex, waypointsUpdate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
                }
                java.util.Date tracksUpdate = object.realmGet$tracksUpdate();
                if (tracksUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.t, rowIndex, tracksUpdate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
                }
                // The four corner doubles are written unconditionally, in column order u, v, w, x.
                Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$neLongitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, object.realmGet$neLatitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$swLatitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$swLongitude(), false);
                java.util.Date photoListUpdate = object.realmGet$updatedDate();
                if (photoListUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.y, rowIndex, photoListUpdate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.realmGet$isEmpty(), false);
                String owner = object.realmGet$locationName();
                if (owner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, owner, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$adminOnly(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.realmGet$photoSize(), false);
                String mapSizes = object.realmGet$mapSizes();
                if (mapSizes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, mapSizes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
                }
                Long photoSize = object.realmGet$revision();
                if (photoSize != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, photoSize, false);
                } else {
                    // A null revision becomes an explicit null in column E.
                    Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.F, rowIndex, object.realmGet$price(), false);
                String displayNameTr = object.realmGet$waypointLabel();
                if (displayNameTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, displayNameTr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
                }
                String trailDescriptionTr = object.realmGet$trailLink();
                if (trailDescriptionTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, trailDescriptionTr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
                }
                String waypointListsTr = object.realmGet$shareLink();
                if (waypointListsTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, waypointListsTr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
                }
                String shareNameTr = object.realmGet$pinDescription();
                if (shareNameTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, shareNameTr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
                }
                String filters = object.realmGet$locationDescription();
                if (filters != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, filters, false);
                } else {
                    // Column K, filters, is the last write for each object; the loop then moves on
                    // to the next object.
                    Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
                }
            }
        }
    }

    /**
     * Gives "Invalid object" when RealmObject.G6(this) is false, before any getter runs. Otherwise it
     * renders "ParseTrailObject = proxy[{objectId:a1},{trailID:null},...]", printing the word null
     * for empty nullable fields. Each non-null nullable getter runs twice, once for the test and
     * once for the text.
     */
    @Override
    public String toString() {
        // This check stays ahead of the getters below, each of which calls S0.f().checkIfValid().
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The labels use stored column names, not accessor names; for example,
        // realmGet$thumbnailUrl prints as ACL.
        StringBuilder stringBuilder = new StringBuilder("ParseTrailObject = proxy[");
        stringBuilder.append("{objectId:").append(realmGet$objectKey() != null ? realmGet$objectKey() : "null").append("}").append(",");
        stringBuilder.append("{trailID:").append(realmGet$trailId() != null ? realmGet$trailId() : "null").append("}").append(",");
        stringBuilder.append("{androidTrailId:").append(realmGet$androidTrailId() != null ? realmGet$androidTrailId() : "null").append("}").append(",");
        stringBuilder.append("{displayName:").append(realmGet$displayName() != null ? realmGet$displayName() : "null").append("}").append(",");
        stringBuilder.append("{appGroup:").append(realmGet$appGroup() != null ? realmGet$appGroup() : "null").append("}").append(",");
        stringBuilder.append("{waypointLists:").append(realmGet$categoryList() != null ? realmGet$categoryList() : "null").append("}").append(",");
        stringBuilder.append("{pinLocation:").append(realmGet$locationString() != null ? realmGet$locationString() : "null").append("}").append(",");
        // Dates are printed through append(Object), in Date.toString form, which depends on the
        // default time zone.
        stringBuilder.append("{createdAt:").append(realmGet$createdAt() != null ? (Object) realmGet$createdAt() : "null").append("}").append(",");
        stringBuilder.append("{updatedAt:").append(realmGet$updatedAt() != null ? (Object) realmGet$updatedAt() : "null").append("}").append(",");
        stringBuilder.append("{ACL:").append(realmGet$thumbnailUrl() != null ? realmGet$thumbnailUrl() : "null").append("}").append(",");
        stringBuilder.append("{bundledTrails:").append(realmGet$subtitle() != null ? realmGet$subtitle() : "null").append("}").append(",");
        stringBuilder.append("{s3BucketName:").append(realmGet$s3BucketName() != null ? realmGet$s3BucketName() : "null").append("}").append(",");
        stringBuilder.append("{trailDescription:").append(realmGet$trailDescription() != null ? realmGet$trailDescription() : "null").append("}").append(",");
        // Primitive columns are appended directly, so defaultMetric prints true or false and has
        // no null case.
        stringBuilder.append("{defaultMetric:").append(realmGet$groupOrder()).append("}").append(",");
        stringBuilder.append("{shareName:").append(realmGet$shareName() != null ? realmGet$shareName() : "null").append("}").append(",");
        stringBuilder.append("{waypointsUpdate:").append(realmGet$lastOpened() != null ? (Object) realmGet$lastOpened() : "null").append("}").append(",");
        stringBuilder.append("{tracksUpdate:").append(realmGet$tracksUpdate() != null ? (Object) realmGet$tracksUpdate() : "null").append("}").append(",");
        stringBuilder.append("{neLongitude:").append(realmGet$neLongitude()).append("}").append(",");
        stringBuilder.append("{neLatitude:").append(realmGet$neLatitude()).append("}").append(",");
        stringBuilder.append("{swLatitude:").append(realmGet$swLatitude()).append("}").append(",");
        stringBuilder.append("{swLongitude:").append(realmGet$swLongitude()).append("}").append(",");
        stringBuilder.append("{photoListUpdate:").append(realmGet$updatedDate() != null ? (Object) realmGet$updatedDate() : "null").append("}").append(",");
        stringBuilder.append("{isEmpty:").append(realmGet$isEmpty()).append("}").append(",");
        stringBuilder.append("{owner:").append(realmGet$locationName() != null ? realmGet$locationName() : "null").append("}").append(",");
        stringBuilder.append("{adminOnly:").append(realmGet$adminOnly()).append("}").append(",");
        // group_order is printed from realmGet$photoSize, after that getter's int cast.
        stringBuilder.append("{group_order:").append(realmGet$photoSize()).append("}").append(",");
        stringBuilder.append("{map_sizes:").append(realmGet$mapSizes() != null ? realmGet$mapSizes() : "null").append("}").append(",");
        // photo_size prints the Long's digits, or null.
        stringBuilder.append("{photo_size:").append(realmGet$revision() != null ? (Object) realmGet$revision() : "null").append("}").append(",");
        stringBuilder.append("{price:").append(realmGet$price()).append("}").append(",");
        stringBuilder.append("{displayName_tr:").append(realmGet$waypointLabel() != null ? realmGet$waypointLabel() : "null").append("}").append(",");
        stringBuilder.append("{trailDescription_tr:").append(realmGet$trailLink() != null ? realmGet$trailLink() : "null").append("}").append(",");
        stringBuilder.append("{waypointLists_tr:").append(realmGet$shareLink() != null ? realmGet$shareLink() : "null").append("}").append(",");
        stringBuilder.append("{shareName_tr:").append(realmGet$pinDescription() != null ? realmGet$pinDescription() : "null").append("}").append(",");
        // The final entry has no trailing comma, so the text ends with "}]".
        stringBuilder.append("{filters:").append(realmGet$locationDescription() != null ? realmGet$locationDescription() : "null").append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from getPath(), the table name and the row index, the same three values equals compares, so
     * equal proxies hash alike. Field contents play no part: two rows with identical values hash
     * on their own indices.
     */
    @Override
    public int hashCode() {
        String realmName = S0.f().getPath();
        String tableName = S0.g().c().I();
        long rowIndex = S0.g().u();

        // The seed is 17 and the multiplier 31; a null path or table name contributes 0. For
        // example, with both null and row 5: 17 × 31 = 527, 527 × 31 = 16337, and 16337 × 31 + 5 =
        // 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits the way Long.hashCode does. For row 4294967297
        // (2^32 + 1), (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Only another k1 can be equal, because getClass() must match; an unmanaged Trail holding the
     * same values is never equal to a proxy. Two proxies are equal when getPath(), the table name and
     * the row index all match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The getClass() check above guarantees that o is a k1 at this point.
        k1 other = (k1) o;

        String path = S0.f().getPath();
        String otherPath = other.S0.f().getPath();
        // Two null getPath() values count as a match; one null against a non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        // Table names are compared only after the paths match; a difference in either returns
        // false before any row index is read.
        String tableName = S0.g().c().I();
        String otherTableName = other.S0.g().c().I();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Once path and table agree, the row indices decide; two different rows holding equal
        // values still compare unequal.
        return S0.g().u() == other.S0.g().u();
    }
}
