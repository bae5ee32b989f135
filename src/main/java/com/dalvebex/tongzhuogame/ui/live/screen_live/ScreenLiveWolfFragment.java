/*
 * Runs a web game inside a live room. The fragment creates a GameView in its container, resolves
 * the game's URL to an unzipped local copy or the remote page, appends the user's identity and
 * settings, and loads it. The page calls back through the TzNative and TzAndroid JavaScript
 * interfaces to report its game room id and password and to toggle mute. EventBus handlers push
 * socket messages and speaking users into the page through evaluateJs and react to live status
 * events. setRoomInfo must come before bindViews, onAttach supplies both activity roles, and
 * releaseHolders destroys the web view and drops those references.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.dalvebex.common.utils.AppVersionUtils;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.views.refresh_header.RefreshLoadView;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game_live.PatchRoomParams;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent;
import com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerView;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.OpenRedenvelopFragment;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LivePublisherHeadViewHolder;
import com.dalvebex.tongzhuogame.ui.play_game.launch.UrlBuilder;
import com.dalvebex.tongzhuogame.ui.tencent_x5.GameView;
import com.dalvebex.tongzhuogame.utils.ViewAnimations;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.messages.GameVoiceRoomData;
import com.dalvebex.tongzhuogame.ws.messages.IRoomForward;

import java.io.File;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.schedulers.Schedulers;

public class ScreenLiveWolfFragment extends BaseTZFragment implements ScreenLiveWolfCallback {
    @Inject
    GameInfoRepo gameInfoRepo;
    @BindView(R.id.mRefreshView)
    RefreshLoadView mRefreshLoadView;
    @BindView(R.id.mLoadingTxt)
    TextView mLoadingTxt;
    @BindView(R.id.mLoadingView)
    View mLoadingView;
    @BindView(R.id.mMaskView)
    ImageView mMaskView;
    @Inject
    EventBus eventBus;
    /**
     * Host activity seen as a ScreenLiveActivityCallback. It is set in onAttach, nulled in
     * releaseHolders, and used to end the live.
     */
    private ScreenLiveActivityCallback liveActivity;

    private GameView gameView;

    /**
     * Envelope currently shown. When it is null the envelope view is hidden.
     */
    private RedEnvelopesDetailInfo redEnvelope;
    @BindView(R.id.mRedEnvelopesStub)
    View mRedEnvelopView;
    @BindView(R.id.mTimeTv)
    TextView mRedenvelopTime;
    @BindView(R.id.mContent)
    TextView mRedevnelopContent;
    private LivePublisherHeadViewHolder headViewHolder;
    private RoomInfo roomInfo;
    private OpenRedenvelopFragment redEnvelopeDialog;
    @BindView(R.id.mGameViewContainer)
    FrameLayout mGameViewContainer;
    @Inject
    UserRepo userRepo;
    @Inject
    ScreenLiveApi screenLiveApi;
    @Inject
    OkHttpClient okHttpClient;
    //是否加入对局
    private boolean joinedRoom;
    @Inject
    Gson gson;
    /**
     * The same attached activity, cast to LiveViewerView, for volume listening and minimizing.
     */
    private LiveViewerView viewerActivity;

    /**
     * Query string shared by every game load: self uid, name, avatar, gender, the
     * DateUtils.daysSince value of the birthday as age, the token and the app version code.
     * openMusic reads the SETTING_VOICE preference, which defaults to 1 when unset; gameMode,
     * version and extra are fixed.
     */
    private UrlBuilder.Builder buildGameUrlBuilder(String url) {
        return new UrlBuilder.Builder(url)
                .addParam("userId", AppLike.selfUid())
                .addParam("nickname", AppLike.selfName())
                .addParam("iconUrl", AppLike.selfInfo()
                        .avatar_url())
                .addParam("gender", AppLike.selfInfo()
                        .gender())
                .addParam("age", DateUtils.daysSince(AppLike.selfInfo()
                        .birthday()))
                .addParam("token", AppLike.token())
                .addParam("gameMode", "app")
                .addParam("appVersion", AppVersionUtils.getVersionCode(AppLike.getContext()))
                .addParam("openMusic", PreferenceUtils.getInt("SETTING_VOICE", 1))
                .addParam("version", "2")
                .addParam("extra", "live_true");
    }

    /**
     * Builds the GameView with the application context rather than the activity, makes its
     * background colour 0 (fully transparent), adds it to fill the container and resumes it at
     * once. It logs load start (action 1) and finish (action 2) times, measured from creation, and
     * on finish fades the mask in over 200 ms. One object is exposed under two JavaScript names,
     * so the page may call either.
     */
    @SuppressWarnings("all")
    private void newInstance() {
        gameView = new GameView(getContext().getApplicationContext());
        gameView.setBackgroundColor(0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mGameViewContainer.addView(gameView, params);
        gameView.onResume();
        long enterTime = System.currentTimeMillis();
        gameView.setLoadAction(integer -> {
            if (integer == 1) {
                timber.log.Timber.d("web start:" + (System.currentTimeMillis() - enterTime), new Object[0]);
            }
            if (integer == 2) {
                timber.log.Timber.d("web finish:" + (System.currentTimeMillis() - enterTime), new Object[0]);
                ViewAnimations.fadeInView(mMaskView, 200);
            }
        });

        gameView.addJavascriptInterface(this, "TzNative");
        gameView.addJavascriptInterface(this, "TzAndroid");
    }


    /**
     * Fetches the GameInfo for the fixed ids, turns it into the final URL off the main thread and
     * loads it in gameView on delivery. Any failure is passed to the ignore processor and then
     * ends the live through the host activity.
     */
    private void loadGame() {
        addSubscription(gameInfoRepo.getGameInfoById("homepage", "AmongSchoolMulti")
                .map(gameInfo -> buildGameUrlBuilder(resolveGameUrl(gameInfo))
                        .build()
                        .build())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(url -> {
                    gameView.loadUrl(url);
                }, throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    liveActivity.stopLive();
                }));
    }


    private void updateRedEnvelopView() {
        // A null envelope only hides the view and leaves any earlier click listener in place. That
        // listener's own null check below turns it into a no-op.
        if (redEnvelope == null) {
            mRedEnvelopView.setVisibility(View.INVISIBLE);
        } else {
            // The exposure event fires only on a change from not visible to visible, so repeated
            // refreshes of a shown envelope log it once.
            if (mRedEnvelopView.getVisibility() != View.VISIBLE) {
                AppLike.getTrackManager()
                        .trackEvent("room_packet_info_expose", StatisticJsonBuilder.idJson(redEnvelope.id()));
            }
            mRedEnvelopView.setVisibility(View.VISIBLE);
            // A snatchable envelope shows just the click tip. Otherwise the coin amount and count
            // are shown together with the hour:minute at which it can be opened.
            if (redEnvelope.can_be_snatched()) {
                mRedevnelopContent.setText(getContext().getString(R.string.red_envelop_click_tip));
                mRedenvelopTime.setVisibility(View.INVISIBLE);
            } else {
                mRedenvelopTime.setVisibility(View.VISIBLE);
                mRedevnelopContent.setText(getContext().getResources().getString(R.string.red_envelope_coin_amount, redEnvelope.coin_amount(), redEnvelope.count()));
                mRedenvelopTime.setText(getContext().getString(R.string.unpack_time, DateUtils.formatTimeHourMinute(redEnvelope.snatch_at())));
            }
            mRedEnvelopView.setOnClickListener(v -> {
                if (redEnvelope != null) {
                    openRedEnvelope();
                }
            });
        }
    }

    /**
     * Runs the script on the view's thread. The field is read again inside the posted task, so a
     * script queued before releaseHolders nulls gameView is silently dropped. From KitKat on,
     * evaluateJavascript is used; older versions load the "javascript:" URL instead, which is why
     * callers prefix their scripts with it.
     */
    protected void evaluateJs(String script) {
        if (gameView != null) {
            gameView.post(() -> {
                WebView webView = gameView;
                if (webView != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript(script, null);
                    } else {
                        webView.loadUrl(script);
                    }
                }
            });
        }
    }

    /**
     * Order matters here. newInstance must run before loadGame, which resolves the URL through
     * gameView. roomInfo must already be set by setRoomInfo because it is read without a null
     * check, and viewerActivity comes from onAttach.
     */
    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        newInstance();
        headViewHolder = new LivePublisherHeadViewHolder(getChildFragmentManager(), rootView, eventBus, userRepo, screenLiveApi, okHttpClient);
        addHolder(headViewHolder);
        headViewHolder.ensureFirstMessage();
        headViewHolder.setRoomId(roomInfo.id());
        headViewHolder.setPosition(roomInfo.mode());
        updateRedEnvelopView();
        loadGame();
        viewerActivity.listenMyVolume(true);
    }

    protected String resolveGameUrl(GameInfo info) {
        if (!TextUtils.isEmpty(info.zip_url()) && GameResourceCache.getInstance()
                .isCached(info, info.id(), false)) {
            Uri uri = Uri.parse(info.html_url());
            String zipName = info.zip_url()
                    .substring(info.zip_url()
                            .lastIndexOf('/') + 1);
            String localPath = GameResourceCache.getInstance()
                    .getCacheDir(info.id()) + File.separator + zipName.substring(0, zipName.indexOf('.'));
            gameView.disableAppCache(uri.getAuthority(), localPath, uri.getPath()
                    .substring(0, uri.getPath()
                            .lastIndexOf('/')));
            return "file://" + localPath + "/index.html";
        } else {
            return info.html_url();
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Lets the page ask whether the app is a debug build.
     */
    @JavascriptInterface
    public boolean debugMode() {
        return AppConfigModule.IS_DEBUG;
    }

    @JavascriptInterface
    public void onMessageInput(String message) {
    }

    // Reports the game room id to the server only once
    @JavascriptInterface
    public void joinGameRoom(String roomId) {
        // The flag is set before the request is made, so a failed patch is never retried. Errors
        // are ignored and the result is discarded.
        if (!joinedRoom) {
            joinedRoom = true;
            addSubscription(screenLiveApi.patchRoom(String.valueOf(roomInfo.id()), PatchRoomParams.patchGameRoomId(roomId))
                    .subscribeOn(Schedulers.io())
                    .subscribe(finished -> {

                    }, RxUtils.IgnoreErrorProcessor));
        }
    }


    @Override
    public void onLiveReady() {


    }

    /**
     * Must be called before the views are bound, since bindViews and the JavaScript callbacks
     * dereference roomInfo.
     */
    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.screen_live_wolf_fragment;
    }

    @Override
    protected void initView() {
        // Field injection happens here, so the @Inject fields are usable only after initView has
        // run.
        getComponent(LiveViewerComponent.class).inject(this);
    }

    @Override
    protected void releaseHolders() {
        // The JavaScript names are removed and the view is detached from its container before
        // destroy. Nulling the references afterwards makes any later evaluateJs call, or a task it
        // has already queued, do nothing.
        super.releaseHolders();
        if (gameView != null && mGameViewContainer != null) {
            gameView.removeJavascriptInterface("TzNative");
            gameView.removeJavascriptInterface("TzAndroid");
            mGameViewContainer.removeView(gameView);
            gameView.removeAllViews();
            gameView.destroy();
        }
        gameView = null;
        liveActivity = null;
        viewerActivity = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement both ScreenLiveActivityCallback and LiveViewerView,
        // otherwise these casts throw ClassCastException on attach.
        liveActivity = (ScreenLiveActivityCallback) activity;
        viewerActivity = (LiveViewerView) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A room id of -1 is treated as no room, and the head view holder is then left alone.
        // onResume uses the same guard.
        if (roomInfo != null && roomInfo.id() != -1)
            headViewHolder.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (roomInfo != null && roomInfo.id() != -1) {
            headViewHolder.onResume();
        }
    }

    @Subscribe
    public void onSendMsg(SendMessageEvent event) {
        timber.log.Timber.d("onSendMsg onMessageOutput", new Object[0]);
        // Only "stream_change" messages are forwarded. Their data is cast to IRoomForward and
        // wrapped with the room id, receiver uid, message and self uid. The result is serialised
        // by Gson and passed as a JSON object literal to TzGame.onMessageOutput.
        if ("stream_change".equals(event.getMessage()
                .getType())) {
            @SuppressWarnings("all")
            IRoomForward data = (IRoomForward) event.getMessage().getData();
            String script = String.format("javascript:TzGame.onMessageOutput(%s)", gson.toJson(GameVoiceRoomData.create(roomInfo.id(), String.valueOf(event.getMessage().getReceiver_uid()), data.message(), String.valueOf(AppLike.selfUid()))));
            evaluateJs(script);
        }
    }

    @Subscribe
    public void onUsersSpeakEvent(UsersSpeakEvent event) {
        // The uid is inserted as a bare script argument, not as a quoted string.
        String script = String.format("javascript:TzGame.onUserSpeak(%s)", event.getUid());
        evaluateJs(String.format(script));
    }


    @Override
    public void openRedEnvelope() {
        // A new dialog is created only when none exists or the last one is no longer added, so
        // repeated taps do not stack dialogs. It opens for the current redEnvelope and reports
        // user info through the head view holder.
        if (redEnvelopeDialog == null || !redEnvelopeDialog.isAdded()) {
            redEnvelopeDialog = OpenRedenvelopFragment.newInstance(AppLike.selfUid(), redEnvelope, false);
            redEnvelopeDialog.setUserInfoCallback(headViewHolder);
            redEnvelopeDialog.show(getChildFragmentManager(), "OpenRedenvelopFragmentAutoBundle");
        }
    }


    @Subscribe
    public void screenLiveEvent(ScreenLiveEvent event) {
        // Type 0 stops the socket service with code 10 and ends the live. Type 5 shows the loading
        // overlay with the network-failure text, and type 6 hides it again. Type 13 minimizes the
        // viewer.
        if (event.isType0()) {
            eventBus.post(new StopWsServiceEvent(10));
            liveActivity.stopLive();
        } else if (event.isType5()) {
            mLoadingView.setVisibility(View.VISIBLE);
            mRefreshLoadView.startAnimation();
            mLoadingTxt.setText(R.string.live_net_failed);
        } else if (event.isType6()) {
            mRefreshLoadView.stopAnimation();
            mLoadingView.setVisibility(View.GONE);
        } else if (event.isType13()) {//mini
            viewerActivity.minimized();
        }
    }

    @JavascriptInterface
    public void toggleMute(boolean muted) {
        timber.log.Timber.d("toggleMute:" + muted, new Object[0]);
        ((LiveViewerView) getActivity()).toggleMute(muted);
    }

    @JavascriptInterface
    public void updatePassword(String password) {
        // Sends the password the page reports to the room on an io thread. The response and any
        // error are ignored.
        addSubscription(screenLiveApi.patchRoom(String.valueOf(roomInfo.id()), PatchRoomParams.patchGameRoomPassword(password))
                .subscribeOn(Schedulers.io())
                .subscribe(finish -> {

                }, RxUtils.IgnoreErrorProcessor));
    }

    //release  HeadView
    @Override
    public void releaseHeadView() {
        // Has the same effect as pauseHeadView: both only call onStop on the holder when it
        // exists.
        if (headViewHolder != null) {
            headViewHolder.onStop();
        }
    }

    @Override
    public void pauseHeadView() {
        if (headViewHolder != null) {
            headViewHolder.onStop();
        }
    }

    @Override
    public void setRedEnvelope(RedEnvelopesDetailInfo redEnvelope) {
        // Passing null hides the envelope view. Any other value refreshes the shown text and may
        // log an exposure event.
        this.redEnvelope = redEnvelope;
        updateRedEnvelopView();
    }
}
