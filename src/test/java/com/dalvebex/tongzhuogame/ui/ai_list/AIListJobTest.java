package com.dalvebex.tongzhuogame.ui.ai_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.profile.AIProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The AI companions job: the list shows the backend's AI companions, and a tap opens that one's profile. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AIListJobTest {

    private ActivityController<AIListActivity> list;

    @After
    public void close() throws Exception {
        AiUser.close(list);
        AiUser.signOut();
    }

    @Test
    public void theListShowsTheAiCompanionsAndATapOpensOnesProfile() throws Exception {
        AiUser.signIn("13800000001", "xiaoyu-pass");
        list = Robolectric.buildActivity(AIListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AIListActivity.class)).setup();
        RecyclerView rows = list.get().findViewById(R.id.mRecyclerView);
        assertTrue(AiUser.waitUntilShown(rows, "Lin"));
        assertTrue(AiUser.waitUntilShown(rows, "Mo"));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AIProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("ai-mo", profile.getStringExtra("ai_id"));
    }
}
