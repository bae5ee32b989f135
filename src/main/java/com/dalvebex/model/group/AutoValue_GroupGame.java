/*
 * Serializes GroupGame to and from a JSON object with the keys "game_id", "play_count" and
 * "icon_url" through the nested Gson adapter, whose read returns the concrete subclass defined
 * here. Delegates for String and Integer come from the Gson passed to the constructor. Chainable
 * setters pick the value each field keeps when its key is missing, and they take effect only for
 * later reads.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GroupGame extends $AutoValue_GroupGame {

    AutoValue_GroupGame(
        final String game_id,
        final int play_count,
        final String icon_url) {
        super(game_id, play_count, icon_url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GroupGame> {

      private final TypeAdapter<String> game_idAdapter;
      /**
       * A boxed Integer delegate serves a primitive int field: write boxes play_count, and read
       * unboxes the result into the local.
       */
      private final TypeAdapter<Integer> play_countAdapter;
      private final TypeAdapter<String> icon_urlAdapter;
      private String defaultGame_id = null;
      /**
       * An object without "play_count" reads as 0 unless setDefaultPlay_count was called before
       * that read.
       */
      private int defaultPlay_count = 0;
      private String defaultIcon_url = null;

      public GsonTypeAdapter(Gson gson) {
        game_idAdapter = gson.getAdapter(String.class);
        play_countAdapter = gson.getAdapter(Integer.class);
        icon_urlAdapter = gson.getAdapter(String.class);
      }

      public GsonTypeAdapter setDefaultGame_id(String defaultGame_id) {
        this.defaultGame_id = defaultGame_id;
        return this;
      }

      public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
        this.defaultIcon_url = defaultIcon_url;
        return this;
      }

      public GsonTypeAdapter setDefaultPlay_count(int defaultPlay_count) {
        this.defaultPlay_count = defaultPlay_count;
        return this;
      }

      @Override
      public void write(JsonWriter jsonWriter, GroupGame object) throws IOException {
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("game_id");
        game_idAdapter.write(jsonWriter, object.game_id());
        jsonWriter.name("play_count");
        // Every field is written in this fixed key order whatever the defaults are, because
        // defaults apply only when reading.
        play_countAdapter.write(jsonWriter, object.play_count());
        jsonWriter.name("icon_url");
        icon_urlAdapter.write(jsonWriter, object.icon_url());
        jsonWriter.endObject();
      }

      @Override
      public GroupGame read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        String game_id = defaultGame_id;
        int play_count = defaultPlay_count;
        String icon_url = defaultIcon_url;
        while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          // Cases are ordered by hash value, not by key. Each equals test guards against a
          // different name with the same hash, and such a name is then skipped.
          switch (_name.hashCode()) {
            case -195606392:
              if (_name.equals("game_id")) {
                game_id = game_idAdapter.read(jsonReader);
              } else {
                jsonReader.skipValue();
              }
              continue;
            case -737588055:
              if (_name.equals("icon_url")) {
                icon_url = icon_urlAdapter.read(jsonReader);
              } else {
                jsonReader.skipValue();
              }
              continue;
            case 1911031876:
              if (_name.equals("play_count")) {
                // If the Integer delegate returns null, unboxing into play_count throws
                // NullPointerException; a repeated key keeps the last value.
                play_count = play_countAdapter.read(jsonReader);
              } else {
                jsonReader.skipValue();
              }
              continue;
            default:
              // An unknown key has its whole value skipped, nested objects and arrays included, so
              // extra fields in the input do not break reading.
              jsonReader.skipValue();
          }
        }
        jsonReader.endObject();
        return new AutoValue_GroupGame(
            game_id,
            play_count,
            icon_url
        );
      }
    }
}
