/*
 * Converts NewFriendRecord values to and from JSON objects through Gson. The concrete class only
 * passes its six values to its superclass constructor, and the nested GsonTypeAdapter does the
 * conversion. Its constructor resolves one adapter per field from the supplied Gson. The chainable
 * setters replace the fallback values, and read starts each field from those fallbacks, so
 * defaults set before a read shape every record that read builds.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_NewFriendRecord extends $AutoValue_NewFriendRecord {
  /**
   * Package-private, so instances are created from within this package; read below is the caller
   * that builds one from parsed JSON.
   */
  AutoValue_NewFriendRecord(
      final long id,
      final long uid,
      final long friend_uid,
      final int status,
      final NewFriendRecord.Person user,
      final String channel) {
    super(id, uid, friend_uid, status, user, channel);
  }

  /**
   * The per-field adapters are fixed once construction ends, but the default fields stay mutable,
   * so each read uses whatever defaults were set at the time it runs.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<NewFriendRecord> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<Long> friend_uidAdapter;
    private final TypeAdapter<Integer> statusAdapter;
    private final TypeAdapter<NewFriendRecord.Person> userAdapter;
    private final TypeAdapter<String> channelAdapter;
    /**
     * Fallbacks for keys absent from the JSON object: the numeric fields start at zero, and user
     * and channel start at null.
     */
    private long defaultId = 0L;
    private long defaultUid = 0L;
    private long defaultFriend_uid = 0L;
    private int defaultStatus = 0;
    private NewFriendRecord.Person defaultUser = null;
    private String defaultChannel = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.uidAdapter = gson.getAdapter(Long.class);
      this.friend_uidAdapter = gson.getAdapter(Long.class);
      this.statusAdapter = gson.getAdapter(Integer.class);
      this.userAdapter = gson.getAdapter(NewFriendRecord.Person.class);
      this.channelAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so calls can chain, for example new
     * GsonTypeAdapter(gson).setDefaultStatus(1); a default only changes what later read calls
     * produce and has no effect on write.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultFriend_uid(long defaultFriend_uid) {
      this.defaultFriend_uid = defaultFriend_uid;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultUser(NewFriendRecord.Person defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultChannel(String defaultChannel) {
      this.defaultChannel = defaultChannel;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, NewFriendRecord object) throws IOException {
      // A null record is written as a JSON null rather than as an empty object, and read turns
      // that token back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All six keys are written in this fixed order, each value going through its own field
      // adapter; read accepts the keys in any order.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("friend_uid");
      friend_uidAdapter.write(jsonWriter, object.friend_uid());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("channel");
      channelAdapter.write(jsonWriter, object.channel());
      jsonWriter.endObject();
    }

    @Override
    public NewFriendRecord read(JsonReader jsonReader) throws IOException {
      // The null token is consumed before returning, which leaves the reader positioned after it
      // for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A key missing from the input keeps its default, so an object without "status" yields
      // status 0 unless setDefaultStatus changed that.
      long id = defaultId;
      long uid = defaultUid;
      long friend_uid = defaultFriend_uid;
      int status = defaultStatus;
      NewFriendRecord.Person user = defaultUser;
      String channel = defaultChannel;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Each known key overwrites its local, so a key that appears twice keeps its last value;
        // continue goes straight back to hasNext.
        switch (_name) {
          case "id":
            // The boxed result is unboxed here, so the adapter must return a non-null value for
            // this key; a JSON null does not fall back to defaultId.
            id = idAdapter.read(jsonReader).longValue();
            continue;
          case "uid":
            uid = uidAdapter.read(jsonReader).longValue();
            continue;
          case "friend_uid":
            friend_uid = friend_uidAdapter.read(jsonReader).longValue();
            continue;
          case "status":
            status = statusAdapter.read(jsonReader).intValue();
            continue;
          case "user":
            user = userAdapter.read(jsonReader);
            continue;
          case "channel":
            channel = channelAdapter.read(jsonReader);
            continue;
          default:
            // An unrecognised key has its whole value skipped, nested arrays and objects included,
            // so extra fields in the input do not stop the parse.
            jsonReader.skipValue();
        }
      }
      // The closing brace must be consumed before returning, and the record is built only after
      // every key has been processed.
      jsonReader.endObject();
      return new AutoValue_NewFriendRecord(id, uid, friend_uid, status, user, channel);
    }
  }
}
