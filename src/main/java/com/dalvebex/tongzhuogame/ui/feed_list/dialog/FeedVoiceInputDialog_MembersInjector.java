package com.dalvebex.tongzhuogame.ui.feed_list.dialog;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.feed.FeedApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for FeedVoiceInputDialog's fields. Each injection calls get() on the provider,
 * so whether instances are shared depends on the binding's scope.
 */
public final class FeedVoiceInputDialog_MembersInjector implements MembersInjector<FeedVoiceInputDialog> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<FeedApi> feedApiProvider;

  public FeedVoiceInputDialog_MembersInjector(
      Provider<CommonApi> commonApiProvider, Provider<FeedApi> feedApiProvider) {
    this.commonApiProvider = commonApiProvider;
    this.feedApiProvider = feedApiProvider;
  }

  public static MembersInjector<FeedVoiceInputDialog> create(
      Provider<CommonApi> commonApiProvider, Provider<FeedApi> feedApiProvider) {
    return new FeedVoiceInputDialog_MembersInjector(commonApiProvider, feedApiProvider);
  }

  @Override
  public void injectMembers(FeedVoiceInputDialog instance) {
    // Fails up front with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commonApi = commonApiProvider.get();
    instance.feedApi = feedApiProvider.get();
  }

  /**
   * Single-field variants for when only one member needs setting.
   */
  public static void injectCommonApi(
      FeedVoiceInputDialog instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectFeedApi(
      FeedVoiceInputDialog instance, Provider<FeedApi> feedApiProvider) {
    instance.feedApi = feedApiProvider.get();
  }
}
