package com.dalvebex.model.achievement;

import com.dalvebex.model.user_info.UserRepo;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new AchievementRepo on each get().
 */
public final class AchievementRepo_Factory implements Factory<AchievementRepo> {
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<Gson> gsonProvider;

  public AchievementRepo_Factory(
      Provider<UserRepo> userRepoProvider,
      Provider<Gson> gsonProvider) {
    this.userRepoProvider = userRepoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AchievementRepo get() {
    return new AchievementRepo(userRepoProvider.get(), gsonProvider.get());
  }

  public static Factory<AchievementRepo> create(
      Provider<UserRepo> userRepoProvider,
      Provider<Gson> gsonProvider) {
    return new AchievementRepo_Factory(userRepoProvider, gsonProvider);
  }

  public static AchievementRepo newAchievementRepo(UserRepo userRepo, Gson gson) {
    return new AchievementRepo(userRepo, gson);
  }
}
