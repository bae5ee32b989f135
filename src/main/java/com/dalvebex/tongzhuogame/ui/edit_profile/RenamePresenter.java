/*
 * Handles renaming for the current user, always identified by AppLike.selfUid(). It loads rename
 * info and history, performs a rename, buys rename cards and deletes history entries. Each action
 * is one network observable registered with addSubscription. Success results reach the
 * RenameListView only while it is attached, and most failures go to NetErrorProcessor. A
 * successful rename also writes the new nickname into AppLike's cached user info before the view
 * is told.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.support.annotation.NonNull;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.user_info.RenameCardCount;
import com.dalvebex.model.user_info.RenameInfo;
import com.dalvebex.model.user_info.RenameRecord;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.RenameListView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.RenameView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import rx.schedulers.Schedulers;

/**
 * Per-activity presenter for the rename screen.
 */
@PerActivity
public class RenamePresenter extends BasePresenter<RenameListView> implements RenameView {
    private final EventBus eventBus;
    private final UserRepo userRepo;
    private final SelfInfoApi selfInfoApi;

    @Inject
    RenamePresenter(EventBus eventBus, UserRepo userRepo, SelfInfoApi selfInfoApi) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.selfInfoApi = selfInfoApi;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadRenameInfo() {
        // The filter drops the result once the view has detached, which is why the Action1 can
        // call getView() without checking again.
        addSubscription(selfInfoApi.getRenameInfo(AppLike.selfUid())
                .compose(RxUtils.<RenameInfo>rxSchedulerHelper())
                .filter(info -> isViewAttached())
                .subscribe(new Action1<RenameInfo>() {
                    @Override
                    public void call(RenameInfo info) {
                        getView().showRenameInfo(info);
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadRenameRecords() {
        // The list is passed to the view as received, so an empty history reaches
        // showRenameHistory unchanged.
        addSubscription(selfInfoApi.getRenameRecord(AppLike.selfUid())
                .compose(RxUtils.<List<RenameRecord>>rxSchedulerHelper())
                .filter(list -> isViewAttached())
                .subscribe(new Action1<List<RenameRecord>>() {
                    @Override
                    public void call(List<RenameRecord> list) {
                        getView().showRenameHistory(list);
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void rename(String nickname) {
        // The nickname is written into AppLike's cached self info in doOnNext, before observeOn
        // switches to the main thread. This runs even if the view has since detached. Scheduling
        // is spelled out here instead of using rxSchedulerHelper, and the returned RenameCardCount
        // is not used on success.
        addSubscription(userRepo.rename(AppLike.selfUid(), nickname, SmAntiFraud.getDeviceId(), AppLike.selfInfo())
                .doOnNext(count -> AppLike.getInstance().updateBasicInfo(AppLike.selfInfo().updateUserName(nickname)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(count -> isViewAttached())
                .subscribe(new Action1<RenameCardCount>() {
                    @Override
                    public void call(RenameCardCount renameCard) {
                        getView().success();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (isViewAttached()) {
                            // An error code of 10015 gets the dedicated showRenameFailed message;
                            // any other error goes to the shared network handler. Nothing is
                            // reported once the view is gone.
                            if (10015 == RetrofitUtils.getErrorCode(e)) {
                                getView().showRenameFailed();
                            } else {
                                RxUtils.NetErrorProcessor.call(e);
                            }
                        }
                    }
                }));
    }

    @Override
    public void buyRenameCard(String itemId) {
        // On success the view gets the rename_cards count from the response. On failure the error
        // is reported first, then onBuyRenameCardFailed is called.
        addSubscription(selfInfoApi.buyRenameRecord(AppLike.selfUid(), itemId)
                .compose(RxUtils.<RenameCardCount>rxSchedulerHelper())
                .filter(count -> isViewAttached())
                .subscribe(new Action1<RenameCardCount>() {
                    @Override
                    public void call(RenameCardCount renameCardCount) {
                        getView().showRenameCount(renameCardCount.rename_cards());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        RxUtils.NetErrorProcessor.call(throwable);
                        getView().onBuyRenameCardFailed();
                    }
                }));
    }

    @Override
    public void deleteRenameRecord(RenameRecord record) {
        // Any successful response removes the same record object that was passed in; the
        // BooleanResult content is not inspected.
        addSubscription(selfInfoApi.deleteRenameRecord(AppLike.selfUid(), record.id())
                .compose(RxUtils.<BooleanResult>rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(new Action1<BooleanResult>() {
                    @Override
                    public void call(BooleanResult booleanResult) {
                        getView().removeRenameRecord(record);
                    }
                }, RxUtils.NetErrorProcessor));
    }
}
