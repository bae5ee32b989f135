/*
 * Drives the achievements screen. getAllAchievements loads the full list from AchievementApi,
 * getAchievementInfo reloads user info from UserRepo, and reportAchievement sends a change and
 * then triggers that reload. Each request is composed with RxUtils.rxSchedulerHelper(), filtered
 * so results reach the view only while isViewAttached() is true, and registered with
 * addSubscription from BasePresenter. Failures go to RxUtils.IgnoreErrorProcessor instead of the
 * view.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.achievement.AchievementApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementsPresenterContract;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementsViewContract;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class AchievementsPresenter extends BasePresenter<AchievementsViewContract> implements AchievementsPresenterContract {

    private final EventBus eventBus;
    private final UserRepo userRepo;
    private final AchievementApi achievementApi;

    @Inject
    AchievementsPresenter(EventBus eventBus, UserRepo userRepo, AchievementApi achievementApi) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.achievementApi = achievementApi;
    }

    @Override
    public void getAchievementInfo(final long uid) {
        addSubscription(userRepo.refreshUserInfo(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userInfoModel -> isViewAttached())
                .subscribe(userInfoModel -> {
                    getView().showUserInfo(userInfoModel);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Only bagId goes to changeAchievement. The uid waits for the success handler, which starts a
     * second, separate subscription via getAchievementInfo. If the view is detached when the
     * change result arrives, the filter drops it and no reload happens.
     */
    @Override
    public void reportAchievement(final long uid, String bagId) {
        addSubscription(achievementApi.changeAchievement(bagId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result -> {
                    getAchievementInfo(uid);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void getAllAchievements() {
        addSubscription(achievementApi.getAllAchievements()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(achievements -> isViewAttached())
                .subscribe(achievements -> {
                    getView().showAchievements(achievements);
                }, RxUtils.IgnoreErrorProcessor));
    }
}
