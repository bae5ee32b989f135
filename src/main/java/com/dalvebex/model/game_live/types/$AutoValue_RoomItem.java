/*
 * Converts RoomItem values to and from JSON objects through Gson, using one named key per
 * property. The nested GsonTypeAdapter asks a Gson instance for one delegate TypeAdapter per
 * property when it is constructed, and it keeps a mutable default value for each property. write
 * sends every property, in a fixed order, through its delegate under a snake_case key. read starts
 * each property at its current default, overwrites it from whichever keys appear, and skips keys
 * it does not recognise. It then builds the result with the AutoValue_RoomItem constructor. The
 * abstract outer class only forwards its constructor arguments to its superclass in the same
 * order.
 */
package com.dalvebex.model.game_live.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.GameAmongSchool;
import com.dalvebex.model.game_live.LivePartyThemeInfo;
import com.dalvebex.model.game_live.LuckyBagInfo;
import com.dalvebex.model.game_live.RoomActivityInfo;
import com.dalvebex.model.game_live.RoomRewardInfo;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.game_live.Stream;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.video.OnMicUser;

import java.io.IOException;
import java.util.List;

/**
 * Abstract layer between $$AutoValue_RoomItem and AutoValue_RoomItem that contributes no state of
 * its own. Its only members are a pass-through constructor and the nested Gson adapter, which read
 * uses to create concrete RoomItem instances.
 */
abstract class $AutoValue_RoomItem extends $$AutoValue_RoomItem {
    /**
     * Takes the full property set as positional arguments: 60 in all, mixing primitives (long,
     * int, boolean), boxed numbers (Float lat and lon, Long opponent_uid), strings, nested model
     * objects and lists. Several neighbours share a type, for example latest_game_id and
     * latest_game_opponent_uid, which are both String. Because of that, a swapped argument still
     * compiles and silently stores a value under the wrong property.
     */
    $AutoValue_RoomItem(long id, long uid, String achievement_level, String title,
            Float lat, Float lon, int status, Stream stream, int recommend,
            Long opponent_uid,
            String latest_game_id,
            String latest_game_opponent_uid,
            int online_user_count, int total_user_count, int star_count,
            String chat_server, BasicUser user, BasicUser latest_game_opponent_user,
            BasicUser opponent_user, int gift_count, long duration, String city, int orientation, String latest_game_name, String latest_game_icon_url, String latest_game_to_url_android, int mode, String latest_game_button_text, RedEnvelopesDetailInfo red_envelope, String list_image_url, String room_tag_icon, String room_description, String room_description_url, String room_background_url, RoomActivityInfo activity_info, List<OnMicUser> seat_avatar_urls, LivePartyThemeInfo theme_info, List<SeatInfo> voice_seat, GameAmongSchool game_among_school, String party_game_playing, RoomActivityInfo activity_info_2, boolean star_room, String password, RoomActivityInfo room_dice, RoomActivityInfo room_lucky_card, String encrypt_password, List<RoomActivityInfo> activity_roll_list, RoomActivityInfo room_crazy_countdown, RoomActivityInfo room_longzhu, RoomRewardInfo online_rewards, LuckyBagInfo room_online_lucky_bag, boolean has_sing, String access_token, boolean hidden_room_lottery_entrance, String cover_danmu, GameInfo game_info, boolean is_friend, boolean is_following, String remark, boolean is_title) {
        // Passes every argument on unchanged and in declaration order. If the parameter list
        // gains, loses or reorders an entry, this call and the constructor call at the end of read
        // must change the same way.
        super(id, uid, achievement_level, title, lat, lon, status, stream, recommend, opponent_uid, latest_game_id, latest_game_opponent_uid, online_user_count, total_user_count, star_count, chat_server, user, latest_game_opponent_user, opponent_user, gift_count, duration, city, orientation, latest_game_name, latest_game_icon_url, latest_game_to_url_android, mode, latest_game_button_text, red_envelope, list_image_url, room_tag_icon, room_description, room_description_url, room_background_url, activity_info, seat_avatar_urls, theme_info, voice_seat, game_among_school, party_game_playing, activity_info_2, star_room, password, room_dice, room_lucky_card, encrypt_password, activity_roll_list, room_crazy_countdown, room_longzhu, online_rewards, room_online_lucky_bag, has_sing, access_token, hidden_room_lottery_entrance, cover_danmu, game_info, is_friend, is_following, remark, is_title);
    }

