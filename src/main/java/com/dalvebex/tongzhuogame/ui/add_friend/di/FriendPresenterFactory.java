/*
 * Adapts AddFriendModule.provideFriendPresenter to a Factory. get() takes an AddFriendPresenter
 * from the stored provider, routes it through the module method and returns it as an
 * AddFriendPresenterContract. The component wraps this factory in DoubleCheck, so the presenter is
 * built once per component. The static proxy calls the module method without the null check.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.di;

import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendPresenter;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.AddFriendPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendPresenterFactory implements Factory<AddFriendPresenterContract> {
    private final AddFriendModule module;
    private final Provider<AddFriendPresenter> addFriendPresenterProvider;

    public FriendPresenterFactory(AddFriendModule module,
                                  Provider<AddFriendPresenter> addFriendPresenterProvider) {
        this.module = module;
        this.addFriendPresenterProvider = addFriendPresenterProvider;
    }

    @Override
    public AddFriendPresenterContract get() {
        // Turns a null from the module method into an exception with this message, so no null
        // presenter reaches the component's provide method.
        return Preconditions.checkNotNull(
                module.provideFriendPresenter(addFriendPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by the component's initialize(); it just calls the constructor.
     */
    public static Factory<AddFriendPresenterContract> create(
            AddFriendModule module, Provider<AddFriendPresenter> addFriendPresenterProvider) {
        return new FriendPresenterFactory(module, addFriendPresenterProvider);
    }

    public static AddFriendPresenterContract proxyProvideFriendPresenter(
            AddFriendModule instance, AddFriendPresenter presenter) {
        return instance.provideFriendPresenter(presenter);
    }
}
