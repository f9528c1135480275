/*
 * Supplies a DKKeyManager by resolving a DigitalKeyAdapter and passing it to
 * LockFrameworkAppModule.providesKeyManager$hhonors. The component feeds this factory to both the
 * scanner and the DigitalKeyManager, and its DoubleCheck wrapper means both see one DKKeyManager.
 */
package com.syvizo.lockframework.core.dagger;

import com.syvizo.lockframework.core.DKKeyManager;
import com.syvizo.lockframework.core.adapter.DigitalKeyAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import unnamed.TypeMarker;
import dagger.internal.Factory;

@TypeMarker
public final class LockFrameworkAppModule_ProvidesKeyManager$lockframework_debugFactory implements Factory<DKKeyManager> {
  private final LockFrameworkAppModule module;

  private final Provider<DigitalKeyAdapter> keyAdapterProvider;

  public LockFrameworkAppModule_ProvidesKeyManager$lockframework_debugFactory(
      LockFrameworkAppModule module, Provider<DigitalKeyAdapter> keyAdapterProvider) {
    this.module = module;
    this.keyAdapterProvider = keyAdapterProvider;
  }

  @Override
  public DKKeyManager get() {
    // The adapter is fetched from its provider on each get(). It is shared only because the
    // component memoizes that provider.
    return providesKeyManager$lockframework_debug(module, keyAdapterProvider.get());
  }

  public static LockFrameworkAppModule_ProvidesKeyManager$lockframework_debugFactory create(
      LockFrameworkAppModule module, Provider<DigitalKeyAdapter> keyAdapterProvider) {
    return new LockFrameworkAppModule_ProvidesKeyManager$lockframework_debugFactory(module, keyAdapterProvider);
  }

  public static DKKeyManager providesKeyManager$lockframework_debug(LockFrameworkAppModule instance,
      DigitalKeyAdapter keyAdapter) {
    DKKeyManager manager = instance.providesKeyManager$hhonors(keyAdapter);
    // Rejects a null result with an exception before it can be cached.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
