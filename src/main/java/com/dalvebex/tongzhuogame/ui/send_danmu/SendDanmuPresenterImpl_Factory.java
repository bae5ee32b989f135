/*
 * Creates SendDanmuPresenterImpl instances. get() pulls an EventBus from its provider, constructs
 * a new presenter with it, runs the stored members injector over that presenter and returns it.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SendDanmuPresenterImpl_Factory implements Factory<SendDanmuPresenterImpl> {
  private final MembersInjector<SendDanmuPresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  public SendDanmuPresenterImpl_Factory(
      MembersInjector<SendDanmuPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * No caching here: two get() calls give two presenters, so single-instance behavior depends on
   * whatever wraps this factory.
   */
  @Override
  public SendDanmuPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SendDanmuPresenterImpl(eventBusProvider.get()));
  }

  public static Factory<SendDanmuPresenterImpl> create(
      MembersInjector<SendDanmuPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider) {
    return new SendDanmuPresenterImpl_Factory(membersInjector, eventBusProvider);
  }
}
