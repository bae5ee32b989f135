package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvebex.model.game.IMDoudizhuUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters.ConversationAdapter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.DoudizhuMessage;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Joining a group's Dou Di Zhu table: Lin opens a table from her group chat's game panel; Xiaoyu taps
 * its card in the same chat and takes a seat (POST /groups/{id}/trible_fight_join); the backend tells
 * the group (IM command group_room_doudizhu_join with the table's users), so Xiaoyu's card offers to
 * cancel and Lin's card seats them both.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupDoudizhuJoinJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void aSecondMemberSitsAtTheGroupsTable() throws Exception {
        AppLike.getInstance().firstInit();  // the app's notifier applies IM commands, as after the terms
        SignIn.as("13800000003", "lin-pass");
        long lin = AppLike.selfUid();
        String imGroupId = SignedIn.group(AppLike.selfInfo(), "Cards", "10001", "10002").getAsJsonObject()
                .get("im_group_id").getAsString();
        String invite = GroupDoudizhuInviteJobTest.pickDoudizhu(open(imGroupId), imGroupId).getMsgId();
        SignIn.close(chat);
        EMClient.getInstance().logout(true);

        SignIn.as("13800000001", "xiaoyu-pass");
        long xiaoyu = AppLike.selfUid();
        RecyclerView list = open(imGroupId).getView().findViewById(R.id.rvMessages);
        View card = null;
        for (long end = System.currentTimeMillis() + 20000; card == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            card = list.findViewById(R.id.mDoudizhuCard);
        }
        assertNotNull(card);
        Start.tap(card);
        assertTrue(SignIn.waitUntilShown(list, RuntimeEnvironment.getApplication().getString(R.string.text_cancel)));
        assertEquals(Arrays.asList(lin, xiaoyu), seated(list, invite));
        SignIn.close(chat);
        EMClient.getInstance().logout(true);

        SignIn.as("13800000003", "lin-pass");
        list = open(imGroupId).getView().findViewById(R.id.rvMessages);
        for (long end = System.currentTimeMillis() + 20000; seated(list, invite).size() < 2 && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }
        assertEquals(Arrays.asList(lin, xiaoyu), seated(list, invite));
    }

    private IMConversationMessagesFragment open(String imGroupId) throws InterruptedException {
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), imGroupId, "Cards", "", true))
                .setup();
        SignIn.idle();
        return (IMConversationMessagesFragment) chat.get().getSupportFragmentManager()
                .findFragmentByTag("IMConversationMessagesFragment");
    }

    /** The users the chat's card for the invite shows seated. */
    private static List<Long> seated(RecyclerView list, String invite) {
        List<Long> uids = new ArrayList<>();
        for (BaseMessage message : ((ConversationAdapter) list.getAdapter()).getItems()) {
            if (message instanceof DoudizhuMessage && invite.equals(message.getMessageId())) {
                for (IMDoudizhuUser user : ((DoudizhuMessage) message).getDoudizhuInfo().room_users_info()) {
                    uids.add(user.uid());
                }
            }
        }
        return uids;
    }
}
