package com.ixnefen.transcoder;

import android.graphics.SurfaceTexture;
import android.support.annotation.UiThread;

/**
 * Status codes share no range: success is 0, missing data is -1, 31 or 32, and delay, network and
 * performance problems are 11 to 13. Compare with equality, not by sign or range.
 */
public interface TranscoderCallbacks {
    int PSL_STATUS_SUCCESS = 0;               // success
    int PSL_STATUS_NO_AUDIO_AND_VIDEO_DATA = -1; // no audio and video data
    int PSL_STATUS_NO_VIDEO_DATA = 31;        // no video data
    int PSL_STATUS_NO_AUDIO_DATA = 32;        // no audio data
    int PSL_STATUS_DELAY_TOO_LARGE = 11;      // delay too large
    int PSL_STATUS_NETWORK_FAILED = 12;       // push network error
    int PSL_STATUS_PERFORMANCE_NOT_ENOUGH = 13;  // performance not enough

    /**
     * The annotation marks these callbacks as UI-thread callbacks.
     */
    @UiThread
    interface StatusCallback {
        /**
         * These deprecated codes have the same values as the ErrorCallback codes.
         */
        @Deprecated
        int ERR_PERMISSION = 1000;
        @Deprecated
        int ERR_CAMERA_OP_FAIL = 1001;
        @Deprecated
        int ERR_AUDIO_RECORD_FAIL = 1002;
        @Deprecated
        int ERR_INIT_SDK_FAIL = 1003;
        @Deprecated
        int ERR_NO_CODEC = 1004;
        @Deprecated
        int ERR_CODEC_FAIL = 1005;
        @Deprecated
        int ERR_THREAD_OPERATION = 1006;

        int PS_STREAMING_EVENT_PUSH_SUCCESS = 2000;    // push stream success
        int PS_STREAMING_EVENT_REPUSH_SUCCESS = 2001;  // re-push stream success
        int PS_STREAMING_EVENT_PUSH_START = 2002;      // start pushing stream
        int PS_STREAMING_EVENT_PUSH_FAIL = 2003;      // pushing stream failed

        /**
         * @param errorCode
         * @deprecated
         */
        @Deprecated
        void onFatalError(int errorCode);

        /**
         * @param result
         * @deprecated
         */
        @Deprecated
        void onStreamingEvent(int result);

        /**
         * @param bitRate
         * @deprecated
         */
        @Deprecated
        void onNetworkStatusChanged(int bitRate);

        @Deprecated
        void onCaptureStatusChanged(int status);

        /**
         * Per-stream forms of the deprecated callbacks above. They add a streamId so several
         * streams can be told apart.
         */
        void onNetworkStatusChanged(int streamId, int bitRate);

        void onCaptureStatusChanged(int streamId, int status);

        /**
         * called when unexpected delay occurs.
         *
         * @param streamId
         * @param delayMs
         */
        void onDelayTooLarge(int streamId, int delayMs);

        /**
         * push result
         *
         * @param streamId
         * @param pushStatus
         */
        void onStreamingEvent(int streamId, int pushStatus);
    }

    @UiThread
    interface ErrorCallback {

        int ERR_PERMISSION = 1000;          // no permissions
        int ERR_CAMERA_OP_FAIL = 1001;      // open camera failed
        int ERR_AUDIO_RECORD_FAIL = 1002;   // open microphone failed
        int ERR_INIT_SDK_FAIL = 1003;       // faile to init SDK
        int ERR_NO_CODEC = 1004;            // no sdk codec available error
        int ERR_CODEC_FAIL = 1005;          // coding exception
        int ERR_THREAD_OPERATION = 1006;    // thread operation error
        int ERR_SCREENCAST_FAIL = 1007;     // screen share error
        int ERR_GL_OP_FAIL = 1008;          // GL operation error
        int ERR_UAC_FAIL = 1009;            // USB Audio error

        /**
         * Successor of the deprecated StatusCallback.onFatalError. It receives the ERR_* codes
         * listed above, including 1007 to 1009, which the deprecated list lacks.
         */
        void onFatalError2(int errorCode);


    }

    @UiThread
    interface PreviewCallback {
        /**
         * 视频预览尺寸通知回调
         *
         * @param width  预览视频宽度
         * @param height 预览视频高度
         */
        void onPreviewSizeChanged(int width, int height);
    }

    /**
     * (Deprecated) Configure encoder bit rate and frame rate.
     *
     * @deprecated Implement {@link EncoderControl} instead.
     */
    @Deprecated
    interface VideoEncoderEvents extends EncoderControl {
    }

    interface EncoderControl {
        void changeBitRate(int bitRate);

        void changeFps(int fps);

        void requestKeyFrame();
    }

    interface IAEventCallback {
        void onIAEvent(String event);

    }

    interface CreateSurfaceTextureCallback {
        void onSurfaceTextureCreated(SurfaceTexture surfaceTexture);

    }


    /**
     * 定时截图回调
     */
    interface ScheduledScreenshotCallback {
        void onSuccess(int frameCount, String filePath);

        void onFail(int frameCount, Throwable throwable);

        void onCancel(int feature);
    }

    /**
     * CoreSDK status call back
     */
    interface CoreSdkStatusCallback {

        /**
         * @param srcId    event object id
         * @param status   current status code
         * @param extraMsg extra message
         */
        void onCoreSdkStatus(int srcId, int status, String extraMsg);
    }

    interface MscStatusCallback {
        void onMscStatus(int status);
    }

    interface AudioCaptureCallback {

        /**
         * is16bit gives the sample width of data, and channels gives how many interleaved channels
         * it holds.
         */
        void onAudioCaptured(byte[] data, int channels, long timestamp, long duration, boolean is16bit);

        void onAudioCaptureStarted(int sampleRate, int channels);
    }

    /**
     * 自定义透传数据回调
     */
    interface UserControlDataCallback {

        /**
         * trackerID identifies the track that carried the pass-through data.
         */
        void onUserControlData(int trackerID, byte[] data);
    }

    interface ExtraTsProvider {
        long getExtraTs();
    }
}
