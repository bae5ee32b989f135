/*
 * Hosts the street screen of the home tab: a Tencent X5 web page that draws the street, with
 * native code feeding it socket messages and acting on its callbacks. On lazy load a GameView is
 * built, registered as the JavaScript bridge "TZ" and pointed at a URL carrying the user's
 * identity; messages from the presenter are passed to the page through TzGame.onReceivedMessage.
 * Visibility hints and the resume and stop callbacks start and stop the street socket keep-alive,
 * the danmu socket, the keep-screen-on flag and the room guide timer. A fight runs as a chain: a
 * game-select event sets the static pending flag, a matching start_game_fight message loads the
 * match, showFightMatch stores the pending user and game and shows a countdown, confirming
 * launches the game, and its result event is reported through the presenter.
 */
package com.dalvebex.tongzhuogame.ui.home;

import timber.log.Timber;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.AppVersionUtils;
import com.dalvebex.common.utils.NavigationUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.common.GamePageEntryConfig;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.home_meet.HomeGameFightData;
import com.dalvebex.model.home_meet.MuyuCardInfo;
import com.dalvebex.model.home_meet.MuyuInfo;
import com.dalvebex.model.home_meet.UsingMuyuSkin;
import com.dalvebex.model.user_info.AICardInfo;
import com.dalvebex.model.user_info.RoomGuideUser;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.DressScoreData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.RefreshGoldEvent;
import com.dalvebex.tongzhuogame.ui.home.adapter.StreetChatAdapter;
import com.dalvebex.tongzhuogame.ui.home.dialog.DressGuidWindowDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.RoomGuideUserDialog;
import com.dalvebex.tongzhuogame.ui.home.holders.EmptyHolderD;
import com.dalvebex.tongzhuogame.ui.home.holders.StateHolder;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFightPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFightView;
import com.dalvebex.tongzhuogame.ui.home.viewholder.DanmuViewHolder;
import com.dalvebex.tongzhuogame.ui.home.gift.StreetGiftDialog;
import com.dalvebex.tongzhuogame.ui.home.viewholder.StreetToolsViewHolder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord;
import com.dalvebex.tongzhuogame.ui.live.message_cache.PartyDanmuController;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameFragment;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.ui.tencent_x5.GameView;
import com.dalvebex.tongzhuogame.ui.tencent_x5.X5WebView;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.UrlBuilder;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.FightCountDownDialog;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.events.WebSocketConnectSuccessEvent;
import com.dalvebex.tongzhuogame.ws.messages.ChatHistory;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.StreetGameData;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import app.chat.call.ImConversationApi;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the presenter's view, as the listener of the user card, the chat adapter and the match
 * countdown dialog, and as the object the web page calls through the TZ bridge.
 */
