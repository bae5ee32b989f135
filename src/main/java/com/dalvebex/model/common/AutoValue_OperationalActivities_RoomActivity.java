/*
 * Converts a RoomActivity to and from a JSON object with eleven keys, five strings and six nested
 * values. GsonTypeAdapter resolves one delegate adapter per key from Gson in its constructor,
 * which requires the Gson to handle BasicUser, RingGift, GroupInfo and CpHomeInfo. write emits all
 * keys in declaration order. read starts each value from a settable default, overwrites it from
 * matching keys, skips the rest, and builds AutoValue_OperationalActivities_RoomActivity
 * positionally. The setters change only the defaults used by later read calls.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.common.OperationalActivities.RoomActivity;
import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.user_info.CpHomeInfo;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

/**
 * Concrete subclass created by read; its constructor only forwards its eleven values to the
 * superclass.
 */
final class AutoValue_OperationalActivities_RoomActivity extends $AutoValue_OperationalActivities_RoomActivity {
  /**
   * Argument order must match what read passes; user, left_user and right_user share a type, so a
   * mix-up among them would still compile.
   */
  AutoValue_OperationalActivities_RoomActivity(
      final String id,
      final String type,
      final String url,
      final String url2,
      final String icon_big,
      final BasicUser user,
      final BasicUser left_user,
      final BasicUser right_user,
      final RingGift ring_info,
      final GroupInfo family_info,
      final CpHomeInfo cp_home_decoration) {
    super(
        id,
        type,
        url,
        url2,
        icon_big,
        user,
        left_user,
        right_user,
        ring_info,
        family_info,
        cp_home_decoration);
  }

