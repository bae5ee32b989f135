/*
 * Serializes GroupMembersInfo, a list of GroupMemberUid values plus an online count, to and from a
 * JSON object with the keys "uids" and "online_user_count". The nested Gson adapter resolves its
 * list delegate through a TypeToken so Gson knows the element type, and read returns the concrete
 * subclass defined here.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_GroupMembersInfo extends $AutoValue_GroupMembersInfo {

    AutoValue_GroupMembersInfo(
        final List<GroupMembersInfo.GroupMemberUid> uids,
        final int online_user_count) {
        super(uids, online_user_count);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GroupMembersInfo> {

      private final TypeAdapter<List<GroupMembersInfo.GroupMemberUid>> uidsAdapter;
      private final TypeAdapter<Integer> online_user_countAdapter;
      /**
       * Defaults to the shared immutable empty list, so an object lacking "uids" gets a non-null
       * list that throws on modification. setDefaultUids can replace it, including with null.
       */
      private List<GroupMembersInfo.GroupMemberUid> defaultUids = Collections.emptyList();
      private int defaultOnline_user_count = 0;

      public GsonTypeAdapter(Gson gson) {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, letting Gson
        // build a list adapter that reads each element as GroupMemberUid rather than an untyped
        // list.
        uidsAdapter = gson.getAdapter(new TypeToken<List<GroupMembersInfo.GroupMemberUid>>() { });
        online_user_countAdapter = gson.getAdapter(Integer.class);
      }

      public GsonTypeAdapter setDefaultOnline_user_count(int defaultOnline_user_count) {
        this.defaultOnline_user_count = defaultOnline_user_count;
        return this;
      }

      public GsonTypeAdapter setDefaultUids(List<GroupMembersInfo.GroupMemberUid> defaultUids) {
        this.defaultUids = defaultUids;
        return this;
      }

      @Override
      public void write(JsonWriter jsonWriter, GroupMembersInfo object) throws IOException {
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("uids");
        uidsAdapter.write(jsonWriter, object.uids());
        jsonWriter.name("online_user_count");
        online_user_countAdapter.write(jsonWriter, object.online_user_count());
        jsonWriter.endObject();
      }

      @Override
      public GroupMembersInfo read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        List<GroupMembersInfo.GroupMemberUid> uids = defaultUids;
        int online_user_count = defaultOnline_user_count;
        while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          switch (_name.hashCode()) {
            case 3589667:
              if (_name.equals("uids")) {
                // The delegate's result replaces the default outright, so if it returns null for a
                // JSON null the field is null rather than empty.
                uids = uidsAdapter.read(jsonReader);
              } else {
                jsonReader.skipValue();
              }
              continue;
            case -1416767225:
              if (_name.equals("online_user_count")) {
                // The value is unboxed into a primitive int, so a null from the delegate throws
                // NullPointerException; a repeated key leaves the last value.
                online_user_count = online_user_countAdapter.read(jsonReader);
              } else {
                jsonReader.skipValue();
              }
              continue;
            default:
              jsonReader.skipValue();
          }
        }
        jsonReader.endObject();
        return new AutoValue_GroupMembersInfo(
            uids,
            online_user_count
        );
      }
    }
}
