// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import java.util.Arrays;

/**
 * Stand-in for Realm's RealmObjectSchema: one stored table in a migration; adds columns and runs
 * a function over its rows.
 */
public class RealmObjectSchema {

    /** Called with each row of the table by transform. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final FileStore.RawTable table;

    RealmObjectSchema(FileStore.RawTable table) {
        this.table = table;
    }

    /** Adds a column of fieldType's kind; existing rows get 0, false or null. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        RealmFieldType type = FileStore.Model.typeOf(fieldType);
        if (type == null || type == RealmFieldType.OBJECT || type == RealmFieldType.LIST) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        if (table.index(fieldName) >= 0) {
            throw new IllegalArgumentException("Field already exists in '" + table.name + "': " + fieldName);
        }
        table.cols.add(new FileStore.Col(fieldName, type, null, null, null));
        Object value = FileStore.Model.defaultOf(fieldType);
        for (int i = 0; i < table.rows.size(); i++) {
            Object[] row = Arrays.copyOf(table.rows.get(i), table.cols.size());
            row[row.length - 1] = value;
            table.rows.set(i, row);
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (Object[] row : table.rows) {
            function.apply(new DynamicRealmObject(table, row));
        }
        return this;
    }
}
