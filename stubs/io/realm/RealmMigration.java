// Stands in for Realm's io.realm.RealmMigration (native library, not loadable here). The in-memory
// stand-in keeps no schema across runs, so no migration is ever run.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
