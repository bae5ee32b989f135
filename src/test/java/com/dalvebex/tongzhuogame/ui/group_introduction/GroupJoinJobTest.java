package com.dalvebex.tongzhuogame.ui.group_introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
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

/** A user who is no member joins a group from its introduction page and lands in its conversation. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupJoinJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void nonMemberJoinsFromTheIntroduction() throws Exception {
        Self owner = SignedIn.as("13800000002");
        JsonObject group = SignedIn.group(owner, "Chess club").getAsJsonObject();
        SignedIn.out();
        Self self = SignedIn.as("13800000001");
        long groupId = group.get("group_id").getAsLong();

        GroupIntroductionActivity activity = Robolectric.buildActivity(GroupIntroductionActivity.class,
                GroupIntroductionActivity.getInstanse(RuntimeEnvironment.getApplication(), groupId, "search"))
                .setup().get();
        SignedIn.idle(3000);
        TextView enter = activity.findViewById(R.id.mEnter);
        assertEquals(activity.getString(R.string.join_group), enter.getText().toString());
        enter.performClick();
        SignedIn.idle(3000);
        SignedIn.until(() -> SignedIn.api(self, "GET", "groups/" + groupId + "/members", null).getAsJsonObject()
                .getAsJsonArray("uids").size() == 2);

        assertEquals(2, SignedIn.api(self, "GET", "groups/" + groupId + "/members", null).getAsJsonObject()
                .getAsJsonArray("uids").size());
        assertTrue(EMClient.getInstance().groupManager().getGroup(group.get("im_group_id").getAsString()) != null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("IMConversationMessagesActivity"));
    }

    @Test
    public void joiningAGroupThatNeedsApplyingOpensTheApplication() throws Exception {
        Self owner = SignedIn.as("13800000002");
        JsonObject group = SignedIn.group(owner, "Go club").getAsJsonObject();
        long groupId = group.get("group_id").getAsLong();
        SignedIn.api(owner, "PATCH", "groups/" + groupId + "/settings", new FormBody.Builder().add("need_apply", "1").build());
        SignedIn.out();
        SignedIn.as("13800000001");

        GroupIntroductionActivity activity = Robolectric.buildActivity(GroupIntroductionActivity.class,
                GroupIntroductionActivity.getInstanse(RuntimeEnvironment.getApplication(), groupId, "search"))
                .setup().get();
        SignedIn.idle(3000);
        activity.findViewById(R.id.mEnter).performClick();
        SignedIn.idle(1000);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("EditGroupApplicationFragment"));
    }
}
