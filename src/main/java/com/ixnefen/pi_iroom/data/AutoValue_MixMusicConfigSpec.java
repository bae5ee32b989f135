/*
 * Converts MixMusicConfigSpec values to and from a compact JSON object. The one-letter keys "a"
 * through "i" map to ssrc, pzvt, volume, streaming, remix, music_sync_fix, source, online_url and
 * music_type, in that order. The nested GsonTypeAdapter looks up the boxed Integer, Long, Boolean
 * and String adapters from its Gson instance on first use and caches them in fields that read and
 * write share. Reading starts from local defaults, lets each known key with a non-null value
 * overwrite its default, and then builds an AutoValue_MixMusicConfigSpec through the
 * package-private constructor. Writing emits all nine keys in a fixed order.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * The constructor only forwards its nine arguments, in the same order, to
 * $AutoValue_MixMusicConfigSpec. Only source and online_url may be null; the rest are primitives.
 */
final class AutoValue_MixMusicConfigSpec extends $AutoValue_MixMusicConfigSpec {

  AutoValue_MixMusicConfigSpec(
      final int ssrc,
      final long pzvt,
      final int volume,
      final boolean streaming,
      final boolean remix,
      final boolean music_sync_fix,
      @Nullable final String source,
      @Nullable final String online_url,
      final int music_type) {
    super(ssrc, pzvt, volume, streaming, remix, music_sync_fix, source, online_url, music_type);
  }

