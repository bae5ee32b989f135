/*
 * Fills a MatchGameActivity's dependencies from four providers. Three of them go into base
 * activity fields through BaseActivityInjector, and one EventBus goes into the activity's own
 * eventBus59 field. injectMembers rejects a null target, then sets the base fields first and the
 * activity field last. The static injectEventBus lets a caller set only the bus.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MatchGameActivityMembersInjector implements MembersInjector<MatchGameActivity> {
    private final Provider<UserDataManager> userDataManagerProvider;
    private final Provider<Gson> gsonProvider;
    /**
     * Despite its type, this provider feeds the base injector's injectAppTracker method.
     */
    private final Provider<IMNotifier> imNotifierProvider;
    private final Provider<EventBus> eventBusProvider;

    public MatchGameActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Static factory that only forwards the four providers to the constructor in the same order.
     */
    public static MembersInjector<MatchGameActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        return new MatchGameActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(MatchGameActivity instance) {
        // Checked before any provider's get() is called, so a null target costs no provider work.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The first three fields belong to the base activity, so they are set through
            // BaseActivityInjector; only eventBus59 is declared on this activity.
            BaseActivityInjector.injectUserDataManager(instance, this.userDataManagerProvider);
            BaseActivityInjector.injectGson(instance, this.gsonProvider);
            // The provider itself is passed, not a value, so the base injector is the one that
            // obtains the IMNotifier.
            BaseActivityInjector.injectAppTracker(instance, this.imNotifierProvider);
            instance.eventBus59 = this.eventBusProvider.get();
        }
    }

    /**
     * Sets only eventBus59, leaving the base activity fields untouched.
     */
    public static void injectEventBus(MatchGameActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus59 = eventBusProvider.get();
    }
}
