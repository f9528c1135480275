/*
 * Supplies a RealmProvider by handing the RealmManager from its provider to RealmModule. It sits
 * between RealmManager and the parking limiter repository. Under the component's DoubleCheck,
 * every repository request shares one RealmProvider.
 */
package com.syvizo.lockframework.core.dagger;

import com.syvizo.lockframework.core.realm.RealmManager;
import com.syvizo.lockframework.core.realm.RealmProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import unnamed.TypeMarker;
import dagger.internal.Factory;

@TypeMarker
public final class RealmModule_ProvidesRealmProviderFactory implements Factory<RealmProvider> {
  private final RealmModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public RealmModule_ProvidesRealmProviderFactory(RealmModule module,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public RealmProvider get() {
    // Requests the RealmManager at get() time, so the manager is created only when a RealmProvider
    // is first needed.
    return providesRealmProvider(module, realmManagerProvider.get());
  }

  public static RealmModule_ProvidesRealmProviderFactory create(RealmModule module,
      Provider<RealmManager> realmManagerProvider) {
    return new RealmModule_ProvidesRealmProviderFactory(module, realmManagerProvider);
  }

  public static RealmProvider providesRealmProvider(RealmModule instance,
      RealmManager realmManager) {
    RealmProvider provider = instance.providesRealmProvider(realmManager);
    // Stops a null provider with an exception.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
