/*
 * Sets GameChallengePresenter's one field-injected dependency, gameInfoRepo, from its provider.
 * GameChallengePresenterFactory calls injectMembers right after constructing the presenter.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import com.dalvebex.model.game.GameInfoRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameChallengePresenterMembersInjector implements MembersInjector<GameChallengePresenter> {

    private final Provider<GameInfoRepo> gameInfoRepoProvider;

    public GameChallengePresenterMembersInjector(Provider<GameInfoRepo> gameInfoRepoProvider) {
        this.gameInfoRepoProvider = gameInfoRepoProvider;
    }

    public static MembersInjector<GameChallengePresenter> create(Provider<GameInfoRepo> gameInfoRepoProvider) {
        return new GameChallengePresenterMembersInjector(gameInfoRepoProvider);
    }

    @Override
    public void injectMembers(GameChallengePresenter instance) {
        // A null presenter raises NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.gameInfoRepo = gameInfoRepoProvider.get();
    }

    /**
     * Same single write without the null check, taking a fresh get from the given provider.
     */
    public static void injectGameInfoRepo(GameChallengePresenter instance, Provider<GameInfoRepo> gameInfoRepoProvider) {
        instance.gameInfoRepo = gameInfoRepoProvider.get();
    }
}
