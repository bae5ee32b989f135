package com.dalvebex.tongzhuogame.ui.feed_list;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The star list: two users star a feed; its author opens the stars row of the detail and sees both. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedStarListJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void authorSeesWhoStarredTheFeed() throws Exception {
        Self author = SignedIn.as("13800000002");
        String feedId = FeedDetailJobTest.feed(author, "a feed to star twice");
        for (String phone : new String[]{"13800000001", "13800000003"}) {
            SignedIn.out();
            SignedIn.api(SignedIn.as(phone), "POST", "feeds/" + feedId + "/stars", new FormBody.Builder().build());
        }
        SignedIn.out();
        SignedIn.as("13800000002");
        FeedListActivity activity = FeedDetailJobTest.detail(feedId);

        Start.tap(activity.findViewById(R.id.mStarListLl));
        SignedIn.idle(3000);

        RecyclerView users = activity.findViewById(R.id.mStarUsersRv);
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size());
    }
}
