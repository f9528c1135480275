/*
 * Builds and holds the object graph for the lock framework. The Builder gathers four modules, and
 * initialize wires one provider per dependency, each wrapped by DoubleCheck so it creates its
 * object once and then returns that same object. Each provider receives the providers it depends
 * on, and nothing is created until a getter or inject method first calls get(). The inject methods
 * fill fields on LockFramework, ParkingLimiter and DKDeviceConversionUtil instances from these
 * cached providers. LockFramework and DKDeviceConversionUtil therefore share the same
 * DigitalKeyManager.
 */
package com.syvizo.lockframework.core.dagger;

import com.syvizo.lockframework.LockFramework;
import com.syvizo.lockframework.LockFramework_MembersInjector;
import com.syvizo.lockframework.core.DKAuthorizationManager;
import com.syvizo.lockframework.core.DKKeyManager;
import com.syvizo.lockframework.core.DigitalKeyLockScanner;
import com.syvizo.lockframework.core.DigitalKeyManager;
import com.syvizo.lockframework.core.adapter.DigitalKeyAdapter;
import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRFrameworkWrapper;
import com.syvizo.lockframework.core.realm.RealmManager;
import com.syvizo.lockframework.core.realm.RealmProvider;
import com.syvizo.lockframework.core.repository.ParkingLimiterLocalRepository;
import com.syvizo.lockframework.core.util.DKDeviceConversionUtil;
import com.syvizo.lockframework.core.util.DKDeviceConversionUtil_MembersInjector;
import com.syvizo.lockframework.core.util.ParkingLimiter;
import com.syvizo.lockframework.core.util.ParkingLimiter_MembersInjector;

import java.util.Objects;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import unnamed.TypeMarker;

@TypeMarker
public final class DaggerLockFrameworkAppComponent implements LockFrameworkAppComponent {
  private Provider<TRFrameworkWrapper> providesStaticTRFrameworkWrapperProvider;

  private Provider<DigitalKeyAdapter> providesDigitalKeyAdapter$lockframework_debugProvider;

  private Provider<DKAuthorizationManager> providesAuthorizationManager$lockframework_debugProvider;

  private Provider<DKKeyManager> providesKeyManager$lockframework_debugProvider;

  private Provider<DigitalKeyLockScanner> providesDigitalKeyScanner$lockframework_debugProvider;

  private Provider<DigitalKeyManager> providesKeyManagerProvider;

  private Provider<ParkingLimiterLocalRepository> providesParkingLimiterRepositoryProvider;

  private Provider<RealmManager> provideRealmManagerProvider;

  private Provider<RealmProvider> providesRealmProvider;

