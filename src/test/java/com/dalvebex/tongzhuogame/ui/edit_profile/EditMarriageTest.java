package com.dalvebex.tongzhuogame.ui.edit_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.EditMarriageActivity;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/** Editing one's view of marriage: the choices are listed, the one saved shows on the profile. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditMarriageTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void theChoiceSavedShowsOnTheProfile() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");
        AppCompatActivity edit = EditProfileScreen.open();
        View marriageRow = edit.findViewById(R.id.mMarriageLayout);
        EditProfileScreen.scrollTo(marriageRow);
        Start.tap(marriageRow);
        AppCompatActivity marriage = Robolectric.buildActivity(EditMarriageActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        SignedIn.settle(1500);
        RecyclerView choices = marriage.findViewById(R.id.mRecyclerView);
        assertEquals(3, choices.getAdapter().getItemCount());
        Start.tap(choices.getChildAt(1));
        SignedIn.settle(100);
        Start.tap(marriage.findViewById(R.id.mSave));
        SignedIn.settle(1500);
        SignedIn.until(() -> SignedIn.get("users/10002").contains("\"marriage\":\"恋爱中\""));

        assertTrue(SignedIn.get("users/10002").contains("\"marriage\":\"恋爱中\""));
        assertEquals("恋爱中", AppLike.selfInfo().marriage());
        assertEquals("恋爱中", ((TextView) edit.findViewById(R.id.mMarriageTv)).getText().toString());
    }
}
