/*
 * Supplies a DigitalKeyLockScanner built by LockFrameworkAppModule from a DigitalKeyAdapter and a
 * DKKeyManager. Inside get(), both dependencies are resolved eagerly, in that order, before the
 * module method runs. In the component both come from DoubleCheck providers, so the scanner
 * receives the same adapter that the DKKeyManager itself was built with.
 */
package com.syvizo.lockframework.core.dagger;

import com.syvizo.lockframework.core.DKKeyManager;
import com.syvizo.lockframework.core.DigitalKeyLockScanner;
import com.syvizo.lockframework.core.adapter.DigitalKeyAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import unnamed.TypeMarker;
import dagger.internal.Factory;

@TypeMarker
public final class LockFrameworkAppModule_ProvidesDigitalKeyScanner$lockframework_debugFactory implements Factory<DigitalKeyLockScanner> {
  private final LockFrameworkAppModule module;

  private final Provider<DigitalKeyAdapter> digitalKeyAdapterProvider;

  private final Provider<DKKeyManager> keyManagerProvider;

  public LockFrameworkAppModule_ProvidesDigitalKeyScanner$lockframework_debugFactory(
      LockFrameworkAppModule module, Provider<DigitalKeyAdapter> digitalKeyAdapterProvider,
      Provider<DKKeyManager> keyManagerProvider) {
    this.module = module;
    this.digitalKeyAdapterProvider = digitalKeyAdapterProvider;
    this.keyManagerProvider = keyManagerProvider;
  }

  @Override
  public DigitalKeyLockScanner get() {
    // This factory does not defer its dependencies through Lazy, unlike the DigitalKeyManager
    // factory. Asking for a scanner therefore constructs the adapter and key manager at once if
    // they do not exist yet.
    return providesDigitalKeyScanner$lockframework_debug(module, digitalKeyAdapterProvider.get(), keyManagerProvider.get());
  }

  public static LockFrameworkAppModule_ProvidesDigitalKeyScanner$lockframework_debugFactory create(
      LockFrameworkAppModule module, Provider<DigitalKeyAdapter> digitalKeyAdapterProvider,
      Provider<DKKeyManager> keyManagerProvider) {
    return new LockFrameworkAppModule_ProvidesDigitalKeyScanner$lockframework_debugFactory(module, digitalKeyAdapterProvider, keyManagerProvider);
  }

  public static DigitalKeyLockScanner providesDigitalKeyScanner$lockframework_debug(
      LockFrameworkAppModule instance, DigitalKeyAdapter digitalKeyAdapter,
      DKKeyManager keyManager) {
    DigitalKeyLockScanner scanner = instance.providesDigitalKeyScanner$hhonors(digitalKeyAdapter, keyManager);
    // Throws when the module method yields null, which keeps a null scanner out of the graph.
    Preconditions.checkNotNullFromProvides(scanner);
    return scanner;
  }
}
