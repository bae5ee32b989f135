/*
 * Converts a feed user record of 45 properties to and from JSON with Gson. The abstract outer
 * class only forwards its constructor arguments to its superclass, and the nested GsonTypeAdapter
 * does the conversion. That adapter's constructor fetches one delegate adapter per property from a
 * Gson instance, and optional setters change the values a read falls back to. write emits each
 * property under a key spelled like its accessor. read walks the object's keys, fills locals that
 * start from those fallbacks, and builds the result through AutoValue_FeedBusinessUser. The
 * fallback fields are instance state, so a setter affects every later read through the same
 * adapter.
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
 * Package-private and abstract, it holds no state of its own and cannot be built directly, only
 * through a concrete subclass.
 */
@SuppressWarnings("ALL")
abstract class $AutoValue_FeedBusinessUser extends $$AutoValue_FeedBusinessUser {

    /**
     * Passes all 45 values straight to the superclass constructor. Many neighbouring parameters
     * share a type, with runs of String, boolean and long. Swapping two of them here, or in the
     * constructor call at the end of read, would still compile but would put values in the wrong
     * property. Keep the order identical in all three places.
     */
    $AutoValue_FeedBusinessUser(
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
            final boolean is_friend,
            final boolean has_followed,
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
            final AiUserInfo ai_info,
            final String category,
            final int feed_count) {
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
            is_friend,
            has_followed,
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
            ai_info,
            category,
            feed_count);
    }

    /**
     * Turns a FeedBusinessUser into one JSON object and back. An instance keeps its delegate
     * adapters and fallback values for its whole life. Build it with a Gson, optionally chain
     * setDefault calls, then use read and write.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FeedBusinessUser> {
        /**
         * One delegate per property, fixed once in the constructor. Several properties share a
         * type, yet each keeps its own field, and write and read refer to them key by key.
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
        /**
         * Birthday conversion is whatever ZonedDateTime adapter the given Gson supplies; this
         * class adds no date format of its own.
         */
        private final TypeAdapter<ZonedDateTime> birthdayAdapter;
        private final TypeAdapter<DbLocation> latest_locationAdapter;
        private final TypeAdapter<String> voice_urlAdapter;
        private final TypeAdapter<String> achievement_levelAdapter;
        /**
         * Boolean delegates serve both the boxed properties, is_follower and is_vip, and the
         * primitive flags, which read unboxes.
         */
        private final TypeAdapter<Boolean> is_followerAdapter;
        private final TypeAdapter<Integer> levelAdapter;
        private final TypeAdapter<String> pendant_decoration_urlAdapter;
        private final TypeAdapter<String> background_decoration_urlAdapter;
        private final TypeAdapter<String> pendant_static_decoration_urlAdapter;
        private final TypeAdapter<String> pendant_decoration_small_urlAdapter;
        private final TypeAdapter<Boolean> is_friendAdapter;
        private final TypeAdapter<Boolean> has_followedAdapter;
        private final TypeAdapter<Boolean> is_vipAdapter;
        private final TypeAdapter<String> vip_icon_urlAdapter;
        private final TypeAdapter<Integer> vip_levelAdapter;
        private final TypeAdapter<Float> vip_icon_scaleAdapter;
        /**
         * Collection properties use parameterised adapters, so elements decode as String,
         * AchievementInfo or AiUserInfo rather than as untyped values.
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
        /**
         * Nested objects and lists delegate further, so their JSON shape is decided by the
         * adapters the Gson holds for those types.
         */
        private final TypeAdapter<FamilyData> familyAdapter;
        private final TypeAdapter<List<AiUserInfo>> ai_listAdapter;
        private final TypeAdapter<Boolean> is_aiAdapter;
        private final TypeAdapter<AiUserInfo> ai_infoAdapter;
        private final TypeAdapter<String> categoryAdapter;
        private final TypeAdapter<Integer> feed_countAdapter;
        /**
         * Start values for read. Any key missing from the input or null keeps its default here.
         * Primitives start at 0 or false, and objects start at null unless a setter replaces them.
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
        /**
         * Primitive flag fallbacks start at false, so input without is_friend gives false unless
         * setDefaultIs_friend(true) was called.
         */
        private boolean defaultIs_friend = false;
        private boolean defaultHas_followed = false;
        private Boolean defaultIs_vip = null;
        private String defaultVip_icon_url = null;
        private int defaultVip_level = 0;
        /**
         * Starts at 0, so a read with no vip_icon_scale key yields 0.0f unless
         * setDefaultVip_icon_scale is called.
         */
        private float defaultVip_icon_scale = 0;
        /**
         * List fallbacks are held by reference. When a key is absent, read passes this very
         * reference to the new value, so a list given to a setter goes to every such result.
         */
        private List<String> defaultFeature_images = null;
        private List<AchievementInfo> defaultAchievements = null;
        /**
         * 0 also stands for an absent room_live_id, so a result alone cannot show whether the key
         * was missing or held an explicit 0.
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
        private String defaultCategory = null;
        private int defaultFeed_count = 0;

        /**
         * Resolves every delegate once from the given Gson. The adapters that Gson offers at this
         * moment for ZonedDateTime, DbLocation, FamilyData, AiUserInfo and the list types serve
         * all later reads and writes. Using a differently configured Gson needs a new
         * GsonTypeAdapter.
         */
        public GsonTypeAdapter(final Gson gson) {
            // Long, Integer, Float and Boolean adapters are boxed. read unboxes their results into
            // primitive locals, and write autoboxes primitive accessor results before handing them
            // over.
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
            this.is_friendAdapter = gson.getAdapter(Boolean.class);
            this.has_followedAdapter = gson.getAdapter(Boolean.class);
            this.is_vipAdapter = gson.getAdapter(Boolean.class);
            this.vip_icon_urlAdapter = gson.getAdapter(String.class);
            this.vip_levelAdapter = gson.getAdapter(Integer.class);
            this.vip_icon_scaleAdapter = gson.getAdapter(Float.class);
            // The anonymous TypeToken subclass keeps the full type List<String> at runtime, which
            // List.class alone would lose.
            this.feature_imagesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            // Same technique for the element type AchievementInfo.
            this.achievementsAdapter = gson.getAdapter(new TypeToken<List<AchievementInfo>>() {});
            this.room_live_idAdapter = gson.getAdapter(Long.class);
            this.pretty_idAdapter = gson.getAdapter(String.class);
            this.is_banAdapter = gson.getAdapter(Boolean.class);
            this.is_cancelAdapter = gson.getAdapter(Boolean.class);
            this.is_officialAdapter = gson.getAdapter(Boolean.class);
            this.meet_avatar_urlAdapter = gson.getAdapter(String.class);
            this.meet_rank_scoreAdapter = gson.getAdapter(Long.class);
            this.meet_dresssing_screenAdapter = gson.getAdapter(String.class);
            this.marriageAdapter = gson.getAdapter(String.class);
            this.username_effectAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.username_coolAdapter = gson.getAdapter(Boolean.class);
            this.username_goldAdapter = gson.getAdapter(Boolean.class);
            this.familyAdapter = gson.getAdapter(FamilyData.class);
            this.ai_listAdapter = gson.getAdapter(new TypeToken<List<AiUserInfo>>() {});
            this.is_aiAdapter = gson.getAdapter(Boolean.class);
            this.ai_infoAdapter = gson.getAdapter(AiUserInfo.class);
            this.categoryAdapter = gson.getAdapter(String.class);
            this.feed_countAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Each setDefault method replaces one fallback and returns this, so calls chain, for
         * example new GsonTypeAdapter(gson).setDefaultUid(-1).setDefaultGender(2). A change
         * applies to every later read through this instance, not to reads already finished, and
         * never to write.
         */
        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        /**
         * Null is accepted and is also the initial value.
         */
        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
            this.defaultUsername = defaultUsername;
            return this;
        }

        /**
         * Any int is stored; nothing checks its range.
         */
        public GsonTypeAdapter setDefaultGender(int defaultGender) {
            this.defaultGender = defaultGender;
            return this;
        }

        public GsonTypeAdapter setDefaultCountry(String defaultCountry) {
            this.defaultCountry = defaultCountry;
            return this;
        }

        public GsonTypeAdapter setDefaultProvince(String defaultProvince) {
            this.defaultProvince = defaultProvince;
            return this;
        }

        public GsonTypeAdapter setDefaultCity(String defaultCity) {
            this.defaultCity = defaultCity;
            return this;
        }

        public GsonTypeAdapter setDefaultAvatar_url(String defaultAvatar_url) {
            this.defaultAvatar_url = defaultAvatar_url;
            return this;
        }

        public GsonTypeAdapter setDefaultSignature(String defaultSignature) {
            this.defaultSignature = defaultSignature;
            return this;
        }

        public GsonTypeAdapter setDefaultBirthday(ZonedDateTime defaultBirthday) {
            this.defaultBirthday = defaultBirthday;
            return this;
        }

        public GsonTypeAdapter setDefaultLatest_location(DbLocation defaultLatest_location) {
            this.defaultLatest_location = defaultLatest_location;
            return this;
        }

        public GsonTypeAdapter setDefaultVoice_url(String defaultVoice_url) {
            this.defaultVoice_url = defaultVoice_url;
            return this;
        }

        public GsonTypeAdapter setDefaultAchievement_level(String defaultAchievement_level) {
            this.defaultAchievement_level = defaultAchievement_level;
            return this;
        }

        /**
         * Accepts null, which restores the initial result: a missing is_follower gives null.
         */
        public GsonTypeAdapter setDefaultIs_follower(Boolean defaultIs_follower) {
            this.defaultIs_follower = defaultIs_follower;
            return this;
        }

        public GsonTypeAdapter setDefaultLevel(Integer defaultLevel) {
            this.defaultLevel = defaultLevel;
            return this;
        }

        public GsonTypeAdapter setDefaultPendant_decoration_url(String defaultPendant_decoration_url) {
            this.defaultPendant_decoration_url = defaultPendant_decoration_url;
            return this;
        }

        public GsonTypeAdapter setDefaultBackground_decoration_url(String defaultBackground_decoration_url) {
            this.defaultBackground_decoration_url = defaultBackground_decoration_url;
            return this;
        }

        public GsonTypeAdapter setDefaultPendant_static_decoration_url(String defaultPendant_static_decoration_url) {
            this.defaultPendant_static_decoration_url = defaultPendant_static_decoration_url;
            return this;
        }

        public GsonTypeAdapter setDefaultPendant_decoration_small_url(String defaultPendant_decoration_small_url) {
            this.defaultPendant_decoration_small_url = defaultPendant_decoration_small_url;
            return this;
        }

        /**
         * Takes a primitive, so the is_friend fallback is true or false and never null.
         */
        public GsonTypeAdapter setDefaultIs_friend(boolean defaultIs_friend) {
            this.defaultIs_friend = defaultIs_friend;
            return this;
        }

        public GsonTypeAdapter setDefaultHas_followed(boolean defaultHas_followed) {
            this.defaultHas_followed = defaultHas_followed;
            return this;
        }

        /**
         * Boxed: null, true and false are all accepted, and null is the initial value.
         */
        public GsonTypeAdapter setDefaultIs_vip(Boolean defaultIs_vip) {
            this.defaultIs_vip = defaultIs_vip;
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

        /**
         * Any float is stored, NaN included; read applies no range check.
         */
        public GsonTypeAdapter setDefaultVip_icon_scale(float defaultVip_icon_scale) {
            this.defaultVip_icon_scale = defaultVip_icon_scale;
            return this;
        }

        /**
         * Stores the caller's list reference without copying, and read forwards that same
         * reference for results missing feature_images.
         */
        public GsonTypeAdapter setDefaultFeature_images(List<String> defaultFeature_images) {
            this.defaultFeature_images = defaultFeature_images;
            return this;
        }

        public GsonTypeAdapter setDefaultAchievements(List<AchievementInfo> defaultAchievements) {
            this.defaultAchievements = defaultAchievements;
            return this;
        }

        /**
         * A long parameter, so an int argument widens without loss.
         */
        public GsonTypeAdapter setDefaultRoom_live_id(long defaultRoom_live_id) {
            this.defaultRoom_live_id = defaultRoom_live_id;
            return this;
        }

        public GsonTypeAdapter setDefaultPretty_id(String defaultPretty_id) {
            this.defaultPretty_id = defaultPretty_id;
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

        /**
         * Same reference handling as setDefaultFeature_images.
         */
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
         * As with the lists, read forwards this object reference unchanged.
         */
        public GsonTypeAdapter setDefaultFamily(FamilyData defaultFamily) {
            this.defaultFamily = defaultFamily;
            return this;
        }

        /**
         * Same reference handling as the other list setters.
         */
        public GsonTypeAdapter setDefaultAi_list(List<AiUserInfo> defaultAi_list) {
            this.defaultAi_list = defaultAi_list;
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

        public GsonTypeAdapter setDefaultCategory(String defaultCategory) {
            this.defaultCategory = defaultCategory;
            return this;
        }

        /**
         * Applies only when feed_count is absent or null in the input. A value that is present,
         * even 0, replaces it.
         */
        public GsonTypeAdapter setDefaultFeed_count(int defaultFeed_count) {
            this.defaultFeed_count = defaultFeed_count;
            return this;
        }

        /**
         * Emits one JSON object with every key, each time in the same order from uid to
         * feed_count. A null object becomes a bare JSON null instead. A null property goes to its
         * delegate, which writes a JSON null; whether that name and null pair stays in the output
         * depends on the JsonWriter's serializeNulls setting.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final FeedBusinessUser object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Each name call must be followed by exactly one value write. Dropping a delegate call
            // would leave a dangling name, and the next name call would make the writer throw.
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            // Primitive accessors such as uid() are autoboxed before reaching the delegate, so
            // they are never null and always appear, for example 0 when unset.
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("username");
            usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("gender");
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
            // birthday goes through the same delegate that read uses, so a round trip keeps
            // whatever form that adapter chooses.
            birthdayAdapter.write(jsonWriter, object.birthday());
            jsonWriter.name("latest_location");
            latest_locationAdapter.write(jsonWriter, object.latest_location());
            jsonWriter.name("voice_url");
            voice_urlAdapter.write(jsonWriter, object.voice_url());
            jsonWriter.name("achievement_level");
            achievement_levelAdapter.write(jsonWriter, object.achievement_level());
            jsonWriter.name("is_follower");
            // is_follower, level and is_vip are boxed and may be null, so these keys can carry
            // JSON null while the primitive flags always carry true or false.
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
            jsonWriter.name("is_friend");
            is_friendAdapter.write(jsonWriter, object.is_friend());
            jsonWriter.name("has_followed");
            has_followedAdapter.write(jsonWriter, object.has_followed());
            jsonWriter.name("is_vip");
            is_vipAdapter.write(jsonWriter, object.is_vip());
            jsonWriter.name("vip_icon_url");
            vip_icon_urlAdapter.write(jsonWriter, object.vip_icon_url());
            jsonWriter.name("vip_level");
            vip_levelAdapter.write(jsonWriter, object.vip_level());
            jsonWriter.name("vip_icon_scale");
            // The float is boxed to Float; 1.5f becomes 1.5 in the output.
            vip_icon_scaleAdapter.write(jsonWriter, object.vip_icon_scale());
            jsonWriter.name("feature_images");
            // The list delegate writes element by element: a null list gives JSON null and an
            // empty one gives [].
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
            // FamilyData is written by the delegate from the given Gson, so its nested shape
            // depends on how that Gson is set up.
            familyAdapter.write(jsonWriter, object.family());
            jsonWriter.name("ai_list");
            ai_listAdapter.write(jsonWriter, object.ai_list());
            jsonWriter.name("is_ai");
            is_aiAdapter.write(jsonWriter, object.is_ai());
            jsonWriter.name("ai_info");
            ai_infoAdapter.write(jsonWriter, object.ai_info());
            jsonWriter.name("category");
            categoryAdapter.write(jsonWriter, object.category());
            jsonWriter.name("feed_count");
            feed_countAdapter.write(jsonWriter, object.feed_count());
            // Closes the object opened above. beginObject and endObject must pair, or the writer
            // throws.
            jsonWriter.endObject();
        }

        /**
         * Reads one JSON object into a FeedBusinessUser. A top-level JSON null is consumed and
         * yields null, and any other non-object token makes beginObject throw. Keys may come in
         * any order and unknown keys are skipped. A repeated key keeps its last value, for example
         * {"uid":7,"uid":9} gives uid 9.
         */
        @Override
        @SuppressWarnings("unchecked")
        public FeedBusinessUser read(final JsonReader jsonReader) throws IOException {
            // nextNull consumes the null, leaving the reader after it, so an enclosing array or
            // object can continue.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its fallback field as it stands now. A key found later
            // overwrites the local, and untouched locals carry their fallback into the
            // constructor.
            long uid = defaultUid;
            String id = defaultId;
            String username = defaultUsername;
            int gender = defaultGender;
            String country = defaultCountry;
            String province = defaultProvince;
            String city = defaultCity;
            String avatar_url = defaultAvatar_url;
            String signature = defaultSignature;
            ZonedDateTime birthday = defaultBirthday;
            DbLocation latest_location = defaultLatest_location;
            String voice_url = defaultVoice_url;
            String achievement_level = defaultAchievement_level;
            Boolean is_follower = defaultIs_follower;
            Integer level = defaultLevel;
            String pendant_decoration_url = defaultPendant_decoration_url;
            String background_decoration_url = defaultBackground_decoration_url;
            String pendant_static_decoration_url = defaultPendant_static_decoration_url;
            String pendant_decoration_small_url = defaultPendant_decoration_small_url;
            // These boolean locals are primitives. If the input sends an explicit JSON null for
            // "is_friend", "has_followed", "is_ban" or a similar key, the loop skips it, so like
            // an omitted key it yields the default. The same holds for the int, long and float
            // locals.
            boolean is_friend = defaultIs_friend;
            boolean has_followed = defaultHas_followed;
            Boolean is_vip = defaultIs_vip;
            String vip_icon_url = defaultVip_icon_url;
            int vip_level = defaultVip_level;
            float vip_icon_scale = defaultVip_icon_scale;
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
            String category = defaultCategory;
            int feed_count = defaultFeed_count;
            // Runs until this object's closing brace. Each value is consumed whole, by a delegate
            // or by skipValue, so the reader is at the next name whenever the loop resumes.
            while (jsonReader.hasNext()) {
                // Key matching is exact and case-sensitive: "UID" or "Uid" falls to the default
                // branch and is skipped.
                String _name = jsonReader.nextName();
                // A JSON null keeps the field's default, as for a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "uid" : {
                        // uid is a primitive long. A JSON null here keeps the default, and a JSON
                        // number outside the long range is rejected by the Long adapter.
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "id" : {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "username" : {
                        username = usernameAdapter.read(jsonReader);
                        break;
                    }
                    case "gender" : {
                        // The Integer result is unboxed into the int local. A value of 2 sets
                        // gender to 2, while 2.5 makes the Integer delegate throw.
                        gender = genderAdapter.read(jsonReader);
                        break;
                    }
                    case "country" : {
                        country = countryAdapter.read(jsonReader);
                        break;
                    }
                    case "province" : {
                        province = provinceAdapter.read(jsonReader);
                        break;
                    }
                    case "city" : {
                        city = cityAdapter.read(jsonReader);
                        break;
                    }
                    case "avatar_url" : {
                        avatar_url = avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "signature" : {
                        signature = signatureAdapter.read(jsonReader);
                        break;
                    }
                    case "birthday" : {
                        // How the birthday value must look is left entirely to the ZonedDateTime
                        // delegate fetched in the constructor.
                        birthday = birthdayAdapter.read(jsonReader);
                        break;
                    }
                    case "latest_location" : {
                        latest_location = latest_locationAdapter.read(jsonReader);
                        break;
                    }
                    case "voice_url" : {
                        voice_url = voice_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "achievement_level" : {
                        achievement_level = achievement_levelAdapter.read(jsonReader);
                        break;
                    }
                    case "is_follower" : {
                        // is_follower, level and is_vip stay boxed, so their default is null
                        // unless a setter changes it; an explicit JSON null keeps the default.
                        is_follower = is_followerAdapter.read(jsonReader);
                        break;
                    }
                    case "level" : {
                        // level is boxed, so the delegate's Integer is stored as is, without
                        // unboxing.
                        level = levelAdapter.read(jsonReader);
                        break;
                    }
                    case "pendant_decoration_url" : {
                        pendant_decoration_url = pendant_decoration_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "background_decoration_url" : {
                        background_decoration_url = background_decoration_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "pendant_static_decoration_url" : {
                        pendant_static_decoration_url = pendant_static_decoration_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "pendant_decoration_small_url" : {
                        pendant_decoration_small_url = pendant_decoration_small_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "is_friend" : {
                        // The Boolean result is unboxed here. The null check above ensures no null
                        // reaches this unboxing, which would otherwise throw.
                        is_friend = is_friendAdapter.read(jsonReader);
                        break;
                    }
                    case "has_followed" : {
                        has_followed = has_followedAdapter.read(jsonReader);
                        break;
                    }
                    case "is_vip" : {
                        is_vip = is_vipAdapter.read(jsonReader);
                        break;
                    }
                    case "vip_icon_url" : {
                        vip_icon_url = vip_icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "vip_level" : {
                        vip_level = vip_levelAdapter.read(jsonReader);
                        break;
                    }
                    case "vip_icon_scale" : {
                        // vip_icon_scale is read as a Float. For example, 1.5 in the JSON gives
                        // 1.5f, and a null value keeps the default.
                        vip_icon_scale = vip_icon_scaleAdapter.read(jsonReader);
                        break;
                    }
                    case "feature_images" : {
                        // An empty JSON array gives an empty list and replaces the fallback; only
                        // an absent key or a null keeps the fallback.
                        feature_images = feature_imagesAdapter.read(jsonReader);
                        break;
                    }
                    case "achievements" : {
                        achievements = achievementsAdapter.read(jsonReader);
                        break;
                    }
                    case "room_live_id" : {
                        room_live_id = room_live_idAdapter.read(jsonReader);
                        break;
                    }
                    case "pretty_id" : {
                        pretty_id = pretty_idAdapter.read(jsonReader);
                        break;
                    }
                    case "is_ban" : {
                        is_ban = is_banAdapter.read(jsonReader);
                        break;
                    }
                    case "is_cancel" : {
                        is_cancel = is_cancelAdapter.read(jsonReader);
                        break;
                    }
                    case "is_official" : {
                        is_official = is_officialAdapter.read(jsonReader);
                        break;
                    }
                    case "meet_avatar_url" : {
                        meet_avatar_url = meet_avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "meet_rank_score" : {
                        // As with uid, the long local takes the unboxed value, for example 1200
                        // gives 1200L.
                        meet_rank_score = meet_rank_scoreAdapter.read(jsonReader);
                        break;
                    }
                    case "meet_dresssing_screen" : {
                        meet_dresssing_screen = meet_dresssing_screenAdapter.read(jsonReader);
                        break;
                    }
                    case "marriage" : {
                        marriage = marriageAdapter.read(jsonReader);
                        break;
                    }
                    case "username_effect" : {
                        username_effect = username_effectAdapter.read(jsonReader);
                        break;
                    }
                    case "username_cool" : {
                        username_cool = username_coolAdapter.read(jsonReader);
                        break;
                    }
                    case "username_gold" : {
                        username_gold = username_goldAdapter.read(jsonReader);
                        break;
                    }
                    case "family" : {
                        family = familyAdapter.read(jsonReader);
                        break;
                    }
                    case "ai_list" : {
                        ai_list = ai_listAdapter.read(jsonReader);
                        break;
                    }
                    case "is_ai" : {
                        is_ai = is_aiAdapter.read(jsonReader);
                        break;
                    }
                    case "ai_info" : {
                        // ai_info and ai_list are read independently; nothing here ties the single
                        // entry to the list.
                        ai_info = ai_infoAdapter.read(jsonReader);
                        break;
                    }
                    case "category" : {
                        category = categoryAdapter.read(jsonReader);
                        break;
                    }
                    case "feed_count" : {
                        // feed_count is unboxed. A number beyond the int range makes the Integer
                        // delegate throw instead of wrapping around.
                        feed_count = feed_countAdapter.read(jsonReader);
                        break;
                    }
                    // skipValue consumes the whole value, nested arrays and objects included, so
                    // extra keys in the input do not disturb parsing.
                    default : {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace. Without it, the caller's reader would still be inside
            // this object.
            jsonReader.endObject();
            // Locals go to the constructor in the same order as the outer constructor's
            // parameters, and unfilled ones carry their fallback. With no setter used, input
            // {"uid":5} yields uid 5, gender 0, is_friend false, and null for id, is_vip and every
            // list.
            return new AutoValue_FeedBusinessUser(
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
                is_friend,
                has_followed,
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
                ai_info,
                category,
                feed_count);
        }
    }

}
