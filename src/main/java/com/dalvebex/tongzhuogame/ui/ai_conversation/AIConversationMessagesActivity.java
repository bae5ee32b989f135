/*
 * Opens the chat screen with one AI user. getInstanse packs the peer uid, name, avatar, AI id and
 * background into the intent, and readIntent unpacks them. injectDependencies builds a
 * ConversationComponent around that peer. onCreate adds AIConversationMessagesFragment under a
 * fixed tag, which finish and onNewIntent use to find it again. A static currentUid records which
 * conversation is open, and an optional back listener can take over the back key.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationMessagesComponentImpl;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationModule;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.contract.ConversationListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AIConversationMessagesActivity extends BaseTZActivity implements HasComponent<ConversationComponent> {
    String conversationId;               // 聊天对象uid
    String toName;
    String toAvatar;
    int fromType;                         // 从什么界面开启的会话
    String restartType;
    String beginFrom;
    String channel;
    String aiId;                          // AI的id
    String bgImage;                       // 聊天背景
    @Inject
    EventBus mEventBus;
    /**
     * Shared by all instances. onCreate sets it and getUid reads it. onDestroy clears it only if
     * it still holds this activity's id, so a newer chat that replaced it keeps its value.
     */
    private static String currentUid;
    private ConversationComponent conversationComponent;
    private ConversationListener backListener;

    private void readIntent(Intent intent) {
        // The uid travels as a long and is kept as its decimal string; a missing extra gives "0".
        // getInstanse sets only five extras, so fromType, restartType, channel and beginFrom stay
        // 0 or null unless the intent carries them.
        conversationId = String.valueOf(intent.getLongExtra("mConversationId", 0));
        toName = intent.getStringExtra("mToName");
        toAvatar = intent.getStringExtra("mToAvatar");
        fromType = intent.getIntExtra("mFromType", 0);
        restartType = intent.getStringExtra("restartType");
        channel = intent.getStringExtra("mChannel");
        beginFrom = intent.getStringExtra("mBeginFrom");
        aiId = intent.getStringExtra("mAiId");
        bgImage = intent.getStringExtra("mBgImage");
    }

    public static Intent getInstanse(Context context, long uid, String name, String avatar, String aiId, String bgImage) {
        Intent intent = new Intent(context, AIConversationMessagesActivity.class);
        intent.putExtra("mConversationId", uid);
        intent.putExtra("mToName", name);
        intent.putExtra("mToAvatar", avatar);
        intent.putExtra("mAiId", aiId);
        intent.putExtra("mBgImage", bgImage);  //大图
        return intent;
    }

    public static String getUid() {
        return currentUid;
    }

    @Override
    protected void injectDependencies() {
        // Reads conversationId, toName and toAvatar, so readIntent must already have filled them
        // in.
        conversationComponent = ConversationMessagesComponentImpl.builder()
                .setApplicationComponent(getAppComponent())
                .setConversationModule(new ConversationModule(conversationId, toName, toAvatar, false))
                .build();
        conversationComponent.inject(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    public void finish() {
        // Lets the fragment leave the chat before the activity closes. The tag must match the one
        // given in onCreate.
        AIConversationMessagesFragment fragment = (AIConversationMessagesFragment) getSupportFragmentManager()
                .findFragmentByTag("IMConversationMessagesFragment");
        if (fragment != null && fragment.isAdded()) {
            fragment.leaveChat();
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // While a listener is set, back goes to notifyReady instead of closing the screen.
        if (backListener != null) {
            backListener.notifyReady();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readIntent(getIntent());
        super.onCreate(savedInstanceState);
        currentUid = conversationId;
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, AIConversationMessagesFragment.newInstance(aiId, bgImage), "IMConversationMessagesFragment"));
        }
        // Lets the chat show over the lock screen, dismiss the keyguard, turn the screen on and
        // keep it on while open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    protected void onDestroy() {
        if (TextUtils.equals(currentUid, conversationId)) {
            currentUid = "";
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Same peer: the new extras are read in, and the fragment gets the launch details through
        // a Bundle using the intent's key names. Different peer: this chat closes and the intent
        // is started again, so a fresh activity opens for the new uid.
        if (TextUtils.equals(conversationId, String.valueOf(intent.getLongExtra("mConversationId", 0)))) {
            setIntent(intent);
            readIntent(intent);
            AIConversationMessagesFragment fragment = (AIConversationMessagesFragment) getSupportFragmentManager()
                    .findFragmentByTag("IMConversationMessagesFragment");
            if (fragment != null) {
                Bundle b = new Bundle();
                b.putInt("mFromType", fromType);
                b.putString("restartType", restartType);
                b.putString("mBeginFrom", beginFrom);
                b.putString("mChannel", channel);
                fragment.readArguments(b);
            }
            super.onNewIntent(intent);
        } else {
            // 与之前打开的数聊页不是同一个人，关闭当前页面再打开新的数聊页
            finish();
            startActivity(intent);
        }
    }


    public void setBackListener(ConversationListener listener) {
        this.backListener = listener;
    }

    @Override
    public ConversationComponent getComponent() {
        return conversationComponent;
    }


}
