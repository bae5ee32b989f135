/*
 * Supplies GameDetailContract.GameDetailViewHolder by resolving a GameInvitePresenterImpl from its
 * provider and passing it to GameDetailModule.provideViewHolder. Because that method returns its
 * argument, the view holder handed out is that presenter object. The module and provider are fixed
 * at construction and are dereferenced on each get().
 */
package com.dalvebex.tongzhuogame.ui.game_detail.component;

import com.dalvebex.tongzhuogame.ui.game_detail.GameInvitePresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for GameDetailContract.GameDetailViewHolder. Every get() pulls a presenter from the provider and
 * passes it through the module, so caching depends on the wrapping scope.
 */
public final class GameDetailViewHolderFactory implements Factory<GameDetailContract.GameDetailViewHolder> {
    private final GameDetailModule module;
    private final Provider<GameInvitePresenterImpl> gameInvitePresenterImplProvider;

    public GameDetailViewHolderFactory(GameDetailModule module, Provider<GameInvitePresenterImpl> gameInvitePresenterImplProvider) {
        this.module = module;
        this.gameInvitePresenterImplProvider = gameInvitePresenterImplProvider;
    }

    @Override
    public GameDetailContract.GameDetailViewHolder get() {
        // If provideViewHolder returned null, this throws NullPointerException with the message
        // instead of injecting a null view holder.
        return Preconditions.checkNotNull(module.provideViewHolder(gameInvitePresenterImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameDetailContract.GameDetailViewHolder> create(GameDetailModule module, Provider<GameInvitePresenterImpl> gameInvitePresenterImplProvider) {
        return new GameDetailViewHolderFactory(module, gameInvitePresenterImplProvider);
    }

    /**
     * Calls the module with a presenter the caller already has, with no provider lookup and no
     * null check, so a null presenter comes back as null.
     */
    public static GameDetailContract.GameDetailViewHolder proxyProvideViewHolder(GameDetailModule instance, GameInvitePresenterImpl presenter) {
        return instance.provideViewHolder(presenter);
    }
}
