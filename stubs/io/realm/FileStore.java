// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Stand-in for Realm's storage engine (not a Realm class): one realm file on disk and, while it is
 * open, its rows in memory. A row of a model class is the model instance itself, so a managed
 * object's setters write straight into the store; {@link #commit()} writes the whole file.
 * Tables with no model class in the configuration are kept as read and written back unchanged.
 * The Realm instances of all threads share one store, so its table changes lock the store.
 *
 * File format (DataOutputStream): the UTF tag "realm-stand-in 1", the schema version (long), the
 * table count (int), then per table its name (UTF), column count (int), per column name, type
 * ({@link RealmFieldType} name) and link target table ("" if none), the row count (int) and per
 * row, per column, a null flag (boolean) followed by the value: STRING and BINARY as length-prefixed
 * bytes (UTF-8 for text), INTEGER and DATE as long, DOUBLE, FLOAT, BOOLEAN as themselves, OBJECT
 * as the target row index and LIST as a count and that many target row indices.
 */
final class FileStore {

    private static final String TAG = "realm-stand-in 1";

    /** Stores of the files now open, by path. */
    private static final Map<String, FileStore> OPEN = new HashMap<>();

    /** One column: stored name, type, link target table and, for a model class, its field. */
    static final class Col {
        final String name;
        final RealmFieldType type;
        final String target;
        final Field field;
        final Class<?> linked;

        Col(String name, RealmFieldType type, String target, Field field, Class<?> linked) {
            this.name = name;
            this.type = type;
            this.target = target;
            this.field = field;
            this.linked = linked;
        }

