package com.dalvebex.tongzhuogame.ui.add_emoticon;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.chat.call.IMNotifier;

/**
 * Injects only the three base-activity members. This screen takes no emoticon, media or event-bus
 * dependencies.
 */
public final class EmoticonBrowserActivityInjector implements MembersInjector<EmoticonBrowserActivity> {
  private final Provider<UserDataManager> tokenUtils;

  private final Provider<Gson> gson;

  private final Provider<IMNotifier> imNotificationManager;

  public EmoticonBrowserActivityInjector(Provider<UserDataManager> tokenUtils,
      Provider<Gson> gson,
      Provider<IMNotifier> imNotificationManager) {
    this.tokenUtils = tokenUtils;
    this.gson = gson;
    this.imNotificationManager = imNotificationManager;
  }

  public static MembersInjector<EmoticonBrowserActivity> create(
      Provider<UserDataManager> tokenUtils,
      Provider<Gson> gson,
      Provider<IMNotifier> imNotificationManager) {
    return new EmoticonBrowserActivityInjector(tokenUtils, gson, imNotificationManager);
  }

  /**
   * A null target throws before any provider is called. Otherwise the three members are set
   * through the shared base helpers, in a fixed order.
   */
  @Override
  public void injectMembers(EmoticonBrowserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, tokenUtils);
    BaseActivityInjector.injectGson(instance, gson);
    BaseActivityInjector.injectAppTracker(instance, imNotificationManager);
  }
}
