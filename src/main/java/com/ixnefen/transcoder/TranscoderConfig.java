package com.ixnefen.transcoder;

import android.os.Build;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Configuration of transcoder
 */
@Deprecated
@SuppressWarnings("WeakerAccess")
abstract public class TranscoderConfig {

    /**
     * Starts a builder with every field defaulted except orientation and defaultCamera, which have
     * no default here and must be set before build(). The default output of 800x448 is already the
     * refined form of 800x450.
     */
    public static Builder builder() {
        return new AutoValue_TranscoderConfig.Builder()
                .mode(1)
                .previewWidth(1280)
                .previewHeight(720)
                .outputWidth(800)
                .outputHeight(448)
                .bitRate(800)
                .bitRateMaxPercent(120)
                .bitRateMinPercent(50)
                .fps(25)
                .fpsMinPercent(40)
                .iFrameInterval(2)
                .maxDelayThreshold(3000)
                .audioSampleRate(48000)
                .audioChannelNum(1)
                .audioElementSize(2)
                .audioEncodeBitrate(48000)
                .audioEncoderType(11)
                .localRecordPath("")
                .localRecordResetSize(0);
    }

    /**
     * Note: Not all dimensions are supported:
     * Target | Resolution
     * 640x360 | 640x368
     * 800x450 | 800x448
     * 960x540 | 960x544
     */
    public abstract static class Builder {
        /**
         * Transcoder mode.
         * Default is 1
         *
         * @param mode Transcoder mode
         */
        public abstract Builder mode(int mode);

        /**
         * Output orientation of transcoded video.
         *
         * @param orientation Output orientation
         */
        public abstract Builder orientation(int orientation);

        /**
         * Default camera when start push
         *
         * @param defaultCamera Default camera
         */
        public abstract Builder defaultCamera(int defaultCamera);

        /**
         * Width of preview.
         * Default is 1280
         *
         * @param width Width
         */
        public abstract Builder previewWidth(int width);

        /**
         * Height of preview.
         * Default is 720
         *
         * @param height Height
         */
        public abstract Builder previewHeight(int height);

        /**
         * Width of output video.
         * Default is 800
         *
         * @param width Width
         */
        public abstract Builder outputWidth(int width);

        /**
         * Height of output video.
         * Default is 448
         *
         * @param height Height
         */
        public abstract Builder outputHeight(int height);

        /**
         * Target bitrate of output video.
         * Default is 800
         *
         * @param bitRate Bitrate
         */
        public abstract Builder bitRate(int bitRate);

        /**
         * Maximum acceptable percentage of target bitrate.
         * Default is 120
         *
         * @param bitRateMaxPercent Max percentage of bitrate
         */
        public abstract Builder bitRateMaxPercent(int bitRateMaxPercent);

        /**
         * Minimum acceptable percentage of target bitrate.
         * Default is 50
         *
         * @param bitRateMinPercent Min percentage of bitrate
         */
        public abstract Builder bitRateMinPercent(int bitRateMinPercent);

        /**
         * Target frame rate of output video.
         * Default is 25
         *
         * @param fps Frame rate
         */
        public abstract Builder fps(int fps);

        /**
         * Minimum acceptable percentage of target frame rate.
         * Default is 40
         *
         * @param fpsMinPercent Min percentage of frame rate
         */
        public abstract Builder fpsMinPercent(int fpsMinPercent);

        /**
         * I frame interval in seconds of output video.
         * Default is 2
         *
         * @param iFrameInterval I frame interval
         */
        public abstract Builder iFrameInterval(int iFrameInterval);

        /**
         * Maximum allowed delay.
         * Default is 3000(3s)
         *
         * @param maxDelayThreadshold Max delay threshold in mill-seconds
         */
        public abstract Builder maxDelayThreshold(int maxDelayThreadshold);

        /**
         * Sample rate of audio.
         * Default is 48000
         *
         * @param audioSampleRate Sample rate
         */
        public abstract Builder audioSampleRate(int audioSampleRate);

        /**
         * Number of audio channels.
         * Default is 1(mono)
         *
         * @param audioChannelNum Number of audio channels
         */
        public abstract Builder audioChannelNum(int audioChannelNum);

        /**
         * Audio element size.
         * Default is 2
         *
         * @param audioElementSize Audio element size
         */
        public abstract Builder audioElementSize(int audioElementSize);

        /**
         * Target bitrate of output audio.
         * Default is 48000
         *
         * @param audioEncodeBitrate Bitrate of output audio
         */
        public abstract Builder audioEncodeBitrate(int audioEncodeBitrate);

