/*
 * Supplies the TRFrameworkWrapper from LockFrameworkAppModule, with no other dependencies, which
 * makes it the root of the digital key chain. The component memoizes it, and the adapter receives
 * it only through a Lazy. This get() therefore runs only once something calls get() on that Lazy.
 */
package com.syvizo.lockframework.core.dagger;

import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRFrameworkWrapper;

import dagger.internal.Preconditions;
import unnamed.TypeMarker;
import dagger.internal.Factory;

@TypeMarker
public final class LockFrameworkAppModule_ProvidesStaticTRFrameworkWrapperFactory implements Factory<TRFrameworkWrapper> {
  private final LockFrameworkAppModule module;

  public LockFrameworkAppModule_ProvidesStaticTRFrameworkWrapperFactory(
      LockFrameworkAppModule module) {
    this.module = module;
  }

  @Override
  public TRFrameworkWrapper get() {
    return providesStaticTRFrameworkWrapper(module);
  }

  public static LockFrameworkAppModule_ProvidesStaticTRFrameworkWrapperFactory create(
      LockFrameworkAppModule module) {
    return new LockFrameworkAppModule_ProvidesStaticTRFrameworkWrapperFactory(module);
  }

  public static TRFrameworkWrapper providesStaticTRFrameworkWrapper(LockFrameworkAppModule instance) {
    TRFrameworkWrapper wrapper = instance.providesStaticTRFrameworkWrapper();
    // Throws instead of returning a null wrapper.
    Preconditions.checkNotNullFromProvides(wrapper);
    return wrapper;
  }
}
