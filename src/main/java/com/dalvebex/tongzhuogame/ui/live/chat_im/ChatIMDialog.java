/*
 * Hosts instant messaging as a fragment stack inside content_view, with the conversation list at
 * the bottom and conversation fragments added on top with back-stack entries. injectDependencies
 * builds the ConversationComponent that getComponent hands to child fragments. An intent carrying
 * a uid opens that user's conversation directly over the list. Back presses and popback pop the
 * top fragment and then call listFragment.newInstance(). A back press with nothing left to pop
 * closes the activity.
 */
package com.dalvebex.tongzhuogame.ui.live.chat_im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationModule;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationMessagesComponentImpl;

import org.greenrobot.eventbus.EventBus;

public class ChatIMDialog extends BaseTZActivity implements HasComponent<ConversationComponent>, PopbackListener {

    public static Intent getInstance(Context context, long id, String name, String avatar) {
        Intent intent = new Intent(context, ChatIMDialog.class);
        // The id is stored as a string; onCreate opens a conversation only when this extra is
        // non-empty.
        intent.putExtra("uid", String.valueOf(id));
        intent.putExtra("name", name);
        intent.putExtra("avatar", avatar);
        return intent;
    }

    ConversationComponent component;
    ChatIMListFragment listFragment;

    @Override
    protected void injectDependencies() {
        component = ConversationMessagesComponentImpl.builder()
                .setApplicationComponent(getAppComponent())
                .setConversationModule(new ConversationModule("", "", "", false))
                .build();
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.live_title_bg), 0);
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void gotoIm(ChatItem item) {
        // Group chats use the conversation id and group name and icon; single chats use the user's
        // uid, name and avatar. Both are added with a back-stack entry, so back returns to the
        // list.
        if (item.isGroup()) { //群聊
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, ChatIMConversationFragment.newInstance(
                            true, item.getConversation().getId(), item.getGroupInfo().name(), item.getGroupInfo().icon_url()
                    ), "ChatIMConversationFragment").addToBackStack("ChatIMConversationFragment")

            );
        } else {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, ChatIMConversationFragment.newInstance(
                            false, String.valueOf(item.getUserInfo().uid()), item.getUserInfo().username(), item.getUserInfo().avatar_url()
                    ), "ChatIMConversationFragment").addToBackStack("ChatIMConversationFragment")
            );
        }
    }

    @Override
    public void onBackPressed() {
        // goto the home of im
        if (getSupportFragmentManager().popBackStackImmediate()) {
            if (listFragment != null) {
                listFragment.newInstance();
            }

        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);

        // When this flag is set, a toast is shown and the activity closes before any fragment is
        // added.
        if (HomeConfig.isTipsShown()) {
            ToastUtils.show("青少年模式下不可发消息");
            finish();
            return;
        }

        // A tap on the container background closes the activity.
        findViewById(R.id.content_view).setOnClickListener(v -> finish());
        // A new list fragment object is created on every onCreate, but it is added only on a fresh
        // start, when savedInstanceState is null.
        listFragment = new ChatIMListFragment();

        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, listFragment, "ChatIMListFragment"));

            Intent intent = getIntent();
            if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("uid"))) {

                // The direct conversation sits on the back stack, so back drops it and shows the
                // list added just before.
                safeCommit(getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_view,
                                ChatIMConversationFragment.newInstance(
                                        false, intent.getStringExtra("uid"),
                                        intent.getStringExtra("name"),
                                        intent.getStringExtra("avatar")

                                ), "IMConversationMessagesFragment")
                        .addToBackStack("ChatIMListFragment")

                );
            }
        }
    }


    @Override
    protected void onPause() {
        // Disables the transition animation whenever the activity pauses.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public void popback() {
        // Same pop-and-refresh as a back press, but it never finishes the activity when the stack
        // is empty.
        getSupportFragmentManager().popBackStackImmediate();
        if (listFragment != null) {
            listFragment.newInstance();
        }
    }


    @Override
    public ConversationComponent getComponent() {
        return component;
    }
}
