/*
 * Moves a feed entry between Android components by flattening it into a Parcel and rebuilding it
 * from one. writeToParcel and CREATOR.createFromParcel must visit the values in exactly the same
 * sequence, because a Parcel stores no field names and each read simply consumes whatever comes
 * next. Several optional strings and the optional Boolean are preceded by an int marker: 0 when a
 * value follows, 1 when it is null. Other strings are written directly. The values themselves are
 * held by the parent class, which the constructor fills.
 */
package com.dalvebex.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.user_info.CpHomeInfo;
import com.dalvebex.model.user_info.ImSkinInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.user_info.types.FeedBusinessUser;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_FeedInfo extends $AutoValue_FeedInfo {
    /**
     * Passes every value unchanged to the parent in the order createFromParcel supplies them. Many
     * neighbouring parameters share a type, such as the run of promotion and voice strings, so a
     * swapped order would still compile and silently mix up those values.
     */
    AutoValue_FeedInfo(long uid, long id, int comment_count, String content, ZonedDateTime created_at, float pic_1_scale, List<String> pic_urls, int star_count, String type, boolean stared, String uniq_id, FeedBusinessUser feed_user, String promotion_logo, String promotion_main_title, String promotion_vice_title, String promotion_to_url, String voice_url, VoiceCardInfo song_card, boolean is_super, String content_v2, String location, FeedFrame feed_frame, boolean recommend_first, RecommendRoomItem room_item, List<TagInfo> feed_tags, int received_gift_count, List<FeedGift> received_gifts, Boolean feed_gold_frame_show, FeedBorderInfo feed_frame_border, String super_voice_url, int super_voice_second, BasicUser cp_user, RingGift ring_info, CpHomeInfo cp_home_info, ImSkinInfo im_chat_skin) {
        super(uid, id, comment_count, content, created_at, pic_1_scale, pic_urls, star_count, type, stared, uniq_id, feed_user, promotion_logo, promotion_main_title, promotion_vice_title, promotion_to_url, voice_url, song_card, is_super, content_v2, location, feed_frame, recommend_first, room_item, feed_tags, received_gift_count, received_gifts, feed_gold_frame_show, feed_frame_border, super_voice_url, super_voice_second, cp_user, ring_info, cp_home_info, im_chat_skin);
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling; newArray only
     * supplies an empty typed array for bulk reads.
     */
    public static final Parcelable.Creator<AutoValue_FeedInfo> CREATOR = new Parcelable.Creator<AutoValue_FeedInfo>() {
        @SuppressWarnings("unchecked")
        public AutoValue_FeedInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so this argument list must mirror the writes
            // in writeToParcel one for one. A boolean comes back as an int compared with 1, and a
            // marked string as readInt() == 0 ? readString() : null. feed_gold_frame_show needs
            // two ints: the marker, then 1 for true. Lists come back through readArrayList, so
            // each list is an ArrayList whatever list type was written.
            return new AutoValue_FeedInfo(in.readLong(), in.readLong(), in.readInt(), in.readString(), (ZonedDateTime) in.readSerializable(), in.readFloat(), in.readArrayList(String.class.getClassLoader()), in.readInt(), in.readString(), in.readInt() == 1, in.readString(), (FeedBusinessUser) in.readParcelable(FeedBusinessUser.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, (VoiceCardInfo) in.readParcelable(VoiceCardInfo.class.getClassLoader()), in.readInt() == 1, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, (FeedFrame) in.readParcelable(FeedFrame.class.getClassLoader()), in.readInt() == 1, (RecommendRoomItem) in.readParcelable(RecommendRoomItem.class.getClassLoader()), in.readArrayList(TagInfo.class.getClassLoader()), in.readInt(), in.readArrayList(FeedGift.class.getClassLoader()), in.readInt() == 0 ? in.readInt() == 1 : null, (FeedBorderInfo) in.readParcelable(FeedBorderInfo.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, in.readInt(), (BasicUser) in.readParcelable(BasicUser.class.getClassLoader()), (RingGift) in.readParcelable(RingGift.class.getClassLoader()), (CpHomeInfo) in.readParcelable(CpHomeInfo.class.getClassLoader()), (ImSkinInfo) in.readParcelable(ImSkinInfo.class.getClassLoader()));
        }

        public AutoValue_FeedInfo[] newArray(int size) {
            return new AutoValue_FeedInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeLong(uid());
        out.writeLong(id());
        out.writeInt(comment_count());
        out.writeString(content());
        // created_at goes through Java serialization rather than a Parcel primitive, so its
        // date-time type must stay Serializable, and it is cast back on read.
        out.writeSerializable(created_at());
        out.writeFloat(pic_1_scale());
        // writeList stores a type tag with each element, which lets readArrayList rebuild the
        // elements using the String class loader.
        out.writeList(pic_urls());
        out.writeInt(star_count());
        out.writeString(type());
        // Booleans are stored as ints, 1 for true and 0 for false, matching the == 1 checks on
        // read.
        out.writeInt(stared() ? 1 : 0);
        out.writeString(uniq_id());
        out.writeParcelable(feed_user(), i);
        // The int before the string tells the reader whether a value follows: 1 means null and
        // nothing more is written, 0 means the string comes next. The same pattern repeats for
        // each optional string below.
        if (promotion_logo() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(promotion_logo());
        }
        if (promotion_main_title() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(promotion_main_title());
        }
        if (promotion_vice_title() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(promotion_vice_title());
        }
        if (promotion_to_url() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(promotion_to_url());
        }
        if (voice_url() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(voice_url());
        }
        out.writeParcelable(song_card(), i);
        out.writeInt(is_super() ? 1 : 0);
        if (content_v2() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(content_v2());
        }
        if (location() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(location());
        }
        out.writeParcelable(feed_frame(), i);
        out.writeInt(recommend_first() ? 1 : 0);
        out.writeParcelable(room_item(), i);
        out.writeList(feed_tags());
        out.writeInt(received_gift_count());
        out.writeList(received_gifts());
        // feed_gold_frame_show can be null, so it takes one or two ints: a single 1 for null, or 0
        // followed by 1 or 0 for true or false. For example, false is written as 0 then 0 and is
        // read back as a non-null false.
        if (feed_gold_frame_show() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeInt(feed_gold_frame_show() ? 1 : 0);
        }
        out.writeParcelable(feed_frame_border(), i);
        if (super_voice_url() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(super_voice_url());
        }
        out.writeInt(super_voice_second());
        out.writeParcelable(cp_user(), i);
        out.writeParcelable(ring_info(), i);
        out.writeParcelable(cp_home_decoration(), i);
        out.writeParcelable(im_chat_skin(), i);
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
