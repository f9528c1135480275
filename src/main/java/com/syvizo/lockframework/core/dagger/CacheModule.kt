/*
 * Dagger module that supplies one shared ParkingLimiterLocalRepository per component, built over
 * the RealmProvider from RealmModule.
 */
package com.syvizo.lockframework.core.dagger

import com.syvizo.lockframework.core.realm.RealmProvider
import com.syvizo.lockframework.core.repository.ParkingLimiterLocalRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CacheModule {

    @Provides
    @Singleton
    fun providesParkingLimiterRepository(realmProvider: RealmProvider): ParkingLimiterLocalRepository {
        return ParkingLimiterLocalRepository(realmProvider)
    }
}
