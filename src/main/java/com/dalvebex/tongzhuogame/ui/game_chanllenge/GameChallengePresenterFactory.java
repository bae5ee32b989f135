/*
 * Builds a new GameChallengePresenter on each get call. The constructor receives an EventBus and a
 * GameChallengeApi from their providers, then the members injector sets the field-injected
 * gameInfoRepo. Constructor injection comes first and field injection second, so the presenter is
 * complete only when get returns. create is a static shorthand for the constructor.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import com.dalvebex.model.game.challenge.GameChallengeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameChallengePresenterFactory implements Factory<GameChallengePresenter> {
    private final MembersInjector<GameChallengePresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<GameChallengeApi> gameChallengeApiProvider;

    public GameChallengePresenterFactory(MembersInjector<GameChallengePresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<GameChallengeApi> gameChallengeApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.gameChallengeApiProvider = gameChallengeApiProvider;
    }

    @Override
    public GameChallengePresenter get() {
        // MembersInjectors.injectMembers returns the same instance it injected, so the fully
        // injected presenter is returned.
        return MembersInjectors.injectMembers(membersInjector, new GameChallengePresenter(eventBusProvider.get(), gameChallengeApiProvider.get()));
    }

    public static Factory<GameChallengePresenter> create(MembersInjector<GameChallengePresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<GameChallengeApi> gameChallengeApiProvider) {
        return new GameChallengePresenterFactory(membersInjector, eventBusProvider, gameChallengeApiProvider);
    }
}
