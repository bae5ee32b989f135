/*
 * Decides how to surface an incoming call, given as a pair of caller uid and room id.
 * showIncomingCallView passes an InComingEvent for the caller to mBus, requests the caller's
 * UserInfoModel from UserRepo and keeps it only when the caller's setting is not has_been_blocked.
 * It then picks an outcome from app state: a system notification in the background, a full-screen
 * CallIncomingActivity in the foreground, only a PushLocalEvent while PlayGameActivity or
 * SelectCPActivity runs, or nothing. The private helpers query ActivityTracker for running
 * activities.
 */
package com.dalvebex.tongzhuogame.app;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.dalvebex.common.utils.ActivityTracker;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.UserSetting;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.push.entity.PushLocalEvent;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.utils.NotificationSettings;
import com.dalvebex.tongzhuogame.utils.ThrottleUtils;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.FightCountDownDialog;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import rx.a.b.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class ImIncomingManager {
    UserRepo mUserRepo;
    SelfInfoApi mSelfInfoApi;
    EventBus mBus;
    Gson mGson;

    @Inject
    public ImIncomingManager(UserRepo mUserRepo, SelfInfoApi mSelfInfoApi, EventBus mBus, Gson mGson) {
        this.mUserRepo = mUserRepo;
        this.mSelfInfoApi = mSelfInfoApi;
        this.mBus = mBus;
        this.mGson = mGson;
    }

    /**
     * Tapping the notification opens the conversation with the caller; FLAG_ACTIVITY_CLEAR_TOP
     * closes activities stacked above an existing instance of that activity instead of adding
     * another copy.
     */
    private void showCallingNotification(String uid, String username, String avatar, String content) {
        Intent intent = IMConversationMessagesActivityAutoBundle.createIntentBuilder(uid, username, avatar)
                .mode(3)
                .build(App.getContext()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationSettings.show(App.getContext(), intent, content);
    }

    public void showIncomingCallView(Pair<String, String> uidAndRoomId) {
        n.a.c_2.b("incoming manager: " + uidAndRoomId.first + " - " + uidAndRoomId.second);
        mBus.d(new InComingEvent(uidAndRoomId.first));
        // Long.parseLong throws NumberFormatException straight to the caller of this method if the
        // uid is not a decimal number.
        mUserRepo.otherUserInfo(Long.parseLong(uidAndRoomId.first), false)
                .n(userInfoModel -> {
                    UserSetting userSetting = mSelfInfoApi.getUserSetting(userInfoModel.uid()).H().b();
                    return !userSetting.has_been_blocked();
                })
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(userInfoModel -> {
                    // When throttled, every branch is skipped and the call is not shown at all.
                    if (!ThrottleUtils.isThrottled()) {
                        if (isBackground()) { // 后台
                            PushLocalEvent.init(false, uidAndRoomId.first, userInfoModel.username(), userInfoModel.avatar_url());
                            showCallingNotification(uidAndRoomId.first, userInfoModel.username(), userInfoModel.avatar_url(),
                                    String.format(App.getContext().getResources().getString(R.string.im_receive_call_notification_tips), userInfoModel.username()));
                        } else if (ignoreActicity() && notIMConversationMessagesActivity(uidAndRoomId.first) && !FightCountDownDialog.isShowing) {
                            // 不在当前会话，且不在PlayGameActivity和SelectCPActivity
                            PushLocalEvent.init(false, uidAndRoomId.first, userInfoModel.username(), userInfoModel.avatar_url());
                            // Reached only in the foreground when neither PlayGameActivity nor
                            // SelectCPActivity is running, the caller's conversation is not on
                            // screen and FightCountDownDialog is not showing;
                            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started
                            // from the application context, not from an Activity.
                            App.getContext().startActivity(CallIncomingActivityAutoBundle.createIntentBuilder(uidAndRoomId.first, userInfoModel.username(), userInfoModel.avatar_url())
                                    .build(App.getContext()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION));
                        } else if (!ignoreActicity()) {
                            // Runs when PlayGameActivity or SelectCPActivity is running: the event
                            // is recorded but no call UI is shown. Foreground cases that match no
                            // branch, such as the caller's conversation already being open, show
                            // nothing.
                            PushLocalEvent.init(false, uidAndRoomId.first, userInfoModel.username(), userInfoModel.avatar_url());
                        }
                    }

                }, RxUtils.NetErrorProcessor);
    }

    private boolean isCurrentConversation(String uid) {
        return TextUtils.equals(uid, IMConversationMessagesActivity.UID);
    }

    /**
     * True when the conversation activity is not running or shows someone else; e.g. with UID "42"
     * open, a call from "42" gives false and a call from "7" gives true.
     */
    private boolean notIMConversationMessagesActivity(String uid) {
        return !ActivityTracker.from(App.getContext()).isRunning(IMConversationMessagesActivity.class) || !isCurrentConversation(uid);
    }

    private boolean notPlayGameActivity() {
        return !ignoreActivity(PlayGameActivity.class);
    }

    private boolean ignoreActivity(Class ignoreClass) {
        return ActivityTracker.from(App.getContext()).isRunning(ignoreClass);
    }

    /**
     * Returns true only when neither PlayGameActivity nor SelectCPActivity is running.
     */
    private boolean ignoreActicity() {
        return !ignoreActivity(PlayGameActivity.class) && !ignoreActivity(SelectCPActivity.class);
    }

    boolean isBackground() {
        return ActivityTracker.instance().isBackground();
    }

    public static class InComingEvent {
        public String from;

        public InComingEvent(String from) {
            this.from = from;
        }
    }
}
