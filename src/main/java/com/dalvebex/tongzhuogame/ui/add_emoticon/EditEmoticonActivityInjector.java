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
 * Fills the injectable fields of an EditEmoticonActivity from the same seven providers as the add
 * screen. The first three go through the base-activity helpers and the other four are assigned
 * directly.
 */
public final class EditEmoticonActivityInjector implements MembersInjector<EditEmoticonActivity> {
  private final Provider<UserDataManager> tokenUtils;

  private final Provider<Gson> gson;

  private final Provider<IMNotifier> imNotificationManager;

  private final Provider<MultiMediaApi> multiMediaApi;

  private final Provider<EmoticonRepo> emoticonRepo;

  private final Provider<EventBus> eventBus;

  private final Provider<CustomEmoticonStore> fileUtils;

  public EditEmoticonActivityInjector(Provider<UserDataManager> tokenUtils,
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

  public static MembersInjector<EditEmoticonActivity> create(
      Provider<UserDataManager> tokenUtils,
      Provider<Gson> gson,
      Provider<IMNotifier> imNotificationManager,
      Provider<MultiMediaApi> multiMediaApi,
      Provider<EmoticonRepo> emoticonRepo,
      Provider<EventBus> eventBus,
      Provider<CustomEmoticonStore> fileUtils) {
    return new EditEmoticonActivityInjector(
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
  public void injectMembers(EditEmoticonActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity members come first, then this activity's own. Each get() runs once per
    // injection, and the result is kept on the activity.
    BaseActivityInjector.injectUserDataManager(instance, tokenUtils);
    BaseActivityInjector.injectGson(instance, gson);
    BaseActivityInjector.injectAppTracker(instance, imNotificationManager);
    instance.multiMediaApi = multiMediaApi.get();
    instance.emoticonRepo = emoticonRepo.get();
    instance.eventBus = eventBus.get();
    instance.emoticonService = fileUtils.get();
  }

  /**
   * These static helpers set one field each, so a single member can be injected without the full
   * injector.
   */
  public static void injectEmoticonRepo(EditEmoticonActivity instance, Provider<EmoticonRepo> emoticonRepo) {
    instance.emoticonRepo = emoticonRepo.get();
  }

  public static void injectEventBus(EditEmoticonActivity instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }

  public static void injectMultiMediaApi(EditEmoticonActivity instance, Provider<MultiMediaApi> multiMediaApi) {
    instance.multiMediaApi = multiMediaApi.get();
  }

  public static void injectEmoticonService(EditEmoticonActivity instance, Provider<CustomEmoticonStore> fileUtils) {
    instance.emoticonService = fileUtils.get();
  }
}
