/*
 * Converts ZonedDateTime to and from JSON strings for Gson, using an injected formatter.
 * Deserialising never throws on bad text: empty values, short values and unparseable values all
 * become a date. The fixed fallback text is the same one DateUtils.isDefaultDate compares against.
 */
package com.dalvebex.common.utils.datetime;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class DateTimeJsonAdapter implements JsonSerializer<ZonedDateTime>, JsonDeserializer<ZonedDateTime> {

    private final DateTimeFormatter formatter;

    public DateTimeJsonAdapter(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public JsonElement serialize(ZonedDateTime src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(formatter.format(src));
    }

    @Override
    public ZonedDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String dateTimeString = json.getAsString();

        // TextUtils.isEmpty is true for both null and empty text, so both become the fallback.
        if (TextUtils.isEmpty(dateTimeString)) {
            dateTimeString = "1800-01-01 00:00:00";
        }
        //Adding a case for when dateTimeString has less than 19 characters
        else if (dateTimeString.length() < 19) {
            // Strings shorter than 19 characters get a midnight time appended, so a 10-character
            // "yyyy-MM-dd" date parses at 00:00:00. Any other short form that still fails to parse
            // ends in the fallback below.
            dateTimeString = dateTimeString + " " + "00:00:00";
        }


        // Fall back to the default date when parsing fails
        try {
            return formatter.parse(dateTimeString, ZonedDateTime.FROM);

        } catch (Exception e) {
            // Any parse failure, including one from the rewritten short strings, yields the
            // fallback instant in the formatter's zone.
            return formatter.parse("1800-01-01 00:00:00", ZonedDateTime.FROM);
        }
    }
}
