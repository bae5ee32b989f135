/*
 * Converts GiftRankData values to and from JSON objects through Gson's streaming reader and
 * writer. The abstract class only forwards its constructor arguments to its superclass. The nested
 * GsonTypeAdapter looks up one delegate adapter per property from the Gson passed to its
 * constructor, and it keeps a default value per property. write emits every property under its key
 * in a fixed order. read walks the keys of one object, overwriting local copies of the defaults,
 * then builds the result through AutoValue_GiftRankData. Defaults changed by the setters only
 * affect reads that start after the change.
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
 * Adds no state or behaviour of its own; it exists so that a concrete subclass can be built from
 * the full set of property values, which go straight to $$AutoValue_GiftRankData.
 */
abstract class $AutoValue_GiftRankData extends $$AutoValue_GiftRankData {

    /**
     * Takes each property as a separate argument, with primitives for the fields that cannot be
     * absent (uid, gender, vip_level, the boolean flags, the amounts) and wrappers or references
     * for the others. Callers must pass the values in exactly this order, because several
     * neighbouring parameters share a type and a swap would still compile.
     */
    $AutoValue_GiftRankData(long uid, String id, String username, int gender, String country, String province,
            String city, String avatar_url, String signature, ZonedDateTime birthday, DbLocation latest_location,
            String voice_url, String achievement_level, Boolean is_follower, Integer level,
            String pendant_decoration_url, String background_decoration_url, String pendant_static_decoration_url,
            String pendant_decoration_small_url, Boolean is_vip, String vip_icon_url, int vip_level,
            float vip_icon_scale, List<String> feature_images, List<AchievementInfo> achievements, long room_live_id,
            String pretty_id, boolean is_ban, boolean is_cancel, boolean is_official, String meet_avatar_url,
            long meet_rank_score, String meet_dresssing_screen, String marriage, List<String> username_effect,
            boolean username_cool, boolean username_gold, FamilyData family, List<AiUserInfo> ai_list,
            boolean is_ai, AiUserInfo ai_info, long coin_amount, long gift_amount) {
        // The superclass constructor receives the arguments in the same order as they arrive here.
        // Adding, removing or reordering a property means changing this call, the parameter list
        // above, the constructor call at the end of read, and the key lists in write and read
        // together.
        super(uid, id, username, gender, country, province, city, avatar_url, signature, birthday, latest_location,
                voice_url, achievement_level, is_follower, level, pendant_decoration_url, background_decoration_url,
                pendant_static_decoration_url, pendant_decoration_small_url, is_vip, vip_icon_url, vip_level,
                vip_icon_scale, feature_images, achievements, room_live_id, pretty_id, is_ban, is_cancel, is_official,
                meet_avatar_url, meet_rank_score, meet_dresssing_screen, marriage, username_effect, username_cool,
                username_gold, family, ai_list, is_ai, ai_info, coin_amount, gift_amount);
    }

