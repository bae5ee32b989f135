package com.dalvebex.tongzhuogame.ui.discussion_group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_PostLocalInfo extends PostLocalInfo {

  private final String title;
  private final String content;
  private final List<String> pics;
  private final List<String> voteItems;

  AutoValue_PostLocalInfo(
      String title,
      String content,
      List<String> pics,
      List<String> voteItems) {
    this.title = title;
    this.content = content;
    this.pics = pics;
    this.voteItems = voteItems;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getContent() {
    return content;
  }

  @Override
  public List<String> getPics() {
    return pics;
  }

  @Override
  public List<String> getVoteItems() {
    return voteItems;
  }

  @Override
  public String toString() {
    return "PostLocalInfo{"
        + "title=" + title + ", "
        + "content=" + content + ", "
        + "pics=" + pics + ", "
        + "voteItems=" + voteItems
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PostLocalInfo) {
      PostLocalInfo that = (PostLocalInfo) o;
      return ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.content == null) ? (that.getContent() == null) : this.content.equals(that.getContent()))
           && ((this.pics == null) ? (that.getPics() == null) : this.pics.equals(that.getPics()))
           && ((this.voteItems == null) ? (that.getVoteItems() == null) : this.voteItems.equals(that.getVoteItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (content == null) ? 0 : content.hashCode();
    h *= 1000003;
    h ^= (pics == null) ? 0 : pics.hashCode();
    h *= 1000003;
    h ^= (voteItems == null) ? 0 : voteItems.hashCode();
    return h;
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PostLocalInfo> {
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> contentAdapter;
    private final TypeAdapter<List<String>> picsAdapter;
    private final TypeAdapter<List<String>> voteItemsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.contentAdapter = gson.getAdapter(String.class);
      this.picsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.voteItemsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, PostLocalInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("content");
      contentAdapter.write(jsonWriter, object.getContent());
      jsonWriter.name("pics");
      picsAdapter.write(jsonWriter, object.getPics());
      jsonWriter.name("voteItems");
      voteItemsAdapter.write(jsonWriter, object.getVoteItems());
      jsonWriter.endObject();
    }

    @Override
    public PostLocalInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String title = null;
      String content = null;
      List<String> pics = null;
      List<String> voteItems = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "content": {
            content = contentAdapter.read(jsonReader);
            break;
          }
          case "pics": {
            pics = picsAdapter.read(jsonReader);
            break;
          }
          case "voteItems": {
            voteItems = voteItemsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PostLocalInfo(title, content, pics, voteItems);
    }
  }
}
