/*
 * Maps BundleItem onto a table named MySkuDetails with fourteen string, int and boolean columns.
 * MySkuDetailsColumnInfo stores one column index per field. S2 must run before any accessor so
 * that proxyState and columnInfo exist; after that each getter reads, and each setter writes, the
 * Row returned by proxyState.g(). The static methods move data in and out: copyOrUpdate and copy
 * fill a new object through the setters, insert and insertOrUpdate write rows directly with Table
 * native calls, two JSON readers parse input, and createDetachedCopy copies values back into a
 * plain BundleItem. equals and hashCode identify an object by Realm path, table name and row
 * index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ellelor.hsa_library.model.BundleItem;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses BundleItem so an instance can be used wherever the model type is expected, and
 * overrides every accessor so reads and writes go to a Row. The static helpers assign BundleItem
 * values to MySkuDetailsRealmInterface without a cast, which compiles only because BundleItem is
 * itself assignable to that interface.
 */
public class MySkuDetailsRealmProxy extends BundleItem
        implements RealmObjectProxy, MySkuDetailsRealmInterface {

    /**
     * CLASS_NAME holds the same literal as getTableName, the lookup in the MySkuDetailsColumnInfo
     * constructor and the schema builder. Changing one of the four without the others makes them
     * disagree about which object schema is meant.
     */
    public static final class SchemaNames {
        public static final String CLASS_NAME = "MySkuDetails";
    }

    /**
     * Holds one long column index per persisted field, so accessors can address each column by a
     * stored number. Each field is assigned once in the schema constructor and is otherwise only
     * copied by d().
     */
    static final class MySkuDetailsColumnInfo extends ColumnInfo {
        long productIdIndex;
        long typeIndex;
        long priceIndex;
        long priceAmountMicrosIndex;
        long priceCurrencyCodeIndex;
        long titleIndex;
        long descriptionIndex;
        long purchaseTokenIndex;
        long selectionIdIndex;
        long iosIdIndex;
        long purchasedIndex;
        long purchasedAsPartOfBundleIndex;
        long purchaseBundleIndex;
        long inHouseCouponIndex;

        /**
         * Gets the OsObjectSchemaInfo for MySkuDetails from schemaInfo.b and assigns all fourteen
         * indices from it, each by passing the property name twice to b. The 14 given to super
         * equals the number of index fields, and the assignment order follows the order in
         * createExpectedObjectSchemaInfo.
         */
        MySkuDetailsColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MySkuDetails");
            this.productIdIndex = b("productId", "productId", objectSchemaInfo);
            this.typeIndex = b("type", "type", objectSchemaInfo);
            this.priceIndex = b("price", "price", objectSchemaInfo);
            // The two price columns have snake_case names, unlike their camelCase accessors
            // getPriceAmountMicros and getPriceCurrencyCode. The JSON readers use the same
            // snake_case spelling as their keys.
            this.priceAmountMicrosIndex = b("price_amount_micros", "price_amount_micros", objectSchemaInfo);
            this.priceCurrencyCodeIndex = b("price_currency_code", "price_currency_code", objectSchemaInfo);
            this.titleIndex = b("title", "title", objectSchemaInfo);
            this.descriptionIndex = b("description", "description", objectSchemaInfo);
            this.purchaseTokenIndex = b("purchaseToken", "purchaseToken", objectSchemaInfo);
            this.selectionIdIndex = b("selectionId", "selectionId", objectSchemaInfo);
            this.iosIdIndex = b("iosId", "iosId", objectSchemaInfo);
            this.purchasedIndex = b("purchased", "purchased", objectSchemaInfo);
            this.purchasedAsPartOfBundleIndex = b("purchasedAsPartOfBundle", "purchasedAsPartOfBundle", objectSchemaInfo);
            this.purchaseBundleIndex = b("purchaseBundle", "purchaseBundle", objectSchemaInfo);
            this.inHouseCouponIndex = b("inHouseCoupon", "inHouseCoupon", objectSchemaInfo);
        }

        /**
         * Copy constructor: hands mutable to the superclass, then calls d(src, this), so the new
         * instance starts with exactly the column positions of src.
         */
        MySkuDetailsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        /**
         * Returns a copy made with the copy constructor, so the result carries the same fourteen
         * indices as this instance, with the requested mutable flag.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new MySkuDetailsColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst. Both arguments must be MySkuDetailsColumnInfo
         * or the casts throw ClassCastException. Any new index field must also be copied here, or
         * a copied instance keeps that field at zero.
         */
        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MySkuDetailsColumnInfo src = (MySkuDetailsColumnInfo) rawSrc;
            final MySkuDetailsColumnInfo dst = (MySkuDetailsColumnInfo) rawDst;
            dst.productIdIndex = src.productIdIndex;
            dst.typeIndex = src.typeIndex;
            dst.priceIndex = src.priceIndex;
            dst.priceAmountMicrosIndex = src.priceAmountMicrosIndex;
            dst.priceCurrencyCodeIndex = src.priceCurrencyCodeIndex;
            dst.titleIndex = src.titleIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.purchaseTokenIndex = src.purchaseTokenIndex;
            dst.selectionIdIndex = src.selectionIdIndex;
            dst.iosIdIndex = src.iosIdIndex;
            dst.purchasedIndex = src.purchasedIndex;
            dst.purchasedAsPartOfBundleIndex = src.purchasedAsPartOfBundleIndex;
            dst.purchaseBundleIndex = src.purchaseBundleIndex;
            dst.inHouseCouponIndex = src.inHouseCouponIndex;
        }
    }

    /**
     * Built once, when the class is initialised. getExpectedObjectSchemaInfo returns this same
     * instance on every call, so the schema is never rebuilt.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Set only by S2, from the current context. It is null until then, so an accessor called
     * before S2 throws NullPointerException when it reads an index.
     */
    private MySkuDetailsColumnInfo columnInfo;
    /**
     * Created in S2 and handed out by i5. The guard at the top of S2 keeps it as the only
     * ProxyState this object ever gets.
     */
    private ProxyState<BundleItem> proxyState;

    MySkuDetailsRealmProxy() {
        proxyState.p();
    }

    /**
     * Binds this object to the context held in BaseRealm.A. The early return turns later calls
     * into no-ops once proxyState exists, so the column info and the four copied values come only
     * from the context that was current at the first call.
     */
    @Override
    public void S2() {
        if(proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.A.get();
        // The value from the context's c() must be a MySkuDetailsColumnInfo, or this cast throws
        // before proxyState is created.
        columnInfo = (MySkuDetailsColumnInfo) context.c();
        // Builds the ProxyState around this object, then copies four values from the context into
        // it through r, s, o and q. All of this completes before any accessor can dereference
        // proxyState.
        this.proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Calls checkIfValid on the BaseRealm from proxyState.f() before each read, then returns the
     * String that the Row from g() yields for productIdIndex.
     */
    @Override
    public String getProductId() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.productIdIndex);
    }

    /**
     * Has two write paths. When proxyState.i() is true, the value goes to the Table from row.c(),
     * keyed by row.u() and passed true; in that branch a false d() makes the call return without
     * writing anything. Otherwise the direct Row path below runs.
     */
    @Override
    public void setProductId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // Null and non-null values go to different Table calls, n0 and o0, so o0 only ever
            // receives a non-null string.
            if (value == null) {
                row.c().n0(columnInfo.productIdIndex, row.u(),
                        true);
            } else {
                row.c().o0(columnInfo.productIdIndex, row.u(),
                        value, true);
            }
            return;
        }

        // f().checkIfValid() runs before every direct row write, the same as before every read in the
        // getters.
        proxyState.f().checkIfValid();
        // A null is handled by q, followed by an early return, so a() is only ever reached with a
        // non-null string.
        if (value == null) {
            proxyState.g().q(columnInfo.productIdIndex);
            return;
        }
        proxyState.g().a(columnInfo.productIdIndex, value);
    }

    /**
     * Reads typeIndex with the same validity check and Row access as getProductId. A null stored
     * by setType comes back here as null.
     */
    @Override
    public String getType() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.typeIndex);
    }

    /**
     * Uses the same two paths as setProductId, for typeIndex. Null is accepted on both paths: the
     * schema entry for type passes false as its last builder argument, as every string column
     * does.
     */
    @Override
    public void setType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.typeIndex, row.u(),
                        true);
            } else {
                row.c().o0(columnInfo.typeIndex, row.u(),
                        value, true);
            }
            return;
        }

        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().q(columnInfo.typeIndex);
            return;
        }
        proxyState.g().a(columnInfo.typeIndex, value);
    }

    /**
     * price is a String column, kept apart from the int priceAmountMicros column. Each is written
     * only by its own setter, so nothing here keeps the two in step.
     */
    @Override
    public String getPrice() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.priceIndex);
    }

    /**
     * Same two-path write as setProductId, for priceIndex. Setting price leaves priceAmountMicros
     * and priceCurrencyCode unchanged.
     */
    @Override
    public void setPrice(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.priceIndex, row.u(),
                        true);
            } else {
                row.c().o0(columnInfo.priceIndex, row.u(),
                        value, true);
            }
            return;
        }

        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().q(columnInfo.priceIndex);
            return;
        }
        proxyState.g().a(columnInfo.priceIndex, value);
    }

    /**
     * Reads the column as a long and narrows it with an int cast. Values arrive through int
     * parameters, so they round-trip unchanged; for example, 990000 is written and read back as
     * 990000.
     */
    @Override
    public int getPriceAmountMicros() {
        proxyState.f().checkIfValid();
        return (int) proxyState.g().getLong(columnInfo.priceAmountMicrosIndex);
    }

    /**
     * Has no null branch, because the parameter is a primitive int. The value goes to m0 on the
     * Table in the first path or to i on the Row in the direct path, and both paths end after one
     * call.
     */
    @Override
    public void setPriceAmountMicros(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().m0(columnInfo.priceAmountMicrosIndex, row.u(),
                    value, true);
            return;
        }

        proxyState.f().checkIfValid();
        proxyState.g().i(columnInfo.priceAmountMicrosIndex, value);
    }

    /**
     * Reads the price_currency_code column. Its index was looked up under the snake_case name, not
     * under the name of this accessor.
     */
    @Override
    public String getPriceCurrencyCode() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.priceCurrencyCodeIndex);
    }

    /**
     * Same two-path write as setProductId, for priceCurrencyCodeIndex. Null is allowed, unlike the
     * int priceAmountMicros column beside it.
     */
    @Override
    public void setPriceCurrencyCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.priceCurrencyCodeIndex, row.u(),
                        true);
            } else {
                row.c().o0(columnInfo.priceCurrencyCodeIndex, row.u(),
                        value, true);
            }
            return;
        }

        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().q(columnInfo.priceCurrencyCodeIndex);
            return;
        }
        proxyState.g().a(columnInfo.priceCurrencyCodeIndex, value);
    }

    /**
     * Reads titleIndex after the validity check. A row made by insert with a null title keeps
     * whatever createRow gave that column, and this getter returns that.
     */
    @Override
    public String getTitle() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.titleIndex);
    }

    /**
     * Same two-path write as setProductId, for titleIndex. With i() true and d() false, the title
     * is dropped silently and no exception is raised.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.titleIndex, row.u(),
                        true);
            } else {
                row.c().o0(columnInfo.titleIndex, row.u(),
                        value, true);
            }
            return;
        }

        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().q(columnInfo.titleIndex);
            return;
        }
        proxyState.g().a(columnInfo.titleIndex, value);
    }

    /**
     * Reads descriptionIndex after the validity check, in the same way as the other string
     * getters.
     */
    @Override
    public String getDescription() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.descriptionIndex);
    }

    /**
     * Same two-path write as setProductId, for descriptionIndex. A null goes through n0 on the
     * Table path or q on the Row path.
     */
    @Override
    public void setDescription(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.descriptionIndex, row.u(),
                        true);
            } else {
                row.c().o0(columnInfo.descriptionIndex, row.u(),
                        value, true);
            }
            return;
        }

        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().q(columnInfo.descriptionIndex);
            return;
        }
        proxyState.g().a(columnInfo.descriptionIndex, value);
    }

    /**
     * Reads purchaseTokenIndex after the validity check. The value is an ordinary nullable string
     * column, with no special handling here.
     */
    @Override
    public String getPurchaseToken() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.purchaseTokenIndex);
    }

    /**
     * Same two-path write as setProductId, for purchaseTokenIndex. copy and createDetachedCopy
     * move this value exactly as they move every other string.
     */
    @Override
    public void setPurchaseToken(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.purchaseTokenIndex, row.u(),
                        true);
            } else {
                row.c().o0(columnInfo.purchaseTokenIndex, row.u(),
                        value, true);
            }
            return;
        }

        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().q(columnInfo.purchaseTokenIndex);
            return;
        }
        proxyState.g().a(columnInfo.purchaseTokenIndex, value);
    }

    /**
     * Reads selectionIdIndex after the validity check, like the other string getters.
     */
    @Override
    public String getSelectionId() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.selectionIdIndex);
    }

    /**
     * Same two-path write as setProductId, for selectionIdIndex. A null value is stored, not
     * rejected.
     */
    @Override
    public void setSelectionId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.selectionIdIndex, row.u(),
                        true);
            } else {
                row.c().o0(columnInfo.selectionIdIndex, row.u(),
                        value, true);
            }
            return;
        }

        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().q(columnInfo.selectionIdIndex);
            return;
        }
        proxyState.g().a(columnInfo.selectionIdIndex, value);
    }

    /**
     * Reads iosIdIndex after the validity check, through the same Row call w used for every string
     * column.
     */
    @Override
    public String getIosId() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.iosIdIndex);
    }

    /**
     * Same two-path write as setProductId, for iosIdIndex. Nothing checks the format or uniqueness
     * of the value.
     */
    @Override
    public void setIosId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.iosIdIndex, row.u(),
                        true);
            } else {
                row.c().o0(columnInfo.iosIdIndex, row.u(),
                        value, true);
            }
            return;
        }

        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().q(columnInfo.iosIdIndex);
            return;
        }
        proxyState.g().a(columnInfo.iosIdIndex, value);
    }

    /**
     * Boolean columns are read with f on the Row after the validity check. The return type is
     * primitive and the JSON readers reject null for this key, so no null case exists here.
     */
    @Override
    public boolean isPurchased() {
        proxyState.f().checkIfValid();
        return proxyState.g().f(columnInfo.purchasedIndex);
    }

    /**
     * Like setPriceAmountMicros, there is no null branch. The boolean goes to h0 on the Table in
     * the first path or to d on the Row in the direct path.
     */
    @Override
    public void setPurchased(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().h0(columnInfo.purchasedIndex, row.u(),
                    value, true);
            return;
        }

        proxyState.f().checkIfValid();
        proxyState.g().d(columnInfo.purchasedIndex, value);
    }

    /**
     * Reads the purchasedAsPartOfBundle boolean after the validity check. It is stored separately
     * from the purchaseBundle string, and nothing here ties the two together.
     */
    @Override
    public boolean isPurchasedAsPartOfBundle() {
        proxyState.f().checkIfValid();
        return proxyState.g().f(columnInfo.purchasedAsPartOfBundleIndex);
    }

    /**
     * Same boolean two-path write as setPurchased, for purchasedAsPartOfBundleIndex.
     */
    @Override
    public void setPurchasedAsPartOfBundle(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().h0(columnInfo.purchasedAsPartOfBundleIndex, row.u(),
                    value, true);
            return;
        }

        proxyState.f().checkIfValid();
        proxyState.g().d(columnInfo.purchasedAsPartOfBundleIndex, value);
    }

    /**
     * Reads the purchaseBundle string column after the validity check. It may be null even when
     * isPurchasedAsPartOfBundle returns true.
     */
    @Override
    public String getPurchaseBundle() {
        proxyState.f().checkIfValid();
        return proxyState.g().w(columnInfo.purchaseBundleIndex);
    }

    /**
     * Same two-path write as setProductId, for purchaseBundleIndex. A null is accepted on both
     * paths.
     */
    @Override
    public void setPurchaseBundle(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().n0(columnInfo.purchaseBundleIndex, row.u(),
                        true);
            } else {
                row.c().o0(columnInfo.purchaseBundleIndex, row.u(),
                        value, true);
            }
            return;
        }

        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().q(columnInfo.purchaseBundleIndex);
            return;
        }
        proxyState.g().a(columnInfo.purchaseBundleIndex, value);
    }

    /**
     * Reads the inHouseCoupon boolean after the validity check, through f on the Row as for the
     * other booleans.
     */
    @Override
    public boolean isInHouseCoupon() {
        proxyState.f().checkIfValid();
        return proxyState.g().f(columnInfo.inHouseCouponIndex);
    }

    /**
     * Same boolean two-path write as setPurchased, for inHouseCouponIndex. With i() true and d()
     * false, the write is skipped.
     */
    @Override
    public void setInHouseCoupon(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().h0(columnInfo.inHouseCouponIndex, row.u(),
                    value, true);
            return;
        }

        proxyState.f().checkIfValid();
        proxyState.g().d(columnInfo.inHouseCouponIndex, value);
    }

    /**
     * Returns the same literal as SchemaNames.CLASS_NAME, not the Java model name BundleItem.
     */
    public static String getTableName() {
        return "MySkuDetails";
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Builds a new MySkuDetailsColumnInfo on every call by reading the indices out of schemaInfo.
     * An existing instance can be copied with c(mutable) instead.
     */
    public static MySkuDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MySkuDetailsColumnInfo(schemaInfo);
    }

    /**
     * Returns the input itself when it is already managed by a Realm whose getPath() equals this
     * Realm's path, so nothing is copied. It throws IllegalArgumentException when the other
     * Realm's m differs from this one's. Otherwise the cache is consulted first and copy runs only
     * for objects not seen yet. The update flag is only passed on to copy.
     */
    public static BundleItem copyOrUpdate(Realm realm, BundleItem realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a proxy whose i5().f() is non-null goes through the comparison of m and the path
        // check. A proxy with a null f(), and any plain BundleItem, fall through to the cache
        // lookup and copy.
        if (realmObject instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)realmObject;
            if (cachedRealmObject.i5().f() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)realmObject).i5().f();
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (otherRealm.getPath().equals(realm.getPath())) {
                    return realmObject;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.A.get();
        // The cache is keyed by the input object. While the same map is passed along, meeting the
        // same input again returns the object made the first time instead of creating a second
        // one.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);

        if (cachedRealmObject != null) {
            return (BundleItem) cachedRealmObject;
        }

        return copy(realm, realmObject, update, cache);
    }

    /**
     * Returns the cached result when newObject is already in the map. Otherwise it creates a new
     * object, registers it in the cache before reading any field, and copies all fourteen values
     * in schema order from the source getters into the new object's setters.
     */
    public static BundleItem copy(Realm realm, BundleItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (BundleItem) realmObjectProxy;
        } else {
            // The result of createObjectInternal is cast to RealmObjectProxy for the cache entry,
            // so it must be a proxy instance or the put throws ClassCastException.
            BundleItem realmObject = realm.createObjectInternal(BundleItem.class, false, Collections.emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            // Both sides are typed as the interface. newObject may be a plain BundleItem or
            // another proxy, and each getter runs in whichever class newObject actually is.
            MySkuDetailsRealmInterface realmObjectSource = newObject;
            MySkuDetailsRealmInterface realmObjectCopy = realmObject;

            realmObjectCopy.setProductId(realmObjectSource.getProductId());
            realmObjectCopy.setType(realmObjectSource.getType());
            realmObjectCopy.setPrice(realmObjectSource.getPrice());
            realmObjectCopy.setPriceAmountMicros(realmObjectSource.getPriceAmountMicros());
            realmObjectCopy.setPriceCurrencyCode(realmObjectSource.getPriceCurrencyCode());
            realmObjectCopy.setTitle(realmObjectSource.getTitle());
            realmObjectCopy.setDescription(realmObjectSource.getDescription());
            realmObjectCopy.setPurchaseToken(realmObjectSource.getPurchaseToken());
            realmObjectCopy.setSelectionId(realmObjectSource.getSelectionId());
            realmObjectCopy.setIosId(realmObjectSource.getIosId());
            realmObjectCopy.setPurchased(realmObjectSource.isPurchased());
            realmObjectCopy.setPurchasedAsPartOfBundle(realmObjectSource.isPurchasedAsPartOfBundle());
            realmObjectCopy.setPurchaseBundle(realmObjectSource.getPurchaseBundle());
            realmObjectCopy.setInHouseCoupon(realmObjectSource.isInHouseCoupon());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into a new table row with native calls, bypassing the proxy
     * setters. A proxy whose f() is non-null and whose path matches this Realm returns its own row
     * index from g().u(), without writing anything and without adding a cache entry.
     */
    public static long insert(Realm realm, BundleItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i5().f() != null && ((RealmObjectProxy)object).i5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).i5().g().u();
        }
        // The Table pointer and column info are fetched before the row exists. Every native call
        // below uses this one pointer and passes false as its last argument.
        Table table = realm.getTable(BundleItem.class);
        long tableNativePtr = table.getNativePtr();
        MySkuDetailsColumnInfo columnInfo = (MySkuDetailsColumnInfo) realm.getSchema().i(BundleItem.class);
        long rowIndex = OsObject.createRow(table);
        // The mapping from object to the new row index is stored before any field is read from
        // object, and the same row index is the return value.
        cache.put(object, rowIndex);
        // A null string is skipped rather than written, so that column keeps whatever createRow
        // gave the row. insertOrUpdate writes an explicit null in the same case.
        String realmGet$productId = object.getProductId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
        }
        String realmGet$type = object.getType();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$price = object.getPrice();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        }
        // The int from getPriceAmountMicros goes to nativeSetLong. The int and boolean columns
        // need no null test, because their getters return primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.priceAmountMicrosIndex, rowIndex, object.getPriceAmountMicros(), false);
        String realmGet$priceCurrencyCode = object.getPriceCurrencyCode();
        if (realmGet$priceCurrencyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceCurrencyCodeIndex, rowIndex, realmGet$priceCurrencyCode, false);
        }
        String realmGet$title = object.getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$description = object.getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$purchaseToken = object.getPurchaseToken();
        if (realmGet$purchaseToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseTokenIndex, rowIndex, realmGet$purchaseToken, false);
        }
        String realmGet$selectionId = object.getSelectionId();
        if (realmGet$selectionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, realmGet$selectionId, false);
        }
        String realmGet$iosId = object.getIosId();
        if (realmGet$iosId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iosIdIndex, rowIndex, realmGet$iosId, false);
        }
        // Both boolean columns are always written, whatever their value, because a primitive
        // getter has no null case to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.purchasedIndex, rowIndex, object.isPurchased(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.purchasedAsPartOfBundleIndex, rowIndex, object.isPurchasedAsPartOfBundle(), false);
        String realmGet$purchaseBundle = object.getPurchaseBundle();
        if (realmGet$purchaseBundle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseBundleIndex, rowIndex, realmGet$purchaseBundle, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.inHouseCouponIndex, rowIndex, object.isInHouseCoupon(), false);
        return rowIndex;
    }

    /**
     * Does the same per-object writes as the single insert, but fetches the table pointer and
     * column info once for the whole iterator. An object already in cache is skipped, so for an
     * iterator of unmanaged a, b, a only two rows are created and a maps to the first one.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BundleItem.class);
        long tableNativePtr = table.getNativePtr();
        MySkuDetailsColumnInfo columnInfo = (MySkuDetailsColumnInfo) realm.getSchema().i(BundleItem.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            // The cast to BundleItem throws ClassCastException for any element of another model
            // type, and that stops the loop at that element.
            object = (BundleItem) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A proxy from this same Realm path gets its existing row index put into cache, so
            // later duplicates in the iterator are skipped by the check above.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i5().f() != null && ((RealmObjectProxy)object).i5().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).i5().g().u());
                continue;
            }
            // createRow runs only after both skips, so each new, uncached object gets exactly one
            // row.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$productId = ((MySkuDetailsRealmInterface) object).getProductId();
            if (realmGet$productId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
            }
            String realmGet$type = ((MySkuDetailsRealmInterface) object).getType();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            }
            String realmGet$price = ((MySkuDetailsRealmInterface) object).getPrice();
            if (realmGet$price != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.priceAmountMicrosIndex, rowIndex, ((MySkuDetailsRealmInterface) object).getPriceAmountMicros(), false);
            String realmGet$priceCurrencyCode = ((MySkuDetailsRealmInterface) object).getPriceCurrencyCode();
            if (realmGet$priceCurrencyCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceCurrencyCodeIndex, rowIndex, realmGet$priceCurrencyCode, false);
            }
            String realmGet$title = ((MySkuDetailsRealmInterface) object).getTitle();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            }
            String realmGet$description = ((MySkuDetailsRealmInterface) object).getDescription();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
            }
            String realmGet$purchaseToken = ((MySkuDetailsRealmInterface) object).getPurchaseToken();
            if (realmGet$purchaseToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchaseTokenIndex, rowIndex, realmGet$purchaseToken, false);
            }
            String realmGet$selectionId = ((MySkuDetailsRealmInterface) object).getSelectionId();
            if (realmGet$selectionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, realmGet$selectionId, false);
            }
            String realmGet$iosId = ((MySkuDetailsRealmInterface) object).getIosId();
            if (realmGet$iosId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iosIdIndex, rowIndex, realmGet$iosId, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.purchasedIndex, rowIndex, ((MySkuDetailsRealmInterface) object).isPurchased(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.purchasedAsPartOfBundleIndex, rowIndex, ((MySkuDetailsRealmInterface) object).isPurchasedAsPartOfBundle(), false);
            String realmGet$purchaseBundle = ((MySkuDetailsRealmInterface) object).getPurchaseBundle();
            if (realmGet$purchaseBundle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchaseBundleIndex, rowIndex, realmGet$purchaseBundle, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.inHouseCouponIndex, rowIndex, ((MySkuDetailsRealmInterface) object).isInHouseCoupon(), false);
        }
    }

    /**
     * Follows the same flow as insert, including the early return for a proxy already in this
     * Realm path. The row still always comes from createRow, and the only difference from insert
     * is that null strings are written as explicit nulls with nativeSetNull.
     */
    public static long insertOrUpdate(Realm realm, BundleItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i5().f() != null && ((RealmObjectProxy)object).i5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).i5().g().u();
        }
        Table table = realm.getTable(BundleItem.class);
        long tableNativePtr = table.getNativePtr();
        MySkuDetailsColumnInfo columnInfo = (MySkuDetailsColumnInfo) realm.getSchema().i(BundleItem.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$productId = object.getProductId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
        } else {
            // An explicit null is written here, where insert leaves the column as createRow made
            // it.
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
        }
        String realmGet$type = object.getType();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$price = object.getPrice();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.priceAmountMicrosIndex, rowIndex, object.getPriceAmountMicros(), false);
        String realmGet$priceCurrencyCode = object.getPriceCurrencyCode();
        if (realmGet$priceCurrencyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceCurrencyCodeIndex, rowIndex, realmGet$priceCurrencyCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceCurrencyCodeIndex, rowIndex, false);
        }
        String realmGet$title = object.getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$description = object.getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$purchaseToken = object.getPurchaseToken();
        if (realmGet$purchaseToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseTokenIndex, rowIndex, realmGet$purchaseToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTokenIndex, rowIndex, false);
        }
        String realmGet$selectionId = object.getSelectionId();
        if (realmGet$selectionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, realmGet$selectionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, false);
        }
        String realmGet$iosId = object.getIosId();
        if (realmGet$iosId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iosIdIndex, rowIndex, realmGet$iosId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iosIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.purchasedIndex, rowIndex, object.isPurchased(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.purchasedAsPartOfBundleIndex, rowIndex, object.isPurchasedAsPartOfBundle(), false);
        String realmGet$purchaseBundle = object.getPurchaseBundle();
        if (realmGet$purchaseBundle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseBundleIndex, rowIndex, realmGet$purchaseBundle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseBundleIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.inHouseCouponIndex, rowIndex, object.isInHouseCoupon(), false);
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate, with the same cache skip and same-path shortcut as the
     * batch insert. It writes explicit nulls for null strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BundleItem.class);
        long tableNativePtr = table.getNativePtr();
        MySkuDetailsColumnInfo columnInfo = (MySkuDetailsColumnInfo) realm.getSchema().i(BundleItem.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (BundleItem) objects.next();
            // Skipping cached objects means an object listed twice produces one row, and its cache
            // value stays the first row index.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i5().f() != null && ((RealmObjectProxy)object).i5().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).i5().g().u());
                continue;
            }
            // The new row index is cached before the fourteen columns are written, in the same
            // order as the single insertOrUpdate.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$productId = ((MySkuDetailsRealmInterface) object).getProductId();
            if (realmGet$productId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
            }
            String realmGet$type = ((MySkuDetailsRealmInterface) object).getType();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
            }
            String realmGet$price = ((MySkuDetailsRealmInterface) object).getPrice();
            if (realmGet$price != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.priceAmountMicrosIndex, rowIndex, ((MySkuDetailsRealmInterface) object).getPriceAmountMicros(), false);
            String realmGet$priceCurrencyCode = ((MySkuDetailsRealmInterface) object).getPriceCurrencyCode();
            if (realmGet$priceCurrencyCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceCurrencyCodeIndex, rowIndex, realmGet$priceCurrencyCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceCurrencyCodeIndex, rowIndex, false);
            }
            String realmGet$title = ((MySkuDetailsRealmInterface) object).getTitle();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGet$description = ((MySkuDetailsRealmInterface) object).getDescription();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
            }
            String realmGet$purchaseToken = ((MySkuDetailsRealmInterface) object).getPurchaseToken();
            if (realmGet$purchaseToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchaseTokenIndex, rowIndex, realmGet$purchaseToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTokenIndex, rowIndex, false);
            }
            String realmGet$selectionId = ((MySkuDetailsRealmInterface) object).getSelectionId();
            if (realmGet$selectionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, realmGet$selectionId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.selectionIdIndex, rowIndex, false);
            }
            String realmGet$iosId = ((MySkuDetailsRealmInterface) object).getIosId();
            if (realmGet$iosId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iosIdIndex, rowIndex, realmGet$iosId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.iosIdIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.purchasedIndex, rowIndex, ((MySkuDetailsRealmInterface) object).isPurchased(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.purchasedAsPartOfBundleIndex, rowIndex, ((MySkuDetailsRealmInterface) object).isPurchasedAsPartOfBundle(), false);
            String realmGet$purchaseBundle = ((MySkuDetailsRealmInterface) object).getPurchaseBundle();
            if (realmGet$purchaseBundle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchaseBundleIndex, rowIndex, realmGet$purchaseBundle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.purchaseBundleIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.inHouseCouponIndex, rowIndex, ((MySkuDetailsRealmInterface) object).isInHouseCoupon(), false);
        }
    }

    /**
     * Returns null for a null input, or once currentDepth exceeds maxDepth. With maxDepth 0, a
     * call at depth 0 copies and a call at depth 1 returns null. The cache maps each source to its
     * plain copy and to the smallest depth at which that copy was made.
     */
    public static BundleItem createDetachedCopy(BundleItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BundleItem unmanagedObject;
        if (cachedObject == null) {
            // A new plain BundleItem is created and cached before its fields are set, so a repeat
            // lookup for the same source finds it.
            unmanagedObject = new BundleItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (BundleItem) cachedObject.object;
            }
            // Reached when a source comes back at a shallower depth than before. For example,
            // first copied at depth 2 and now requested at depth 1: minDepth drops to 1 and the
            // same instance is refilled below. A later request at depth 3 returns it at once,
            // since 3 >= 1.
            unmanagedObject = (BundleItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // All fourteen fields are plain values, so each copy is a direct getter-to-setter
        // transfer, and currentDepth is never passed further down.
        MySkuDetailsRealmInterface unmanagedCopy = unmanagedObject;
        MySkuDetailsRealmInterface realmSource = realmObject;

        // Deep copy of productId
        unmanagedCopy.setProductId(realmSource.getProductId());

        // Deep copy of type
        unmanagedCopy.setType(realmSource.getType());

        // Deep copy of price
        unmanagedCopy.setPrice(realmSource.getPrice());

        // Deep copy of priceAmountMicros
        unmanagedCopy.setPriceAmountMicros(realmSource.getPriceAmountMicros());

        // Deep copy of priceCurrencyCode
        unmanagedCopy.setPriceCurrencyCode(realmSource.getPriceCurrencyCode());

        // Deep copy of title
        unmanagedCopy.setTitle(realmSource.getTitle());

        // Deep copy of description
        unmanagedCopy.setDescription(realmSource.getDescription());

        // Deep copy of purchaseToken
        unmanagedCopy.setPurchaseToken(realmSource.getPurchaseToken());

        // Deep copy of selectionId
        unmanagedCopy.setSelectionId(realmSource.getSelectionId());

        // Deep copy of iosId
        unmanagedCopy.setIosId(realmSource.getIosId());

        // Deep copy of purchased
        unmanagedCopy.setPurchased(realmSource.isPurchased());

        // Deep copy of purchasedAsPartOfBundle
        unmanagedCopy.setPurchasedAsPartOfBundle(realmSource.isPurchasedAsPartOfBundle());

        // Deep copy of purchaseBundle
        unmanagedCopy.setPurchaseBundle(realmSource.getPurchaseBundle());

        // Deep copy of inHouseCoupon
        unmanagedCopy.setInHouseCoupon(realmSource.isInHouseCoupon());

        return unmanagedObject;
    }

    /**
     * Creates the object first, then applies only the keys present in json; a missing key leaves
     * that field as createObjectInternal produced it. A JSON null stores null for string fields
     * but throws IllegalArgumentException for the int and boolean fields, after the object already
     * exists and earlier keys have been applied.
     */
    public static BundleItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passes true here, where copy passes false. The result is used through
        // MySkuDetailsRealmInterface, so each set call below runs this class's setters.
        BundleItem obj = realm.createObjectInternal(BundleItem.class, true, Collections.emptyList());
        MySkuDetailsRealmInterface objProxy = (MySkuDetailsRealmInterface) obj;
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                objProxy.setProductId(null);
            } else {
                objProxy.setProductId(json.getString("productId"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.setType(null);
            } else {
                objProxy.setType(json.getString("type"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                objProxy.setPrice(null);
            } else {
                objProxy.setPrice(json.getString("price"));
            }
        }
        // The key is snake_case, matching the column name. Apart from null, the value is read with
        // getInt, which throws JSONException when it cannot be turned into an int.
        if (json.has("price_amount_micros")) {
            if (json.isNull("price_amount_micros")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price_amount_micros' to null.");
            } else {
                objProxy.setPriceAmountMicros(json.getInt("price_amount_micros"));
            }
        }
        if (json.has("price_currency_code")) {
            if (json.isNull("price_currency_code")) {
                objProxy.setPriceCurrencyCode(null);
            } else {
                objProxy.setPriceCurrencyCode(json.getString("price_currency_code"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.setTitle(null);
            } else {
                objProxy.setTitle(json.getString("title"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.setDescription(null);
            } else {
                objProxy.setDescription(json.getString("description"));
            }
        }
        if (json.has("purchaseToken")) {
            if (json.isNull("purchaseToken")) {
                objProxy.setPurchaseToken(null);
            } else {
                objProxy.setPurchaseToken(json.getString("purchaseToken"));
            }
        }
        if (json.has("selectionId")) {
            if (json.isNull("selectionId")) {
                objProxy.setSelectionId(null);
            } else {
                objProxy.setSelectionId(json.getString("selectionId"));
            }
        }
        if (json.has("iosId")) {
            if (json.isNull("iosId")) {
                objProxy.setIosId(null);
            } else {
                objProxy.setIosId(json.getString("iosId"));
            }
        }
        // getBoolean throws JSONException when the value cannot be read as a boolean. A null was
        // already turned into IllegalArgumentException just above.
        if (json.has("purchased")) {
            if (json.isNull("purchased")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'purchased' to null.");
            } else {
                objProxy.setPurchased(json.getBoolean("purchased"));
            }
        }
        if (json.has("purchasedAsPartOfBundle")) {
            if (json.isNull("purchasedAsPartOfBundle")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'purchasedAsPartOfBundle' to null.");
            } else {
                objProxy.setPurchasedAsPartOfBundle(json.getBoolean("purchasedAsPartOfBundle"));
            }
        }
        if (json.has("purchaseBundle")) {
            if (json.isNull("purchaseBundle")) {
                objProxy.setPurchaseBundle(null);
            } else {
                objProxy.setPurchaseBundle(json.getString("purchaseBundle"));
            }
        }
        // inHouseCoupon is checked last. A null here throws only after every earlier present key
        // has already been applied to obj.
        if (json.has("inHouseCoupon")) {
            if (json.isNull("inHouseCoupon")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inHouseCoupon' to null.");
            } else {
                objProxy.setInHouseCoupon(json.getBoolean("inHouseCoupon"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into a plain BundleItem, and only afterwards calls copyToRealm.
     * Nothing is copied into the Realm if parsing throws. A key that appears twice is applied
     * twice, so its last occurrence wins.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static BundleItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        BundleItem obj = new BundleItem();
        MySkuDetailsRealmInterface objProxy = (MySkuDetailsRealmInterface) obj;
        // beginObject requires the next token to open an object. endObject after the loop consumes
        // the matching close, leaving the reader just past this object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("productId")) {
                // peek tests for a null token, and skipValue consumes it before null is stored,
                // which keeps the reader aligned with the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setProductId(null);
                } else {
                    objProxy.setProductId(reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setType(null);
                } else {
                    objProxy.setType(reader.nextString());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setPrice(null);
                } else {
                    objProxy.setPrice(reader.nextString());
                }
            } else if (name.equals("price_amount_micros")) {
                // For the int field, the null token is consumed and then IllegalArgumentException
                // ends the parse, so copyToRealm is never reached.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'price_amount_micros' to null.");
                } else {
                    // nextInt throws when the next value cannot be read as an int. As with a null,
                    // the parse ends before copyToRealm.
                    objProxy.setPriceAmountMicros(reader.nextInt());
                }
            } else if (name.equals("price_currency_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setPriceCurrencyCode(null);
                } else {
                    objProxy.setPriceCurrencyCode(reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setTitle(null);
                } else {
                    objProxy.setTitle(reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setDescription(null);
                } else {
                    objProxy.setDescription(reader.nextString());
                }
            } else if (name.equals("purchaseToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setPurchaseToken(null);
                } else {
                    objProxy.setPurchaseToken(reader.nextString());
                }
            } else if (name.equals("selectionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setSelectionId(null);
                } else {
                    objProxy.setSelectionId(reader.nextString());
                }
            } else if (name.equals("iosId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setIosId(null);
                } else {
                    objProxy.setIosId(reader.nextString());
                }
            } else if (name.equals("purchased")) {
                // The three boolean keys follow the same rule: a null is consumed and rejected
                // with IllegalArgumentException, and any other value is read with nextBoolean.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'purchased' to null.");
                } else {
                    objProxy.setPurchased(reader.nextBoolean());
                }
            } else if (name.equals("purchasedAsPartOfBundle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'purchasedAsPartOfBundle' to null.");
                } else {
                    objProxy.setPurchasedAsPartOfBundle(reader.nextBoolean());
                }
            } else if (name.equals("purchaseBundle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setPurchaseBundle(null);
                } else {
                    objProxy.setPurchaseBundle(reader.nextString());
                }
            } else if (name.equals("inHouseCoupon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'inHouseCoupon' to null.");
                } else {
                    objProxy.setInHouseCoupon(reader.nextBoolean());
                }
            } else {
                // Any name not in the schema has its whole value skipped, whatever its type, so
                // extra keys in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The fully parsed plain object is copied into the Realm here, and the copy is what this
        // method returns, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Declares the fourteen persisted properties in the same order as the index fields, and the
     * Builder's count of 14 must match that number. The last boolean passed to builder.c is true
     * for the one int column and the three boolean columns, and false for the ten string columns.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MySkuDetails", 14, 0);
        builder.c("productId", RealmFieldType.STRING, false, false, false);
        builder.c("type", RealmFieldType.STRING, false, false, false);
        builder.c("price", RealmFieldType.STRING, false, false, false);
        builder.c("price_amount_micros", RealmFieldType.INTEGER, false, false, true);
        builder.c("price_currency_code", RealmFieldType.STRING, false, false, false);
        builder.c("title", RealmFieldType.STRING, false, false, false);
        builder.c("description", RealmFieldType.STRING, false, false, false);
        builder.c("purchaseToken", RealmFieldType.STRING, false, false, false);
        builder.c("selectionId", RealmFieldType.STRING, false, false, false);
        builder.c("iosId", RealmFieldType.STRING, false, false, false);
        builder.c("purchased", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("purchasedAsPartOfBundle", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("purchaseBundle", RealmFieldType.STRING, false, false, false);
        builder.c("inHouseCoupon", RealmFieldType.BOOLEAN, false, false, true);
        return builder.e();
    }

    /**
     * Returns the ProxyState set by S2, or null if S2 has not run. copyOrUpdate and the insert
     * methods call i5().f() on other objects to reach their BaseRealm.
     */
    @Override
    public ProxyState<?> i5() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they are of the same class, have the same Realm path from
     * getPath(), the same table name from I() and the same row index from u(). Null paths or table
     * names compare equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        // The class test uses getClass, so a plain BundleItem never equals a
        // MySkuDetailsRealmProxy, even when every field value matches.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MySkuDetailsRealmProxy aBundleItem = (MySkuDetailsRealmProxy)o;

        String path = proxyState.f().getPath();
        String otherPath = aBundleItem.proxyState.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().c().I();
        String otherTableName = aBundleItem.proxyState.g().c().I();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().u() != aBundleItem.proxyState.g().u()) return false;
        return true;
    }

    /**
     * Combines the same three values that equals compares, so equal objects get equal hashes. It
     * starts at 17, multiplies by 31 before each term, and folds the long row index into an int:
     * row 5 contributes 5, while row 4294967297 (high word 1, low word 1) folds to 0. A null path
     * or table name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().c().I();
        long rowIndex = proxyState.g().u();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