        Object get(Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A table as stored: columns and rows of plain values (links as row indices). */
    static final class RawTable {
        final String name;
        final List<Col> cols = new ArrayList<>();
        final List<Object[]> rows = new ArrayList<>();

        RawTable(String name) {
            this.name = name;
        }

        int index(String column) {
            for (int i = 0; i < cols.size(); i++) {
                if (cols.get(i).name.equals(column)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /** A whole file as stored. */
    static final class RawFile {
        long version;
        final Map<String, RawTable> tables = new LinkedHashMap<>();

        static RawFile read(File file) throws IOException {
            RawFile raw = new RawFile();
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
                if (!TAG.equals(in.readUTF())) {
                    throw new IOException("not a realm file: " + file);
                }
                raw.version = in.readLong();
                int tables = in.readInt();
                for (int t = 0; t < tables; t++) {
                    RawTable table = new RawTable(in.readUTF());
                    int cols = in.readInt();
                    for (int c = 0; c < cols; c++) {
                        String name = in.readUTF();
                        RealmFieldType type = RealmFieldType.valueOf(in.readUTF());
                        String target = in.readUTF();
                        table.cols.add(new Col(name, type, target.isEmpty() ? null : target, null, null));
                    }
                    int rows = in.readInt();
                    for (int r = 0; r < rows; r++) {
                        Object[] row = new Object[cols];
                        for (int c = 0; c < cols; c++) {
                            row[c] = in.readBoolean() ? null : readValue(in, table.cols.get(c).type);
                        }
                        table.rows.add(row);
                    }
                    raw.tables.put(table.name, table);
                }
            }
            return raw;
        }

        void write(File file) throws IOException {
            File tmp = new File(file.getPath() + ".tmp");
            try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
                out.writeUTF(TAG);
                out.writeLong(version);
                out.writeInt(tables.size());
                for (RawTable table : tables.values()) {
                    out.writeUTF(table.name);
                    out.writeInt(table.cols.size());
                    for (Col col : table.cols) {
                        out.writeUTF(col.name);
                        out.writeUTF(col.type.name());
                        out.writeUTF(col.target == null ? "" : col.target);
                    }
                    out.writeInt(table.rows.size());
                    for (Object[] row : table.rows) {
                        for (int c = 0; c < table.cols.size(); c++) {
                            out.writeBoolean(row[c] == null);
                            if (row[c] != null) {
                                writeValue(out, table.cols.get(c).type, row[c]);
                            }
                        }
                    }
                }
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot replace " + file);
            }
        }

        private static Object readValue(DataInputStream in, RealmFieldType type) throws IOException {
            switch (type) {
                case STRING: return new String(readBytes(in), StandardCharsets.UTF_8);
                case BINARY: return readBytes(in);
                case INTEGER: return in.readLong();
                case DATE: return new Date(in.readLong());
                case DOUBLE: return in.readDouble();
                case FLOAT: return in.readFloat();
                case BOOLEAN: return in.readBoolean();
                case OBJECT: return in.readInt();
                default:
                    int[] list = new int[in.readInt()];
                    for (int i = 0; i < list.length; i++) {
                        list[i] = in.readInt();
                    }
                    return list;
            }
        }

        private static byte[] readBytes(DataInputStream in) throws IOException {
            byte[] bytes = new byte[in.readInt()];
            in.readFully(bytes);
            return bytes;
        }

        private static void writeValue(DataOutputStream out, RealmFieldType type, Object value) throws IOException {
            switch (type) {
                case STRING: writeBytes(out, ((String) value).getBytes(StandardCharsets.UTF_8)); break;
                case BINARY: writeBytes(out, (byte[]) value); break;
                case INTEGER: out.writeLong(((Number) value).longValue()); break;
                case DATE: out.writeLong(((Date) value).getTime()); break;
                case DOUBLE: out.writeDouble(((Number) value).doubleValue()); break;
                case FLOAT: out.writeFloat(((Number) value).floatValue()); break;
                case BOOLEAN: out.writeBoolean((Boolean) value); break;
                case OBJECT: out.writeInt((Integer) value); break;
                default:
                    int[] list = (int[]) value;
                    out.writeInt(list.length);
                    for (int index : list) {
                        out.writeInt(index);
                    }
            }
        }

        private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
            out.writeInt(bytes.length);
            out.write(bytes);
        }
    }

    /** What is stored of one model class: its table name and its columns, from its fields. */
    static final class Model {
        private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();

        final Class<?> cls;
        final String table;
        final List<Col> cols = new ArrayList<>();
        private final Map<String, Col> byName = new HashMap<>();

        static Model of(Class<?> cls) {
            Model model = MODELS.get(cls);
            if (model == null) {
                model = new Model(cls);
                MODELS.put(cls, model);
            }
            return model;
        }

        static String tableName(Class<?> cls) {
            RealmClass named = cls.getAnnotation(RealmClass.class);
            return named != null && !named.name().isEmpty() ? named.name() : cls.getSimpleName();
        }

        private Model(Class<?> cls) {
            if (!RealmModel.class.isAssignableFrom(cls)) {
                throw new IllegalArgumentException(cls.getName() + " is not a Realm model class");
            }
            this.cls = cls;
            this.table = tableName(cls);
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = cls; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || Modifier.isFinal(mod)
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    RealmFieldType type = typeOf(field.getType());
                    Class<?> linked = null;
                    if (type == RealmFieldType.OBJECT) {
                        linked = field.getType();
                    } else if (type == RealmFieldType.LIST) {
                        Type g = field.getGenericType();
                        if (g instanceof ParameterizedType
                                && ((ParameterizedType) g).getActualTypeArguments()[0] instanceof Class) {
                            linked = (Class<?>) ((ParameterizedType) g).getActualTypeArguments()[0];
                        }
                        if (linked == null || !RealmModel.class.isAssignableFrom(linked)) {
                            continue;
                        }
                    } else if (type == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    RealmField named = field.getAnnotation(RealmField.class);
                    String name = named != null && !named.name().isEmpty() ? named.name() : field.getName();
                    Col col = new Col(name, type, linked == null ? null : tableName(linked), field, linked);
                    cols.add(col);
                    byName.put(name, col);
                }
            }
            for (Col col : cols) {
                if (!byName.containsKey(col.field.getName())) {
                    byName.put(col.field.getName(), col);
                }
            }
        }

        /** The column stored or queried under name (its stored name or its Java field name). */
        Col col(String name) {
            Col col = byName.get(name);
            if (col == null) {
                throw new IllegalArgumentException("Invalid field name: '" + name + "' is not a field of " + table);
            }
            return col;
        }

        Object newInstance() {
            try {
                Constructor<?> ctor = cls.getDeclaredConstructor();
                ctor.setAccessible(true);
                return ctor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + cls.getName(), e);
            }
        }

        static RealmFieldType typeOf(Class<?> t) {
            if (t == String.class) return RealmFieldType.STRING;
            if (t == int.class || t == long.class || t == short.class || t == byte.class || t == Integer.class
                    || t == Long.class || t == Short.class || t == Byte.class) return RealmFieldType.INTEGER;
            if (t == boolean.class || t == Boolean.class) return RealmFieldType.BOOLEAN;
            if (t == float.class || t == Float.class) return RealmFieldType.FLOAT;
            if (t == double.class || t == Double.class) return RealmFieldType.DOUBLE;
            if (t == Date.class) return RealmFieldType.DATE;
            if (t == byte[].class) return RealmFieldType.BINARY;
            if (RealmModel.class.isAssignableFrom(t)) return RealmFieldType.OBJECT;
            if (RealmList.class.isAssignableFrom(t)) return RealmFieldType.LIST;
            return null;
        }

        /** The field value for a stored value; null where a primitive field has no value to take. */
        static Object fromRaw(Object value, Class<?> t) {
            if (value == null) {
                return null;
            }
            if (value instanceof Number && t != String.class) {
                Number n = (Number) value;
                if (t == int.class || t == Integer.class) return n.intValue();
                if (t == long.class || t == Long.class) return n.longValue();
                if (t == short.class || t == Short.class) return n.shortValue();
                if (t == byte.class || t == Byte.class) return n.byteValue();
                if (t == double.class || t == Double.class) return n.doubleValue();
                if (t == float.class || t == Float.class) return n.floatValue();
            }
            if (value instanceof Date) {
                return new Date(((Date) value).getTime());
            }
            return t.isPrimitive() || t.isInstance(value) ? value : null;
        }

        /** The stored value for a field value. */
        static Object toRaw(Object value, RealmFieldType type) {
            if (value == null) {
                return null;
            }
            switch (type) {
                case INTEGER: return ((Number) value).longValue();
                case DOUBLE: return ((Number) value).doubleValue();
                case FLOAT: return ((Number) value).floatValue();
                case DATE: return new Date(((Date) value).getTime());
                default: return value;
            }
        }

        /** The default a new column gives existing rows. */
        static Object defaultOf(Class<?> t) {
            if (!t.isPrimitive()) return null;
            if (t == boolean.class) return Boolean.FALSE;
            if (t == double.class) return 0.0;
            if (t == float.class) return 0f;
            return 0L;
        }
    }

