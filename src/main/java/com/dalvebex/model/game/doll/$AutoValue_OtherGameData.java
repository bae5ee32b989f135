/*
 * Converts OtherGameData to and from JSON objects through Gson, and passes the sixteen constructor
 * values unchanged up to the holder class in the previous file. GsonTypeAdapter takes one delegate
 * adapter per field from the Gson instance when it is built. write emits all sixteen keys in a
 * fixed order. read fills locals that start from configurable per-field defaults, overwrites them
 * with whatever matching keys appear, and builds a new AutoValue_OtherGameData from the result.
 * Defaults are set through chained setters, and each read takes a snapshot of them when it starts.
 */
package com.dalvebex.model.game.doll;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Only forwards its constructor arguments and carries the nested JSON adapter; it adds no state of
 * its own.
 */
abstract class $AutoValue_OtherGameData extends $$AutoValue_OtherGameData {

  $AutoValue_OtherGameData(
      String name,
      String game_url,
      String game_zip_url,
      String icon_url,
      String icon_big_url,
      String icon_title_url,
      String icon_background_url,
      Integer rank,
      int playing_count,
      String type,
      String to_url,
      Long update_timestamp,
      String match_server_domain,
      String game_server_domain,
      String rtd_server_domain,
      String bgm_url) {
    super(
        name,
        game_url,
        game_zip_url,
        icon_url,
        icon_big_url,
        icon_title_url,
        icon_background_url,
        rank,
        playing_count,
        type,
        to_url,
        update_timestamp,
        match_server_domain,
        game_server_domain,
        rtd_server_domain,
        bgm_url);
  }

  /**
   * Reads and writes one OtherGameData as a JSON object whose keys are the field names spelled
   * exactly as declared, underscores included.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<OtherGameData> {

    /**
     * One delegate per field, even where several fields share a type; each delegate decides how
     * its JSON value is parsed or written.
     */
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> game_urlAdapter;
    private final TypeAdapter<String> game_zip_urlAdapter;
    private final TypeAdapter<String> icon_urlAdapter;
    private final TypeAdapter<String> icon_big_urlAdapter;
    private final TypeAdapter<String> icon_title_urlAdapter;
    private final TypeAdapter<String> icon_background_urlAdapter;
    private final TypeAdapter<Integer> rankAdapter;
    private final TypeAdapter<Integer> playing_countAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> to_urlAdapter;
    private final TypeAdapter<Long> update_timestampAdapter;
    private final TypeAdapter<String> match_server_domainAdapter;
    private final TypeAdapter<String> game_server_domainAdapter;
    private final TypeAdapter<String> rtd_server_domainAdapter;
    private final TypeAdapter<String> bgm_urlAdapter;

    /**
     * Fallback values that read uses for any key absent from the JSON object; all start null
     * except defaultPlaying_count, which starts at 0.
     */
    private String defaultName = null;
    private String defaultGame_url = null;
    private String defaultGame_zip_url = null;
    private String defaultIcon_url = null;
    private String defaultIcon_big_url = null;
    private String defaultIcon_title_url = null;
    private String defaultIcon_background_url = null;
    private Integer defaultRank = null;
    private int defaultPlaying_count = 0;
    private String defaultType = null;
    private String defaultTo_url = null;
    private Long defaultUpdate_timestamp = null;
    private String defaultMatch_server_domain = null;
    private String defaultGame_server_domain = null;
    private String defaultRtd_server_domain = null;
    private String defaultBgm_url = null;