    /**
     * Gson TypeAdapter for RoomItem. It holds the delegate adapters taken from the Gson passed to
     * the constructor, plus per-property defaults that read falls back on. An instance is
     * configured once: construct it, optionally chain setDefault calls, then use it for any number
     * of write and read calls. Each read copies the defaults into locals when it starts, so a
     * setter called later affects only reads that start afterwards.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RoomItem> {
        /**
         * Delegate adapters, one per property, assigned once in the constructor and never
         * replaced. Each one decides how its property's JSON value is encoded and decoded. This
         * applies to scalars (Gson's number, string and boolean handling) and equally to nested
         * objects, whose format depends on whatever the supplied Gson instance resolves for that
         * class.
         */
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> achievement_levelAdapter;
        private final TypeAdapter<String> titleAdapter;
        /**
         * Typed as Float, like lonAdapter, and stored in Float locals, so a JSON null or an absent
         * key leaves lat as null rather than failing.
         */
        private final TypeAdapter<Float> latAdapter;
        private final TypeAdapter<Float> lonAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        private final TypeAdapter<Stream> streamAdapter;
        private final TypeAdapter<Integer> recommendAdapter;
        /**
         * Long, unlike idAdapter's target. The opponent_uid local and the constructor parameter
         * are a boxed Long, so a JSON null is kept as null here. For id, uid and duration a JSON
         * null would have to be unboxed into a primitive long.
         */
        private final TypeAdapter<Long> opponent_uidAdapter;
        private final TypeAdapter<String> latest_game_idAdapter;
        private final TypeAdapter<String> latest_game_opponent_uidAdapter;
        private final TypeAdapter<Integer> online_user_countAdapter;
        private final TypeAdapter<Integer> total_user_countAdapter;
        private final TypeAdapter<Integer> star_countAdapter;
        private final TypeAdapter<String> chat_serverAdapter;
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
        private final TypeAdapter<RedEnvelopesDetailInfo> red_envelopeAdapter;
        private final TypeAdapter<String> list_image_urlAdapter;
        private final TypeAdapter<String> room_tag_iconAdapter;
        private final TypeAdapter<String> room_descriptionAdapter;
        private final TypeAdapter<String> room_description_urlAdapter;
        private final TypeAdapter<String> room_background_urlAdapter;
        private final TypeAdapter<RoomActivityInfo> activity_infoAdapter;
        /**
         * Holds a list type. Its element type only survives because the constructor obtains it
         * through a TypeToken rather than a class literal, and the same applies to
         * voice_seatAdapter and activity_roll_listAdapter.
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
        private final TypeAdapter<GameInfo> game_infoAdapter;
        private final TypeAdapter<Boolean> is_friendAdapter;
        private final TypeAdapter<Boolean> is_followingAdapter;
        private final TypeAdapter<String> remarkAdapter;
        private final TypeAdapter<Boolean> is_titleAdapter;
        /**
         * Per-property fallback values that read uses whenever a key is absent from the incoming
         * object. Primitives start at 0, 0L or false, and every reference type starts as null.
         * They are plain mutable fields changed only by the matching setDefault method.
         */
        private long defaultId = 0L;
        private long defaultUid = 0L;
        private String defaultAchievement_level = null;
        private String defaultTitle = null;
        /**
         * A null default means that an object without "lat" produces a RoomItem whose lat is null,
         * not 0. The same holds for lon and every other reference-typed default in this block.
         */
        private Float defaultLat = null;
        private Float defaultLon = null;
        private int defaultStatus = 0;
        private Stream defaultStream = null;
        private int defaultRecommend = 0;
        /**
         * Boxed Long. Calling setDefaultOpponent_uid(null) is therefore valid, and null is also
         * the starting value.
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
        private List<OnMicUser> defaultSeat_avatar_urls = null;
        private LivePartyThemeInfo defaultTheme_info = null;
        private List<SeatInfo> defaultVoice_seat = null;
        private GameAmongSchool defaultGame_among_school = null;
        private String defaultParty_game_playing = null;
        private RoomActivityInfo defaultActivity_info_2 = null;
        /**
         * Every boolean default starts false. For example, an object that omits "star_room",
         * "has_sing" or "is_friend" reads back with that flag false unless a setter changed the
         * default.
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
        private GameInfo defaultGame_info = null;
        private boolean defaultIs_friend = false;
        private boolean defaultIs_following = false;
        private String defaultRemark = null;
        private boolean defaultIs_title = false;
        
        /**
         * Resolves each delegate adapter once, up front, so that write and read never have to look
         * adapters up per call. The Gson passed in determines how nested types such as Stream,
         * BasicUser or GameInfo are handled, including any custom adapters registered on it.
         */
        public GsonTypeAdapter(Gson gson) {
            // gson.getAdapter returns the adapter Gson has for the boxed class. Long is used even
            // though id is a primitive long, because a TypeAdapter can only be parameterised with
            // a reference type.
            this.idAdapter = gson.getAdapter(Long.class);
            // Requests the same type as the line above. Gson caches adapters per type, so
            // idAdapter and uidAdapter may well refer to the same adapter object. That is
            // harmless, because a TypeAdapter holds no per-call state here.
            this.uidAdapter = gson.getAdapter(Long.class);
            this.achievement_levelAdapter = gson.getAdapter(String.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.latAdapter = gson.getAdapter(Float.class);
            this.lonAdapter = gson.getAdapter(Float.class);
            this.statusAdapter = gson.getAdapter(Integer.class);
            // Nested model class: Gson supplies its adapter for Stream, whether a registered
            // custom one or its reflective default. Stream's JSON shape is therefore defined by
            // that class and the Gson configuration, not in this file.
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
            // The anonymous TypeToken subclass records the full List<OnMicUser> type. A List.class
            // literal would lose the element type, and the list would then be built from Gson's
            // generic object representation instead of OnMicUser instances.
            this.seat_avatar_urlsAdapter = gson.getAdapter(new TypeToken<List<OnMicUser>>() {
            });
            this.theme_infoAdapter = gson.getAdapter(LivePartyThemeInfo.class);
            // Same TypeToken technique as seat_avatar_urls, so that each element of voice_seat is
            // decoded as a SeatInfo.
            this.voice_seatAdapter = gson.getAdapter(new TypeToken<List<SeatInfo>>() {
            });
            this.game_among_schoolAdapter = gson.getAdapter(GameAmongSchool.class);
            this.party_game_playingAdapter = gson.getAdapter(String.class);
            this.activity_info_2Adapter = gson.getAdapter(RoomActivityInfo.class);
            this.star_roomAdapter = gson.getAdapter(Boolean.class);
            this.passwordAdapter = gson.getAdapter(String.class);
            this.room_diceAdapter = gson.getAdapter(RoomActivityInfo.class);
            this.room_lucky_cardAdapter = gson.getAdapter(RoomActivityInfo.class);
            this.encrypt_passwordAdapter = gson.getAdapter(String.class);
            // Captures List<RoomActivityInfo> for activity_roll_list. Each element goes through
            // the same RoomActivityInfo adapter as the single-valued activity fields.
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
            this.game_infoAdapter = gson.getAdapter(GameInfo.class);
            this.is_friendAdapter = gson.getAdapter(Boolean.class);
            this.is_followingAdapter = gson.getAdapter(Boolean.class);
            this.remarkAdapter = gson.getAdapter(String.class);
            // After this line every delegate field is set, which read and write both assume. No
            // field here is ever null unless the supplied Gson returned null, which getAdapter
            // does not do for resolvable types.
            this.is_titleAdapter = gson.getAdapter(Boolean.class);
        }
        
        /**
         * Replaces the id used when the incoming object has no "id" key and returns this so that
         * calls can be chained. For example, new GsonTypeAdapter(gson).setDefaultId(-1L) makes
         * {"uid":7} read with id -1 instead of 0.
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
         * Accepts null, which is also the initial value. Any Float given here becomes the lat of
         * every item read without a "lat" key.
         */
        public GsonTypeAdapter setDefaultLat(Float defaultLat) {
            this.defaultLat = defaultLat;
            return this;
        }
        
        public GsonTypeAdapter setDefaultLon(Float defaultLon) {
            this.defaultLon = defaultLon;
            return this;
        }
        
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
         * Sets the fallback for opponent_uid. Passing null keeps an absent key mapped to null, as
         * in the initial state.
         */
        public GsonTypeAdapter setDefaultOpponent_uid(Long defaultOpponent_uid) {
            this.defaultOpponent_uid = defaultOpponent_uid;
            return this;
        }
        
        public GsonTypeAdapter setDefaultLatest_game_id(String defaultLatest_game_id) {
            this.defaultLatest_game_id = defaultLatest_game_id;
            return this;
        }
        
        public GsonTypeAdapter setDefaultLatest_game_opponent_uid(
                String defaultLatest_game_opponent_uid) {
            this.defaultLatest_game_opponent_uid = defaultLatest_game_opponent_uid;
            return this;
        }
        
        /**
         * Unlike the primitive fields' handling of explicit JSON nulls, this default is used only
         * when the "online_user_count" key is missing entirely. A key that is present always goes
         * through its delegate.
         */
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
        
        public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }
        