    /** The rows of one model class. */
    static final class TypedTable {
        final Model model;
        final List<Object> objs = new ArrayList<>();

        TypedTable(Model model) {
            this.model = model;
        }
    }

    final File file;
    final String path;
    long version;
    /** Counts changes of table contents, so results know when to look again. */
    long modCount;
    private int refs;
    private final Map<String, TypedTable> typed = new LinkedHashMap<>();
    private final Map<String, RawTable> untyped = new LinkedHashMap<>();
    private final Map<Class<?>, TypedTable> byClass = new HashMap<>();
    private final Map<Object, TypedTable> members = new IdentityHashMap<>();

    /** Opens (or shares) the store of the configuration's file. */
    static FileStore open(RealmConfiguration config) {
        synchronized (OPEN) {
            FileStore store = OPEN.get(config.getPath());
            if (store == null) {
                store = new FileStore(config);
                OPEN.put(config.getPath(), store);
            } else {
                store.addClasses(config.getModelClasses());
            }
            store.refs++;
            return store;
        }
    }

    /** Releases one opener; the last one drops the rows from memory. */
    void release() {
        synchronized (OPEN) {
            if (--refs == 0) {
                OPEN.remove(path);
            }
        }
    }

    /**
     * Runs migration on the stored rows, from the file's version to the configuration's, then
     * records the new version.
     */
    static void migrate(RealmConfiguration config, RealmMigration migration) throws FileNotFoundException {
        synchronized (OPEN) {
            if (OPEN.containsKey(config.getPath())) {
                throw new IllegalStateException("Cannot migrate a Realm file that is already open: " + config.getPath());
            }
            File file = new File(config.getPath());
            if (!file.exists()) {
                throw new FileNotFoundException("Cannot migrate a Realm file which doesn't exist: " + config.getPath());
            }
            try {
                RawFile raw = RawFile.read(file);
                if (raw.version < config.getSchemaVersion()) {
                    if (migration != null) {
                        migration.migrate(new DynamicRealm(config, raw), raw.version, config.getSchemaVersion());
                    }
                    raw.version = config.getSchemaVersion();
                    raw.write(file);
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot migrate " + file, e);
            }
        }
    }

    private FileStore(RealmConfiguration config) {
        this.path = config.getPath();
        this.file = new File(path);
        addClasses(config.getModelClasses());
        if (!file.exists()) {
            version = config.getSchemaVersion();
            file.getParentFile().mkdirs();
            save();
            return;
        }
        RawFile raw;
        try {
            raw = RawFile.read(file);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        // The file's version is taken as it is and never compared with the configuration's schema
        // version, whereas Realm refuses to open a file whose version is higher than the
        // configured one.
        version = raw.version;
        for (RawTable table : raw.tables.values()) {
            TypedTable t = typed.get(table.name);
            if (t == null) {
                untyped.put(table.name, table);
                continue;
            }
            for (int i = 0; i < table.rows.size(); i++) {
                Object object = t.model.newInstance();
                t.objs.add(object);
                join(object, t);
            }
        }
        for (RawTable table : raw.tables.values()) {
            TypedTable t = typed.get(table.name);
            if (t == null) {
                continue;
            }
            for (int r = 0; r < table.rows.size(); r++) {
                fill(t.objs.get(r), t.model, table, table.rows.get(r));
            }
        }
        for (TypedTable t : typed.values()) {
            for (Object object : t.objs) {
                normalize(object, new IdentityHashMap<>());
            }
        }
    }

    /** Sets an object's fields from one stored row. */
    private void fill(Object object, Model model, RawTable table, Object[] row) {
        for (Col col : model.cols) {
            // A model column missing from the file leaves the field at its constructor value, and
            // stored columns the model lacks are dropped at the next save. Realm instead throws
            // RealmMigrationNeededException when the stored schema differs and no migration is
            // given.
            int i = table.index(col.name);
            if (i < 0) {
                continue;
            }
            Object value = row[i];
            if (col.type == RealmFieldType.OBJECT) {
                TypedTable target = typed.get(col.target);
                col.set(object, value == null || target == null ? null : target.objs.get((Integer) value));
            } else if (col.type == RealmFieldType.LIST) {
                RealmList<Object> list = managedList();
                TypedTable target = typed.get(col.target);
                if (value != null && target != null) {
                    for (int index : (int[]) value) {
                        list.addUnchecked(target.objs.get(index));
                    }
                }
                col.set(object, list);
            } else {
                Object v = Model.fromRaw(value, col.field.getType());
                if (v != null || !col.field.getType().isPrimitive()) {
                    col.set(object, v);
                }
            }
        }
    }

    private synchronized void addClasses(Collection<Class<? extends RealmModel>> classes) {
        List<Class<?>> todo = new ArrayList<>(classes);
        while (!todo.isEmpty()) {
            Class<?> cls = todo.remove(0);
            if (byClass.containsKey(cls)) {
                continue;
            }
            Model model = Model.of(cls);
            TypedTable t = new TypedTable(model);
            typed.put(model.table, t);
            byClass.put(cls, t);
            for (Col col : model.cols) {
                if (col.linked != null) {
                    todo.add(col.linked);
                }
            }
        }
    }

    /** The table of a model class (or of its nearest model superclass). */
    synchronized TypedTable table(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            TypedTable t = byClass.get(c);
            if (t != null) {
                return t;
            }
        }
        throw new IllegalArgumentException(cls.getSimpleName() + " is not part of the schema for this Realm");
    }

    boolean isMember(Object object) {
        return object != null && members.containsKey(object);
    }

    private void join(Object object, TypedTable t) {
        members.put(object, t);
        RealmObject o = asRealmObject(object);
        o.realmStore = this;
        o.realmRemoved = false;
    }

    private static RealmObject asRealmObject(Object object) {
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException(object.getClass().getName() + " does not extend RealmObject");
        }
        return (RealmObject) object;
    }

