/*
 * Plays two short ring effects, one for chat and one for gifts, from a SoundPool loaded in the
 * constructor. release frees the pool, after which the play methods must not be called.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;

import com.dalvebex.tongzhuogame.R;

public class SoundEffectPlayer2 {

    private SoundPool soundPool;
    private SparseArray<Integer> soundIds = new SparseArray<>();

    public SoundEffectPlayer2(Context context) {
        loadSounds(context);
    }


    /**
     * The pool plays at most two streams at once; a further play stops one that is already
     * running.
     */
    private void loadSounds(Context context) {
        // 音效最多同时放2个
        soundPool = new SoundPool(2, AudioManager.STREAM_RING, 5);
        // SoundPool loads asynchronously, so a play right after construction may be silent. Key 1
        // holds the chat sound and key 2 the gift sound.
        soundIds.put(1, soundPool.load(context, R.raw.live_chat_ring, 1));
        soundIds.put(2, soundPool.load(context, R.raw.live_gift_ring, 1));
    }

    public void playChatSound() {
        soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
    }

    public void playGiftSound() {
        soundPool.play(soundIds.get(2), 1, 1, 0, 0, 1);
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
