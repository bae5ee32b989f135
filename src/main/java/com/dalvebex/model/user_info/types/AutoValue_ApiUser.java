/*
 * Converts ApiUser values to and from JSON objects through Gson. AutoValue_ApiUser is the concrete
 * final subclass, and its constructor only forwards every property value to $AutoValue_ApiUser.
 * GsonTypeAdapter looks up one delegate adapter per property from the Gson passed to its
 * constructor. It also keeps a per-instance default for each property, which the setDefault
 * methods change; they return the adapter so calls can chain. write emits one named entry per
 * property in a fixed order, while read starts each property from its current default, overwrites
 * it from each recognised non-null key in whatever order keys arrive, and then calls the
 * constructor. Make setDefault calls before the reads that should see them, because each read
 * copies the defaults once at its start.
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
 * Package-private and final, so code outside this package reaches instances only through the
 * ApiUser type; within this file, the only place that builds one is the end of
 * GsonTypeAdapter.read.
 */
final class AutoValue_ApiUser extends $AutoValue_ApiUser {

    /**
     * Takes each property as a positional argument, in the same order read passes them. Several
     * neighbouring parameters share a type (phone, formatted_phone and im_password are all String,
     * and is_ban, is_cancel and is_official are all boolean), so swapping two arguments at a call
     * site still compiles and silently puts values into the wrong properties.
     */
    AutoValue_ApiUser(long uid, String id, String username, int gender, String country, String province, String city, String avatar_url, String signature, ZonedDateTime birthday, DbLocation latest_location, String voice_url, String achievement_level, Boolean is_follower, Integer level, String pendant_decoration_url, String background_decoration_url, String pendant_static_decoration_url, String pendant_decoration_small_url, boolean is_friend, boolean has_followed, String phone, String formatted_phone, String im_password, String token, String mac_key, String wxpay_account, String weixin_id, String alipay_account, String alipay_real_name, boolean is_new, Boolean need_verify, Boolean restricted, FriendRequest from_me_friendship_request, FriendRequest to_me_friendship_request, Boolean is_vip, String vip_icon_url, int vip_level, float vip_icon_scale, List<String> feature_images, List<AchievementInfo> achievements, long room_live_id, String pretty_id, boolean is_ban, boolean is_cancel, boolean is_official, String meet_avatar_url, long meet_rank_score, String meet_dresssing_screen, String marriage, List<String> username_effect, boolean username_cool, boolean username_gold, FamilyData family, List<AiUserInfo> ai_list, boolean is_ai, AiUserInfo ai_info) {
        // Hands every value on unchanged and in the same order; any storage, null checks or
        // copying happen in $AutoValue_ApiUser, not in this constructor.
        super(uid, id, username, gender, country, province, city, avatar_url, signature, birthday, latest_location, voice_url, achievement_level, is_follower, level, pendant_decoration_url, background_decoration_url, pendant_static_decoration_url, pendant_decoration_small_url, is_friend, has_followed, phone, formatted_phone, im_password, token, mac_key, wxpay_account, weixin_id, alipay_account, alipay_real_name, is_new, need_verify, restricted, from_me_friendship_request, to_me_friendship_request, is_vip, vip_icon_url, vip_level, vip_icon_scale, feature_images, achievements, room_live_id, pretty_id, is_ban, is_cancel, is_official, meet_avatar_url, meet_rank_score, meet_dresssing_screen, marriage, username_effect, username_cool, username_gold, family, ai_list, is_ai, ai_info);
    }

