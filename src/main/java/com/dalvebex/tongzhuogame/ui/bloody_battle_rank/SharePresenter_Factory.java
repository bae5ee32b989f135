/*
 * Builds a new SharePresenter on every get(). It reads the event bus and short-URL API from their
 * providers, calls the injected constructor, then applies membersInjector to the instance before
 * returning it. create is a static equivalent of the constructor.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import com.dalvebex.model.url.ShortUrlApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private final MembersInjector<SharePresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ShortUrlApi> shortUrlApiProvider;

  public SharePresenter_Factory(
      MembersInjector<SharePresenter> membersInjector, 
      Provider<EventBus> eventBusProvider, 
      Provider<ShortUrlApi> shortUrlApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.shortUrlApiProvider = shortUrlApiProvider;
  }

  @Override
  public SharePresenter get() {
    // Constructor arguments are resolved first; member injection runs on the finished instance.
    return MembersInjectors.injectMembers(membersInjector, new SharePresenter(eventBusProvider.get(), shortUrlApiProvider.get()));
  }

  public static Factory<SharePresenter> create(
      MembersInjector<SharePresenter> membersInjector, 
      Provider<EventBus> eventBusProvider, 
      Provider<ShortUrlApi> shortUrlApiProvider) {
    return new SharePresenter_Factory(membersInjector, eventBusProvider, shortUrlApiProvider);
  }
}
