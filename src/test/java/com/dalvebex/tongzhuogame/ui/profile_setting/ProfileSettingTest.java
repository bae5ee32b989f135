package com.dalvebex.tongzhuogame.ui.profile_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Profile settings: blocking and unblocking a user reach the backend; a remark is saved and shown again. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileSettingTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void blockingAndARemarkAreKept() throws Exception {
        // not Xiaoyu: a block also writes into the IM conversation, which the IM tests read for Xiaoyu and Lin
        SignedIn.as("13800000002", "haoran-pass");
        FragmentActivity settings = open();
        settings.findViewById(R.id.mSwitchStarFriend).performClick();
        SignedIn.settle(1500);
        SignedIn.until(() -> SignedIn.get("users/10003/setting").contains("\"has_block\":true"));
        assertTrue(SignedIn.get("users/10003/setting").contains("\"has_block\":true"));
        Thread.sleep(1100);  // the switch takes one tap a second
        settings.findViewById(R.id.mSwitchStarFriend).performClick();  // and unblocking again
        SignedIn.settle(1500);
        SignedIn.until(() -> SignedIn.get("users/10003/setting").contains("\"has_block\":false"));
        assertTrue(SignedIn.get("users/10003/setting").contains("\"has_block\":false"));

        settings.findViewById(R.id.mRemarkLayout).performClick();
        SignedIn.settle(1000);
        ((EditText) settings.findViewById(R.id.mEtRemark)).setText("Hiker Lin");
        View remarkPage = settings.getSupportFragmentManager().findFragmentByTag("EditRemarkFragment").getView();
        ((ViewGroup) remarkPage.findViewById(R.id.mTitleBar)).getChildAt(2).performClick();  // the bar's save button
        SignedIn.settle(1500);

        settings = open();
        settings.findViewById(R.id.mRemarkLayout).performClick();
        SignedIn.settle(1000);
        assertEquals("Hiker Lin", ((EditText) settings.findViewById(R.id.mEtRemark)).getText().toString());
    }

    private static FragmentActivity open() throws Exception {
        FragmentActivity settings = Robolectric.buildActivity(ProfileSettingActivity.class, ProfileSettingActivity.getInstanse(
                RuntimeEnvironment.getApplication(), "Lin", 10003L, false, false, "profile", false)).setup().get();
        SignedIn.settle(1500);
        return settings;
    }
}
