package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import com.dalvebex.model.game.challenge.GameChallengeApi;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds the start presenter from three constructor providers, then runs the members injector.
 */
public final class GameChallengeStartPresenterFactory implements Factory<GameChallengeStartPresenter> {
    private final MembersInjector<GameChallengeStartPresenter> membersInjector;

    private final Provider<EventBus> eventBus;

    private final Provider<GameChallengeApi> gameChallengeApi;

    private final Provider<ThirdPartyGameRepo> thirdPartyGameRepo;

    public GameChallengeStartPresenterFactory(MembersInjector<GameChallengeStartPresenter> membersInjector, Provider<EventBus> eventBus, Provider<GameChallengeApi> gameChallengeApi, Provider<ThirdPartyGameRepo> thirdPartyGameRepo) {
        this.membersInjector = membersInjector;
        this.eventBus = eventBus;
        this.gameChallengeApi = gameChallengeApi;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
    }

    @Override
    public GameChallengeStartPresenter get() {
        // A new presenter is built on each call. Reuse across calls depends on the scope that
        // wraps this factory.
        return MembersInjectors.injectMembers(membersInjector, new GameChallengeStartPresenter(eventBus.get(), gameChallengeApi.get(), thirdPartyGameRepo.get()));
    }

    public static Factory<GameChallengeStartPresenter> create(MembersInjector<GameChallengeStartPresenter> membersInjector, Provider<EventBus> eventBus, Provider<GameChallengeApi> gameChallengeApi, Provider<ThirdPartyGameRepo> thirdPartyGameRepo) {
        return new GameChallengeStartPresenterFactory(membersInjector, eventBus, gameChallengeApi, thirdPartyGameRepo);
    }
}
