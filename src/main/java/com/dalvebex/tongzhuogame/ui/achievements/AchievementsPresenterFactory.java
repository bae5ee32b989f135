/*
 * Supplies AchievementsPresenter objects. get() takes one value from each of the EventBus,
 * UserRepo and AchievementApi providers and passes them to the package-private constructor in that
 * order. It then applies membersInjector to the result through MembersInjectors.injectMembers. The
 * static create only forwards to the constructor.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import com.dalvebex.model.achievement.AchievementApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AchievementsPresenterFactory implements Factory<AchievementsPresenter> {
    private final MembersInjector<AchievementsPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<AchievementApi> achievementApiProvider;

    /**
     * The providers are stored, not read, so nothing is resolved until get() is called.
     */
    public AchievementsPresenterFactory(MembersInjector<AchievementsPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<AchievementApi> achievementApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.userRepoProvider = userRepoProvider;
        this.achievementApiProvider = achievementApiProvider;
    }

    public static Factory<AchievementsPresenter> create(MembersInjector<AchievementsPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<AchievementApi> achievementApiProvider) {
        return new AchievementsPresenterFactory(membersInjector, eventBusProvider, userRepoProvider, achievementApiProvider);
    }

    /**
     * Nothing is cached here: every call yields a new presenter and queries all three providers
     * again.
     */
    @Override
    public AchievementsPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new AchievementsPresenter(eventBusProvider.get(), userRepoProvider.get(), achievementApiProvider.get()));
    }
}
