/*
 * Builds user-facing streaming settings and converts them into the PushConfig that the native push
 * layer takes. StreamingParam and its nested VideoEncParam, AudioEncParam and DataEncParam are
 * AutoValue value types filled through builders, and each nested builder() takes a fresh
 * data-source id from a shared counter. toPushConfig joins these settings with capture settings
 * and device checks from DeviceUtil, LibUAC and EncoderRuntime. Those checks choose the channel
 * count, the codec format, the bitrate mode, the output frame size and its orientation. The static
 * helpers hold these rules and can be called on their own.
 */
package com.ixnefen.transcoder;

import android.view.Surface;

import com.google.auto.value.AutoValue;
import com.ixnefen.transcoder.encoder.EncoderRuntime;
import com.ixnefen.transcoder.utils.FrameSize;
import com.ixnefen.uac.LibUAC;
import com.ixnefen.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class StreamingParam {

    /**
     * Same values as PushConfig.TYPE_STREAMING and TYPE_RECORDING; toPushConfig copies type() into
     * PushConfig without mapping it.
     */
    public static final int STREAMING_TYPE_STREAMING = 0;
    public static final int STREAMING_TYPE_RECORDING = 1;

    public static final int DATA_FORMAT_COCOS_ZIP = 1;

    /**
     * Upper bound used by getOutputSize when scaling to a specified size: 640x368.
     */
    public static final int OUTPUT_WIDTH_MAX_V16 = 640;
    public static final int OUTPUT_HEIGHT_MAX_V16 = 368;
    /**
     * Lower bound applied when the Intel or 256x192 codec limit is active.
     */
    public static final int OUTPUT_WIDTH_MIN_INTEL = 256;
    public static final int OUTPUT_HEIGHT_MIN_INTEL = 192;

    /**
     * Data-source ids for audio tracks; validSdkCapAudioEncParams accepts a pair of tracks only
     * when each one is PRE_MIX or POST_MIX.
     */
    public static final int AUDIO_DATA_SOURCE_ALL            = 30120;
    public static final int AUDIO_DATA_SOURCE_PRE_MIX        = 30121;
    public static final int AUDIO_DATA_SOURCE_POST_MIX       = 30124;

    /**
     * Shared counter for every builder in this class; its first issued id is 11001.
     */
    private static int sDataSourceId = 11000;

    /**
     * Synchronized so that builders created on different threads never get the same id. When the
     * increment overflows, for example Integer.MAX_VALUE + 1, the value wraps to a negative number
     * below 11000, and the counter restarts at 11000.
     */
    public static synchronized int allocDataSourceId() {
        ++sDataSourceId;
        if (sDataSourceId < 11000) {
            sDataSourceId = 11000;
        }
        return sDataSourceId;
    }

    public static Builder builder() {
        // Defaults: streaming type, empty URL and record path, a 3000 ms delay, a 1000 fps-report
        // interval and empty encoder lists. toPushConfig does not use localRecordPath,
        // localRecordResetSize or fpsReportInterval.
        return new AutoValue_StreamingParam.Builder()
                .type(STREAMING_TYPE_STREAMING)
                .url("")
                .localRecordPath("")
                .localRecordResetSize(0)
                .delayMs(3000)
                .fpsReportInterval(1000)
                .audioEncParams(Collections.<AudioEncParam>emptyList())
                .videoEncParams(Collections.<VideoEncParam>emptyList())
                .dataEncParams(Collections.<DataEncParam>emptyList());
    }

    /**
     * Aligns both sides with EncoderRuntime.align(…, 16), caps them when scaleToSpecifiedSize is
     * set, then raises them to a minimum when decoderUseIntelLimit is set.
     */
    private static FrameSize getOutputSize(int srcWidth, int srcHeight,
                                           boolean scaleToSpecifiedSize,
                                           boolean decoderUseIntelLimit) {
        FrameSize frameSize;

        if (scaleToSpecifiedSize) {
            // Each side is capped on its own. An aligned 1280x720 becomes 640x368; an aligned
            // 480x720 becomes 480x368, so the aspect ratio is not kept.
            frameSize = new FrameSize(
                    Math.min(OUTPUT_WIDTH_MAX_V16,
                            EncoderRuntime.align(srcWidth, 16)),
                    Math.min(OUTPUT_HEIGHT_MAX_V16,
                            EncoderRuntime.align(srcHeight, 16)));
        } else {
            frameSize = new FrameSize(
                    EncoderRuntime.align(srcWidth, 16),
                    EncoderRuntime.align(srcHeight, 16)
            );
        }

        // Applied after the cap. An aligned 128x96 becomes 256x192, and since the floor is below
        // the cap, a capped size is never pushed past 640x368.
        if (decoderUseIntelLimit) {
            return new FrameSize(
                    Math.max(OUTPUT_WIDTH_MIN_INTEL, frameSize.getWidth()),
                    Math.max(OUTPUT_HEIGHT_MIN_INTEL, frameSize.getHeight())
            );
        } else {
            return frameSize;
        }
    }

    public abstract int type();

    public abstract String url();

    public abstract List<AudioEncParam> audioEncParams();

    public abstract List<VideoEncParam> videoEncParams();

    public abstract List<DataEncParam> dataEncParams();

    public abstract int delayMs();

    public abstract String localRecordPath();

    public abstract int localRecordResetSize();

    public abstract long fpsReportInterval();

    public abstract Builder toBuilder();

    /**
     * Only the capture sample rate and channel count, the landscape decision and the encoder type
     * come from outside; the PushConfig gets single-path transmission, rate-control mode 0 and an
     * empty extra-info string.
     */
    public PushConfig toPushConfig(int videoEncoderType,
                                   boolean scaleToSpecifiedSize,
                                   boolean isVideoPassthrough,
                                   CaptureParam captureParam,
                                   int screenRotation) {
        int audioChannelNum = captureParam.audioChannelNum();
        // Mono is forced only when all three hold: ALSA is not in use, no USB audio device is
        // available, and the device disables stereo capture.
        if (!DeviceUtil.useAlsa()
                && !LibUAC.available()
                && DeviceUtil.disableStereoAudioCapture()) {
            audioChannelNum = 1;
        }
        return new PushConfig(
                type(),
                PushConfig.TX_TYPE_SINGLE_PATH,
                delayMs(),
                0,
                pushAudioEncParams(
                        captureParam.audioSampleRate(),
                        audioChannelNum),
                pushVideoEncParams(
                        videoEncoderType,
                        captureParam.forceLandscape() || (screenRotation % 180 != 0),
                        scaleToSpecifiedSize,
                        isVideoPassthrough),
                pushDataEncParams(),
                url(),
                "" // extra info
        );
    }

    /**
     * Each audio entry takes its source, format and bitrate from its builder, but every entry
     * shares the capture sample rate and channel count. The samples-per-frame value follows the
     * format, so an Opus entry gets 240.
     */
    private ArrayList<com.ixnefen.transcoder.AudioEncParam> pushAudioEncParams(int sampleRate, int channelNum) {
        ArrayList<com.ixnefen.transcoder.AudioEncParam> audioEncParams = new ArrayList<>();
        for (com.ixnefen.transcoder.StreamingParam.AudioEncParam audioEncParam : audioEncParams()) {
            audioEncParams.add(new com.ixnefen.transcoder.AudioEncParam(
                    audioEncParam.dataSource(),
                    audioEncParam.format(),
                    sampleRate,
                    channelNum,
                    2,
                    audioEncParam.bitrate(),
                    audioSamplesPerFrame(audioEncParam.format())));
        }
        return audioEncParams;
    }

    /**
     * Produces one native VideoEncParam for each configured entry, in list order; an empty list
     * gives an empty ArrayList.
     */
    private ArrayList<com.ixnefen.transcoder.VideoEncParam> pushVideoEncParams(int videoEncoderType,
                                                        boolean isVideoLandscape,
                                                        boolean scaleToSpecifiedSize,
			                                            boolean isVideoPassthrough) {
        ArrayList<com.ixnefen.transcoder.VideoEncParam> videoEncParams = new ArrayList<>();
        for (com.ixnefen.transcoder.StreamingParam.VideoEncParam videoEncParam : videoEncParams()) {
            // Width and height come from videoStreamingSize, so they are aligned, possibly capped
            // or floored, and swapped for portrait.
            FrameSize videoSize = videoStreamingSize(
                    isVideoLandscape,
                    videoEncParam.width(),
                    videoEncParam.height(),
                    scaleToSpecifiedSize);
            // In passthrough mode the format is FORMAT_VIDEO_NONE whatever the entry asks for;
            // otherwise videoEncFormat may fall back to H.264.
            videoEncParams.add(new com.ixnefen.transcoder.VideoEncParam(
                    videoEncParam.dataSource(),
                    isVideoPassthrough ? PushConfig.FORMAT_VIDEO_NONE : videoEncFormat(videoEncoderType, videoEncParam.format()),
                    videoSize.getWidth(),
                    videoSize.getHeight(),
                    PushConfig.V_ENC_PROFILE_BASELINE, // video profile
                    1,
                    videoEncParam.bitrate(),
                    videoEncParam.fps(),
                    videoEncParam.keyIntervalSec(),
                    0,
                    0,
                    videoEncBitrateMode(videoEncParam.encBitrateMode()),
                    videoEncParam.encInputYuvFormat(),
                    videoEncParam.adjustBrMinRatio(),
                    videoEncParam.adjustBrMaxRatio(),
                    videoEncParam.adjustFpsMinRatio(),
                    0));
        }
        return videoEncParams;
    }

    /**
     * Copies each data entry field by field; no device checks apply to data tracks.
     */
    private ArrayList<com.ixnefen.transcoder.DataEncParam> pushDataEncParams() {
        ArrayList<com.ixnefen.transcoder.DataEncParam> dataEncParams = new ArrayList<>();
        for (com.ixnefen.transcoder.StreamingParam.DataEncParam dataEncParam : dataEncParams()) {
            dataEncParams.add(new com.ixnefen.transcoder.DataEncParam(
                    dataEncParam.dataSource(),
                    dataEncParam.format(),
                    dataEncParam.width(),
                    dataEncParam.height(),
                    dataEncParam.fps(),
                    dataEncParam.keyIntervalSec(),
                    dataEncParam.adjustFpsMinRatio()));
        }
        return dataEncParams;
    }


    /**
     * Verify the combination of the audio encoding parameters.
     *
     * @param audioEncParams Audio encoding parameters.
     * @return If the audio encoding parameters is valid, true will be returned, otherwise will be
     * returned false.
     */

    public static boolean validSdkCapAudioEncParams(ArrayList<com.ixnefen.transcoder.AudioEncParam> audioEncParams) {
        // Starts false, so a list that is empty or has three or more entries fails the check.
        boolean isValidAudioEncParams = false;

        final int AUD_PARAM_SIZE = audioEncParams.size();

        switch (AUD_PARAM_SIZE) {
            case 1:
                // A single audio entry is accepted whatever its data source.
                isValidAudioEncParams = true;
                break;
            case 2:
                final int AUD_FIST = audioEncParams.get(0).getADatasource();
                final int AUD_SECOND = audioEncParams.get(1).getADatasource();

                // Both entries must be PRE_MIX or POST_MIX, and a pair that uses the same source
                // twice also passes. For example, [30121, 30124] is valid, and [30120, 30121] is
                // not, because 30120 is AUDIO_DATA_SOURCE_ALL.
                isValidAudioEncParams = (
                        ((AUD_FIST == AUDIO_DATA_SOURCE_PRE_MIX) || (AUD_FIST == AUDIO_DATA_SOURCE_POST_MIX))
                                && ((AUD_SECOND == AUDIO_DATA_SOURCE_PRE_MIX) || (AUD_SECOND == AUDIO_DATA_SOURCE_POST_MIX)));
                break;

            default:
                break;
        }

        return isValidAudioEncParams;
    }

    /**
     * Keeps VBR or CBR unless the device disables CBR. Every other case, including unknown codes,
     * gives VBR; for example, a request for CBR (2) on such a device returns VBR (1).
     */
    static int videoEncBitrateMode(int mode) {
        if (mode == PushConfig.V_ENC_BITRATE_MODE_VBR || mode == PushConfig.V_ENC_BITRATE_MODE_CBR) {
            if (!DeviceUtil.disableCbr()) {
                return mode;
            }
        }
        return PushConfig.V_ENC_BITRATE_MODE_VBR;
    }

    static int videoEncFormat(int videoEncCoderType, int videoEncFormat) {
        // these encoder types take no encoding format
        if (videoEncCoderType == 4
                || videoEncCoderType == 8) {
            return PushConfig.FORMAT_VIDEO_NONE;
        }
        // H.265 is kept only if the runtime supports it and the device does not disable HEVC.
        if (videoEncFormat == PushConfig.FORMAT_VIDEO_H265
                && EncoderRuntime.isFormatSupported(PushConfig.FORMAT_VIDEO_H265)
                && !DeviceUtil.disableHevc()) {
            return PushConfig.FORMAT_VIDEO_H265;
        }
        // VP9 only needs runtime support; no device flag is checked.
        if (videoEncFormat == PushConfig.FORMAT_VIDEO_VP9
                && EncoderRuntime.isFormatSupported(PushConfig.FORMAT_VIDEO_VP9)) {
            return PushConfig.FORMAT_VIDEO_VP9;
        }
        // default return h264 format
        return PushConfig.FORMAT_VIDEO_H264;
    }

    static FrameSize videoStreamingSize(boolean isVideoLandscape,
                                        int videoWidth,
                                        int videoHeight,
                                        boolean scaleToSpecifiedSize) {
        // The minimum-size floor is applied when either the transcoder's DeviceUtil reports an
        // Intel encoder or the shared DeviceUtil reports a 256x192 codec limit; these are two
        // different DeviceUtil classes.
        FrameSize streamingSize = getOutputSize(videoWidth, videoHeight,
                scaleToSpecifiedSize,
                com.ixnefen.transcoder.utils.DeviceUtil.isIntelEncoder()
                        || DeviceUtil.codecLimitMinResolution256x192());

        // For portrait the computed sides swap: an output of 640x368 becomes 368x640. The cap and
        // floor are applied before the swap, so they act on the configured width and height.
        int picWidth = isVideoLandscape ?
                streamingSize.getWidth() : streamingSize.getHeight();
        int picHeight = isVideoLandscape ?
                streamingSize.getHeight() : streamingSize.getWidth();

        return new FrameSize(picWidth, picHeight);
    }

    /**
     * HE-AAC and HE-AAC v2 use 2048 samples per frame, Opus uses 240, and AAC and any unknown
     * format use 1024.
     */
    static int audioSamplesPerFrame(int aEncoderId) {
        switch (aEncoderId) {
            case PushConfig.A_ENCODER_HEAAC:
            case PushConfig.A_ENCODER_HEAAC_V2:
                return 2048;
            case PushConfig.A_ENCODER_OPUS:
                return 240;
            case PushConfig.A_ENCODER_AAC:
            default:
                return 1024;
        }
    }

    /**
     * Turns a Surface.ROTATION_* constant into degrees; unknown values give 0.
     */
    public static int rotationToDegree(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }

    @AutoValue
    public static abstract class VideoEncParam {
        public static Builder builder() {
            // Each builder() call takes a new id from allocDataSourceId, even if dataSource is set
            // again later. Defaults are H.264 at 800x448, bitrate 800, 25 fps, a 2 s key interval,
            // baseline profile and VBR, with adjust ratios of 50, 120 and 40.
            return new AutoValue_StreamingParam_VideoEncParam.Builder()
                    .dataSource(StreamingParam.allocDataSourceId())
                    .format(PushConfig.FORMAT_VIDEO_H264)
                    .width(800)
                    .height(448)
                    .bitrate(800)
                    .fps(25)
                    .keyIntervalSec(2)
                    .encProfile(PushConfig.V_ENC_PROFILE_BASELINE)
                    .encBitrateMode(PushConfig.V_ENC_BITRATE_MODE_VBR)
                    .encInputYuvFormat(1)
                    .adjustBrMinRatio(50)
                    .adjustBrMaxRatio(120)
                    .adjustFpsMinRatio(40);
        }

        public abstract int dataSource();

        public abstract int format();

        public abstract int width();

        public abstract int height();

        public abstract int encProfile();

        public abstract int fps();

        public abstract int bitrate();

        public abstract float keyIntervalSec();

        public abstract int encInputYuvFormat();

        public abstract int encBitrateMode();

        public abstract int adjustBrMinRatio();

        public abstract int adjustBrMaxRatio();

        public abstract int adjustFpsMinRatio();

        public abstract Builder toBuilder();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder dataSource(int dataSource);

            public abstract Builder format(int format);

            public abstract Builder width(int width);

            public abstract Builder height(int height);

            public abstract Builder encProfile(int encProfile);

            public abstract Builder fps(int fps);

            public abstract Builder bitrate(int bitrate);

            public abstract Builder keyIntervalSec(float keyIntervalSec);

            public abstract Builder encInputYuvFormat(int encInputYuvFormat);

            public abstract Builder encBitrateMode(int encBitrateMode);

            public abstract Builder adjustBrMinRatio(int adjustBrMinRatio);

            public abstract Builder adjustBrMaxRatio(int adjustBrMaxRatio);

            public abstract Builder adjustFpsMinRatio(int adjustFpsMinRatio);

            public abstract VideoEncParam build();
        }
    }

    @AutoValue
    public static abstract class AudioEncParam {
        public static Builder builder() {
            // Each call takes a new data-source id; the defaults are AAC at a bitrate of 48000.
            return new AutoValue_StreamingParam_AudioEncParam.Builder()
                    .dataSource(StreamingParam.allocDataSourceId())
                    .format(PushConfig.A_ENCODER_AAC)
                    .bitrate(48000);
        }

        public abstract int dataSource();

        public abstract int format();

        public abstract int bitrate();

        public abstract Builder toBuilder();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder dataSource(int dataSource);

            // we play opus tricks, so we have to allow getting format
            abstract int format();

            public abstract Builder format(int format);

            public abstract Builder bitrate(int bitrate);

            abstract AudioEncParam autoBuild();

            /**
             * Replaces Opus with AAC when the device cannot encode Opus, so a built AudioEncParam
             * never holds an unsupported Opus format. In that case the frame size becomes 1024
             * instead of 240.
             */
            public AudioEncParam build() {
                int format = format();
                return format(
                        format == PushConfig.A_ENCODER_OPUS && !DeviceUtil.supportOpusEnc() ?
                                PushConfig.A_ENCODER_AAC : format)
                        .autoBuild();
            }
        }
    }

    @AutoValue
    public static abstract class DataEncParam {
        public static Builder builder() {
            // Only dataSource and format have defaults; width, height, fps, keyIntervalSec and
            // adjustFpsMinRatio must be set, or the AutoValue build() throws
            // IllegalStateException.
            return new AutoValue_StreamingParam_DataEncParam.Builder()
                    .dataSource(StreamingParam.allocDataSourceId())
                    .format(DATA_FORMAT_COCOS_ZIP);
        }

        public abstract int dataSource();

        public abstract int format();

        public abstract int width();

        public abstract int height();

        public abstract int fps();

        public abstract float keyIntervalSec();

        public abstract int adjustFpsMinRatio();

        public abstract Builder toBuilder();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder dataSource(int dataSource);

            public abstract Builder format(int format);

            public abstract Builder width(int width);

            public abstract Builder height(int height);

            public abstract Builder fps(int fps);

            public abstract Builder keyIntervalSec(float keyIntervalSec);

            public abstract Builder adjustFpsMinRatio(int adjustFpsMinRatio);

            public abstract DataEncParam build();
        }
    }

    /**
     * Every property except the three encoder lists has a default in StreamingParam.builder(), so
     * build() succeeds once those lists are given, and they already default to empty lists.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder type(int type);

        public abstract Builder url(String url);

        public abstract Builder audioEncParams(List<AudioEncParam> params);

        public abstract Builder videoEncParams(List<VideoEncParam> params);

        public abstract Builder dataEncParams(List<DataEncParam> params);

        public abstract Builder delayMs(int delayMs);

        public abstract Builder localRecordPath(String path);

        public abstract Builder localRecordResetSize(int sizeMB);

        public abstract Builder fpsReportInterval(long interval);

        public abstract StreamingParam build();
    }
}
