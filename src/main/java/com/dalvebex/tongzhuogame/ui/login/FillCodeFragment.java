/*
 * Drives the SMS verification-code step of phone login for one phone number passed in as a
 * fragment argument. When the views are bound it starts the resend countdown, asks the presenter
 * whether the number is already bound, and opens the keyboard. Once exactly four characters are
 * typed it either logs in or registers, based on the presenter's earlier answer. The presenter
 * reports back through the PhoneLoginView callbacks. Navigation goes to the host activity, which
 * must implement LoginNavigator and is held only between onAttach and onDetach.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PhoneUtils;
import com.dalvebex.common.views.TimerButton;
import com.dalvebex.model.user_info.types.LoginUserInfo;
import com.dalvebex.model.user_info.types.UserExistenceResult;
import com.dalvebex.model.utils.Country;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.login.contract.LoginPhonePresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.PhoneLoginView;
import com.dalvebex.tongzhuogame.ui.login.di.LoginComponent;
import com.dalvebex.tongzhuogame.utils.widget.BanTipsDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.verificationcode.VerificationCodeView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FillCodeFragment extends BaseFragment<PhoneLoginView, LoginPhonePresenterContract> implements PhoneLoginView {

    /**
     * Filled by injectFillCodeFragment in initView and handed to the base class through
     * getEventBus.
     */
    @Inject
    EventBus eventBus;

    /**
     * The host activity, captured in onAttach and set to null in onDetach; every screen change and
     * the end of the login flow go through it.
     */
    LoginNavigator loginController;

    @BindView(R.id.mPasswordLoginTv)
    TextView mPasswordLoginTv;

    @BindView(R.id.mTvSubTitle)
    TextView mTvSubTitle;

    @BindView(R.id.content_view)
    RelativeLayout mContentView;

    @BindView(R.id.mVerificationCodeView)
    VerificationCodeView mVerificationCodeView;

    @BindView(R.id.mTbTimer)
    TimerButton mTbTimer;

    /**
     * The phone number as the user typed it, read in onCreate. It is turned into E.164 with the
     * default country's region before login, register and SMS requests, but checkPhoneBound and
     * goInputPassword get it unchanged.
     */
    String account;
    /**
     * Stays false until showPhoneBoundResult arrives, so a code entered before that answer is sent
     * as a registration.
     */
    private boolean accountExists;

    /**
     * The number is stored under "mAccount", the same key onCreate reads back, so the value
     * survives fragment recreation.
     */
    public static FillCodeFragment newInstance(final String account) {
        final FillCodeFragment fragment = new FillCodeFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("mAccount", account);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both branches send the same normalized number and the typed code; only the presenter method
     * differs.
     */
    private void loginOrRegister() {
        if (accountExists) {
            presenter.login(PhoneUtils.toE164Mobile(account, Country.getDefault().getRegion()),
                    mVerificationCodeView.getInputContent());
        } else {
            presenter.register(PhoneUtils.toE164Mobile(account, Country.getDefault().getRegion()),
                    mVerificationCodeView.getInputContent());
        }
    }

    private void onCodeInputComplete() {
        loginOrRegister();
    }

    /**
     * If the signed-in profile still needs completing, registerSuccess is called with forcePerfect
     * false and opens the profile editor. Otherwise accountSettingSuccess goes on to the IM login
     * and the home screen.
     */
    private void navigateAfterLogin() {
        if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            loginController.registerSuccess(false, AppLike.selfInfo());
        } else {
            loginController.accountSettingSuccess();
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public void showErrorMessage(@StringRes int strRes) {
        // A failed code check is tracked with referJson(0); onLoginSuccess tracks the same event
        // with referJson(1).
        AppLike.getTrackManager().trackEvent("login_check_code", StatisticJsonBuilder.referJson(0));
        stopProgress(false);
        // error_10013 gets a dialog the user must confirm, any other positive resource id gets a
        // toast, and zero or a negative id shows nothing beyond stopping progress.
        if (strRes == R.string.error_10013) {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(strRes)
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getChildFragmentManager());
        } else if (strRes > 0) {
            ToastUtils.showWarningToast(strRes);
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // The presenter is assigned here, and bindViews and the click handlers all call it, so
        // they depend on this having run.
        LoginComponent loginComponent = getComponent(LoginComponent.class);
        loginComponent.injectFillCodeFragment(this);
        presenter = loginComponent.loginPhonePresenter();
    }

    @Override
    public void onSmsCodeSent() {
        // bindViews also calls this, so the resend countdown starts as soon as the screen appears,
        // and again after each successful resend.
        mTbTimer.setTimerFormatter(getString(R.string.resend_formatter));
        mTbTimer.start(60);
    }

    @Override
    public void onSmsCodeFailed() {
        ToastUtils.showWarningToast(R.string.request_verify_code_fail);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host that does not implement LoginNavigator fails at attach time with a
        // RuntimeException.
        if (activity instanceof LoginNavigator) {
            loginController = (LoginNavigator) activity;
        } else {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implement LoginController");
        }
    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        loginController.popBackStack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the number that newInstance stored.
        account = getArguments().getString("mAccount");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so the detached fragment does not keep it.
        loginController = null;
    }

    @OnClick(R.id.mTbTimer)
    public void onGetCodeClick() {
        // An empty number sends no request. The device id from the anti-fraud SDK goes along with
        // the normalized number.
        if (!TextUtils.isEmpty(account)) {
            presenter.sendSmsCode(PhoneUtils.toE164Mobile(account, Country.getDefault().getRegion()), SmAntiFraud.getDeviceId());
            AppLike.getTrackManager().trackEvent("get_new_code");
        }
    }

    @OnClick(R.id.mPasswordLoginTv)
    public void onLoginWithPasswordClick() {
        // The password fragment is added on top of this one, and the keyboard is hidden after that
        // request.
        loginController.goInputPassword(account);
        SoftKeyboardUtils.hideSoftInput(mVerificationCodeView.getEditText());
    }

    @Override
    public void onLoginSuccess() {
        // Navigation happens first, then the success event is tracked.
        navigateAfterLogin();
        AppLike.getTrackManager().trackEvent("login_check_code", StatisticJsonBuilder.referJson(1));
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // From KitKat on, the content gets top padding equal to the status bar height so it starts
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mContentView.setPadding(0, DisplayUtils.getStatusBarHeight(this.getContext()), 0, 0);
        }
        if (!TextUtils.isEmpty(account)) {
            mTvSubTitle.setText(getString(R.string.had_sent_code_hint, account));
        }
        onSmsCodeSent();

        // The answer comes back in showPhoneBoundResult, which sets accountExists and may show the
        // password option.
        presenter.checkPhoneBound(account);

        SoftKeyboardUtils.showKeyboard(mVerificationCodeView.getEditText());


        mVerificationCodeView.setInputCompleteListener(new VerificationCodeView.OnInputCompleteListener() {
            @Override
            public void onInputChanged() {
            }

            @Override
            public void onInputComplete() {
                // Only an input of exactly four characters submits; any other length is ignored.
                if (mVerificationCodeView.getInputContent().length() == 4) {
                    onCodeInputComplete();
                }
            }
        });
    }

    @Override
    public void showPhoneBoundResult(UserExistenceResult userExistenceResult) {
        // exist() picks login or register. pwd_exist() only ever shows the password option here
        // and never hides it.
        accountExists = userExistenceResult.exist();//是否绑定
        if (userExistenceResult.pwd_exist()) {
            mPasswordLoginTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAccountError(LoginUserInfo loginUserInfo, int statusCode) {
        stopProgress(false);
        // Status 20208 shows a notice with the user id and the official_qq value. Any other status
        // opens BanTipsDialog, with the error_10013 text for 10013 and the report alert text
        // otherwise.
        if (statusCode == 20208) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.logout_account_login_notice,
                            loginUserInfo.login_user().id(), loginUserInfo.official_qq()))
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getChildFragmentManager());
        } else {
            BanTipsDialog.create(loginUserInfo, statusCode == 10013 ? R.string.error_10013 : R.string.dialog_report_alert).show(getChildFragmentManager(), BanTipsDialog.class.getName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fill_code;
    }
}
