package com.dalvebex.tongzhuogame.ui.ai_conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Buying an AI stays behind its payment: the sheet shows the AI's price, and a user whose coins
 * don't cover it (no payment reaches the stand-in) is not made its friend, so the button keeps
 * its buy action instead of turning into the way to the chat.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AIBuyJobTest {

    private ActivityController<AIBuyActivity> buy;

    @After
    public void close() throws Exception {
        AiUser.close(buy);
        AiUser.signOut();
    }

    @Test
    public void aUserWithoutCoinsDoesNotBecomeTheAisFriend() throws Exception {
        AiUser.signIn("13800000001", "xiaoyu-pass");
        buy = Robolectric.buildActivity(AIBuyActivity.class,
                AIBuyActivity.getInstanse(RuntimeEnvironment.getApplication(), "ai-lin")).setup();
        assertTrue(AiUser.waitUntilShown(buy.get().findViewById(android.R.id.content), "300/7"));
        TextView button = buy.get().findViewById(R.id.mRightButton);
        String before = button.getText().toString();

        Start.tap(button);
        for (int i = 0; i < 20; i++) {
            AiUser.idle();
        }
        assertEquals(before, button.getText().toString());
    }
}
