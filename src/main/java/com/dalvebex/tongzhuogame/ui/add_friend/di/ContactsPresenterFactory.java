/*
 * Adapts AddFriendModule.provideContactsPresenter to a Factory. get() pulls a
 * SearchFriendPresenter from the stored provider, passes it through the module method and returns
 * it as a SearchFriendPresenterContract. The component wraps this factory in DoubleCheck, so get()
 * runs at most once per component. The static proxy calls the module method directly for callers
 * that already hold a presenter.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.di;

import com.dalvebex.tongzhuogame.ui.add_friend.SearchFriendPresenter;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.SearchFriendPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsPresenterFactory implements Factory<SearchFriendPresenterContract> {
    private final AddFriendModule module;
    private final Provider<SearchFriendPresenter> searchFriendPresenterProvider;

    public ContactsPresenterFactory(AddFriendModule module,
                                    Provider<SearchFriendPresenter> searchFriendPresenterProvider) {
        this.module = module;
        this.searchFriendPresenterProvider = searchFriendPresenterProvider;
    }

    @Override
    public SearchFriendPresenterContract get() {
        // A null from the module method becomes an exception carrying this message instead of
        // reaching an injection site. The proxy method below has no such check.
        return Preconditions.checkNotNull(module.provideContactsPresenter(searchFriendPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator used by the component's initialize(); it is equivalent to calling the
     * constructor.
     */
    public static Factory<SearchFriendPresenterContract> create(
            AddFriendModule module, Provider<SearchFriendPresenter> searchFriendPresenterProvider) {
        return new ContactsPresenterFactory(module, searchFriendPresenterProvider);
    }

    public static SearchFriendPresenterContract proxyProvideContactsPresenter(
            AddFriendModule instance, SearchFriendPresenter presenter) {
        return instance.provideContactsPresenter(presenter);
    }
}
