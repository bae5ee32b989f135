package com.ixnefen.pi_iroom.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import java.util.EnumSet;
import java.util.Set;

/**
 * Routes a room's audio to the device in use (wired headset, else speakerphone) while started,
 * tells the listener each time the devices change, and puts the audio settings back on stop.
 */
public class AudioDeviceManager {

    public enum AudioDevice {
        SPEAKER_PHONE,
        WIRED_HEADSET,
        EARPIECE,
        BLUETOOTH,
        NONE
    }

    public interface AudioDeviceListener {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final Context context;
    private final AudioManager audioManager;
    private AudioDeviceListener listener;
    private BroadcastReceiver headsetReceiver;
    private int savedMode;
    private boolean savedSpeakerphoneOn;

    private AudioDeviceManager(Context context) {
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AudioDeviceManager create(Context context) {
        return new AudioDeviceManager(context);
    }

    public void start(AudioDeviceListener listener) {
        if (headsetReceiver != null) {
            return;
        }
        this.listener = listener;
        savedMode = audioManager.getMode();
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        headsetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                update(intent.getIntExtra("state", 0) == 1);
            }
        };
        context.registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        update(audioManager.isWiredHeadsetOn());
    }

    private void update(boolean wiredHeadset) {
        Set<AudioDevice> available = EnumSet.of(AudioDevice.SPEAKER_PHONE);
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            available.add(AudioDevice.EARPIECE);
        }
        AudioDevice selected = AudioDevice.SPEAKER_PHONE;
        if (wiredHeadset) {
            available.add(AudioDevice.WIRED_HEADSET);
            selected = AudioDevice.WIRED_HEADSET;
        }
        audioManager.setSpeakerphoneOn(selected == AudioDevice.SPEAKER_PHONE);
        if (listener != null) {
            listener.onAudioDeviceChanged(selected, available);
        }
    }

    public void stop() {
        if (headsetReceiver == null) {
            return;
        }
        context.unregisterReceiver(headsetReceiver);
        headsetReceiver = null;
        listener = null;
        audioManager.setSpeakerphoneOn(savedSpeakerphoneOn);
        audioManager.setMode(savedMode);
    }
}
