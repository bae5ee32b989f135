/*
 * Builds a new GameChallengeStartPresenter on each get call. The constructor receives an EventBus,
 * a GameChallengeApi and a ThirdPartyGameRepo from their providers, each asked once per get. The
 * members injector then runs on the new instance. Argument order must match the presenter's
 * constructor: event bus, challenge API, third-party game repo. create is a static shorthand for
 * the constructor.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import com.dalvebex.model.game.challenge.GameChallengeApi;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameChallengeStartPresenterFactory implements Factory<GameChallengeStartPresenter> {
    private final MembersInjector<GameChallengeStartPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<GameChallengeApi> gameChallengeApiProvider;

    private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

    public GameChallengeStartPresenterFactory(MembersInjector<GameChallengeStartPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<GameChallengeApi> gameChallengeApiProvider, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.gameChallengeApiProvider = gameChallengeApiProvider;
        this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
    }

    @Override
    public GameChallengeStartPresenter get() {
        // All three constructor arguments are fetched before construction. injectMembers then
        // returns the same presenter it injected.
        return MembersInjectors.injectMembers(membersInjector, new GameChallengeStartPresenter(eventBusProvider.get(), gameChallengeApiProvider.get(), thirdPartyGameRepoProvider.get()));
    }

    public static Factory<GameChallengeStartPresenter> create(MembersInjector<GameChallengeStartPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<GameChallengeApi> gameChallengeApiProvider, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
        return new GameChallengeStartPresenterFactory(membersInjector, eventBusProvider, gameChallengeApiProvider, thirdPartyGameRepoProvider);
    }
}
