/*
 * Copies dependencies from five providers into the fields of a MultiGameWithVoiceFragment. The
 * constructor and create only store the providers. injectMembers rejects null, assigns eventBus,
 * deepLinkRouter, statisticRepo and gson directly, and finishes with the two static helpers, which
 * can also be called on their own to refill a single field.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import com.google.gson.Gson;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills MultiGameWithVoiceFragment fields from the providers.
 */
public final class MultiGameWithVoiceMembers implements MembersInjector<MultiGameWithVoiceFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CommonApi> commonApiProvider;

  public MultiGameWithVoiceMembers(
      Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<Gson> gsonProvider,
      Provider<CommonApi> commonApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.gsonProvider = gsonProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public void injectMembers(MultiGameWithVoiceFragment instance) {
    // Fails with NullPointerException before any provider is queried, so a null target leaves
    // every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.deepLinkRouter = deepLinkRouterProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
    instance.gson = gsonProvider.get();
    // gson5 draws from the same Gson provider as gson, so that provider's get() runs twice per
    // injection. Whether both fields hold one object depends on the provider's scoping.
    injectGson5(instance, gsonProvider);
    injectCommonApi(instance, commonApiProvider);
  }

  public static MembersInjector<MultiGameWithVoiceFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<Gson> gsonProvider,
      Provider<CommonApi> commonApiProvider) {
    return new MultiGameWithVoiceMembers(
        eventBusProvider,
        deepLinkRouterProvider,
        statisticRepoProvider,
        gsonProvider,
        commonApiProvider);
  }

  /**
   * Static and usable without an instance of this class. It calls the provider's get() on each
   * invocation and overwrites gson5.
   */
  public static void injectGson5(
      MultiGameWithVoiceFragment instance, Provider<Gson> gsonProvider) {
    instance.gson5 = gsonProvider.get();
  }

  /**
   * Overwrites commonApi with a fresh get() from the given provider. There is no null check on
   * instance, so a null target throws NullPointerException on the assignment.
   */
  public static void injectCommonApi(
      MultiGameWithVoiceFragment instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }
}
