package com.dalvebex.tongzhuogame.ui.edit_profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing one's signature: the new text is saved by the backend on the profile; one with a word
 * the backend bans is refused, and the screen says so.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditSignatureTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void aNewSignatureIsSavedOnTheProfile() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");
        Activity edit = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                        .putExtra("edit_mode", EditProfileFragment.MODE_DEFAULT)).setup().get();
        SignedIn.settle(1500);

        View signatureRow = edit.findViewById(R.id.mSignatureLayout);
        EditProfileScreen.scrollTo(signatureRow);
        Start.tap(signatureRow);
        SignedIn.settle(1000);
        EditText signature = edit.findViewById(R.id.mEtContent);
        signature.setText("");  // the field counts what is left of 30 characters as one types
        signature.setText("  Chess on Sundays ");
        Start.tap(edit.findViewById(R.id.mSave));
        SignedIn.settle(1500);
        SignedIn.until(() -> SignedIn.get("users/10002").contains("\"signature\":\"Chess on Sundays\""));

        assertTrue(SignedIn.get("users/10002").contains("\"signature\":\"Chess on Sundays\""));
    }

    @Test
    public void aBannedWordIsRefusedWithTheScreensMessage() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");
        Activity edit = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                        .putExtra("edit_mode", EditProfileFragment.MODE_DEFAULT)).setup().get();
        SignedIn.settle(1500);

        View signatureRow = edit.findViewById(R.id.mSignatureLayout);
        EditProfileScreen.scrollTo(signatureRow);
        Start.tap(signatureRow);
        SignedIn.settle(1000);
        EditText signature = edit.findViewById(R.id.mEtContent);
        signature.setText("");
        signature.setText("Late casino nights");
        Start.tap(edit.findViewById(R.id.mSave));
        SignedIn.settle(1500);

        assertNotNull(EditProfileScreen.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                edit.getString(R.string.edit_profile_signature_illegal)));
        assertFalse(SignedIn.get("users/10002").contains("casino"));
    }

    @Test
    public void aFullSignatureCanBeReplaced() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");
        Activity edit = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                        .putExtra("edit_mode", EditProfileFragment.MODE_DEFAULT)).setup().get();
        SignedIn.settle(1500);

        View signatureRow = edit.findViewById(R.id.mSignatureLayout);
        EditProfileScreen.scrollTo(signatureRow);
        Start.tap(signatureRow);
        SignedIn.settle(1000);
        EditText signature = edit.findViewById(R.id.mEtContent);
        signature.setText("");
        signature.setText("Thirty characters of chess tal");
        signature.getText().replace(0, 30, "Go on Mondays");  // as a keyboard replaces a selection
        Start.tap(edit.findViewById(R.id.mSave));
        SignedIn.settle(1500);
        SignedIn.until(() -> SignedIn.get("users/10002").contains("\"signature\":\"Go on Mondays\""));

        assertTrue(SignedIn.get("users/10002").contains("\"signature\":\"Go on Mondays\""));
    }
}
