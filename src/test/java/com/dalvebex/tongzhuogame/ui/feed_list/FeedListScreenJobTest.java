package com.dalvebex.tongzhuogame.ui.feed_list;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.model.auth.AuthRepo_Factory;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.auth.TokenApiModule_ProvideTokenServiceFactory;
import com.dalvebex.model.feed.FeedApi;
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

/** The feed list job: a user's feed list (FeedListActivity in profile mode) shows the feeds the backend holds. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedListScreenJobTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void profileFeedListShowsTheUsersFeedsFromTheBackend() throws Exception {
        Retrofit retrofit = AppLike.getInstance().appComponent().retrofit();
        AppLike.getInstance().loginSuccess(new AuthRepo_Factory(TokenApiModule_ProvideTokenServiceFactory
                .create(new TokenApiModule(), () -> retrofit)).get()
                .login("13800000002", "haoran-pass", null, null).toBlocking().first());
        Map<String, RequestBody> params = new HashMap<>();
        params.put("content", RequestBody.create(MediaType.parse("multipart/form-text"), "a feed on the list"));
        retrofit.create(FeedApi.class).createFeed(params, 1f, null, null, 1, 0, Collections.<Long>emptyList())
                .toBlocking().first();

        FeedListActivity activity = Robolectric.buildActivity(FeedListActivity.class, FeedListActivity.getInstanse(
                RuntimeEnvironment.getApplication(), FeedListActivity.MODE_PROFILE_FEEDS, AppLike.selfUid())).setup().get();
        RecyclerView list = activity.findViewById(R.id.mFeedsRv);
        for (long end = System.currentTimeMillis() + 20000; !shows(list, "a feed on the list") && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue(shows(list, "a feed on the list"));
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
