/*
 * Realm migration hook for the module's schema, whose migrate currently changes nothing between
 * versions.
 */
package com.syvizo.lockframework.core.realm

import io.realm.DynamicRealm
import io.realm.RealmMigration

class LockFrameworkMigration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    }

}
