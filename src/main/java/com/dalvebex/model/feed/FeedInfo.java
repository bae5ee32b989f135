package com.dalvebex.model.feed;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.user_info.CpHomeInfo;
import com.dalvebex.model.user_info.ImSkinInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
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
}
