/*
 * Fills the injected fields of an EditEmoticonActivity, using the same seven provider types and
 * the same assignment order as the add-screen injector. The base fields (user data manager, Gson,
 * IMNotifier) are set through BaseActivityInjector. The multimedia API, emoticon repository, event
 * bus and emoticon store are assigned from get() calls. Providers are queried on every
 * injectMembers call, never at construction. The static helpers each set one field without
 * checking for a null instance.
 */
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

public final class EditEmoticonActivityInjector implements MembersInjector<EditEmoticonActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  private final Provider<EmoticonRepo> emoticonRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CustomEmoticonStore> customEmoticonStoreProvider;

  /**
   * Keeps the providers without calling them; all resolution is deferred to injectMembers.
   */
  public EditEmoticonActivityInjector(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<EmoticonRepo> emoticonRepoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CustomEmoticonStore> customEmoticonStoreProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.multiMediaApiProvider = multiMediaApiProvider;
    this.emoticonRepoProvider = emoticonRepoProvider;
    this.eventBusProvider = eventBusProvider;
    this.customEmoticonStoreProvider = customEmoticonStoreProvider;
  }

  /**
   * Static factory mirroring the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<EditEmoticonActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<EmoticonRepo> emoticonRepoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CustomEmoticonStore> customEmoticonStoreProvider) {
    return new EditEmoticonActivityInjector(
        userDataManagerProvider,
        gsonProvider,
        imNotifierProvider,
        multiMediaApiProvider,
        emoticonRepoProvider,
        eventBusProvider,
        customEmoticonStoreProvider);
  }

  @Override
  public void injectMembers(EditEmoticonActivity instance) {
    // Checked before any provider is touched, so no dependency is created for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three base-activity helpers run before the four direct assignments, so the providers are
    // queried in this line order.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.multiMediaApi = multiMediaApiProvider.get();
    instance.emoticonRepo = emoticonRepoProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.emoticonService = customEmoticonStoreProvider.get();
  }

  /**
   * Single-field setter. A null instance is not checked and fails on the assignment itself.
   */
  public static void injectEmoticonRepo(EditEmoticonActivity instance, Provider<EmoticonRepo> emoticonRepoProvider) {
    instance.emoticonRepo = emoticonRepoProvider.get();
  }

  public static void injectEventBus(EditEmoticonActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectMultiMediaApi(EditEmoticonActivity instance, Provider<MultiMediaApi> multiMediaApiProvider) {
    instance.multiMediaApi = multiMediaApiProvider.get();
  }

  public static void injectEmoticonService(EditEmoticonActivity instance, Provider<CustomEmoticonStore> customEmoticonStoreProvider) {
    instance.emoticonService = customEmoticonStoreProvider.get();
  }
}
