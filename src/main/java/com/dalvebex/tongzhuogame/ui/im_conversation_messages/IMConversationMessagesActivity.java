/*
 * Chat screen for a single conversation, which may be a group. The static getInstanse overloads
 * build intents whose extras readIntentExtras copies into fields. Those fields feed the dependency
 * module and the messages fragment, which is added under a fixed tag. finish and onNewIntent look
 * the fragment up by that tag to notify it or push new arguments. The screen listens for
 * phone-state broadcasts while open, and exposes the conversation id it last opened through a
 * static field.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.contract.ConversationListener;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationMessagesComponentImpl;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationModule;
import com.dalvebex.tongzhuogame.ui.phone_state.PhoneReceiver;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class IMConversationMessagesActivity extends BaseTZActivity
        implements HasComponent<ConversationComponent> {
    private ConversationComponent component;
    /**
     * Static, so it is shared by every instance. It holds the id of the most recently created
     * screen, is null before any screen is created, and is empty after that screen is destroyed.
     */
    private static String uid; // Current chatting id

    @Inject
    EventBus eventBus;

    String conversationId;
    String toAvatar;
    String toName;
    int fromType;
    boolean shouldRecordGreet;
    String restartType;
    int orderId;
    String channel;
    String beginFrom;
    boolean isGroup;
    String chatContent;

    /**
     * Missing extras fall back to fixed defaults: null for strings, 0 for fromType, -1 for orderId
     * and false for both booleans. Because every field is overwritten, an intent carrying fewer
     * extras resets the rest; for example, a later intent without "orderId" sets orderId back to
     * -1.
     */
    private void readIntentExtras(Intent intent) {
        conversationId = intent.getStringExtra("mConversationId");
        toName = intent.getStringExtra("mToName");
        toAvatar = intent.getStringExtra("mToAvatar");
        fromType = intent.getIntExtra("mFromType", 0);
        shouldRecordGreet = intent.getBooleanExtra("mShouldRecordGreet", false);
        restartType = intent.getStringExtra("restartType");
        orderId = intent.getIntExtra("orderId", -1);
        channel = intent.getStringExtra("mChannel");
        beginFrom = intent.getStringExtra("mBeginFrom");
        chatContent = intent.getStringExtra("mChatContent");
        isGroup = intent.getBooleanExtra("mIsGroup", false);
    }

    /**
     * The overloads that set only some extras rely on readIntentExtras' defaults for the others.
     * Those that delegate pass the same defaults explicitly (0, false, null, -1).
     */
    public static Intent getInstanse(Context packageContext, String conversationId, String toName, String toAvatar, int fromType) {
        Intent intent = new Intent(packageContext, IMConversationMessagesActivity.class);
        intent.putExtra("mConversationId", conversationId);
        intent.putExtra("mToName", toName);
        intent.putExtra("mToAvatar", toAvatar);
        intent.putExtra("mFromType", fromType);
        return intent;
    }

    public static Intent getInstanse(Context packageContext, String conversationId, String toName,
                                     String toAvatar, int fromType, int orderId) {
        Intent intent = new Intent(packageContext, IMConversationMessagesActivity.class);
        intent.putExtra("mConversationId", conversationId);
        intent.putExtra("mToName", toName);
        intent.putExtra("mToAvatar", toAvatar);
        intent.putExtra("mFromType", fromType);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    public static Intent getInstanse(Context packageContext, String conversationId, String toName,
                                     String toAvatar, int fromType, boolean shouldRecordGreet, String restartType, int orderId,
                                     String channel, String beginFrom, boolean isGroup) {
        Intent intent = new Intent(packageContext, IMConversationMessagesActivity.class);
        intent.putExtra("mConversationId", conversationId);
        intent.putExtra("mToName", toName);
        intent.putExtra("mToAvatar", toAvatar);
        intent.putExtra("mFromType", fromType);
        intent.putExtra("mShouldRecordGreet", shouldRecordGreet);
        intent.putExtra("restartType", restartType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("mChannel", channel);
        intent.putExtra("mBeginFrom", beginFrom);
        intent.putExtra("mIsGroup", isGroup);
        return intent;
    }

    public static Intent getInstanse(Context packageContext, String conversationId, String toName, String toAvatar, boolean isGroup) {
        return getInstanse(packageContext, conversationId, toName, toAvatar, 0, false, null, -1, null, null, isGroup);
    }

    public static Intent getInstanse(Context packageContext, String conversationId, String toName, String toAvatar,
                                     String channel, boolean isGroup) {
        return getInstanse(packageContext, conversationId, toName, toAvatar, 0, false, null, -1, channel, null, isGroup);
    }

    /**
     * This overload leaves fromType and isGroup unset, so they are read as 0 and false. It is the
     * only builder that sets "mChatContent".
     */
    public static Intent getInstanse(Context packageContext, String conversationId, String toName, String toAvatar,
                                     String channel, String chatContent) {
        Intent intent = new Intent(packageContext, IMConversationMessagesActivity.class);
        intent.putExtra("mConversationId", conversationId);
        intent.putExtra("mToName", toName);
        intent.putExtra("mToAvatar", toAvatar);
        intent.putExtra("mChannel", channel);
        intent.putExtra("mChatContent", chatContent);
        return intent;
    }

    public static Intent getInstanse(Context packageContext, String conversationId, String toName, String toAvatar,
                                     String beginFrom) {
        return getInstanse(packageContext, conversationId, toName, toAvatar, 0, false, null, -1, null, beginFrom, false);
    }

    /**
     * The module receives whatever conversationId, toName, toAvatar and isGroup hold at that
     * moment, so the extras must already have been read. getComponent returns null until this has
     * run.
     */
    @Override
    protected void injectDependencies() {
        component = ConversationMessagesComponentImpl.builder().setApplicationComponent(getAppComponent())
                .setConversationModule(new ConversationModule(conversationId, toName, toAvatar, isGroup)).build();
        component.inject(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    private PhoneReceiver phoneReceiver;

    /**
     * The receiver field is nulled after unregistering, so a second finish does not unregister it
     * again, which would throw. On the early teen-mode exit it is still null and is skipped. The
     * fragment is notified only while it is attached.
     */
    @Override
    public void finish() {
        if (phoneReceiver != null) {
            unregisterReceiver(phoneReceiver);
            phoneReceiver = null;
        }
        IMConversationMessagesFragment fragment = (IMConversationMessagesFragment) getSupportFragmentManager()
                .findFragmentByTag("IMConversationMessagesFragment");
        if (fragment != null && fragment.isAdded()) {
            fragment.onHostFinish();
        }
        super.finish();
    }

    private ConversationListener backListener;

    public void setBackListener(ConversationListener backListener) {
        this.backListener = backListener;
    }

    /**
     * When a listener is set, the back press goes only to notifyReady and the activity does not
     * close itself.
     */
    @Override
    public void onBackPressed() {
        if (backListener != null) {
            backListener.notifyReady();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so any setup the base onCreate performs already
        // sees the intent's values.
        readIntentExtras(getIntent());
        super.onCreate(savedInstanceState);
        // When HomeConfig.isTipsShown() is true, the screen shows a warning toast and closes
        // before any fragment or receiver is set up.
        if (HomeConfig.isTipsShown()) {
            ToastUtils.showWarningToast("青少年模式下不可发消息");
            finish();
            return;
        }

        uid = conversationId;
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding another would duplicate it. The tag must match the
        // lookups in finish and onNewIntent.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment messagesFragment =
                    IMConversationMessagesFragment.newInstance(fromType, shouldRecordGreet,
                            restartType, orderId,
                            channel, beginFrom, isGroup, chatContent);
            transaction.add(android.R.id.content, messagesFragment, "IMConversationMessagesFragment");
            safeCommit(transaction);
        }
        // The receiver is registered on every onCreate that gets past the teen-mode check and is
        // unregistered in finish.
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        phoneReceiver = new PhoneReceiver();
        registerReceiver(phoneReceiver, filter);

        // Show the chat over the lock screen and keep the screen on
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still names this conversation. For example, if screen A
        // opened "a" and a newer screen set uid to "b", destroying A leaves "b" in place.
        if (TextUtils.equals(uid, conversationId)) {
            uid = "";
        }
        super.onDestroy();
    }

    public static String getUid() {
        return uid;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When the intent names the same conversation, the extras are reread and passed to the
        // existing fragment under the same key names. When it names another conversation, this
        // screen finishes and the intent is started as a new screen.
        if (TextUtils.equals(conversationId, intent.getStringExtra("mConversationId"))) {
            setIntent(intent);
            readIntentExtras(intent);
            IMConversationMessagesFragment fragment = (IMConversationMessagesFragment) getSupportFragmentManager()
                    .findFragmentByTag("IMConversationMessagesFragment");
            if (fragment != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("mFromType", fromType);
                bundle.putString("restartType", restartType);
                bundle.putBoolean("mShouldRecordGreet", shouldRecordGreet);
                bundle.putString("mBeginFrom", beginFrom);
                bundle.putString("mChannel", channel);
                bundle.putInt("orderId", orderId);
                bundle.putBoolean("mIsGroup", isGroup);
                bundle.putString("mChatContent", chatContent);
                fragment.updateArguments(bundle);
            }
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public ConversationComponent getComponent() {
        return component;
    }
}
