/*
 * Builds a DanmuInteractorImpl by taking one value from each of the four providers, calling its
 * constructor, and then running the supplied members injector on the new object. Every get call
 * makes a fresh instance. The static create method is shorthand for the constructor with the same
 * arguments.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.content.Context;

import com.dalvebex.model.multimedia.MultiMediaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class DanmuInteractorImpl_Factory implements Factory<DanmuInteractorImpl> {
  private final MembersInjector<DanmuInteractorImpl> danmuInteractorImplMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  public DanmuInteractorImpl_Factory(
      MembersInjector<DanmuInteractorImpl> danmuInteractorImplMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MultiMediaApi> multiMediaApiProvider) {
    this.danmuInteractorImplMembersInjector = danmuInteractorImplMembersInjector;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.multiMediaApiProvider = multiMediaApiProvider;
  }

  @Override
  public DanmuInteractorImpl get() {
    // Providers are read in constructor-parameter order: event bus, context, HTTP client,
    // multimedia API. Field injection through the members injector runs after construction and
    // before the instance is returned.
    return MembersInjectors.injectMembers(
        danmuInteractorImplMembersInjector,
        new DanmuInteractorImpl(
            eventBusProvider.get(),
            contextProvider.get(),
            okHttpClientProvider.get(),
            multiMediaApiProvider.get()));
  }

  public static Factory<DanmuInteractorImpl> create(
      MembersInjector<DanmuInteractorImpl> danmuInteractorImplMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MultiMediaApi> multiMediaApiProvider) {
    return new DanmuInteractorImpl_Factory(
        danmuInteractorImplMembersInjector,
        eventBusProvider,
        contextProvider,
        okHttpClientProvider,
        multiMediaApiProvider);
  }
}
