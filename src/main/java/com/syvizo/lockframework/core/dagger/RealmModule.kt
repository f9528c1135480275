/*
 * Dagger module that wraps the RealmManager from RepositoryModule in one shared RealmProvider,
 * which CacheModule's repository depends on.
 */
package com.syvizo.lockframework.core.dagger

import com.syvizo.lockframework.core.realm.RealmManager
import com.syvizo.lockframework.core.realm.RealmProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RealmModule {

    @Provides
    @Singleton
    fun providesRealmProvider(realmManager: RealmManager): RealmProvider {
        return RealmProvider(realmManager)
    }
}
