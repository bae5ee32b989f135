/*
 * Fills the injected fields of a GameChallengeActivity from four providers. create wraps the
 * providers in a new injector. injectMembers first sets the shared base-activity fields through
 * BaseActivityInjector and then sets eventBus directly, so each provider's get runs once per
 * injection. The static injectEventBus sets only the event bus, for a caller that holds the
 * provider but no injector.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameChallengeActivityMembersInjector implements MembersInjector<GameChallengeActivity> {

    private final Provider<UserDataManager> userDataManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IMNotifier> imNotifierProvider;

    private final Provider<EventBus> eventBusProvider;

    public GameChallengeActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<GameChallengeActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        return new GameChallengeActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(GameChallengeActivity instance) {
        // A null activity fails here with a message, before any provider's get is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        // The IMNotifier provider goes to BaseActivityInjector.injectAppTracker as it stands; how
        // that helper reads it is decided there.
        BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Takes a fresh get from the given provider and has no null check, so a null activity fails at
     * the field write.
     */
    public static void injectEventBus(GameChallengeActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
