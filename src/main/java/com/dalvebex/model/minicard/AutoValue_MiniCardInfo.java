/*
 * Supplies the concrete MiniCardInfo class and a Gson TypeAdapter that turns instances into JSON
 * objects and back. The adapter fetches one delegate adapter per property when constructed and
 * keeps per-property fallback values that optional setters can replace. It writes all eight
 * properties under their own names. On reading it starts from the fallbacks, overwrites them with
 * the matching names found in the input, and passes the result to this class's constructor, whose
 * null checks decide whether incomplete input is accepted.
 */
package com.dalvebex.model.minicard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.game.MiniCardGameInfo;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Only forwards to the parent constructor, which does all null checks and stores the values.
 */
final class AutoValue_MiniCardInfo extends $AutoValue_MiniCardInfo {
  AutoValue_MiniCardInfo(
      String minicard_username,
      String minicard_avatar_url,
      int minicard_age,
      int minicard_gender,
      String minicard_country,
      String minicard_province,
      String minicard_city,
      List<MiniCardGameInfo> minicard_games) {
    super(minicard_username, minicard_avatar_url, minicard_age, minicard_gender, minicard_country, minicard_province, minicard_city, minicard_games);
  }

  /**
   * Each read copies the current defaults into locals at its start, so changing a default affects
   * only reads that begin afterwards.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<MiniCardInfo> {
    private final TypeAdapter<String> minicard_usernameAdapter;
    private final TypeAdapter<String> minicard_avatar_urlAdapter;
    private final TypeAdapter<Integer> minicard_ageAdapter;
    private final TypeAdapter<Integer> minicard_genderAdapter;
    private final TypeAdapter<String> minicard_countryAdapter;
    private final TypeAdapter<String> minicard_provinceAdapter;
    private final TypeAdapter<String> minicard_cityAdapter;
    private final TypeAdapter<List<MiniCardGameInfo>> minicard_gamesAdapter;


    /**
     * Absent properties fall back to these values. The strings start as null, so input that leaves
     * out a string property fails with the constructor's NullPointerException unless a setter
     * supplied a non-null default; age and gender fall back to 0 and games to an immutable empty
     * list.
     */
    private String defaultMinicard_username = null;
    private String defaultMinicard_avatar_url = null;
    private int defaultMinicard_age = 0;
    private int defaultMinicard_gender = 0;
    private String defaultMinicard_country = null;
    private String defaultMinicard_province = null;
    private String defaultMinicard_city = null;
    private List<MiniCardGameInfo> defaultMinicard_games = Collections.emptyList();

