package com.dalvebex.tongzhuogame.ui.group_manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The owner invites a friend through the settings' add cell, then removes them through the remove cell. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupMembersJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void ownerInvitesThenRemovesAFriend() throws Exception {
        Self owner = SignedIn.as("13800000002");
        JsonObject group = SignedIn.group(owner, "Board games").getAsJsonObject();

        pick(group, 2);
        assertEquals("[10002, 10001]", members(owner, group));
        pick(group, 1);
        assertEquals("[10002]", members(owner, group));
    }

    /** Opens the settings, taps the grid cell that many from its end, picks the first row and submits. */
    private static void pick(JsonObject group, int fromEnd) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class)
                .putExtra("im_group_id", group.get("im_group_id").getAsString());
        GroupSettingActivity settings = Robolectric.buildActivity(GroupSettingActivity.class, intent).setup().get();
        SignedIn.idle(3000);
        RecyclerView grid = settings.findViewById(R.id.mRecyclerView);
        grid.getChildAt(grid.getChildCount() - fromEnd).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GroupManagerActivity manager = Robolectric.buildActivity(GroupManagerActivity.class, next).setup().get();
        SignedIn.idle(2000);
        ((RecyclerView) manager.findViewById(R.id.mMemberRV)).getChildAt(0).performClick();
        manager.findViewById(R.id.mBtOption).performClick();
        SignedIn.idle(3000);
    }

    private static String members(Self owner, JsonObject group) throws Exception {
        StringBuilder uids = new StringBuilder();
        for (com.google.gson.JsonElement member : SignedIn.api(owner, "GET", "groups/" + group.get("group_id") + "/members", null)
                .getAsJsonObject().getAsJsonArray("uids")) {
            uids.append(uids.length() == 0 ? "" : ", ").append(member.getAsJsonObject().get("uid").getAsLong());
        }
        return "[" + uids + "]";
    }
}