    RealmList<Object> managedList() {
        RealmList<Object> list = new RealmList<>();
        list.store = this;
        return list;
    }

    /** A new managed object of cls, with the values its no-argument constructor gives. */
    synchronized <E> E create(Class<E> cls) {
        TypedTable t = table(cls);
        Object object = t.model.newInstance();
        t.objs.add(object);
        join(object, t);
        modCount++;
        normalize(object, new IdentityHashMap<>());
        return cls.cast(object);
    }

    /**
     * The managed object for object: itself if it is stored here, otherwise a new stored copy of
     * it (and of the unmanaged objects it links to; copies maps originals to their copies).
     */
    synchronized Object copyIn(Object object, Map<Object, Object> copies) {
        if (object == null || isMember(object)) {
            return object;
        }
        if (object instanceof RealmObject && ((RealmObject) object).realmRemoved) {
            throw new IllegalStateException("the object was deleted from the Realm");
        }
        Object done = copies.get(object);
        if (done != null) {
            return done;
        }
        // Every unmanaged object gets a new row with no primary-key lookup, whereas Realm's
        // copyToRealm throws RealmPrimaryKeyConstraintException for a primary key that is already
        // stored.
        TypedTable t = table(object.getClass());
        Object copy = t.model.newInstance();
        copies.put(object, copy);
        t.objs.add(copy);
        join(copy, t);
        modCount++;
        for (Col col : t.model.cols) {
            col.set(copy, copyValue(col.get(object)));
        }
        normalize(copy, copies);
        return copy;
    }

