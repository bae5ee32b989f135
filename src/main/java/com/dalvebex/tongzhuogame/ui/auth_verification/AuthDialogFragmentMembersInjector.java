/*
 * Dagger members injector that sets the userInfoApi field of AuthDialogFragment from a provider,
 * through injectMembers on an instance or through the static injectUserInfoApi helper. Each call
 * asks the provider again.
 */
package com.dalvebex.tongzhuogame.ui.auth_verification;

import com.dalvebex.model.user_info.UserInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthDialogFragmentMembersInjector implements MembersInjector<AuthDialogFragment> {
  private final Provider<UserInfoApi> userInfoApiProvider;

  public AuthDialogFragmentMembersInjector(Provider<UserInfoApi> userInfoApiProvider) {
    this.userInfoApiProvider = userInfoApiProvider;
  }

  public static MembersInjector<AuthDialogFragment> create(
      Provider<UserInfoApi> userInfoApiProvider) {
    return new AuthDialogFragmentMembersInjector(userInfoApiProvider);
  }

  @Override
  public void injectMembers(AuthDialogFragment instance) {
    // A null instance is rejected with an explicit message before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userInfoApi = userInfoApiProvider.get();
  }

  /**
   * Static form that injects only this field, with no null check of its own.
   */
  public static void injectUserInfoApi(
      AuthDialogFragment instance, Provider<UserInfoApi> userInfoApiProvider) {
    instance.userInfoApi = userInfoApiProvider.get();
  }
}
