package com.dalvebex.common.utils.datetime;

import android.content.Context;
import android.text.TextUtils;

import com.dalvebex.common.R;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import n.e.a.e_2;
import n.e.a.f_2;
import n.e.a.r_2;
import n.e.a.u;
import n.e.a.w.o_2;

public final class DateUtils {

    public static final int MILLIS_PER_SECOND = 1000;

    private DateUtils() {
    }

    protected static Context context;

    /**
     * Indexes match CONSTELLATION_ICON_PREFIXES one to one. getConstellationIconGreyByName depends
     * on this shared order.
     */
    private final static String[] CONSTELLATION_NAMES = {
            "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"

    };

    private final static String[] CONSTELLATION_ICON_PREFIXES = {
            "ic_shuiping_", "ic_shuangyu_", "ic_baiyang_", "ic_jinniu_", "ic_shuangzi_", "ic_juxie_", "ic_shizi_", "ic_chunv_", "ic_tianping_", "ic_tianxie_", "ic_sheshou_", "ic_mojie_"
    };

    /**
     * Entry m is the last day of month m+1 that still belongs to the previous sign. Index 0 is
     * January, so day 19 of January still maps to the sign before index 0.
     */
    private final static int[] CONSTELLATION_END_DAYS = {
            19, 18, 20, 19, 20, 21, 22, 22, 22, 23, 22, 21
    };

    /**
     * Must be called before any method that reads resource strings. Until then context is null and
     * those calls throw NullPointerException.
     */
    public static void setContext(Context context) {
        DateUtils.context = context;
    }

    public static String formatDuration(u start, u end) {
        e_2 duration = e_2.a(start, end);
        if (duration.e()) {
            return "00:00";
        }

        // Hours are taken % 24, so a duration of a day or more loses its whole days.
        if (duration.i() == 0) { // less than 1 hour
            return String.format(context.getString(R.string.text_time_duration_mmss_formatter),
                    duration.k() % 60, duration.d() % 60);
        } else { // more than 1 hour
            return String.format(context.getString(R.string.text_time_duration_hhmmss_formatter),
                    duration.i() % 24, duration.k() % 60, duration.d() % 60);
        }
    }

    /**
     * Hours are taken % 24, so whole days are dropped. 90000 s gives hour 25, which is shown as 1.
     */
    public static String formatSecondsDuration(long seconds) {
        int hour = (int) (seconds / 3600);
        int minute = (int) ((seconds % 3600) / 60);
        int second = (int) (seconds % 60);

        if (hour == 0) {
            return context.getString(R.string.text_time_duration_mmss_formatter,
                    minute % 60, second % 60);
        } else {
            return context.getString(R.string.text_time_duration_hhmmss_formatter,
                    hour % 24, minute % 60, second % 60);
        }

    }

    /**
     * Always uses the three-field format. Under one hour, the hour field is passed as 0 instead of
     * switching to mm:ss.
     */
    public static String formatSecondsDurationHms(long seconds) {
        int hour = (int) (seconds / 3600);
        int minute = (int) ((seconds % 3600) / 60);
        int second = (int) (seconds % 60);

        if (hour == 0) {
            return context.getString(R.string.text_time_duration_hhmmss_formatter,
                    0, minute % 60, second % 60);
        } else {
            return context.getString(R.string.text_time_duration_hhmmss_formatter,
                    hour % 24, minute % 60, second % 60);
        }
    }

    /**
     * Seconds measured from {@code end} to {@code start}.
     */
    public static long secondsBetween(u start, u end) {
        e_2 duration = e_2.a(end, start);
        return duration.d();
    }

    public static String formatRelativeTime(u date, u currentDate) {
        e_2 duration = e_2.a(currentDate, date);

        // Returns "just now" when the duration reports e() or f(), or when it is under one whole
        // minute.
        if (duration.e() || duration.f() || duration.k() < 1) { // just now
            return context.getString(R.string.text_time_just_now);
        }

        if (duration.i() < 1) { // within one hour
            return context.getString(R.string.text_time_within_an_hour_formatter,
                    duration.k());
        }

        // Both the "today" and "yesterday" branches format the time from currentDate, not from
        // date.
        if (duration.h() < 1) { // today
            return context.getString(R.string.text_time_duration_mmss_formatter,
                    currentDate.o(), currentDate.p());
        }

        if (duration.h() < 2) { // yesterday
            return context.getString(R.string.text_time_within_two_days_formatter,
                    currentDate.o(), currentDate.p());
        }

        return context.getString(R.string.text_time_past_formatter,
                currentDate.u() % 100,
                currentDate.r(),
                currentDate.l(),
                currentDate.o(),
                currentDate.p());
    }

