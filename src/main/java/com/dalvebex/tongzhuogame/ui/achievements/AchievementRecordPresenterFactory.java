/*
 * Builds AchievementRecordPresenter instances for Dagger. get() pulls an EventBus, a UserRepo and
 * an AchievementApi from the stored providers and passes them to the constructor in that order. It
 * then runs membersInjector on the new object through MembersInjectors.injectMembers before
 * returning it. create is a static shortcut for the constructor.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import com.dalvebex.model.achievement.AchievementApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AchievementRecordPresenterFactory implements Factory<AchievementRecordPresenter> {
    private final MembersInjector<AchievementRecordPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<AchievementApi> achievementApiProvider;

    public AchievementRecordPresenterFactory(MembersInjector<AchievementRecordPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<AchievementApi> achievementApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.userRepoProvider = userRepoProvider;
        this.achievementApiProvider = achievementApiProvider;
    }

    public static Factory<AchievementRecordPresenter> create(MembersInjector<AchievementRecordPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<AchievementApi> achievementApiProvider) {
        return new AchievementRecordPresenterFactory(membersInjector, eventBusProvider, userRepoProvider, achievementApiProvider);
    }

    /**
     * Each call constructs a fresh presenter and asks every provider again, so any reuse of
     * instances depends on the providers and on whatever holds this factory.
     */
    @Override
    public AchievementRecordPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new AchievementRecordPresenter(eventBusProvider.get(), userRepoProvider.get(), achievementApiProvider.get()));
    }
}
