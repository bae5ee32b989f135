package com.dalvebex.tongzhuogame.ui.add_friend;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

/** Searching a user by name and by id: the one found is listed. */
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFriendActivity.class)
                .putExtra("mSearchUser", true);
        Activity search = Robolectric.buildActivity(AddFriendActivity.class, intent).setup().get();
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
