/*
 * Decides how to surface an incoming call from another user. onIncomingCall first posts a
 * CallerHolder on the EventBus. It then subscribes to the caller's profile lookup on an io thread
 * and drops the call when the caller's UserSetting reports has_been_blocked. Everything after that
 * runs on the Android main thread. In the background it shows a notification that opens the chat
 * screen. In the foreground it either opens CallIncomingActivity or only fires a PushLocalEvent,
 * depending on which screens ActivityMonitor reports. The helpers read only ActivityMonitor and
 * static flags of other screens, so the instance keeps no state beyond its injected dependencies.
 */
package app.chat.call;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.dalvebex.common.utils.ActivityMonitor;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserSetting;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.push.entity.PushLocalEvent;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingActivity;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeFragment;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuActivity;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.utils.ActivityLauncher;
import com.dalvebex.tongzhuogame.utils.FeatureSwitch;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.FightCountDownDialog;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

import rx.schedulers.Schedulers;

@Singleton
public class IncomingCallManager {

    UserRepo userRepo;

    SelfInfoApi selfInfoApi;

    EventBus eventBus;

    Gson gson;

    @Inject
    public IncomingCallManager(UserRepo userRepo, SelfInfoApi selfInfoApi, EventBus eventBus, Gson gson) {
        this.userRepo = userRepo;
        this.selfInfoApi = selfInfoApi;
        this.eventBus = eventBus;
        this.gson = gson;
    }

    /**
     * callerIdPair.first must be a decimal user id, since it is parsed as a long; second is only
     * logged. For ("1024", "x") the lookup is for user 1024. A non-numeric first throws
     * NumberFormatException on the caller's thread, after the CallerHolder event has already been
     * posted.
     */
    public void onIncomingCall(Pair<String, String> callerIdPair) {

        Timber.d("incoming manager: " + callerIdPair.first + " - " + callerIdPair.second, new Object[0]);

        eventBus.post(new CallerHolder(callerIdPair.first));

        userRepo.otherUserInfo(Long.parseLong(callerIdPair.first), false)
                .filter(userInfoModel -> {
                    // Blocks until the setting arrives. toBlocking().first() throws when that
                    // stream ends empty, and the error then ends the chain in
                    // RxUtils.NetErrorProcessor without showing anything.
                    UserSetting userSetting = selfInfoApi.getUserSetting(userInfoModel.uid()).toBlocking().first();
                    return !userSetting.has_been_blocked();
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(userInfoModel -> {

            // Checked only after the lookup, so a disabled switch still costs the profile request
            // but shows nothing.
            if (FeatureSwitch.isDisabled()) {
                return;
            }
            // The display name may differ from the raw username(), which is what the notification
            // tips below format.
            String userName = UserRepo.usernameOrRemark(userInfoModel);
            // Background case: no activity is launched directly; the notification carries the chat
            // intent.
            if (!isAppForeground()) {
                PushLocalEvent.init(false, callerIdPair.first, userName, userInfoModel.avatar_url());
                String tips = AppLike.getContext().getResources()
                        .getString(R.string.im_receive_call_notification_tips, userInfoModel.username());
                startChatActivity(callerIdPair.first, userName, userInfoModel.avatar_url(), tips);
            } else {
                // The full-screen prompt appears only under all of these conditions. isInGame()
                // must be true, meaning no game or live screen is present. No chat screen may be
                // open with this caller. No fight countdown may be running, and the viewer must be
                // in neither voice, challenge nor a voice seat.
                if (isInGame() && shouldNotifyMessage(callerIdPair.first) && !FightCountDownDialog.isCounting() && !LiveViewerFragment.isInVoiceOrChallenge() && VoiceChatFragment.getSeatInfo() == null) {
                    PushLocalEvent.init(false, callerIdPair.first, userName, userInfoModel.avatar_url());
                    AppLike.getContext().startActivity(
                            CallIncomingActivity.getInstanse(AppLike.getContext(), callerIdPair.first, userName,
                                    userInfoModel.avatar_url()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_NO_ANIMATION));
                } else if (!isInGame() && !isLiveActive()) {
                    PushLocalEvent.init(false, callerIdPair.first, userName, userInfoModel.avatar_url());
                }
            }
        }, RxUtils.NetErrorProcessor);
    }

    /**
     * False only when a chat screen exists and its uid equals the caller. Example: chat with uid
     * 42 present and a call from 42 gives false; a call from 7 gives true.
     */
    private boolean shouldNotifyMessage(String keyUid) {
        return !ActivityMonitor.from(AppLike.getContext()).hasActivity(IMConversationMessagesActivity.class)
                || !isCurrentUser(keyUid);
    }

    private boolean isCurrentUser(String keyUid) {
        return TextUtils.equals(keyUid, IMConversationMessagesActivity.getUid());
    }

    /**
     * && binds tighter than ||, so PlayGameActivity counts only while PlayGameActivity.isLiving()
     * is true; the other screens count whenever present, and AppLike.isLiver() alone is enough.
     */
    private boolean isLiveActive() {
        return AppLike.isLiver()
                || isActivityVisible(ScreenLiveActivity.class)
                || isActivityVisible(LiveGameChallengeActivity.class)
                || isActivityVisible(LiveGameDetailActivity.class)
                || isActivityVisible(PlayGameActivity.class) && PlayGameActivity.isLiving()
                || isActivityVisible(LiveGameChallengeSingleActivity.class);
    }

    /**
     * Relies on ActivityMonitor.hasActivity, so the answer is whatever that monitor tracks for the
     * class.
     */
    private boolean isActivityVisible(Class cls) {
        ActivityMonitor activityMonitor = ActivityMonitor.from(AppLike.getContext());
        return activityMonitor.hasActivity(cls);
    }

    /**
     * The trailing 3 is passed to getInstanse unchanged. FLAG_ACTIVITY_CLEAR_TOP brings an
     * existing chat screen in the task to the top instead of stacking a second one.
     */
    private void startChatActivity(String uid, String userName, String avatarUrl, String tips) {
        Intent intent = IMConversationMessagesActivity.getInstanse(
                AppLike.getContext(), uid, userName, avatarUrl, 3)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityLauncher.showAppNotification(AppLike.getContext(), intent, tips);
    }


    /**
     * Package-private rather than private, unlike the other helpers, so code in app.chat.call can
     * call it.
     */
    boolean isAppForeground() {
        return ActivityMonitor.getInstance().isForeground();
    }

    /**
     * True only when none of these screens is present and isLiveActive() is false, so the call
     * prompt appears only outside games and live rooms.
     */
    private boolean isInGame() {
        return !isActivityVisible(PlayGameActivity.class)
                && !isActivityVisible(SelectCPActivity.class)
                && !isActivityVisible(PlayDouDiZhuActivity.class)
                && !isActivityVisible(GameChallengeFragment.class)
                // 过滤直播中房间, 屏幕直播房间、游戏直播房间、单人游戏房间
                && !isLiveActive();
    }

    private boolean isNotInGameOrDoudizhu() {
        return !isActivityVisible(PlayGameActivity.class)
                && !isActivityVisible(PlayDouDiZhuActivity.class);
    }

    /**
     * Event posted at the very start of onIncomingCall, carrying the raw caller id string before
     * any parsing or block check.
     */
    public static class CallerHolder {
        private String callerId;

        public CallerHolder(String callerId) {
            this.callerId = callerId;
        }

        public String getCallerId() {
            return callerId;
        }
    }
}
