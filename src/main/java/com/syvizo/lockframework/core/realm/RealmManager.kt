package com.syvizo.lockframework.core.realm

import io.realm.RealmConfiguration

/**
 * Hands out the Realm configuration builders of the lock framework's modules, each for its own
 * Realm file.
 */
class RealmManager {

    /** A builder for the Realm file [realmName]; the caller adds modules, schema and migration. */
    fun getModuleRealmConfigurationBuilder(realmName: String): RealmConfiguration.Builder =
        RealmConfiguration.Builder().name(realmName)
}
