/*
 * Handles phone-number login for a PhoneLoginView: registering, checking whether a number is
 * bound, sending an SMS code and logging in with a password. Each request is an Rx subscription
 * added through addSubscription and filtered so results reach the view only while it is attached.
 * Successful register and login call AppLike.loginSuccess before notifying the view, and failures
 * with server codes go through handleLoginError, which parses account errors or shows a generic
 * message.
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
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.login.contract.LoginPhonePresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.PhoneLoginView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class PhoneLoginPresenter extends BasePresenter<PhoneLoginView> implements LoginPhonePresenterContract {

    private final EventBus eventBus;
    private final Gson gson;
    private final CommonApi commonApi;
    private final AuthRepo authRepo;
    private final UserRepo userRepo;

    @Inject
    PhoneLoginPresenter(EventBus eventBus,
                               Gson gson,
                               CommonApi commonApi,
                               AuthRepo authRepo,
                               UserRepo authReUserRepo) {
        this.eventBus = eventBus;
        this.gson = gson;
        this.commonApi = commonApi;
        this.authRepo = authRepo;
        this.userRepo = authReUserRepo;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void register(String phone, String password) {
        // Success calls loginSuccess without checking the token, unlike login, which rejects an
        // empty token.
        addSubscription(userRepo.signup(phone, null, password, SmAntiFraud.getDeviceId())
                .compose(RxUtils.rxSchedulerHelper())
                .filter((self) -> isViewAttached())
                .subscribe(self -> {
                    AppLike.getInstance().loginSuccess(self);
                    getView().onLoginSuccess();
                }, throwable -> {
                    // Every register failure goes to handleLoginError, including codes of zero or
                    // less, which fall into its default branch; no login_fail event is tracked
                    // here.
                    int errCode = RetrofitUtils.getErrorCode(throwable);
                    handleLoginError(throwable, errCode);
                }));
    }

    @Override
    public void checkPhoneBound(String phone) {
        // On a network error NetErrorProcessor handles it and the view receives no result.
        addSubscription(commonApi.isPhoneBind(phone)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result -> getView().showPhoneBoundResult(result), RxUtils.NetErrorProcessor));
    }

    @Override
    public void sendSmsCode(String phone, String voice) {
        // A null or unsuccessful result calls onSmsCodeFailed, while a thrown error goes to
        // NetErrorProcessor and the view hears nothing.
        addSubscription(commonApi.code(phone, "sms", voice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(result -> isViewAttached())
                .subscribe(result -> {
                    if (result != null && result.isSuccess()) {
                        getView().onSmsCodeSent();
                    } else {
                        getView().onSmsCodeFailed();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void login(String phone, String password) {
        addSubscription(authRepo.login(phone, null, password, SmAntiFraud.getDeviceId())
                .compose(RxUtils.rxSchedulerHelper())
                .filter((self) -> isViewAttached())
                .subscribe(self -> {
                    // A response without a token shows the login-failure string instead of
                    // counting as a login.
                    if (!TextUtils.isEmpty(self.token())) {
                        AppLike.getInstance().loginSuccess(self);
                        getView().onLoginSuccess();
                    } else {
                        getView().showErrorMessage(R.string.login_with_phone_step3_login_fail);
                    }
                }, throwable -> {
                    // Codes of zero or less skip handleLoginError and show the login-failure
                    // string; every failure is then tracked as login_fail, e.g. code 10011 is
                    // tracked as "10011, " followed by the message.
                    int errCode = RetrofitUtils.getErrorCode(throwable);
                    if (errCode > 0) {
                        handleLoginError(throwable, errCode);
                    } else {
                        getView().showErrorMessage(R.string.login_with_phone_step3_login_fail);
                    }
                    AppLike.getTrackManager().trackEvent("login_fail",
                            StatisticJsonBuilder.referJson(errCode + ", " + throwable.getMessage()));
                }));
    }

    /**
     * Unlike the version in LoginPresenter, 10015 also parses errmsg into LoginUserInfo here; any
     * other code shows the generic error -1 and forwards to NetErrorProcessor.
     */
    private void handleLoginError(Throwable e, int errCode) {
        switch (errCode) {
            case 10011:
            case 10013:
            case 10015:
            case 20208:
                // The cast requires these codes to arrive with a TZApiError whose errmsg holds
                // LoginUserInfo JSON.
                getView().showAccountError(gson.fromJson(((TZApiError) e).getErrmsg(), LoginUserInfo.class), errCode);
                break;
            default:
                getView().showErrorMessage(-1);
                RxUtils.NetErrorProcessor.call(e);
                break;
        }
    }
}
