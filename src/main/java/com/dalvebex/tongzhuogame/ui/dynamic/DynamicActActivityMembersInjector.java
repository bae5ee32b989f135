/*
 * Fills the injectable fields of a DynamicActActivity for Dagger, using four providers stored at
 * construction. injectMembers rejects a null instance first. It then passes the user data manager,
 * Gson and IM notifier providers to BaseActivityInjector's shared helpers, and sets the activity's
 * own eventBus20 field last, so base-class fields are filled before the subclass field.
 */
package com.dalvebex.tongzhuogame.ui.dynamic;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DynamicActActivityMembersInjector implements MembersInjector<DynamicActActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public DynamicActActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<DynamicActActivity> create(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new DynamicActActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider,
        eventBusProvider);
  }

  @Override
  public void injectMembers(DynamicActActivity instance) {
    // A null target fails with NullPointerException before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IMNotifier provider goes to the helper named injectAppTracker, and that helper chooses
    // which field it fills.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus20 = eventBusProvider.get();
  }

  /**
   * This is a static single-field version of the last step of injectMembers, and it calls get() on
   * the provider each time it runs.
   */
  public static void injectEventBus(
      DynamicActActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus20 = eventBusProvider.get();
  }
}