    public static String formatRelativeDate(u date, u currentDate) {
        e_2 duration = e_2.a(currentDate, date);

        if (duration.e() || duration.f() || duration.k() < 1) { // just now
            return context.getString(R.string.text_time_just_now);
        }

        if (duration.i() < 1) { // within one hour
            return context.getString(R.string.text_time_within_an_hour_formatter,
                    duration.k());
        }

        if (duration.h() < 1) { // today
            return context.getString(R.string.text_time_within_an_day_formatter,
                    duration.i());
        }

        if (duration.h() < 2) { // yesterday
            return context.getString(R.string.text_yesterday);
        }

        return context.getString(R.string.simple_date_str_with_year_formatter,
                currentDate.u(),
                currentDate.r(),
                currentDate.l());
    }

    public static String formatDateWithYear(u date, u currentDate) {
        return context.getString(R.string.simple_date_str_with_year_formatter,
                currentDate.u(),
                currentDate.r(),
                currentDate.l());
    }

    /**
     * Rounds partial days up. 86400 s gives 1, and 86401 s gives 2. Returns 0 when the duration
     * reports e() or f().
     */
    public static long daysUntil(u date) {
        e_2 duration = e_2.a(u.x(), date);
        if (duration.e() || duration.f()) {
            return 0L;
        }
        long seconds = duration.d();
        return (seconds % (60 * 60 * 24)) != 0 ? seconds / (60 * 60 * 24) + 1 :
                seconds / (60 * 60 * 24);
    }

    public static String formatDateSplit(u currentDate) {
        return context.getString(R.string.simple_date_str_split_formatter,
                currentDate.u(),
                currentDate.r(),
                currentDate.l());
    }

    public static String formatDateNum(u currentDate) {
        return context.getString(R.string.simple_date_str_num_formatter,
                currentDate.u(),
                currentDate.r(),
                currentDate.l());
    }

    public static String formatDateTimeSplit(u currentDate) {
        return context.getString(R.string.simple_date_str_split_with_hour_formatter,
                currentDate.u(),
                currentDate.r(),
                currentDate.l(),
                currentDate.o(),
                currentDate.p());
    }

    public static String formatDateTimeWithSecond(u currentDate) {
        return context.getString(R.string.simple_date_str_split_with_second_formatter,
                currentDate.u(),
                currentDate.r(),
                currentDate.l(),
                currentDate.o(),
                currentDate.p(),
                currentDate.t());
    }

    public static boolean isDefaultDate(u date) {
        // This same sentinel is what DateTimeJsonAdapter substitutes for empty or unparseable
        // values.
        String DEFAULT_DATE_STR = "1800-01-01 00:00:00";
        u defaultDate = u.a(DEFAULT_DATE_STR, DateTimeFormatHolder.getFormatter());
        return defaultDate.d(date);
    }

    public static String formatTimeAgo(u date, u currentDate) {
        e_2 duration = e_2.a(date, currentDate);

        if (duration.e()) {
            return context.getString(R.string.text_time_past);
        }

        if (duration.h() > 0) {
            return "" +
                    duration.h() + context.getString(R.string.text_time_day) +
                    duration.i() % 24 + context.getString(R.string.text_time_hour) +
                    duration.k() % 60 + context.getString(R.string.text_time_minute);
        }

        if (duration.i() > 0) {
            return "" +
                    duration.i() + context.getString(R.string.text_time_hour) +
                    duration.k() % 60 + context.getString(R.string.text_time_minute);
        }

        if (duration.k() > 5) {
            return "" + duration.k() + context.getString(R.string.text_time_minute);
        }

        return context.getString(R.string.text_time_now);
    }

    public static String formatMonthDay(u date) {
        return String.format("%02d-%02d", date.r(), date.l());
    }

    public static String formatDayIndex(long seconds) {
        // The day index is 1-based. 0 to 86399 s gives day 1, and 86400 s gives day 2.
        int day = (int) (seconds / (60 * 60 * 24));
        return context.getString(R.string.text_time_day_formatter, day + 1);
    }

