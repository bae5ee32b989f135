/*
 * Posts a name and ID card number through UserInfoApi and turns the outcome into view callbacks
 * and toasts. On a successful result it stores the ID card number with HomeConfig.setToken, then
 * either reports success or first runs requestSignContract when signing is needed. Network errors
 * are sorted by numeric code into specific toasts, and one code counts as success. Every request
 * goes through addSubscription on the base presenter.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.IdCardPresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.IdCardView;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class BindIdCardPresenter extends BasePresenter<IdCardView> implements IdCardPresenter {

    private final EventBus eventBus;
    private final UserInfoApi userInfoApi;

    /**
     * Dagger builds the presenter through this constructor; BindPhoneModule then exposes it as the
     * IdCardPresenter.
     */
    @Inject
    BindIdCardPresenter(EventBus eventBus, UserInfoApi userInfoApi) {
        this.eventBus = eventBus;
        this.userInfoApi = userInfoApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void bindIdCard(String name, final String idCard, final boolean needSign) {
        addSubscription(userInfoApi.postIdCardInfo(name, idCard)
                .compose(RxUtils.<BooleanResult>rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // The token is saved before the branch, so it is stored whether or not
                        // signing follows.
                        HomeConfig.setToken(idCard);
                        // With needSign, success() and its toast wait until requestSignContract
                        // gets a successful result.
                        if (needSign) {
                            requestSignContract();
                        } else {
                            getView().success();
                            ToastUtils.showSuccessToast(R.string.code_submit_success);
                        }

                    } else {
                        ToastUtils.showErrorToast(R.string.id_card_failed);
                    }
                }, e -> {
                    // Example: code 24001 shows the success toast and returns without showError;
                    // 24002, 24003, 24004 and 20713 each show their own error toast; any other
                    // code shows no toast but still reaches showError.
                    int code = RetrofitUtils.getErrorCode(e);
                    if (code == 24001) {
                        getView().success();
                        HomeConfig.setToken(idCard);
                        ToastUtils.showSuccessToast(R.string.code_submit_success);
                        return;
                    } else if (code == 24002) {
                        ToastUtils.showErrorToast(R.string.auth_id_error_24002);
                    } else if (code == 24003) {
                        ToastUtils.showErrorToast(R.string.auth_id_error_24003);
                    } else if (code == 24004) {
                        ToastUtils.showErrorToast(R.string.id_card_failed);
                    } else if (code == 20713) {
                        ToastUtils.showErrorToast(R.string.id_card_limit);
                    }
                    getView().showError(code);
                }));
    }

    /**
     * Success reports view success with a toast, a failed result shows a fixed error text, and
     * network errors go to the shared NetErrorProcessor.
     */
    private void requestSignContract() {
        addSubscription(userInfoApi.signContractUrl()
                .compose(RxUtils.<BooleanResult>rxSchedulerHelper())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        getView().success();
                        ToastUtils.showSuccessToast(R.string.code_submit_success);
                    } else {
                        ToastUtils.showErrorToast("签约失败");
                    }
                }, RxUtils.NetErrorProcessor));
    }
}
