package com.dalvebex.tongzhuogame.ui.edit_profile;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Changing one's birthday in the date picker: the backend keeps the day confirmed. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditBirthdayTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void theDayConfirmedIsSaved() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");  // born 1995-09-30
        AppCompatActivity edit = EditProfileScreen.open();
        View age = edit.findViewById(R.id.mAgeLayout);
        EditProfileScreen.scrollTo(age);
        Start.tap(age);
        SignedIn.settle(500);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        ((DatePicker) root.getChildAt(1)).updateDate(1994, 4, 20);
        View confirm = bar.getChildAt(bar.getChildCount() - 1);
        Start.tap(confirm);
        SignedIn.settle(1500);
        SignedIn.until(() -> SignedIn.get("users/10002").contains("\"birthday\":\"1994-05-20"));

        assertTrue(SignedIn.get("users/10002").contains("\"birthday\":\"1994-05-20"));
    }
}
