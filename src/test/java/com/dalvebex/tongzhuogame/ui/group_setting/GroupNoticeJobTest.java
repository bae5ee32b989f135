package com.dalvebex.tongzhuogame.ui.group_setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Group settings: the owner publishes a notice; the backend keeps it and the settings show it. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupNoticeJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void ownerPublishesANotice() throws Exception {
        Self owner = SignedIn.as("13800000002");
        JsonObject group = SignedIn.group(owner, "Board games", "10001").getAsJsonObject();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class)
                .putExtra("im_group_id", group.get("im_group_id").getAsString());
        GroupSettingActivity activity = Robolectric.buildActivity(GroupSettingActivity.class, intent).setup().get();
        SignedIn.idle(3000);

        Start.tap(activity.findViewById(R.id.mGroupBulletinLayout));
        SignedIn.idle(1000);
        View edit = activity.getSupportFragmentManager().findFragmentByTag("EditGroupNoticeFragment").getView();
        ((EditText) edit.findViewById(R.id.mEtGroupInfo)).setText("Games every Friday at eight");
        SignedIn.idle(100);
        Start.tap(edit.findViewById(R.id.mTvTitleRight));
        SignedIn.idle(3000);
        SignedIn.until(() -> "Games every Friday at eight".equals(SignedIn.api(owner, "GET", "groups/" + group.get("group_id"), null)
                .getAsJsonObject().get("notice").getAsString()));

        assertEquals("Games every Friday at eight", SignedIn.api(owner, "GET", "groups/" + group.get("group_id"), null)
                .getAsJsonObject().get("notice").getAsString());
    }
}
