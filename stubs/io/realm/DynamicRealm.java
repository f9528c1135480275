// Stands in for Realm's io.realm.DynamicRealm (native library, not loadable here): only the type
// that RealmMigration receives.
package io.realm;

public final class DynamicRealm {
    private DynamicRealm() {
    }
}
