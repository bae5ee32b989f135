// Stand-in for RxAndroidAudio's RxAmplitude (com.github.piasy:rxandroidaudio, not served):
// polls the recorder's max amplitude and emits it as a level from 0 to 8.
package com.github.piasy.rxandroidaudio;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public final class RxAmplitude {

    private static final long INTERVAL_MS = 200;
    private static final int MAX_VALUE = 16385;
    private static final int MAX_LEVEL = 8;

    private RxAmplitude() {
    }

    public static Observable<Integer> from(final AudioRecorder audioRecorder) {
        return Observable.interval(INTERVAL_MS, TimeUnit.MILLISECONDS)
                .map(tick -> audioRecorder.getMaxAmplitude() / (MAX_VALUE / MAX_LEVEL));
    }
}
