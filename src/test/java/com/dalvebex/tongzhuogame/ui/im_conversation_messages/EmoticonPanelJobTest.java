package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The emoticon job: in her chat with Haoran, Lin opens the emoticon panel, taps the first emoji
 * of its grid, which goes into the input, and sends it; Haoran's conversation gets that text.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmoticonPanelJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void anEmojiPickedInThePanelIsSent() throws Exception {
        SignIn.as("13800000003", "lin-pass");
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10002", "Haoran", "", 0))
                .setup();
        IMConversationMessagesActivity activity = chat.get();
        SignIn.idle();

        activity.findViewById(R.id.opEmoticon).performClick();
        RecyclerView grid = null;
        for (long end = System.currentTimeMillis() + 20000; grid == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            grid = firstFilledGrid(activity.findViewById(R.id.mBottomContainer));
        }
        assertNotNull(grid);
        tap(grid, grid.getChildAt(0));
        SignIn.idle();
        TextView input = activity.findViewById(R.id.opInput);
        String emoji = input.getText().toString();
        assertFalse(emoji.isEmpty());
        activity.findViewById(R.id.opSend).performClick();
        EMMessage sent = null;
        for (long end = System.currentTimeMillis() + 20000; (sent == null || sent.getType() != EMMessage.Type.TXT) && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            sent = EMClient.getInstance().chatManager().getConversation("10002") == null ? null
                    : EMClient.getInstance().chatManager().getConversation("10002").getLastMessage();
        }

        assertEquals(emoji, ((EMTextMessageBody) sent.getBody()).getMessage());
    }

    /** A tap as the finger gives it: down and up on the middle of the cell. */
    private static void tap(RecyclerView grid, View cell) {
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static RecyclerView firstFilledGrid(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstFilledGrid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
