/*
 * Maps a value of six fields to and from a JSON object with Gson: a user, win points, a float
 * score, a level, a second user under cp_user, and a RingGift under ring_info. The nested adapter
 * hands the two users and the RingGift to the adapters Gson provides for those classes, and the
 * numbers to the boxed Integer and Float adapters. write emits snake_case keys that match the
 * accessor names, in a fixed order. read fills locals from settable defaults, replaces each one
 * whose key is present, skips unknown keys, and calls the package-private constructor.
 */
package com.dalvebex.model.game.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

final class AutoValue_RankItemData extends $AutoValue_RankItemData {

  /**
   * Parameters keep the JSON key names; user and cp_user share the BasicUser type, so swapping
   * them at a call would compile but mix up the two users.
   */
  AutoValue_RankItemData(
      BasicUser user,
      int win_point,
      float score,
      int level,
      BasicUser cp_user,
      RingGift ring_info) {
    super(user, win_point,score,level,cp_user,ring_info);
  }

  /**
   * Adapter typed on the abstract RankItemData; read always builds AutoValue_RankItemData.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RankItemData> {
    private final TypeAdapter<BasicUser> userAdapter;
    private final TypeAdapter<Integer> win_pointAdapter;
    private final TypeAdapter<Float> scoreAdapter;
    private final TypeAdapter<Integer> levelAdapter;
    private final TypeAdapter<BasicUser> cp_userAdapter;
    private final TypeAdapter<RingGift> ring_infoAdapter;
    /**
     * Object defaults start as null and numeric ones as 0; the setters below change them for all
     * later reads on this instance.
     */
    private BasicUser defaultUser = null;
    private int defaultWin_point = 0;
    private float defaultScore = 0;
    private int defaultLevel = 0;
    private BasicUser defaultCp_user = null;
    private RingGift defaultRing_info = null;

    /**
     * Both BasicUser fields get an adapter for the same class, fetched once each; nested user and
     * ring objects are encoded by whatever Gson returns for those classes.
     */
    public GsonTypeAdapter(Gson gson) {
      this.userAdapter = gson.getAdapter(BasicUser.class);
      this.win_pointAdapter = gson.getAdapter(Integer.class);
      this.scoreAdapter = gson.getAdapter(Float.class);
      this.levelAdapter = gson.getAdapter(Integer.class);
      this.cp_userAdapter = gson.getAdapter(BasicUser.class);
      this.ring_infoAdapter = gson.getAdapter(RingGift.class);
    }

    public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultWin_point(int defaultWin_point) {
      this.defaultWin_point = defaultWin_point;
      return this;
    }

    public GsonTypeAdapter setDefaultScore(float defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    public GsonTypeAdapter setDefaultLevel(int defaultLevel) {
      this.defaultLevel = defaultLevel;
      return this;
    }

    public GsonTypeAdapter setDefaultCp_user(BasicUser defaultCp_user) {
      this.defaultCp_user = defaultCp_user;
      return this;
    }


    public GsonTypeAdapter setDefaultRing_info(RingGift defaultRingInfo) {
      this.defaultRing_info = defaultRingInfo;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RankItemData object) throws IOException {
      // A null value is written as a JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("win_point");
      // The int and float values are boxed for the Integer and Float delegates.
      win_pointAdapter.write(jsonWriter, object.win_point());
      jsonWriter.name("score");
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.name("level");
      levelAdapter.write(jsonWriter, object.level());
      jsonWriter.name("cp_user");
      cp_userAdapter.write(jsonWriter, object.cp_user());
      jsonWriter.name("ring_info");
      ring_infoAdapter.write(jsonWriter, object.ring_info());
      jsonWriter.endObject();
    }

    @Override
    public RankItemData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals use camelCase names but are filled from snake_case keys; {"win_point":12,"level":3}
      // sets winPoint to 12 and level to 3, while user, score, cp_user and ring_info keep their
      // defaults.
      BasicUser user = defaultUser;
      int winPoint = defaultWin_point;
      float score = defaultScore;
      int level = defaultLevel;
      BasicUser cpUser = defaultCp_user;
      RingGift ringGift = defaultRing_info;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        switch (name) {
          case "user":
            user = userAdapter.read(jsonReader);
            break;
          case "win_point":
            winPoint = win_pointAdapter.read(jsonReader);
            break;
          case "score":
            score = scoreAdapter.read(jsonReader);
            break;
          case "level":
            level = levelAdapter.read(jsonReader);
            break;
          case "cp_user":
            cpUser = cp_userAdapter.read(jsonReader);
            break;
          case "ring_info":
            ringGift = ring_infoAdapter.read(jsonReader);
            break;
          // Any other key is skipped together with its nested value.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The order must match the constructor: user, win points, score, level, cp user, ring info.
      return new AutoValue_RankItemData(user, winPoint, score,level,cpUser,ringGift);
    }
  }
}
