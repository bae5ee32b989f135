package com.dalvebex.tongzhuogame.ui.group_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Creating a chat group: the user picks a friend (whom the user follows) and creates the group;
 * the backend keeps it, the IM stand-in gets it with both members, and its conversation opens.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupCreateJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void pickedFriendAndSelfMakeTheNewGroup() throws Exception {
        SignedIn.as("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupManagerActivity.class)
                .putExtra("mManagementMode", GroupManagerActivity.CREATE);
        GroupManagerActivity activity = Robolectric.buildActivity(GroupManagerActivity.class, intent).setup().get();
        SignedIn.idle(2000);

        RecyclerView members = activity.findViewById(R.id.mMemberRV);
        members.getChildAt(0).performClick();
        activity.findViewById(R.id.mBtOption).performClick();
        SignedIn.idle(3000);

        List<EMGroup> groups = EMClient.getInstance().groupManager().getAllGroups();
        assertEquals(Arrays.asList("10002", "10001"), groups.get(groups.size() - 1).getMembers());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("IMConversationMessagesActivity"));
    }
}
