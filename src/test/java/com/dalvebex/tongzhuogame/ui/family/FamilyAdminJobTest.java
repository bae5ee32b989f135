package com.dalvebex.tongzhuogame.ui.family;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The family leader makes a member an elder through the role page's add tile and member picker. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyAdminJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void leaderMakesAMemberElder() throws Exception {
        Self leader = SignedIn.as("13800000002");
        long groupId = SignedIn.api(leader, "POST", "groups/family", new FormBody.Builder()
                .add("name", "Night owls").add("icon_url", "").add("describe", "late games").build())
                .getAsJsonObject().get("group_id").getAsLong();
        SignedIn.api(leader, "POST", "groups/" + groupId + "/members", new FormBody.Builder().add("uids[]", "10001").build());
        GroupInfo family = AppLike.getInstance().appComponent().retrofit().create(GroupApi.class)
                .groupInfo(groupId).toBlocking().first();

        FamilyRoleManagerActivity activity = Robolectric.buildActivity(FamilyRoleManagerActivity.class,
                FamilyRoleManagerActivity.getInstanse(RuntimeEnvironment.getApplication(), family)).setup().get();
        SignedIn.idle(2000);
        Fragment roles = activity.getSupportFragmentManager().findFragmentByTag("FamilyRoleFragment");
        ViewGroup elders = roles.getView().findViewById(R.id.mBottomContainer);
        elders.getChildAt(elders.getChildCount() - 1).performClick();
        SignedIn.idle(2000);
        Fragment picker = activity.getSupportFragmentManager().findFragmentByTag("FamilyRoleManagerFragment");
        ((RecyclerView) picker.getView().findViewById(R.id.mMemberRV)).getChildAt(0).performClick();
        picker.getView().findViewById(R.id.mBtOption).performClick();
        SignedIn.idle(3000);
        SignedIn.until(() -> "elder".equals(SignedIn.api(leader, "GET", "groups/family/" + groupId + "/member_roles", null)
                .getAsJsonArray().get(1).getAsJsonObject().get("role").getAsString()));

        assertEquals("elder", SignedIn.api(leader, "GET", "groups/family/" + groupId + "/member_roles", null)
                .getAsJsonArray().get(1).getAsJsonObject().get("role").getAsString());
    }
}
