/*
 * Supplies a RealmManager from RepositoryModule with no dependencies, as the first link of the
 * Realm chain. Without a caching wrapper, each get() would call the module again. The component
 * adds DoubleCheck so it is called once.
 */
package com.syvizo.lockframework.core.dagger;

import com.syvizo.lockframework.core.realm.RealmManager;

import dagger.internal.Preconditions;
import unnamed.TypeMarker;
import dagger.internal.Factory;

@TypeMarker
public final class RepositoryModule_ProvideRealmManagerFactory implements Factory<RealmManager> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideRealmManagerFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public RealmManager get() {
    return provideRealmManager(module);
  }

  public static RepositoryModule_ProvideRealmManagerFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideRealmManagerFactory(module);
  }

  public static RealmManager provideRealmManager(RepositoryModule instance) {
    RealmManager manager = instance.provideRealmManager();
    // Throws if the module returns null.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
