package com.dalvebex.tongzhuogame.ui.edit_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import android.widget.TextView;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Editing one's name: the new name is saved by the backend and kept as the signed-in user's; the
 * profile set-up refuses to go on without an avatar or with an empty name, saying which.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditNameTest {

    /** The next test starts signed out, as the app does. */
    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void aNewNameIsSavedOnTheProfile() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                .putExtra("edit_mode", EditProfileFragment.MODE_DEFAULT);
        Activity edit = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        SignedIn.settle(1500);
        Start.saveScreen("profile-editor");

        View name = edit.findViewById(R.id.mNickNameCover);
        EditProfileScreen.scrollTo(name);
        Start.tap(name);
        SignedIn.settle(1500);
        ((EditText) edit.findViewById(R.id.mEtContent)).setText("Hao Li");
        Start.tap(edit.findViewById(R.id.mSave));
        SignedIn.settle(1500);
        SignedIn.until(() -> SignedIn.get("users/10002").contains("\"username\":\"Hao Li\""));

        assertTrue(SignedIn.get("users/10002").contains("\"username\":\"Hao Li\""));
        assertEquals("Hao Li", AppLike.selfName());
    }

    @Test
    public void theSetUpAsksForAnAvatarThenANonEmptyName() throws Exception {
        SignedIn.as("13800000003", "lin-pass");  // no avatar
        Activity setUp = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                        .putExtra("edit_mode", EditProfileFragment.MODE_MALE_SETUP)).setup().get();
        SignedIn.settle(1500);
        Start.tap(setUp.findViewById(R.id.mEnter));
        SignedIn.settle(100);
        assertEquals(setUp.getString(R.string.add_avatar_hint), lastToast());

        Request avatar = new Request.Builder().url(System.getProperty("app.api_base_url") + "users/10003")
                .patch(RequestBody.create(MediaType.parse("application/json"), "{\"avatar_url\":\"http://127.0.0.1/lin.png\"}")).build();
        AppLike.getInstance().appComponent().retrofit().callFactory().newCall(avatar).execute().close();
        SignedIn.as("13800000003", "lin-pass");
        setUp = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                        .putExtra("edit_mode", EditProfileFragment.MODE_MALE_SETUP)).setup().get();
        SignedIn.settle(1500);
        ((EditText) setUp.findViewById(R.id.mNickNameTV)).setText("\u3000 ");
        Start.tap(setUp.findViewById(R.id.mEnter));
        SignedIn.settle(100);
        assertEquals(setUp.getString(R.string.add_nickname_hint), lastToast());
        assertTrue(SignedIn.get("users/10003").contains("\"username\":\"Lin\""));
    }

    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