    /**
     * Stateful Gson adapter for GiftRankData, holding delegate adapters and per-property defaults.
     * One instance can be reused for many reads and writes. However, the default fields are plain
     * mutable fields, so a setter call made on a shared instance changes what every later read
     * produces for missing keys.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GiftRankData> {
        /**
         * Each delegate is resolved once in the constructor and reused on every call. Several
         * properties share a declared type such as String or Boolean, yet each gets its own field,
         * so every property can be read and written through its own named adapter.
         */
        private final TypeAdapter<String> achievement_levelAdapter;
        private final TypeAdapter<List<AchievementInfo>> achievementsAdapter;
        private final TypeAdapter<AiUserInfo> ai_infoAdapter;
        private final TypeAdapter<List<AiUserInfo>> ai_listAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<String> background_decoration_urlAdapter;
        private final TypeAdapter<ZonedDateTime> birthdayAdapter;
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<Long> coin_amountAdapter;
        private final TypeAdapter<String> countryAdapter;
        private final TypeAdapter<FamilyData> familyAdapter;
        private final TypeAdapter<List<String>> feature_imagesAdapter;
        private final TypeAdapter<Long> gift_amountAdapter;
        private final TypeAdapter<Integer> genderAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<Boolean> is_aiAdapter;
        private final TypeAdapter<Boolean> is_banAdapter;
        private final TypeAdapter<Boolean> is_cancelAdapter;
        private final TypeAdapter<Boolean> is_followerAdapter;
        private final TypeAdapter<Boolean> is_officialAdapter;
        private final TypeAdapter<Boolean> is_vipAdapter;
        private final TypeAdapter<DbLocation> latest_locationAdapter;
        private final TypeAdapter<Integer> levelAdapter;
        private final TypeAdapter<String> marriageAdapter;
        private final TypeAdapter<String> meet_avatar_urlAdapter;
        private final TypeAdapter<String> meet_dresssing_screenAdapter;
        private final TypeAdapter<Long> meet_rank_scoreAdapter;
        private final TypeAdapter<String> pendant_decoration_small_urlAdapter;
        private final TypeAdapter<String> pendant_decoration_urlAdapter;
        private final TypeAdapter<String> pendant_static_decoration_urlAdapter;
        private final TypeAdapter<String> pretty_idAdapter;
        private final TypeAdapter<String> provinceAdapter;
        private final TypeAdapter<Long> room_live_idAdapter;
        private final TypeAdapter<String> signatureAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<Boolean> username_coolAdapter;
        private final TypeAdapter<Boolean> username_goldAdapter;
        private final TypeAdapter<List<String>> username_effectAdapter;
        private final TypeAdapter<String> vip_icon_urlAdapter;
        private final TypeAdapter<Float> vip_icon_scaleAdapter;
        private final TypeAdapter<Integer> vip_levelAdapter;
        private final TypeAdapter<String> voice_urlAdapter;

        /**
         * Values used by read for keys that are absent from the input or null. Primitive fields
         * fall back to 0, 0.0f or false, and reference fields to null. The setters below can
         * replace these before parsing.
         */
        private long defaultUid = 0L;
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
        private List<String> defaultFeature_images = null;
        private List<AchievementInfo> defaultAchievements = null;
        private long defaultRoom_live_id = 0L;
        private String defaultPretty_id = null;
        private boolean defaultIs_ban = false;
        private boolean defaultIs_cancel = false;
        private boolean defaultIs_official = false;
        private String defaultMeet_avatar_url = null;
        private long defaultMeet_rank_score = 0L;
        private String defaultMeet_dresssing_screen = null;
        private String defaultMarriage = null;
        private List<String> defaultUsername_effect = null;
        private boolean defaultUsername_cool = false;
        private boolean defaultUsername_gold = false;
        private FamilyData defaultFamily = null;
        private List<AiUserInfo> defaultAi_list = null;
        private boolean defaultIs_ai = false;
        private AiUserInfo defaultAi_info = null;
        private long defaultCoin_amount = 0L;
        private long defaultGift_amount = 0L;

