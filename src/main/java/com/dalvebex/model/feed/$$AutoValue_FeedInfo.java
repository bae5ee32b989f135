/*
 * Holds one feed entry as 35 final fields and gives it value semantics. Five references are
 * required (content, created_at, pic_urls, type, uniq_id) and rejected when null; every other
 * reference is optional, and primitive fields are taken as passed. Accessors return the stored
 * references, and equals, hashCode and toString each walk all fields in declaration order, using
 * the required ones without null checks and the optional ones in a null-aware way. Lists are kept
 * by reference, so changes a caller makes to one after construction also change what equals and
 * hashCode report.
 */
package com.dalvebex.model.feed;

import android.support.annotation.Nullable;

import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.user_info.CpHomeInfo;
import com.dalvebex.model.user_info.ImSkinInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.user_info.types.FeedBusinessUser;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_FeedInfo extends FeedInfo {

    /**
     * uid and id are independent longs; both take part in equals and hashCode, and neither is
     * checked for sign or zero.
     */
    private final long uid;

    private final long id;

    private final int comment_count;

    private final String content;

    /**
     * created_at has the type ZonedDateTime, stored as given; it takes part in equals and hashCode through its
     * own methods.
     */
    private final ZonedDateTime created_at;

    /**
     * Compared by bit pattern in equals, so NaN equals NaN but 0.0f and -0.0f count as different
     * values.
     */
    private final float pic_1_scale;

    /**
     * Required and kept by reference; an empty list is accepted, and only null is rejected.
     */
    private final List<String> pic_urls;

    private final int star_count;

    private final String type;

    private final boolean stared;

    private final String uniq_id;

    private final FeedBusinessUser feed_user;

    private final String promotion_logo;

    private final String promotion_main_title;

    private final String promotion_vice_title;

    private final String promotion_to_url;

    private final String voice_url;

    private final VoiceCardInfo song_card;

    private final boolean is_super;

    private final String content_v2;

    private final String location;

    private final FeedFrame feed_frame;

    private final boolean recommend_first;

    private final RecommendRoomItem room_item;

    /**
     * Null and an empty list are distinct states: equals treats null as equal only to null, and
     * hashCode adds 0 for null but 1, the hash of an empty list, otherwise.
     */
    private final List<TagInfo> feed_tags;

    /**
     * Stored independently of received_gifts; nothing here compares this count with that list's
     * size.
     */
    private final int received_gift_count;

    private final List<FeedGift> received_gifts;

    /**
     * Boxed Boolean, so it has three states, null, TRUE and FALSE, which hashCode maps to 0, 1231
     * and 1237.
     */
    private final Boolean feed_gold_frame_show;

    private final FeedBorderInfo feed_frame_border;

    private final String super_voice_url;

    private final int super_voice_second;

    private final BasicUser cp_user;

    private final RingGift ring_info;

    private final CpHomeInfo cp_home_decoration;

    private final ImSkinInfo im_chat_skin;

    $$AutoValue_FeedInfo(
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
            @Nullable FeedBusinessUser feed_user,
            @Nullable String promotion_logo,
            @Nullable String promotion_main_title,
            @Nullable String promotion_vice_title,
            @Nullable String promotion_to_url,
            @Nullable String voice_url,
            @Nullable VoiceCardInfo song_card,
            boolean is_super,
            @Nullable String content_v2,
            @Nullable String location,
            @Nullable FeedFrame feed_frame,
            boolean recommend_first,
            @Nullable RecommendRoomItem room_item,
            @Nullable List<TagInfo> feed_tags,
            int received_gift_count,
            @Nullable List<FeedGift> received_gifts,
            @Nullable Boolean feed_gold_frame_show,
            @Nullable FeedBorderInfo feed_frame_border,
            @Nullable String super_voice_url,
            int super_voice_second,
            @Nullable BasicUser cp_user,
            @Nullable RingGift ring_info,
            @Nullable CpHomeInfo cp_home_decoration,
            @Nullable ImSkinInfo im_chat_skin) {
        // Primitive arguments are assigned without validation, in parameter order alongside the
        // null checks, so a bad reference later in the list still throws and the object is never
        // returned.
        this.uid = uid;
        this.id = id;
        this.comment_count = comment_count;
        // The required references are checked in the order content, created_at, pic_urls, type,
        // uniq_id, and the first null one sets the message; with content, created_at and pic_urls
        // present but type null, it is "Null type".
        if (content == null) {
            throw new NullPointerException("Null content");
        }
        this.content = content;
        if (created_at == null) {
            throw new NullPointerException("Null created_at");
        }
        this.created_at = created_at;
        this.pic_1_scale = pic_1_scale;
        if (pic_urls == null) {
            throw new NullPointerException("Null pic_urls");
        }
        this.pic_urls = pic_urls;
        this.star_count = star_count;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.stared = stared;
        if (uniq_id == null) {
            throw new NullPointerException("Null uniq_id");
        }
        this.uniq_id = uniq_id;
        // From here on every reference is optional and stored unchecked, which is why each
        // matching accessor below is marked @Nullable and may return null.
        this.feed_user = feed_user;
        this.promotion_logo = promotion_logo;
        this.promotion_main_title = promotion_main_title;
        this.promotion_vice_title = promotion_vice_title;
        this.promotion_to_url = promotion_to_url;
        this.voice_url = voice_url;
        this.song_card = song_card;
        this.is_super = is_super;
        this.content_v2 = content_v2;
        this.location = location;
        this.feed_frame = feed_frame;
        this.recommend_first = recommend_first;
        this.room_item = room_item;
        this.feed_tags = feed_tags;
        this.received_gift_count = received_gift_count;
        this.received_gifts = received_gifts;
        this.feed_gold_frame_show = feed_gold_frame_show;
        this.feed_frame_border = feed_frame_border;
        this.super_voice_url = super_voice_url;
        this.super_voice_second = super_voice_second;
        this.cp_user = cp_user;
        this.ring_info = ring_info;
        this.cp_home_decoration = cp_home_decoration;
        this.im_chat_skin = im_chat_skin;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public int comment_count() {
        return comment_count;
    }

    @Override
    public String content() {
        return content;
    }

    @Override
    public ZonedDateTime created_at() {
        return created_at;
    }

    @Override
    public float pic_1_scale() {
        return pic_1_scale;
    }

    @Override
    public List<String> pic_urls() {
        // Returns the same list object the constructor received, so modifying it changes this
        // entry's equality and hash.
        return pic_urls;
    }

    @Override
    public int star_count() {
        return star_count;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public boolean stared() {
        return stared;
    }

    @Override
    public String uniq_id() {
        return uniq_id;
    }

    @Nullable
    @Override
    public FeedBusinessUser feed_user() {
        return feed_user;
    }

    @Nullable
    @Override
    public String promotion_logo() {
        return promotion_logo;
    }

    @Nullable
    @Override
    public String promotion_main_title() {
        return promotion_main_title;
    }

    @Nullable
    @Override
    public String promotion_vice_title() {
        return promotion_vice_title;
    }

    @Nullable
    @Override
    public String promotion_to_url() {
        return promotion_to_url;
    }

    @Nullable
    @Override
    public String voice_url() {
        return voice_url;
    }

    @Nullable
    @Override
    public VoiceCardInfo song_card() {
        return song_card;
    }

    @Override
    public boolean is_super() {
        return is_super;
    }

    @Nullable
    @Override
    public String content_v2() {
        return content_v2;
    }

    @Nullable
    @Override
    public String location() {
        return location;
    }

    @Nullable
    @Override
    public FeedFrame feed_frame() {
        return feed_frame;
    }

    @Override
    public boolean recommend_first() {
        return recommend_first;
    }

    @Nullable
    @Override
    public RecommendRoomItem room_item() {
        return room_item;
    }

    @Nullable
    @Override
    public List<TagInfo> feed_tags() {
        // May be null or empty, and the two mean different things to equals and hashCode, so
        // callers should test for null before iterating.
        return feed_tags;
    }

    @Override
    public int received_gift_count() {
        return received_gift_count;
    }

    @Nullable
    @Override
    public List<FeedGift> received_gifts() {
        return received_gifts;
    }

    @Nullable
    @Override
    public Boolean feed_gold_frame_show() {
        // Unboxing a null result throws NullPointerException, so check for null before using it as
        // a boolean.
        return feed_gold_frame_show;
    }

    @Nullable
    @Override
    public FeedBorderInfo feed_frame_border() {
        return feed_frame_border;
    }

    @Nullable
    @Override
    public String super_voice_url() {
        return super_voice_url;
    }

    @Override
    public int super_voice_second() {
        return super_voice_second;
    }

    @Nullable
    @Override
    public BasicUser cp_user() {
        return cp_user;
    }

    @Nullable
    @Override
    public RingGift ring_info() {
        return ring_info;
    }

    @Nullable
    @Override
    public CpHomeInfo cp_home_decoration() {
        return cp_home_decoration;
    }

    @Nullable
    @Override
    public ImSkinInfo im_chat_skin() {
        return im_chat_skin;
    }

    @Override
    public String toString() {
        // Optional fields print as null when absent, and nested objects and lists print through
        // their own toString, so "feed_tags=null" and "feed_tags=[]" tell the two states apart.
        return "FeedInfo{"
                + "uid=" + uid
                + ", "
                + "id=" + id
                + ", "
                + "comment_count=" + comment_count
                + ", "
                + "content=" + content
                + ", "
                + "created_at=" + created_at
                + ", "
                + "pic_1_scale=" + pic_1_scale
                + ", "
                + "pic_urls=" + pic_urls
                + ", "
                + "star_count=" + star_count
                + ", "
                + "type=" + type
                + ", "
                + "stared=" + stared
                + ", "
                + "uniq_id=" + uniq_id
                + ", "
                + "feed_user=" + feed_user
                + ", "
                + "promotion_logo=" + promotion_logo
                + ", "
                + "promotion_main_title=" + promotion_main_title
                + ", "
                + "promotion_vice_title=" + promotion_vice_title
                + ", "
                + "promotion_to_url=" + promotion_to_url
                + ", "
                + "voice_url=" + voice_url
                + ", "
                + "song_card=" + song_card
                + ", "
                + "is_super=" + is_super
                + ", "
                + "content_v2=" + content_v2
                + ", "
                + "location=" + location
                + ", "
                + "feed_frame=" + feed_frame
                + ", "
                + "recommend_first=" + recommend_first
                + ", "
                + "room_item=" + room_item
                + ", "
                + "feed_tags=" + feed_tags
                + ", "
                + "received_gift_count=" + received_gift_count
                + ", "
                + "received_gifts=" + received_gifts
                + ", "
                + "feed_gold_frame_show=" + feed_gold_frame_show
                + ", "
                + "feed_frame_border=" + feed_frame_border
                + ", "
                + "super_voice_url=" + super_voice_url
                + ", "
                + "super_voice_second=" + super_voice_second
                + ", "
                + "cp_user=" + cp_user
                + ", "
                + "ring_info=" + ring_info
                + ", "
                + "cp_home_decoration=" + cp_home_decoration
                + ", "
                + "im_chat_skin=" + im_chat_skin
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-cut: the same instance is equal without reading any field.
        if (o == this) {
            return true;
        }
        // Matching on the parent type and reading its accessors lets any FeedInfo subclass compare
        // equal when all 35 values match; a null argument fails instanceof and falls through to
        // false.
        if (o instanceof FeedInfo) {
            FeedInfo that = (FeedInfo) o;
            // && short-circuits, so a uid mismatch returns false without touching later fields;
            // required fields call equals directly because the constructor guarantees them
            // non-null, while optional fields use (a == null) ? (b == null) : a.equals(b), so two
            // nulls are equal and a null never equals a non-null.
            return (this.uid == that.uid())
                    && (this.id == that.id())
                    && (this.comment_count == that.comment_count())
                    && (this.content.equals(that.content()))
                    && (this.created_at.equals(that.created_at()))
                    && (Float.floatToIntBits(this.pic_1_scale) == Float.floatToIntBits(that.pic_1_scale()))
                    && (this.pic_urls.equals(that.pic_urls()))
                    && (this.star_count == that.star_count())
                    && (this.type.equals(that.type()))
                    && (this.stared == that.stared())
                    && (this.uniq_id.equals(that.uniq_id()))
                    && ((this.feed_user == null) ? (that.feed_user() == null) : this.feed_user.equals(that.feed_user()))
                    && ((this.promotion_logo == null) ? (that.promotion_logo() == null) : this.promotion_logo.equals(that.promotion_logo()))
                    && ((this.promotion_main_title == null) ? (that.promotion_main_title() == null) : this.promotion_main_title.equals(that.promotion_main_title()))
                    && ((this.promotion_vice_title == null) ? (that.promotion_vice_title() == null) : this.promotion_vice_title.equals(that.promotion_vice_title()))
                    && ((this.promotion_to_url == null) ? (that.promotion_to_url() == null) : this.promotion_to_url.equals(that.promotion_to_url()))
                    && ((this.voice_url == null) ? (that.voice_url() == null) : this.voice_url.equals(that.voice_url()))
                    && ((this.song_card == null) ? (that.song_card() == null) : this.song_card.equals(that.song_card()))
                    && (this.is_super == that.is_super())
                    && ((this.content_v2 == null) ? (that.content_v2() == null) : this.content_v2.equals(that.content_v2()))
                    && ((this.location == null) ? (that.location() == null) : this.location.equals(that.location()))
                    && ((this.feed_frame == null) ? (that.feed_frame() == null) : this.feed_frame.equals(that.feed_frame()))
                    && (this.recommend_first == that.recommend_first())
                    && ((this.room_item == null) ? (that.room_item() == null) : this.room_item.equals(that.room_item()))
                    && ((this.feed_tags == null) ? (that.feed_tags() == null) : this.feed_tags.equals(that.feed_tags()))
                    && (this.received_gift_count == that.received_gift_count())
                    && ((this.received_gifts == null) ? (that.received_gifts() == null) : this.received_gifts.equals(that.received_gifts()))
                    && ((this.feed_gold_frame_show == null) ? (that.feed_gold_frame_show() == null) : this.feed_gold_frame_show.equals(that.feed_gold_frame_show()))
                    && ((this.feed_frame_border == null) ? (that.feed_frame_border() == null) : this.feed_frame_border.equals(that.feed_frame_border()))
                    && ((this.super_voice_url == null) ? (that.super_voice_url() == null) : this.super_voice_url.equals(that.super_voice_url()))
                    && (this.super_voice_second == that.super_voice_second())
                    && ((this.cp_user == null) ? (that.cp_user() == null) : this.cp_user.equals(that.cp_user()))
                    && ((this.ring_info == null) ? (that.ring_info() == null) : this.ring_info.equals(that.ring_info()))
                    && ((this.cp_home_decoration == null) ? (that.cp_home_decoration() == null) : this.cp_home_decoration.equals(that.cp_home_decoration()))
                    && ((this.im_chat_skin == null) ? (that.im_chat_skin() == null) : this.im_chat_skin.equals(that.im_chat_skin()));
        }
        // Reached for null and for any object that is not a FeedInfo.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1 and, for each field, multiplies by 1000003 and then XORs in that field's
        // hash, letting int overflow wrap; because the multiply comes before every XOR, each
        // field's position in the sequence affects the result.
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit uid into 32 bits by XORing its high and low halves; for example, uid =
        // 4294967301 (2^32 + 5) gives 1 ^ 5 = 4, the same value Long.hashCode produces.
        h ^= (int) ((uid >>> 32) ^ uid);
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= comment_count;
        h *= 1000003;
        h ^= this.content.hashCode();
        h *= 1000003;
        h ^= this.created_at.hashCode();
        h *= 1000003;
        // Hashes the same bit pattern that equals compares, so values that equals treats as equal
        // also hash equally, NaN included.
        h ^= Float.floatToIntBits(this.pic_1_scale);
        h *= 1000003;
        h ^= this.pic_urls.hashCode();
        h *= 1000003;
        h ^= star_count;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        // 1231 for true and 1237 for false, the same values Boolean.hashCode returns; is_super and
        // recommend_first below use the same encoding.
        h ^= stared ? 1231 : 1237;
        h *= 1000003;
        h ^= this.uniq_id.hashCode();
        h *= 1000003;
        // Optional fields contribute 0 when null, which keeps hashCode consistent with the
        // null-aware comparisons in equals.
        h ^= (feed_user == null) ? 0 : feed_user.hashCode();
        h *= 1000003;
        h ^= (promotion_logo == null) ? 0 : promotion_logo.hashCode();
        h *= 1000003;
        h ^= (promotion_main_title == null) ? 0 : promotion_main_title.hashCode();
        h *= 1000003;
        h ^= (promotion_vice_title == null) ? 0 : promotion_vice_title.hashCode();
        h *= 1000003;
        h ^= (promotion_to_url == null) ? 0 : promotion_to_url.hashCode();
        h *= 1000003;
        h ^= (voice_url == null) ? 0 : voice_url.hashCode();
        h *= 1000003;
        h ^= (song_card == null) ? 0 : song_card.hashCode();
        h *= 1000003;
        h ^= is_super ? 1231 : 1237;
        h *= 1000003;
        h ^= (content_v2 == null) ? 0 : content_v2.hashCode();
        h *= 1000003;
        h ^= (location == null) ? 0 : location.hashCode();
        h *= 1000003;
        h ^= (feed_frame == null) ? 0 : feed_frame.hashCode();
        h *= 1000003;
        h ^= recommend_first ? 1231 : 1237;
        h *= 1000003;
        h ^= (room_item == null) ? 0 : room_item.hashCode();
        h *= 1000003;
        h ^= (feed_tags == null) ? 0 : feed_tags.hashCode();
        h *= 1000003;
        h ^= received_gift_count;
        h *= 1000003;
        h ^= (received_gifts == null) ? 0 : received_gifts.hashCode();
        h *= 1000003;
        // A null Boolean adds 0, while TRUE and FALSE add 1231 and 1237 through Boolean.hashCode.
        h ^= (feed_gold_frame_show == null) ? 0 : feed_gold_frame_show.hashCode();
        h *= 1000003;
        h ^= (feed_frame_border == null) ? 0 : feed_frame_border.hashCode();
        h *= 1000003;
        h ^= (super_voice_url == null) ? 0 : super_voice_url.hashCode();
        h *= 1000003;
        h ^= super_voice_second;
        h *= 1000003;
        h ^= (cp_user == null) ? 0 : cp_user.hashCode();
        h *= 1000003;
        h ^= (ring_info == null) ? 0 : ring_info.hashCode();
        h *= 1000003;
        h ^= (cp_home_decoration == null) ? 0 : cp_home_decoration.hashCode();
        h *= 1000003;
        h ^= (im_chat_skin == null) ? 0 : im_chat_skin.hashCode();
        return h;
    }

}
