/*
 * Drives the achievement-record screen. Each public method starts one Rx request and hands its
 * result to the attached view: AchievementApi supplies the records and takes achievement changes,
 * and UserRepo supplies refreshed user info. Every chain is composed with
 * RxUtils.rxSchedulerHelper(), dropped by a filter while no view is attached, and registered
 * through addSubscription from BasePresenter. Because reportAchievement chains into
 * getAchievementInfo, a successful change is followed by a user-info reload.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.achievement.AchievementApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementRecordPresenterContract;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementRecordViewContract;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class AchievementRecordPresenter extends BasePresenter<AchievementRecordViewContract> implements AchievementRecordPresenterContract {

    private final EventBus eventBus;
    private final UserRepo userRepo;
    private final AchievementApi achievementApi;

    @Inject
    AchievementRecordPresenter(EventBus eventBus, UserRepo userRepo, AchievementApi achievementApi) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.achievementApi = achievementApi;
    }

    /**
     * The uid goes straight to refreshUserInfo. The emitted model reaches showUserInfo only if
     * isViewAttached() is true when it arrives, so getView() is not reached by this chain while
     * the view is detached.
     */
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
     * Only bagId is sent with the change request. The uid is kept for the follow-up
     * getAchievementInfo call, which runs only after a successful change; the change result value
     * itself is discarded.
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
    public void getAchievementsRecord(long uid) {
        addSubscription(achievementApi.getAchievementsRecord(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(achievementList -> isViewAttached())
                .subscribe(achievementList -> {
                    getView().showRecords(achievementList);
                }, RxUtils.IgnoreErrorProcessor));
    }
}
