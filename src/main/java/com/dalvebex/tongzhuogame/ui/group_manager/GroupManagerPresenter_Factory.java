/*
 * Builds GroupManagerPresenter instances for Dagger from seven constructor providers plus a
 * members injector. On each get() it pulls one value from every provider, passes them to the
 * presenter constructor, then hands the new object to MembersInjectors.injectMembers, which runs
 * the stored injector on it before it is returned. The static create method offers the same
 * construction as a plain static call.
 */
package com.dalvebex.tongzhuogame.ui.group_manager;

import android.content.Context;

import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupManagerPresenter_Factory implements Factory<GroupManagerPresenter> {

    /**
     * Runs on each new presenter after construction, inside get().
     */
    private final MembersInjector<GroupManagerPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<FriendRepo> friendRepoProvider;

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<GroupRepo> groupRepoProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    private final Provider<Context> contextProvider;

    private final Provider<GroupApi> groupApiProvider;

    /**
     * Stores providers only; no value is requested until get() is called.
     */
    public GroupManagerPresenter_Factory(MembersInjector<GroupManagerPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<FriendRepo> friendRepoProvider, Provider<UserRepo> userRepoProvider, Provider<GroupRepo> groupRepoProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<Context> contextProvider, Provider<GroupApi> groupApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.friendRepoProvider = friendRepoProvider;
        this.userRepoProvider = userRepoProvider;
        this.groupRepoProvider = groupRepoProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.contextProvider = contextProvider;
        this.groupApiProvider = groupApiProvider;
    }

    @Override
    public GroupManagerPresenter get() {
        // Argument order follows the presenter constructor: event bus, friend, user and group
        // repositories, IM conversation API, context and group API. Every call makes a fresh
        // presenter and a fresh get() on each provider.
        return MembersInjectors.injectMembers(membersInjector, new GroupManagerPresenter(eventBusProvider.get(), friendRepoProvider.get(), userRepoProvider.get(), groupRepoProvider.get(), imConversationApiProvider.get(), contextProvider.get(), groupApiProvider.get()));
    }

    /**
     * Static form of the constructor with identical parameters and order.
     */
    public static Factory<GroupManagerPresenter> create(MembersInjector<GroupManagerPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<FriendRepo> friendRepoProvider, Provider<UserRepo> userRepoProvider, Provider<GroupRepo> groupRepoProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<Context> contextProvider, Provider<GroupApi> groupApiProvider) {
        return new GroupManagerPresenter_Factory(membersInjector, eventBusProvider, friendRepoProvider, userRepoProvider, groupRepoProvider, imConversationApiProvider, contextProvider, groupApiProvider);
    }
}
