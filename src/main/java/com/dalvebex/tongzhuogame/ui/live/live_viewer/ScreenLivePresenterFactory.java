/*
 * Builds PointRankPresenter instances for dependency injection. Each get() constructs a new
 * presenter from the EventBus and ScreenLiveApi providers. It then runs the members injector on
 * that presenter before returning it.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import com.dalvebex.model.game_live.ScreenLiveApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ScreenLivePresenterFactory implements Factory<PointRankPresenter> {
  /**
   * Applies any field or method injection that the constructor does not cover.
   */
  private final MembersInjector<PointRankPresenter> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  public ScreenLivePresenterFactory(
      MembersInjector<PointRankPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
  }

  @Override
  public PointRankPresenter get() {
    // The constructor arguments are taken from the providers on every call, so whether they are
    // shared depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PointRankPresenter(eventBusProvider.get(), screenLiveApiProvider.get()));
  }

  /**
   * Static entry point that takes the same arguments in the same order as the constructor.
   */
  public static Factory<PointRankPresenter> create(
      MembersInjector<PointRankPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    return new ScreenLivePresenterFactory(membersInjector, eventBusProvider, screenLiveApiProvider);
  }
}
