/*
 * Hosts an HTML5 game in a GameView and connects the page to native features: sharing, gifts,
 * payments, ads, the microphone and statistics. bindViews reads the fragment arguments, builds the
 * view, wires its load, progress and bridge callbacks and registers this object under two
 * JavaScript names, then hands off to the subclass through newInstance. For voice games a
 * microphone permission step comes first. The page calls the @JavascriptInterface methods, which
 * forward to the presenter; the presenter answers through the GameContractView callbacks, which
 * often call back into the page with javascript: URLs. Payment state moves through
 * pendingChargeArg, payChannel and pendingPayOrder, and releaseHolders nulls gameView, so late
 * callbacks test it for null.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.smtt.sdk.WebView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.NavigationUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameRoomInfo;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.statistic.types.GameRecordBody;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.money.PayOrder;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.GameGiftDialog;
import com.dalvebex.tongzhuogame.ui.live.message_cache.GiftComboCache;
import com.dalvebex.tongzhuogame.ui.live.message_cache.GiftComboContainer;
import com.dalvebex.tongzhuogame.ui.play_game.ad.GameAdPresenter;
import com.dalvebex.tongzhuogame.ui.play_game.audio.AudioLevelMeter;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.GameContract;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.GameContractView;
import com.dalvebex.tongzhuogame.ui.play_game.di.PlayGameComponent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameCancelEvent;
import com.dalvebex.tongzhuogame.ui.share_inner.FlagState;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareRankActivity;
import com.dalvebex.tongzhuogame.ui.tencent_x5.GameView;
import com.dalvebex.tongzhuogame.ui.top_up.SelectChannelDialogFragment;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.ViewAnimations;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.wxapi.PaymentLauncher;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public abstract class PlayGameFragment extends BaseFragment<GameContractView, GameContract> implements GameContractView, AudioLevelMeter.LevelListener, UserInfoCarFragment.UserCardListener, GameGiftDialog.OnGiftSendListener, SelectChannelDialogFragment.ChannelSelectListener {

    /**
     * onActivityResult treats a result as a payment result only when its request code equals this
     * value.
     */
    private static final int payRequestCode = 1010;

    /**
     * Static, so the count outlives one fragment and spans every game opened in the process;
     * releaseHolders raises it when the view's progress is 10 at teardown, and bindViews flips a
     * preference once it exceeds 1.
     */
    private static int loadedGameCount;

    /**
     * Games that get a 30dp bottom margin on the game view in setupAdLayout. This list is checked
     * before the centre and top lists, so an id found here skips both of them.
     */
    private static final String[] bottomMarginGameIds = {
            "PlaneWarSingle",
            "PlaneWar",
            "ZhaoNiMeiSingle",
            "ZhaoNiMei"
    };

    /**
     * Games whose banner ad container gets horizontal centre gravity in setupAdLayout, as long as
     * the id is not in the bottom-margin list.
     */
    private static final String[] centerGravityGameIds = {
            "WerewolfMulti",
            "Billiards",
            "WinSnackMulti",
            "WinDollMulti",
            "MagicBrick",
            "MagicBrickSingle",
            "2048Single",
            "NewTetrisSingle",
            "NewTetris",
            "MineSweepingSingle",
            "MineSweeping",
            "LinkupSingle",
            "Linkup",
            "GravitationalBallSingle",
            "MarblesSingle",
            "RoadRacingSingle",
            "RoadRacing",
            "TroubleMakerSingle",
            "FlappyBirdSingle",
            "Golf",
            "Ace",
            "Seesaw",
            "RaceWood",
            "FamilyDinner",
            "Classroom",
            "StepByStep",
            "StepByStepSingle",
            "CurlingBall",
            "MilitaryChess",
            "Draughts"
    };

    /**
     * Games that get a 30dp top margin on the game view. Every id here is also in the centre list,
     * so these games get both adjustments.
     */
    private static final String[] topMarginGameIds = {
            "Billiards",
            "MagicBrick",
            "MagicBrickSingle",
            "MineSweepingSingle",
            "MineSweeping",
            "Classroom",
            "StepByStep",
            "StepByStepSingle"
    };
    /**
     * Games that get no banner at all: setupAdLayout hides the container and returns before any
     * margin or ad request.
     */
    private static final String[] hiddenAdGameIds = {
            "WinSkinMulti",
            "AmusementMulti",
            "AmongSchoolMulti",
            "GoldMinerSingle",
            "GoldMiner",
            "Basketball"
    };

    /**
     * Only set for voice games once RECORD_AUDIO is granted, and nulled again in releaseHolders,
     * so the recording bridge methods check it for null.
     */
    AudioLevelMeter voiceRecorder;
    @Inject
    StatisticRepo statisticRepo;
    @Inject
    Gson gson;
    /**
     * Neither field is assigned in this class, yet dispatchGiftMessage and processMessageQueue
     * dereference both, so they must be set before the first gift arrives.
     */
    protected GiftComboCache messageCacheManager;
    protected GiftComboContainer messageCacheQueue;

    /**
     * Created in initGameView and set to null in releaseHolders; callbacks that may run after
     * teardown copy or recheck it before use.
     */
    GameView gameView;

    /**
     * gameModel, gameInfo, knockout and gameServerDomain are filled only by loadArguments, from
     * the fragment's argument bundle.
     */
    String gameModel;
    GameInfo gameInfo;
    boolean knockout;
    String gameServerDomain;

    /**
     * Opponent from the arguments, replaced when the page reports a match. While it is null,
     * showGift does nothing and the tracking JSON uses uid 0.
     */
    @Nullable
    MatchUser matchUser;

    @Nullable
    String roomId;

    @Nullable
    String userType;

    boolean viewer;
    boolean live;

    long fightId;
    /**
     * Set in bindViews; the tracking JSON derives the seconds played from it.
     */
    long startTimeMillis;
    /**
     * Delay in milliseconds between the page's "hideGame" message and finishing the activity;
     * package-private so it can be changed before that message arrives.
     */
    int exitDelayMillis = 1000;

    /**
     * Comes from the "share_short_url" preference or from showShareUrl; it names the QR code file
     * and is passed to every share request.
     */
    private String shareShortUrl;
    protected String fromPage;
    protected String aiId;
    protected GameAdPresenter adManager;
    /**
     * The raw JSON from chargeGame, the order from showPayOrder and the channel from
     * onChannelSelected link the steps of one payment; onActivityResult clears the first two.
     */
    private String pendingChargeArg;
    private PayOrder pendingPayOrder;
    private int payChannel;

    @Inject
    EventBus eventBus;
    @Inject
    DeepLinkRouter deepLinkRouter;

    @BindView(R.id.mGameAdContainer)
    ViewGroup mGameAdContainer;
    @BindView(R.id.mGameViewContainer)
    FrameLayout mGameViewContainer;

    @BindView(R.id.mTvProgress)
    TextView mTvProgress;

    @Nullable
    @BindView(R.id.mGiftAniContainer)
    LinearLayout mGiftAniContainer;
    @BindView(R.id.mScreenShot2)
    LinearLayout mScreenShot2;
    @BindView(R.id.mQrCode)
    ImageView mQrCode;
    @BindView(R.id.play_game_content)
    FrameLayout mPlayGameContent;
    @BindView(R.id.mBtQuit)
    View mQuit;
    @BindView(R.id.mMaskView)
    View mMaskView;

    /**
     * 分享用的二维码图片文件
     */
    private File screenShotFile = null;

    /**
     * Subclasses supply the layout, and it must contain every view bound above; mGiftAniContainer
     * is the only one that may be missing.
     */
    @Override
    protected abstract int getLayoutId();

    @Override
    protected void initView() {
        // Injects the @Inject fields and takes the presenter from the component; bindViews uses
        // gson, statisticRepo and presenter, so these must be set before it runs.
        PlayGameComponent component = getComponent(PlayGameComponent.class);
        component.injectPlayGameFragment(this);
        presenter = component.getPlayGameView();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // 游戏多次停在加载初期时, 强制使用远程服务器
        if (loadedGameCount > 1 &&
                !PreferenceUtils.getBoolean("force_remote_server", false)) {
            // The flag is only ever set to true here and never cleared in this class, so the
            // switch lasts beyond this fragment.
            PreferenceUtils.putBoolean("force_remote_server", true);
        }

        // Marks the start of the session; quitGame and buildGameCloseTrack subtract it from the
        // current time.
        startTimeMillis = System.currentTimeMillis();

        // Must run before the next lines, which read live, viewer, gameInfo, knockout and
        // gameModel.
        loadArguments();

        if (live || viewer) {
            // Live and viewer sessions push the game content down by 45dp.
            mPlayGameContent.setPadding(0, DisplayUtils.dpToPx(45), 0, 0);
        }

        initGameView();

        gameView.setLoadAction(progress -> {
            // Only the value 2 from the load callback fades out the mask over 200ms; all other
            // values are ignored.
            if (progress == 2) {
                ViewAnimations.fadeOutView(mMaskView, 200);
            }
        });

        gameView.setProgressAction(progress -> mTvProgress.setText(progress + "%"));

        gameView.setJsBridgeAction(message -> {
            // Only the "hideGame" key is handled; any other bridge message does nothing. Nothing
            // happens if the activity is gone or already finishing.
            if (TextUtils.equals(message.key(), "hideGame")) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                Timber.d("JsBridgeAction, key = " + message.key() + ", value = " + message.value());

                GameRecordBody body;

                // Single-player games send their value along with the exit record, and an empty
                // value becomes "0.00"; other game types record only the exit source "auto".
                if (TextUtils.equals(gameInfo.type(), "single")) {
                    String value = message.value();
                    value = TextUtils.isEmpty(value) ? "0.00" : value;
                    body = GameRecordBody.patchExitFrom("auto", value);
                } else {
                    body = GameRecordBody.patchExitFrom("auto");
                }

                statisticRepo.patchGameRecords(body, AppLike.selfUid(), getContext().getApplicationContext());
                AppLike.getTrackManager().trackEvent("game_close", buildGameCloseTrack());

                onGameResult(message.value());

                // Finishing with RESULT_OK waits exitDelayMillis (1000ms by default) after
                // onGameResult, and is skipped if the fragment has been detached in the meantime.
                gameView.postDelayed(() -> {
                    if (!isDetached()) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    }
                }, exitDelayMillis);
            }
        });

        // The same object is registered under two names, so pages that use either name reach the
        // same bridge methods.
        gameView.addJavascriptInterface(this, "TzAndroid");
        gameView.addJavascriptInterface(this, "TzNative");

        // A play record is added only outside knockout mode, for a logged-in user whose profile
        // does not need completing.
        if (!knockout && AppLike.isLogin() && !AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            presenter.addPlayRecord(AppLike.selfUid(), gameInfo.id(), gameModel);
        }

        // Voice games go through the microphone permission flow first, and that flow calls
        // newInstance on every branch except a permission error. Other games call it directly.
        if (gameInfo.isVoiceGame()) {
            initVoiceRecorder();
        } else {
            newInstance();
        }

        loadShareShortUrl();
        refreshVipStatus();
        onGameViewReady();

        // The ad presenter is created last, so the ad bridge methods (playAd, forcePlayAd,
        // playPlatformAd) depend on bindViews having completed.
        adManager = new GameAdPresenter(getActivity(), this, view, gameView, gameInfo);
        addHolder(adManager);
    }

    /**
     * Hook for subclasses, called once the bridge, play record, sharing and VIP listeners are set
     * up but before adManager exists.
     */
    protected void onGameViewReady() {

    }

    private void initGameView() {
        // Built with the application context rather than the activity. It fills its container and
        // is resumed at once, since the fragment is already on its way to resuming.
        gameView = new GameView(getContext().getApplicationContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mGameViewContainer.addView(gameView, layoutParams);
        gameView.onResume();
    }

    /**
     * Takes JSON with country, province and city; a missing key becomes an empty string through
     * optString. Returns the presenter's region name, or "" when the JSON cannot be parsed.
     */
    @JavascriptInterface
    public String getLocationName(String location) {
        try {
            JSONObject jsonObject = new JSONObject(location);
            String country = jsonObject.optString("country");
            String province = jsonObject.optString("province");
            String city = jsonObject.optString("city");
            return presenter.loadRegionName(country, province, city);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Lets the page read the app's debug flag.
     */
    @JavascriptInterface
    public boolean debugMode() {
        return AppConfigModule.IS_DEBUG;
    }

    /**
     * Passes the page's raw JSON to the presenter and returns its answer to the page directly.
     */
    @JavascriptInterface
    public boolean checkFollowing(String jsonString) {
        Timber.d("checkFollowing:" + jsonString);
        return presenter.isFollowing(jsonString);
    }

    @JavascriptInterface
    public void addFollowing(String jsonString) {
        Timber.d("addFollowing:" + jsonString);
        presenter.followUser(jsonString);
    }

    /**
     * Replaces the opponent with the parsed user. If Gson yields null, matchUser becomes null and
     * no entry is announced.
     */
    @JavascriptInterface
    public void matchSuccess(String jsonString) {
        Timber.d("match:" + jsonString);
        matchUser = gson.fromJson(jsonString, MatchUser.class);
        if (matchUser != null) {
            presenter.showPlayerEntered(matchUser.uid());
        }
    }

    /**
     * Reports a positive whole-number score to the presenter with close-tracking data. For example
     * "120" becomes fightResult(120, …), while "0" or "-5" is dropped and "abc" is only logged.
     */
    @JavascriptInterface
    public void updateResult(String score) {
        Timber.d("updateResult:" + score);
        long gameScore;
        try {
            gameScore = Long.parseLong(score);
        } catch (NumberFormatException e) {
            Timber.w(e, "updateResult: invalid score " + score);
            return;
        }
        if (gameScore > 0) {
            presenter.fightResult(gameScore, buildGameCloseTrack());
        }
    }

    /**
     * Stores the charge request and opens the channel picker; onChannelSelected later turns the
     * stored JSON into an order. An empty string is ignored.
     */
    @JavascriptInterface
    public void chargeGame(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        pendingChargeArg = jsonString;
        SelectChannelDialogFragment.newInstance().show(getChildFragmentManager(), "SelectChannelDialogFragment");
    }

    @JavascriptInterface
    public void showSoftInput() {
        // Posted to the view so the keyboard is shown from the view's own thread.
        gameView.post(() -> SoftKeyboardUtils.showKeyboard(gameView));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void setMicAllowed(boolean pullToRefreshing) {

    }

    /**
     * A failed share is reported to the page as shareDone(false) after the progress indicator
     * stops.
     */
    @Override
    public void showRetry() {
        stopProgress(false);
        shareDone(new FlagState(false));
    }

    @Override
    public void showEmpty() {

    }

    /**
     * Despite its name, the error parameter holds the game URL that is loaded.
     */
    @Override
    public void loadGameUrl(String error) {
        Timber.d("load game start, url = " + error);
        gameView.loadUrl(error);
    }

    @Override
    public void onGameUrlError() {
        // onGameUrlError and onRecordError both show an error toast and close the whole activity.
        ToastUtils.showErrorToast(R.string.open_game_url_error);
        getActivity().finish();
    }

    @Override
    public void onRecordError() {
        ToastUtils.showErrorToast(R.string.run_game_error);
        getActivity().finish();
    }

    /**
     * Shared helper for calling into the page. The null check is repeated inside the posted block
     * because releaseHolders may clear gameView before the block runs. evaluateJavascript is used
     * from KitKat on, a javascript: URL before that.
     */
    protected void runJavascript(final String script) {
        if (gameView != null) {
            gameView.post(() -> {
                if (gameView != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        gameView.evaluateJavascript(script, null);
                    } else {
                        gameView.loadUrl(script);
                    }
                }
            });
        }
    }

    @Override
    public void showGift(GiftInfo giftInfo) {
        // Gifts are shown only when an opponent is known, since the opponent is used as the
        // sender; the VIP flag is passed only when the gift info carries one.
        if (matchUser == null) return;
        getActivity().runOnUiThread(() -> {
            SenderInfo senderInfo = giftInfo.is_vip() == null
                    ? SenderInfo.create(matchUser.uid(), matchUser.username(), matchUser.avatar_url())
                    : SenderInfo.create(matchUser.uid(), matchUser.username(), matchUser.avatar_url(), giftInfo.is_vip());
            dispatchGiftMessage(new WsMessage<>("gift",
                    0L, GiftData.create(giftInfo), matchUser.uid(), 0L, senderInfo));
        });
    }

    @Override
    public void showRoomInfo(GameRoomInfo gameRoomInfo) {

    }

    @Override
    public void onAtUser(long uid, String userName) {

    }

    @Override
    public void showRoomTip(GameRoomInfo gameRoomInfo, String hint) {

    }

    @Override
    public void showGiftSender(GiftInfo giftInfo, UserInfoModel userInfoModel) {

    }

    @Override
    public void onLevel(int i) {
        // Copies the field once so that teardown between the check and the call cannot cause a
        // null dereference. The level goes to the page's amplitude function as an integer
        // argument.
        WebView gameView = this.gameView;
        if (gameView != null) {
            gameView.loadUrl("javascript:amplitude(" + i + ")");
        }
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        if (mGameViewContainer != null && gameView != null) {
            // Counts this load toward loadedGameCount only when the view reports progress 10 at
            // teardown.
            if (gameView.getProgress() == 10) loadedGameCount++;
            // Unhooks the bridge callback and interface before destroying the view, so the page
            // can no longer reach this fragment.
            gameView.setJsBridgeAction(null);
            gameView.removeJavascriptInterface("TzAndroid");
            mGameViewContainer.removeView(gameView);
            gameView.removeAllViews();
            gameView.destroy();
        }

        // Nulling these makes the null checks in later posted callbacks and event handlers skip
        // their work.
        mGameViewContainer = null;
        gameView = null;
        mMaskView = null;

        if (voiceRecorder != null) {
            voiceRecorder.destroy();
            voiceRecorder = null;
        }
    }

    @Override
    public void showPayOrder(PayOrder payOrder) {
        // Kept so that onActivityResult can confirm this order once the payment screen reports
        // success.
        this.pendingPayOrder = payOrder;
        stopProgress(true);
        PaymentLauncher.startPayment(this, gson.toJson(payOrder.charge()), payOrder.charge());
    }

    /**
     * Exits at the user's request: it posts GameCancelEvent, patches the game record with exit
     * source "left_corner" and the extra true flag, tracks interaction type 1 and finishes with
     * RESULT_CANCELED. The host activity must be a PlayGameActivity because of the casts.
     */
    protected void quitGame() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;
        eventBus.post(new GameCancelEvent(gameInfo.id()));
        GameRecordBody body = GameRecordBody.patchExitFrom("left_corner");
        statisticRepo.patchGameRecords(body, AppLike.selfUid(), getContext().getApplicationContext(), true);
        AppLike.getTrackManager().trackEvent("game_close", StatisticJsonBuilder.interactionDetailJson(
                gameInfo.id(),
                fightId,
                1,
                matchUser != null ? matchUser.uid() : 0,
                (System.currentTimeMillis() - startTimeMillis) / 1000,
                ((PlayGameActivity) activity).getMoveCount(),
                ((PlayGameActivity) activity).getClickCount(),
                AppLike.getRoomId()));
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    /**
     * Builds the same tracking JSON as quitGame but with interaction type 2. Duration uses integer
     * division, so 95,400ms played counts as 95 seconds.
     */
    protected String buildGameCloseTrack() {
        return StatisticJsonBuilder.interactionDetailJson(
                gameInfo.id(),
                fightId,
                2,
                matchUser != null ? matchUser.uid() : 0,
                (System.currentTimeMillis() - startTimeMillis) / 1000,
                ((PlayGameActivity) getActivity()).getMoveCount(),
                ((PlayGameActivity) getActivity()).getClickCount(),
                AppLike.getRoomId()
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for payRequestCode are handled. "success" with a remembered
        // order triggers server confirmation; two known error strings show app-not-installed
        // warnings; anything else counts as cancelled.
        if (resultCode == Activity.RESULT_OK && requestCode == payRequestCode) {
            String result = data.getExtras().getString("pay_result");
            String errorMsg = data.getExtras().getString("error_msg");//如果支付失败,返回的错误原因
            if (TextUtils.equals("success", result) && pendingPayOrder != null) {
                showProgress();
                presenter.confirmGameOrder(pendingPayOrder.id());
            } else if (TextUtils.equals(errorMsg, "wx_app_not_installed")) {
                ToastUtils.showWarningToast(R.string.login_wx_not_installed);
            } else if (TextUtils.equals(errorMsg, "qq_app_not_installed")) {
                ToastUtils.showWarningToast(R.string.login_qq_not_installed);
            } else {
                ToastUtils.showInfoToast(R.string.pay_canceled);
            }
        }
        // Pending payment state is cleared after every activity result, including results for
        // other request codes.
        pendingPayOrder = null;
        pendingChargeArg = null;
    }

    /**
     * Event bus subscriber: after a top-up, the page is told to refresh its coin count, unless the
     * view is already released.
     */
    @Subscribe
    public void onTopUpSuc(TopUpUtils topUpUtils) {
        WebView gameView = this.gameView;
        if (gameView != null) {
            gameView.loadUrl("javascript:TzGame.refreshCoins()");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the view's own lifecycle in step with the fragment; onPause mirrors this call.
        gameView.onResume();
    }

    @OnClick(R.id.mBtQuit)
    public void onQuitClick() {
        if (isDetached()) return;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        TipsFragment.Builder builder;
        // Knockout mode shows a titled dialog with its own message that an outside touch cannot
        // dismiss; both modes call quitGame on confirm.
        if (knockout) {
            builder = new TipsFragment.Builder(getContext());
            builder.setCancelableOnTouchOutside(false);
            builder.setTitleRes(R.string.quit_game_hint);
            builder.setMessageRes(R.string.bloody_battle_back_content);
            builder.setConfirmTextRes(R.string.text_sure);
            builder.setLeftTextRes(R.string.text_cancel);
        } else {
            builder = new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.quit_game_hint)
                    .setConfirmTextRes(R.string.text_ok)
                    .setLeftTextRes(R.string.text_cancel);

        }
        builder.setRightListener(v -> {
            if (!isDetached()) {
                quitGame();
            }
        });
        builder.show(getFragmentManager());
    }

    @Override
    public void onPause() {
        // Removes any open TipsFragment before pausing; commitAllowingStateLoss avoids the
        // exception a plain commit throws once state has been saved.
        TipsFragment tipsFragment = (TipsFragment) getFragmentManager().findFragmentByTag("TipsFragment");
        if (tipsFragment != null && tipsFragment.isAdded()) {
            getFragmentManager().beginTransaction()
                    .remove(tipsFragment)
                    .commitAllowingStateLoss();
        }
        super.onPause();
        gameView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showShareUrl(String shareLongUrl) {
        // An empty result falls back to the long profile URL, which is not cached; a real short
        // URL is saved so that loadShareShortUrl can reuse it next time.
        if (TextUtils.isEmpty(shareLongUrl)) {
            shareShortUrl = WebUrls.siteUrlForUserInfo(AppLike.selfInfo());
        } else {
            shareShortUrl = shareLongUrl;
            PreferenceUtils.putString("share_short_url", shareLongUrl);
        }
        showShareQrCode();
    }

    @Override
    public void sendGiftTo(long uid, Gift gift, int combo) {
        // Sends the gift through the presenter and also shows it locally at once, as sent by the
        // current user.
        presenter.giveGift(uid, gift, null, combo, gameInfo.id());

        dispatchGiftMessage(new WsMessage<>("gift",
                0L, GiftData.create(GiftInfo.from(gift, combo)), AppLike.selfUid(), 0L,
                SenderInfo.create(AppLike.selfUid(), AppLike.selfName(), AppLike.selfInfo().avatar_url())));
    }

    protected void dispatchGiftMessage(WsMessage<GiftData> msg) {
        // When the cache does not accept the message as a new entry, it is merged into a combo
        // that is already shown; then the display queue is pumped.
        boolean isAdded = messageCacheManager.addGift(msg);
        if (!isAdded) {
            messageCacheQueue.mergeCombo(msg);
        }
        processMessageQueue();
    }

    private void processMessageQueue() {
        // Moves one group from the cache into a free display slot. Passing itself as the
        // completion callback makes the queue keep draining as slots free up.
        if (messageCacheQueue.hasRoom()) {
            messageCacheQueue.addGiftView(messageCacheManager.removeFirstGroup(), null, this::processMessageQueue);
        }
    }

    @Override
    public void uploadFile(boolean shouldShare, File file, String title) {
        // Remembers the generated image and shows it as the QR code. Sharing with a title asks for
        // storage permission and then builds a banner; sharing without a title captures the game
        // view.
        this.screenShotFile = file;
        mQrCode.setImageURI(Uri.fromFile(screenShotFile));
        if (shouldShare) {
            if (title != null) {
                addSubscription(new RxPermissions(getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                presenter.showBanner(mScreenShot2, title);
                            }
                        }, RxUtils.IgnoreErrorProcessor));
            } else {
                presenter.captureGameView(mScreenShot2, gameView);
            }
        }
    }

    @Override
    public void showChargeResult(int progress) {
        // Progress stops with a success state only when the code is 0. The code is always passed
        // to the page, and the chosen channel is saved as the last one used.
        stopProgress(progress == 0);
        runJavascript(String.format("javascript:TzGame.chargeGameResult(%s)", progress));
        PreferenceHelper.putInt("PAY_CHANNEL", payChannel);
    }

    @Override
    public void showPair(String path, String des) {
        // A non-empty image path opens the share-rank screen with a picture built from the game's
        // name, icon and start link, with no transition animation. An empty path is reported to
        // the page as a failed share.
        if (!TextUtils.isEmpty(path)) {
            stopProgress(true);
            getContext().startActivity(ShareRankActivity.getInstanse(getContext(),
                    ShareInnerInfo.createPicture(gameInfo.name(),
                            "https://game-static.new.playhub.example/icons_2.0/" + gameInfo.id() + ".png",
                            "dalvebex://games/" + gameInfo.id() + "/start",
                            des,
                            path), false));
            getActivity().overridePendingTransition(0, 0);
        } else {
            stopProgress(false);
            shareDone(new FlagState(false));
        }
    }

    /**
     * Event bus subscriber that reports the share outcome to the page and tracks it as finished or
     * cancelled; it does nothing once the view is released.
     */
    @Subscribe
    public void shareDone(FlagState flagState) {
        WebView gameView = this.gameView;
        if (gameView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                gameView.evaluateJavascript(String.format("javascript:TzGame.shareDone(%s)", flagState.isEnabled()), null);
            } else {
                gameView.loadUrl(String.format("javascript:TzGame.shareDone(%s)", flagState.isEnabled()));
            }
            AppLike.getTrackManager().trackEvent(flagState.isEnabled() ? "game_ad_share_tasks_finish" : "game_ad_share_tasks_cancel",
                    StatisticJsonBuilder.idJson(gameInfo.id()));
        }
    }

    /**
     * Receives the value from the page's "hideGame" message, before the activity is finished.
     */
    protected abstract void onGameResult(String value);

    protected abstract String getGameUrl();

    /**
     * Creates the order from the stored chargeGame JSON; the presenter answers through
     * showPayOrder, or through showChargeResult.
     */
    @Override
    public void onChannelSelected(int channel) {
        showProgress();
        payChannel = channel;
        presenter.createGameOrder(pendingChargeArg, channel);
    }

    @Override
    public void onSendGift(long uid, String avatarUrl, String username) {
        // Opens the gift dialog aimed at the given user; the dialog reports back through
        // sendGiftTo.
        GameGiftDialog gameGiftDialog = GameGiftDialog.newInstance(uid, avatarUrl, username);
        gameGiftDialog.show(getChildFragmentManager(), "ChatGiftDialog");
    }

    private void loadArguments() {
        // Expects the argument bundle to be present; gameInfo arrives as a JSON string and is
        // parsed with Gson, while matchUser arrives as a Parcelable.
        Bundle arguments = getArguments();
        gameModel = arguments.getString("gameModel");
        gameInfo = gson.fromJson(arguments.getString("gameInfoString"), GameInfo.class);
        matchUser = arguments.getParcelable("matchUser");
        roomId = arguments.getString("roomId");
        fightId = arguments.getLong("fightId");
        userType = arguments.getString("userType");
        knockout = arguments.getBoolean("isKnockout");
        gameServerDomain = arguments.getString("gameServerDomain");
        live = arguments.getBoolean("isLive", false);
        viewer = arguments.getBoolean("isViewer", false);
        fromPage = arguments.getString("from");
        aiId = arguments.getString("aiId");
    }

    @JavascriptInterface
    public void sendGift(String jsonString) {
        if (gameView != null) {
            // Parsed on the view's thread; malformed JSON is silently dropped, and a missing uid
            // becomes 0.
            gameView.post(() -> {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    onSendGift(jsonObject.optLong("uid"), jsonObject.optString("avatar"),
                            jsonObject.optString("username"));
                } catch (JSONException ignore) {

                }
            });
        }
    }

    @JavascriptInterface
    public void shareInner(String shareJson) {
        // Sends an in-app share to one user; the payload needs a non-zero uid, and any parse or
        // other exception is swallowed.
        if (TextUtils.isEmpty(shareJson)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(shareJson);
            long uid = jsonObject.optLong("uid");
            if (uid == 0) {
                return;
            }
            ShareInnerInfo shareInnerInfo = ShareInnerInfo.createWeb(jsonObject.optString("title"),
                    jsonObject.optString("icon"),
                    jsonObject.optString("url"),
                    jsonObject.optString("name"),
                    jsonObject.optString("id"));
            presenter.sendShareToUser(shareInnerInfo, String.valueOf(uid));
        } catch (Exception ignore) {

        }
    }

    @JavascriptInterface
    @Deprecated
    public void shareScreenShot() {
        // Older form with no text: it captures the game view when the QR image already exists,
        // otherwise it asks the presenter to generate and share it.
        gameView.post(() -> {
            showProgress();
            if (screenShotFile != null && screenShotFile.exists()) {
                presenter.captureGameView(mScreenShot2, gameView);
            } else {
                presenter.shareGame(getContext(), shareShortUrl, true, null);
            }
        });
    }

    @JavascriptInterface
    public void shareScreenShot(String shareText) {
        gameView.post(() -> {
            showProgress();
            // Form with text: the text becomes the banner title when the QR image exists, or is
            // passed along with a fresh share request otherwise.
            if (screenShotFile != null && screenShotFile.exists()) {
                saveScreenShot(shareText);
            } else {
                presenter.shareGame(getContext(), shareShortUrl, true, shareText);
            }
        });
    }

    private void saveScreenShot(String title) {
        // Without storage permission, an explanation dialog comes first and the request starts
        // only on confirm; with permission, the request is made directly and builds the banner.
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE})) {

            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.save_image_request_storage_permission_tips))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(view -> {
                        addSubscription(new RxPermissions(getActivity())
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        presenter.showBanner(mScreenShot2, title);
                                    }
                                }, RxUtils.IgnoreErrorProcessor));
                    })
                    .show(getChildFragmentManager());
        } else {
            addSubscription(new RxPermissions(getActivity())
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            presenter.showBanner(mScreenShot2, title);
                        }
                    }, RxUtils.IgnoreErrorProcessor));
        }
    }

    private void loadShareShortUrl() {
        // A cached short URL is reused at once; otherwise the presenter shortens the profile URL
        // and the result arrives in showShareUrl.
        shareShortUrl = PreferenceUtils.getString("share_short_url", "");
        if (TextUtils.isEmpty(shareShortUrl)) {
            presenter.shortenShareUrl(WebUrls.siteUrlForUserInfo(AppLike.selfInfo()));
        } else {
            showShareQrCode();
        }
    }

    private void showShareQrCode() {
        // The file path is derived from shareShortUrl only when no file is known yet. An existing
        // file is shown as is; otherwise the presenter generates it without sharing, and it comes
        // back through uploadFile.
        if (screenShotFile == null) {
            screenShotFile = new File(StoragePaths.qrCodePath(getContext(), shareShortUrl));
        }
        if (screenShotFile.exists()) {
            mQrCode.setImageURI(Uri.fromFile(screenShotFile));
        } else {
            presenter.shareGame(getContext(), shareShortUrl, false, null);
        }
    }

    private void initVoiceRecorder() {
        // With permission already granted, the meter is created and the game starts. Otherwise a
        // tips dialog offers a request; the game starts whether or not the request is granted, and
        // a request error closes the activity. The dialog's other callback starts the game without
        // a meter.
        if (PermissionDialogs.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
            voiceRecorder = new AudioLevelMeter(getContext(), this);
            newInstance();
        } else {
            PermissionDialogs.showVoiceGameTips(getContext(), () -> {
                addSubscription(new RxPermissions(getActivity())
                        .request(Manifest.permission.RECORD_AUDIO)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(granted -> {
                            if (granted) {
                                voiceRecorder = new AudioLevelMeter(getContext(), PlayGameFragment.this);
                            }
                            newInstance();
                        }, error -> {
                            getActivity().finish();
                            RxUtils.IgnoreErrorProcessor.call(error);
                        }));
            }, this::newInstance, getChildFragmentManager());
        }
    }

    /**
     * Subclass entry point that starts the game; the setup paths in bindViews and
     * initVoiceRecorder call it.
     */
    protected abstract void newInstance();

    @JavascriptInterface
    public void startRecordAudio(long millisecond) {
        // Monitoring for the given number of milliseconds starts only when a meter exists and the
        // permission is still held; otherwise the call is silently ignored.
        if (voiceRecorder != null) {
            if (PermissionDialogs.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
                voiceRecorder.startMonitoring(millisecond);
            }
        }
    }

    @JavascriptInterface
    public void stopRecordAudio() {
        if (voiceRecorder != null) {
            voiceRecorder.stopRecording();
        }
    }

    @JavascriptInterface
    public void statistic(String jsonString) {
        // Forwards a page event to the tracker; a request with no eventKey, or with malformed
        // JSON, is dropped.
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String key = jsonObject.optString("eventKey");
            String value = jsonObject.optString("eventDetail");
            if (TextUtils.isEmpty(key)) {
                return;
            }
            AppLike.getTrackManager().trackEvent(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void playAd() {
        // Both playAd forms show the same reward ad with no key and no game id.
        adManager.showRewardAd(null, null);
    }

    @JavascriptInterface
    public void playAd(String key) {
        adManager.showRewardAd(null, null);
    }

    @JavascriptInterface
    public void playPlatformAd(String jsonString, String key) {
        // A key and game id are passed to the reward ad only for "LostPlanetMulti" when the first
        // argument equals the single platform string checked; every other case shows the default
        // reward ad.
        if ("LostPlanetMulti".equals(gameInfo.id())) {
            if ("toutiao".equals(jsonString)) {
                adManager.showRewardAd(key, gameInfo.id());
            } else {
                adManager.showRewardAd(null, null);
            }
        } else {
            adManager.showRewardAd(null, null);
        }
    }

    @JavascriptInterface
    public void forceQuit() {
        // Quits exactly as the back button's confirm does, with no dialog shown.
        quitGame();
    }

    @JavascriptInterface
    public void forcePlayAd() {
        adManager.startRewardFlow(null, null);
    }

    @JavascriptInterface
    public void setBackVisible(boolean visible) {
        // INVISIBLE keeps the button's layout space. The change is posted to the button and
        // rechecked for null because teardown may happen in between.
        if (mQuit != null) {
            mQuit.post(() -> {
                if (mQuit != null) {
                    mQuit.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                }
            });
        }
    }

    /**
     * 显示对应用户的资料卡片
     */
    @JavascriptInterface
    public void userCard(String uid) {
        // The uid string is parsed with Long.parseLong, so the page must pass a decimal number.
        UserInfoCarFragment.newInstance(Long.parseLong(uid), -1L, true, null, false, false)
                .show(getChildFragmentManager(), "UserInfoCarFragment");
    }

    protected void shareAmongSchoolInvite() {
        // Builds a fixed invite payload for the "AmongSchoolMulti" game and passes it through
        // shareInner.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", "我邀请你玩狼人派对");
            jsonObject.put("icon", "https://game-static.new.playzone.example/icons_2.0/AmongSchoolMulti.png");
            jsonObject.put("name", "狼人派对");
            jsonObject.put("id", "AmongSchoolMulti");
            jsonObject.put("url", "dalvebex://games/AmongSchoolMulti/start");
            shareInner(jsonObject.toString());
        } catch (Exception ignore) {

        }
    }

    /**
     * 启动页面
     */
    @JavascriptInterface
    public void openAppToPage(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A null or missing "to_page" is ignored. The home link navigates up out of the game;
            // every other link goes to the deep link router.
            if (!jsonObject.isNull("to_page")) {
                if (TextUtils.equals((String) jsonObject.get("to_page"),"dalvebex://home")){
                    NavigationUtils.navigateUp(getActivity());
                }
                else {
                    deepLinkRouter.handleLink(getActivity(), (String) jsonObject.get("to_page"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openUrlInBrowser(String url) {
        // Opens the URL as a browsable VIEW intent with component and selector cleared, so the
        // system picks the target; the selector call needs API 15 or later.
        gameView.post(() -> {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.addCategory(Intent.CATEGORY_BROWSABLE);
            it.setComponent(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                it.setSelector(null);
            }
            startActivity(it);
        });
    }

    private void refreshVipStatus() {
        // Whenever the VIP subject emits a VIP state, the page is told to refresh its VIP display,
        // if the view still exists.
        addSubscription(AppLike.getVipManager().getVipInfoSubject().compose(RxUtils.rxSchedulerHelper()).subscribe(info -> {
            if (info != null && info.is_vip()) {
                if (gameView != null) {
                    gameView.loadUrl("javascript:TzGame.refreshVip()");
                }
            }
        }, RxUtils.NetErrorProcessor));
    }

    private void setupAdLayout() {
        // Checks run in order: hidden ids return first; then bottom-margin ids; otherwise centre
        // gravity and top margin apply independently. For example "Billiards" gets a centred
        // container plus a 30dp top margin, while "PlaneWar" gets only the bottom margin; every id
        // that is not hidden ends with a banner request.
        final List<String> bottomMarginGameIdsList = Arrays.asList(bottomMarginGameIds);
        final List<String> centerGravityGameIdsList = Arrays.asList(centerGravityGameIds);
        final List<String> topMarginGameIdsList = Arrays.asList(topMarginGameIds);
        final List<String> hiddenAdGameIdsList = Arrays.asList(hiddenAdGameIds);
        if (hiddenAdGameIdsList.contains(gameInfo.id())) {
            mGameAdContainer.setVisibility(View.GONE);
            return;
        }
        if (bottomMarginGameIdsList.contains(gameInfo.id())) {
            ((ViewGroup.MarginLayoutParams) gameView.getLayoutParams()).setMargins(0, 0, 0, DisplayUtils.dpToPx(30));
        } else {
            if (centerGravityGameIdsList.contains(gameInfo.id())) {
                ((FrameLayout.LayoutParams) mGameAdContainer.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
            }
            if (topMarginGameIdsList.contains(gameInfo.id())) {
                ((ViewGroup.MarginLayoutParams) gameView.getLayoutParams()).setMargins(0, DisplayUtils.dpToPx(30), 0, 0);

            }
        }
        adManager.showBannerAd(mGameAdContainer, gameModel);
    }
}
