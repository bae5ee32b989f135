/*
 * Reads and writes the ext block with Gson, mapping the five JSON keys one-to-one onto the
 * constructor arguments. Writing emits all five keys in a fixed order, or a bare JSON null for a
 * null object. Reading accepts the keys in any order, skips unknown ones and starts every field
 * from a default held in the adapter. The id goes through a Long adapter but is stored as a
 * primitive long.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * Gson-backed immutable value for the ext block of an operation danmu: an id, two URLs and
 * start_at and end_at of type ZonedDateTime.
 */
final class AutoValue_OperationDanMu_OperationExt extends $AutoValue_OperationDanMu_OperationExt {

  AutoValue_OperationDanMu_OperationExt(
      final long id,
      final String avatar_url,
      final String to_url,
      final ZonedDateTime start_at,
      final ZonedDateTime end_at) {
    super(id, avatar_url, to_url, start_at, end_at);
  }

  /**
   * The adapter's state is the five delegate adapters, fixed at construction, plus five mutable
   * defaults changed by the chainable setters. A default set after construction applies only to
   * reads made later.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<OperationDanMu.OperationExt> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> avatar_urlAdapter;
    private final TypeAdapter<String> to_urlAdapter;
    private final TypeAdapter<ZonedDateTime> start_atAdapter;
    private final TypeAdapter<ZonedDateTime> end_atAdapter;
    /**
     * With no setter calls, a read of {} produces id 0 and null for both URLs and both timestamps.
     */
    private long defaultId = 0L;
    private String defaultAvatar_url = null;
    private String defaultTo_url = null;
    private ZonedDateTime defaultStart_at = null;
    private ZonedDateTime defaultEnd_at = null;

    public GsonTypeAdapter(final Gson gson) {
      idAdapter = gson.getAdapter(Long.class);
      avatar_urlAdapter = gson.getAdapter(String.class);
      to_urlAdapter = gson.getAdapter(String.class);
      // start_at and end_at use whatever adapter the Gson instance has for ZonedDateTime, so their JSON form
      // depends on that registration.
      start_atAdapter = gson.getAdapter(ZonedDateTime.class);
      end_atAdapter = gson.getAdapter(ZonedDateTime.class);
    }

    public GsonTypeAdapter setDefaultAvatar_url(final String defaultAvatar_url) {
      this.defaultAvatar_url = defaultAvatar_url;
      return this;
    }

    public GsonTypeAdapter setDefaultEnd_at(final ZonedDateTime defaultEnd_at) {
      this.defaultEnd_at = defaultEnd_at;
      return this;
    }

    public GsonTypeAdapter setDefaultId(final long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultStart_at(final ZonedDateTime defaultStart_at) {
      this.defaultStart_at = defaultStart_at;
      return this;
    }

    public GsonTypeAdapter setDefaultTo_url(final String defaultTo_url) {
      this.defaultTo_url = defaultTo_url;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final OperationDanMu.OperationExt object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The primitive id is boxed to Long to pass through the delegate adapter.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("avatar_url");
      avatar_urlAdapter.write(jsonWriter, object.avatar_url());
      jsonWriter.name("to_url");
      to_urlAdapter.write(jsonWriter, object.to_url());
      jsonWriter.name("start_at");
      start_atAdapter.write(jsonWriter, object.start_at());
      jsonWriter.name("end_at");
      end_atAdapter.write(jsonWriter, object.end_at());
      jsonWriter.endObject();
    }

    @Override
    public OperationDanMu.OperationExt read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults so that any key absent from the input keeps its default
      // value.
      long id = defaultId;
      String avatar_url = defaultAvatar_url;
      String to_url = defaultTo_url;
      ZonedDateTime start_at = defaultStart_at;
      ZonedDateTime end_at = defaultEnd_at;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // The Long returned by the delegate is unboxed into the primitive local; a JSON value
            // of 42 gives id 42L.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "avatar_url": {
            avatar_url = avatar_urlAdapter.read(jsonReader);
            break;
          }
          case "to_url": {
            to_url = to_urlAdapter.read(jsonReader);
            break;
          }
          case "start_at": {
            start_at = start_atAdapter.read(jsonReader);
            break;
          }
          case "end_at": {
            end_at = end_atAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys are skipped with their whole value, so {"id":3,"title":"x"} yields
            // id 3 and defaults for the rest.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // By this point repeated keys are resolved, with the last occurrence of each key winning, so
      // {"id":1,"id":2} builds an object with id 2.
      return new AutoValue_OperationDanMu_OperationExt(id, avatar_url, to_url, start_at, end_at);
    }
  }
}