    public static String formatRelativeDay(u date) {
        // Only distances from -2 to 2 get a word label. Anything else falls back to
        // year-month-day.
        int distance = u.x().n() - date.n();

        switch (distance) {
            case 0:
                return context.getString(R.string.text_today);
            case 1:
                return context.getString(R.string.text_yesterday);
            case 2:
                return context.getString(R.string.text_day_before_yesterday);
            case -2:
                return context.getString(R.string.text_day_after_tomorrow);
            case -1:
                return context.getString(R.string.text_tomorrow);
            default:
                return formatDateYmd(date);

        }

    }

    public static String formatDateAndTime(u date, u currentDate) {

        // The time shown in every branch comes from currentDate, not from date.
        if (date.n() == currentDate.n()) {
            return context.getString(R.string.text_time_duration_mmss_formatter,
                    currentDate.o(), currentDate.p());
        } else if (currentDate.n() + 1 == date.n()) {
            return context.getString(R.string.text_time_within_two_days_formatter,
                    currentDate.o(), currentDate.p());
        } else {
            return formatDateWithYear(date, currentDate) + " " +
                    context.getString(R.string.text_time_duration_mmss_formatter,
                            currentDate.o(), currentDate.p());
        }
    }

    public static String formatDayOrDate(u date, u currentDate) {
        if (currentDate.n() + 1 == date.n()) {
            return context.getString(R.string.text_time_within_two_days_formatter,
                    currentDate.o(), currentDate.p());
        } else if (date.n() == currentDate.n()) {
            return context.getString(R.string.text_time_today_formatter,
                    currentDate.o(), currentDate.p());
        } else {
            return formatDateTimeSplit(currentDate);
        }

    }

    public static u fromMillis(long millis) {
        return u.a(f_2.g(millis), r_2.e());
    }

    public static boolean isElapsedAtLeast(u date, u currentDate, TimeUnit unit, int time) {
        e_2 duration = e_2.a(currentDate, date);

        if (duration.e() || duration.f()) {
            return false;
        }

        if (unit == TimeUnit.DAYS) {
            return duration.h() >= time;
        }

        if (unit == TimeUnit.HOURS) {
            return duration.i() >= time;
        }

        if (unit == TimeUnit.MINUTES) {
            return duration.k() >= time;
        }

        if (unit == TimeUnit.SECONDS) {
            return (duration.j() / DateUtils.MILLIS_PER_SECOND) >= time;
        }

        // Any unit other than DAYS, HOURS, MINUTES or SECONDS always yields false.
        return false;

    }

    public static String formatHourMinute(long seconds) {
        int hour = (int) (seconds / 3600);
        int minute = (int) ((seconds % 3600) / 60);

        // Hours wrap at 24, so 90000 s shows as 1 hour and 0 minutes.
        return context.getString(R.string.text_time_duration_hhmm_formatter,
                hour % 24, minute % 60);
    }

    public static String formatTimeOrDate(u date) {
        if (u.x().n() - date.n() == 0) {
            return formatTimeHourMinute(date);
        }
        return formatMonthDay(date);
    }

    public static String getConstellationName(u date) {
        if (date == null) {
            return "";
        }

        int m = date.r() - 1;
        int d = date.l();

        // Worked example: month 3, day 25 gives m=2, and 25 > 20, so index 2. Month 1, day 10
        // gives m=0, and 10 <= 19, so index -1, which wraps to 11 below.
        int index = d <= CONSTELLATION_END_DAYS[m] ? m - 1 : m;

        if (index >= 0)
            return CONSTELLATION_NAMES[index];
        else
            return CONSTELLATION_NAMES[11];

    }

    public static String formatTimeHourMinute(u currentDate) {
        return String.format("%02d:%02d", currentDate.o(), currentDate.p());
    }

    // Whole years between date and now
    public static int daysSince(u date) {

        if (date == null) {
            return -1;
        }
        if (isDefaultDate(date)) {
            return -1;
        }

        u now = u.x();

        // Returns 0 when now.c(date) holds.
        if (now.c(date)) {
            return 0;
        }

        int n_y = now.u();
        int n_m = now.r();
        int n_d = now.l();

        int b_y = date.u();
        int b_m = date.r();
        int b_d = date.l();

        int days = n_y - b_y;

        if (n_m > b_m || (n_m == b_m && n_d >= b_d)) {
            return days;
        } else {
            return days - 1;
        }

    }

    public static boolean isWithinLastWeek(long millis) {
        u date = fromMillis(millis);

        return isElapsedAtLeast(u.x(), date, TimeUnit.DAYS, 7);
    }

