/*
 * Holds a group snapshot made of a type string, a user list and group info, and converts it to and
 * from a JSON object with the keys "type", "users" and "group_info". At construction the nested
 * adapter gets one Gson adapter per field type and hands each field to that adapter. Its setters
 * preset values that read() starts from. A key missing from the JSON therefore keeps the preset
 * value instead of becoming null. Those presets are shared by every read through the same adapter
 * instance.
 */
package game.dalvebex.im.provider.group;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.group.GroupInfo;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("unchecked")
final class AutoValue_GroupSnapshot extends GroupSnapshotBase {
    /**
     * Any of the three values may be null, and all are handed unchanged to the base class.
     */
    AutoValue_GroupSnapshot(
            @Nullable String type,
            @Nullable List<EaseUser> users,
            @Nullable GroupInfo groupInfo) {
        super(type, users, groupInfo);
    }

    public static final class GroupSnapshotTypeAdapter extends TypeAdapter<GroupSnapshot> {
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<List<EaseUser>> usersAdapter;
        private final TypeAdapter<GroupInfo> groupInfoAdapter;
        /**
         * Preset values for read(), which copies them into locals before parsing. Keys in the JSON
         * replace them and absent keys leave them in place. Each setter returns this, so calls can
         * be chained after construction.
         */
        private String type = null;
        private List<EaseUser> users = null;
        private GroupInfo groupInfo = null;

        public GroupSnapshotTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass keeps the generic List<EaseUser> type, so Gson
            // resolves an adapter that knows the element type.
            this.usersAdapter = gson.getAdapter(new TypeToken<List<EaseUser>>() {
            });
            this.groupInfoAdapter = gson.getAdapter(GroupInfo.class);
        }

        public GroupSnapshotTypeAdapter setUsers(List<EaseUser> users) {
            this.users = users;
            return this;
        }

        public GroupSnapshotTypeAdapter setDefaultType(String type) {
            this.type = type;
            return this;
        }

        public GroupSnapshotTypeAdapter setGroupInfo(GroupInfo groupInfo) {
            this.groupInfo = groupInfo;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GroupSnapshot object) throws IOException {
            // A null snapshot becomes JSON null, which read() turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("type");
            stringAdapter.write(jsonWriter, object.type());
            jsonWriter.name("users");
            usersAdapter.write(jsonWriter, object.users());
            jsonWriter.name("group_info");
            groupInfoAdapter.write(jsonWriter, object.groupInfo());
            jsonWriter.endObject();
        }

        @Override
        public GroupSnapshot read(JsonReader jsonReader) throws IOException {
            // Peeking first lets a JSON null yield null instead of failing in beginObject().
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String type = this.type;
            List<EaseUser> users = this.users;
            GroupInfo groupInfo = this.groupInfo;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "type": {
                        type = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "users": {
                        users = usersAdapter.read(jsonReader);
                        break;
                    }
                    case "group_info": {
                        groupInfo = groupInfoAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped so extra fields do not break parsing. If a known
                    // key repeats, its last value wins.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // A new snapshot is built even for an empty object {}, which then carries only the
            // preset values.
            return new AutoValue_GroupSnapshot(type, users, groupInfo);
        }
    }
}
