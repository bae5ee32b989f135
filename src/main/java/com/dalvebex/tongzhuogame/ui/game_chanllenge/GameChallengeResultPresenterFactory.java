/*
 * Builds a new GameChallengeResultPresenter on each get call. The constructor receives an EventBus
 * and a GameChallengeApi from their providers, and then the members injector runs on the instance.
 * create is a static shorthand for the constructor. Because a new presenter is built per get, any
 * sharing across callers depends on the scope around this factory.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import com.dalvebex.model.game.challenge.GameChallengeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameChallengeResultPresenterFactory implements Factory<GameChallengeResultPresenter> {
    private final MembersInjector<GameChallengeResultPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<GameChallengeApi> gameChallengeApiProvider;

    public GameChallengeResultPresenterFactory(MembersInjector<GameChallengeResultPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<GameChallengeApi> gameChallengeApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.gameChallengeApiProvider = gameChallengeApiProvider;
    }

    @Override
    public GameChallengeResultPresenter get() {
        // Constructor dependencies first, then field injection. injectMembers returns the same
        // presenter it injected.
        return MembersInjectors.injectMembers(membersInjector, new GameChallengeResultPresenter(eventBusProvider.get(), gameChallengeApiProvider.get()));
    }

    public static Factory<GameChallengeResultPresenter> create(MembersInjector<GameChallengeResultPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<GameChallengeApi> gameChallengeApiProvider) {
        return new GameChallengeResultPresenterFactory(membersInjector, eventBusProvider, gameChallengeApiProvider);
    }
}
