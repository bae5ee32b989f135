/*
 * Converts feed entries between JSON objects and FeedInfo values using Gson. The abstract class
 * only forwards its 35 constructor arguments to its superclass. The nested GsonTypeAdapter does
 * the conversion work. Its constructor fetches one delegate adapter per field from a Gson
 * instance, and the chainable setDefault methods set per-field fallbacks. read starts every field
 * at its fallback and then overwrites it from whichever known keys appear. write emits the same 35
 * keys in declaration order, so a key renamed in one method must be renamed in the other or the
 * value stops round-tripping.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.user_info.CpHomeInfo;
import com.dalvebex.model.user_info.ImSkinInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.user_info.types.FeedBusinessUser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * The class is abstract and has no access modifier, so it cannot be created directly and is
 * reachable only from this package. It adds no state of its own beyond what it passes up, and its
 * one other member is the nested adapter.
 */
abstract class $AutoValue_FeedInfo extends $$AutoValue_FeedInfo {

    /**
     * Arguments are positional and must keep the same order as the superclass constructor and the
     * construction call at the end of read. Many neighbouring parameters share a type, such as the
     * four promotion strings or the int counts. Swapping two of them still compiles and silently
     * stores values in the wrong fields.
     */
    $AutoValue_FeedInfo(
            long uid,
            long id,
            int comment_count,
            String content,
            ZonedDateTime created_at,
            float pic_1_scale,
            List<String> pic_urls,
            int star_count,
            String type,
            boolean stared,
            String uniq_id,
            FeedBusinessUser feed_user,
            String promotion_logo,
            String promotion_main_title,
            String promotion_vice_title,
            String promotion_to_url,
            String voice_url,
            VoiceCardInfo song_card,
            boolean is_super,
            String content_v2,
            String location,
            FeedFrame feed_frame,
            boolean recommend_first,
            RecommendRoomItem room_item,
            List<TagInfo> feed_tags,
            int received_gift_count,
            List<FeedGift> received_gifts,
            Boolean feed_gold_frame_show,
            FeedBorderInfo feed_frame_border,
            String super_voice_url,
            int super_voice_second,
            BasicUser cp_user,
            RingGift ring_info,
            CpHomeInfo cp_home_decoration,
            ImSkinInfo im_chat_skin) {
        // Every argument is passed through untouched. No null checks or conversions happen at this
        // level, so a null string or list reaches the superclass exactly as given.
        super(uid, id, comment_count, content, created_at, pic_1_scale, pic_urls, star_count, type, stared, uniq_id, feed_user, promotion_logo, promotion_main_title, promotion_vice_title, promotion_to_url, voice_url, song_card, is_super, content_v2, location, feed_frame, recommend_first, room_item, feed_tags, received_gift_count, received_gifts, feed_gold_frame_show, feed_frame_border, super_voice_url, super_voice_second, cp_user, ring_info, cp_home_decoration, im_chat_skin);
    }