        /**
         * Resolves every delegate through the supplied Gson, so any adapter or factory registered
         * on that Gson for String, ZonedDateTime, DbLocation, FamilyData, AiUserInfo or
         * AchievementInfo is the one used here. The Gson must therefore be fully configured before
         * this constructor runs; adapters registered later on a different builder are not seen.
         */
        public GsonTypeAdapter(Gson gson) {
            // Numeric properties use wrapper-type adapters, because TypeAdapter works on objects.
            // When reading, Gson's Long adapter also accepts a quoted number such as "7". A value
            // with a fraction, such as 7.5, makes the read throw instead of being truncated.
            this.uidAdapter = gson.getAdapter(Long.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.genderAdapter = gson.getAdapter(Integer.class);
            this.countryAdapter = gson.getAdapter(String.class);
            this.provinceAdapter = gson.getAdapter(String.class);
            this.cityAdapter = gson.getAdapter(String.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.signatureAdapter = gson.getAdapter(String.class);
            // No ZonedDateTime handling is shown here. The birthday text format is whatever the
            // adapter that the Gson returns for this type reads and writes.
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
            // The anonymous TypeToken subclass keeps the element type String at runtime. Gson can
            // then build a list adapter that knows its element type; passing the raw List class
            // would lose that type.
            this.feature_imagesAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
            // Same technique for the list of AchievementInfo. Each element is then read with the
            // adapter that the Gson has for AchievementInfo, rather than as a generic map.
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
            // Both ai_list and ai_info end up using the Gson adapter for AiUserInfo, the list one
            // per element, so a change in how AiUserInfo is serialized affects both properties.
            this.ai_listAdapter = gson.getAdapter(new TypeToken<List<AiUserInfo>>() {
            });
            this.is_aiAdapter = gson.getAdapter(Boolean.class);
            this.ai_infoAdapter = gson.getAdapter(AiUserInfo.class);
            this.coin_amountAdapter = gson.getAdapter(Long.class);
            this.gift_amountAdapter = gson.getAdapter(Long.class);
        }

        /**
         * Every setter replaces one default and returns this, so calls can be chained after
         * construction, for example new
         * GsonTypeAdapter(gson).setDefaultUid(-1L).setDefaultGender(2). A read already in progress
         * is unaffected, because read copies all defaults into locals before it looks at any key.
         */
        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
            this.defaultUsername = defaultUsername;
            return this;
        }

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
         * Boolean and Integer defaults are boxed, so null is an allowed default here. With the
         * initial null, a JSON object without is_follower yields an object whose is_follower() is
         * null rather than false.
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

        public GsonTypeAdapter setDefaultIs_vip(Boolean defaultIs_vip) {
            this.defaultIs_vip = defaultIs_vip;
            return this;
        }

        public GsonTypeAdapter setDefaultVip_icon_url(String defaultVip_icon_url) {
            this.defaultVip_icon_url = defaultVip_icon_url;
            return this;
        }

        /**
         * A primitive int default. When vip_level is absent or JSON null, read passes this number
         * through unchanged, so the built object shows 0 unless a different value was set here.
         */
        public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
            this.defaultVip_level = defaultVip_level;
            return this;
        }

        public GsonTypeAdapter setDefaultVip_icon_scale(float defaultVip_icon_scale) {
            this.defaultVip_icon_scale = defaultVip_icon_scale;
            return this;
        }

        /**
         * read passes this list reference to the constructor for every object whose JSON lacks
         * feature_images or holds null there. It does this without creating a new list per object.
         */
        public GsonTypeAdapter setDefaultFeature_images(List<String> defaultFeature_images) {
            this.defaultFeature_images = defaultFeature_images;
            return this;
        }

        public GsonTypeAdapter setDefaultAchievements(List<AchievementInfo> defaultAchievements) {
            this.defaultAchievements = defaultAchievements;
            return this;
        }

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

        public GsonTypeAdapter setDefaultFamily(FamilyData defaultFamily) {
            this.defaultFamily = defaultFamily;
            return this;
        }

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

        /**
         * The coin and gift amounts are long values on both sides. Any JSON integer within the
         * long range is kept exactly, and a number too large for a long makes the delegate throw
         * during read.
         */
        public GsonTypeAdapter setDefaultCoin_amount(long defaultCoin_amount) {
            this.defaultCoin_amount = defaultCoin_amount;
            return this;
        }

        public GsonTypeAdapter setDefaultGift_amount(long defaultGift_amount) {
            this.defaultGift_amount = defaultGift_amount;
            return this;
        }

