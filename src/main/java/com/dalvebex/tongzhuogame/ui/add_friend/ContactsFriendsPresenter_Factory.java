/*
 * Dagger factory for ContactsFriendsPresenter. get() reads one value from each provider and builds
 * a new presenter with them in constructor order. It then runs the members injector on that
 * presenter and returns it.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import com.dalvebex.model.contact.ContactRepo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContactsFriendsPresenter_Factory implements Factory<ContactsFriendsPresenter> {
    /**
     * Run on each new presenter after construction and before get() returns it.
     */
    private final MembersInjector<ContactsFriendsPresenter> fragmentInjector;
    /**
     * Providers for the five constructor arguments, held in the same order the constructor takes
     * them: EventBus, ContactRepo, UserRepo, FollowRepo, ImConversationApi.
     */
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ContactRepo> contactRepoProvider;
    private final Provider<UserRepo> userRepoProvider;
    private final Provider<FollowRepo> followRepoProvider;
    private final Provider<ImConversationApi> imConversationApiProvider;

    public ContactsFriendsPresenter_Factory(MembersInjector<ContactsFriendsPresenter> fragmentInjector,
                                            Provider<EventBus> eventBusProvider,
                                            Provider<ContactRepo> contactRepoProvider,
                                            Provider<UserRepo> userRepoProvider,
                                            Provider<FollowRepo> followRepoProvider,
                                            Provider<ImConversationApi> imConversationApiProvider) {
        this.fragmentInjector = fragmentInjector;
        this.eventBusProvider = eventBusProvider;
        this.contactRepoProvider = contactRepoProvider;
        this.userRepoProvider = userRepoProvider;
        this.followRepoProvider = followRepoProvider;
        this.imConversationApiProvider = imConversationApiProvider;
    }

    /**
     * Static wrapper around the constructor with the same parameter order.
     */
    public static Factory<ContactsFriendsPresenter> create(MembersInjector<ContactsFriendsPresenter> fragmentInjector,
                                                           Provider<EventBus> eventBusProvider,
                                                           Provider<ContactRepo> contactRepoProvider,
                                                           Provider<UserRepo> userRepoProvider,
                                                           Provider<FollowRepo> followRepoProvider,
                                                           Provider<ImConversationApi> imConversationApiProvider) {
        return new ContactsFriendsPresenter_Factory(fragmentInjector, eventBusProvider, contactRepoProvider,
                userRepoProvider, followRepoProvider, imConversationApiProvider);
    }

    @Override
    public ContactsFriendsPresenter get() {
        // A new presenter is made on every get(), and the providers are read at call time rather
        // than when the factory is created.
        return MembersInjectors.injectMembers(fragmentInjector, new ContactsFriendsPresenter(eventBusProvider.get(),
                contactRepoProvider.get(), userRepoProvider.get(), followRepoProvider.get(), imConversationApiProvider
                .get()));
    }
}
