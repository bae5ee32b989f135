/*
 * Converts AiUserInfo values to and from JSON objects, and provides an abstract base whose
 * constructor forwards every property, in a fixed order, to $$AutoValue_AiUserInfo.
 * GsonTypeAdapter asks the Gson instance for one delegate adapter per property when it is built,
 * then reuses those delegates. write emits each property under a key spelled like the property
 * name. read walks the keys of an object, sends each one to its delegate, and builds an
 * AutoValue_AiUserInfo from the collected values. Per-field default values live on the adapter
 * instance and are copied into locals at the start of every read, so setDefault calls must come
 * before the reads they are meant to affect.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.achievement.types.AchievementInfo;

import java.io.IOException;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Holds no fields of its own. Being abstract, it is only ever instantiated through a subclass, and
 * its constructor passes all values straight to the parent. The nested GsonTypeAdapter does the
 * JSON conversion.
 */
abstract class $AutoValue_AiUserInfo extends $$AutoValue_AiUserInfo {

    // constructor for AutoValue parent class
    $AutoValue_AiUserInfo(
            final List<String> feature_images,
            final List<AchievementInfo> achievements,
            final long room_live_id,
            final String pretty_id,
            final boolean is_ban,
            final boolean is_cancel,
            final boolean is_official,
            final String meet_avatar_url,
            final long meet_rank_score,
            final String meet_dresssing_screen,
            final String marriage,
            final List<String> username_effect,
            final boolean username_cool,
            final boolean username_gold,
            final FamilyData family,
            final List<AiUserInfo> ai_list,
            final boolean is_ai,
            final AiUserInfo ai_info,
            final String ai_id,
            final String name,
            final String pendant_decoration_url,
            final int gender,
            final String avatar_url,
            final String background_url,
            final String desc,
            final String background_txt,
            final int days,
            final String coin_amount,
            final long uid,
            final String level,
            final String level_icon,
            final String level_color,
            final String voice_url,
            final ZonedDateTime birthday,
            final boolean is_friend,
            final long remain_seconds,
            final String signature,
            final int age,
            final List<SkillInfo> skill,
            final boolean can_room_at,
            final boolean can_super_feed_at,
            final int vip_level,
            final String constellation) {
        // Arguments are positional, so this order must match the parent constructor exactly. Many
        // neighbours share a type, such as runs of String, boolean and List<String>. Swapping two
        // of them, say pretty_id and meet_avatar_url, would still compile but store each value
        // under the other property.
        super(
                feature_images,
                achievements,
                room_live_id,
                pretty_id,
                is_ban,
                is_cancel,
                is_official,
                meet_avatar_url,
                meet_rank_score,
                meet_dresssing_screen,
                marriage,
                username_effect,
                username_cool,
                username_gold,
                family,
                ai_list,
                is_ai,
                ai_info,
                ai_id,
                name,
                pendant_decoration_url,
                gender,
                avatar_url,
                background_url,
                desc,
                background_txt,
                days,
                coin_amount,
                uid,
                level,
                level_icon,
                level_color,
                voice_url,
                birthday,
                is_friend,
                remain_seconds,
                signature,
                age,
                skill,
                can_room_at,
                can_super_feed_at,
                vip_level,
                constellation);
    }

