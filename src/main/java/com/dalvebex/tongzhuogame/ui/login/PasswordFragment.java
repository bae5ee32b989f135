/*
 * Second step of a password login for a known account. newInstance stores the account and onCreate
 * reads it back. bindViews shows the account in the subtitle and ties the login button's enabled
 * state to the password length. A login click converts the account to E.164 form for the default
 * country's region and passes it, with the password, to the presenter. The presenter answers
 * through onLoginSuccess, showErrorMessage, showAccountError or showHint. The first three clear
 * loginInProgress, which otherwise blocks repeat logins.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.prefs.PhoneUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.user_info.types.LoginUserInfo;
import com.dalvebex.model.utils.Country;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.login.contract.PasswordLoginPresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.PasswordLoginView;
import com.dalvebex.tongzhuogame.ui.login.di.LoginComponent;
import com.dalvebex.tongzhuogame.utils.widget.BanTipsDialog;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class PasswordFragment extends BaseFragment<PasswordLoginView, PasswordLoginPresenterContract> implements PasswordLoginView {

    /**
     * Key for the account in the arguments bundle. It is stored with putSerializable and read back
     * with getString, which works because the value is a String.
     */
    private static final String ACCOUNT_KEY = "CURRENT_ACCOUNT";

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @BindView(R.id.mTvSubTitle)
    TextView mTvSubTitle;
    @BindView(R.id.mEtPassword)
    ClearableEditText mEtPassword;
    @BindView(R.id.mCpLogin)
    Button mCpLogin;
    @BindView(R.id.content_view)
    RelativeLayout mContentView;

    LoginNavigator controller;

    /**
     * Null when no arguments were given. setupPasswordInput then keeps the default subtitle.
     */
    String account;
    /**
     * Set by login and cleared by every result callback except showHint. While it is true,
     * onLoginClick ignores clicks.
     */
    private boolean loginInProgress;

    public PasswordFragment() {

    }

    public static PasswordFragment newInstance(String account) {
        PasswordFragment passwordFragment = new PasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ACCOUNT_KEY, account);
        passwordFragment.setArguments(bundle);
        return passwordFragment;
    }

    /**
     * Accepts 6 to 16 characters inclusive, so 5 characters disable the button and 16 enable it.
     * The isEmpty check also covers null before length is read.
     */
    private boolean isValidPassword(CharSequence text) {
        return !TextUtils.isEmpty(text) && text.length() >= 6 && text.length() <= 16;
    }

    @Override
    public void onLoginSuccess() {
        navigateAfterSuccess();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password;
    }

    @Override
    public void onPhoneBindRequired() {

    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        // Hides the keyboard before popping, so it does not stay open over the previous screen.
        mEtPassword.hideSoftInput();
        controller.popBackStack();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof LoginNavigator)) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implement LoginController");
        }
        controller = (LoginNavigator) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @SuppressLint("ResourceType")
    @Override
    public void showErrorMessage(@StringRes int resId) {
        // Resets the in-progress flag first so the user can retry. error_10013 gets a dialog,
        // other positive ids get a toast, and zero or negative ids only stop the progress.
        loginInProgress = false;
        stopProgress(false);
        if (resId == R.string.error_10013) {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(resId)
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getChildFragmentManager());
        } else {
            if (resId > 0) {
                ToastUtils.showError(resId);
            }
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        LoginComponent loginComponent = getComponent(LoginComponent.class);
        // Injects eventBus and resources before the presenter is taken from the same component.
        // getEventBus returns the injected field.
        loginComponent.injectPasswordFragment(this);
        presenter = loginComponent.getPasswordLoginPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, account stays null.
        if (getArguments() != null) {
            account = getArguments().getString(ACCOUNT_KEY);
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // On KitKat and later, pads the top of the content view by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mContentView.setPadding(0, DisplayUtils.getStatusBarHeight(getContext()), 0, 0);
        }
        setupPasswordInput();
        bindPasswordInput();
    }

    private void setupPasswordInput() {
        mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);// 默认掩码输入
        mEtPassword.applyInputStyle();

        mEtPassword.setHint(R.string.text_had_password);
        if (!TextUtils.isEmpty(account)) {
            mTvSubTitle.setText(getString(R.string.account_has_registered_hint, account));
        }
    }

    // Enables the login button only while the password has a valid length
    private void bindPasswordInput() {
        addSubscription(mEtPassword.textChanges()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::isValidPassword)
                .subscribe(valid -> mCpLogin.setEnabled(valid), RxUtils.IgnoreErrorProcessor));
    }

    private void login() {
        // Progress is shown and the flag set before the request goes out. The flag stays true
        // until a result callback clears it. The tracked event uses type 2.
        showProgress();
        loginInProgress = true;
        SoftKeyboardUtils.hideKeyboardForActivity(getActivity());
        AppLike.getTrackManager().trackEvent("login", StatisticJsonBuilder.typeJson(2));
        // Only the account is converted, to E.164 with the default country's region. The password
        // is sent exactly as typed.
        presenter.login(PhoneUtils.toE164Mobile(account, Country.getDefault().getRegion()), mEtPassword.getText().toString());
    }

    @Override
    public void showAccountError(LoginUserInfo loginUserInfo, int errorCode) {
        loginInProgress = false;
        stopProgress(false);
        // Code 20208 shows a notice with the login user's id and official_qq. Any other code opens
        // BanTipsDialog, with error_10013 for code 10013 and the report alert otherwise.
        if (errorCode == 20208) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.logout_account_login_notice, loginUserInfo.login_user().id(), loginUserInfo.official_qq()))
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getChildFragmentManager());
        } else {
            BanTipsDialog
                    .newInstance(loginUserInfo, errorCode == 10013 ? R.string.error_10013 : R.string.dialog_report_alert)
                    .show(getChildFragmentManager(), BanTipsDialog.class.getName());
        }
    }

    /**
     * After a successful login, a self that still needs profile info goes to
     * registerSuccess(false). Otherwise the host finishes through accountSettingSuccess.
     */
    private void navigateAfterSuccess() {
        loginInProgress = false;
        if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            controller.registerSuccess(false, AppLike.selfInfo());
        } else {
            controller.accountSettingSuccess();
        }
    }

    @Override
    public void showHint(int resId) {
        ToastUtils.showError(resId);
    }

    @OnClick(R.id.mCpLogin)
    public void onLoginClick() {
        // Drops clicks while a login is outstanding. The button's debouncing listener only covers
        // taps within a single main-thread pass.
        if (!loginInProgress) {
            login();
        }
    }
}
