/*
 * Runs the ads shown around a game: a bottom banner, a rewarded video whose outcome is reported
 * back, and a throttled full-screen splash. Rewarded-video results flow through notifyAdComplete,
 * which both calls TzGame.onAdComplete in the game's web page and notifies a RewardListener. Which
 * of the two is set depends on the constructor used; the other stays null and is skipped. VIP
 * status, new-user status and remote config gate which ads load. The splash records its last show
 * time in preferences to enforce a minimum gap. release drops the activity and listener and
 * destroys loaded ads, after which most callbacks do nothing.
 */
package com.dalvebex.tongzhuogame.ui.play_game.ad;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.f.AdConfig;
import com.dalvebex.tongzhuogame.ui.tencent_x5.X5WebView;
import com.umeng.cconfig.UMRemoteConfig;

import java.util.List;

import timber.log.Timber;

public class GameAdPresenter extends BaseViewHolder2 {

    /**
     * Minimum gap between splash ads, checked by showSplashAd: 60000 ms (one minute) in debug
     * builds and 300000 ms (five minutes) otherwise.
     */
    private static final long AD_INTERVAL_MS = AppConfigModule.IS_DEBUG ? 60_000L : 300_000L;

    private X5WebView webView;

    private BaseFragment fragment;

    /**
     * Held so that release can destroy them; both are set only from SDK load callbacks.
     */
    private TTRewardVideoAd rewardAd;
    private TTNativeExpressAd bannerAd;

    private boolean rewardLoaded;

    private RewardListener rewardListener;

    private String lastScript;

    private GameInfo gameInfo;

    private Activity activity;

    /**
     * Web page mode: results go to the page's script, and rewardListener stays null.
     */
    public GameAdPresenter(Activity activity, BaseFragment fragment, View view, X5WebView webView, GameInfo gameInfo) {
        super(view);
        this.activity = activity;
        this.fragment = fragment;
        this.webView = webView;
        this.gameInfo = gameInfo;
    }

    /**
     * Native mode: results go to rewardListener, and webView stays null, so runScript returns at
     * once.
     */
    public GameAdPresenter(Activity activity, BaseFragment fragment, View view, RewardListener rewardListener, GameInfo gameInfo) {
        super(view);
        this.activity = activity;
        this.fragment = fragment;
        this.rewardListener = rewardListener;
        this.gameInfo = gameInfo;
    }

    private void notifyAdComplete(boolean isComplete) {
        // String.format prints the boolean as true or false, giving for example
        // javascript:TzGame.onAdComplete(true).
        runScript(String.format("javascript:TzGame.onAdComplete(%s)", isComplete));
        if (rewardListener != null) {
            rewardListener.onRewardResult(isComplete);
        }
    }

