package com.dalvebex.tongzhuogame.ui.group_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Pulling the group list (a BaseQuickAdapter in a SmartRefreshLayout) down reloads its rows. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupListRefreshTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    private static void createGroup(Self self, String name) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + "groups")
                .header("Authorization", Credentials.basic(String.valueOf(self.uid()), self.token()))
                .post(new FormBody.Builder().add("name", name).build()).build()).execute().close();
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pullDownShowsGroupsMadeSince() throws Exception {
        Self self = SignedIn.as("13800000003");
        createGroup(self, "Go club");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupListActivity.class).putExtra("uid", self.uid());
        GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class, intent).setup().get();
        SignedIn.idle(3000);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        int before = list.getAdapter().getItemCount();

        createGroup(self, "Tea house");
        SmartRefreshLayout refresh = activity.findViewById(R.id.mRefreshView);
        float step = 60 * activity.getResources().getDisplayMetrics().density;
        touch(refresh, MotionEvent.ACTION_DOWN, 10);
        for (int i = 1; i <= 8; i++) {
            touch(refresh, MotionEvent.ACTION_MOVE, 10 + i * step);
        }
        touch(refresh, MotionEvent.ACTION_UP, 10 + 8 * step);
        SignedIn.idle(3000);

        assertEquals(before + 1, list.getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());
    }
}
