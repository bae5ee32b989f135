package com.dalvebex.tongzhuogame.ui.feed.dialog;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.tongzhuogame.ui.feed_list.dialog.FeedVoiceInputDialog_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperFeedVoiceInputPresenterFactory implements MembersInjector<SuperFeedVoiceInputDialog> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<FeedApi> feedApiProvider;

  public SuperFeedVoiceInputPresenterFactory(
      Provider<CommonApi> commonApiProvider, Provider<FeedApi> feedApiProvider) {
    this.commonApiProvider = commonApiProvider;
    this.feedApiProvider = feedApiProvider;
  }

  public static MembersInjector<SuperFeedVoiceInputDialog> create(
      Provider<CommonApi> commonApiProvider, Provider<FeedApi> feedApiProvider) {
    return new SuperFeedVoiceInputPresenterFactory(commonApiProvider, feedApiProvider);
  }

  @Override
  public void injectMembers(SuperFeedVoiceInputDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FeedVoiceInputDialog_MembersInjector.injectCommonApi(instance, commonApiProvider);
    FeedVoiceInputDialog_MembersInjector.injectFeedApi(instance, feedApiProvider);
  }
}
