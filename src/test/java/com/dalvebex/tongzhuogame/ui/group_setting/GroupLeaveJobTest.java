package com.dalvebex.tongzhuogame.ui.group_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ScrollView;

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

/** Group settings' bottom button: a member leaves the group; the owner dissolves it. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupLeaveJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void memberLeavesTheGroup() throws Exception {
        Self owner = SignedIn.as("13800000002");
        JsonObject group = SignedIn.group(owner, "Board games", "10001").getAsJsonObject();
        SignedIn.out();
        SignedIn.as("13800000001");
        GroupSettingActivity activity = confirmLeave(group);

        assertEquals("[{\"uid\":10002}]", SignedIn.api(owner, "GET", "groups/" + group.get("group_id") + "/members", null)
                .getAsJsonObject().get("uids").toString().replaceAll(",\"(role|active)\":[a-z]+", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ownerDissolvesTheGroup() throws Exception {
        Self owner = SignedIn.as("13800000002");
        JsonObject group = SignedIn.group(owner, "Board games", "10001").getAsJsonObject();
        GroupSettingActivity activity = confirmLeave(group);

        assertEquals(10404, SignedIn.api(owner, "GET", "groups/" + group.get("group_id"), null)
                .getAsJsonObject().get("errcode").getAsInt());
        assertTrue(activity.isFinishing());
    }

    private static GroupSettingActivity confirmLeave(JsonObject group) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class)
                .putExtra("im_group_id", group.get("im_group_id").getAsString());
        GroupSettingActivity activity = Robolectric.buildActivity(GroupSettingActivity.class, intent).setup().get();
        SignedIn.idle(3000);
        Fragment setting = activity.getSupportFragmentManager().findFragmentByTag("GroupSettingFragment");
        View leave = setting.getView().findViewById(R.id.mLeaveGroup);
        // the user scrolls the settings page down to its end, where the leave button is
        ScrollView page = (ScrollView) leave.getParent().getParent();
        page.scrollTo(0, page.getChildAt(0).getHeight());
        SignedIn.idle(100);
        Start.saveScreen("group-settings");
        Start.tap(leave);
        SignedIn.idle(500);
        DialogFragment tips = (DialogFragment) setting.getChildFragmentManager().getFragments().get(0);
        Start.tap(tips.getDialog().findViewById(R.id.mRightButton));
        SignedIn.idle(3000);
        return activity;
    }
}
