package com.dalvebex.tongzhuogame.ui.edit_tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileFragment;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Editing tags from the profile editor: a chosen and a new tag are saved; a repeated one is refused with the code's message. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTagsTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void chosenAndNewTagsAreSaved() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");
        Activity edit = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                        .putExtra("edit_mode", EditProfileFragment.MODE_DEFAULT)).setup().get();
        SignedIn.settle(1500);
        ViewGroup profileTags = edit.findViewById(R.id.mTagsView);
        View add = profileTags.getChildAt(profileTags.getChildCount() - 1);  // the add button
        add.requestRectangleOnScreen(new Rect(0, 0, add.getWidth(), add.getHeight()), true);  // the editor's page scrolled down to it
        SignedIn.settle(300);
        Start.tap(add);
        SignedIn.settle(300);
        Activity tags = Robolectric.buildActivity(EditTagsActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        SignedIn.settle(500);

        TextView firstDefault = (TextView) ((ViewGroup) tags.findViewById(R.id.mTagsView)).getChildAt(0);
        String chosen = firstDefault.getText().toString();
        Start.tap(firstDefault);
        addTag(tags, chosen);
        assertEquals(tags.getString(R.string.edit_tags_repeat),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        addTag(tags, "Chess");
        Start.tap(tags.findViewById(R.id.mSave));
        SignedIn.settle(1500);

        String saved = SignedIn.get("users/10002/tags");
        assertTrue(saved, saved.contains("Chess") && saved.contains(chosen));
    }

    private static void addTag(Activity tags, String tag) throws InterruptedException {
        Start.tap(tags.findViewById(R.id.mCreateTags));
        SignedIn.settle(300);
        ((EditText) tags.findViewById(R.id.mInputEt)).setText(tag);
        Start.tap(tags.findViewById(R.id.mAddBtn));
        SignedIn.settle(300);
    }
}
