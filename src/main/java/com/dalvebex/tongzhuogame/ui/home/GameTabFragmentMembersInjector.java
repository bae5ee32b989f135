/*
 * Fills the five dependency fields of a GameTabFragment from Dagger providers. injectMembers
 * null-checks the fragment and then assigns every field in one pass, while each static inject
 * method sets a single field from the provider it is given. The field names differ from the
 * provider types: the deep-link router goes into urlOpener, the IM conversation API into
 * messageCounter and the location provider into locationHelper.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameTabFragmentMembersInjector implements MembersInjector<GameTabFragment> {
    /**
     * One provider is kept per injected field; get() is called on it each time an injection runs,
     * so a provider decides whether a fresh or shared instance is handed out.
     */
    private final Provider<EventBus> eventBusProvider;
    private final Provider<DeepLinkRouter> deepLinkRouterProvider;
    private final Provider<ImConversationApi> imConversationApiProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<LocationProvider> locationProviderProvider;

    public GameTabFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<Gson> gsonProvider, Provider<LocationProvider> locationProviderProvider) {
        this.eventBusProvider = eventBusProvider;
        this.deepLinkRouterProvider = deepLinkRouterProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.gsonProvider = gsonProvider;
        this.locationProviderProvider = locationProviderProvider;
    }

    public static MembersInjector<GameTabFragment> create(Provider<EventBus> eventBusProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<Gson> gsonProvider, Provider<LocationProvider> locationProviderProvider) {
        return new GameTabFragmentMembersInjector(eventBusProvider, deepLinkRouterProvider, imConversationApiProvider, gsonProvider, locationProviderProvider);
    }

    @Override
    public void injectMembers(GameTabFragment instance) {
        // A null fragment fails fast here, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments follow the declared field order; no field depends on another, so the order
        // has no effect on the result.
        instance.eventBus = eventBusProvider.get();
        instance.urlOpener = deepLinkRouterProvider.get();
        instance.messageCounter = imConversationApiProvider.get();
        instance.gson = gsonProvider.get();
        instance.locationHelper = locationProviderProvider.get();
    }

    /**
     * Lets a caller set just this one field, for example on a subclass injector, without touching
     * the other four.
     */
    public static void injectEventBus(GameTabFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectUrlOpener(GameTabFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
        instance.urlOpener = deepLinkRouterProvider.get();
    }

    public static void injectMessageCounter(GameTabFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
        instance.messageCounter = imConversationApiProvider.get();
    }

    public static void injectGson(GameTabFragment instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }

    public static void injectLocationHelper(GameTabFragment instance, Provider<LocationProvider> locationProviderProvider) {
        instance.locationHelper = locationProviderProvider.get();
    }
}
