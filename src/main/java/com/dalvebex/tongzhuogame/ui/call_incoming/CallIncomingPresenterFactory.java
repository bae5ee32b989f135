package com.dalvebex.tongzhuogame.ui.call_incoming;

import android.content.res.Resources;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CallIncomingPresenterFactory implements Factory<CallIncomingPresenter> {
    private final MembersInjector<CallIncomingPresenter> callIncomingPresenterMembersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<ImConversationApi> imProviderProvider;

    private final Provider<Resources> resourcesProvider;

    public CallIncomingPresenterFactory(MembersInjector<CallIncomingPresenter> callIncomingPresenterMembersInjector, Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imProviderProvider, Provider<Resources> resourcesProvider) {
        this.callIncomingPresenterMembersInjector = callIncomingPresenterMembersInjector;
        this.eventBusProvider = eventBusProvider;
        this.imProviderProvider = imProviderProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public CallIncomingPresenter get() {
        return MembersInjectors.injectMembers(callIncomingPresenterMembersInjector, new CallIncomingPresenter(eventBusProvider.get(), imProviderProvider.get(), resourcesProvider.get()));
    }

    public static Factory<CallIncomingPresenter> create(MembersInjector<CallIncomingPresenter> callIncomingPresenterMembersInjector, Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imProviderProvider, Provider<Resources> resourcesProvider) {
        return new CallIncomingPresenterFactory(callIncomingPresenterMembersInjector, eventBusProvider, imProviderProvider, resourcesProvider);
    }
}
