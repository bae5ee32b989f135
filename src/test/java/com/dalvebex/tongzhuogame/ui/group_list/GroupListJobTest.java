package com.dalvebex.tongzhuogame.ui.group_list;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The group list: the groups the user has made on the backend show as rows, by name. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupListJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void groupsOfTheUserAreListedByName() throws Exception {
        Self self = SignedIn.as("13800000002");
        for (String name : new String[]{"Weekend chess", "Badminton"}) {
            new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + "groups")
                    .header("Authorization", Credentials.basic(String.valueOf(self.uid()), self.token()))
                    .post(new FormBody.Builder().add("name", name).build()).build()).execute().close();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupListActivity.class).putExtra("uid", self.uid());
        GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class, intent).setup().get();
        SignedIn.idle(3000);

        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.mTvGroupName);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        assertTrue(names.containsAll(Arrays.asList("Badminton (1)", "Weekend chess (1)")));
    }
}
