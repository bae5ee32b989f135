/*
 * Renders an AI text reply in a chat list, with a voice area that starts or stops playback and a
 * long press on the text that passes the message on. One static id marks which message is playing.
 * Each holder compares its own message id against it when bound and when tapped, so only a holder
 * showing that message animates. After a tap starts playback, a two-second poll watches that id
 * and stops the animation once it changes.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.SkinMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.TextMessage2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AIResponseDelegate extends IMMessageDelegate {
    /**
     * Holds the listener passed in, typed as the base interface. Each use casts it back, which
     * holds because the constructor accepts only an AIResponseListener.
     */
    protected final IMMessageListener listener2;

    AIResponseDelegate(AIResponseListener listener) {
        super(listener);
        this.listener2 = listener;
    }

    static class VH extends BaseImVH {

        /**
         * Shared by all holders and made volatile because the playback poll reads it off the main
         * thread. An empty string means no message is playing.
         */
        static volatile String playingId = "";

        private String voiceId;

        @BindView(R.id.mTvContent)
        TextView mTvContent;

        @BindView(R.id.mVoicePlay)
        ImageView mVoicePlay;

        @BindView(R.id.mVoiceLl)
        View mVoiceLl;

        public VH(View itemView) {
            super(itemView);
        }

        private void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }

        /**
         * Needs setVoiceId to have run first; onBindViewHolder sets it before any call.
         */
        boolean isPlaying() {
            return this.voiceId.equals(playingId);
        }

        void stopAnimation() {
            if (mVoicePlay.getBackground() != null && mVoicePlay.getBackground() instanceof AnimationDrawable) {
                AnimationDrawable ad = (AnimationDrawable) mVoicePlay.getBackground();
                ad.stop();
            }
            // Clears the global id only when this holder's message is the one playing, so other
            // holders leave the mark of the playing message alone.
            if (playingId.equals(voiceId)) {
                playingId = "";
            }
            mVoicePlay.setBackgroundResource(R.drawable.icon_profile_voice_play_7);
        }

        void startAnimation(String msgId) {
            playingId = msgId;
            mVoicePlay.setBackgroundResource(R.drawable.profile_voice_play_animation);
            AnimationDrawable ad = (AnimationDrawable) mVoicePlay.getBackground();
            ad.start();
        }
    }

    /**
     * Clears the playing mark for every holder. Polls that are still running stop their animation
     * at their next check.
     */
    public static void clearPlayingId() {
        VH.playingId = "";
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // matches here accepts every message, so any TextMessage2 item is taken by this delegate.
        return items.get(position) instanceof TextMessage2 &&
               matches(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);

        TextMessage2 item = (TextMessage2) items.get(position);

        VH vh = (VH) holder;
        vh.setVoiceId(item.getMessageId());
        vh.mTvContent.setText(item.getContent());
        vh.mAvatar.setPendantURI(null);

        // Holders are recycled, so each bind restarts or resets the animation to follow the
        // message, not the view.
        if (vh.isPlaying()) {
            vh.startAnimation(item.getMessageId());
        } else {
            vh.stopAnimation();
        }

        vh.mVoiceLl.setOnClickListener(v -> {
            if (listener2 != null) {
                if (vh.isPlaying()) {
                    vh.stopAnimation();
                    ((AIResponseListener) listener2).onVoiceStop();
                } else {
                    vh.startAnimation(item.getMessageId());
                    ((AIResponseListener) listener2).onVoicePlay(item.getMessageId(), item.getExtra());

                    // Checks every 2 seconds and stops the animation once this message is no longer playing
                    Observable.interval(2, 2, TimeUnit.SECONDS)
                            .map(aLong -> item.getMessageId().equals(VH.playingId))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> {
                                // Throwing ends the otherwise endless interval stream, and the
                                // error is passed to the ignoring handler. Example: tapped at 0s,
                                // another message starts at 3s, so the 4s check sees a different
                                // id and stops this animation.
                                if (!aBoolean) {
                                    vh.stopAnimation();
                                    throw new RuntimeException("stop");
                                }
                            }, RxUtils.IgnoreErrorProcessor);
                }
            }
        });

        vh.mTvContent.setOnLongClickListener(v -> {
            if (listener2 != null) {
                ((AIResponseListener) listener2).onMessageLongPress(vh.mTvContent, SkinMessage.copyFrom(item));
            }
            // Returning true consumes the long press.
            return true;
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_ai_response_message;
    }

    @Override
    protected boolean matches(BaseMessage msg) {
        return true;
    }

    interface AIResponseListener extends IMMessageListener {
        void onMessageLongPress(View v, SkinMessage msg);
        void onVoiceStop();
        void onVoicePlay(String id, String url);
    }
}
