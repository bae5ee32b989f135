/*
 * Routes events to at most one listener, held in a static slot, and defines the Cmd bean with its
 * VEConfig and AEConfig parts. register() and unregister() change the slot under the class lock.
 * The package-private onPslEvent() reads the slot under that same lock, then calls the listener
 * outside it, with any int, string and byte payload wrapped in a Params. VEConfig and AEConfig can
 * be filled through setters or from the first video or audio entry of a PushConfig via
 * fromPushConfig4Rec.
 */
package com.ixnefen.transcoder;

import com.ixnefen.transcoder.sink.MediaSink;

import java.util.List;

public class PslStreamingCallback {

    /**
     * The one registered listener, or null. It is written only in the synchronized static methods
     * and read only inside a block synchronized on PslStreamingCallback.class, so all access
     * shares one monitor.
     */
    private static Callback sCallback;

    /**
     * These event numbers have gaps (3, 4, 5 and 8 are not defined) and are not declared in
     * numeric order, so compare against the names rather than ranges.
     */
    public static final int PSL_CMD_CONNECT_START = 10;
    public static final int PSL_CMD_PUSH_SUCCEED = 2;
    public static final int PSL_CMD_CONNECT_SUCCEED = 1;
    public static final int PSL_CMD_EXT = 7;
    public static final int PSL_CMD_FOUND_KEY_FRAME = 6;
    public static final int PSL_CMD_MSC_STATUS = 9;
    public static final int PSL_CMD_CORE_STATUS = 12;
    public static final int PSL_CMD_USER_MESSAGE = 11;
    public static final int PSL_CMD_USER_DATA = 13;

    /**
     * Carries an int, a String and a byte array together; nothing stops the String or the array
     * from being null.
     */
    public static class Params {
        private final int mInt;
        private final String mStr;
        private final byte[] mBytes;

        public Params(int anInt, String str, byte[] bytes) {
            mInt = anInt;
            mStr = str;
            mBytes = bytes;
        }

        /**
         * Returns the stored array itself, not a copy, so a listener that writes into it changes
         * the bytes seen by anyone else holding that array.
         */
        public byte[] getBytes() {
            return mBytes;
        }

        public int getInt() {
            return mInt;
        }

        public String getStr() {
            return mStr;
        }

        @Override
        public String toString() {
            StringBuilder t = new StringBuilder();
            t.append("{mInt: ").append(mInt);
            t.append(", mStr: ").append(mStr);
            // Prints only the size, for example "16 len" for a 16-byte array, or "null"; the bytes
            // themselves are never printed.
            t.append(", mBytes: ").append(mBytes == null ? "null" : mBytes.length + " len");
            t.append("}");
            return t.toString();
        }
    }

    /**
     * Runs on whichever thread called onPslEvent, after the class lock has been released.
     */
    public interface Callback {
        void onPslEvent(int type, int id, int code, Params params);
    }

    /**
     * Copies the slot under the lock and calls the listener after releasing it, so a slow listener
     * never holds up register() or unregister() on other threads. As a result, a listener removed
     * just after the copy may still receive that one event. With no listener registered, the event
     * is dropped.
     */
    static void onPslEvent(int type, int id, int code, Params params) {
        Callback callback;
        synchronized (PslStreamingCallback.class) {
            callback = sCallback;
        }
        if (callback != null) {
            callback.onPslEvent(type, id, code, params);
        }
    }

    /**
     * A second register() without an unregister() does not fail: it logs an error, and the earlier
     * listener stops getting events. Always returns true.
     */
    public synchronized static boolean register(Callback callback) {
        if (sCallback != null) {
            PSLog.e("PslStreamingCallback", "register new callback before unregister");
        }
        sCallback = callback;
        return true;
    }

    /**
     * Clears the slot whatever is registered; with no argument to match, it also removes a
     * listener that another caller registered.
     */
    public synchronized static void unregister() {
        sCallback = null;
    }

