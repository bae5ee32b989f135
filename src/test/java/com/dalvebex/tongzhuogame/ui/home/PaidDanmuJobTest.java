package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The paid danmu: in the centre tab's danmu box a skin from the shop (the seed's Golden, 10 coins)
 * is picked; each danmu sent with it is paid from the sender's coins and shows on the wall; once the
 * coins don't cover it, the box offers the first charge instead of sending. The box's bag tab
 * still lists the bag (empty here) when home comes back from saved state after its process ended.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaidDanmuJobTest {

    @Test
    public void aPaidSkinIsPaidFromTheCoinsUntilTheyRunOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Home.signIn("13800000003", "lin-pass"); // 20 coins
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup().get();
        Home.runDanmuSocket(app);
        List<View> came = new ArrayList<>();
        ((ViewGroup) activity.findViewById(R.id.mDanmuLayout)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                came.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        EditText input = open(activity);
        TextView golden = null;
        for (long end = System.currentTimeMillis() + 20000; golden == null && System.currentTimeMillis() < end; ) {
            Home.idle(100);
            golden = Home.inWindows("Golden");
        }
        assertNotNull("no Golden skin listed", golden);
        View item = golden;
        while (!(item.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();

        send(input, "first");
        assertEquals("Lin: first", wall(came, 1));
        assertEquals(10, coins());

        send(open(activity), "second");
        assertEquals("Lin: second", wall(came, 2));
        assertEquals(0, coins());

        send(open(activity), "third");
        Fragment offer = null;
        for (long end = System.currentTimeMillis() + 20000; offer == null && System.currentTimeMillis() < end; ) {
            Home.idle(100);
            offer = find(activity.getSupportFragmentManager(), "FirstCoinDialog");
        }
        assertNotNull("no first-charge offer", offer);
        assertEquals(2, came.size());
        assertEquals(0, coins());
    }

    @Test
    public void theBagTabStillShowsTheBagWhenTheScreenComesBackAfterTheProcessWasEnded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Home.signIn("13800000003", "lin-pass");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup();
        open(home.get());
        Bundle saved = new Bundle();
        home.saveInstanceState(saved).pause().stop().destroy();
        Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup(saved);
        Home.idle(1000);
        Start.tap(Home.inWindows(app.getString(R.string.my_danmu_skin)));
        assertNotNull("no empty bag shown", Home.waitShown(Home.inWindows(R.id.mEtDanmu).getRootView(), "你还没有弹幕皮肤哦~"));
    }

    @Test
    public void theShopSkinsStillShowWhenTheScreenComesBackAfterTheProcessWasEnded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Home.signIn("13800000003", "lin-pass");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup();
        assertNotNull("no Golden skin listed", Home.waitShown(open(home.get()).getRootView(), "Golden"));
        Bundle saved = new Bundle();
        home.saveInstanceState(saved).pause().stop().destroy();
        ActivityController<HomeActivity> back = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup(saved);
        Home.idle(1000);
        assertNotNull("no Golden skin listed", Home.waitShown(Home.inWindows(R.id.mEtDanmu).getRootView(), "Golden"));
        back.pause().stop().destroy();
    }

    private static EditText open(HomeActivity activity) throws Exception {
        activity.findViewById(R.id.mTvInput).performClick();
        Home.idle(1000);
        return (EditText) Home.inWindows(R.id.mEtDanmu);
    }

    private static void send(EditText input, String text) throws Exception {
        input.setText(text);
        Start.tap(input.getRootView().findViewById(R.id.mSend));
    }

    private static String wall(List<View> came, int count) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; came.size() < count && System.currentTimeMillis() < end; ) {
            Home.idle(100);
        }
        assertTrue("the wall shows " + came.size() + " danmu", came.size() >= count);
        return ((TextView) came.get(count - 1).findViewById(R.id.mContent)).getText().toString();
    }

    private static int coins() throws Exception {
        Request request = new Request.Builder().url(System.getProperty("app.api_base_url") + "users/10003/coins")
                .header("Authorization", Credentials.basic("10003", AppLike.token())).build();
        try (Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject().get("amount").getAsInt();
        }
    }

    private static Fragment find(FragmentManager manager, String tag) {
        if (manager.findFragmentByTag(tag) != null) {
            return manager.findFragmentByTag(tag);
        }
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment == null || !fragment.isAdded() ? null : find(fragment.getChildFragmentManager(), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
