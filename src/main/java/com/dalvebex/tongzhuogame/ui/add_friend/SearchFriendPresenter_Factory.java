package com.dalvebex.tongzhuogame.ui.add_friend;

import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Creates the presenter with its five dependencies, then runs member injection on the new
 * instance.
 */
public final class SearchFriendPresenter_Factory implements Factory<SearchFriendPresenter> {
    private final MembersInjector<SearchFriendPresenter> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<UserRepo> userRepoProvider;
    private final Provider<FollowRepo> followRepoProvider;
    private final Provider<FriendRepo> friendRepoProvider;
    private final Provider<ImConversationApi> imConversationApiProvider;

    public SearchFriendPresenter_Factory(MembersInjector<SearchFriendPresenter> membersInjector,
                                         Provider<EventBus> eventBusProvider,
                                         Provider<UserRepo> userRepoProvider,
                                         Provider<FollowRepo> followRepoProvider,
                                         Provider<FriendRepo> friendRepoProvider,
                                         Provider<ImConversationApi> imConversationApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.userRepoProvider = userRepoProvider;
        this.followRepoProvider = followRepoProvider;
        this.friendRepoProvider = friendRepoProvider;
        this.imConversationApiProvider = imConversationApiProvider;
    }

    public static Factory<SearchFriendPresenter> create(MembersInjector<SearchFriendPresenter> membersInjector,
                                                        Provider<EventBus> eventBusProvider,
                                                        Provider<UserRepo> userRepoProvider,
                                                        Provider<FollowRepo> followRepoProvider,
                                                        Provider<FriendRepo> friendRepoProvider,
                                                        Provider<ImConversationApi> imConversationApiProvider) {
        return new SearchFriendPresenter_Factory(membersInjector, eventBusProvider, userRepoProvider,
                followRepoProvider, friendRepoProvider, imConversationApiProvider);
    }

    @Override
    public SearchFriendPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new SearchFriendPresenter(eventBusProvider.get(),
                userRepoProvider.get(), followRepoProvider.get(), friendRepoProvider.get(), imConversationApiProvider.get()));
    }
}
