/*
 * Converts BasicUser values to and from JSON objects with Gson, and passes the forty-one user
 * values of a subclass constructor up to $$AutoValue_BasicUser unchanged. When the nested
 * GsonTypeAdapter is built, it asks one Gson instance for one delegate adapter per field, then
 * reuses those delegates on every call. write emits one named entry per field in a fixed order.
 * read starts each field at a per-adapter default, overwrites it from matching keys, and hands
 * every value to the AutoValue_BasicUser constructor. The defaults, changed through chained
 * setters, are the adapter's only mutable state, and every later read of that adapter instance
 * shares them.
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
 * Holds no state of its own. Its one constructor forwards to $$AutoValue_BasicUser, and its nested
 * GsonTypeAdapter holds the JSON conversion for BasicUser.
 */
abstract class $AutoValue_BasicUser extends $$AutoValue_BasicUser {

    /**
     * This constructor is package-private on an abstract class, so only subclasses in this package
     * can call it. Parameters are positional, and many share a type (String, boolean, long), so
     * swapping two of the same type still compiles but stores values under the wrong names. Keep
     * this order identical to the super call and to the order read passes to AutoValue_BasicUser.
     */
    $AutoValue_BasicUser(
            final long uid,
            final String id,
            final String username,
            final int gender,
            final String country,
            final String province,
            final String city,
            final String avatar_url,
            final String signature,
            final ZonedDateTime birthday,
            final DbLocation latest_location,
            final String voice_url,
            final String achievement_level,
            final Boolean is_follower,
            final Integer level,
            final String pendant_decoration_url,
            final String background_decoration_url,
            final String pendant_static_decoration_url,
            final String pendant_decoration_small_url,
            final Boolean is_vip,
            final String vip_icon_url,
            final int vip_level,
            final float vip_icon_scale,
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
            final AiUserInfo ai_info) {
        // Passes each argument through untouched. Nulls, empty lists and zero values reach the
        // superclass exactly as given, with no checks at this level.
        super(
                uid,
                id,
                username,
                gender,
                country,
                province,
                city,
                avatar_url,
                signature,
                birthday,
                latest_location,
                voice_url,
                achievement_level,
                is_follower,
                level,
                pendant_decoration_url,
                background_decoration_url,
                pendant_static_decoration_url,
                pendant_decoration_small_url,
                is_vip,
                vip_icon_url,
                vip_level,
                vip_icon_scale,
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
                ai_info);
    }

    /**
     * Converts one BasicUser per call to or from a JSON object. An instance is tied to the Gson
     * given to its constructor and to its own defaults, so two instances with different defaults
     * can decode the same JSON into different objects.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<BasicUser> {

        /**
         * Delegate adapters, one per field, fetched once in the constructor. write and read go
         * through them, so any adapters registered on that Gson for types such as ZonedDateTime or
         * DbLocation take part in the conversion.
         */
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<Integer> genderAdapter;
        private final TypeAdapter<String> countryAdapter;
        private final TypeAdapter<String> provinceAdapter;
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<String> signatureAdapter;
        private final TypeAdapter<ZonedDateTime> birthdayAdapter;
        private final TypeAdapter<DbLocation> latest_locationAdapter;
        private final TypeAdapter<String> voice_urlAdapter;
        private final TypeAdapter<String> achievement_levelAdapter;
        private final TypeAdapter<Boolean> is_followerAdapter;
        private final TypeAdapter<Integer> levelAdapter;
        private final TypeAdapter<String> pendant_decoration_urlAdapter;
        private final TypeAdapter<String> background_decoration_urlAdapter;
        private final TypeAdapter<String> pendant_static_decoration_urlAdapter;
        private final TypeAdapter<String> pendant_decoration_small_urlAdapter;
        private final TypeAdapter<Boolean> is_vipAdapter;
        private final TypeAdapter<String> vip_icon_urlAdapter;
        private final TypeAdapter<Integer> vip_levelAdapter;
        private final TypeAdapter<Float> vip_icon_scaleAdapter;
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
        /**
         * Defaults used by read() when a key is missing from the JSON object or null. They start at
         * Java's zero values: 0, 0.0f, false or null. They are per adapter instance, so setting one
         * affects every object this adapter reads afterward.
         */
        private long defaultUid = 0;
        private String defaultId = null;
        private String defaultUsername = null;
        private int defaultGender = 0;
        private String defaultCountry = null;
        private String defaultProvince = null;
        private String defaultCity = null;
        private String defaultAvatar_url = null;
        private String defaultSignature = null;
        private ZonedDateTime defaultBirthday = null;
        private DbLocation defaultLatest_location = null;
        private String defaultVoice_url = null;
        private String defaultAchievement_level = null;
        private Boolean defaultIs_follower = null;
        private Integer defaultLevel = null;
        private String defaultPendant_decoration_url = null;
        private String defaultBackground_decoration_url = null;
        private String defaultPendant_static_decoration_url = null;
        private String defaultPendant_decoration_small_url = null;
        private Boolean defaultIs_vip = null;
        private String defaultVip_icon_url = null;
        private int defaultVip_level = 0;
        private float defaultVip_icon_scale = 0.0f;
        /**
         * List defaults are held by reference. read passes this same list object, uncopied, to the
         * constructor for every user whose JSON lacks a non-null "feature_images".
         */
        private List<String> defaultFeature_images = null;
        private List<AchievementInfo> defaultAchievements = null;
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

