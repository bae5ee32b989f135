/*
 * Shows a voice comment as a bubble whose width grows with its duration, and animates the play
 * icon while playing. startPlaying posts this Runnable on a main-thread Handler, and every 200 ms
 * run moves the icon drawable's level through 0 to 4 and posts itself again. This repeats until
 * isCommentVisible reports false or stopPlaying removes the callback. commentId ties the view to
 * the adapter's record of which comment is playing.
 */
package com.dalvebex.tongzhuogame.utils.widget.circleoffriends;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.feed_list.adapter.FeedCommentsAdapter;

public class CommentVoiceView extends RelativeLayout implements Runnable {

    /**
     * Caps the duration used for width at 27, so long clips stop widening the bubble.
     */
    private static final int MAX_WIDTH_LEVEL = 28 - 1;
    static final int MAX_FRAME_INDEX = 5 - 1;
    static final int FRAME_INTERVAL_MS = 200;

    @BindView(R.id.mBg)
    RelativeLayout mBg;
    @BindView(R.id.mDurationTv)
    TextView mDurationTv;
    @BindView(R.id.mPlayVoice)
    ImageView mPlayVoice;

    protected long commentId = -1;

    private int imageWidth;
    private int deltaWidthPerSecond;

    private Handler handler;
    private Drawable voiceDrawable;

    private int frame;
    private boolean playing;

    public CommentVoiceView(Context context) {
        this(context, null);
    }

    public CommentVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ui_comment_voice, this);
        ButterKnife.bind(this, this);

        imageWidth = getResources().getDimensionPixelSize(R.dimen.im_gift_message_image_width);
        deltaWidthPerSecond = getResources().getDimensionPixelSize(R.dimen.im_voice_message_delta_width_per_second);

        handler = new Handler(Looper.getMainLooper());
        voiceDrawable = mPlayVoice.getDrawable();
    }

    public void showDuration(int duration) {
        ViewGroup.LayoutParams lp = mBg.getLayoutParams();
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) lp;

        // Example: duration 5 gives deltaWidth 3, and 30 is capped at 25. A duration below 2 makes
        // deltaWidth negative, so the bubble is narrower than imageWidth.
        int deltaWidth = duration < MAX_WIDTH_LEVEL ? duration - 2 : (MAX_WIDTH_LEVEL - 2);
        rlp.width = imageWidth + deltaWidthPerSecond * deltaWidth;
        mDurationTv.setText(getResources().getString(R.string.voice_message_duration_formatter, duration));

        // Level 1 is the same frame stopPlaying sets, so it is the idle icon.
        voiceDrawable.setLevel(1);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void startPlaying() {
        playing = true;
        frame = 0;
        voiceDrawable.setLevel(frame);
        // The first step comes after one interval, so level 0 shows for 200 ms.
        handler.postDelayed(this, FRAME_INTERVAL_MS);
    }

    public void stopPlaying() {
        playing = false;
        frame = 1;
        voiceDrawable.setLevel(frame);
        // Removing the pending callback ends the repost loop in run.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!isCommentVisible()) {
            stopPlaying();
        } else {
            // With MAX_FRAME_INDEX 4 the modulus is 5, so levels go 1, 2, 3, 4, 0, 1 and so on.
            frame++;
            frame = frame % (MAX_FRAME_INDEX + 1);
            voiceDrawable.setLevel(frame);
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    }

    protected boolean isCommentVisible() {
        // A negative id, the default -1, means no adapter check, so playback animates until
        // stopPlaying.
        if (commentId < 0) {
            return true;
        } else {
            return FeedCommentsAdapter.isPlayingComment(commentId);
        }
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }
}