  /**
   * Private so that instances come only from Builder.build(), which ensures all four modules are
   * non-null before initialize runs.
   */
  private DaggerLockFrameworkAppComponent(LockFrameworkAppModule lockFrameworkAppModuleParam,
      RepositoryModule repositoryModuleParam, RealmModule realmModuleParam,
      CacheModule cacheModuleParam) {
    initialize(lockFrameworkAppModuleParam, repositoryModuleParam, realmModuleParam, cacheModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory stores the provider reference it is given at create time, so
   * every field must be assigned before a later line passes it on. A field that is still null
   * would put a null provider into the chain and fail on the first get(). For example, the adapter
   * provider is set on the second line and then reused by the authorization manager, key manager,
   * scanner and DigitalKeyManager providers.
   */
  private void initialize(final LockFrameworkAppModule lockFrameworkAppModuleParam,
      final RepositoryModule repositoryModuleParam, final RealmModule realmModuleParam,
      final CacheModule cacheModuleParam) {
    this.providesStaticTRFrameworkWrapperProvider = DoubleCheck.provider(LockFrameworkAppModule_ProvidesStaticTRFrameworkWrapperFactory.create(lockFrameworkAppModuleParam));
    // Every consumer of DigitalKeyAdapter receives this same memoized provider, so all of them
    // share one adapter instance.
    this.providesDigitalKeyAdapter$lockframework_debugProvider = DoubleCheck.provider(LockFrameworkAppModule_ProvidesDigitalKeyAdapter$lockframework_debugFactory.create(lockFrameworkAppModuleParam, providesStaticTRFrameworkWrapperProvider));
    this.providesAuthorizationManager$lockframework_debugProvider = DoubleCheck.provider(LockFrameworkAppModule_ProvidesAuthorizationManager$lockframework_debugFactory.create(lockFrameworkAppModuleParam, providesDigitalKeyAdapter$lockframework_debugProvider));
    this.providesKeyManager$lockframework_debugProvider = DoubleCheck.provider(LockFrameworkAppModule_ProvidesKeyManager$lockframework_debugFactory.create(lockFrameworkAppModuleParam, providesDigitalKeyAdapter$lockframework_debugProvider));
    this.providesDigitalKeyScanner$lockframework_debugProvider = DoubleCheck.provider(LockFrameworkAppModule_ProvidesDigitalKeyScanner$lockframework_debugFactory.create(lockFrameworkAppModuleParam, providesDigitalKeyAdapter$lockframework_debugProvider, providesKeyManager$lockframework_debugProvider));
    // Takes the scanner provider, which itself depends on the key manager provider, so both must
    // already be assigned above.
    this.providesKeyManagerProvider = DoubleCheck.provider(LockFrameworkAppModule_ProvidesKeyManagerFactory.create(lockFrameworkAppModuleParam, providesDigitalKeyAdapter$lockframework_debugProvider, providesAuthorizationManager$lockframework_debugProvider, providesKeyManager$lockframework_debugProvider, providesDigitalKeyScanner$lockframework_debugProvider));
    // The Realm chain runs from RealmManager to RealmProvider to the parking limiter repository.
    // It shares no providers with the digital key chain above.
    this.provideRealmManagerProvider = DoubleCheck.provider(RepositoryModule_ProvideRealmManagerFactory.create(repositoryModuleParam));
    this.providesRealmProvider = DoubleCheck.provider(RealmModule_ProvidesRealmProviderFactory.create(realmModuleParam, provideRealmManagerProvider));
    this.providesParkingLimiterRepositoryProvider = DoubleCheck.provider(CacheModule_ProvidesParkingLimiterRepositoryFactory.create(cacheModuleParam, providesRealmProvider));
  }

  @Override
  public DigitalKeyManager getDigitalKeyManager() {
    // The first call builds the key chain through the memoized providers. Later calls return the
    // cached DigitalKeyManager.
    return providesKeyManagerProvider.get();
  }

  @Override
  public void inject(LockFramework lockFramework) {
    injectLockFramework(lockFramework);
  }

  @Override
  public void inject(ParkingLimiter parkingLimiter) {
    injectParkingLimiter(parkingLimiter);
  }

  @Override
  public void inject(DKDeviceConversionUtil dKDeviceConversionUtil) {
    injectDKDeviceConversionUtil(dKDeviceConversionUtil);
  }

  private LockFramework injectLockFramework(LockFramework instance) {
    // Only sets a field on an instance that already exists. The cached DigitalKeyManager is built
    // here if nothing requested it earlier.
    LockFramework_MembersInjector.injectDigitalKeyManager(instance, providesKeyManagerProvider.get());
    return instance;
  }

  private ParkingLimiter injectParkingLimiter(ParkingLimiter instance) {
    // Assigns the shared repository. On first use this also triggers creation of the RealmManager
    // and the RealmProvider.
    ParkingLimiter_MembersInjector.injectParkingLimiterRepo(instance, providesParkingLimiterRepositoryProvider.get());
    return instance;
  }

  private DKDeviceConversionUtil injectDKDeviceConversionUtil(DKDeviceConversionUtil instance) {
    DKDeviceConversionUtil_MembersInjector.injectDigitalKeyManager(instance, providesKeyManagerProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null through Objects.requireNonNull, so a module that was never set
   * differs from one set to null. An unset module gets a default in build, while a null one throws
   * at once.
   */
  public static final class Builder {
    private LockFrameworkAppModule lockFrameworkAppModule;

    private RepositoryModule repositoryModule;

    private RealmModule realmModule;

    private CacheModule cacheModule;

    private Builder() {
    }

    public Builder lockFrameworkAppModule(LockFrameworkAppModule lockFrameworkAppModule) {
      this.lockFrameworkAppModule = Objects.requireNonNull(lockFrameworkAppModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Objects.requireNonNull(repositoryModule);
      return this;
    }

    public Builder realmModule(RealmModule realmModule) {
      this.realmModule = Objects.requireNonNull(realmModule);
      return this;
    }

    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Objects.requireNonNull(cacheModule);
      return this;
    }

    public LockFrameworkAppComponent build() {
      // LockFrameworkAppModule has no default and must be supplied. If it was never set, build
      // throws IllegalStateException.
      Preconditions.checkBuilderRequirement(lockFrameworkAppModule, LockFrameworkAppModule.class);
      // If the other three modules were not provided, each falls back to a fresh instance made
      // with its no-argument constructor.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (realmModule == null) {
        this.realmModule = new RealmModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      return new DaggerLockFrameworkAppComponent(lockFrameworkAppModule, repositoryModule, realmModule, cacheModule);
    }
  }
}
