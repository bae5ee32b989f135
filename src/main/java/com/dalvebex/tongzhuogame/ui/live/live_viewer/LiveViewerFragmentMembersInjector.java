package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills every field that LiveViewerFragment receives by injection, including the three declared by
 * its parent fragment.
 */
public final class LiveViewerFragmentMembersInjector implements MembersInjector<LiveViewerFragment> {
  private final Provider<EventBus> eventBus;

  private final Provider<Gson> gson;

  private final Provider<DeepLinkRouter> deepLinkRouter;

  private final Provider<Resources> resources;

  private final Provider<StatisticRepo> statisticRepo;

  private final Provider<UserRepo> userRepo;

  public LiveViewerFragmentMembersInjector(Provider<EventBus> eventBus, Provider<Gson> gson, Provider<DeepLinkRouter> deepLinkRouter, Provider<Resources> resources, Provider<StatisticRepo> statisticRepo, Provider<UserRepo> userRepo) {
    this.eventBus = eventBus;
    this.gson = gson;
    this.deepLinkRouter = deepLinkRouter;
    this.resources = resources;
    this.statisticRepo = statisticRepo;
    this.userRepo = userRepo;
  }

  public static MembersInjector<LiveViewerFragment> create(Provider<EventBus> eventBus, Provider<Gson> gson, Provider<DeepLinkRouter> deepLinkRouter, Provider<Resources> resources, Provider<StatisticRepo> statisticRepo, Provider<UserRepo> userRepo) {
    return new LiveViewerFragmentMembersInjector(eventBus, gson, deepLinkRouter, resources, statisticRepo, userRepo);
  }

  @Override
  public void injectMembers(LiveViewerFragment instance) {
    // Throws at once for a null target rather than partway through the field writes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These first three assignments match BasicViewerFragmentMembersInjector.
    instance.eventBus = eventBus.get();
    instance.gson = gson.get();
    instance.deepLinkRouter = deepLinkRouter.get();
    // The resources, statistics repo and user repo fields are the ones this fragment adds.
    instance.resources = resources.get();
    instance.statisticRepo = statisticRepo.get();
    instance.userRepo = userRepo.get();
  }

  /**
   * Static helpers exist only for the fields this fragment adds. The inherited fields use the
   * helpers on BasicViewerFragmentMembersInjector.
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
