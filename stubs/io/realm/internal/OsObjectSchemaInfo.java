// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's OsObjectSchemaInfo: the expected columns of one class, in order.
 */
public class OsObjectSchemaInfo {

    private final String className;
    private final List<String> names;
    private final List<RealmFieldType> types;

    private OsObjectSchemaInfo(b_2 builder) {
        this.className = builder.className;
        this.names = builder.names;
        this.types = builder.types;
    }

    /** The index of column name, or -1. */
    public long a(String name) {
        return names.indexOf(name);
    }

    /** Collects the columns of a class (obfuscated name of Builder). */
    public static class b_2 {
        private final String className;
        private final List<String> names = new ArrayList<>();
        private final List<RealmFieldType> types = new ArrayList<>();

        public b_2(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
        }

        public b_2 c(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            names.add(name);
            types.add(type);
            return this;
        }

        public b_2 b(String name, RealmFieldType type, String linkedClassName) {
            names.add(name);
            types.add(type);
            return this;
        }

        public OsObjectSchemaInfo e() {
            return new OsObjectSchemaInfo(this);
        }
    }

    /** The builder under its real name. */
    public static class Builder extends b_2 {
        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            super(className, persistedPropertyCapacity, computedPropertyCapacity);
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            c(name, type, isPrimaryKey, isIndexed, isRequired);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return e();
        }
    }
}
