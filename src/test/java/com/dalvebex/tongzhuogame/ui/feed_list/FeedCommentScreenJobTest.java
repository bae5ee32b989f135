package com.dalvebex.tongzhuogame.ui.feed_list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dalvebex.model.auth.AuthRepo_Factory;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.auth.TokenApiModule_ProvideTokenServiceFactory;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import retrofit2.Retrofit;

/** The comment job: a comment typed into the feed detail (FeedListActivity with a feed id) and sent is stored on the feed. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedCommentScreenJobTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void commentSentFromTheDetailIsStoredOnTheFeed() throws Exception {
        Retrofit retrofit = AppLike.getInstance().appComponent().retrofit();
        AppLike.getInstance().loginSuccess(new AuthRepo_Factory(TokenApiModule_ProvideTokenServiceFactory
                .create(new TokenApiModule(), () -> retrofit)).get()
                .login("13800000001", "xiaoyu-pass", null, null).toBlocking().first());
        FeedApi feedApi = retrofit.create(FeedApi.class);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("content", RequestBody.create(MediaType.parse("multipart/form-text"), "a feed to comment on"));
        FeedInfo feed = feedApi.createFeed(params, 1f, null, null, 1, 0, Collections.<Long>emptyList()).toBlocking().first();

        FeedListActivity activity = Robolectric.buildActivity(FeedListActivity.class,
                FeedListActivity.getInstanse(RuntimeEnvironment.getApplication(), feed.uniq_id(), "feed")).setup().get();
        idle(30);
        ((TextView) activity.findViewById(R.id.mCommentEt)).setText("a comment from the screen");
        activity.findViewById(R.id.mSendTv).performClick();
        idle(2);
        for (long end = System.currentTimeMillis() + 20000; feedApi.getFeed(feed.uniq_id()).toBlocking().first().feed_comments().isEmpty() && System.currentTimeMillis() < end; ) {
            idle(2);
        }

        assertEquals("a comment from the screen",
                feedApi.getFeed(feed.uniq_id()).toBlocking().first().feed_comments().get(0).content());
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
