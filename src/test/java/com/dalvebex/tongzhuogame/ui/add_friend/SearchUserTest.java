package com.dalvebex.tongzhuogame.ui.add_friend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Searching a user by name and by id from the add-friend page's row: the one found is listed. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchUserTest {

    /** The next test starts signed out, as the app does. */
    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void aUserSearchedByNameOrIdIsListed() throws Exception {
        SignedIn.as("13800000001", "xiaoyu-pass");
        View search = fromAddFriendPage(R.id.mTvAddPhone, "SearchFriendFragment");
        RecyclerView results = search.findViewById(R.id.mRecyclerView);

        for (String query : new String[] {"Lin", "10002"}) {
            ((EditText) search.findViewById(R.id.mEditText)).setText(query);
            search.findViewById(R.id.mTvSearchHint).performClick();
            SignedIn.settle(1500);
            SignedIn.until(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getItemCount() == 1);
            assertEquals(View.VISIBLE, results.getVisibility());
            assertEquals(1, results.getAdapter().getItemCount());
        }
    }

    /**
     * Opens the add-friend page as a user with the address book allowed, answers its contacts
     * prompt with "next time", taps one of its header rows and returns the search page it opens.
     */
    static View fromAddFriendPage(int row, String tag) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AppCompatActivity add = Robolectric.buildActivity(AddFriendActivity.class,
                AddFriendActivity.getInstanse(RuntimeEnvironment.getApplication(), false, false, false, null)).setup().get();
        SignedIn.settle(1500);
        for (Fragment f : add.getSupportFragmentManager().findFragmentByTag("AddFriendFragment").getChildFragmentManager().getFragments()) {
            if (f instanceof CustomDialog) {
                Start.tap(((CustomDialog) f).getDialog().findViewById(R.id.mRightButton));
            }
        }
        SignedIn.settle(500);
        Start.saveScreen("add-friend");
        Start.tap(add.findViewById(row));
        SignedIn.settle(1000);
        return add.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Searching one's own id warns with the code's own tip; a name no one has shows the no-result line. */
    @Test
    public void oneselfIsWarnedAndNoOneIsNotFound() throws Exception {
        SignedIn.as("13800000001", "xiaoyu-pass");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFriendActivity.class)
                .putExtra("mSearchUser", true);
        Activity search = Robolectric.buildActivity(AddFriendActivity.class, intent).setup().get();

        ((EditText) search.findViewById(R.id.mEditText)).setText("10001");
        search.findViewById(R.id.mTvSearchHint).performClick();
        SignedIn.settle(500);
        assertEquals(search.getString(R.string.add_friend_myself_tip),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        ((EditText) search.findViewById(R.id.mEditText)).setText("Nobody");
        search.findViewById(R.id.mTvSearchHint).performClick();
        SignedIn.settle(1500);
        SignedIn.until(() -> search.findViewById(R.id.mNoResultTV).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.mRecyclerView).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.mNoResultTV).getVisibility());
    }
}
