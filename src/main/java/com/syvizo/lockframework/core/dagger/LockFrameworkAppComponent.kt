/*
 * Dagger component joining the app, repository, Realm and cache modules. It injects members into
 * LockFramework, DKDeviceConversionUtil and ParkingLimiter instances and hands out the singleton
 * DigitalKeyManager.
 */
package com.syvizo.lockframework.core.dagger

import com.syvizo.lockframework.LockFramework
import com.syvizo.lockframework.core.DigitalKeyManager
import com.syvizo.lockframework.core.util.DKDeviceConversionUtil
import com.syvizo.lockframework.core.util.ParkingLimiter
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [LockFrameworkAppModule::class, RepositoryModule::class, RealmModule::class,
    CacheModule::class])
interface LockFrameworkAppComponent {

    fun inject(i: LockFramework)

    fun inject(i: DKDeviceConversionUtil)

    fun inject(i: ParkingLimiter)

    fun getDigitalKeyManager(): DigitalKeyManager
}