    /**
     * Mutable bean: cmd holds the command name and the other fields carry its settings, none of
     * them checked by the setters; pid and eid stay 0 until set.
     */
    public static class Cmd {
        /**
         * setCmd does not restrict cmd to these names.
         */
        public static final String CMD_NEW_VE = "newVE";
        public static final String CMD_CHANGE_VE = "changeVE";
        public static final String CMD_STOP_VE = "stopVE";
        public static final String CMD_NEW_AE = "newAE";
        public static final String CMD_CHANGE_AE = "changeAE";
        public static final String CMD_STOP_AE = "stopAE";
        public static final String CMD_ROUTE_VE_TO_P = "routeVEtoP";
        public static final String CMD_ROUTE_AE_TO_P = "routeAEtoP";
        public static final String CMD_INSERT_INTRA = "insertIntra";

        private String cmd;
        private VEConfig VE;
        private List<Integer> VE_P;
        private AEConfig AE;
        private List<Integer> AE_P;
        private int pid;
        private int eid;

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public void setVE(VEConfig VE) {
            this.VE = VE;
        }

        /**
         * The list is stored by reference, so later changes the caller makes to it appear in this
         * Cmd and in its toString; the same holds for setAE_P.
         */
        public void setVE_P(List<Integer> VE_P) {
            this.VE_P = VE_P;
        }

        public void setAE(AEConfig AE) {
            this.AE = AE;
        }

