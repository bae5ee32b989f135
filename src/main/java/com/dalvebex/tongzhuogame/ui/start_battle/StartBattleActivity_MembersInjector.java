/*
 * Fills a StartBattleActivity's injected fields from four providers. The base activity's fields
 * are set through BaseActivityInjector's injectUserDataManager, injectGson and injectAppTracker
 * helpers, and only the activity's own eventBus is assigned directly. injectMembers rejects a null
 * instance; the static injectEventBus sets only the bus and has no null check.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class StartBattleActivity_MembersInjector implements MembersInjector<StartBattleActivity> {

    private final Provider<UserDataManager> userDataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<IMNotifier> imNotifierProvider;
    private final Provider<EventBus> eventBusProvider;

    public StartBattleActivity_MembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider,
            Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * The providers must be passed in the constructor's order: user data manager, Gson,
     * IMNotifier, EventBus.
     */
    public static MembersInjector<StartBattleActivity> create(Provider<UserDataManager> userDataManagerProvider,
            Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        return new StartBattleActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(StartBattleActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class fields go first.
        BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
        // The field is package-private in the activity, so it is written directly rather than
        // through a helper.
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * This path skips the null check, so a null instance fails with a NullPointerException on the
     * field write.
     */
    public static void injectEventBus(StartBattleActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
