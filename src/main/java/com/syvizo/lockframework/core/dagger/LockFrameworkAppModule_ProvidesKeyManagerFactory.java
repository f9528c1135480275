/*
 * Supplies the top-level DigitalKeyManager from four collaborators: the adapter, the authorization
 * manager, the DKKeyManager and the lock scanner. Unlike the other factories, it hands each one
 * over as a Lazy, so none of them is constructed when the DigitalKeyManager is. Each is built on
 * its first Lazy.get() through the component's shared providers.
 */
package com.syvizo.lockframework.core.dagger;

import com.syvizo.lockframework.core.DKAuthorizationManager;
import com.syvizo.lockframework.core.DKKeyManager;
import com.syvizo.lockframework.core.DigitalKeyLockScanner;
import com.syvizo.lockframework.core.DigitalKeyManager;
import com.syvizo.lockframework.core.adapter.DigitalKeyAdapter;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.Lazy;
import dagger.internal.Provider;
import unnamed.TypeMarker;
import dagger.internal.Factory;

@TypeMarker
public final class LockFrameworkAppModule_ProvidesKeyManagerFactory implements Factory<DigitalKeyManager> {
  private final LockFrameworkAppModule module;

  private final Provider<DigitalKeyAdapter> adapterProvider;

  private final Provider<DKAuthorizationManager> authManagerProvider;

  private final Provider<DKKeyManager> keyManagerProvider;

  private final Provider<DigitalKeyLockScanner> lockScannerProvider;

  public LockFrameworkAppModule_ProvidesKeyManagerFactory(LockFrameworkAppModule module,
      Provider<DigitalKeyAdapter> adapterProvider,
      Provider<DKAuthorizationManager> authManagerProvider,
      Provider<DKKeyManager> keyManagerProvider,
      Provider<DigitalKeyLockScanner> lockScannerProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
    this.authManagerProvider = authManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.lockScannerProvider = lockScannerProvider;
  }

  @Override
  public DigitalKeyManager get() {
    // Each DoubleCheck.lazy caches its first value, so repeated get() calls on one Lazy return the
    // same object. The underlying providers are memoized too, so these handles resolve to the same
    // instances as the component's other consumers.
    return providesKeyManager(module, DoubleCheck.lazy(adapterProvider), DoubleCheck.lazy(authManagerProvider), DoubleCheck.lazy(keyManagerProvider), DoubleCheck.lazy(lockScannerProvider));
  }

  public static LockFrameworkAppModule_ProvidesKeyManagerFactory create(LockFrameworkAppModule module,
      Provider<DigitalKeyAdapter> adapterProvider,
      Provider<DKAuthorizationManager> authManagerProvider,
      Provider<DKKeyManager> keyManagerProvider,
      Provider<DigitalKeyLockScanner> lockScannerProvider) {
    return new LockFrameworkAppModule_ProvidesKeyManagerFactory(module, adapterProvider, authManagerProvider, keyManagerProvider, lockScannerProvider);
  }

  public static DigitalKeyManager providesKeyManager(LockFrameworkAppModule instance,
      Lazy<DigitalKeyAdapter> adapter, Lazy<DKAuthorizationManager> authManager,
      Lazy<DKKeyManager> keyManager, Lazy<DigitalKeyLockScanner> lockScanner) {
    DigitalKeyManager manager = instance.providesKeyManager(adapter, authManager, keyManager, lockScanner);
    // A null DigitalKeyManager from the module method raises an exception here. As a result,
    // LockFramework and DKDeviceConversionUtil never have null injected.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
