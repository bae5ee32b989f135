/*
 * Fills the eventBus, gson and deepLinkRouter fields of a BasicViewerFragment from three
 * providers, for whatever view and presenter type pair the fragment is declared with. A caller
 * gets an injector from create, then calls injectMembers on each fragment instance, which calls
 * get() on each provider once per injection and writes the results straight into the fragment's
 * fields. Those fields therefore stay unset until injection runs. The static inject methods set
 * one field each and can be called without an instance of this class.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BasicViewerFragmentMembersInjector<V extends MvpView, P extends MvpPresenter<V>>
    implements MembersInjector<BasicViewerFragment<V, P>> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  public BasicViewerFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> MembersInjector<BasicViewerFragment<V, P>> create(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    return new BasicViewerFragmentMembersInjector<V, P>(eventBusProvider, gsonProvider, deepLinkRouterProvider);
  }

  @Override
  public void injectMembers(BasicViewerFragment<V, P> instance) {
    // A null target fails here with an explicit message, before any provider is read, instead of
    // failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.deepLinkRouter = deepLinkRouterProvider.get();
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> void injectEventBus(BasicViewerFragment<V, P> instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> void injectGson(BasicViewerFragment<V, P> instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> void injectDeepLinkRouter(BasicViewerFragment<V, P> instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.deepLinkRouter = deepLinkRouterProvider.get();
  }
}
