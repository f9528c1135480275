package com.syvizo.lockframework.core.util;

import com.syvizo.lockframework.core.DigitalKeyManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import dagger.internal.Provider;

@DaggerGenerated
public final class DKDeviceConversionUtil_MembersInjector implements MembersInjector<DKDeviceConversionUtil> {
  private final Provider<DigitalKeyManager> digitalKeyManagerProvider;

  public DKDeviceConversionUtil_MembersInjector(Provider<DigitalKeyManager> digitalKeyManagerProvider) {
    this.digitalKeyManagerProvider = digitalKeyManagerProvider;
  }

  public static MembersInjector<DKDeviceConversionUtil> create(
      Provider<DigitalKeyManager> digitalKeyManagerProvider) {
    return new DKDeviceConversionUtil_MembersInjector(digitalKeyManagerProvider);
  }

  @Override
  public void injectMembers(DKDeviceConversionUtil instance) {
    injectDigitalKeyManager(instance, digitalKeyManagerProvider.get());
  }

  @InjectedFieldSignature("com.syvizo.lockframework.core.util.DKDeviceConversionUtil.digitalKeyManager")
  public static void injectDigitalKeyManager(DKDeviceConversionUtil instance,
      DigitalKeyManager digitalKeyManager) {
    instance.digitalKeyManager = digitalKeyManager;
  }
}