  /**
   * Used for each element of the room_activity list when the same Gson serves the
   * OperationalActivities adapter.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RoomActivity> {
    /**
     * Defaults begin null, so any key missing from the input gives a null property unless a setter
     * supplied another value.
     */
    private String defaultId = null;
    private String defaultType = null;
    private String defaultUrl = null;
    private String defaultUrl2 = null;
    private String defaultIcon_big = null;
    private BasicUser defaultUser = null;
    private BasicUser defaultLeft_user = null;
    private BasicUser defaultRight_user = null;
    private RingGift defaultRing_info = null;
    private GroupInfo defaultFamily_info = null;
    private CpHomeInfo defaultCp_home_decoration = null;
    /**
     * Delegates are looked up once here and reused on each write and read; the three BasicUser
     * fields each hold their own reference but all come from the same Gson lookup.
     */
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> url2Adapter;
    private final TypeAdapter<String> icon_bigAdapter;
    private final TypeAdapter<BasicUser> userAdapter;
    private final TypeAdapter<BasicUser> left_userAdapter;
    private final TypeAdapter<BasicUser> right_userAdapter;
    private final TypeAdapter<RingGift> ring_infoAdapter;
    private final TypeAdapter<GroupInfo> family_infoAdapter;
    private final TypeAdapter<CpHomeInfo> cp_home_decorationAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.url2Adapter = gson.getAdapter(String.class);
      this.icon_bigAdapter = gson.getAdapter(String.class);
      this.userAdapter = gson.getAdapter(BasicUser.class);
      this.left_userAdapter = gson.getAdapter(BasicUser.class);
      this.right_userAdapter = gson.getAdapter(BasicUser.class);
      this.ring_infoAdapter = gson.getAdapter(RingGift.class);
      this.family_infoAdapter = gson.getAdapter(GroupInfo.class);
      this.cp_home_decorationAdapter = gson.getAdapter(CpHomeInfo.class);
    }

    /**
     * Writes one object with all eleven names in a fixed order matching the keys read accepts; a
     * null RoomActivity becomes JSON null.
     */
    @Override
    public void write(final JsonWriter jsonWriter, final RoomActivity object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("type");
      // type is passed through as a plain string; neither write nor read checks it against any set
      // of values.
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.name("url2");
      url2Adapter.write(jsonWriter, object.url2());
      jsonWriter.name("icon_big");
      icon_bigAdapter.write(jsonWriter, object.icon_big());
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("left_user");
      left_userAdapter.write(jsonWriter, object.left_user());
      jsonWriter.name("right_user");
      right_userAdapter.write(jsonWriter, object.right_user());
      jsonWriter.name("ring_info");
      ring_infoAdapter.write(jsonWriter, object.ring_info());
      jsonWriter.name("family_info");
      family_infoAdapter.write(jsonWriter, object.family_info());
      jsonWriter.name("cp_home_decoration");
      cp_home_decorationAdapter.write(jsonWriter, object.cp_home_decoration());
      jsonWriter.endObject();
    }

    /**
     * Returns null for JSON null after consuming it; any other non-object token makes beginObject
     * throw IllegalStateException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public RoomActivity read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults are copied into locals so parsed values replace them for this call only and the
      // adapter's fields stay as configured.
      String defaultId = this.defaultId;
      String defaultType = this.defaultType;
      String defaultUrl = this.defaultUrl;
      String defaultUrl2 = this.defaultUrl2;
      String defaultIcon_big = this.defaultIcon_big;
      BasicUser defaultUser = this.defaultUser;
      BasicUser defaultLeft_user = this.defaultLeft_user;
      BasicUser defaultRight_user = this.defaultRight_user;
      RingGift defaultRing_info = this.defaultRing_info;
      GroupInfo defaultFamily_info = this.defaultFamily_info;
      CpHomeInfo defaultCp_home_decoration = this.defaultCp_home_decoration;
      // Members are handled in input order, and a duplicate key overwrites the earlier value.
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            defaultId = idAdapter.read(jsonReader);
            break;
          }
          case "type": {
            defaultType = typeAdapter.read(jsonReader);
            break;
          }
          case "url": {
            defaultUrl = urlAdapter.read(jsonReader);
            break;
          }
          case "url2": {
            defaultUrl2 = url2Adapter.read(jsonReader);
            break;
          }
          case "icon_big": {
            defaultIcon_big = icon_bigAdapter.read(jsonReader);
            break;
          }
          case "user": {
            defaultUser = userAdapter.read(jsonReader);
            break;
          }
          // left_user and right_user are read independently, so an input may carry either, both or
          // neither; for {"left_user":{...}} only left_user is filled and right_user keeps its
          // default.
          case "left_user": {
            defaultLeft_user = left_userAdapter.read(jsonReader);
            break;
          }
          case "right_user": {
            defaultRight_user = right_userAdapter.read(jsonReader);
            break;
          }
          case "ring_info": {
            defaultRing_info = ring_infoAdapter.read(jsonReader);
            break;
          }
          case "family_info": {
            defaultFamily_info = family_infoAdapter.read(jsonReader);
            break;
          }
          case "cp_home_decoration": {
            defaultCp_home_decoration = cp_home_decorationAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their whole value, nested or not, so new fields in the
          // input leave parsing unaffected.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace before building the result so the reader is left just past this
      // object.
      jsonReader.endObject();
      // Arguments follow the constructor's declared order, the same order write uses.
      return new AutoValue_OperationalActivities_RoomActivity(
          defaultId,
          defaultType,
          defaultUrl,
          defaultUrl2,
          defaultIcon_big,
          defaultUser,
          defaultLeft_user,
          defaultRight_user,
          defaultRing_info,
          defaultFamily_info,
          defaultCp_home_decoration);
    }

    /**
     * Each setter changes the fallback read uses for a missing key and returns this for chaining;
     * the field change affects all later reads on this adapter.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl2(String defaultUrl2) {
      this.defaultUrl2 = defaultUrl2;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_big(String defaultIcon_big) {
      this.defaultIcon_big = defaultIcon_big;
      return this;
    }

    public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultLeft_user(BasicUser defaultLeft_user) {
      this.defaultLeft_user = defaultLeft_user;
      return this;
    }

    public GsonTypeAdapter setDefaultRight_user(BasicUser defaultRight_user) {
      this.defaultRight_user = defaultRight_user;
      return this;
    }

    public GsonTypeAdapter setDefaultRing_info(RingGift defaultRing_info) {
      this.defaultRing_info = defaultRing_info;
      return this;
    }

    public GsonTypeAdapter setDefaultFamily_info(GroupInfo defaultFamily_info) {
      this.defaultFamily_info = defaultFamily_info;
      return this;
    }

    /**
     * As with the others, the value given here is used as is for a missing key, and write never
     * consults it.
     */
    public GsonTypeAdapter setDefaultCp_home_decoration(CpHomeInfo defaultCp_home_decoration) {
      this.defaultCp_home_decoration = defaultCp_home_decoration;
      return this;
    }

  }
}
