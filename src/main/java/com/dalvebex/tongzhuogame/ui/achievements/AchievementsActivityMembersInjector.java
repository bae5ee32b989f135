/*
 * Fills the injectable fields of an AchievementsActivity from four providers. injectMembers first
 * delegates the user data manager, Gson and IMNotifier fields to BaseActivityInjector helpers,
 * then sets eventBus2 directly. injectEventBus sets only eventBus2, from a provider passed in by
 * the caller.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AchievementsActivityMembersInjector implements MembersInjector<AchievementsActivity> {
    private final Provider<UserDataManager> managerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IMNotifier> imNotifierProvider;

    private final Provider<EventBus> eventBusProvider;

    public AchievementsActivityMembersInjector(Provider<UserDataManager> managerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        this.managerProvider = managerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<AchievementsActivity> create(Provider<UserDataManager> managerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
        return new AchievementsActivityMembersInjector(managerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    }

    /**
     * A null activity fails fast with a NullPointerException before any provider is asked. The
     * IMNotifier provider is handed to injectAppTracker, and each provider's get() runs once per
     * call.
     */
    @Override
    public void injectMembers(AchievementsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectUserDataManager(instance, this.managerProvider);
        BaseActivityInjector.injectGson(instance, this.gsonProvider);
        BaseActivityInjector.injectAppTracker(instance, this.imNotifierProvider);
        instance.eventBus2 = this.eventBusProvider.get();
    }

    /**
     * Unlike injectMembers, this has no null check, so a null instance fails on the field write.
     */
    public static void injectEventBus(AchievementsActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus2 = eventBusProvider.get();
    }
}
