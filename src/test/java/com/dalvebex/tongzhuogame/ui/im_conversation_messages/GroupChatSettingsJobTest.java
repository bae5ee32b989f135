package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * A group's settings from its chat: the chat loads the group as it opens, its title counts the
 * members, and the title's settings icon opens the group's settings.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupChatSettingsJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void theGroupChatsSettingsIconOpensTheGroupsSettings() throws Exception {
        SignIn.as("13800000003", "lin-pass");
        String imGroupId = SignedIn.group(AppLike.selfInfo(), "Cards", "10001", "10002").getAsJsonObject()
                .get("im_group_id").getAsString();
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), imGroupId, "Cards", "", true))
                .setup();
        IMConversationMessagesActivity activity = chat.get();
        String title = activity.getString(R.string.im_group_title_formatter, "Cards", 3);
        TextView name = activity.findViewById(R.id.mNameTv);
        for (long end = System.currentTimeMillis() + 20000; !title.equals(name.getText().toString()) && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }
        assertEquals(title, name.getText().toString());

        activity.findViewById(R.id.mSettingIv).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(GroupSettingActivity.class.getName(), settings.getComponent().getClassName());
    }
}
