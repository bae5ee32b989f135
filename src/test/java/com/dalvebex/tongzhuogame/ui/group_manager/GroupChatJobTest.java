package com.dalvebex.tongzhuogame.ui.group_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Group chat: a member enters the group's conversation from its introduction and writes; the other member receives it. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupChatJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void memberWritesInTheGroupConversation() throws Exception {
        Self owner = SignedIn.as("13800000002");
        JsonObject group = SignedIn.group(owner, "Card table", "10001").getAsJsonObject();
        String imGroupId = group.get("im_group_id").getAsString();
        SignedIn.out();
        SignedIn.as("13800000001");
        GroupIntroductionActivity intro = Robolectric.buildActivity(GroupIntroductionActivity.class,
                GroupIntroductionActivity.getInstanse(RuntimeEnvironment.getApplication(), group.get("group_id").getAsLong(), "search"))
                .setup().get();
        SignedIn.idle(3000);
        intro.findViewById(R.id.mEnter).performClick();
        SignedIn.idle(1000);

        IMConversationMessagesActivity chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                shadowOf(intro).getNextStartedActivity()).setup().get();
        SignedIn.idle(2000);
        ((TextView) chat.findViewById(R.id.opInput)).setText("deal me in");
        chat.findViewById(R.id.opSend).performClick();
        SignedIn.idle(2000);

        EMClient.getInstance().logout(true);
        SignedIn.as("13800000002");
        EMConversation received = EMClient.getInstance().chatManager().getConversation(imGroupId);
        assertTrue(received.isGroup());
        assertEquals("deal me in", ((EMTextMessageBody) received.getLastMessage().getBody()).getMessage());
    }
}
