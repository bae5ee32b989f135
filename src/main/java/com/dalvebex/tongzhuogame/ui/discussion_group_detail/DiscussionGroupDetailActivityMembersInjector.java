/*
 * Fills the injectable fields of a DiscussionGroupDetailActivity from four providers. A caller
 * builds the injector through create or the constructor, which keeps the providers. Each
 * injectMembers call then pulls a value from every provider and writes it into the activity. The
 * three inherited fields are set through BaseActivityInjector, and the activity's own eventBus
 * field is written last.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionGroupDetailActivityMembersInjector implements MembersInjector<DiscussionGroupDetailActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public DiscussionGroupDetailActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<DiscussionGroupDetailActivity> create(
      Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new DiscussionGroupDetailActivityMembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(DiscussionGroupDetailActivity instance) {
    // A null activity fails fast with NullPointerException before any provider is queried, so no
    // field is half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass's own eventBus field.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only eventBus, taking a fresh value from the provider passed in rather than the one this
   * injector holds; the other fields stay as they are.
   */
  public static void injectEventBus(DiscussionGroupDetailActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
