package com.dalvebex.tongzhuogame.ui.intimacy;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The intimacy job: the page lists the relationships the backend keeps and the AI friends with their days left. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntimacyJobTest {

    private ActivityController<IntimacyActivity> page;

    @After
    public void close() throws Exception {
        AiUser.close(page);
        AiUser.signOut();
    }

    @Test
    public void thePageShowsTheRelationshipsAndAiFriendsTheBackendKeeps() throws Exception {
        AiUser.signIn("13800000001", "xiaoyu-pass");
        page = Robolectric.buildActivity(IntimacyActivity.class,
                IntimacyActivity.getInstance(RuntimeEnvironment.getApplication(), "")).setup();
        View content = page.get().findViewById(android.R.id.content);
        assertTrue(AiUser.waitUntilShown(content, "Haoran"));
        assertTrue(AiUser.waitUntilShown(content, "Best friends"));
        assertTrue(AiUser.waitUntilShown(content, "Mo"));
    }
}
