package com.dalvebex.tongzhuogame.ui.notify;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.home.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The big top notice job: an in-app notice of an invitation opens the big top notice with the
 * inviter's name, the text and the accept button counting down; its close button closes it.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BigTopNoticeJobTest {

    @Test
    public void bigNoticeShowsTheInvitationAndCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Home.signIn("13800000001", "xiaoyu-pass");
        InnerAppNotifyEvent event = new InnerAppNotifyEvent("invites you to voice chat", 10002L, "Haoran", "", 8,
                null, null, 30, false, 30, 1, "1.2km");
        BigTopNotifyActivity activity = Robolectric.buildActivity(BigTopNotifyActivity.class,
                BigTopNotifyActivity.newIntent(app, event)).setup().get();
        Home.idle(1000);

        View notice = Home.inWindows("Haoran").getRootView();
        assertNotNull(Home.shown(notice, "invites you to voice chat"));
        assertNotNull(Home.shown(notice, "1.2km"));
        assertTrue(((TextView) notice.findViewById(R.id.mTbTimer)).getText().toString().startsWith("接受("));
        notice.findViewById(R.id.mCloseImage).performClick();
        Home.idle(500);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void acceptingDuringAnImCallAsksFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Home.signIn("13800000001", "xiaoyu-pass");
        AppLike.getImCallManager().startCall("10002");
        InnerAppNotifyEvent event = new InnerAppNotifyEvent("invites you to voice chat", 10002L, "Haoran", "", 8,
                null, null, 30, false, 30, 1, "1.2km");
        Robolectric.buildActivity(BigTopNotifyActivity.class, BigTopNotifyActivity.newIntent(app, event)).setup();
        Home.idle(1000);

        Start.tap(Home.inWindows("Haoran").getRootView().findViewById(R.id.mTbTimer));
        Home.idle(1000);
        TextView prompt = Home.inWindows(app.getString(R.string.cp_voice_prompt));
        LiveRoomManager.getInstance().stepDown();
        assertNotNull("no call prompt", prompt);
    }
}
