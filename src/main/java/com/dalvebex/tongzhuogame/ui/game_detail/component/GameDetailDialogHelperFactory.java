package com.dalvebex.tongzhuogame.ui.game_detail.component;

import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailDialogHelperImpl;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailDialogHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for GameDetailDialogHelper. Every get() delegates to the provider and the module, so the
 * same instance is returned only when a caching wrapper is used.
 */
public final class GameDetailDialogHelperFactory implements Factory<GameDetailDialogHelper> {
    private final GameDetailModule module;
    private final Provider<GameDetailDialogHelperImpl> provider;

    public GameDetailDialogHelperFactory(GameDetailModule module, Provider<GameDetailDialogHelperImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public GameDetailDialogHelper get() {
        // Throws if provideDialogHelper returns null, matching the non-@Nullable contract of the
        // binding.
        return Preconditions.checkNotNull(module.provideDialogHelper(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameDetailDialogHelper> create(GameDetailModule module, Provider<GameDetailDialogHelperImpl> provider) {
        return new GameDetailDialogHelperFactory(module, provider);
    }

    /**
     * No null check here; the caller owns the implementation instance.
     */
    public static GameDetailDialogHelper proxyProvideDialogHelper(GameDetailModule instance, GameDetailDialogHelperImpl presenter) {
        return instance.provideDialogHelper(presenter);
    }
}
