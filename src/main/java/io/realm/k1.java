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

public class k1 extends com.ellelor.hsa_library.model.Trail
    implements p, l1 {

    // Column indices of the "ParseTrailObject" table, one per persisted field.
    static final class b_2 extends io.realm.internal.c_2 {
        /**
         * Letters d to z cover the first 23 columns and A to K the last 11, 34 in all. A column
         * added here must also go into the constructor, d() and V7, and the 34 in both places must
         * change with it.
         */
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
        long u; // neLongitude
        long v; // neLatitude
        long w; // swLatitude
        long x; // swLongitude
        long y; // photoListUpdate
        long z; // isEmpty
        long A; // owner
        long B; // adminOnly
        long C; // group_order
        long D; // map_sizes
        long E; // photo_size
        long F; // price
        long G; // displayName_tr
        long H; // trailDescription_tr
        long I; // waypointLists_tr
        long J; // shareName_tr
        long K; // filters

        /**
         * Resolves each index by column name in the "ParseTrailObject" schema. The 34 given to
         * super is the number of b() calls below.
         */
        b_2(OsSchemaInfo schemaInfo) {
            super(34);
            // This table name must match V7, Z7, a_2.a and the toString prefix. Each b() call
            // passes the same column name twice.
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
         * Used by c(). d() then copies every index across, so the copy answers the same lookups as
         * src.
         */
        b_2(io.realm.internal.c_2 src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        /**
         * Returns a copy of these indices carrying the given mutable flag.
         */
        @Override
        protected final io.realm.internal.c_2 c(boolean mutable) {
            return new b_2(this, mutable);
        }

        /**
         * Every index field must appear here. An index left out would stay 0 in copies, since that
         * is the default for an unassigned long field.
         */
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
     * Null until S2 runs, and every accessor dereferences it. S2 returns early once it is set, so
     * the first context S2 sees is the one kept.
     */
    private z<com.ellelor.hsa_library.model.Trail> S0;

    k1() {
        S0.p();
    }

    /**
     * Binds this proxy to the context found in a_2.A on the first call; later calls do nothing. R0
     * and the values handed to S0 all come from that same context.
     */
    @Override
    public void S2() {
        if (S0 != null) {
            return;
        }

        final io.realm.BaseRealm.h_2 context = io.realm.BaseRealm.A.get();
        // Throws ClassCastException if the context carries column info of another type.
        this.R0 = (b_2) context.c();
        this.S0 = new z<com.ellelor.hsa_library.model.Trail>(this);
        S0.r(context.e());
        S0.s(context.f());
        S0.o(context.b());
        S0.q(context.d());
    }

    /**
     * S7, a8, b8, c8 and d8 read this from other instances to decide whether an object needs
     * copying.
     */
    @Override
    public z<?> i5() {
        return S0;
    }

    /**
     * Reads objectId (column d). Every read here, and every write on the direct path, calls
     * S0.f().T() before touching the row; a new accessor should keep that call first.
     */
    @Override
    public String x1() {
        S0.f().checkIfValid();
        return S0.g().w(R0.d);
    }

    /**
     * Sets objectId (column d). When S0.i() holds, the value is written through the row's table
     * with a final true, and if S0.d() is false at that moment the call returns having written
     * nothing. Otherwise S0.f().T() runs first and the row is written directly. Null goes to n0()
     * on the first path and q() on the second. Every String, Date and photo_size setter below has
     * this same shape; the primitive setters have no null branch.
     */
    @Override
    public void g6(String value) {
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

    @Override
    public String C5() {
        S0.f().checkIfValid();
        return S0.g().w(R0.e);
    }

    /**
     * Sets trailID (column e), on the same two paths as g6. Null clears it.
     */
    @Override
    public void N1(String value) {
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

    @Override
    public String X1() {
        S0.f().checkIfValid();
        return S0.g().w(R0.f);
    }

    /**
     * Sets androidTrailId (column f), on the same two paths as g6. Null clears it.
     */
    @Override
    public void d6(String value) {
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

    @Override
    public String M2() {
        S0.f().checkIfValid();
        return S0.g().w(R0.g);
    }

    /**
     * Sets displayName (column g), on the same two paths as g6. Null clears it.
     */
    @Override
    public void H3(String value) {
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

    @Override
    public String n1() {
        S0.f().checkIfValid();
        return S0.g().w(R0.h);
    }

    /**
     * Sets appGroup (column h), on the same two paths as g6. Null clears it.
     */
    @Override
    public void G5(String value) {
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

    @Override
    public String W() {
        S0.f().checkIfValid();
        return S0.g().w(R0.i);
    }

    /**
     * Sets waypointLists (column i), on the same two paths as g6. Null clears it.
     */
    @Override
    public void R(String value) {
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

    @Override
    public String x3() {
        S0.f().checkIfValid();
        return S0.g().w(R0.j);
    }

    /**
     * Sets pinLocation (column j), on the same two paths as g6. Null clears it.
     */
    @Override
    public void j0(String value) {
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

    /**
     * Null when l() holds for column k, and k() is then not called, so a cleared createdAt reads
     * back as null. The other Date getters follow the same rule on their own columns.
     */
    @Override
    public Date g() {
        S0.f().checkIfValid();
        if (S0.g().l(R0.k)) {
            return null;
        }
        return S0.g().k(R0.k);
    }

    /**
     * Sets createdAt (column k) on g6's two paths, with i0() and y() taking the place of the
     * String writers. Null still clears it. z here is an ordinary setter despite sharing its name
     * with the type of S0.
     */
    @Override
    public void z(Date value) {
        if (S0.i()) {
            if (!S0.d()) {
                return;
            }
            final r row = S0.g();
            if (value == null) {
                row.c().n0(R0.k, row.u(), true);
                return;
            }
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
     * Reads updatedAt (column l), null when l() holds.
     */
    @Override
    public Date i() {
        S0.f().checkIfValid();
        if (S0.g().l(R0.l)) {
            return null;
        }
        return S0.g().k(R0.l);
    }

    /**
     * Sets updatedAt (column l) the same way z sets createdAt.
     */
    @Override
    public void w(Date value) {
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

    @Override
    public String y5() {
        S0.f().checkIfValid();
        return S0.g().w(R0.m);
    }

    /**
     * Sets ACL (column m), on the same two paths as g6. Null clears it.
     */
    @Override
    public void w1(String value) {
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

    @Override
    public String E2() {
        S0.f().checkIfValid();
        return S0.g().w(R0.n);
    }

    /**
     * Sets bundledTrails (column n), on the same two paths as g6. Null clears it.
     */
    @Override
    public void m2(String value) {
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

    @Override
    public String v5() {
        S0.f().checkIfValid();
        return S0.g().w(R0.o);
    }

    /**
     * Sets s3BucketName (column o), on the same two paths as g6. Null clears it.
     */
    @Override
    public void v1(String value) {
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

    @Override
    public String j5() {
        S0.f().checkIfValid();
        return S0.g().w(R0.p);
    }

    /**
     * Sets trailDescription (column p). This method named R0 is separate from the field R0 that
     * supplies the index.
     */
    @Override
    public void R0(String value) {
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
     * Reads defaultMetric (column q). There is no null check, because the column is declared with
     * a final true.
     */
    @Override
    public boolean d3() {
        S0.f().checkIfValid();
        return S0.g().f(R0.q);
    }

    /**
     * Sets defaultMetric (column q). There is no null branch: the parameter is a primitive
     * boolean, written with h0() or d().
     */
    @Override
    public void b3(boolean value) {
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

    @Override
    public String b0() {
        S0.f().checkIfValid();
        return S0.g().w(R0.r);
    }

    /**
     * Sets shareName (column r), on the same two paths as g6. Null clears it.
     */
    @Override
    public void i4(String value) {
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
     * Reads waypointsUpdate (column s), null when l() holds.
     */
    @Override
    public Date Z0() {
        S0.f().checkIfValid();
        if (S0.g().l(R0.s)) {
            return null;
        }
        return S0.g().k(R0.s);
    }

    /**
     * Sets waypointsUpdate (column s) the same way z sets createdAt.
     */
    @Override
    public void l4(Date value) {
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
     * Reads tracksUpdate (column t), null when l() holds.
     */
    @Override
    public Date e4() {
        S0.f().checkIfValid();
        if (S0.g().l(R0.t)) {
            return null;
        }
        return S0.g().k(R0.t);
    }

    /**
     * Sets tracksUpdate (column t) the same way z sets createdAt.
     */
    @Override
    public void P4(Date value) {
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
     * Reads neLongitude (column u) with no null check; the column is declared with a final true.
     */
    @Override
    public double o1() {
        S0.f().checkIfValid();
        return S0.g().getDouble(R0.u);
    }

    /**
     * Sets neLongitude (column u). There is no null branch: the double is written with j0() or
     * A().
     */
    @Override
    public void R3(double value) {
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

    @Override
    public double M0() {
        S0.f().checkIfValid();
        return S0.g().getDouble(R0.v);
    }

    /**
     * Sets neLatitude (column v), the same way as R3.
     */
    @Override
    public void K0(double value) {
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

    @Override
    public double C2() {
        S0.f().checkIfValid();
        return S0.g().getDouble(R0.w);
    }

    /**
     * Sets swLatitude (column w), the same way as R3.
     */
    @Override
    public void G3(double value) {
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

    @Override
    public double O3() {
        S0.f().checkIfValid();
        return S0.g().getDouble(R0.x);
    }

    /**
     * Sets swLongitude (column x), the same way as R3.
     */
    @Override
    public void m1(double value) {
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
     * Reads photoListUpdate (column y), null when l() holds.
     */
    @Override
    public Date W5() {
        S0.f().checkIfValid();
        if (S0.g().l(R0.y)) {
            return null;
        }
        return S0.g().k(R0.y);
    }

    /**
     * Sets photoListUpdate (column y) the same way z sets createdAt.
     */
    @Override
    public void Y5(Date value) {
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

    @Override
    public boolean V0() {
        S0.f().checkIfValid();
        return S0.g().f(R0.z);
    }

    /**
     * Sets isEmpty (column z). There is no null branch, as with b3.
     */
    @Override
    public void q3(boolean value) {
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

    @Override
    public String G4() {
        S0.f().checkIfValid();
        return S0.g().w(R0.A);
    }

    /**
     * Sets owner (column A), on the same two paths as g6. Null clears it.
     */
    @Override
    public void Y(String value) {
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

    @Override
    public boolean m6() {
        S0.f().checkIfValid();
        return S0.g().f(R0.B);
    }

    /**
     * Sets adminOnly (column B). There is no null branch, as with b3.
     */
    @Override
    public void j6(boolean value) {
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
     * The stored long is narrowed to int and keeps only its low 32 bits, so 4294967297 reads back
     * as 1 and 2147483648 as -2147483648.
     */
    @Override
    public int z0() {
        S0.f().checkIfValid();
        return (int) S0.g().getLong(R0.C);
    }

    /**
     * Sets group_order (column C). The int widens to long for storage, so every int reads back
     * unchanged through z0. There is no null branch: V7 declares the column with a final true.
     */
    @Override
    public void t4(int value) {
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

    @Override
    public String d4() {
        S0.f().checkIfValid();
        return S0.g().w(R0.D);
    }

    /**
     * Sets map_sizes (column D), on the same two paths as g6. Null clears it.
     */
    @Override
    public void y1(String value) {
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
     * Null when l() holds for column E; otherwise the stored long, boxed. Unlike group_order,
     * photo_size is declared with a final false in V7.
     */
    @Override
    public Long p0() {
        S0.f().checkIfValid();
        if (S0.g().l(R0.E)) {
            return null;
        }
        return S0.g().getLong(R0.E);
    }

    /**
     * Sets photo_size (column E). Null clears it; any other value is written with m0() or i(), as
     * group_order is.
     */
    @Override
    public void B0(Long value) {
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

    @Override
    public double F() {
        S0.f().checkIfValid();
        return S0.g().getDouble(R0.F);
    }

    /**
     * Sets price (column F). There is no null branch, as with R3.
     */
    @Override
    public void d0(double value) {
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
     * k1() is a getter for displayName_tr (column G), not a constructor, even though it shares the
     * class name.
     */
    @Override
    public String k1() {
        S0.f().checkIfValid();
        return S0.g().w(R0.G);
    }

    /**
     * Sets displayName_tr (column G), on the same two paths as g6. Null clears it.
     */
    @Override
    public void n0(String value) {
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

    @Override
    public String N() {
        S0.f().checkIfValid();
        return S0.g().w(R0.H);
    }

    /**
     * Sets trailDescription_tr (column H), on the same two paths as g6. Null clears it.
     */
    @Override
    public void g5(String value) {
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
    public String A5() {
        S0.f().checkIfValid();
        return S0.g().w(R0.I);
    }

    /**
     * Sets waypointLists_tr (column I), on the same two paths as g6. Null clears it.
     */
    @Override
    public void W1(String value) {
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

    @Override
    public String b4() {
        S0.f().checkIfValid();
        return S0.g().w(R0.J);
    }

    /**
     * Sets shareName_tr (column J), on the same two paths as g6. Null clears it.
     */
    @Override
    public void Q(String value) {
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

    @Override
    public String Q4() {
        S0.f().checkIfValid();
        return S0.g().w(R0.K);
    }

    /**
     * Sets filters (column K), on the same two paths as g6. Null clears it.
     */
    @Override
    public void I4(String value) {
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
     * Declares the 34 columns in the order b_2 resolves them. The 34 passed to the builder must
     * equal the number of c() calls. A final true marks exactly the nine primitive columns (three
     * booleans, five doubles and group_order), the same ones whose JSON import throws on null.
     * photo_size is INTEGER with a final false, which is why its accessors use Long.
     */
    private static OsObjectSchemaInfo V7() {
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
        builder.c("photo_size", RealmFieldType.INTEGER, false, false, false);
        builder.c("price", RealmFieldType.DOUBLE, false, false, true);
        builder.c("displayName_tr", RealmFieldType.STRING, false, false, false);
        builder.c("trailDescription_tr", RealmFieldType.STRING, false, false, false);
        builder.c("waypointLists_tr", RealmFieldType.STRING, false, false, false);
        builder.c("shareName_tr", RealmFieldType.STRING, false, false, false);
        builder.c("filters", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Returns the one T0 built by V7 when the class loads, the same instance on every call.
     */
    public static OsObjectSchemaInfo Y7() {
        return T0;
    }

    /**
     * Builds a new b_2 on each call, resolving all 34 indices against schemaInfo.
     */
    public static b_2 T7(OsSchemaInfo schemaInfo) {
        return new b_2(schemaInfo);
    }

    /**
     * Must stay equal to the table name used in V7 and b_2.
     */
    public static String Z7() {
        return "ParseTrailObject";
    }

    /**
     * Compile-time copy of the table name; it must match Z7.
     */
    public static final class a_2 {
        public static final String a = "ParseTrailObject";
    }

    /**
     * Fills a new object from json one key at a time. An absent key leaves its column untouched.
     * An explicit JSON null clears a nullable column, but throws IllegalArgumentException for the
     * nine columns V7 declares with a final true. Keys handled before such a throw have already
     * been written into obj.
     */
    public static com.ellelor.hsa_library.model.Trail W7(Realm realm, JSONObject json, boolean update) throws JSONException {
        Trail obj = realm.createObjectInternal(com.ellelor.hsa_library.model.Trail.class, true, Collections.<String> emptyList());
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                obj.g6(null);
            } else {
                obj.g6(json.getString("objectId"));
            }
        }
        if (json.has("trailID")) {
            if (json.isNull("trailID")) {
                obj.N1(null);
            } else {
                obj.N1(json.getString("trailID"));
            }
        }
        if (json.has("androidTrailId")) {
            if (json.isNull("androidTrailId")) {
                obj.d6(null);
            } else {
                obj.d6(json.getString("androidTrailId"));
            }
        }
        if (json.has("displayName")) {
            if (json.isNull("displayName")) {
                obj.H3(null);
            } else {
                obj.H3(json.getString("displayName"));
            }
        }
        if (json.has("appGroup")) {
            if (json.isNull("appGroup")) {
                obj.G5(null);
            } else {
                obj.G5(json.getString("appGroup"));
            }
        }
        if (json.has("waypointLists")) {
            if (json.isNull("waypointLists")) {
                obj.R(null);
            } else {
                obj.R(json.getString("waypointLists"));
            }
        }
        if (json.has("pinLocation")) {
            if (json.isNull("pinLocation")) {
                obj.j0(null);
            } else {
                obj.j0(json.getString("pinLocation"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                obj.z(null);
            } else {
                // A String value goes to c_2.b. Any other value is read with getLong as
                // milliseconds since the epoch, so 1500 becomes 1.5 s past it, and a fractional
                // 1500.9 is cut to 1500.
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    obj.z(io.realm.internal.android.c_2.b((String) timestamp));
                } else {
                    obj.z(new Date(json.getLong("createdAt")));
                }
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                obj.w(null);
            } else {
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    obj.w(io.realm.internal.android.c_2.b((String) timestamp));
                } else {
                    obj.w(new Date(json.getLong("updatedAt")));
                }
            }
        }
        if (json.has("ACL")) {
            if (json.isNull("ACL")) {
                obj.w1(null);
            } else {
                obj.w1(json.getString("ACL"));
            }
        }
        if (json.has("bundledTrails")) {
            if (json.isNull("bundledTrails")) {
                obj.m2(null);
            } else {
                obj.m2(json.getString("bundledTrails"));
            }
        }
        if (json.has("s3BucketName")) {
            if (json.isNull("s3BucketName")) {
                obj.v1(null);
            } else {
                obj.v1(json.getString("s3BucketName"));
            }
        }
        if (json.has("trailDescription")) {
            if (json.isNull("trailDescription")) {
                obj.R0(null);
            } else {
                obj.R0(json.getString("trailDescription"));
            }
        }
        // defaultMetric is non-nullable: a JSON null aborts the import here, after the earlier
        // keys have been written.
        if (json.has("defaultMetric")) {
            if (json.isNull("defaultMetric")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defaultMetric' to null.");
            } else {
                obj.b3(json.getBoolean("defaultMetric"));
            }
        }
        if (json.has("shareName")) {
            if (json.isNull("shareName")) {
                obj.i4(null);
            } else {
                obj.i4(json.getString("shareName"));
            }
        }
        if (json.has("waypointsUpdate")) {
            if (json.isNull("waypointsUpdate")) {
                obj.l4(null);
            } else {
                Object timestamp = json.get("waypointsUpdate");
                if (timestamp instanceof String) {
                    obj.l4(io.realm.internal.android.c_2.b((String) timestamp));
                } else {
                    obj.l4(new Date(json.getLong("waypointsUpdate")));
                }
            }
        }
        if (json.has("tracksUpdate")) {
            if (json.isNull("tracksUpdate")) {
                obj.P4(null);
            } else {
                Object timestamp = json.get("tracksUpdate");
                if (timestamp instanceof String) {
                    obj.P4(io.realm.internal.android.c_2.b((String) timestamp));
                } else {
                    obj.P4(new Date(json.getLong("tracksUpdate")));
                }
            }
        }
        // The four corner coordinates are non-nullable. A JSON null for any of them throws after
        // the keys before it have been written.
        if (json.has("neLongitude")) {
            if (json.isNull("neLongitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'neLongitude' to null.");
            } else {
                obj.R3(json.getDouble("neLongitude"));
            }
        }
        if (json.has("neLatitude")) {
            if (json.isNull("neLatitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'neLatitude' to null.");
            } else {
                obj.K0(json.getDouble("neLatitude"));
            }
        }
        if (json.has("swLatitude")) {
            if (json.isNull("swLatitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'swLatitude' to null.");
            } else {
                obj.G3(json.getDouble("swLatitude"));
            }
        }
        if (json.has("swLongitude")) {
            if (json.isNull("swLongitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'swLongitude' to null.");
            } else {
                obj.m1(json.getDouble("swLongitude"));
            }
        }
        if (json.has("photoListUpdate")) {
            if (json.isNull("photoListUpdate")) {
                obj.Y5(null);
            } else {
                Object timestamp = json.get("photoListUpdate");
                if (timestamp instanceof String) {
                    obj.Y5(io.realm.internal.android.c_2.b((String) timestamp));
                } else {
                    obj.Y5(new Date(json.getLong("photoListUpdate")));
                }
            }
        }
        if (json.has("isEmpty")) {
            if (json.isNull("isEmpty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEmpty' to null.");
            } else {
                obj.q3(json.getBoolean("isEmpty"));
            }
        }
        if (json.has("owner")) {
            if (json.isNull("owner")) {
                obj.Y(null);
            } else {
                obj.Y(json.getString("owner"));
            }
        }
        if (json.has("adminOnly")) {
            if (json.isNull("adminOnly")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'adminOnly' to null.");
            } else {
                obj.j6(json.getBoolean("adminOnly"));
            }
        }
        // getInt cuts a fractional number toward zero, so 3.9 stores 3.
        if (json.has("group_order")) {
            if (json.isNull("group_order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'group_order' to null.");
            } else {
                obj.t4(json.getInt("group_order"));
            }
        }
        if (json.has("map_sizes")) {
            if (json.isNull("map_sizes")) {
                obj.y1(null);
            } else {
                obj.y1(json.getString("map_sizes"));
            }
        }
        // photo_size accepts null, unlike group_order. A number is read with getLong.
        if (json.has("photo_size")) {
            if (json.isNull("photo_size")) {
                obj.B0(null);
            } else {
                obj.B0(json.getLong("photo_size"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
            } else {
                obj.d0(json.getDouble("price"));
            }
        }
        if (json.has("displayName_tr")) {
            if (json.isNull("displayName_tr")) {
                obj.n0(null);
            } else {
                obj.n0(json.getString("displayName_tr"));
            }
        }
        if (json.has("trailDescription_tr")) {
            if (json.isNull("trailDescription_tr")) {
                obj.g5(null);
            } else {
                obj.g5(json.getString("trailDescription_tr"));
            }
        }
        if (json.has("waypointLists_tr")) {
            if (json.isNull("waypointLists_tr")) {
                obj.W1(null);
            } else {
                obj.W1(json.getString("waypointLists_tr"));
            }
        }
        if (json.has("shareName_tr")) {
            if (json.isNull("shareName_tr")) {
                obj.Q(null);
            } else {
                obj.Q(json.getString("shareName_tr"));
            }
        }
        if (json.has("filters")) {
            if (json.isNull("filters")) {
                obj.I4(null);
            } else {
                obj.I4(json.getString("filters"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Trail and passes it to realm.Y0 only after
     * endObject, so a throw part way through leaves nothing handed on. Unknown names are skipped,
     * and a name that appears twice keeps its later value.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.ellelor.hsa_library.model.Trail X7(Realm realm, JsonReader reader) throws IOException {
        Trail obj = new Trail();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectId")) {
                // nextString also returns a number token as text, so a numeric value lands in this
                // String column as its digits. A boolean, object or array here throws
                // IllegalStateException.
                if (reader.peek() != JsonToken.NULL) {
                    obj.g6(reader.nextString());
                } else {
                    // skipValue consumes the null so the reader moves on to the next name.
                    reader.skipValue();
                    obj.g6(null);
                }
            } else if (name.equals("trailID")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.N1(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.N1(null);
                }
            } else if (name.equals("androidTrailId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.d6(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.d6(null);
                }
            } else if (name.equals("displayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.H3(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.H3(null);
                }
            } else if (name.equals("appGroup")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.G5(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.G5(null);
                }
            } else if (name.equals("waypointLists")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.R(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.R(null);
                }
            } else if (name.equals("pinLocation")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.j0(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.j0(null);
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.z(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.z(new Date(timestamp));
                    }
                } else {
                    // A non-null, non-number token is read as a string and parsed by c_2.b.
                    // nextString throws for a boolean, object or array.
                    obj.z(io.realm.internal.android.c_2.b(reader.nextString()));
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.w(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.w(new Date(timestamp));
                    }
                } else {
                    obj.w(io.realm.internal.android.c_2.b(reader.nextString()));
                }
            } else if (name.equals("ACL")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.w1(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.w1(null);
                }
            } else if (name.equals("bundledTrails")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.m2(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.m2(null);
                }
            } else if (name.equals("s3BucketName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.v1(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.v1(null);
                }
            } else if (name.equals("trailDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.R0(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.R0(null);
                }
            } else if (name.equals("defaultMetric")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the throw. obj is dropped because Y0 is never
                    // reached.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defaultMetric' to null.");
                } else {
                    obj.b3(reader.nextBoolean());
                }
            } else if (name.equals("shareName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.i4(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.i4(null);
                }
            } else if (name.equals("waypointsUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.l4(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.l4(new Date(timestamp));
                    }
                } else {
                    obj.l4(io.realm.internal.android.c_2.b(reader.nextString()));
                }
            } else if (name.equals("tracksUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.P4(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.P4(new Date(timestamp));
                    }
                } else {
                    obj.P4(io.realm.internal.android.c_2.b(reader.nextString()));
                }
            } else if (name.equals("neLongitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'neLongitude' to null.");
                } else {
                    obj.R3(reader.nextDouble());
                }
            } else if (name.equals("neLatitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'neLatitude' to null.");
                } else {
                    obj.K0(reader.nextDouble());
                }
            } else if (name.equals("swLatitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'swLatitude' to null.");
                } else {
                    obj.G3(reader.nextDouble());
                }
            } else if (name.equals("swLongitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'swLongitude' to null.");
                } else {
                    obj.m1(reader.nextDouble());
                }
            } else if (name.equals("photoListUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.Y5(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.Y5(new Date(timestamp));
                    }
                } else {
                    obj.Y5(io.realm.internal.android.c_2.b(reader.nextString()));
                }
            } else if (name.equals("isEmpty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isEmpty' to null.");
                } else {
                    obj.q3(reader.nextBoolean());
                }
            } else if (name.equals("owner")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.Y(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.Y(null);
                }
            } else if (name.equals("adminOnly")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'adminOnly' to null.");
                } else {
                    obj.j6(reader.nextBoolean());
                }
            } else if (name.equals("group_order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'group_order' to null.");
                } else {
                    // nextInt throws NumberFormatException for a number that is not an exact int,
                    // such as 3.5 or 2147483648.
                    obj.t4(reader.nextInt());
                }
            } else if (name.equals("map_sizes")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.y1(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.y1(null);
                }
            } else if (name.equals("photo_size")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong applies the same exactness rule over the long range. Only JSON null
                    // gives a null photo_size.
                    obj.B0(reader.nextLong());
                } else {
                    reader.skipValue();
                    obj.B0(null);
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
                } else {
                    obj.d0(reader.nextDouble());
                }
            } else if (name.equals("displayName_tr")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.n0(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.n0(null);
                }
            } else if (name.equals("trailDescription_tr")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.g5(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.g5(null);
                }
            } else if (name.equals("waypointLists_tr")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.W1(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.W1(null);
                }
            } else if (name.equals("shareName_tr")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.Q(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.Q(null);
                }
            } else if (name.equals("filters")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.I4(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.I4(null);
                }
            } else {
                // Names outside the schema are skipped whole, including nested objects and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // obj is unmanaged up to this call. The result is what Y0 returns, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object itself when it is a proxy whose owner has the same v0() as realm. A proxy
     * whose owner differs from realm in m throws before that check. Anything else reuses the copy
     * already in cache, or R7 makes a new one.
     */
    public static com.ellelor.hsa_library.model.Trail S7(Realm realm, com.ellelor.hsa_library.model.Trail object, boolean update, Map<RealmModel, p> cache) {
        if (object instanceof p) {
            p realmObjectProxy = (p) object;
            if (realmObjectProxy.i5().f() != null) {
                io.realm.BaseRealm otherRealm = realmObjectProxy.i5().f();
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        io.realm.BaseRealm.h_2 objectContext = io.realm.BaseRealm.A.get();
        p cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ellelor.hsa_library.model.Trail) cachedRealmObject;
        }

        return R7(realm, object, update, cache);
    }

    /**
     * Creates a new object through p1 and copies all 34 values across with the setters, in V7
     * order. The cache entry goes in before any value is copied, so a later lookup of newObject
     * returns this object rather than making a second one.
     */
    public static com.ellelor.hsa_library.model.Trail R7(Realm realm, com.ellelor.hsa_library.model.Trail newObject, boolean update, Map<RealmModel, p> cache) {
        p realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (com.ellelor.hsa_library.model.Trail) realmObjectProxy;
        }

        Trail realmObject = realm.createObjectInternal(com.ellelor.hsa_library.model.Trail.class, false, Collections.<String>emptyList());
        // The cast throws ClassCastException if p1 returns a Trail that is not a p.
        cache.put(newObject, (p) realmObject);
        realmObject.g6(newObject.x1());
        realmObject.N1(newObject.C5());
        realmObject.d6(newObject.X1());
        realmObject.H3(newObject.M2());
        realmObject.G5(newObject.n1());
        realmObject.R(newObject.W());
        realmObject.j0(newObject.x3());
        realmObject.z(newObject.g());
        realmObject.w(newObject.i());
        realmObject.w1(newObject.y5());
        realmObject.m2(newObject.E2());
        realmObject.v1(newObject.v5());
        realmObject.R0(newObject.j5());
        realmObject.b3(newObject.d3());
        realmObject.i4(newObject.b0());
        realmObject.l4(newObject.Z0());
        realmObject.P4(newObject.e4());
        realmObject.R3(newObject.o1());
        realmObject.K0(newObject.M0());
        realmObject.G3(newObject.C2());
        realmObject.m1(newObject.O3());
        realmObject.Y5(newObject.W5());
        realmObject.q3(newObject.V0());
        realmObject.Y(newObject.G4());
        realmObject.j6(newObject.m6());
        realmObject.t4(newObject.z0());
        realmObject.y1(newObject.d4());
        realmObject.B0(newObject.p0());
        realmObject.d0(newObject.F());
        realmObject.n0(newObject.k1());
        realmObject.g5(newObject.N());
        realmObject.W1(newObject.A5());
        realmObject.Q(newObject.b4());
        realmObject.I4(newObject.Q4());
        return realmObject;
    }

    // Copies a managed object into a new unmanaged one, reusing copies already made at a lower depth.
    public static com.ellelor.hsa_library.model.Trail U7(com.ellelor.hsa_library.model.Trail realmObject, int currentDepth, int maxDepth, Map<RealmModel, p.a_2<RealmModel>> cache) {
        // A null source or a depth past maxDepth gives null. With maxDepth 0, only the call at
        // depth 0 copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        p.a_2<RealmModel> cachedObject = cache.get(realmObject);
        Trail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Trail();
            cache.put(realmObject, new p.a_2<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An entry cached at this depth or a shallower one is returned as it is. An entry
            // cached deeper is refilled below and its depth lowered. For example, if it was met
            // first at depth 3 and is now met at 1, the same instance is overwritten and recorded
            // at 1, so a later visit at depth 2 reuses it.
            if (currentDepth >= cachedObject.a) {
                return (com.ellelor.hsa_library.model.Trail) cachedObject.b;
            }
            unmanagedObject = (com.ellelor.hsa_library.model.Trail) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.g6(realmObject.x1());
        unmanagedObject.N1(realmObject.C5());
        unmanagedObject.d6(realmObject.X1());
        unmanagedObject.H3(realmObject.M2());
        unmanagedObject.G5(realmObject.n1());
        unmanagedObject.R(realmObject.W());
        unmanagedObject.j0(realmObject.x3());
        unmanagedObject.z(realmObject.g());
        unmanagedObject.w(realmObject.i());
        unmanagedObject.w1(realmObject.y5());
        unmanagedObject.m2(realmObject.E2());
        unmanagedObject.v1(realmObject.v5());
        unmanagedObject.R0(realmObject.j5());
        unmanagedObject.b3(realmObject.d3());
        unmanagedObject.i4(realmObject.b0());
        unmanagedObject.l4(realmObject.Z0());
        unmanagedObject.P4(realmObject.e4());
        unmanagedObject.R3(realmObject.o1());
        unmanagedObject.K0(realmObject.M0());
        unmanagedObject.G3(realmObject.C2());
        unmanagedObject.m1(realmObject.O3());
        unmanagedObject.Y5(realmObject.W5());
        unmanagedObject.q3(realmObject.V0());
        unmanagedObject.Y(realmObject.G4());
        unmanagedObject.j6(realmObject.m6());
        unmanagedObject.t4(realmObject.z0());
        unmanagedObject.y1(realmObject.d4());
        unmanagedObject.B0(realmObject.p0());
        unmanagedObject.d0(realmObject.F());
        unmanagedObject.n0(realmObject.k1());
        unmanagedObject.g5(realmObject.N());
        unmanagedObject.W1(realmObject.A5());
        unmanagedObject.Q(realmObject.b4());
        unmanagedObject.I4(realmObject.Q4());
        return unmanagedObject;
    }

    /**
     * Writes object into a new row and returns its index. A proxy owned by a realm with the same
     * v0() gets no new row; its own row index is returned instead. Null Strings, Dates and
     * photo_size are skipped, so those cells keep what the new row starts with. The nine primitive
     * columns are always written.
     */
    public static long a8(Realm realm, com.ellelor.hsa_library.model.Trail object, Map<RealmModel, Long> cache) {
        if (object instanceof p && ((p)object).i5().f() != null && ((p)object).i5().f().getPath().equals(realm.getPath())) {
            return ((p)object).i5().g().u();
        }
        // The table pointer and the column info are read once and used for every cell write below.
        Table table = realm.getTable(com.ellelor.hsa_library.model.Trail.class);
        long tableNativePtr = table.getNativePtr();
        b_2 columnInfo = (b_2) realm.getSchema().i(com.ellelor.hsa_library.model.Trail.class);
        long rowIndex = OsObject.createRow(table);
        // The mapping is recorded before any cell is written, so it is already present if a later
        // write throws.
        cache.put(object, rowIndex);
        String objectId = object.x1();
        if (objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, objectId, false);
        }
        String trailId = object.C5();
        if (trailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, trailId, false);
        }
        String androidTrailId = object.X1();
        if (androidTrailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, androidTrailId, false);
        }
        String displayName = object.M2();
        if (displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, displayName, false);
        }
        String appGroup = object.n1();
        if (appGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, appGroup, false);
        }
        String waypointLists = object.W();
        if (waypointLists != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, waypointLists, false);
        }
        String pinLocation = object.x3();
        if (pinLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, pinLocation, false);
        }
        java.util.Date createdAt = object.g();
        if (createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, createdAt.getTime(), false);
        }
        java.util.Date updatedAt = object.i();
        if (updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.l, rowIndex, updatedAt.getTime(), false);
        }
        String acl = object.y5();
        if (acl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, acl, false);
        }
        String bundledTrails = object.E2();
        if (bundledTrails != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, bundledTrails, false);
        }
        String s3BucketName = object.v5();
        if (s3BucketName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, s3BucketName, false);
        }
        String trailDescription = object.j5();
        if (trailDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, trailDescription, false);
        }
        // The booleans, the doubles and group_order are written without a null check, since their
        // getters return primitives.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.d3(), false);
        String shareName = object.b0();
        if (shareName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, shareName, false);
        }
        java.util.Date waypointsUpdate = object.Z0();
        if (waypointsUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.s, rowIndex, waypointsUpdate.getTime(), false);
        }
        java.util.Date tracksUpdate = object.e4();
        if (tracksUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.t, rowIndex, tracksUpdate.getTime(), false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, object.o1(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, object.M0(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.C2(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, object.O3(), false);
        java.util.Date photoListUpdate = object.W5();
        if (photoListUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.y, rowIndex, photoListUpdate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.V0(), false);
        String owner = object.G4();
        if (owner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, owner, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.m6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.z0(), false);
        String mapSizes = object.d4();
        if (mapSizes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, mapSizes, false);
        }
        Long photoSize = object.p0();
        if (photoSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, photoSize, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.F, rowIndex, object.F(), false);
        String displayNameTr = object.k1();
        if (displayNameTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, displayNameTr, false);
        }
        String trailDescriptionTr = object.N();
        if (trailDescriptionTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, trailDescriptionTr, false);
        }
        String waypointListsTr = object.A5();
        if (waypointListsTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, waypointListsTr, false);
        }
        String shareNameTr = object.b4();
        if (shareNameTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, shareNameTr, false);
        }
        String filters = object.Q4();
        if (filters != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, filters, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of a8. An object already a key in cache is passed over, so one yielded twice gets
     * one row. A proxy owned by a realm with the same v0() records its existing row index instead
     * of a new row.
     */
    public static void b8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.ellelor.hsa_library.model.Trail.class);
        long tableNativePtr = table.getNativePtr();
        b_2 columnInfo = (b_2) realm.getSchema().i(com.ellelor.hsa_library.model.Trail.class);
        com.ellelor.hsa_library.model.Trail object = null;
        while (objects.hasNext()) {
            object = (com.ellelor.hsa_library.model.Trail) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof p && ((p)object).i5().f() != null && ((p)object).i5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((p)object).i5().g().u());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String objectId = object.x1();
                if (objectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, objectId, false);
                }
                String trailId = object.C5();
                if (trailId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, trailId, false);
                }
                String androidTrailId = object.X1();
                if (androidTrailId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, androidTrailId, false);
                }
                String displayName = object.M2();
                if (displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, displayName, false);
                }
                String appGroup = object.n1();
                if (appGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, appGroup, false);
                }
                String waypointLists = object.W();
                if (waypointLists != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, waypointLists, false);
                }
                String pinLocation = object.x3();
                if (pinLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, pinLocation, false);
                }
                java.util.Date createdAt = object.g();
                if (createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, createdAt.getTime(), false);
                }
                java.util.Date updatedAt = object.i();
                if (updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.l, rowIndex, updatedAt.getTime(), false);
                }
                String acl = object.y5();
                if (acl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, acl, false);
                }
                String bundledTrails = object.E2();
                if (bundledTrails != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, bundledTrails, false);
                }
                String s3BucketName = object.v5();
                if (s3BucketName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, s3BucketName, false);
                }
                String trailDescription = object.j5();
                if (trailDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, trailDescription, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.d3(), false);
                String shareName = object.b0();
                if (shareName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, shareName, false);
                }
                java.util.Date waypointsUpdate = object.Z0();
                if (waypointsUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.s, rowIndex, waypointsUpdate.getTime(), false);
                }
                java.util.Date tracksUpdate = object.e4();
                if (tracksUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.t, rowIndex, tracksUpdate.getTime(), false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, object.o1(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, object.M0(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.C2(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, object.O3(), false);
                java.util.Date photoListUpdate = object.W5();
                if (photoListUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.y, rowIndex, photoListUpdate.getTime(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.V0(), false);
                String owner = object.G4();
                if (owner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, owner, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.m6(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.z0(), false);
                String mapSizes = object.d4();
                if (mapSizes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, mapSizes, false);
                }
                Long photoSize = object.p0();
                if (photoSize != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, photoSize, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.F, rowIndex, object.F(), false);
                String displayNameTr = object.k1();
                if (displayNameTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, displayNameTr, false);
                }
                String trailDescriptionTr = object.N();
                if (trailDescriptionTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, trailDescriptionTr, false);
                }
                String waypointListsTr = object.A5();
                if (waypointListsTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, waypointListsTr, false);
                }
                String shareNameTr = object.b4();
                if (shareNameTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, shareNameTr, false);
                }
                String filters = object.Q4();
                if (filters != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, filters, false);
                }
            }
        }
    }

    /**
     * Same as a8, except that every nullable column gets a value: nativeSetNull when the getter
     * returns null. The returned index and the cache entry work as in a8.
     */
    public static long c8(Realm realm, com.ellelor.hsa_library.model.Trail object, Map<RealmModel, Long> cache) {
        if (object instanceof p && ((p)object).i5().f() != null && ((p)object).i5().f().getPath().equals(realm.getPath())) {
            return ((p)object).i5().g().u();
        }
        Table table = realm.getTable(com.ellelor.hsa_library.model.Trail.class);
        long tableNativePtr = table.getNativePtr();
        b_2 columnInfo = (b_2) realm.getSchema().i(com.ellelor.hsa_library.model.Trail.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String objectId = object.x1();
        if (objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, objectId, false);
        } else {
            // This explicit null is what separates c8 from a8, which leaves the cell as the new
            // row starts it.
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String trailId = object.C5();
        if (trailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, trailId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String androidTrailId = object.X1();
        if (androidTrailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, androidTrailId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String displayName = object.M2();
        if (displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String appGroup = object.n1();
        if (appGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, appGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String waypointLists = object.W();
        if (waypointLists != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, waypointLists, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String pinLocation = object.x3();
        if (pinLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, pinLocation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        java.util.Date createdAt = object.g();
        if (createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        java.util.Date updatedAt = object.i();
        if (updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.l, rowIndex, updatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String acl = object.y5();
        if (acl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, acl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String bundledTrails = object.E2();
        if (bundledTrails != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, bundledTrails, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String s3BucketName = object.v5();
        if (s3BucketName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, s3BucketName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String trailDescription = object.j5();
        if (trailDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, trailDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.d3(), false);
        String shareName = object.b0();
        if (shareName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, shareName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        java.util.Date waypointsUpdate = object.Z0();
        if (waypointsUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.s, rowIndex, waypointsUpdate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        java.util.Date tracksUpdate = object.e4();
        if (tracksUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.t, rowIndex, tracksUpdate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, object.o1(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, object.M0(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.C2(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, object.O3(), false);
        java.util.Date photoListUpdate = object.W5();
        if (photoListUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.y, rowIndex, photoListUpdate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.V0(), false);
        String owner = object.G4();
        if (owner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, owner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.m6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.z0(), false);
        String mapSizes = object.d4();
        if (mapSizes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, mapSizes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
        }
        Long photoSize = object.p0();
        if (photoSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, photoSize, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.F, rowIndex, object.F(), false);
        String displayNameTr = object.k1();
        if (displayNameTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, displayNameTr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
        }
        String trailDescriptionTr = object.N();
        if (trailDescriptionTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, trailDescriptionTr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
        }
        String waypointListsTr = object.A5();
        if (waypointListsTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, waypointListsTr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
        }
        String shareNameTr = object.b4();
        if (shareNameTr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, shareNameTr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
        }
        String filters = object.Q4();
        if (filters != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, filters, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of c8, with the same cache and ownership checks as b8. Nullable columns get an
     * explicit null when empty.
     */
    public static void d8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.ellelor.hsa_library.model.Trail.class);
        long tableNativePtr = table.getNativePtr();
        b_2 columnInfo = (b_2) realm.getSchema().i(com.ellelor.hsa_library.model.Trail.class);
        com.ellelor.hsa_library.model.Trail object = null;
        while (objects.hasNext()) {
            object = (com.ellelor.hsa_library.model.Trail) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof p && ((p)object).i5().f() != null && ((p)object).i5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((p)object).i5().g().u());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String objectId = object.x1();
                if (objectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, objectId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                String trailId = object.C5();
                if (trailId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, trailId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                String androidTrailId = object.X1();
                if (androidTrailId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, androidTrailId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String displayName = object.M2();
                if (displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, displayName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String appGroup = object.n1();
                if (appGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, appGroup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String waypointLists = object.W();
                if (waypointLists != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, waypointLists, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String pinLocation = object.x3();
                if (pinLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, pinLocation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                java.util.Date createdAt = object.g();
                if (createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, createdAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                java.util.Date updatedAt = object.i();
                if (updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.l, rowIndex, updatedAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
                String acl = object.y5();
                if (acl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, acl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }
                String bundledTrails = object.E2();
                if (bundledTrails != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, bundledTrails, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                }
                String s3BucketName = object.v5();
                if (s3BucketName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, s3BucketName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                }
                String trailDescription = object.j5();
                if (trailDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, trailDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.d3(), false);
                String shareName = object.b0();
                if (shareName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, shareName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
                }
                java.util.Date waypointsUpdate = object.Z0();
                if (waypointsUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.s, rowIndex, waypointsUpdate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
                }
                java.util.Date tracksUpdate = object.e4();
                if (tracksUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.t, rowIndex, tracksUpdate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, object.o1(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, object.M0(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, object.C2(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, object.O3(), false);
                java.util.Date photoListUpdate = object.W5();
                if (photoListUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.y, rowIndex, photoListUpdate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.V0(), false);
                String owner = object.G4();
                if (owner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, owner, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.m6(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.z0(), false);
                String mapSizes = object.d4();
                if (mapSizes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, mapSizes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
                }
                Long photoSize = object.p0();
                if (photoSize != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, photoSize, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.F, rowIndex, object.F(), false);
                String displayNameTr = object.k1();
                if (displayNameTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, displayNameTr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
                }
                String trailDescriptionTr = object.N();
                if (trailDescriptionTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, trailDescriptionTr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
                }
                String waypointListsTr = object.A5();
                if (waypointListsTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, waypointListsTr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
                }
                String shareNameTr = object.b4();
                if (shareNameTr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, shareNameTr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
                }
                String filters = object.Q4();
                if (filters != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, filters, false);
                } else {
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
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ParseTrailObject = proxy[");
        stringBuilder.append("{objectId:").append(x1() != null ? x1() : "null").append("}").append(",");
        stringBuilder.append("{trailID:").append(C5() != null ? C5() : "null").append("}").append(",");
        stringBuilder.append("{androidTrailId:").append(X1() != null ? X1() : "null").append("}").append(",");
        stringBuilder.append("{displayName:").append(M2() != null ? M2() : "null").append("}").append(",");
        stringBuilder.append("{appGroup:").append(n1() != null ? n1() : "null").append("}").append(",");
        stringBuilder.append("{waypointLists:").append(W() != null ? W() : "null").append("}").append(",");
        stringBuilder.append("{pinLocation:").append(x3() != null ? x3() : "null").append("}").append(",");
        // The (Object) cast types the ternary as Object, so append(Object) renders the Date
        // through its toString.
        stringBuilder.append("{createdAt:").append(g() != null ? (Object) g() : "null").append("}").append(",");
        stringBuilder.append("{updatedAt:").append(i() != null ? (Object) i() : "null").append("}").append(",");
        stringBuilder.append("{ACL:").append(y5() != null ? y5() : "null").append("}").append(",");
        stringBuilder.append("{bundledTrails:").append(E2() != null ? E2() : "null").append("}").append(",");
        stringBuilder.append("{s3BucketName:").append(v5() != null ? v5() : "null").append("}").append(",");
        stringBuilder.append("{trailDescription:").append(j5() != null ? j5() : "null").append("}").append(",");
        stringBuilder.append("{defaultMetric:").append(d3()).append("}").append(",");
        stringBuilder.append("{shareName:").append(b0() != null ? b0() : "null").append("}").append(",");
        stringBuilder.append("{waypointsUpdate:").append(Z0() != null ? (Object) Z0() : "null").append("}").append(",");
        stringBuilder.append("{tracksUpdate:").append(e4() != null ? (Object) e4() : "null").append("}").append(",");
        stringBuilder.append("{neLongitude:").append(o1()).append("}").append(",");
        stringBuilder.append("{neLatitude:").append(M0()).append("}").append(",");
        stringBuilder.append("{swLatitude:").append(C2()).append("}").append(",");
        stringBuilder.append("{swLongitude:").append(O3()).append("}").append(",");
        stringBuilder.append("{photoListUpdate:").append(W5() != null ? (Object) W5() : "null").append("}").append(",");
        stringBuilder.append("{isEmpty:").append(V0()).append("}").append(",");
        stringBuilder.append("{owner:").append(G4() != null ? G4() : "null").append("}").append(",");
        stringBuilder.append("{adminOnly:").append(m6()).append("}").append(",");
        stringBuilder.append("{group_order:").append(z0()).append("}").append(",");
        stringBuilder.append("{map_sizes:").append(d4() != null ? d4() : "null").append("}").append(",");
        stringBuilder.append("{photo_size:").append(p0() != null ? (Object) p0() : "null").append("}").append(",");
        stringBuilder.append("{price:").append(F()).append("}").append(",");
        stringBuilder.append("{displayName_tr:").append(k1() != null ? k1() : "null").append("}").append(",");
        stringBuilder.append("{trailDescription_tr:").append(N() != null ? N() : "null").append("}").append(",");
        stringBuilder.append("{waypointLists_tr:").append(A5() != null ? A5() : "null").append("}").append(",");
        stringBuilder.append("{shareName_tr:").append(b4() != null ? b4() : "null").append("}").append(",");
        stringBuilder.append("{filters:").append(Q4() != null ? Q4() : "null").append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from v0(), the table name and the row index, the same three values equals compares, so
     * equal proxies hash alike. Field contents play no part: two rows with identical values hash
     * on their own indices.
     */
    @Override
    public int hashCode() {
        String realmName = S0.f().getPath();
        String tableName = S0.g().c().I();
        long rowIndex = S0.g().u();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: index 5 contributes 5, and index 4294967296
        // contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Only another k1 can be equal, because getClass() must match; an unmanaged Trail holding the
     * same values is never equal to a proxy. Two proxies are equal when v0(), the table name and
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
        k1 other = (k1) o;

        String path = S0.f().getPath();
        String otherPath = other.S0.f().getPath();
        // Two null v0() values count as a match; one null against a non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = S0.g().c().I();
        String otherTableName = other.S0.g().c().I();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return S0.g().u() == other.S0.g().u();
    }
}
