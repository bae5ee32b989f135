/*
 * Fills the eventBus and statisticRepo fields of a LiveBaseGameDetailFragment from two Providers
 * stored at construction. Callers build the injector with create or the constructor, then call
 * injectMembers once per fragment. The static inject methods set one field at a time from a
 * provider that the caller passes in. V and P only carry the fragment's view and presenter types
 * through, and no method here reads them.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.statistic.StatisticRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveBaseGameDetailFragmentInjector<V extends MvpView, P extends MvpPresenter<V>> implements MembersInjector<LiveBaseGameDetailFragment<V, P>> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  public LiveBaseGameDetailFragmentInjector(
      Provider<EventBus> eventBusProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.statisticRepoProvider = statisticRepoProvider;
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> MembersInjector<LiveBaseGameDetailFragment<V, P>> create(
      Provider<EventBus> eventBusProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    return new LiveBaseGameDetailFragmentInjector<V, P>(eventBusProvider, statisticRepoProvider);
  }

  @Override
  public void injectMembers(LiveBaseGameDetailFragment<V, P> instance) {
    // A null fragment fails here with an explicit message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if eventBusProvider.get() throws, statisticRepo keeps
    // whatever it held before.
    instance.eventBus = eventBusProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> void injectEventBus(
      LiveBaseGameDetailFragment<V, P> instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> void injectStatisticRepo(
      LiveBaseGameDetailFragment<V, P> instance, Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }
}
