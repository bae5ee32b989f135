package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the activity's injected fields: three go through the base-activity injector, and the event
 * bus is set here.
 */
public final class GameChallengeActivityMembersInjector implements MembersInjector<GameChallengeActivity> {

    private final Provider<UserDataManager> userDataManager;

    private final Provider<Gson> gson;

    private final Provider<IMNotifier> imClient;

    private final Provider<EventBus> eventBus;

    public GameChallengeActivityMembersInjector(Provider<UserDataManager> userDataManager, Provider<Gson> gson, Provider<IMNotifier> imClient, Provider<EventBus> eventBus) {
        this.userDataManager = userDataManager;
        this.gson = gson;
        this.imClient = imClient;
        this.eventBus = eventBus;
    }

    public static MembersInjector<GameChallengeActivity> create(Provider<UserDataManager> userDataManager, Provider<Gson> gson, Provider<IMNotifier> imClient, Provider<EventBus> eventBus) {
        return new GameChallengeActivityMembersInjector(userDataManager, gson, imClient, eventBus);
    }

    @Override
    public void injectMembers(GameChallengeActivity instance) {
        // Injecting into null is an error. It fails at once so no provider is called for nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited fields are set first, then the event bus. Each provider is asked once per
        // call.
        BaseActivityInjector.injectUserDataManager(instance, userDataManager);
        BaseActivityInjector.injectGson(instance, gson);
        BaseActivityInjector.injectAppTracker(instance, imClient);
        instance.eventBus = eventBus.get();
    }

    /**
     * Sets only the event bus. A subclass injector can reuse it without going through the
     * base-class fields.
     */
    public static void injectEventBus(GameChallengeActivity instance, Provider<EventBus> eventBus) {
        instance.eventBus = eventBus.get();
    }
}
