/*
 * Loads the complete achievement list for its view. getAllAchievements requests the list from
 * AchievementApi and composes the stream with RxUtils.rxSchedulerHelper(). It drops the result if
 * isViewAttached() is false and otherwise passes it to showAchievements. The subscription is
 * handed to addSubscription from BasePresenter, and errors go to RxUtils.IgnoreErrorProcessor
 * rather than the view.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.achievement.AchievementApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AllAchievementsPresenterContract;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AllAchievementsViewContract;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class AllAchievementsPresenter extends BasePresenter<AllAchievementsViewContract> implements AllAchievementsPresenterContract {

    private final EventBus eventBus;
    private final UserRepo userRepo;
    private final AchievementApi achievementApi;

    @Inject
    AllAchievementsPresenter(EventBus eventBus, UserRepo userRepo, AchievementApi achievementApi) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.achievementApi = achievementApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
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
