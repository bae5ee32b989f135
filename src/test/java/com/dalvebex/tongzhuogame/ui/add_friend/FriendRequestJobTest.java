package com.dalvebex.tongzhuogame.ui.add_friend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;
import com.dalvebex.tongzhuogame.ui.relationship.FollowerFragment;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipActivity;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Friend requests in the friends screens: a follow from the search sends one, following back a
 * follower listed on the add-friend page accepts it (the two become friends), and removing a
 * follower from the followers list declines it.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendRequestJobTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void sendAcceptAndDecline() throws Exception {
        SignedIn.as("13800000001", "xiaoyu-pass");  // Haoran and Lin follow Xiaoyu
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        Activity search = Robolectric.buildActivity(AddFriendActivity.class,
                AddFriendActivity.getInstanse(RuntimeEnvironment.getApplication(), false, true, false, null)).setup().get();
        ((EditText) search.findViewById(R.id.mEditText)).setText("Mei");
        search.findViewById(R.id.mTvSearchHint).performClick();
        SignedIn.settle(1500);
        SignedIn.until(() -> row(search.findViewById(R.id.mRecyclerView), "Mei") != null);
        row(search.findViewById(R.id.mRecyclerView), "Mei").findViewById(R.id.mAcceptBtn).performClick();
        SignedIn.settle(1500);
        SignedIn.until(() -> SignedIn.get("followings").contains("\"username\":\"Mei\""));
        assertTrue(SignedIn.get("followings").contains("\"username\":\"Mei\""));

        Activity add = Robolectric.buildActivity(AddFriendActivity.class,
                AddFriendActivity.getInstanse(RuntimeEnvironment.getApplication(), false, false, false, null)).setup().get();
        for (int i = 0; i < 4; i++) {  // followers first, then the address book's users two seconds after its upload
            SignedIn.settle(1000);
            Thread.sleep(700);
        }
        SignedIn.until(() -> row(add.findViewById(R.id.mRecyclerView), "Lin") != null);
        row(add.findViewById(R.id.mRecyclerView), "Lin").findViewById(R.id.mAcceptBtn).performClick();
        SignedIn.settle(1500);
        SignedIn.until(() -> SignedIn.get("friendship?page=1&count=20").contains("\"username\":\"Lin\""));
        assertTrue(SignedIn.get("friendship?page=1&count=20").contains("\"username\":\"Lin\""));

        AppCompatActivity lists = Robolectric.buildActivity(RelationshipActivity.class,
                RelationshipActivity.newInstance(RuntimeEnvironment.getApplication(), 2)).setup().get();
        SignedIn.settle(2500);
        SignedIn.until(() -> row(page(lists, FollowerFragment.class).getView().findViewById(R.id.mRecyclerView), "Haoran") != null);
        Fragment followers = page(lists, FollowerFragment.class);
        row(followers.getView().findViewById(R.id.mRecyclerView), "Haoran").performLongClick();
        SignedIn.settle(500);
        for (Fragment f : followers.getChildFragmentManager().getFragments()) {
            if (f instanceof BottomMenuFragment) {
                ((RecyclerView) ((DialogFragment) f).getDialog().findViewById(R.id.mRvMenu)).getChildAt(0).performClick();
            }
        }
        SignedIn.settle(500);
        for (Fragment f : followers.getChildFragmentManager().getFragments()) {
            if (!(f instanceof BottomMenuFragment) && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                ((DialogFragment) f).getDialog().findViewById(R.id.mRightButton).performClick();
            }
        }
        SignedIn.settle(1500);
        SignedIn.until(() -> !SignedIn.get("followers").contains("\"username\":\"Haoran\""));
        assertFalse(SignedIn.get("followers").contains("\"username\":\"Haoran\""));
    }

    /** The list's row that shows this name. */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.mNameTV);
            if (shown != null && name.contentEquals(shown.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + name);
    }

    static Fragment page(AppCompatActivity lists, Class<? extends Fragment> type) {
        Fragment host = lists.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