        /**
         * Writes one JSON object whose keys are exactly the case labels accepted by read, so a
         * value written here can be read back by the same adapter. Renaming a key on only one side
         * breaks that round trip silently: the renamed key is skipped on read and the property
         * takes its default.
         */
        @Override
        public void write(JsonWriter jsonWriter, GiftRankData object) throws IOException {
            // A null GiftRankData becomes a JSON null token rather than an empty object. This
            // matches read, which returns null when it meets a null token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every jsonWriter.name call below must be followed by exactly one value write. The
            // JsonWriter throws if two names come in a row or a value comes without a name.
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            // Primitive getters are boxed with valueOf so the wrapper-typed delegates can take
            // them. Their keys are therefore always written with a concrete number or boolean,
            // never null.
            this.uidAdapter.write(jsonWriter, Long.valueOf(object.uid()));
            jsonWriter.name("id");
            // Reference properties may be null. The delegate then writes a null value, and Gson's
            // JsonWriter drops both the key and the null unless null serialization is enabled on
            // the writer. In that case, read sees a missing key, which has the same effect as an
            // explicit null.
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("username");
            this.usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("gender");
            this.genderAdapter.write(jsonWriter, Integer.valueOf(object.gender()));
            jsonWriter.name("country");
            this.countryAdapter.write(jsonWriter, object.country());
            jsonWriter.name("province");
            this.provinceAdapter.write(jsonWriter, object.province());
            jsonWriter.name("city");
            this.cityAdapter.write(jsonWriter, object.city());
            jsonWriter.name("avatar_url");
            this.avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            jsonWriter.name("signature");
            this.signatureAdapter.write(jsonWriter, object.signature());
            jsonWriter.name("birthday");
            this.birthdayAdapter.write(jsonWriter, object.birthday());
            jsonWriter.name("latest_location");
            this.latest_locationAdapter.write(jsonWriter, object.latest_location());
            jsonWriter.name("voice_url");
            this.voice_urlAdapter.write(jsonWriter, object.voice_url());
            jsonWriter.name("achievement_level");
            this.achievement_levelAdapter.write(jsonWriter, object.achievement_level());
            jsonWriter.name("is_follower");
            // is_follower, level and is_vip are wrappers in the getters, so they go to their
            // delegates without boxing. They can produce null, unlike the primitive boolean flags
            // written with Boolean.valueOf further down.
            this.is_followerAdapter.write(jsonWriter, object.is_follower());
            jsonWriter.name("level");
            this.levelAdapter.write(jsonWriter, object.level());
            jsonWriter.name("pendant_decoration_url");
            this.pendant_decoration_urlAdapter.write(jsonWriter, object.pendant_decoration_url());
            jsonWriter.name("background_decoration_url");
            this.background_decoration_urlAdapter.write(jsonWriter, object.background_decoration_url());

            jsonWriter.name("pendant_static_decoration_url");
            this.pendant_static_decoration_urlAdapter.write(jsonWriter, object.pendant_static_decoration_url());

            jsonWriter.name("pendant_decoration_small_url");
            this.pendant_decoration_small_urlAdapter.write(jsonWriter, object.pendant_decoration_small_url());
            jsonWriter.name("is_vip");
            this.is_vipAdapter.write(jsonWriter, object.is_vip());
            jsonWriter.name("vip_icon_url");
            this.vip_icon_urlAdapter.write(jsonWriter, object.vip_icon_url());
            jsonWriter.name("vip_level");
            this.vip_levelAdapter.write(jsonWriter, Integer.valueOf(object.vip_level()));
            jsonWriter.name("vip_icon_scale");
            // The float scale is boxed to Float and written as a JSON number. read turns it back
            // with floatValue, so a value such as 1.25f passes through unchanged.
            this.vip_icon_scaleAdapter.write(jsonWriter, Float.valueOf(object.vip_icon_scale()));
            jsonWriter.name("feature_images");
            // List properties are written as JSON arrays by the list delegates, one element at a
            // time. A null list follows the same null rule as the other references.
            this.feature_imagesAdapter.write(jsonWriter, object.feature_images());
            jsonWriter.name("achievements");
            this.achievementsAdapter.write(jsonWriter, object.achievements());
            jsonWriter.name("room_live_id");
            this.room_live_idAdapter.write(jsonWriter, Long.valueOf(object.room_live_id()));
            jsonWriter.name("pretty_id");
            this.pretty_idAdapter.write(jsonWriter, object.pretty_id());
            jsonWriter.name("is_ban");
            this.is_banAdapter.write(jsonWriter, Boolean.valueOf(object.is_ban()));
            jsonWriter.name("is_cancel");
            this.is_cancelAdapter.write(jsonWriter, Boolean.valueOf(object.is_cancel()));
            jsonWriter.name("is_official");
            this.is_officialAdapter.write(jsonWriter, Boolean.valueOf(object.is_official()));
            jsonWriter.name("meet_avatar_url");
            this.meet_avatar_urlAdapter.write(jsonWriter, object.meet_avatar_url());
            jsonWriter.name("meet_rank_score");
            this.meet_rank_scoreAdapter.write(jsonWriter, Long.valueOf(object.meet_rank_score()));
            jsonWriter.name("meet_dresssing_screen");
            this.meet_dresssing_screenAdapter.write(jsonWriter, object.meet_dresssing_screen());
            jsonWriter.name("marriage");
            this.marriageAdapter.write(jsonWriter, object.marriage());
            jsonWriter.name("username_effect");
            this.username_effectAdapter.write(jsonWriter, object.username_effect());
            jsonWriter.name("username_cool");
            this.username_coolAdapter.write(jsonWriter, Boolean.valueOf(object.username_cool()));
            jsonWriter.name("username_gold");
            this.username_goldAdapter.write(jsonWriter, Boolean.valueOf(object.username_gold()));
            jsonWriter.name("family");
            // family and ai_info are nested objects written by their own delegates. Their inner
            // keys depend entirely on the adapters that Gson provides for FamilyData and
            // AiUserInfo.
            this.familyAdapter.write(jsonWriter, object.family());
            jsonWriter.name("ai_list");
            this.ai_listAdapter.write(jsonWriter, object.ai_list());
            jsonWriter.name("is_ai");
            this.is_aiAdapter.write(jsonWriter, Boolean.valueOf(object.is_ai()));
            jsonWriter.name("ai_info");
            this.ai_infoAdapter.write(jsonWriter, object.ai_info());
            jsonWriter.name("coin_amount");
            this.coin_amountAdapter.write(jsonWriter, Long.valueOf(object.coin_amount()));
            jsonWriter.name("gift_amount");
            this.gift_amountAdapter.write(jsonWriter, Long.valueOf(object.gift_amount()));
            // Closes the object opened at the start. Both calls must stay paired, and no other
            // name or value may be written after this line for this object.
            jsonWriter.endObject();
        }