    @Override
    public void release() {
        super.release();
        // Because activity and listener are cleared here, callbacks arriving after release no
        // longer reach the listener, and on KitKat and later runScript skips the page too.
        rewardListener = null;
        activity = null;
        // The reward ad is destroyed through its mediation manager; if it has none, the reference
        // is left as it is.
        if (rewardAd != null && rewardAd.getMediationManager() != null) {
            rewardAd.getMediationManager().destroy();
            rewardAd = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    public void showBannerAd(ViewGroup adContainer, String adId) {
        // 不显示广告的条件：远程配置关闭、VIP免广告、新用户
        if (TextUtils.isEmpty(UMRemoteConfig.getInstance().getConfigValue("game_detail_banner")) && !AppLike.isVip()
                && !AppLike.getInstance().isNewUser()) {
            loadBanner(adContainer);
        }
    }

    private void loadBanner(ViewGroup adContainer) {
        // Requests one 300 by 45 banner using the code ID from resources. A load error is ignored
        // and leaves the container unchanged.
        TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext()).loadBannerExpressAd(new AdSlot
                .Builder().setCodeId(activity.getResources().getString(R.string.toutiao_ad_banner_juhe))
                .setImageAcceptedSize(300, 45)
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Only the first ad of the returned list is used.
                if (list != null && list.size() > 0) {
                    bannerAd = list.get(0);
                    if (bannerAd != null) {
                        bannerAd.setExpressInteractionListener(null);
                        bannerAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onSelected(int i, String s, boolean b) {
                                // Choosing a dislike reason empties the container, which hides the
                                // banner.
                                if (adContainer != null) {
                                    adContainer.removeAllViews();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        View adView = bannerAd.getExpressAdView();
                        if (adView != null && adContainer != null) {
                            // Any earlier view is removed, so the container holds only this
                            // banner.
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                        }
                    }
                }
            }
        });
    }

    private void runScript(String script) {
        // Native-mode presenters have no web view, so script calls are dropped here.
        if (webView == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // evaluateJavascript must run on the UI thread. It is skipped once the activity is
            // released or finishing, and webView is checked again because the runnable runs later.
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> {
                    if (webView != null) {
                        webView.evaluateJavascript(script, null);
                    }
                });
            }
        } else {
            // Before KitKat, the javascript: URL is loaded directly on the calling thread.
            webView.loadUrl(script);
        }
    }

    /**
     * adId and jsCallBack are unused; a progress spinner is shown until the video is cached and
     * about to play, or load fails.
     */
    public void startRewardFlow(String adId, String jsCallBack) {
        fragment.showProgress();
        loadRewardVideo();
    }

    public void showRewardAd(String adId, String jsCallback) {
        // VIP 免广告
        if (AppLike.isVip()) {
            // VIP users get an immediate success result, with no progress shown and no ad loaded.
            notifyAdComplete(true);
            return;
        }
        startRewardFlow(adId, jsCallback);
    }

    @Deprecated
    public void showResultAd() {
        showRewardAd(AppLike.getContext().getResources().getString(R.string.toutiao_ad_game_result), null);
    }

    public void loadRewardVideo() {
        TTAdManager adManager = TTAdSdk.getAdManager();
        TTAdNative tAdNative = adManager.createAdNative(activity);

        // The video starts muted at zero volume.
        MediationAdSlot slotParams = new MediationAdSlot.Builder()
                .setMuted(true)
                .setVolume(0.0f)
                .build();

        // Vertical reward slot tagged with the current user's ID in string form.
        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(fragment.getContext().getString(R.string.toutiao_ad_reward_juhe))
                .setOrientation(TTAdConstant.VERTICAL)
                .setUserID(String.valueOf(AppLike.selfUid()))
                .setMediationAdSlot(slotParams)
                .build();

        tAdNative.loadRewardVideoAd(mAdSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure closes the spinner opened by startRewardFlow and reports no
                // reward.
                fragment.stopProgress(false);
                notifyAdComplete(false);
            }

            // The ad is shown from the cached callback below, not on load, so playback waits until
            // the video is cached.
            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {

            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                rewardAd = ad;
                Timber.d("show video ad", new Object[0]);
                rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Set once the reward arrives, so a later skip does not report failure after
                    // success.
                    boolean rewarded = false;

                    @Override
                    public void onAdShow() {
                        Timber.d("onAdShow", new Object[0]);
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        Timber.d("video reward arrived", new Object[0]);
                        rewarded = true;
                        // Both this callback and onVideoComplete report true, so a fully watched
                        // video can report success twice.
                        notifyAdComplete(true);
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (rewarded) {
                            return;
                        }
                        Timber.d("onSkippedVideo", new Object[0]);
                        // A skip before any reward counts as failure.
                        notifyAdComplete(false);
                    }

                    @Override
                    public void onVideoComplete() {
                        Timber.d("onVideoComplete", new Object[0]);
                        notifyAdComplete(true);
                    }

                    @Override
                    public void onVideoError() {
                        Timber.d("onVideoError", new Object[0]);
                        // Playback errors stop the progress and report no reward.
                        fragment.stopProgress(false);
                        notifyAdComplete(false);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                                               int errorCode, String errorMsg) {
                        Timber.d("video onRewardVerify", new Object[0]);
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }
                });

                // The spinner is closed and the video is shown only after the listener is
                // attached, so no playback event arrives before the listener exists.
                fragment.stopProgress(false);
                rewardAd.showRewardVideoAd(activity);
            }
        });
    }

    public interface RewardListener {
        void onRewardResult(boolean rewardValid);
    }

    private void loadSplashAd(final String adId) {
        // Nothing loads while ads are disabled in AdConfig.
        if (!AdConfig.isAdEnabled()) {
            return;
        }
        Timber.d("\u52a0\u8f7d\u5f00\u5c4f\u5e7f\u544a", new Object[0]);
        // Full-screen 1080 by 1920 slot for the ad ID passed in, with deep links allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        TTAdNative tAdNative = AdConfig.getAdManager().createAdNative(activity.getApplicationContext());
        // The last argument, 3500, is passed to the SDK as the load timeout.
        tAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Timber.d("\u5f00\u5c4f\u5e7f\u544a\u8bf7\u6c42\u6210\u529f", new Object[0]);
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The splash is attached to the activity's content root, so it is dropped if the
                // activity is gone or finishing by the time rendering completes.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                ViewGroup adContainer = activity.findViewById(android.R.id.content);
                if (view != null) {
                    adContainer.addView(view);
                }
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Timber.d("onSplashAdClick", new Object[0]);


                        // Clicks are tracked with the ad ID as JSON.
                        AppLike.getTrackManager().trackEvent("open_screen_ad_click", StatisticJsonBuilder.idJson(adId));

                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        Timber.d("onSplashAdClose", new Object[0]);
                        // Closing removes the splash view added above, which uncovers the game.
                        adContainer.removeView(view);
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Timber.d("onSplashAdShow", new Object[0]);
                        // This timestamp is what showSplashAd reads to throttle the next splash.
                        PreferenceUtils.putLong("GAME_SPLASH_AD", System.currentTimeMillis());

                        AppLike.getTrackManager().trackEvent("open_screen_ad_expose",StatisticJsonBuilder.idJson(adId));
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
            }
        }, 3500);
    }

    public void showSplashAd(boolean hasPlayedAd, String adId) {
        // VIP或者新用户免广告
        if (AppLike.getInstance().isNewUser() || hasPlayedAd || AppLike.isVip()) {
            // A game where an ad was already played also returns here, before the time check.
            return;
        }
        long splashTime = PreferenceUtils.getLong("GAME_SPLASH_AD", 0L);
        // A stored time of 0 means no splash has been shown yet. Example in a release build: last
        // shown at 1000000, now 1120000; the elapsed 120000 is under 300000, so no splash. From
        // 1300000 on, one may load.
        if (splashTime != 0 && System.currentTimeMillis() - splashTime < AD_INTERVAL_MS) {
            return;
        }
        loadSplashAd(adId);
    }

}
