/*
 * Builds FeedVoiceRecordPresenter instances for dependency injection. get creates a new presenter
 * on every call, passing in fresh values from six providers, and then runs the members injector on
 * it before returning it. create is a static wrapper around the constructor.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.content.Context;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.statistic.StatisticRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeedVoiceRecordPresenterFactory implements Factory<FeedVoiceRecordPresenter> {
  /**
   * Runs after construction, for any presenter members that are injected outside the constructor.
   */
  private final MembersInjector<FeedVoiceRecordPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get is called.
   */
  public FeedVoiceRecordPresenterFactory(
      MembersInjector<FeedVoiceRecordPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<Context> contextProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.feedApiProvider = feedApiProvider;
    this.contextProvider = contextProvider;
    this.commonApiProvider = commonApiProvider;
    this.multiMediaApiProvider = multiMediaApiProvider;
    this.statisticRepoProvider = statisticRepoProvider;
  }

  @Override
  public FeedVoiceRecordPresenter get() {
    // MembersInjectors.injectMembers returns the same instance after injection. That is why
    // construction and member injection both happen in this one expression.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeedVoiceRecordPresenter(
            eventBusProvider.get(),
            feedApiProvider.get(),
            contextProvider.get(),
            commonApiProvider.get(),
            multiMediaApiProvider.get(),
            statisticRepoProvider.get()));
  }

  /**
   * Static factory that returns the constructor's result typed as Factory.
   */
  public static Factory<FeedVoiceRecordPresenter> create(
      MembersInjector<FeedVoiceRecordPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<Context> contextProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    return new FeedVoiceRecordPresenterFactory(
        membersInjector,
        eventBusProvider,
        feedApiProvider,
        contextProvider,
        commonApiProvider,
        multiMediaApiProvider,
        statisticRepoProvider);
  }
}
