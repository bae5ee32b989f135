/*
 * Maps a live room's properties to and from JSON through Gson. The abstract class's constructor
 * forwards every property, unchanged and in a fixed order, to $$AutoValue_RoomInfo. The nested
 * GsonTypeAdapter is built once from a Gson instance, which supplies one delegate adapter per
 * property. Callers may then chain setDefault calls to change what read uses for keys missing from
 * the input. write emits one JSON object with a snake_case key per property. read parses such an
 * object back into a new AutoValue_RoomInfo, starting each property from the adapter's current
 * default.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.video.OnMicUser;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("all")
abstract class $AutoValue_RoomInfo extends $$AutoValue_RoomInfo {
    /**
     * Takes every room property by position and passes it straight to the superclass constructor
     * in the same order. Many neighbouring parameters share a type: runs of Strings, ints and
     * RoomActivityInfo values. Reordering this list, the super call or the AutoValue_RoomInfo call
     * at the end of read still compiles but silently puts values into the wrong properties.
     * Primitive parameters such as id, status and star_room can never be null. Boxed ones such as
     * lat, lon and opponent_uid can be.
     */
    $AutoValue_RoomInfo(
            long id,
            long uid,
            String achievement_level,
            String title,
            Float lat,
            Float lon,
            int status,
            Stream stream,
            int recommend,
            Long opponent_uid,
            String latest_game_id,
            String latest_game_opponent_uid,
            int online_user_count,
            int total_user_count,
            int star_count,
            String chat_server,
            BasicUser user,
            BasicUser latest_game_opponent_user,
            BasicUser opponent_user,
            int gift_count,
            long duration,
            String city,
            int orientation,
            String latest_game_name,
            String latest_game_icon_url,
            String latest_game_to_url_android,
            int mode,
            String latest_game_button_text,
            RedEnvelopesDetailInfo red_envelope,
            String list_image_url,
            String room_tag_icon,
            String room_description,
            String room_description_url,
            String room_background_url,
            RoomActivityInfo activity_info,
            List<OnMicUser> seat_avatar_urls,
            LivePartyThemeInfo theme_info,
            List<SeatInfo> voice_seat,
            GameAmongSchool game_among_school,
            String party_game_playing,
            RoomActivityInfo activity_info_2,
            boolean star_room,
            String password,
            RoomActivityInfo room_dice,
            RoomActivityInfo room_lucky_card,
            String encrypt_password,
            List<RoomActivityInfo> activity_roll_list,
            RoomActivityInfo room_crazy_countdown,
            RoomActivityInfo room_longzhu,
            RoomRewardInfo online_rewards,
            LuckyBagInfo room_online_lucky_bag,
            boolean has_sing,
            String access_token,
            boolean hidden_room_lottery_entrance,
            String cover_danmu) {
        // Arguments must line up one-for-one with the parameters above. For example, lat and lon
        // are both Float, so swapping them here would compile and quietly exchange the two
        // coordinates of every room built through this constructor.
        super(id,
                uid,
                achievement_level,
                title,
                lat,
                lon,
                status,
                stream,
                recommend,
                opponent_uid,
                latest_game_id,
                latest_game_opponent_uid,
                online_user_count,
                total_user_count,
                star_count,
                chat_server,
                user,
                latest_game_opponent_user,
                opponent_user,
                gift_count,
                duration,
                city,
                orientation,
                latest_game_name,
                latest_game_icon_url,
                latest_game_to_url_android,
                mode,
                latest_game_button_text,
                red_envelope,
                list_image_url,
                room_tag_icon,
                room_description,
                room_description_url,
                room_background_url,
                activity_info,
                seat_avatar_urls,
                theme_info,
                voice_seat,
                game_among_school,
                party_game_playing,
                activity_info_2,
                star_room,
                password,
                room_dice,
                room_lucky_card,
                encrypt_password,
                activity_roll_list,
                room_crazy_countdown,
                room_longzhu,
                online_rewards,
                room_online_lucky_bag,
                has_sing,
                access_token,
                hidden_room_lottery_entrance,
                cover_danmu);
    }

    /**
     * Converts a RoomInfo to a single JSON object and back, using each property name exactly as
     * spelled as the key. It keeps one delegate adapter per property, resolved once in the
     * constructor, plus one mutable default per property. read falls back to that default when the
     * key is absent; write never consults the defaults. Call the setters before the adapter is
     * shared with parsing code, because a setter changes the result of every later read call.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RoomInfo> {
        /**
         * Delegates for primitive properties are typed on the boxed classes Long, Integer, Float
         * and Boolean because TypeAdapter works on objects. write autoboxes the getter's value,
         * and read unboxes the delegate's result with longValue, intValue or booleanValue.
         */
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> achievement_levelAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<Float> latAdapter;
        private final TypeAdapter<Float> lonAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        /**
         * Stream has no import here, so it resolves to the Stream type in this model package, not
         * to a java.util.stream type. Its JSON shape is whatever adapter Gson resolves for that
         * class.
         */
        private final TypeAdapter<Stream> streamAdapter;
        private final TypeAdapter<Integer> recommendAdapter;
        /**
         * opponent_uid uses the same Long delegate type as id and uid, but its value stays boxed
         * all the way through read, so null survives instead of being unboxed.
         */
        private final TypeAdapter<Long> opponent_uidAdapter;
        private final TypeAdapter<String> latest_game_idAdapter;
        private final TypeAdapter<String> latest_game_opponent_uidAdapter;
        private final TypeAdapter<Integer> online_user_countAdapter;
        private final TypeAdapter<Integer> total_user_countAdapter;
        private final TypeAdapter<Integer> star_countAdapter;
        private final TypeAdapter<String> chat_serverAdapter;
        /**
         * Three properties (user, latest_game_opponent_user, opponent_user) share the BasicUser
         * type. Each keeps its own field so that every JSON key pairs with exactly one delegate.
         */
        private final TypeAdapter<BasicUser> userAdapter;
        private final TypeAdapter<BasicUser> latest_game_opponent_userAdapter;
        private final TypeAdapter<BasicUser> opponent_userAdapter;
        private final TypeAdapter<Integer> gift_countAdapter;
        private final TypeAdapter<Long> durationAdapter;
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<Integer> orientationAdapter;
        private final TypeAdapter<String> latest_game_nameAdapter;
        private final TypeAdapter<String> latest_game_icon_urlAdapter;
        private final TypeAdapter<String> latest_game_to_url_androidAdapter;
        private final TypeAdapter<Integer> modeAdapter;
        private final TypeAdapter<String> latest_game_button_textAdapter;
        /**
         * The red_envelope delegate handles the imported RedEnvelopesDetailInfo type, which is
         * written and read as a nested JSON value.
         */
        private final TypeAdapter<RedEnvelopesDetailInfo> red_envelopeAdapter;
        private final TypeAdapter<String> list_image_urlAdapter;
        private final TypeAdapter<String> room_tag_iconAdapter;
        private final TypeAdapter<String> room_descriptionAdapter;
        private final TypeAdapter<String> room_description_urlAdapter;
        private final TypeAdapter<String> room_background_urlAdapter;
        /**
         * RoomActivityInfo backs six single-valued properties: activity_info, activity_info_2,
         * room_dice, room_lucky_card, room_crazy_countdown and room_longzhu. activity_roll_list
         * also uses it as its list element type.
         */
        private final TypeAdapter<RoomActivityInfo> activity_infoAdapter;
        /**
         * List delegates are parameterised on their element type, so that array elements decode
         * into OnMicUser, SeatInfo or RoomActivityInfo instances and not into untyped maps.
         */
        private final TypeAdapter<List<OnMicUser>> seat_avatar_urlsAdapter;
        private final TypeAdapter<LivePartyThemeInfo> theme_infoAdapter;
        private final TypeAdapter<List<SeatInfo>> voice_seatAdapter;
        private final TypeAdapter<GameAmongSchool> game_among_schoolAdapter;
        private final TypeAdapter<String> party_game_playingAdapter;
        private final TypeAdapter<RoomActivityInfo> activity_info_2Adapter;
        private final TypeAdapter<Boolean> star_roomAdapter;
        private final TypeAdapter<String> passwordAdapter;
        private final TypeAdapter<RoomActivityInfo> room_diceAdapter;
        private final TypeAdapter<RoomActivityInfo> room_lucky_cardAdapter;
        private final TypeAdapter<String> encrypt_passwordAdapter;
        private final TypeAdapter<List<RoomActivityInfo>> activity_roll_listAdapter;
        private final TypeAdapter<RoomActivityInfo> room_crazy_countdownAdapter;
        private final TypeAdapter<RoomActivityInfo> room_longzhuAdapter;
        private final TypeAdapter<RoomRewardInfo> online_rewardsAdapter;
        private final TypeAdapter<LuckyBagInfo> room_online_lucky_bagAdapter;
        private final TypeAdapter<Boolean> has_singAdapter;
        private final TypeAdapter<String> access_tokenAdapter;
        private final TypeAdapter<Boolean> hidden_room_lottery_entranceAdapter;
        private final TypeAdapter<String> cover_danmuAdapter;
        /**
         * Each default starts at Java's zero value for its type: 0L or 0 for numbers, false for
         * booleans, and null for objects, boxed numbers and lists. So an object missing a key
         * yields exactly these values unless a setter replaced them.
         */
        private long defaultId = 0L;
        private long defaultUid = 0L;
        private String defaultAchievement_level = null;
        private String defaultTitle = null;
        /**
         * lat and lon are boxed Floats, so their default is null rather than 0.0. A room with no
         * coordinates can therefore be told apart from one at latitude and longitude zero.
         */
        private Float defaultLat = null;
        private Float defaultLon = null;
        private int defaultStatus = 0;
        private Stream defaultStream = null;
        private int defaultRecommend = 0;
        /**
         * Unlike id and uid, opponent_uid defaults to null. An absent key therefore leaves it null
         * rather than 0.
         */
        private Long defaultOpponent_uid = null;
        private String defaultLatest_game_id = null;
        private String defaultLatest_game_opponent_uid = null;
        private int defaultOnline_user_count = 0;
        private int defaultTotal_user_count = 0;
        private int defaultStar_count = 0;
        private String defaultChat_server = null;
        private BasicUser defaultUser = null;
        private BasicUser defaultLatest_game_opponent_user = null;
        private BasicUser defaultOpponent_user = null;
        private int defaultGift_count = 0;
        private long defaultDuration = 0L;
        private String defaultCity = null;
        private int defaultOrientation = 0;
        private String defaultLatest_game_name = null;
        private String defaultLatest_game_icon_url = null;
        private String defaultLatest_game_to_url_android = null;
        private int defaultMode = 0;
        private String defaultLatest_game_button_text = null;
        private RedEnvelopesDetailInfo defaultRed_envelope = null;
        private String defaultList_image_url = null;
        private String defaultRoom_tag_icon = null;
        private String defaultRoom_description = null;
        private String defaultRoom_description_url = null;
        private String defaultRoom_background_url = null;
        private RoomActivityInfo defaultActivity_info = null;
        /**
         * List defaults are null, not empty lists. A missing "seat_avatar_urls", "voice_seat" or
         * "activity_roll_list" key therefore hands null to AutoValue_RoomInfo unless a default
         * list was set.
         */
        private List<OnMicUser> defaultSeat_avatar_urls = null;
        private LivePartyThemeInfo defaultTheme_info = null;
        private List<SeatInfo> defaultVoice_seat = null;
        private GameAmongSchool defaultGame_among_school = null;
        private String defaultParty_game_playing = null;
        private RoomActivityInfo defaultActivity_info_2 = null;
        /**
         * Boolean properties default to false. A room without "star_room", "has_sing" or
         * "hidden_room_lottery_entrance" reads as false for each one.
         */
        private boolean defaultStar_room = false;
        private String defaultPassword = null;
        private RoomActivityInfo defaultRoom_dice = null;
        private RoomActivityInfo defaultRoom_lucky_card = null;
        private String defaultEncrypt_password = null;
        private List<RoomActivityInfo> defaultActivity_roll_list = null;
        private RoomActivityInfo defaultRoom_crazy_countdown = null;
        private RoomActivityInfo defaultRoom_longzhu = null;
        private RoomRewardInfo defaultOnline_rewards = null;
        private LuckyBagInfo defaultRoom_online_lucky_bag = null;
        private boolean defaultHas_sing = false;
        private String defaultAccess_token = null;
        private boolean defaultHidden_room_lottery_entrance = false;
        private String defaultCover_danmu = null;

        /**
         * Resolves every delegate from the supplied Gson once. Each delegate therefore follows
         * that instance's registered type adapters and settings, so the Gson must be fully
         * configured before this adapter is built. Asking again for a class already requested,
         * such as String for many properties, is answered from Gson's adapter cache rather than
         * building a new adapter.
         */
        public GsonTypeAdapter(Gson gson) {
            // Gson's Long adapter reads JSON numbers and also strings holding an integer. For
            // example, both 42 and "42" become 42L, while a fractional or non-numeric value makes
            // read fail.
            this.idAdapter = gson.getAdapter(Long.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.achievement_levelAdapter = gson.getAdapter(String.class);
            this.titleAdapter = gson.getAdapter(String.class);
            // Gson's Float adapter parses the number as a double and narrows it to float.
            // Coordinates keep only about seven significant digits after a read.
            this.latAdapter = gson.getAdapter(Float.class);
            this.lonAdapter = gson.getAdapter(Float.class);
            // Gson's Integer adapter rejects fractional values such as 1.5 and numbers outside the
            // int range, so a bad count or status makes the whole read throw.
            this.statusAdapter = gson.getAdapter(Integer.class);
            this.streamAdapter = gson.getAdapter(Stream.class);
            this.recommendAdapter = gson.getAdapter(Integer.class);
            this.opponent_uidAdapter = gson.getAdapter(Long.class);
            this.latest_game_idAdapter = gson.getAdapter(String.class);
            this.latest_game_opponent_uidAdapter = gson.getAdapter(String.class);
            this.online_user_countAdapter = gson.getAdapter(Integer.class);
            this.total_user_countAdapter = gson.getAdapter(Integer.class);
            this.star_countAdapter = gson.getAdapter(Integer.class);
            this.chat_serverAdapter = gson.getAdapter(String.class);
            this.userAdapter = gson.getAdapter(BasicUser.class);
            this.latest_game_opponent_userAdapter = gson.getAdapter(BasicUser.class);
            this.opponent_userAdapter = gson.getAdapter(BasicUser.class);
            this.gift_countAdapter = gson.getAdapter(Integer.class);
            this.durationAdapter = gson.getAdapter(Long.class);
            this.cityAdapter = gson.getAdapter(String.class);
            this.orientationAdapter = gson.getAdapter(Integer.class);
            this.latest_game_nameAdapter = gson.getAdapter(String.class);
            this.latest_game_icon_urlAdapter = gson.getAdapter(String.class);
            this.latest_game_to_url_androidAdapter = gson.getAdapter(String.class);
            this.modeAdapter = gson.getAdapter(Integer.class);
            this.latest_game_button_textAdapter = gson.getAdapter(String.class);
            this.red_envelopeAdapter = gson.getAdapter(RedEnvelopesDetailInfo.class);
            this.list_image_urlAdapter = gson.getAdapter(String.class);
            this.room_tag_iconAdapter = gson.getAdapter(String.class);
            this.room_descriptionAdapter = gson.getAdapter(String.class);
            this.room_description_urlAdapter = gson.getAdapter(String.class);
            this.room_background_urlAdapter = gson.getAdapter(String.class);
            this.activity_infoAdapter = gson.getAdapter(RoomActivityInfo.class);
            // The anonymous TypeToken subclass keeps the generic element type available at
            // runtime. Passing List.class instead would lose it, and Gson would fill the list with
            // map objects that fail when later used as OnMicUser.
            this.seat_avatar_urlsAdapter = gson.getAdapter(new TypeToken<List<OnMicUser>>() {
            });
            this.theme_infoAdapter = gson.getAdapter(LivePartyThemeInfo.class);
            // Uses the same TypeToken technique so that each voice_seat array element is decoded
            // as a SeatInfo.
            this.voice_seatAdapter = gson.getAdapter(new TypeToken<List<SeatInfo>>() {
            });
            this.game_among_schoolAdapter = gson.getAdapter(GameAmongSchool.class);
            this.party_game_playingAdapter = gson.getAdapter(String.class);
            this.activity_info_2Adapter = gson.getAdapter(RoomActivityInfo.class);
            // Gson's Boolean adapter accepts JSON true and false. It also accepts strings,
            // treating "true" case-insensitively as true and any other string as false, so "yes"
            // reads as false.
            this.star_roomAdapter = gson.getAdapter(Boolean.class);
            this.passwordAdapter = gson.getAdapter(String.class);
            this.room_diceAdapter = gson.getAdapter(RoomActivityInfo.class);
            this.room_lucky_cardAdapter = gson.getAdapter(RoomActivityInfo.class);
            this.encrypt_passwordAdapter = gson.getAdapter(String.class);
            // activity_roll_list uses the TypeToken technique with RoomActivityInfo elements. Its
            // elements therefore decode through the same RoomActivityInfo adapter as the six
            // single-valued activity properties.
            this.activity_roll_listAdapter = gson.getAdapter(new TypeToken<List<RoomActivityInfo>>() {
            });
            this.room_crazy_countdownAdapter = gson.getAdapter(RoomActivityInfo.class);
            this.room_longzhuAdapter = gson.getAdapter(RoomActivityInfo.class);
            this.online_rewardsAdapter = gson.getAdapter(RoomRewardInfo.class);
            this.room_online_lucky_bagAdapter = gson.getAdapter(LuckyBagInfo.class);
            this.has_singAdapter = gson.getAdapter(Boolean.class);
            this.access_tokenAdapter = gson.getAdapter(String.class);
            this.hidden_room_lottery_entranceAdapter = gson.getAdapter(Boolean.class);
            this.cover_danmuAdapter = gson.getAdapter(String.class);
        }

        /**
         * Sets the id that read uses when an object has no "id" key, and returns this adapter so
         * setters can be chained. For example, new
         * GsonTypeAdapter(gson).setDefaultId(-1L).setDefaultStatus(1) yields id -1 and status 1
         * for "{}". A default does not cover an explicit JSON null, which still reaches longValue.
         */
        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultAchievement_level(String defaultAchievement_level) {
            this.defaultAchievement_level = defaultAchievement_level;
            return this;
        }

        public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        /**
         * A null default keeps lat null for objects without the key. A non-null Float is handed
         * unchanged to every such room.
         */
        public GsonTypeAdapter setDefaultLat(Float defaultLat) {
            this.defaultLat = defaultLat;
            return this;
        }

        public GsonTypeAdapter setDefaultLon(Float defaultLon) {
            this.defaultLon = defaultLon;
            return this;
        }

        /**
         * status is a primitive int, so the default cannot be null. It applies only when the
         * "status" key is absent, never when the key is present with a bad value.
         */
        public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }

        public GsonTypeAdapter setDefaultStream(Stream defaultStream) {
            this.defaultStream = defaultStream;
            return this;
        }

        public GsonTypeAdapter setDefaultRecommend(int defaultRecommend) {
            this.defaultRecommend = defaultRecommend;
            return this;
        }

        /**
         * This setter accepts null, which is also the initial default, so missing "opponent_uid"
         * keys keep the property null.
         */
        public GsonTypeAdapter setDefaultOpponent_uid(Long defaultOpponent_uid) {
            this.defaultOpponent_uid = defaultOpponent_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultLatest_game_id(String defaultLatest_game_id) {
            this.defaultLatest_game_id = defaultLatest_game_id;
            return this;
        }

        public GsonTypeAdapter setDefaultLatest_game_opponent_uid(String defaultLatest_game_opponent_uid) {
            this.defaultLatest_game_opponent_uid = defaultLatest_game_opponent_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultOnline_user_count(int defaultOnline_user_count) {
            this.defaultOnline_user_count = defaultOnline_user_count;
            return this;
        }

        public GsonTypeAdapter setDefaultTotal_user_count(int defaultTotal_user_count) {
            this.defaultTotal_user_count = defaultTotal_user_count;
            return this;
        }

        public GsonTypeAdapter setDefaultStar_count(int defaultStar_count) {
            this.defaultStar_count = defaultStar_count;
            return this;
        }

        public GsonTypeAdapter setDefaultChat_server(String defaultChat_server) {
            this.defaultChat_server = defaultChat_server;
            return this;
        }

        /**
         * read passes this same BasicUser reference to every room whose JSON lacks a "user" key,
         * so all such rooms receive one shared default object.
         */
        public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        public GsonTypeAdapter setDefaultLatest_game_opponent_user(BasicUser defaultLatest_game_opponent_user) {
            this.defaultLatest_game_opponent_user = defaultLatest_game_opponent_user;
            return this;
        }

        public GsonTypeAdapter setDefaultOpponent_user(BasicUser defaultOpponent_user) {
            this.defaultOpponent_user = defaultOpponent_user;
            return this;
        }

        public GsonTypeAdapter setDefaultGift_count(int defaultGift_count) {
            this.defaultGift_count = defaultGift_count;
            return this;
        }

        public GsonTypeAdapter setDefaultDuration(long defaultDuration) {
            this.defaultDuration = defaultDuration;
            return this;
        }

        public GsonTypeAdapter setDefaultCity(String defaultCity) {
            this.defaultCity = defaultCity;
            return this;
        }

        public GsonTypeAdapter setDefaultOrientation(int defaultOrientation) {
            this.defaultOrientation = defaultOrientation;
            return this;
        }

        public GsonTypeAdapter setDefaultLatest_game_name(String defaultLatest_game_name) {
            this.defaultLatest_game_name = defaultLatest_game_name;
            return this;
        }

        public GsonTypeAdapter setDefaultLatest_game_icon_url(String defaultLatest_game_icon_url) {
            this.defaultLatest_game_icon_url = defaultLatest_game_icon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultLatest_game_to_url_android(String defaultLatest_game_to_url_android) {
            this.defaultLatest_game_to_url_android = defaultLatest_game_to_url_android;
            return this;
        }

        public GsonTypeAdapter setDefaultMode(int defaultMode) {
            this.defaultMode = defaultMode;
            return this;
        }

        public GsonTypeAdapter setDefaultLatest_game_button_text(String defaultLatest_game_button_text) {
            this.defaultLatest_game_button_text = defaultLatest_game_button_text;
            return this;
        }

        public GsonTypeAdapter setDefaultRed_envelope(RedEnvelopesDetailInfo defaultRed_envelope) {
            this.defaultRed_envelope = defaultRed_envelope;
            return this;
        }

        public GsonTypeAdapter setDefaultList_image_url(String defaultList_image_url) {
            this.defaultList_image_url = defaultList_image_url;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_tag_icon(String defaultRoom_tag_icon) {
            this.defaultRoom_tag_icon = defaultRoom_tag_icon;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_description(String defaultRoom_description) {
            this.defaultRoom_description = defaultRoom_description;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_description_url(String defaultRoom_description_url) {
            this.defaultRoom_description_url = defaultRoom_description_url;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_background_url(String defaultRoom_background_url) {
            this.defaultRoom_background_url = defaultRoom_background_url;
            return this;
        }

        public GsonTypeAdapter setDefaultActivity_info(RoomActivityInfo defaultActivity_info) {
            this.defaultActivity_info = defaultActivity_info;
            return this;
        }

        /**
         * As with object defaults, read passes this exact list reference to each room missing the
         * key. Mutating the list after setting it changes what later reads receive.
         */
        public GsonTypeAdapter setDefaultSeat_avatar_urls(List<OnMicUser> defaultSeat_avatar_urls) {
            this.defaultSeat_avatar_urls = defaultSeat_avatar_urls;
            return this;
        }

        public GsonTypeAdapter setDefaultTheme_info(LivePartyThemeInfo defaultTheme_info) {
            this.defaultTheme_info = defaultTheme_info;
            return this;
        }

        public GsonTypeAdapter setDefaultVoice_seat(List<SeatInfo> defaultVoice_seat) {
            this.defaultVoice_seat = defaultVoice_seat;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_among_school(GameAmongSchool defaultGame_among_school) {
            this.defaultGame_among_school = defaultGame_among_school;
            return this;
        }

        public GsonTypeAdapter setDefaultParty_game_playing(String defaultParty_game_playing) {
            this.defaultParty_game_playing = defaultParty_game_playing;
            return this;
        }

        public GsonTypeAdapter setDefaultActivity_info_2(RoomActivityInfo defaultActivity_info_2) {
            this.defaultActivity_info_2 = defaultActivity_info_2;
            return this;
        }

        /**
         * Setting true makes rooms without a "star_room" key read as star rooms. A key present
         * with false still yields false.
         */
        public GsonTypeAdapter setDefaultStar_room(boolean defaultStar_room) {
            this.defaultStar_room = defaultStar_room;
            return this;
        }

        public GsonTypeAdapter setDefaultPassword(String defaultPassword) {
            this.defaultPassword = defaultPassword;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_dice(RoomActivityInfo defaultRoom_dice) {
            this.defaultRoom_dice = defaultRoom_dice;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_lucky_card(RoomActivityInfo defaultRoom_lucky_card) {
            this.defaultRoom_lucky_card = defaultRoom_lucky_card;
            return this;
        }

        public GsonTypeAdapter setDefaultEncrypt_password(String defaultEncrypt_password) {
            this.defaultEncrypt_password = defaultEncrypt_password;
            return this;
        }

        public GsonTypeAdapter setDefaultActivity_roll_list(List<RoomActivityInfo> defaultActivity_roll_list) {
            this.defaultActivity_roll_list = defaultActivity_roll_list;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_crazy_countdown(RoomActivityInfo defaultRoom_crazy_countdown) {
            this.defaultRoom_crazy_countdown = defaultRoom_crazy_countdown;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_longzhu(RoomActivityInfo defaultRoom_longzhu) {
            this.defaultRoom_longzhu = defaultRoom_longzhu;
            return this;
        }

        public GsonTypeAdapter setDefaultOnline_rewards(RoomRewardInfo defaultOnline_rewards) {
            this.defaultOnline_rewards = defaultOnline_rewards;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_online_lucky_bag(LuckyBagInfo defaultRoom_online_lucky_bag) {
            this.defaultRoom_online_lucky_bag = defaultRoom_online_lucky_bag;
            return this;
        }

        public GsonTypeAdapter setDefaultHas_sing(boolean defaultHas_sing) {
            this.defaultHas_sing = defaultHas_sing;
            return this;
        }

        public GsonTypeAdapter setDefaultAccess_token(String defaultAccess_token) {
            this.defaultAccess_token = defaultAccess_token;
            return this;
        }

        /**
         * Like the other boolean defaults, this takes effect only for an absent key. A string
         * value other than "true" is still read as false through the Boolean delegate.
         */
        public GsonTypeAdapter setDefaultHidden_room_lottery_entrance(boolean defaultHidden_room_lottery_entrance) {
            this.defaultHidden_room_lottery_entrance = defaultHidden_room_lottery_entrance;
            return this;
        }

        /**
         * This is the last property setter. Like every other setter, it only changes what later
         * read calls do for a missing "cover_danmu" key.
         */
        public GsonTypeAdapter setDefaultCover_danmu(String defaultCover_danmu) {
            this.defaultCover_danmu = defaultCover_danmu;
            return this;
        }

        /**
         * Writes every property under its key in a fixed order, one name followed by one value.
         * The names must match the case labels in read, or a written room will not read back into
         * the same values. Null properties are handed to their delegates like any other value.
         * Whether the key then appears in the output depends on the writer's serializeNulls
         * setting, since a null write with that setting off drops the pending name too.
         */
        @Override
        public void write(JsonWriter jsonWriter, RoomInfo object) throws IOException {
            // A null room becomes a JSON null literal. read turns that literal back into null, so
            // null round-trips.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Opens the object; the endObject at the end must balance it, or the writer is left
            // inside an unfinished object and later output is rejected.
            jsonWriter.beginObject();
            // Each name call must be followed by exactly one value write. Dropping a delegate call
            // would leave the name pending, and the next name call would throw
            // IllegalStateException.
            jsonWriter.name("id");
            // The primitive id is autoboxed to Long for the delegate. id is therefore always
            // written as a number and never as null.
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("uid");
            this.uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("achievement_level");
            this.achievement_levelAdapter.write(jsonWriter, object.achievement_level());
            jsonWriter.name("title");
            this.titleAdapter.write(jsonWriter, object.title());
            jsonWriter.name("lat");
            // lat and lon may be null. A NaN or infinite value makes Gson's Float adapter throw
            // unless the Gson was configured to allow special floating-point values.
            this.latAdapter.write(jsonWriter, object.lat());
            jsonWriter.name("lon");
            this.lonAdapter.write(jsonWriter, object.lon());
            jsonWriter.name("status");
            this.statusAdapter.write(jsonWriter, object.status());
            jsonWriter.name("stream");
            // The nested Stream value is written entirely by its own delegate, so its inner keys
            // are decided by that adapter and not here.
            this.streamAdapter.write(jsonWriter, object.stream());
            jsonWriter.name("recommend");
            this.recommendAdapter.write(jsonWriter, object.recommend());
            jsonWriter.name("opponent_uid");
            // opponent_uid is boxed, so a room without an opponent writes null here instead of 0,
            // matching how read keeps it null.
            this.opponent_uidAdapter.write(jsonWriter, object.opponent_uid());
            jsonWriter.name("latest_game_id");
            this.latest_game_idAdapter.write(jsonWriter, object.latest_game_id());
            jsonWriter.name("latest_game_opponent_uid");
            this.latest_game_opponent_uidAdapter.write(jsonWriter, object.latest_game_opponent_uid());
            jsonWriter.name("online_user_count");
            this.online_user_countAdapter.write(jsonWriter, object.online_user_count());
            jsonWriter.name("total_user_count");
            this.total_user_countAdapter.write(jsonWriter, object.total_user_count());
            jsonWriter.name("star_count");
            this.star_countAdapter.write(jsonWriter, object.star_count());
            jsonWriter.name("chat_server");
            this.chat_serverAdapter.write(jsonWriter, object.chat_server());
            jsonWriter.name("user");
            // user, latest_game_opponent_user and opponent_user each go through their own
            // delegate. Null users are written as JSON null.
            this.userAdapter.write(jsonWriter, object.user());
            jsonWriter.name("latest_game_opponent_user");
            this.latest_game_opponent_userAdapter.write(jsonWriter, object.latest_game_opponent_user());
            jsonWriter.name("opponent_user");
            this.opponent_userAdapter.write(jsonWriter, object.opponent_user());
            jsonWriter.name("gift_count");
            this.gift_countAdapter.write(jsonWriter, object.gift_count());
            jsonWriter.name("duration");
            this.durationAdapter.write(jsonWriter, object.duration());
            jsonWriter.name("city");
            this.cityAdapter.write(jsonWriter, object.city());
            jsonWriter.name("orientation");
            this.orientationAdapter.write(jsonWriter, object.orientation());
            jsonWriter.name("latest_game_name");
            this.latest_game_nameAdapter.write(jsonWriter, object.latest_game_name());
            jsonWriter.name("latest_game_icon_url");
            this.latest_game_icon_urlAdapter.write(jsonWriter, object.latest_game_icon_url());
            jsonWriter.name("latest_game_to_url_android");
            this.latest_game_to_url_androidAdapter.write(jsonWriter, object.latest_game_to_url_android());
            jsonWriter.name("mode");
            this.modeAdapter.write(jsonWriter, object.mode());
            jsonWriter.name("latest_game_button_text");
            this.latest_game_button_textAdapter.write(jsonWriter, object.latest_game_button_text());
            jsonWriter.name("red_envelope");
            this.red_envelopeAdapter.write(jsonWriter, object.red_envelope());
            jsonWriter.name("list_image_url");
            this.list_image_urlAdapter.write(jsonWriter, object.list_image_url());
            jsonWriter.name("room_tag_icon");
            this.room_tag_iconAdapter.write(jsonWriter, object.room_tag_icon());
            jsonWriter.name("room_description");
            this.room_descriptionAdapter.write(jsonWriter, object.room_description());
            jsonWriter.name("room_description_url");
            this.room_description_urlAdapter.write(jsonWriter, object.room_description_url());
            jsonWriter.name("room_background_url");
            this.room_background_urlAdapter.write(jsonWriter, object.room_background_url());
            jsonWriter.name("activity_info");
            this.activity_infoAdapter.write(jsonWriter, object.activity_info());
            jsonWriter.name("seat_avatar_urls");
            // Lists are written as JSON arrays, each element through the element adapter from the
            // TypeToken. A null list is written as null, not as an empty array.
            this.seat_avatar_urlsAdapter.write(jsonWriter, object.seat_avatar_urls());
            jsonWriter.name("theme_info");
            this.theme_infoAdapter.write(jsonWriter, object.theme_info());
            jsonWriter.name("voice_seat");
            this.voice_seatAdapter.write(jsonWriter, object.voice_seat());
            jsonWriter.name("game_among_school");
            this.game_among_schoolAdapter.write(jsonWriter, object.game_among_school());
            jsonWriter.name("party_game_playing");
            this.party_game_playingAdapter.write(jsonWriter, object.party_game_playing());
            jsonWriter.name("activity_info_2");
            this.activity_info_2Adapter.write(jsonWriter, object.activity_info_2());
            jsonWriter.name("star_room");
            // The boolean star_room is autoboxed, so it is always written as true or false, never
            // null.
            this.star_roomAdapter.write(jsonWriter, object.star_room());
            jsonWriter.name("password");
            this.passwordAdapter.write(jsonWriter, object.password());
            jsonWriter.name("room_dice");
            this.room_diceAdapter.write(jsonWriter, object.room_dice());
            jsonWriter.name("room_lucky_card");
            this.room_lucky_cardAdapter.write(jsonWriter, object.room_lucky_card());
            jsonWriter.name("encrypt_password");
            this.encrypt_passwordAdapter.write(jsonWriter, object.encrypt_password());
            jsonWriter.name("activity_roll_list");
            this.activity_roll_listAdapter.write(jsonWriter, object.activity_roll_list());
            jsonWriter.name("room_crazy_countdown");
            this.room_crazy_countdownAdapter.write(jsonWriter, object.room_crazy_countdown());
            jsonWriter.name("room_longzhu");
            this.room_longzhuAdapter.write(jsonWriter, object.room_longzhu());
            jsonWriter.name("online_rewards");
            this.online_rewardsAdapter.write(jsonWriter, object.online_rewards());
            jsonWriter.name("room_online_lucky_bag");
            this.room_online_lucky_bagAdapter.write(jsonWriter, object.room_online_lucky_bag());
            jsonWriter.name("has_sing");
            this.has_singAdapter.write(jsonWriter, object.has_sing());
            jsonWriter.name("access_token");
            this.access_tokenAdapter.write(jsonWriter, object.access_token());
            jsonWriter.name("hidden_room_lottery_entrance");
            this.hidden_room_lottery_entranceAdapter.write(jsonWriter, object.hidden_room_lottery_entrance());
            jsonWriter.name("cover_danmu");
            this.cover_danmuAdapter.write(jsonWriter, object.cover_danmu());
            // Closes the object opened at the start. A room with every property present produces
            // one flat object whose nested values come from their delegates.
            jsonWriter.endObject();
        }

        /**
         * Builds a RoomInfo from one JSON object. Each property starts from the adapter's current
         * default and is overwritten when its key appears; the final values go to
         * AutoValue_RoomInfo. Keys may come in any order, and unknown keys are skipped. A repeated
         * key keeps its last value, so {"status":1,"status":2} yields status 2.
         */
        @Override
        public RoomInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null RoomInfo. nextNull must consume the literal, or the
            // enclosing reader would meet the same null token again on its next call.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws IllegalStateException if the next token is anything other than an
            // object, such as an array or a string, so malformed input fails before any property
            // is read.
            jsonReader.beginObject();
            // Defaults are copied into locals so that parsing never changes the adapter's
            // configured defaults. For example, after reading a room with title "A", a later room
            // without "title" still gets the configured default, not "A".
            long defaultId = this.defaultId;
            long defaultUid = this.defaultUid;
            String defaultAchievement_level = this.defaultAchievement_level;
            String defaultTitle = this.defaultTitle;
            Float defaultLat = this.defaultLat;
            Float defaultLon = this.defaultLon;
            int defaultStatus = this.defaultStatus;
            Stream defaultStream = this.defaultStream;
            int defaultRecommend = this.defaultRecommend;
            Long defaultOpponent_uid = this.defaultOpponent_uid;
            String defaultLatest_game_id = this.defaultLatest_game_id;
            String defaultLatest_game_opponent_uid = this.defaultLatest_game_opponent_uid;
            int defaultOnline_user_count = this.defaultOnline_user_count;
            int defaultTotal_user_count = this.defaultTotal_user_count;
            int defaultStar_count = this.defaultStar_count;
            String defaultChat_server = this.defaultChat_server;
            BasicUser defaultUser = this.defaultUser;
            BasicUser defaultLatest_game_opponent_user = this.defaultLatest_game_opponent_user;
            BasicUser defaultOpponent_user = this.defaultOpponent_user;
            int defaultGift_count = this.defaultGift_count;
            long defaultDuration = this.defaultDuration;
            String defaultCity = this.defaultCity;
            int defaultOrientation = this.defaultOrientation;
            String defaultLatest_game_name = this.defaultLatest_game_name;
            String defaultLatest_game_icon_url = this.defaultLatest_game_icon_url;
            String defaultLatest_game_to_url_android = this.defaultLatest_game_to_url_android;
            int defaultMode = this.defaultMode;
            String defaultLatest_game_button_text = this.defaultLatest_game_button_text;
            RedEnvelopesDetailInfo defaultRed_envelope = this.defaultRed_envelope;
            String defaultList_image_url = this.defaultList_image_url;
            String defaultRoom_tag_icon = this.defaultRoom_tag_icon;
            String defaultRoom_description = this.defaultRoom_description;
            String defaultRoom_description_url = this.defaultRoom_description_url;
            String defaultRoom_background_url = this.defaultRoom_background_url;
            RoomActivityInfo defaultActivity_info = this.defaultActivity_info;
            List<OnMicUser> defaultSeat_avatar_urls = this.defaultSeat_avatar_urls;
            LivePartyThemeInfo defaultTheme_info = this.defaultTheme_info;
            List<SeatInfo> defaultVoice_seat = this.defaultVoice_seat;
            GameAmongSchool defaultGame_among_school = this.defaultGame_among_school;
            String defaultParty_game_playing = this.defaultParty_game_playing;
            RoomActivityInfo defaultActivity_info_2 = this.defaultActivity_info_2;
            boolean defaultStar_room = this.defaultStar_room;
            String defaultPassword = this.defaultPassword;
            RoomActivityInfo defaultRoom_dice = this.defaultRoom_dice;
            RoomActivityInfo defaultRoom_lucky_card = this.defaultRoom_lucky_card;
            String defaultEncrypt_password = this.defaultEncrypt_password;
            List<RoomActivityInfo> defaultActivity_roll_list = this.defaultActivity_roll_list;
            RoomActivityInfo defaultRoom_crazy_countdown = this.defaultRoom_crazy_countdown;
            RoomActivityInfo defaultRoom_longzhu = this.defaultRoom_longzhu;
            RoomRewardInfo defaultOnline_rewards = this.defaultOnline_rewards;
            LuckyBagInfo defaultRoom_online_lucky_bag = this.defaultRoom_online_lucky_bag;
            boolean defaultHas_sing = this.defaultHas_sing;
            String defaultAccess_token = this.defaultAccess_token;
            boolean defaultHidden_room_lottery_entrance = this.defaultHidden_room_lottery_entrance;
            String defaultCover_danmu = this.defaultCover_danmu;
            // Each pass consumes one key and then exactly one value for it, until the closing
            // brace is next.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Matching uses String.equals, so keys are case-sensitive. For example, "ID" or
                // "Title" falls to the default branch and is skipped, leaving the property at its
                // default.
                switch (_name) {
                    case "id": {
                        // A present "id" must hold a number or numeric string. A JSON null makes
                        // the Long delegate return null, and the longValue call then throws
                        // NullPointerException. For example, {"id":"42"} sets id to 42.
                        defaultId = this.idAdapter.read(jsonReader).longValue();
                        // Each case block ends with continue because the blocks have no break.
                        // Without it, control would fall into the next case and read a second
                        // value for the wrong property.
                        continue;
                    }
                    case "uid": {
                        defaultUid = this.uidAdapter.read(jsonReader).longValue();
                        continue;
                    }
                    case "achievement_level": {
                        // An explicit JSON null replaces the default, while an absent key keeps
                        // it. For example, after setDefaultTitle("Room"), the input {} gives title
                        // "Room", but {"title":null} gives null.
                        defaultAchievement_level = this.achievement_levelAdapter.read(jsonReader);
                        continue;
                    }
                    case "title": {
                        defaultTitle = this.titleAdapter.read(jsonReader);
                        continue;
                    }
                    case "lat": {
                        // lat stays boxed, so a JSON null leaves it null without any unboxing.
                        defaultLat = this.latAdapter.read(jsonReader);
                        continue;
                    }
                    case "lon": {
                        defaultLon = this.lonAdapter.read(jsonReader);
                        continue;
                    }
                    case "status": {
                        // status must be a whole number within int range. For example, 3 or "3"
                        // works, but 1.5, null or 3000000000 makes the read throw.
                        defaultStatus = this.statusAdapter.read(jsonReader).intValue();
                        continue;
                    }
                    case "stream": {
                        // A nested "stream" value is consumed entirely by its delegate, which
                        // leaves the reader positioned at the next key.
                        defaultStream = this.streamAdapter.read(jsonReader);
                        continue;
                    }
                    case "recommend": {
                        defaultRecommend = this.recommendAdapter.read(jsonReader).intValue();
                        continue;
                    }
                    case "opponent_uid": {
                        // Because no unboxing happens, a JSON null here produces a null
                        // opponent_uid, unlike the same situation for id or uid.
                        defaultOpponent_uid = this.opponent_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "latest_game_id": {
                        defaultLatest_game_id = this.latest_game_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "latest_game_opponent_uid": {
                        defaultLatest_game_opponent_uid = this.latest_game_opponent_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "online_user_count": {
                        // online_user_count, total_user_count, star_count, gift_count, orientation
                        // and mode all follow the same int rules as status, including the failure
                        // on JSON null.
                        defaultOnline_user_count = this.online_user_countAdapter.read(jsonReader).intValue();
                        continue;
                    }
                    case "total_user_count": {
                        defaultTotal_user_count = this.total_user_countAdapter.read(jsonReader).intValue();
                        continue;
                    }
                    case "star_count": {
                        defaultStar_count = this.star_countAdapter.read(jsonReader).intValue();
                        continue;
                    }
                    case "chat_server": {
                        defaultChat_server = this.chat_serverAdapter.read(jsonReader);
                        continue;
                    }
                    case "user": {
                        // A nested user object is decoded by the BasicUser delegate. A JSON null
                        // yields a null user and overrides any default set with setDefaultUser.
                        defaultUser = this.userAdapter.read(jsonReader);
                        continue;
                    }
                    case "latest_game_opponent_user": {
                        defaultLatest_game_opponent_user = this.latest_game_opponent_userAdapter.read(jsonReader);
                        continue;
                    }
                    case "opponent_user": {
                        defaultOpponent_user = this.opponent_userAdapter.read(jsonReader);
                        continue;
                    }
                    case "gift_count": {
                        defaultGift_count = this.gift_countAdapter.read(jsonReader).intValue();
                        continue;
                    }
                    case "duration": {
                        // duration follows the same rules as id: it is unboxed to long, and a JSON
                        // null for it throws.
                        defaultDuration = this.durationAdapter.read(jsonReader).longValue();
                        continue;
                    }
                    case "city": {
                        defaultCity = this.cityAdapter.read(jsonReader);
                        continue;
                    }
                    case "orientation": {
                        defaultOrientation = this.orientationAdapter.read(jsonReader).intValue();
                        continue;
                    }
                    case "latest_game_name": {
                        defaultLatest_game_name = this.latest_game_nameAdapter.read(jsonReader);
                        continue;
                    }
                    case "latest_game_icon_url": {
                        defaultLatest_game_icon_url = this.latest_game_icon_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "latest_game_to_url_android": {
                        defaultLatest_game_to_url_android = this.latest_game_to_url_androidAdapter.read(jsonReader);
                        continue;
                    }
                    case "mode": {
                        defaultMode = this.modeAdapter.read(jsonReader).intValue();
                        continue;
                    }
                    case "latest_game_button_text": {
                        defaultLatest_game_button_text = this.latest_game_button_textAdapter.read(jsonReader);
                        continue;
                    }
                    case "red_envelope": {
                        // The nested red envelope is decoded by its own delegate. A JSON null
                        // clears any default red envelope.
                        defaultRed_envelope = this.red_envelopeAdapter.read(jsonReader);
                        continue;
                    }
                    case "list_image_url": {
                        defaultList_image_url = this.list_image_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_tag_icon": {
                        defaultRoom_tag_icon = this.room_tag_iconAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_description": {
                        defaultRoom_description = this.room_descriptionAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_description_url": {
                        defaultRoom_description_url = this.room_description_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_background_url": {
                        defaultRoom_background_url = this.room_background_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "activity_info": {
                        defaultActivity_info = this.activity_infoAdapter.read(jsonReader);
                        continue;
                    }
                    case "seat_avatar_urls": {
                        // An array decodes into a list of OnMicUser elements. A JSON null yields a
                        // null list even when a non-null default list was configured.
                        defaultSeat_avatar_urls = this.seat_avatar_urlsAdapter.read(jsonReader);
                        continue;
                    }
                    case "theme_info": {
                        defaultTheme_info = this.theme_infoAdapter.read(jsonReader);
                        continue;
                    }
                    case "voice_seat": {
                        defaultVoice_seat = this.voice_seatAdapter.read(jsonReader);
                        continue;
                    }
                    case "game_among_school": {
                        defaultGame_among_school = this.game_among_schoolAdapter.read(jsonReader);
                        continue;
                    }
                    case "party_game_playing": {
                        defaultParty_game_playing = this.party_game_playingAdapter.read(jsonReader);
                        continue;
                    }
                    case "activity_info_2": {
                        defaultActivity_info_2 = this.activity_info_2Adapter.read(jsonReader);
                        continue;
                    }
                    case "star_room": {
                        // Unboxed to boolean, so a JSON null throws. The string "TRUE" becomes
                        // true, while "1" or "yes" becomes false.
                        defaultStar_room = this.star_roomAdapter.read(jsonReader).booleanValue();
                        continue;
                    }
                    case "password": {
                        defaultPassword = this.passwordAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_dice": {
                        defaultRoom_dice = this.room_diceAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_lucky_card": {
                        defaultRoom_lucky_card = this.room_lucky_cardAdapter.read(jsonReader);
                        continue;
                    }
                    case "encrypt_password": {
                        defaultEncrypt_password = this.encrypt_passwordAdapter.read(jsonReader);
                        continue;
                    }
                    case "activity_roll_list": {
                        // Each array element goes through the RoomActivityInfo adapter. An empty
                        // array yields an empty list, which differs from the null produced by an
                        // absent key.
                        defaultActivity_roll_list = this.activity_roll_listAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_crazy_countdown": {
                        defaultRoom_crazy_countdown = this.room_crazy_countdownAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_longzhu": {
                        defaultRoom_longzhu = this.room_longzhuAdapter.read(jsonReader);
                        continue;
                    }
                    case "online_rewards": {
                        defaultOnline_rewards = this.online_rewardsAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_online_lucky_bag": {
                        defaultRoom_online_lucky_bag = this.room_online_lucky_bagAdapter.read(jsonReader);
                        continue;
                    }
                    case "has_sing": {
                        // Same boolean rules as star_room: only true or a case-insensitive "true"
                        // string yields true, and null throws.
                        defaultHas_sing = this.has_singAdapter.read(jsonReader).booleanValue();
                        continue;
                    }
                    case "access_token": {
                        defaultAccess_token = this.access_tokenAdapter.read(jsonReader);
                        continue;
                    }
                    case "hidden_room_lottery_entrance": {
                        // Unboxed like the other booleans, so this key must not carry JSON null
                        // when present.
                        defaultHidden_room_lottery_entrance = this.hidden_room_lottery_entranceAdapter.read(jsonReader).booleanValue();
                        continue;
                    }
                    case "cover_danmu": {
                        defaultCover_danmu = this.cover_danmuAdapter.read(jsonReader);
                        continue;
                    }
                    // Unrecognised keys are skipped with their whole value, including nested
                    // objects and arrays. Without this, the next nextName call would meet a value
                    // token instead of a name and throw.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace, which leaves the reader just after this object. A caller
            // reading an array of rooms can then continue with the next element.
            jsonReader.endObject();
            // Arguments follow the exact constructor order, the same order write uses for its
            // keys. A room that was written and then read back with no keys missing therefore
            // rebuilds every property in the same position.
            return new AutoValue_RoomInfo(defaultId, defaultUid, defaultAchievement_level, defaultTitle, defaultLat, defaultLon, defaultStatus, defaultStream, defaultRecommend, defaultOpponent_uid, defaultLatest_game_id, defaultLatest_game_opponent_uid, defaultOnline_user_count, defaultTotal_user_count, defaultStar_count, defaultChat_server, defaultUser, defaultLatest_game_opponent_user, defaultOpponent_user, defaultGift_count, defaultDuration, defaultCity, defaultOrientation, defaultLatest_game_name, defaultLatest_game_icon_url, defaultLatest_game_to_url_android, defaultMode, defaultLatest_game_button_text, defaultRed_envelope, defaultList_image_url, defaultRoom_tag_icon, defaultRoom_description, defaultRoom_description_url, defaultRoom_background_url, defaultActivity_info, defaultSeat_avatar_urls, defaultTheme_info, defaultVoice_seat, defaultGame_among_school, defaultParty_game_playing, defaultActivity_info_2, defaultStar_room, defaultPassword, defaultRoom_dice, defaultRoom_lucky_card, defaultEncrypt_password, defaultActivity_roll_list, defaultRoom_crazy_countdown, defaultRoom_longzhu, defaultOnline_rewards, defaultRoom_online_lucky_bag, defaultHas_sing, defaultAccess_token, defaultHidden_room_lottery_entrance, defaultCover_danmu);
        }

    }

}
