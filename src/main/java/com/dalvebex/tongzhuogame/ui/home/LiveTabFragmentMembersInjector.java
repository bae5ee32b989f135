package com.dalvebex.tongzhuogame.ui.home;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Same pattern as the game tab injector, without gameCache. dataStore holds a DeepLinkRouter and
 * imageLoader holds an ImConversationApi.
 */
public final class LiveTabFragmentMembersInjector implements MembersInjector<LiveTabFragment> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<DeepLinkRouter> dataStoreProvider;
    private final Provider<ImConversationApi> imageLoaderProvider;
    private final Provider<Gson> gsonProvider;

    public LiveTabFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<DeepLinkRouter> dataStoreProvider, Provider<ImConversationApi> imageLoaderProvider, Provider<Gson> gsonProvider) {
        this.eventBusProvider = eventBusProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<LiveTabFragment> create(Provider<EventBus> eventBusProvider, Provider<DeepLinkRouter> dataStoreProvider, Provider<ImConversationApi> imageLoaderProvider, Provider<Gson> gsonProvider) {
        return new LiveTabFragmentMembersInjector(eventBusProvider, dataStoreProvider, imageLoaderProvider, gsonProvider);
    }

    @Override
    public void injectMembers(LiveTabFragment instance) {
        // Null is rejected before any assignment, so no partial injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.configManager = dataStoreProvider.get();
        instance.unreadRepository = imageLoaderProvider.get();
        instance.gson = gsonProvider.get();
    }

    /**
     * The single-field setters skip the null check that injectMembers does.
     */
    public static void injectEventBus(LiveTabFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectDataStore(LiveTabFragment instance, Provider<DeepLinkRouter> dataStoreProvider) {
        instance.configManager = dataStoreProvider.get();
    }

    public static void injectImageLoader(LiveTabFragment instance, Provider<ImConversationApi> imageLoaderProvider) {
        instance.unreadRepository = imageLoaderProvider.get();
    }

    public static void injectGson(LiveTabFragment instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }
}
