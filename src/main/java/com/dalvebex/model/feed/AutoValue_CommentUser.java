/*
 * Defines the concrete CommentUser value type and its Gson TypeAdapter, which maps sixteen fields
 * to and from a JSON object keyed by the same names. The constructor only forwards its arguments
 * to the superclass. The adapter resolves a delegate for each field from the given Gson instance.
 * These include TypeToken-based delegates for the two List fields and a delegate for nested
 * AiUserInfo objects, so those values are written and read by whatever Gson has registered for
 * their types. Reading starts from adapter-held defaults, replaces them key by key in any order,
 * ignores unknown keys and ends by building an AutoValue_CommentUser.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.user_info.types.AiUserInfo;

import java.io.IOException;
import java.util.List;

/**
 * Being final with a package-private constructor, instances can only be made from within this
 * package, as read below does.
 */
final class AutoValue_CommentUser extends $AutoValue_CommentUser {

    /**
     * Forwards all sixteen values to the superclass in declaration order; read calls this in the
     * same order, so adding or moving a field means updating the parameter list, the super call
     * and the construction in read together.
     */
    AutoValue_CommentUser(
            final long uid,
            final String username,
            final boolean is_vip,
            final int gender,
            final String avatar_url,
            final String pendant_decoration_url,
            final String pendant_decoration_small_url,
            final List<AchievementInfo> achievements,
            final List<String> username_effect,
            final boolean username_gold,
            final boolean username_cool,
            final int vip_level,
            final String vip_icon_url,
            final float vip_icon_scale,
            final boolean is_ai,
            final AiUserInfo ai_info) {
        super(uid, username, is_vip, gender, avatar_url, pendant_decoration_url,
                pendant_decoration_small_url, achievements, username_effect, username_gold, username_cool,
                vip_level, vip_icon_url, vip_icon_scale, is_ai, ai_info);
    }


    /**
     * Holds one delegate adapter and one default per field; the delegates are final and fixed by
     * the constructor, while the defaults can be changed through the setters at any time between
     * reads.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<CommentUser> {
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<Boolean> is_vipAdapter;
        private final TypeAdapter<Integer> genderAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<String> pendant_decoration_urlAdapter;
        private final TypeAdapter<String> pendant_decoration_small_urlAdapter;
        /**
         * The element type is carried through a TypeToken because a plain List.class would lose
         * AchievementInfo to erasure, and the elements would then not be read as AchievementInfo.
         */
        private final TypeAdapter<List<AchievementInfo>> achievementsAdapter;
        private final TypeAdapter<List<String>> username_effectAdapter;
        private final TypeAdapter<Boolean> username_goldAdapter;
        private final TypeAdapter<Boolean> username_coolAdapter;
        private final TypeAdapter<Integer> vip_levelAdapter;
        private final TypeAdapter<String> vip_icon_urlAdapter;
        private final TypeAdapter<Float> vip_icon_scaleAdapter;
        private final TypeAdapter<Boolean> is_aiAdapter;
        private final TypeAdapter<AiUserInfo> ai_infoAdapter;
        /**
         * Fallbacks used when a key is absent: zero for the numbers, false for the booleans, and
         * null for the strings, lists and ai_info, so an absent list stays null rather than empty.
         */
        private long defaultUid = 0L;
        private String defaultUsername = null;
        private boolean defaultIs_vip = false;
        private int defaultGender = 0;
        private String defaultAvatar_url = null;
        private String defaultPendant_decoration_url = null;
        private String defaultPendant_decoration_small_url = null;
        private List<AchievementInfo> defaultAchievements = null;
        private List<String> defaultUsername_effect = null;
        private boolean defaultUsername_gold = false;
        private boolean defaultUsername_cool = false;
        private int defaultVip_level = 0;
        private String defaultVip_icon_url = null;
        private float defaultVip_icon_scale = 0.0F;
        private boolean defaultIs_ai = false;
        private AiUserInfo defaultAi_info = null;

