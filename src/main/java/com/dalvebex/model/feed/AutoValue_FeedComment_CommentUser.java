/*
 * Converts FeedComment.CommentUser values to and from JSON objects with Gson's streaming API. The
 * nested GsonTypeAdapter gets one delegate adapter per field from the Gson instance it is built
 * with, and both write and read go through those delegates key by key. Fallback values for each
 * field are stored on the adapter through chained setters and copied at the start of every read,
 * so they fill in any key the input lacks. Reading ends by building a new instance through the
 * package-private constructor, which passes all seven values on to its superclass.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.achievement.types.AchievementInfo;

import java.io.IOException;
import java.util.List;

final class AutoValue_FeedComment_CommentUser extends $AutoValue_FeedComment_CommentUser {
  AutoValue_FeedComment_CommentUser(
      final long uid,
      final String username,
      final boolean is_vip,
      final int gender,
      final String avatar_url,
      final String pendant_decoration_url,
      final List<AchievementInfo> achievements) {
    // read passes its values in exactly this parameter order, so reordering parameters would
    // silently swap fields of the same type, such as the three Strings.
    super(uid, username, is_vip, gender, avatar_url, pendant_decoration_url, achievements);
  }

  /**
   * One instance holds both the delegates and the defaults. The setters change state that every
   * later read uses, so configure the adapter before reads begin.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<FeedComment.CommentUser> {
    /**
     * Delegates are looked up once in the constructor and reused for every call. The three String
     * fields each get their own lookup.
     */
    private final TypeAdapter<Long> uidAdapter;

    private final TypeAdapter<String> usernameAdapter;

    private final TypeAdapter<Boolean> is_vipAdapter;

    private final TypeAdapter<Integer> genderAdapter;

    private final TypeAdapter<String> avatar_urlAdapter;

    private final TypeAdapter<String> pendant_decoration_urlAdapter;

    private final TypeAdapter<List<AchievementInfo>> achievementsAdapter;

    /**
     * Fallbacks for keys absent from the input. The starting values match Java's field defaults
     * (0, false, null), and none of them affect write.
     */
    private long defaultUid = 0L;

    private String defaultUsername = null;

    private boolean defaultIs_vip = false;

    private int defaultGender = 0;

    private String defaultAvatar_url = null;

    private String defaultPendant_decoration_url = null;

    private List<AchievementInfo> defaultAchievements = null;

    public GsonTypeAdapter(final Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.usernameAdapter = gson.getAdapter(String.class);
      this.is_vipAdapter = gson.getAdapter(Boolean.class);
      this.genderAdapter = gson.getAdapter(Integer.class);
      this.avatar_urlAdapter = gson.getAdapter(String.class);
      this.pendant_decoration_urlAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the element type AchievementInfo, which a class
      // literal would lose to erasure, so the delegate reads each element as that type.
      this.achievementsAdapter = gson.getAdapter(new TypeToken<List<AchievementInfo>>() {
      });
    }

    /**
     * Each setter returns this, so calls chain, for example new
     * GsonTypeAdapter(gson).setDefaultUid(1L).setDefaultGender(2).
     */
    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
      this.defaultUsername = defaultUsername;
      return this;
    }

    public GsonTypeAdapter setDefaultIs_vip(boolean defaultIs_vip) {
      this.defaultIs_vip = defaultIs_vip;
      return this;
    }

    public GsonTypeAdapter setDefaultGender(int defaultGender) {
      this.defaultGender = defaultGender;
      return this;
    }

    public GsonTypeAdapter setDefaultAvatar_url(String defaultAvatar_url) {
      this.defaultAvatar_url = defaultAvatar_url;
      return this;
    }

    public GsonTypeAdapter setDefaultPendant_decoration_url(String defaultPendant_decoration_url) {
      this.defaultPendant_decoration_url = defaultPendant_decoration_url;
      return this;
    }

    public GsonTypeAdapter setDefaultAchievements(List<AchievementInfo> defaultAchievements) {
      this.defaultAchievements = defaultAchievements;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final FeedComment.CommentUser object) throws IOException {
      // A null object becomes a JSON null, not an empty object. This mirrors read, which returns
      // null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All seven keys are written in a fixed order, each value going through its own delegate.
      // Primitive getter results are boxed on the way in.
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("username");
      usernameAdapter.write(jsonWriter, object.username());
      jsonWriter.name("is_vip");
      is_vipAdapter.write(jsonWriter, object.is_vip());
      jsonWriter.name("gender");
      genderAdapter.write(jsonWriter, object.gender());
      jsonWriter.name("avatar_url");
      avatar_urlAdapter.write(jsonWriter, object.avatar_url());
      jsonWriter.name("pendant_decoration_url");
      pendant_decoration_urlAdapter.write(jsonWriter, object.pendant_decoration_url());
      jsonWriter.name("achievements");
      achievementsAdapter.write(jsonWriter, object.achievements());
      jsonWriter.endObject();
    }

    @Override
    public FeedComment.CommentUser read(final JsonReader jsonReader) throws IOException {
      // Peeking first lets a JSON null map to a null CommentUser, because beginObject would throw
      // on it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Local copies keep parsed values from overwriting the adapter's own defaults, and absent
      // keys keep these values. Example: after setDefaultGender(2), the input {"uid":7} yields uid
      // 7, gender 2, is_vip false, and null strings and list.
      long defaultUid = this.defaultUid;
      String defaultUsername = this.defaultUsername;
      boolean defaultIs_vip = this.defaultIs_vip;
      int defaultGender = this.defaultGender;
      String defaultAvatar_url = this.defaultAvatar_url;
      String defaultPendant_decoration_url = this.defaultPendant_decoration_url;
      List<AchievementInfo> defaultAchievements = this.defaultAchievements;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A repeated key is simply read again, so the last occurrence wins.
        switch (_name) {
          case "uid": {
            // The boxed result is unboxed here, and likewise for is_vip and gender, so these keys
            // need non-null JSON values.
            defaultUid = uidAdapter.read(jsonReader);
            break;
          }
          case "username": {
            defaultUsername = usernameAdapter.read(jsonReader);
            break;
          }
          case "is_vip": {
            defaultIs_vip = is_vipAdapter.read(jsonReader);
            break;
          }
          case "gender": {
            defaultGender = genderAdapter.read(jsonReader);
            break;
          }
          case "avatar_url": {
            defaultAvatar_url = avatar_urlAdapter.read(jsonReader);
            break;
          }
          case "pendant_decoration_url": {
            defaultPendant_decoration_url = pendant_decoration_urlAdapter.read(jsonReader);
            break;
          }
          case "achievements": {
            defaultAchievements = achievementsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, including any nested objects or arrays, so extra
            // fields do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, leaving the reader just past this object for whatever reads
      // next.
      jsonReader.endObject();
      return new AutoValue_FeedComment_CommentUser(
          defaultUid,
          defaultUsername,
          defaultIs_vip,
          defaultGender,
          defaultAvatar_url,
          defaultPendant_decoration_url,
          defaultAchievements);
    }
  }
}
