/*
 * Builds GiftRankPresenter instances. get() constructs a presenter from the current EventBus and
 * ScreenLiveApi provider values, then passes it to MembersInjectors.injectMembers with the stored
 * members injector and returns the result. Constructor arguments are therefore in place before any
 * member injection runs.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import com.dalvebex.model.game_live.ScreenLiveApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GiftRankPresenterFactory implements Factory<GiftRankPresenter> {
  private final MembersInjector<GiftRankPresenter> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  public GiftRankPresenterFactory(
      MembersInjector<GiftRankPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
  }

  @Override
  public GiftRankPresenter get() {
    // Each call constructs a separate presenter; this factory keeps no instance between calls, and
    // both providers are read again every time.
    return MembersInjectors.injectMembers(membersInjector, new GiftRankPresenter(eventBusProvider.get(), screenLiveApiProvider.get())
    );
  }

  public static Factory<GiftRankPresenter> create(
      MembersInjector<GiftRankPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    return new GiftRankPresenterFactory(membersInjector, eventBusProvider, screenLiveApiProvider);
  }
}
