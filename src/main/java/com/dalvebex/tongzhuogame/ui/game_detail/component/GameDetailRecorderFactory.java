/*
 * Supplies the UserListPresenter binding by taking a SelectFriendPresenter from its provider and
 * handing it to GameDetailModule.provideRecorder, which returns that object unchanged. The module
 * and provider are fixed at construction and are dereferenced on each get().
 */
package com.dalvebex.tongzhuogame.ui.game_detail.component;

import com.dalvebex.tongzhuogame.ui.game_detail.SelectFriendPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.UserListPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for UserListPresenter, backed by SelectFriendPresenter. Each get() resolves through the
 * provider; caching comes from the component's scope wrapper.
 */
public final class GameDetailRecorderFactory implements Factory<UserListPresenter> {
    private final GameDetailModule module;
    private final Provider<SelectFriendPresenter> selectFriendPresenterProvider;

    public GameDetailRecorderFactory(GameDetailModule module, Provider<SelectFriendPresenter> selectFriendPresenterProvider) {
        this.module = module;
        this.selectFriendPresenterProvider = selectFriendPresenterProvider;
    }

    @Override
    public UserListPresenter get() {
        // If provideRecorder returned null, get() throws NullPointerException with the message, so
        // the binding never yields null.
        return Preconditions.checkNotNull(module.provideRecorder(selectFriendPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserListPresenter> create(GameDetailModule module, Provider<SelectFriendPresenter> selectFriendPresenterProvider) {
        return new GameDetailRecorderFactory(module, selectFriendPresenterProvider);
    }

    /**
     * Direct path to the module for a caller that already has the presenter; it bypasses the
     * provider and applies no null check.
     */
    public static UserListPresenter proxyProvideRecorder(GameDetailModule instance, SelectFriendPresenter presenter) {
        return instance.provideRecorder(presenter);
    }
}
