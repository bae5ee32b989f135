/*
 * Fills an InviteToPlayGameDialog's userRepo and vipRepo fields from the two providers given to
 * the constructor or to create. injectMembers rejects a null dialog, then sets both fields. The
 * two static methods each set one field and skip the null check. Each call asks its provider
 * again, so whether the dialog shares an instance depends on how that provider is bound.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.VipRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteToPlayGameDialogMembers implements MembersInjector<InviteToPlayGameDialog> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<VipRepo> vipRepoProvider;

  public InviteToPlayGameDialogMembers(Provider<UserRepo> userRepoProvider,
      Provider<VipRepo> vipRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.vipRepoProvider = vipRepoProvider;
  }

  public static MembersInjector<InviteToPlayGameDialog> create(Provider<UserRepo> userRepoProvider,
      Provider<VipRepo> vipRepoProvider) {
    return new InviteToPlayGameDialogMembers(userRepoProvider, vipRepoProvider);
  }

  @Override
  public void injectMembers(InviteToPlayGameDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // userRepo is set before vipRepo, so if the vipRepo provider throws, userRepo already holds
    // its new value.
    instance.userRepo = userRepoProvider.get();
    instance.vipRepo = vipRepoProvider.get();
  }

  public static void injectUserRepo(InviteToPlayGameDialog instance,
      Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectVipRepo(InviteToPlayGameDialog instance,
      Provider<VipRepo> vipRepoProvider) {
    instance.vipRepo = vipRepoProvider.get();
  }
}
