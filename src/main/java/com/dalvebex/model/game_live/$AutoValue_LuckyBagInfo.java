/*
 * Converts LuckyBagInfo, which holds two long fields, to and from a JSON object through Gson. The
 * fields are written under the keys bag_record_id and remain_seconds. Reading fills each field
 * from its key or, when the key is missing, from a default that setDefault methods can change.
 * Other keys are skipped, and the result is an AutoValue_LuckyBagInfo.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LuckyBagInfo extends $$AutoValue_LuckyBagInfo {
  $AutoValue_LuckyBagInfo(
      long bag_record_id,
      long remain_seconds) {
    super(bag_record_id, remain_seconds);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LuckyBagInfo> {
    private final TypeAdapter<Long> bag_record_idAdapter;
    private final TypeAdapter<Long> remain_secondsAdapter;
    /**
     * Both defaults start at 0, so a JSON object with neither key reads as 0 and 0.
     */
    private long defaultBag_record_id = 0;
    private long defaultRemain_seconds = 0;

    public GsonTypeAdapter(Gson gson) {
      this.bag_record_idAdapter = gson.getAdapter(Long.class);
      this.remain_secondsAdapter = gson.getAdapter(Long.class);
    }

    public GsonTypeAdapter setDefaultBag_record_id(long defaultBag_record_id) {
      this.defaultBag_record_id = defaultBag_record_id;
      return this;
    }

    public GsonTypeAdapter setDefaultRemain_seconds(long defaultRemain_seconds) {
      this.defaultRemain_seconds = defaultRemain_seconds;
      return this;
    }

    @Override
    public void write(JsonWriter out, LuckyBagInfo object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("bag_record_id");
      bag_record_idAdapter.write(out, object.bag_record_id());
      out.name("remain_seconds");
      remain_secondsAdapter.write(out, object.remain_seconds());
      out.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public LuckyBagInfo read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // The defaults are copied to locals so that parsing never changes the adapter's configured
      // defaults between reads.
      long defaultBag_record_id = this.defaultBag_record_id;
      long defaultRemain_seconds = this.defaultRemain_seconds;
      while (in.hasNext()) {
        switch (in.nextName()) {
          case "bag_record_id": {
            // The Long delegate's result is unboxed into the long local. A JSON null here
            // therefore throws NullPointerException instead of keeping the default.
            defaultBag_record_id = bag_record_idAdapter.read(in);
            break;
          }
          case "remain_seconds": {
            defaultRemain_seconds = remain_secondsAdapter.read(in);
            break;
          }
          default: {
            in.skipValue();
            break;
          }
        }
      }
      in.endObject();
      return new AutoValue_LuckyBagInfo(
          defaultBag_record_id,
          defaultRemain_seconds);
    }
  }
}