        /**
         * Audio encoder type.
         * Default is 11
         *
         * @param audioEncoderType Audio encoder type
         */
        public abstract Builder audioEncoderType(int audioEncoderType);

        /**
         * Path to local record file.
         * Default is empty.
         *
         * @param path Path to local record file
         */
        public abstract Builder localRecordPath(String path);

        /**
         * Local record file size to reset.
         * Default is 0
         *
         * @param size Size to reset
         */
        public abstract Builder localRecordResetSize(int size);

        /**
         * Build the config.
         *
         * @return The built config
         */
        public TranscoderConfig build() {
            // Size refinement runs before the per-device override, so on the listed models the
            // fixed sizes win over any refined height.
            refineOutputSize();
            handleSpecialPhones();
            // Validation and creation of the immutable value happen only here, after both
            // adjustments have rewritten the builder's fields.
            return autoBuild();
        }

        /**
         * Generated build step; calling it directly would skip the output size adjustments in
         * build().
         */
        abstract TranscoderConfig autoBuild();

        /**
         * Getter on the builder used by handleSpecialPhones; it requires orientation to have been
         * set.
         */
        abstract int orientation();

        abstract int outputWidth();

        abstract int outputHeight();

        /**
         * Rounds three common heights up to a multiple of 16 for the encoder, for example 360 to
         * 368 (23 x 16) and 540 to 544 (34 x 16). Any other size is left unchanged.
         */
        private void refineOutputSize() {
            // workaround for encoder
            if (outputWidth() == 640 && outputHeight() == 360) {
                outputHeight(368);
            } else if (outputWidth() == 800 && outputHeight() == 450) {
                outputHeight(448);
            } else if (outputWidth() == 960 && outputHeight() == 540) {
                outputHeight(544);
            }
        }

        /**
         * On the listed models the requested output size is always replaced: orientation 0 gives
         * 720x406 and any other value gives 640x368.
         */
        private void handleSpecialPhones() {
            // These devices get fixed output width and height.
            List<String> specialPhones = Arrays.asList("XT1058", "Nexus 4");
            // This is an exact, case-sensitive match against the device model string.
            if (specialPhones.contains(Build.MODEL)) {
                if (orientation() == 0) {
                    outputWidth(720);
                    outputHeight(406);
                } else {
                    outputWidth(640);
                    outputHeight(368);
                }
            }
        }
    }

    public abstract int mode();

    public abstract int orientation();

    public abstract int defaultCamera();

    public abstract int previewWidth();

    public abstract int previewHeight();

    public abstract int outputWidth();

    public abstract int outputHeight();

    public abstract int bitRate();

    public abstract int bitRateMaxPercent();

    public abstract int bitRateMinPercent();

    public abstract int fps();

    public abstract int fpsMinPercent();

    public abstract int iFrameInterval();

    public abstract int maxDelayThreshold();

    public abstract int audioSampleRate();

    public abstract int audioChannelNum();

    public abstract int audioElementSize();

    public abstract int audioEncodeBitrate();

    public abstract int audioEncoderType();

    public abstract String localRecordPath();

    public abstract int localRecordResetSize();

    /**
     * Maps this config to the V2 shape: capture and audio fields go to one source format, and
     * output fields go to a single sink of type 0.
     */
    public TranscoderConfigV2 toV2() {
        TranscoderConfigV2.SourceFormat sourceFormat = TranscoderConfigV2.SourceFormat.builder()
                .orientation(orientation())
                .defaultCamera(defaultCamera())
                .previewWidth(previewWidth())
                .previewHeight(previewHeight())
                .fps(fps())
                .fpsMinPercent(fpsMinPercent())
                .iFrameInterval(iFrameInterval())
                .audioSampleRate(audioSampleRate())
                .audioChannelNum(audioChannelNum())
                .audioElementSize(audioElementSize())
                .build();
        // maxDelayThreshold, audioEncodeBitrate, audioEncoderType, localRecordPath and
        // localRecordResetSize are not carried over to V2.
        TranscoderConfigV2.SinkFormat sinkFormat = TranscoderConfigV2.SinkFormat.builder()
                .type(0)
                .outputWidth(outputWidth())
                .outputHeight(outputHeight())
                .bitRate(bitRate())
                .bitRateMaxPercent(bitRateMaxPercent())
                .bitRateMinPercent(bitRateMinPercent())
                .build();
        // The sink list has exactly one element and cannot be modified.
        return TranscoderConfigV2.builder()
                .mode(mode())
                .sourceFormat(sourceFormat)
                .sinkFormats(Collections.singletonList(sinkFormat))
                .build();
    }
}
