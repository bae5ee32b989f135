/*
 * Fills the dependency fields of a GroupIntroductionActivity from five providers captured at
 * construction. injectMembers first hands three of them to BaseActivityInjector for the fields
 * shared with the base class, then assigns eventBus and groupRepo directly. The static helpers set
 * either of those two fields without building an injector.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import com.google.gson.Gson;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupIntroductionActivity_MembersInjector
        implements MembersInjector<GroupIntroductionActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  public GroupIntroductionActivity_MembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GroupRepo> groupRepoProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.groupRepoProvider = groupRepoProvider;
  }

  /**
   * Does the same as the constructor; each call returns a new injector bound to the given
   * providers.
   */
  public static MembersInjector<GroupIntroductionActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GroupRepo> groupRepoProvider) {
    return new GroupIntroductionActivity_MembersInjector(
        userDataManagerProvider,
        gsonProvider,
        imNotifierProvider,
        eventBusProvider,
        groupRepoProvider);
  }

  @Override
  public void injectMembers(GroupIntroductionActivity instance) {
    // A null target fails fast with NullPointerException before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before this screen's own fields; the IMNotifier provider is the
    // one passed to injectAppTracker.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // get() runs on every injection, so whether two activities share one EventBus or GroupRepo
    // depends on each provider's scope, not on this class.
    instance.eventBus = eventBusProvider.get();
    instance.groupRepo = groupRepoProvider.get();
  }

  public static void injectEventBus(GroupIntroductionActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGroupRepo(GroupIntroductionActivity instance,
      Provider<GroupRepo> groupRepoProvider) {
    instance.groupRepo = groupRepoProvider.get();
  }
}
