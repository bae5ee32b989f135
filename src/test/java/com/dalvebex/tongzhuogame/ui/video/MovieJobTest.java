package com.dalvebex.tongzhuogame.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalvebex.model.video.MovieListData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/**
 * Movies: the list shows the backend's theaters with what each plays now, a tap opens the theater
 * on the player; the player screen keeps its watching limit (one minute outside production) and
 * leaves the theater when the tips' countdown runs out.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MovieJobTest {

    private ActivityController<?> screen;

    @After
    public void close() throws Exception {
        RxJavaHooks.reset();
        AiUser.close(screen);
        AiUser.signOut();
    }

    @Test
    public void theListShowsTheTheatersAndATapPlaysOnesMovie() throws Exception {
        AiUser.signIn("13800000001", "xiaoyu-pass");
        ActivityController<MovieListActivity> list = Robolectric.buildActivity(MovieListActivity.class,
                MovieListActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        screen = list;
        RecyclerView rows = list.get().findViewById(R.id.mRecyclerView);
        assertTrue(AiUser.waitUntilShown(rows, "Cartoon corner"));
        assertTrue(AiUser.waitUntilShown(rows, "Friday night cinema"));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MoviePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Friday night cinema", ((MovieListData) play.getParcelableExtra("movie_data")).title());
        AiUser.close(list);
        screen = Robolectric.buildActivity(MoviePlayActivity.class, play).setup();
        assertTrue(AiUser.waitUntilShown(screen.get().findViewById(android.R.id.content), "The Long Rain"));
    }

    @Test
    public void thePlayerLeavesTheTheaterWhenTheWatchingLimitRunsOut() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        // the timer subscribes on the io scheduler: on a thread of its own, not on a worker an earlier test left busy
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.newThread());
        AiUser.signIn("13800000001", "xiaoyu-pass");
        ActivityController<MovieListActivity> list = Robolectric.buildActivity(MovieListActivity.class,
                MovieListActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        screen = list;
        RecyclerView rows = list.get().findViewById(R.id.mRecyclerView);
        assertTrue(AiUser.waitUntilShown(rows, "Cartoon corner"));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AiUser.close(list);
        screen = Robolectric.buildActivity(MoviePlayActivity.class, play).setup();
        assertTrue(AiUser.waitUntilShown(screen.get().findViewById(android.R.id.content), "Little Fox"));

        // the timer subscribes on the io thread: the clock moves on only once it holds the timer's first tick
        for (long end = System.currentTimeMillis() + 20000; !holds(clock, TimeUnit.MINUTES.toNanos(1)) && System.currentTimeMillis() < end; ) {
            AiUser.idle();
        }
        // a second at a time, as on a device: the main looper takes each tick of the screen's timers (the
        // loading tips turn every 3 s) before the next, where a minute's jump put 20 at once past observeOn's buffer
        for (int second = 0; second < 5 * 60 && ShadowDialog.getLatestDialog() == null; second++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            AiUser.idle();
        }
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(AiUser.waitUntilShown(tips.getWindow().getDecorView(), screen.get().getString(R.string.long_time_movie_tips)));
        // the tips' countdown subscribes on the io thread too: the clock moves on once it holds the countdown's first tick
        long tick = TimeUnit.MILLISECONDS.toNanos(clock.now()) + TimeUnit.SECONDS.toNanos(1);
        for (long end = System.currentTimeMillis() + 20000; !holds(clock, tick) && System.currentTimeMillis() < end; ) {
            AiUser.idle();
        }
        for (int second = 0; second < 6; second++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            AiUser.idle();
        }
        assertTrue(screen.get().isFinishing());
    }

    /** Whether the clock holds an action due at the time (TestScheduler's queue, added to from other threads). */
    private static boolean holds(TestScheduler clock, long nanos) {
        try {
            for (Object action : new ArrayList<>((Collection<?>) ReflectionHelpers.getField(clock, "queue"))) {
                if ((long) ReflectionHelpers.getField(action, "time") == nanos) {
                    return true;
                }
            }
        } catch (ConcurrentModificationException stillAdding) {
            // looked again on the next step
        }
        return false;
    }
}
