package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The send-danmu job: the centre tab's input opens the danmu box; an empty danmu is refused with
 * the box's own message, one holding a banned word with its error tip, and a written one is sent
 * (/common/home_danmu) and comes back on the danmu wall through the danmu socket under the
 * sender's name.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendDanmuJobTest {

    @Test
    public void danmuWrittenOnHomeIsSentAndShownOnTheWall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Home.signIn("13800000001", "xiaoyu-pass");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup().get();
        Home.runDanmuSocket(app);
        ViewGroup wall = activity.findViewById(R.id.mDanmuLayout);
        List<View> came = new ArrayList<>();
        wall.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                came.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        activity.findViewById(R.id.mTvInput).performClick();
        Home.idle(1000);
        EditText input = (EditText) Home.inWindows(R.id.mEtDanmu);
        View send = input.getRootView().findViewById(R.id.mSend);
        input.setText("   ");
        Start.tap(send);
        Home.idle(500);
        assertEquals(app.getString(R.string.danmu_empty_tips), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        Thread.sleep(900); // the send button takes one tap in 800 ms
        input.setText("casino night"); // holds a banned word of the seed
        Start.tap(send);
        for (long end = System.currentTimeMillis() + 20000; ShadowToast.shownToastCount() < 2 && System.currentTimeMillis() < end; ) {
            Home.idle(100);
        }
        assertEquals(app.getString(R.string.danmu_send_error_tip), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        Thread.sleep(900);
        input.setText("hi everyone");
        Start.tap(send);
        for (long end = System.currentTimeMillis() + 20000; came.isEmpty() && System.currentTimeMillis() < end; ) {
            Home.idle(100);
        }
        assertEquals("Xiaoyu: hi everyone", ((TextView) came.get(0).findViewById(R.id.mContent)).getText().toString());
    }
}
