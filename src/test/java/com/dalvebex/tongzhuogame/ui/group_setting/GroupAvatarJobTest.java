package com.dalvebex.tongzhuogame.ui.group_setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The group avatar: the owner taps the icon, picks a picture; it is uploaded and becomes the group's icon. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupAvatarJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void ownerPicksANewAvatar() throws Exception {
        Self owner = SignedIn.as("13800000002");
        JsonObject group = SignedIn.group(owner, "Go players").getAsJsonObject();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class)
                .putExtra("im_group_id", group.get("im_group_id").getAsString());
        GroupSettingActivity activity = Robolectric.buildActivity(GroupSettingActivity.class, intent).setup().get();
        SignedIn.idle(3000);
        File picture = new File(activity.getCacheDir(), "stones.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.mGroupIconLayout).performClick();
        SignedIn.idle(1000);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        SignedIn.idle(3000);

        String icon = SignedIn.api(owner, "GET", "groups/" + group.get("group_id").getAsLong(), null)
                .getAsJsonObject().get("icon_url").getAsString();
        assertTrue(icon, icon.startsWith("http"));
    }
}
