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

/** The AI companions job: the list shows the backend's AI companions, and a tap opens that one's profile with its name and constellation. */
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

        opensProfile(rows, 0, "ai-lin", "Lin", "双鱼座");
        Thread.sleep(1600);  // the list takes one tap in 1.5 s
        opensProfile(rows, 1, "ai-mo", "Mo", "狮子座");
    }

    /** A tap on the row opens that AI's profile, which shows its name and constellation. */
    private static void opensProfile(RecyclerView rows, int row, String aiId, String name, String constellation) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Start.tap(rows.findViewHolderForAdapterPosition(row).itemView);
        AiUser.idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AIProfileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(aiId, intent.getStringExtra("ai_id"));
        ActivityController<AIProfileActivity> profile = Robolectric.buildActivity(AIProfileActivity.class, intent).setup();
        try {
            assertTrue(AiUser.waitUntilShown(profile.get().findViewById(R.id.mTvRemark), name));
            assertTrue(AiUser.waitUntilShown(profile.get().findViewById(R.id.mConstellationTV), constellation));
        } finally {
            AiUser.close(profile);
        }
    }
}
