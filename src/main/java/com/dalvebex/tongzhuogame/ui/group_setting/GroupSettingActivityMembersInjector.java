/*
 * Dagger member injector for GroupSettingActivity that fills the activity's inherited base fields
 * and its own eventBus field. The three base fields go through BaseActivityInjector's static
 * helpers, which receive the providers themselves, while eventBus is resolved from its provider
 * here. The static injectEventBus lets a caller set only that one field.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupSettingActivityMembersInjector implements MembersInjector<GroupSettingActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public GroupSettingActivityMembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(GroupSettingActivity instance) {
    // The null check runs before any helper is called, so nothing is partly injected on a null
    // reference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass field, and each helper is handed the
    // provider rather than a resolved value.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IMNotifier provider is what feeds injectAppTracker.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<GroupSettingActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new GroupSettingActivityMembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  public static void injectEventBus(
      GroupSettingActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
