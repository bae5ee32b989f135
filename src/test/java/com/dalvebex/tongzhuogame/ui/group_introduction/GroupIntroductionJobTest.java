package com.dalvebex.tongzhuogame.ui.group_introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A group's introduction page lists its members, and a member's button opens the group's conversation. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupIntroductionJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void introductionShowsMembersAndEntersTheChat() throws Exception {
        Self owner = SignedIn.as("13800000002");
        JsonObject group = SignedIn.group(owner, "Board games", "10001").getAsJsonObject();
        SignedIn.out();
        SignedIn.as("13800000001");

        GroupIntroductionActivity activity = Robolectric.buildActivity(GroupIntroductionActivity.class,
                GroupIntroductionActivity.getInstanse(RuntimeEnvironment.getApplication(), group.get("group_id").getAsLong(), "search"))
                .setup().get();
        SignedIn.idle(3000);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        activity.findViewById(R.id.mEnter).performClick();
        SignedIn.idle(1000);

        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("IMConversationMessagesActivity"));
    }
}
