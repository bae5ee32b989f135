package com.dalvebex.tongzhuogame.ui.relationship;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Unfollowing from the following list: the menu's cancel-following, confirmed, ends the follow. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnfollowJobTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void aFollowedUserIsUnfollowedFromTheList() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");  // follows Xiaoyu
        assertTrue(SignedIn.get("followings").contains("\"username\":\"Xiaoyu\""));
        AppCompatActivity lists = Robolectric.buildActivity(RelationshipActivity.class,
                RelationshipActivity.newInstance(RuntimeEnvironment.getApplication(), 1)).setup().get();
        SignedIn.settle(2500);
        SignedIn.until(() -> {
            for (Fragment f : lists.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                if (f instanceof FollowingFragment && ((RecyclerView) f.getView().findViewById(R.id.mRecyclerView)).getChildCount() > 0) {
                    return true;
                }
            }
            return false;
        });

        Fragment following = null;
        for (Fragment f : lists.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            following = f instanceof FollowingFragment ? f : following;
        }
        RecyclerView list = following.getView().findViewById(R.id.mRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.mNameTV);
            if (name != null && "Xiaoyu".contentEquals(name.getText())) {
                list.getChildAt(i).performLongClick();
            }
        }
        SignedIn.settle(500);
        for (Fragment f : following.getChildFragmentManager().getFragments()) {
            if (f instanceof BottomMenuFragment) {
                View cancelFollowing = ((RecyclerView) ((DialogFragment) f).getDialog().findViewById(R.id.mRvMenu)).getChildAt(0);
                cancelFollowing.performClick();
            }
        }
        SignedIn.settle(500);
        for (Fragment f : following.getChildFragmentManager().getFragments()) {
            if (!(f instanceof BottomMenuFragment) && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                ((DialogFragment) f).getDialog().findViewById(R.id.mRightButton).performClick();
            }
        }
        SignedIn.settle(1500);
        SignedIn.until(() -> !SignedIn.get("followings").contains("\"username\":\"Xiaoyu\""));

        assertFalse(SignedIn.get("followings").contains("\"username\":\"Xiaoyu\""));
    }
}