    private Object linkIn(Object value, Map<Object, Object> copies) {
        return value == null || isGone(value) ? null : copyIn(value, copies);
    }

    /** True for an object deleted from this store. */
    private boolean isGone(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).realmRemoved
                && ((RealmObject) object).realmStore == this;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /**
     * Makes a stored object's links point at stored objects only: unmanaged ones are copied in,
     * deleted ones dropped, and list fields hold managed lists.
     */
    private void normalize(Object object, Map<Object, Object> copies) {
        Model model = members.get(object).model;
        for (Col col : model.cols) {
            Object value = col.get(object);
            if (col.type == RealmFieldType.OBJECT) {
                if (value != null && !isMember(value)) {
                    col.set(object, linkIn(value, copies));
                }
            } else if (col.type == RealmFieldType.LIST) {
                if (value instanceof RealmList && ((RealmList<?>) value).store == this) {
                    @SuppressWarnings("unchecked")
                    RealmList<Object> list = (RealmList<Object>) value;
                    for (int i = list.size() - 1; i >= 0; i--) {
                        Object element = list.get(i);
                        if (isGone(element) || element == null) {
                            list.removeUnchecked(i);
                        } else if (!isMember(element)) {
                            list.setUnchecked(i, copyIn(element, copies));
                        }
                    }
                } else {
                    RealmList<Object> list = managedList();
                    if (value != null) {
                        for (Object element : (List<?>) value) {
                            if (element != null && !isGone(element)) {
                                list.addUnchecked(copyIn(element, copies));
                            }
                        }
                    }
                    col.set(object, list);
                }
            }
        }
    }

