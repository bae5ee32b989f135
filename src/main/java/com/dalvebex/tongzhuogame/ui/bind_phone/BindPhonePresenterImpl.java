/*
 * Presenter for the verification-code screen. validateCode requests an SMS code from CommonApi and
 * tells the view either dismissDialog or showBindFailure. bindPhone submits the user id, phone,
 * password and code to SelfInfoApi, records the returned phone on the app instance, and then
 * reports showBindSuccess or an error code. Each request is registered through addSubscription,
 * and successful results are dropped while no view is attached.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.BindPhonePresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.BindPhoneView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

@PerActivity
public class BindPhonePresenterImpl extends BasePresenter<BindPhoneView> implements BindPhonePresenter {

    private final EventBus eventBus;
    private final CommonApi commonApi;
    private final SelfInfoApi selfInfoApi;

    @Inject
    BindPhonePresenterImpl(EventBus eventBus, CommonApi commonApi, SelfInfoApi selfInfoApi) {
        this.eventBus = eventBus;
        this.commonApi = commonApi;
        this.selfInfoApi = selfInfoApi;
    }

    @Override
    protected
    @NonNull
    EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void validateCode(String phone, String code) {
        // The request runs on the io scheduler, and the reply is delivered on the main thread
        // before the view is touched.
        addSubscription(commonApi.code(phone, "sms", code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(__ -> isViewAttached())
                .subscribe(booleanResult -> {
                    // A null reply counts as failure, just like a reply that is not successful.
                    if (booleanResult != null && booleanResult.isSuccess())
                        getView().dismissDialog();
                    else getView().showBindFailure();
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void bindPhone(long userId, String phone, String password, String verifyCode) {
        addSubscription(selfInfoApi.bindPhone(userId, phone, password, verifyCode)
                .doOnNext(self -> {
                    // The app-wide phone is updated as soon as the response arrives, ahead of the
                    // attached-view filter, so it is recorded even if the view has gone.
                    AppLike.getInstance().updatePhone(self.phone());
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(self -> isViewAttached())
                .subscribe((self) -> getView().showBindSuccess(),
                        e -> {
                            // Example: a server code of 20204 goes to showErrorCode and stops
                            // there. A code of 0 or below also goes to showErrorCode, where
                            // ConfirmBindFragment only stops progress, and the error is then
                            // handed to RxUtils.NetErrorProcessor.
                            int errorCode = RetrofitUtils.getErrorCode(e);
                            getView().showErrorCode(errorCode);
                            if (errorCode <= 0) {
                                RxUtils.NetErrorProcessor.call(e);
                            }
                        }));
    }
}
