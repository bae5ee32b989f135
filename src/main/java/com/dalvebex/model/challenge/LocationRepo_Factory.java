package com.dalvebex.model.challenge;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepo_Factory implements Factory<LocationRepo> {
  private final Provider<ChallengeApi> challengeApiProvider;

  public LocationRepo_Factory(Provider<ChallengeApi> challengeApiProvider) {
    this.challengeApiProvider = challengeApiProvider;
  }

  @Override
  public LocationRepo get() {
    return new LocationRepo(challengeApiProvider.get());
  }

  public static Factory<LocationRepo> create(Provider<ChallengeApi> challengeApiProvider) {
    return new LocationRepo_Factory(challengeApiProvider);
  }

  public static LocationRepo newLocationRepo(ChallengeApi challengeApi) {
    return new LocationRepo(challengeApi);
  }
}
