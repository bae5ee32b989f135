/*
 * Sets a WaitToPlayDialog's userRepo field from a UserRepo provider stored at construction.
 * injectMembers refuses a null dialog with NullPointerException, while injectUserRepo assigns with
 * no check. The dialog's initView calls refreshUserInfo on this field.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitToPlayDialogMembers implements MembersInjector<WaitToPlayDialog> {
  private final Provider<UserRepo> userRepoProvider;

  public WaitToPlayDialogMembers(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<WaitToPlayDialog> create(Provider<UserRepo> userRepoProvider) {
    return new WaitToPlayDialogMembers(userRepoProvider);
  }

  @Override
  public void injectMembers(WaitToPlayDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectUserRepo(WaitToPlayDialog instance,
      Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }
}
