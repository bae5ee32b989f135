package com.dalvebex.common.utils.datetime;

import android.support.annotation.NonNull;

import n.e.a.u;
import n.e.a.w.c_2;

/**
 * Converts between date-time values and strings.
 */
public class DateStringConverter implements d.j.a.b_2<u, String> {

    private final c_2 formatter;

    public DateStringConverter(c_2 formatter) {
        this.formatter = formatter;
    }

    /**
     * Parse failures propagate to the caller. Unlike DateTimeJsonAdapter, there is no fallback to
     * the sentinel date.
     */
    @Override
    @NonNull
    public u decode(String databaseValue) {
        return formatter.a(databaseValue, u.e);
    }

    @Override
    public String encode(@NonNull u entityProperty) {
        return formatter.a(entityProperty);
    }

}
