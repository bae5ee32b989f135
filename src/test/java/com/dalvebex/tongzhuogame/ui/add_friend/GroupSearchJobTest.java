package com.dalvebex.tongzhuogame.ui.add_friend;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** Searching a group by its id, from the add-friend page's row, lists it; an id no group has shows the no-result line; a name finds none. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupSearchJobTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void aGroupIsFoundByItsId() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");
        String groupId = createGroup("Chess club");
        SignedIn.as("13800000001", "xiaoyu-pass");
        View search = SearchUserTest.fromAddFriendPage(R.id.mTvAddGroup, "SearchFriendFragment");
        RecyclerView results = search.findViewById(R.id.mRecyclerView);

        find(search, groupId);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());

        find(search, "99999");
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.mNoResultTV).getVisibility());

        find(search, "Chess club");  // groups are searched by id only: a name finds none
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.mNoResultTV).getVisibility());
    }

    private static void find(View search, String text) throws InterruptedException {
        ((EditText) search.findViewById(R.id.mEditText)).setText(text);
        search.findViewById(R.id.mTvSearchHint).performClick();
        SignedIn.settle(1500);
    }

    /** Creates a group as the group screens do (POST /groups); returns its id. */
    private static String createGroup(String name) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("app.api_base_url") + "groups")
                .post(new FormBody.Builder().add("name", name).build()).build();
        try (Response response = AppLike.getInstance().appComponent().retrofit().callFactory().newCall(request).execute()) {
            Matcher id = Pattern.compile("\"group_id\":(\\d+)").matcher(response.body().string());
            id.find();
            return id.group(1);
        }
    }
}
