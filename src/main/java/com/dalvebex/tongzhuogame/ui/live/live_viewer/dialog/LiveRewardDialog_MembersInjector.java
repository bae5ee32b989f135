/*
 * Fills the screenLiveApi field of a LiveRewardDialog from a Provider kept since construction.
 * injectMembers refuses a null dialog and then assigns. The static injectScreenLiveApi performs
 * the same assignment from a Provider the caller passes in, with no null check.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import com.dalvebex.model.game_live.ScreenLiveApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRewardDialog_MembersInjector implements MembersInjector<LiveRewardDialog> {
  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  public LiveRewardDialog_MembersInjector(Provider<ScreenLiveApi> screenLiveApiProvider) {
    this.screenLiveApiProvider = screenLiveApiProvider;
  }

  public static MembersInjector<LiveRewardDialog> create(Provider<ScreenLiveApi> screenLiveApiProvider) {
    return new LiveRewardDialog_MembersInjector(screenLiveApiProvider);
  }

  @Override
  public void injectMembers(LiveRewardDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection: the Provider's scope decides whether repeated injections share an
    // instance.
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectScreenLiveApi(LiveRewardDialog instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }
}
