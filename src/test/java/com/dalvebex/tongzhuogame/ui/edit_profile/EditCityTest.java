package com.dalvebex.tongzhuogame.ui.edit_profile;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** Changing one's city: a province of the region list, then its city; the backend keeps their codes. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditCityTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void theCityPickedIsSaved() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");
        AppCompatActivity edit = EditProfileScreen.open();
        View city = edit.findViewById(R.id.mStateLayout);
        EditProfileScreen.scrollTo(city);
        Start.tap(city);
        SignedIn.settle(1000);
        tap(edit, "UpdateLocationFragment_0", "江苏");
        tap(edit, "UpdateLocationFragment_1", "南京");
        SignedIn.settle(1000);

        String self = SignedIn.get("users/10002");
        assertTrue(self, self.contains("\"country\":\"32\"") && self.contains("\"province\":\"01\""));
    }

    private static void tap(AppCompatActivity edit, String level, String region) throws InterruptedException {
        Fragment list = edit.getSupportFragmentManager().findFragmentByTag(level);
        View row = EditProfileScreen.withText(list.getView().findViewById(R.id.mRvLocation), region);
        while (row.getParent() != list.getView().findViewById(R.id.mRvLocation)) {
            row = (View) row.getParent();
        }
        Start.tap(row);
        SignedIn.settle(1000);
    }
}
