package com.dalvebex.tongzhuogame.ui.edit_profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Adding photos from the album: each picture picked is uploaded and kept in the profile's photos. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPhotosTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void thePicturesPickedAreThePhotos() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");  // no photos yet
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCompatActivity edit = EditProfileScreen.open();
        RecyclerView photos = edit.findViewById(R.id.mRecyclerView);

        for (int n = 1; n <= 2; n++) {
            Thread.sleep(1100);  // the tile takes one tap a second
            // the add tile, in the footer row after the photos
            ((ViewGroup) photos.getChildAt(photos.getChildCount() - 1)).getChildAt(0).performClick();
            SignedIn.settle(500);
            for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
                if (f instanceof BottomMenuFragment && ((DialogFragment) f).getDialog() != null) {
                    ((RecyclerView) ((DialogFragment) f).getDialog().findViewById(R.id.mRvMenu)).getChildAt(1).performClick();
                }
            }
            SignedIn.settle(500);
            EditProfileScreen.pick(edit, "photo" + n + ".png", 400, 300);
            for (long end = System.currentTimeMillis() + 20000; size(AppLike.selfInfo().feature_images()) < n && System.currentTimeMillis() < end; ) {  // compressed and uploaded
                SignedIn.settle(500);
            }
        }

        assertEquals(2, AppLike.selfInfo().feature_images().size());
        String self = SignedIn.get("users/10002");
        assertEquals(self, 2, self.substring(self.indexOf("\"feature_images\"")).split("\\]")[0].split(",").length);
    }

    private static int size(java.util.List<String> photos) {
        return photos == null ? 0 : photos.size();
    }
}
