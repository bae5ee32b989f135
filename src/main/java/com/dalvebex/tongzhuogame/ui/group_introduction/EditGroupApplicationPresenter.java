/*
 * Checks a user's group application text and submits the application to the group only when the
 * check passes, then reports the result to the attached view. updateName drives the flow, and its
 * success handler calls applyToGroup, so the two requests always run in that order and never in
 * parallel. Both chains drop results once the view is detached. Every subscription goes to
 * addSubscription from the base presenter.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.EditGroupApplicationPresenterApi;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.EditGroupApplicationView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class EditGroupApplicationPresenter extends BasePresenter<EditGroupApplicationView> implements EditGroupApplicationPresenterApi {

    private final EventBus eventBus;
    private final GroupApi groupApi;
    private final CommonApi commonApi;

    @Inject
    EditGroupApplicationPresenter(EventBus eventBus, GroupApi groupApi, CommonApi commonApi) {
        this.eventBus = eventBus;
        this.groupApi = groupApi;
        this.commonApi = commonApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void updateName(final long group_id, final String msg) {

        // The text is checked with the device id, the literal scene "group" and the group id as a
        // string, e.g. group 42 is sent as "42".
        addSubscription(commonApi.verifyText(SmAntiFraud.getDeviceId(), msg, "group", String.valueOf(group_id))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(verifyResult -> isViewAttached())
                .subscribe(verifyResult -> {
                    // A failed check never submits anything; it only calls onNameUpdated on the
                    // view.
                    if (verifyResult.isPass()) {
                        applyToGroup(group_id, msg);
                    } else {
                        getView().onNameUpdated();
                    }
                }, throwable -> {
                    // Only error code 10015, or a throwable whose message is exactly
                    // "VERIFY_ERROR", reaches the view; every other error is swallowed without
                    // feedback.
                    if (RetrofitUtils.getErrorCode(throwable) == 10015
                            || TextUtils.equals("VERIFY_ERROR", throwable.getMessage())) {
                        getView().onNameUpdated();
                    }
                }));
    }

    private void applyToGroup(long group_id, String msg) {

        // The returned application info is not read; a successful request just calls
        // showMuteState(true).
        addSubscription(groupApi.applyGroup(group_id, msg)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(groupApplicationInfo -> isViewAttached())
                .subscribe(groupApplicationInfo -> {
                    getView().showMuteState(true);
                }, throwable -> {
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    // Codes 22610 and 22613 are handled like success with showMuteState(true),
                    // 22615 calls showError, and any other failure calls showMuteState(false).
                    if (errorCode == 22610 || errorCode == 22613) {
                        getView().showMuteState(true);
                    } else if (errorCode == 22615) {
                        getView().showError();
                    } else {
                        getView().showMuteState(false);
                    }
                }));
    }
}
