/*
 * Fills the four dependency fields of a LiveTabFragment from providers, either all at once in
 * injectMembers or one at a time through the static inject methods.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Same pattern as the game tab injector, without gameCache.
 */
public final class LiveTabFragmentMembersInjector implements MembersInjector<LiveTabFragment> {
    /**
     * Each provider is asked for a value every time an injection runs.
     */
    private final Provider<EventBus> eventBusProvider;
    private final Provider<DeepLinkRouter> deepLinkRouterProvider;
    private final Provider<ImConversationApi> imConversationApiProvider;
    private final Provider<Gson> gsonProvider;

    public LiveTabFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<Gson> gsonProvider) {
        this.eventBusProvider = eventBusProvider;
        this.deepLinkRouterProvider = deepLinkRouterProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<LiveTabFragment> create(Provider<EventBus> eventBusProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<Gson> gsonProvider) {
        return new LiveTabFragmentMembersInjector(eventBusProvider, deepLinkRouterProvider, imConversationApiProvider, gsonProvider);
    }

    @Override
    public void injectMembers(LiveTabFragment instance) {
        // A null fragment is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.deepLinkRouter = deepLinkRouterProvider.get();
        // The IM conversation API provider feeds the unreadRepository field.
        instance.unreadRepository = imConversationApiProvider.get();
        instance.gson = gsonProvider.get();
    }

    public static void injectEventBus(LiveTabFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectDeepLinkRouter(LiveTabFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
        instance.deepLinkRouter = deepLinkRouterProvider.get();
    }

    /**
     * Sets the unreadRepository field alone, using the same IM conversation API provider as
     * injectMembers.
     */
    public static void injectUnreadRepository(LiveTabFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
        instance.unreadRepository = imConversationApiProvider.get();
    }

    public static void injectGson(LiveTabFragment instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }
}
