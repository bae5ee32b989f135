/*
 * Hosts the login flow: LoginNavigator methods add login, code, password and recovery fragments
 * into android.R.id.content. Through HasComponent it also gives those fragments the
 * LoginComponent. Completion runs from registerSuccess or accountSettingSuccess: push is started
 * once, then IM login runs if the IM client has no earlier session. The app start config is then
 * fetched, and enterHome opens HomeActivity, finishes this activity and posts login events.
 * Profile completion runs as a separate activity whose result re-enters this path in
 * onActivityResult.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hyphenate.chat.EMClient;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneExitEvent;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileActivity;
import com.dalvebex.tongzhuogame.ui.home.AppStartConfigRepo;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.ViewerTag;
import com.dalvebex.tongzhuogame.ui.login.di.DaggerLoginComponent;
import com.dalvebex.tongzhuogame.ui.login.di.LoginComponent;
import com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;
import app.chat.ext.LoadCallback;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class LoginActivity extends BaseTZActivity implements HasComponent<LoginComponent>, LoginNavigator {

    /**
     * Request code for the profile editor opened by registerSuccess; onActivityResult checks for
     * it.
     */
    private static final int REQUEST_CODE_EDIT_PROFILE = 999;

    /**
     * Any result that comes back with request code 0 is treated as a finished login and enters
     * accountSettingSuccess.
     */
    private static final int REQUEST_CODE_LOGIN = 0;

    /**
     * Intent extra written by newIntent and read in onCreate.
     */
    private static final String KEY_NEED_PERFECT_INFO = "NEED_PREFECT_INFO";

    private static final String KEY_GAME_MATCH_GUIDE = "GAME_MATCH_GUIDE";

    /**
     * Built in injectDependencies and handed to fragments through getComponent.
     */
    private LoginComponent component;

    /**
     * Set only on a fresh start, so after recreation it keeps its default of false.
     */
    private boolean needPerfectInfo;

    @Inject
    EventBus eventBus;

    /**
     * Set when completion begins and cleared by either IM callback, so repeated
     * accountSettingSuccess calls do not start a second login. The path that skips IM login does
     * not clear it, but enterHome finishes the activity.
     */
    private boolean loginInProgress;

    @Inject
    ImConversationApi imConversationApi;

    @Inject
    IMNotifier chatManager;

    @Inject
    AppStartConfigRepo appStartConfigService;

    /**
     * Keeps startPushService to one call per activity instance.
     */
    private boolean pushServiceStarted;

    /**
     * Both the success and the error path reach enterHome, so a config failure never blocks login.
     * Success first stores homepage_new as the guide flag and shows the banner only when
     * hide_lucky_gift is false.
     */
    private void restoreBigTopNotify() {
        appStartConfigService.getAppStartConfig(this, false)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(appStartConfig -> {
                    HomeConfig.setHasGuide(appStartConfig.homepage_new());
                    HomeConfig.setBannerVisible(!appStartConfig.hide_lucky_gift());
                    enterHome();
                }, throwable -> {
                    enterHome();
                });
    }

    private void loginWithServer() {
        imConversationApi.loginIm(new LoadCallback() {
            @Override
            public void onSuccess() {
                loginInProgress = false;
                restoreBigTopNotify();
            }

            @Override
            public void onError(String s) {
                loginInProgress = false;
                AppLike.getTrackManager().trackEvent("login_fail", StatisticJsonBuilder.referJson(s));
                // The progress change is posted with runOnUiThread so it happens on the main
                // thread.
                runOnUiThread(() -> stopProgress(false));
            }
        }, true);
    }

    private void loginOrEnterHome() {
        // An earlier IM session skips the IM login and goes straight to the config fetch.
        boolean isLoggedInBefore = EMClient.getInstance().isLoggedInBefore();
        if (isLoggedInBefore) {
            restoreBigTopNotify();
        } else {
            loginWithServer();
        }
    }

    public static Intent newIntent(Context context, boolean needPerfectInfo) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_NEED_PERFECT_INFO, needPerfectInfo);
        return intent;
    }

    private void enterHome() {
        // stopProgress(true) here, against stopProgress(false) on the failure paths.
        stopProgress(true);
        AppLike.initVip();
        startActivity(HomeActivity.login(getApplicationContext()));
        finish();
        //登录成功发送 EventBus
        eventBus.post(new ViewerTag("TAG_LOGIN"));
        // Posted after finish(); the two events announce the login to other listeners.
        eventBus.post(new LoginSuccessEvent());
    }

    @Override
    protected void injectDependencies() {
        component = DaggerLoginComponent.builder()
                .applicationComponent(getAppComponent())
                .build();

        component.injectLoginActivity(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.setStatusBarStyle(this);
    }

    @Override
    public void accountSettingSuccess() {
        Timber.d("account Setting Success, login im");
        // Progress is shown before the guard, so a repeat call while a login runs only shows
        // progress.
        showProgress();
        if (loginInProgress) {
            return;
        }
        loginInProgress = true;
        if (!pushServiceStarted) {
            AppLike.getInstance().startPushService();
            pushServiceStarted = true;
        }
        loginOrEnterHome();
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void goFillCode(String phone) {
        // The fragment is added over the current one and put on the back stack, so back returns to
        // the phone entry screen.
        safeCommit(getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                .add(android.R.id.content, FillCodeFragment.newInstance(phone))
                .addToBackStack("LoginWithPhoneFragment")
        );
    }

    @Override
    public void goInputPassword(String account) {
        safeCommit(getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                .add(android.R.id.content, PasswordFragment.newInstance(account))
                .addToBackStack("PasswordFragment")
        );
    }

    @Override
    public void loginRecover() {
        safeCommit(getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new LoginRecoverFragment(), "LoginRecoverFragment")
                .addToBackStack("LoginRecoverFragment")
        );
    }


    @Override
    public void loginSnsRecover() {
        safeCommit(getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new LoginRecoverSnsFragment(), "LoginRecoverSnsFragment")
                .addToBackStack("LoginRecoverSnsFragment")
        );
    }

    @Override
    public void loginStart() {
        safeCommit(getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LoginFragment.newInstance(needPerfectInfo, false), "LoginFragment")
                .addToBackStack("LoginFragment")
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed profile resumes the flow. Any other result replaces the content with
        // LoginFragment.newInstance(false, true), with state loss allowed.
        if (requestCode == REQUEST_CODE_EDIT_PROFILE) {
            if (resultCode == RESULT_OK) {
                showProgress();
                accountSettingSuccess();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .replace(
                                android.R.id.content,
                                LoginFragment.newInstance(false, true)
                        ).commitAllowingStateLoss();
            }
        } else if (requestCode == REQUEST_CODE_LOGIN) {
            showProgress();
            accountSettingSuccess();
        }
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When nothing is left to pop, a BindPhoneExitEvent goes to eventBus.post and the activity
        // finishes.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            eventBus.post(new BindPhoneExitEvent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called on every creation, including recreation, before any login fragment is shown.
        LiveRoomManager.getInstance().stepDown();
        // Only a fresh start adds the first LoginFragment; after recreation the fragment manager
        // restores the fragments that were shown.
        if (savedInstanceState == null) {
            needPerfectInfo = getIntent().getBooleanExtra(KEY_NEED_PERFECT_INFO, false);
            safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content, LoginFragment.newInstance(needPerfectInfo, false)));
        }
    }

    @Override
    public void openPrivacy() {
        startActivity(DynamicActActivity.newIntent(this, "http://activity.app.example/app/privacyPolicy.html"));
    }

    @Override
    public void openUserAgreement() {
        startActivity(DynamicActActivity.newIntent(this, "http://activity.app.example/app/userAgreement.html"));
    }

    @Override
    public void popBackStack() {
        // Unlike onBackPressed, emptying the stack here finishes without posting
        // BindPhoneExitEvent.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }

    @Override
    public void registerSuccess(boolean forcePerfect, Self self) {
        // A null self only stops progress. forcePerfect opens the editor even for a complete
        // profile. FillCodeFragment passes false only after checkNeedPerfectInfo was true, so that
        // path always opens the editor.
        if (self != null) {
            if (AppLike.checkNeedPerfectInfo(self) || forcePerfect) {
                stopProgress(true);
                startActivityForResult(
                        EditProfileActivity.getInstanse(getApplicationContext(), false, 1), REQUEST_CODE_EDIT_PROFILE);
            } else {
                accountSettingSuccess();
            }
        } else {
            stopProgress(false);
        }
    }

    @Override
    public LoginComponent getComponent() {
        return component;
    }
}
