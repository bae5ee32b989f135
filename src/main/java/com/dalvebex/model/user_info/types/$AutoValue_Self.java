/*
 * Converts Self values to and from flat JSON objects through Gson, with one key per value. The
 * constructor forwards all 49 values to its parent class. The nested GsonTypeAdapter looks up one
 * delegate adapter per value from a Gson instance. Its write method emits every key in a fixed
 * order, and its read method accepts keys in any order, starting from per-adapter defaults that
 * chained setters can change. A key that is absent or JSON null keeps its default, and an unknown
 * key is skipped. The parsed values go positionally into the AutoValue_Self constructor, so that
 * call and the constructor here must keep the same parameter order.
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
 * Holds no state of its own. Its constructor only forwards the 49 values to $$AutoValue_Self, and
 * its nested GsonTypeAdapter produces Self instances by constructing AutoValue_Self with values
 * parsed from JSON.
 */
abstract class $AutoValue_Self extends $$AutoValue_Self {

    /**
     * Parameters are positional and many share a type: most are String and several are boolean or
     * long. Swapping two neighbours at a call site therefore still compiles but files values under
     * the wrong accessor. For example, exchanging phone and formatted_phone would be accepted
     * without any error.
     */
    $AutoValue_Self(long uid, String id, String username, int gender, String country, String province, String city, String avatar_url, String signature, ZonedDateTime birthday, DbLocation latest_location, String voice_url, String achievement_level, Boolean is_follower, Integer level, String pendant_decoration_url, String background_decoration_url, String pendant_static_decoration_url, String pendant_decoration_small_url, String phone, String formatted_phone, String im_password, String token, String mac_key, String wxpay_account, String weixin_id, String alipay_account, String alipay_real_name, boolean is_new, Boolean need_verify, Boolean restricted, List<String> feature_images, List<AchievementInfo> achievements, long room_live_id, String pretty_id, boolean is_ban, boolean is_cancel, boolean is_official, String meet_avatar_url, long meet_rank_score, String meet_dresssing_screen, String marriage, List<String> username_effect, boolean username_cool, boolean username_gold, FamilyData family, List<AiUserInfo> ai_list, boolean is_ai, AiUserInfo ai_info) {
        // Passes every argument on unchanged and in the order received; no check or conversion
        // happens at this level.
        super(uid, id, username, gender, country, province, city, avatar_url, signature, birthday, latest_location, voice_url, achievement_level, is_follower, level, pendant_decoration_url, background_decoration_url, pendant_static_decoration_url, pendant_decoration_small_url, phone, formatted_phone, im_password, token, mac_key, wxpay_account, weixin_id, alipay_account, alipay_real_name, is_new, need_verify, restricted, feature_images, achievements, room_live_id, pretty_id, is_ban, is_cancel, is_official, meet_avatar_url, meet_rank_score, meet_dresssing_screen, marriage, username_effect, username_cool, username_gold, family, ai_list, is_ai, ai_info);
    }

