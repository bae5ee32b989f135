/*
 * Fills only the three base-activity fields of an EmoticonBrowserActivity (user data manager, Gson
 * and IMNotifier) through BaseActivityInjector helpers. The providers are stored at construction
 * and queried on each injectMembers call.
 */
package com.dalvebex.tongzhuogame.ui.add_emoticon;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.chat.call.IMNotifier;

public final class EmoticonBrowserActivityInjector implements MembersInjector<EmoticonBrowserActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  /**
   * Only the three shared providers are needed here, so the component hands this injector a
   * shorter list than the add and edit injectors.
   */
  public EmoticonBrowserActivityInjector(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
  }

  public static MembersInjector<EmoticonBrowserActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider) {
    return new EmoticonBrowserActivityInjector(userDataManagerProvider, gsonProvider, imNotifierProvider);
  }

  @Override
  public void injectMembers(EmoticonBrowserActivity instance) {
    // Rejects a null activity before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
  }
}