    /**
     * The adapter holds two kinds of state: delegate adapters fixed at construction, and mutable
     * default values that every later read copies from. One instance configured through its
     * setters therefore shapes every FeedInfo it decodes afterwards, and write does not consult
     * the defaults at all.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FeedInfo> {
        /**
         * Each delegate is resolved once in the constructor and reused for every read and write.
         * The Gson instance passed to the constructor alone decides how each field's value is
         * encoded and decoded.
         */
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Integer> comment_countAdapter;
        private final TypeAdapter<String> contentAdapter;
        private final TypeAdapter<ZonedDateTime> created_atAdapter;
        private final TypeAdapter<Float> pic_1_scaleAdapter;
        private final TypeAdapter<List<String>> pic_urlsAdapter;
        private final TypeAdapter<Integer> star_countAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<Boolean> staredAdapter;
        private final TypeAdapter<String> uniq_idAdapter;
        private final TypeAdapter<FeedBusinessUser> feed_userAdapter;
        private final TypeAdapter<String> promotion_logoAdapter;
        private final TypeAdapter<String> promotion_main_titleAdapter;
        private final TypeAdapter<String> promotion_vice_titleAdapter;
        private final TypeAdapter<String> promotion_to_urlAdapter;
        private final TypeAdapter<String> voice_urlAdapter;
        private final TypeAdapter<VoiceCardInfo> song_cardAdapter;
        private final TypeAdapter<Boolean> is_superAdapter;
        private final TypeAdapter<String> content_v2Adapter;
        private final TypeAdapter<String> locationAdapter;
        private final TypeAdapter<FeedFrame> feed_frameAdapter;
        private final TypeAdapter<Boolean> recommend_firstAdapter;
        private final TypeAdapter<RecommendRoomItem> room_itemAdapter;
        private final TypeAdapter<List<TagInfo>> feed_tagsAdapter;
        private final TypeAdapter<Integer> received_gift_countAdapter;
        private final TypeAdapter<List<FeedGift>> received_giftsAdapter;
        private final TypeAdapter<Boolean> feed_gold_frame_showAdapter;
        private final TypeAdapter<FeedBorderInfo> feed_frame_borderAdapter;
        private final TypeAdapter<String> super_voice_urlAdapter;
        private final TypeAdapter<Integer> super_voice_secondAdapter;
        private final TypeAdapter<BasicUser> cp_userAdapter;
        private final TypeAdapter<RingGift> ring_infoAdapter;
        private final TypeAdapter<CpHomeInfo> cp_home_decorationAdapter;
        private final TypeAdapter<ImSkinInfo> im_chat_skinAdapter;
        /**
         * These are the values read hands to the constructor for keys that are absent from the
         * JSON object. Primitive fields start at zero or false and object fields at null, with
         * pic_urls as the one exception.
         */
        private long defaultUid = 0;
        private long defaultId = 0;
        private int defaultComment_count = 0;
        private String defaultContent = null;
        private ZonedDateTime defaultCreated_at = null;
        private float defaultPic_1_scale = 0.0f;
        /**
         * Unlike feed_tags and received_gifts, which default to null, a missing pic_urls key
         * yields Collections.emptyList(). That list is immutable, so callers adding to it get
         * UnsupportedOperationException. The same instance is passed to the constructor on every
         * read that lacks the key.
         */
        private List<String> defaultPic_urls = Collections.emptyList();
        private int defaultStar_count = 0;
        private String defaultType = null;
        private boolean defaultStared = false;
        private String defaultUniq_id = null;
        private FeedBusinessUser defaultFeed_user = null;
        private String defaultPromotion_logo = null;
        private String defaultPromotion_main_title = null;
        private String defaultPromotion_vice_title = null;
        private String defaultPromotion_to_url = null;
        private String defaultVoice_url = null;
        private VoiceCardInfo defaultSong_card = null;
        private boolean defaultIs_super = false;
        private String defaultContent_v2 = null;
        private String defaultLocation = null;
        private FeedFrame defaultFeed_frame = null;
        private boolean defaultRecommend_first = false;
        private RecommendRoomItem defaultRoom_item = null;
        /**
         * Left null, so a decoded object without a feed_tags key carries null rather than an empty
         * list; callers must check before iterating.
         */
        private List<TagInfo> defaultFeed_tags = null;
        private int defaultReceived_gift_count = 0;
        private List<FeedGift> defaultReceived_gifts = null;
        /**
         * Boxed Boolean, unlike stared, is_super and recommend_first. This field can hold null
         * both by default and from an explicit JSON null, while the primitive booleans always end
         * up true or false.
         */
        private Boolean defaultFeed_gold_frame_show = null;
        private FeedBorderInfo defaultFeed_frame_border = null;
        private String defaultSuper_voice_url = null;
        private int defaultSuper_voice_second = 0;
        private BasicUser defaultCp_user = null;
        private RingGift defaultRing_info = null;
        private CpHomeInfo defaultCp_home_decoration = null;
        private ImSkinInfo defaultIm_chat_skin = null;

