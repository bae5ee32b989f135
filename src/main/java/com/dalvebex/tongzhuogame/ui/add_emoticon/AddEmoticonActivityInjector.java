package com.dalvebex.tongzhuogame.ui.add_emoticon;

import com.google.gson.Gson;
import com.dalvebex.model.emoticon.EmoticonRepo;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStore;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import app.chat.call.IMNotifier;

/**
 * Fills the injectable fields of an AddEmoticonActivity from seven providers. The first three go
 * through the shared base-activity helpers and the other four are assigned directly.
 */
public final class AddEmoticonActivityInjector implements MembersInjector<AddEmoticonActivity> {
  private final Provider<UserDataManager> tokenUtils;

  private final Provider<Gson> gson;

  private final Provider<IMNotifier> imNotificationManager;

  private final Provider<MultiMediaApi> multiMediaApi;

  private final Provider<EmoticonRepo> emoticonRepo;

  private final Provider<EventBus> eventBus;

  private final Provider<CustomEmoticonStore> fileUtils;

  public AddEmoticonActivityInjector(Provider<UserDataManager> tokenUtils,
      Provider<Gson> gson,
      Provider<IMNotifier> imNotificationManager,
      Provider<MultiMediaApi> multiMediaApi,
      Provider<EmoticonRepo> emoticonRepo,
      Provider<EventBus> eventBus,
      Provider<CustomEmoticonStore> fileUtils) {
    this.tokenUtils = tokenUtils;
    this.gson = gson;
    this.imNotificationManager = imNotificationManager;
    this.multiMediaApi = multiMediaApi;
    this.emoticonRepo = emoticonRepo;
    this.eventBus = eventBus;
    this.fileUtils = fileUtils;
  }

  public static MembersInjector<AddEmoticonActivity> create(
      Provider<UserDataManager> tokenUtils,
      Provider<Gson> gson,
      Provider<IMNotifier> imNotificationManager,
      Provider<MultiMediaApi> multiMediaApi,
      Provider<EmoticonRepo> emoticonRepo,
      Provider<EventBus> eventBus,
      Provider<CustomEmoticonStore> fileUtils) {
    return new AddEmoticonActivityInjector(
        tokenUtils,
        gson,
        imNotificationManager,
        multiMediaApi,
        emoticonRepo,
        eventBus,
        fileUtils);
  }

  /**
   * Throws before any provider is touched, so a null target never causes provider work.
   */
  @Override
  public void injectMembers(AddEmoticonActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity members come first, then this activity's own. Each get() runs once per
    // injection, and the activity keeps whatever it returned at that moment.
    BaseActivityInjector.injectUserDataManager(instance, tokenUtils);
    BaseActivityInjector.injectGson(instance, gson);
    BaseActivityInjector.injectAppTracker(instance, imNotificationManager);
    instance.multiMediaApi = multiMediaApi.get();
    instance.emoticonRepo = emoticonRepo.get();
    instance.eventBus = eventBus.get();
    instance.emoticonService = fileUtils.get();
  }

  /**
   * These static helpers set one field each, for callers that inject a single member without
   * running the full injector.
   */
  public static void injectEmoticonRepo(AddEmoticonActivity instance, Provider<EmoticonRepo> emoticonRepo) {
    instance.emoticonRepo = emoticonRepo.get();
  }

  public static void injectEventBus(AddEmoticonActivity instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }

  public static void injectMultiMediaApi(AddEmoticonActivity instance, Provider<MultiMediaApi> multiMediaApi) {
    instance.multiMediaApi = multiMediaApi.get();
  }

  public static void injectEmoticonService(AddEmoticonActivity instance, Provider<CustomEmoticonStore> fileUtils) {
    instance.emoticonService = fileUtils.get();
  }
}