    /**
     * Static nested, so it needs no AutoValue_ApiUser instance, only a Gson from which to look up
     * delegates. The default fields are mutable instance state, so callers that want different
     * defaults need separate adapter instances; an instance configured once can serve any number
     * of write and read calls. Adding a property means keeping several places in step: a delegate
     * field, a default field, a setter, the lookup in the constructor, the name/value pair in
     * write, the local and the case in read, the argument to the constructor call, and the outer
     * constructor's parameter list.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<ApiUser> {

        /**
         * Primitive properties (uid, gender, is_friend, vip_level, vip_icon_scale, room_live_id
         * and others) still go through boxed adapters. Writing boxes the value and reading unboxes
         * it, so read skips a JSON null under any key, which keeps the default as an absent key
         * does, rather than unbox a null.
         */
        private final TypeAdapter<Long> uidAdapter;
        /**
         * Each String property has its own delegate field, yet every one of them is looked up with
         * String.class and so converts in the same way.
         */
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<Integer> genderAdapter;
        private final TypeAdapter<String> countryAdapter;
        private final TypeAdapter<String> provinceAdapter;
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<String> signatureAdapter;
        /**
         * The JSON form of birthday, such as which date text it writes and accepts, comes entirely
         * from the ZonedDateTime adapter that the supplied Gson returns; this class adds no format
         * of its own.
         */
        private final TypeAdapter<ZonedDateTime> birthdayAdapter;
        /**
         * Nested objects such as DbLocation, FriendRequest, FamilyData and AiUserInfo are
         * converted wholly by the delegate Gson supplies for their class, so their inner keys are
         * not handled anywhere in this file.
         */
        private final TypeAdapter<DbLocation> latest_locationAdapter;
        private final TypeAdapter<String> voice_urlAdapter;
        private final TypeAdapter<String> achievement_levelAdapter;
        /**
         * Boxed Boolean properties (is_follower, need_verify, restricted, is_vip) can end up null
         * after read, unlike the primitive boolean ones such as is_friend, which always hold true
         * or false.
         */
        private final TypeAdapter<Boolean> is_followerAdapter;
        private final TypeAdapter<Integer> levelAdapter;
        private final TypeAdapter<String> pendant_decoration_urlAdapter;
        private final TypeAdapter<String> background_decoration_urlAdapter;
        private final TypeAdapter<String> pendant_static_decoration_urlAdapter;
        private final TypeAdapter<String> pendant_decoration_small_urlAdapter;
        private final TypeAdapter<Boolean> is_friendAdapter;
        private final TypeAdapter<Boolean> has_followedAdapter;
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
        private final TypeAdapter<FriendRequest> from_me_friendship_requestAdapter;
        private final TypeAdapter<FriendRequest> to_me_friendship_requestAdapter;
        private final TypeAdapter<Boolean> is_vipAdapter;
        private final TypeAdapter<String> vip_icon_urlAdapter;
        private final TypeAdapter<Integer> vip_levelAdapter;
        /**
         * Gson reads the number as a double and narrows it to float, so digits beyond float
         * precision are lost on the way into vip_icon_scale.
         */
        private final TypeAdapter<Float> vip_icon_scaleAdapter;
        /**
         * Typed as List<String> rather than a raw List, so array elements are read as strings; the
         * TypeToken in the constructor is what carries that element type.
         */
        private final TypeAdapter<List<String>> feature_imagesAdapter;
        /**
         * Each element of the JSON array is handed to the AchievementInfo adapter that Gson
         * supplies.
         */
        private final TypeAdapter<List<AchievementInfo>> achievementsAdapter;
        /**
         * Long delegate for the primitive long room_live_id; meet_rank_scoreAdapter below has the
         * same type and conversion.
         */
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
        /**
         * Reads a JSON array into a List of AiUserInfo, while ai_infoAdapter reads a single
         * AiUserInfo object; both end up using the AiUserInfo conversion of the same Gson.
         */
        private final TypeAdapter<List<AiUserInfo>> ai_listAdapter;
        private final TypeAdapter<Boolean> is_aiAdapter;
        private final TypeAdapter<AiUserInfo> ai_infoAdapter;
        /**
         * Per-instance fallbacks used when a key is missing from the incoming object or null. They
         * are ordinary mutable fields, so every later read on this adapter instance sees the most
         * recent setDefault call.
         */
        private long defaultUid = 0;
        /**
         * Reference-type defaults start at null, so a key that is absent or null leaves the
         * property null unless a setter supplied something else.
         */
        private String defaultId = null;
        private String defaultUsername = null;
        /**
         * Primitive defaults start at Java's zero values (0, 0.0F, false). With them, a JSON
         * object without gender and one with "gender": 0 produce the same ApiUser.
         */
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
        /**
         * Boxed, so the default itself may be null; setDefaultIs_follower(null) restores the
         * initial state.
         */
        private Boolean defaultIs_follower = null;
        private Integer defaultLevel = null;
        private String defaultPendant_decoration_url = null;
        private String defaultBackground_decoration_url = null;
        private String defaultPendant_static_decoration_url = null;
        private String defaultPendant_decoration_small_url = null;
        /**
         * A JSON object without is_friend therefore reads the same as one with "is_friend": false
         * until setDefaultIs_friend changes this value.
         */
        private boolean defaultIs_friend = false;
        private boolean defaultHas_followed = false;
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
        private FriendRequest defaultFrom_me_friendship_request = null;
        private FriendRequest defaultTo_me_friendship_request = null;
        /**
         * Boxed like is_follower; while it stays null, an ApiUser read without is_vip reports null
         * rather than false.
         */
        private Boolean defaultIs_vip = null;
        private String defaultVip_icon_url = null;
        private int defaultVip_level = 0;
        private float defaultVip_icon_scale = 0.0F;
        /**
         * read passes this very reference to the constructor for every object whose feature_images
         * key is absent or null; this adapter makes no copy of it.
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
         * Looks up every delegate once, here, so write and read do no per-call lookups. Whatever
         * adapters the given Gson holds for these types, including any registered for
         * ZonedDateTime or the nested model classes, are the ones used, so the Gson must be fully
         * configured before this constructor runs.
         */
        public GsonTypeAdapter(Gson gson) {
            // Boxed classes are looked up to match the boxed field types; the primitive properties
            // are converted by autoboxing in write and by unboxing at the assignments in read.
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
            this.from_me_friendship_requestAdapter = gson.getAdapter(FriendRequest.class);
            this.to_me_friendship_requestAdapter = gson.getAdapter(FriendRequest.class);
            this.is_vipAdapter = gson.getAdapter(Boolean.class);
            this.vip_icon_urlAdapter = gson.getAdapter(String.class);
            this.vip_levelAdapter = gson.getAdapter(Integer.class);
            this.vip_icon_scaleAdapter = gson.getAdapter(Float.class);
            // The empty-bodied anonymous subclass lets TypeToken capture List<String> with its
            // element type at runtime; a lookup by List.class alone would lose the String element
            // type.
            this.feature_imagesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            // Same capture technique, so each list element goes through Gson's AchievementInfo
            // adapter.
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
            // Captures List<AiUserInfo> the same way, so elements of ai_list are built by the
            // AiUserInfo adapter.
            this.ai_listAdapter = gson.getAdapter(new TypeToken<List<AiUserInfo>>() {});
            this.is_aiAdapter = gson.getAdapter(Boolean.class);
            this.ai_infoAdapter = gson.getAdapter(AiUserInfo.class);
        }