    /**
     * Stateful adapter. It keeps the delegate adapters and the mutable defaults, so one instance
     * serves all reads and writes for the Gson it was built from. It never creates a Gson of its
     * own; the caller supplies one to the constructor.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<AiUserInfo> {
        /**
         * One delegate per property, fixed at construction. Each is whatever adapter the supplied
         * Gson returns for the declared type, so custom adapters registered on that Gson for
         * String, Long, List and the rest take effect here as well.
         */
        private final TypeAdapter<List<String>> feature_imagesAdapter;
        private final TypeAdapter<List<AchievementInfo>> achievementsAdapter;
        private final TypeAdapter<Long> room_live_idAdapter;
        private final TypeAdapter<String> pretty_idAdapter;
        private final TypeAdapter<Boolean> is_banAdapter;
        private final TypeAdapter<Boolean> is_cancelAdapter;
        private final TypeAdapter<Boolean> is_officialAdapter;
        private final TypeAdapter<String> meet_avatar_urlAdapter;
        private final TypeAdapter<Long> meet_rank_scoreAdapter;
        private final TypeAdapter<String> meet_dresssing_screenAdapter;
        private final TypeAdapter<String> marriageAdapter;
        private final TypeAdapter<List<String>> username_effectAdapter;
        private final TypeAdapter<Boolean> username_coolAdapter;
        private final TypeAdapter<Boolean> username_goldAdapter;
        private final TypeAdapter<FamilyData> familyAdapter;
        private final TypeAdapter<List<AiUserInfo>> ai_listAdapter;
        private final TypeAdapter<Boolean> is_aiAdapter;
        private final TypeAdapter<AiUserInfo> ai_infoAdapter;
        private final TypeAdapter<String> ai_idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> pendant_decoration_urlAdapter;
        private final TypeAdapter<Integer> genderAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<String> background_urlAdapter;
        private final TypeAdapter<String> descAdapter;
        private final TypeAdapter<String> background_txtAdapter;
        private final TypeAdapter<Integer> daysAdapter;
        private final TypeAdapter<String> coin_amountAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> levelAdapter;
        private final TypeAdapter<String> level_iconAdapter;
        private final TypeAdapter<String> level_colorAdapter;
        private final TypeAdapter<String> voice_urlAdapter;
        private final TypeAdapter<ZonedDateTime> birthdayAdapter;
        private final TypeAdapter<Boolean> is_friendAdapter;
        private final TypeAdapter<Long> remain_secondsAdapter;
        private final TypeAdapter<String> signatureAdapter;
        private final TypeAdapter<Integer> ageAdapter;
        private final TypeAdapter<List<SkillInfo>> skillAdapter;
        private final TypeAdapter<Boolean> can_room_atAdapter;
        private final TypeAdapter<Boolean> can_super_feed_atAdapter;
        private final TypeAdapter<Integer> vip_levelAdapter;
        private final TypeAdapter<String> constellationAdapter;
        /**
         * These are the values used when a key is missing from the input or null. They start as
         * null for objects, 0 for numbers and false for booleans. They are mutable and shared by
         * all reads through this adapter, so changing them after registration affects later parses.
         */
        private List<String> defaultFeature_images = null;
        /**
         * Reference defaults like this one are passed as the same reference into each result whose
         * input lacks the key; read does not copy them.
         */
        private List<AchievementInfo> defaultAchievements = null;
        /**
         * Primitive defaults keep primitive types, so a missing room_live_id yields 0 here rather
         * than null. The result cannot tell a missing key from an explicit 0 unless a different
         * default is set.
         */
        private long defaultRoom_live_id = 0;
        private String defaultPretty_id = null;
        private boolean defaultIs_ban = false;
        private boolean defaultIs_cancel = false;
        private boolean defaultIs_official = false;
        private String defaultMeet_avatar_url = null;
        private long defaultMeet_rank_score = 0;
        private String defaultMeet_dresssing_screen = null;
        private String defaultMarriage = null;
        private List<String> defaultUsername_effect = null;
        private boolean defaultUsername_cool = false;
        private boolean defaultUsername_gold = false;
        private FamilyData defaultFamily = null;
        private List<AiUserInfo> defaultAi_list = null;
        private boolean defaultIs_ai = false;
        private AiUserInfo defaultAi_info = null;
        private String defaultAi_id = null;
        private String defaultName = null;
        private String defaultPendant_decoration_url = null;
        private int defaultGender = 0;
        private String defaultAvatar_url = null;
        private String defaultBackground_url = null;
        private String defaultDesc = null;
        private String defaultBackground_txt = null;
        private int defaultDays = 0;
        private String defaultCoin_amount = null;
        private long defaultUid = 0;
        private String defaultLevel = null;
        private String defaultLevel_icon = null;
        private String defaultLevel_color = null;
        private String defaultVoice_url = null;
        private ZonedDateTime defaultBirthday = null;
        private boolean defaultIs_friend = false;
        private long defaultRemain_seconds = 0;
        private String defaultSignature = null;
        private int defaultAge = 0;
        private List<SkillInfo> defaultSkill = null;
        private boolean defaultCan_room_at = false;
        private boolean defaultCan_super_feed_at = false;
        private int defaultVip_level = 0;
        private String defaultConstellation = null;

