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
    private final Provider<SelectFriendPresenter> provider;

    public GameDetailRecorderFactory(GameDetailModule module, Provider<SelectFriendPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public UserListPresenter get() {
        // Throws if provideRecorder yields null, since the binding is non-@Nullable.
        return Preconditions.checkNotNull(module.provideRecorder(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserListPresenter> create(GameDetailModule module, Provider<SelectFriendPresenter> provider) {
        return new GameDetailRecorderFactory(module, provider);
    }

    /**
     * No null check on this direct call; the given presenter is returned as the recorder.
     */
    public static UserListPresenter proxyProvideRecorder(GameDetailModule instance, SelectFriendPresenter presenter) {
        return instance.provideRecorder(presenter);
    }
}
