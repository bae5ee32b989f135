package com.dalvebex.model.feed;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.user_info.CpHomeInfo;
import com.dalvebex.model.user_info.ImSkinInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.model.user_info.types.Self;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.Collections;
import java.util.List;
import org.threeten.bp.ZonedDateTime;

public abstract class FeedInfo implements Parcelable {

    public abstract long uid();

    public abstract long id();

    public abstract int comment_count();

    public abstract String content();

    public abstract ZonedDateTime created_at();

    public abstract float pic_1_scale();

    public abstract List<String> pic_urls();

    public abstract int star_count();

    public abstract String type();

    public abstract boolean stared();

    public abstract String uniq_id();

    @Nullable
    public abstract FeedBusinessUser feed_user();

    @Nullable
    public abstract String promotion_logo();

    @Nullable
    public abstract String promotion_main_title();

    @Nullable
    public abstract String promotion_vice_title();

    @Nullable
    public abstract String promotion_to_url();

    @Nullable
    public abstract String voice_url();

    @Nullable
    public abstract VoiceCardInfo song_card();

    public abstract boolean is_super();

    @Nullable
    public abstract String content_v2();

    @Nullable
    public abstract String location();

    @Nullable
    public abstract FeedFrame feed_frame();

    public abstract boolean recommend_first();

    @Nullable
    public abstract RecommendRoomItem room_item();

    @Nullable
    public abstract List<TagInfo> feed_tags();

    public abstract int received_gift_count();

    @Nullable
    public abstract List<FeedGift> received_gifts();

    @Nullable
    public abstract Boolean feed_gold_frame_show();

    @Nullable
    public abstract FeedBorderInfo feed_frame_border();

    @Nullable
    public abstract String super_voice_url();

    public abstract int super_voice_second();

    @Nullable
    public abstract BasicUser cp_user();

    @Nullable
    public abstract RingGift ring_info();

    @Nullable
    public abstract CpHomeInfo cp_home_decoration();

    @Nullable
    public abstract ImSkinInfo im_chat_skin();

    public static TypeAdapter<FeedInfo> typeAdapter(Gson gson) {
        return new $AutoValue_FeedInfo.GsonTypeAdapter(gson);
    }

    /**
     * A copy whose feed user carries the given name (a remark name, for example).
     */
    public static FeedInfo updateName(FeedInfo feed, String name) {
        return new AutoValue_FeedInfo(
                feed.uid(),
                feed.id(),
                feed.comment_count(),
                feed.content(),
                feed.created_at(),
                feed.pic_1_scale(),
                feed.pic_urls(),
                feed.star_count(),
                feed.type(),
                feed.stared(),
                feed.uniq_id(),
                feed.feed_user() == null ? null : FeedBusinessUser.updateName(feed.feed_user(), name),
                feed.promotion_logo(),
                feed.promotion_main_title(),
                feed.promotion_vice_title(),
                feed.promotion_to_url(),
                feed.voice_url(),
                feed.song_card(),
                feed.is_super(),
                feed.content_v2(),
                feed.location(),
                feed.feed_frame(),
                feed.recommend_first(),
                feed.room_item(),
                feed.feed_tags(),
                feed.received_gift_count(),
                feed.received_gifts(),
                feed.feed_gold_frame_show(),
                feed.feed_frame_border(),
                feed.super_voice_url(),
                feed.super_voice_second(),
                feed.cp_user(),
                feed.ring_info(),
                feed.cp_home_decoration(),
                feed.im_chat_skin());
    }

    /**
     * A copy with the given comment count.
     */
    public static FeedInfo comment(FeedInfo feed, int commentCount) {
        return new AutoValue_FeedInfo(
                feed.uid(),
                feed.id(),
                commentCount,
                feed.content(),
                feed.created_at(),
                feed.pic_1_scale(),
                feed.pic_urls(),
                feed.star_count(),
                feed.type(),
                feed.stared(),
                feed.uniq_id(),
                feed.feed_user(),
                feed.promotion_logo(),
                feed.promotion_main_title(),
                feed.promotion_vice_title(),
                feed.promotion_to_url(),
                feed.voice_url(),
                feed.song_card(),
                feed.is_super(),
                feed.content_v2(),
                feed.location(),
                feed.feed_frame(),
                feed.recommend_first(),
                feed.room_item(),
                feed.feed_tags(),
                feed.received_gift_count(),
                feed.received_gifts(),
                feed.feed_gold_frame_show(),
                feed.feed_frame_border(),
                feed.super_voice_url(),
                feed.super_voice_second(),
                feed.cp_user(),
                feed.ring_info(),
                feed.cp_home_decoration(),
                feed.im_chat_skin());
    }

