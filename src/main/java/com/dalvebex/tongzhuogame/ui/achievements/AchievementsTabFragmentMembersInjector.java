/*
 * Fills the eventBus, achievementRepo and achievementApi fields of an AchievementsTabFragment. The
 * instance method checks for null and then pulls one value from each stored provider. The three
 * static setters each assign one field from a caller-supplied provider. Their declaration order
 * differs from the assignment order in injectMembers, which has no effect because each setter
 * touches a distinct field.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import com.dalvebex.model.achievement.AchievementApi;
import com.dalvebex.model.achievement.AchievementRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AchievementsTabFragmentMembersInjector implements MembersInjector<AchievementsTabFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<AchievementRepo> achievementRepoProvider;

    private final Provider<AchievementApi> achievementApiProvider;

    public AchievementsTabFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<AchievementRepo> achievementRepoProvider, Provider<AchievementApi> achievementApiProvider) {
        this.eventBusProvider = eventBusProvider;
        this.achievementRepoProvider = achievementRepoProvider;
        this.achievementApiProvider = achievementApiProvider;
    }

    public static MembersInjector<AchievementsTabFragment> create(Provider<EventBus> eventBusProvider, Provider<AchievementRepo> achievementRepoProvider, Provider<AchievementApi> achievementApiProvider) {
        return new AchievementsTabFragmentMembersInjector(eventBusProvider, achievementRepoProvider, achievementApiProvider);
    }

    /**
     * get() on each provider runs exactly once per call, in the order eventBus, achievementRepo,
     * achievementApi. A null fragment throws NullPointerException before any of them.
     */
    @Override
    public void injectMembers(AchievementsTabFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = this.eventBusProvider.get();
        instance.achievementRepo = this.achievementRepoProvider.get();
        instance.achievementApi = this.achievementApiProvider.get();
    }

    /**
     * Sets only achievementRepo and leaves the other two fields as they are; a null instance fails
     * on the assignment.
     */
    public static void injectAchievementRepo(AchievementsTabFragment instance, Provider<AchievementRepo> achievementRepoProvider) {
        instance.achievementRepo = achievementRepoProvider.get();
    }

    public static void injectEventBus(AchievementsTabFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectAchievementApi(AchievementsTabFragment instance, Provider<AchievementApi> achievementApiProvider) {
        instance.achievementApi = achievementApiProvider.get();
    }
}
