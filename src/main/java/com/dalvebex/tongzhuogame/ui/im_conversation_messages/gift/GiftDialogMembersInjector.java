/*
 * Assigns a GiftDialog's selfInfoApi and eventBus fields from two providers that the constructor,
 * or create, keeps for the life of the injector. injectMembers asks each provider for a value on
 * every call and writes both fields. The two static methods each set one field from a provider
 * passed in directly, and they do not check the dialog for null.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift;

import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GiftDialogMembersInjector implements MembersInjector<GiftDialog> {
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public GiftDialogMembersInjector(Provider<SelfInfoApi> selfInfoApiProvider, Provider<EventBus> eventBusProvider) {
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<GiftDialog> create(Provider<SelfInfoApi> selfInfoApiProvider, Provider<EventBus> eventBusProvider) {
    return new GiftDialogMembersInjector(selfInfoApiProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(GiftDialog instance) {
    // A null dialog stops here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectSelfInfoApi(GiftDialog instance, Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectEventBus(GiftDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