        public GsonTypeAdapter(Gson gson) {
            this.uidAdapter = gson.getAdapter(Long.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.is_vipAdapter = gson.getAdapter(Boolean.class);
            this.genderAdapter = gson.getAdapter(Integer.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.pendant_decoration_urlAdapter = gson.getAdapter(String.class);
            this.pendant_decoration_small_urlAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass captures the full generic type
            // List<AchievementInfo>, and Gson builds a collection adapter that reads each element
            // with the AchievementInfo adapter.
            this.achievementsAdapter = gson.getAdapter(new TypeToken<List<AchievementInfo>>() {
            });
            this.username_effectAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
            this.username_goldAdapter = gson.getAdapter(Boolean.class);
            this.username_coolAdapter = gson.getAdapter(Boolean.class);
            this.vip_levelAdapter = gson.getAdapter(Integer.class);
            this.vip_icon_urlAdapter = gson.getAdapter(String.class);
            this.vip_icon_scaleAdapter = gson.getAdapter(Float.class);
            this.is_aiAdapter = gson.getAdapter(Boolean.class);
            // Resolved through Gson's registry, so nested ai_info objects are handled by whichever
            // adapter Gson provides for AiUserInfo.
            this.ai_infoAdapter = gson.getAdapter(AiUserInfo.class);
        }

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

        public GsonTypeAdapter setDefaultPendant_decoration_small_url(
                String defaultPendant_decoration_small_url) {
            this.defaultPendant_decoration_small_url = defaultPendant_decoration_small_url;
            return this;
        }

        /**
         * Stores the given list reference itself; read passes that same reference to the
         * constructor of every result built without an achievements key.
         */
        public GsonTypeAdapter setDefaultAchievements(List<AchievementInfo> defaultAchievements) {
            this.defaultAchievements = defaultAchievements;
            return this;
        }

        /**
         * Like setDefaultAchievements, keeps the list reference itself as the fallback for
         * username_effect.
         */
        public GsonTypeAdapter setDefaultUsername_effect(List<String> defaultUsername_effect) {
            this.defaultUsername_effect = defaultUsername_effect;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername_gold(boolean defaultUsername_gold) {
            this.defaultUsername_gold = defaultUsername_gold;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername_cool(boolean defaultUsername_cool) {
            this.defaultUsername_cool = defaultUsername_cool;
            return this;
        }

        public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
            this.defaultVip_level = defaultVip_level;
            return this;
        }

        public GsonTypeAdapter setDefaultVip_icon_url(String defaultVip_icon_url) {
            this.defaultVip_icon_url = defaultVip_icon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultVip_icon_scale(float defaultVip_icon_scale) {
            this.defaultVip_icon_scale = defaultVip_icon_scale;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_ai(boolean defaultIs_ai) {
            this.defaultIs_ai = defaultIs_ai;
            return this;
        }

        public GsonTypeAdapter setDefaultAi_info(AiUserInfo defaultAi_info) {
            this.defaultAi_info = defaultAi_info;
            return this;
        }

        @Override
        public void write(JsonWriter writer, CommentUser object) throws IOException {
            // A null CommentUser becomes a JSON null, which read maps back to null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            // Fields are written in declaration order with a name call before each value;
            // JsonWriter requires that pairing inside an object and throws IllegalStateException
            // for a value without a name.
            writer.beginObject();
            writer.name("uid");
            uidAdapter.write(writer, object.uid());
            writer.name("username");
            usernameAdapter.write(writer, object.username());
            writer.name("is_vip");
            is_vipAdapter.write(writer, object.is_vip());
            writer.name("gender");
            genderAdapter.write(writer, object.gender());
            writer.name("avatar_url");
            avatar_urlAdapter.write(writer, object.avatar_url());
            writer.name("pendant_decoration_url");
            pendant_decoration_urlAdapter.write(writer, object.pendant_decoration_url());
            writer.name("pendant_decoration_small_url");
            pendant_decoration_small_urlAdapter.write(writer, object.pendant_decoration_small_url());
            writer.name("achievements");
            // Lists are written as JSON arrays by the collection delegate, and a null list is
            // handed to the delegate as a null value.
            achievementsAdapter.write(writer, object.achievements());
            writer.name("username_effect");
            username_effectAdapter.write(writer, object.username_effect());
            writer.name("username_gold");
            username_goldAdapter.write(writer, object.username_gold());
            writer.name("username_cool");
            username_coolAdapter.write(writer, object.username_cool());
            writer.name("vip_level");
            vip_levelAdapter.write(writer, object.vip_level());
            writer.name("vip_icon_url");
            vip_icon_urlAdapter.write(writer, object.vip_icon_url());
            writer.name("vip_icon_scale");
            // The float is boxed to Float before the delegate writes it as a JSON number.
            vip_icon_scaleAdapter.write(writer, object.vip_icon_scale());
            writer.name("is_ai");
            is_aiAdapter.write(writer, object.is_ai());
            writer.name("ai_info");
            // The AiUserInfo delegate writes a nested JSON object, or null.
            ai_infoAdapter.write(writer, object.ai_info());
            writer.endObject();
        }

        @Override
        public CommentUser read(JsonReader reader) throws IOException {
            // A JSON null for the whole user is consumed and returns null.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Example: {"uid":42,"is_vip":true,"achievements":[],"theme":"x"} yields uid 42,
            // is_vip true and an empty achievements list. username_effect stays null because it
            // was absent, vip_icon_scale stays 0.0, and theme is skipped.
            long uid = defaultUid;
            String username = defaultUsername;
            boolean is_vip = defaultIs_vip;
            int gender = defaultGender;
            String avatar_url = defaultAvatar_url;
            String pendant_decoration_url = defaultPendant_decoration_url;
            String pendant_decoration_small_url = defaultPendant_decoration_small_url;
            List<AchievementInfo> achievements = defaultAchievements;
            List<String> username_effect = defaultUsername_effect;
            boolean username_gold = defaultUsername_gold;
            boolean username_cool = defaultUsername_cool;
            int vip_level = defaultVip_level;
            String vip_icon_url = defaultVip_icon_url;
            float vip_icon_scale = defaultVip_icon_scale;
            boolean is_ai = defaultIs_ai;
            AiUserInfo ai_info = defaultAi_info;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                switch (_name) {
                    case "uid": {
                        uid = uidAdapter.read(reader);
                        break;
                    }
                    case "username": {
                        username = usernameAdapter.read(reader);
                        break;
                    }
                    case "is_vip": {
                        // A JSON null for any boolean, int, long or float key returns a null
                        // wrapper, which throws a NullPointerException when unboxed into its
                        // primitive local; the String, List and AiUserInfo keys simply take null.
                        is_vip = is_vipAdapter.read(reader);
                        break;
                    }
                    case "gender": {
                        gender = genderAdapter.read(reader);
                        break;
                    }
                    case "avatar_url": {
                        avatar_url = avatar_urlAdapter.read(reader);
                        break;
                    }
                    case "pendant_decoration_url": {
                        pendant_decoration_url = pendant_decoration_urlAdapter.read(reader);
                        break;
                    }
                    case "pendant_decoration_small_url": {
                        pendant_decoration_small_url = pendant_decoration_small_urlAdapter.read(reader);
                        break;
                    }
                    case "achievements": {
                        // An explicit JSON null here sets achievements to null even when a
                        // non-null default was configured, because the delegate's result replaces
                        // the default.
                        achievements = achievementsAdapter.read(reader);
                        break;
                    }
                    case "username_effect": {
                        username_effect = username_effectAdapter.read(reader);
                        break;
                    }
                    case "username_gold": {
                        username_gold = username_goldAdapter.read(reader);
                        break;
                    }
                    case "username_cool": {
                        username_cool = username_coolAdapter.read(reader);
                        break;
                    }
                    case "vip_level": {
                        vip_level = vip_levelAdapter.read(reader);
                        break;
                    }
                    case "vip_icon_url": {
                        vip_icon_url = vip_icon_urlAdapter.read(reader);
                        break;
                    }
                    case "vip_icon_scale": {
                        vip_icon_scale = vip_icon_scaleAdapter.read(reader);
                        break;
                    }
                    case "is_ai": {
                        is_ai = is_aiAdapter.read(reader);
                        break;
                    }
                    case "ai_info": {
                        // The delegate reads the nested object completely before the loop moves on
                        // to the next name.
                        ai_info = ai_infoAdapter.read(reader);
                        break;
                    }
                    default: {
                        // Skipped values may be any JSON type, including nested arrays and
                        // objects, so newer fields in the input are tolerated.
                        reader.skipValue();
                        break;
                    }
                }
            }
            reader.endObject();
            // All sixteen locals are passed positionally; swapping two of the same type, such as
            // username_gold and username_cool, would still compile but mix up the fields.
            return new AutoValue_CommentUser(uid, username, is_vip, gender, avatar_url, pendant_decoration_url,
                    pendant_decoration_small_url, achievements, username_effect, username_gold, username_cool,
                    vip_level, vip_icon_url, vip_icon_scale, is_ai, ai_info);
        }
    }

}
