package com.dalvebex.tongzhuogame.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import l.z;

/**
 * Supplies ProfileDanmuDialog with the z client, stored in its okHttpClient field.
 */
public final class ProfileDanmuDialogMembersInjector implements MembersInjector<ProfileDanmuDialog> {
  private final Provider<z> okHttpClientProvider;

  public ProfileDanmuDialogMembersInjector(Provider<z> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<ProfileDanmuDialog> create(Provider<z> okHttpClientProvider) {
    return new ProfileDanmuDialogMembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(ProfileDanmuDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.okHttpClient = okHttpClientProvider.get();
  }

  /**
   * Sets the client on its own, without a null check.
   */
  public static void injectOkHttpClient(ProfileDanmuDialog instance, Provider<z> okHttpClientProvider) {
    instance.okHttpClient = okHttpClientProvider.get();
  }
}
