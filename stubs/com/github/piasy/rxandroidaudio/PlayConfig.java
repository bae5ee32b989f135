// Stand-in for RxAndroidAudio's PlayConfig (com.github.piasy:rxandroidaudio, not served):
// what RxAudioPlayer plays (a file or a raw resource) and how.
package com.github.piasy.rxandroidaudio;

import android.content.Context;
import android.media.AudioManager;

import java.io.File;

public class PlayConfig {

    final File audioFile;
    final Context context;
    final int audioResource;
    final int streamType;
    final boolean looping;

    private PlayConfig(Builder builder) {
        audioFile = builder.audioFile;
        context = builder.context;
        audioResource = builder.audioResource;
        streamType = builder.streamType;
        looping = builder.looping;
    }

    public static Builder file(File file) {
        Builder builder = new Builder();
        builder.audioFile = file;
        return builder;
    }

    public static Builder res(Context context, int audioResource) {
        Builder builder = new Builder();
        builder.context = context;
        builder.audioResource = audioResource;
        return builder;
    }

    public static class Builder {
        File audioFile;
        Context context;
        int audioResource;
        int streamType = AudioManager.STREAM_MUSIC;
        boolean looping;

        public Builder streamType(int streamType) {
            this.streamType = streamType;
            return this;
        }

        public Builder looping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public PlayConfig build() {
            return new PlayConfig(this);
        }
    }
}
