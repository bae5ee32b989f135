package com.dalvebex.tongzhuogame.ui.family;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.model.group.FamilyRankUserInfo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.group_setting.FamilyMemberActivity;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A family's member page: its members in rank order, the leader with the leader's role. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyMembersJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void memberSeesTheFamilyRank() throws Exception {
        Self leader = SignedIn.as("13800000002");
        JsonObject family = SignedIn.api(leader, "POST", "groups/family", new FormBody.Builder()
                .add("name", "Night owls").add("icon_url", "").add("describe", "late games").build()).getAsJsonObject();
        long groupId = family.get("group_id").getAsLong();
        SignedIn.api(leader, "POST", "groups/" + groupId + "/members", new FormBody.Builder().add("uids[]", "10001").build());
        SignedIn.out();
        SignedIn.as("13800000001");

        FamilyMemberActivity activity = Robolectric.buildActivity(FamilyMemberActivity.class,
                FamilyMemberActivity.getInstanse(RuntimeEnvironment.getApplication(), groupId, family.get("im_group_id").getAsString()))
                .setup().get();
        SignedIn.idle(3000);

        @SuppressWarnings("unchecked")
        List<FamilyRankUserInfo> rank = ((BaseQuickAdapter<FamilyRankUserInfo, ?>) ((RecyclerView) activity
                .findViewById(R.id.mRecyclerView)).getAdapter()).getData();
        assertEquals(2, rank.size());
        assertEquals(10002, rank.get(0).user().uid());
        assertEquals("leader", rank.get(0).role());
    }
}