        /**
         * All delegates are resolved up front, so any exception Gson raises while building one
         * surfaces here, when the adapter is created, rather than on the first read or write.
         */
        public GsonTypeAdapter(Gson gson) {
            // uid and id both take the Long adapter because Gson adapters work on boxed types.
            // read unboxes their results into long locals, and write autoboxes the accessor
            // values.
            this.uidAdapter = gson.getAdapter(Long.class);
            this.idAdapter = gson.getAdapter(Long.class);
            this.comment_countAdapter = gson.getAdapter(Integer.class);
            this.contentAdapter = gson.getAdapter(String.class);
            // Decoding created_at depends on whatever adapter this Gson has for ZonedDateTime. If none is
            // registered, Gson falls back to its reflective handling of that type.
            this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
            this.pic_1_scaleAdapter = gson.getAdapter(Float.class);
            // The anonymous TypeToken subclass keeps the element type String past erasure. Gson
            // therefore returns a list adapter that decodes each array element as a string instead
            // of treating the list as raw.
            this.pic_urlsAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
            this.star_countAdapter = gson.getAdapter(Integer.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.staredAdapter = gson.getAdapter(Boolean.class);
            this.uniq_idAdapter = gson.getAdapter(String.class);
            this.feed_userAdapter = gson.getAdapter(FeedBusinessUser.class);
            this.promotion_logoAdapter = gson.getAdapter(String.class);
            this.promotion_main_titleAdapter = gson.getAdapter(String.class);
            this.promotion_vice_titleAdapter = gson.getAdapter(String.class);
            this.promotion_to_urlAdapter = gson.getAdapter(String.class);
            this.voice_urlAdapter = gson.getAdapter(String.class);
            this.song_cardAdapter = gson.getAdapter(VoiceCardInfo.class);
            this.is_superAdapter = gson.getAdapter(Boolean.class);
            this.content_v2Adapter = gson.getAdapter(String.class);
            this.locationAdapter = gson.getAdapter(String.class);
            this.feed_frameAdapter = gson.getAdapter(FeedFrame.class);
            this.recommend_firstAdapter = gson.getAdapter(Boolean.class);
            this.room_itemAdapter = gson.getAdapter(RecommendRoomItem.class);
            // Same TypeToken technique as pic_urls, producing a list adapter whose elements are
            // decoded by Gson's adapter for TagInfo.
            this.feed_tagsAdapter = gson.getAdapter(new TypeToken<List<TagInfo>>() {
            });
            this.received_gift_countAdapter = gson.getAdapter(Integer.class);
            // Same technique again, with each array element decoded as a FeedGift.
            this.received_giftsAdapter = gson.getAdapter(new TypeToken<List<FeedGift>>() {
            });
            // The delegate type matches stared's, but the result is stored in a Boolean local, so
            // this is the only boolean field where a null from the input survives decoding.
            this.feed_gold_frame_showAdapter = gson.getAdapter(Boolean.class);
            this.feed_frame_borderAdapter = gson.getAdapter(FeedBorderInfo.class);
            this.super_voice_urlAdapter = gson.getAdapter(String.class);
            this.super_voice_secondAdapter = gson.getAdapter(Integer.class);
            // Object-typed fields such as BasicUser use whatever adapter this Gson provides for
            // the class. The nested JSON shape of those values is therefore set by those adapters,
            // not by this class.
            this.cp_userAdapter = gson.getAdapter(BasicUser.class);
            this.ring_infoAdapter = gson.getAdapter(RingGift.class);
            this.cp_home_decorationAdapter = gson.getAdapter(CpHomeInfo.class);
            this.im_chat_skinAdapter = gson.getAdapter(ImSkinInfo.class);
        }

        /**
         * Each setter mutates this adapter and returns it, so calls can be chained after
         * construction. For example, new
         * GsonTypeAdapter(gson).setDefaultUid(-1L).setDefaultStar_count(5) makes every later read
         * report uid -1 and star_count 5 for objects lacking those keys. Defaults are copied into
         * locals when read starts, so a setter affects subsequent reads, not one already underway.
         */
        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultComment_count(int defaultComment_count) {
            this.defaultComment_count = defaultComment_count;
            return this;
        }

        public GsonTypeAdapter setDefaultContent(String defaultContent) {
            this.defaultContent = defaultContent;
            return this;
        }

        public GsonTypeAdapter setDefaultCreated_at(ZonedDateTime defaultCreated_at) {
            this.defaultCreated_at = defaultCreated_at;
            return this;
        }

        public GsonTypeAdapter setDefaultPic_1_scale(float defaultPic_1_scale) {
            this.defaultPic_1_scale = defaultPic_1_scale;
            return this;
        }

        /**
         * The reference is stored as given, and every read that finds no pic_urls key passes this
         * same reference on. Passing null here makes a missing pic_urls decode to null, like
         * feed_tags.
         */
        public GsonTypeAdapter setDefaultPic_urls(List<String> defaultPic_urls) {
            this.defaultPic_urls = defaultPic_urls;
            return this;
        }

        public GsonTypeAdapter setDefaultStar_count(int defaultStar_count) {
            this.defaultStar_count = defaultStar_count;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public GsonTypeAdapter setDefaultStared(boolean defaultStared) {
            this.defaultStared = defaultStared;
            return this;
        }

        public GsonTypeAdapter setDefaultUniq_id(String defaultUniq_id) {
            this.defaultUniq_id = defaultUniq_id;
            return this;
        }

        public GsonTypeAdapter setDefaultFeed_user(FeedBusinessUser defaultFeed_user) {
            this.defaultFeed_user = defaultFeed_user;
            return this;
        }

        public GsonTypeAdapter setDefaultPromotion_logo(String defaultPromotion_logo) {
            this.defaultPromotion_logo = defaultPromotion_logo;
            return this;
        }

        public GsonTypeAdapter setDefaultPromotion_main_title(String defaultPromotion_main_title) {
            this.defaultPromotion_main_title = defaultPromotion_main_title;
            return this;
        }

        public GsonTypeAdapter setDefaultPromotion_vice_title(String defaultPromotion_vice_title) {
            this.defaultPromotion_vice_title = defaultPromotion_vice_title;
            return this;
        }

        public GsonTypeAdapter setDefaultPromotion_to_url(String defaultPromotion_to_url) {
            this.defaultPromotion_to_url = defaultPromotion_to_url;
            return this;
        }

        public GsonTypeAdapter setDefaultVoice_url(String defaultVoice_url) {
            this.defaultVoice_url = defaultVoice_url;
            return this;
        }

        public GsonTypeAdapter setDefaultSong_card(VoiceCardInfo defaultSong_card) {
            this.defaultSong_card = defaultSong_card;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_super(boolean defaultIs_super) {
            this.defaultIs_super = defaultIs_super;
            return this;
        }

        public GsonTypeAdapter setDefaultContent_v2(String defaultContent_v2) {
            this.defaultContent_v2 = defaultContent_v2;
            return this;
        }

        public GsonTypeAdapter setDefaultLocation(String defaultLocation) {
            this.defaultLocation = defaultLocation;
            return this;
        }

        public GsonTypeAdapter setDefaultFeed_frame(FeedFrame defaultFeed_frame) {
            this.defaultFeed_frame = defaultFeed_frame;
            return this;
        }

        public GsonTypeAdapter setDefaultRecommend_first(boolean defaultRecommend_first) {
            this.defaultRecommend_first = defaultRecommend_first;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_item(RecommendRoomItem defaultRoom_item) {
            this.defaultRoom_item = defaultRoom_item;
            return this;
        }

        /**
         * A non-null list given here is likewise shared by reference with every object decoded
         * without a feed_tags key.
         */
        public GsonTypeAdapter setDefaultFeed_tags(List<TagInfo> defaultFeed_tags) {
            this.defaultFeed_tags = defaultFeed_tags;
            return this;
        }

        public GsonTypeAdapter setDefaultReceived_gift_count(int defaultReceived_gift_count) {
            this.defaultReceived_gift_count = defaultReceived_gift_count;
            return this;
        }

        public GsonTypeAdapter setDefaultReceived_gifts(List<FeedGift> defaultReceived_gifts) {
            this.defaultReceived_gifts = defaultReceived_gifts;
            return this;
        }

        /**
         * Accepts null, which is also the initial value. The primitive boolean setters cannot
         * express that state.
         */
        public GsonTypeAdapter setDefaultFeed_gold_frame_show(Boolean defaultFeed_gold_frame_show) {
            this.defaultFeed_gold_frame_show = defaultFeed_gold_frame_show;
            return this;
        }

        public GsonTypeAdapter setDefaultFeed_frame_border(FeedBorderInfo defaultFeed_frame_border) {
            this.defaultFeed_frame_border = defaultFeed_frame_border;
            return this;
        }

        public GsonTypeAdapter setDefaultSuper_voice_url(String defaultSuper_voice_url) {
            this.defaultSuper_voice_url = defaultSuper_voice_url;
            return this;
        }

        public GsonTypeAdapter setDefaultSuper_voice_second(int defaultSuper_voice_second) {
            this.defaultSuper_voice_second = defaultSuper_voice_second;
            return this;
        }

        public GsonTypeAdapter setDefaultCp_user(BasicUser defaultCp_user) {
            this.defaultCp_user = defaultCp_user;
            return this;
        }

        public GsonTypeAdapter setDefaultRing_info(RingGift defaultRing_info) {
            this.defaultRing_info = defaultRing_info;
            return this;
        }

        public GsonTypeAdapter setDefaultCp_home_decoration(CpHomeInfo defaultCp_home_decoration) {
            this.defaultCp_home_decoration = defaultCp_home_decoration;
            return this;
        }

        public GsonTypeAdapter setDefaultIm_chat_skin(ImSkinInfo defaultIm_chat_skin) {
            this.defaultIm_chat_skin = defaultIm_chat_skin;
            return this;
        }

        /**
         * Writes one JSON object holding all 35 keys in declaration order, each value through its
         * own delegate. Unknown input keys that read skipped are not reproduced, because the
         * object never stored them.
         */
        @Override
        public void write(JsonWriter jsonWriter, FeedInfo object) throws IOException {
            // A null FeedInfo becomes a JSON null literal. This mirrors the null check at the top
            // of read, so a null feed inside a list or parent object round-trips as null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // These key strings must match the case labels in read exactly. Whether null-valued
            // fields appear as "key": null or are left out entirely is decided by the JsonWriter's
            // serializeNulls setting, not here.
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("comment_count");
            comment_countAdapter.write(jsonWriter, object.comment_count());
            jsonWriter.name("content");
            contentAdapter.write(jsonWriter, object.content());
            jsonWriter.name("created_at");
            created_atAdapter.write(jsonWriter, object.created_at());
            jsonWriter.name("pic_1_scale");
            pic_1_scaleAdapter.write(jsonWriter, object.pic_1_scale());
            jsonWriter.name("pic_urls");
            // The generic list delegate writes each element as a string. A null pic_urls, which
            // can come from an explicit null in the input, is handed to the delegate as null
            // rather than being replaced by an empty array.
            pic_urlsAdapter.write(jsonWriter, object.pic_urls());
            jsonWriter.name("star_count");
            star_countAdapter.write(jsonWriter, object.star_count());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("stared");
            staredAdapter.write(jsonWriter, object.stared());
            jsonWriter.name("uniq_id");
            uniq_idAdapter.write(jsonWriter, object.uniq_id());
            jsonWriter.name("feed_user");
            feed_userAdapter.write(jsonWriter, object.feed_user());
            jsonWriter.name("promotion_logo");
            promotion_logoAdapter.write(jsonWriter, object.promotion_logo());
            jsonWriter.name("promotion_main_title");
            promotion_main_titleAdapter.write(jsonWriter, object.promotion_main_title());
            jsonWriter.name("promotion_vice_title");
            promotion_vice_titleAdapter.write(jsonWriter, object.promotion_vice_title());
            jsonWriter.name("promotion_to_url");
            promotion_to_urlAdapter.write(jsonWriter, object.promotion_to_url());
            jsonWriter.name("voice_url");
            voice_urlAdapter.write(jsonWriter, object.voice_url());
            jsonWriter.name("song_card");
            song_cardAdapter.write(jsonWriter, object.song_card());
            jsonWriter.name("is_super");
            is_superAdapter.write(jsonWriter, object.is_super());
            jsonWriter.name("content_v2");
            content_v2Adapter.write(jsonWriter, object.content_v2());
            jsonWriter.name("location");
            locationAdapter.write(jsonWriter, object.location());
            jsonWriter.name("feed_frame");
            feed_frameAdapter.write(jsonWriter, object.feed_frame());
            jsonWriter.name("recommend_first");
            recommend_firstAdapter.write(jsonWriter, object.recommend_first());
            jsonWriter.name("room_item");
            room_itemAdapter.write(jsonWriter, object.room_item());
            jsonWriter.name("feed_tags");
            feed_tagsAdapter.write(jsonWriter, object.feed_tags());
            jsonWriter.name("received_gift_count");
            received_gift_countAdapter.write(jsonWriter, object.received_gift_count());
            jsonWriter.name("received_gifts");
            received_giftsAdapter.write(jsonWriter, object.received_gifts());
            jsonWriter.name("feed_gold_frame_show");
            // The boxed value is passed straight through, so a null here is written as null. The
            // primitive booleans above always write true or false.
            feed_gold_frame_showAdapter.write(jsonWriter, object.feed_gold_frame_show());
            jsonWriter.name("feed_frame_border");
            feed_frame_borderAdapter.write(jsonWriter, object.feed_frame_border());
            jsonWriter.name("super_voice_url");
            super_voice_urlAdapter.write(jsonWriter, object.super_voice_url());
            jsonWriter.name("super_voice_second");
            super_voice_secondAdapter.write(jsonWriter, object.super_voice_second());
            jsonWriter.name("cp_user");
            cp_userAdapter.write(jsonWriter, object.cp_user());
            jsonWriter.name("ring_info");
            ring_infoAdapter.write(jsonWriter, object.ring_info());
            jsonWriter.name("cp_home_decoration");
            cp_home_decorationAdapter.write(jsonWriter, object.cp_home_decoration());
            jsonWriter.name("im_chat_skin");
            im_chat_skinAdapter.write(jsonWriter, object.im_chat_skin());
            // Closes the object opened above. Without it the writer is left inside an open object,
            // and the enclosing document cannot be completed.
            jsonWriter.endObject();
        }

        /**
         * Decoding consumes a null literal or opens the object, seeds every field from its
         * default, then loops over keys until the object ends. A key appearing twice is read twice
         * and the later value wins: {"star_count":3,"star_count":7} yields 7.
         */
        @SuppressWarnings("unchecked")
        @Override
        public FeedInfo read(JsonReader jsonReader) throws IOException {
            // peek is checked first because beginObject throws IllegalStateException on a null
            // token. nextNull consumes that token, so the caller's reader moves past it before
            // null is returned.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Any other token, such as an array or a string, makes beginObject throw, so a
            // non-object value where a feed is expected fails the parse.
            jsonReader.beginObject();
            // Seeding from the default fields means any key missing from the input keeps its
            // configured fallback. With the defaults untouched, {"id":42} decodes to id 42, uid 0,
            // star_count 0, content null, stared false and an empty pic_urls.
            long uid = defaultUid;
            long id = defaultId;
            int comment_count = defaultComment_count;
            String content = defaultContent;
            ZonedDateTime created_at = defaultCreated_at;
            float pic_1_scale = defaultPic_1_scale;
            List<String> pic_urls = defaultPic_urls;
            int star_count = defaultStar_count;
            String type = defaultType;
            boolean stared = defaultStared;
            String uniq_id = defaultUniq_id;
            FeedBusinessUser feed_user = defaultFeed_user;
            String promotion_logo = defaultPromotion_logo;
            String promotion_main_title = defaultPromotion_main_title;
            String promotion_vice_title = defaultPromotion_vice_title;
            String promotion_to_url = defaultPromotion_to_url;
            String voice_url = defaultVoice_url;
            VoiceCardInfo song_card = defaultSong_card;
            boolean is_super = defaultIs_super;
            String content_v2 = defaultContent_v2;
            String location = defaultLocation;
            FeedFrame feed_frame = defaultFeed_frame;
            boolean recommend_first = defaultRecommend_first;
            RecommendRoomItem room_item = defaultRoom_item;
            List<TagInfo> feed_tags = defaultFeed_tags;
            int received_gift_count = defaultReceived_gift_count;
            List<FeedGift> received_gifts = defaultReceived_gifts;
            Boolean feed_gold_frame_show = defaultFeed_gold_frame_show;
            FeedBorderInfo feed_frame_border = defaultFeed_frame_border;
            String super_voice_url = defaultSuper_voice_url;
            int super_voice_second = defaultSuper_voice_second;
            BasicUser cp_user = defaultCp_user;
            RingGift ring_info = defaultRing_info;
            CpHomeInfo cp_home_decoration = defaultCp_home_decoration;
            ImSkinInfo im_chat_skin = defaultIm_chat_skin;
            // hasNext turns false at the closing brace, so each key present is visited once in
            // input order. The JSON's key order therefore makes no difference to the result.
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "uid":
                        // The Long result is unboxed into a long, so if the delegate returns null
                        // the assignment throws NullPointerException. Gson's built-in number
                        // adapters return null for a JSON null. The same unboxing applies to every
                        // primitive field in this switch.
                        uid = uidAdapter.read(jsonReader);
                        break;
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "comment_count":
                        comment_count = comment_countAdapter.read(jsonReader);
                        break;
                    case "content":
                        content = contentAdapter.read(jsonReader);
                        break;
                    case "created_at":
                        created_at = created_atAdapter.read(jsonReader);
                        break;
                    case "pic_1_scale":
                        // The Float delegate accepts integral JSON numbers too, so a pic_1_scale
                        // of 2 decodes to 2.0f before being unboxed into the float local.
                        pic_1_scale = pic_1_scaleAdapter.read(jsonReader);
                        break;
                    case "pic_urls":
                        // An explicit null replaces the empty-list default with whatever the
                        // delegate returns for null, so pic_urls is only certain to be
                        // non-empty-list when the key is absent.
                        pic_urls = pic_urlsAdapter.read(jsonReader);
                        break;
                    case "star_count":
                        star_count = star_countAdapter.read(jsonReader);
                        break;
                    case "type":
                        type = typeAdapter.read(jsonReader);
                        break;
                    case "stared":
                        // stared, is_super and recommend_first all unbox a Boolean into a boolean,
                        // so a null from their delegates throws just as it does for the numeric
                        // fields.
                        stared = staredAdapter.read(jsonReader);
                        break;
                    case "uniq_id":
                        uniq_id = uniq_idAdapter.read(jsonReader);
                        break;
                    case "feed_user":
                        feed_user = feed_userAdapter.read(jsonReader);
                        break;
                    case "promotion_logo":
                        promotion_logo = promotion_logoAdapter.read(jsonReader);
                        break;
                    case "promotion_main_title":
                        promotion_main_title = promotion_main_titleAdapter.read(jsonReader);
                        break;
                    case "promotion_vice_title":
                        promotion_vice_title = promotion_vice_titleAdapter.read(jsonReader);
                        break;
                    case "promotion_to_url":
                        promotion_to_url = promotion_to_urlAdapter.read(jsonReader);
                        break;
                    case "voice_url":
                        voice_url = voice_urlAdapter.read(jsonReader);
                        break;
                    case "song_card":
                        song_card = song_cardAdapter.read(jsonReader);
                        break;
                    case "is_super":
                        is_super = is_superAdapter.read(jsonReader);
                        break;
                    case "content_v2":
                        content_v2 = content_v2Adapter.read(jsonReader);
                        break;
                    case "location":
                        location = locationAdapter.read(jsonReader);
                        break;
                    case "feed_frame":
                        feed_frame = feed_frameAdapter.read(jsonReader);
                        break;
                    case "recommend_first":
                        recommend_first = recommend_firstAdapter.read(jsonReader);
                        break;
                    case "room_item":
                        room_item = room_itemAdapter.read(jsonReader);
                        break;
                    case "feed_tags":
                        feed_tags = feed_tagsAdapter.read(jsonReader);
                        break;
                    case "received_gift_count":
                        received_gift_count = received_gift_countAdapter.read(jsonReader);
                        break;
                    case "received_gifts":
                        received_gifts = received_giftsAdapter.read(jsonReader);
                        break;
                    case "feed_gold_frame_show":
                        // Stored in a Boolean local with no unboxing, so true, false and null from
                        // the input are all kept as-is.
                        feed_gold_frame_show = feed_gold_frame_showAdapter.read(jsonReader);
                        break;
                    case "feed_frame_border":
                        feed_frame_border = feed_frame_borderAdapter.read(jsonReader);
                        break;
                    case "super_voice_url":
                        super_voice_url = super_voice_urlAdapter.read(jsonReader);
                        break;
                    case "super_voice_second":
                        super_voice_second = super_voice_secondAdapter.read(jsonReader);
                        break;
                    case "cp_user":
                        cp_user = cp_userAdapter.read(jsonReader);
                        break;
                    case "ring_info":
                        ring_info = ring_infoAdapter.read(jsonReader);
                        break;
                    case "cp_home_decoration":
                        cp_home_decoration = cp_home_decorationAdapter.read(jsonReader);
                        break;
                    case "im_chat_skin":
                        im_chat_skin = im_chat_skinAdapter.read(jsonReader);
                        break;
                    default:
                        // Unrecognised keys are skipped together with any nested object or array
                        // they carry. Extra fields in the input therefore do not break decoding,
                        // but they are dropped and will not reappear when the object is written
                        // back.
                        jsonReader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace. Without it, a reader decoding an enclosing array or
            // object would be misaligned for its next value.
            jsonReader.endObject();
            // Values are passed positionally in the same order as the fields above. Adding a field
            // means updating every list in step: the $AutoValue_FeedInfo parameters, the
            // superclass call, this call, plus a new delegate, default, setter, write step and
            // switch case.
            return new AutoValue_FeedInfo(
                    uid,
                    id,
                    comment_count,
                    content,
                    created_at,
                    pic_1_scale,
                    pic_urls,
                    star_count,
                    type,
                    stared,
                    uniq_id,
                    feed_user,
                    promotion_logo,
                    promotion_main_title,
                    promotion_vice_title,
                    promotion_to_url,
                    voice_url,
                    song_card,
                    is_super,
                    content_v2,
                    location,
                    feed_frame,
                    recommend_first,
                    room_item,
                    feed_tags,
                    received_gift_count,
                    received_gifts,
                    feed_gold_frame_show,
                    feed_frame_border,
                    super_voice_url,
                    super_voice_second,
                    cp_user,
                    ring_info,
                    cp_home_decoration,
                    im_chat_skin);
        }
    }

}
