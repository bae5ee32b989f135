/*
 * Serializes GroupInfo, a 17-field record, to and from a JSON object whose keys equal the accessor
 * names, through the nested Gson adapter; read returns the concrete subclass defined here. The
 * adapter's constructor takes a delegate for every field type from the given Gson, including
 * ZonedDateTime from the threeten backport. Per-field defaults, replaceable through chainable
 * setters before reading, fill in any key absent from the input. Write always emits all keys in
 * one fixed order.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_GroupInfo extends $AutoValue_GroupInfo {

    /**
     * Argument order must match the superclass constructor exactly. Read passes its locals in this
     * order, and neighbouring parameters often share a type (long, String, Long, int), so a swap
     * would still compile and would silently misplace values.
     */
    AutoValue_GroupInfo(
        final long id,
        final long group_id,
        final String im_group_id,
        final String name,
        final String icon_url,
        final Long owner_uid,
        final Long creator_uid,
        final Long upper_limit,
        final String notice,
        final String describe,
        final ZonedDateTime updated_at,
        final String type,
        final int user_count,
        final int member_count,
        final int weekly_score,
        final int total_score,
        final String title_icon_url) {
        super(id, group_id, im_group_id, name, icon_url, owner_uid, creator_uid, upper_limit, notice, describe, updated_at, type, user_count, member_count, weekly_score, total_score, title_icon_url);
    }

    /**
     * Its only mutable state is the defaults. The delegate fields are final, but every read on
     * this instance copies the current defaults, so changing one affects all later reads by any
     * caller sharing the adapter.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GroupInfo> {

      private final TypeAdapter<Long> idAdapter;
      private final TypeAdapter<Long> group_idAdapter;
      private final TypeAdapter<String> im_group_idAdapter;
      private final TypeAdapter<String> nameAdapter;
      private final TypeAdapter<String> icon_urlAdapter;
      /**
       * owner_uid, creator_uid and upper_limit are boxed Long, unlike id and group_id, so they can
       * carry null both when read and when written.
       */
      private final TypeAdapter<Long> owner_uidAdapter;
      private final TypeAdapter<Long> creator_uidAdapter;
      private final TypeAdapter<Long> upper_limitAdapter;
      private final TypeAdapter<String> noticeAdapter;
      private final TypeAdapter<String> describeAdapter;
      /**
       * The adapter for ZonedDateTime is resolved from the Gson instance, so its wire format depends on
       * whatever adapter that Gson has registered for ZonedDateTime.
       */
      private final TypeAdapter<ZonedDateTime> updated_atAdapter;
      private final TypeAdapter<String> typeAdapter;
      private final TypeAdapter<Integer> user_countAdapter;
      private final TypeAdapter<Integer> member_countAdapter;
      private final TypeAdapter<Integer> weekly_scoreAdapter;
      private final TypeAdapter<Integer> total_scoreAdapter;
      private final TypeAdapter<String> title_icon_urlAdapter;
      /**
       * The primitive defaults (the two ids and the four counts) start at 0 and the object-typed
       * ones start at null. Read copies them into locals first, so these are what a missing key
       * produces.
       */
      private long defaultId = 0L;
      private long defaultGroup_id = 0L;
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
      /**
       * The count defaults are plain ints, so after reading, an absent count looks the same as a
       * transmitted 0.
       */
      private int defaultUser_count = 0;
      private int defaultMember_count = 0;
      private int defaultWeekly_score = 0;
      private int defaultTotal_score = 0;
      private String defaultTitle_icon_url = null;

      /**
       * Each delegate is resolved once here and reused by every read and write of this instance.
       */
      public GsonTypeAdapter(Gson gson) {
        idAdapter = gson.getAdapter(Long.class);
        group_idAdapter = gson.getAdapter(Long.class);
        im_group_idAdapter = gson.getAdapter(String.class);
        nameAdapter = gson.getAdapter(String.class);
        icon_urlAdapter = gson.getAdapter(String.class);
        owner_uidAdapter = gson.getAdapter(Long.class);
        creator_uidAdapter = gson.getAdapter(Long.class);
        upper_limitAdapter = gson.getAdapter(Long.class);
        noticeAdapter = gson.getAdapter(String.class);
        describeAdapter = gson.getAdapter(String.class);
        updated_atAdapter = gson.getAdapter(ZonedDateTime.class);
        typeAdapter = gson.getAdapter(String.class);
        user_countAdapter = gson.getAdapter(Integer.class);
        member_countAdapter = gson.getAdapter(Integer.class);
        weekly_scoreAdapter = gson.getAdapter(Integer.class);
        total_scoreAdapter = gson.getAdapter(Integer.class);
        title_icon_urlAdapter = gson.getAdapter(String.class);
      }

      /**
       * The setters are listed alphabetically, not in field order. Each one stores its value and
       * returns this for chaining, and only reads started afterwards see it.
       */
      public GsonTypeAdapter setDefaultCreator_uid(Long defaultCreator_uid) {
        this.defaultCreator_uid = defaultCreator_uid;
        return this;
      }

      public GsonTypeAdapter setDefaultDescribe(String defaultDescribe) {
        this.defaultDescribe = defaultDescribe;
        return this;
      }

      public GsonTypeAdapter setDefaultGroup_id(long defaultGroup_id) {
        this.defaultGroup_id = defaultGroup_id;
        return this;
      }

      public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
        this.defaultIcon_url = defaultIcon_url;
        return this;
      }

      public GsonTypeAdapter setDefaultId(long defaultId) {
        this.defaultId = defaultId;
        return this;
      }

      public GsonTypeAdapter setDefaultIm_group_id(String defaultIm_group_id) {
        this.defaultIm_group_id = defaultIm_group_id;
        return this;
      }

      public GsonTypeAdapter setDefaultMember_count(int defaultMember_count) {
        this.defaultMember_count = defaultMember_count;
        return this;
      }

      public GsonTypeAdapter setDefaultName(String defaultName) {
        this.defaultName = defaultName;
        return this;
      }

      public GsonTypeAdapter setDefaultNotice(String defaultNotice) {
        this.defaultNotice = defaultNotice;
        return this;
      }

      /**
       * Accepts null, letting an object without "owner_uid" read as null; the primitive-typed
       * setters such as setDefaultId cannot express that.
       */
      public GsonTypeAdapter setDefaultOwner_uid(Long defaultOwner_uid) {
        this.defaultOwner_uid = defaultOwner_uid;
        return this;
      }

      public GsonTypeAdapter setDefaultTitle_icon_url(String defaultTitle_icon_url) {
        this.defaultTitle_icon_url = defaultTitle_icon_url;
        return this;
      }

      public GsonTypeAdapter setDefaultTotal_score(int defaultTotal_score) {
        this.defaultTotal_score = defaultTotal_score;
        return this;
      }

      public GsonTypeAdapter setDefaultType(String defaultType) {
        this.defaultType = defaultType;
        return this;
      }

      /**
       * The stored instance itself goes to every object read without "updated_at".
       */
      public GsonTypeAdapter setDefaultUpdated_at(ZonedDateTime defaultUpdated_at) {
        this.defaultUpdated_at = defaultUpdated_at;
        return this;
      }

      public GsonTypeAdapter setDefaultUpper_limit(Long defaultUpper_limit) {
        this.defaultUpper_limit = defaultUpper_limit;
        return this;
      }

      public GsonTypeAdapter setDefaultUser_count(int defaultUser_count) {
        this.defaultUser_count = defaultUser_count;
        return this;
      }

      public GsonTypeAdapter setDefaultWeekly_score(int defaultWeekly_score) {
        this.defaultWeekly_score = defaultWeekly_score;
        return this;
      }

      @Override
      public void write(JsonWriter jsonWriter, GroupInfo object) throws IOException {
        // A null object becomes a JSON null rather than an empty object, mirroring read's handling
        // of NULL.
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        // Keys are emitted in declaration order whichever fields hold defaults, so the output
        // carries all 17 keys unless the writer is set to drop null values.
        jsonWriter.beginObject();
        jsonWriter.name("id");
        idAdapter.write(jsonWriter, object.id());
        jsonWriter.name("group_id");
        group_idAdapter.write(jsonWriter, object.group_id());
        jsonWriter.name("im_group_id");
        im_group_idAdapter.write(jsonWriter, object.im_group_id());
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.name());
        jsonWriter.name("icon_url");
        icon_urlAdapter.write(jsonWriter, object.icon_url());
        jsonWriter.name("owner_uid");
        owner_uidAdapter.write(jsonWriter, object.owner_uid());
        jsonWriter.name("creator_uid");
        creator_uidAdapter.write(jsonWriter, object.creator_uid());
        jsonWriter.name("upper_limit");
        upper_limitAdapter.write(jsonWriter, object.upper_limit());
        jsonWriter.name("notice");
        noticeAdapter.write(jsonWriter, object.notice());
        jsonWriter.name("describe");
        describeAdapter.write(jsonWriter, object.describe());
        jsonWriter.name("updated_at");
        // Delegates to the ZonedDateTime adapter, which must accept null, since updated_at may be null here.
        updated_atAdapter.write(jsonWriter, object.updated_at());
        jsonWriter.name("type");
        typeAdapter.write(jsonWriter, object.type());
        jsonWriter.name("user_count");
        user_countAdapter.write(jsonWriter, object.user_count());
        jsonWriter.name("member_count");
        member_countAdapter.write(jsonWriter, object.member_count());
        jsonWriter.name("weekly_score");
        weekly_scoreAdapter.write(jsonWriter, object.weekly_score());
        jsonWriter.name("total_score");
        total_scoreAdapter.write(jsonWriter, object.total_score());
        jsonWriter.name("title_icon_url");
        // title_icon_url comes last here and in read's constructor call, so the written key order
        // matches the parameter order.
        title_icon_urlAdapter.write(jsonWriter, object.title_icon_url());
        jsonWriter.endObject();
      }

      @Override
      public GroupInfo read(JsonReader jsonReader) throws IOException {
        // A JSON null in place of the object is consumed so the reader advances past it, and the
        // result is a null GroupInfo.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        // Locals start from the current defaults. Any key seen below overwrites its local, and the
        // 17 values go to the constructor once the object closes.
        long id = defaultId;
        long group_id = defaultGroup_id;
        String im_group_id = defaultIm_group_id;
        String name = defaultName;
        String icon_url = defaultIcon_url;
        Long owner_uid = defaultOwner_uid;
        Long creator_uid = defaultCreator_uid;
        Long upper_limit = defaultUpper_limit;
        String notice = defaultNotice;
        String describe = defaultDescribe;
        ZonedDateTime updated_at = defaultUpdated_at;
        String type = defaultType;
        int user_count = defaultUser_count;
        int member_count = defaultMember_count;
        int weekly_score = defaultWeekly_score;
        int total_score = defaultTotal_score;
        String title_icon_url = defaultTitle_icon_url;
        while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          // A plain string switch matches keys by equals. A key that appears twice is read twice,
          // and the later value wins.
          switch (_name) {
            case "id":
              // id, group_id and the four counts are primitives, so if their delegate returns
              // null, unboxing throws NullPointerException; the boxed Long fields accept null.
              id = idAdapter.read(jsonReader);
              break;
            case "group_id":
              group_id = group_idAdapter.read(jsonReader);
              break;
            case "im_group_id":
              im_group_id = im_group_idAdapter.read(jsonReader);
              break;
            case "name":
              name = nameAdapter.read(jsonReader);
              break;
            case "icon_url":
              icon_url = icon_urlAdapter.read(jsonReader);
              break;
            case "owner_uid":
              owner_uid = owner_uidAdapter.read(jsonReader);
              break;
            case "creator_uid":
              creator_uid = creator_uidAdapter.read(jsonReader);
              break;
            case "upper_limit":
              upper_limit = upper_limitAdapter.read(jsonReader);
              break;
            case "notice":
              notice = noticeAdapter.read(jsonReader);
              break;
            case "describe":
              describe = describeAdapter.read(jsonReader);
              break;
            case "updated_at":
              // Any exception from the ZonedDateTime delegate propagates and aborts the whole
              // read, with no fallback to the default.
              updated_at = updated_atAdapter.read(jsonReader);
              break;
            case "type":
              type = typeAdapter.read(jsonReader);
              break;
            case "user_count":
              user_count = user_countAdapter.read(jsonReader);
              break;
            case "member_count":
              member_count = member_countAdapter.read(jsonReader);
              break;
            case "weekly_score":
              weekly_score = weekly_scoreAdapter.read(jsonReader);
              break;
            case "total_score":
              total_score = total_scoreAdapter.read(jsonReader);
              break;
            case "title_icon_url":
              title_icon_url = title_icon_urlAdapter.read(jsonReader);
              break;
            default:
              // An unknown key is skipped with its whole value, so extra input fields do not break
              // reading.
              jsonReader.skipValue();
          }
        }
        // Consumes the closing brace, so it must come after the loop, and it fails if the reader
        // is not positioned at the end of this object.
        jsonReader.endObject();
        // Builds a fresh object on every read. No field is validated, so missing keys quietly
        // yield defaults rather than errors.
        return new AutoValue_GroupInfo(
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
            user_count,
            member_count,
            weekly_score,
            total_score,
            title_icon_url
        );
      }
    }
}
