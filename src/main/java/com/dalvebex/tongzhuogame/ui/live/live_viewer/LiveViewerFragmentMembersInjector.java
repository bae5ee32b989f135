/*
 * Populates a LiveViewerFragment with six dependencies: an event bus, Gson, a deep link router,
 * resources, a statistic repository and a user repository. injectMembers rejects a null fragment,
 * then reads each provider once and assigns the value to the matching field, in constructor order.
 * This class has static helpers only for resources, statisticRepo and userRepo.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveViewerFragmentMembersInjector implements MembersInjector<LiveViewerFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public LiveViewerFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<Resources> resourcesProvider, Provider<StatisticRepo> statisticRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.resourcesProvider = resourcesProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<LiveViewerFragment> create(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<Resources> resourcesProvider, Provider<StatisticRepo> statisticRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new LiveViewerFragmentMembersInjector(eventBusProvider, gsonProvider, deepLinkRouterProvider, resourcesProvider, statisticRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(LiveViewerFragment instance) {
    // Nothing is assigned for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These first three assignments match BasicViewerFragmentMembersInjector.
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.deepLinkRouter = deepLinkRouterProvider.get();
    // The fragment-specific fields follow; each is a separate get() call, so a provider that
    // throws leaves the earlier fields set and the later ones untouched.
    instance.resources = resourcesProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
    instance.userRepo = userRepoProvider.get();
  }

  /**
   * Sets only resources; eventBus, gson and deepLinkRouter keep whatever they already held.
   */
  public static void injectResources(LiveViewerFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectStatisticRepo(LiveViewerFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static void injectUserRepo(LiveViewerFragment instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }
}
