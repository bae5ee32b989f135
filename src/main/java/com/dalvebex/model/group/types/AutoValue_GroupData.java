/*
 * Converts GroupData values to and from JSON objects through a Gson TypeAdapter, and supplies the
 * concrete class that the adapter builds. The adapter's constructor fetches one delegate adapter
 * per property from the given Gson. write emits the fourteen properties as keys in a fixed order.
 * read starts every property at a configurable default, overwrites it from each matching key, and
 * passes the collected values to the constructor. The default setters change state held on the
 * adapter instance, so they apply to every later read through that instance.
 */
package com.dalvebex.model.group.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Holds no state of its own and forwards all fourteen values, in declaration order, to the
 * superclass constructor.
 */
final class AutoValue_GroupData extends $AutoValue_GroupData {

  AutoValue_GroupData(
      long id,
      long group_id,
      String im_group_id,
      String name,
      String icon_url,
      Long owner_uid,
      Long creator_uid,
      Long upper_limit,
      String notice,
      String describe,
      ZonedDateTime updated_at,
      String type,
      int member_count,
      List<String> members) {
    super(id, group_id, im_group_id, name, icon_url, owner_uid, creator_uid, upper_limit, notice, describe, updated_at, type, member_count, members);
  }

  /**
   * Each call to read copies the default fields below at its start, so an adapter configured
   * through the setters yields those defaults for any key absent from the input.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GroupData> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> group_idAdapter;
    private final TypeAdapter<String> im_group_idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> icon_urlAdapter;
    private final TypeAdapter<Long> owner_uidAdapter;
    private final TypeAdapter<Long> creator_uidAdapter;
    private final TypeAdapter<Long> upper_limitAdapter;
    private final TypeAdapter<String> noticeAdapter;
    private final TypeAdapter<String> describeAdapter;
    private final TypeAdapter<ZonedDateTime> updated_atAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Integer> member_countAdapter;
    private final TypeAdapter<List<String>> membersAdapter;
    /**
     * Defaults used when a key is missing from the JSON object; primitives start at 0 and
     * references at null, which is what read produces for an empty object {} until a setter
     * changes them.
     */
    private long defaultId = 0;
    private long defaultGroup_id = 0;
    private String defaultIm_group_id = null;
    private String defaultName = null;
    private String defaultIcon_url = null;
    private Long defaultOwner_uid = null;
    private Long defaultCreator_uid = null;
    private Long defaultUpper_limit = null;
    private String defaultNotice = null;
    private String defaultDescribe = null;
    private ZonedDateTime defaultUpdated_at = null;
    private String defaultType = null;
    private int defaultMember_count = 0;
    private List<String> defaultMembers = null;

