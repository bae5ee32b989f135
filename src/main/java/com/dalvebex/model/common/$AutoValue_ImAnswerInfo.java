/*
 * Converts ImAnswerInfo, made of two strings and a list of avatar URL strings, to and from JSON
 * through a nested Gson TypeAdapter; the enclosing class only forwards its constructor arguments
 * to its superclass. read seeds each field from a settable default, overwrites it with any
 * matching key, skips the rest and constructs an AutoValue_ImAnswerInfo. write emits q_answer,
 * item and choose_avatar_urls in that order.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ImAnswerInfo extends $$AutoValue_ImAnswerInfo {

  $AutoValue_ImAnswerInfo(
      String q_answer,
      String item,
      List<String> choose_avatar_urls) {
    super(q_answer, item, choose_avatar_urls);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ImAnswerInfo> {
    private final TypeAdapter<String> q_answerAdapter;
    private final TypeAdapter<String> itemAdapter;
    private final TypeAdapter<List<String>> choose_avatar_urlsAdapter;
    private String defaultQ_answer = null;
    private String defaultItem = null;
    /**
     * The default list is used by reference: every read that lacks the key hands that same list to
     * the new object, so all instances built from such reads share it.
     */
    private List<String> defaultChoose_avatar_urls = null;

    public GsonTypeAdapter(Gson gson) {
      this.q_answerAdapter = gson.getAdapter(String.class);
      this.itemAdapter = gson.getAdapter(String.class);
      // An anonymous TypeToken subclass keeps the generic List<String> type at runtime, which a
      // plain class literal cannot express. This lets Gson supply an adapter that reads a JSON
      // array of strings.
      this.choose_avatar_urlsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    public GsonTypeAdapter setDefaultQ_answer(String defaultQ_answer) {
      this.defaultQ_answer = defaultQ_answer;
      return this;
    }

    public GsonTypeAdapter setDefaultItem(String defaultItem) {
      this.defaultItem = defaultItem;
      return this;
    }

    public GsonTypeAdapter setDefaultChoose_avatar_urls(List<String> defaultChoose_avatar_urls) {
      this.defaultChoose_avatar_urls = defaultChoose_avatar_urls;
      return this;
    }

    @Override
    public ImAnswerInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String q_answer = defaultQ_answer;
      String item = defaultItem;
      // For example, {"item":"b","choose_avatar_urls":["u1","u2"]} yields q_answer from
      // defaultQ_answer, item "b" and a two-element list.
      List<String> choose_avatar_urls = defaultChoose_avatar_urls;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "q_answer": {
            q_answer = q_answerAdapter.read(jsonReader);
            break;
          }
          case "item": {
            item = itemAdapter.read(jsonReader);
            break;
          }
          case "choose_avatar_urls": {
            choose_avatar_urls = choose_avatar_urlsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ImAnswerInfo(
          q_answer,
          item,
          choose_avatar_urls);
    }

    @Override
    public void write(JsonWriter jsonWriter, ImAnswerInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("q_answer");
      q_answerAdapter.write(jsonWriter, object.q_answer());
      jsonWriter.name("item");
      itemAdapter.write(jsonWriter, object.item());
      jsonWriter.name("choose_avatar_urls");
      // The list is written through the same list adapter that read uses, so the output is a JSON
      // array that read can parse back.
      choose_avatar_urlsAdapter.write(jsonWriter, object.choose_avatar_urls());
      jsonWriter.endObject();
    }
  }
}
