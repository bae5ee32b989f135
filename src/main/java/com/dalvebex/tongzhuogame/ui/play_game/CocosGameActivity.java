/*
 * Hosts a Cocos game screen and links it to the app. The game's script calls jsCallNative with a
 * command name and string parameters. Native code answers with a return value, or later pushes
 * results back as nativeCallJs strings evaluated on the GL thread. On creation the activity parses
 * the game description and binds GameService; once that binding connects, it registers a callback,
 * sets up the voice call partner and adds the foreground overlay fragment onto the game's resize
 * layout. Voice, mic, sound, gift and match messages go through the bound GameControl interface,
 * and its callbacks come back through voiceCallback and are moved to the UI thread. Leaving
 * broadcasts a statistics summary (duration, drags, taps) before ending the Cocos director; single
 * games may also show a timed splash ad, and the script can request a rewarded video.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.AppVersionUtils;
import com.dalvebex.common.utils.NavigationUtils;
import com.dalvebex.common.utils.prefs.SettingPrefs;
import com.dalvebex.common.utils.prefs.UserPrefs;
import com.dalvebex.common.utils.toast.ToastHelper;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameModelUtils;
import com.dalvebex.model.game.types.GameServerParam;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.GameCallback;
import com.dalvebex.tongzhuogame.GameControl;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.f.AdConfig;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BaseCocosGameActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.GameGiftDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.GameGiftDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.play_game.voice.VoiceRecorder;
import com.dalvebex.tongzhuogame.ui.play_game.di.GameForegroundComponent;
import com.dalvebex.tongzhuogame.ui.play_game.di.PlayGameComponentImpl;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.FlagPrefs;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.zalnevex.autobundle.AutoBundleField;

import javax.inject.Inject;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.lib.ResizeLayout;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CocosGameActivity extends BaseCocosGameActivity implements HasComponent<GameForegroundComponent>, GameGiftDialog.OnGiftSendListener,
        VoiceRecorder.Listener, CocosGameController, UserInfoCarFragment.UserCardListener {

    /**
     * Minimum gap between splash ads: one minute in debug builds, otherwise 30 * 60 * 1000 =
     * 1,800,000 ms, thirty minutes, compared in initViews with the time stored when an ad was last
     * shown.
     */
    private static final long SPLASH_AD_INTERVAL = AppConfigModule.IS_DEBUG ? 60 * 1000 : 30 * 60 * 1000;
    /**
     * Unit of the new-user window in isNewUser: one minute in debug builds or 86,400,000 ms (one
     * day) otherwise; the real window is this unit times the user id modulo 4.
     */
    private static final long NEW_USER_WINDOW = AppConfigModule.IS_DEBUG ? 60 * 1000 : 24 * 60 * 60 * 1000;
    private static final String WSS_URL_FORMAT = "wss://%s/rooms/%s";
    /**
     * For example, amplitude 37 becomes "javascript:nativeCallJs('amplitude', 37)". The name is
     * inserted as a quoted string, and an empty argument gives "nativeCallJs('refreshCoins', )".
     */
    private static final String JS_CALL_FORMAT = "javascript:nativeCallJs('%s', %s)";

    @Inject
    DeepLinkRouter router;
    @Inject
    Gson gson;
    @Inject
    EventBus eventBus;
    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    StatisticRepo statisticRepo;
    @Inject
    RegionRepository locationApi;

    /**
     * Room joined in multiplayer modes; it is sent in the game server parameters only when
     * gameModel is not "single".
     */
    @AutoBundleField(required = false)
    String roomId;
    /**
     * Avatar and name are passed through Uri.encode before they go into the server parameters.
     */
    @AutoBundleField
    String mSelfAvatar;
    @AutoBundleField
    String mSelfUserName;
    /**
     * Own uid, used for the play counter and the server userId, and compared with the matched
     * user's uid to choose which side places the voice call.
     */
    @AutoBundleField
    long mSelfUid;
    /**
     * Mode string such as "single", "double_im", "double_match" or "double_invite"; it drives play
     * counting, server parameters, voice setup, the splash ad and the tag sent by playRecord.
     */
    @AutoBundleField
    String gameModel;
    @AutoBundleField
    String xxtea_key;
    /**
     * Opponent, either given up front or filled in later by the "matchSuccess" command; null in
     * single play, and several voice and gift methods read its uid.
     */
    @AutoBundleField(required = false)
    MatchUser matchUser;
    @AutoBundleField
    String search_path;
    /**
     * Knockout games get a non-cancelable quit dialog with its own title and text in exit.
     */
    @AutoBundleField(required = false)
    boolean isKnockout;
    /**
     * JSON parsed into gameInfo by Gson in onCreate; orientation, voice support and game type all
     * come from it.
     */
    @AutoBundleField
    String gameInfoString;
    /**
     * Session id included in every statistics payload and passed to the service with game results.
     */
    @AutoBundleField(required = false)
    long fightId;
    /**
     * Optional game server address; when it is empty and the game is not opened directly,
     * buildServerParamJson builds a wss room URL instead.
     */
    @AutoBundleField(required = false)
    String gameServerDomain;
    /**
     * Record id handed to StatisticRepo in onCreate.
     */
    @AutoBundleField(required = false)
    long mRecordId;
    /**
     * Either isViewer or isLive makes onGameResult report the session as live; isLive alone also
     * makes getGameType return "live".
     */
    @AutoBundleField(required = false)
    boolean isViewer;
    @AutoBundleField(required = false)
    boolean isLive;
    @AutoBundleField(required = false)
    String userType;
    /**
     * Takes priority over isLive in getGameType.
     */
    @AutoBundleField(required = false)
    boolean isFromIm = false;

    /**
     * Time the volume overlay was last shown, used by showVoiceVolume to skip presses within 500
     * ms; zero means it was never shown.
     */
    long lastVolumeShowTime;
    /**
     * Created only once RECORD_AUDIO is granted; while it is null, the record commands from the
     * script are ignored.
     */
    VoiceRecorder voiceRecorder;

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Dependency graph built in injectDependencies and returned by getComponent.
     */
    private GameForegroundComponent component;
    /**
     * Remembers a "startLoading" command that arrived before the foreground fragment was added, so
     * the fragment is built already in the loading state.
     */
    private boolean startLoadingFlag;
    private GameInfo gameInfo;
    /**
     * Overlay on top of the game, created at most once after the service connects; callers check
     * isAdded before use because it can be null or detached.
     */
    private GameForegroundFragment foregroundFragment;

    /**
     * Parses gameInfo first because every later step reads it, then binds GameService, whose
     * connection callback adds the overlay later. The play counter runs only when
     * savedInstanceState is null, so recreating the activity from saved state does not count
     * another play.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gameInfo = gson.fromJson(gameInfoString, GameInfo.class);
        statisticRepo.setRecordId(mRecordId);

        bindService(new Intent(this, GameService.class), serviceConnection, BIND_AUTO_CREATE);
        if (savedInstanceState == null) {
            resumeGame();
        }
        // Portrait is the default; only non-portrait games force landscape.
        if (!gameInfo.isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Voice games need the recorder, which loadNativeLibrary creates only if microphone
        // permission is available.
        if (gameInfo.isVoiceGame()) {
            loadNativeLibrary();
        }

        // The server play record is sent only for a logged-in user.
        if (AppLike.isLogin()) {
            playRecord(AppLike.selfUid(), gameInfo.id(), gameModel);
        }

        initViews();
        // Start of the duration measured in buildStatisticDetail; in the start event a missing
        // opponent is tracked as uid 0.
        startTime = System.currentTimeMillis();
        AppLike.getTrackManager().trackEvent("start_game", StatisticJsonBuilder.idSessionTypeOtherUidsJson(gameInfo.id(),
                fightId,
                gameInfo.type(),
                matchUser != null ? matchUser.uid() : 0));
    }

    /**
     * Set when the script opens an app page, which may change the user's coins; the next onResume
     * clears it and asks the script to refresh its coin display.
     */
    private boolean pendingRefreshCoins;

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingRefreshCoins) {
            pendingRefreshCoins = false;
            // Script calls are posted with runOnGLThread, the pattern used for every call into the
            // Cocos bridge in this activity.
            runOnGLThread(CocosGameActivity::refreshCoinsJs);
        }
    }

    private static void refreshCoinsJs() {
        Cocos2dxJavascriptJavaBridge.evalString(String.format(JS_CALL_FORMAT, "refreshCoins", ""));
    }

    /**
     * With permission already granted, the recorder is made at once. Without it, the first voice
     * game only sets a flag and asks nothing; from the second one on, a tips dialog offers to
     * request the permission, and declining does nothing.
     */
    private void loadNativeLibrary() {
        if (PermissionDialogs.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            voiceRecorder = new VoiceRecorder(this, this);
        } else {
            if (!FlagPrefs.isFlagSet("VOICE_GAME_PERMISSION_REQUEST")) { // first open
                FlagPrefs.setFlag("VOICE_GAME_PERMISSION_REQUEST");
            } else { // second time to open
                PermissionDialogs.showVoiceGameTips(this,
                        this::requestRecordPermission,
                        CocosGameActivity::doNothing,
                        getSupportFragmentManager());
            }
        }
    }

    /**
     * The recorder is created only if the user grants RECORD_AUDIO; errors from the request are
     * ignored.
     */
    private void requestRecordPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRecordPermissionResult, RxUtils.IgnoreErrorProcessor);
    }

    private void onRecordPermissionResult(Boolean success) {
        if (success) {
            voiceRecorder = new VoiceRecorder(this, this);
        }
    }

    /**
     * Unbinds and clears the binder references; the null check on serviceConnection prevents
     * unbinding twice.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
            voiceService = null;
            voiceCallback = null;
        }
        foregroundFragment = null;
    }

    @Override
    public void setContentView(View view) {
        // the game root is a ResizeLayout; give it an id so overlays can be added to it
        ResizeLayout layout = (ResizeLayout) view;
        // The cast throws ClassCastException for any other view type; the hideGame delay and the
        // overlay transaction both look up this id.
        layout.setId(R.id.resize_layout);
        super.setContentView(layout);
    }

    /**
     * Counts a play locally only for single and random-match modes; IM and invite games are not
     * counted here.
     */
    private void resumeGame() {
        if (TextUtils.equals(gameModel, "single") ||
                TextUtils.equals(gameModel, "double_match")) {
            GameModelUtils.plusGamePlayTimes(mSelfUid, gameInfo.id());
        }
    }

    private void showForegroundFragment() {
        if (foregroundFragment == null) {
            // Only the side with the smaller uid places the call, so with distinct uids exactly
            // one of the two matched players dials; for example, self 100 against match 250 makes
            // this side the caller. Single mode and games whose voice flag is unset never dial.
            boolean isFirst = matchUser != null && !TextUtils.equals(gameModel, "single") && gameInfo.support_voice_chat() != null && mSelfUid < matchUser.uid();
            // Null voice flags are read as false.
            foregroundFragment = GameForegroundFragmentAutoBundle.builder(
                    gameInfo.support_voice_chat() != null && gameInfo.support_voice_chat(),
                    gameInfo.voice_chat_auto_on() != null && gameInfo.voice_chat_auto_on(),
                    gameModel)
                    .withMakeCall(isFirst)
                    .withStartLoading(startLoadingFlag)
                    .build();
            // Added on top of the game inside the resize layout, under a tag for later lookup.
            safeCommit(getSupportFragmentManager().beginTransaction().add(R.id.resize_layout, foregroundFragment, "GameForegroundFragment"));
        }
    }

    /**
     * Type 1 is used when the player confirms the exit dialog and type 2 when the recorder fails;
     * both broadcast the summary with exitType "left_corner" and then end the Cocos director.
     */
    private void finishGameWithType(int type) {
        Intent intent = new Intent("com.dalvebex.tongzhuogame.cocos");
        intent.putExtra("detail", buildStatisticDetail(type));
        intent.putExtra("exitType", "left_corner");
        sendBroadcast(intent);
        runOnGLThread(CocosGameActivity::endDirectorJs);
    }

    private static void endDirectorJs() {
        Cocos2dxJavascriptJavaBridge.evalString("cc.director.end()");
    }

    /**
     * Used after the script's "hideGame" command; besides the summary, it broadcasts the script's
     * result and the game type with exitType "auto".
     */
    private void finishGameWithResult(int type, String result) {
        Intent intent = new Intent("com.dalvebex.tongzhuogame.cocos");
        intent.putExtra("detail", buildStatisticDetail(type));
        intent.putExtra("exitType", "auto");
        intent.putExtra("result", result);
        intent.putExtra("type", gameInfo.type());
        sendBroadcast(intent);
        runOnGLThread(CocosGameActivity::endDirectorAutoJs);
    }

    private static void endDirectorAutoJs() {
        Cocos2dxJavascriptJavaBridge.evalString("cc.director.end()");
    }

    /**
     * Duration is whole seconds since onCreate, so 125,900 ms elapsed reports 125; drag and tap
     * counts come from dispatchTouchEvent, and a missing opponent is sent as uid 0.
     */
    private String buildStatisticDetail(int type) {
        return StatisticJsonBuilder.interactionDetailJson(gameInfo.id(),
                fightId,
                type,
                matchUser != null ? matchUser.uid() : 0,
                (System.currentTimeMillis() - startTime) / 1000,
                moveCount,
                tapCount,
                AppLike.getRoomId());
    }

    /**
     * startTime is set in onCreate; moveCount and tapCount only grow for the life of the activity.
     */
    private long startTime;
    private long moveCount;
    private long tapCount;

    @Override
    protected void injectDependencies() {
        component = PlayGameComponentImpl.builder()
                .setApplicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    public GameForegroundComponent getComponent() {
        return component;
    }

    /**
     * Remote interface from GameService; being non-null does not mean connected, because
     * onServiceDisconnected only clears serviceBound.
     */
    private GameControl voiceService;
    private boolean serviceBound;
    /**
     * True from the first ACTION_MOVE of a gesture until its ACTION_UP, so each drag is counted
     * once.
     */
    private boolean isMoving;

    /**
     * Dispatches script commands by name. Only "userInfo", "debugMode" and a successful
     * "getLocationName" return their own answer; every other case, and any unknown command, falls
     * through to the base class result.
     */
    @Override
    public String jsCallNative(String callId, String params) {
        timber.log.Timber.e("jsCallNative, cmd = " + callId + ", content = " + params);
        switch (callId) {
            case "userInfo":
                // Returns the JSON parameters the game uses to identify the player and reach its
                // room.
                return buildServerParamJson();
            case "startRecordAudio":
                if (voiceRecorder != null && PermissionDialogs.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                    // params must be a decimal number or parseLong throws; recording also needs
                    // the permission to still be held.
                    voiceRecorder.startRecord(Long.parseLong(params));
                }
                break;
            case "stopRecordAudio":
                if (voiceRecorder != null) {
                    voiceRecorder.stopRecord();
                }
                break;
            case "startLoading":
                if (foregroundFragment != null && foregroundFragment.isAdded()) {
                    foregroundFragment.onStartLoading();
                } else {
                    // The fragment is not ready yet, so the flag is read when
                    // showForegroundFragment builds it.
                    startLoadingFlag = true;
                }
                break;
            case "openAppToPage":
                // The flag is set before navigating, so the coin refresh happens on the next
                // resume even if no page opens.
                pendingRefreshCoins = true;
                openPage(params);
                break;
            case "userCard":
                // The card is shown on the UI thread; params must be the user's uid as a number.
                runOnUiThread(() -> showUserInfoCard(params));
                break;
            case "hideGame":
                // RESULT_OK marks a finished game; the exit-dialog path sets RESULT_CANCELED
                // instead.
                setResult(RESULT_OK);
                // A non-empty result is reported to the service only while it is bound; the exit
                // goes ahead either way.
                if (!TextUtils.isEmpty(params) && serviceBound && voiceService != null) {
                    try {
                        voiceService.onGameResult(params, gameInfo.type(), gameInfo.id(),
                                gameModel, fightId, userType, matchUser == null ? -1 : matchUser.uid(), isLive || isViewer, buildStatisticDetail(2));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                // The exit runs 300 ms later through the game layout's message queue;
                // hideGameAndExit then ends the call and broadcasts with exitType "auto".
                findViewById(R.id.resize_layout).postDelayed(() -> hideGameAndExit(params), 300);
                break;
            case "setBackVisible":
                // The fragment is checked here, before the hop to the UI thread.
                if (foregroundFragment != null && foregroundFragment.isAdded()) {
                    runOnUiThread(() -> setBackButtonVisible(params));
                }
                break;
            case "matchSuccess":
                // Replaces any earlier matchUser, which controlSound, makeGameCall and gift
                // display read afterwards. Any exception from registering the call partner is
                // printed and the command continues.
                matchUser = gson.fromJson(params, MatchUser.class);
                try {
                    voiceService.registerCallListener(matchUser.uid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "updateResult":
                if (foregroundFragment != null && foregroundFragment.isAdded()) {
                    // params is the result value as a number, sent together with a type-2 summary.
                    foregroundFragment.sendMessage(Long.parseLong(params), buildStatisticDetail(2));
                }
                break;
            case "getLocationName":
                JSONObject jsonObject;
                try {
                    // Expects a JSON object with country, province and city; missing keys become
                    // empty strings through optString.
                    jsonObject = new JSONObject(params);
                    String country = jsonObject.optString("country");
                    String province = jsonObject.optString("province");
                    String city = jsonObject.optString("city");
                    // Blocks the calling thread until the region lookup emits its first value,
                    // which is returned to the script; an observable that completes empty makes
                    // first() throw.
                    return locationApi.getRegionName(country, province, city)
                            .toBlocking()
                            .first();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "statistic":
                if (TextUtils.isEmpty(params)) {
                    break;
                }
                try {
                    // eventDetail is passed through as a string; an event without a key is
                    // dropped.
                    jsonObject = new JSONObject(params);
                    String eventKey = jsonObject.optString("eventKey");
                    String eventDetail = jsonObject.optString("eventDetail");
                    if (!TextUtils.isEmpty(eventKey)) {
                        AppLike.getTrackManager().trackEvent(eventKey, eventDetail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "playAd":
                // The outcome reaches the script later through onAdComplete, not through this
                // command's return value.
                playTTAd("YOUR_REWARD_AD_CODE_ID");
                break;
            case "debugMode":
                // Answers the script with "true" or "false".
                return String.valueOf(AppConfigModule.IS_DEBUG);
        }
        return super.jsCallNative(callId, params);
    }

    /**
     * Ends the voice call if the overlay is attached, then finishes with type 2 and the script's
     * result.
     */
    private void hideGameAndExit(String params) {
        if (foregroundFragment != null && foregroundFragment.isAdded()) {
            foregroundFragment.endCall();
        }
        finishGameWithResult(2, params);
    }

    private void showUserInfoCard(String params) {
        new UserInfoCarFragmentAutoBundle.Builder(Long.parseLong(params), -1, false)
                .withGame(true)
                .toFragment()
                .show(getSupportFragmentManager(), "UserInfoCarFragment");
    }

    /**
     * Any value other than "true" (case ignored) hides the quit button.
     */
    private void setBackButtonVisible(String visible) {
        boolean ifVisible = Boolean.parseBoolean(visible);
        foregroundFragment.setQuitVisible(ifVisible);
    }


    /**
     * During an active call, the volume keys show the volume overlay and are consumed; when the
     * call is idle or the service is unbound, they go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (serviceBound && !voiceService.isCallStateIdle()) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_VOLUME_UP:
                    case KeyEvent.KEYCODE_VOLUME_DOWN:
                        showVoiceVolume();
                        return true;
                    default:
                        break;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The server URL stays gameServerDomain unless that is empty and the game is explicitly not
     * opened directly, in which case a room URL is built from roomId; if open_directly is null or
     * true, the domain is used as given.
     */
    private String buildServerParamJson() {
        GameServerParam mServerParam;
        String serverUrl = gameServerDomain;
        if (TextUtils.isEmpty(gameServerDomain) && gameInfo.open_directly() != null && !gameInfo.open_directly()) {
            serverUrl = TextUtils.isEmpty(gameServerDomain) ?
                    Uri.encode(String.format(WSS_URL_FORMAT, "match.example", roomId)) :
                    gameServerDomain;
        }
        timber.log.Timber.e("serverUrl:" + serverUrl);

        // Single play sends only the shared fields and version "2"; other modes add the server
        // URL, room id and certificate file name.
        mServerParam = TextUtils.equals(gameModel, "single") ?
                createServerParamBuilder()
                        .version("2")
                        .build() :
                createServerParamBuilder()
                        .serverUrl(serverUrl)
                        .roomId(roomId)
                        .cacert("cacert.pem")
                        .version("2")
                        .build();
        String gameParam = gson.toJson(mServerParam);
        timber.log.Timber.e("mServerParam = " + gameParam);
        return gameParam;
    }

    /**
     * Shared fields: encoded avatar and name, the uid as a string, the login token, the app
     * version, and the sound setting as a string, which is "1" when it was never stored.
     */
    private GameServerParam.Builder createServerParamBuilder() {
        return GameServerParam.builder()
                .iconUrl(Uri.encode(mSelfAvatar))
                .nickname(Uri.encode(mSelfUserName))
                .userId(String.valueOf(mSelfUid))
                .token(AppLike.token())
                .appVersion(AppVersionUtils.getVersionCode(getApplicationContext()))
                .openMusic(String.valueOf(SettingPrefs.getInt("SETTING_VOICE", 1)));    // 默认开启音效
    }


    /**
     * A new overlay is added only on the first press or more than 500 ms after the last one, so
     * holding a volume key does not stack fragments.
     */
    private void showVoiceVolume() {
        if (lastVolumeShowTime == 0 || (System.currentTimeMillis() - lastVolumeShowTime) > 500) {
            safeCommit(getSupportFragmentManager().beginTransaction().add(VoiceVolumeFragment.newInstance(), "VoiceVolumeFragment"));
            lastVolumeShowTime = System.currentTimeMillis();
        }
    }

    /**
     * Asks for confirmation before leaving; knockout games use a non-cancelable dialog with a
     * title, others a plain message. In both, only the right-hand button leads to onExitConfirmed.
     */
    @Override
    public void exit() {
        if (!isFinishing()) {
            TipsFragment.Builder builder;
            if (isKnockout) {
                builder = new TipsFragment.Builder(this);
                builder.setCancelable(false)
                        .setTitleRes(R.string.bloody_battle_back_title)
                        .setMessageRes(R.string.bloody_battle_back_content)
                        .setConfirmTextRes(R.string.text_sure)
                        .setLeftTextRes(R.string.text_cancel);
            } else {
                builder = new TipsFragment.Builder(this)
                        .setMessageRes(R.string.quit_game_hint)
                        .setConfirmTextRes(R.string.text_ok)
                        .setLeftTextRes(R.string.text_cancel);
            }
            builder.setRightListener(this::onExitConfirmed)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * isFinishing is checked again because the dialog can be answered after the activity has
     * started finishing.
     */
    private void onExitConfirmed(View view) {
        if (isFinishing()) return;

        setResult(RESULT_CANCELED);
        if (foregroundFragment != null && foregroundFragment.isAdded()) {
            foregroundFragment.endCall();
        }
        finishGameWithType(1);
    }

    /**
     * Each voice control method here does nothing while unbound, and a RemoteException from the
     * service is printed and swallowed.
     */
    @Override
    public void controlMic(boolean enable) {
        if (serviceBound && voiceService != null) {
            try {
                voiceService.controlMic(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void controlSound(boolean enable) {
        if (serviceBound && voiceService != null) {
            try {
                // Needs matchUser to be set; the partner uid is sent as a string.
                voiceService.controlSound(String.valueOf(matchUser.uid()), enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false when unbound or when the remote call fails, so callers treat the call as not
     * idle.
     */
    @Override
    public boolean isCallStateIdle() {
        if (serviceBound && voiceService != null) {
            try {
                return voiceService.isCallStateIdle();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void endCall() {
        if (serviceBound && voiceService != null) {
            try {
                voiceService.endCall();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void makeGameCall() {
        if (serviceBound && voiceService != null) {
            try {
                // Dials the matched user by uid string; needs matchUser to be set.
                voiceService.makeVoiceCall(String.valueOf(matchUser.uid()));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void notifyGameId(String gameId) {
        if (serviceBound && voiceService != null) {
            try {
                voiceService.notifyGameId(gameId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void sendMessage(String msgId, String time, String data) {
        if (serviceBound && voiceService != null) {
            try {
                voiceService.sendMessage(msgId, time, data);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private static void amplitudeJs(int amplitude) {
        Cocos2dxJavascriptJavaBridge.evalString(String.format(JS_CALL_FORMAT, "amplitude", amplitude));
    }

    /**
     * Called by the recorder listener with each level, which is posted to the GL thread before it
     * reaches the script.
     */
    @Override
    public void amplitude(int amplitude) {
        runOnGLThread(() -> amplitudeJs(amplitude));
    }

    /**
     * A recording failure shows an error toast and leaves the game with type 2.
     */
    @Override
    public void recordError() {
        ToastHelper.show(R.string.run_game_error);
        finishGameWithType(2);
    }

    /**
     * The result is ignored and network errors go to the shared error handler.
     */
    private void playRecord(long uid, String gameId, String gameModel) {
        selfInfoApi.playRecord(uid, gameId, mapGameModeToTag(gameModel))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor);
    }

    /**
     * Maps a mode to the server's tag, so "double_invite" gives "real"; unknown modes pass through
     * unchanged.
     */
    private String mapGameModeToTag(String gameModel) {
        switch (gameModel) {
            case "single":
                return "single";
            case "double_im":
                return "im";
            case "double_match":
            case "double_invite":
                return "real";
        }
        return gameModel;
    }

    /**
     * IM takes priority over live, and any other session counts as "game".
     */
    public String getGameType() {
        if (isFromIm) {
            return "im";
        } else if (isLive) {
            return "live";
        } else {
            return "game";
        }
    }

    @Override
    public void onAtUser(long uid, String nickname) {

    }


    /**
     * Opens the gift picker for the given user, with name and avatar shown.
     */
    @Override
    public void onSendGift(long uid, String avatar, String nickname) {
        GameGiftDialogAutoBundle
                .builder(uid)
                .setName(nickname)
                .setAvatar(avatar)
                .build()
                .show(getSupportFragmentManager(), "ChatGiftDialog");
    }

    /**
     * Sends the gift through the service and at once shows the player's own gift message in the
     * overlay, without waiting for a reply. Nothing happens while the service reference is null; a
     * RemoteException is printed and the local message is still shown.
     */
    @Override
    public void sendGiftTo(long toUid, final Gift gift, final int amount) {
        if (voiceService != null) {
            try {
                voiceService.giveGift(toUid, gson.toJson(gift), amount, gameInfo.id());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            WsMessage<GiftData> giftMessage = new WsMessage<>("gift", 0L, GiftData.create(GiftInfo.from(gift, amount)), AppLike.selfUid(), 0L,
                    SenderInfo.create(AppLike.selfUid(), AppLike.selfName(), AppLike.selfInfo().avatar_url()));
            foregroundFragment.onGiftMessage(giftMessage);
        }
    }

    /**
     * url is a JSON object, not a bare link; empty input, or a to_page that is absent or JSON
     * null, does nothing.
     */
    private void openPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(url);
            if (!jsonObject.isNull("to_page")) {
                // to_page must be a string, or the cast throws, which the JSONException catch does
                // not handle. The home link navigates up and any other link goes to the
                // router.
                if (TextUtils.equals((String) jsonObject.get("to_page"), "example://home")) {
                    NavigationUtils.navigateUp(this);
                } else {
                    router.handleLink(this, (String) jsonObject.get("to_page"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts gestures for the statistics: down, move, move, up adds one drag and no tap, while
     * down, up adds one tap. An IllegalArgumentException from the base dispatch is swallowed and
     * the event is reported as unhandled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!isMoving) {
                    isMoving = true;
                    moveCount++;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isMoving) {
                    tapCount++;
                }
                isMoving = false;
                break;
            default:
                break;
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only single play can show the splash ad, and only for users outside the new-user window
     * whose last ad is older than the interval. For example, in a release build an ad shown 20
     * minutes ago (1,200,000 ms < 1,800,000) is skipped. Because of the && order, isNewUser, which
     * stores the first-seen time, runs only for single games.
     */
    protected void initViews() {
        if (TextUtils.equals(gameModel, "single") && !isNewUser()) {
            long lastSplashAdTime = SettingPrefs.getLong("GAME_SPLASH_AD", 0L);
            if (lastSplashAdTime == 0 || System.currentTimeMillis() - lastSplashAdTime >= SPLASH_AD_INTERVAL) {
                showSplashAd();
            }
        }
    }

    /**
     * 新用户
     * 根据用户id倍数分时段
     */
    public boolean isNewUser() {

        // The first call stores the current time and counts as new. After that, the window is (id
        // % 4) units: in release, id 10 gives 2, so the user stays new for 48 hours, while ids
        // divisible by 4 get a zero window and stop being new right away. The id must parse as a
        // long.
        long registerTime = UserPrefs.getLong("NEW_USER", 0L);
        if (registerTime == 0) {
            UserPrefs.putLong("NEW_USER", System.currentTimeMillis());
            return true;
        }

        long selfId = Long.parseLong(AppLike.selfInfo().id());
        long base = selfId % 4;
        return (System.currentTimeMillis() - registerTime) <= base * NEW_USER_WINDOW;
    }


    /**
     * Does nothing until AdConfig reports it is initialized; the slot asks for a 1080 by 1920
     * image.
     */
    private void showSplashAd() {
        if (!AdConfig.isInitialized()) {
            return;
        }
        String splashId = getResources().getString(R.string.toutiao_ad_splash_id);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        AdConfig.getAdManager().createAdNative(getApplicationContext()).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                timber.log.Timber.e(message);
            }

            @MainThread
            @Override
            public void onTimeout() {
                timber.log.Timber.e("开屏广告加载超时");
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                timber.log.Timber.e("开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The splash view replaces whatever is in the ad container; a null view leaves the
                // container as it is, and the listener is still set.
                final ViewGroup bottomLayout = findViewById(R.id.ad_view);
                if (view != null) {
                    bottomLayout.removeAllViews();
                    bottomLayout.addView(view);
                }
                //设置广告互动监听回调
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        timber.log.Timber.e("onAdClick");
                        AppLike.getTrackManager().trackEvent("open_screen_ad_click", StatisticJsonBuilder.idJson(splashId));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        timber.log.Timber.e("onAdShow");
                        // The time is stored when the ad is actually shown, not when it loads, so
                        // failed or timed-out loads do not push back the next attempt.
                        SettingPrefs.putLong("GAME_SPLASH_AD", System.currentTimeMillis());
                        AppLike.getTrackManager().trackEvent("open_screen_ad_expose", StatisticJsonBuilder.idJson(splashId));
                    }

                    @Override
                    public void onAdSkip() {
                        timber.log.Timber.e("onAdSkip");
                        // Skip and natural end both clear the container so the game is visible
                        // again.
                        bottomLayout.removeAllViews();
                    }

                    @Override
                    public void onAdTimeOver() {
                        timber.log.Timber.e("onAdTimeOver");
                        bottomLayout.removeAllViews();
                    }
                });
            }
        }, 3000);
    }

    /**
     * Shows progress, then on load stops it as a success, sets the listener and shows the ad; a
     * load error stops it as a failure. The script hears true only from onVideoComplete, and false
     * on a load error, video error or skip; closing the ad sends nothing.
     */
    public void playTTAd(final String codeId) {
        runOnUiThread(this::showProgressForAd);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(540, 960)
                .setUserID("")
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        AdConfig.getAdManager().createAdNative(getApplicationContext()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The script is told first, even when the activity is finishing and the UI step is
                // skipped.
                onRewardVideoResult(false);
                if (!isFinishing()) {
                    runOnUiThread(() -> onLoadErrorUi(message));
                }
            }

            private void onLoadErrorUi(String message) {
                timber.log.Timber.w("onError:" + message);
                CocosGameActivity.this.stopProgress(false);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (!isFinishing()) {
                    runOnUiThread(this::onLoadSuccessUi);
                }
                // The listener is attached before showRewardVideoAd is posted, so it is in place
                // when the ad starts.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                        onRewardVideoResult(true);
                    }

                    @Override
                    public void onVideoError() {
                        runOnUiThread(this::stopProgressFailed);
                        onRewardVideoResult(false);
                    }

                    private void stopProgressFailed() {
                        CocosGameActivity.this.stopProgress(false);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        onRewardVideoResult(false);
                    }
                });

                if (!isFinishing()) {
                    runOnUiThread(() -> showAdOnUi(ad));
                }
            }

            private void onLoadSuccessUi() {
                CocosGameActivity.this.stopProgress(true);
            }

            private void showAdOnUi(TTRewardVideoAd ad) {
                ad.showRewardVideoAd(CocosGameActivity.this);
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    private void showProgressForAd() {
        this.showProgress();
    }

    /**
     * Posts nativeCallJs('onAdComplete', true) or the same with false to the GL thread.
     */
    private void onRewardVideoResult(boolean result) {
        runOnGLThread(() -> onAdCompleteJs(result));
    }

    private static void onAdCompleteJs(boolean result) {
        Cocos2dxJavascriptJavaBridge.evalString(String.format(JS_CALL_FORMAT, "onAdComplete", result));
    }

    protected void setupViews() {

    }

    private static void doNothing() {
    }


    /**
     * On connect it keeps the stub, marks it bound and registers voiceCallback. For voice-capable
     * multiplayer games with a known match, it registers the opponent as call partner, then adds
     * the overlay. Registration errors are printed and the overlay is still added.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            voiceService = GameControl.GameControlStub.asInterface(service);
            serviceBound = true;
            try {
                voiceService.registerCallback(voiceCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (!TextUtils.equals(gameModel, "single") && gameInfo.support_voice_chat() != null
                    && gameInfo.support_voice_chat() && matchUser != null) {
                try {
                    voiceService.registerCallListener(matchUser.uid());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            showForegroundFragment();
        }

        // Only the flag changes; voiceService keeps its reference until onDestroy.
        public void onServiceDisconnected(ComponentName arg0) {
            serviceBound = false;
        }
    };

    /**
     * These calls can arrive on binder threads, so each UI change is posted with runOnUiThread
     * after the fragment is checked.
     */
    private GameCallback voiceCallback = new GameCallback.GameCallbackStub() {
        @Override
        public void onCallConnected() throws RemoteException {
            timber.log.Timber.e("voice call connected");
            if (foregroundFragment != null && foregroundFragment.isAdded()) {
                runOnUiThread(this::onCallConnectedOnUi);
            }
        }

        private void onCallConnectedOnUi() {
            foregroundFragment.onCallConnected();
        }

        @Override
        public void setPartnerVoice(boolean isSpeaking) throws RemoteException {
            timber.log.Timber.e("partner voice " + isSpeaking);
            if (foregroundFragment != null && foregroundFragment.isAdded()) {
                runOnUiThread(() -> setPartnerVoiceOnUi(isSpeaking));
            }
        }

        private void setPartnerVoiceOnUi(boolean isSpeaking) {
            foregroundFragment.setMicOn(isSpeaking);
        }

        @Override
        public void requestRecordPermission() throws RemoteException {
            runOnUiThread(this::requestCallPermissions);
        }

        // Asks for microphone and storage together, and RxPermissions emits true only when both
        // are granted. The answer is dropped if the service is no longer bound; otherwise a grant
        // answers the call and a denial ends it.
        private void requestCallPermissions() {
            new RxPermissions(CocosGameActivity.this)
                    .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .filter(this::checkVoiceReady)
                    .subscribe(this::handleRecordPermission, RxUtils.IgnoreErrorProcessor);
        }

        private Boolean checkVoiceReady(Boolean b) {
            return serviceBound && voiceService != null;
        }

        private void handleRecordPermission(Boolean success) {
            if (success) {
                try {
                    voiceService.answerCall();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    voiceService.endCall();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        // Gifts are shown only once a match is known, since the overlay attributes them to
        // matchUser.
        @Override
        public void showGift(String giftInfo) throws RemoteException {
            if (foregroundFragment != null && foregroundFragment.isAdded() && matchUser != null) {
                runOnUiThread(() -> showGiftOnUi(giftInfo));
            }
        }

        private void showGiftOnUi(String giftInfo) {
            foregroundFragment.sendGift(gson.fromJson(giftInfo, GiftInfo.class), matchUser);
        }
    };
}
