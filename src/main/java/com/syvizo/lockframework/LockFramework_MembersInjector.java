/*
 * Dagger-generated injector that fills the digitalKeyManager field of LockFramework. Each
 * injectMembers call gets a value from the provider and passes it to the static
 * injectDigitalKeyManager, which assigns the field directly. Because the static method takes a
 * ready value, it also works without a provider. create is a factory equivalent to the
 * constructor.
 */
package com.syvizo.lockframework;

import com.syvizo.lockframework.core.DigitalKeyManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import dagger.internal.Provider;

@DaggerGenerated
public final class LockFramework_MembersInjector implements MembersInjector<LockFramework> {
  private final Provider<DigitalKeyManager> digitalKeyManagerProvider;

  public LockFramework_MembersInjector(Provider<DigitalKeyManager> digitalKeyManagerProvider) {
    this.digitalKeyManagerProvider = digitalKeyManagerProvider;
  }

  public static MembersInjector<LockFramework> create(Provider<DigitalKeyManager> digitalKeyManagerProvider) {
    return new LockFramework_MembersInjector(digitalKeyManagerProvider);
  }

  @Override
  public void injectMembers(LockFramework instance) {
    injectDigitalKeyManager(instance, digitalKeyManagerProvider.get());
  }

  @InjectedFieldSignature("com.syvizo.lockframework.LockFramework.digitalKeyManager")
  public static void injectDigitalKeyManager(LockFramework instance,
      DigitalKeyManager digitalKeyManager) {
    instance.digitalKeyManager = digitalKeyManager;
  }
}
