/*
 * Supplies a ParkingLimiterLocalRepository by asking CacheModule to build one from the
 * RealmProvider that its provider yields. On its own, each get() call makes a new repository. The
 * component wraps this factory in DoubleCheck, so one repository is shared.
 */
package com.syvizo.lockframework.core.dagger;

import com.syvizo.lockframework.core.realm.RealmProvider;
import com.syvizo.lockframework.core.repository.ParkingLimiterLocalRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import unnamed.TypeMarker;
import dagger.internal.Factory;

@TypeMarker
public final class CacheModule_ProvidesParkingLimiterRepositoryFactory implements Factory<ParkingLimiterLocalRepository> {
  private final CacheModule module;

  private final Provider<RealmProvider> realmProvider;

  public CacheModule_ProvidesParkingLimiterRepositoryFactory(CacheModule module,
      Provider<RealmProvider> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public ParkingLimiterLocalRepository get() {
    // Resolves the RealmProvider at call time rather than at construction, so the Realm chain is
    // built only when a repository is first requested.
    return providesParkingLimiterRepository(module, realmProvider.get());
  }

  public static CacheModule_ProvidesParkingLimiterRepositoryFactory create(CacheModule module,
      Provider<RealmProvider> realmProvider) {
    return new CacheModule_ProvidesParkingLimiterRepositoryFactory(module, realmProvider);
  }

  public static ParkingLimiterLocalRepository providesParkingLimiterRepository(CacheModule instance,
      RealmProvider realmProvider) {
    ParkingLimiterLocalRepository repository = instance.providesParkingLimiterRepository(realmProvider);
    // Throws an exception when the module method returns null, so callers of get() never receive a
    // null repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
