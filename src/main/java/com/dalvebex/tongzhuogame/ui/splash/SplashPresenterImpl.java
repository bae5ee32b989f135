/*
 * Drives the splash screen's startup and routing. appStart fetches the app-start config and the
 * mute ids in parallel, applies them, then asks the view to route the launch intent.
 * goToIntentDirect then picks the destination: a stored one-shot notification type wins, otherwise
 * the intent's action and data decide, with the main screen as the fallback. onSelfLoaded toggles
 * the login control from the loaded user, and recordUri reports a scheme launch to statistics for
 * logged-in users.
 */
package com.dalvebex.tongzhuogame.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.misc.UrlPatterns;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.AppStartConfigRepo;
import com.dalvebex.tongzhuogame.ui.splash.mvp.SplashPresenter;
import com.dalvebex.tongzhuogame.ui.splash.mvp.SplashView;

import java.util.regex.Matcher;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import timber.log.Timber;

/**
 * Scoped per activity component, so the component's DoubleCheck providers hand out one shared
 * instance per SplashComponent.
 */
@PerActivity
public class SplashPresenterImpl extends BasePresenter<SplashView> implements SplashPresenter {
    private final EventBus eventBus;
    private final NetUtils netUtils;
    private final StatisticRepo statisticRepo;
    private final AppStartConfigRepo startupConfigRepo;
    private final Context context;
    private final CommonApi commonApi;
    private final BlacklistsApi blacklistsApi;

    @Inject
    SplashPresenterImpl(EventBus eventBus, NetUtils netUtils,
                        StatisticRepo statisticRepo, AppStartConfigRepo startupConfigRepo,
                        Context context, CommonApi commonApi, BlacklistsApi blacklistsApi) {
        this.eventBus = eventBus;
        this.netUtils = netUtils;
        this.statisticRepo = statisticRepo;
        this.startupConfigRepo = startupConfigRepo;
        this.context = context;
        this.commonApi = commonApi;
        this.blacklistsApi = blacklistsApi;
    }

    /**
     * Gives the base presenter the bus that the component supplies from the application component.
     */
    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onSelfLoaded(Self self) {
        // Login is enabled only when the token and IM password are both non-empty and the profile
        // check passes; a token with an empty im_password still disables it.
        if (TextUtils.isEmpty(self.token()) || TextUtils.isEmpty(self.im_password()) || AppLike.checkNeedPerfectInfo(self)) {  // not logged in or profile incomplete
            if (isViewAttached()) {
                getView().setLoginEnabled(false);
            }
        } else {
            if (isViewAttached()) {
                getView().setLoginEnabled(true);
            }
        }
    }

    @Override
    public void appStart() {
        // zip emits only once both sources have emitted, pairing config (first) with mute ids
        // (second). If either source fails, the error branch still routes the launch intent but
        // skips the flags and mute ids.
        addSubscription(Observable.zip(startupConfigRepo.getAppStartConfig(context, false), blacklistsApi.getMuteIds(), Pair::create)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(__ -> isViewAttached())
                .subscribe(config -> {
                    // homepage_new sets the guide flag, and the banner shows unless
                    // hide_lucky_gift is true.
                    HomeConfig.setHasGuide(config.first.homepage_new());
                    HomeConfig.setBannerVisible(!config.first.hide_lucky_gift());
                    AppLike.getInstance().initMuteIds(config.second);
                    // Routing happens only after the flags and mute ids are stored, so the next
                    // screen sees them.
                    getView().routeLaunchIntent();
                }, throwable -> {
                    getView().routeLaunchIntent();
                }));
    }

    @Override
    public void recordUri(Intent intent) {
        Timber.d("recordUri");
        // Returns early for logged-out users and for intents whose data is missing or renders as
        // an empty string.
        if (!AppLike.isLogin() || intent.getData() == null || TextUtils.isEmpty(intent.getData().toString())) {
            return;
        }
        String schemeUri = intent.getData().toString();
        Timber.d("recordUri:" + schemeUri);
        final Matcher matcher = UrlPatterns.SCHEME_URL_PATTERN.matcher(schemeUri);
        // Group 2 is taken as host plus optional query.
        if (matcher.find() && matcher.groupCount() == 2) {
            String url = matcher.group(2);
            // For "room/enter?id=5", host is "room/enter" and scheme is "id=5". Without "?", or
            // with more than one "?", the array length is not 2, so scheme is null.
            String[] schemes = url.split("\\?");
            String host = schemes[0];
            String scheme = schemes.length == 2 ? schemes[1] : null;
            // Fire-and-forget: success is ignored and errors are swallowed, so a failed report
            // never affects navigation.
            statisticRepo.schemeRecord(AppLike.getContext(), host, scheme, AppLike.selfUid())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
        }
    }

    /**
     * Returns true only when it sent the view to a page, letting the caller stop there.
     */
    private boolean handleBigTopNotify() {

        // the pending notification type is consumed once
        String type = PreferenceUtils.getString("big_top_notify_type", "");
        // Clearing happens before the switch, so unknown or unusable types are discarded too.
        PreferenceUtils.putString("big_top_notify_type", "");


        switch (type) {

            // All nine types pass the same type string through to the view unchanged.
            case "big_top_notify_knock_out":
            case "big_top_notify_knock_out_coin":
            case "big_top_notify_dynami_activity":
            case "big_top_notify_game":
            case "big_top_notify_profile":
            case "big_top_notify_im":
            case "big_top_notify_live":
            case "big_top_notify_feed_square":
            case "big_top_notify_game_list":
                getView().openHomeWithNotifyType(type);
                return true;
            case "big_top_notify_claw_doll_invitation":
                getView().openHomeWithClawDollInvitation();
                return true;
            case "big_top_notify_collaboration_uid":
                // The uid has its own key and is cleared only when positive. With a zero uid this
                // returns false even though the type key is already cleared, so that notification
                // is dropped.
                long collaborationUid = PreferenceUtils.getLong("big_top_notify_collaboration_uid", 0L);
                if (collaborationUid > 0L) {
                    PreferenceUtils.putLong("big_top_notify_collaboration_uid", 0L);
                    getView().openHomeWithCollaboration(collaborationUid);
                    return true;
                } else {
                    return false;
                }
            default:
                return false;
        }
    }

    @Override
    public void goToIntentDirect(Intent intent) {
        // Every later step calls the view, so nothing runs without one attached.
        if (!isViewAttached()) {
            return;
        }
        // A pending notification takes precedence over the launch intent.
        if (handleBigTopNotify()) {
            return;
        }
        // A null intent or one without an action goes straight to the main screen.
        if (intent != null && intent.getAction() != null) {
            handleViewIntent(intent);
        } else {
            getView().goToMain();
        }
    }

    private void handleViewIntent(@NonNull Intent intent) {
        String action = intent.getAction();

        // Pages open only for the standard VIEW action or the custom NOTIFY action.
        boolean openPage = action.equals(Intent.ACTION_VIEW);
        openPage |= action.equals("com.dalvebex.NOTIFY");

        if (!openPage) {   // neither a view nor a notification intent
            getView().goToMain();
        } else {

            // Missing or empty data falls back to the main screen instead of opening an empty
            // scheme.
            if (intent.getData() == null || TextUtils.isEmpty(intent.getData().toString())) {
                getView().goToMain();
                return;
            }

            String schemeUri = intent.getData().toString();
            String[] schemes = schemeUri.split("\\?");
            schemeUri = schemes[0];
            getView().openHomeWithScheme(schemeUri);
        }
    }
}
