package com.dalvebex.tongzhuogame.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A voice feed: the record screen lists the voice cards by tag and opens one to record. A take is
 * published only once the speech service recognises it; here the backend has no speech token (its
 * message shows), the host's recorder records nothing, and the screen goes back to its prompt
 * without offering to publish.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceFeedJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void aTakeWithoutRecognitionIsNotPublished() throws Exception {
        SignedIn.as("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FeedVoiceRecordActivity activity = Robolectric.buildActivity(FeedVoiceRecordActivity.class,
                FeedVoiceRecordActivity.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        SignedIn.idle(3000);
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.mTagsView)).getChildCount());
        RecyclerView cards = null;
        int cardsPage = 0;
        for (Fragment page : activity.getSupportFragmentManager().findFragmentByTag("VoiceCardsFragment")
                .getChildFragmentManager().getFragments()) {
            RecyclerView list = page.getView().findViewById(R.id.mRecyclerView);
            if (list.getAdapter().getItemCount() > 0) {
                cards = list;
                cardsPage = page.getArguments().getInt("pagePos");
            }
        }
        // the screen opens on a tag at random: the user taps the tag whose page holds the cards
        if (((ViewPager) activity.findViewById(R.id.mViewPager)).getCurrentItem() != cardsPage) {
            Start.tap(((ViewGroup) activity.findViewById(R.id.mTagsView)).getChildAt(cardsPage));
            SignedIn.idle(500);
        }
        Start.tap(cards.getChildAt(0));
        SignedIn.idle(2000);

        Fragment record = activity.getSupportFragmentManager().findFragmentByTag("FeedVoiceRecordFragment");
        View root = record.getView();
        assertTrue(((TextView) root.findViewById(R.id.mContentTv)).getText().length() > 0);
        assertEquals("no speech recognition token", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        View button = root.findViewById(R.id.mIvRecordVoice);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
            SignedIn.idle(1000);
        }

        assertEquals(activity.getString(R.string.press_start_record),
                ((TextView) root.findViewById(R.id.mTvRecordHint)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.mPlayingCard).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
