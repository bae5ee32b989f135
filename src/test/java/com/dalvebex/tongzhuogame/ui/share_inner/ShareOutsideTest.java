package com.dalvebex.tongzhuogame.ui.share_inner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The share sheet's WeChat and QQ buttons: neither app is installed here, and the sheet says so and closes. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareOutsideTest {

    @Test
    public void weChatAndQqReportNotInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000001");
        ShareInnerInfo room = ShareInnerInfo.createLive(5, "Room five", "", 10001, "Xiaoyu");
        for (int button : new int[] {R.id.mBtWechat, R.id.mBtQQ}) {
            ShareBottomActivity sheet = SignedIn.launch(ShareBottomActivity.class, ShareBottomActivity.getInstanse(app, room, false, false)).get();
            DialogFragment menu = (DialogFragment) sheet.getSupportFragmentManager().findFragmentByTag("ShareWithConversationFragment");
            menu.getDialog().findViewById(button).performClick();
            SignedIn.idle();

            assertEquals(app.getString(R.string.share_app_not_install), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
            assertTrue(sheet.isFinishing());
        }
    }
}
