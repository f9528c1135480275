// Stands in for Realm's io.realm.internal.OsSchemaInfo (native library, not loadable here): the
// schemas of the classes a Realm holds.
package io.realm.internal;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> schemas = new HashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemas) {
        for (OsObjectSchemaInfo info : objectSchemas) schemas.put(info.getClassName(), info);
    }
}
