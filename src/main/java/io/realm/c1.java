/*
 * Maps the FilterEntry model onto a two-column string table named "FilterSelections" in a Realm
 * database and moves values between objects, JSON and that table. The nested b_2 keeps the column
 * index of each field, and the proxy pulls one from the context in S2 together with its
 * ProxyState. S2 must run before any getter, setter, equals or hashCode, since all of them
 * dereference proxyState and columnInfo. The static helpers copy, detach, parse and bulk-insert
 * objects, each keyed by a caller-supplied cache map so that an object seen twice in one pass maps
 * to a single row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ellelor.hsa_library.model.FilterEntry;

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

public class c1 extends FilterEntry
    implements RealmObjectProxy, d1 {

  /**
   * Resolves each field name to its column index once, from the "FilterSelections" schema, so that
   * every read and write on the proxy uses a stored index instead of a name lookup.
   */
  static final class b_2 extends ColumnInfo {
    long filterNameIndex;
    long trailsIndex;

    b_2(OsSchemaInfo schemaInfo) {
      // The 2 passed up matches the two b(...) lookups that follow.
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FilterSelections");
      this.filterNameIndex = b("filterName", "filterName", objectSchemaInfo);
      this.trailsIndex = b("trails", "trails", objectSchemaInfo);
    }

    /**
     * Copy constructor: the mutability flag goes to the superclass and d then copies both indexes
     * from src.
     */
    b_2(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      d(src, this);
    }

    @Override
    protected final ColumnInfo c(boolean mutable) {
      return new b_2(this, mutable);
    }

    @Override
    protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final b_2 src = (b_2) rawSrc;
      final b_2 dst = (b_2) rawDst;
      dst.filterNameIndex = src.filterNameIndex;
      dst.trailsIndex = src.trailsIndex;
    }
  }

  /**
   * Built once when the class loads and shared by every instance; getExpectedObjectSchemaInfo
   * hands out this same object.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Stays null until S2 assigns it from the context.
   */
  private b_2 columnInfo;
  private ProxyState<FilterEntry> proxyState;

  c1() {
    proxyState.p();
  }

  @Override
  public void S2() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.A.get();
    columnInfo = (b_2) context.c();
    proxyState = new ProxyState<FilterEntry>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  public ProxyState<?> i5() {
    return proxyState;
  }

  @Override
  public String getFilterName() {
    // The validity check runs before the row is touched, so a read never reaches w when the check
    // fails.
    proxyState.f().checkIfValid();
    return proxyState.g().w(columnInfo.filterNameIndex);
  }

  @Override
  public void setFilterName(String value) {
    // Two write paths. When proxyState.i() is true, nothing is written unless proxyState.d() also
    // holds, and the value goes through the row's table using the row index from row.u().
    // Otherwise the validity check runs first and the row is written directly, with null going
    // through q and any other string through a.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.c().n0(columnInfo.filterNameIndex, row.u(), true);
      } else {
        row.c().o0(columnInfo.filterNameIndex, row.u(), value, true);
      }
    } else {
      proxyState.f().checkIfValid();
      if (value == null) {
        proxyState.g().q(columnInfo.filterNameIndex);
      } else {
        proxyState.g().a(columnInfo.filterNameIndex, value);
      }
    }
  }

  @Override
  public String getTrails() {
    // Same read path as getFilterName, on the trails column.
    proxyState.f().checkIfValid();
    return proxyState.g().w(columnInfo.trailsIndex);
  }

  @Override
  public void setTrails(String value) {
    // Same two write paths as setFilterName, on the trails column.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.c().n0(columnInfo.trailsIndex, row.u(), true);
      } else {
        row.c().o0(columnInfo.trailsIndex, row.u(), value, true);
      }
    } else {
      proxyState.f().checkIfValid();
      if (value == null) {
        proxyState.g().q(columnInfo.trailsIndex);
      } else {
        proxyState.g().a(columnInfo.trailsIndex, value);
      }
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 2 matches the two properties added below. Both are STRING columns registered with
    // identical flags.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FilterSelections", 2, 0);
    RealmFieldType fieldType = RealmFieldType.STRING;
    builder.c("filterName", fieldType, false, false, false);
    builder.c("trails", fieldType, false, false, false);

    return builder.e();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static b_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new b_2(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "FilterSelections";
  }

  public static FilterEntry copy(Realm realm, FilterEntry newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // Looking in the cache first means a source that was already copied in this pass returns its
    // earlier copy, so no second row is created.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FilterEntry) cachedRealmObject;
    }

    FilterEntry realmObject = realm.createObjectInternal(FilterEntry.class, false, Collections.<String>emptyList());
    // The new object is cached before its fields are filled, so a repeat lookup of the same source
    // during the copy finds it.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    FilterEntry realmObjectSource = newObject;
    FilterEntry realmObjectCopy = realmObject;

    realmObjectCopy.setFilterName(realmObjectSource.getFilterName());
    realmObjectCopy.setTrails(realmObjectSource.getTrails());
    return realmObject;
  }

  /**
   * An object already held by a Realm with an equal getPath() path is returned as is, with nothing
   * copied. An object from a Realm whose m differs is rejected.
   */
  public static FilterEntry copyOrUpdate(Realm realm, FilterEntry object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy rp = (RealmObjectProxy) object;
      ProxyState<?> otherProxyState = rp.i5();
      if (otherProxyState.f() != null) {
        BaseRealm otherRealm = otherProxyState.f();
        if (otherRealm.m != realm.m) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    // After the Realm checks, a source already copied in this pass returns its cached copy.
    // Anything else gets a fresh row through copy.
    BaseRealm.RealmObjectContext objectContext = BaseRealm.A.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FilterEntry) cachedRealmObject;
    }

    return copy(realm, object, update, cache);
  }

  public static FilterEntry createDetachedCopy(FilterEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
    // Returns null past maxDepth or for a null source.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache records the depth at which each object was last copied. Example: first reached at
    // depth 3, then at depth 1: since 1 < 3 the cached object is refilled and its depth becomes 1.
    // Reached later at depth 4: 4 >= 1, so it is returned unchanged.
    RealmObjectProxy.CacheEntry<RealmModel> cachedObject = cache.get(realmObject);
    FilterEntry unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new FilterEntry();
      cache.put(realmObject, new RealmObjectProxy.CacheEntry<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a) {
        return (FilterEntry) cachedObject.b;
      }
      unmanagedObject = (FilterEntry) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    unmanagedObject.setFilterName(realmObject.getFilterName());
    unmanagedObject.setTrails(realmObject.getTrails());

    return unmanagedObject;
  }

  public static FilterEntry createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // The row is created before the JSON is read. Only keys present in the JSON are written: an
    // absent key leaves its column as created, and an explicit JSON null sets the field to null.
    FilterEntry obj = realm.createObjectInternal(FilterEntry.class, true, Collections.<String>emptyList());
    if (json.has("filterName")) {
      if (json.isNull("filterName")) {
        obj.setFilterName(null);
      } else {
        obj.setFilterName(json.getString("filterName"));
      }
    }
    if (json.has("trails")) {
      if (json.isNull("trails")) {
        obj.setTrails(null);
      } else {
        obj.setTrails(json.getString("trails"));
      }
    }
    return obj;
  }

  @TargetApi(11)
  public static FilterEntry createUsingJsonStream(Realm realm,
      JsonReader reader) throws IOException {
    // Fields are gathered on an unmanaged object, and nothing is stored until copyToRealm runs
    // after the closing brace is consumed.
    FilterEntry obj = new FilterEntry();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("filterName")) {
        // A NULL token must be consumed with skipValue before moving on, or the next nextName call
        // would find it still pending.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setFilterName(null);
        } else {
          obj.setFilterName(reader.nextString());
        }
      } else if (name.equals("trails")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setTrails(null);
        } else {
          obj.setTrails(reader.nextString());
        }
      } else {
        // Unknown keys are skipped with their whole value, nested objects included.
        reader.skipValue();
      }
    }
    reader.endObject();
    return realm.copyToRealm(obj);
  }

  public static long insert(Realm realm, FilterEntry object,
      Map<RealmModel, Long> cache) {
    // An object already managed by a Realm with this path returns its existing row index and
    // writes nothing.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).i5().f() != null && ((RealmObjectProxy) object).i5().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).i5().g().u();
    }
    Table table = realm.getTable(FilterEntry.class);
    long tableNativePtr = table.getNativePtr();
    b_2 columnInfo = (b_2) realm.getSchema().i(FilterEntry.class);
    // The row index goes into the cache before the fields are written, so callers can map this
    // object to its row.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$filterName = object.getFilterName();
    // A null field is not written, so the column keeps whatever value the new row was created
    // with.
    if (realmGet$filterName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.filterNameIndex, rowIndex, realmGet$filterName, false);
    }
    String realmGet$trails = object.getTrails();
    if (realmGet$trails != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.trailsIndex, rowIndex, realmGet$trails, false);
    }
    return rowIndex;
  }

  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(FilterEntry.class);
    long tableNativePtr = table.getNativePtr();
    b_2 columnInfo = (b_2) realm.getSchema().i(FilterEntry.class);
    d1 object = null;
    while (objects.hasNext()) {
      // The cast throws ClassCastException if the iterator yields any model other than
      // FilterEntry.
      object = (FilterEntry) objects.next();
      // Objects already in the cache are skipped, so a duplicate in the iterator adds only one
      // row.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).i5().f() != null && ((RealmObjectProxy) object).i5().f().getPath().equals(realm.getPath())) {
        ((Map) cache).put(object, ((RealmObjectProxy) object).i5().g().u());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      ((Map) cache).put(object, rowIndex);
      String realmGet$filterName = object.getFilterName();
      if (realmGet$filterName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.filterNameIndex, rowIndex, realmGet$filterName, false);
      }
      String realmGet$trails = object.getTrails();
      if (realmGet$trails != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.trailsIndex, rowIndex, realmGet$trails, false);
      }
    }
  }

  public static long insertOrUpdate(Realm realm, FilterEntry object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).i5().f() != null && ((RealmObjectProxy) object).i5().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).i5().g().u();
    }
    Table table = realm.getTable(FilterEntry.class);
    long tableNativePtr = table.getNativePtr();
    b_2 columnInfo = (b_2) realm.getSchema().i(FilterEntry.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$filterName = object.getFilterName();
    // Unlike insert, a null field is written explicitly through nativeSetNull instead of being
    // left as the new row holds it.
    if (realmGet$filterName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.filterNameIndex, rowIndex, realmGet$filterName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.filterNameIndex, rowIndex, false);
    }
    String realmGet$trails = object.getTrails();
    if (realmGet$trails != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.trailsIndex, rowIndex, realmGet$trails, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.trailsIndex, rowIndex, false);
    }
    return rowIndex;
  }

  public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(FilterEntry.class);
    long tableNativePtr = table.getNativePtr();
    b_2 columnInfo = (b_2) realm.getSchema().i(FilterEntry.class);
    d1 object = null;
    while (objects.hasNext()) {
      object = (FilterEntry) objects.next();
      // Same skipping and row creation as insertAll, but null fields are written as null, as in
      // insertOrUpdate.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).i5().f() != null && ((RealmObjectProxy) object).i5().f().getPath().equals(realm.getPath())) {
        ((Map) cache).put(object, ((RealmObjectProxy) object).i5().g().u());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      ((Map) cache).put(object, rowIndex);
      String realmGet$filterName = object.getFilterName();
      if (realmGet$filterName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.filterNameIndex, rowIndex, realmGet$filterName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.filterNameIndex, rowIndex, false);
      }
      String realmGet$trails = object.getTrails();
      if (realmGet$trails != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.trailsIndex, rowIndex, realmGet$trails, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.trailsIndex, rowIndex, false);
      }
    }
  }

  @Override
  public String toString() {
    // An object for which RealmObject.isValid is false prints as "Invalid object", and no getter
    // is called.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Example: filterName "A" and a null trails give FilterSelections =
    // proxy[{filterName:A},{trails:null}].
    StringBuilder stringBuilder = new StringBuilder("FilterSelections").append(" = proxy[");
    stringBuilder.append("{filterName:");
    stringBuilder.append(getFilterName() != null ? getFilterName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{trails:");
    stringBuilder.append(getTrails() != null ? getTrails() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // The hash depends on where the row lives, not on its field values, which keeps it consistent
    // with equals.
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().c().I();
    long rowIndex = proxyState.g().u();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int by XOR-ing its high half into its low half. Example:
    // row 5 gives 5 ^ 0 = 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another c1 can match, so an unmanaged FilterEntry never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;
    c1 aFilterSelections = (c1)o;

    // Two proxies are equal when Realm path, table name and row index all match, even if they were
    // obtained separately. Field values are not compared.
    String path = proxyState.f().getPath();
    String otherPath = aFilterSelections.proxyState.f().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.g().c().I();
    String otherTableName = aFilterSelections.proxyState.g().c().I();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().u() != aFilterSelections.proxyState.g().u()) return false;

    return true;
  }

  public static final class a_2 {
    /**
     * Same table name as getSimpleClassName returns and as the schema built above uses.
     */
    public static final String className = "FilterSelections";
  }

}
