/*
 * Edits a group's notice or description, and also loads user info and family roles for a
 * GroupMemberView. Non-empty text is first sent to commonApi.verifyText. A Func1 from
 * patchGroupNotice or patchGroupDesc then either patches the group or turns a failed check into an
 * error tagged VERIFY_ERROR_MESSAGE. Empty text skips verification and is patched at once. Results
 * and errors reach the view only while it is attached.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.VerifyResult;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.types.PatchGroupInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupMemberPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupMemberView;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

@PerActivity
public class GroupInfoEditPresenter extends BasePresenter<GroupMemberView> implements GroupMemberPresenter {

    /**
     * Marker message for a failed text check. The error handlers compare against it with
     * TextUtils.equals to tell a rejection apart from other errors.
     */
    private static final String VERIFY_ERROR_MESSAGE = "VERIFY_ERROR";
    private final EventBus eventBus;
    private final ImConversationApi imClient;
    private final GroupRepo groupRepo;
    private final CommonApi commonApi;
    private final UserRepo userRepo;
    private final GroupApi groupApi;

    @Inject
    GroupInfoEditPresenter(EventBus eventBus, ImConversationApi imClient, GroupRepo groupRepo, CommonApi commonApi, UserRepo userRepo, GroupApi groupApi) {
        this.eventBus = eventBus;
        this.imClient = imClient;
        this.groupRepo = groupRepo;
        this.commonApi = commonApi;
        this.userRepo = userRepo;
        this.groupApi = groupApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void kickMember(Long uid) {
        addSubscription(userRepo.observeUserInfo(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userInfoModel -> isViewAttached())
                .subscribe(userInfoModel -> getView().showUserInfo(userInfoModel), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Posts the group's current notice to its IM conversation under the current user's name. This
     * subscription is not passed to addSubscription, and its result and errors are dropped.
     */
    private void sendNoticeMessage(GroupInfo groupInfo) {
        imClient.sendGroupNoticeMessage(groupInfo.im_group_id(), groupInfo.notice(), AppLike.selfName())
                .subscribe(result -> { }, RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Returns a step for flatMap. A passing VerifyResult becomes the description patch request;
     * any other result becomes an error whose message is VERIFY_ERROR_MESSAGE.
     */
    private Func1<VerifyResult, Observable<GroupInfo>> patchGroupDesc(long groupId, String name) {
        return verifyResult -> {
            if (verifyResult.isPass()) {
                return groupRepo.patchGroupInfo(groupId, PatchGroupInfo.patchGroupDesc(name));
            } else {
                return Observable.error(new Throwable(VERIFY_ERROR_MESSAGE));
            }
        };
    }

    private Func1<VerifyResult, Observable<GroupInfo>> patchGroupNotice(long groupId, String notice) {
        return verifyResult -> {
            if (verifyResult.isPass()) {
                return groupRepo.patchGroupInfo(groupId, PatchGroupInfo.patchGroupNotice(notice));
            } else {
                return Observable.error(new Throwable(VERIFY_ERROR_MESSAGE));
            }
        };
    }

    @Override
    public void saveGroupInfo(GroupInfo groupInfo, String name) {
        addSubscription((!TextUtils.isEmpty(name) ?
                commonApi.verifyText(SmAntiFraud.getDeviceId(), name,
                        "group", String.valueOf(groupInfo.group_id()))
                        .flatMap(patchGroupNotice(groupInfo.group_id(), name)) :
                groupRepo.patchGroupInfo(groupInfo.group_id(), PatchGroupInfo.patchGroupNotice(name)))
                .doOnNext(result -> {
                    // The notice message goes out only after a successful patch, and it uses the
                    // GroupInfo the server returned.
                    if (!TextUtils.isEmpty(name))
                        sendNoticeMessage(result);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(groupInfo1 -> getView().showNoticeChanged(true, groupInfo1), throwable -> {
                    int code = RetrofitUtils.getErrorCode(throwable);
                    // Error code 10015 or a failed text check calls showLoading and reports no
                    // failure. Any other error reports the old groupInfo as unchanged and is
                    // passed to NetErrorProcessor.
                    if (code == 10015 || TextUtils.equals(VERIFY_ERROR_MESSAGE, throwable.getMessage()))
                        getView().showLoading();
                    else {
                        getView().showNoticeChanged(false, groupInfo);
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }

    @Override
    public void loadFamilyRoles(long uId) {
        addSubscription(groupApi.getFamilyRoles(uId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(iterable -> isViewAttached())
                .subscribe(roles -> getView().showFamilyRoles(roles), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void updateGroupInfo(GroupInfo groupInfo, String name) {
        addSubscription((!TextUtils.isEmpty(name) ?
                commonApi.verifyText(SmAntiFraud.getDeviceId(), name,
                        "group", String.valueOf(groupInfo.group_id()))
                        .flatMap(patchGroupDesc(groupInfo.group_id(), name)) :
                groupRepo.patchGroupInfo(groupInfo.group_id(), PatchGroupInfo.patchGroupDesc(name)))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(groupInfo1 -> getView().showMuteChanged(true, groupInfo1), throwable -> {
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 10015 || TextUtils.equals(VERIFY_ERROR_MESSAGE, throwable.getMessage()))
                        getView().showLoading();
                    else {
                        getView().showMuteChanged(false, groupInfo);
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }
}
