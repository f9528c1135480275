/*
 * Holds the process-wide component. setup must run before appComponent is read, or the lateinit
 * access throws; a later setup call replaces the component.
 */
package com.syvizo.lockframework.core.dagger

import android.app.Application

object LockFrameworkDagger {

    @JvmStatic
    lateinit var appComponent: LockFrameworkAppComponent

    @JvmStatic
    fun setup(application: Application): LockFrameworkAppComponent {
        this.appComponent = DaggerLockFrameworkAppComponent.builder()
                .lockFrameworkAppModule(LockFrameworkAppModule(application))
                .build()
        return this.appComponent
    }
}
