package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import com.dalvebex.model.game.GameInfoRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter's only field-injected dependency, gameInfoRepo. The event bus and API come
 * through the constructor.
 */
public final class GameChallengePresenterMembersInjector implements MembersInjector<GameChallengePresenter> {

    private final Provider<GameInfoRepo> gameInfoRepo;

    public GameChallengePresenterMembersInjector(Provider<GameInfoRepo> gameInfoRepo) {
        this.gameInfoRepo = gameInfoRepo;
    }

    public static MembersInjector<GameChallengePresenter> create(Provider<GameInfoRepo> gameInfoRepo) {
        return new GameChallengePresenterMembersInjector(gameInfoRepo);
    }

    @Override
    public void injectMembers(GameChallengePresenter instance) {
        // A null presenter fails fast, before the repo provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.gameInfoRepo = gameInfoRepo.get();
    }

    public static void injectGameInfoRepo(GameChallengePresenter instance, Provider<GameInfoRepo> gameInfoRepo) {
        instance.gameInfoRepo = gameInfoRepo.get();
    }
}
