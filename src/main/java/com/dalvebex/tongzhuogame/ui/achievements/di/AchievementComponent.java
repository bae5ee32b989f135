/*
 * Declares the activity-scoped Dagger graph for the achievements screens. It draws shared objects
 * from ApplicationComponent and builds the rest from the achievement, user info, game, third-party
 * game and group modules, plus AchievementsModule, which maps each presenter contract to its
 * concrete presenter. The activity and each achievements fragment call an inject method to receive
 * their fields, while the three getters hand out presenters directly. Within one component
 * instance, each @PerActivity binding is created once and then shared.
 */
package com.dalvebex.tongzhuogame.ui.achievements.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.achievement.AchievementApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsActivity;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsFragment;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsSubTabFragment;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsTabFragment;
import com.dalvebex.tongzhuogame.ui.achievements.AllAchievementsFragment;
import com.dalvebex.tongzhuogame.ui.achievements.MyAchievementsFragment;
import com.dalvebex.tongzhuogame.ui.achievements.NewAchievementsFragment;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementRecordPresenterContract;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementsPresenterContract;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AllAchievementsPresenterContract;

import dagger.Component;

@Component(
        dependencies = {ApplicationComponent.class},
        modules = {AchievementsModule.class, AchievementApiModule.class, UserInfoModule.class,
        GameModule.class, ThirdPartyGameModule.class, GroupModule.class, UserInfoModule.class}
)
@PerActivity
public interface AchievementComponent {

    void inject(AchievementsActivity achievementsActivity);

    // Returns the @PerActivity AchievementsPresenter, so repeated calls on one component give the
    // same instance.
    AchievementsPresenterContract getAchievementsPresenter();

    void inject(AchievementsFragment fragment);

    void inject(AchievementsTabFragment fragment);

    void inject(MyAchievementsFragment fragment);

    void inject(AllAchievementsFragment fragment);

    AchievementRecordPresenterContract getAchievementsTabPresenter();

    AllAchievementsPresenterContract getAchievementsEventPresenter();

    void inject(AchievementsSubTabFragment fragment);

    void inject(NewAchievementsFragment newAchievementsFragment);
}
