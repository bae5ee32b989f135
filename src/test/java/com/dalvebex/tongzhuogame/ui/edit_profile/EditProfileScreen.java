package com.dalvebex.tongzhuogame.ui.edit_profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The edit-profile screen as the profile opens it, and the answers its pickers wait for. */
final class EditProfileScreen {

    private EditProfileScreen() {
    }

    static AppCompatActivity open() throws InterruptedException {
        AppCompatActivity edit = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                        .putExtra("edit_mode", EditProfileFragment.MODE_DEFAULT)).setup().get();
        SignedIn.settle(1500);
        return edit;
    }

    /** Scrolls the editor's page, as a user's swipe would, until the row shows below the title bar. */
    static void scrollTo(View row) throws InterruptedException {
        int titleBar = row.getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        row.requestRectangleOnScreen(new Rect(0, -titleBar, row.getWidth(), row.getHeight()), true);
        SignedIn.settle(300);
    }

    /** Answers the image picker the screen started with a picture of this size. */
    static void pick(Activity activity, String name, int width, int height) throws Exception {
        File picture = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The view under root that shows this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
