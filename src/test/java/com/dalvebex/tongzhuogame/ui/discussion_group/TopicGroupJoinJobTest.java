package com.dalvebex.tongzhuogame.ui.discussion_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.discussion_group.hot.DiscussionGroupActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Topic groups: the list shows the groups; one opened from it is joined through its header button. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicGroupJoinJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void listThenJoin() throws Exception {
        Self self = SignedIn.as("13800000001");
        DiscussionGroupActivity list = Robolectric.buildActivity(DiscussionGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiscussionGroupActivity.class)).setup().get();
        SignedIn.idle(3000);
        RecyclerView groups = list.findViewById(R.id.mRecyclerView);
        // the "hot groups" header and the seed's three groups
        assertEquals(4, groups.getAdapter().getItemCount());
        groups.getChildAt(1).performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("DiscussionGroupDetailActivity"));
        DiscussionGroupDetailActivity detail = Robolectric.buildActivity(DiscussionGroupDetailActivity.class, next).setup().get();
        SignedIn.idle(3000);
        detail.findViewById(R.id.mTvPublish).performClick();
        SignedIn.idle(2000);
        SignedIn.until(() -> SignedIn.api(self, "GET", "discussion_groups/my_group/" + self.uid(), null).getAsJsonArray().size() == 1);

        assertEquals(1, SignedIn.api(self, "GET", "discussion_groups/my_group/" + self.uid(), null).getAsJsonArray().size());
    }
}
