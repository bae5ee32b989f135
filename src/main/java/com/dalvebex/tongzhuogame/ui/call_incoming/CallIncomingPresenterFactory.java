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

    private final Provider<ImConversationApi> imConversationApiProvider;

    private final Provider<Resources> resourcesProvider;

    public CallIncomingPresenterFactory(MembersInjector<CallIncomingPresenter> callIncomingPresenterMembersInjector, Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<Resources> resourcesProvider) {
        this.callIncomingPresenterMembersInjector = callIncomingPresenterMembersInjector;
        this.eventBusProvider = eventBusProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public CallIncomingPresenter get() {
        return MembersInjectors.injectMembers(callIncomingPresenterMembersInjector, new CallIncomingPresenter(eventBusProvider.get(), imConversationApiProvider.get(), resourcesProvider.get()));
    }

    public static Factory<CallIncomingPresenter> create(MembersInjector<CallIncomingPresenter> callIncomingPresenterMembersInjector, Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<Resources> resourcesProvider) {
        return new CallIncomingPresenterFactory(callIncomingPresenterMembersInjector, eventBusProvider, imConversationApiProvider, resourcesProvider);
    }
}
