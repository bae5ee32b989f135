/*
 * Builds one shared formatter, on first use, for text of the form "yyyy-MM-dd HH:mm" with optional
 * ":ss" seconds, using double-checked locking on the class. The formatter resolves strictly in the
 * ISO calendar. It applies the system default zone as read on that first call, so later changes to
 * the default zone do not reach it.
 */
package com.dalvebex.common.utils.datetime;

import org.threeten.bp.ZoneId;
import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.ResolverStyle;
import org.threeten.bp.temporal.ChronoField;

public final class DateTimeFormatHolder {
    /**
     * volatile means a thread that sees a non-null value in the unlocked check also sees the fully
     * built formatter.
     */
    private static volatile DateTimeFormatter formatter;

    private DateTimeFormatHolder() {
    }

    public static DateTimeFormatter getFormatter() {
        if (formatter == null) {
            synchronized (DateTimeFormatHolder.class) {
                if (formatter == null) {
                    // optionalStart has no matching optionalEnd, so the seconds part stays
                    // optional to the end of the pattern. When parsing, text that stops at the
                    // minutes is accepted. When formatting a ZonedDateTime, which always has
                    // seconds, the seconds are printed.
                    formatter = new DateTimeFormatterBuilder().parseCaseInsensitive().append(DateTimeFormatter.ISO_LOCAL_DATE).appendLiteral(' ')
                            .appendValue(ChronoField.HOUR_OF_DAY, 2).appendLiteral(':').appendValue(ChronoField.MINUTE_OF_HOUR, 2).optionalStart()
                            .appendLiteral(':').appendValue(ChronoField.SECOND_OF_MINUTE, 2).toFormatter()
                            .withResolverStyle(ResolverStyle.STRICT).withChronology(IsoChronology.INSTANCE).withZone(ZoneId.systemDefault());
                }
            }
        }
        return formatter;
    }
}
