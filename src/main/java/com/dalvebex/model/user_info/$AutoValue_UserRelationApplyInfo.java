/*
 * Converts UserRelationApplyInfo values to and from JSON objects with Gson. The nested adapter
 * takes one Gson adapter per property at construction. It writes eight keys in a fixed order and
 * reads any subset of them in any order. Properties whose key is missing fall back to per-instance
 * defaults, and the final values go to the AutoValue_UserRelationApplyInfo constructor. The letter
 * and both user properties are read and written through whatever adapters Gson supplies for
 * UserRelationLetter and BasicUser.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

/**
 * Adds a constructor that passes all eight properties unchanged to
 * $$AutoValue_UserRelationApplyInfo, plus the nested Gson adapter.
 */
abstract class $AutoValue_UserRelationApplyInfo extends $$AutoValue_UserRelationApplyInfo {

  $AutoValue_UserRelationApplyInfo(String id, String tag, long apply_uid, long target_uid, int status, UserRelationLetter letter, BasicUser apply_user, BasicUser target_user) {
    super(id, tag, apply_uid, target_uid, status, letter, apply_user, target_user);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserRelationApplyInfo> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> tagAdapter;
    /**
     * The long and int properties use the boxed Long and Integer adapters. Values are boxed on
     * write and unboxed on read.
     */
    private final TypeAdapter<Long> apply_uidAdapter;
    private final TypeAdapter<Long> target_uidAdapter;
    private final TypeAdapter<Integer> statusAdapter;
    private final TypeAdapter<UserRelationLetter> letterAdapter;
    private final TypeAdapter<BasicUser> apply_userAdapter;
    private final TypeAdapter<BasicUser> target_userAdapter;
    /**
     * Defaults used by read for absent keys. Object-typed ones start as null, and the primitive
     * apply_uid, target_uid and status start as 0.
     */
    private String defaultId = null;
    private String defaultTag = null;
    private long defaultApply_uid = 0;
    private long defaultTarget_uid = 0;
    private int defaultStatus = 0;
    private UserRelationLetter defaultLetter = null;
    private BasicUser defaultApply_user = null;
    private BasicUser defaultTarget_user = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.tagAdapter = gson.getAdapter(String.class);
      this.apply_uidAdapter = gson.getAdapter(Long.class);
      this.target_uidAdapter = gson.getAdapter(Long.class);
      this.statusAdapter = gson.getAdapter(Integer.class);
      this.letterAdapter = gson.getAdapter(UserRelationLetter.class);
      this.apply_userAdapter = gson.getAdapter(BasicUser.class);
      this.target_userAdapter = gson.getAdapter(BasicUser.class);
    }

    /**
     * Setters return this for chaining. They change state that every later read on this instance
     * uses, and write never looks at them.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultTag(String defaultTag) {
      this.defaultTag = defaultTag;
      return this;
    }

    public GsonTypeAdapter setDefaultApply_uid(long defaultApply_uid) {
      this.defaultApply_uid = defaultApply_uid;
      return this;
    }

    public GsonTypeAdapter setDefaultTarget_uid(long defaultTarget_uid) {
      this.defaultTarget_uid = defaultTarget_uid;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultLetter(UserRelationLetter defaultLetter) {
      this.defaultLetter = defaultLetter;
      return this;
    }

    public GsonTypeAdapter setDefaultApply_user(BasicUser defaultApply_user) {
      this.defaultApply_user = defaultApply_user;
      return this;
    }

    public GsonTypeAdapter setDefaultTarget_user(BasicUser defaultTarget_user) {
      this.defaultTarget_user = defaultTarget_user;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserRelationApplyInfo object) throws IOException {
      // A null object writes a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All eight keys are written in this order. Null properties still go through their adapters,
      // so whether their keys appear depends on the writer's null-serialization setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("tag");
      tagAdapter.write(jsonWriter, object.tag());
      jsonWriter.name("apply_uid");
      // The primitive apply_uid is boxed to a Long here, so this key always carries a number.
      apply_uidAdapter.write(jsonWriter, object.apply_uid());
      jsonWriter.name("target_uid");
      target_uidAdapter.write(jsonWriter, object.target_uid());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("letter");
      letterAdapter.write(jsonWriter, object.letter());
      jsonWriter.name("apply_user");
      apply_userAdapter.write(jsonWriter, object.apply_user());
      jsonWriter.name("target_user");
      target_userAdapter.write(jsonWriter, object.target_user());
      jsonWriter.endObject();
    }

    @Override
    public UserRelationApplyInfo read(JsonReader jsonReader) throws IOException {
      // The null token is consumed before returning null, keeping the reader positioned correctly
      // for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals begin at the defaults. For example, {"apply_uid":42,"status":1} yields apply_uid
      // 42, status 1, target_uid 0 and null for the remaining object properties.
      String id = this.defaultId;
      String tag = this.defaultTag;
      long apply_uid = this.defaultApply_uid;
      long target_uid = this.defaultTarget_uid;
      int status = this.defaultStatus;
      UserRelationLetter letter = this.defaultLetter;
      BasicUser apply_user = this.defaultApply_user;
      BasicUser target_user = this.defaultTarget_user;
      // Keys may come in any order. A repeated key overwrites its earlier value, so the last one
      // wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "tag": {
            tag = tagAdapter.read(jsonReader);
            break;
          }
          case "apply_uid": {
            // The Long result is unboxed into a long. A JSON null under this key makes the
            // unboxing throw NullPointerException, and the same holds for target_uid and status.
            apply_uid = apply_uidAdapter.read(jsonReader);
            break;
          }
          case "target_uid": {
            target_uid = target_uidAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "letter": {
            letter = letterAdapter.read(jsonReader);
            break;
          }
          case "apply_user": {
            apply_user = apply_userAdapter.read(jsonReader);
            break;
          }
          case "target_user": {
            target_user = target_userAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys have their whole value skipped, nested structures included, so parsing
            // continues at the next key.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the caller's reader sits just after this object.
      jsonReader.endObject();
      return new AutoValue_UserRelationApplyInfo(id, tag, apply_uid, target_uid, status, letter, apply_user, target_user);
    }
  }
}
