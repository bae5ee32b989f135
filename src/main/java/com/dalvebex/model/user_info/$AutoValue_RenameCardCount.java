/*
 * Serializes RenameCardCount as a one-key JSON object {"rename_cards": n} and reads it back
 * through the nested Gson adapter into an AutoValue_RenameCardCount. A missing key falls back to a
 * settable default that starts at 0, and any other key is skipped.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RenameCardCount extends $$AutoValue_RenameCardCount {
  $AutoValue_RenameCardCount(
      int rename_cards) {
    super(rename_cards);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RenameCardCount> {
    private final TypeAdapter<Integer> rename_cardsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.rename_cardsAdapter = gson.getAdapter(Integer.class);
    }

    private int defaultRename_cards = 0;

    /**
     * Returns this so it can be chained right after construction. The new default applies only to
     * reads that start afterwards.
     */
    public GsonTypeAdapter setDefaultRename_cards(int defaultRename_cards) {
      this.defaultRename_cards = defaultRename_cards;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RenameCardCount object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rename_cards");
      rename_cardsAdapter.write(jsonWriter, object.rename_cards());
      jsonWriter.endObject();
    }

    @Override
    public RenameCardCount read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int rename_cards = defaultRename_cards;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "rename_cards":
            // The delegate's Integer is unboxed into the int local, so "rename_cards": null throws
            // a NullPointerException instead of using the default. For example,
            // {"rename_cards":3,"x":1} yields 3.
            rename_cards = rename_cardsAdapter.read(jsonReader);
            continue;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_RenameCardCount(rename_cards);
    }
  }

}
