package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectOpponentDialog_MembersInjector implements MembersInjector<SelectOpponentDialog> {
  private final Provider<UserRepo> userRepoProvider;

  public SelectOpponentDialog_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<SelectOpponentDialog> create(Provider<UserRepo> userRepoProvider) {
    return new SelectOpponentDialog_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(SelectOpponentDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectUserRepo(SelectOpponentDialog instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }
}
