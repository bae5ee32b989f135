/*
 * Fills the SelfInfoApi and EventBus fields of a FeedGiftDialog from two Providers. The
 * constructor or create() stores the providers. injectMembers() rejects a null dialog with a
 * NullPointerException, then calls get() once on each provider and assigns the results straight to
 * the dialog's fields, so every injection takes whatever instance the provider returns at that
 * moment. The static injectSelfInfoApi and injectEventBus set one field each, with no null check.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.dialog;

import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeedGiftDialog_MembersInjector implements MembersInjector<FeedGiftDialog> {
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public FeedGiftDialog_MembersInjector(
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<EventBus> eventBusProvider) {
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<FeedGiftDialog> create(
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<EventBus> eventBusProvider) {
    return new FeedGiftDialog_MembersInjector(selfInfoApiProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(FeedGiftDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectSelfInfoApi(
      FeedGiftDialog instance, Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectEventBus(
      FeedGiftDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
