// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

/**
 * Stand-in for Realm's DynamicRealmObject: one stored row of a table, read and written by column
 * name in a migration.
 */
public class DynamicRealmObject {

    private final FileStore.RawTable table;
    private final Object[] row;

    DynamicRealmObject(FileStore.RawTable table, Object[] row) {
        this.table = table;
        this.row = row;
    }

    private int column(String fieldName, RealmFieldType type) {
        int i = table.index(fieldName);
        if (i < 0) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
        if (table.cols.get(i).type != type) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not of type " + type);
        }
        return i;
    }

    public String getString(String fieldName) {
        return (String) row[column(fieldName, RealmFieldType.STRING)];
    }

    public void setString(String fieldName, String value) {
        row[column(fieldName, RealmFieldType.STRING)] = value;
    }
}
