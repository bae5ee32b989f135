package com.dalvebex.tongzhuogame.utils;

import com.dalvebex.common.utils.datetime.DateTimeFormatHolder;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;

import n.e.a.d_2;
import n.e.a.u;
import n.e.a.v.h_2;

// false during hour 20 (11 in debug builds) on Friday to Sunday and in the 2021 holiday periods
public final class DatePeriodChecker {

    private DatePeriodChecker() {
    }

    public static boolean isInPromotionWindow() {
        u now = u.x();
        d_2 dayOfWeek = now.m();
        int currentHour = now.o();
        // Outside the checked hour the result is always true; only that one hour is restricted.
        if (currentHour != (AppConfigModule.IS_DEBUG ? 11 : 20)) {
            return true;
        }
        switch (dayOfWeek) {
            case FRIDAY:
            case SATURDAY:
            case SUNDAY:
                return false;
        }
        try {
            if (isDateInRange(now, "2021-09-19 00:00:00", "2021-09-22 00:00:00")) return false;
            if (isDateInRange(now, "2021-10-01 00:00:00", "2021-10-08 00:00:00")) return false;
        } catch (Exception ignored) {

        }
        return true;
    }

    private static boolean isDateInRange(u dateTime, String start, String end) {
        h_2 dateStart = u.a(start, DateTimeFormatHolder.getFormatter());
        h_2 dateEnd = u.a(end, DateTimeFormatHolder.getFormatter());
        // Both ends are exclusive, so a time exactly at a start or end boundary does not count as
        // inside the range.
        return dateTime.d() > dateStart.d() && dateTime.d() < dateEnd.d();
    }
}
