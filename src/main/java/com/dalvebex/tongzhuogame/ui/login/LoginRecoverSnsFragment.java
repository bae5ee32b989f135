/*
 * Lets a user sign back in with a third-party account. Each platform button first asks for storage
 * write permission. It then either reuses a Self already returned for that platform or starts
 * authorization through the SNS presenter. The presenter answers through the SnsLoginView
 * callbacks. showBindResult caches each result by platform and tells the host activity, which must
 * be a LoginNavigator, whether to register, complete the profile or finish. Flags from newInstance
 * are read in onCreate and acted on in bindViews. The injected fields and the presenter are set in
 * initView.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ishumei.smantifraud.SmAntiFraud;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PhoneUtils;
import com.dalvebex.model.user_info.types.LoginUserInfo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.utils.Country;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.shareutil.ShareManager;
import com.dalvebex.tongzhuogame.ui.login.contract.SnsLoginPresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.SnsLoginView;
import com.dalvebex.tongzhuogame.ui.login.di.LoginComponent;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.BanTipsDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginRecoverSnsFragment extends BaseFragment<SnsLoginView, SnsLoginPresenterContract> implements SnsLoginView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    /**
     * Read from the arguments in onCreate. When true, bindViews at once hands the current self
     * info to registerSuccess(false).
     */
    boolean needSetUsername;

    //是否需要去除第三方信息
    boolean isLoginOut;

    /**
     * Maps a platform code to the Self from a successful bind. showBindResult fills it,
     * loginWithPlatform reads it and logout empties it. It lives only as long as this fragment
     * instance.
     */
    private HashMap<Integer, Self> selfByPlatform = new HashMap<>();

    /**
     * Set from the host in onAttach and nulled in onDetach, so any method that calls it must run
     * while the fragment is attached.
     */
    LoginNavigator controller;

    @BindView(R.id.content_view)
    RelativeLayout mContentView;

    /**
     * Counts input as a phone number only when every character is a digit and PhoneUtils returns a
     * non-empty E.164 form for the default country's region. For example, "abc" returns false
     * without any formatting.
     */
    private boolean isPhoneNumber(String input) {
        boolean isDigits = TextUtils.isDigitsOnly(input);
        if (isDigits) {
            String mobile = PhoneUtils.toE164Mobile(input, Country.getDefault().getRegion());
            return !TextUtils.isEmpty(mobile);
        } else {
            return false;
        }
    }

    public LoginRecoverSnsFragment() {
    }

    /**
     * Both flags go into the arguments bundle so they survive the fragment being recreated.
     * onCreate reads them back under the same keys.
     */
    public static LoginRecoverSnsFragment newInstance(boolean needSetUsername, boolean logout) {
        LoginRecoverSnsFragment fragment = new LoginRecoverSnsFragment();
        Bundle args = new Bundle();
        args.putBoolean("mNeedSetUsername", needSetUsername);
        args.putBoolean("mIsLoginOut", logout);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If permission is granted, the flow goes on to loginWithPlatform. If denied, a dialog points
     * the user to settings. Stream errors go to RxUtils.IgnoreErrorProcessor, and the subscription
     * is registered through addSubscription.
     */
    private void requestStoragePermission(int plat) {
        addSubscription(new RxPermissions(getActivity())
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        loginWithPlatform(plat);
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.login_request_permission_fail, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void showSnsStatus(int resId) {
        new TipsFragment.Builder(getContext())
                .setMessageRes(resId)
                .setConfirmTextRes(R.string.text_i_know)
                .show(getChildFragmentManager());
    }

    @Override
    public void onSnsLoginError() {
        ToastUtils.showError(R.string.request_verify_code_fail);
    }

    @Override
    public void hideLoading() {
        ToastUtils.show(R.string.login_cancel);
    }

    @Override
    public void showSnsLoginDialog() {
        showProgressRes(R.string.login_in_progress);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recover_sns;
    }

    /**
     * A cancelled third-party login still sends the host to accountSettingSuccess, the same step
     * used when an existing account finishes.
     */
    @Override
    public void onSnsCancelled() {
        controller.accountSettingSuccess();
    }

    @Override
    public void onSnsLoginFailed() {
    }

    @Override
    public void onPhoneBindRequired() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Failing here at attach time lets every later controller call assume a LoginNavigator.
        if (!(activity instanceof LoginNavigator)) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implement LoginController");
        }
        controller = (LoginNavigator) activity;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Three steps run in this order: registerSuccess for a pending username, cancelSnsLogin
        // when the dev auto flag is set, then logout, which also clears the platform cache.
        if (needSetUsername) {
            controller.registerSuccess(false, AppLike.selfInfo());
        }

        if (AppConfigModule.IS_DEV_AUTO) {
            presenter.cancelSnsLogin();
        }

        if (isLoginOut) {
            logout();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @Override
    public void showErrorMessage(int resId) {
        stopProgress(false);
        // Only error_10013 shows a tip here. Any other resId just stops the progress.
        if (resId == R.string.error_10013) {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(resId)
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getChildFragmentManager());
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Injects eventBus and resources into this fragment, then takes the SNS presenter from the
        // same LoginComponent. getEventBus returns null until this has run.
        LoginComponent loginComponent = getComponent(LoginComponent.class);
        loginComponent.injectLoginRecoverSnsFragment(this); //  注入
        presenter = loginComponent.getSnsLoginPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments as set by newInstance. A missing key reads as false.
        Bundle args = getArguments();
        needSetUsername = args.getBoolean("mNeedSetUsername");
        isLoginOut = args.getBoolean("mIsLoginOut");
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // Also releases ShareManager whenever the base class releases its holders.
        ShareManager.release();
    }

    // A cached result for the platform skips a new third-party login
    private void loginWithPlatform(int plat) {
        if (selfByPlatform.get(plat) == null) {
            // Only a fresh authorization is tracked, with the platform code as the event type.
            // authorizeSns receives the activity, the code and the SmAntiFraud device id.
            AppLike.getTrackManager().trackEvent("login", StatisticJsonBuilder.typeJson(plat));
            presenter.authorizeSns(getActivity(), plat, SmAntiFraud.getDeviceId());
        } else {
            controller.registerSuccess(false, selfByPlatform.get(plat));
        }
    }

    @OnClick(R.id.mIbWeChat)
    public void onWeChatClick() {
        // Each button passes its own platform code: 3 here, 1 and 5 below. The same code keys
        // selfByPlatform and comes back in showBindResult.
        requestStoragePermission(3);
    }

    @OnClick(R.id.mIbQQ)
    public void onQQClick() {
        requestStoragePermission(1);
    }

    @OnClick(R.id.mWeibo)
    public void onWeiboClick() {
        requestStoragePermission(5);
    }

    /**
     * Logs out through the presenter and drops every cached Self, so the next platform click
     * authorizes again.
     */
    public void logout() {
        presenter.logout();
        selfByPlatform.clear();
    }

    @Override
    public void showBindResult(boolean success, Pair<Boolean, Self> result, int plat) {
        // On failure, shows a deny toast and stops progress. On success, caches the Self under
        // plat, then picks one path. If result.first is true, it calls registerSuccess(true). If
        // not, a Self that needs profile info or is marked new goes to registerSuccess(false). Any
        // other account goes to accountSettingSuccess.
        if (success) {
            selfByPlatform.put(plat, result.second);
            if (result.first) {
                controller.registerSuccess(true, result.second);
            } else if (AppLike.checkNeedPerfectInfo(result.second) || result.second.is_new()) {
                controller.registerSuccess(false, result.second);
            } else {
                controller.accountSettingSuccess();
            }
        } else {
            ToastUtils.showError(R.string.auth_deny);
            stopProgress(false);
        }
    }

    @Override
    public void showAccountError(LoginUserInfo loginUserInfo, int errCode) {
        stopProgress(false);
        // Code 20208 shows a notice built from the login user's id and the official_qq value.
        // Every other code opens BanTipsDialog, whose message is error_10013 for code 10013 and
        // the report alert otherwise.
        if (errCode == 20208) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.logout_account_login_notice, loginUserInfo.login_user().id(), loginUserInfo.official_qq()))
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getChildFragmentManager());
        } else {
            BanTipsDialog
                    .newInstance(loginUserInfo, errCode == 10013 ? R.string.error_10013 : R.string.dialog_report_alert)
                    .show(getChildFragmentManager(), BanTipsDialog.class.getName());
        }
    }

    @OnClick(R.id.mIvClose)
    public void onCloseClick() {
        // Closing hands back navigation to the host activity.
        controller.onBack();
    }
}
