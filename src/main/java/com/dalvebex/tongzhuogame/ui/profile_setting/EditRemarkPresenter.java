/*
 * Reads and writes a user's remark through UserRepo and reports the outcome to the attached
 * RemarkView. Both requests go through rxSchedulerHelper and are registered with addSubscription.
 * Results that arrive while no view is attached are dropped by a filter.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.profile_setting.contract.EditRemarkPresenterContract;
import com.dalvebex.tongzhuogame.ui.profile_setting.contract.RemarkView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class EditRemarkPresenter extends BasePresenter<RemarkView> implements EditRemarkPresenterContract {

    private final EventBus eventBus;
    private final UserRepo userRepo;

    @Inject
    EditRemarkPresenter(EventBus eventBus, UserRepo model) {
        this.eventBus = eventBus;
        userRepo = model;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Sends the current user's id from AppLike.selfUid(), the target uid and the new remark. A
     * successful result passes the same remark string to showRemark. An unsuccessful result, or an
     * error after NetErrorProcessor has handled it, calls onRemarkSaved.
     */
    @Override
    public void updateRemark(long uid, String remark) {
        addSubscription(userRepo.updateUserRemark(AppLike.selfUid(), uid, remark)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        getView().showRemark(remark);
                    } else {
                        getView().onRemarkSaved();
                    }
                }, e -> {
                    RxUtils.NetErrorProcessor.call(e);
                    getView().onRemarkSaved();
                }));
    }

    /**
     * Fetches the stored remark for uid and hands a non-empty one to showRemarkError. An empty or
     * null remark is filtered out, so the view is never called and its field stays as it was;
     * errors are ignored.
     */
    @Override
    public void loadRemark(long uid) {
        addSubscription(userRepo.userRemark(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(s -> isViewAttached())
                .filter(s -> !TextUtils.isEmpty(s))
                .subscribe(s -> {
                    getView().showRemarkError(s);
                }, RxUtils.IgnoreErrorProcessor));
    }


}
