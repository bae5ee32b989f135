/*
 * Drives phone-number sign-in for a PhoneLoginView: sending SMS codes, checking whether a phone is
 * bound, logging in with a phone and SMS code, and registering a new account. Each request runs as
 * an Rx subscription added through BasePresenter, and results are dropped once the view is
 * detached. A successful login or signup passes the returned user to the app-wide login handler
 * before the view is told. Login and signup failures go through handleLoginError, which turns four
 * server codes into an account error parsed from JSON and shows a generic error for any other
 * code.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.net.TZApiError;
import com.dalvebex.model.auth.AuthRepo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.LoginUserInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.login.contract.PhoneLoginPresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.PhoneLoginView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

@PerActivity
public class PhoneLoginPresenter2 extends BasePresenter<PhoneLoginView>
        implements PhoneLoginPresenterContract {

    private final EventBus eventBus;
    private final CommonApi commonApi;
    private final AuthRepo authRepo;
    private final UserRepo userRepo;
    private final Gson gson;

    @Inject
    PhoneLoginPresenter2(EventBus eventBus, Gson gson, CommonApi commonApi, AuthRepo authRepo, UserRepo userRepo) {
        this.eventBus = eventBus;
        this.gson = gson;
        this.commonApi = commonApi;
        this.authRepo = authRepo;
        this.userRepo = userRepo;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void register(String phone, String smsCode) {
        // Signs up with a null second argument, the SMS code and the device id. No token check is
        // made here, so any user the call emits is treated as logged in. Errors go straight to
        // handleLoginError with whatever code RetrofitUtils reports, without the positive-code
        // test that login applies.
        addSubscription(userRepo.signup(phone, null, smsCode, SmAntiFraud.getDeviceId())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(self -> isViewAttached())
                .subscribe(self -> {
                    AppLike.getInstance().loginSuccess(self);
                    getView().onLoginSuccess();
                }, e -> handleLoginError(e, RetrofitUtils.getErrorCode(e))));
    }

    @Override
    public void checkPhoneBound(String phone) {
        addSubscription(commonApi.isPhoneBind(phone)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result ->
                        getView().showPhoneBoundResult(result), RxUtils.NetErrorProcessor));
    }

    @Override
    public void sendSmsCode(String phone, String type) {
        // Unlike the other calls, this one sets its schedulers directly: the request runs on the
        // io scheduler and the result is observed on the Android main thread, so the view
        // callbacks run there. The channel is fixed to "sms", and type is passed through
        // unchanged.
        addSubscription(commonApi.code(phone, "sms", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(result -> isViewAttached())
                .subscribe(result -> {
                    // A null result and a result whose isSuccess is false both count as failure.
                    // Network errors go to NetErrorProcessor instead and reach neither callback.
                    if (result != null && result.isSuccess()) {
                        getView().onSmsCodeSent();
                    } else {
                        getView().onSmsCodeFailed();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void login(String phone, String smsCode) {
        addSubscription(authRepo.login(phone, null, smsCode, SmAntiFraud.getDeviceId())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(self -> isViewAttached())
                .subscribe(self -> {
                    if (!TextUtils.isEmpty(self.token())) {
                        AppLike.getInstance().loginSuccess(self);
                        getView().onLoginSuccess();
                    } else {
                        getView().showErrorMessage(R.string.login_with_phone_step3_login_fail);
                    }
                }, e -> {
                    int errorCode = RetrofitUtils.getErrorCode(e);
                    // A code of 0 or below shows the fixed fail text, and a positive code such as
                    // 10015 goes to handleLoginError. Unlike password login, failures here are not
                    // tracked.
                    if (errorCode > 0) {
                        handleLoginError(e, errorCode);
                    } else {
                        getView().showErrorMessage(R.string.login_with_phone_step3_login_fail);
                    }
                }));
    }

    private void handleLoginError(Throwable e, int errorCode) {
        // these codes carry the account info as JSON in the error message
        if (errorCode == 10011
                || errorCode == 10015
                || errorCode == 10013
                || errorCode == 20208) {
            String msg = ((TZApiError) e).getErrmsg();
            getView().showAccountError(gson.fromJson(msg, LoginUserInfo.class), errorCode);
        } else {
            getView().showErrorMessage(-1);
            RxUtils.NetErrorProcessor.call(e);
        }
    }
}
