package com.dalvebex.tongzhuogame.ui.discussion_group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.discussion_group.hot.DiscussionGroupActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group.record.DiscussionGroupRecordActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The records: the topic groups' top-right button opens the user's own posts and comments. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicRecordsJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void recordsListMyPostAndMyComment() throws Exception {
        Self self = SignedIn.as("13800000002");
        SignedIn.api(self, "POST", "discussion_groups/2/members", new FormBody.Builder().build());
        long postId = SignedIn.api(self, "POST", "discussion_posts/2/posts", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("title", "Endgames").addFormDataPart("content", "Rook endings")
                .addFormDataPart("has_reward", "0").build()).getAsJsonObject().get("id").getAsLong();
        SignedIn.api(self, "POST", "discussion_posts/" + postId + "/comments", new FormBody.Builder().add("content", "and pawns").build());

        DiscussionGroupActivity groups = Robolectric.buildActivity(DiscussionGroupActivity.class).setup().get();
        SignedIn.idle(2000);
        Start.tap(groups.findViewById(R.id.mIvRight));
        SignedIn.idle(100);
        Intent next = shadowOf(groups).getNextStartedActivity();
        DiscussionGroupRecordActivity records = Robolectric.buildActivity(DiscussionGroupRecordActivity.class, next).setup().get();
        SignedIn.idle(3000);
        assertEquals(1, rows(records));
        ((ViewPager) records.findViewById(R.id.mViewPager)).setCurrentItem(1);
        SignedIn.idle(3000);

        assertEquals(1, rows(records));
    }

    private static int rows(DiscussionGroupRecordActivity activity) {
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        RecyclerView list = pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.mRecyclerView);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