        public GsonTypeAdapter setDefaultLatest_game_opponent_user(
                BasicUser defaultLatest_game_opponent_user) {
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
        
        public GsonTypeAdapter setDefaultLatest_game_icon_url(
                String defaultLatest_game_icon_url) {
            this.defaultLatest_game_icon_url = defaultLatest_game_icon_url;
            return this;
        }
        
        public GsonTypeAdapter setDefaultLatest_game_to_url_android(
                String defaultLatest_game_to_url_android) {
            this.defaultLatest_game_to_url_android = defaultLatest_game_to_url_android;
            return this;
        }
        
        public GsonTypeAdapter setDefaultMode(int defaultMode) {
            this.defaultMode = defaultMode;
            return this;
        }
        
        public GsonTypeAdapter setDefaultLatest_game_button_text(
                String defaultLatest_game_button_text) {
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
        
        public GsonTypeAdapter setDefaultRoom_description_url(
                String defaultRoom_description_url) {
            this.defaultRoom_description_url = defaultRoom_description_url;
            return this;
        }
        
        public GsonTypeAdapter setDefaultRoom_background_url(
                String defaultRoom_background_url) {
            this.defaultRoom_background_url = defaultRoom_background_url;
            return this;
        }
        
        public GsonTypeAdapter setDefaultActivity_info(RoomActivityInfo defaultActivity_info) {
            this.defaultActivity_info = defaultActivity_info;
            return this;
        }
        
        /**
         * Stores the caller's list reference exactly as given. read then passes that same
         * reference to the AutoValue_RoomItem constructor for every object lacking
         * "seat_avatar_urls", so those items all start from one shared list instance.
         */
        public GsonTypeAdapter setDefaultSeat_avatar_urls(
                List<OnMicUser> defaultSeat_avatar_urls) {
            this.defaultSeat_avatar_urls = defaultSeat_avatar_urls;
            return this;
        }
        
        public GsonTypeAdapter setDefaultTheme_info(LivePartyThemeInfo defaultTheme_info) {
            this.defaultTheme_info = defaultTheme_info;
            return this;
        }
        
        /**
         * Same reference handling as setDefaultSeat_avatar_urls: the given List<SeatInfo> is
         * stored as is and handed to every item read without "voice_seat".
         */
        public GsonTypeAdapter setDefaultVoice_seat(List<SeatInfo> defaultVoice_seat) {
            this.defaultVoice_seat = defaultVoice_seat;
            return this;
        }
        
        public GsonTypeAdapter setDefaultGame_among_school(
                GameAmongSchool defaultGame_among_school) {
            this.defaultGame_among_school = defaultGame_among_school;
            return this;
        }
        
        public GsonTypeAdapter setDefaultParty_game_playing(
                String defaultParty_game_playing) {
            this.defaultParty_game_playing = defaultParty_game_playing;
            return this;
        }
        
        public GsonTypeAdapter setDefaultActivity_info_2(
                RoomActivityInfo defaultActivity_info_2) {
            this.defaultActivity_info_2 = defaultActivity_info_2;
            return this;
        }
        
        /**
         * Primitive boolean, so the fallback can only be true or false. A JSON null under
         * "star_room" never reaches this default, because a present key is always decoded by its
         * delegate.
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
        
        public GsonTypeAdapter setDefaultRoom_lucky_card(
                RoomActivityInfo defaultRoom_lucky_card) {
            this.defaultRoom_lucky_card = defaultRoom_lucky_card;
            return this;
        }
        
        public GsonTypeAdapter setDefaultEncrypt_password(String defaultEncrypt_password) {
            this.defaultEncrypt_password = defaultEncrypt_password;
            return this;
        }
        
        /**
         * Same reference handling as the other list defaults. Items read without
         * "activity_roll_list" receive this exact list object.
         */
        public GsonTypeAdapter setDefaultActivity_roll_list(
                List<RoomActivityInfo> defaultActivity_roll_list) {
            this.defaultActivity_roll_list = defaultActivity_roll_list;
            return this;
        }
        
        public GsonTypeAdapter setDefaultRoom_crazy_countdown(
                RoomActivityInfo defaultRoom_crazy_countdown) {
            this.defaultRoom_crazy_countdown = defaultRoom_crazy_countdown;
            return this;
        }
        
        public GsonTypeAdapter setDefaultRoom_longzhu(RoomActivityInfo defaultRoom_longzhu) {
            this.defaultRoom_longzhu = defaultRoom_longzhu;
            return this;
        }
        
        public GsonTypeAdapter setDefaultOnline_rewards(
                RoomRewardInfo defaultOnline_rewards) {
            this.defaultOnline_rewards = defaultOnline_rewards;
            return this;
        }
        
        public GsonTypeAdapter setDefaultRoom_online_lucky_bag(
                LuckyBagInfo defaultRoom_online_lucky_bag) {
            this.defaultRoom_online_lucky_bag = defaultRoom_online_lucky_bag;
            return this;
        }
        
        public GsonTypeAdapter setDefaultHas_sing(boolean defaultHas_sing) {
            this.defaultHas_sing = defaultHas_sing;
            return this;
        }
        
        /**
         * Fallback for access_token, applied only when the "access_token" key is absent.
         */
        public GsonTypeAdapter setDefaultAccess_token(String defaultAccess_token) {
            this.defaultAccess_token = defaultAccess_token;
            return this;
        }
        
        public GsonTypeAdapter setDefaultHidden_room_lottery_entrance(
                boolean defaultHidden_room_lottery_entrance) {
            this.defaultHidden_room_lottery_entrance = defaultHidden_room_lottery_entrance;
            return this;
        }
        
        public GsonTypeAdapter setDefaultCover_danmu(String defaultCover_danmu) {
            this.defaultCover_danmu = defaultCover_danmu;
            return this;
        }
        
        public GsonTypeAdapter setDefaultGame_info(GameInfo defaultGame_info) {
            this.defaultGame_info = defaultGame_info;
            return this;
        }
        
        public GsonTypeAdapter setDefaultIs_friend(boolean defaultIs_friend) {
            this.defaultIs_friend = defaultIs_friend;
            return this;
        }
        
        public GsonTypeAdapter setDefaultIs_following(boolean defaultIs_following) {
            this.defaultIs_following = defaultIs_following;
            return this;
        }
        
        public GsonTypeAdapter setDefaultRemark(String defaultRemark) {
            this.defaultRemark = defaultRemark;
            return this;
        }
        
        /**
         * Last setter in the chain. Like the others it changes only the one default field and
         * returns this, without touching any delegate adapter.
         */
        public GsonTypeAdapter setDefaultIs_title(boolean defaultIs_title) {
            this.defaultIs_title = defaultIs_title;
            return this;
        }
        
        /**
         * Serialises a RoomItem as one JSON object. Each property is written under its key, in the
         * order shown, by its own delegate. The key passed to name() and the read case label for
         * the same property must stay identical, or a written value will not be picked up again
         * when read.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter jsonWriter, RoomItem object) throws IOException {
            // A null RoomItem becomes a JSON null, not an empty object, and nothing else is
            // written. This matches read, which turns a JSON null back into a null RoomItem.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Properties are written unconditionally, including null ones. The delegates write
            // JSON null for a null value. Whether a name followed by null stays in the output
            // depends on the JsonWriter's serializeNulls setting, which is decided by whoever
            // created the writer.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // The name must be written immediately before its value. JsonWriter pairs each name()
            // with the next value written, so moving a name call away from its write breaks the
            // pairing.
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("achievement_level");
            achievement_levelAdapter.write(jsonWriter, object.achievement_level());
            jsonWriter.name("title");
            titleAdapter.write(jsonWriter, object.title());
            jsonWriter.name("lat");
            // lat may be null. The Float delegate then writes JSON null and does not throw, and
            // the same holds for lon on the next lines.
            latAdapter.write(jsonWriter, object.lat());
            jsonWriter.name("lon");
            lonAdapter.write(jsonWriter, object.lon());
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.status());
            jsonWriter.name("stream");
            streamAdapter.write(jsonWriter, object.stream());
            jsonWriter.name("recommend");
            recommendAdapter.write(jsonWriter, object.recommend());
            jsonWriter.name("opponent_uid");
            // opponent_uid is the only Long-typed property allowed to be null on output, because
            // idAdapter, uidAdapter and durationAdapter receive values that come from primitive
            // constructor parameters.
            opponent_uidAdapter.write(jsonWriter, object.opponent_uid());
            jsonWriter.name("latest_game_id");
            latest_game_idAdapter.write(jsonWriter, object.latest_game_id());
            jsonWriter.name("latest_game_opponent_uid");
            latest_game_opponent_uidAdapter.write(jsonWriter, object.latest_game_opponent_uid());
            jsonWriter.name("online_user_count");
            online_user_countAdapter.write(jsonWriter, object.online_user_count());
            jsonWriter.name("total_user_count");
            total_user_countAdapter.write(jsonWriter, object.total_user_count());
            jsonWriter.name("star_count");
            star_countAdapter.write(jsonWriter, object.star_count());
            jsonWriter.name("chat_server");
            chat_serverAdapter.write(jsonWriter, object.chat_server());
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.name("latest_game_opponent_user");
            latest_game_opponent_userAdapter.write(jsonWriter, object.latest_game_opponent_user());
            jsonWriter.name("opponent_user");
            opponent_userAdapter.write(jsonWriter, object.opponent_user());
            jsonWriter.name("gift_count");
            gift_countAdapter.write(jsonWriter, object.gift_count());
            jsonWriter.name("duration");
            durationAdapter.write(jsonWriter, object.duration());
            jsonWriter.name("city");
            cityAdapter.write(jsonWriter, object.city());
            jsonWriter.name("orientation");
            orientationAdapter.write(jsonWriter, object.orientation());
            jsonWriter.name("latest_game_name");
            latest_game_nameAdapter.write(jsonWriter, object.latest_game_name());
            jsonWriter.name("latest_game_icon_url");
            latest_game_icon_urlAdapter.write(jsonWriter, object.latest_game_icon_url());
            jsonWriter.name("latest_game_to_url_android");
            latest_game_to_url_androidAdapter.write(jsonWriter, object.latest_game_to_url_android());
            jsonWriter.name("mode");
            modeAdapter.write(jsonWriter, object.mode());
            jsonWriter.name("latest_game_button_text");
            latest_game_button_textAdapter.write(jsonWriter, object.latest_game_button_text());
            jsonWriter.name("red_envelope");
            red_envelopeAdapter.write(jsonWriter, object.red_envelope());
            jsonWriter.name("list_image_url");
            list_image_urlAdapter.write(jsonWriter, object.list_image_url());
            jsonWriter.name("room_tag_icon");
            room_tag_iconAdapter.write(jsonWriter, object.room_tag_icon());
            jsonWriter.name("room_description");
            room_descriptionAdapter.write(jsonWriter, object.room_description());
            jsonWriter.name("room_description_url");
            room_description_urlAdapter.write(jsonWriter, object.room_description_url());
            jsonWriter.name("room_background_url");
            room_background_urlAdapter.write(jsonWriter, object.room_background_url());
            jsonWriter.name("activity_info");
            activity_infoAdapter.write(jsonWriter, object.activity_info());
            jsonWriter.name("seat_avatar_urls");
            // The list delegate writes a JSON array, passing each element through the OnMicUser
            // adapter. A null list becomes JSON null rather than an empty array.
            seat_avatar_urlsAdapter.write(jsonWriter, object.seat_avatar_urls());
            jsonWriter.name("theme_info");
            theme_infoAdapter.write(jsonWriter, object.theme_info());
            jsonWriter.name("voice_seat");
            voice_seatAdapter.write(jsonWriter, object.voice_seat());
            jsonWriter.name("game_among_school");
            game_among_schoolAdapter.write(jsonWriter, object.game_among_school());
            jsonWriter.name("party_game_playing");
            party_game_playingAdapter.write(jsonWriter, object.party_game_playing());
            jsonWriter.name("activity_info_2");
            activity_info_2Adapter.write(jsonWriter, object.activity_info_2());
            jsonWriter.name("star_room");
            // Boolean flags go out as JSON true or false literals through the Boolean delegate.
            star_roomAdapter.write(jsonWriter, object.star_room());
            jsonWriter.name("password");
            passwordAdapter.write(jsonWriter, object.password());
            jsonWriter.name("room_dice");
            room_diceAdapter.write(jsonWriter, object.room_dice());
            jsonWriter.name("room_lucky_card");
            room_lucky_cardAdapter.write(jsonWriter, object.room_lucky_card());
            jsonWriter.name("encrypt_password");
            encrypt_passwordAdapter.write(jsonWriter, object.encrypt_password());
            jsonWriter.name("activity_roll_list");
            activity_roll_listAdapter.write(jsonWriter, object.activity_roll_list());
            jsonWriter.name("room_crazy_countdown");
            room_crazy_countdownAdapter.write(jsonWriter, object.room_crazy_countdown());
            jsonWriter.name("room_longzhu");
            room_longzhuAdapter.write(jsonWriter, object.room_longzhu());
            jsonWriter.name("online_rewards");
            online_rewardsAdapter.write(jsonWriter, object.online_rewards());
            jsonWriter.name("room_online_lucky_bag");
            room_online_lucky_bagAdapter.write(jsonWriter, object.room_online_lucky_bag());
            jsonWriter.name("has_sing");
            has_singAdapter.write(jsonWriter, object.has_sing());
            jsonWriter.name("access_token");
            // Written like every other string property. Nothing in this method omits or transforms
            // individual fields, so the output carries each property's value as stored.
            access_tokenAdapter.write(jsonWriter, object.access_token());
            jsonWriter.name("hidden_room_lottery_entrance");
            hidden_room_lottery_entranceAdapter.write(jsonWriter, object.hidden_room_lottery_entrance());
            jsonWriter.name("cover_danmu");
            cover_danmuAdapter.write(jsonWriter, object.cover_danmu());
            jsonWriter.name("game_info");
            game_infoAdapter.write(jsonWriter, object.game_info());
            jsonWriter.name("is_friend");
            is_friendAdapter.write(jsonWriter, object.is_friend());
            jsonWriter.name("is_following");
            is_followingAdapter.write(jsonWriter, object.is_following());
            jsonWriter.name("remark");
            remarkAdapter.write(jsonWriter, object.remark());
            jsonWriter.name("is_title");
            is_titleAdapter.write(jsonWriter, object.is_title());
            // Closes the object opened by beginObject. Every name() above must have been followed
            // by exactly one value, or JsonWriter throws here or earlier.
            jsonWriter.endObject();
        }
        
        /**
         * Parses one JSON object, or JSON null, into a RoomItem. Keys may appear in any order;
         * missing keys fall back to the adapter's defaults and unknown keys are skipped. For a
         * repeated key the last occurrence wins. For example, {"id":5,"id":9} yields id 9, and
         * {"title":"a","extra":{"x":1}} yields that title, the default id and an ignored "extra".
         */
        @Override
        public RoomItem read(JsonReader jsonReader) throws IOException {
            // JSON null must be consumed with nextNull before returning. Otherwise the reader
            // would still be positioned on the null and the enclosing parse would fail on the next
            // token.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Requires the current token to be the start of an object. JsonReader.beginObject
            // throws IllegalStateException for anything else, for example a JSON array or a bare
            // string where a room is expected.
            jsonReader.beginObject();
            // Every property starts from the default that applies at the moment read begins. The
            // locals are then overwritten only for keys actually present, so the defaults
            // themselves are never modified by parsing.
            long id = this.defaultId;
            long uid = this.defaultUid;
            String achievement_level = this.defaultAchievement_level;
            String title = this.defaultTitle;
            Float lat = this.defaultLat;
            Float lon = this.defaultLon;
            int status = this.defaultStatus;
            Stream stream = this.defaultStream;
            int recommend = this.defaultRecommend;
            // Boxed local, so both the default and a JSON null from the delegate can leave
            // opponent_uid as null.
            Long opponent_uid = this.defaultOpponent_uid;
            String latest_game_id = this.defaultLatest_game_id;
            String latest_game_opponent_uid = this.defaultLatest_game_opponent_uid;
            int online_user_count = this.defaultOnline_user_count;
            int total_user_count = this.defaultTotal_user_count;
            int star_count = this.defaultStar_count;
            String chat_server = this.defaultChat_server;
            BasicUser user = this.defaultUser;
            BasicUser latest_game_opponent_user = this.defaultLatest_game_opponent_user;
            BasicUser opponent_user = this.defaultOpponent_user;
            int gift_count = this.defaultGift_count;
            long duration = this.defaultDuration;
            String city = this.defaultCity;
            int orientation = this.defaultOrientation;
            String latest_game_name = this.defaultLatest_game_name;
            String latest_game_icon_url = this.defaultLatest_game_icon_url;
            String latest_game_to_url_android = this.defaultLatest_game_to_url_android;
            int mode = this.defaultMode;
            String latest_game_button_text = this.defaultLatest_game_button_text;
            RedEnvelopesDetailInfo red_envelope = this.defaultRed_envelope;
            String list_image_url = this.defaultList_image_url;
            String room_tag_icon = this.defaultRoom_tag_icon;
            String room_description = this.defaultRoom_description;
            String room_description_url = this.defaultRoom_description_url;
            String room_background_url = this.defaultRoom_background_url;
            RoomActivityInfo activity_info = this.defaultActivity_info;
            // This local may hold the shared default list reference; it is replaced only if
            // "seat_avatar_urls" appears in the input.
            List<OnMicUser> seat_avatar_urls = this.defaultSeat_avatar_urls;
            LivePartyThemeInfo theme_info = this.defaultTheme_info;
            List<SeatInfo> voice_seat = this.defaultVoice_seat;
            GameAmongSchool game_among_school = this.defaultGame_among_school;
            String party_game_playing = this.defaultParty_game_playing;
            RoomActivityInfo activity_info_2 = this.defaultActivity_info_2;
            boolean star_room = this.defaultStar_room;
            String password = this.defaultPassword;
            RoomActivityInfo room_dice = this.defaultRoom_dice;
            RoomActivityInfo room_lucky_card = this.defaultRoom_lucky_card;
            String encrypt_password = this.defaultEncrypt_password;
            List<RoomActivityInfo> activity_roll_list = this.defaultActivity_roll_list;
            RoomActivityInfo room_crazy_countdown = this.defaultRoom_crazy_countdown;
            RoomActivityInfo room_longzhu = this.defaultRoom_longzhu;
            RoomRewardInfo online_rewards = this.defaultOnline_rewards;
            LuckyBagInfo room_online_lucky_bag = this.defaultRoom_online_lucky_bag;
            boolean has_sing = this.defaultHas_sing;
            String access_token = this.defaultAccess_token;
            boolean hidden_room_lottery_entrance = this.defaultHidden_room_lottery_entrance;
            String cover_danmu = this.defaultCover_danmu;
            GameInfo game_info = this.defaultGame_info;
            boolean is_friend = this.defaultIs_friend;
            boolean is_following = this.defaultIs_following;
            String remark = this.defaultRemark;
            boolean is_title = this.defaultIs_title;
            // Consumes name and value pairs until the object ends. Each branch must consume
            // exactly one value, either through a delegate read or through skipValue, to keep the
            // reader aligned on the next name.
            while (jsonReader.hasNext()) {
                // nextName returns the key exactly as it appears in the JSON. No case folding or
                // renaming is applied before matching.
                String _name = jsonReader.nextName();
                // String switch with exact, case-sensitive matching. "ID" or "Id" therefore does
                // not match "id" and falls through to the default branch, where its value is
                // skipped.
                switch (_name) {
                    case "id": {
                        // The delegate returns a Long that is unboxed into the primitive long
                        // local. A JSON null here ({"id":null}) therefore ends the read with a
                        // NullPointerException. The same happens for every int, long and boolean
                        // property when its key holds null.
                        id = idAdapter.read(jsonReader);
                        // continue jumps straight back to the hasNext check. It plays the role of
                        // break here, because no code follows the switch inside the loop.
                        continue;
                    }
                    case "uid": {
                        uid = uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "achievement_level": {
                        achievement_level = achievement_levelAdapter.read(jsonReader);
                        continue;
                    }
                    case "title": {
                        title = titleAdapter.read(jsonReader);
                        continue;
                    }
                    case "lat": {
                        // Float local, so {"lat":null} is accepted and yields a null lat. Gson's
                        // float handling also accepts integral JSON numbers, so "lat": 30 becomes
                        // 30.0.
                        lat = latAdapter.read(jsonReader);
                        continue;
                    }
                    case "lon": {
                        lon = lonAdapter.read(jsonReader);
                        continue;
                    }
                    case "status": {
                        // Unboxed into an int. Gson's Integer adapter rejects non-integral numbers
                        // such as 1.5 with a JsonSyntaxException rather than rounding them, so one
                        // malformed status aborts the whole read.
                        status = statusAdapter.read(jsonReader);
                        continue;
                    }
                    case "stream": {
                        stream = streamAdapter.read(jsonReader);
                        continue;
                    }
                    case "recommend": {
                        recommend = recommendAdapter.read(jsonReader);
                        continue;
                    }
                    case "opponent_uid": {
                        // Unlike id and uid, a null here is stored as is, because opponent_uid is
                        // boxed.
                        opponent_uid = opponent_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "latest_game_id": {
                        latest_game_id = latest_game_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "latest_game_opponent_uid": {
                        // Read through a String delegate even though the name resembles the
                        // Long-typed opponent_uid. Whatever the key holds is decoded by Gson's
                        // String adapter.
                        latest_game_opponent_uid = latest_game_opponent_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "online_user_count": {
                        online_user_count = online_user_countAdapter.read(jsonReader);
                        continue;
                    }
                    case "total_user_count": {
                        total_user_count = total_user_countAdapter.read(jsonReader);
                        continue;
                    }
                    case "star_count": {
                        star_count = star_countAdapter.read(jsonReader);
                        continue;
                    }
                    case "chat_server": {
                        chat_server = chat_serverAdapter.read(jsonReader);
                        continue;
                    }
                    case "user": {
                        user = userAdapter.read(jsonReader);
                        continue;
                    }
                    case "latest_game_opponent_user": {
                        latest_game_opponent_user = latest_game_opponent_userAdapter.read(jsonReader);
                        continue;
                    }
                    case "opponent_user": {
                        opponent_user = opponent_userAdapter.read(jsonReader);
                        continue;
                    }
                    case "gift_count": {
                        gift_count = gift_countAdapter.read(jsonReader);
                        continue;
                    }
                    case "duration": {
                        // duration is a primitive long. A JSON null under "duration" fails on
                        // unboxing just as it does for id.
                        duration = durationAdapter.read(jsonReader);
                        continue;
                    }
                    case "city": {
                        city = cityAdapter.read(jsonReader);
                        continue;
                    }
                    case "orientation": {
                        orientation = orientationAdapter.read(jsonReader);
                        continue;
                    }
                    case "latest_game_name": {
                        latest_game_name = latest_game_nameAdapter.read(jsonReader);
                        continue;
                    }
                    case "latest_game_icon_url": {
                        latest_game_icon_url = latest_game_icon_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "latest_game_to_url_android": {
                        latest_game_to_url_android = latest_game_to_url_androidAdapter.read(jsonReader);
                        continue;
                    }
                    case "mode": {
                        mode = modeAdapter.read(jsonReader);
                        continue;
                    }
                    case "latest_game_button_text": {
                        latest_game_button_text = latest_game_button_textAdapter.read(jsonReader);
                        continue;
                    }
                    case "red_envelope": {
                        // Nested object: the red_envelope value is decoded entirely by the
                        // RedEnvelopesDetailInfo adapter, and it may be null when the JSON value
                        // is null.
                        red_envelope = red_envelopeAdapter.read(jsonReader);
                        continue;
                    }
                    case "list_image_url": {
                        list_image_url = list_image_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_tag_icon": {
                        room_tag_icon = room_tag_iconAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_description": {
                        room_description = room_descriptionAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_description_url": {
                        room_description_url = room_description_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_background_url": {
                        room_background_url = room_background_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "activity_info": {
                        activity_info = activity_infoAdapter.read(jsonReader);
                        continue;
                    }
                    case "seat_avatar_urls": {
                        // The list delegate builds a new list from the JSON array, replacing any
                        // default reference. An empty array yields an empty list, and JSON null
                        // yields null.
                        seat_avatar_urls = seat_avatar_urlsAdapter.read(jsonReader);
                        continue;
                    }
                    case "theme_info": {
                        theme_info = theme_infoAdapter.read(jsonReader);
                        continue;
                    }
                    case "voice_seat": {
                        // Same list handling as seat_avatar_urls, decoding each element as
                        // SeatInfo.
                        voice_seat = voice_seatAdapter.read(jsonReader);
                        continue;
                    }
                    case "game_among_school": {
                        game_among_school = game_among_schoolAdapter.read(jsonReader);
                        continue;
                    }
                    case "party_game_playing": {
                        party_game_playing = party_game_playingAdapter.read(jsonReader);
                        continue;
                    }
                    case "activity_info_2": {
                        activity_info_2 = activity_info_2Adapter.read(jsonReader);
                        continue;
                    }
                    case "star_room": {
                        // Unboxed into a primitive boolean, so "star_room": null throws a
                        // NullPointerException. An absent key simply keeps the default.
                        star_room = star_roomAdapter.read(jsonReader);
                        continue;
                    }
                    case "password": {
                        password = passwordAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_dice": {
                        room_dice = room_diceAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_lucky_card": {
                        room_lucky_card = room_lucky_cardAdapter.read(jsonReader);
                        continue;
                    }
                    case "encrypt_password": {
                        encrypt_password = encrypt_passwordAdapter.read(jsonReader);
                        continue;
                    }
                    case "activity_roll_list": {
                        // Replaces the default list only when the key is present. Each element
                        // goes through the RoomActivityInfo adapter.
                        activity_roll_list = activity_roll_listAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_crazy_countdown": {
                        room_crazy_countdown = room_crazy_countdownAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_longzhu": {
                        room_longzhu = room_longzhuAdapter.read(jsonReader);
                        continue;
                    }
                    case "online_rewards": {
                        online_rewards = online_rewardsAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_online_lucky_bag": {
                        room_online_lucky_bag = room_online_lucky_bagAdapter.read(jsonReader);
                        continue;
                    }
                    case "has_sing": {
                        has_sing = has_singAdapter.read(jsonReader);
                        continue;
                    }
                    case "access_token": {
                        access_token = access_tokenAdapter.read(jsonReader);
                        continue;
                    }
                    case "hidden_room_lottery_entrance": {
                        // Boolean flag with the same rules as star_room: absent keeps the default,
                        // and JSON null fails on unboxing.
                        hidden_room_lottery_entrance = hidden_room_lottery_entranceAdapter.read(jsonReader);
                        continue;
                    }
                    case "cover_danmu": {
                        cover_danmu = cover_danmuAdapter.read(jsonReader);
                        continue;
                    }
                    case "game_info": {
                        game_info = game_infoAdapter.read(jsonReader);
                        continue;
                    }
                    case "is_friend": {
                        // The same unboxing rule applies to is_friend, is_following and is_title
                        // below.
                        is_friend = is_friendAdapter.read(jsonReader);
                        continue;
                    }
                    case "is_following": {
                        is_following = is_followingAdapter.read(jsonReader);
                        continue;
                    }
                    case "remark": {
                        remark = remarkAdapter.read(jsonReader);
                        continue;
                    }
                    case "is_title": {
                        is_title = is_titleAdapter.read(jsonReader);
                        continue;
                    }
                    // Any key not listed above, including misspelled or differently cased ones,
                    // has its whole value discarded. For nested objects and arrays this includes
                    // all their contents, so unknown data never reaches the result.
                    default: {
                        // Unlike the named cases, this branch has no continue and simply falls out
                        // of the switch. The loop then moves to the next name in the same way.
                        jsonReader.skipValue();
                    }
                }
            }
            // Requires the reader to sit at the object's closing brace, which holds once hasNext
            // returns false. JsonReader throws if the object was not fully consumed.
            jsonReader.endObject();
            // Builds the result from the locals in the same positional order as the constructors
            // above. Keeping this argument list aligned with the parameter order is essential,
            // because many neighbouring parameters share a type and a misordering would compile
            // without error.
            return new AutoValue_RoomItem(id, uid, achievement_level, title, lat, lon, status, stream, recommend, opponent_uid, latest_game_id, latest_game_opponent_uid, online_user_count, total_user_count, star_count, chat_server, user, latest_game_opponent_user, opponent_user, gift_count, duration, city, orientation, latest_game_name, latest_game_icon_url, latest_game_to_url_android, mode, latest_game_button_text, red_envelope, list_image_url, room_tag_icon, room_description, room_description_url, room_background_url, activity_info, seat_avatar_urls, theme_info, voice_seat, game_among_school, party_game_playing, activity_info_2, star_room, password, room_dice, room_lucky_card, encrypt_password, activity_roll_list, room_crazy_countdown, room_longzhu, online_rewards, room_online_lucky_bag, has_sing, access_token, hidden_room_lottery_entrance, cover_danmu, game_info, is_friend, is_following, remark, is_title);
        }
        
    }
    
}
