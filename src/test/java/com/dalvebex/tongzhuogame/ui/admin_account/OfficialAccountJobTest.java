package com.dalvebex.tongzhuogame.ui.admin_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.home.Home;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The official account job: a message the official account (7750016114) sent waits unread;
 * opening the official account shows it and clears its unread count, and a text written there is
 * sent to the account and shown under it.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfficialAccountJobTest {

    @Test
    public void officialMessagesShowAreReadAndAReplyIsSent() throws Exception {
        Home.signIn("13800000001", "xiaoyu-pass");
        EMMessage notice = EMMessage.createTxtSendMessage("welcome to the app", "10001");
        notice.setFrom("7750016114");
        EMClient.getInstance().chatManager().sendMessage(notice);
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("7750016114").getUnreadMsgCount());

        AdminAccountActivity activity = Robolectric.buildActivity(AdminAccountActivity.class).setup().get();
        View list = activity.findViewById(R.id.mRecyclerView);
        assertNotNull(Home.waitShown(list, "welcome to the app"));
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("7750016114").getUnreadMsgCount());

        ((EditText) activity.findViewById(R.id.mEditText)).setText("thanks");
        activity.findViewById(R.id.mSend).performClick();
        assertNotNull(Home.waitShown(list, "thanks"));
        assertEquals("thanks", ((EMTextMessageBody) EMClient.getInstance().chatManager()
                .getConversation("7750016114").getLastMessage().getBody()).getMessage());
    }

    @Test
    public void tappingTheOfficialAvatarOpensItsProfile() throws Exception {
        Home.signIn("13800000001", "xiaoyu-pass");
        EMMessage notice = EMMessage.createTxtSendMessage("welcome to the app", "10001");
        notice.setFrom("7750016114");
        EMClient.getInstance().chatManager().sendMessage(notice);

        AdminAccountActivity activity = Robolectric.buildActivity(AdminAccountActivity.class).setup().get();
        View row = (View) Home.waitShown(activity.findViewById(R.id.mRecyclerView), "welcome to the app").getParent();
        row.findViewById(R.id.mAvatar).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