        public void setAE_P(List<Integer> AE_P) {
            this.AE_P = AE_P;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public String getCmd() {
            return cmd;
        }

        public VEConfig getVE() {
            return VE;
        }

        public List<Integer> getVE_P() {
            return VE_P;
        }

        public AEConfig getAE() {
            return AE;
        }

        public List<Integer> getAE_P() {
            return AE_P;
        }

        public int getPid() {
            return pid;
        }

        public int getEid() {
            return eid;
        }

        @Override
        public String toString() {
            // VE and AE are printed through their own toString; a field left unset prints as null.
            return "Cmd{" +
                    "cmd='" + cmd + '\'' +
                    ", VE=" + VE +
                    ", VE_P=" + VE_P +
                    ", AE=" + AE +
                    ", AE_P=" + AE_P +
                    ", pid=" + pid +
                    ", eid=" + eid +
                    '}';
        }

        /**
         * Mutable settings bean whose fields stay 0 until set.
         */
        public static class VEConfig {
            private int eid;
            private int datasource;
            private int format;
            private int bitrateMode;
            private int bitrate;
            private int fps;
            private int width;
            private int height;
            private int profile;
            private int v_enc_input_yuv_format;
            private float keyinterval_sec;
            private int need_reset;

            public static final float MIN_KEY_FRAME_INTERVAL_DIFF = 0.01f;

            /**
             * Builds the config from element 0 of pushConfig.getVideoParam(); later entries are
             * ignored. eid comes from a fresh MediaSink.nextEid() call each time, not from the
             * param. format is fixed at 1 whatever the param holds, and need_reset keeps its
             * default of 0.
             */
            public static VEConfig fromPushConfig4Rec(PushConfig pushConfig) {
                VEConfig r = new VEConfig();
                r.setEid(MediaSink.nextEid());
                VideoEncParam param = pushConfig.getVideoParam().get(0);
                r.setDatasource(param.getVDatasource());
                r.setFormat(1);
                r.setBitrateMode(param.getVEncBitrateMode());
                r.setBitrate(param.getVBitrate());
                r.setFps(param.getVFps());
                r.setWidth(param.getVWidth());
                r.setHeight(param.getVHeight());
                r.setProfile(param.getVEncProfile());
                r.setV_enc_input_yuv_format(param.getVEncInputYuvFormat());
                r.setKeyinterval_sec(param.getVKeyintervalSec());
                return r;
            }

            public int getBitrate() {
                return bitrate;
            }

            public int getBitrateMode() {
                return bitrateMode;
            }

            public int getDatasource() {
                return datasource;
            }

            public int getEid() {
                return eid;
            }

            public int getFormat() {
                return format;
            }

            public int getFps() {
                return fps;
            }

            public int getHeight() {
                return height;
            }

            public float getKeyinterval_sec() {
                return keyinterval_sec;
            }

            public int getNeed_reset() {
                return need_reset;
            }

            public int getProfile() {
                return profile;
            }

            public int getV_enc_input_yuv_format() {
                return v_enc_input_yuv_format;
            }

            public int getWidth() {
                return width;
            }

            public void setBitrate(int bitrate) {
                this.bitrate = bitrate;
            }

            public void setBitrateMode(int bitrateMode) {
                this.bitrateMode = bitrateMode;
            }

            public void setDatasource(int datasource) {
                this.datasource = datasource;
            }

            public void setEid(int eid) {
                this.eid = eid;
            }

            public void setFormat(int format) {
                this.format = format;
            }

            public void setFps(int fps) {
                this.fps = fps;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setKeyinterval_sec(float keyinterval_sec) {
                this.keyinterval_sec = keyinterval_sec;
            }

            public void setProfile(int profile) {
                this.profile = profile;
            }

            public void setV_enc_input_yuv_format(int v_enc_input_yuv_format) {
                this.v_enc_input_yuv_format = v_enc_input_yuv_format;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            @Override
            public String toString() {
                return "VEConfig{" +
                        "eid=" + eid +
                        ", datasource=" + datasource +
                        ", format=" + format +
                        ", bitrateMode=" + bitrateMode +
                        ", bitrate=" + bitrate +
                        ", fps=" + fps +
                        ", width=" + width +
                        ", height=" + height +
                        ", profile=" + profile +
                        ", v_enc_input_yuv_format=" + v_enc_input_yuv_format +
                        ", keyinterval_sec=" + keyinterval_sec +
                        ", need_reset=" + need_reset +
                        '}';
            }
        }

        /**
         * Mutable settings bean whose fields stay 0 until set.
         */
        public static class AEConfig {
            private int eid;
            private int datasource;
            private int format;
            private int bitrate;
            private int samplerate;
            private int channel;
            private int sampleperframe;

            /**
             * Builds the config from element 0 of pushConfig.getAudioParam(), with eid from a
             * fresh MediaSink.nextEid() call. format, bitrate, sample rate, channel count and
             * samples per frame are copied; datasource is not set here and stays 0.
             */
            public static AEConfig fromPushConfig4Rec(PushConfig pushConfig) {
                AEConfig a = new AEConfig();
                a.setEid(MediaSink.nextEid());
                AudioEncParam audioEncParam = pushConfig.getAudioParam().get(0);
                a.setFormat(audioEncParam.getAFormat());
                a.setBitrate(audioEncParam.getABitrate());
                a.setSamplerate(audioEncParam.getASampleRate());
                a.setChannel(audioEncParam.getAChannelNum());
                a.setSampleperframe(audioEncParam.getASamplesPerFrame());
                return a;
            }

            public int getBitrate() {
                return bitrate;
            }

            public int getChannel() {
                return channel;
            }

            public int getDatasource() {
                return datasource;
            }

            public int getEid() {
                return eid;
            }

            public int getFormat() {
                return format;
            }

            public int getSampleperframe() {
                return sampleperframe;
            }

            public int getSamplerate() {
                return samplerate;
            }

            public void setBitrate(int bitrate) {
                this.bitrate = bitrate;
            }

            public void setChannel(int channel) {
                this.channel = channel;
            }

            public void setDatasource(int datasource) {
                this.datasource = datasource;
            }

            public void setEid(int eid) {
                this.eid = eid;
            }

            public void setFormat(int format) {
                this.format = format;
            }

            public void setSampleperframe(int sampleperframe) {
                this.sampleperframe = sampleperframe;
            }

            public void setSamplerate(int samplerate) {
                this.samplerate = samplerate;
            }

            @Override
            public String toString() {
                return "AEConfig{" +
                        "eid=" + eid +
                        ", datasource=" + datasource +
                        ", format=" + format +
                        ", bitrate=" + bitrate +
                        ", samplerate=" + samplerate +
                        ", channel=" + channel +
                        ", sampleperframe=" + sampleperframe +
                        '}';
            }
        }
    }
}
