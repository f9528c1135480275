/*
 * Opens Realm instances for the lock framework's own realm file, building its configuration lazily
 * once and caching it. Each read of realm passes that configuration to Realm.getInstance, so
 * callers get a new reference they must close, as the use blocks in the async helpers do. The
 * configuration starts from RealmManager's builder for the module file and is limited to
 * LockFrameworkModule, with schema version 1 and LockFrameworkMigration.
 */
package com.syvizo.lockframework.core.realm

import com.syvizo.lockframework.core.util.Logger

import io.realm.Realm
import io.realm.RealmConfiguration

class RealmProvider(private val realmManager: RealmManager) : IRealmProvider {

    /**
     * Cached only after a successful build, so it stays null if building throws and the next call
     * retries.
     */
    private var configuration: RealmConfiguration? = null

    override val realm: Realm
        get() = Realm.getInstance(getRealmConfiguration(realmManager))

    /**
     * Gets configuration for Realm with LockFrameworkModule added and Schema versioning.
     *
     * @param realmManager RealmManager instance
     */
    @Synchronized fun getRealmConfiguration(realmManager: RealmManager): RealmConfiguration {
        var configuration = this.configuration

        // Synchronization means concurrent first calls build the configuration once; later calls
        // return the cached object.
        if (configuration != null) {
            return configuration
        }

        try {
            configuration = realmManager.getModuleRealmConfigurationBuilder(REALM_NAME)
                    .modules(LockFrameworkModule())
                    .schemaVersion(SCHEMA_VERSION)
                    .migration(LockFrameworkMigration())
                    .build()
        } catch (e: Exception) {
            Logger.e(TAG, "Realm was unable to get a valid configuration from the delegate", e)
            // Any builder failure is logged and rethrown unchecked, so reading realm throws
            // instead of returning a Realm.
            throw RuntimeException(e)
        }

        this.configuration = configuration

        return this.configuration!!
    }

    companion object {

        private val TAG = Logger.getTag(RealmProvider::class.java)

        /**
         * Passed to schemaVersion; Realm compares it with the version stored in the file to decide
         * whether to run LockFrameworkMigration.
         */
        private const val SCHEMA_VERSION = 1L

        private const val REALM_NAME = "lock_framework_module.realm"
    }

}
