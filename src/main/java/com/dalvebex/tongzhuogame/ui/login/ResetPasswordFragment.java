/*
 * One password screen serves three flows, picked by the ResetPasswordType passed to newInstance.
 * Input logs in with an existing password and shows the forgot link. Set and Reset each need a new
 * password plus a 4-character verification code. initView sets titles and visibility for the type,
 * then ties the submit button's enabled state to field validation. A submit click requests two
 * runtime permissions, then submitRequest calls the presenter method for the type with the
 * region-formatted account. Presenter callbacks for success, failure and bans clear the requesting
 * flag. The three success callbacks route through onAuthSuccess to the LoginController host.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.phone.PhoneNumberUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.TimerButton;
import com.dalvebex.model.user_info.types.LoginUserInfo;
import com.dalvebex.model.utils.Country;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.login.di.LoginComponent;
import com.dalvebex.tongzhuogame.ui.login.mvp.ResetPasswordPresenter;
import com.dalvebex.tongzhuogame.ui.login.mvp.ResetPasswordView;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.BanTipsDialog;
import com.dalvebex.tongzhuogame.utils.widget.BanTipsDialogAutoBundle;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class ResetPasswordFragment extends BaseFragment<ResetPasswordView, ResetPasswordPresenter> implements ResetPasswordView {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String KEY_TYPE = "TYPE_KEY";
    private static final String KEY_ACCOUNT = "CURRENT_ACCOUNT";

    LoginController controller;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvSubTitle)
    TextView mTvSubTitle;
    @BindView(R.id.mEtPassword)
    ClearableEditText mEtPassword;
    @BindView(R.id.mFlAuthCode)
    FrameLayout mFlAuthCode;
    @BindView(R.id.mEtCode)
    ClearableEditText mEtCode;
    @BindView(R.id.mTbTimer)
    TimerButton mTbTimer;
    @BindView(R.id.mTvForget)
    TextView mTvForget;
    @BindView(R.id.mCpLogin)
    Button mCpLogin;
    @BindView(R.id.content_view)
    RelativeLayout mContentView;

    /**
     * Filled from arguments in onCreate, and stays null when the fragment was created without
     * them, which makes configureByType finish the activity.
     */
    LoginController.ResetPasswordType type;
    String account;

    /**
     * True from submitRequest until a result or failure callback resets it, so a second submit tap
     * is ignored while a request is running.
     */
    private boolean requesting;

    public static ResetPasswordFragment newInstance(LoginController.ResetPasswordType type, String account) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_TYPE, type);
        // The account String is stored with putSerializable, and onCreate reads it back with
        // getString, which returns the same String.
        args.putSerializable(KEY_ACCOUNT, account);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = (LoginController.ResetPasswordType) getArguments().getSerializable(KEY_TYPE);
            account = getArguments().getString(KEY_ACCOUNT);
        }
    }

    @Override
    protected void setupInjection() {
        LoginComponent loginComponent = getComponent(LoginComponent.class);
        loginComponent.inject(this);
        mPresenter = loginComponent.getResetPasswordPresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
            mContentView.setPadding(0, statusBarHeight, 0, 0);
        }
        configureByType();
        bindLoginButtonState();
    }

    private void configureByType() {
        // Without a type, the screen cannot pick a flow, so the whole host activity is closed.
        if (type == null) {
            getActivity().finish();
        } else {
            mEtPassword.showKeyboard();
            // Limits the code field to 4 characters, matching the exact length isValidCode
            // requires.
            mEtCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            if (type == LoginController.ResetPasswordType.Input) {
                mEtPassword.setHint(R.string.text_had_password);
                mTvTitle.setText(R.string.input_password);
                // With an empty account, the subtitle keeps whatever text the layout gives it,
                // because the formatted hint needs the account to fill it in.
                if (!TextUtils.isEmpty(account)) {
                    mTvSubTitle.setText(getString(R.string.account_has_registered_hint, account));
                }
                mTvForget.setVisibility(View.VISIBLE);
                // The Input flow needs no verification code, so the code row is removed from
                // layout, not just hidden.
                mFlAuthCode.setVisibility(View.GONE);
            } else if (type == LoginController.ResetPasswordType.Set) {
                mEtPassword.setHint(R.string.text_set_password);
                mTvTitle.setText(R.string.set_password);
                if (!TextUtils.isEmpty(account)) {
                    mTvSubTitle.setText(getString(R.string.set_password_hint, account));
                }
                mTvForget.setVisibility(View.GONE);
                mFlAuthCode.setVisibility(View.VISIBLE);
            } else if (type == LoginController.ResetPasswordType.Reset) {
                mEtPassword.setHint(R.string.text_reset_password);
                mTvTitle.setText(R.string.reset_password);
                mTvSubTitle.setText(R.string.reset_password_hint);
                mTvForget.setVisibility(View.GONE);
                mFlAuthCode.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindLoginButtonState() {
        // Input watches only the password field, because its code field is gone and would never
        // become valid.
        if (type == LoginController.ResetPasswordType.Input) {
            addSubscription(mEtPassword.textChanges()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(password -> isValidPassword(password))
                    .subscribe(canLogin -> mCpLogin.setEnabled(canLogin), RxUtils.IgnoreErrorProcessor));
        } else {
            // Set and Reset re-check whenever either field changes, pairing the new value with the
            // other field's latest value, so the button enables only once both pass.
            addSubscription(rx.Observable.combineLatest(mEtPassword.textChanges(), mEtCode.textChanges(), (password, code) -> isValidCredentials(password, code))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(canLogin -> mCpLogin.setEnabled(canLogin), RxUtils.IgnoreErrorProcessor));
        }
    }

    private boolean isValidCredentials(CharSequence password, CharSequence code) {
        return isValidPassword(password) && isValidCode(code);
    }

    private boolean isValidPassword(CharSequence password) {
        // Accepts 6 to 16 characters inclusive: "abc12" (5) is rejected, "abc123" (6) is accepted,
        // and a 17-character password is rejected.
        return !TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 16;
    }

    private boolean isValidCode(CharSequence code) {
        // Exactly 4 characters are required, so "123" is rejected and "1234" is accepted.
        return !TextUtils.isEmpty(code) && code.length() == 4;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LoginController) {
            controller = (LoginController) activity;
        } else {
            // Fails fast at attach time so later controller calls cannot hit a host that lacks the
            // navigation methods.
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implement LoginController");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_password;
    }

    @OnClick(R.id.mCpLogin)
    public void onLoginClick() {
        // Taps while a request is in flight do nothing.
        if (!requesting) {
            // RxPermissions emits true only when both permissions are granted. If either is
            // denied, the else branch shows a dialog pointing the user to settings and no request
            // is sent.
            addSubscription(new com.tbruyelle.rxpermissions.RxPermissions(getActivity()).request(
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(granted -> {
                        if (granted) {
                            submitRequest();
                        } else {
                            requesting = false;
                            PermissionDialogs.showGoSettingDialog(getContext(), R.string.login_request_permission_fail, getChildFragmentManager());
                        }
                    }, RxUtils.IgnoreErrorProcessor));
        }
    }

    private void submitRequest() {
        // The flag is set before the presenter call, so a tap arriving during the call is already
        // blocked by onLoginClick.
        showProgress();
        requesting = true;
        SoftKeyboardUtils.hideKeyboardForActivity(getActivity());
        if (type == LoginController.ResetPasswordType.Input) {
            // All three branches send the account reformatted for the default country's region,
            // not the raw digits typed on the previous screen.
            mPresenter.login(PhoneNumberUtils.formatPhoneNumber(account, Country.getDefault().getRegion()), mEtPassword.getText().toString());
        } else if (type == LoginController.ResetPasswordType.Reset) {
            // Reset and Set also send the typed code and the device id from SmAntiFraud, while
            // Input sends only account and password.
            mPresenter.resetPassword(PhoneNumberUtils.formatPhoneNumber(account, Country.getDefault().getRegion()), mEtPassword.getText().toString(), mEtCode.getText().toString(), com.ishumei.smantifraud.SmAntiFraud.getDeviceId());
        } else if (type == LoginController.ResetPasswordType.Set) {
            mPresenter.setPassword(PhoneNumberUtils.formatPhoneNumber(account, Country.getDefault().getRegion()), mEtPassword.getText().toString(), mEtCode.getText().toString(), com.ishumei.smantifraud.SmAntiFraud.getDeviceId());
        }
    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        mEtPassword.hideKeyboard();
        controller.popBackStack();
    }

    @OnClick(R.id.mTvForget)
    public void onForgetClick() {
        // Opens the reset flow for the same account this screen was created with.
        controller.goResetPassword(account);
    }

    @OnClick(R.id.mTbTimer)
    public void onGetCodeClick() {
        // An empty account sends nothing, so no code request goes out without a phone number.
        if (!TextUtils.isEmpty(account)) {
            mPresenter.sendVerifyCode(PhoneNumberUtils.formatPhoneNumber(account, Country.getDefault().getRegion()), com.ishumei.smantifraud.SmAntiFraud.getDeviceId());
        }
    }

    @Override
    public void startCountdown() {
        // The countdown is started only by this view callback, not by the click, so the timer runs
        // only after the presenter reports that the code was sent.
        mTbTimer.setTimerFormatter(getString(R.string.resend_formatter));
        // Restarts the resend timer with a count of 60, showing its progress through the
        // resend_formatter string.
        mTbTimer.start(60);
    }

    @Override
    public void showToast(int stringResource) {
        ToastUtils.showToast(stringResource);
    }

    @Override
    public void onLoginSuccess() {
        onAuthSuccess();
    }

    @Override
    public void onResetSuccess() {
        onAuthSuccess();
    }

    @Override
    public void onRequestFailed(int tips) {
        // Each failure path clears requesting and stops the progress indicator, so the user can
        // submit again.
        requesting = false;
        stopProgress(false);
        ToastUtils.showErrorToast(tips);
    }

    @Override
    public void onSetSuccess() {
        onAuthSuccess();
    }

    @Override
    public void onErrorResource(@StringRes int errorRes) {
        requesting = false;
        stopProgress(false);
        // The error_10013 message is shown as a dialog that needs acknowledging. Any other
        // positive resource id is shown as a toast, and zero or a negative value shows nothing.
        if (errorRes == R.string.error_10013) {
            new TipsFragment.Builder(getContext())
                    .setContent(errorRes)
                    .setPositiveText(R.string.text_i_know)
                    .show(getChildFragmentManager());
        } else if (errorRes > 0) {
            ToastUtils.showToast(errorRes);
        }
    }

    @Override
    public void onBanned(LoginUserInfo bannedUserInfo, int bannedType) {
        requesting = false;
        stopProgress(false);
        int title;
        // Only banned type 10013 uses the error_10013 title, and every other type falls back to
        // dialog_report_alert.
        if (bannedType == 10013) {
            title = R.string.error_10013;
        } else {
            title = R.string.dialog_report_alert;
        }
        BanTipsDialog dialogFragment = BanTipsDialogAutoBundle.builder(bannedUserInfo).title(title).build();
        FragmentManager fm = getChildFragmentManager();
        String tag = BanTipsDialog.class.getName();
        dialogFragment.show(fm, tag);
        // After the dialog is shown, it is also passed to VdsAgent.showDialogFragment when
        // VdsAgent.isRightClass accepts this class, method name and signature.
        if (VdsAgent.isRightClass("com/dalvebex/tongzhuogame/utils/widget/BanTipsDialog", "show", "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V", "android/support/v4/app/DialogFragment")) {
            VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fm, tag);
        }
    }

    /**
     * Shared by the login, reset and set success callbacks. It does not call stopProgress itself,
     * and it decides the next screen from AppLike.selfInfo().
     */
    private void onAuthSuccess() {
        requesting = false;
        AppLike.getInstance().resetCS1();
        // When checkNeedPerfectInfo reports the profile needs more details, the host gets
        // registerSuccess with false and the current user info. Otherwise it gets
        // accountSettingSuccess.
        if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            controller.registerSuccess(false, AppLike.selfInfo());
        } else {
            controller.accountSettingSuccess();
        }
    }
}
