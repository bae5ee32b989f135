/*
 * Immutable capture settings built with AutoValue, whose generated AutoValue_CaptureParam
 * implements the abstract accessors. builder() and toBuilder() both lead to Builder.build(), which
 * caps the size before handing off to the generated autoBuild(). builder() presets every
 * non-nullable property. ext, mediaProjectionPermissionResultData and
 * screenShareWithCameraPreviewParam stay null unless set.
 */
package com.ixnefen.transcoder;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.ixnefen.utils.DeviceUtil;

@AutoValue
public abstract class CaptureParam {
    public static final int VIDEO_CAPTURE_TYPE_CAMERA = 1;
    public static final int VIDEO_CAPTURE_TYPE_SCREEN = 2;
    public static final int VIDEO_CAPTURE_TYPE_SCREEN_WITH_CAMERA_PREVIEW = 3;

    public static final int CAMERA_DIRECTION_BACK = 0;
    public static final int CAMERA_DIRECTION_FRONT = 1;
    public static final int PREVIEW_WIDTH_MAX_V16 = 640;
    public static final int PREVIEW_HEIGHT_MAX_V16 = 480;

    public abstract int videoCaptureFps();

    public abstract int videoCaptureWidth();

    public abstract int videoCaptureHeight();

    public abstract int audioSampleRate();

    public abstract int audioChannelNum();

    @Deprecated
    public abstract boolean enableAudioAmplitude();

    @Nullable
    public abstract String ext();

    public abstract int cameraDirection();

    public abstract int videoCaptureType();

    public abstract boolean useTextureViewForPreview();

    public abstract boolean forceLandscape();

    public abstract float fixedGain();

    public abstract int forceVideoRotation();

    public abstract int forceVideoFlip();

    public abstract boolean useSurfaceTextureHelperForScreenShare();

    @Nullable
    public abstract Intent mediaProjectionPermissionResultData();

    @Nullable
    public abstract CaptureParam screenShareWithCameraPreviewParam();

    /**
     * Defaults are 25 fps, 1280x720, 48000 Hz, one channel, front camera, camera capture type,
     * TextureView preview on, rotation and flip -1, and gain 0. Every required property gets a
     * value here, because the generated autoBuild() throws IllegalStateException for any that is
     * left unset.
     */
    public static Builder builder() {
        return new AutoValue_CaptureParam.Builder()
                .videoCaptureFps(25)
                .audioSampleRate(48000)
                .audioChannelNum(1)
                .enableAudioAmplitude(false)
                .cameraDirection(CAMERA_DIRECTION_FRONT)
                .videoCaptureType(VIDEO_CAPTURE_TYPE_CAMERA)
                .useTextureViewForPreview(true)
                .videoCaptureWidth(1280)
                .videoCaptureHeight(720)
                .forceLandscape(false)
                .forceVideoRotation(-1)
                .forceVideoFlip(-1)
                .fixedGain(0)
                .useSurfaceTextureHelperForScreenShare(true);
    }

    /**
     * The returned builder is prefilled from this instance. Calling build() on it applies the cap
     * again, which leaves an already-capped size unchanged because Math.min is idempotent.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder videoCaptureFps(int value);

        public abstract Builder videoCaptureWidth(int value);

        /**
         * These getters let build() read the size set so far. builder() and toBuilder() both set
         * width and height before build() reads them.
         */
        abstract int videoCaptureWidth();

        public abstract Builder videoCaptureHeight(int value);

        abstract int videoCaptureHeight();

        public abstract Builder audioSampleRate(int value);

        public abstract Builder audioChannelNum(int value);

        @Deprecated
        public abstract Builder enableAudioAmplitude(boolean value);

        public abstract Builder ext(String value);

        public abstract Builder cameraDirection(int value);

        public abstract Builder videoCaptureType(int value);

        public abstract Builder useTextureViewForPreview(boolean value);

        public abstract Builder forceLandscape(boolean value);

        public abstract Builder fixedGain(float value);

        public abstract Builder forceVideoRotation(int value);

        public abstract Builder forceVideoFlip(int value);

        public abstract Builder mediaProjectionPermissionResultData(Intent mediaProjectionPermissionResultData);

        public abstract Builder useSurfaceTextureHelperForScreenShare(boolean value);

        public abstract Builder screenShareWithCameraPreviewParam(CaptureParam screenShareWithCameraPreviewParam);

        /**
         * It is package-private, so code outside this package can finish a builder only through
         * build() and its cap.
         */
        abstract CaptureParam autoBuild();

        /**
         * When DeviceUtil.codecApiLevel(null) returns 16, width is capped at 640 and height at
         * 480, each on its own; otherwise both pass through. For example, 1280x720 becomes
         * 640x480, turning 16:9 into 4:3, while 320x240 is left as it is.
         */
        public CaptureParam build() {
            return videoCaptureWidth(DeviceUtil.codecApiLevel(null) == 16 ? Math.min(PREVIEW_WIDTH_MAX_V16, videoCaptureWidth()) : videoCaptureWidth())
                    .videoCaptureHeight(DeviceUtil.codecApiLevel(null) == 16 ? Math.min(PREVIEW_HEIGHT_MAX_V16, videoCaptureHeight()) : videoCaptureHeight())
                    .autoBuild();
        }
    }
}
