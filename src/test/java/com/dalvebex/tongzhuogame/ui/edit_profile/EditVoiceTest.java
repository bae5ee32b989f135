package com.dalvebex.tongzhuogame.ui.edit_profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Recording a voice introduction: a take held for three seconds is saved, uploaded and kept as the
 * profile's voice. The host has no microphone: the test writes what it would have recorded.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditVoiceTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void aTakeHeldLongEnoughBecomesTheVoice() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");  // no voice yet
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppCompatActivity edit = EditProfileScreen.open();
        View voiceRow = edit.findViewById(R.id.mVoiceLayout);
        EditProfileScreen.scrollTo(voiceRow);
        Start.tap(voiceRow);
        SignedIn.settle(1000);
        Fragment voice = edit.getSupportFragmentManager().findFragmentByTag("EditVoiceFragment");
        View record = voice.getView().findViewById(R.id.mIvRecordVoice);

        record.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        Field recordFile = EditVoiceFragment.class.getDeclaredField("recordFile");
        recordFile.setAccessible(true);
        File take = (File) recordFile.get(voice);
        try (FileOutputStream microphone = new FileOutputStream(take)) {
            microphone.write(new byte[2048]);
        }
        Thread.sleep(3100);
        SignedIn.settle(3100);
        record.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        SignedIn.settle(500);
        Start.tap(voice.getView().findViewById(R.id.mSave));
        SignedIn.settle(2000);

        assertFalse(TextUtils.isEmpty(AppLike.selfInfo().voice_url()));
        assertTrue(SignedIn.get("users/10002").contains("\"voice_url\":\"http"));
    }
}