        /**
         * Requests every delegate once, up front, so read and write do no lookups per call. The
         * anonymous TypeToken subclasses keep generic element types such as List<AchievementInfo>
         * at runtime, which a plain Class literal would lose to erasure.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.feature_imagesAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
            // AchievementInfo elements are converted by whatever adapter Gson finds for that type;
            // this class never inspects them.
            this.achievementsAdapter = gson.getAdapter(new TypeToken<List<AchievementInfo>>() {
            });
            // Requested as the boxed Long type because a TypeAdapter works on objects. The values
            // are unboxed when read assigns them to the long locals.
            this.room_live_idAdapter = gson.getAdapter(Long.class);
            this.pretty_idAdapter = gson.getAdapter(String.class);
            this.is_banAdapter = gson.getAdapter(Boolean.class);
            this.is_cancelAdapter = gson.getAdapter(Boolean.class);
            this.is_officialAdapter = gson.getAdapter(Boolean.class);
            this.meet_avatar_urlAdapter = gson.getAdapter(String.class);
            this.meet_rank_scoreAdapter = gson.getAdapter(Long.class);
            this.meet_dresssing_screenAdapter = gson.getAdapter(String.class);
            this.marriageAdapter = gson.getAdapter(String.class);
            this.username_effectAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
            this.username_coolAdapter = gson.getAdapter(Boolean.class);
            this.username_goldAdapter = gson.getAdapter(Boolean.class);
            // FamilyData is handled wholly by its own adapter, so its nested JSON shape is decided
            // there, not in this class.
            this.familyAdapter = gson.getAdapter(FamilyData.class);
            // ai_list and ai_info are themselves AiUserInfo values, so this constructor asks Gson
            // for adapters of the very type it helps convert. Nested users are then read and
            // written by whatever adapter Gson hands back for AiUserInfo.
            this.ai_listAdapter = gson.getAdapter(new TypeToken<List<AiUserInfo>>() {
            });
            this.is_aiAdapter = gson.getAdapter(Boolean.class);
            // Unlike ai_list, this is the single-object AiUserInfo adapter, used for one nested
            // user rather than an array of them.
            this.ai_infoAdapter = gson.getAdapter(AiUserInfo.class);
            this.ai_idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.pendant_decoration_urlAdapter = gson.getAdapter(String.class);
            this.genderAdapter = gson.getAdapter(Integer.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.background_urlAdapter = gson.getAdapter(String.class);
            this.descAdapter = gson.getAdapter(String.class);
            this.background_txtAdapter = gson.getAdapter(String.class);
            this.daysAdapter = gson.getAdapter(Integer.class);
            this.coin_amountAdapter = gson.getAdapter(String.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.levelAdapter = gson.getAdapter(String.class);
            this.level_iconAdapter = gson.getAdapter(String.class);
            this.level_colorAdapter = gson.getAdapter(String.class);
            this.voice_urlAdapter = gson.getAdapter(String.class);
            // No ZonedDateTime adapter is set up in this class. The birthday format in both
            // directions therefore depends on what the Gson instance has registered for that type.
            this.birthdayAdapter = gson.getAdapter(ZonedDateTime.class);
            this.is_friendAdapter = gson.getAdapter(Boolean.class);
            this.remain_secondsAdapter = gson.getAdapter(Long.class);
            this.signatureAdapter = gson.getAdapter(String.class);
            this.ageAdapter = gson.getAdapter(Integer.class);
            // SkillInfo elements, like achievements, are converted by the element adapter Gson
            // supplies; an empty array still yields a list rather than the default.
            this.skillAdapter = gson.getAdapter(new TypeToken<List<SkillInfo>>() {
            });
            this.can_room_atAdapter = gson.getAdapter(Boolean.class);
            this.can_super_feed_atAdapter = gson.getAdapter(Boolean.class);
            this.vip_levelAdapter = gson.getAdapter(Integer.class);
            this.constellationAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter replaces one default and returns this, so several can be chained on one
         * adapter. A call only affects reads that begin after it, because read copies the defaults
         * into locals before it looks at any key.
         */
        public GsonTypeAdapter setDefaultFeature_images(List<String> defaultFeature_images) {
            this.defaultFeature_images = defaultFeature_images;
            return this;
        }

        /**
         * Passing null restores the starting default. Any list given here is handed unchanged to
         * each result whose input has no non-null achievements key.
         */
        public GsonTypeAdapter setDefaultAchievements(List<AchievementInfo> defaultAchievements) {
            this.defaultAchievements = defaultAchievements;
            return this;
        }

        /**
         * Primitive defaults are applied when the key is absent or an explicit JSON null.
         */
        public GsonTypeAdapter setDefaultRoom_live_id(long defaultRoom_live_id) {
            // Example: after setDefaultRoom_live_id(-1), both {"room_live_id": null} and {} give
            // room_live_id -1, while {"room_live_id": 0} gives 0.
            this.defaultRoom_live_id = defaultRoom_live_id;
            return this;
        }

        public GsonTypeAdapter setDefaultPretty_id(String defaultPretty_id) {
            this.defaultPretty_id = defaultPretty_id;
            return this;
        }

