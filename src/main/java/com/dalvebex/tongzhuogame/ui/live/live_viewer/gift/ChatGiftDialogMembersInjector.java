/*
 * Dagger members injector that fills a ChatGiftDialog's self-info API and event bus fields from
 * the two providers it is built with. Values are fetched with get() at injection time, so the
 * providers' own scoping decides whether dialogs share instances.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatGiftDialogMembersInjector implements MembersInjector<ChatGiftDialog> {
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public ChatGiftDialogMembersInjector(
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<EventBus> eventBusProvider) {
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ChatGiftDialog> create(
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<EventBus> eventBusProvider) {
    return new ChatGiftDialogMembersInjector(selfInfoApiProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ChatGiftDialog instance) {
    // The null check runs before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSelfInfoApi = selfInfoApiProvider.get();
    instance.mEventBus = eventBusProvider.get();
  }

  /**
   * The static setters assign one field each and skip the null check that injectMembers performs.
   */
  public static void injectSelfInfoApi(ChatGiftDialog instance,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.mSelfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectEventBus(ChatGiftDialog instance,
      Provider<EventBus> eventBusProvider) {
    instance.mEventBus = eventBusProvider.get();
  }
}
