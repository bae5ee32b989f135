/*
 * Decides from the device's current zoned time whether the period is open. It reads the clock once
 * and tests the hour, then the weekday, then two fixed ranges.
 */
package com.dalvebex.tongzhuogame.utils;

import com.dalvebex.common.utils.datetime.DateTimeFormatHolder;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;

// false during hour 20 (11 in debug builds) on Friday to Sunday and in the 2021 holiday periods
public final class DatePeriodChecker {

    private DatePeriodChecker() {
    }

    public static boolean isInPromotionWindow() {
        ZonedDateTime now = ZonedDateTime.now();
        DayOfWeek dayOfWeek = now.getDayOfWeek();
        int currentHour = now.getHour();
        // Any other hour returns true at once, so the later checks only apply inside that one
        // hour; e.g. on a release build, 20:30 on a Saturday yields false while 21:05 yields true.
        if (currentHour != (AppConfigModule.IS_DEBUG ? 11 : 20)) {
            return true;
        }
        switch (dayOfWeek) {
            case FRIDAY:
            case SATURDAY:
            case SUNDAY:
                return false;
        }
        // A parse failure is swallowed, so the method then falls through and returns true.
        try {
            if (isDateInRange(now, "2021-09-19 00:00:00", "2021-09-22 00:00:00")) return false;
            if (isDateInRange(now, "2021-10-01 00:00:00", "2021-10-08 00:00:00")) return false;
        } catch (Exception ignored) {

        }
        return true;
    }

    private static boolean isDateInRange(ZonedDateTime dateTime, String start, String end) {
        ChronoZonedDateTime<?> dateStart = ZonedDateTime.parse(start, DateTimeFormatHolder.getFormatter());
        ChronoZonedDateTime<?> dateEnd = ZonedDateTime.parse(end, DateTimeFormatHolder.getFormatter());
        // Both bounds are exclusive: a time on the exact start or end second counts as outside the
        // range.
        return dateTime.toEpochSecond() > dateStart.toEpochSecond() && dateTime.toEpochSecond() < dateEnd.toEpochSecond();
    }
}
