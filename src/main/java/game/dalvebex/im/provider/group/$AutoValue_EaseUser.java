/*
 * Adds a Gson TypeAdapter that writes an EaseUser's three values as a JSON object and reads them
 * back into an AutoValue_EaseUser. Reading starts from defaults stored on the adapter, which the
 * fluent setters change, and then overwrites each value whose key appears. The adapter fetches one
 * Gson adapter per value when it is constructed.
 */
package game.dalvebex.im.provider.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_EaseUser extends $$AutoValue_EaseUser {
  $AutoValue_EaseUser(
      final long uid,
      final String username,
      final String avatarUrl) {
    super(uid, username, avatarUrl);
  }

  public static final class EaseUserTypeAdapter extends TypeAdapter<EaseUser> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> usernameAdapter;
    private final TypeAdapter<String> avatarUrlAdapter;
    /**
     * These are the fallback values for keys missing from the input. They start as 0 and null and
     * belong to this adapter instance, so changing them affects every later read through that
     * instance.
     */
    private long defaultUid = 0L;
    private String defaultUsername = null;
    private String defaultAvatarUrl = null;

    public EaseUserTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.usernameAdapter = gson.getAdapter(String.class);
      this.avatarUrlAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this, so defaults can be chained right after construction.
     */
    public EaseUserTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public EaseUserTypeAdapter setDefaultUsername(String defaultUsername) {
      this.defaultUsername = defaultUsername;
      return this;
    }

    public EaseUserTypeAdapter setDefaultAvatar_url(String defaultAvatarUrl) {
      this.defaultAvatarUrl = defaultAvatarUrl;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, EaseUser object) throws IOException {
      // A null EaseUser is written as JSON null, which mirrors the null check in read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("username");
      usernameAdapter.write(jsonWriter, object.username());
      jsonWriter.name("avatar_url");
      avatarUrlAdapter.write(jsonWriter, object.avatar_url());
      jsonWriter.endObject();
    }

    @Override
    public EaseUser read(JsonReader jsonReader) throws IOException {
      // A JSON null gives back a null EaseUser. The null token is consumed so the reader stays in
      // step with the stream.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long uid = defaultUid;
      String username = defaultUsername;
      String avatarUrl = defaultAvatarUrl;
      // Keys may come in any order. If a key repeats, its last value wins. Unknown keys are
      // skipped whole, including any nested content.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            break;
          }
          case "username": {
            username = usernameAdapter.read(jsonReader);
            break;
          }
          case "avatar_url": {
            avatarUrl = avatarUrlAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A missing username with no default reaches the constructor as null and throws
      // NullPointerException. A missing uid takes the value of defaultUid.
      return new AutoValue_EaseUser(
          uid,
          username,
          avatarUrl);
    }
  }
}
