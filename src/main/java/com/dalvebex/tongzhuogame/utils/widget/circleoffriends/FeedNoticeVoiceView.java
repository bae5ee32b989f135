/*
 * A CommentVoiceView whose animation asks the feed notice adapter, rather than the comments
 * adapter, whether its item is still playing.
 */
package com.dalvebex.tongzhuogame.utils.widget.circleoffriends;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeInfoAdapter;

public class FeedNoticeVoiceView extends CommentVoiceView {

    public FeedNoticeVoiceView(Context context) {
        this(context, null);
    }

    public FeedNoticeVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedNoticeVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isCommentVisible() {
        return FeedNoticeInfoAdapter.isPlaying(commentId);
    }
}
