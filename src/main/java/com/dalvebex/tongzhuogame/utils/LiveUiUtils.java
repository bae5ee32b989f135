/*
 * Stateless helpers for live-room screens: gender icons and pulse colours, a timed pulse that then
 * runs a callback, count formatting with a unit suffix, wrapping raw 16-bit PCM audio in a WAV
 * header, joining byte chunks, and decimal prefix checks on ids. The methods do not call one
 * another.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;
import android.widget.ImageView;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public final class LiveUiUtils {

    private LiveUiUtils() {
    }

    /**
     * Gender 2 picks the female icon, and any other value, including unknown ones, picks the male
     * icon. isRunningMan switches between the pk and voice icon sets.
     */
    public static void setGenderIcon(ImageView genderImg, int gender, boolean isRunningMan) {
        if (gender == 2) {
            genderImg.setImageResource(isRunningMan ? R.drawable.ic_live_pk_female : R.drawable.ic_live_voice_female);
        } else {
            genderImg.setImageResource(isRunningMan ? R.drawable.ic_live_pk_male : R.drawable.ic_live_voice_male);
        }
    }

    /**
     * agoraUid 2 gets one colour and every other uid gets the other. These alternate colours carry
     * 0xCC alpha, unlike the opaque ones in setPulseColor.
     */
    public static void setPulseAltColor(PulsatorLayout pulsatorLayout, int agoraUid) {
        if (agoraUid == 2) {
            pulsatorLayout.setColor(0xCCFF66E8);

        } else {
            pulsatorLayout.setColor(0xCC3BE5FF);
        }
    }

    public static void setPulseColor(PulsatorLayout pulsatorLayout, int agoraUid) {
        if (agoraUid == 2) {
            pulsatorLayout.setColor(0xFFF7537F);
        } else {
            pulsatorLayout.setColor(0xFF00D3EE);
        }
    }

    /**
     * Starts the pulse now, then three seconds later on the main thread stops it and runs action
     * if it is not null. Unsubscribing the returned Subscription before then cancels both the stop
     * and the action, so the caller must then stop the layout itself. Errors go to
     * RxUtils.IgnoreErrorProcessor.
     */
    public static Subscription startPulseThenRun(PulsatorLayout speakingWave, Action0 action) {
        speakingWave.start();
        return Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    speakingWave.stop();
                    if (action != null) {
                        action.call();
                    }
                }, RxUtils.IgnoreErrorProcessor);
    }

    public static String formatCountWithUnit(Context context, int giftCount) {
        // Only counts above 100000 get the unit. For example, 123456 becomes 12.3456, passed to
        // live_end_float_format and followed by live_end_wan_unit. Exactly 100000 is returned as
        // plain digits.
        if (giftCount > 100000) {
            return context.getString(R.string.live_end_float_format, giftCount / 10000f) + context.getString(R.string.live_end_wan_unit);
        }
        return String.valueOf(giftCount);
    }

    /**
     * Same rule as the int overload; the long is converted to float before dividing.
     */
    public static String formatCountWithUnit(Context context, long giftCount) {
        if (giftCount > 100000) {
            return context.getString(R.string.live_end_float_format, giftCount / 10000f) + context.getString(R.string.live_end_wan_unit);
        }
        return String.valueOf(giftCount);
    }

    /**
     * Returns a new array with a 44-byte WAV header for 16-bit PCM followed by data; null input
     * returns null. For 16000 Hz mono and 1000 data bytes: RIFF size 1036, byte rate 32000, block
     * align 2, data size 1000.
     */
    public static byte[] toWavBytes(byte[] data, int sampleRateInHz, int channels) {

        if (data == null) {
            return null;
        }

        // WAVE文件总大小 = PCM数据大小 + 44字节头文件大小 - 8字节(不包含RIFF和WAVE标记)
        int totalDataLen = data.length + 36;
        // 字节率 = 采样率 * 采样位数 * 通道数 / 8
        int bitrate = sampleRateInHz * 16 * channels / 8;

        // The RIFF size written below counts everything after its own 8 bytes, which is the 36
        // remaining header bytes plus the PCM data.
        byte[] header = new byte[44];
        // 1-4 : "RIFF" (资源交换文件标志)
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';

        // 5-8: 文件长度 （WAVE文件大小 - 8）
        header[4] = (byte) (totalDataLen & 0xff);
        // Multi-byte fields are written least significant byte first, as WAV requires, so
        // header[4] holds the lowest byte.
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);

        // 9-12: "WAVE" (WAVE文件标志)
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';

        // 13-16 : "fmt " (波形格式标志)
        header[12] = 'f'; // 'fmt '
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';

        // 17-20 : fmt块大小 (PCM为16)
        header[16] = 16;
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;

        // 21-22: 格式 (PCM = 1)
        header[20] = 1;
        header[21] = 0;

        // 23-24: 通道数 (Mono = 1, Stereo = 2,Quad = 4)
        header[22] = (byte) channels;
        // Only the low byte of channels is written above; the high byte stays 0.
        header[23] = 0;

        // 25-28: 采样率
        header[24] = (byte) (sampleRateInHz & 0xff);
        header[25] = (byte) ((sampleRateInHz >> 8) & 0xff);
        header[26] = (byte) ((sampleRateInHz >> 16) & 0xff);
        header[27] = (byte) ((sampleRateInHz >> 24) & 0xff);

        // 29-32: 字节率
        header[28] = (byte) (bitrate & 0xff);
        header[29] = (byte) ((bitrate >> 8) & 0xff);
        header[30] = (byte) ((bitrate >> 16) & 0xff);
        header[31] = (byte) ((bitrate >> 24) & 0xff);

        // 33-34: 解码块调整 (采样位数 * 通道数 / 8)
        header[32] = (byte) (channels * 16 / 8);
        // Block align above is bytes per sample frame: 2 per channel at 16 bits, so 4 for stereo.
        header[33] = 0;

        // 35-36: 采样位数 (Bit)
        header[34] = 16;
        header[35] = 0;

        // 37-40: 标志符 ("data")
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';

        // 41-44: PCM大小
        header[40] = (byte) (data.length & 0xff);
        header[41] = (byte) ((data.length >> 8) & 0xff);
        header[42] = (byte) ((data.length >> 16) & 0xff);
        header[43] = (byte) ((data.length >> 24) & 0xff);

        // Header and data are copied into one new array; data itself is not changed.
        byte[] wavBytes = new byte[data.length + header.length];
        System.arraycopy(header, 0, wavBytes, 0, header.length);
        System.arraycopy(data, 0, wavBytes, header.length, data.length);
        return wavBytes;
    }

    /**
     * Copies the arrays back to back, in list order, into one array of their summed length. An
     * empty list gives an empty array, and a null element throws.
     */
    public static byte[] concatBytes(List<byte[]> list) {
        int allLength = 0;
        for (int i = 0, size = list.size(); i < size; i++) {
            allLength += list.get(i).length;
        }

        byte[] destBytes = new byte[allLength];
        int index = 0;
        for (int i = 0, size = list.size(); i < size; i++) {
            byte[] srcBytes = list.get(i);
            System.arraycopy(srcBytes, 0, destBytes, index, srcBytes.length);
            index += srcBytes.length;
            // Once all bytes are placed, any arrays left can only be empty, so the loop stops.
            if (index >= allLength) {
                break;
            }
        }

        return destBytes;
    }

    /**
     * Keeps the first nine characters of the decimal string, so 12345678901 gives 123456789 and
     * shorter ids are kept whole; nine digits always fit an int. For a negative id the minus sign
     * takes one of the nine places.
     */
    public static int toNineDigitInt(long uid) {
        // 取前9位
        String uidStr = String.valueOf(uid);
        String nineDigitUidStr = uidStr.substring(0, Math.min(9, uidStr.length()));
        return Integer.parseInt(nineDigitUidStr);
    }

    /**
     * Compares decimal text, so target 12 matches 1234 and 12 but not 312.
     */
    public static boolean isNumberPrefix(long target, long number) {
        return String.valueOf(number).startsWith(String.valueOf(target));
    }

    /**
     * True for live types 2, 3 and 5 only.
     */
    public static boolean isSpecialLiveType(int liveType) {
        return liveType == 2 || liveType == 3 || liveType == 5;
    }
}
