/*
 * Provides a concrete GroupSnapshotWithOwner built on GroupInviteInfoBase, together with a Gson
 * TypeAdapter that maps it to a JSON object with the keys text, users and inviter. These keys
 * correspond to the accessors type(), users() and owner(). Reading starts from defaults held on
 * the adapter and replaces each value whose key appears. Because the base class accepts nulls, any
 * of the three values can end up null without error.
 */
package game.dalvebex.im.provider.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_GroupSnapshotWithOwner extends GroupInviteInfoBase {


  AutoValue_GroupSnapshotWithOwner(
      String text,
      List<EaseUser> users,
      EaseUser inviter) {
    super(text, users, inviter);
  }

  public static final class GroupInviteInfoTypeAdapter extends TypeAdapter<GroupSnapshotWithOwner> {
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<List<EaseUser>> usersAdapter;
    private final TypeAdapter<EaseUser> inviterAdapter;
    /**
     * These are the fallback values for absent keys and stay null until a setter changes them, so
     * no key is required in the input.
     */
    private String defaultText = null;
    private List<EaseUser> defaultUsers = null;
    private EaseUser defaultInviter = null;

    public GroupInviteInfoTypeAdapter(Gson gson) {
      this.textAdapter = gson.getAdapter(String.class);
      // The TypeToken keeps the List's element type, so the list adapter handles each element as
      // an EaseUser.
      this.usersAdapter = gson.getAdapter(new TypeToken<List<EaseUser>>(){});
      this.inviterAdapter = gson.getAdapter(EaseUser.class);
    }

    /**
     * Each setter returns this, so several defaults can be set in one chained expression.
     */
    public GroupInviteInfoTypeAdapter setDefaultText(String defaultText) {
      this.defaultText = defaultText;
      return this;
    }

    public GroupInviteInfoTypeAdapter setDefaultUsers(List<EaseUser> defaultUsers) {
      this.defaultUsers = defaultUsers;
      return this;
    }

    public GroupInviteInfoTypeAdapter setDefaultInviter(EaseUser defaultInviter) {
      this.defaultInviter = defaultInviter;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, GroupSnapshotWithOwner object) throws IOException {
      // A null snapshot is written as JSON null, matching how read treats a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("text");
      // text is filled from type() and inviter from owner(). Read passes them back into the same
      // constructor slots, so a write followed by a read keeps every value.
      textAdapter.write(jsonWriter, object.type());
      jsonWriter.name("users");
      usersAdapter.write(jsonWriter, object.users());
      jsonWriter.name("inviter");
      inviterAdapter.write(jsonWriter, object.owner());
      jsonWriter.endObject();
    }

    @Override
    public GroupSnapshotWithOwner read(JsonReader jsonReader) throws IOException {
      // A JSON null returns null after the token is consumed, keeping the reader aligned with the
      // stream.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String text = defaultText;
      List<EaseUser> users = defaultUsers;
      EaseUser inviter = defaultInviter;
      // Keys may come in any order, the last copy of a repeated key wins, and unknown keys are
      // skipped along with their values.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "text": {
            text = textAdapter.read(jsonReader);
            break;
          }
          case "users": {
            users = usersAdapter.read(jsonReader);
            break;
          }
          case "inviter": {
            inviter = inviterAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments follow the constructor's order of text, users, inviter.
      return new AutoValue_GroupSnapshotWithOwner(
          text,
          users,
          inviter);
    }
  }
}
