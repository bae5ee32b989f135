package com.dalvebex.tongzhuogame.ui.call_incoming;

import app.chat.call.ImConversationApi;
import com.dalvebex.model.game_live.ScreenLiveApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds a new manager on every get(). Any single-instance guarantee depends on how this factory
 * is wrapped.
 */
public final class CallIncomingManagerFactory implements Factory<CallIncomingManager> {
    private final Provider<ImConversationApi> imProviderProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<ScreenLiveApi> screenLiveApiProvider;

    public CallIncomingManagerFactory(Provider<ImConversationApi> imProviderProvider, Provider<EventBus> eventBusProvider, Provider<ScreenLiveApi> screenLiveApiProvider) {
        this.imProviderProvider = imProviderProvider;
        this.eventBusProvider = eventBusProvider;
        this.screenLiveApiProvider = screenLiveApiProvider;
    }

    @Override
    public CallIncomingManager get() {
        return new CallIncomingManager(imProviderProvider.get(), eventBusProvider.get(), screenLiveApiProvider.get());
    }

    public static Factory<CallIncomingManager> create(Provider<ImConversationApi> imProviderProvider, Provider<EventBus> eventBusProvider, Provider<ScreenLiveApi> screenLiveApiProvider) {
        return new CallIncomingManagerFactory(imProviderProvider, eventBusProvider, screenLiveApiProvider);
    }
}
