/*
 * Describes a user's latest notice as eight read-only properties and builds one either from a feed
 * entry or from a game result. The type value tells the kinds apart: createTypeFeed yields 0 or 1
 * and createTypeGame yields 2. Each factory fills only its own fields and leaves the rest null or
 * 0.
 */
package com.dalvebex.model.latest_notice;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.R;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.user_info.types.LatestNotice;

public abstract class LatestNoticeInfo {

    public abstract int type();

    @Nullable
    public abstract String feed_content();

    @Nullable
    public abstract String game_name();

    @Nullable
    public abstract String game_id();

    public abstract int win_count();

    @Nullable
    public abstract String image_url();

    @Nullable
    public abstract String super_voice_url();

    public abstract int super_voice_second();


    /**
     * Returns a new adapter on each call, so its defaults start at 0 and null.
     */
    public static TypeAdapter<LatestNoticeInfo> typeAdapter(Gson gson) {
        return new AutoValue_LatestNoticeInfo.GsonTypeAdapter(gson);
    }

    /**
     * Type 1 needs a non-empty voice URL, and then empty text falls back to the song card's
     * content. A "post" feed takes the promotion logo and, if the text is still empty, the
     * share_post string; any other feed takes its first picture, or no image when the list is
     * empty.
     */
    public static LatestNoticeInfo createTypeFeed(Context context, FeedInfo feedInfo) {
        int type = 0;
        String content = feedInfo.content();

        if (!TextUtils.isEmpty(feedInfo.voice_url())) {
            type = 1;
            if (TextUtils.isEmpty(content)) {
                content = feedInfo.song_card().content();
            }
        }

        String image = null;

        if ("post".equals(feedInfo.type())) {
            image = feedInfo.promotion_logo();
            content = TextUtils.isEmpty(content) ? context.getString(R.string.share_post) : content;
        } else if (!feedInfo.pic_urls().isEmpty()) {
            image = feedInfo.pic_urls().get(0);
        }

        return new AutoValue_LatestNoticeInfo(type, content, null, null, 0, image, feedInfo.super_voice_url(), feedInfo.super_voice_second());
    }

    public static LatestNoticeInfo createTypeGame(LatestNotice.LatestGame game) {
        return new AutoValue_LatestNoticeInfo(2, null, game.game_info().name(), game.game_info().id(), game.win_count(), game.game_info().icon_url(), null, 0);
    }
}
