/*
 * Gives a ProfileDanmuDialog its HTTP client by assigning the provider's OkHttpClient to the
 * dialog's loader field. This happens either in injectMembers after a null check or in the static
 * injectOkHttpClient without one.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import okhttp3.OkHttpClient;
import dagger.MembersInjector;

import javax.inject.Provider;


/**
 * Supplies ProfileDanmuDialog with the OkHttpClient client, stored in its okHttpClient field.
 */
public final class ProfileDanmuDialogMembersInjector implements MembersInjector<ProfileDanmuDialog> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProfileDanmuDialogMembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<ProfileDanmuDialog> create(Provider<OkHttpClient> okHttpClientProvider) {
    return new ProfileDanmuDialogMembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(ProfileDanmuDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field written is loader; one get call per injection supplies the client.
    instance.loader = okHttpClientProvider.get();
  }

  public static void injectOkHttpClient(ProfileDanmuDialog instance, Provider<OkHttpClient> okHttpClientProvider) {
    instance.loader = okHttpClientProvider.get();
  }
}