    /**
     * Delegates are looked up once here rather than on each call, so whatever String, Integer or
     * list adapter this Gson instance provides handles each property.
     */
    public GsonTypeAdapter(Gson gson) {
      this.minicard_usernameAdapter = gson.getAdapter(String.class);
      this.minicard_avatar_urlAdapter = gson.getAdapter(String.class);
      this.minicard_ageAdapter = gson.getAdapter(Integer.class);
      this.minicard_genderAdapter = gson.getAdapter(Integer.class);
      this.minicard_countryAdapter = gson.getAdapter(String.class);
      this.minicard_provinceAdapter = gson.getAdapter(String.class);
      this.minicard_cityAdapter = gson.getAdapter(String.class);
      this.minicard_gamesAdapter = gson.getAdapter(new TypeToken<List<MiniCardGameInfo>>() { });
    }
    /**
     * Each setter replaces one fallback and returns this, so defaults can be chained right after
     * construction.
     */
    public GsonTypeAdapter setDefaultMinicard_username(String defaultMinicard_username) {
      this.defaultMinicard_username = defaultMinicard_username;
      return this;
    }
    public GsonTypeAdapter setDefaultMinicard_avatar_url(String defaultMinicard_avatar_url) {
      this.defaultMinicard_avatar_url = defaultMinicard_avatar_url;
      return this;
    }
    public GsonTypeAdapter setDefaultMinicard_age(int defaultMinicard_age) {
      this.defaultMinicard_age = defaultMinicard_age;
      return this;
    }
    public GsonTypeAdapter setDefaultMinicard_gender(int defaultMinicard_gender) {
      this.defaultMinicard_gender = defaultMinicard_gender;
      return this;
    }
    public GsonTypeAdapter setDefaultMinicard_country(String defaultMinicard_country) {
      this.defaultMinicard_country = defaultMinicard_country;
      return this;
    }
    public GsonTypeAdapter setDefaultMinicard_province(String defaultMinicard_province) {
      this.defaultMinicard_province = defaultMinicard_province;
      return this;
    }
    public GsonTypeAdapter setDefaultMinicard_city(String defaultMinicard_city) {
      this.defaultMinicard_city = defaultMinicard_city;
      return this;
    }
    public GsonTypeAdapter setDefaultMinicard_games(List<MiniCardGameInfo> defaultMinicard_games) {
      this.defaultMinicard_games = defaultMinicard_games;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MiniCardInfo object) throws IOException {
      // A null object is written as JSON null; otherwise every property is written in a fixed
      // order, even when it equals the default.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("minicard_username");
      minicard_usernameAdapter.write(jsonWriter, object.minicard_username());
      jsonWriter.name("minicard_avatar_url");
      minicard_avatar_urlAdapter.write(jsonWriter, object.minicard_avatar_url());
      jsonWriter.name("minicard_age");
      minicard_ageAdapter.write(jsonWriter, object.minicard_age());
      jsonWriter.name("minicard_gender");
      minicard_genderAdapter.write(jsonWriter, object.minicard_gender());
      jsonWriter.name("minicard_country");
      minicard_countryAdapter.write(jsonWriter, object.minicard_country());
      jsonWriter.name("minicard_province");
      minicard_provinceAdapter.write(jsonWriter, object.minicard_province());
      jsonWriter.name("minicard_city");
      minicard_cityAdapter.write(jsonWriter, object.minicard_city());
      jsonWriter.name("minicard_games");
      minicard_gamesAdapter.write(jsonWriter, object.minicard_games());
      jsonWriter.endObject();
    }

    @Override
    public MiniCardInfo read(JsonReader jsonReader) throws IOException {
      // Consumes the null token before returning, so the reader is left at the next value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String minicard_username = defaultMinicard_username;
      String minicard_avatar_url = defaultMinicard_avatar_url;
      int minicard_age = defaultMinicard_age;
      int minicard_gender = defaultMinicard_gender;
      String minicard_country = defaultMinicard_country;
      String minicard_province = defaultMinicard_province;
      String minicard_city = defaultMinicard_city;
      List<MiniCardGameInfo> minicard_games = defaultMinicard_games;
      // Names may arrive in any order, a repeated name keeps its last value, and unknown names are
      // skipped along with their whole value, however deeply nested.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          default: {
            jsonReader.skipValue();
            break;
          }
          case "minicard_username": {
            minicard_username = minicard_usernameAdapter.read(jsonReader);
            break;
          }
          case "minicard_avatar_url": {
            minicard_avatar_url = minicard_avatar_urlAdapter.read(jsonReader);
            break;
          }
          case "minicard_age": {
            // The Integer result is unboxed to int, so an explicit JSON null for age or gender
            // throws NullPointerException here instead of keeping the default.
            minicard_age = minicard_ageAdapter.read(jsonReader);break;
          }
          case "minicard_gender": {
            minicard_gender = minicard_genderAdapter.read(jsonReader);break;
          }
          case "minicard_country": {
            minicard_country = minicard_countryAdapter.read(jsonReader);
            break;
          }
          case "minicard_province": {
            minicard_province = minicard_provinceAdapter.read(jsonReader);
            break;
          }
          case "minicard_city": {
            minicard_city = minicard_cityAdapter.read(jsonReader);
            break;
          }
          case "minicard_games": {
            // An explicit JSON null for games replaces the empty-list default with null, which the
            // constructor then rejects.
            minicard_games = minicard_gamesAdapter.read(jsonReader);
            break;
          }
        }
      }
      jsonReader.endObject();
      // Construction runs only after endObject, so an object that is not properly closed fails in
      // the reader before any null check.
      return new AutoValue_MiniCardInfo(
          minicard_username,
          minicard_avatar_url,
          minicard_age,
          minicard_gender,
          minicard_country,
          minicard_province,
          minicard_city,
          minicard_games);
    }
  }

}
