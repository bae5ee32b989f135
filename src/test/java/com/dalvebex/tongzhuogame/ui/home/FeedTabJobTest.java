package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.feed_list.FollowingFeedsFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.NearbyFeedsFragment;
import com.dalvebex.tongzhuogame.ui.home.adapter.LiveTabAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The live tab's Feed page: Following lists the feeds of the people followed, Nearby every feed;
 * with nothing to list, each shows its empty text, the loading text gone.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedTabJobTest {

    @Test
    public void followingAndNearbyListTheirFeeds() throws Exception {
        post("13800000001", "xiaoyu-pass", "Xiaoyu's morning walk");
        post("13800000003", "lin-pass", "Lin's new song");
        HomeActivity activity = feedTab("13800000002", "haoran-pass"); // Haoran follows Xiaoyu only

        View following = find(activity.getSupportFragmentManager(), FollowingFeedsFragment.class).getView();
        assertNotNull(Home.waitShown(following, "Xiaoyu's morning walk"));
        // fewer than five followed feeds bring recommended ones after them (Lin's among them, under
        // its Recommended label): none of the followed ones is Lin's
        for (Object feed : ((BaseQuickAdapter<?, ?>) ((RecyclerView) following.findViewById(R.id.mFeedsRv)).getAdapter()).getData()) {
            if (((FeedInfo) feed).recommend_first()) {
                break;
            }
            assertNotEquals("Lin's new song", ((FeedInfo) feed).content());
        }
        View nearby = find(activity.getSupportFragmentManager(), NearbyFeedsFragment.class).getView();
        assertNotNull(Home.waitShown(nearby, "Xiaoyu's morning walk"));
        assertNotNull(Home.waitShown(nearby, "Lin's new song"));
    }

    @Test
    public void emptyPagesShowTheirEmptyTextNotLoading() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity activity = feedTab("13800000001", "xiaoyu-pass"); // follows nobody, no feeds yet

        View following = find(activity.getSupportFragmentManager(), FollowingFeedsFragment.class).getView();
        assertNotNull(Home.waitShown(following, app.getString(R.string.feed_empty_text)));
        assertNull(Home.shown(following, app.getString(R.string.loading)));
        View nearby = find(activity.getSupportFragmentManager(), NearbyFeedsFragment.class).getView();
        assertNotNull(Home.waitShown(nearby, app.getString(R.string.load_no_data)));
        assertNull(Home.shown(nearby, app.getString(R.string.loading)));
    }

    /** Signs in, opens home, taps the live tab and turns its pager to the Feed page. */
    private static HomeActivity feedTab(String phone, String password) throws Exception {
        Home.signIn(phone, password);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(RuntimeEnvironment.getApplication())).setup().get();
        Home.idle(1000);
        activity.findViewById(R.id.mLiveContainer).performClick();
        Home.idle(1000);
        pager(activity.getWindow().getDecorView()).setCurrentItem(1);
        Home.idle(1000);
        return activity;
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() instanceof LiveTabAdapter) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment fragment : fm.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            Fragment found = fragment == null ? null : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Signs in as the phone's user and publishes a text feed, as the publish screen does (POST /feeds). */
    private static void post(String phone, String password, String text) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = System.getProperty("app.api_base_url");
        JsonObject self;
        try (Response token = http.newCall(new Request.Builder().url(base + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("password", password).build()).build()).execute()) {
            self = new Gson().fromJson(token.body().charStream(), JsonObject.class);
        }
        http.newCall(new Request.Builder().url(base + "feeds")
                .header("Authorization", Credentials.basic(self.get("uid").getAsString(), self.get("token").getAsString()))
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("content", text).build()).build())
                .execute().close();
    }
}
