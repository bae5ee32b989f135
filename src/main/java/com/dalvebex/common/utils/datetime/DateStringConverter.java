/*
 * Adapts ZonedDateTime columns to text for SQLDelight, using the one injected formatter for both
 * encode and decode so that stored strings read back the same way. decode needs the formatter to
 * supply a zone, either from the text or from an override zone such as the one
 * DateTimeFormatHolder sets; without a zone, parsing throws.
 */
package com.dalvebex.common.utils.datetime;

import android.support.annotation.NonNull;

import com.squareup.sqldelight.ColumnAdapter;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Converts between date-time values and strings.
 */
public class DateStringConverter implements ColumnAdapter<ZonedDateTime, String> {

    private final DateTimeFormatter formatter;

    public DateStringConverter(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    @NonNull
    public ZonedDateTime decode(String databaseValue) {
        return formatter.parse(databaseValue, ZonedDateTime.FROM);
    }

    @Override
    public String encode(@NonNull ZonedDateTime entityProperty) {
        return formatter.format(entityProperty);
    }

}
