/*
 * Adapts AddFriendModule.provideGroupPresenter to a Factory. get() pulls a SearchGroupPresenter
 * from the stored provider, passes it through the module method and returns it as a
 * GroupPresenterContract. The component caches the result with DoubleCheck, so this runs once per
 * component. The proxy method invokes the module method directly.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.di;

import com.dalvebex.tongzhuogame.ui.add_friend.SearchGroupPresenter;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.GroupPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupPresenterFactory implements Factory<GroupPresenterContract> {
    private final AddFriendModule module;
    private final Provider<SearchGroupPresenter> searchGroupPresenterProvider;

    public GroupPresenterFactory(AddFriendModule module,
                                 Provider<SearchGroupPresenter> searchGroupPresenterProvider) {
        this.module = module;
        this.searchGroupPresenterProvider = searchGroupPresenterProvider;
    }

    @Override
    public GroupPresenterContract get() {
        // A null returned by the module method raises an exception with this message rather than
        // being injected.
        return Preconditions.checkNotNull(module.provideGroupPresenter(searchGroupPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupPresenterContract> create(
            AddFriendModule module, Provider<SearchGroupPresenter> searchGroupPresenterProvider) {
        return new GroupPresenterFactory(module, searchGroupPresenterProvider);
    }

    /**
     * Skips the null check that get() applies.
     */
    public static GroupPresenterContract proxyProvideGroupPresenter(AddFriendModule instance, SearchGroupPresenter presenter) {
        return instance.provideGroupPresenter(presenter);
    }
}
