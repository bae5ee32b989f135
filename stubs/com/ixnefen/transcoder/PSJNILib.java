// Plain stand-in for the streaming engine's JNI binding (native library pslstreaming /
// transcoder_jni, not to be had here): no stream is ever opened, so every query answers
// "nothing sent" and every command is dropped.
package com.ixnefen.transcoder;

import android.content.Context;

public final class PSJNILib {

    private PSJNILib() {}

    public static int GlobalInit(int bufferKb, String groupId, String logDir, int logLevel,
            String deviceId, String appId, String productName, int libId) {
        return 0;
    }

    public static void GlobalSetAndroidFeature(Context context) {
    }

    public static int getLastStatus(int pslId) {
        return 0;
    }

    public static String getCap(int pslId) {
        return null;
    }

    public static int GetSampleInfoStats(int pslId, int infoType, long[] autoClear) {
        return -1;
    }

    public static int getdatabr2(int pslId) {
        return 0;
    }

    public static int getnetbr2(int pslId) {
        return 0;
    }

    public static int getdelayms2(int pslId) {
        return 0;
    }

    public static long getTotalSent() {
        return 0;
    }

    public static double getPLR() {
        return 0;
    }

    public static void updateStreamParam(int pslId, int pzvtOffsetMs, String params) {
    }

    public static void postIAEvent2(int pslId, int type, String data, long timestamp) {
    }

    public static void nstestRule(int pslId, String ruleJson) {
    }

    public static void setMasterSlave(int pslId, int masterSlave) {
    }

    public static void InsertEventTrackingData2(int pslId, int event, long timeMs) {
    }

    public static String getnodeip() {
        return "";
    }
}
