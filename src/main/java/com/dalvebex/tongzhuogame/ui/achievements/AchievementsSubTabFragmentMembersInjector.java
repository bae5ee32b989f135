/*
 * Injects an AchievementsSubTabFragment's eventBus and achievementApi fields from two providers.
 * injectMembers sets both after rejecting null. injectEventBus and injectAchievementApi each set
 * one field from a provider passed in by the caller.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import com.dalvebex.model.achievement.AchievementApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AchievementsSubTabFragmentMembersInjector implements MembersInjector<AchievementsSubTabFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<AchievementApi> achievementApiProvider;

    public AchievementsSubTabFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<AchievementApi> achievementApiProvider) {
        this.eventBusProvider = eventBusProvider;
        this.achievementApiProvider = achievementApiProvider;
    }

    public static MembersInjector<AchievementsSubTabFragment> create(Provider<EventBus> eventBusProvider, Provider<AchievementApi> achievementApiProvider) {
        return new AchievementsSubTabFragmentMembersInjector(eventBusProvider, achievementApiProvider);
    }

    /**
     * A null fragment throws NullPointerException before either provider's get() runs; otherwise
     * each provider is asked exactly once.
     */
    @Override
    public void injectMembers(AchievementsSubTabFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = this.eventBusProvider.get();
        instance.achievementApi = this.achievementApiProvider.get();
    }

    /**
     * These static setters skip the null check and ignore this injector's own providers, so a null
     * instance fails on the field assignment.
     */
    public static void injectEventBus(AchievementsSubTabFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectAchievementApi(AchievementsSubTabFragment instance, Provider<AchievementApi> achievementApiProvider) {
        instance.achievementApi = achievementApiProvider.get();
    }
}
