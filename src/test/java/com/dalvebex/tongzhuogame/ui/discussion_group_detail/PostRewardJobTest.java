package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A reward: a reader opens a post's reward dialog, picks 10 beans and sends; the beans go to the author. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostRewardJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void readerRewardsThePost() throws Exception {
        long postId = rewardablePost();
        Self reader = SignedIn.as("13800000003");

        DiscussionGroupDetailActivity activity = Robolectric.buildActivity(DiscussionGroupDetailActivity.class,
                DiscussionGroupDetailActivity.getInstanse(RuntimeEnvironment.getApplication(), 2, postId)).setup().get();
        SignedIn.idle(3000);
        Start.tap(activity.findViewById(R.id.mReward));
        SignedIn.idle(2000);
        View root = rewardDialog(activity);
        RecyclerView beans = root.findViewById(R.id.mRecyclerView);
        Start.tap(beans.findViewHolderForAdapterPosition(0).itemView);
        SignedIn.idle(100);
        Start.tap(root.findViewById(R.id.mSend));
        SignedIn.idle(2000);
        SignedIn.until(() -> SignedIn.api(reader, "GET", "users/10003/coins", null).getAsJsonObject().get("amount").getAsInt() == 10);

        assertEquals(10, SignedIn.api(reader, "GET", "users/10003/coins", null).getAsJsonObject().get("amount").getAsInt());
        assertEquals(1, SignedIn.api(reader, "GET", "discussion_posts/" + postId + "/reward_user_list", null)
                .getAsJsonObject().getAsJsonArray("data").size());
    }

    /** Xiaoyu holds 5 beans: the preselected 50 is refused with the code's warning, and nothing is paid. */
    @Test
    public void tooFewBeansAreRefused() throws Exception {
        long postId = rewardablePost();
        Self reader = SignedIn.as("13800000001");
        DiscussionGroupDetailActivity activity = Robolectric.buildActivity(DiscussionGroupDetailActivity.class,
                DiscussionGroupDetailActivity.getInstanse(RuntimeEnvironment.getApplication(), 2, postId)).setup().get();
        SignedIn.idle(3000);
        Start.tap(activity.findViewById(R.id.mReward));
        SignedIn.idle(2000);
        Start.tap(rewardDialog(activity).findViewById(R.id.mSend));
        SignedIn.idle(1000);

        assertEquals(activity.getString(R.string.im_bean_not_enough),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(5, SignedIn.api(reader, "GET", "users/10001/coins", null).getAsJsonObject().get("amount").getAsInt());
    }

    private static long rewardablePost() throws Exception {
        Self author = SignedIn.as("13800000002");
        SignedIn.api(author, "POST", "discussion_groups/2/members", new FormBody.Builder().build());
        long postId = SignedIn.api(author, "POST", "discussion_posts/2/posts", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("title", "Puzzles").addFormDataPart("content", "A hard one")
                .addFormDataPart("has_reward", "1").build()).getAsJsonObject().get("id").getAsLong();
        SignedIn.out();
        return postId;
    }

    private static View rewardDialog(DiscussionGroupDetailActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof DiscussionRewardDialog) {
                    return ((DiscussionRewardDialog) child).getDialog().getWindow().getDecorView();
                }
            }
        }
        return null;
    }
}
