/*
 * Runs a phone-recovery screen where the user asks for an SMS code. Next is enabled only while the
 * typed number is valid for the default country, and pressing it asks the presenter whether that
 * number is bound. showPhoneBoundResult then requests a code for the number's E.164 form or warns
 * that it is unknown, and onSmsCodeSent passes the typed number to the navigator's code-entry
 * step. The LoginNavigator host is captured in onAttach and cleared in onDetach.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PhoneUtils;
import com.dalvebex.model.user_info.types.LoginUserInfo;
import com.dalvebex.model.user_info.types.UserExistenceResult;
import com.dalvebex.model.utils.Country;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.login.contract.PhoneLoginPresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.PhoneLoginView;
import com.dalvebex.tongzhuogame.ui.login.di.LoginComponent;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class LoginRecoverFragment extends BaseFragment<PhoneLoginView, PhoneLoginPresenterContract> implements PhoneLoginView {

    @Inject
    EventBus eventBus;
    @BindView(R.id.mEtPhone)
    ClearableEditText mEtPhone;
    @BindView(R.id.mIbNext)
    TextView mIbNext;
    /**
     * Host activity seen as a navigator; assigned in onAttach and reset to null in onDetach.
     */
    LoginNavigator controller;

    /**
     * True only for an all-digit string whose E.164 form for the default region is non-empty.
     */
    private boolean isValidPhone(String mobile) {
        return TextUtils.isDigitsOnly(mobile) && (!TextUtils.isEmpty(PhoneUtils.toE164Mobile(mobile, Country.getDefault().getRegion())));
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // Input is capped at 11 characters, and Next stays disabled until the text stream reports
        // a valid number.
        mEtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        mIbNext.setEnabled(false);

        // Each text change is mapped to isValidPhone to set Next's enabled state, and stream
        // errors are ignored.
        addSubscription(
                mEtPhone
                        .textChanges()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(charSequence -> isValidPhone(charSequence.toString()))
                        .subscribe(aBoolean -> {
                            mIbNext.setEnabled(aBoolean);
                        }, RxUtils.IgnoreErrorProcessor)
        );

        addClickListener(mIbNext, v -> {
            // The existence check receives the raw typed text; conversion to E.164 happens only
            // when the code is requested.
            presenter.checkPhoneBound(mEtPhone.getText().toString());
            AppLike.getTrackManager().trackEvent("login_by_phone");
        });
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_recover;
    }

    @Override
    protected void initView() {
        // Injection fills eventBus, and the phone login presenter comes from the same
        // LoginComponent.
        LoginComponent loginComponent = getComponent(LoginComponent.class);
        loginComponent.injectLoginRecoverFragment(this);
        presenter = loginComponent.getPhoneLoginPresenter();
    }

    @Override
    public void onSmsCodeSent() {
        mEtPhone.hideSoftInput();
        // Hides the keyboard, then hands the number as typed to the code-entry step.
        controller.goFillCode(mEtPhone.getText().toString());
    }

    @Override
    public void onSmsCodeFailed() {
        ToastUtils.showWarning(R.string.request_verify_code_fail);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host that does not implement LoginNavigator makes attaching throw a
        // RuntimeException.
        if (activity instanceof LoginNavigator) {
            controller = (LoginNavigator) activity;
        } else {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implement LoginController");
        }
    }

    @OnClick(R.id.mIvClose)
    public void onClose() {
        controller.popBackStack();
        mEtPhone.hideSoftInput();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    /**
     * Switches to the SNS recovery flow and hides the keyboard.
     */
    @OnClick(R.id.mSnsLogin)
    public void onSnsLogin() {
        controller.loginSnsRecover();
        mEtPhone.hideSoftInput();
    }

    @Override
    public void showAccountError(LoginUserInfo userInfo, int exceptionReason) {

    }

    @Override
    public void showPhoneBoundResult(UserExistenceResult bindResult) {
        // A bound number gets an SMS code request with its E.164 form and the anti-fraud device
        // id; an unbound one only gets a warning toast.
        if (bindResult.exist()) {
            presenter.sendSmsCode(PhoneUtils.toE164Mobile(mEtPhone.getText().toString(), Country.getDefault().getRegion()), SmAntiFraud.getDeviceId());
        } else {
            ToastUtils.showWarning(R.string.phone_not_exit_in_dalvebex);
        }
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void showErrorMessage(int resId) {
    }
}
