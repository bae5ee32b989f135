/*
 * Adds Gson reading and writing for MuyuCardInfo on top of the value fields. GsonTypeAdapter takes
 * one String adapter per field from the given Gson. write emits a JSON object with the four keys
 * in a fixed order, and read walks an object's keys in any order, starting each field from its
 * configurable default. The default setters change state held in the adapter, so they affect only
 * reads that begin after the call.
 */
package com.dalvebex.model.home_meet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MuyuCardInfo extends $$AutoValue_MuyuCardInfo {

  $AutoValue_MuyuCardInfo(
      String day_words,
      String color,
      String lucky_game,
      String nobleman) {
    super(day_words, color, lucky_game, nobleman);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MuyuCardInfo> {

    private final TypeAdapter<String> day_wordsAdapter;
    private final TypeAdapter<String> colorAdapter;
    private final TypeAdapter<String> lucky_gameAdapter;
    private final TypeAdapter<String> noblemanAdapter;
    /**
     * These defaults start as null and stand in only for keys missing from the JSON; a key that is
     * present overrides its default even when its value is null.
     */
    private String defaultDay_words = null;
    private String defaultColor = null;
    private String defaultLucky_game = null;
    private String defaultNobleman = null;

    public GsonTypeAdapter(Gson gson) {
      this.day_wordsAdapter = gson.getAdapter(String.class);
      this.colorAdapter = gson.getAdapter(String.class);
      this.lucky_gameAdapter = gson.getAdapter(String.class);
      this.noblemanAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns the adapter itself so the four setters can be chained.
     */
    public GsonTypeAdapter setDefaultDay_words(String defaultDay_words) {
      this.defaultDay_words = defaultDay_words;
      return this;
    }

    public GsonTypeAdapter setDefaultColor(String defaultColor) {
      this.defaultColor = defaultColor;
      return this;
    }

    public GsonTypeAdapter setDefaultLucky_game(String defaultLucky_game) {
      this.defaultLucky_game = defaultLucky_game;
      return this;
    }

    public GsonTypeAdapter setDefaultNobleman(String defaultNobleman) {
      this.defaultNobleman = defaultNobleman;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MuyuCardInfo object) throws IOException {
      // A null object becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("day_words");
      day_wordsAdapter.write(jsonWriter, object.day_words());
      jsonWriter.name("color");
      colorAdapter.write(jsonWriter, object.color());
      jsonWriter.name("lucky_game");
      lucky_gameAdapter.write(jsonWriter, object.lucky_game());
      jsonWriter.name("nobleman");
      noblemanAdapter.write(jsonWriter, object.nobleman());
      jsonWriter.endObject();
    }

    @Override
    public MuyuCardInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null token is consumed and mapped to a null result, so read mirrors write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String day_words = defaultDay_words;
      String color = defaultColor;
      String lucky_game = defaultLucky_game;
      String nobleman = defaultNobleman;
      // Keys may come in any order and a repeated key overwrites the earlier value. Unlisted keys
      // are skipped whole, so {"color":"red","x":[1,2]} sets color and ignores x.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "day_words":
            day_words = day_wordsAdapter.read(jsonReader);
            break;
          case "color":
            color = colorAdapter.read(jsonReader);
            break;
          case "lucky_game":
            lucky_game = lucky_gameAdapter.read(jsonReader);
            break;
          case "nobleman":
            nobleman = noblemanAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Fields whose keys never appeared keep their defaults, which are null unless set, and are
      // passed on as such.
      return new AutoValue_MuyuCardInfo(
          day_words,
          color,
          lucky_game,
          nobleman);
    }
  }
}
