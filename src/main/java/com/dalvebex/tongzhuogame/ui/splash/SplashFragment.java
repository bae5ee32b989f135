/*
 * Splash screen logic that decides where the app goes after launch. bindViews records the start
 * time. It then either shows PrivacyTipsDialog, whose listener asks for first-init confirmation,
 * or passes the current user's info straight to SplashPresenter. The SplashView callbacks route
 * the user onward. setLoginEnabled either checks the IM login and calls presenter.appStart, or
 * falls back to JVerification and LoginActivity. The open methods start HomeActivity, often with a
 * target screen stacked on it, and finish the host activity. postWithDelay keeps the splash on
 * screen for at least MIN_SPLASH_DELAY_MS before a posted action runs.
 */
package com.dalvebex.tongzhuogame.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindArray;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;
import app.chat.ext.LoadCallback;

import com.hyphenate.chat.EMClient;
import com.tencent.bugly.crashreport.CrashReport;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.splash.di.SplashComponent;
import com.dalvebex.tongzhuogame.ui.splash.mvp.SplashPresenter;
import com.dalvebex.tongzhuogame.ui.splash.mvp.SplashView;
import com.dalvebex.tongzhuogame.utils.widget.PrivacyTipsDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SplashFragment extends BaseFragment<SplashView, SplashPresenter> implements SplashView {

    /**
     * Minimum time in ms, counted from startTime, before postWithDelay runs an action.
     */
    public static final int MIN_SPLASH_DELAY_MS = 50;
    /**
     * 300000 ms (five minutes) in debug builds; otherwise 2 * 24 * 60 * 60 * 1000 = 172800000 ms
     * (two days).
     */
    private static final long CACHE_DURATION_MS = AppConfigModule.IS_DEBUG
            ? 300000L
            : 2 * 24 * 60 * 60 * 1000L;

    /**
     * Wall-clock ms when bindViews ran; postWithDelay measures elapsed time from here.
     */
    private long startTime;
    private TipsFragment tipsFragment;

    @Inject
    EventBus eventBus;
    @Inject
    ImConversationApi imConversationApi;
    @Inject
    Resources resources;
    @Inject
    IMNotifier appConfig;
    @Inject
    NetUtils netUtils;
    @Inject
    GameInfoRepo gameInfoRepo;
    @Inject
    ThirdPartyGameRepo thirdPartyGameRepo;

    /**
     * Ids of the games allowed as recommendations. SplashFragment_ViewBinding fills this from the
     * string array, not from a view.
     */
    @BindArray(R.array.game_rmd_ids)
    String[] mGameIds;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    protected void initView() {
        // The component is looked up by type from the host, which SplashActivity provides through
        // HasComponent. Injection happens here so the fields and the presenter taken from the
        // component are ready before any other step uses them.
        SplashComponent splashComponent = getComponent(SplashComponent.class);
        splashComponent.injectSplashFragment(this);
        presenter = splashComponent.getPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Set before either branch, so the delay in postWithDelay counts from when the views are
        // bound.
        startTime = System.currentTimeMillis();
        // Reads USER_PRIVACY through PreferenceHelper with a default of true, so a missing value
        // shows the dialog and leads to requestFirstInit.
        if (PreferenceHelper.getBoolean("USER_PRIVACY", true)) {
            PrivacyTipsDialog dialog = new PrivacyTipsDialog();
            dialog.setListener(this::requestFirstInit);
            dialog.show(getChildFragmentManager(), "PrivacyTipsDialog");
        } else {
            initAppData();
        }

    }


    /**
     * Fetches the homepage game list and trims it to the ids in mGameIds. After the minimum splash
     * delay it opens the game detail on top of Home. On error it goes to Home instead and still
     * reports the error.
     */
    private void loadRecommendedGames() {
        addSubscription(
                gameInfoRepo.getSingleGameData("homepage", AppLike.selfUid(), true)
                        // keep only the games listed in game_rmd_ids, in random order
                        .doOnNext(games -> {
                            // The list is changed in place. For ids [a, b] and games [a, c, b], c
                            // is removed and [a, b] is shuffled before it reaches subscribe.
                            List<String> ids = Arrays.asList(mGameIds);
                            List<GameData> excluded = new ArrayList<>();
                            for (GameData gameData : games) {
                                if (!ids.contains(gameData.id())) {
                                    excluded.add(gameData);
                                }
                            }
                            games.removeAll(excluded);
                            Collections.shuffle(games);
                        })
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(recommendation -> {
                            postWithDelay(() -> openGameDetail(false, recommendation));
                        }, throwable -> {
                            // Navigation is queued first, then the error is passed to
                            // NetErrorProcessor.
                            postWithDelay(() -> {
                                startActivity(HomeActivity.newInstance(getActivity().getApplicationContext()));
                                getActivity().finish();
                            });
                            RxUtils.NetErrorProcessor.call(throwable);
                        })
        );
    }


    private void initAppData() {
        // Starts the presenter's start-up flow with the current user's info from AppLike.
        presenter.onSelfLoaded(AppLike.selfInfo());
    }

    /**
     * Shows the permission tip. AppLike.firstInit and then initAppData run only when the user taps
     * the confirm button.
     */
    private void requestFirstInit() {
        DisplayUtils.setContext(AppLike.getContext());
        new TipsFragment
                .Builder(getContext())
                .setMessage(getString(R.string.app_install_persmission))
                .setConfirmText(getString(R.string.text_sure))
                .setRightListener(view -> {
                            AppLike.getInstance().firstInit();
                            initAppData();
                        }
                )
                .show(getChildFragmentManager());
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        tipsFragment = null;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void setLoginEnabled(boolean enableLogin) {
        // The flag is stored on AppLike before routing. true checks the IM login; false calls
        // loadGames(false), which ends at the login screen.
        AppLike.getInstance().setIsLoginUser(enableLogin);
        if (enableLogin) {
            checkLoginAndStart();
        } else {
            loadGames(enableLogin);
        }
    }

    /**
     * A previous IM login starts the app at once. Otherwise loginIm is tried first, and
     * an error falls back to the login flow.
     */
    private void checkLoginAndStart() {
        if (EMClient.getInstance().isLoggedInBefore()) {
            presenter.appStart();
        } else {
            imConversationApi.loginIm(new LoadCallback() {
                @Override
                public void onSuccess() {
                    presenter.appStart();
                }

                @Override
                public void onError(String error) {
                    // A failed IM login is handled like a logged-out start and leads to phone
                    // verification and LoginActivity.
                    loadGames(false);
                }
            }, true);
        }

    }

    /**
     * Initialises JVerification with debug mode set by IS_DEBUG. It logs the init time in ms and
     * calls goToLogin whatever code the init reports.
     */
    private void initVerification() {
        JVerificationInterface.setDebugMode(AppConfigModule.IS_DEBUG);
        long start = System.currentTimeMillis();
        JVerificationInterface.init(getContext(), (code, result) -> {
            long consists = System.currentTimeMillis() - start;
            Timber.d("MyApp:[init] code = " + code + " result = " + result + " consists = " + consists, new Object[0]);
            goToLogin();
        });
    }

    private void goToLogin() {
        // The callback can arrive after the fragment has left its activity; then there is nowhere
        // to navigate.
        if (getActivity() == null) {
            return;
        }
        if (JVerificationInterface.checkVerifyEnable(getContext())) {
            // preLogin is given 5000 ms. Its callback opens LoginActivity for any result code, but
            // only if the activity is still alive and not finishing.
            JVerificationInterface.preLogin(getContext(), 5000, (code, content, operator, index) -> {
                Timber.d("preLogin:" + code + "-----" + content, new Object[0]);
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    getActivity().startActivity(LoginActivity.newIntent(AppLike.getContext(), false));
                    getActivity().finish();
                }
            });
        } else {
            // Without verification support the login screen opens at once.
            getActivity().startActivity(LoginActivity.newIntent(AppLike.getContext(), false));
            getActivity().finish();
        }

    }

    /**
     * true opens HomeActivity with argument 0 and finishes; false leads to the verification and
     * login path.
     */
    private void loadGames(boolean enableLogin) {
        if (enableLogin) {
            getActivity().startActivity(HomeActivity.newInstance(getActivity().getApplicationContext(), 0));
            getActivity().finish();
        } else {
            Timber.d("loadGames:" + enableLogin, new Object[0]);
            initVerification();
        }
    }

    private void openGameDetail(boolean isLogin, List<GameData> recommendations) {
        Activity activity = getActivity();
        if (!isDetached() && activity != null) {
            try {
                // Both intents start together, so GameDetailActivity sits on top and pressing back
                // returns to HomeActivity.
                activity.startActivities(new Intent[]{HomeActivity.newInstance(activity.getApplicationContext()),
                        GameDetailActivity.newIntent(activity.getApplicationContext(), "single_random", recommendations)});
            } catch (Exception e) {
                // A failed start is reported to Bugly; the activity still finishes below.
                CrashReport.postCatchedException(e);
            }
            activity.finish();
            // Called right after finish, so the slide animation replaces the default close
            // transition.
            activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
        }
    }

    @Override
    public void showNoNetworkHint() {
        // Dismissing the tip finishes the activity, so the app leaves the splash without
        // navigating anywhere.
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.no_network_hint)
                .setConfirmTextRes(R.string.text_good)
                .setDismissListener(() -> getActivity().finish())
                .show(getChildFragmentManager());
    }

    @Override
    public void routeLaunchIntent() {
        // Runs only while attached to a live activity. The launch URI is recorded before the
        // presenter routes on the intent.
        if (!isDetached() && getActivity() != null && !getActivity().isFinishing()) {
            Intent intent = getActivity().getIntent();
            presenter.recordUri(intent);
            presenter.goToIntentDirect(intent);
        }
    }

    @Override
    public void openLiveRoom(long roomId) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivities(new Intent[]{HomeActivity.newInstance(getContext()),
                    LiveViewerActivity.newInstance(getContext(), roomId, "default")});
            activity.finish();
        }
    }

    @Override
    public void openProfile(long uid) {
        Activity activity = getActivity();
        if (activity != null) {
            // The user's own uid opens MyInfoActivity and any other uid opens ProfileActivity.
            // HomeActivity is placed beneath either one.
            if (AppLike.isMyself(uid)) {
                activity.startActivities(new Intent[]{HomeActivity.newInstance(getContext()),
                        MyInfoActivity.newIntent(getContext())});
            } else {
                activity.startActivities(new Intent[]{HomeActivity.newInstance(activity.getApplicationContext()),
                        ProfileActivity.newInstance(activity.getApplicationContext(), uid, null, null)});
            }
            activity.finish();
        }
    }

    @Override
    public void openHomeWithScheme(String scheme) {
        getActivity().startActivity(HomeActivity.newInstanceWitSheme(getActivity().getApplicationContext(), scheme));
        getActivity().finish();

    }

    @Override
    public void openHomeWithClawDollInvitation() {
        Activity activity = getActivity();
        if (!isDetached() && activity != null) {
            startActivity(HomeActivity.newInstance(activity.getApplicationContext(), true));
            activity.finish();
        }
    }

    @Override
    public void openHomeWithCollaboration(long collaborationUid) {
        Activity activity = getActivity();
        if (!isDetached() && activity != null) {
            startActivity(HomeActivity.newInstance(activity.getApplicationContext(), collaborationUid));
            activity.finish();
        }
    }

    @Override
    public void openHomeWithNotifyType(String notifyType) {
        Activity activity = getActivity();
        if (!isDetached() && activity != null) {
            startActivity(HomeActivity.newInstance(activity.getApplicationContext(), notifyType));
            activity.finish();
        }
    }

    @Override
    public void goToMain() {
        // Same as the logged-in branch of loadGames: open HomeActivity, then finish.
        loadGames(true);
    }

    // Runs the action once the splash has been visible for at least MIN_SPLASH_DELAY_MS.
    private void postWithDelay(Runnable r) {
        long duration;
        long elapsed = System.currentTimeMillis() - startTime;
        duration = MIN_SPLASH_DELAY_MS - elapsed;
        Timber.d("splash delay:" + duration, new Object[0]);
        // With no view the action is dropped. Example: 20 ms after bindViews the wait is 50 - 20 =
        // 30 ms. After 80 ms it is -30, so the action is posted at once.
        if (getView() != null) {
            if (duration <= 0) {
                getView().post(r);
            } else {
                getView().postDelayed(r, duration);
            }
        }
    }
}
