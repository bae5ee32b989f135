package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.voice.AIVoiceInputDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A voice message: Lin holds the voice panel's button for three seconds in her chat with Haoran.
 * The chat sends a take only after the speech service has recognised it, and it first asks the
 * backend for the service's token (GET /common/asr), which the backend stand-in has none of: the
 * take is not sent and the backend's answer shows. The host has no microphone: the test writes
 * what it would have recorded.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceMessageJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void aTakeWaitsForTheSpeechService() throws Exception {
        SignIn.as("13800000003", "lin-pass");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10002", "Haoran", "", 0))
                .setup();
        IMConversationMessagesActivity activity = chat.get();
        SignIn.idle();

        activity.findViewById(R.id.opVoice).performClick();
        View press = null;
        for (long end = System.currentTimeMillis() + 20000; press == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            press = activity.findViewById(R.id.mTvPress2Say);
        }
        assertNotNull(press);
        AIVoiceInputDialog panel = panel(activity);
        press.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        Field recordFile = AIVoiceInputDialog.class.getDeclaredField("recordFile");
        recordFile.setAccessible(true);
        for (long end = System.currentTimeMillis() + 20000; recordFile.get(panel) == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }
        try (FileOutputStream microphone = new FileOutputStream((File) recordFile.get(panel))) {
            microphone.write(new byte[2048]);
        }
        Thread.sleep(3100);
        SignIn.idle();
        press.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        for (long end = System.currentTimeMillis() + 20000; ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }

        assertNotNull(ShadowToast.getLatestToast());
        assertEquals("no speech recognition token", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("10002");
        assertTrue(conversation == null || conversation.getLastMessage() == null
                || conversation.getLastMessage().getType() != EMMessage.Type.VOICE);
    }

    /** A press released at once is too short to send, and the music it muted comes back. */
    @Test
    public void aTooShortTakeGivesTheMusicBack() throws Exception {
        SignIn.as("13800000003", "lin-pass");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10002", "Haoran", "", 0))
                .setup();
        IMConversationMessagesActivity activity = chat.get();
        SignIn.idle();
        Start.tap(activity.findViewById(R.id.opVoice));
        View press = null;
        for (long end = System.currentTimeMillis() + 20000; press == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            press = activity.findViewById(R.id.mTvPress2Say);
        }
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        press.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        for (long end = System.currentTimeMillis() + 20000; !audio.isStreamMute(AudioManager.STREAM_MUSIC) && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        press.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        SignIn.idle();

        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    private static AIVoiceInputDialog panel(IMConversationMessagesActivity activity) {
        for (Fragment screen : activity.getSupportFragmentManager().getFragments()) {
            if (screen instanceof AIVoiceInputDialog) {
                return (AIVoiceInputDialog) screen;
            }
            for (Fragment child : screen.getChildFragmentManager().getFragments()) {
                if (child instanceof AIVoiceInputDialog) {
                    return (AIVoiceInputDialog) child;
                }
            }
        }
        throw new AssertionError("no voice panel");
    }
}