    /**
     * Holds the delegate adapters plus mutable defaults as instance state. One configured instance
     * therefore gives the same defaults to every read that starts after its setters ran. A setter
     * call changes the outcome of later reads, not of a read already in progress, because read
     * copies the defaults into locals when it begins.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Self> {
        /**
         * Each delegate is fixed at construction and never reassigned. Primitive values such as
         * uid, gender, is_new and room_live_id go through boxed adapters (Long, Integer, Boolean),
         * so write autoboxes them and read unboxes the result.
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
        private final TypeAdapter<String> phoneAdapter;
        private final TypeAdapter<String> formatted_phoneAdapter;
        private final TypeAdapter<String> im_passwordAdapter;
        private final TypeAdapter<String> tokenAdapter;
        private final TypeAdapter<String> mac_keyAdapter;
        private final TypeAdapter<String> wxpay_accountAdapter;
        private final TypeAdapter<String> weixin_idAdapter;
        private final TypeAdapter<String> alipay_accountAdapter;
        private final TypeAdapter<String> alipay_real_nameAdapter;
        private final TypeAdapter<Boolean> is_newAdapter;
        private final TypeAdapter<Boolean> need_verifyAdapter;
        private final TypeAdapter<Boolean> restrictedAdapter;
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
         * Defaults are used only for keys absent from the JSON or null. Primitive fields default to
         * 0 or false, and object fields default to null, until a setter changes them.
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
        private String defaultPhone = null;
        private String defaultFormatted_phone = null;
        private String defaultIm_password = null;
        private String defaultToken = null;
        private String defaultMac_key = null;
        private String defaultWxpay_account = null;
        private String defaultWeixin_id = null;
        private String defaultAlipay_account = null;
        private String defaultAlipay_real_name = null;
        private boolean defaultIs_new = false;
        private Boolean defaultNeed_verify = null;
        private Boolean defaultRestricted = null;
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
         * Resolves every delegate once, so read and write do no type lookups per call. Plain value
         * types are requested by Class, and the three list shapes by TypeToken. The adapters for
         * ZonedDateTime, DbLocation, FamilyData, AiUserInfo and AchievementInfo come from whatever
         * this Gson instance has registered, so the JSON shape of those values is decided outside
         * this class.
         */
        public GsonTypeAdapter(Gson gson) {
            // Asks for Long.class, the boxed type, because TypeAdapter works with objects; the
            // primitive uid is boxed and unboxed around each call.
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
            this.phoneAdapter = gson.getAdapter(String.class);
            this.formatted_phoneAdapter = gson.getAdapter(String.class);
            this.im_passwordAdapter = gson.getAdapter(String.class);
            this.tokenAdapter = gson.getAdapter(String.class);
            this.mac_keyAdapter = gson.getAdapter(String.class);
            this.wxpay_accountAdapter = gson.getAdapter(String.class);
            this.weixin_idAdapter = gson.getAdapter(String.class);
            this.alipay_accountAdapter = gson.getAdapter(String.class);
            this.alipay_real_nameAdapter = gson.getAdapter(String.class);
            this.is_newAdapter = gson.getAdapter(Boolean.class);
            this.need_verifyAdapter = gson.getAdapter(Boolean.class);
            this.restrictedAdapter = gson.getAdapter(Boolean.class);
            // The empty braces create an anonymous TypeToken subclass, which is how the full
            // generic type List<String> is kept at runtime rather than only the raw List.
            this.feature_imagesAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
            // Keeping the element type matters most here. With a raw List the elements would not
            // be turned into AchievementInfo objects through its adapter, and code reading
            // achievements() would get the wrong element class.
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
            // Same TypeToken form as for achievements, so each ai_list element goes through the
            // AiUserInfo adapter, the same type that ai_info below uses for a single value.
            this.ai_listAdapter = gson.getAdapter(new TypeToken<List<AiUserInfo>>() {
            });
            this.is_aiAdapter = gson.getAdapter(Boolean.class);
            this.ai_infoAdapter = gson.getAdapter(AiUserInfo.class);
        }

        /**
         * Each setter replaces one default and returns this, so defaults can be chained. For
         * example, new GsonTypeAdapter(gson).setDefaultUid(-1).setDefaultIs_new(true) makes a read
         * of {} yield uid -1 and is_new true, while every other value stays 0, false or null.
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
         * Boxed parameter, so null is accepted and restores the initial default. Primitive setters
         * such as setDefaultIs_new cannot express "no value" and always leave true or false.
         */
        public GsonTypeAdapter setDefaultIs_follower(Boolean defaultIs_follower) {
            this.defaultIs_follower = defaultIs_follower;
            return this;
        }

        /**
         * With setDefaultLevel(1), reading {"level":null} or {} gives level 1, while {"level":5}
         * gives 5.
         */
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

        public GsonTypeAdapter setDefaultPhone(String defaultPhone) {
            this.defaultPhone = defaultPhone;
            return this;
        }

        public GsonTypeAdapter setDefaultFormatted_phone(String defaultFormatted_phone) {
            this.defaultFormatted_phone = defaultFormatted_phone;
            return this;
        }

