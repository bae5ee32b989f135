/*
 * Builds a GroupListPresenterImpl for Dagger from three constructor providers and a members
 * injector. Each get() constructs a new presenter from fresh provider values, then runs the
 * members injector on it before returning it.
 */
package com.dalvebex.tongzhuogame.ui.group_list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import game.dalvebex.im.provider.group.GroupDataFetcher;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupListPresenterImpl_Factory implements Factory<GroupListPresenterImpl> {
    /**
     * Runs after construction to fill any injected fields the presenter or its base class
     * declares.
     */
    private final MembersInjector<GroupListPresenterImpl> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    private final Provider<GroupDataFetcher> groupDataFetcherProvider;

    public GroupListPresenterImpl_Factory(
            MembersInjector<GroupListPresenterImpl> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<ImConversationApi> imConversationApiProvider,
            Provider<GroupDataFetcher> groupDataFetcherProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.groupDataFetcherProvider = groupDataFetcherProvider;
    }

    public static Factory<GroupListPresenterImpl> create(
            MembersInjector<GroupListPresenterImpl> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<ImConversationApi> imConversationApiProvider,
            Provider<GroupDataFetcher> groupDataFetcherProvider) {
        return new GroupListPresenterImpl_Factory(
                membersInjector, eventBusProvider, imConversationApiProvider, groupDataFetcherProvider);
    }

    @Override
    public GroupListPresenterImpl get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new GroupListPresenterImpl(
                        eventBusProvider.get(), imConversationApiProvider.get(), groupDataFetcherProvider.get()));
    }
}
