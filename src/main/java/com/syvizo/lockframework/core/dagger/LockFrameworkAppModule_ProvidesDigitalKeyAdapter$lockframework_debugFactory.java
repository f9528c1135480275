/*
 * Supplies a DigitalKeyAdapter by passing LockFrameworkAppModule a Lazy handle to the
 * TRFrameworkWrapper instead of a resolved wrapper. The module method therefore decides whether
 * and when the wrapper is created. Building the adapter alone does not create it.
 */
package com.syvizo.lockframework.core.dagger;

import com.syvizo.lockframework.core.adapter.DigitalKeyAdapter;
import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRFrameworkWrapper;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.Lazy;
import dagger.internal.Provider;
import unnamed.TypeMarker;
import dagger.internal.Factory;

@TypeMarker
public final class LockFrameworkAppModule_ProvidesDigitalKeyAdapter$lockframework_debugFactory implements Factory<DigitalKeyAdapter> {
  private final LockFrameworkAppModule module;

  private final Provider<TRFrameworkWrapper> frameworkWrapperProvider;

  public LockFrameworkAppModule_ProvidesDigitalKeyAdapter$lockframework_debugFactory(
      LockFrameworkAppModule module, Provider<TRFrameworkWrapper> frameworkWrapperProvider) {
    this.module = module;
    this.frameworkWrapperProvider = frameworkWrapperProvider;
  }

  @Override
  public DigitalKeyAdapter get() {
    // DoubleCheck.lazy memoizes the first value from the wrapper provider, so repeated get() calls
    // on this Lazy return the same wrapper. Each call of this get() makes a new Lazy, but the
    // component's DoubleCheck around this factory limits that to one call.
    return providesDigitalKeyAdapter$lockframework_debug(module, DoubleCheck.lazy(frameworkWrapperProvider));
  }

  public static LockFrameworkAppModule_ProvidesDigitalKeyAdapter$lockframework_debugFactory create(
      LockFrameworkAppModule module, Provider<TRFrameworkWrapper> frameworkWrapperProvider) {
    return new LockFrameworkAppModule_ProvidesDigitalKeyAdapter$lockframework_debugFactory(module, frameworkWrapperProvider);
  }

  public static DigitalKeyAdapter providesDigitalKeyAdapter$lockframework_debug(
      LockFrameworkAppModule instance, Lazy<TRFrameworkWrapper> trFrameworkWrapper) {
    DigitalKeyAdapter adapter = instance.providesDigitalKeyAdapter$hhonors(trFrameworkWrapper);
    // Throws on a null adapter so that null is never cached by the component.
    Preconditions.checkNotNullFromProvides(adapter);
    return adapter;
  }
}