    /**
     * A copy with one more received gift.
     */
    public static FeedInfo sendGift(FeedInfo feed) {
        return new AutoValue_FeedInfo(
                feed.uid(),
                feed.id(),
                feed.comment_count(),
                feed.content(),
                feed.created_at(),
                feed.pic_1_scale(),
                feed.pic_urls(),
                feed.star_count(),
                feed.type(),
                feed.stared(),
                feed.uniq_id(),
                feed.feed_user(),
                feed.promotion_logo(),
                feed.promotion_main_title(),
                feed.promotion_vice_title(),
                feed.promotion_to_url(),
                feed.voice_url(),
                feed.song_card(),
                feed.is_super(),
                feed.content_v2(),
                feed.location(),
                feed.feed_frame(),
                feed.recommend_first(),
                feed.room_item(),
                feed.feed_tags(),
                feed.received_gift_count() + 1,
                feed.received_gifts(),
                feed.feed_gold_frame_show(),
                feed.feed_frame_border(),
                feed.super_voice_url(),
                feed.super_voice_second(),
                feed.cp_user(),
                feed.ring_info(),
                feed.cp_home_decoration(),
                feed.im_chat_skin());
    }

    /**
     * A copy starred or unstarred; the count changes only when the state does.
     */
    public static FeedInfo star(FeedInfo feed, boolean stared) {
        return new AutoValue_FeedInfo(
                feed.uid(),
                feed.id(),
                feed.comment_count(),
                feed.content(),
                feed.created_at(),
                feed.pic_1_scale(),
                feed.pic_urls(),
                feed.stared() == stared ? feed.star_count() : feed.star_count() + (stared ? 1 : -1),
                feed.type(),
                stared,
                feed.uniq_id(),
                feed.feed_user(),
                feed.promotion_logo(),
                feed.promotion_main_title(),
                feed.promotion_vice_title(),
                feed.promotion_to_url(),
                feed.voice_url(),
                feed.song_card(),
                feed.is_super(),
                feed.content_v2(),
                feed.location(),
                feed.feed_frame(),
                feed.recommend_first(),
                feed.room_item(),
                feed.feed_tags(),
                feed.received_gift_count(),
                feed.received_gifts(),
                feed.feed_gold_frame_show(),
                feed.feed_frame_border(),
                feed.super_voice_url(),
                feed.super_voice_second(),
                feed.cp_user(),
                feed.ring_info(),
                feed.cp_home_decoration(),
                feed.im_chat_skin());
    }

    /**
     * A copy marked as the first feed of the recommendations.
     */
    public static FeedInfo updateRecommend(FeedInfo feed) {
        return new AutoValue_FeedInfo(
                feed.uid(),
                feed.id(),
                feed.comment_count(),
                feed.content(),
                feed.created_at(),
                feed.pic_1_scale(),
                feed.pic_urls(),
                feed.star_count(),
                feed.type(),
                feed.stared(),
                feed.uniq_id(),
                feed.feed_user(),
                feed.promotion_logo(),
                feed.promotion_main_title(),
                feed.promotion_vice_title(),
                feed.promotion_to_url(),
                feed.voice_url(),
                feed.song_card(),
                feed.is_super(),
                feed.content_v2(),
                feed.location(),
                feed.feed_frame(),
                true,
                feed.room_item(),
                feed.feed_tags(),
                feed.received_gift_count(),
                feed.received_gifts(),
                feed.feed_gold_frame_show(),
                feed.feed_frame_border(),
                feed.super_voice_url(),
                feed.super_voice_second(),
                feed.cp_user(),
                feed.ring_info(),
                feed.cp_home_decoration(),
                feed.im_chat_skin());
    }

    /**
     * A list row that holds recommended rooms instead of a feed.
     */
    public static FeedInfo createFromRoomItem(RecommendRoomItem roomItem) {
        return new AutoValue_FeedInfo(
                0,
                0,
                0,
                "",
                ZonedDateTime.now(),
                0,
                Collections.<String>emptyList(),
                0,
                "room",
                false,
                "",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                roomItem,
                null,
                0,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null);
    }

    /**
     * A copy whose author is the signed-in user, as a post of one's own is shown before it is
     * listed.
     */
    public FeedInfo mySelf(Self self, boolean isVip, String vipIconUrl, int vipLevel, float vipIconScale) {
        return new AutoValue_FeedInfo(
                this.uid(),
                this.id(),
                this.comment_count(),
                this.content(),
                this.created_at(),
                this.pic_1_scale(),
                this.pic_urls(),
                this.star_count(),
                this.type(),
                this.stared(),
                this.uniq_id(),
                FeedBusinessUser.createFrom(self, isVip, vipIconUrl, vipLevel, vipIconScale),
                this.promotion_logo(),
                this.promotion_main_title(),
                this.promotion_vice_title(),
                this.promotion_to_url(),
                this.voice_url(),
                this.song_card(),
                this.is_super(),
                this.content_v2(),
                this.location(),
                this.feed_frame(),
                this.recommend_first(),
                this.room_item(),
                this.feed_tags(),
                this.received_gift_count(),
                this.received_gifts(),
                this.feed_gold_frame_show(),
                this.feed_frame_border(),
                this.super_voice_url(),
                this.super_voice_second(),
                this.cp_user(),
                this.ring_info(),
                this.cp_home_decoration(),
                this.im_chat_skin());
    }
}
