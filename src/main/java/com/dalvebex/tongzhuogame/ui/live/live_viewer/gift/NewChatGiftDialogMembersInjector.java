/*
 * Dagger members injector for NewChatGiftDialog, setting its self-info API and event bus fields
 * from two providers after rejecting a null instance.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NewChatGiftDialogMembersInjector implements MembersInjector<NewChatGiftDialog> {
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The providers are stored as given and queried only when a field is injected.
   */
  public NewChatGiftDialogMembersInjector(
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<EventBus> eventBusProvider) {
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<NewChatGiftDialog> create(
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<EventBus> eventBusProvider) {
    return new NewChatGiftDialogMembersInjector(selfInfoApiProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(NewChatGiftDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Self-info is assigned before the event bus, so a failure in the second provider leaves the
    // first field set.
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Static per-field setters: no injector instance and no null check are needed.
   */
  public static void injectSelfInfoApi(NewChatGiftDialog instance,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectEventBus(NewChatGiftDialog instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
