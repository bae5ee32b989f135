/*
 * Holds an immutable feed item value and converts it to and from a JSON object with the keys id,
 * first_pic_url, content, type and song_card. The outer class only forwards its five fields to
 * BaseFeedItemValue; the nested Gson TypeAdapter does the conversion. Its constructor asks the
 * Gson instance for one delegate adapter per field, and its chained setters change the values that
 * read falls back to for keys the input lacks. write and read use the same key names, so a value
 * written by write can be parsed back by read.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.feed.VoiceCardInfo;
import com.dalvebex.tongzhuogame.ui.feed.FeedItem.FeedItemValue;

import java.io.IOException;

final class AutoValue_FeedItemValue extends BaseFeedItemValue {

  AutoValue_FeedItemValue(
      long id,
      String firstPicUrl,
      String content,
      String type,
      VoiceCardInfo songCard) {
    super(id, firstPicUrl, content, type, songCard);
  }

  /**
   * Defaults are instance fields that only read uses, so set them before reading; a change affects
   * every later read through the same adapter instance.
   */
  public static final class FeedItemValueTypeAdapter extends TypeAdapter<FeedItemValue> {
    /**
     * Delegate used for the id key in both write and read.
     */
    private final TypeAdapter<Long> defaultFirstPicUrlSetter;
    private final TypeAdapter<String> firstPicUrlAdapter;
    private final TypeAdapter<String> contentAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<VoiceCardInfo> songCardAdapter;
    /**
     * Starting values for read. For example, {"content":"hi"} yields id 0 and null for the other
     * three fields unless a setter changed them.
     */
    private long defaultId = 0L;
    private String defaultFirstPicUrl = null;
    private String defaultContent = null;
    private String defaultType = null;
    private VoiceCardInfo defaultSongCard = null;

    public FeedItemValueTypeAdapter(Gson gson) {
      this.defaultFirstPicUrlSetter = gson.getAdapter(Long.class);
      this.firstPicUrlAdapter = gson.getAdapter(String.class);
      this.contentAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.songCardAdapter = gson.getAdapter(VoiceCardInfo.class);
    }

    public FeedItemValueTypeAdapter setDefaultFirstPicUrl(String defaultFirstPicUrl) {
      this.defaultFirstPicUrl = defaultFirstPicUrl;
      return this;
    }

    public FeedItemValueTypeAdapter setDefaultContent(String defaultContent) {
      this.defaultContent = defaultContent;
      return this;
    }

    public FeedItemValueTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public FeedItemValueTypeAdapter setDefaultSong_card(VoiceCardInfo defaultSongCard) {
      this.defaultSongCard = defaultSongCard;
      return this;
    }

    public FeedItemValueTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, FeedItemValue object) throws IOException {
      // A null value is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The primitive id is boxed to Long for the delegate adapter.
      defaultFirstPicUrlSetter.write(jsonWriter, object.getId());
      jsonWriter.name("first_pic_url");
      firstPicUrlAdapter.write(jsonWriter, object.getFirstPicUrl());
      jsonWriter.name("content");
      contentAdapter.write(jsonWriter, object.getContent());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("song_card");
      songCardAdapter.write(jsonWriter, object.getSongCard());
      jsonWriter.endObject();
    }

    @Override
    public FeedItemValue read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object gives a null result instead of a value object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at its default, so keys absent from the JSON keep the configured
      // fallback.
      long id = defaultId;
      String firstPicUrl = defaultFirstPicUrl;
      String content = defaultContent;
      String type = defaultType;
      VoiceCardInfo songCard = defaultSongCard;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Keys may come in any order. A repeated key is read again and overwrites the earlier
        // value, so the last one wins.
        switch (_name) {
          case "id": {
            id = defaultFirstPicUrlSetter.read(jsonReader);
            break;
          }
          case "first_pic_url": {
            firstPicUrl = firstPicUrlAdapter.read(jsonReader);
            break;
          }
          case "content": {
            content = contentAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "song_card": {
            songCard = songCardAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, including nested objects or arrays, so
          // extra fields sent by the server do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The closing brace is consumed before the value is built, leaving the reader positioned
      // after this object.
      jsonReader.endObject();
      return new AutoValue_FeedItemValue(id, firstPicUrl, content, type, songCard);
    }
  }
}
