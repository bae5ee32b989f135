package com.dalvebex.tongzhuogame.ui.teenager_mode;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

/**
 * Fills the fields the activity inherits from its base class through BaseActivityInjector. No
 * field of this class is injected here.
 */
public final class TeenagerModeActivity_MembersInjector implements MembersInjector<TeenagerModeActivity> {
  private final Provider<UserDataManager> settingsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> clientProvider;

  public TeenagerModeActivity_MembersInjector(
      Provider<UserDataManager> settingsProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> clientProvider) {
      this.settingsProvider = settingsProvider;
      this.gsonProvider = gsonProvider;
      this.clientProvider = clientProvider;

  }

  public static MembersInjector<TeenagerModeActivity> create(
      Provider<UserDataManager> settingsProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> clientProvider) {
    return new TeenagerModeActivity_MembersInjector(settingsProvider, gsonProvider, clientProvider);
  }

  @Override
  public void injectMembers(TeenagerModeActivity instance) {
    // A null instance fails at once, not inside one of the injector calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, settingsProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // clientProvider is the IMNotifier provider, passed on to injectAppTracker.
    BaseActivityInjector.injectAppTracker(instance, clientProvider);

  }

}