        /**
         * Boolean defaults work the same way. With setDefaultIs_ban(true), an object without
         * is_ban comes back with is_ban true, and only an explicit false in the input clears it.
         */
        public GsonTypeAdapter setDefaultIs_ban(boolean defaultIs_ban) {
            this.defaultIs_ban = defaultIs_ban;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_cancel(boolean defaultIs_cancel) {
            this.defaultIs_cancel = defaultIs_cancel;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_official(boolean defaultIs_official) {
            this.defaultIs_official = defaultIs_official;
            return this;
        }

        public GsonTypeAdapter setDefaultMeet_avatar_url(String defaultMeet_avatar_url) {
            this.defaultMeet_avatar_url = defaultMeet_avatar_url;
            return this;
        }

        public GsonTypeAdapter setDefaultMeet_rank_score(long defaultMeet_rank_score) {
            this.defaultMeet_rank_score = defaultMeet_rank_score;
            return this;
        }

        public GsonTypeAdapter setDefaultMeet_dresssing_screen(String defaultMeet_dresssing_screen) {
            this.defaultMeet_dresssing_screen = defaultMeet_dresssing_screen;
            return this;
        }

        public GsonTypeAdapter setDefaultMarriage(String defaultMarriage) {
            this.defaultMarriage = defaultMarriage;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername_effect(List<String> defaultUsername_effect) {
            this.defaultUsername_effect = defaultUsername_effect;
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

        /**
         * A default FamilyData given here is placed into each result that lacks a non-null family
         * key; this adapter neither reads nor checks it.
         */
        public GsonTypeAdapter setDefaultFamily(FamilyData defaultFamily) {
            this.defaultFamily = defaultFamily;
            return this;
        }

        /**
         * The given list becomes ai_list for inputs without that key. It is passed through as-is,
         * not through ai_listAdapter.
         */
        public GsonTypeAdapter setDefaultAi_list(List<AiUserInfo> defaultAi_list) {
            this.defaultAi_list = defaultAi_list;
            return this;
        }

        /**
         * With setDefaultIs_ai(true), every object lacking is_ai is built as if the input said
         * true; an explicit false still wins.
         */
        public GsonTypeAdapter setDefaultIs_ai(boolean defaultIs_ai) {
            this.defaultIs_ai = defaultIs_ai;
            return this;
        }

        /**
         * A default nested user is used as-is for each result lacking ai_info, so many results may
         * share this one reference.
         */
        public GsonTypeAdapter setDefaultAi_info(AiUserInfo defaultAi_info) {
            this.defaultAi_info = defaultAi_info;
            return this;
        }

        public GsonTypeAdapter setDefaultAi_id(String defaultAi_id) {
            this.defaultAi_id = defaultAi_id;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultPendant_decoration_url(String defaultPendant_decoration_url) {
            this.defaultPendant_decoration_url = defaultPendant_decoration_url;
            return this;
        }

        /**
         * An int default. An explicit gender in the input always replaces it, including 0.
         */
        public GsonTypeAdapter setDefaultGender(int defaultGender) {
            this.defaultGender = defaultGender;
            return this;
        }

        public GsonTypeAdapter setDefaultAvatar_url(String defaultAvatar_url) {
            this.defaultAvatar_url = defaultAvatar_url;
            return this;
        }

        public GsonTypeAdapter setDefaultBackground_url(String defaultBackground_url) {
            this.defaultBackground_url = defaultBackground_url;
            return this;
        }

        public GsonTypeAdapter setDefaultDesc(String defaultDesc) {
            this.defaultDesc = defaultDesc;
            return this;
        }

        public GsonTypeAdapter setDefaultBackground_txt(String defaultBackground_txt) {
            this.defaultBackground_txt = defaultBackground_txt;
            return this;
        }

        /**
         * Applies to days in the same way as gender: used only when the key is absent or null.
         */
        public GsonTypeAdapter setDefaultDays(int defaultDays) {
            this.defaultDays = defaultDays;
            return this;
        }

        public GsonTypeAdapter setDefaultCoin_amount(String defaultCoin_amount) {
            this.defaultCoin_amount = defaultCoin_amount;
            return this;
        }

        /**
         * With the starting default of 0, an object missing uid still builds. Nothing in read
         * rejects a missing uid.
         */
        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultLevel(String defaultLevel) {
            this.defaultLevel = defaultLevel;
            return this;
        }

        public GsonTypeAdapter setDefaultLevel_icon(String defaultLevel_icon) {
            this.defaultLevel_icon = defaultLevel_icon;
            return this;
        }

        public GsonTypeAdapter setDefaultLevel_color(String defaultLevel_color) {
            this.defaultLevel_color = defaultLevel_color;
            return this;
        }

        public GsonTypeAdapter setDefaultVoice_url(String defaultVoice_url) {
            this.defaultVoice_url = defaultVoice_url;
            return this;
        }

        /**
         * The default ZonedDateTime goes straight to the result without passing through
         * birthdayAdapter, so it is not tied to any JSON format.
         */
        public GsonTypeAdapter setDefaultBirthday(ZonedDateTime defaultBirthday) {
            this.defaultBirthday = defaultBirthday;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_friend(boolean defaultIs_friend) {
            this.defaultIs_friend = defaultIs_friend;
            return this;
        }

        /**
         * For example, setDefaultRemain_seconds(60) makes {} parse with remain_seconds 60, while
         * {"remain_seconds": 0} gives 0.
         */
        public GsonTypeAdapter setDefaultRemain_seconds(long defaultRemain_seconds) {
            this.defaultRemain_seconds = defaultRemain_seconds;
            return this;
        }

        public GsonTypeAdapter setDefaultSignature(String defaultSignature) {
            this.defaultSignature = defaultSignature;
            return this;
        }

        public GsonTypeAdapter setDefaultAge(int defaultAge) {
            this.defaultAge = defaultAge;
            return this;
        }

        /**
         * As with the other list defaults, null here means a result without skill holds a null
         * list.
         */
        public GsonTypeAdapter setDefaultSkill(List<SkillInfo> defaultSkill) {
            this.defaultSkill = defaultSkill;
            return this;
        }

        public GsonTypeAdapter setDefaultCan_room_at(boolean defaultCan_room_at) {
            this.defaultCan_room_at = defaultCan_room_at;
            return this;
        }

        public GsonTypeAdapter setDefaultCan_super_feed_at(boolean defaultCan_super_feed_at) {
            this.defaultCan_super_feed_at = defaultCan_super_feed_at;
            return this;
        }

        /**
         * An int default. An explicit vip_level in the input replaces it, including 0.
         */
        public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
            this.defaultVip_level = defaultVip_level;
            return this;
        }

        /**
         * Last of the setters; like the rest, it only changes what future reads start from.
         */
        public GsonTypeAdapter setDefaultConstellation(String defaultConstellation) {
            this.defaultConstellation = defaultConstellation;
            return this;
        }

        /**
         * Emits one JSON object holding every property, in the order this method lists them, with
         * each value delegated to the adapter chosen in the constructor. read accepts keys in any
         * order, so changing this order does not affect parsing by this adapter.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final AiUserInfo object) throws IOException {
            // A null AiUserInfo becomes a bare JSON null instead of an object, which read turns
            // back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written, including those whose value is null. Each delegate writes a
            // null through the writer, so whether such a key appears as "key": null or is dropped
            // depends on the writer's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("feature_images");
            feature_imagesAdapter.write(jsonWriter, object.feature_images());
            jsonWriter.name("achievements");
            achievementsAdapter.write(jsonWriter, object.achievements());
            jsonWriter.name("room_live_id");
            // With Gson's built-in Long adapter, this is written as a JSON number. The same holds
            // for the other long fields, and for the int fields through the Integer adapter.
            room_live_idAdapter.write(jsonWriter, object.room_live_id());
            jsonWriter.name("pretty_id");
            pretty_idAdapter.write(jsonWriter, object.pretty_id());
            jsonWriter.name("is_ban");
            is_banAdapter.write(jsonWriter, object.is_ban());
            jsonWriter.name("is_cancel");
            is_cancelAdapter.write(jsonWriter, object.is_cancel());
            jsonWriter.name("is_official");
            is_officialAdapter.write(jsonWriter, object.is_official());
            jsonWriter.name("meet_avatar_url");
            meet_avatar_urlAdapter.write(jsonWriter, object.meet_avatar_url());
            jsonWriter.name("meet_rank_score");
            meet_rank_scoreAdapter.write(jsonWriter, object.meet_rank_score());
            jsonWriter.name("meet_dresssing_screen");
            meet_dresssing_screenAdapter.write(jsonWriter, object.meet_dresssing_screen());
            jsonWriter.name("marriage");
            marriageAdapter.write(jsonWriter, object.marriage());
            jsonWriter.name("username_effect");
            username_effectAdapter.write(jsonWriter, object.username_effect());
            jsonWriter.name("username_cool");
            username_coolAdapter.write(jsonWriter, object.username_cool());
            jsonWriter.name("username_gold");
            username_goldAdapter.write(jsonWriter, object.username_gold());
            jsonWriter.name("family");
            familyAdapter.write(jsonWriter, object.family());
            jsonWriter.name("ai_list");
            ai_listAdapter.write(jsonWriter, object.ai_list());
            jsonWriter.name("is_ai");
            is_aiAdapter.write(jsonWriter, object.is_ai());
            jsonWriter.name("ai_info");
            // The nested user is written by the adapter Gson returned for AiUserInfo. The output
            // therefore nests as deep as the chain of ai_info and ai_list values in the object.
            ai_infoAdapter.write(jsonWriter, object.ai_info());
            jsonWriter.name("ai_id");
            ai_idAdapter.write(jsonWriter, object.ai_id());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("pendant_decoration_url");
            pendant_decoration_urlAdapter.write(jsonWriter, object.pendant_decoration_url());
            jsonWriter.name("gender");
            genderAdapter.write(jsonWriter, object.gender());
            jsonWriter.name("avatar_url");
            avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            jsonWriter.name("background_url");
            background_urlAdapter.write(jsonWriter, object.background_url());
            jsonWriter.name("desc");
            descAdapter.write(jsonWriter, object.desc());
            jsonWriter.name("background_txt");
            background_txtAdapter.write(jsonWriter, object.background_txt());
            jsonWriter.name("days");
            daysAdapter.write(jsonWriter, object.days());
            jsonWriter.name("coin_amount");
            coin_amountAdapter.write(jsonWriter, object.coin_amount());
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("level");
            levelAdapter.write(jsonWriter, object.level());
            jsonWriter.name("level_icon");
            level_iconAdapter.write(jsonWriter, object.level_icon());
            jsonWriter.name("level_color");
            level_colorAdapter.write(jsonWriter, object.level_color());
            jsonWriter.name("voice_url");
            voice_urlAdapter.write(jsonWriter, object.voice_url());
            jsonWriter.name("birthday");
            // The birthday text or structure comes from the ZonedDateTime adapter on the Gson
            // instance. A round trip only works if read uses a Gson with the same adapter.
            birthdayAdapter.write(jsonWriter, object.birthday());
            jsonWriter.name("is_friend");
            is_friendAdapter.write(jsonWriter, object.is_friend());
            jsonWriter.name("remain_seconds");
            remain_secondsAdapter.write(jsonWriter, object.remain_seconds());
            jsonWriter.name("signature");
            signatureAdapter.write(jsonWriter, object.signature());
            jsonWriter.name("age");
            ageAdapter.write(jsonWriter, object.age());
            jsonWriter.name("skill");
            skillAdapter.write(jsonWriter, object.skill());
            jsonWriter.name("can_room_at");
            can_room_atAdapter.write(jsonWriter, object.can_room_at());
            jsonWriter.name("can_super_feed_at");
            can_super_feed_atAdapter.write(jsonWriter, object.can_super_feed_at());
            jsonWriter.name("vip_level");
            vip_levelAdapter.write(jsonWriter, object.vip_level());
            jsonWriter.name("constellation");
            constellationAdapter.write(jsonWriter, object.constellation());
            // Closes the object opened above. The writer accepts this only because every name call
            // was followed by exactly one value.
            jsonWriter.endObject();
        }

        /**
         * Builds an AiUserInfo from one JSON value. A JSON null gives null; an object gives a new
         * instance whose fields come from matching keys or, failing that, from the defaults. Any
         * other token, such as an array or a string, makes beginObject throw.
         */
        @Override
        public AiUserInfo read(final JsonReader jsonReader) throws IOException {
            // Handled before beginObject so that a JSON null is consumed and returned as null
            // rather than failing as a non-object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Every exception raised after this point leaves read without building a result, with
            // the reader somewhere inside the object.
            jsonReader.beginObject();
            // Each local starts from its default, copied once here, so a key that never appears
            // leaves exactly that default in the result.
            List<String> feature_images = defaultFeature_images;
            List<AchievementInfo> achievements = defaultAchievements;
            long room_live_id = defaultRoom_live_id;
            String pretty_id = defaultPretty_id;
            boolean is_ban = defaultIs_ban;
            boolean is_cancel = defaultIs_cancel;
            boolean is_official = defaultIs_official;
            String meet_avatar_url = defaultMeet_avatar_url;
            long meet_rank_score = defaultMeet_rank_score;
            String meet_dresssing_screen = defaultMeet_dresssing_screen;
            String marriage = defaultMarriage;
            List<String> username_effect = defaultUsername_effect;
            boolean username_cool = defaultUsername_cool;
            boolean username_gold = defaultUsername_gold;
            FamilyData family = defaultFamily;
            List<AiUserInfo> ai_list = defaultAi_list;
            boolean is_ai = defaultIs_ai;
            AiUserInfo ai_info = defaultAi_info;
            String ai_id = defaultAi_id;
            String name = defaultName;
            String pendant_decoration_url = defaultPendant_decoration_url;
            int gender = defaultGender;
            String avatar_url = defaultAvatar_url;
            String background_url = defaultBackground_url;
            String desc = defaultDesc;
            String background_txt = defaultBackground_txt;
            int days = defaultDays;
            String coin_amount = defaultCoin_amount;
            long uid = defaultUid;
            String level = defaultLevel;
            String level_icon = defaultLevel_icon;
            String level_color = defaultLevel_color;
            String voice_url = defaultVoice_url;
            ZonedDateTime birthday = defaultBirthday;
            boolean is_friend = defaultIs_friend;
            long remain_seconds = defaultRemain_seconds;
            String signature = defaultSignature;
            int age = defaultAge;
            List<SkillInfo> skill = defaultSkill;
            boolean can_room_at = defaultCan_room_at;
            boolean can_super_feed_at = defaultCan_super_feed_at;
            int vip_level = defaultVip_level;
            String constellation = defaultConstellation;
            // Keys may come in any order. A repeated key is read each time, and the later value
            // replaces the earlier one: {"age": 3, "age": 5} gives age 5. {"age": 3, "age": null}
            // gives 3, because the null is skipped rather than resetting age.
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A JSON null keeps the field's default, as for a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    // nextNull must consume the token before continuing. If the value were left
                    // unread, the reader would still sit on it and the next nextName would throw.
                    jsonReader.nextNull();
                    continue;
                }
                // Key matching is exact and case-sensitive, so "UID" or "Uid" falls to the default
                // branch and is skipped.
                switch (_name) {
                    case "feature_images":
                        // An empty array [] counts as present, so it replaces the default with
                        // whatever list the delegate builds.
                        feature_images = feature_imagesAdapter.read(jsonReader);
                        break;
                    case "achievements":
                        achievements = achievementsAdapter.read(jsonReader);
                        break;
                    case "room_live_id":
                        // Long, Boolean and Integer fields are read through boxed adapters and
                        // then unboxed into primitives. A JSON null for any of them (room_live_id,
                        // is_ban, gender, uid, age and the rest) is skipped above, so it keeps the
                        // default.
                        room_live_id = room_live_idAdapter.read(jsonReader);
                        break;
                    case "pretty_id":
                        pretty_id = pretty_idAdapter.read(jsonReader);
                        break;
                    case "is_ban":
                        // Unboxing relies on the null skip above. A Boolean adapter that returned
                        // null for a non-null token would make this assignment throw
                        // NullPointerException.
                        is_ban = is_banAdapter.read(jsonReader);
                        break;
                    case "is_cancel":
                        is_cancel = is_cancelAdapter.read(jsonReader);
                        break;
                    case "is_official":
                        is_official = is_officialAdapter.read(jsonReader);
                        break;
                    case "meet_avatar_url":
                        meet_avatar_url = meet_avatar_urlAdapter.read(jsonReader);
                        break;
                    case "meet_rank_score":
                        // With Gson's built-in Long adapter, a quoted number such as "42" is also
                        // accepted and gives 42, while text that is not a number makes read throw.
                        meet_rank_score = meet_rank_scoreAdapter.read(jsonReader);
                        break;
                    case "meet_dresssing_screen":
                        meet_dresssing_screen = meet_dresssing_screenAdapter.read(jsonReader);
                        break;
                    case "marriage":
                        marriage = marriageAdapter.read(jsonReader);
                        break;
                    case "username_effect":
                        username_effect = username_effectAdapter.read(jsonReader);
                        break;
                    case "username_cool":
                        username_cool = username_coolAdapter.read(jsonReader);
                        break;
                    case "username_gold":
                        username_gold = username_goldAdapter.read(jsonReader);
                        break;
                    case "family":
                        family = familyAdapter.read(jsonReader);
                        break;
                    case "ai_list":
                        // Each element is read as a full object by the element adapter. A JSON
                        // null for the whole list keeps the default.
                        ai_list = ai_listAdapter.read(jsonReader);
                        break;
                    case "is_ai":
                        is_ai = is_aiAdapter.read(jsonReader);
                        break;
                    case "ai_info":
                        // This nested object is read with the same kind of adapter, so nesting
                        // depth follows the input. A null here keeps the default.
                        ai_info = ai_infoAdapter.read(jsonReader);
                        break;
                    case "ai_id":
                        ai_id = ai_idAdapter.read(jsonReader);
                        break;
                    case "name":
                        name = nameAdapter.read(jsonReader);
                        break;
                    case "pendant_decoration_url":
                        pendant_decoration_url = pendant_decoration_urlAdapter.read(jsonReader);
                        break;
                    case "gender":
                        // With Gson's built-in Integer adapter, a value outside the int range,
                        // such as 3000000000, or a fraction such as 1.5, makes read throw instead
                        // of being cut down to fit.
                        gender = genderAdapter.read(jsonReader);
                        break;
                    case "avatar_url":
                        avatar_url = avatar_urlAdapter.read(jsonReader);
                        break;
                    case "background_url":
                        background_url = background_urlAdapter.read(jsonReader);
                        break;
                    case "desc":
                        desc = descAdapter.read(jsonReader);
                        break;
                    case "background_txt":
                        background_txt = background_txtAdapter.read(jsonReader);
                        break;
                    case "days":
                        // Same int rules as gender: the value must fit an int, and a null or
                        // absent key leaves defaultDays.
                        days = daysAdapter.read(jsonReader);
                        break;
                    case "coin_amount":
                        coin_amount = coin_amountAdapter.read(jsonReader);
                        break;
                    case "uid":
                        uid = uidAdapter.read(jsonReader);
                        break;
                    case "level":
                        level = levelAdapter.read(jsonReader);
                        break;
                    case "level_icon":
                        level_icon = level_iconAdapter.read(jsonReader);
                        break;
                    case "level_color":
                        level_color = level_colorAdapter.read(jsonReader);
                        break;
                    case "voice_url":
                        voice_url = voice_urlAdapter.read(jsonReader);
                        break;
                    case "birthday":
                        // Parsed by the ZonedDateTime adapter on the Gson instance. If that
                        // adapter throws, the exception leaves read and no AiUserInfo is built.
                        birthday = birthdayAdapter.read(jsonReader);
                        break;
                    case "is_friend":
                        is_friend = is_friendAdapter.read(jsonReader);
                        break;
                    case "remain_seconds":
                        remain_seconds = remain_secondsAdapter.read(jsonReader);
                        break;
                    case "signature":
                        signature = signatureAdapter.read(jsonReader);
                        break;
                    case "age":
                        age = ageAdapter.read(jsonReader);
                        break;
                    case "skill":
                        // Parsed by the List<SkillInfo> delegate; null entries inside the array,
                        // if any, are left to that delegate and its element adapter.
                        skill = skillAdapter.read(jsonReader);
                        break;
                    case "can_room_at":
                        can_room_at = can_room_atAdapter.read(jsonReader);
                        break;
                    case "can_super_feed_at":
                        can_super_feed_at = can_super_feed_atAdapter.read(jsonReader);
                        break;
                    case "vip_level":
                        vip_level = vip_levelAdapter.read(jsonReader);
                        break;
                    case "constellation":
                        constellation = constellationAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped together with their whole value, including
                        // nested objects and arrays, so extra fields in the input are ignored
                        // rather than rejected.
                        jsonReader.skipValue();
                        break;
                }
            }
            // endObject requires that every name and value pair has been consumed. The loop
            // ensures this by reading, skipping or nulling each value.
            jsonReader.endObject();
            // Arguments go to AutoValue_AiUserInfo by position, so this list must follow that
            // constructor's parameter order. As in the super call above, neighbouring values of
            // the same type would trade places without any error if reordered.
            return new AutoValue_AiUserInfo(
                    feature_images,
                    achievements,
                    room_live_id,
                    pretty_id,
                    is_ban,
                    is_cancel,
                    is_official,
                    meet_avatar_url,
                    meet_rank_score,
                    meet_dresssing_screen,
                    marriage,
                    username_effect,
                    username_cool,
                    username_gold,
                    family,
                    ai_list,
                    is_ai,
                    ai_info,
                    ai_id,
                    name,
                    pendant_decoration_url,
                    gender,
                    avatar_url,
                    background_url,
                    desc,
                    background_txt,
                    days,
                    coin_amount,
                    uid,
                    level,
                    level_icon,
                    level_color,
                    voice_url,
                    birthday,
                    is_friend,
                    remain_seconds,
                    signature,
                    age,
                    skill,
                    can_room_at,
                    can_super_feed_at,
                    vip_level,
                    constellation);
        }

    }

}
