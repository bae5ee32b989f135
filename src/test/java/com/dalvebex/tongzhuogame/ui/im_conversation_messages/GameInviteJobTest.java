package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.game.adapter.GamePageRecyclerAdapter;
import com.dalvebex.model.game.GameData;
import java.util.List;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.tongzhuogame.Start;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The game-invite job: in her chat with Xiaoyu, Lin opens the game panel (as its guide's confirm
 * does) and picks a double game; the invite goes out as a fight message and lands in Xiaoyu's
 * conversation.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameInviteJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void aGamePickedInThePanelIsSentAsAnInvite() throws Exception {
        SignIn.as("13800000003", "lin-pass");
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10001", "Xiaoyu", "", 0))
                .setup();
        IMConversationMessagesFragment screen = (IMConversationMessagesFragment) chat.get().getSupportFragmentManager()
                .findFragmentByTag("IMConversationMessagesFragment");
        SignIn.idle();

        screen.onGameGuideConfirm();
        RecyclerView games = null;
        Fragment panel = null;
        for (long end = System.currentTimeMillis() + 20000; games == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            panel = screen.getChildFragmentManager().findFragmentByTag("GameDialog");
            games = panel == null || panel.getView() == null ? null : filledGrid(panel.getView());
        }
        assertNotNull(String.valueOf(panel), panel);
        assertNotNull(String.valueOf(panel.getView()), games);
        // a fight game of the panel (a CP game goes out as a collaboration invite)
        List<GameData> listed = ((GamePageRecyclerAdapter) games.getAdapter()).getData();
        int fight = 0;
        while (!"fight".equals(listed.get(fight).type())) {
            fight++;
        }
        games.getChildAt(fight).performClick();
        EMMessage sent = null;
        for (long end = System.currentTimeMillis() + 20000; (sent == null || !"fight".equals(sent.getStringAttribute("tz_type", null))) && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation("10001");
            sent = conversation == null ? null : conversation.getLastMessage();
        }
        assertEquals("fight", sent.getStringAttribute("tz_type", null));

        EMClient.getInstance().logout(true);
        SignIn.as("13800000001", "xiaoyu-pass");
        EMMessage received = EMClient.getInstance().chatManager().getConversation("10003").getLastMessage();
        assertEquals("fight", received.getStringAttribute("tz_type", null));
    }

    private static RecyclerView filledGrid(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = filledGrid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
