/*
 * Fills the injected fields of an AddEmoticonActivity from seven providers kept since
 * construction. The user data manager, Gson and IMNotifier go through BaseActivityInjector
 * helpers, and the four remaining fields are then assigned straight from get() calls. Nothing is
 * resolved when the injector is built. Every injectMembers call asks each provider again, so what
 * an activity receives depends on how each provider behaves. The static inject helpers each set a
 * single field and skip the null check.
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

public final class AddEmoticonActivityInjector implements MembersInjector<AddEmoticonActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  private final Provider<EmoticonRepo> emoticonRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CustomEmoticonStore> customEmoticonStoreProvider;

  /**
   * Only stores the providers and calls none of them, so construction does nothing beyond holding
   * the references.
   */
  public AddEmoticonActivityInjector(Provider<UserDataManager> userDataManagerProvider,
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
   * Static factory with the same argument order as the constructor; callers get the result typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<AddEmoticonActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<EmoticonRepo> emoticonRepoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CustomEmoticonStore> customEmoticonStoreProvider) {
    return new AddEmoticonActivityInjector(
        userDataManagerProvider,
        gsonProvider,
        imNotifierProvider,
        multiMediaApiProvider,
        emoticonRepoProvider,
        eventBusProvider,
        customEmoticonStoreProvider);
  }

  @Override
  public void injectMembers(AddEmoticonActivity instance) {
    // Fails before any provider is asked, so a null activity causes no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set first, then the four remaining fields; each call gets one
    // value from its provider, in this line order.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IMNotifier provider is the one handed to the helper named injectAppTracker.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.multiMediaApi = multiMediaApiProvider.get();
    instance.emoticonRepo = emoticonRepoProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.emoticonService = customEmoticonStoreProvider.get();
  }

  /**
   * Sets one field from one get() call. Unlike injectMembers it does not check the instance, so a
   * null instance fails with a NullPointerException on the field write.
   */
  public static void injectEmoticonRepo(AddEmoticonActivity instance, Provider<EmoticonRepo> emoticonRepoProvider) {
    instance.emoticonRepo = emoticonRepoProvider.get();
  }

  public static void injectEventBus(AddEmoticonActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectMultiMediaApi(AddEmoticonActivity instance, Provider<MultiMediaApi> multiMediaApiProvider) {
    instance.multiMediaApi = multiMediaApiProvider.get();
  }

  public static void injectEmoticonService(AddEmoticonActivity instance, Provider<CustomEmoticonStore> customEmoticonStoreProvider) {
    instance.emoticonService = customEmoticonStoreProvider.get();
  }
}
