package com.dalvebex.tongzhuogame.ui.home;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Copies each provider's value into the matching field of a GameTabFragment. The field names
 * follow the fragment, not the provided types, so dataStore holds a DeepLinkRouter and gameCache
 * holds a LocationProvider.
 */
public final class GameTabFragmentMembersInjector implements MembersInjector<GameTabFragment> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<DeepLinkRouter> dataStoreProvider;
    private final Provider<ImConversationApi> imageLoaderProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<LocationProvider> gameCacheProvider;

    public GameTabFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<DeepLinkRouter> dataStoreProvider, Provider<ImConversationApi> imageLoaderProvider, Provider<Gson> gsonProvider, Provider<LocationProvider> gameCacheProvider) {
        this.eventBusProvider = eventBusProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.gsonProvider = gsonProvider;
        this.gameCacheProvider = gameCacheProvider;
    }

    public static MembersInjector<GameTabFragment> create(Provider<EventBus> eventBusProvider, Provider<DeepLinkRouter> dataStoreProvider, Provider<ImConversationApi> imageLoaderProvider, Provider<Gson> gsonProvider, Provider<LocationProvider> gameCacheProvider) {
        return new GameTabFragmentMembersInjector(eventBusProvider, dataStoreProvider, imageLoaderProvider, gsonProvider, gameCacheProvider);
    }

    @Override
    public void injectMembers(GameTabFragment instance) {
        // Null is rejected before any field is touched, so a failed call never leaves a fragment
        // half-filled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() is called once per injection. Whether fragments share an instance depends on
        // how each provider is scoped.
        instance.eventBus = eventBusProvider.get();
        instance.urlOpener = dataStoreProvider.get();
        instance.messageCounter = imageLoaderProvider.get();
        instance.gson = gsonProvider.get();
        instance.locationHelper = gameCacheProvider.get();
    }

    /**
     * The static injectors set a single field from the given provider without a null check on the
     * instance.
     */
    public static void injectEventBus(GameTabFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectDataStore(GameTabFragment instance, Provider<DeepLinkRouter> dataStoreProvider) {
        instance.urlOpener = dataStoreProvider.get();
    }

    public static void injectImageLoader(GameTabFragment instance, Provider<ImConversationApi> imageLoaderProvider) {
        instance.messageCounter = imageLoaderProvider.get();
    }

    public static void injectGson(GameTabFragment instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }

    public static void injectGameCache(GameTabFragment instance, Provider<LocationProvider> gameCacheProvider) {
        instance.locationHelper = gameCacheProvider.get();
    }
}
