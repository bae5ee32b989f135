/*
 * Fills the three injectable fields of a FirstCoinDialog (Gson, EventBus and SelfInfoApi) from
 * providers held since construction. injectMembers sets all three in one call. Each static inject
 * method sets one field from a provider passed in that call. Every field value comes from a fresh
 * provider get(), so whether instances are shared depends on how those providers are scoped.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import com.google.gson.Gson;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FirstCoinDialogMembersInjector implements MembersInjector<FirstCoinDialog> {
  private final Provider<Gson> gsonProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public FirstCoinDialogMembersInjector(Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider, Provider<SelfInfoApi> selfInfoApiProvider) {
    this.gsonProvider = gsonProvider;
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  public static MembersInjector<FirstCoinDialog> create(Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider, Provider<SelfInfoApi> selfInfoApiProvider) {
    return new FirstCoinDialogMembersInjector(gsonProvider, eventBusProvider, selfInfoApiProvider);
  }

  @Override
  public void injectMembers(FirstCoinDialog instance) {
    // Rejects null up front, so a null target fails with a clear message rather than at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectGson(FirstCoinDialog instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectEventBus(FirstCoinDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectSelfInfoApi(FirstCoinDialog instance,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }
}
