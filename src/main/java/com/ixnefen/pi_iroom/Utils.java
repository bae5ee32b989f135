/*
 * Static helpers for the room layer: device capability checks that a debug build always passes,
 * and builders that serialize a room creator's PeerInfo to JSON with fastjson. The capability
 * checks build on each other, so group chat also needs push-stream support.
 */
package com.ixnefen.pi_iroom;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixnefen.utils.DeviceUtil;

import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    /**
     * Returns true at the first null or empty argument; with no arguments it returns false.
     */
    public static boolean isAnyEmpty(String... strings) {
        for (String string : strings) {
            if (TextUtils.isEmpty(string)) {
                return true;
            }
        }

        return false;
    }

    public static boolean supportGroupChat(Context context) {
        // Group chat also needs push-stream support; when PIiRoom.isDebug() is true, both parts
        // pass.
        return supportPushStream(context) &&
                (PIiRoom.isDebug() || DeviceUtil.supportGroupChat(context));
    }

    public static boolean supportCreator(Context context) {
        return PIiRoom.isDebug() || DeviceUtil.supportPushStream(context);
    }

    public static boolean supportPushStream(Context context) {
        return PIiRoom.isDebug() || DeviceUtil.supportPushStream(context);
    }

    public static boolean supportAudioGroupChat(Context context) {
        return supportAudioPushStream(context) &&
                (PIiRoom.isDebug() || DeviceUtil.supportAudioGroupChat(context));
    }

    public static boolean supportAudioPushStream(Context context) {
        return PIiRoom.isDebug() || DeviceUtil.supportAudioPushStream(context);
    }

    public static String assembleCreatorInfo(PSiRoom.Config roomConfig, long rid, String creatorUid) {
        // Creator URLs use the fixed "mlinkm" segment with no slot, as base/mlinkm/{rid}?{param},
        // and the record gets slot 0, unlike the per-slot URLs built in
        // PSiRoomMessage.acceptJoinRequest.
        String pushUrl = String.format(
                Locale.ENGLISH,
                "%s/mlinkm/%s?%s",
                roomConfig.pushBaseUrl(),
                String.valueOf(rid),
                roomConfig.pushMainUrlParam());

        String linkUrl = String.format(
                Locale.ENGLISH,
                "%s/mlinkm/%s?%s",
                roomConfig.linkBaseUrl(),
                String.valueOf(rid),
                roomConfig.linkMainUrlParam());

        String encUrl = String.format(
                Locale.ENGLISH,
                "%s/mlinkm/%s?%s",
                roomConfig.encBaseUrl(),
                String.valueOf(rid),
                roomConfig.encMainUrlParam());

        PeerInfo peerInfo = new PeerInfo(creatorUid, 0, pushUrl, linkUrl, encUrl);
        return JSON.toJSONString(peerInfo);
    }

    public static String assembleLegacyCreatorInfo(String encBaseUrl, String mscBaseUrl, String encParam, String mscParam, long id, String uid, boolean supportGroup) {
        // With group support the URL is mscBaseUrl/{id}?{mscParam}, without the mlinkm segment;
        // otherwise it is encBaseUrl/mlinkm/{id}?{encParam}.
        String termUrl;
        if (supportGroup) {
            termUrl = String.format(
                    Locale.ENGLISH,
                    "%s/%s?%s",
                    mscBaseUrl,
                    String.valueOf(id),
                    mscParam);
        } else {
            termUrl = String.format(
                    Locale.ENGLISH,
                    "%s/mlinkm/%s?%s",
                    encBaseUrl,
                    String.valueOf(id),
                    encParam);
        }
        // Push and link URLs are left as empty strings, and the chosen URL goes into the enc
        // field.
        PeerInfo peerInfo = new PeerInfo(uid, 0, "", "", termUrl);
        return JSON.toJSONString(peerInfo);
    }
}
