/*
 * Creates AllAchievementsPresenter objects. get() draws one EventBus, one UserRepo and one
 * AchievementApi from the stored providers and constructs the presenter with them in that order.
 * It then runs membersInjector over the presenter via MembersInjectors.injectMembers before
 * returning it. create is a static way to build the factory.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import com.dalvebex.model.achievement.AchievementApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AllAchievementsPresenterFactory implements Factory<AllAchievementsPresenter> {
    private final MembersInjector<AllAchievementsPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<AchievementApi> achievementApiProvider;

    /**
     * The UserRepo provider is required because the presenter's constructor takes a UserRepo.
     */
    public AllAchievementsPresenterFactory(MembersInjector<AllAchievementsPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<AchievementApi> achievementApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.userRepoProvider = userRepoProvider;
        this.achievementApiProvider = achievementApiProvider;
    }

    public static Factory<AllAchievementsPresenter> create(MembersInjector<AllAchievementsPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<AchievementApi> achievementApiProvider) {
        return new AllAchievementsPresenterFactory(membersInjector, eventBusProvider, userRepoProvider, achievementApiProvider);
    }

    /**
     * Nothing is cached here: every call makes a new presenter and queries each provider again.
     */
    @Override
    public AllAchievementsPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new AllAchievementsPresenter(eventBusProvider.get(), userRepoProvider.get(), achievementApiProvider.get()));
    }
}
