/*
 * Limits Android text input to a number with at most integerDigits digits before the point and
 * decimalDigits after it. For each edit, filter asks mergeText to build the would-be text in a
 * reusable char buffer, matches it against a digits-point-digits pattern, and accepts or rejects
 * the whole edit. The buffer is shared across calls, so one instance must not filter on two
 * threads at once.
 */
package com.dalvebex.common.utils.text;

import android.text.InputFilter;
import android.text.Spanned;

import java.nio.CharBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    /**
     * Extra capacity past integerDigits + decimalDigits, for the point and enough overflow that an
     * over-long entry is still seen as too long after truncation.
     */
    private static final int BUFFER_EXTRA = 3;

    private final int integerDigits;

    private final int integerSetting;

    private final int decimalDigits;

    private final int decimalSetting;

    private final Pattern pattern;

    /**
     * Sized integerDigits + decimalDigits + BUFFER_EXTRA. With 3 and 2 it holds 8 characters, and
     * merged text beyond that is cut off.
     */
    private final char buffer[];

    public DecimalInputFilter(int integerDigits, int integerSetting, int decimalDigits, int decimalSetting) {
        this.integerDigits = integerDigits;
        this.integerSetting = integerSetting;
        this.decimalDigits = decimalDigits;
        this.decimalSetting = decimalSetting;
        // Every group may be empty, so find always succeeds, at the latest with an empty match at
        // index 0.
        this.pattern = Pattern.compile("(\\d*)(\\.?)(\\d*)");
        buffer = new char[integerDigits + this.decimalDigits + BUFFER_EXTRA];
    }

    /**
     * Builds the text the field would hold after the edit, truncated to the buffer size.
     */
    private CharSequence mergeText(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Copies three runs into the buffer in order: dest before dstart, the inserted source
        // range, then dest from dend on. Each loop also stops when the buffer is full.
        int sourceStart = 0;
        int sourceEnd = 0;

        while (sourceStart < dstart && sourceStart < dest.length() && sourceEnd < buffer.length) {
            this.buffer[sourceEnd] = dest.charAt(sourceStart);
            sourceStart++;
            sourceEnd++;
        }

        sourceStart = start;
        while (sourceStart < end && sourceStart < source.length() && sourceEnd < buffer.length) {
            buffer[sourceEnd] = source.charAt(sourceStart);
            sourceStart++;
            sourceEnd++;
        }

        sourceStart = dend;
        while (sourceStart < dest.length() && sourceEnd < buffer.length) {
            buffer[sourceEnd] = dest.charAt(sourceStart);
            sourceStart++;
            sourceEnd++;
        }

        // Wraps the shared array without copying, so the returned sequence changes on the next
        // merge.
        return CharBuffer.wrap(buffer, 0, sourceEnd);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence currentText = mergeText(source, start, end, dest, dstart, dend);
        Matcher matcher = pattern.matcher(currentText);
        if (matcher.find()) {
            // Groups 1 and 3 are the digits before and after an optional point in the match at
            // index 0. Text that starts with any other character gives an empty match, so both
            // parts are empty.
            String integerPart = matcher.group(1);
            String decimalPart = matcher.group(3);
            // Returning null keeps the edit as typed, while returning an empty string drops the
            // inserted text. Example with 3 integer and 2 decimal digits: "12.3" is accepted,
            // "1234" fails on the integer part and "1.234" fails on the decimal part.
            if (integerPart.length() <= integerDigits && decimalPart.length() <= decimalDigits) {
                return null;
            }
            return "";
        }
        return null;
    }
}
