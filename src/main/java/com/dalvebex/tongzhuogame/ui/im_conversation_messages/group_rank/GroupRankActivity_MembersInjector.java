package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupRankActivity_MembersInjector implements MembersInjector<GroupRankActivity> {
  private final Provider<UserDataManager> cacheProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> statsProvider;

  private final Provider<EventBus> eventBusProvider;

  public GroupRankActivity_MembersInjector(
      Provider<UserDataManager> cacheProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> statsProvider,
      Provider<EventBus> eventBusProvider) {
    this.cacheProvider = cacheProvider;
    this.gsonProvider = gsonProvider;
    this.statsProvider = statsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<GroupRankActivity> create(
      Provider<UserDataManager> cacheProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> statsProvider,
      Provider<EventBus> eventBusProvider) {
    return new GroupRankActivity_MembersInjector(
        cacheProvider, gsonProvider, statsProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(GroupRankActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, cacheProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, statsProvider);
    instance.eventBus48 = eventBusProvider.get();
  }

  public static void injectEventBus(GroupRankActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus48 = eventBusProvider.get();
  }
}
