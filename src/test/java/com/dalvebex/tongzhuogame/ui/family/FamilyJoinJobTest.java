package com.dalvebex.tongzhuogame.ui.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A user picks a family from the family list, joins it from its introduction page and lands in its chat. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyJoinJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void userJoinsAFamilyFromTheList() throws Exception {
        Self leader = SignedIn.as("13800000002");
        JsonObject family = SignedIn.api(leader, "POST", "groups/family", new FormBody.Builder()
                .add("name", "Night owls").add("icon_url", "").add("describe", "late games").build()).getAsJsonObject();
        SignedIn.out();
        Self self = SignedIn.as("13800000001");

        FamilyListActivity list = Robolectric.buildActivity(FamilyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyListActivity.class)).setup().get();
        SignedIn.idle(3000);
        RecyclerView families = list.findViewById(R.id.mRecyclerView);
        Start.tap(families.findViewHolderForAdapterPosition(0).itemView);
        SignedIn.idle(100);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertTrue(open.getComponent().getClassName().endsWith("GroupIntroductionActivity"));

        GroupIntroductionActivity intro = Robolectric.buildActivity(GroupIntroductionActivity.class, open).setup().get();
        SignedIn.idle(3000);
        TextView enter = intro.findViewById(R.id.mEnter);
        assertEquals(intro.getString(R.string.enter_family), enter.getText().toString());
        Start.tap(enter);
        SignedIn.idle(3000);

        long groupId = family.get("group_id").getAsLong();
        assertEquals(2, SignedIn.api(self, "GET", "groups/" + groupId + "/members", null).getAsJsonObject()
                .getAsJsonArray("uids").size());
        assertTrue(EMClient.getInstance().groupManager().getGroup(family.get("im_group_id").getAsString()) != null);
        assertTrue(shadowOf(intro).getNextStartedActivity().getComponent().getClassName().endsWith("IMConversationMessagesActivity"));
    }
}