        /**
         * Each setter only overwrites its default field and returns this, so calls chain. For
         * example, new GsonTypeAdapter(gson).setDefaultGender(2).setDefaultIs_new(true) makes
         * every later read without a gender key, or with a null one, give gender 2, and likewise
         * is_new true. The change applies to reads that start afterwards and has no effect on
         * write, which always emits the object's own values.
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

        /**
         * Takes a primitive int, so gender can only default to a number; the initial value is 0.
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
         * Accepts null as well as true or false; passing null brings back the initial default.
         */
        public GsonTypeAdapter setDefaultIs_follower(Boolean defaultIs_follower) {
            this.defaultIs_follower = defaultIs_follower;
            return this;
        }

        /**
         * Null is allowed here too; with it, a JSON object without level gives an ApiUser whose
         * level() is null.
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

        /**
         * Primitive parameter: the default for is_friend can be true or false but never null,
         * matching the primitive property.
         */
        public GsonTypeAdapter setDefaultIs_friend(boolean defaultIs_friend) {
            this.defaultIs_friend = defaultIs_friend;
            return this;
        }

        public GsonTypeAdapter setDefaultHas_followed(boolean defaultHas_followed) {
            this.defaultHas_followed = defaultHas_followed;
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

        /**
         * Accepts null, so the boxed need_verify can stay null when the key is missing or null.
         */
        public GsonTypeAdapter setDefaultNeed_verify(Boolean defaultNeed_verify) {
            this.defaultNeed_verify = defaultNeed_verify;
            return this;
        }

        public GsonTypeAdapter setDefaultRestricted(Boolean defaultRestricted) {
            this.defaultRestricted = defaultRestricted;
            return this;
        }

        public GsonTypeAdapter setDefaultFrom_me_friendship_request(FriendRequest defaultFrom_me_friendship_request) {
            this.defaultFrom_me_friendship_request = defaultFrom_me_friendship_request;
            return this;
        }

        public GsonTypeAdapter setDefaultTo_me_friendship_request(FriendRequest defaultTo_me_friendship_request) {
            this.defaultTo_me_friendship_request = defaultTo_me_friendship_request;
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
         * Only absence or null falls back to this value. For example, after
         * setDefaultVip_level(1), {} reads as vip_level 1, while {"vip_level": 0} still reads as
         * 0.
         */
        public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
            this.defaultVip_level = defaultVip_level;
            return this;
        }

        /**
         * After setDefaultVip_icon_scale(1.0F), {} reads as vip_icon_scale 1.0F, while
         * {"vip_icon_scale": 2} reads as 2.0F.
         */
        public GsonTypeAdapter setDefaultVip_icon_scale(float defaultVip_icon_scale) {
            this.defaultVip_icon_scale = defaultVip_icon_scale;
            return this;
        }

        /**
         * Stores the reference as given; every read without a usable feature_images value passes
         * that same list on, with no copy made by this adapter.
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

        /**
         * Same reference handling as setDefaultFeature_images, applied to username_effect.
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

        public GsonTypeAdapter setDefaultFamily(FamilyData defaultFamily) {
            this.defaultFamily = defaultFamily;
            return this;
        }

        /**
         * Same reference handling for ai_list: the list given here is handed on as is for every
         * read that falls back to it.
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

        @Override
        public void write(JsonWriter jsonWriter, ApiUser object) throws IOException {
            // A null ApiUser becomes a JSON null instead of an object, which read turns back into
            // null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Writes every property as a name/value pair on each call, in this order; the default
            // fields play no part in writing.
            jsonWriter.beginObject();
            // JsonWriter expects exactly one value after each name, and the delegate write on the
            // following line supplies it.
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("id");
            // When a reference property is null, the delegate writes a JSON null. Whether the pair
            // then appears in the output depends on the writer's serializeNulls setting, because
            // JsonWriter drops a pending name whose value is null when that setting is off.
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
            // The text form comes from the ZonedDateTime delegate, and read uses the same Gson
            // lookup, so both directions agree as long as that adapter reads what it writes.
            birthdayAdapter.write(jsonWriter, object.birthday());
            jsonWriter.name("latest_location");
            latest_locationAdapter.write(jsonWriter, object.latest_location());
            jsonWriter.name("voice_url");
            voice_urlAdapter.write(jsonWriter, object.voice_url());
            jsonWriter.name("achievement_level");
            achievement_levelAdapter.write(jsonWriter, object.achievement_level());
            jsonWriter.name("is_follower");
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
            // object.is_friend() returns a primitive boolean that is autoboxed here, so this pair
            // always carries true or false, never null.
            is_friendAdapter.write(jsonWriter, object.is_friend());
            jsonWriter.name("has_followed");
            has_followedAdapter.write(jsonWriter, object.has_followed());
            jsonWriter.name("phone");
            phoneAdapter.write(jsonWriter, object.phone());
            jsonWriter.name("formatted_phone");
            formatted_phoneAdapter.write(jsonWriter, object.formatted_phone());
            jsonWriter.name("im_password");
            im_passwordAdapter.write(jsonWriter, object.im_password());
            jsonWriter.name("token");
            tokenAdapter.write(jsonWriter, object.token());
            jsonWriter.name("mac_key");
            mac_keyAdapter.write(jsonWriter, object.mac_key());
            jsonWriter.name("wxpay_account");
            wxpay_accountAdapter.write(jsonWriter, object.wxpay_account());
            jsonWriter.name("weixin_id");
            weixin_idAdapter.write(jsonWriter, object.weixin_id());
            jsonWriter.name("alipay_account");
            alipay_accountAdapter.write(jsonWriter, object.alipay_account());
            jsonWriter.name("alipay_real_name");
            alipay_real_nameAdapter.write(jsonWriter, object.alipay_real_name());
            jsonWriter.name("is_new");
            is_newAdapter.write(jsonWriter, object.is_new());
            jsonWriter.name("need_verify");
            need_verifyAdapter.write(jsonWriter, object.need_verify());
            jsonWriter.name("restricted");
            restrictedAdapter.write(jsonWriter, object.restricted());
            jsonWriter.name("from_me_friendship_request");
            from_me_friendship_requestAdapter.write(jsonWriter, object.from_me_friendship_request());
            jsonWriter.name("to_me_friendship_request");
            to_me_friendship_requestAdapter.write(jsonWriter, object.to_me_friendship_request());
            jsonWriter.name("is_vip");
            // A null is_vip is written as JSON null (subject to the writer's null setting), so
            // that null survives a round trip only while the reading adapter's default for is_vip
            // is also null.
            is_vipAdapter.write(jsonWriter, object.is_vip());
            jsonWriter.name("vip_icon_url");
            vip_icon_urlAdapter.write(jsonWriter, object.vip_icon_url());
            jsonWriter.name("vip_level");
            vip_levelAdapter.write(jsonWriter, object.vip_level());
            jsonWriter.name("vip_icon_scale");
            // Writes the float as a JSON number; a scale of 1.5F, for example, appears as 1.5.
            vip_icon_scaleAdapter.write(jsonWriter, object.vip_icon_scale());
            jsonWriter.name("feature_images");
            // A list becomes a JSON array, with each element converted by the element adapter; a
            // null list is written as a JSON null, not as an empty array.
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
            // The FamilyData delegate writes the whole nested object, or a JSON null when family()
            // is null.
            familyAdapter.write(jsonWriter, object.family());
            jsonWriter.name("ai_list");
            ai_listAdapter.write(jsonWriter, object.ai_list());
            jsonWriter.name("is_ai");
            is_aiAdapter.write(jsonWriter, object.is_ai());
            jsonWriter.name("ai_info");
            ai_infoAdapter.write(jsonWriter, object.ai_info());
            // Closes the object opened by beginObject; without it, the writer stays inside this
            // object and any later values would land in the wrong place.
            jsonWriter.endObject();
        }

        @Override
        public ApiUser read(JsonReader jsonReader) throws IOException {
            // Consumes a top-level null so the reader moves past it; returning without nextNull
            // would leave that token unread for the enclosing parser.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Throws IllegalStateException if the next token does not start an object, for example
            // when the input holds an array or a string where an ApiUser is expected.
            jsonReader.beginObject();
            // Copies the defaults into locals once, here. The loop only overwrites these locals,
            // so setDefault calls made after this point do not affect this read, and keys that
            // never appear simply keep these values.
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
            boolean is_friend = defaultIs_friend;
            boolean has_followed = defaultHas_followed;
            String phone = defaultPhone;
            String formatted_phone = defaultFormatted_phone;
            String im_password = defaultIm_password;
            String token = defaultToken;
            String mac_key = defaultMac_key;
            String wxpay_account = defaultWxpay_account;
            String weixin_id = defaultWeixin_id;
            String alipay_account = defaultAlipay_account;
            String alipay_real_name = defaultAlipay_real_name;
            boolean is_new = defaultIs_new;
            Boolean need_verify = defaultNeed_verify;
            Boolean restricted = defaultRestricted;
            FriendRequest from_me_friendship_request = defaultFrom_me_friendship_request;
            FriendRequest to_me_friendship_request = defaultTo_me_friendship_request;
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
            // Runs once per key of this object, in input order, until the closing brace. Keys may
            // come in any order, and a repeated key is read again, so the last non-null occurrence
            // wins: {"gender":1,"gender":2} gives 2, while {"gender":1,"gender":null} gives 1,
            // because the null is skipped rather than restoring the default.
            while (jsonReader.hasNext()) {
                // The name must be read first. The value after it is then consumed by nextNull, by
                // a delegate or by skipValue, so each pass leaves the reader at the next name or
                // at the end of the object.
                String _name = jsonReader.nextName();
                // A JSON null keeps the field's default, as for a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    // This check also covers unknown keys, so a null under a key with no case is
                    // consumed here instead of by skipValue.
                    jsonReader.nextNull();
                    continue;
                }
                // The String switch compares exactly, so keys are case-sensitive: "UID" or "Uid"
                // reach the default branch and are ignored, leaving uid at its default.
                switch (_name) {
                    case "uid": {
                        // Assigning straight into the long unboxes the adapter result; {"uid":
                        // null} is skipped above and keeps defaultUid.
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "id": {
                        // A non-null id replaces defaultId; since nulls never reach this point, id
                        // can only become null here if the delegate itself returns null for a
                        // non-null token.
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "username": {
                        username = usernameAdapter.read(jsonReader);
                        break;
                    }
                    case "gender": {
                        // Same rule as uid: a null or missing gender keeps defaultGender.
                        gender = genderAdapter.read(jsonReader);
                        break;
                    }
                    case "country": {
                        country = countryAdapter.read(jsonReader);
                        break;
                    }
                    case "province": {
                        province = provinceAdapter.read(jsonReader);
                        break;
                    }
                    case "city": {
                        city = cityAdapter.read(jsonReader);
                        break;
                    }
                    case "avatar_url": {
                        avatar_url = avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "signature": {
                        signature = signatureAdapter.read(jsonReader);
                        break;
                    }
                    case "birthday": {
                        // A JSON null here or a missing key keeps defaultBirthday.
                        birthday = birthdayAdapter.read(jsonReader);
                        break;
                    }
                    case "latest_location": {
                        // The DbLocation delegate parses the whole nested object and must consume
                        // all of it, so the loop can continue with the next name.
                        latest_location = latest_locationAdapter.read(jsonReader);
                        break;
                    }
                    case "voice_url": {
                        voice_url = voice_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "achievement_level": {
                        achievement_level = achievement_levelAdapter.read(jsonReader);
                        break;
                    }
                    case "is_follower": {
                        // Boxed target, so the default is null unless a setter changes it.
                        is_follower = is_followerAdapter.read(jsonReader);
                        break;
                    }
                    case "level": {
                        // Boxed Integer target, so level may stay null. A number replaces the
                        // default, and Gson's Integer delegate throws JsonSyntaxException for a
                        // value it cannot parse, such as the string "abc", which ends the whole
                        // read.
                        level = levelAdapter.read(jsonReader);
                        break;
                    }
                    case "pendant_decoration_url": {
                        pendant_decoration_url = pendant_decoration_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "background_decoration_url": {
                        background_decoration_url = background_decoration_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "pendant_static_decoration_url": {
                        pendant_static_decoration_url = pendant_static_decoration_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "pendant_decoration_small_url": {
                        pendant_decoration_small_url = pendant_decoration_small_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "is_friend": {
                        // Primitive boolean target: a JSON null under this key or a missing key
                        // keeps defaultIs_friend.
                        is_friend = is_friendAdapter.read(jsonReader);
                        break;
                    }
                    case "has_followed": {
                        // Gson's Boolean delegate also accepts a string and parses it with
                        // Boolean.parseBoolean, so "true" gives true and any other string, such as
                        // "yes", gives false.
                        has_followed = has_followedAdapter.read(jsonReader);
                        break;
                    }
                    case "phone": {
                        // Gson's String delegate also accepts a bare number or boolean and returns
                        // its text, so "phone": 123 reads as the String "123".
                        phone = phoneAdapter.read(jsonReader);
                        break;
                    }
                    case "formatted_phone": {
                        formatted_phone = formatted_phoneAdapter.read(jsonReader);
                        break;
                    }
                    case "im_password": {
                        im_password = im_passwordAdapter.read(jsonReader);
                        break;
                    }
                    case "token": {
                        token = tokenAdapter.read(jsonReader);
                        break;
                    }
                    case "mac_key": {
                        mac_key = mac_keyAdapter.read(jsonReader);
                        break;
                    }
                    case "wxpay_account": {
                        wxpay_account = wxpay_accountAdapter.read(jsonReader);
                        break;
                    }
                    case "weixin_id": {
                        weixin_id = weixin_idAdapter.read(jsonReader);
                        break;
                    }
                    case "alipay_account": {
                        alipay_account = alipay_accountAdapter.read(jsonReader);
                        break;
                    }
                    case "alipay_real_name": {
                        alipay_real_name = alipay_real_nameAdapter.read(jsonReader);
                        break;
                    }
                    case "is_new": {
                        // Same rule as is_friend: null or a missing key keeps defaultIs_new.
                        is_new = is_newAdapter.read(jsonReader);
                        break;
                    }
                    case "need_verify": {
                        // Boxed Boolean: after read it is null when the key was absent or null and
                        // no default was set, so the resulting object can tell a missing flag from
                        // false.
                        need_verify = need_verifyAdapter.read(jsonReader);
                        break;
                    }
                    case "restricted": {
                        restricted = restrictedAdapter.read(jsonReader);
                        break;
                    }
                    case "from_me_friendship_request": {
                        // Parsed by the FriendRequest delegate; to_me_friendship_request below
                        // uses a separate delegate of the same type.
                        from_me_friendship_request = from_me_friendship_requestAdapter.read(jsonReader);
                        break;
                    }
                    case "to_me_friendship_request": {
                        to_me_friendship_request = to_me_friendship_requestAdapter.read(jsonReader);
                        break;
                    }
                    case "is_vip": {
                        // Boxed like need_verify, so is_vip ends up null, true or false.
                        is_vip = is_vipAdapter.read(jsonReader);
                        break;
                    }
                    case "vip_icon_url": {
                        vip_icon_url = vip_icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "vip_level": {
                        // Unboxes to int; a JSON null keeps the default. Whether a fractional
                        // number is accepted is decided by Gson's Integer adapter.
                        vip_level = vip_levelAdapter.read(jsonReader);
                        break;
                    }
                    case "vip_icon_scale": {
                        // Unboxes to float. For example, "vip_icon_scale": 1.5 stores 1.5F, while
                        // null keeps the default.
                        vip_icon_scale = vip_icon_scaleAdapter.read(jsonReader);
                        break;
                    }
                    case "feature_images": {
                        // A JSON null here keeps the default list, which is null unless set.
                        feature_images = feature_imagesAdapter.read(jsonReader);
                        break;
                    }
                    case "achievements": {
                        // An empty array gives an empty list, which differs from an absent or null
                        // key: those keep the default, which is null unless set.
                        achievements = achievementsAdapter.read(jsonReader);
                        break;
                    }
                    case "room_live_id": {
                        // Unboxes into the long. Gson's Long delegate uses JsonReader.nextLong,
                        // which also accepts a quoted number such as "42"; a value it cannot parse
                        // raises JsonSyntaxException and ends the whole read.
                        room_live_id = room_live_idAdapter.read(jsonReader);
                        break;
                    }
                    case "pretty_id": {
                        pretty_id = pretty_idAdapter.read(jsonReader);
                        break;
                    }
                    case "is_ban": {
                        // Primitive boolean, like is_cancel and is_official below; a null or
                        // missing key keeps the matching default, which starts as false.
                        is_ban = is_banAdapter.read(jsonReader);
                        break;
                    }
                    case "is_cancel": {
                        is_cancel = is_cancelAdapter.read(jsonReader);
                        break;
                    }
                    case "is_official": {
                        is_official = is_officialAdapter.read(jsonReader);
                        break;
                    }
                    case "meet_avatar_url": {
                        meet_avatar_url = meet_avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "meet_rank_score": {
                        // Primitive long: a JSON null or a missing key keeps
                        // defaultMeet_rank_score.
                        meet_rank_score = meet_rank_scoreAdapter.read(jsonReader);
                        break;
                    }
                    case "meet_dresssing_screen": {
                        meet_dresssing_screen = meet_dresssing_screenAdapter.read(jsonReader);
                        break;
                    }
                    case "marriage": {
                        marriage = marriageAdapter.read(jsonReader);
                        break;
                    }
                    case "username_effect": {
                        // Read as a List<String> by the captured-type list delegate, just like
                        // feature_images.
                        username_effect = username_effectAdapter.read(jsonReader);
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
                    case "family": {
                        // The FamilyData delegate consumes the whole nested value, so the loop
                        // resumes at the next name.
                        family = familyAdapter.read(jsonReader);
                        break;
                    }
                    case "ai_list": {
                        // Each element of the array is built by the AiUserInfo conversion; an
                        // empty array gives an empty list, not the default.
                        ai_list = ai_listAdapter.read(jsonReader);
                        break;
                    }
                    case "is_ai": {
                        // Primitive boolean: a JSON null or a missing key keeps defaultIs_ai.
                        is_ai = is_aiAdapter.read(jsonReader);
                        break;
                    }
                    case "ai_info": {
                        // A single AiUserInfo object, read independently of ai_list; nothing here
                        // links the two values.
                        ai_info = ai_infoAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Consumes the whole value of an unrecognised key, including any nested
                        // objects or arrays, so the next pass starts at a name; without it,
                        // nextName would fail on the leftover value.
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the reader sits just after this object, which an
            // enclosing array or object adapter relies on when it reads further.
            jsonReader.endObject();
            // Arguments go by position and must follow the constructor's parameter order exactly.
            // A property whose key never appeared arrives here with its default: for example, {}
            // with no setters called yields uid 0, gender 0, vip_icon_scale 0.0F, is_friend false
            // and null for every reference property.
            return new AutoValue_ApiUser(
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
                    phone,
                    formatted_phone,
                    im_password,
                    token,
                    mac_key,
                    wxpay_account,
                    weixin_id,
                    alipay_account,
                    alipay_real_name,
                    is_new,
                    need_verify,
                    restricted,
                    from_me_friendship_request,
                    to_me_friendship_request,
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
