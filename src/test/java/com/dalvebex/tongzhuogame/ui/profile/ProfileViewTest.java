package com.dalvebex.tongzhuogame.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Opening another user's profile, then one's own: info, tags, photos, achievements and the visit
 * counted; one's own has the editor's entry.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileViewTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void anotherUsersProfileShowsTheirInfoAndTheVisitIsCounted() throws Exception {
        SignedIn.as("13800000001", "xiaoyu-pass");
        FragmentActivity other = open(10003L);
        Start.saveScreen("profile-other");
        assertEquals("Lin", ((TextView) other.findViewById(R.id.mTvRemark)).getText().toString());
        assertTrue(((TextView) other.findViewById(R.id.mSignatureTV)).getText().toString().contains("Weekend hiker"));
        assertEquals(2, ((ViewGroup) other.findViewById(R.id.mTagsView)).getChildCount());
        assertEquals(2, ((ViewGroup) other.findViewById(R.id.mAchievementsView)).getChildCount());
        assertEquals(2, ((RecyclerView) other.findViewById(R.id.mAlbumRv)).getAdapter().getItemCount());
        assertTrue(SignedIn.get("users/10003/visitors").contains("\"visitor_count\":1"));

        FragmentActivity mine = open(10001L);
        assertTrue(mine.getSupportFragmentManager().findFragmentByTag("ProfileFragment") instanceof MyProfileFragment);
        assertEquals("Xiaoyu", ((TextView) mine.findViewById(R.id.mTvRemark)).getText().toString());
        assertEquals(1, ((ViewGroup) mine.findViewById(R.id.mAchievementsView)).getChildCount());
        mine.findViewById(R.id.mEditIV).performClick();  // one's own profile opens its editor
        assertEquals(EditProfileActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    private static FragmentActivity open(long uid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("uid", uid);
        FragmentActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        SignedIn.settle(2000);
        return profile;
    }
}
