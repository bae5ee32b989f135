package com.dalvebex.tongzhuogame.ui.edit_profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Changing one's avatar: the picture picked is uploaded and becomes the profile's avatar. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditAvatarTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void thePicturePickedBecomesTheAvatar() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");  // no avatar yet
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCompatActivity edit = EditProfileScreen.open();
        View avatar = edit.findViewById(R.id.mAvatarLayout);
        EditProfileScreen.scrollTo(avatar);
        Start.tap(avatar);
        SignedIn.settle(500);
        EditProfileScreen.pick(edit, "face.png", 320, 320);
        SignedIn.settle(3000);
        SignedIn.until(() -> !SignedIn.get("users/10002").contains("\"avatar_url\":\"\""));

        assertFalse(SignedIn.get("users/10002").contains("\"avatar_url\":\"\""));
        assertTrue(AppLike.selfInfo().avatar_url().startsWith("http"));
    }
}
