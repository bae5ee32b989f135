/*
 * Turns ZonedDateTime values, second counts and elapsed times into display strings, mostly through
 * Android string resources, and answers elapsed-time, age and zodiac questions. Methods that read
 * resources use the static context, so setContext must run first; with a null context they throw
 * NullPointerException. The zodiac methods share one lookup, a month index plus an end-day table,
 * into two parallel twelve-entry arrays. The age and staleness checks share isElapsedAtLeast,
 * whose argument order decides the sign of the duration. Methods that take no current time read
 * ZonedDateTime.now() in the system default zone.
 */
package com.dalvebex.common.utils.datetime;

import android.content.Context;
import android.text.TextUtils;

import com.dalvebex.common.R;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoUnit;

public final class DateUtils {

    public static final int MILLIS_PER_SECOND = 1000;

    private DateUtils() {
    }

    /**
     * The context behind every getString call here. It stays null until setContext runs.
     */
    protected static Context context;

    /**
     * The twelve entries are indexed in step with CONSTELLATION_ICON_PREFIXES, so an index found
     * by date or by name picks matching entries in both arrays.
     */
    private final static String[] CONSTELLATION_NAMES = {
            "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"

    };

    private final static String[] CONSTELLATION_ICON_PREFIXES = {
            "ic_shuiping_", "ic_shuangyu_", "ic_baiyang_", "ic_jinniu_", "ic_shuangzi_", "ic_juxie_", "ic_shizi_", "ic_chunv_", "ic_tianping_", "ic_tianxie_", "ic_sheshou_", "ic_mojie_"
    };

    /**
     * One entry per month, with index 0 for January. Each entry is the last day in that month that
     * still belongs to the sign at the previous index; later days belong to the sign at the
     * month's own index.
     */
    private final static int[] CONSTELLATION_END_DAYS = {
            19, 18, 20, 19, 20, 21, 22, 22, 22, 23, 22, 21
    };

    public static void setContext(Context context) {
        DateUtils.context = context;
    }

    public static String formatDuration(ZonedDateTime start, ZonedDateTime end) {
        // The duration runs from start to end, so an end before start is negative and returns
        // "00:00" at once.
        Duration duration = Duration.between(start, end);
        if (duration.isNegative()) {
            return "00:00";
        }

        // toHours counts whole hours, so 3599 s takes the minutes:seconds branch. 3725 s fills the
        // hours pattern with 1, 2 and 5. Hours are taken modulo 24, so 25 h prints as 1.
        if (duration.toHours() == 0) { // less than 1 hour
            return String.format(context.getString(R.string.text_time_duration_mmss_formatter),
                    duration.toMinutes() % 60, duration.getSeconds() % 60);
        } else { // more than 1 hour
            return String.format(context.getString(R.string.text_time_duration_hhmmss_formatter),
                    duration.toHours() % 24, duration.toMinutes() % 60, duration.getSeconds() % 60);
        }
    }

