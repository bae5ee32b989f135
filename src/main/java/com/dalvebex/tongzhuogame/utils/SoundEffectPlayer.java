/*
 * Loops one ringtone sample through a single-stream SoundPool on the ring stream, loaded at
 * construction under key 1. The first play starts the loop; later plays resume what pause stopped,
 * and after release both become no-ops.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;

import com.dalvebex.tongzhuogame.R;

/**
 * 提示音播放器
 */
public class SoundEffectPlayer {
    private SoundPool soundPool;
    private SparseArray<Integer> soundIds = new SparseArray<>();

    private boolean firstPlay = true;

    public SoundEffectPlayer(Context context) {
        loadSound(context);
    }

    private void loadSound(Context context) {
        soundPool = new SoundPool(1, AudioManager.STREAM_RING, 5);
        soundIds.put(1, soundPool.load(context, R.raw.tz_call_music, 1));
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            // Nulling the pool is what turns later play and pause calls into no-ops.
            soundPool = null;
        }
    }

    public void pause() {
        if (soundPool != null) {
            soundPool.autoPause();
        }
    }

    public void play() {
        if (soundPool == null) {
            return;
        }
        if (firstPlay) {
            // Loop -1 repeats forever, at full left and right volume and normal rate.
            soundPool.play(soundIds.get(1), 1, 1, 0, -1, 1);
            firstPlay = false;
        } else {
            soundPool.autoResume();
        }
    }
}