    /** Deletes the given stored objects. */
    synchronized void remove(Collection<?> objects) {
        Map<Object, Boolean> gone = new IdentityHashMap<>();
        for (Object object : objects) {
            TypedTable t = members.remove(object);
            if (t != null) {
                gone.put(object, Boolean.TRUE);
                ((RealmObject) object).realmRemoved = true;
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        // Only the deleted rows leave the tables. Other objects' links and lists still hold a
        // deleted object until a normalize pass drops it, for example at the next commit. Realm
        // clears such links and list entries at once when an object is deleted.
        for (TypedTable t : typed.values()) {
            t.objs.removeIf(gone::containsKey);
        }
        modCount++;
    }

    /** The stored objects of cls that pass filter, sorted by the given fields. */
    synchronized <E> List<E> select(Class<E> cls, Predicate<Object> filter, String[] fields, Sort[] orders) {
        TypedTable t = table(cls);
        List<E> out = new ArrayList<>();
        for (Object object : t.objs) {
            if (filter == null || filter.test(object)) {
                out.add(cls.cast(object));
            }
        }
        if (fields != null && fields.length > 0) {
            Comparator<Object> order = null;
            for (int i = 0; i < fields.length; i++) {
                Col col = t.model.col(fields[i]);
                Comparator<Object> c = (a, b) -> compareValues(col.get(a), col.get(b));
                if (orders[i] == Sort.DESCENDING) {
                    c = c.reversed();
                }
                order = order == null ? c : order.thenComparing(c);
            }
            out.sort(order);
        }
        return out;
    }

    /** Realm's order: nulls first, numbers by value, text by letter regardless of case first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String && b instanceof String) {
            int c = ((String) a).compareToIgnoreCase((String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        return ((Comparable) a).compareTo(b);
    }

    /** Writes the whole store to its file. */
    synchronized void commit() {
        Map<Object, Object> copies = new IdentityHashMap<>();
        for (TypedTable t : new ArrayList<>(typed.values())) {
            for (Object object : new ArrayList<>(t.objs)) {
                normalize(object, copies);
            }
        }
        modCount++;
        save();
    }

    private void save() {
        Map<String, Map<Object, Integer>> index = new HashMap<>();
        for (TypedTable t : typed.values()) {
            Map<Object, Integer> rows = new IdentityHashMap<>();
            for (int i = 0; i < t.objs.size(); i++) {
                rows.put(t.objs.get(i), i);
            }
            index.put(t.model.table, rows);
        }
        RawFile raw = new RawFile();
        raw.version = version;
        for (TypedTable t : typed.values()) {
            RawTable table = new RawTable(t.model.table);
            table.cols.addAll(t.model.cols);
            for (Object object : t.objs) {
                Object[] row = new Object[t.model.cols.size()];
                for (int c = 0; c < row.length; c++) {
                    Col col = t.model.cols.get(c);
                    Object value = col.get(object);
                    if (col.type == RealmFieldType.OBJECT) {
                        row[c] = value == null ? null : index.get(col.target).get(value);
                    } else if (col.type == RealmFieldType.LIST) {
                        List<?> list = (List<?>) value;
                        int[] rows = new int[list == null ? 0 : list.size()];
                        for (int i = 0; i < rows.length; i++) {
                            rows[i] = index.get(col.target).get(list.get(i));
                        }
                        row[c] = rows;
                    } else {
                        row[c] = Model.toRaw(value, col.type);
                    }
                }
                table.rows.add(row);
            }
            raw.tables.put(table.name, table);
        }
        for (RawTable table : untyped.values()) {
            raw.tables.put(table.name, table);
        }
        try {
            raw.write(file);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    /** A deep unmanaged copy of a stored object (copies maps originals to their copies). */
    static Object copyOut(Object object, Map<Object, Object> copies) {
        if (object == null) {
            return null;
        }
        Object done = copies.get(object);
        if (done != null) {
            return done;
        }
        Model model = Model.of(object.getClass());
        Object copy = model.newInstance();
        copies.put(object, copy);
        for (Col col : model.cols) {
            Object value = col.get(object);
            if (col.type == RealmFieldType.OBJECT) {
                value = copyOut(value, copies);
            } else if (col.type == RealmFieldType.LIST && value != null) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (List<?>) value) {
                    list.add(copyOut(element, copies));
                }
                value = list;
            } else {
                value = copyValue(value);
            }
            col.set(copy, value);
        }
        return copy;
    }

    /** The model classes named by @RealmModule annotations on the given module objects. */
    static Set<Class<? extends RealmModel>> moduleClasses(Object[] modules) {
        Set<Class<? extends RealmModel>> classes = new LinkedHashSet<>();
        for (Object module : modules) {
            io.realm.annotations.RealmModule annotation = module.getClass().getAnnotation(io.realm.annotations.RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException(module.getClass().getName() + " is not a RealmModule");
            }
            for (Class<?> cls : annotation.classes()) {
                classes.add(cls.asSubclass(RealmModel.class));
            }
        }
        return classes;
    }
}
