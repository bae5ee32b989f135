/*
 * Counts one IM session in static state. begin stamps the start time and creates fresh IMRecords,
 * and each on* call replaces records with the result of the matching plus method. end returns the
 * records with the elapsed seconds bound. Calls before begin do nothing, and begin discards any
 * earlier session.
 */
package com.dalvebex.tongzhuogame.statistic;

import android.support.annotation.Nullable;

import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.model.statistic.types.IMRecords;

import org.threeten.bp.ZonedDateTime;

/**
 * Helper class used to track the records during the IM time.
 */

public final class ImRecordTracker {

    private static ZonedDateTime startTime;

    private static IMRecords records;

    private ImRecordTracker() {
        // no instance
    }

    public static void begin(long uid, String conversationId) {
        startTime = ZonedDateTime.now();
        records = IMRecords.create(uid, conversationId);
    }

    public static void onReceiveImage() {
        if (records != null) {
            records = records.plusReceiveImageCount();
        }
    }

    public static void onReceiveText() {
        if (records != null) {
            records = records.plusReceiveTxtCount();
        }
    }

    public static void onReceiveVoice() {
        if (records != null) {
            records = records.plusReceiveVoiceCount();
        }
    }

    public static void onSendImage() {
        if (records != null) {
            records = records.plusSendImageCount();
        }
    }

    public static void onSendText() {
        if (records != null) {
            records = records.plusSendTxtCount();
        }
    }

    public static void onSendVoice() {
        if (records != null) {
            records = records.plusSendVoiceCount();
        }
    }

    public static void onDoubleGame() {
        if (records != null) {
            records = records.plusDoubleGameCount();
        }
    }

    /**
     * Returns null if begin was never called. The fields are not cleared, so counting continues
     * and a later end reports again from the same start time. The seconds are cast to int before
     * binding.
     */
    @Nullable
    public static IMRecords end() {
        if (records != null) {
            long seconds = DateUtils.secondsBetween(ZonedDateTime.now(), startTime);
            return records.bindDuration((int) seconds);
        }
        return null;
    }

}