        /**
         * Resolves every delegate up front, so any exception from gson.getAdapter surfaces when
         * the adapter is created rather than on the first read or write.
         */
        public GsonTypeAdapter(Gson gson) {
            // Uses Long.class rather than long.class. write boxes object.uid() to Long to match,
            // and read unboxes the Long the delegate returns.
            this.uidAdapter = gson.getAdapter(Long.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.genderAdapter = gson.getAdapter(Integer.class);
            this.countryAdapter = gson.getAdapter(String.class);
            this.provinceAdapter = gson.getAdapter(String.class);
            this.cityAdapter = gson.getAdapter(String.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.signatureAdapter = gson.getAdapter(String.class);
            this.birthdayAdapter = gson.getAdapter(ZonedDateTime.class);
            this.latest_locationAdapter = gson.getAdapter(DbLocation.class);
            this.voice_urlAdapter = gson.getAdapter(String.class);
            this.achievement_levelAdapter = gson.getAdapter(String.class);
            this.is_followerAdapter = gson.getAdapter(Boolean.class);
            this.levelAdapter = gson.getAdapter(Integer.class);
            this.pendant_decoration_urlAdapter = gson.getAdapter(String.class);
            this.background_decoration_urlAdapter = gson.getAdapter(String.class);
            this.pendant_static_decoration_urlAdapter = gson.getAdapter(String.class);
            this.pendant_decoration_small_urlAdapter = gson.getAdapter(String.class);
            this.is_vipAdapter = gson.getAdapter(Boolean.class);
            this.vip_icon_urlAdapter = gson.getAdapter(String.class);
            this.vip_levelAdapter = gson.getAdapter(Integer.class);
            this.vip_icon_scaleAdapter = gson.getAdapter(Float.class);
            // A class literal cannot name a parameterized list type. The anonymous TypeToken
            // subclass therefore carries List<String> to Gson, so each element is adapted as a
            // String.
            this.feature_imagesAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
            this.achievementsAdapter = gson.getAdapter(new TypeToken<List<AchievementInfo>>() {
            });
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
            this.familyAdapter = gson.getAdapter(FamilyData.class);
            // Uses the same TypeToken technique for List<AiUserInfo>, so each array element goes
            // through whatever adapter the Gson has for AiUserInfo.
            this.ai_listAdapter = gson.getAdapter(new TypeToken<List<AiUserInfo>>() {
            });
            this.is_aiAdapter = gson.getAdapter(Boolean.class);
            this.ai_infoAdapter = gson.getAdapter(AiUserInfo.class);
        }

        /**
         * Each setDefault method stores one default and returns this so calls can chain, e.g. new
         * GsonTypeAdapter(gson).setDefaultUid(-1).setDefaultCity("unknown"). The stored value is
         * picked up at the start of each later read call; users already returned keep what they
         * had.
         */
        public GsonTypeAdapter setDefaultAchievement_level(String defaultAchievement_level) {
            this.defaultAchievement_level = defaultAchievement_level;
            return this;
        }

        /**
         * Stores the list by reference, and read does not copy it, so one list instance can end up
         * in many decoded users.
         */
        public GsonTypeAdapter setDefaultAchievements(List<AchievementInfo> defaultAchievements) {
            this.defaultAchievements = defaultAchievements;
            return this;
        }

        /**
         * Reference default: every user read without a non-null "ai_info" receives this very
         * AiUserInfo object.
         */
        public GsonTypeAdapter setDefaultAi_info(AiUserInfo defaultAi_info) {
            this.defaultAi_info = defaultAi_info;
            return this;
        }

        public GsonTypeAdapter setDefaultAi_list(List<AiUserInfo> defaultAi_list) {
            this.defaultAi_list = defaultAi_list;
            return this;
        }

        public GsonTypeAdapter setDefaultAvatar_url(String defaultAvatar_url) {
            this.defaultAvatar_url = defaultAvatar_url;
            return this;
        }

        public GsonTypeAdapter setDefaultBackground_decoration_url(String defaultBackground_decoration_url) {
            this.defaultBackground_decoration_url = defaultBackground_decoration_url;
            return this;
        }

        /**
         * This default applies only when "birthday" is absent or null. A present value is handed
         * to birthdayAdapter, whose behavior alone decides whether that text or number parses or
         * makes read fail.
         */
        public GsonTypeAdapter setDefaultBirthday(ZonedDateTime defaultBirthday) {
            this.defaultBirthday = defaultBirthday;
            return this;
        }

        public GsonTypeAdapter setDefaultCity(String defaultCity) {
            this.defaultCity = defaultCity;
            return this;
        }

        public GsonTypeAdapter setDefaultCountry(String defaultCountry) {
            this.defaultCountry = defaultCountry;
            return this;
        }

        public GsonTypeAdapter setDefaultFamily(FamilyData defaultFamily) {
            this.defaultFamily = defaultFamily;
            return this;
        }

        public GsonTypeAdapter setDefaultFeature_images(List<String> defaultFeature_images) {
            this.defaultFeature_images = defaultFeature_images;
            return this;
        }

        /**
         * gender is a primitive int, so this default can never be null. A JSON null for "gender"
         * falls back to it, as a missing key does.
         */
        public GsonTypeAdapter setDefaultGender(int defaultGender) {
            this.defaultGender = defaultGender;
            return this;
        }

        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_ai(boolean defaultIs_ai) {
            this.defaultIs_ai = defaultIs_ai;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_ban(boolean defaultIs_ban) {
            this.defaultIs_ban = defaultIs_ban;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_cancel(boolean defaultIs_cancel) {
            this.defaultIs_cancel = defaultIs_cancel;
            return this;
        }

        /**
         * Takes a boxed Boolean, so null is a valid default. null is also what read produces for
         * is_follower when neither a setter nor the JSON supplies a value.
         */
        public GsonTypeAdapter setDefaultIs_follower(Boolean defaultIs_follower) {
            this.defaultIs_follower = defaultIs_follower;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_official(boolean defaultIs_official) {
            this.defaultIs_official = defaultIs_official;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_vip(Boolean defaultIs_vip) {
            this.defaultIs_vip = defaultIs_vip;
            return this;
        }

        public GsonTypeAdapter setDefaultLatest_location(DbLocation defaultLatest_location) {
            this.defaultLatest_location = defaultLatest_location;
            return this;
        }

        /**
         * Takes an Integer rather than an int, unlike gender and vip_level. Passing null keeps "no
         * value" as the result for users whose JSON lacks "level".
         */
        public GsonTypeAdapter setDefaultLevel(Integer defaultLevel) {
            this.defaultLevel = defaultLevel;
            return this;
        }

        public GsonTypeAdapter setDefaultMarriage(String defaultMarriage) {
            this.defaultMarriage = defaultMarriage;
            return this;
        }

        public GsonTypeAdapter setDefaultMeet_avatar_url(String defaultMeet_avatar_url) {
            this.defaultMeet_avatar_url = defaultMeet_avatar_url;
            return this;
        }

        /**
         * The JSON key "meet_dresssing_screen" is spelled the same way in write and in read.
         * Changing one spelling without the other loses this field on a round trip.
         */
        public GsonTypeAdapter setDefaultMeet_dresssing_screen(String defaultMeet_dresssing_screen) {
            this.defaultMeet_dresssing_screen = defaultMeet_dresssing_screen;
            return this;
        }

        public GsonTypeAdapter setDefaultMeet_rank_score(long defaultMeet_rank_score) {
            this.defaultMeet_rank_score = defaultMeet_rank_score;
            return this;
        }

        public GsonTypeAdapter setDefaultPendant_decoration_small_url(String defaultPendant_decoration_small_url) {
            this.defaultPendant_decoration_small_url = defaultPendant_decoration_small_url;
            return this;
        }

        public GsonTypeAdapter setDefaultPendant_decoration_url(String defaultPendant_decoration_url) {
            this.defaultPendant_decoration_url = defaultPendant_decoration_url;
            return this;
        }

        public GsonTypeAdapter setDefaultPendant_static_decoration_url(String defaultPendant_static_decoration_url) {
            this.defaultPendant_static_decoration_url = defaultPendant_static_decoration_url;
            return this;
        }

        public GsonTypeAdapter setDefaultPretty_id(String defaultPretty_id) {
            this.defaultPretty_id = defaultPretty_id;
            return this;
        }

        public GsonTypeAdapter setDefaultProvince(String defaultProvince) {
            this.defaultProvince = defaultProvince;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_live_id(long defaultRoom_live_id) {
            this.defaultRoom_live_id = defaultRoom_live_id;
            return this;
        }

        public GsonTypeAdapter setDefaultSignature(String defaultSignature) {
            this.defaultSignature = defaultSignature;
            return this;
        }

        /**
         * uid is a primitive long, so a missing or null "uid" leaves exactly this number (0 unless
         * changed). Nothing in the result shows that the key was absent.
         */
        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
            this.defaultUsername = defaultUsername;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername_cool(boolean defaultUsername_cool) {
            this.defaultUsername_cool = defaultUsername_cool;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername_effect(List<String> defaultUsername_effect) {
            this.defaultUsername_effect = defaultUsername_effect;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername_gold(boolean defaultUsername_gold) {
            this.defaultUsername_gold = defaultUsername_gold;
            return this;
        }

        /**
         * A "vip_icon_scale" number goes through the Float delegate and is unboxed, so 1.5 reads
         * as 1.5f. A missing or null key gives this default, 0.0f unless changed.
         */
        public GsonTypeAdapter setDefaultVip_icon_scale(float defaultVip_icon_scale) {
            this.defaultVip_icon_scale = defaultVip_icon_scale;
            return this;
        }

        public GsonTypeAdapter setDefaultVip_icon_url(String defaultVip_icon_url) {
            this.defaultVip_icon_url = defaultVip_icon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
            this.defaultVip_level = defaultVip_level;
            return this;
        }

        public GsonTypeAdapter setDefaultVoice_url(String defaultVoice_url) {
            this.defaultVoice_url = defaultVoice_url;
            return this;
        }

        /**
         * Emits one JSON object whose keys match the case labels in read, so read can take this
         * output back. The statement order below fixes the key order; reordering changes the text
         * but not what read recovers.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final BasicUser object) throws IOException {
            // A null user becomes a JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            // Every name call is followed by exactly one delegate write. A name with no value
            // would leave the JsonWriter expecting a value, and the next name call would throw.
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("username");
            // Null reference fields are passed on as null. Whether such a key then appears with
            // null or is left out depends on the writer's serializeNulls setting.
            usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("gender");
            // gender() is an int and is boxed to Integer here, so it is always written as a
            // number, with 0 written as 0.
            genderAdapter.write(jsonWriter, object.gender());
            jsonWriter.name("country");
            countryAdapter.write(jsonWriter, object.country());
            jsonWriter.name("province");
            provinceAdapter.write(jsonWriter, object.province());
            jsonWriter.name("city");
            cityAdapter.write(jsonWriter, object.city());
            jsonWriter.name("avatar_url");
            avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            jsonWriter.name("signature");
            signatureAdapter.write(jsonWriter, object.signature());
            jsonWriter.name("birthday");
            birthdayAdapter.write(jsonWriter, object.birthday());
            jsonWriter.name("latest_location");
            latest_locationAdapter.write(jsonWriter, object.latest_location());
            jsonWriter.name("voice_url");
            voice_urlAdapter.write(jsonWriter, object.voice_url());
            jsonWriter.name("achievement_level");
            achievement_levelAdapter.write(jsonWriter, object.achievement_level());
            jsonWriter.name("is_follower");
            // Unlike primitive flags such as is_ban, is_follower may be null; a null here follows
            // the null rule above, while false is written as false.
            is_followerAdapter.write(jsonWriter, object.is_follower());
            jsonWriter.name("level");
            levelAdapter.write(jsonWriter, object.level());
            jsonWriter.name("pendant_decoration_url");
            pendant_decoration_urlAdapter.write(jsonWriter, object.pendant_decoration_url());
            jsonWriter.name("background_decoration_url");
            background_decoration_urlAdapter.write(jsonWriter, object.background_decoration_url());
            jsonWriter.name("pendant_static_decoration_url");
            pendant_static_decoration_urlAdapter.write(jsonWriter, object.pendant_static_decoration_url());
            jsonWriter.name("pendant_decoration_small_url");
            pendant_decoration_small_urlAdapter.write(jsonWriter, object.pendant_decoration_small_url());
            jsonWriter.name("is_vip");
            is_vipAdapter.write(jsonWriter, object.is_vip());
            jsonWriter.name("vip_icon_url");
            vip_icon_urlAdapter.write(jsonWriter, object.vip_icon_url());
            jsonWriter.name("vip_level");
            vip_levelAdapter.write(jsonWriter, object.vip_level());
            jsonWriter.name("vip_icon_scale");
            vip_icon_scaleAdapter.write(jsonWriter, object.vip_icon_scale());
            jsonWriter.name("feature_images");
            // The TypeToken-based delegate writes the list as a JSON array: an empty list gives
            // [], and a null list follows the null rule above.
            feature_imagesAdapter.write(jsonWriter, object.feature_images());
            jsonWriter.name("achievements");
            achievementsAdapter.write(jsonWriter, object.achievements());
            jsonWriter.name("room_live_id");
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
            ai_infoAdapter.write(jsonWriter, object.ai_info());
            // Closes the object opened above. No other keys are written, so a BasicUser value
            // without a name/write pair here never reaches the JSON.
            jsonWriter.endObject();
        }

        /**
         * Consumes exactly one JSON value, either null or an object. Each field starts at its
         * default, keys may come in any order, unknown keys are skipped, and a repeated key keeps
         * its last value. Example: {"uid":7,"gender":null,"extra":[1,2],"uid":9} yields uid 9 and
         * gender equal to the gender default (0 unless set). The array under "extra" is skipped,
         * and every other field stays at its default.
         */
        @Override
        public BasicUser read(final JsonReader jsonReader) throws IOException {
            // nextNull consumes the null so the reader is positioned after it, and read then
            // returns null instead of a BasicUser.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Any other token must start an object; beginObject throws if it is, for example, an
            // array or a string.
            jsonReader.beginObject();
            // Defaults are copied into locals on each call. A setter call made between two reads
            // affects only the second, and a key seen in one JSON object never carries over into
            // the next.
            long uid = this.defaultUid;
            String id = this.defaultId;
            String username = this.defaultUsername;
            int gender = this.defaultGender;
            String country = this.defaultCountry;
            String province = this.defaultProvince;
            String city = this.defaultCity;
            String avatar_url = this.defaultAvatar_url;
            String signature = this.defaultSignature;
            ZonedDateTime birthday = this.defaultBirthday;
            DbLocation latest_location = this.defaultLatest_location;
            String voice_url = this.defaultVoice_url;
            String achievement_level = this.defaultAchievement_level;
            Boolean is_follower = this.defaultIs_follower;
            Integer level = this.defaultLevel;
            String pendant_decoration_url = this.defaultPendant_decoration_url;
            String background_decoration_url = this.defaultBackground_decoration_url;
            String pendant_static_decoration_url = this.defaultPendant_static_decoration_url;
            String pendant_decoration_small_url = this.defaultPendant_decoration_small_url;
            Boolean is_vip = this.defaultIs_vip;
            String vip_icon_url = this.defaultVip_icon_url;
            int vip_level = this.defaultVip_level;
            float vip_icon_scale = this.defaultVip_icon_scale;
            List<String> feature_images = this.defaultFeature_images;
            List<AchievementInfo> achievements = this.defaultAchievements;
            long room_live_id = this.defaultRoom_live_id;
            String pretty_id = this.defaultPretty_id;
            boolean is_ban = this.defaultIs_ban;
            boolean is_cancel = this.defaultIs_cancel;
            boolean is_official = this.defaultIs_official;
            String meet_avatar_url = this.defaultMeet_avatar_url;
            long meet_rank_score = this.defaultMeet_rank_score;
            String meet_dresssing_screen = this.defaultMeet_dresssing_screen;
            String marriage = this.defaultMarriage;
            List<String> username_effect = this.defaultUsername_effect;
            boolean username_cool = this.defaultUsername_cool;
            boolean username_gold = this.defaultUsername_gold;
            FamilyData family = this.defaultFamily;
            List<AiUserInfo> ai_list = this.defaultAi_list;
            boolean is_ai = this.defaultIs_ai;
            AiUserInfo ai_info = this.defaultAi_info;
            // Loops once per key until the closing brace. Each pass consumes one name and exactly
            // one value, through a delegate, nextNull or skipValue, so the reader never gets out
            // of step.
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A JSON null keeps the field's default, as for a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // String switch matching is exact and case-sensitive, so "UID" or "Uid" falls to
                // the default branch and is skipped, leaving uid at its default.
                switch (_name) {
                    case "uid":
                        // The Long result is unboxed into a primitive. A JSON null for "uid" is
                        // skipped above, so it keeps the default. This also applies to gender,
                        // vip_level, vip_icon_scale, room_live_id, meet_rank_score, is_ban,
                        // is_cancel, is_official, username_cool, username_gold and is_ai.
                        uid = uidAdapter.read(jsonReader);
                        continue;
                    // After a delegate read succeeds, continue moves to the next key; every case
                    // repeats this pattern.
                    case "id":
                        id = idAdapter.read(jsonReader);
                        continue;
                    case "username":
                        username = usernameAdapter.read(jsonReader);
                        continue;
                    case "gender":
                        gender = genderAdapter.read(jsonReader);
                        continue;
                    case "country":
                        country = countryAdapter.read(jsonReader);
                        continue;
                    case "province":
                        province = provinceAdapter.read(jsonReader);
                        continue;
                    case "city":
                        city = cityAdapter.read(jsonReader);
                        continue;
                    case "avatar_url":
                        avatar_url = avatar_urlAdapter.read(jsonReader);
                        continue;
                    case "signature":
                        signature = signatureAdapter.read(jsonReader);
                        continue;
                    // How a birthday is parsed is entirely up to the ZonedDateTime delegate; read
                    // adds no format rules of its own.
                    case "birthday":
                        birthday = birthdayAdapter.read(jsonReader);
                        continue;
                    case "latest_location":
                        latest_location = latest_locationAdapter.read(jsonReader);
                        continue;
                    case "voice_url":
                        voice_url = voice_urlAdapter.read(jsonReader);
                        continue;
                    case "achievement_level":
                        achievement_level = achievement_levelAdapter.read(jsonReader);
                        continue;
                    case "is_follower":
                        // A boxed target, so its default is null unless a setter changes it; a
                        // JSON null for "is_follower" keeps it. The same holds for level and
                        // is_vip.
                        is_follower = is_followerAdapter.read(jsonReader);
                        continue;
                    case "level":
                        level = levelAdapter.read(jsonReader);
                        continue;
                    case "pendant_decoration_url":
                        pendant_decoration_url = pendant_decoration_urlAdapter.read(jsonReader);
                        continue;
                    case "background_decoration_url":
                        background_decoration_url = background_decoration_urlAdapter.read(jsonReader);
                        continue;
                    case "pendant_static_decoration_url":
                        pendant_static_decoration_url = pendant_static_decoration_urlAdapter.read(jsonReader);
                        continue;
                    case "pendant_decoration_small_url":
                        pendant_decoration_small_url = pendant_decoration_small_urlAdapter.read(jsonReader);
                        continue;
                    case "is_vip":
                        is_vip = is_vipAdapter.read(jsonReader);
                        continue;
                    case "vip_icon_url":
                        vip_icon_url = vip_icon_urlAdapter.read(jsonReader);
                        continue;
                    case "vip_level":
                        vip_level = vip_levelAdapter.read(jsonReader);
                        continue;
                    case "vip_icon_scale":
                        vip_icon_scale = vip_icon_scaleAdapter.read(jsonReader);
                        continue;
                    // A present array replaces the default outright and is not merged with it, so
                    // "feature_images":[] gives an empty list rather than the default list.
                    case "feature_images":
                        feature_images = feature_imagesAdapter.read(jsonReader);
                        continue;
                    case "achievements":
                        achievements = achievementsAdapter.read(jsonReader);
                        continue;
                    case "room_live_id":
                        room_live_id = room_live_idAdapter.read(jsonReader);
                        continue;
                    case "pretty_id":
                        pretty_id = pretty_idAdapter.read(jsonReader);
                        continue;
                    case "is_ban":
                        is_ban = is_banAdapter.read(jsonReader);
                        continue;
                    case "is_cancel":
                        is_cancel = is_cancelAdapter.read(jsonReader);
                        continue;
                    case "is_official":
                        is_official = is_officialAdapter.read(jsonReader);
                        continue;
                    case "meet_avatar_url":
                        meet_avatar_url = meet_avatar_urlAdapter.read(jsonReader);
                        continue;
                    // The value is read through a Long delegate and unboxed into a long, so any
                    // score up to Long.MAX_VALUE fits. A number outside that range is handled
                    // however the delegate handles it.
                    case "meet_rank_score":
                        meet_rank_score = meet_rank_scoreAdapter.read(jsonReader);
                        continue;
                    case "meet_dresssing_screen":
                        meet_dresssing_screen = meet_dresssing_screenAdapter.read(jsonReader);
                        continue;
                    case "marriage":
                        marriage = marriageAdapter.read(jsonReader);
                        continue;
                    case "username_effect":
                        username_effect = username_effectAdapter.read(jsonReader);
                        continue;
                    case "username_cool":
                        username_cool = username_coolAdapter.read(jsonReader);
                        continue;
                    case "username_gold":
                        username_gold = username_goldAdapter.read(jsonReader);
                        continue;
                    // family and ai_info are nested objects decoded by their own delegates. An
                    // exception from either propagates out of read, and no BasicUser is returned.
                    case "family":
                        family = familyAdapter.read(jsonReader);
                        continue;
                    case "ai_list":
                        ai_list = ai_listAdapter.read(jsonReader);
                        continue;
                    // Only a JSON true or false sets the primitive flag. With "is_ai":null, is_ai
                    // ends false unless setDefaultIs_ai(true) was called first.
                    case "is_ai":
                        is_ai = is_aiAdapter.read(jsonReader);
                        continue;
                    case "ai_info":
                        ai_info = ai_infoAdapter.read(jsonReader);
                        continue;
                    // skipValue skips an unknown key's whole value, nested objects and arrays
                    // included. The switch then ends and the loop moves on to the next key.
                    default:
                        jsonReader.skipValue();
                }
            }
            // endObject consumes the closing brace. Without it, the reader would stay inside this
            // object for the caller's next read.
            jsonReader.endObject();
            // Arguments follow the same order as this class's constructor and its super call. A
            // user whose JSON was only {"id":"x"} is built with id "x" and every other value taken
            // from its default.
            return new AutoValue_BasicUser(
                    uid,
                    id,
                    username,
                    gender,
                    country,
                    province,
                    city,
                    avatar_url,
                    signature,
                    birthday,
                    latest_location,
                    voice_url,
                    achievement_level,
                    is_follower,
                    level,
                    pendant_decoration_url,
                    background_decoration_url,
                    pendant_static_decoration_url,
                    pendant_decoration_small_url,
                    is_vip,
                    vip_icon_url,
                    vip_level,
                    vip_icon_scale,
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
                    ai_info);
        }
    }
}
