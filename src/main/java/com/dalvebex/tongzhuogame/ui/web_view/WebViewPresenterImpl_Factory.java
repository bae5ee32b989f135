/*
 * Builds a WebViewPresenterImpl for Dagger. get constructs it with an event bus from the provider,
 * then runs the members injector on the new object.
 */
package com.dalvebex.tongzhuogame.ui.web_view;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WebViewPresenterImpl_Factory implements Factory<WebViewPresenterImpl> {
  private final MembersInjector<WebViewPresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  public WebViewPresenterImpl_Factory(MembersInjector<WebViewPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WebViewPresenterImpl get() {
    // A new presenter is made on each call, and MembersInjectors.injectMembers returns that same
    // instance after injecting it.
    return MembersInjectors.injectMembers(membersInjector, new WebViewPresenterImpl(eventBusProvider.get()));
  }

  public static Factory<WebViewPresenterImpl> create(MembersInjector<WebViewPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider) {
    return new WebViewPresenterImpl_Factory(membersInjector, eventBusProvider);
  }
}
