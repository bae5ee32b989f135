/*
 * Adapts AddFriendSearchModule.provideSearchPresenter to a Factory. get() takes a
 * ContactsFriendsPresenter from the stored provider, routes it through the module and returns it
 * as a ContactsFriendsPresenterContract. In the component, both the incoming provider and this
 * factory are wrapped in DoubleCheck, so each yields one shared instance per component. The proxy
 * calls the module method directly.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.di;

import com.dalvebex.tongzhuogame.ui.add_friend.ContactsFriendsPresenter;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.ContactsFriendsPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<ContactsFriendsPresenterContract> {
    private final AddFriendSearchModule module;
    private final Provider<ContactsFriendsPresenter> contactsFriendsPresenterProvider;

    public SearchPresenterFactory(AddFriendSearchModule module,
                                  Provider<ContactsFriendsPresenter> contactsFriendsPresenterProvider) {
        this.module = module;
        this.contactsFriendsPresenterProvider = contactsFriendsPresenterProvider;
    }

    @Override
    public ContactsFriendsPresenterContract get() {
        // The null check turns a null from the module method into an exception with this message;
        // the static proxy below lacks it.
        return Preconditions.checkNotNull(module.provideSearchPresenter(contactsFriendsPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Called from the component's initialize() with the builder's AddFriendSearchModule.
     */
    public static Factory<ContactsFriendsPresenterContract> create(
            AddFriendSearchModule module, Provider<ContactsFriendsPresenter> contactsFriendsPresenterProvider) {
        return new SearchPresenterFactory(module, contactsFriendsPresenterProvider);
    }

    public static ContactsFriendsPresenterContract proxyProvideSearchPresenter(
            AddFriendSearchModule instance, ContactsFriendsPresenter presenter) {
        return instance.provideSearchPresenter(presenter);
    }
}
