/*
 * Dagger module that holds the Application and builds the digital key object graph, with each
 * binding limited to one instance per component. The adapter is chosen once from Bluetooth LE
 * support and then shared by the authorization manager, key manager and lock scanner.
 * DigitalKeyManager receives all four as dagger.Lazy, so none of them is created until its first
 * get().
 */
package com.syvizo.lockframework.core.dagger

import android.app.Application
import com.syvizo.lockframework.core.DKAuthorizationManager
import com.syvizo.lockframework.core.DKKeyManager
import com.syvizo.lockframework.core.DigitalKeyLockScanner
import com.syvizo.lockframework.core.DigitalKeyManager
import com.syvizo.lockframework.core.adapter.DigitalKeyAdapter
import com.syvizo.lockframework.core.adapter.DigitalKeyManagerCompat
import com.syvizo.lockframework.core.adapter.trframework.TRDigitalKeyAdapter
import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRFrameworkWrapper
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LockFrameworkAppModule(val application: Application) {

    @Provides
    @Singleton
    fun providesStaticTRFrameworkWrapper() : TRFrameworkWrapper = TRFrameworkWrapper()

    @Provides
    @Singleton
    internal fun providesDigitalKeyAdapter(
        frameworkWrapper: Lazy<TRFrameworkWrapper>
    ): DigitalKeyAdapter {
        // Decided on the first request for the adapter. Because the binding is @Singleton, a
        // device without BLE keeps DigitalKeyManagerCompat for the component's life.
        // TRFrameworkWrapper is passed as Lazy, so on the TR path it is only built when get() is
        // called.
        return if (DigitalKeyManager.verifyBluetoothLE(application)) {
            TRDigitalKeyAdapter(frameworkWrapper)
        } else {
            DigitalKeyManagerCompat()
        }
    }

    @Provides
    @Singleton
    internal fun providesAuthorizationManager(trDigitalKeyAdapter: DigitalKeyAdapter): DKAuthorizationManager {
        return DKAuthorizationManager(trDigitalKeyAdapter)
    }

    @Provides
    @Singleton
    internal fun providesKeyManager(keyAdapter: DigitalKeyAdapter): DKKeyManager {
        return DKKeyManager(keyAdapter)
    }

    @Provides
    @Singleton
    internal fun providesDigitalKeyScanner(
        digitalKeyAdapter: DigitalKeyAdapter,
        keyManager: DKKeyManager
    ): DigitalKeyLockScanner {
        return DigitalKeyLockScanner(digitalKeyAdapter, keyManager)
    }

    @Provides
    @Singleton
    fun providesKeyManager(
        adapter: Lazy<DigitalKeyAdapter>,
        authManager: Lazy<DKAuthorizationManager>,
        keyManager: Lazy<DKKeyManager>,
        lockScanner: Lazy<DigitalKeyLockScanner>
    ): DigitalKeyManager {
        return DigitalKeyManager(adapter, authManager, keyManager, lockScanner)
    }
}
