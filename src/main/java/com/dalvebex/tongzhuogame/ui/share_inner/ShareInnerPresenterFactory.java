/*
 * Dagger factory for ShareInnerPresenter. Each get() constructs a new presenter with the event bus
 * from its provider, then runs the members injector to fill the field-injected repos before
 * returning the presenter.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShareInnerPresenterFactory implements Factory<ShareInnerPresenter> {
  private final MembersInjector<ShareInnerPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  public ShareInnerPresenterFactory(MembersInjector<ShareInnerPresenter> membersInjector, Provider<EventBus> eventBusProvider) {  
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ShareInnerPresenter get() {  
    // The presenter is constructed first because the event bus is a constructor argument. Its repo
    // fields are set only once the injector has run.
    return MembersInjectors.injectMembers(membersInjector, new ShareInnerPresenter(eventBusProvider.get()));
  }

  public static Factory<ShareInnerPresenter> create(MembersInjector<ShareInnerPresenter> membersInjector, Provider<EventBus> eventBusProvider) {
    return new ShareInnerPresenterFactory(membersInjector, eventBusProvider);
  }
}
