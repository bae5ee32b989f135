/*
 * Fills the injectable fields of an IMSettingActivity from eleven providers that are held from
 * construction onward. The three base-activity dependencies are passed, as providers, to
 * BaseActivityInjector. The other eight are resolved with get() and assigned straight to the
 * activity's fields. Each static inject* helper performs one of those eight assignments on its
 * own, so a single field can be set without the full injector. create() is the entry point the
 * component uses, and injectMembers needs a non-null activity.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_setting;

import com.google.gson.Gson;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

/**
 * Holds providers rather than resolved instances, so every injectMembers call runs get() again and
 * receives whatever scoping each provider applies.
 */
public final class IMSettingActivity_MembersInjector implements MembersInjector<IMSettingActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<BlacklistsApi> blacklistsApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<FriendRepo> friendRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Every parameter has a distinct Provider type, so passing the arguments in the wrong order
   * fails to compile instead of miswiring fields.
   */
  public IMSettingActivity_MembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<BlacklistsApi> blacklistsApiProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.blacklistsApiProvider = blacklistsApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.followRepoProvider = followRepoProvider;
    this.friendRepoProvider = friendRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. DaggerIMSettingComponent calls
   * this once, during initialize, and reuses the result for every activity it injects.
   */
  public static MembersInjector<IMSettingActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<BlacklistsApi> blacklistsApiProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<EventBus> eventBusProvider) {
    return new IMSettingActivity_MembersInjector(
        userDataManagerProvider,
        gsonProvider,
        imNotifierProvider,
        imConversationApiProvider,
        selfInfoApiProvider,
        blacklistsApiProvider,
        commonApiProvider,
        followRepoProvider,
        friendRepoProvider,
        userRepoProvider,
        eventBusProvider);
  }

  @Override
  public void injectMembers(IMSettingActivity instance) {
    // Rejects a null activity before any field is touched, so the failure carries this message
    // rather than occurring partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first. BaseActivityInjector receives the provider itself,
    // not a resolved value.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // The ImConversationApi instance is stored in the field named imRepo, which
    // injectImConversationApi below also writes.
    instance.imRepo = imConversationApiProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.blacklistsApi = blacklistsApiProvider.get();
    instance.commonApi = commonApiProvider.get();
    instance.followRepo = followRepoProvider.get();
    instance.friendRepo = friendRepoProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * The static helpers resolve their provider once and overwrite one field. They do no null check,
   * so a null instance raises a NullPointerException at the assignment.
   */
  public static void injectImConversationApi(IMSettingActivity instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.imRepo = imConversationApiProvider.get();
  }

  public static void injectSelfInfoApi(IMSettingActivity instance, Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectBlacklistsApi(IMSettingActivity instance, Provider<BlacklistsApi> blacklistsApiProvider) {
    instance.blacklistsApi = blacklistsApiProvider.get();
  }

  public static void injectCommonApi(IMSettingActivity instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectFollowRepo(IMSettingActivity instance, Provider<FollowRepo> followRepoProvider) {
    instance.followRepo = followRepoProvider.get();
  }

  public static void injectFriendRepo(IMSettingActivity instance, Provider<FriendRepo> friendRepoProvider) {
    instance.friendRepo = friendRepoProvider.get();
  }

  public static void injectUserRepo(IMSettingActivity instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectEventBus(IMSettingActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