    /**
     * Asks Gson for each delegate once here rather than on every read or write, so the Gson passed
     * in decides how strings and numbers are converted.
     */
    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.game_urlAdapter = gson.getAdapter(String.class);
      this.game_zip_urlAdapter = gson.getAdapter(String.class);
      this.icon_urlAdapter = gson.getAdapter(String.class);
      this.icon_big_urlAdapter = gson.getAdapter(String.class);
      this.icon_title_urlAdapter = gson.getAdapter(String.class);
      this.icon_background_urlAdapter = gson.getAdapter(String.class);
      this.rankAdapter = gson.getAdapter(Integer.class);
      this.playing_countAdapter = gson.getAdapter(Integer.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.to_urlAdapter = gson.getAdapter(String.class);
      this.update_timestampAdapter = gson.getAdapter(Long.class);
      this.match_server_domainAdapter = gson.getAdapter(String.class);
      this.game_server_domainAdapter = gson.getAdapter(String.class);
      this.rtd_server_domainAdapter = gson.getAdapter(String.class);
      this.bgm_urlAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter changes the fallback for one field and returns this so calls can chain, e.g. new
     * GsonTypeAdapter(gson).setDefaultRank(0).setDefaultType("x"); the change applies to reads
     * that start afterwards.
     */
    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_url(String defaultGame_url) {
      this.defaultGame_url = defaultGame_url;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_zip_url(String defaultGame_zip_url) {
      this.defaultGame_zip_url = defaultGame_zip_url;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
      this.defaultIcon_url = defaultIcon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_big_url(String defaultIcon_big_url) {
      this.defaultIcon_big_url = defaultIcon_big_url;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_title_url(String defaultIcon_title_url) {
      this.defaultIcon_title_url = defaultIcon_title_url;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_background_url(String defaultIcon_background_url) {
      this.defaultIcon_background_url = defaultIcon_background_url;
      return this;
    }

    public GsonTypeAdapter setDefaultRank(Integer defaultRank) {
      this.defaultRank = defaultRank;
      return this;
    }

    /**
     * Takes a primitive int, so the playing_count fallback can never be null.
     */
    public GsonTypeAdapter setDefaultPlaying_count(int defaultPlaying_count) {
      this.defaultPlaying_count = defaultPlaying_count;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultTo_url(String defaultTo_url) {
      this.defaultTo_url = defaultTo_url;
      return this;
    }

    public GsonTypeAdapter setDefaultUpdate_timestamp(Long defaultUpdate_timestamp) {
      this.defaultUpdate_timestamp = defaultUpdate_timestamp;
      return this;
    }

    public GsonTypeAdapter setDefaultMatch_server_domain(String defaultMatch_server_domain) {
      this.defaultMatch_server_domain = defaultMatch_server_domain;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_server_domain(String defaultGame_server_domain) {
      this.defaultGame_server_domain = defaultGame_server_domain;
      return this;
    }

    public GsonTypeAdapter setDefaultRtd_server_domain(String defaultRtd_server_domain) {
      this.defaultRtd_server_domain = defaultRtd_server_domain;
      return this;
    }

    public GsonTypeAdapter setDefaultBgm_url(String defaultBgm_url) {
      this.defaultBgm_url = defaultBgm_url;
      return this;
    }

    /**
     * A null object is written as a JSON null rather than as an empty object.
     */
    @Override
    public void write(JsonWriter jsonWriter, OtherGameData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written in field order, including those whose value is null; how a null value
      // appears is left to each delegate and to the writer's settings.
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("game_url");
      game_urlAdapter.write(jsonWriter, object.game_url());
      jsonWriter.name("game_zip_url");
      game_zip_urlAdapter.write(jsonWriter, object.game_zip_url());
      jsonWriter.name("icon_url");
      icon_urlAdapter.write(jsonWriter, object.icon_url());
      jsonWriter.name("icon_big_url");
      icon_big_urlAdapter.write(jsonWriter, object.icon_big_url());
      jsonWriter.name("icon_title_url");
      icon_title_urlAdapter.write(jsonWriter, object.icon_title_url());
      jsonWriter.name("icon_background_url");
      icon_background_urlAdapter.write(jsonWriter, object.icon_background_url());
      jsonWriter.name("rank");
      rankAdapter.write(jsonWriter, object.rank());
      jsonWriter.name("playing_count");
      // The int from playing_count() is boxed to an Integer for the delegate.
      playing_countAdapter.write(jsonWriter, object.playing_count());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("to_url");
      to_urlAdapter.write(jsonWriter, object.to_url());
      jsonWriter.name("update_timestamp");
      update_timestampAdapter.write(jsonWriter, object.update_timestamp());
      jsonWriter.name("match_server_domain");
      match_server_domainAdapter.write(jsonWriter, object.match_server_domain());
      jsonWriter.name("game_server_domain");
      game_server_domainAdapter.write(jsonWriter, object.game_server_domain());
      jsonWriter.name("rtd_server_domain");
      rtd_server_domainAdapter.write(jsonWriter, object.rtd_server_domain());
      jsonWriter.name("bgm_url");
      bgm_urlAdapter.write(jsonWriter, object.bgm_url());
      jsonWriter.endObject();
    }

    /**
     * Mirrors write: a JSON null gives a null result, and nextNull consumes that token so the
     * reader stays correctly positioned for the caller.
     */
    @Override
    public OtherGameData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Copying the fields into same-named locals lets this read overwrite them key by key without
      // touching the adapter's configured defaults, so one read never changes the fallbacks of
      // another. Keys may arrive in any order.
      jsonReader.beginObject();
      String defaultName = this.defaultName;
      String defaultGame_url = this.defaultGame_url;
      String defaultGame_zip_url = this.defaultGame_zip_url;
      String defaultIcon_url = this.defaultIcon_url;
      String defaultIcon_big_url = this.defaultIcon_big_url;
      String defaultIcon_title_url = this.defaultIcon_title_url;
      String defaultIcon_background_url = this.defaultIcon_background_url;
      Integer defaultRank = this.defaultRank;
      int defaultPlaying_count = this.defaultPlaying_count;
      String defaultType = this.defaultType;
      String defaultTo_url = this.defaultTo_url;
      Long defaultUpdate_timestamp = this.defaultUpdate_timestamp;
      String defaultMatch_server_domain = this.defaultMatch_server_domain;
      String defaultGame_server_domain = this.defaultGame_server_domain;
      String defaultRtd_server_domain = this.defaultRtd_server_domain;
      String defaultBgm_url = this.defaultBgm_url;
      // Loops over key/value pairs until the object ends; if a key repeats, the later value wins
      // because it simply overwrites the local.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Matching is exact and case-sensitive, so a key such as "Name" is not recognised and goes
        // to the default branch.
        switch (_name) {
          case "name": {
            defaultName = nameAdapter.read(jsonReader);
            break;
          }
          case "game_url": {
            defaultGame_url = game_urlAdapter.read(jsonReader);
            break;
          }
          case "game_zip_url": {
            defaultGame_zip_url = game_zip_urlAdapter.read(jsonReader);
            break;
          }
          case "icon_url": {
            defaultIcon_url = icon_urlAdapter.read(jsonReader);
            break;
          }
          case "icon_big_url": {
            defaultIcon_big_url = icon_big_urlAdapter.read(jsonReader);
            break;
          }
          case "icon_title_url": {
            defaultIcon_title_url = icon_title_urlAdapter.read(jsonReader);
            break;
          }
          case "icon_background_url": {
            defaultIcon_background_url = icon_background_urlAdapter.read(jsonReader);
            break;
          }
          case "rank": {
            defaultRank = rankAdapter.read(jsonReader);
            break;
          }
          case "playing_count": {
            // The Integer returned by the delegate is unboxed into the int local.
            defaultPlaying_count = playing_countAdapter.read(jsonReader);
            break;
          }
          case "type": {
            defaultType = typeAdapter.read(jsonReader);
            break;
          }
          case "to_url": {
            defaultTo_url = to_urlAdapter.read(jsonReader);
            break;
          }
          case "update_timestamp": {
            defaultUpdate_timestamp = update_timestampAdapter.read(jsonReader);
            break;
          }
          case "match_server_domain": {
            defaultMatch_server_domain = match_server_domainAdapter.read(jsonReader);
            break;
          }
          case "game_server_domain": {
            defaultGame_server_domain = game_server_domainAdapter.read(jsonReader);
            break;
          }
          case "rtd_server_domain": {
            defaultRtd_server_domain = rtd_server_domainAdapter.read(jsonReader);
            break;
          }
          case "bgm_url": {
            defaultBgm_url = bgm_urlAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested objects and arrays included, so
          // extra fields in the JSON do not stop parsing. As the last branch, it needs no break.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace, which leaves the reader just past this value for the
      // caller's next read.
      jsonReader.endObject();
      // For example, {"name":"x","rank":3,"extra":[1,2]} with no defaults set gives name "x", rank
      // 3, playing_count 0 and null for the other thirteen fields, and "extra" is skipped.
      return new AutoValue_OtherGameData(
          defaultName,
          defaultGame_url,
          defaultGame_zip_url,
          defaultIcon_url,
          defaultIcon_big_url,
          defaultIcon_title_url,
          defaultIcon_background_url,
          defaultRank,
          defaultPlaying_count,
          defaultType,
          defaultTo_url,
          defaultUpdate_timestamp,
          defaultMatch_server_domain,
          defaultGame_server_domain,
          defaultRtd_server_domain,
          defaultBgm_url);
    }
  }

}
