package com.dalvebex.tongzhuogame.ui.group_setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Group settings: the owner renames the group; the backend and the IM stand-in's group take the new name. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupRenameJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void ownerRenamesTheGroup() throws Exception {
        Self self = SignedIn.as("13800000002");
        String imGroupId;
        try (Response created = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + "groups")
                .header("Authorization", Credentials.basic(String.valueOf(self.uid()), self.token()))
                .post(new FormBody.Builder().add("name", "Weekend chess").build()).build()).execute()) {
            imGroupId = new JsonParser().parse(created.body().string()).getAsJsonObject().get("im_group_id").getAsString();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class).putExtra("im_group_id", imGroupId);
        GroupSettingActivity activity = Robolectric.buildActivity(GroupSettingActivity.class, intent).setup().get();
        SignedIn.idle(3000);

        activity.findViewById(R.id.mGroupNameLayout).performClick();
        SignedIn.idle(1000);
        View edit = activity.getSupportFragmentManager().findFragmentByTag("EditGroupNameFragment").getView();
        ((EditText) edit.findViewById(R.id.mEtGroupName)).setText("Sunday chess");
        // the title bar's right button saves
        ((ViewGroup) edit.findViewById(R.id.mTitleBar)).getChildAt(2).performClick();
        SignedIn.idle(3000);

        assertEquals("Sunday chess", EMClient.getInstance().groupManager().getGroup(imGroupId).getGroupName());
    }
}
