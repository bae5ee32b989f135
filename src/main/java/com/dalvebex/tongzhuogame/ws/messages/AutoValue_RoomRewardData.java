/*
 * Converts RoomRewardData values to and from JSON objects with four string keys (bag_id, bag_name,
 * bag_icon_url and zip_url) plus a nested rewards value. The nested adapter gathers its delegates
 * from its Gson when built, including whatever adapter that Gson resolves for RewardsData, so the
 * rewards value is written and read by that delegate rather than here. Writing emits the five keys
 * in a fixed order; reading accepts them in any order over per-field defaults.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RoomRewardData extends $AutoValue_RoomRewardData {

  AutoValue_RoomRewardData(String bag_id, String bag_name, String bag_icon_url, String zip_url, RewardsData rewards) {
    super(bag_id, bag_name, bag_icon_url, zip_url, rewards);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RoomRewardData> {
    private final TypeAdapter<String> bag_idAdapter;
    private final TypeAdapter<String> bag_nameAdapter;
    private final TypeAdapter<String> bag_icon_urlAdapter;
    private final TypeAdapter<String> zip_urlAdapter;
    private final TypeAdapter<RewardsData> rewardsAdapter;
    private String defaultBag_id = null;
    private String defaultBag_name = null;
    private String defaultBag_icon_url = null;
    private String defaultZip_url = null;
    /**
     * Used as the rewards value whenever the input has no rewards key; like the other defaults it
     * starts as null.
     */
    private RewardsData defaultRewards = null;

    public GsonTypeAdapter(Gson gson) {
      this.bag_idAdapter = gson.getAdapter(String.class);
      this.bag_nameAdapter = gson.getAdapter(String.class);
      this.bag_icon_urlAdapter = gson.getAdapter(String.class);
      this.zip_urlAdapter = gson.getAdapter(String.class);
      // Resolved through the Gson instance, so whatever adapter is registered there for
      // RewardsData handles the nested value.
      this.rewardsAdapter = gson.getAdapter(RewardsData.class);
    }

    public GsonTypeAdapter setDefaultBag_icon_url(String defaultBag_icon_url) {
      this.defaultBag_icon_url = defaultBag_icon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultBag_id(String defaultBag_id) {
      this.defaultBag_id = defaultBag_id;
      return this;
    }

    public GsonTypeAdapter setDefaultBag_name(String defaultBag_name) {
      this.defaultBag_name = defaultBag_name;
      return this;
    }

    public GsonTypeAdapter setDefaultRewards(RewardsData defaultRewards) {
      this.defaultRewards = defaultRewards;
      return this;
    }

    public GsonTypeAdapter setDefaultZip_url(String defaultZip_url) {
      this.defaultZip_url = defaultZip_url;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RoomRewardData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("bag_id");
      bag_idAdapter.write(jsonWriter, object.bag_id());
      jsonWriter.name("bag_name");
      bag_nameAdapter.write(jsonWriter, object.bag_name());
      jsonWriter.name("bag_icon_url");
      bag_icon_urlAdapter.write(jsonWriter, object.bag_icon_url());
      jsonWriter.name("zip_url");
      zip_urlAdapter.write(jsonWriter, object.zip_url());
      jsonWriter.name("rewards");
      // The whole rewards value is delegated, so its shape in the output is set by the RewardsData
      // adapter.
      rewardsAdapter.write(jsonWriter, object.rewards());
      jsonWriter.endObject();
    }

    @Override
    public RoomRewardData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String bag_id = defaultBag_id;
      String bag_name = defaultBag_name;
      String bag_icon_url = defaultBag_icon_url;
      String zip_url = defaultZip_url;
      RewardsData rewards = defaultRewards;
      // For example, {"bag_id":"7","rewards":{"amount":2},"zip_url":null} gives bag_id 7 and
      // rewards as the delegate reads that object. It also gives zip_url null, overriding its
      // default, and takes bag_name and bag_icon_url from their defaults.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "bag_id": {
            bag_id = bag_idAdapter.read(jsonReader);
            break;
          }
          case "bag_name": {
            bag_name = bag_nameAdapter.read(jsonReader);
            break;
          }
          case "bag_icon_url": {
            bag_icon_url = bag_icon_urlAdapter.read(jsonReader);
            break;
          }
          case "zip_url": {
            zip_url = zip_urlAdapter.read(jsonReader);
            break;
          }
          case "rewards": {
            // The delegate consumes the entire rewards value, so the loop resumes at the next key.
            rewards = rewardsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped along with their whole value.
            jsonReader.skipValue();
          }
        }
      }
      // Closes the object so the reader stands after it before the value is built.
      jsonReader.endObject();
      return new AutoValue_RoomRewardData(bag_id, bag_name, bag_icon_url, zip_url, rewards);
    }
  }
}
