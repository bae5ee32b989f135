package com.ixnefen.pi_iroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.dalvebex.tongzhuogame.Start;
import com.ixnefen.pi_iroom.utils.DefaultWindows;
import com.ixnefen.pi_iroom.window.UserWindow;
import com.ixnefen.pi_iroom.window.UserWindowUpdateListener;
import com.ixnefen.transcoder.TranscoderCallbacks;
import com.ixnefen.transcoder.TranscoderConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import www.powersmarttv.com.ijkvideoview.IjkVideoView;

/**
 * A viewer of a room plays the creator's stream in an IjkVideoView; what the player reports (here
 * the stand-in player is told what a decoder would report) reaches the listener the app registered
 * and the room's own callback.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerCallbacksJobTest {

    private final List<String> roomEvents = new ArrayList<>();
    private final List<String> playerEvents = new ArrayList<>();

    @Test
    public void thePlayersEventsReachTheViewersListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        String base = System.getProperty("app.api_base_url");
        PSiRoom.Config config = PSiRoom.Config.builder().pushVideo(false).pushBaseUrl(base + "push")
                .linkBaseUrl(base + "link").encBaseUrl(base + "enc").build();
        String creatorInfo = Utils.assembleCreatorInfo(config, 42, "creator");

        PSiRoomParticipant viewer = new PSiRoomParticipant("v1", "creator", PSiRoom.ROLE_VIEWER, creatorInfo,
                new ViewerEvents(), activity);
        viewer.configure(config, TranscoderConfig.builder().orientation(1).defaultCamera(1).build(),
                PSiRoom.LayoutConfig.builder().activity(activity).rootLayout(root)
                        .initWindows(DefaultWindows.create()).userWindowUpdateListener(new NoWindowEvents()).build(), new NoPreview());
        assertEquals(0, viewer.joiniRoom(42));
        assertEquals(-1, viewer.joiniRoom(42));
        viewer.registerPlayerListener("creator", new PlayerEvents());
        IjkVideoView view = viewer.getPlayer("creator");
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(view.getMediaPlayer().getDataSource(), view.getMediaPlayer().getDataSource().startsWith(base + "enc/mlinkm/42"));

        IjkMediaPlayer player = view.getMediaPlayer();
        player.notifyInfo(IMediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        player.notifyBufferingUpdate(40);
        player.notifyInfo(IMediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        player.notifyInfo(IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        player.notifyCompletion();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[bufferingStart, bufferingUpdate 40, bufferingEnd, renderingStart, completed]",
                playerEvents.toString());
        assertTrue(roomEvents.toString(), roomEvents.contains("receive creator"));

        viewer.leaveiRoom();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(playerEvents.contains("closed"));
        assertTrue(roomEvents.toString(), roomEvents.contains("left 1"));
    }

    private class ViewerEvents implements PSiRoom.ParticipantCallback {
        @Override public void onPeerLeft(String streamId) { roomEvents.add("peerLeft " + streamId); }
        @Override public void onLeftiRoom(int cause) { roomEvents.add("left " + cause); }
        @Override public void onMessageOutput(String to, String msg) { }
        @Override public void onReceivePeerSuccess(String streamId) { roomEvents.add("receive " + streamId); }
        @Override public void onAecStatusChanged(boolean isAecOn) { }
        @Override public void onError(int errorCode, String errMsg) { roomEvents.add("error " + errorCode); }
        @Override public void onUserWindowClicked(View window, String userId) { }
    }

    private class PlayerEvents implements IjkVideoView.IjkVideoViewListener {
        @Override public void onIAEvent(String event) { playerEvents.add("iaEvent"); }
        @Override public void onBitRateChanged(String bitRate) { playerEvents.add("bitRate"); }
        @Override public void onVolumeChanged(int volume) { playerEvents.add("volume"); }
        @Override public void onIJKNeedRetry(int reason) { playerEvents.add("retry"); }
        @Override public void onAudioRenderingStart() { playerEvents.add("audioRenderingStart"); }
        @Override public void onViewChangeEnd(Integer v) { playerEvents.add("viewChangeEnd"); }
        @Override public void onRenderingStart() { playerEvents.add("renderingStart"); }
        @Override public void onIjkplayerCompleted() { playerEvents.add("completed"); }
        @Override public void onBufferingUpdate(int percent) { playerEvents.add("bufferingUpdate " + percent); }
        @Override public void onBufferingStart() { playerEvents.add("bufferingStart"); }
        @Override public void onBufferingEnd() { playerEvents.add("bufferingEnd"); }
        @Override public void onClosed() { playerEvents.add("closed"); }
    }

    private static class NoPreview implements TranscoderCallbacks.PreviewCallback {
        @Override public void onPreviewSizeChanged(int width, int height) { }
    }

    private static class NoWindowEvents implements UserWindowUpdateListener {
        @Override public void onWindowClick(View window, String uid) { }
        @Override public void onWindowLongPress(View window, String uid) { }
        @Override public void onWindowAdded(UserWindow window) { }
        @Override public void onWindowMoved(UserWindow before, UserWindow after) { }
        @Override public void onWindowRemoved(UserWindow window) { }
    }
}
