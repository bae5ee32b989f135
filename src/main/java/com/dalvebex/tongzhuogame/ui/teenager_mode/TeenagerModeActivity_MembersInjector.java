/*
 * Fills the base-activity fields of TeenagerModeActivity from three providers, passing each
 * provider to a BaseActivityInjector helper when injectMembers runs.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

public final class TeenagerModeActivity_MembersInjector implements MembersInjector<TeenagerModeActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  public TeenagerModeActivity_MembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider) {
      this.userDataManagerProvider = userDataManagerProvider;
      this.gsonProvider = gsonProvider;
      this.imNotifierProvider = imNotifierProvider;

  }

  /**
   * Static factory with the same effect as the constructor; the three providers are kept for every
   * later injectMembers call.
   */
  public static MembersInjector<TeenagerModeActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider) {
    return new TeenagerModeActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider);
  }

  @Override
  public void injectMembers(TeenagerModeActivity instance) {
    // Rejects a null target up front with a NullPointerException instead of letting a helper fail
    // on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the providers themselves rather than values; the IMNotifier provider is
    // passed to injectAppTracker as written.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);

  }

}
