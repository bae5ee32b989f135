/*
 * Creates CallIncomingManager for the dependency graph, reading one ImConversationApi, EventBus
 * and ScreenLiveApi from its providers on each get. It keeps no instance, so each get returns a
 * new manager.
 */
package com.dalvebex.tongzhuogame.ui.call_incoming;

import app.chat.call.ImConversationApi;
import com.dalvebex.model.game_live.ScreenLiveApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CallIncomingManagerFactory implements Factory<CallIncomingManager> {
    private final Provider<ImConversationApi> imConversationApiProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<ScreenLiveApi> screenLiveApiProvider;

    public CallIncomingManagerFactory(Provider<ImConversationApi> imConversationApiProvider, Provider<EventBus> eventBusProvider, Provider<ScreenLiveApi> screenLiveApiProvider) {
        this.imConversationApiProvider = imConversationApiProvider;
        this.eventBusProvider = eventBusProvider;
        this.screenLiveApiProvider = screenLiveApiProvider;
    }

    @Override
    public CallIncomingManager get() {
        // The providers are read when get is called, not at construction.
        return new CallIncomingManager(imConversationApiProvider.get(), eventBusProvider.get(), screenLiveApiProvider.get());
    }

    /**
     * Static wrapper around the constructor, taking the same three providers.
     */
    public static Factory<CallIncomingManager> create(Provider<ImConversationApi> imConversationApiProvider, Provider<EventBus> eventBusProvider, Provider<ScreenLiveApi> screenLiveApiProvider) {
        return new CallIncomingManagerFactory(imConversationApiProvider, eventBusProvider, screenLiveApiProvider);
    }
}
