// Stands in for Realm's io.realm.internal.OsObjectSchemaInfo (native library, not loadable here):
// the expected schema of one stored class, by its table name.
package io.realm.internal;

public class OsObjectSchemaInfo {
    private final String className;

    public OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
