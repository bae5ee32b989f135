package com.dalvebex.tongzhuogame.ui.user_invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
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

/**
 * An invite (the inviter's uid from the shared link) shows the inviter, who can be followed from it.
 * A uid that names no one leaves the card empty without a word; following it shows the backend's
 * answer and follows no one.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInviteTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void theInviterIsShownAndFollowed() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");
        AppCompatActivity invite = Robolectric.buildActivity(UserInviteActivity.class,
                UserInviteActivity.getInstance(RuntimeEnvironment.getApplication(), 10003L)).setup().get();
        SignedIn.settle(1500);
        SignedIn.until(() -> "Lin".equals(((TextView) ((DialogFragment) invite.getSupportFragmentManager()
                .findFragmentByTag("UserInviteTipsDialog")).getDialog().findViewById(R.id.mUserNameTV)).getText().toString()));
        Dialog tips = ((DialogFragment) invite.getSupportFragmentManager().findFragmentByTag("UserInviteTipsDialog")).getDialog();
        assertEquals("Lin", ((TextView) tips.findViewById(R.id.mUserNameTV)).getText().toString());

        tips.findViewById(R.id.mFollowTv).performClick();
        SignedIn.settle(1500);
        SignedIn.until(() -> SignedIn.get("followings").contains("\"uid\":10003"));
        assertTrue(SignedIn.get("followings").contains("\"uid\":10003"));
    }

    @Test
    public void aWrongUidIsAnsweredOnFollow() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");
        AppCompatActivity invite = Robolectric.buildActivity(UserInviteActivity.class,
                UserInviteActivity.getInstance(RuntimeEnvironment.getApplication(), 19999L)).setup().get();
        SignedIn.settle(1500);
        Dialog tips = ((DialogFragment) invite.getSupportFragmentManager().findFragmentByTag("UserInviteTipsDialog")).getDialog();
        assertEquals("", ((TextView) tips.findViewById(R.id.mUserNameTV)).getText().toString());
        assertNull(ShadowToast.getLatestToast());

        tips.findViewById(R.id.mFollowTv).performClick();
        for (long end = System.currentTimeMillis() + 20000; ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end; ) {
            SignedIn.settle(100);
        }
        assertEquals("no such user", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(SignedIn.get("followings").contains("\"uid\":19999"));
    }
}
