package com.dalvebex.tongzhuogame.ui.play_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.SeededGames;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.play_game.audio.AudioLevelMeter;
import com.dalvebex.tongzhuogame.ui.tencent_x5.GameView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/**
 * A voice H5 game (the seed's Echo): its page turns the voice on and off through the bridge
 * (TzAndroid.startRecordAudio / stopRecordAudio); while on, the microphone's level reaches the page
 * as amplitude(n). Without the microphone permission the game shows its own voice-game hint first.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceBridgeJobTest {

    @After
    public void signOut() {
        ShadowAudioRecord.clearSource();
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        AppLike.getInstance().logout();
    }

    @Test
    public void voiceOnSendsTheMicLevelToThePageAndVoiceOffStopsIt() throws Exception {
        // every sample at 1000: ten times log10 of the mean square (1e6) is 60, shown as (60-45)*2.5
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (short) 1000);
                return size;
            }
        });
        SignedIn.as("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PlayGameFragment page = openFromLobby("echo");
        WebView web = (WebView) ((GameView) ReflectionHelpers.getField(page, "gameView")).getChildAt(0);
        Object bridge = shadowOf(web).getJavascriptInterface("TzAndroid");

        ReflectionHelpers.callInstanceMethod(bridge, "startRecordAudio", ReflectionHelpers.ClassParameter.from(long.class, 100L));
        for (long end = System.currentTimeMillis() + 20000; !"javascript:amplitude(37)".equals(shadowOf(web).getLastLoadedUrl()) && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        assertEquals("javascript:amplitude(37)", shadowOf(web).getLastLoadedUrl());
        // the level keeps following the microphone while the voice is on: silence reads as 0
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (short) 0);
                return size;
            }
        });
        for (long end = System.currentTimeMillis() + 20000; !"javascript:amplitude(0)".equals(shadowOf(web).getLastLoadedUrl()) && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        assertEquals("javascript:amplitude(0)", shadowOf(web).getLastLoadedUrl());

        ReflectionHelpers.callInstanceMethod(bridge, "stopRecordAudio");
        AudioLevelMeter meter = ReflectionHelpers.getField(page, "voiceRecorder");
        AudioRecord mic = ReflectionHelpers.getField(meter, "audioRecord");
        assertEquals(AudioRecord.RECORDSTATE_STOPPED, mic.getRecordingState());
    }

    @Test
    public void withoutTheMicPermissionTheGameShowsItsVoiceHint() throws Exception {
        SignedIn.as("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        PlayGameFragment page = openFromLobby("echo");
        TipsFragment tips = null;
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            tips = f instanceof TipsFragment ? (TipsFragment) f : tips;
        }
        assertNotNull("no voice-game hint", tips);
        String hint = RuntimeEnvironment.getApplication().getString(R.string.voice_game_play_hint);
        assertTrue(hint, textShown(tips.getView(), hint));
    }

    private static PlayGameFragment openFromLobby(String gameId) throws Exception {
        ShadowChoreographer.setPaused(true);
        GameDetailActivity lobby = Robolectric.buildActivity(GameDetailActivity.class, GameDetailActivity.newIntent(
                RuntimeEnvironment.getApplication(), SeededGames.single(gameId), "single")).setup().get();
        for (long end = System.currentTimeMillis() + 20000; lobby.findViewById(R.id.mBtStart) == null && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        idle(500);
        lobby.findViewById(R.id.mBtStart).performClick();
        idle(200);
        android.app.Fragment ask = lobby.getFragmentManager().findFragmentByTag("RxPermissions");
        if (ask != null) { // the system's permission prompt, answered "deny"
            ask.onRequestPermissionsResult(42, new String[] {Manifest.permission.RECORD_AUDIO},
                    new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
            idle(200);
        }
        Intent start = shadowOf(lobby).getNextStartedActivity();
        PlayGameActivity game = Robolectric.buildActivity(PlayGameActivity.class, start).setup().get();
        PlayGameFragment page = null;
        for (long end = System.currentTimeMillis() + 20000; page == null && System.currentTimeMillis() < end; ) {
            idle(100);
            for (Fragment f : game.getSupportFragmentManager().getFragments()) {
                page = f instanceof PlayGameFragment ? (PlayGameFragment) f : page;
            }
        }
        idle(500);
        return page;
    }

    private static boolean textShown(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (textShown(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
