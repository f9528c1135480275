package com.syvizo.lockframework.core.util;

import com.syvizo.lockframework.core.repository.ParkingLimiterLocalRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import dagger.internal.Provider;

@DaggerGenerated
public final class ParkingLimiter_MembersInjector implements MembersInjector<ParkingLimiter> {
  private final Provider<ParkingLimiterLocalRepository> parkingLimiterRepoProvider;

  public ParkingLimiter_MembersInjector(
      Provider<ParkingLimiterLocalRepository> parkingLimiterRepoProvider) {
    this.parkingLimiterRepoProvider = parkingLimiterRepoProvider;
  }

  public static MembersInjector<ParkingLimiter> create(
      Provider<ParkingLimiterLocalRepository> parkingLimiterRepoProvider) {
    return new ParkingLimiter_MembersInjector(parkingLimiterRepoProvider);
  }

  @Override
  public void injectMembers(ParkingLimiter instance) {
    injectParkingLimiterRepo(instance, parkingLimiterRepoProvider.get());
  }

  @InjectedFieldSignature("com.syvizo.lockframework.core.util.ParkingLimiter.parkingLimiterRepo")
  public static void injectParkingLimiterRepo(ParkingLimiter instance,
      ParkingLimiterLocalRepository parkingLimiterRepo) {
    instance.parkingLimiterRepo = parkingLimiterRepo;
  }
}
