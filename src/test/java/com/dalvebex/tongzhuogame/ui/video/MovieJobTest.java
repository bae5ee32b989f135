package com.dalvebex.tongzhuogame.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dalvebex.model.video.MovieListData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.ChatAdapter;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/**
 * Movies: the list shows the backend's theaters with what each plays now, a tap opens the theater
 * on the player; the player screen keeps its watching limit (one minute outside production) and
 * leaves the theater when the tips' countdown runs out. Two members of a theater chat there: each
 * sees their own lines and the other's once.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MovieJobTest {

    private ActivityController<?> screen;
    private ServiceController<WebSocketService> socket;
    private WebSocket other;

    @After
    public void close() throws Exception {
        RxJavaHooks.reset();
        if (other != null) {
            other.close(1000, null);
        }
        AiUser.close(screen);
        if (socket != null) {
            socket.destroy();
        }
        AiUser.signOut();
    }

    @Test
    public void theListShowsTheTheatersAndATapPlaysOnesMovieWhereTwoMembersChat() throws Exception {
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

        // a second member of the theater: each says two lines, and the user's chat shows each of the four once
        socket = Robolectric.buildService(WebSocketService.class, Start.startedService(WebSocketService.class)).create().startCommand(0, 1);
        long roomId = ((MovieListData) play.getParcelableExtra("movie_data")).room_id();
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        other = member(roomId, "13800000002", "haoran-pass", heard);
        next(heard, "\"online\"");
        // the Chat tab, then its input opens the send box
        Start.tap(screen.get().findViewById(R.id.mChatTab));
        AiUser.idle();
        Start.saveScreen("movie-room");
        Start.tap(screen.get().findViewById(R.id.mInputTv));
        AiUser.idle();
        for (String line : new String[] {"hello from ", "again from "}) {
            ((EditText) screen.get().findViewById(R.id.mInputEt)).setText(line + "Xiaoyu");
            Start.tap(screen.get().findViewById(R.id.mSendBt));
            next(heard, line + "Xiaoyu");
            other.send("{\"type\":\"chat\",\"room_id\":" + roomId + ",\"data\":{\"text\":\"" + line + "Haoran\"}}");
            next(heard, line + "Haoran");
            Thread.sleep(600); // the send button takes one tap in 500 ms
        }
        RecyclerView chat = screen.get().findViewById(R.id.mChatRv);
        String[] lines = {"hello from Xiaoyu", "again from Xiaoyu", "hello from Haoran", "again from Haoran"};
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && !(lines(chat, lines[0]) > 0 && lines(chat, lines[1]) > 0 && lines(chat, lines[2]) > 0 && lines(chat, lines[3]) > 0); ) {
            AiUser.idle();
        }
        for (int i = 0; i < 10; i++) {
            AiUser.idle();
        }
        for (String line : lines) {
            assertEquals(line, 1, lines(chat, line));
        }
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

    /** A member's socket in the theater's room; what it hears goes to heard. */
    private static WebSocket member(long roomId, String phone, String password, BlockingQueue<String> heard) throws Exception {
        OkHttpClient http = new OkHttpClient();
        JsonObject user;
        try (Response r = http.newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("password", password).build()).build()).execute()) {
            user = new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
        return http.newWebSocket(new Request.Builder().url("ws://" + System.getProperty("app.ws_host") + "/rooms/" + roomId
                + "?uid=" + user.get("uid") + "&token=" + user.get("token").getAsString()).build(), new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        heard.add(text);
                    }
                });
    }

    /** The next message heard with part in it, waiting up to 20 s. */
    private static String next(BlockingQueue<String> heard, String part) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            String message = heard.poll(100, TimeUnit.MILLISECONDS);
            if (message != null && message.contains(part)) {
                return message;
            }
            AiUser.idle();
        }
        throw new AssertionError("the theater heard no message with " + part);
    }

    /** How many lines of the chat list say this. */
    private static int lines(RecyclerView chat, String text) {
        int count = 0;
        for (WsMessage<?> message : ((ChatAdapter) chat.getAdapter()).getData()) {
            if (message.getData() instanceof Text && text.equals(((Text) message.getData()).text())) {
                count++;
            }
        }
        return count;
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
