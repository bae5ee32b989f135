/*
 * Draws song-card feed messages with a play button and tracks which card is playing. Every
 * IMFeedMessage is routed here. onBindViewHolder sets a fixed background, resets the play-icon
 * animation, tags the holder with the message id, and fills the song text and author line. A tap
 * either stops playback or asks the listener to play the feed's voice_url. Starting playback also
 * logs a tracking event and begins the icon animation. The static playingUrl is separate from
 * VoiceDelegate's, so the two kinds of voice playback are tracked independently.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMFeedMessage;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.ImageUtils;

import java.util.List;

public class VoiceFeedDelegate extends IMMessageDelegate {

    private Listener listener;

    VoiceFeedDelegate(Listener listener) {
        super(listener);
        this.listener = listener;
    }

    /**
     * This only resets the feed-card id. VoiceDelegate's playing id is left untouched.
     */
    public static void clearPlayingUrl() {
        VoiceFeedDelegate.VH.playingUrl = "";
    }

    @Override
    protected boolean matches(BaseMessage message) {
        // True only when the sender is not the current user.
        return !AppLike.isMyself(message.getSender().uid());
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // Every IMFeedMessage is accepted here, whoever sent it.
        return items.get(position) instanceof IMFeedMessage;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VoiceFeedDelegate.VH(inflateView(parent));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_voice_feed_message;
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        final VoiceFeedDelegate.VH vh = (VoiceFeedDelegate.VH) holder;
        final IMFeedMessage voiceFeedMessageItem = (IMFeedMessage) items.get(position);
        // The background drawable is looked up by resource name and turned into a resource URI,
        // because the SimpleDraweeView loads images through a URI.
        vh.mBg.setImageURI(ImageUtils.buildResourceUri(IconResources.getDrawableId(vh.itemView.getContext(), "bg_voice_card_item_0"), vh.mBg.getContext().getPackageName()));
        // Each bind starts from level 2, the stopped level VoiceDelegate.VH uses.
        vh.indicatorDrawable.setLevel(VoiceDelegate.VH.STOPPED_LEVEL);
        // The message id, not the audio URL, is what isPlaying() compares against the shared
        // playingUrl.
        vh.setUrl(voiceFeedMessageItem.getMessageId());
        vh.mBtPlay.setOnClickListener(v -> {
            // To stop, the holder first cancels its own animation and clears the shared id, then
            // tells the listener to stop audio.
            if (vh.isPlaying()) {
                vh.stopAnimation();
                VH.playingUrl = "";
                listener.onStopVoice();
            } else {
                // Playback is requested by the feed's voice_url, while the playing state is
                // recorded by the message id in startPlaying().
                listener.onPlayVoice(voiceFeedMessageItem.getFeed().voice_url());
                vh.startPlaying(voiceFeedMessageItem.getMessageId());
                // The event carries the feed id, the feed author's uid and the fixed referrer
                // value "match_im".
                AppLike.getTrackManager().trackEvent("play_voice_in_im", StatisticJsonBuilder.idUidReferJson(voiceFeedMessageItem.getFeed().id(),
                        voiceFeedMessageItem.getFeed().uid(), "match_im"));
            }
        });
        vh.mContentTv.setText(voiceFeedMessageItem.getFeed().song_card().content());
        // If the song has a name, the author line reads 《name》 followed by a space and the singer.
        // For example, name "A" and singer "B" give "《A》 B". If there is no name, only the singer
        // is shown.
        String name = voiceFeedMessageItem.getFeed().song_card().name() == null ? "" : "《" + voiceFeedMessageItem.getFeed().song_card().name() + "》 ";
        vh.mAuthorTv.setText(name + voiceFeedMessageItem.getFeed().song_card().singer());
    }

    /**
     * Holder for a feed card that also serves as its own animation tick, reposted on the main
     * looper.
     */
    static class VH extends BaseImVH implements Runnable {

        @BindView(R.id.mBg)
        SimpleDraweeView mBg;
        @BindView(R.id.mVoiceContentTv)
        TextView mContentTv;
        @BindView(R.id.mBtPlay)
        LinearLayout mBtPlay;
        @BindView(R.id.mPlayVoice)
        ImageView mPlayVoice;
        @BindView(R.id.mAuthorTv)
        TextView mAuthorTv;


        private Drawable indicatorDrawable;
        private int animationLevel;
        private String url;
        private Handler handler;

        /**
         * Shared by every feed-card holder, so starting one card makes the others' isPlaying()
         * false.
         */
        static volatile String playingUrl = "";
        /**
         * run() cycles the play-icon level through 0 to MAX_LEVEL inclusive.
         */
        static final int MAX_LEVEL = 4;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
            // The drawable and the handler are fetched after the bindings have run, because
            // mPlayVoice must already be set.
            indicatorDrawable = mPlayVoice.getDrawable();
            handler = new Handler(Looper.getMainLooper());
        }

        private void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            if (!isPlaying()) {
                stopAnimation();
            } else {
                animationLevel++;
                // Taking the level modulo MAX_LEVEL + 1 steps it 0 → 1 → 2 → 3 → 4 → 0, one step
                // every 200 ms, while this card's id matches.
                animationLevel %= MAX_LEVEL + 1;
                indicatorDrawable.setLevel(animationLevel);
                handler.postDelayed(this, VoiceDelegate.VH.ANIMATION_INTERVAL_MS);
            }
        }

        void stopAnimation() {
            // The stopped level is the same constant VoiceDelegate uses, 2, rather than 0 or
            // MAX_LEVEL.
            animationLevel = VoiceDelegate.VH.STOPPED_LEVEL;
            indicatorDrawable.setLevel(animationLevel);
            handler.removeCallbacks(this);
        }

        boolean isPlaying() {
            // url starts null, so setUrl() has to run before this is called.
            return url.equals(playingUrl);
        }

        void startPlaying(String messageId) {
            // Taking over the shared id causes any other playing card's next tick to stop its own
            // animation.
            playingUrl = messageId;
            animationLevel = 0;
            indicatorDrawable.setLevel(animationLevel);
            handler.postDelayed(this, VoiceDelegate.VH.ANIMATION_INTERVAL_MS);
        }

    }

    /**
     * Host callbacks that start and stop the audio behind a feed card. onPlayVoice receives the
     * feed's voice URL.
     */
    interface Listener extends IMMessageListener {

        void onStopVoice();

        void onPlayVoice(String url);
    }
}