    /**
     * Each delegate is looked up once here so that read and write reuse it; the Long and Integer
     * adapters are also where the primitive id, group_id and member_count values get boxed and
     * unboxed.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.group_idAdapter = gson.getAdapter(Long.class);
      this.im_group_idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.icon_urlAdapter = gson.getAdapter(String.class);
      this.owner_uidAdapter = gson.getAdapter(Long.class);
      this.creator_uidAdapter = gson.getAdapter(Long.class);
      this.upper_limitAdapter = gson.getAdapter(Long.class);
      this.noticeAdapter = gson.getAdapter(String.class);
      this.describeAdapter = gson.getAdapter(String.class);
      this.updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.member_countAdapter = gson.getAdapter(Integer.class);
      this.membersAdapter = gson.getAdapter(new TypeToken<List<String>>() { });
    }

    /**
     * Each setter returns this so that calls can be chained, e.g. new
     * GsonTypeAdapter(gson).setDefaultId(-1).setDefaultMember_count(0).
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultGroup_id(long defaultGroup_id) {
      this.defaultGroup_id = defaultGroup_id;
      return this;
    }

    public GsonTypeAdapter setDefaultIm_group_id(String defaultIm_group_id) {
      this.defaultIm_group_id = defaultIm_group_id;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
      this.defaultIcon_url = defaultIcon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultOwner_uid(Long defaultOwner_uid) {
      this.defaultOwner_uid = defaultOwner_uid;
      return this;
    }

    public GsonTypeAdapter setDefaultCreator_uid(Long defaultCreator_uid) {
      this.defaultCreator_uid = defaultCreator_uid;
      return this;
    }

    public GsonTypeAdapter setDefaultUpper_limit(Long defaultUpper_limit) {
      this.defaultUpper_limit = defaultUpper_limit;
      return this;
    }

    public GsonTypeAdapter setDefaultNotice(String defaultNotice) {
      this.defaultNotice = defaultNotice;
      return this;
    }

    public GsonTypeAdapter setDefaultDescribe(String defaultDescribe) {
      this.defaultDescribe = defaultDescribe;
      return this;
    }

    public GsonTypeAdapter setDefaultUpdated_at(ZonedDateTime defaultUpdated_at) {
      this.defaultUpdated_at = defaultUpdated_at;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultMember_count(int defaultMember_count) {
      this.defaultMember_count = defaultMember_count;
      return this;
    }

    /**
     * The given list reference itself becomes the default and is handed to the constructor for
     * every object read without a members key; no copy is made here.
     */
    public GsonTypeAdapter setDefaultMembers(List<String> defaultMembers) {
      this.defaultMembers = defaultMembers;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, GroupData object) throws IOException {
      // A null GroupData is written as JSON null rather than an empty object, which mirrors read
      // returning null for a JSON null.
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // Every key is written, including those whose value is null; each null goes through its
      // delegate adapter, and whether the key survives in the output then depends on the
      // JsonWriter's null-serialization setting.
      out.name("id");
      // id() is a primitive long that is boxed to Long here, so this key always carries a number;
      // the same holds for group_id and member_count.
      this.idAdapter.write(out, object.id());
      out.name("group_id");
      this.group_idAdapter.write(out, object.group_id());
      out.name("im_group_id");
      this.im_group_idAdapter.write(out, object.im_group_id());
      out.name("name");
      this.nameAdapter.write(out, object.name());
      out.name("icon_url");
      this.icon_urlAdapter.write(out, object.icon_url());
      out.name("owner_uid");
      this.owner_uidAdapter.write(out, object.owner_uid());
      out.name("creator_uid");
      this.creator_uidAdapter.write(out, object.creator_uid());
      out.name("upper_limit");
      this.upper_limitAdapter.write(out, object.upper_limit());
      out.name("notice");
      this.noticeAdapter.write(out, object.notice());
      out.name("describe");
      this.describeAdapter.write(out, object.describe());
      out.name("updated_at");
      this.updated_atAdapter.write(out, object.updated_at());
      out.name("type");
      this.typeAdapter.write(out, object.type());
      out.name("member_count");
      this.member_countAdapter.write(out, object.member_count());
      out.name("members");
      this.membersAdapter.write(out, object.members());
      out.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public GroupData read(JsonReader in) throws IOException {
      // The null token must be consumed with nextNull so that the reader moves past it before
      // returning.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Every local starts at its default, so a key missing from the input keeps that default; for
      // example, reading {} on an adapter with no setters called yields id 0, member_count 0 and
      // null for every reference property.
      long id = this.defaultId;
      long group_id = this.defaultGroup_id;
      String im_group_id = this.defaultIm_group_id;
      String name = this.defaultName;
      String icon_url = this.defaultIcon_url;
      Long owner_uid = this.defaultOwner_uid;
      Long creator_uid = this.defaultCreator_uid;
      Long upper_limit = this.defaultUpper_limit;
      String notice = this.defaultNotice;
      String describe = this.defaultDescribe;
      ZonedDateTime updated_at = this.defaultUpdated_at;
      String type = this.defaultType;
      int member_count = this.defaultMember_count;
      List<String> members = this.defaultMembers;
      // Keys may appear in any order, and if a key repeats, the later value overwrites the earlier
      // one.
      while (in.hasNext()) {
        String _name = in.nextName();
        switch (_name) {
          case "id": {
            // The Long result is unboxed into the primitive id, so an explicit JSON null for this
            // key throws NullPointerException; the same applies to group_id and member_count.
            id = this.idAdapter.read(in);
            continue;
          }
          case "group_id": {
            group_id = this.group_idAdapter.read(in);
            continue;
          }
          case "im_group_id": {
            im_group_id = this.im_group_idAdapter.read(in);
            continue;
          }
          case "name": {
            name = this.nameAdapter.read(in);
            continue;
          }
          case "icon_url": {
            icon_url = this.icon_urlAdapter.read(in);
            continue;
          }
          case "owner_uid": {
            owner_uid = this.owner_uidAdapter.read(in);
            continue;
          }
          case "creator_uid": {
            creator_uid = this.creator_uidAdapter.read(in);
            continue;
          }
          case "upper_limit": {
            upper_limit = this.upper_limitAdapter.read(in);
            continue;
          }
          case "notice": {
            notice = this.noticeAdapter.read(in);
            continue;
          }
          case "describe": {
            describe = this.describeAdapter.read(in);
            continue;
          }
          case "updated_at": {
            updated_at = this.updated_atAdapter.read(in);
            continue;
          }
          case "type": {
            type = this.typeAdapter.read(in);
            continue;
          }
          case "member_count": {
            member_count = this.member_countAdapter.read(in);
            continue;
          }
          case "members": {
            members = this.membersAdapter.read(in);
            continue;
          }
          // An unknown key has its whole value skipped, including nested objects or arrays, so
          // extra fields such as {"extra":[1,2]} do not stop parsing.
          default: {
            in.skipValue();
          }
        }
      }
      // endObject consumes the closing brace, leaving the reader after this object, which matters
      // when the object is nested in an array or a larger document.
      in.endObject();
      // Arguments are positional and follow the constructor's order; adding a property means
      // updating the fields, the constructor, write, read's defaults, the switch and this call
      // together.
      return new AutoValue_GroupData(
          id,
          group_id,
          im_group_id,
          name,
          icon_url,
          owner_uid,
          creator_uid,
          upper_limit,
          notice,
          describe,
          updated_at,
          type,
          member_count,
          members);
    }
  }
}