        public GsonTypeAdapter setDefaultIm_password(String defaultIm_password) {
            this.defaultIm_password = defaultIm_password;
            return this;
        }

        public GsonTypeAdapter setDefaultToken(String defaultToken) {
            this.defaultToken = defaultToken;
            return this;
        }

        public GsonTypeAdapter setDefaultMac_key(String defaultMac_key) {
            this.defaultMac_key = defaultMac_key;
            return this;
        }

        public GsonTypeAdapter setDefaultWxpay_account(String defaultWxpay_account) {
            this.defaultWxpay_account = defaultWxpay_account;
            return this;
        }

        public GsonTypeAdapter setDefaultWeixin_id(String defaultWeixin_id) {
            this.defaultWeixin_id = defaultWeixin_id;
            return this;
        }

        public GsonTypeAdapter setDefaultAlipay_account(String defaultAlipay_account) {
            this.defaultAlipay_account = defaultAlipay_account;
            return this;
        }

        public GsonTypeAdapter setDefaultAlipay_real_name(String defaultAlipay_real_name) {
            this.defaultAlipay_real_name = defaultAlipay_real_name;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_new(boolean defaultIs_new) {
            this.defaultIs_new = defaultIs_new;
            return this;
        }

        public GsonTypeAdapter setDefaultNeed_verify(Boolean defaultNeed_verify) {
            this.defaultNeed_verify = defaultNeed_verify;
            return this;
        }

        public GsonTypeAdapter setDefaultRestricted(Boolean defaultRestricted) {
            this.defaultRestricted = defaultRestricted;
            return this;
        }

        /**
         * Stores the given list reference as is. Every later read where feature_images is absent
         * or null passes that same list object to AutoValue_Self, so mutating the list after this
         * call changes what those reads hand over.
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

        /**
         * Same reference rule as the list setters: the FamilyData passed here is the object handed
         * to AutoValue_Self by each read that has no non-null family key.
         */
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
         * Writes one JSON object whose keys are the accessor names, in the fixed order below. That
         * order carries no meaning for read, which accepts the keys in any order.
         */
        @Override
        public void write(JsonWriter jsonWriter, Self object) throws IOException {
            // A null Self becomes JSON null instead of an object, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Opens the object; every value below must be preceded by its own name call until
            // endObject closes it.
            jsonWriter.beginObject();
            // Each name call must come directly before its value. JsonWriter throws if a value
            // appears in an object without a pending name, or if two names are written in a row.
            jsonWriter.name("uid");
            // uid is a primitive long, so the Long adapter always receives a non-null box and
            // always writes a number. gender, room_live_id and meet_rank_score behave the same
            // way.
            this.uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("username");
            this.usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("gender");
            this.genderAdapter.write(jsonWriter, object.gender());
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
            // The text or structure written for birthday comes entirely from the ZonedDateTime
            // adapter the Gson instance supplied. Read uses that same adapter, so both directions
            // agree only as long as that adapter can parse its own output.
            this.birthdayAdapter.write(jsonWriter, object.birthday());
            jsonWriter.name("latest_location");
            this.latest_locationAdapter.write(jsonWriter, object.latest_location());
            jsonWriter.name("voice_url");
            this.voice_urlAdapter.write(jsonWriter, object.voice_url());
            jsonWriter.name("achievement_level");
            this.achievement_levelAdapter.write(jsonWriter, object.achievement_level());
            jsonWriter.name("is_follower");
            // is_follower may be null, and the delegate then writes a JSON null. JsonWriter keeps
            // that as "is_follower": null or drops the name as well, depending on its
            // serializeNulls setting. Either form reads back as the default, not necessarily as
            // null: after setDefaultIs_follower(true), a Self written with null is_follower reads
            // back with true.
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
            jsonWriter.name("phone");
            this.phoneAdapter.write(jsonWriter, object.phone());
            jsonWriter.name("formatted_phone");
            this.formatted_phoneAdapter.write(jsonWriter, object.formatted_phone());
            jsonWriter.name("im_password");
            this.im_passwordAdapter.write(jsonWriter, object.im_password());
            jsonWriter.name("token");
            this.tokenAdapter.write(jsonWriter, object.token());
            jsonWriter.name("mac_key");
            this.mac_keyAdapter.write(jsonWriter, object.mac_key());
            jsonWriter.name("wxpay_account");
            this.wxpay_accountAdapter.write(jsonWriter, object.wxpay_account());
            jsonWriter.name("weixin_id");
            this.weixin_idAdapter.write(jsonWriter, object.weixin_id());
            jsonWriter.name("alipay_account");
            this.alipay_accountAdapter.write(jsonWriter, object.alipay_account());
            jsonWriter.name("alipay_real_name");
            this.alipay_real_nameAdapter.write(jsonWriter, object.alipay_real_name());
            jsonWriter.name("is_new");
            // is_new is primitive, so this always writes true or false, never null. The same holds
            // for is_ban, is_cancel, is_official, username_cool, username_gold and is_ai.
            this.is_newAdapter.write(jsonWriter, object.is_new());
            jsonWriter.name("need_verify");
            this.need_verifyAdapter.write(jsonWriter, object.need_verify());
            jsonWriter.name("restricted");
            this.restrictedAdapter.write(jsonWriter, object.restricted());
            jsonWriter.name("feature_images");
            // A null feature_images list is written as JSON null, not as an empty array. Reading
            // it back therefore yields the feature_images default rather than an empty list.
            this.feature_imagesAdapter.write(jsonWriter, object.feature_images());
            jsonWriter.name("achievements");
            // The list adapter writes a JSON array and hands each element to the AchievementInfo
            // adapter. The element shape is defined there, not here.
            this.achievementsAdapter.write(jsonWriter, object.achievements());
            jsonWriter.name("room_live_id");
            this.room_live_idAdapter.write(jsonWriter, object.room_live_id());
            jsonWriter.name("pretty_id");
            this.pretty_idAdapter.write(jsonWriter, object.pretty_id());
            jsonWriter.name("is_ban");
            this.is_banAdapter.write(jsonWriter, object.is_ban());
            jsonWriter.name("is_cancel");
            this.is_cancelAdapter.write(jsonWriter, object.is_cancel());
            jsonWriter.name("is_official");
            this.is_officialAdapter.write(jsonWriter, object.is_official());
            jsonWriter.name("meet_avatar_url");
            this.meet_avatar_urlAdapter.write(jsonWriter, object.meet_avatar_url());
            jsonWriter.name("meet_rank_score");
            this.meet_rank_scoreAdapter.write(jsonWriter, object.meet_rank_score());
            jsonWriter.name("meet_dresssing_screen");
            this.meet_dresssing_screenAdapter.write(jsonWriter, object.meet_dresssing_screen());
            jsonWriter.name("marriage");
            this.marriageAdapter.write(jsonWriter, object.marriage());
            jsonWriter.name("username_effect");
            this.username_effectAdapter.write(jsonWriter, object.username_effect());
            jsonWriter.name("username_cool");
            this.username_coolAdapter.write(jsonWriter, object.username_cool());
            jsonWriter.name("username_gold");
            this.username_goldAdapter.write(jsonWriter, object.username_gold());
            jsonWriter.name("family");
            // family is written as whatever the FamilyData adapter produces, usually a nested
            // value under this one key. A null family follows the same null rule as is_follower.
            this.familyAdapter.write(jsonWriter, object.family());
            jsonWriter.name("ai_list");
            this.ai_listAdapter.write(jsonWriter, object.ai_list());
            jsonWriter.name("is_ai");
            this.is_aiAdapter.write(jsonWriter, object.is_ai());
            jsonWriter.name("ai_info");
            // ai_info uses the same AiUserInfo adapter as each ai_list element, so a single value
            // and a list entry share one JSON form.
            this.ai_infoAdapter.write(jsonWriter, object.ai_info());
            // Closes the object opened above. Without it, a value written next would still count
            // as part of this object and would need a name first.
            jsonWriter.endObject();
        }

        /**
         * Parsing works only on local copies of the defaults, so a read never writes the adapter's
         * fields. The defaults seen by one read cannot be changed by the values another read
         * parses.
         */
        @Override
        public Self read(JsonReader jsonReader) throws IOException {
            // peek inspects the next token without consuming it. nextNull then consumes the null
            // so an enclosing reader moves past it; in [null, {...}] the second element can still
            // be read.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws IllegalStateException when the next token is an array, string,
            // number or boolean. A Self can therefore come only from a JSON object or a JSON null.
            jsonReader.beginObject();
            // These locals reuse the field names, so the fields must be reached through this. Each
            // local starts at its default and is overwritten only when its key arrives with a
            // non-null value; after the loop it holds the final value despite the default prefix.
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
            String defaultPhone = this.defaultPhone;
            String defaultFormatted_phone = this.defaultFormatted_phone;
            String defaultIm_password = this.defaultIm_password;
            String defaultToken = this.defaultToken;
            String defaultMac_key = this.defaultMac_key;
            String defaultWxpay_account = this.defaultWxpay_account;
            String defaultWeixin_id = this.defaultWeixin_id;
            String defaultAlipay_account = this.defaultAlipay_account;
            String defaultAlipay_real_name = this.defaultAlipay_real_name;
            boolean defaultIs_new = this.defaultIs_new;
            Boolean defaultNeed_verify = this.defaultNeed_verify;
            Boolean defaultRestricted = this.defaultRestricted;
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
            // The fully qualified names refer to the same package classes as FamilyData and
            // AiUserInfo elsewhere in this file; spelling them out changes nothing.
            com.dalvebex.model.user_info.types.FamilyData defaultFamily = this.defaultFamily;
            List<AiUserInfo> defaultAi_list = this.defaultAi_list;
            boolean defaultIs_ai = this.defaultIs_ai;
            com.dalvebex.model.user_info.types.AiUserInfo defaultAi_info = this.defaultAi_info;
            // Runs until the object's closing brace. Each case overwrites its local, so a key that
            // appears twice keeps the last value: {"uid":1,"uid":2} yields uid 2.
            while (jsonReader.hasNext()) {
                // The name must be consumed before peeking. Only after nextName is the reader
                // positioned on the value that the null check below inspects.
                final String _name = jsonReader.nextName();
                // A JSON null keeps the field's default, as for a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Matching is exact and case-sensitive, so keys such as "UID" or "userName" do not
                // match any case and are skipped by the default branch.
                switch (_name) {
                    case "uid": {
                        // uid is a primitive long fed by a Long adapter. An explicit JSON null
                        // is skipped above, so like an absent key it leaves the default in place.
                        // room_live_id and meet_rank_score follow the same rule.
                        defaultUid = this.uidAdapter.read(jsonReader);
                        break;
                    }
                    case "id": {
                        defaultId = this.idAdapter.read(jsonReader);
                        break;
                    }
                    case "username": {
                        defaultUsername = this.usernameAdapter.read(jsonReader);
                        break;
                    }
                    case "gender": {
                        // gender is a primitive int, so the same rule applies. An explicit null
                        // or a missing key keeps defaultGender.
                        defaultGender = this.genderAdapter.read(jsonReader);
                        break;
                    }
                    case "country": {
                        defaultCountry = this.countryAdapter.read(jsonReader);
                        break;
                    }
                    case "province": {
                        defaultProvince = this.provinceAdapter.read(jsonReader);
                        break;
                    }
                    case "city": {
                        defaultCity = this.cityAdapter.read(jsonReader);
                        break;
                    }
                    case "avatar_url": {
                        defaultAvatar_url = this.avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "signature": {
                        defaultSignature = this.signatureAdapter.read(jsonReader);
                        break;
                    }
                    // A non-null birthday value is parsed by the Gson-supplied ZonedDateTime
                    // adapter. If that adapter rejects the value, read throws and no Self is
                    // returned, even when every other key was valid.
                    case "birthday": {
                        defaultBirthday = this.birthdayAdapter.read(jsonReader);
                        break;
                    }
                    // The DbLocation delegate must consume the whole nested value; the loop then
                    // continues from the next name in this object.
                    case "latest_location": {
                        defaultLatest_location = this.latest_locationAdapter.read(jsonReader);
                        break;
                    }
                    case "voice_url": {
                        defaultVoice_url = this.voice_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "achievement_level": {
                        defaultAchievement_level = this.achievement_levelAdapter.read(jsonReader);
                        break;
                    }
                    case "is_follower": {
                        // is_follower, need_verify, restricted and level are boxed types, so
                        // their default is null unless a setter changes it; a JSON null keeps it.
                        defaultIs_follower = this.is_followerAdapter.read(jsonReader);
                        break;
                    }
                    case "level": {
                        defaultLevel = this.levelAdapter.read(jsonReader);
                        break;
                    }
                    case "pendant_decoration_url": {
                        defaultPendant_decoration_url = this.pendant_decoration_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "background_decoration_url": {
                        defaultBackground_decoration_url = this.background_decoration_urlAdapter.read(jsonReader);
                        break;
                    }
                    // Each decoration URL is read from its own key only. A payload with just
                    // pendant_decoration_url leaves pendant_static_decoration_url and
                    // pendant_decoration_small_url at their defaults.
                    case "pendant_static_decoration_url": {
                        defaultPendant_static_decoration_url = this.pendant_static_decoration_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "pendant_decoration_small_url": {
                        defaultPendant_decoration_small_url = this.pendant_decoration_small_urlAdapter.read(jsonReader);
                        break;
                    }
                    // phone and formatted_phone are read independently. Nothing here derives one
                    // from the other, so a payload with only phone leaves formatted_phone at its
                    // default.
                    case "phone": {
                        defaultPhone = this.phoneAdapter.read(jsonReader);
                        break;
                    }
                    case "formatted_phone": {
                        defaultFormatted_phone = this.formatted_phoneAdapter.read(jsonReader);
                        break;
                    }
                    case "im_password": {
                        defaultIm_password = this.im_passwordAdapter.read(jsonReader);
                        break;
                    }
                    case "token": {
                        defaultToken = this.tokenAdapter.read(jsonReader);
                        break;
                    }
                    case "mac_key": {
                        defaultMac_key = this.mac_keyAdapter.read(jsonReader);
                        break;
                    }
                    case "wxpay_account": {
                        defaultWxpay_account = this.wxpay_accountAdapter.read(jsonReader);
                        break;
                    }
                    case "weixin_id": {
                        defaultWeixin_id = this.weixin_idAdapter.read(jsonReader);
                        break;
                    }
                    case "alipay_account": {
                        defaultAlipay_account = this.alipay_accountAdapter.read(jsonReader);
                        break;
                    }
                    case "alipay_real_name": {
                        defaultAlipay_real_name = this.alipay_real_nameAdapter.read(jsonReader);
                        break;
                    }
                    case "is_new": {
                        // is_new, is_ban, is_cancel, is_official, username_cool, username_gold and
                        // is_ai are primitive locals fed by a Boolean adapter. A JSON null for any
                        // of them is skipped above and keeps the default.
                        defaultIs_new = this.is_newAdapter.read(jsonReader);
                        break;
                    }
                    case "need_verify": {
                        defaultNeed_verify = this.need_verifyAdapter.read(jsonReader);
                        break;
                    }
                    case "restricted": {
                        defaultRestricted = this.restrictedAdapter.read(jsonReader);
                        break;
                    }
                    // A JSON null for a list field keeps the default, which is null rather than an
                    // empty list. Callers of feature_images, achievements, username_effect and
                    // ai_list can see null.
                    case "feature_images": {
                        defaultFeature_images = this.feature_imagesAdapter.read(jsonReader);
                        break;
                    }
                    case "achievements": {
                        defaultAchievements = this.achievementsAdapter.read(jsonReader);
                        break;
                    }
                    case "room_live_id": {
                        // A JSON number too large for a long, or a non-numeric token, makes the
                        // Long adapter throw, which ends the whole read. meet_rank_score and uid
                        // behave the same way.
                        defaultRoom_live_id = this.room_live_idAdapter.read(jsonReader);
                        break;
                    }
                    case "pretty_id": {
                        defaultPretty_id = this.pretty_idAdapter.read(jsonReader);
                        break;
                    }
                    case "is_ban": {
                        defaultIs_ban = this.is_banAdapter.read(jsonReader);
                        break;
                    }
                    case "is_cancel": {
                        defaultIs_cancel = this.is_cancelAdapter.read(jsonReader);
                        break;
                    }
                    case "is_official": {
                        defaultIs_official = this.is_officialAdapter.read(jsonReader);
                        break;
                    }
                    case "meet_avatar_url": {
                        defaultMeet_avatar_url = this.meet_avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "meet_rank_score": {
                        defaultMeet_rank_score = this.meet_rank_scoreAdapter.read(jsonReader);
                        break;
                    }
                    case "meet_dresssing_screen": {
                        defaultMeet_dresssing_screen = this.meet_dresssing_screenAdapter.read(jsonReader);
                        break;
                    }
                    case "marriage": {
                        defaultMarriage = this.marriageAdapter.read(jsonReader);
                        break;
                    }
                    case "username_effect": {
                        // Same rules as the other list keys: a JSON array is parsed element by
                        // element as String, and a JSON null keeps the default.
                        defaultUsername_effect = this.username_effectAdapter.read(jsonReader);
                        break;
                    }
                    case "username_cool": {
                        defaultUsername_cool = this.username_coolAdapter.read(jsonReader);
                        break;
                    }
                    case "username_gold": {
                        defaultUsername_gold = this.username_goldAdapter.read(jsonReader);
                        break;
                    }
                    case "family": {
                        defaultFamily = this.familyAdapter.read(jsonReader);
                        break;
                    }
                    case "ai_list": {
                        defaultAi_list = this.ai_listAdapter.read(jsonReader);
                        break;
                    }
                    case "is_ai": {
                        defaultIs_ai = this.is_aiAdapter.read(jsonReader);
                        break;
                    }
                    // Only the single ai_info value is read here; it is not taken from ai_list,
                    // and the two keys are independent.
                    case "ai_info": {
                        defaultAi_info = this.ai_infoAdapter.read(jsonReader);
                        break;
                    }
                    // skipValue consumes the whole value, including nested objects and arrays. An
                    // unknown entry such as "extra": {"a": [1, 2]} is dropped without disturbing
                    // the position of the keys after it, so keys this adapter does not know are
                    // ignored rather than rejected.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace. Without it, a reader inside an enclosing array or object
            // would still be positioned inside this object, and the next read there would fail.
            jsonReader.endObject();
            // Every value is passed here, whether parsed or left at its default. The argument
            // order follows the $AutoValue_Self constructor exactly, and reordering would still
            // compile for the many adjacent String and boolean arguments while storing values
            // under the wrong accessors.
            return new AutoValue_Self(defaultUid, defaultId, defaultUsername, defaultGender, defaultCountry, defaultProvince, defaultCity, defaultAvatar_url, defaultSignature, defaultBirthday, defaultLatest_location, defaultVoice_url, defaultAchievement_level, defaultIs_follower, defaultLevel, defaultPendant_decoration_url, defaultBackground_decoration_url, defaultPendant_static_decoration_url, defaultPendant_decoration_small_url, defaultPhone, defaultFormatted_phone, defaultIm_password, defaultToken, defaultMac_key, defaultWxpay_account, defaultWeixin_id, defaultAlipay_account, defaultAlipay_real_name, defaultIs_new, defaultNeed_verify, defaultRestricted, defaultFeature_images, defaultAchievements, defaultRoom_live_id, defaultPretty_id, defaultIs_ban, defaultIs_cancel, defaultIs_official, defaultMeet_avatar_url, defaultMeet_rank_score, defaultMeet_dresssing_screen, defaultMarriage, defaultUsername_effect, defaultUsername_cool, defaultUsername_gold, defaultFamily, defaultAi_list, defaultIs_ai, defaultAi_info);
        }
    }

}
