/*
 * Renames a group or family, and handles the rename-card flow for the current user. Both rename
 * methods verify the new name with commonApi.verifyText, patch through groupRepo on a pass, and
 * then call sendNameChangeNotice. updateGroupNotice patches group info and updateGroupName patches
 * family info. submitRename and checkNickname query SelfInfoApi for the user's own rename data.
 * Each chain is tracked with addSubscription and delivers only while the view is attached.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.VerifyResult;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.types.PatchGroupInfo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupRenamePresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupRenameView;

import app.chat.call.ImConversationApi;

import game.dalvebex.im.provider.group.EaseUser;
import game.dalvebex.im.provider.group.GroupSnapshotWithOwner;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

@PerActivity
public class GroupNameEditPresenter extends BasePresenter<GroupRenameView> implements GroupRenamePresenter {

    /**
     * Error message for a rejected name; handlers match it by text to separate it from server
     * errors.
     */
    private static final String VERIFY_ERROR_MESSAGE = "VERIFY_ERROR";
    private final EventBus eventBus;
    private final ImConversationApi imClient;
    private final GroupRepo groupRepo;
    private final Context context;
    private final CommonApi commonApi;
    private final SelfInfoApi selfInfoApi;

    @Inject
    GroupNameEditPresenter(EventBus eventBus, ImConversationApi imClient, GroupRepo groupRepo, Context context, CommonApi commonApi, SelfInfoApi selfInfoApi) {
        this.eventBus = eventBus;
        this.imClient = imClient;
        this.groupRepo = groupRepo;
        this.context = context;
        this.commonApi = commonApi;
        this.selfInfoApi = selfInfoApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Tells the IM client the group name changed. It then saves a local notice built from a string
     * resource, with the current user's name and the new group name as its two arguments.
     */
    private void sendNameChangeNotice(GroupInfo groupInfo) {
        imClient.sendGroupNameUpdated(groupInfo);
        int resId;
        // Families and plain groups use different notice strings, and both take the same two
        // format arguments.
        if (groupInfo.isFamily()) {
            resId = R.string.im_family_change_name_notice;
        } else {
            resId = R.string.im_group_change_name_notice;
        }
        String notice = context.getString(resId, AppLike.selfName(), groupInfo.name());
        // The snapshot carries the notice text and the current user as sender; the final false is
        // passed to saveGroupInviteMessage unchanged.
        imClient.saveGroupInviteMessage(groupInfo.im_group_id(), GroupSnapshotWithOwner.create(notice, null, EaseUser.create(AppLike.selfUid(), AppLike.selfName(), null)), false);
    }

    /**
     * patchFamilyName and patchGroupName differ only in the repo call. Both map a failed check to
     * an error with VERIFY_ERROR_MESSAGE, so it reaches the same handler as request failures.
     */
    private Func1<VerifyResult, Observable<GroupInfo>> patchFamilyName(long groupId, String name) {
        return verifyResult -> {
            if (verifyResult.isPass()) {
                return groupRepo.patchFamilyInfo(groupId, PatchGroupInfo.patchGroupName(name));
            } else {
                return Observable.error(new Throwable(VERIFY_ERROR_MESSAGE));
            }
        };
    }

    private Func1<VerifyResult, Observable<GroupInfo>> patchGroupName(long groupId, String name) {
        return verifyResult -> {
            if (verifyResult.isPass()) {
                return groupRepo.patchGroupInfo(groupId, PatchGroupInfo.patchGroupName(name));
            } else {
                return Observable.error(new Throwable(VERIFY_ERROR_MESSAGE));
            }
        };
    }

    @Override
    public void updateGroupNotice(GroupInfo groupInfo, String name) {
        addSubscription(commonApi.verifyText(SmAntiFraud.getDeviceId(), name, "group", String.valueOf(groupInfo.group_id()))
                .flatMap(patchGroupName(groupInfo.group_id(), name))
                .doOnNext(this::sendNameChangeNotice)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(groupInfoResult -> getView().showMuteState(true, groupInfoResult), throwable -> {
                    // Code 29201 is handled as success through showRenameSuccess. Every other
                    // error reports the unchanged groupInfo via showMuteState and goes to
                    // NetErrorProcessor.
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 10015 || TextUtils.equals(VERIFY_ERROR_MESSAGE, throwable.getMessage()))
                        getView().showLoading();
                    if (code == 29201) {
                        getView().showRenameSuccess();
                    } else {
                        getView().showMuteState(false, groupInfo);
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }

    @Override
    public void updateGroupName(GroupInfo groupInfo, String name) {
        addSubscription(commonApi.verifyText(SmAntiFraud.getDeviceId(), name, "group", String.valueOf(groupInfo.group_id()))
                .flatMap(patchFamilyName(groupInfo.group_id(), name))
                .doOnNext(this::sendNameChangeNotice)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(groupInfoResult -> getView().showMuteState(true, groupInfoResult), throwable -> {
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 10015 || TextUtils.equals(VERIFY_ERROR_MESSAGE, throwable.getMessage()))
                        getView().showLoading();
                    if (code == 29201) {
                        getView().showRenameSuccess();
                    } else {
                        getView().showMuteState(false, groupInfo);
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }

    @Override
    public void submitRename() {
        addSubscription(selfInfoApi.getRenameInfo(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(renameInfo -> isViewAttached())
                .subscribe(renameInfo -> getView().showRenameResult(renameInfo), RxUtils.NetErrorProcessor));
    }

    @Override
    public void checkNickname(String name) {
        addSubscription(selfInfoApi.buyRenameRecord(AppLike.selfUid(), name)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(renameCardCount -> isViewAttached())
                .subscribe(cardCount -> getView().showError(cardCount.rename_cards()), throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().hideLoading();
                }));
    }
}