    public static String formatSecondsDuration(long seconds) {
        // The count is split without checking its sign: 3725 gives hour 1, minute 2 and second 5,
        // and negative counts give negative fields.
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

    public static String formatSecondsDurationHms(long seconds) {
        int hour = (int) (seconds / 3600);
        int minute = (int) ((seconds % 3600) / 60);
        int second = (int) (seconds % 60);

        // Always fills the three-field pattern, with 0 hours below one hour, so 125 s gives 0, 2
        // and 5.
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
    public static long secondsBetween(ZonedDateTime start, ZonedDateTime end) {
        Duration duration = Duration.between(end, start);
        return duration.getSeconds();
    }

    public static String formatRelativeTime(ZonedDateTime date, ZonedDateTime currentDate) {
        // The duration runs from currentDate to date, so it is positive only when date lies after
        // currentDate. The thresholds are checked in rising order, so each branch sees only
        // durations the earlier checks did not take.
        Duration duration = Duration.between(currentDate, date);

        // Returns "just now" when the duration is negative or zero, or when it is under one whole
        // minute.
        if (duration.isNegative() || duration.isZero() || duration.toMinutes() < 1) { // just now
            return context.getString(R.string.text_time_just_now);
        }

        if (duration.toHours() < 1) { // within one hour
            return context.getString(R.string.text_time_within_an_hour_formatter,
                    duration.toMinutes());
        }

        if (duration.toDays() < 1) { // today
            // From one hour up, the text is built from currentDate's fields, not from the
            // duration.
            return context.getString(R.string.text_time_duration_mmss_formatter,
                    currentDate.getHour(), currentDate.getMinute());
        }

        if (duration.toDays() < 2) { // yesterday
            return context.getString(R.string.text_time_within_two_days_formatter,
                    currentDate.getHour(), currentDate.getMinute());
        }

        // At two days or more, % 100 keeps only the last two digits of currentDate's year.
        return context.getString(R.string.text_time_past_formatter,
                currentDate.getYear() % 100,
                currentDate.getMonthValue(),
                currentDate.getDayOfMonth(),
                currentDate.getHour(),
                currentDate.getMinute());
    }

    public static String formatRelativeDate(ZonedDateTime date, ZonedDateTime currentDate) {
        // Uses the same duration direction and first two thresholds as formatRelativeTime.
        Duration duration = Duration.between(currentDate, date);

        if (duration.isNegative() || duration.isZero() || duration.toMinutes() < 1) { // just now
            return context.getString(R.string.text_time_just_now);
        }

        if (duration.toHours() < 1) { // within one hour
            return context.getString(R.string.text_time_within_an_hour_formatter,
                    duration.toMinutes());
        }

        if (duration.toDays() < 1) { // today
            // Under a day, whole hours are printed, so 5 h 59 m gives 5.
            return context.getString(R.string.text_time_within_an_day_formatter,
                    duration.toHours());
        }

        if (duration.toDays() < 2) { // yesterday
            return context.getString(R.string.text_yesterday);
        }

        // At two days or more, currentDate's full year, month and day are printed.
        return context.getString(R.string.simple_date_str_with_year_formatter,
                currentDate.getYear(),
                currentDate.getMonthValue(),
                currentDate.getDayOfMonth());
    }

    public static String formatDateWithYear(ZonedDateTime date, ZonedDateTime currentDate) {
        return context.getString(R.string.simple_date_str_with_year_formatter,
                currentDate.getYear(),
                currentDate.getMonthValue(),
                currentDate.getDayOfMonth());
    }

    /**
     * Rounds partial days up. 86400 s gives 1, and 86401 s gives 2. Returns 0 when the duration
     * is negative or zero.
     */
    public static long daysUntil(ZonedDateTime date) {
        Duration duration = Duration.between(ZonedDateTime.now(), date);
        if (duration.isNegative() || duration.isZero()) {
            return 0L;
        }
        long seconds = duration.getSeconds();
        return (seconds % (60 * 60 * 24)) != 0 ? seconds / (60 * 60 * 24) + 1 :
                seconds / (60 * 60 * 24);
    }

    public static String formatDateSplit(ZonedDateTime currentDate) {
        return context.getString(R.string.simple_date_str_split_formatter,
                currentDate.getYear(),
                currentDate.getMonthValue(),
                currentDate.getDayOfMonth());
    }

    public static String formatDateNum(ZonedDateTime currentDate) {
        return context.getString(R.string.simple_date_str_num_formatter,
                currentDate.getYear(),
                currentDate.getMonthValue(),
                currentDate.getDayOfMonth());
    }

    public static String formatDateTimeSplit(ZonedDateTime currentDate) {
        return context.getString(R.string.simple_date_str_split_with_hour_formatter,
                currentDate.getYear(),
                currentDate.getMonthValue(),
                currentDate.getDayOfMonth(),
                currentDate.getHour(),
                currentDate.getMinute());
    }

    public static String formatDateTimeWithSecond(ZonedDateTime currentDate) {
        return context.getString(R.string.simple_date_str_split_with_second_formatter,
                currentDate.getYear(),
                currentDate.getMonthValue(),
                currentDate.getDayOfMonth(),
                currentDate.getHour(),
                currentDate.getMinute(),
                currentDate.getSecond());
    }

    public static boolean isDefaultDate(ZonedDateTime date) {
        String DEFAULT_DATE_STR = "1800-01-01 00:00:00";
        // Parses the same fallback text DateTimeJsonAdapter uses, in the holder formatter's zone.
        // isEqual compares instants, so the same instant written in another zone also counts as
        // the default.
        ZonedDateTime defaultDate = ZonedDateTime.parse(DEFAULT_DATE_STR, DateTimeFormatHolder.getFormatter());
        return defaultDate.isEqual(date);
    }

    public static String formatTimeAgo(ZonedDateTime date, ZonedDateTime currentDate) {
        // This duration runs from date to currentDate, the opposite of formatRelativeTime, so here
        // a date after currentDate is the negative case.
        Duration duration = Duration.between(date, currentDate);

        if (duration.isNegative()) {
            return context.getString(R.string.text_time_past);
        }

        if (duration.toDays() > 0) {
            // Hours and minutes are each the remainder below the next larger unit. For example, 1
            // day 3 h 20 m gives "1", "3" and "20", each followed by its unit string.
            return "" +
                    duration.toDays() + context.getString(R.string.text_time_day) +
                    duration.toHours() % 24 + context.getString(R.string.text_time_hour) +
                    duration.toMinutes() % 60 + context.getString(R.string.text_time_minute);
        }

        if (duration.toHours() > 0) {
            return "" +
                    duration.toHours() + context.getString(R.string.text_time_hour) +
                    duration.toMinutes() % 60 + context.getString(R.string.text_time_minute);
        }

        // The test is strictly more than five minutes: 5 m 59 s truncates to 5 and falls through
        // to the "now" text.
        if (duration.toMinutes() > 5) {
            return "" + duration.toMinutes() + context.getString(R.string.text_time_minute);
        }

        return context.getString(R.string.text_time_now);
    }

    public static String formatMonthDay(ZonedDateTime date) {
        return String.format("%02d-%02d", date.getMonthValue(), date.getDayOfMonth());
    }

    public static String formatDayIndex(long seconds) {
        // Turns zero-based whole days into a one-based index: 0 to 86399 s is day 1, and 86400 s
        // is day 2.
        int day = (int) (seconds / (60 * 60 * 24));
        return context.getString(R.string.text_time_day_formatter, day + 1);
    }

    public static String formatRelativeDay(ZonedDateTime date) {
        // The calendar-day difference between local dates is positive when date is earlier than
        // today. Each value uses its own zone's local date, so near midnight the result depends on
        // those zones.
        int distance = (int) ChronoUnit.DAYS.between(date.toLocalDate(), ZonedDateTime.now().toLocalDate());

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
                // Any distance outside -2 to 2 falls back to a year-month-day string.
                return formatDateYmd(date);

        }

    }

    public static String formatDateAndTime(ZonedDateTime date, ZonedDateTime currentDate) {

        // A date on the same local day as currentDate uses the time-only pattern. A date on the
        // following day uses the two-day pattern. Every other date gets the date with year plus
        // the time. All printed fields come from currentDate.
        if (date.toLocalDate().equals(currentDate.toLocalDate())) {
            return context.getString(R.string.text_time_duration_mmss_formatter,
                    currentDate.getHour(), currentDate.getMinute());
        } else if (currentDate.toLocalDate().plusDays(1).equals(date.toLocalDate())) {
            return context.getString(R.string.text_time_within_two_days_formatter,
                    currentDate.getHour(), currentDate.getMinute());
        } else {
            return formatDateWithYear(date, currentDate) + " " +
                    context.getString(R.string.text_time_duration_mmss_formatter,
                            currentDate.getHour(), currentDate.getMinute());
        }
    }

    public static String formatDayOrDate(ZonedDateTime date, ZonedDateTime currentDate) {
        // The two date tests cannot both be true, so their order does not change the result.
        if (currentDate.toLocalDate().plusDays(1).equals(date.toLocalDate())) {
            return context.getString(R.string.text_time_within_two_days_formatter,
                    currentDate.getHour(), currentDate.getMinute());
        } else if (date.toLocalDate().equals(currentDate.toLocalDate())) {
            return context.getString(R.string.text_time_today_formatter,
                    currentDate.getHour(), currentDate.getMinute());
        } else {
            return formatDateTimeSplit(currentDate);
        }

    }

    public static ZonedDateTime fromMillis(long millis) {
        // Reads millis as epoch milliseconds and places the instant in the system default zone.
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    public static boolean isElapsedAtLeast(ZonedDateTime date, ZonedDateTime currentDate, TimeUnit unit, int time) {
        // The duration runs from currentDate to date, so the result is true only when date lies at
        // least `time` whole units after currentDate. Truncation matters: 1 day 23 h checked
        // against 2 DAYS gives false.
        Duration duration = Duration.between(currentDate, date);

        if (duration.isNegative() || duration.isZero()) {
            return false;
        }

        if (unit == TimeUnit.DAYS) {
            return duration.toDays() >= time;
        }

        if (unit == TimeUnit.HOURS) {
            return duration.toHours() >= time;
        }

        if (unit == TimeUnit.MINUTES) {
            return duration.toMinutes() >= time;
        }

        if (unit == TimeUnit.SECONDS) {
            return (duration.toMillis() / DateUtils.MILLIS_PER_SECOND) >= time;
        }

        // Any unit other than DAYS, HOURS, MINUTES and SECONDS gives false.
        return false;

    }

    public static String formatHourMinute(long seconds) {
        // Hours wrap modulo 24 and leftover seconds are dropped, so 90061 s gives 1 and 1.
        int hour = (int) (seconds / 3600);
        int minute = (int) ((seconds % 3600) / 60);

        return context.getString(R.string.text_time_duration_hhmm_formatter,
                hour % 24, minute % 60);
    }

    public static String formatTimeOrDate(ZonedDateTime date) {
        // Compares today's local date in the system zone with date's local date in its own zone.
        if (ZonedDateTime.now().toLocalDate().equals(date.toLocalDate())) {
            return formatTimeHourMinute(date);
        }
        return formatMonthDay(date);
    }

    public static String getConstellationName(ZonedDateTime date) {
        if (date == null) {
            return "";
        }

        // Uses a zero-based month. A day up to that month's end day takes the previous index, and
        // January's -1 wraps to index 11. So January 15 gives index 11, and January 25 gives index
        // 0.
        int m = date.getMonthValue() - 1;
        int d = date.getDayOfMonth();

        int index = d <= CONSTELLATION_END_DAYS[m] ? m - 1 : m;

        if (index >= 0)
            return CONSTELLATION_NAMES[index];
        else
            return CONSTELLATION_NAMES[11];

    }

    public static String formatTimeHourMinute(ZonedDateTime currentDate) {
        return String.format("%02d:%02d", currentDate.getHour(), currentDate.getMinute());
    }

    // Whole years between date and now
    public static int daysSince(ZonedDateTime date) {

        // Null and the fallback default date both give -1, which differs from the 0 returned for
        // future dates.
        if (date == null) {
            return -1;
        }
        if (isDefaultDate(date)) {
            return -1;
        }

        ZonedDateTime now = ZonedDateTime.now();

        // Returns 0 when now is before date.
        if (now.isBefore(date)) {
            return 0;
        }

        int n_y = now.getYear();
        int n_m = now.getMonthValue();
        int n_d = now.getDayOfMonth();

        int b_y = date.getYear();
        int b_m = date.getMonthValue();
        int b_d = date.getDayOfMonth();

        // Takes the year difference and subtracts one while this year's month and day have not yet
        // reached date's. With date on March 11 and today March 10, one is subtracted; on March 11
        // itself, it is not.
        int days = n_y - b_y;

        if (n_m > b_m || (n_m == b_m && n_d >= b_d)) {
            return days;
        } else {
            return days - 1;
        }

    }

    public static boolean isWithinLastWeek(long millis) {
        ZonedDateTime date = fromMillis(millis);

        // now is passed as the later value, so the result is true once at least seven whole days
        // have passed since millis. It is false for less time and for future instants.
        return isElapsedAtLeast(ZonedDateTime.now(), date, TimeUnit.DAYS, 7);
    }

    public static String formatDateYmd(ZonedDateTime date) {
        // The year is unpadded; month and day have two digits.
        return String.format("%d-%02d-%02d", date.getYear(), date.getMonthValue(), date.getDayOfMonth());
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
     * Null or empty input returns true without parsing. Text that ZonedDateTime.parse cannot parse will throw.
     */
    public static boolean isOneDayOld(String strDate) {

        if (TextUtils.isEmpty(strDate)) {
            return true;
        }

        // ZonedDateTime.parse expects the ISO zoned form with 'T' and an offset, not the
        // space-separated holder format.
        ZonedDateTime date = ZonedDateTime.parse(strDate);

        // True once at least one whole day has passed since strDate; a future strDate gives false.
        return isElapsedAtLeast(ZonedDateTime.now(), date, TimeUnit.DAYS, 1);
    }

    public static boolean isOneHourOld(String strDate) {
        if (TextUtils.isEmpty(strDate)) {
            return true;
        }

        ZonedDateTime date = ZonedDateTime.parse(strDate);

        // Same check as isOneDayOld, with one whole hour as the threshold.
        return isElapsedAtLeast(ZonedDateTime.now(), date, TimeUnit.HOURS, 1);
    }

    public static String getTodayFullText() {
        // Gives the full weekday name of today in the default locale.
        return ZonedDateTime.now().getDayOfWeek().getDisplayName(TextStyle.FULL,
                Locale.getDefault());
    }

    public static String formatCurrentMonthDay() {
        ZonedDateTime now = ZonedDateTime.now();
        // Fills the pattern with the current year and month.
        return context.getString(R.string.muyu_dm_str_num_formatter,
                now.getYear(),
                now.getMonthValue());
    }

    public static String formatCurrentDay() {
        ZonedDateTime now = ZonedDateTime.now();
        return context.getString(R.string.simple_day_str_num_formatter,
                now.getDayOfMonth());
    }

    public static String formatMinutesOrHours(long seconds) {
        // Each unit is truncated, then incremented when it is chosen. 3600 s and 5400 s both give
        // 2 hours, 60 s gives 2 minutes, and under 60 s gives an empty string.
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
        // Unlike formatHourMinute, hours are not wrapped here: 90000 s gives {25, 0}.
        int hour = (int) (seconds / 3600);
        int minute = (int) ((seconds % 3600) / 60);
        return new int[]{hour, minute};
    }

    public static ZonedDateTime fromDate(Date date) {
        // Goes through epoch millis, so the result lands in the system default zone.
        return fromMillis(date.getTime());
    }

    public static String getConstellationIcon(ZonedDateTime date, int type) {
        if (date == null) {
            // A null date uses the first prefix. type 1 selects suffix 1, and any other type
            // selects suffix 2.
            return CONSTELLATION_ICON_PREFIXES[0] + (type == 1 ? 1 : 2);
        }

        int m = date.getMonthValue() - 1;
        int d = date.getDayOfMonth();

        // Uses the same month and end-day lookup as getConstellationName.
        int index = d <= CONSTELLATION_END_DAYS[m] ? m - 1 : m;

        if (index >= 0)
            return CONSTELLATION_ICON_PREFIXES[index] + (type == 1 ? 1 : 2);
        else
            return CONSTELLATION_ICON_PREFIXES[11] + (type == 1 ? 1 : 2);
    }

    public static String getConstellationIconGrey(ZonedDateTime date) {
        if (date == null) {
            return CONSTELLATION_ICON_PREFIXES[0] + "grey";
        }

        int m = date.getMonthValue() - 1;
        int d = date.getDayOfMonth();

        int index = d <= CONSTELLATION_END_DAYS[m] ? m - 1 : m;

        if (index >= 0)
            return CONSTELLATION_ICON_PREFIXES[index] + "grey";
        else
            return CONSTELLATION_ICON_PREFIXES[11] + "grey";
    }

    public static String getConstellationIconGreyByName(String name) {
        // Searches linearly in step with the prefix array. A name that matches nothing, including
        // null, gives the last prefix.
        for (int i = 0; i < CONSTELLATION_NAMES.length; i++) {
            if (CONSTELLATION_NAMES[i].equals(name)) {
                return CONSTELLATION_ICON_PREFIXES[i] + "grey";
            }
        }

        return CONSTELLATION_ICON_PREFIXES[11] + "grey";
    }

    public static boolean isOverTime(ZonedDateTime now, ZonedDateTime time, TimeUnit unit, int amount) {
        // True once at least amount whole units have passed from time to now.
        return isElapsedAtLeast(now, time, unit, amount);
    }

    public static String formatSeconds(int seconds) {
        return formatSecondsHms(seconds);
    }

    public static int getAge(ZonedDateTime birthday) {
        // Returns whole years by daysSince's rules, including -1 for a null or default birthday.
        return daysSince(birthday);
    }

    public static String getConstellation(ZonedDateTime birthday) {
        return getConstellationName(birthday);
    }
}
