// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's OsSchemaInfo: the expected schema of every class, by class name.
 */
public class OsSchemaInfo {

    private final Map<String, OsObjectSchemaInfo> classes = new HashMap<>();

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = classes.get(className);
        if (info == null) {
            throw new IllegalArgumentException("Class '" + className + "' does not exist in the schema.");
        }
        return info;
    }

    public OsObjectSchemaInfo b(String className) {
        return getObjectSchemaInfo(className);
    }
}
