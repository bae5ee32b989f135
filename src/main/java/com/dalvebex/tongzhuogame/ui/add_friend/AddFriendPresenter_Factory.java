/*
 * Dagger factory that builds an AddFriendPresenter. Each get() pulls one value from every provider
 * and passes them to the constructor in its parameter order. It then runs the members injector on
 * the new presenter before returning it, and it makes a fresh presenter on every call.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.contact.ContactRepo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AddFriendPresenter_Factory implements Factory<AddFriendPresenter> {
    /**
     * Applied to each presenter right after construction, before get() returns it.
     */
    private final MembersInjector<AddFriendPresenter> fragmentInjector;
    /**
     * One provider per constructor argument, stored in the same order as AddFriendPresenter's
     * constructor takes them: EventBus, FollowRepo, FriendRepo, ImConversationApi, UserRepo,
     * ContactRepo, ChallengeApi.
     */
    private final Provider<EventBus> eventBusProvider;
    private final Provider<FollowRepo> followRepoProvider;
    private final Provider<FriendRepo> friendRepoProvider;
    private final Provider<ImConversationApi> imConversationApiProvider;
    private final Provider<UserRepo> userRepoProvider;
    private final Provider<ContactRepo> contactRepoProvider;
    private final Provider<ChallengeApi> challengeApiProvider;

    public AddFriendPresenter_Factory(MembersInjector<AddFriendPresenter> fragmentInjector,
                                      Provider<EventBus> eventBusProvider,
                                      Provider<FollowRepo> followRepoProvider,
                                      Provider<FriendRepo> friendRepoProvider,
                                      Provider<ImConversationApi> imConversationApiProvider,
                                      Provider<UserRepo> userRepoProvider,
                                      Provider<ContactRepo> contactRepoProvider,
                                      Provider<ChallengeApi> challengeApiProvider) {
        this.fragmentInjector = fragmentInjector;
        this.eventBusProvider = eventBusProvider;
        this.followRepoProvider = followRepoProvider;
        this.friendRepoProvider = friendRepoProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.userRepoProvider = userRepoProvider;
        this.contactRepoProvider = contactRepoProvider;
        this.challengeApiProvider = challengeApiProvider;
    }

    /**
     * Static entry that only wraps the constructor, taking the injector and the providers in the
     * same order.
     */
    public static Factory<AddFriendPresenter> create(MembersInjector<AddFriendPresenter> fragmentInjector,
                                                     Provider<EventBus> eventBusProvider,
                                                     Provider<FollowRepo> followRepoProvider,
                                                     Provider<FriendRepo> friendRepoProvider,
                                                     Provider<ImConversationApi> imConversationApiProvider,
                                                     Provider<UserRepo> userRepoProvider,
                                                     Provider<ContactRepo> contactRepoProvider,
                                                     Provider<ChallengeApi> challengeApiProvider) {
        return new AddFriendPresenter_Factory(fragmentInjector, eventBusProvider, followRepoProvider, friendRepoProvider,
                imConversationApiProvider, userRepoProvider, contactRepoProvider, challengeApiProvider);
    }

    @Override
    public AddFriendPresenter get() {
        // Provider values are read here at call time, not when the factory is built, so each
        // presenter gets whatever the providers return now. MembersInjectors.injectMembers returns
        // the same instance after injecting it.
        return MembersInjectors.injectMembers(fragmentInjector, new AddFriendPresenter(eventBusProvider.get(),
                followRepoProvider.get(), friendRepoProvider.get(), imConversationApiProvider.get(), userRepoProvider.get(),
                contactRepoProvider.get(), challengeApiProvider.get()));
    }
}
