package com.dalvebex.tongzhuogame.ui.edit_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** Changing one's gender in its dialog: the backend keeps the new one. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditGenderTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void theGenderPickedIsSaved() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");  // gender 1
        AppCompatActivity edit = EditProfileScreen.open();
        View gender = edit.findViewById(R.id.mGenderLayout);
        EditProfileScreen.scrollTo(gender);
        Start.tap(gender);
        SignedIn.settle(500);
        DialogFragment dialog = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("EditProfileFragment")
                .getChildFragmentManager().findFragmentByTag("UpdateGenderDialog");
        Start.tap(dialog.getDialog().findViewById(R.id.mFemale));
        SignedIn.settle(100);  // ButterKnife takes one click a frame
        Start.tap(dialog.getDialog().findViewById(R.id.mSave));
        SignedIn.settle(1500);
        SignedIn.until(() -> SignedIn.get("users/10002").contains("\"gender\":2"));

        assertTrue(SignedIn.get("users/10002").contains("\"gender\":2"));
        assertEquals(2, AppLike.selfInfo().gender());
    }
}