public class HomeGameFragment extends BaseFragment<HomeFightView, HomeFightPresenter> implements HomeFightView,
        UserInfoCarFragment.UserCardListener, StreetChatAdapter.ChatActionListener,
        FightCountDownDialog.OnMatchConfirmListener {

    private static final String ROOM_URL_FORMAT = "wss://%s/rooms/%s";

    /**
     * Static, so it is shared by every instance and readable through isGameSelectPending; set by
     * onGameSelectEvent and cleared when a start_game_fight message is taken, when the socket is
     * stopped, or when the user confirms leaving in the tab-change dialog.
     */
    private static boolean sGameSelectPending;

    @BindView(R.id.mStreetTools)
    View mStreetTools;

    @BindView(R.id.mTitleBar)
    RelativeLayout mTitleBar;
    @BindView(R.id.mSysHint)
    TextView mSysHint;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mBadge)
    View mBadge;
    @BindView(R.id.mGameViewContainer)
    FrameLayout mGameViewContainer;

    @BindView(R.id.mDanMuView)
    FrameLayout mDanMuView;

    /**
     * Returned from getEventBus and used for chat and stop-service events; socketBus below carries
     * the user_list, state and danmu stop events.
     */
    @Inject
    EventBus eventBus;

    @Inject
    EventBus socketBus;

    @Inject
    ScreenLiveApi screenLiveApi;

    @Inject
    Gson gson;

    @Inject
    ImConversationApi messageCounter;

    @Inject
    DeepLinkRouter pageRouter;

    @Inject
    NetUtils netUtils;

    @Inject
    UserRepo userRepo;
    /**
     * Created in newInstance and set to null by destroyGameView; every JavaScript call checks it
     * first, so calls made before lazy load or after release do nothing.
     */
    private X5WebView webView;
    private StreetToolsViewHolder streetToolsViewHolder;
    private PartyDanmuController danmuController;
    private Subscription keepAliveSubscription;
    private Subscription roomGuideSubscription;
    /**
     * Set in onResume and cleared in onStop; together with visibleToUser it gates the room guide
     * request and gift record events.
     */
    private boolean resumed;
    private boolean visibleToUser;

    /**
     * Starts true; tickRefreshCooldown only counts while it is false.
     */
    private boolean refreshReady = true;
    private int refreshTickCount;
    private DanmuViewHolder danmuViewHolder;

    // Re-enables refreshing after five further chat messages once it has been disabled
    private void tickRefreshCooldown() {
        if (refreshReady) {
            return;
        }

        refreshTickCount++;
        if (refreshTickCount >= 5) {
            refreshReady = true;
            refreshTickCount = 0;
        }
    }

    private void newInstance() {
        // Built on the application context and filled in with a transparent background so the
        // container behind it shows through.
        webView = new GameView(getContext().getApplicationContext());
        webView.setBackgroundColor(0);
        // With no X5 extension the standard WebView scrollbar switch is used instead, so the
        // vertical scrollbar is turned off either way.
        IX5WebViewExtension x5WebViewExtension = webView.getX5WebViewExtension();
        if (x5WebViewExtension != null) {
            x5WebViewExtension.setScrollBarFadingEnabled(false);
        } else {
            webView.setVerticalScrollBarEnabled(false);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mGameViewContainer.addView(webView, layoutParams);

        webView.setLoadAction(integer -> {
        });

        // Registered before loadUrl so the page can reach the @JavascriptInterface methods below
        // from its first script; the name must match the one removed in destroyGameView.
        webView.addJavascriptInterface(this, "TZ");

        // The page learns who the user is only from these query parameters: uid, token, name,
        // avatar, gender, VIP as 1 or 0, app version code and a package tag.
        UrlBuilder.Builder urlBuilder = new UrlBuilder.Builder(WebUrls.blockShowLiveUrl())
                .addParam("uid", String.valueOf(AppLike.selfUid()))
                .addParam("token", String.valueOf(AppLike.token()))
                .addParam("username", AppLike.selfName(), true)
                .addParam("avatar_url", AppLike.selfInfo().avatar_url(), true)
                .addParam("gender", String.valueOf(AppLike.selfInfo().gender()))
                .addParam("is_vip", String.valueOf(AppLike.isVip() ? 1 : 0))
                .addParam("appVersion", String.valueOf(AppVersionUtils.getVersionCode(AppLike.getContext())))
                .addParam("pkg", "dalvebex");
        webView.loadUrl(urlBuilder.build().toUrl());
    }

    /**
     * Removes the bridge, detaches the view and destroys it, in that order; the field is set to
     * null even when it was already null, so later evaluateJs calls are skipped.
     */
    private void destroyGameView() {
        if (webView != null) {
            webView.removeJavascriptInterface("TZ");
            mGameViewContainer.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        webView = null;
    }

    private void showDressGuide() {
        // The preference is written false before the dialog is shown, so the guide appears at most
        // once for a given preference store, even if showing fails.
        if (PreferenceUtils.getBoolean("DRESS_GUIDE", true)) {
            PreferenceUtils.putBoolean("DRESS_GUIDE", false);
            new DressGuidWindowDialog().show(getChildFragmentManager(), "DressGuidWindowDialog");
        }
    }

    public static boolean isGameSelectPending() {
        return sGameSelectPending;
    }

    // Restarts the street socket every 30 ticks and requests the user list on every other tick
    private void startKeepAlive() {
        Timber.d("keepAlive");

        // Cancels any running timer first, because both onResume and setUserVisibleHint call this
        // and would otherwise stack two intervals.
        if (keepAliveSubscription != null && !keepAliveSubscription.isUnsubscribed()) {
            keepAliveSubscription.unsubscribe();
            removeSubscription(keepAliveSubscription);
            keepAliveSubscription = null;
        }

        if (keepAliveSubscription == null) {
            // The configured value is a period in seconds; zero or a negative value falls back to
            // 5 seconds.
            long interval = HomeConfig.getLastUpdate();
            if (interval <= 0) {
                interval = 5;
            }

            // interval(0, ...) emits tick 0 at once, so the socket starts straight away. With a 5
            // second period it is restarted at 0, 150 and 300 seconds, and user_list is sent at 5,
            // 10, 15 seconds and so on, skipping tick 0 while the socket is still connecting.
            keepAliveSubscription =
                    rx.Observable.interval(0, interval, TimeUnit.SECONDS).subscribe(aLong -> {
                        Timber.d("start socket:" + String.valueOf(aLong));
                        if (aLong % 30 == 0) {
                            SocketUtils.startStreetServer(getContext());
                        }
                        if (aLong != 0) {
                            socketBus.post(new SendMessageEvent(new WsMessage("user_list", Long.valueOf(AppLike.selfUid())), 11));
                        }
                    });
        }

        addSubscription(keepAliveSubscription);
    }

    /**
     * Each emission of self info reloads the avatar from AppLike.selfAvatar rather than from the
     * emitted value; errors are ignored, so a failed stream just leaves the last image in place.
     */
    private void observeSelfAvatar() {
        addSubscription(AppLike.getInstance().observeSelfInfo()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(self -> mAvatar.setImageURI(Uri.parse(AppLike.selfAvatar())), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Shows the profile badge until the HOME_BADGE_ME flag is set and shows the unread count of
     * one fixed conversation; when that count is shown the badge is hidden, so at most one
     * indicator is visible.
     */
    private void refreshBadges() {

        if (!EventTracker.isFlagSet("HOME_BADGE_ME")) {
            mBadge.setVisibility(View.VISIBLE);
        } else {
            mBadge.setVisibility(View.GONE);
        }

        int count = messageCounter.getConversationUnreadCount("7750016114");
        if (count <= 0) {
            mSysHint.setVisibility(View.GONE);
        } else {
            mSysHint.setVisibility(View.VISIBLE);
            // Counts up to 99 are printed as they are and larger counts are capped, so 5 shows "5"
            // and 150 shows "99+".
            if (count < 100) {
                mSysHint.setText(String.valueOf(count));
            } else {
                mSysHint.setText("99+");
            }
            if (mBadge.getVisibility() == View.VISIBLE) {
                mBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 主动推荐
     */
    private void startRoomGuideTimer() {
        // Keeps a single timer: nothing is armed while one exists. After the one-shot timer fires
        // the field stays non-null, so no new timer starts until cancelRoomGuideTimer clears it.
        if (AppLike.getInstance().isRoomGuide() || roomGuideSubscription != null) {
            return;
        }

        // Delay in seconds, 20 unless the room guide config gives a display duration.
        long duration = 20;
        if (HomeConfig.getRoomGuide() != null) {
            duration = HomeConfig.getRoomGuide().display_duration();
        }

        roomGuideSubscription = rx.Observable.timer(duration, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    // Visibility is checked again when the timer fires, since the fragment may
                    // have been hidden or stopped during the wait.
                    if (visibleToUser && resumed) {
                        presenter.getRoomGuideUser();
                    }
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(roomGuideSubscription);

    }

    private void cancelRoomGuideTimer() {
        if (roomGuideSubscription != null && !roomGuideSubscription.isUnsubscribed()) {
            roomGuideSubscription.unsubscribe();
        }
        // Cleared even when already unsubscribed so the next startRoomGuideTimer can arm a fresh
        // timer.
        roomGuideSubscription = null;
    }

    /**
     * Set by onGameClick and cleared in onResume; while set, stopSocketDelayed does nothing, so
     * the street socket keeps running while the game list activity is in front.
     */
    private boolean mLeavingForGame;

    /**
     * Despite the name this acts at once: it clears the pending game selection, asks for socket
     * type 11 to stop and cancels the keep-alive that would otherwise restart it.
     */
    private void stopSocketDelayed() {
        if (mLeavingForGame) {
            return;
        }

        Timber.d("stopSocketDelay");
        sGameSelectPending = false;
        eventBus.post(new StopWsServiceEvent(11));

        if (keepAliveSubscription != null && !keepAliveSubscription.isUnsubscribed()) {
            keepAliveSubscription.unsubscribe();
            keepAliveSubscription = null;
        }
    }

    /**
     * Callers pass a javascript: string; it is evaluated directly on KitKat and later and loaded
     * as a URL on older versions. Nothing happens while there is no web view.
     */
    public void evaluateJs(String jsFunction) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(jsFunction, null);
            } else {
                webView.loadUrl(jsFunction);
            }
        }
    }

    @Override
    protected void initView() {
        // Injection must happen here, because the later lifecycle methods use the injected buses,
        // router and presenter.
        FeedComponent feedComponent = getComponent(FeedComponent.class);
        feedComponent.inject(this);
        presenter = feedComponent.getHomeGamePresenter();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        // The web view is built on lazy load, not in bindViews, so the page is only loaded once
        // the tab is first shown.
        newInstance();

        startRoomGuideTimer();
        refreshBadges();
        observeSelfAvatar();
        presenter.preloadStreetProps();

        presenter.getDoubleGames();

        showDressGuide();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // isViewBound is a base-class field; it is set before the holders are created in
        // initViews.
        isViewBound = true;

        // Gives the router the live API before any link from the page or danmu holder is routed
        // through it.
        pageRouter.setLiveApi(screenLiveApi);

        initViews(view);

        presenter.getDressingScore(AppLike.selfUid());
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // The web view is destroyed together with the holders; a later lazy load would need
        // newInstance to build it again.
        destroyGameView();
    }

    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_game;
    }

    @Override
    public void setFightEnabled(boolean enabled) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Timber.d("setUserVisibleHint:" + isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (webView != null) {
            if (isVisibleToUser) {
                webView.onResume();
                evaluateJs("javascript:TzGame.onfocus()");
                startKeepAlive();
                // Only a score below 300 is fetched again, so a score of 250 triggers a request on
                // each showing while 300 or more does not.
                if (streetToolsViewHolder != null && streetToolsViewHolder.getDressScore() < 300) {
                    presenter.getDressingScore(AppLike.selfUid());
                }
            } else {
                webView.onPause();
                stopSocketDelayed();
            }
        }
        if (getActivity() != null) {
            if (isVisibleToUser) {
                SocketUtils.startMatchGameDanmuServer(getContext());
                danmuViewHolder.resume();
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                startRoomGuideTimer();
            } else {
                // Socket type 12 is stopped and the danmus cleared whenever the tab is hidden,
                // separately from the street socket stopped above.
                socketBus.post(new StopWsServiceEvent(12));
                danmuViewHolder.clearDanmus();
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                cancelRoomGuideTimer();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the shown branch of setUserVisibleHint, because returning from another activity
        // does not change the visibility hint.
        if (visibleToUser) {
            if (webView != null) {
                webView.onResume();
                evaluateJs("javascript:TzGame.onfocus()");
            }
            if (streetToolsViewHolder != null && streetToolsViewHolder.getDressScore() < 300) {
                presenter.getDressingScore(AppLike.selfUid());
            }
            startKeepAlive();
            if (getActivity() != null) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            SocketUtils.startMatchGameDanmuServer(getContext());
            danmuViewHolder.resume();
        }
        resumed = true;
        // Cleared after coming back so that hiding the tab later stops the socket again.
        mLeavingForGame = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The street socket and keep-screen-on flag are touched only when the tab is shown; the
        // danmu socket below is stopped in every case.
        if (visibleToUser) {
            if (webView != null) {
                webView.onPause();
            }
            stopSocketDelayed();
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
        socketBus.post(new StopWsServiceEvent(12));
        danmuViewHolder.clearDanmus();
        resumed = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScoketConnectSuccessEvent(WebSocketConnectSuccessEvent event) {
        // On a type 11 connect the user list and chat history are requested, and the page gets a
        // close_game_fight_bubble message built as if sent by the user, serialized with Gson.
        if (event.getSocket_type() == 11) {
            socketBus.post(new SendMessageEvent(new WsMessage("user_list", Long.valueOf(AppLike.selfUid())), 11));
            eventBus.post(new SendMessageEvent(new WsMessage("chat_history", Long.valueOf(AppLike.selfUid())), 11));
            evaluateJs(String.format("javascript:TzGame.onReceivedMessage(%s)", gson.toJson(new WsMessage("close_game_fight_bubble",
                    null, null, Long.valueOf(AppLike.selfUid()), null, SenderInfo.createSelf(null)))));
        }
    }

    /**
     * Lets the page read the app's debug flag.
     */
    @JavascriptInterface
    public boolean debugMode() {
        return AppConfigModule.IS_DEBUG;
    }

    @JavascriptInterface
    public void onChatClick(String params) {
        if (TextUtils.isEmpty(params)) return;
        try {
            JSONObject json = new JSONObject(params);
            if (!AppLike.isMyself(json.optLong("uid"))) {
                showChatDialog(json.optLong("uid"), json.optString("userName"), json.optString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onGameCardClick(String params) {
        try {
            JSONObject json = new JSONObject(params);
            long uid = json.optLong("uid");
            if (AppLike.isMyself(uid)) return;
            presenter.acceptFightMatch(MatchUser.create(uid
                    , json.optString("username"), json.optString("avatar_url")), json.optString("game_id"));
        } catch (JSONException e) {
        }
    }

    @JavascriptInterface
    public void onUserClick(String params) {
        try {
            long selectedUid = Long.parseLong(params);
            VoiceUserInfoCarFragment.showMeet(getFragmentManager(), selectedUid, null, this);
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void onTopUserClick(String packetInfo) {
        try {
            JSONObject json = new JSONObject(packetInfo);
            long uid = json.optLong("uid");
            String packetId = json.optString("tips");
            VoiceUserInfoCarFragment.showMeet(getChildFragmentManager(), uid, packetId, this);
        } catch (JSONException e) {
            Timber.e(e, "onTopUserClick");
        }
    }

    /**
     * The leaving flag is set before the activity starts, so the onStop that follows skips
     * stopSocketDelayed and the street socket stays connected.
     */
    public void onGameClick() {
        mLeavingForGame = true;
        getActivity().startActivity(new Intent(getContext(), HomeFightGamesActivity.class));
        getActivity().overridePendingTransition(0, 0);
    }

    @JavascriptInterface
    public void sayHiToUser(String params) {
        eventBus.post(new SendMessageEvent(new WsMessage("chat_txt", Text.create("@" + params + ", 你好啊"), Long.valueOf(AppLike.selfUid())), 11));
    }

    @JavascriptInterface
    public void statistic(String params) {

        // Events need a non-empty eventKey; eventDetail may be empty and is passed on as it is.
        if (TextUtils.isEmpty(params)) return;
        try {
            JSONObject json = new JSONObject(params);
            String eventKey = json.optString("eventKey");
            String eventDetail = json.optString("eventDetail");
            if (TextUtils.isEmpty(eventKey)) return;
            AppLike.getTrackManager().trackEvent(eventKey, eventDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openAppToPage(String params) {
        Timber.e("openAppToPage:" + params);
        if (TextUtils.isEmpty(params)) return;
        if (params.startsWith("dalvebex") || params.startsWith("http")) {
            pageRouter.handleLink(getActivity(), params);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            if (!jsonObject.isNull("to_page")) {
                // The home link is handled by navigating up instead of routing.
                if (TextUtils.equals((String) jsonObject.get("to_page"), "dalvebex://home")) {
                    NavigationUtils.navigateUp(getActivity());
                } else {
                    // A target containing movie is refused with a warning while the user holds a
                    // voice chat seat; otherwise the live room is left on the UI thread before the
                    // link is routed.
                    if (((String) jsonObject.get("to_page")).contains("movie")) {
                        if (VoiceChatFragment.getSeatInfo() != null) {
                            ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                            return;
                        }
                        runOnUiThreadSafely(() -> LiveRoomManager.getInstance().stepDown());
                    }
                    pageRouter.handleLink(getActivity(), (String) jsonObject.get("to_page"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The page's string goes out on socket type 11 unparsed, as the second argument of the event.
     */
    @JavascriptInterface
    public void sendMessage(String params) {
        eventBus.post(new SendMessageEvent(null, params, 11));
    }

    @Subscribe
    public void onVoiceChatEvent(GiftRecord giftRecord) {
        if (visibleToUser && resumed) {
            if (giftRecord.getType() == 1) {
                onUserClick(giftRecord.getCount());
            } else if (giftRecord.getType() == 2) {
                // The live viewer opens only when the user holds neither a voice chat seat nor a
                // party game seat.
                if (null == VoiceChatFragment.getSeatInfo() && null == PartyGameFragment.getCurrentSeat()) {
                    startActivity(LiveViewerActivity.newInstance(getContext(), giftRecord.getTimestamp(), "danmu"));
                } else {
                    ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                }
            }
        }

    }


    /**
     * Marks a selection as pending so that the next start_game_fight message is accepted in
     * showWsMessage, then asks the presenter to start a fight for the chosen text.
     */
    @Subscribe
    public void onGameSelectEvent(TextHolder holder) {
        sGameSelectPending = true;
        presenter.newGameFight(holder.getText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChangeTips(IntBox holder) {
        new CustomDialog.Builder(getContext())
                .setContent("正在找人玩游戏，是否离开街区?")
                .setPositiveText("离开")
                .setNegativeText("不离开")
                .setPositiveListener(view -> {
                    sGameSelectPending = false;
                    socketBus.post(new StateHolder(holder.getValue()));
                }).show(getChildFragmentManager());
    }

    @Subscribe
    public void onTopUpSuc(TopUpUtils event) {
        // Tells the page to reload coins after a top-up; this uses loadUrl directly instead of
        // evaluateJs.
        if (webView != null) {
            webView.loadUrl("javascript:TzGame.refreshCoins()");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent event) {
        if (TextUtils.equals("double_street", event.gameModel())
                && TextUtils.equals("fight", event.gameType())) {
            presenter.reportFightResult(event, pendingGameInfo.second);

            AppLike.getTrackManager().trackEvent("street_game_done", StatisticJsonBuilder.idJson(event.gameId()));
        }

    }

    @Override
    public void onMatchConfirmed(MatchUser matchUser) {
        if (pendingGameInfo != null) {
            String url = pendingGameInfo.first.server_url();
            if (TextUtils.isEmpty(url)) {
                url = String.format(ROOM_URL_FORMAT, "game-server.example", pendingGameInfo.first.room_id());
            }
            GameLauncher.with(this)
                    .setGameWithTag(pendingGameInfo.second, "double_street", url, 0)
                    .setMatch(matchUser, pendingGameInfo.first.id(), pendingGameInfo.first.room_id(), null)
                    .launch();
        }
    }

    /**
     * The chat adapter gets this fragment as its action listener; the danmu holder is blocked from
     * the start. Both holders are registered through addHolder.
     */
    private void initViews(View view) {
        streetToolsViewHolder = new StreetToolsViewHolder(mStreetTools, new StreetChatAdapter(null, gson, this), getChildFragmentManager());
        addHolder(streetToolsViewHolder);
        danmuController = new PartyDanmuController(view, socketBus, true);

        danmuViewHolder = new DanmuViewHolder(mDanMuView, getChildFragmentManager(), pageRouter);
        danmuViewHolder.setBlocked(true);
        addHolder(danmuViewHolder);
    }

    /**
     * Skips the work when the fragment has no activity or the activity is finishing, instead of
     * posting to a dead window.
     */
    private void runOnUiThreadSafely(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshGold(RefreshGoldEvent refreshGoldEvent) {
        Timber.d("javascript:TzGame.refreshGold()");
        evaluateJs("javascript:TzGame.refreshGold()");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemMsgEvent(EmptyHolderD systemMsgEvent) {
        refreshBadges();
    }

    @Override
    public void onUserClick(final long uid) {
        VoiceUserInfoCarFragment.showMeet(getFragmentManager(), uid, null, this);
    }

    @Override
    public void openMatchConversation(long matchUserUid) {
        if (pendingMatchUser != null) {
            Intent intent = IMConversationMessagesActivity.getInstanse(getContext(), String.valueOf(pendingMatchUser.uid())
                    , pendingMatchUser.username(), pendingMatchUser.avatar_url(), false);
            startActivity(intent);
            pendingMatchUser = null;
        }
    }

    @Override
    public void showDressScore(DressScoreData dressScore) {
        // The stored score is what the 300 checks in onResume and setUserVisibleHint read back.
        streetToolsViewHolder.setDressScore(dressScore.dress_score());
    }

    @Override
    public void hideFightError() {
        // Shows a toast only in debug builds; release builds show nothing.
        if (AppConfigModule.IS_DEBUG) {
            ToastUtils.showErrorToast("请联系客服！！！");
        }
    }

    @Override
    public void showFightError(String url) {
        // The presenter supplies a URL that replaces the street page in the web view.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Opens the user's own profile, sliding in from the bottom.
     */
    @OnClick(2131362137)
    public void onAvatarClick() {
        startActivity(MyInfoActivity.newIntent(getContext()));
        getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_stay);
    }

    /**
     * The dialog shows name:content; confirming loads the user, adds a local unread notice to that
     * conversation and opens the chat with source meet_chat. Loading errors are ignored, so a
     * failed lookup simply opens nothing.
     */
    public void showChatDialog(long uid, String nickName, String packetId) {
        new CustomDialog.Builder(getContext())
                .setContent(nickName + ":" + packetId)
                .setPositiveListener(view -> userRepo.otherUserInfo(uid, false)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(info -> {
                            messageCounter.addUnreadNoticeMessage(String.valueOf(info.uid()), getString(R.string.local_meet_chat_notice, nickName, packetId));
                            Intent intent = IMConversationMessagesActivity.getInstanse(getContext(), String.valueOf(info.uid())
                                    , info.username(), info.avatar_url(), "meet_chat", packetId);
                            startActivity(intent);
                            AppLike.getTrackManager().trackEvent("street_goto_im");
                        }, RxUtils.IgnoreErrorProcessor)
                )
                .setPositiveText("去聊天").setNegativeText(getString(R.string.text_cancel))
                .show(getChildFragmentManager());
        // Tracked when the dialog is shown; street_goto_im is tracked only after the chat opens.
        AppLike.getTrackManager().trackEvent("street_im_dialog");
    }

    @Override
    public void showRoomGuide(RoomGuideUser user) {
        RoomGuideUserDialog.create(user).show(getChildFragmentManager(), "LiveRcmdDialog");
    }

    @Override
    public void showWsMessage(WsMessage wsMessage) {
        if (!TextUtils.equals(wsMessage.getType(), "chat_voice")) {
            evaluateJs(String.format("javascript:TzGame.onReceivedMessage(%s)", gson.toJson(wsMessage)));
        }
        switch (wsMessage.getType()) {
            case "chat_history":
                handleChatHistory(wsMessage);
                break;
            case "chat_txt":
                streetToolsViewHolder.onMessageReceived(wsMessage);
                // Each incoming chat line counts toward the refresh cooldown.
                tickRefreshCooldown();
                break;
            case "start_game_fight":
                // Fight invites are ignored unless this user has a pending game selection, and the
                // flag is cleared so only the first invite is taken.
                if (!sGameSelectPending) {
                    break;
                }
                sGameSelectPending = false;
                // The payload of start_game_fight is read as StreetGameData and repacked into
                // HomeGameFightData, with the sender as the match user.
                StreetGameData streetGameData = (StreetGameData) wsMessage.getData();
                HomeGameFightData gameFightData = HomeGameFightData.from(streetGameData.fight_id(), streetGameData.server_url()
                        , streetGameData.room_id(), streetGameData.game_id());
                presenter.loadFightMatch(MatchUser.create(wsMessage.getSender_info().uid()
                        , wsMessage.getSender_info().username(), wsMessage.getSender_info().avatar_url()), gameFightData);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAtUser(long uid, String username) {
        streetToolsViewHolder.showWhisperDialog(uid, username);
    }

    /**
     * Set together in showFightMatch. pendingMatchUser is cleared by openMatchConversation;
     * pendingGameInfo stays until the next match and is read by onMatchConfirmed and onGameResult.
     */
    private MatchUser pendingMatchUser;
    private Pair<HomeGameFightData, GameInfo> pendingGameInfo;

    @Override
    public void showFightMatch(MatchUser matchUser, HomeGameFightData gameFightData, GameInfo gameInfo) {
        pendingGameInfo = new Pair<>(gameFightData, gameInfo);
        pendingMatchUser = matchUser;

        FightCountDownDialog.newInstance(matchUser, gameInfo, false).showDialog(getChildFragmentManager());

        stopSocketDelayed();
    }

    /**
     * This and the empty callbacks below are part of the presenter's view contract; this screen
     * does nothing with them.
     */
    @Override
    public void showFightEntries(List<GamePageEntryConfig> entries) {

    }

    @Override
    public void hideFightLoading() {

    }

    @Override
    public void showFightFlag(Boolean isAllow) {

    }

    @Override
    public void showFightCount(int count) {

    }

    @Override
    public void showMuyuCard(MuyuCardInfo muyuCardInfo) {

    }

    @Override
    public void showMuyuInfo(MuyuInfo muyuInfo, UsingMuyuSkin using) {

    }

    @Override
    public void showAiCard(AICardInfo aiCardInfo) {

    }

    @Override
    public void showFightIndex(Integer gameIndex) {

    }

    @Override
    public void showFightGames(List<GameInfo> games) {

    }

    @Override
    public void showFightDanmu(MatchGameDanmuData danmu) {
        danmuViewHolder.addDanmu(danmu);
    }

    @Override
    public void enqueueFightDanmu(MatchGameDanmuData danmu) {

    }

    @Override
    public void showFightScore(int score) {

    }

    @Override
    public void showAiUser(AiUserInfo result) {

    }

    @Override
    public void onMessageClick(long uid, String username, String content) {

    }

    @Override
    public void onSendGift(long uid, String avatarUrl, String name) {
        StreetGiftDialog.newInstance(null, uid).show(getChildFragmentManager(), "StreetGiftDialog");
    }

    private void handleChatHistory(WsMessage message) {
        // The history payload replaces the whole chat list instead of being appended.
        streetToolsViewHolder.replaceMessages(((ChatHistory) message.getData()).records());
    }
}
