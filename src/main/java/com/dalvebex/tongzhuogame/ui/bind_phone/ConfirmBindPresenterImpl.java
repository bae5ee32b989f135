/*
 * Presenter for the phone-entry screen. requestSmsCode asks CommonApi whether a number is already
 * bound and picks a view callback from the answer. confirmBind requests an SMS code for the number
 * and reports success or failure. Successful results are delivered only while a view is attached,
 * and network errors go to RxUtils.NetErrorProcessor.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.ConfirmBindPresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.ConfirmBindView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class ConfirmBindPresenterImpl extends BasePresenter<ConfirmBindView> implements ConfirmBindPresenter {

    private final EventBus eventBus;
    private final CommonApi commonApi;

    @Inject
    ConfirmBindPresenterImpl(EventBus eventBus, CommonApi commonApi) {
        this.eventBus = eventBus;
        this.commonApi = commonApi;
    }

    @Override
    protected
    @NonNull
    EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void requestSmsCode(String phone) {
        addSubscription(commonApi.isPhoneBind(phone).compose(RxUtils.rxSchedulerHelper())
                .filter(__ -> isViewAttached())
                .subscribe(result -> {
                    // Example: an existing binding calls showLoading, which in BindPhoneFragment
                    // shows a toast and ends the flow. No binding calls hideLoading, which goes on
                    // to call confirmBind.
                    if (result.exist()) {
                        getView().showLoading();
                    } else {
                        getView().hideLoading();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void confirmBind(String phone, String code) {
        // Here the threads are set explicitly: the request runs on io and the reply is handled on
        // the main thread. A null reply counts as failure.
        addSubscription(commonApi.code(phone, "sms", code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(__ -> isViewAttached())
                .subscribe(booleanResult -> {
                    if (booleanResult != null && booleanResult.isSuccess())
                        getView().dismissDialog();
                    else getView().showBindFailure();
                }, RxUtils.NetErrorProcessor));
    }
}
