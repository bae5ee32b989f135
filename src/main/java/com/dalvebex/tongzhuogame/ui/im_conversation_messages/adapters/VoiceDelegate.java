/*
 * Abstract delegate that draws voice-file messages and runs their play/stop toggle. isForViewType
 * claims IMFileMessage items that the subclass's matches() accepts. onBindViewHolder does several
 * things: it ties the holder to the message id, sizes the bubble by duration, shows the unread
 * dot, and wires click and long-click to the VoiceListener. All holders share one static
 * playingUrl, so at most one message counts as playing. Each holder animates its indicator by
 * posting itself to the main thread until its id no longer matches.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMFileMessage;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.List;

abstract class VoiceDelegate extends IMMessageDelegate {

    /**
     * Durations at or above this value are clamped to it before the bubble width is computed.
     */
    private static final int MAX_DURATION_SECONDS = 21;

    private final VoiceListener listener;
    /**
     * This is the bubble width in pixels for a one-second message, read from dimension resources
     * in the constructor.
     */
    private final int minWidth;
    /**
     * This many pixels are added to the bubble width for each second beyond the first.
     */
    private final int deltaWidthPerSecond;

    VoiceDelegate(VoiceListener listener, Resources resources) {
        super(listener);
        this.listener = listener;
        minWidth = resources.getDimensionPixelSize(R.dimen.im_voice_message_min_width);
        deltaWidthPerSecond = resources.getDimensionPixelSize(R.dimen.im_voice_message_delta_width_per_second);
    }

    /**
     * Clearing the shared id makes every holder's isPlaying() false, so each running animation
     * stops itself on its next run() tick.
     */
    static void clearPlayingUrl() {
        VH.playingUrl = "";
    }


    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // The cast to IMFileMessage in onBindViewHolder relies on this instanceof check.
        return items.get(position) instanceof IMFileMessage && matches(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        final VH vh = (VH) holder;
        final IMFileMessage imFileMessage = (IMFileMessage) items.get(position);
        // The id must be stored before isPlaying() is called below, because isPlaying() compares
        // this field.
        vh.setUrl(imFileMessage.getMessageId());

        // When a recycled holder is bound to the message that is already playing, its indicator
        // animation starts again from level 0.
        if (vh.isPlaying()) {
            vh.startPlaying(imFileMessage.getMessageId(), imFileMessage.getDuration());
        }

        vh.mTvDuration.setText(vh.mTvDuration.getResources().getString(R.string
                .voice_message_duration_formatter, imFileMessage.getDuration()));

        // the bubble grows by a fixed step per second, up to a capped duration
        ViewGroup.LayoutParams layoutParams = vh.mVoice.getLayoutParams();
        // Example: a 1-second message gets exactly minWidth. A 10-second message gets minWidth + 9
        // × delta. A 30-second message is clamped to 21 and gets minWidth + 20 × delta.
        int duration = imFileMessage.getDuration() >= MAX_DURATION_SECONDS ? MAX_DURATION_SECONDS : imFileMessage.getDuration();
        layoutParams.width = minWidth + (duration - 1) * deltaWidthPerSecond;
        vh.mVoice.setLayoutParams(layoutParams);

        vh.mVoice.setOnClickListener(v -> {
            vh.mUnReadIndicator.setVisibility(View.GONE);
            // A tap toggles playback. If this message is the one playing, the listener is told to
            // stop and the shared id is cleared. Otherwise playback is requested and this holder
            // becomes the playing one.
            if (vh.isPlaying()) {
                listener.onStopVoice();
                clearPlayingUrl();
            } else {
                listener.onPlayVoice(imFileMessage.getMessageId(), imFileMessage.getFile());
                vh.startPlaying(imFileMessage.getMessageId(), imFileMessage.getDuration());
            }
            // The list slot is replaced with a read copy, so later rebinds of this position no
            // longer show the unread dot. The view's own dot was already hidden above.
            if (imFileMessage.isUnread()) {
                items.set(position, IMFileMessage.markAsRead(imFileMessage));
            }
        });
        // Each bind starts with the indicator at the stopped frame. startPlaying() above only
        // posts the first tick, so the animation resumes from there.
        vh.indicatorDrawable.setLevel(VoiceDelegate.VH.STOPPED_LEVEL);
        // The unread dot only appears for unread messages sent by someone else. The user's own
        // messages never show it.
        if (imFileMessage.isUnread() && !AppLike.isMyself(imFileMessage.getSender().uid())) {
            vh.mUnReadIndicator.setVisibility(View.VISIBLE);
        } else {
            vh.mUnReadIndicator.setVisibility(View.GONE);
        }

        vh.mVoice.setOnLongClickListener(v -> {
            listener.onVoiceLongClick(v, imFileMessage);
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire.
            return true;
        });

    }

    static class RightVH extends VH {
        @BindView(R.id.mSendIndicator)
        AVLoadingIndicatorView mSendIndicator;
        @BindView(R.id.mSendFail)
        ImageView mSendFail;

        public RightVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for a voice bubble that is also its own animation tick: run() is posted to the
     * main-thread handler every ANIMATION_INTERVAL_MS.
     */
    static class VH extends BaseImVH implements Runnable {

        /**
         * Indicator drawable level shown when not playing. run() cycles through levels 0 to 2, and
         * 2 is the final one.
         */
        static final int STOPPED_LEVEL = 2;
        static final int ANIMATION_INTERVAL_MS = 200;
        /**
         * This id is shared by all holders and read from the animation ticks, so starting one
         * message makes every other holder's isPlaying() false.
         */
        static volatile String playingUrl = "";

        @BindView(R.id.mTvDuration)
        TextView mTvDuration;

        @BindView(R.id.mUnReadIndicator)
        View mUnReadIndicator;
        @BindView(R.id.mVoice)
        View mVoice;
        @BindView(R.id.mPlayingIndicator)
        ImageView mPlayingIndicatorView;


        private String url;
        private Drawable indicatorDrawable = mPlayingIndicatorView.getDrawable();
        private int animationLevel;
        /**
         * A Handler on the main looper means run() always changes the drawable level on the UI
         * thread.
         */
        public Handler handler = new Handler(Looper.getMainLooper());

        public VH(View itemView) {
            super(itemView);
        }

        /**
         * Removing pending callbacks ends the self-reposting loop started by startPlaying().
         */
        void stopAnimation() {
            animationLevel = STOPPED_LEVEL;
            indicatorDrawable.setLevel(animationLevel);
            handler.removeCallbacks(this);
        }


        @Override
        public void run() {
            // While this holder's id still matches playingUrl, the level steps 0 → 1 → 2 → 0 and
            // so on every 200 ms. Once the id no longer matches, it drops to the stopped level and
            // stops reposting.
            if (!isPlaying()) {
                stopAnimation();
            } else {
                animationLevel++;
                animationLevel %= 3;
                indicatorDrawable.setLevel(animationLevel);
                handler.postDelayed(this, ANIMATION_INTERVAL_MS);
            }
        }

        boolean isPlaying() {
            // url starts null, so setUrl() has to run before this is called.
            return url.equals(playingUrl);
        }

        private void setUrl(String url) {
            this.url = url;
        }

        /**
         * Setting the shared id takes playback away from whichever holder had it. That holder's
         * next tick then stops its animation.
         */
        void startPlaying(String messageId, int duration) {
            playingUrl = messageId;
            animationLevel = 0;
            indicatorDrawable.setLevel(animationLevel);
            handler.postDelayed(this, ANIMATION_INTERVAL_MS);
        }
    }

    /**
     * Callbacks the host implements to actually start and stop audio and to handle long presses.
     * They add to the base message listener.
     */
    interface VoiceListener extends IMMessageListener {
        void onStopVoice();

        void onPlayVoice(String userId, File song);

        void onVoiceLongClick(View v, IMFileMessage message);
    }
}
