/*
 * Hosts one game's detail, matchmaking and result pages as child fragments swapped into a single
 * content container, and records which page is showing in currentTag. newInstance packs the
 * arguments that onCreate reads. bindViews then shows the detail page, replays a result handed in
 * early through setGameResultEvent, and loads the background. EventBus subscribers for game
 * result, game cancel, Dou Di Zhu result and game launch drive the page switches and the
 * full-screen video ads: an ad is preloaded when a game starts and shown when it ends. Closing an
 * ad may offer a VIP purchase, whose payment result comes back through onActivityResult and is
 * then confirmed to the server.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.doudizhu.DouDiZhuApi;
import com.dalvebex.model.game.types.UserTalent;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.types.money.PatchPayOrder;
import com.dalvebex.model.user_info.types.money.PayOrder;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLaunchedEvent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameCancelEvent;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.event.DouDiZhuResultEvent;
import com.dalvebex.tongzhuogame.ui.game_detail.lobby.NeedFinishedEvent;
import com.dalvebex.tongzhuogame.ui.game_detail.effects.RequestThrottle;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.top_up.SelectChannelDialogFragment;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.f.AdConfig;
import com.dalvebex.tongzhuogame.wxapi.PaymentLauncher;
import com.umeng.cconfig.UMRemoteConfig;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class GameDetailControllerFragment extends BaseTZFragment implements GameDetailView, SelectChannelDialogFragment.ChannelSelectListener {
    /**
     * Page tags held in currentTag; detail and result also use them as fragment and back-stack
     * names, while match pages are swapped in without a tag or back-stack entry.
     */
    public static final String TAG_DETAIL = "detail";
    public static final String TAG_RESULT = "result";
    public static final String TAG_MATCH = "match";
    /**
     * Tag of the page most recently swapped in; popBackStack reads it to decide whether back
     * leaves the fragment or returns to the detail page.
     */
    String currentTag;
    /**
     * Host activity cast in onAttach and nulled in onDetach; only getRecommendGame and
     * setScrollEnable check it for null before use.
     */
    private GameDetailControllerView callback;
    private GameInfo gameInfo;
    /**
     * Read from the "first_page" argument and passed on to the non-single detail pages.
     */
    private boolean firstPage;
    /**
     * Result that arrived before the views were bound; bindViews shows it once if its game id
     * matches gameInfo, then clears it.
     */
    private GameResultEvent pendingResultEvent;
    private boolean isFirst;
    /**
     * True only when created with both first_page and IS_FIRST set; isInGame reports it until
     * dismissResult clears it.
     */
    private boolean firstPageFlag;
    @Inject
    EventBus presenter;
    @BindView(R.id.mBackground)
    SimpleDraweeView mBackground;
    @Inject
    DouDiZhuApi douDiZhuApi;
    @Inject
    VipApi vipApi;
    //当前fragment
    private Fragment currentFragment;
    /**
     * Static, so shared by every instance; onAdClose shows the VIP dialog only when adShowCounter
     * % adShowInterval equals 1, e.g. 7 % 6 = 1.
     */
    private static int adShowCounter = 0; // 初始化计数器
    /**
     * Interval is 2 in debug builds and 6 otherwise, so the dialog condition above matches on
     * different counter values.
     */
    private static final int adShowInterval = AppConfigModule.IS_DEBUG ? 2 : 6; // 设置展示广告的间隔

    /**
     * Ad cached by preloadInterstitialAd or loadInterstitialAd and shown by showFullScreenAd; its
     * mediation manager is destroyed in onDetach.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Order created in onChannelSelected and kept so onActivityResult can confirm it; cleared
     * after every activity result.
     */
    private PayOrder payOrder;
    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    Gson gson;

    /**
     * Actual game behind a "RandomGame" entry; when set, result and cancel events are matched
     * against its id instead of gameInfo's.
     */
    private GameInfo randomGameInfo;


    /**
     * Picks the detail page by game type (single, collaboration, or the generic one) and pushes it
     * onto the back stack under TAG_DETAIL, so the tag lookup in bindViews and setUserVisibleHint
     * can find it.
     */
    private void showDetailFragment() {
        currentTag = TAG_DETAIL;
        if (isSingleGame()) {
            currentFragment = SingleGameDetailFragment.newInstance(gameInfo);
        } else if (isCollaboration()) {
            currentFragment = CPGameDetailFragment.newInstance(gameInfo, firstPage);
        } else {
            currentFragment = GameDetailFragment.newInstance(gameInfo, firstPage);

            // Puts the background back to gameInfo's image, since onGameResult switches it to
            // randomGameInfo's image for a random game.
            if (isRandomGame()&&randomGameInfo!=null) {
                //加载背景
                loadBackground(gameInfo);
            }
        }

        // Replace, not add, so content_view holds only one page at a time.
        handleTransaction(getChildFragmentManager().beginTransaction()
                .replace(R.id.content_view, currentFragment, TAG_DETAIL)
                .addToBackStack(TAG_DETAIL));
    }

    /**
     * Loads a full-screen video ad and shows it as soon as its video is cached. It is skipped when
     * the fragment is detached, the user is VIP or new, or ads are disabled.
     */
    private void loadInterstitialAd() {
        if (!isAdded()){
            return;
        }

        if (AppLike.isVip() || AppLike.getInstance().isNewUser() || !AdConfig.isAdEnabled()) {
            return;
        }

        // Slot settings are the same as in preloadInterstitialAd: muted mediation with bid
        // notification, vertical orientation, and a 500x960 express size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getResources().getString(R.string.toutiao_ad_insert_juhe))
                .setExpressViewAcceptedSize(500, 960) //期望模板广告view的size
                .setUserID(String.valueOf(AppLike.selfUid()))
                .setSupportDeepLink(true)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setBidNotify(true).build())
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        TTAdNative ttAdNative = AdConfig.getAdManager().createAdNative(getContext());
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                timber.log.Timber.i(code + "插屏广告加载失败: " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                fullScreenVideoAd = ad;
                timber.log.Timber.d("插屏广告加载完成", new Object[0]);
            }

            @Override
            public void onFullScreenVideoCached() {
                timber.log.Timber.d("插屏广告缓存完成", new Object[0]);
            }

            // Unlike the preload listener, this one calls showFullScreenAd right away, which shows
            // the ad once its mediation manager reports ready.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                fullScreenVideoAd = ad;
                showFullScreenAd();
            }
        });
    }

    /**
     * False when gameInfo is null, so callers need no null check of their own.
     */
    private boolean isCollaboration() {
        if (gameInfo != null) {
            return "collaboration".equals(gameInfo.type());
        }
        return false;
    }

    /**
     * Unlike isSingleGame and isCollaboration, this reads gameInfo without a null check, so it
     * relies on onCreate having set it from the arguments.
     */
    private boolean isRandomGame() {
        return "RandomGame".equals(gameInfo.id());
    }

    /**
     * Marks the paid order on the server (status 1) on an io thread and handles the reply on the
     * main thread. The filter drops a success that arrives after the fragment is removed, but
     * errors still reach the error handler.
     */
    private void payVipOrder(final long order_id) {
        Subscription subscription = selfInfoApi.updatePayOrder(AppLike.selfUid(), order_id, PatchPayOrder.create(1))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(o -> isAdded())
                .subscribe(base -> {
                    stopProgress(true);
                    AppLike.refreshVip();
                    AppLike.getTrackManager().trackEvent("vip_result", StatisticJsonBuilder.idOptionalReferJson(order_id, 0));
                    ToastUtils.showSuccessToast(R.string.dalvebex_vip_pay_success);
                }, e -> {
                    stopProgress(false);
                    RxUtils.IgnoreErrorProcessor.call(e);
                    // Error code 21001 gets the order-not-paid toast; any other failure gets the
                    // generic top-up failure toast.
                    if (21001 == RetrofitUtils.getErrorCode(e)) {
                        ToastUtils.showErrorToast(R.string.order_not_paid);
                    } else {
                        ToastUtils.showErrorToast(R.string.top_up_fail);
                    }
                });
        addSubscription(subscription);
    }

    private boolean isSingleGame() {
        if (gameInfo != null) {
            return "single".equals(gameInfo.type());
        }
        return false;
    }

    /**
     * 预加载插屏广告
     */
    private void preloadInterstitialAd() {
        if (!isAdded()){
            return;
        }

        if (AppLike.isVip() || AppLike.getInstance().isNewUser() || !AdConfig.isAdEnabled()) {
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getResources().getString(R.string.toutiao_ad_insert_juhe))
                .setExpressViewAcceptedSize(500, 960) //期望模板广告view的size
                .setUserID(String.valueOf(AppLike.selfUid()))
                .setSupportDeepLink(true)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setBidNotify(true).build())
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        TTAdNative ttAdNative = AdConfig.getAdManager().createAdNative(getContext());
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                timber.log.Timber.i(code + "插屏广告加载失败: " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                timber.log.Timber.d("插屏广告加载完成", new Object[0]);
            }

            @Override
            public void onFullScreenVideoCached() {
                timber.log.Timber.d("插屏广告缓存完成", new Object[0]);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                fullScreenVideoAd = ad;
            }
        });
    }

    /**
     * Shows the Dou Di Zhu match page for the given tab and locks host scrolling. There is no
     * back-stack entry, so popBackStack returns to detail by rebuilding it with
     * showDetailFragment.
     */
    @Override
    public void switchTab(int tab) {
        currentTag = TAG_MATCH;
        callback.setScrollEnable(false);
        currentFragment = DouDiZhuMatchFragment.newInstance(gameInfo, tab);
        handleTransaction(getChildFragmentManager().beginTransaction()
                .replace(R.id.content_view, currentFragment, TAG_MATCH));
    }

    /**
     * Creates a first-charge VIP order for the chosen payment channel and starts payment with the
     * charge as JSON. The order is saved so onActivityResult can confirm it. If order creation
     * fails, the user is sent to the VIP web page instead.
     */
    @Override
    public void onChannelSelected(int channel) {
        showProgress();
        selfInfoApi.createVipFirstChargeOrder(AppLike.selfUid(),
                "tz.activity.vip.days.3", channel, "dalvebex")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(o -> isAdded())
                .subscribe(order -> {
                    payOrder = order;
                    stopProgress(true);
                    PaymentLauncher.startPayment(this, gson.toJson(order.charge()), order.charge());

                }, e -> {
                    stopProgress(false);
                    ToastUtils.showErrorToast("请到VIP页购买");
                    startActivity(DynamicActActivity.newToHomeIntent(getContext(), WebUrls.myVipPageUrl(), true, false));

                });
    }

    /**
     * Reuses the old controller so Fresco can swap images in place. Autoplay is off, so the
     * animation runs only when onResume or setUserVisibleHint starts it.
     */
    public void loadBackground(GameInfo gameInfo){
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(ImageUtils.toWebpUrl(gameInfo.icon_background_url())))
                .setOldController(mBackground.getController())
                .setAutoPlayAnimations(false)
                .build();
        mBackground.setController(draweeController);
    }

    /**
     * 设置随机游戏实际对应的游戏信息
     */
    public void setRandomGameInfo(GameInfo gameInfo){
        this.randomGameInfo=gameInfo;
    }
    @NonNull
    @Override
    protected EventBus getEventBus() {
        return presenter;
    }

    @Override
    public void dismissResult() {
        firstPageFlag = false;
    }

    @Override
    protected void initView() {
        // Injects the bus, APIs and Gson; every injected field is null until this runs.
        getComponent(GameDetailComponent.class).injectGameDetailControllerFragment(this);
    }

    @Override
    public void getRecommendGame(String id) {
        if (callback != null) {
            callback.getRecommendGame(id);
        }
    }

    @Override
    public boolean isInGame() {
        return firstPageFlag;
    }

    /**
     * Shows the cached ad if its mediation manager reports ready, and otherwise starts a new load
     * whose cached callback comes back here. A missing or finishing activity also leads to a load,
     * which returns early once the fragment is detached.
     */
    public void showFullScreenAd() {
        Activity context = getActivity();
        if (context == null || context.isFinishing()) {
            loadInterstitialAd();
            return;
        }

        // 检查缓存的广告对象
        if (fullScreenVideoAd != null && fullScreenVideoAd.getMediationManager() != null && fullScreenVideoAd.getMediationManager().isReady()) {
            // 设置广告交互监听并显示广告
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    timber.log.Timber.i("插屏广告onAdShow");
                }

                @Override
                public void onAdVideoBarClick() {

                }

                @Override
                public void onAdClose() {
                    timber.log.Timber.i("插屏广告onAdClose");
                    // Waits 600 ms after the ad closes, then checks again that the activity is
                    // still alive before building a dialog on it.
                    mBackground.postDelayed(() -> {
                        Activity fragmentActivity = getActivity();
                        if (fragmentActivity==null||fragmentActivity.isFinishing()){
                            return;
                        }
                        // The dialog is only for users who are neither VIP nor new, and only on
                        // the counter values where adShowCounter % adShowInterval equals 1.
                        if (AppLike.isVip() || AppLike.getInstance().isNewUser() || (adShowCounter % adShowInterval != 1)) {

                            return;
                        }

                        timber.log.Timber.d("vip dialog show", new Object[0]);

                        String tips;
                        String btn_text;
                        // With a first-purchase package, the tip and button are formatted with its
                        // price (and days for the tip); otherwise generic VIP texts are used.
                        if (AppLike.hasVipFirstPackage()) {
                            tips = getContext().getResources().getString(R.string.vip_first_tips, AppLike.getVipFirstInfo().price(), AppLike.getVipFirstInfo().days());
                            btn_text = getContext().getResources().getString(R.string.vip_first_btn_text, AppLike.getVipFirstInfo().price());
                        } else {
                            tips = getContext().getResources().getString(R.string.vip_second_tips);
                            btn_text = getContext().getResources().getString(R.string.vip_charge);
                        }
                        CustomDialog dialog = new CustomDialog.Builder(getContext())
                                .setTitleRes(R.string.vip_no_ad)
                                .setContent(tips)
                                .setCanceledOnBackPressed(false)
                                .setPositiveTextColor(Color.parseColor("#9A4CFF"))
                                .setPositiveText(btn_text)
                                .setNegativeTextRes(R.string.vip_cancel_txt)
                                .setPositiveListener(unused -> {
                                    // First-package buyers pick a payment channel, which is
                                    // answered in onChannelSelected; everyone else goes to the VIP
                                    // web page.
                                    if (AppLike.hasVipFirstPackage()) {
                                        SelectChannelDialogFragment.newInstance().show(getChildFragmentManager(), "SelectChannelDialogFragment");
                                    } else {
                                        startActivity(DynamicActActivity.newToHomeIntent(getContext(), WebUrls.myVipPageUrl(), true, false));
                                    }
                                })
                                .build();
                        dialog.show(getChildFragmentManager(), "CustomDialog");
                    }, 600);
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onSkippedVideo() {
                }
            });
            // Shown under the GAME_FINISH_REWARDS scene and with no extra scene name.
            fullScreenVideoAd.showFullScreenVideoAd(getActivity(), TTAdConstant.RitScenes.GAME_FINISH_REWARDS, null);

            // Recorded with the game's type as the refer value.
            AppLike.getTrackManager().trackEvent("full_vedio_ad", StatisticJsonBuilder.referJson(gameInfo.type()));
            return;
        }

        loadInterstitialAd();
    }

    @Override
    public void nextGame(GameData gameData) {
        callback.nextGame(gameData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            String pay_result = data.getExtras().getString("pay_result");
            String pay_error = data.getExtras().getString("error_msg");
            if (TextUtils.equals("success", pay_result) && payOrder != null) {
                long order_id = payOrder.id();
                showProgress();
                payVipOrder(order_id);
            } else if (TextUtils.equals(pay_error, "wx_app_not_installed")) {
                ToastUtils.showWarningToast(R.string.login_wx_not_installed);
            } else if (TextUtils.equals(pay_error, "qq_app_not_installed")) {
                ToastUtils.showWarningToast(R.string.login_qq_not_installed);
            } else {
                ToastUtils.showInfoToast(R.string.pay_canceled);
            }
        }
        payOrder = null;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement GameDetailControllerView, otherwise this cast throws
        // ClassCastException.
        callback = (GameDetailControllerView) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys must match those written in newInstance.
        gameInfo = getArguments().getParcelable("GAME_DATA_KEY");
        firstPage = getArguments().getBoolean("first_page", false);
        isFirst = getArguments().getBoolean("IS_FIRST", false);
        firstPageFlag = firstPage && isFirst;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
        if (fullScreenVideoAd != null && fullScreenVideoAd.getMediationManager() != null) {
            fullScreenVideoAd.getMediationManager().destroy();
            fullScreenVideoAd = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDouDiZhuResult(DouDiZhuResultEvent douDiZhuResultEvent) {
        if (!"Doudizhu".equals(gameInfo.id())) {
            return;
        }
        if (douDiZhuResultEvent.getEnabled()) {
            Subscription subscribe = douDiZhuApi.douDiZhuTalent()
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe((UserTalent talent) -> {
                        switchTab(talent.score());
                    }, RxUtils.NetErrorProcessor);
            addSubscription(subscribe);
        } else {
            showDetailFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameCancel(GameCancelEvent event) {
        if (isRandomGame() && randomGameInfo != null) {
            if (!event.value().equals(randomGameInfo.id())) {
                return;
            }}else {
                if (!gameInfo.id().equals(event.value())) {
                    return;
                }
            }

        if (isSingleGame()) {
            // An empty remote-config value enables the end-of-game ad; any non-empty value turns
            // it off except in debug builds. Single games read single_game_end_ad and every other
            // type reads double_game_end_ad.
            if (TextUtils.isEmpty(UMRemoteConfig.getInstance().getConfigValue("single_game_end_ad")) || AppConfigModule.IS_DEBUG) {
                showFullScreenAd();
            }
        } else if (isCollaboration()){
            if (TextUtils.isEmpty(UMRemoteConfig.getInstance().getConfigValue("double_game_end_ad")) || AppConfigModule.IS_DEBUG) {
                showFullScreenAd();
            }
        } else if (TextUtils.isEmpty(UMRemoteConfig.getInstance().getConfigValue("double_game_end_ad")) || AppConfigModule.IS_DEBUG) {
            showFullScreenAd();
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void onGameResult(GameResultEvent event) {
        if (isRandomGame()&&randomGameInfo!=null) {
          // For a random game, only its actual game's result counts, and the background switches
          // to that game's image.
          if (!event.gameId().equals(randomGameInfo.id())) {
                return;
            }else{
              loadBackground(randomGameInfo);
          }
        } else if (!event.gameId().equals(gameInfo.id())) {
            return;
        }

        // A single-game result without detail is ignored.
        if ("single".equals(gameInfo.type()) && TextUtils.isEmpty(event.eventDetail())) {
            return;
        }

        timber.log.Timber.d("onGameResult:" + gameInfo.name(), new Object[0]);
        // This local variable shadows the field: for a random game the result page is built from
        // the actual game.
        GameInfo gameInfo = isRandomGame() ? this.randomGameInfo : this.gameInfo;

        // Posted to the view's queue because this handler may run off the main thread.
        mBackground.post(() -> showResult(event, GameData.createFrom(gameInfo)));
        // The page that shows the result keeps it from the lower-priority subscribers.
        presenter.cancelEventDelivery(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedFinished(NeedFinishedEvent event) {
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mBackground && getUserVisibleHint()) {
            Animatable animatable = mBackground.getController().getAnimatable();
            if (animatable != null) {
                animatable.stop();
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mBackground && getUserVisibleHint()) {
            Animatable animatable = mBackground.getController().getAnimatable();
            if (animatable != null) {
                animatable.start();
            }
        }
    }

    @Subscribe
    public void onStartGame(GameLaunchedEvent event) {
        if (getUserVisibleHint()) {
            preloadInterstitialAd();
        }
    }

    @Override
    public boolean popBackStack() {
        if (TAG_RESULT.equals(currentTag)) {
            callback.setBannerVisible();
        }
        boolean bool = true;
        if (TAG_DETAIL.equals(currentTag)) {
            bool = false;
        } else {
            showDetailFragment();
            callback.setScrollEnable(true);
        }
        return bool;
    }

    @Override
    public void safeAction(rx.functions.Action0 action) {
        if (!AppLike.isLogin()) {
            startActivity(LoginActivity.newIntent(getActivity(), false));
            getActivity().finish();
        } else if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            startActivity(LoginActivity.newIntent(getActivity(), true));
            getActivity().finish();
        } else {
            if (null != action) {
                action.call();
            }
        }
    }

    @Override
    public boolean safeOperate(rx.functions.Action0 action) {
        boolean isSafe = (null != action && AppLike.isLogin() && !AppLike.checkNeedPerfectInfo(AppLike.selfInfo()));
        if (isSafe) {
            action.call();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setScrollEnable(boolean enabled) {
        if (callback != null) {
            callback.setScrollEnable(enabled);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible()) {
            if (currentFragment != null) {
                currentFragment.setUserVisibleHint(isVisibleToUser);
            } else {
                Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG_DETAIL);
                if (fragment != null) {
                    if (fragment.isVisible()) {
                        fragment.setUserVisibleHint(isVisibleToUser);
                    }
                }
            }

            if (mBackground != null) {
                Animatable animatable = mBackground.getController().getAnimatable();
                if (animatable != null) {
                    if (isVisibleToUser) {
                        animatable.start();
                    } else {
                        animatable.stop();
                    }
                }
            }
        }
    }

    @Override
    public void startMatch(boolean isNeedMatch) {
        RequestThrottle.reset();
        callback.setScrollEnable(false);
        currentTag = TAG_MATCH;
        if(isNeedMatch&&randomGameInfo!=null){
            currentFragment = GameMatchFragment.newInstance(randomGameInfo);
        }else{
            currentFragment = GameMatchFragment.newInstance(gameInfo);
        }
        handleTransaction(getChildFragmentManager().beginTransaction()
                .replace(R.id.content_view, currentFragment));
    }

    /**
     * Keys written here are the ones onCreate reads back.
     */
    public static GameDetailControllerFragment newInstance(GameInfo gameInfo, boolean firstPage, boolean isFirst) {
        GameDetailControllerFragment fragment = new GameDetailControllerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("GAME_DATA_KEY", gameInfo);
        bundle.putBoolean("first_page", firstPage);
        bundle.putBoolean("IS_FIRST", isFirst);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Kept until bindViews, which shows it only if its game id equals gameInfo's.
     */
    public void setGameResultEvent(GameResultEvent resultEvent) {
        pendingResultEvent = resultEvent;
    }

    @Override
    public void showResult(GameResultEvent event, GameData gameData) {
        if (!isAdded()) {
            return;
        }
        if (!AppLike.isVip()) {
            callback.setBannerInvisible();
        }
        currentTag = TAG_RESULT;
        callback.setScrollEnable(true);

        if (isSingleGame()) {// 单机


            if (TextUtils.isEmpty(UMRemoteConfig.getInstance().getConfigValue("single_game_end_ad")) || AppConfigModule.IS_DEBUG) {
                showFullScreenAd();
            }

            currentFragment = SingleGameResultFragment.newInstance(gameData, event);
        } else if (isCollaboration()) { // 联合游

            if (TextUtils.isEmpty(UMRemoteConfig.getInstance().getConfigValue("double_game_end_ad")) || AppConfigModule.IS_DEBUG) {
                showFullScreenAd();
            }

            currentFragment = CPGameResultFragment.newInstance(gameData, event);
        } else {// 联机
            if (TextUtils.isEmpty(UMRemoteConfig.getInstance().getConfigValue("double_game_end_ad")) || AppConfigModule.IS_DEBUG) {
                showFullScreenAd();
            }

            currentFragment = GameResultFragment.newInstance(gameData, event);
        }
        handleTransaction(getChildFragmentManager().beginTransaction()
                .replace(R.id.content_view, currentFragment, TAG_RESULT)
                .addToBackStack(TAG_RESULT));
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Adds the detail page only when none is tagged yet, so an existing child detail page is
        // not added twice.
        if (getChildFragmentManager().findFragmentByTag(TAG_DETAIL) == null) {
            showDetailFragment();
        }

        // A pending result is shown only for this fragment's own game, and is shown once.
        if (pendingResultEvent != null && TextUtils.equals(pendingResultEvent.gameId(), gameInfo.id())) {
            showResult(pendingResultEvent, GameData.createFrom(gameInfo));
            pendingResultEvent = null;
        }

        loadBackground(gameInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_game_detail;
    }
}
