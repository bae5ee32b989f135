/*
 * Fills the injectable fields of GroupRankActivity. injectMembers first sets the user data
 * manager, the Gson instance and the IMNotifier through BaseActivityInjector's shared helpers,
 * then sets the activity's own eventBus48. Each field receives whatever its provider's get returns
 * at that moment. A null activity is rejected with a NullPointerException before any field is
 * touched.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupRankActivity_MembersInjector implements MembersInjector<GroupRankActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public GroupRankActivity_MembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<GroupRankActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new GroupRankActivity_MembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(GroupRankActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IMNotifier provider is handed to injectAppTracker; the base helper decides which field
    // it fills.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus48 = eventBusProvider.get();
  }

  /**
   * Sets only eventBus48 and leaves the base-class fields untouched.
   */
  public static void injectEventBus(GroupRankActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus48 = eventBusProvider.get();
  }
}
