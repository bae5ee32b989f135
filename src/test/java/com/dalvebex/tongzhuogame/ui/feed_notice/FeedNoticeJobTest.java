package com.dalvebex.tongzhuogame.ui.feed_notice;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The notice list: opening it clears the unread count and lists what arrived, here a request to
 * join the user's family; agreeing lets the applicant in.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedNoticeJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void noticeListClearsTheCountAndAgreesToAJoin() throws Exception {
        Self leader = SignedIn.as("13800000002");
        long groupId = SignedIn.api(leader, "POST", "groups/family", new FormBody.Builder()
                .add("name", "Night owls").add("icon_url", "").add("describe", "late games").build())
                .getAsJsonObject().get("group_id").getAsLong();
        SignedIn.out();
        Self applicant = SignedIn.as("13800000003");
        SignedIn.api(applicant, "POST", "groups/" + groupId + "/apply", new FormBody.Builder().add("introduce", "I play late too").build());
        SignedIn.out();
        SignedIn.as("13800000002");
        PreferenceUtils.putInt("FEED_NOTICE_COUNT", 1);

        // Opened for all notices, as the own feeds page does: a join request comes from the server.
        FeedNoticeActivity activity = Robolectric.buildActivity(FeedNoticeActivity.class,
                FeedNoticeActivity.getInstanse(RuntimeEnvironment.getApplication(), true)).setup().get();
        SignedIn.idle(3000);
        assertEquals(0, PreferenceUtils.getInt("FEED_NOTICE_COUNT", 0));
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.mAgree).performClick();
        SignedIn.idle(3000);
        SignedIn.until(() -> SignedIn.api(leader, "GET", "groups/" + groupId + "/members", null)
                .getAsJsonObject().getAsJsonArray("uids").size() == 2);

        assertEquals(2, SignedIn.api(leader, "GET", "groups/" + groupId + "/members", null)
                .getAsJsonObject().getAsJsonArray("uids").size());
    }
}