        /**
         * Reads one JSON object, or a JSON null, into a GiftRankData. Keys may come in any order,
         * unknown keys are ignored, and any property not present keeps the default held by the
         * adapter when the read began.
         */
        @Override
        public GiftRankData read(JsonReader jsonReader) throws IOException {
            // A top-level null is consumed with nextNull so the reader moves past it, and the
            // method reports it as a null result instead of failing on beginObject.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Throws if the next token is anything other than an object or null, for example an
            // array. The reader is left at that token.
            jsonReader.beginObject();
            // The defaults are copied into locals of the same names, and parsed values overwrite
            // only these locals. The adapter's fields therefore stay untouched, and the next read
            // starts again from the configured defaults. For example, after reading {"uid":7} one
            // object has uid 7, while the next read of {} still yields uid 0.
            long defaultUid = this.defaultUid;
            String defaultId = this.defaultId;
            String defaultUsername = this.defaultUsername;
            int defaultGender = this.defaultGender;
            String defaultCountry = this.defaultCountry;
            String defaultProvince = this.defaultProvince;
            String defaultCity = this.defaultCity;
            String defaultAvatar_url = this.defaultAvatar_url;
            String defaultSignature = this.defaultSignature;
            ZonedDateTime defaultBirthday = this.defaultBirthday;
            DbLocation defaultLatest_location = this.defaultLatest_location;
            String defaultVoice_url = this.defaultVoice_url;
            String defaultAchievement_level = this.defaultAchievement_level;
            Boolean defaultIs_follower = this.defaultIs_follower;
            Integer defaultLevel = this.defaultLevel;
            String defaultPendant_decoration_url = this.defaultPendant_decoration_url;
            String defaultBackground_decoration_url = this.defaultBackground_decoration_url;
            String defaultPendant_static_decoration_url = this.defaultPendant_static_decoration_url;
            String defaultPendant_decoration_small_url = this.defaultPendant_decoration_small_url;
            Boolean defaultIs_vip = this.defaultIs_vip;
            String defaultVip_icon_url = this.defaultVip_icon_url;
            int defaultVip_level = this.defaultVip_level;
            float defaultVip_icon_scale = this.defaultVip_icon_scale;
            List<String> defaultFeature_images = this.defaultFeature_images;
            List<AchievementInfo> defaultAchievements = this.defaultAchievements;
            long defaultRoom_live_id = this.defaultRoom_live_id;
            String defaultPretty_id = this.defaultPretty_id;
            boolean defaultIs_ban = this.defaultIs_ban;
            boolean defaultIs_cancel = this.defaultIs_cancel;
            boolean defaultIs_official = this.defaultIs_official;
            String defaultMeet_avatar_url = this.defaultMeet_avatar_url;
            long defaultMeet_rank_score = this.defaultMeet_rank_score;
            String defaultMeet_dresssing_screen = this.defaultMeet_dresssing_screen;
            String defaultMarriage = this.defaultMarriage;
            List<String> defaultUsername_effect = this.defaultUsername_effect;
            boolean defaultUsername_cool = this.defaultUsername_cool;
            boolean defaultUsername_gold = this.defaultUsername_gold;
            FamilyData defaultFamily = this.defaultFamily;
            List<AiUserInfo> defaultAi_list = this.defaultAi_list;
            boolean defaultIs_ai = this.defaultIs_ai;
            AiUserInfo defaultAi_info = this.defaultAi_info;
            long defaultCoin_amount = this.defaultCoin_amount;
            long defaultGift_amount = this.defaultGift_amount;
            // Loops until the current object has no more keys. If a key appears twice, each
            // occurrence overwrites the local again, so the last value in the input wins.
            while (jsonReader.hasNext()) {
                // Each key name is taken before its value is peeked. The null check below can then
                // inspect the value token without consuming it.
                final String _name = jsonReader.nextName();
                // A JSON null keeps the field's default, as for a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Matching is by exact, case-sensitive string comparison, so a key such as "Uid"
                // or "user_name" falls through to the default branch and is ignored. Every branch
                // uses continue, because each one reads exactly one value and then returns to the
                // loop for the next key.
                switch (_name) {
                    case "uid":
                        // The delegate returns a wrapper that is then unboxed. An explicit JSON
                        // null for uid is skipped above and falls back to the default. The same
                        // applies to gender, vip_level, vip_icon_scale, room_live_id,
                        // meet_rank_score, coin_amount, gift_amount and the primitive boolean
                        // flags.
                        defaultUid = this.uidAdapter.read(jsonReader).longValue();
                        continue;
                    case "id":
                        // For reference fields too, an explicit JSON null or a missing key keeps
                        // the default.
                        defaultId = this.idAdapter.read(jsonReader);
                        continue;
                    case "username":
                        // Gson's String adapter also accepts numbers and booleans here and returns
                        // their text. A JSON username of 42 therefore becomes the string "42"
                        // instead of causing an error.
                        defaultUsername = this.usernameAdapter.read(jsonReader);
                        continue;
                    case "gender":
                        // gender is an int in the result, so the Integer read here is unboxed. A
                        // quoted number like "1" parses to 1, while a fraction such as 1.5 throws
                        // and aborts the whole read.
                        defaultGender = this.genderAdapter.read(jsonReader).intValue();
                        continue;
                    case "country":
                        defaultCountry = this.countryAdapter.read(jsonReader);
                        continue;
                    case "province":
                        defaultProvince = this.provinceAdapter.read(jsonReader);
                        continue;
                    case "city":
                        defaultCity = this.cityAdapter.read(jsonReader);
                        continue;
                    case "avatar_url":
                        defaultAvatar_url = this.avatar_urlAdapter.read(jsonReader);
                        continue;
                    case "signature":
                        defaultSignature = this.signatureAdapter.read(jsonReader);
                        continue;
                    case "birthday":
                        defaultBirthday = this.birthdayAdapter.read(jsonReader);
                        continue;
                    case "latest_location":
                        defaultLatest_location = this.latest_locationAdapter.read(jsonReader);
                        continue;
                    case "voice_url":
                        defaultVoice_url = this.voice_urlAdapter.read(jsonReader);
                        continue;
                    case "achievement_level":
                        defaultAchievement_level = this.achievement_levelAdapter.read(jsonReader);
                        continue;
                    case "is_follower":
                        // Boxed Boolean, so its default is null unless a setter changes it.
                        defaultIs_follower = this.is_followerAdapter.read(jsonReader);
                        continue;
                    case "level":
                        // level stays an Integer with no unboxing, so the default null can reach
                        // the built object when the key is absent.
                        defaultLevel = this.levelAdapter.read(jsonReader);
                        continue;
                    case "pendant_decoration_url":
                        defaultPendant_decoration_url = this.pendant_decoration_urlAdapter.read(jsonReader);
                        continue;
                    case "background_decoration_url":
                        defaultBackground_decoration_url = this.background_decoration_urlAdapter.read(jsonReader);
                        continue;
                    case "pendant_static_decoration_url":
                        defaultPendant_static_decoration_url = this.pendant_static_decoration_urlAdapter.read(jsonReader);
                        continue;
                    case "pendant_decoration_small_url":
                        defaultPendant_decoration_small_url = this.pendant_decoration_small_urlAdapter.read(jsonReader);
                        continue;
                    case "is_vip":
                        // is_vip is a wrapper property like is_follower, so its value is stored
                        // without unboxing. Gson's Boolean adapter also accepts a JSON string and
                        // parses it, so "true" gives true and any other text gives false.
                        defaultIs_vip = this.is_vipAdapter.read(jsonReader);
                        continue;
                    case "vip_icon_url":
                        defaultVip_icon_url = this.vip_icon_urlAdapter.read(jsonReader);
                        continue;
                    case "vip_level":
                        defaultVip_level = this.vip_levelAdapter.read(jsonReader).intValue();
                        continue;
                    case "vip_icon_scale":
                        // Gson's Float adapter narrows a JSON double to float. For example, 0.1
                        // becomes the nearest float, roughly 0.100000001, which is what
                        // vip_icon_scale then holds.
                        defaultVip_icon_scale = this.vip_icon_scaleAdapter.read(jsonReader).floatValue();
                        continue;
                    case "feature_images":
                        // The delegate builds a new list from the JSON array, and that list
                        // replaces the default entirely. Elements are not merged with a non-null
                        // default list.
                        defaultFeature_images = this.feature_imagesAdapter.read(jsonReader);
                        continue;
                    case "achievements":
                        defaultAchievements = this.achievementsAdapter.read(jsonReader);
                        continue;
                    case "room_live_id":
                        defaultRoom_live_id = this.room_live_idAdapter.read(jsonReader).longValue();
                        continue;
                    case "pretty_id":
                        defaultPretty_id = this.pretty_idAdapter.read(jsonReader);
                        continue;
                    case "is_ban":
                        // The primitive boolean flags are unboxed right after reading. Because
                        // null was skipped earlier, the delegate only reaches this line with a
                        // boolean or string token. A number token here, such as 1, makes the
                        // delegate throw.
                        defaultIs_ban = this.is_banAdapter.read(jsonReader).booleanValue();
                        continue;
                    case "is_cancel":
                        defaultIs_cancel = this.is_cancelAdapter.read(jsonReader).booleanValue();
                        continue;
                    case "is_official":
                        defaultIs_official = this.is_officialAdapter.read(jsonReader).booleanValue();
                        continue;
                    case "meet_avatar_url":
                        defaultMeet_avatar_url = this.meet_avatar_urlAdapter.read(jsonReader);
                        continue;
                    case "meet_rank_score":
                        defaultMeet_rank_score = this.meet_rank_scoreAdapter.read(jsonReader).longValue();
                        continue;
                    case "meet_dresssing_screen":
                        defaultMeet_dresssing_screen = this.meet_dresssing_screenAdapter.read(jsonReader);
                        continue;
                    case "marriage":
                        defaultMarriage = this.marriageAdapter.read(jsonReader);
                        continue;
                    case "username_effect":
                        defaultUsername_effect = this.username_effectAdapter.read(jsonReader);
                        continue;
                    case "username_cool":
                        defaultUsername_cool = this.username_coolAdapter.read(jsonReader).booleanValue();
                        continue;
                    case "username_gold":
                        defaultUsername_gold = this.username_goldAdapter.read(jsonReader).booleanValue();
                        continue;
                    case "family":
                        // Nested objects are handed entirely to their delegate, which consumes the
                        // whole object. On return, the reader is back at this object's next key.
                        defaultFamily = this.familyAdapter.read(jsonReader);
                        continue;
                    case "ai_list":
                        defaultAi_list = this.ai_listAdapter.read(jsonReader);
                        continue;
                    case "is_ai":
                        defaultIs_ai = this.is_aiAdapter.read(jsonReader).booleanValue();
                        continue;
                    case "ai_info":
                        defaultAi_info = this.ai_infoAdapter.read(jsonReader);
                        continue;
                    case "coin_amount":
                        defaultCoin_amount = this.coin_amountAdapter.read(jsonReader).longValue();
                        continue;
                    case "gift_amount":
                        defaultGift_amount = this.gift_amountAdapter.read(jsonReader).longValue();
                        continue;
                    // Unknown keys have their value skipped, whatever its shape. skipValue
                    // consumes a whole nested array or object, so a key like "extra":[1,{"a":2}]
                    // is passed over without affecting the keys after it.
                    default:
                        jsonReader.skipValue();
                        continue;
                }
            }
            // Consumes the closing brace. This line is only reached once hasNext reports no more
            // keys, which leaves the reader positioned after this object for whoever called read.
            jsonReader.endObject();
            // Passes the locals in the same order as the constructor parameters of
            // $AutoValue_GiftRankData. Each local holds either the value parsed for its key or the
            // default copied at the start. For example, reading {"uid":7,"id":null,"extra":1}
            // gives uid 7, a null id from the default, and the skipped key has no effect.
            return new AutoValue_GiftRankData(defaultUid, defaultId, defaultUsername, defaultGender, defaultCountry,
                    defaultProvince, defaultCity, defaultAvatar_url, defaultSignature, defaultBirthday,
                    defaultLatest_location, defaultVoice_url, defaultAchievement_level, defaultIs_follower,
                    defaultLevel, defaultPendant_decoration_url, defaultBackground_decoration_url,
                    defaultPendant_static_decoration_url, defaultPendant_decoration_small_url, defaultIs_vip,
                    defaultVip_icon_url, defaultVip_level, defaultVip_icon_scale, defaultFeature_images,
                    defaultAchievements, defaultRoom_live_id, defaultPretty_id, defaultIs_ban, defaultIs_cancel,
                    defaultIs_official, defaultMeet_avatar_url, defaultMeet_rank_score, defaultMeet_dresssing_screen,
                    defaultMarriage, defaultUsername_effect, defaultUsername_cool, defaultUsername_gold, defaultFamily,
                    defaultAi_list, defaultIs_ai, defaultAi_info, defaultCoin_amount, defaultGift_amount);
        }
    }
}
