/*
 * Describes a message sender through eighteen properties, among them uid, username, avatar and
 * decoration URLs, VIP flag, level and icon, gender, name styling, cp_info, family and ai_list,
 * and converts it to and from a JSON object whose keys match those property names. The constructor
 * forwards every value to its superclass in the same order. The nested Gson adapter resolves one
 * delegate adapter per property up front, writes the properties in that fixed order, and reads
 * keys in any order into locals seeded from configurable defaults before constructing
 * AutoValue_SenderInfo.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.FamilyData;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_SenderInfo extends $$AutoValue_SenderInfo {

    /**
     * Argument order must match the superclass constructor and the call at the end of read; many
     * parameters share a type (several Strings, two Longs, two ints, two booleans), so swapping
     * two would still compile and silently misassign values.
     */
    $AutoValue_SenderInfo(
            Long uid,
            String username,
            String avatar_url,
            Boolean is_vip,
            AchievementInfo achievements,
            String pendant_static_decoration_url,
            String meet_avatar_url,
            Long meet_rank_score,
            List<String> username_effect,
            int gender,
            int vip_level,
            boolean username_cool,
            boolean username_gold,
            CpLevelInfo cp_info,
            String vip_icon_url,
            float vip_icon_scale,
            FamilyData family,
            List<AiUserInfo> ai_list) {
        super(uid, username, avatar_url, is_vip, achievements, pendant_static_decoration_url, meet_avatar_url, meet_rank_score, username_effect, gender, vip_level, username_cool, username_gold, cp_info, vip_icon_url, vip_icon_scale, family, ai_list);
    }

    /**
     * Holds one delegate adapter per property, fetched from the given Gson once, plus a mutable
     * default per property; one instance can serve many read and write calls, and a setter call
     * changes only later reads.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<SenderInfo> {
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<Boolean> is_vipAdapter;
        private final TypeAdapter<AchievementInfo> achievementsAdapter;
        private final TypeAdapter<String> pendant_static_decoration_urlAdapter;
        private final TypeAdapter<String> meet_avatar_urlAdapter;
        private final TypeAdapter<Long> meet_rank_scoreAdapter;
        private final TypeAdapter<List<String>> username_effectAdapter;
        /**
         * Delegates are typed by the boxed form of each property, so primitive properties such as
         * gender or vip_icon_scale pass through Integer, Boolean or Float adapters.
         */
        private final TypeAdapter<Integer> genderAdapter;
        private final TypeAdapter<Integer> vip_levelAdapter;
        private final TypeAdapter<Boolean> username_coolAdapter;
        private final TypeAdapter<Boolean> username_goldAdapter;
        private final TypeAdapter<CpLevelInfo> cp_infoAdapter;
        private final TypeAdapter<String> vip_icon_urlAdapter;
        private final TypeAdapter<Float> vip_icon_scaleAdapter;
        private final TypeAdapter<FamilyData> familyAdapter;
        private final TypeAdapter<List<AiUserInfo>> ai_listAdapter;
        /**
         * Seeds for read when a key is absent: reference-typed properties start at null, the ints
         * at 0, the booleans at false and the float at 0.0f.
         */
        private Long defaultUid = null;
        private String defaultUsername = null;
        private String defaultAvatar_url = null;
        private Boolean defaultIs_vip = null;
        private AchievementInfo defaultAchievements = null;
        private String defaultPendant_static_decoration_url = null;
        private String defaultMeet_avatar_url = null;
        private Long defaultMeet_rank_score = null;
        private List<String> defaultUsername_effect = null;
        private int defaultGender = 0;
        private int defaultVip_level = 0;
        private boolean defaultUsername_cool = false;
        private boolean defaultUsername_gold = false;
        private CpLevelInfo defaultCp_info = null;
        private String defaultVip_icon_url = null;
        private float defaultVip_icon_scale = 0.0f;
        private FamilyData defaultFamily = null;
        private List<AiUserInfo> defaultAi_list = null;

        public GsonTypeAdapter(Gson gson) {
            this.uidAdapter = gson.getAdapter(Long.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.is_vipAdapter = gson.getAdapter(Boolean.class);
            // Nested model types use whatever adapter the Gson instance resolves for them, so
            // their JSON shape is decided by that adapter, not here.
            this.achievementsAdapter = gson.getAdapter(AchievementInfo.class);
            this.pendant_static_decoration_urlAdapter = gson.getAdapter(String.class);
            this.meet_avatar_urlAdapter = gson.getAdapter(String.class);
            this.meet_rank_scoreAdapter = gson.getAdapter(Long.class);
            // A TypeToken subclass is needed because a class literal cannot carry the String
            // element type; with it Gson builds a list adapter that decodes each element as a
            // String.
            this.username_effectAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
            this.genderAdapter = gson.getAdapter(Integer.class);
            this.vip_levelAdapter = gson.getAdapter(Integer.class);
            this.username_coolAdapter = gson.getAdapter(Boolean.class);
            this.username_goldAdapter = gson.getAdapter(Boolean.class);
            this.cp_infoAdapter = gson.getAdapter(CpLevelInfo.class);
            this.vip_icon_urlAdapter = gson.getAdapter(String.class);
            this.vip_icon_scaleAdapter = gson.getAdapter(Float.class);
            this.familyAdapter = gson.getAdapter(FamilyData.class);
            // Same technique for the AiUserInfo list, so each element goes through the adapter
            // Gson resolves for AiUserInfo instead of being decoded without a known element type.
            this.ai_listAdapter = gson.getAdapter(new TypeToken<List<AiUserInfo>>() {
            });
        }

        /**
         * Setters return this for chaining, e.g. new
         * GsonTypeAdapter(gson).setDefaultGender(1).setDefaultVip_level(0), and the chosen
         * defaults apply to every later read on that instance.
         */
        public GsonTypeAdapter setDefaultUid(Long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
            this.defaultUsername = defaultUsername;
            return this;
        }

        public GsonTypeAdapter setDefaultAvatar_url(String defaultAvatar_url) {
            this.defaultAvatar_url = defaultAvatar_url;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_vip(Boolean defaultIs_vip) {
            this.defaultIs_vip = defaultIs_vip;
            return this;
        }

        public GsonTypeAdapter setDefaultAchievements(AchievementInfo defaultAchievements) {
            this.defaultAchievements = defaultAchievements;
            return this;
        }

        public GsonTypeAdapter setDefaultPendant_static_decoration_url(String defaultPendant_static_decoration_url) {
            this.defaultPendant_static_decoration_url = defaultPendant_static_decoration_url;
            return this;
        }

        public GsonTypeAdapter setDefaultMeet_avatar_url(String defaultMeet_avatar_url) {
            this.defaultMeet_avatar_url = defaultMeet_avatar_url;
            return this;
        }

        public GsonTypeAdapter setDefaultMeet_rank_score(Long defaultMeet_rank_score) {
            this.defaultMeet_rank_score = defaultMeet_rank_score;
            return this;
        }

        /**
         * read passes this same list reference onward for each object lacking the username_effect
         * key, without copying it here.
         */
        public GsonTypeAdapter setDefaultUsername_effect(List<String> defaultUsername_effect) {
            this.defaultUsername_effect = defaultUsername_effect;
            return this;
        }

        public GsonTypeAdapter setDefaultGender(int defaultGender) {
            this.defaultGender = defaultGender;
            return this;
        }

        public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
            this.defaultVip_level = defaultVip_level;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername_cool(boolean defaultUsername_cool) {
            this.defaultUsername_cool = defaultUsername_cool;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername_gold(boolean defaultUsername_gold) {
            this.defaultUsername_gold = defaultUsername_gold;
            return this;
        }

        public GsonTypeAdapter setDefaultCp_info(CpLevelInfo defaultCp_info) {
            this.defaultCp_info = defaultCp_info;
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

        public GsonTypeAdapter setDefaultFamily(FamilyData defaultFamily) {
            this.defaultFamily = defaultFamily;
            return this;
        }

        public GsonTypeAdapter setDefaultAi_list(List<AiUserInfo> defaultAi_list) {
            this.defaultAi_list = defaultAi_list;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, SenderInfo object) throws IOException {
            // A null SenderInfo becomes JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            // Properties are written in constructor order; reference-typed ones may be null, and
            // whether their keys then appear depends on the JsonWriter's serializeNulls setting.
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("username");
            usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("avatar_url");
            avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            jsonWriter.name("is_vip");
            is_vipAdapter.write(jsonWriter, object.is_vip());
            jsonWriter.name("achievements");
            achievementsAdapter.write(jsonWriter, object.achievements());
            jsonWriter.name("pendant_static_decoration_url");
            pendant_static_decoration_urlAdapter.write(jsonWriter, object.pendant_static_decoration_url());
            jsonWriter.name("meet_avatar_url");
            meet_avatar_urlAdapter.write(jsonWriter, object.meet_avatar_url());
            jsonWriter.name("meet_rank_score");
            meet_rank_scoreAdapter.write(jsonWriter, object.meet_rank_score());
            jsonWriter.name("username_effect");
            username_effectAdapter.write(jsonWriter, object.username_effect());
            jsonWriter.name("gender");
            // gender, vip_level, username_cool, username_gold and vip_icon_scale are primitives
            // boxed here, so they reach their adapters as non-null values such as 0, false or 0.0.
            genderAdapter.write(jsonWriter, object.gender());
            jsonWriter.name("vip_level");
            vip_levelAdapter.write(jsonWriter, object.vip_level());
            jsonWriter.name("username_cool");
            username_coolAdapter.write(jsonWriter, object.username_cool());
            jsonWriter.name("username_gold");
            username_goldAdapter.write(jsonWriter, object.username_gold());
            jsonWriter.name("cp_info");
            cp_infoAdapter.write(jsonWriter, object.cp_info());
            jsonWriter.name("vip_icon_url");
            vip_icon_urlAdapter.write(jsonWriter, object.vip_icon_url());
            jsonWriter.name("vip_icon_scale");
            vip_icon_scaleAdapter.write(jsonWriter, object.vip_icon_scale());
            jsonWriter.name("family");
            familyAdapter.write(jsonWriter, object.family());
            jsonWriter.name("ai_list");
            ai_listAdapter.write(jsonWriter, object.ai_list());
            jsonWriter.endObject();
        }

        @Override
        public SenderInfo read(JsonReader jsonReader) throws IOException {
            // Consuming the null token keeps the reader in step, and callers must handle the null
            // sender returned.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults, so for {"uid":7,"username":"a"} with no setters
            // called the result has uid 7, username "a", gender 0, vip_level 0, both name flags
            // false, vip_icon_scale 0.0 and null for every other reference property.
            Long uid = this.defaultUid;
            String username = this.defaultUsername;
            String avatar_url = this.defaultAvatar_url;
            Boolean is_vip = this.defaultIs_vip;
            AchievementInfo achievements = this.defaultAchievements;
            String pendant_static_decoration_url = this.defaultPendant_static_decoration_url;
            String meet_avatar_url = this.defaultMeet_avatar_url;
            Long meet_rank_score = this.defaultMeet_rank_score;
            List<String> username_effect = this.defaultUsername_effect;
            int gender = this.defaultGender;
            int vip_level = this.defaultVip_level;
            boolean username_cool = this.defaultUsername_cool;
            boolean username_gold = this.defaultUsername_gold;
            CpLevelInfo cp_info = this.defaultCp_info;
            String vip_icon_url = this.defaultVip_icon_url;
            float vip_icon_scale = this.defaultVip_icon_scale;
            FamilyData family = this.defaultFamily;
            List<AiUserInfo> ai_list = this.defaultAi_list;
            // Keys are matched exactly, case included, in any order; a repeated key overwrites the
            // earlier value.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "uid": {
                        // uid, is_vip and meet_rank_score are boxed locals, so a JSON null for
                        // them simply stores null.
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "username": {
                        username = usernameAdapter.read(jsonReader);
                        break;
                    }
                    case "avatar_url": {
                        avatar_url = avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "is_vip": {
                        is_vip = is_vipAdapter.read(jsonReader);
                        break;
                    }
                    case "achievements": {
                        achievements = achievementsAdapter.read(jsonReader);
                        break;
                    }
                    case "pendant_static_decoration_url": {
                        pendant_static_decoration_url = pendant_static_decoration_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "meet_avatar_url": {
                        meet_avatar_url = meet_avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "meet_rank_score": {
                        meet_rank_score = meet_rank_scoreAdapter.read(jsonReader);
                        break;
                    }
                    case "username_effect": {
                        // With the default left unset, both an absent key and a JSON null give a
                        // null list here rather than an empty one; ai_list behaves the same way.
                        username_effect = username_effectAdapter.read(jsonReader);
                        break;
                    }
                    case "gender": {
                        // gender is an int local: Gson's built-in Integer adapter returns null for
                        // a JSON null, and unboxing that throws NullPointerException; vip_level,
                        // username_cool, username_gold and vip_icon_scale behave the same way.
                        gender = genderAdapter.read(jsonReader);
                        break;
                    }
                    case "vip_level": {
                        vip_level = vip_levelAdapter.read(jsonReader);
                        break;
                    }
                    case "username_cool": {
                        username_cool = username_coolAdapter.read(jsonReader);
                        break;
                    }
                    case "username_gold": {
                        username_gold = username_goldAdapter.read(jsonReader);
                        break;
                    }
                    case "cp_info": {
                        cp_info = cp_infoAdapter.read(jsonReader);
                        break;
                    }
                    case "vip_icon_url": {
                        vip_icon_url = vip_icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "vip_icon_scale": {
                        // The parsed number is narrowed to float, so a value such as 0.1 is kept
                        // as the nearest float, not the exact decimal.
                        vip_icon_scale = vip_icon_scaleAdapter.read(jsonReader);
                        break;
                    }
                    case "family": {
                        family = familyAdapter.read(jsonReader);
                        break;
                    }
                    case "ai_list": {
                        ai_list = ai_listAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unrecognised key is skipped together with any nested value, so extra
                        // keys in the input do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace; leaving it would put an enclosing reader out of step.
            jsonReader.endObject();
            // read performs no null checks of its own before this call, so whatever values were
            // parsed or defaulted are handed over as they are.
            return new AutoValue_SenderInfo(uid, username, avatar_url, is_vip, achievements, pendant_static_decoration_url, meet_avatar_url, meet_rank_score, username_effect, gender, vip_level, username_cool, username_gold, cp_info, vip_icon_url, vip_icon_scale, family, ai_list);
        }
    }
}
