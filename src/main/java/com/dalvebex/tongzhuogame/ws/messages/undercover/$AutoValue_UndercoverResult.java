/*
 * Adds a Gson TypeAdapter for UndercoverResult that writes and reads a JSON object with the keys
 * list, message_title, winning_role and word_provider. Delegate adapters come from the Gson
 * instance at construction, and per-field defaults fill any absent key. Unlike the player adapter,
 * list starts as an empty list, so input without a list key still builds a valid result. Each
 * entry inside list is read with whatever adapter Gson supplies for UndercoverInfo.
 */
package com.dalvebex.tongzhuogame.ws.messages.undercover;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_UndercoverResult extends $$AutoValue_UndercoverResult {

  $AutoValue_UndercoverResult(
      final List<UndercoverInfo> list,
      final String message_title,
      final Integer winning_role,
      final String word_provider) {
    super(list, message_title, winning_role, word_provider);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UndercoverResult> {
    private final TypeAdapter<List<UndercoverInfo>> listAdapter;
    private final TypeAdapter<String> message_titleAdapter;
    private final TypeAdapter<Integer> winning_roleAdapter;
    private final TypeAdapter<String> word_providerAdapter;
    /**
     * Collections.emptyList is immutable, so callers must not add to list() on a result parsed
     * without a list key.
     */
    private List<UndercoverInfo> defaultList = Collections.emptyList();
    private String defaultMessage_title = null;
    private Integer defaultWinning_role = null;
    private String defaultWord_provider = null;

    public GsonTypeAdapter(Gson gson) {
      // The TypeToken carries UndercoverInfo as the element type, so Gson applies the
      // UndercoverInfo adapter to each element.
      this.listAdapter = gson.getAdapter(new TypeToken<List<UndercoverInfo>>() {});
      this.message_titleAdapter = gson.getAdapter(String.class);
      this.winning_roleAdapter = gson.getAdapter(Integer.class);
      this.word_providerAdapter = gson.getAdapter(String.class);
    }

    /**
     * Passing null here makes any input that lacks a list key fail in the constructor.
     */
    public GsonTypeAdapter setDefaultList(List<UndercoverInfo> defaultList) {
      this.defaultList = defaultList;
      return this;
    }

    public GsonTypeAdapter setDefaultMessage_title(String defaultMessage_title) {
      this.defaultMessage_title = defaultMessage_title;
      return this;
    }

    public GsonTypeAdapter setDefaultWinning_role(Integer defaultWinning_role) {
      this.defaultWinning_role = defaultWinning_role;
      return this;
    }

    public GsonTypeAdapter setDefaultWord_provider(String defaultWord_provider) {
      this.defaultWord_provider = defaultWord_provider;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UndercoverResult object) throws IOException {
      // A null result is written as a JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("list");
      listAdapter.write(jsonWriter, object.list());
      jsonWriter.name("message_title");
      message_titleAdapter.write(jsonWriter, object.message_title());
      jsonWriter.name("winning_role");
      winning_roleAdapter.write(jsonWriter, object.winning_role());
      jsonWriter.name("word_provider");
      word_providerAdapter.write(jsonWriter, object.word_provider());
      jsonWriter.endObject();
    }

    @Override
    public UndercoverResult read(JsonReader jsonReader) throws IOException {
      // A JSON null token is consumed and read returns null instead of failing in beginObject.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Local copies keep the configured defaults untouched across reads.
      List<UndercoverInfo> defaultList = this.defaultList;
      String defaultMessage_title = this.defaultMessage_title;
      Integer defaultWinning_role = this.defaultWinning_role;
      String defaultWord_provider = this.defaultWord_provider;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "list":
            // An explicit JSON null for list reads as null, which then makes the constructor throw
            // NullPointerException. An absent key falls back to the default instead.
            defaultList = listAdapter.read(jsonReader);
            continue;
          case "message_title":
            defaultMessage_title = message_titleAdapter.read(jsonReader);
            continue;
          case "winning_role":
            // winning_role stays boxed, so a JSON null is kept as null here rather than throwing.
            defaultWinning_role = winning_roleAdapter.read(jsonReader);
            continue;
          case "word_provider":
            defaultWord_provider = word_providerAdapter.read(jsonReader);
            continue;
          default:
            // Unknown keys and their whole values are skipped.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The concrete constructor enforces the non-null list.
      return new AutoValue_UndercoverResult(defaultList, defaultMessage_title, defaultWinning_role, defaultWord_provider);
    }
  }

}
