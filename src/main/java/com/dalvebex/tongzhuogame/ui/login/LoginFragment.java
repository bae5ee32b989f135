/*
 * Runs the login screen as the view of an SNS login presenter. onCreate styles and opens the
 * JVerification auth page, and hands any token it returns to the presenter. bindViews wires the
 * fragment's own phone field, social buttons and agreement text. The social and phone entries
 * proceed only after agreement: the fragment's buttons read mIvChecked, and the custom buttons on
 * the auth page read agreed, which the page's event listener keeps up to date. Presenter results
 * come back through the SnsLoginView callbacks, which show dialogs or pass navigation to the host
 * activity's LoginNavigator, captured in onAttach and cleared in onDetach.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PhoneUtils;
import com.dalvebex.model.user_info.types.LoginUserInfo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.utils.Country;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.shareutil.ShareManager;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.login.contract.SnsLoginPresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.SnsLoginView;
import com.dalvebex.tongzhuogame.ui.login.di.LoginComponent;
import com.dalvebex.tongzhuogame.utils.widget.BanTipsDialog;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class LoginFragment extends BaseFragment<SnsLoginView, SnsLoginPresenterContract> implements SnsLoginView {

    @BindView(R.id.content_view)
    RelativeLayout mContentView;
    @BindView(R.id.mEtPhone)
    ClearableEditText mEtPhone;
    @BindView(R.id.mIbNext)
    TextView mIbNext;
    @BindView(R.id.mIvChecked)
    ImageView mIvChecked;
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    /**
     * Host activity seen as a navigator; assigned in onAttach and reset to null in onDetach.
     */
    LoginNavigator controller;
    /**
     * Copy of mIvChecked's selected state after each toggle; the agreement gates read
     * mIvChecked.isSelected() directly.
     */
    private boolean checked;
    /**
     * Maps a social login type (1, 3 or 5 as passed by the buttons) to the Self returned by a
     * successful bind. showBindResult fills it, startLoginType reads it and logout clears it.
     */
    private HashMap<Integer, Self> selfByType = new HashMap<>();
    @BindView(R.id.mTvUserAgreement)
    TextView mTvUserAgreement;
    /**
     * Read from the arguments in onCreate and acted on once in bindViews.
     */
    boolean needSetUsername;
    boolean isLoginOut;

    /**
     * True only if every character is a digit and PhoneUtils yields a non-empty E.164 form for the
     * default country's region.
     */
    private boolean isValidPhone(String mobile) {
        return TextUtils.isDigitsOnly(mobile) && (!TextUtils.isEmpty(PhoneUtils.toE164Mobile(mobile, Country.getDefault().getRegion())));
    }

    /**
     * Written only by the auth page's event listener and read only by the three social buttons
     * added to that page; starts false.
     */
    private boolean agreed;

    /**
     * Shows progress first, then sends the auth page's token together with the anti-fraud device
     * id to the presenter for verification.
     */
    private void verifyLoginAuth(String token) {
        showProgress();
        presenter.loginAuthVerify(token, SmAntiFraud.getDeviceId());
    }

    /**
     * The keys stored here must match the ones onCreate reads back with getArguments.
     */
    public static LoginFragment newInstance(boolean needSetUsername, boolean mIsloginOut) {
        LoginFragment loginFragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("mNeedSetUsername", needSetUsername);
        bundle.putBoolean("mIsLoginOut", mIsloginOut);
        loginFragment.setArguments(bundle);
        return loginFragment;
    }

    private void loginByType(int type) {
        startLoginType(type);
    }

    /**
     * A cache miss tracks a "login" event and asks the presenter to authorize with the SNS. A hit
     * skips the presenter: after a type 3 bind stored by showBindResult, a second type 3 tap goes
     * straight to registerSuccess(false, cached Self).
     */
    private void startLoginType(int type) {
        if (selfByType.get(type) == null) {
            AppLike.getTrackManager().trackEvent("login", StatisticJsonBuilder.typeJson(type));
            presenter.authorizeSns(getActivity(), type, SmAntiFraud.getDeviceId());
        } else {
            controller.registerSuccess(false, selfByType.get(type));
        }
    }

    /**
     * Builds the custom views and the UI config for the auth page. onCreate runs it before
     * loginAuth so the page opens with this config.
     */
    private void setupJVerifyUi() {

        // A 285 x 50 dp button centred 305 dp from the top, below the auth page's own login
        // button; its click only closes the auth page, leaving this fragment's phone form on
        // screen.
        TextView loginOtherView = new TextView(getContext());
        loginOtherView.setText(R.string.login_other_phone);
        loginOtherView.setTextSize(18);
        loginOtherView.setGravity(Gravity.CENTER);
        loginOtherView.setBackgroundResource(R.drawable.btn_f7f9f8_selector);
        loginOtherView.setTextColor(Color.parseColor("#FFA8A5AF"));
        RelativeLayout.LayoutParams phoneLayoutParams = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(285), DisplayUtils.dpToPx(50));
        phoneLayoutParams.setMargins(0, DisplayUtils.dpToPx(305), 0, 0);
        phoneLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loginOtherView.setLayoutParams(phoneLayoutParams);

        // The three social icons share a bottom margin of 100 dp: WeChat sits 70 dp from the left
        // edge, QQ is centred and Weibo sits 70 dp from the right edge.
        ImageView weixinLoginView = new ImageView(getContext());
        RelativeLayout.LayoutParams weixinLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        weixinLoginView.setImageResource(R.drawable.bt_wechat_normal);
        weixinLayoutParams.setMargins(DisplayUtils.dpToPx(70), 0, 0, DisplayUtils.dpToPx(100));
        weixinLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        weixinLoginView.setLayoutParams(weixinLayoutParams);

        ImageView qqLoginView = new ImageView(getContext());
        RelativeLayout.LayoutParams qLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        qqLoginView.setImageResource(R.drawable.bt_qq_normal);
        qLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        qLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        qLayoutParams.setMargins(0, 0, 0, DisplayUtils.dpToPx(100));
        qqLoginView.setLayoutParams(qLayoutParams);

        ImageView weiboLoginView = new ImageView(getContext());
        RelativeLayout.LayoutParams weiboLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        weiboLoginView.setImageResource(R.drawable.bt_weibo_normal);
        weiboLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        weiboLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        weiboLayoutParams.setMargins(0, 0, DisplayUtils.dpToPx(70), DisplayUtils.dpToPx(100));
        weiboLoginView.setLayoutParams(weiboLayoutParams);

        // The same two documents are also given through setAppPrivacyOne and setAppPrivacyTwo in
        // the builder below.
        List<PrivacyBean> list = new ArrayList<>();
        PrivacyBean userAgrees = new PrivacyBean(getString(R.string.user_agreement), "http://web.app.example/app/userAgreement.html", "，");
        PrivacyBean privacys = new PrivacyBean(getResources().getString(R.string.user_privacy), "http://web.app.example/app/privacyPolicy.html", "，");
        list.add(userAgrees);
        list.add(privacys);

        // Stacks logo, number, slogan and login button at Y offsets 80, 160, 200 and 240, with the
        // privacy checkbox starting unchecked. The hint toast is the message enabled for a login
        // attempt made without agreement.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setNavHidden(true)
                .setLogoWidth(63)
                .setLogoHeight(63)
                .setLogoHidden(false)
                .enableHintToast(true, Toast.makeText(getContext(), "请先勾选用户协议和隐私条款", Toast.LENGTH_SHORT))
                .setNumberColor(0xff282433)
                .setLogBtnText(getString(R.string.login_auth_auto))
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnWidth(285)
                .setLogBtnHeight(50)
                .setLogBtnTextSize(18)
                .setLogBtnImgPath("theme_corner_button_selector")
                .setAppPrivacyOne(getString(R.string.user_agreement), "http://web.app.example/app/userAgreement.html")
                .setAppPrivacyTwo(getResources().getString(R.string.user_privacy), "http://web.app.example/app/privacyPolicy.html")
                .setAppPrivacyColor(0xff939199, 0xff9a4cff)
                .setUncheckedImgPath("ic_checkbox_blue_unchecked")
                .setCheckedImgPath("ic_checkbox_blue_checked")
                .setSloganTextColor(0xff3d3947)
                .setLogoOffsetY(80)
                .setLogoImgPath("login_icon")
                .setNumFieldOffsetY(160)
                .setNumberTextBold(true)
                .setSloganOffsetY(200)
                .setSloganTextSize(13)
                .setLogBtnOffsetY(240)
                .setNumberSize(25)
                .setPrivacyText("我已阅读并同意", "")
                .setPrivacyCheckboxSize(15)
                .setPrivacyOffsetX(50)
                .setPrivacyNameAndUrlBeanList(list)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyCheckboxHidden(false)
                .setPrivacyState(false)
                .setNavTransparent(true)
                .addCustomView(loginOtherView, true, (context, view) -> JVerificationInterface.dismissLoginAuthActivity())
                .addCustomView(weixinLoginView, false, (context, view) -> {
                    // mIvChecked belongs to the fragment's layout, not to the auth page, so these
                    // buttons check the mirrored agreed flag instead.
                    if (!agreed) {
                        ToastUtils.showWarning(R.string.agree_service_tips);
                        return;
                    }
                    loginByType(3);
                    JVerificationInterface.dismissLoginAuthActivity();
                })
                .addCustomView(qqLoginView, false, (context, view) -> {
                    if (!agreed) {
                        ToastUtils.showWarning(R.string.agree_service_tips);
                        return;
                    }
                    loginByType(1);
                    JVerificationInterface.dismissLoginAuthActivity();
                })
                .addCustomView(weiboLoginView, false, (context, view) -> {
                    if (!agreed) {
                        ToastUtils.showWarning(R.string.agree_service_tips);
                        return;
                    }
                    loginByType(5);
                    JVerificationInterface.dismissLoginAuthActivity();
                })
                .setPrivacyOffsetY(30)
                .build();
        // Stores the config for the page that loginAuth opens in onCreate.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);

    }

    @Override
    public void showSnsStatus(int status) {
        // status is a string resource id and is shown in a dialog with a single confirm button.
        new TipsFragment
                .Builder(getContext())
                .setMessageRes(status)
                .setConfirmTextRes(R.string.text_i_know)
                .show(getChildFragmentManager());
    }

    @Override
    public void hideLoading() {
        ToastUtils.showMessage(R.string.login_cancel);
    }

    @Override
    public void showSnsLoginDialog() {
        showProgressRes(R.string.login_in_progress);
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * Injection fills eventBus and resources, and the presenter comes from the same
     * LoginComponent.
     */
    @Override
    protected void initView() {
        LoginComponent loginComponent = getComponent(LoginComponent.class);
        loginComponent.injectLoginFragment(this);
        presenter = loginComponent.getSnsLoginPresenter();
    }

    /**
     * Routes the current user either to registerSuccess(false, ...) when their profile still needs
     * completing or to accountSettingSuccess.
     */
    @Override
    public void onSnsCancelled() {
        if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            controller.registerSuccess(false, AppLike.selfInfo());
        } else {
            controller.accountSettingSuccess();
        }
    }

    @Override
    public void onPhoneBindRequired() {
        mEtPhone.hideSoftInput();
        // Passes the number exactly as typed, not its E.164 form.
        controller.goFillCode(mEtPhone.getText().toString());
    }

    @Override
    public void onSnsLoginFailed() {
        controller.accountSettingSuccess();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // ShareManager is released together with the base class's holders.
        ShareManager.release();
    }

    /**
     * Clearing the cache makes the next social login of any type go through the presenter again.
     */
    public void logout() {
        presenter.logout();
        selfByType.clear();
    }

    public void openPrivacyPolicy() {
        controller.openPrivacy();
    }

    @Override
    public void onSnsLoginError() {
        ToastUtils.showWarning(R.string.request_verify_code_fail);
    }

    public void openUserAgreement() {
        controller.openUserAgreement();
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
    public void onCloseClick() {
        controller.popBackStack();
    }

    /**
     * The arguments come from newInstance. The auth page is configured and launched on each call,
     * including when the fragment is recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        needSetUsername = bundle.getBoolean("mNeedSetUsername");
        isLoginOut = bundle.getBoolean("mIsLoginOut");


        setupJVerifyUi();
        // Every result code is logged, but only 6000 leads to token verification; any other code
        // just ends here.
        JVerificationInterface.loginAuth(getContext(), true, (code, token, operator) -> {
            timber.log.Timber.d("loginAuth:" + code, new Object[0]);
            if (code == 6000) {
                verifyLoginAuth(token);
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int code, String message) {
                // Tracks the privacy checkbox state of the auth page for the social login buttons
                switch (code) {
                    // Codes other than 1, 6 and 7 leave agreed unchanged.
                    case 1:
                        agreed = false;
                        break;
                    case 6:
                        agreed = true;
                        break;
                    case 7:
                        agreed = false;
                        break;
                }
            }
        });

    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    /**
     * The whole mBottomContainer acts as the toggle. The selected state flips and the checked or
     * unchecked drawable is swapped to match.
     */
    @OnClick(R.id.mBottomContainer)
    public void onIvCheckClick() {
        checked = !mIvChecked.isSelected();
        mIvChecked.setSelected(checked);
        if (checked) {
            mIvChecked.setImageResource(R.drawable.ic_checkbox_blue_checked);
        } else {
            mIvChecked.setImageResource(R.drawable.ic_checkbox_blue_unchecked);
        }
    }

    @OnClick(R.id.mIbQQ)
    public void onQQClick() {
        // Without agreement a warning toast is shown and no login starts; the same gate guards
        // WeChat, Weibo and the phone Next button.
        if (!mIvChecked.isSelected()) {
            ToastUtils.showWarning(R.string.agree_service_tips);
            return;
        }
        loginByType(1);
    }

    @OnClick(R.id.mIbWeChat)
    public void onWeChatClick() {
        if (!mIvChecked.isSelected()) {
            ToastUtils.showWarning(R.string.agree_service_tips);
            return;
        }
        loginByType(3);
    }

    @OnClick(R.id.mWeibo)
    public void onWeiboClick() {
        if (!mIvChecked.isSelected()) {
            ToastUtils.showWarning(R.string.agree_service_tips);
            return;
        }
        loginByType(5);
    }

    @Override
    public void showErrorMessage(int resId) {
        // Progress is always stopped. A dialog appears only for error_10013, and any other
        // resource id shows nothing more.
        stopProgress(false);
        if (resId == R.string.error_10013) {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(resId)
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getChildFragmentManager());
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mContentView.setPadding(0, DisplayUtils.getStatusBarHeight(getContext()), 0, 0);
        }
        // Input is capped at 11 characters.
        mEtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        // Next stays disabled until the text stream below reports a valid number.
        mIbNext.setEnabled(false);

        // Each text change is mapped to isValidPhone and drives Next's enabled state. Stream
        // errors go to RxUtils.IgnoreErrorProcessor.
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
            if (!mIvChecked.isSelected()) {
                ToastUtils.showWarning(R.string.agree_service_tips);
                return;
            }
            // The typed number is converted to E.164 for the default region before it goes to
            // bindSnsAccount with the device id.
            presenter.bindSnsAccount(PhoneUtils.toE164Mobile(mEtPhone.getText().toString(), Country.getDefault().getRegion()), SmAntiFraud.getDeviceId());
            AppLike.getTrackManager().trackEvent("login_by_phone");
        });

        // Runs after the views are bound: needSetUsername sends the current user straight to
        // registration, and isLoginOut logs out and empties the cache.
        if (needSetUsername) {
            controller.registerSuccess(false, AppLike.selfInfo());
        }
        if (AppConfigModule.IS_DEV_AUTO) {
            presenter.cancelSnsLogin();
        }
        if (isLoginOut) {
            logout();
        }

        // Each start offset is taken just before its text is appended, so a span covers only the
        // link text. For example, if continue_said_agree is 10 characters and user_agreement is 4,
        // agreementSpan covers [10, 14).
        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        spBuilder.append(getString(R.string.continue_said_agree));
        int userAgreementStart = spBuilder.length();
        spBuilder.append(getString(R.string.user_agreement));
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openUserAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#9A4CFF"));
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#9A4CFF"));
                ds.setUnderlineText(true);
            }
        };
        spBuilder.setSpan(agreementSpan, userAgreementStart, spBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.append(getResources().getString(R.string.text_and));
        int privacyPolicyStart = spBuilder.length();
        spBuilder.append(getResources().getString(R.string.user_privacy));
        spBuilder.setSpan(privacySpan, privacyPolicyStart, spBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvUserAgreement.setText(spBuilder);
        // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick.
        mTvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * On success the Self is cached under socialType and then routed: response.first gives
     * registerSuccess(true); otherwise a profile that needs completing or a new user gives
     * registerSuccess(false), and anything else gives accountSettingSuccess. Only the failure
     * branch stops progress here.
     */
    @Override
    public void showBindResult(boolean success, Pair<Boolean, Self> response, int socialType) {
        if (success) {
            selfByType.put(socialType, response.second);
            if (response.first) {
                controller.registerSuccess(true, response.second);
            } else {
                if (AppLike.checkNeedPerfectInfo(response.second) || response.second.is_new()) {
                    controller.registerSuccess(false, response.second);
                } else {
                    controller.accountSettingSuccess();
                }
            }
        } else {
            ToastUtils.showWarning(R.string.auth_deny);
            stopProgress(false);
        }
    }

    @Override
    public void showAccountError(LoginUserInfo userInfo, int exceptionReason) {
        // Reason 20208 shows a dialog formatted with the login user's id and official_qq. Any
        // other reason opens BanTipsDialog with a message picked as follows: 10013 gives
        // error_10013, 10015 gives login_lanjie, and everything else gives dialog_report_alert.
        stopProgress(false);
        if (exceptionReason == 20208) {
            new TipsFragment
                    .Builder(getContext())
                    .setMessage(getString(R.string.logout_account_login_notice, userInfo.login_user().id(), userInfo.official_qq()))
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getChildFragmentManager());
        } else {
            int resId = R.string.dialog_report_alert;
            if (exceptionReason == 10013) {
                resId = R.string.error_10013;
            } else if (exceptionReason == 10015) {
                resId = R.string.login_lanjie;
            }
            BanTipsDialog.newInstance(userInfo, resId).show(getChildFragmentManager(), BanTipsDialog.class.getName());
        }
    }
}
