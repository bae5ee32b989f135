package com.dalvebex.tongzhuogame.ui.report_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Reporting a user: no reason chosen keeps the submit off; with a reason the backend takes the report. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportUserTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void aReportWithAReasonIsTaken() throws Exception {
        SignedIn.as("13800000001", "xiaoyu-pass");
        Activity report = Robolectric.buildActivity(ReportUserActivity.class,
                ReportUserActivity.getInstanse(RuntimeEnvironment.getApplication(), 10003L)).setup().get();
        SignedIn.settle(500);
        assertFalse(report.findViewById(R.id.mBtSubmit).isEnabled());

        report.findViewById(R.id.reason4).performClick();
        SignedIn.settle(300);
        // a report from the profile settings asks for no picture: a reason is enough
        assertTrue(report.findViewById(R.id.mBtSubmit).isEnabled());
        report.findViewById(R.id.mBtSubmit).performClick();
        SignedIn.settle(1500);
        SignedIn.until(() -> ShadowToast.getLatestToast() != null);

        assertEquals(report.getString(R.string.report_user_success),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
