package com.dalvebex.tongzhuogame.ui.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Opening another user's profile and following them: the following list then holds them. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowFromProfileTest {

    /** The next test starts signed out, as the app does. */
    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void followingFromAnotherUsersProfileAddsThemToTheFollowingList() throws Exception {
        SignedIn.as("13800000001", "xiaoyu-pass");
        assertFalse(SignedIn.get("followings").contains("\"uid\":10003"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("uid", 10003L);
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        SignedIn.settle(2000);
        Start.tap(profile.findViewById(R.id.mNoFriendStateTv));
        SignedIn.settle(2000);
        SignedIn.until(() -> SignedIn.get("followings").contains("\"uid\":10003"));

        assertTrue(SignedIn.get("followings").contains("\"uid\":10003"));
    }
}
