/*
 * Logs a user in with an account and password through AuthRepo and reports the outcome to a
 * PasswordLoginView. Results are delivered only while the view is attached. A non-empty token
 * means success and is passed to the app-wide login handler before the view is told. Server error
 * codes choose between an account error built from the JSON error message and a generic failure,
 * and every failed request is tracked as a "login_fail" event.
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
import com.dalvebex.model.user_info.types.LoginUserInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.login.contract.PasswordLoginPresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.PasswordLoginView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class PasswordLoginPresenter extends BasePresenter<PasswordLoginView>
        implements PasswordLoginPresenterContract {

    private final EventBus eventBus;
    private final AuthRepo authRepo;
    private final Gson gson;

    @Inject
    PasswordLoginPresenter(EventBus eventBus, AuthRepo authRepo, Gson gson) {
        this.eventBus = eventBus;
        this.authRepo = authRepo;
        this.gson = gson;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void login(String account, String password) {
        // The third argument is null, and the device id from SmAntiFraud is sent with the request.
        addSubscription(authRepo.login(account, password, null, SmAntiFraud.getDeviceId())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(self -> isViewAttached())
                .subscribe(self -> {
                    // TextUtils.isEmpty treats null as empty, so a reply without a token is shown
                    // as a failure and no login state is recorded, even though the call itself
                    // succeeded.
                    if (!TextUtils.isEmpty(self.token())) {
                        AppLike.getInstance().loginSuccess(self);
                        getView().onLoginSuccess();
                    } else {
                        getView().showErrorMessage(R.string.login_with_phone_step3_login_fail);
                    }
                }, e -> {
                    int errorCode = RetrofitUtils.getErrorCode(e);
                    // Only a positive code is inspected further; a code of 0 or below shows the
                    // fixed fail text.
                    if (errorCode > 0) {
                        handleLoginError(e, errorCode);
                    } else {
                        getView().showErrorMessage(R.string.login_with_phone_step3_login_fail);
                    }
                    // Runs after either branch, so code 10013 is tracked as "10013, " followed by
                    // the exception message.
                    AppLike.getTrackManager().trackEvent("login_fail",
                            StatisticJsonBuilder.referJson(errorCode + ", " + e.getMessage()));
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
            // Any other code, for example 401, shows the view's error with -1 and then hands e to
            // NetErrorProcessor.
            getView().showErrorMessage(-1);
            RxUtils.NetErrorProcessor.call(e);
        }
    }
}