    public static String formatDateYmd(u date) {
        return String.format("%d-%02d-%02d", date.u(), date.r(), date.l());
    }

    public static String formatSecondsHms(int seconds) {
        int hour = seconds / 3600;
        int minute = (seconds % 3600) / 60;
        int second = seconds % 60;

        if (hour == 0) {
            return context.getString(R.string.text_time_duration_hhmmss_formatter,
                    0, minute % 60, second % 60);
        } else {
            return context.getString(R.string.text_time_duration_hhmmss_formatter,
                    hour % 24, minute % 60, second % 60);
        }
    }

    /**
     * Null or empty input returns true without parsing. Text that u.a cannot parse will throw.
     */
    public static boolean isOneDayOld(String strDate) {

        if (TextUtils.isEmpty(strDate)) {
            return true;
        }

        u date = u.a(strDate);

        return isElapsedAtLeast(u.x(), date, TimeUnit.DAYS, 1);
    }

    public static boolean isOneHourOld(String strDate) {
        if (TextUtils.isEmpty(strDate)) {
            return true;
        }

        u date = u.a(strDate);

        return isElapsedAtLeast(u.x(), date, TimeUnit.HOURS, 1);
    }

    public static String getTodayFullText() {
        return u.x().m().a(o_2.FULL,
                Locale.getDefault());
    }

    public static String formatCurrentMonthDay() {
        u now = u.x();
        return context.getString(R.string.muyu_dm_str_num_formatter,
                now.u(),
                now.r());
    }

    public static String formatCurrentDay() {
        u now = u.x();
        return context.getString(R.string.simple_day_str_num_formatter,
                now.l());
    }

    /**
     * Adds one to the whole count. 3700 s gives hour 1, shown as 2, and 90 s gives minute 1, shown
     * as 2. Under 60 s returns an empty string.
     */
    public static String formatMinutesOrHours(long seconds) {
        int minute = (int) (seconds / 60);
        int hour = (int) (seconds / 3600);
        long day = seconds / 86400;

        if (hour > 0) {
            return context.getString(R.string.text_time_hour_formatter, hour + 1);
        } else {
            if (minute > 0) {
                return context.getString(R.string.text_time_min_formatter, minute + 1);
            } else {
                return "";
            }
        }
    }

    /**
     * @return Int[2], hour and minute.
     */
    public static int[] splitHoursMinutes(long seconds) {
        // The hour is not wrapped at 24, unlike the format methods. 90000 s gives {25, 0}.
        int hour = (int) (seconds / 3600);
        int minute = (int) ((seconds % 3600) / 60);
        return new int[]{hour, minute};
    }

    public static u fromDate(Date date) {
        return fromMillis(date.getTime());
    }

    /**
     * A null date falls back to the first prefix. The suffix is 1 for type 1 and 2 for any other
     * type.
     */
    public static String getConstellationIcon(u date, int type) {
        if (date == null) {
            return CONSTELLATION_ICON_PREFIXES[0] + (type == 1 ? 1 : 2);
        }

        int m = date.r() - 1;
        int d = date.l();

        int index = d <= CONSTELLATION_END_DAYS[m] ? m - 1 : m;

        if (index >= 0)
            return CONSTELLATION_ICON_PREFIXES[index] + (type == 1 ? 1 : 2);
        else
            return CONSTELLATION_ICON_PREFIXES[11] + (type == 1 ? 1 : 2);
    }

    public static String getConstellationIconGrey(u date) {
        if (date == null) {
            return CONSTELLATION_ICON_PREFIXES[0] + "grey";
        }

        int m = date.r() - 1;
        int d = date.l();

        int index = d <= CONSTELLATION_END_DAYS[m] ? m - 1 : m;

        if (index >= 0)
            return CONSTELLATION_ICON_PREFIXES[index] + "grey";
        else
            return CONSTELLATION_ICON_PREFIXES[11] + "grey";
    }

    public static String getConstellationIconGreyByName(String name) {
        for (int i = 0; i < CONSTELLATION_NAMES.length; i++) {
            if (CONSTELLATION_NAMES[i].equals(name)) {
                return CONSTELLATION_ICON_PREFIXES[i] + "grey";
            }
        }

        // A name not in CONSTELLATION_NAMES, including null, gets the last prefix.
        return CONSTELLATION_ICON_PREFIXES[11] + "grey";
    }
}
