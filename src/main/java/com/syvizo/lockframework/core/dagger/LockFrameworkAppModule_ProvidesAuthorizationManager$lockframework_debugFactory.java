/*
 * Supplies a DKAuthorizationManager by resolving a DigitalKeyAdapter from its provider and passing
 * it to LockFrameworkAppModule.providesAuthorizationManager$hhonors. The component wraps this
 * factory in DoubleCheck, so the module method runs once. It then gets the same adapter instance
 * that the key manager and scanner use.
 */
package com.syvizo.lockframework.core.dagger;

import com.syvizo.lockframework.core.DKAuthorizationManager;
import com.syvizo.lockframework.core.adapter.DigitalKeyAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import unnamed.TypeMarker;
import dagger.internal.Factory;

@TypeMarker
public final class LockFrameworkAppModule_ProvidesAuthorizationManager$lockframework_debugFactory implements Factory<DKAuthorizationManager> {
  private final LockFrameworkAppModule module;

  private final Provider<DigitalKeyAdapter> trDigitalKeyAdapterProvider;

  public LockFrameworkAppModule_ProvidesAuthorizationManager$lockframework_debugFactory(
      LockFrameworkAppModule module,
      Provider<DigitalKeyAdapter> trDigitalKeyAdapterProvider) {
    this.module = module;
    this.trDigitalKeyAdapterProvider = trDigitalKeyAdapterProvider;
  }

  @Override
  public DKAuthorizationManager get() {
    // The adapter provider is called on each get(), so an adapter is requested only when an
    // authorization manager is.
    return providesAuthorizationManager$lockframework_debug(module, trDigitalKeyAdapterProvider.get());
  }

  public static LockFrameworkAppModule_ProvidesAuthorizationManager$lockframework_debugFactory create(
      LockFrameworkAppModule module, Provider<DigitalKeyAdapter> trDigitalKeyAdapterProvider) {
    return new LockFrameworkAppModule_ProvidesAuthorizationManager$lockframework_debugFactory(module, trDigitalKeyAdapterProvider);
  }

  public static DKAuthorizationManager providesAuthorizationManager$lockframework_debug(
      LockFrameworkAppModule instance, DigitalKeyAdapter trDigitalKeyAdapter) {
    DKAuthorizationManager manager = instance.providesAuthorizationManager$hhonors(trDigitalKeyAdapter);
    // A null from the module method ends here with an exception instead of reaching callers.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
