/*
 * Hosts the main home screen. onCreate adds one HomeFragment under the tag "HomeFragment" and
 * picks its factory from the Intent extras that the static newInstance builders set. Later code
 * finds that fragment again by the same tag: the 3-second timeout task and onNewIntent. A sticky
 * FlagHolder event on the injected bus sets newUserEntered, which stops the delayed task from
 * running the version check. safeAction and safeOperate only run a callback for a logged-in user
 * whose profile is complete; the first sends other users to login, the second just returns false.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.f.AdConfig;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.home.dialog.CaptchaActivity;
import com.dalvebex.tongzhuogame.ui.home.holders.FlagHolder;
import com.dalvebex.tongzhuogame.ui.home.injection.DaggerGreetConversationComponent;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.receiver.IMInComingReceiver;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.ws.WebSocketService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action0;
import timber.log.Timber;

public class HomeActivity extends BaseTZActivity implements HasComponent<FeedComponent>, SafeActionHandler {

    public static final String CHECK_COLLABORATION = "checkCollaborationUid";
    public static final String CHECK_CLAW_DOLL_INVITATION = "check_claw_doll_invitation";

    /**
     * Window after the first recorded entry during which isNewUser still reports true. It is
     * 2*24*60*60*1000 = 172,800,000 ms (two days) when IS_RELEASE, otherwise 60,000 ms (one
     * minute).
     */
    public static final long NEW_USER_TIME = AppConfigModule.IS_RELEASE ? 2 * 24 * 60 * 60 * 1000 : 1 * 60 * 1000;


    /**
     * Compared with the stored NEW_USER time, where 0 is the default returned when nothing has
     * been saved yet.
     */
    private static final long ZERO_LONG = 0;

    /**
     * Built in injectDependencies and handed to child fragments through getComponent.
     */
    private FeedComponent component;

    private IMInComingReceiver incomingCallReceiver;

    /**
     * Set only by onNewUserFirstEnterEvent; once true, splashTimeoutTask skips checkVersionUpdate.
     */
    private boolean newUserEntered = false;

    /**
     * Assigned in onCreate and cleared in onDestroy, so getInstance returns null when no home
     * activity is alive. If two instances overlap, it points at the newest, and destroying either
     * one clears it.
     */
    private static HomeActivity instance;

    public static HomeActivity getInstance() {
        return instance;
    }

    @Inject
    EventBus eventBus45;


    /**
     * onCreate treats -1, its default, as "no uid", so passing -1 here has the same effect as
     * omitting the extra.
     */
    public static Intent newInstance(Context context, long collaborationUid) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(CHECK_COLLABORATION, collaborationUid);
        return intent;
    }

    public static Intent newInstance(Context context, boolean checkClawDollInvitation) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(CHECK_CLAW_DOLL_INVITATION, checkClawDollInvitation);
        return intent;
    }

    /**
     * In onCreate a non-empty type wins over page and scheme, but loses to a collaboration uid.
     */
    public static Intent newInstance(Context context, String type) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Read with a default of 0 and passed together with scheme to
     * HomeFragment.newInstanceWithScheme.
     */
    public static Intent newInstance(Context context, int page) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("page", page);
        return intent;
    }

    /**
     * Read in onCreate on a fresh start. It is also read in onNewIntent, where a non-empty value
     * goes to the existing fragment's skipToUrl.
     */
    public static Intent newInstanceWitSheme(Context context, String scheme) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("scheme", scheme);
        return intent;
    }

    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        return intent;
    }

    /**
     * With login set to true, onCreate opens CaptchaActivity when AccountRestrictions.needsVerify
     * holds for the current user.
     */
    public static Intent login(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("login", true);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // Builds the component on top of the application component and injects eventBus45;
        // getComponent later hands the same component to fragments.
        component = DaggerGreetConversationComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    // 启动3s后，若不是新用户首次进入，则通知首页
    private Runnable splashTimeoutTask = () -> {
        // Skips the work once the activity is finishing. The lookup depends on the "HomeFragment"
        // tag used in onCreate.
        if (!isFinishing()) {
            if (!newUserEntered) {
                ((HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment")).checkVersionUpdate();
            }
        }
    };

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
    }

    private void postSplashTimeout() {
        // Posting on the decor view runs the task on the main thread 3000 ms later. It is only
        // posted on a fresh start, not after recreation.
        getWindow().getDecorView().postDelayed(splashTimeoutTask, 3000);

    }

    private void loadSplashAd() {
        // SPLASH_AD holds the time onAdShow last recorded, with 0 when no ad has ever been shown.
        long lastShowTime = PreferenceHelper.getLong("SPLASH_AD", 0);
        if (System.currentTimeMillis() - lastShowTime >= 0 && AdConfig.isEnabled()) {
            String codeId = getResources().getString(R.string.toutiao_ad_splash_id);
            // Requests a 1080x1920 splash creative with deep-link support, identified by the
            // codeId string resource.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
            AdConfig.getAdManager().createAdNative(getApplicationContext())
                    .loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                        @Override
                        @MainThread
                        public void onError(int code, String message) {
                            Timber.d(message, new Object[0]);
                        }

                        @Override
                        @MainThread
                        public void onSplashAdLoad(TTSplashAd ad) {
                            Timber.d("开屏广告请求成功", new Object[0]);
                            if (ad == null) {
                                return;
                            }
                            View splashView = ad.getSplashView();
                            // The loaded ad view replaces whatever is in the ad_view container.
                            // Skip and time-over both empty the container again.
                            ViewGroup adContainer = (ViewGroup) HomeActivity.this.findViewById(R.id.ad_view);
                            if (splashView != null) {
                                adContainer.removeAllViews();
                                adContainer.addView(splashView);
                            }
                            ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int type) {
                                    Timber.d("onAdClick", new Object[0]);
                                    // Clicks and exposures are both reported with the same codeId.
                                    AppLike.getTrackManager().trackEvent("open_screen_ad_click", StatisticJsonBuilder.idJson(codeId));
                                }

                                @Override
                                public void onAdShow(View view, int type) {
                                    Timber.d("onAdShow", new Object[0]);
                                    // The time is stored when the ad is shown, not when it loads,
                                    // and the next loadSplashAd reads it as lastShowTime.
                                    PreferenceHelper.putLong("SPLASH_AD", System.currentTimeMillis());
                                    AppLike.getTrackManager().trackEvent("open_screen_ad_expose", StatisticJsonBuilder.idJson(codeId));
                                }

                                @Override
                                public void onAdSkip() {
                                    Timber.d("onAdSkip", new Object[0]);
                                    adContainer.removeAllViews();
                                }

                                @Override
                                public void onAdTimeOver() {
                                    Timber.d("onAdTimeOver", new Object[0]);
                                    adContainer.removeAllViews();
                                }
                            });
                        }

                        @Override
                        @MainThread
                        public void onTimeout() {
                            Timber.d("开屏广告加载超时", new Object[0]);
                        }
                    }, 3000);
        }
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        // Gives the base activity the injected bus. It is null until injectDependencies has run.
        return eventBus45;
    }


    /**
     * 判断是否是新用户
     */
    public boolean isNewUser() {
        //判断是否是新用户
        boolean isNew = true;
        // The very first call stores the current time and reports true. Later calls report true
        // only while the elapsed time is within NEW_USER_TIME; for example, in release a call 3
        // days later gives 259,200,000 > 172,800,000, so false. Every call also pushes the result
        // to AppLike.setNewUser.
        long first_enter_time = PreferenceHelper.getLong("NEW_USER", 0);
        if (first_enter_time == ZERO_LONG) {
            //第一次进入
            PreferenceHelper.putLong("NEW_USER", System.currentTimeMillis());
        } else {
            //非第一次进入 判断是否是新用户
            if ((System.currentTimeMillis() - first_enter_time) > NEW_USER_TIME) {
                //老用户
                isNew = false;
            }
        }
        AppLike.getInstance().setNewUser(isNew);
        Timber.d("isNew:" + first_enter_time, new Object[0]);
        return isNew;
    }


    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of destroying the home screen. If
        // moveTaskToBack returns false because the task could not be moved, the activity finishes
        // instead.
        if (!moveTaskToBack(true)) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_view);

        // Assigned before the savedInstanceState check, so it is also set after a recreation.
        instance = this;

        // Runs only on a fresh start. After a recreation the fragment manager restores
        // HomeFragment under the same tag, and adding it again would give two copies.
        if (savedInstanceState == null) {
            postSplashTimeout();
            long collaboraUid = getIntent().getLongExtra(CHECK_COLLABORATION, -1);
            getIntent().getBooleanExtra(CHECK_CLAW_DOLL_INVITATION, false);
            String type = getIntent().getStringExtra("type");
            String scheme = getIntent().getStringExtra("scheme");
            int page = getIntent().getIntExtra("page", 0);
            HomeFragment homeFragment;

            // Order of precedence: a uid other than -1 wins, then a non-empty type, otherwise page
            // and scheme, which may be 0 and null. For example, an intent with uid 42 and a type
            // set uses only the uid.
            if (collaboraUid != -1) {
                homeFragment = HomeFragment.newInstanceWithCollaborationUid(collaboraUid);
            } else if (!TextUtils.isEmpty(type)) {
                homeFragment = HomeFragment.newInstanceWithGotoType(type);
            } else {
                homeFragment = HomeFragment.newInstanceWithScheme(page, scheme);
            }

            // The tag must match the lookups in splashTimeoutTask and onNewIntent.
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, homeFragment, "HomeFragment"));

            if (getIntent().getBooleanExtra("login", false) && AccountRestrictions.needsVerify(AppLike.selfInfo())) {
                startActivity(new Intent(HomeActivity.this, CaptchaActivity.class));
            }
        }
        // Each instance registers its own receiver, as onDestroy unregisters it.
        registerIncomingCallReceiver();
    }

    /**
     * Any exception during registration is swallowed, which leaves the receiver unregistered.
     */
    private void registerIncomingCallReceiver() {
        incomingCallReceiver = new IMInComingReceiver();
        try {
            registerReceiver(incomingCallReceiver, new IntentFilter("com.dalvebex.tongzhuogame.action.incomingcall"));
        } catch (Exception ignored) {
        }
    }

    /**
     * unregisterReceiver throws for a receiver that is not registered, for example after a failed
     * registration; the catch absorbs that.
     */
    private void unregisterIncomingCallReceiver() {
        try {
            unregisterReceiver(incomingCallReceiver);
        } catch (Exception ignored) {
        }
    }


    @Override
    protected void onDestroy() {

        // Clears the static handle and stops the WebSocket service before the base teardown. A
        // failure to stop is logged, not rethrown.
        instance = null;
        try {
            stopService(new Intent(this, WebSocketService.class));
        } catch (Exception e) {
            Timber.e(e, "stop socket service error");
        }

        super.onDestroy();
        unregisterIncomingCallReceiver();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a non-empty scheme is acted on. Other extras in the new intent (uid, type, page,
        // login) are ignored because the fragment is already in place.
        String scheme = intent.getStringExtra("scheme");
        if (TextUtils.isEmpty(scheme)) return;
        HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
        if (homeFragment != null) {
            homeFragment.skipToUrl(scheme);
        }
    }


    /**
     * Being sticky, this also receives a FlagHolder that was posted before this activity
     * subscribed. Removing it afterwards stops later subscribers from getting it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewUserFirstEnterEvent(FlagHolder flagHolder) {
        newUserEntered = true;
        eventBus45.removeStickyEvent(flagHolder);
    }


    @Override
    public void safeAction(Action0 action) {
        // A user who is not logged in goes to login with false. A logged-in user with an
        // incomplete profile goes to login with true. The action runs only in the remaining case,
        // and only if it is not null.
        if (!AppLike.isLogin()) {
            startActivity(LoginActivity.newIntent(this, false));  //仅仅登录
        } else if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            startActivity(LoginActivity.newIntent(this, true));  //登录过+要求里完善信息
        } else {
            if (action != null) {
                action.call();
            }
        }
    }

    @Override
    public boolean safeOperate(Action0 action) {
        // Silent variant: it runs the action and returns true only when the action is not null,
        // the user is logged in and the profile is complete. Otherwise it returns false without
        // opening any screen, even for a logged-in user when the action is null.
        boolean isLogin = false;
        if (action != null && AppLike.isLogin() && !AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            action.call();
            isLogin = true;
        }
        return isLogin;
    }

    @Override
    public FeedComponent getComponent() {
        return component;
    }

}