  /**
   * Needs a Gson instance to look up delegate adapters. Apart from those cached delegates it keeps
   * no state between calls, so one instance can serve repeated reads and writes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<MixMusicConfigSpec> {

    private final Gson gson;
    /**
     * Delegate adapters start null and are filled on first use. Volatile makes a stored adapter
     * visible to other threads. If two threads reach first use at once, each stores an adapter
     * looked up for the same class.
     */
    private volatile TypeAdapter<Boolean> boolean__adapter;
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public MixMusicConfigSpec read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and yields a null result instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      // These defaults survive when a key is missing, null or skipped: 0 for the numbers, false
      // for the flags and null for the two strings.
      long pzvt = 0;
      int ssrc = 0;
      int volume = 0;
      boolean streaming = false;
      boolean remix = false;
      boolean music_sync_fix = false;
      @Nullable String source = null;
      @Nullable String online_url = null;
      int music_type = 0;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and dropped, so the field keeps its default.
        // For example, {"a":5,"c":null} gives ssrc 5 and volume 0, and no null ever reaches the
        // unboxing reads below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched case-sensitively. Each known key overwrites its local, so if a key
        // repeats, the last value wins.
        switch (_name) {
          case "a":
            // The field is read once into a local so that the null check and the read use the same
            // adapter, even if another thread assigns the field in between.
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
            }
            // The returned Integer is unboxed without a null check because JSON null values were
            // filtered out before the switch.
            ssrc = int__adapter.read(jsonReader);
            break;
          case "b":
            TypeAdapter<Long> long__adapter = this.long__adapter;
            if (long__adapter == null) {
              this.long__adapter = long__adapter = gson.getAdapter(Long.class);
            }
            // pzvt is read through the Long adapter, so it keeps the full 64-bit range that the
            // int fields lack.
            pzvt = long__adapter.read(jsonReader);
            break;
          case "c":
            TypeAdapter<Integer> int__adapter_ = this.int__adapter;
            if (int__adapter_ == null) {
              this.int__adapter = int__adapter_ = gson.getAdapter(Integer.class);
            }
            volume = int__adapter_.read(jsonReader);
            break;
          case "d":
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
            }
            streaming = boolean__adapter.read(jsonReader);
            break;
          case "e":
            TypeAdapter<Boolean> boolean__adapter_ = this.boolean__adapter;
            if (boolean__adapter_ == null) {
              this.boolean__adapter = boolean__adapter_ = gson.getAdapter(Boolean.class);
            }
            remix = boolean__adapter_.read(jsonReader);
            break;
          case "f":
            TypeAdapter<Boolean> boolean__adapter__ = this.boolean__adapter;
            if (boolean__adapter__ == null) {
              this.boolean__adapter = boolean__adapter__ = gson.getAdapter(Boolean.class);
            }
            music_sync_fix = boolean__adapter__.read(jsonReader);
            break;
          case "g":
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            source = string_adapter.read(jsonReader);
            break;
          case "h":
            TypeAdapter<String> string_adapter_ = this.string_adapter;
            if (string_adapter_ == null) {
              this.string_adapter = string_adapter_ = gson.getAdapter(String.class);
            }
            online_url = string_adapter_.read(jsonReader);
            break;
          case "i":
            TypeAdapter<Integer> int__adapter__ = this.int__adapter;
            if (int__adapter__ == null) {
              this.int__adapter = int__adapter__ = gson.getAdapter(Integer.class);
            }
            music_type = int__adapter__.read(jsonReader);
            break;
          // Unrecognised keys are skipped together with their whole value, nested arrays and
          // objects included. This covers full names such as "ssrc", which do not match the
          // one-letter cases.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      // endObject requires every member to be consumed, which the loop ensures by reading or
      // skipping each value.
      jsonReader.endObject();
      // Arguments follow the constructor order, with ssrc before pzvt, not the order in which the
      // locals were declared.
      return new AutoValue_MixMusicConfigSpec(ssrc, pzvt, volume, streaming, remix, music_sync_fix, source, online_url, music_type);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final MixMusicConfigSpec object) throws IOException {
      // A null object is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written on each call, so the output always has all nine members in the order
      // a to i, whichever keys the input had.
      jsonWriter.beginObject();
      jsonWriter.name("a");
      TypeAdapter<Integer> int__adapter = this.int__adapter;
      if (int__adapter == null) {
        this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
      }
      int__adapter.write(jsonWriter, object.ssrc());
      jsonWriter.name("b");
      TypeAdapter<Long> long__adapter = this.long__adapter;
      if (long__adapter == null) {
        this.long__adapter = long__adapter = gson.getAdapter(Long.class);
      }
      long__adapter.write(jsonWriter, object.pzvt());
      jsonWriter.name("c");
      TypeAdapter<Integer> int__adapter_ = this.int__adapter;
      if (int__adapter_ == null) {
        this.int__adapter = int__adapter_ = gson.getAdapter(Integer.class);
      }
      int__adapter_.write(jsonWriter, object.volume());
      jsonWriter.name("d");
      TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
      if (boolean__adapter == null) {
        this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
      }
      boolean__adapter.write(jsonWriter, object.streaming());
      jsonWriter.name("e");
      TypeAdapter<Boolean> boolean__adapter_ = this.boolean__adapter;
      if (boolean__adapter_ == null) {
        this.boolean__adapter = boolean__adapter_ = gson.getAdapter(Boolean.class);
      }
      boolean__adapter_.write(jsonWriter, object.remix());
      jsonWriter.name("f");
      TypeAdapter<Boolean> boolean__adapter__ = this.boolean__adapter;
      if (boolean__adapter__ == null) {
        this.boolean__adapter = boolean__adapter__ = gson.getAdapter(Boolean.class);
      }
      boolean__adapter__.write(jsonWriter, object.music_sync_fix());
      jsonWriter.name("g");
      // A null string is written as an explicit null member rather than omitted. Read treats that
      // the same as a missing key, so a round trip keeps it null.
      if (object.source() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.source());
      }
      jsonWriter.name("h");
      if (object.online_url() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> string_adapter_ = this.string_adapter;
        if (string_adapter_ == null) {
          this.string_adapter = string_adapter_ = gson.getAdapter(String.class);
        }
        string_adapter_.write(jsonWriter, object.online_url());
      }
      jsonWriter.name("i");
      TypeAdapter<Integer> int__adapter__ = this.int__adapter;
      if (int__adapter__ == null) {
        this.int__adapter = int__adapter__ = gson.getAdapter(Integer.class);
      }
      int__adapter__.write(jsonWriter, object.music_type());
      jsonWriter.endObject();
    }
  }

}
