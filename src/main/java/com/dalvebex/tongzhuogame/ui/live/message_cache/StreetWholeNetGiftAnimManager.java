/*
 * Queues whole-network broadcast messages and plays them one at a time as a banner that slides
 * right to left across the screen. enqueue appends a message and calls playNext, which removes the
 * head only when nothing is playing and dispatches on the type string to the gift or the song
 * display. Each display fills the bound views, sets playing and starts a ValueAnimator; its update
 * callback moves the banner's x, and its end callback clears playing and calls playNext again. The
 * playing flag is the only thing that serialises playback, and a message whose type matches
 * neither case is removed and dropped.
 */
package com.dalvebex.tongzhuogame.ui.live.message_cache;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.internal.LinkedTreeMap;
import com.dalvebex.common.base.ViewBindingHolder;
import com.dalvebex.common.utils.image.ImageUrlUtils;
import com.dalvebex.common.utils.screen.ScreenUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.List;

public class StreetWholeNetGiftAnimManager extends ViewBindingHolder {

    private Context context;
    /**
     * Pending messages in arrival order; playNext always takes index 0, so the queue is first in,
     * first out.
     */
    private List<WsMessage> messageQueue;
    /**
     * Stays true from the start of a banner until its animator ends, so playNext cannot start a
     * second animation on the same views.
     */
    private boolean playing;
    @BindView(R.id.mStreetWholeNetGiftLl)
    LinearLayout mStreetWholeNetGiftLl;
    @BindView(R.id.mStreetWholeNetGiftAvatar)
    SimpleDraweeView mStreetWholeNetGiftAvatar;
    @BindView(R.id.mStreetWholeNetGiftContent)
    TextView mStreetWholeNetGiftContent;
    @BindView(R.id.mStreetWholeNetGiftThumb)
    SimpleDraweeView mStreetWholeNetGiftThumb;
    @BindView(R.id.mHeader)
    TextView mHeader;
    @BindView(R.id.mStreetWholeNetContainer)
    View mContainer;

    public StreetWholeNetGiftAnimManager(View view) {
        super(view);
        this.context = view.getContext();
        messageQueue = new ArrayList<>();
    }

    /**
     * If the manager is idle the message starts at once; otherwise it waits until the running
     * animation's end callback calls playNext.
     */
    public void enqueue(WsMessage message) {
        messageQueue.add(message);
        playNext();
    }

    private void showGiftMessage(WsMessage<GiftData> message) {
        // Returns before playing is set, but playNext has already removed this message, so it is
        // lost and the queue only moves again on the next enqueue.
        if (areViewsMissing()) {
            return;
        }
        mContainer.setBackgroundResource(R.drawable.bg_live_chat_street_gift);
        playing = true;
        GiftData giftData = message.getData();

        // With no recipient, playing is reset so later messages are not blocked, but playNext is
        // not called, so they wait for the next enqueue.
        if (giftData.to_user() == null) {
            playing = false;
            return;
        }

        mHeader.setText(R.string.live_street_whole_net_gift_lable);
        mStreetWholeNetGiftAvatar.setImageURI(ImageUrlUtils.avatarUrl(giftData.to_user().meet_avatar_url(), ScreenUtils.dpToPx(23)));

        // Both names are shortened by ellipsize with a limit of 5 before they go into the format
        // string.
        String from = EllipsisUtils.ellipsize(message.getSender_info().username(), 5);
        String to = EllipsisUtils.ellipsize(giftData.to_user().username(), 5);

        SpannableString spannableString = new SpannableString(context.getString(R.string.live_whole_net_gift_format, to, from,
                giftData.description()));
        // Colours characters 0 to to.length(), which covers the recipient name only when the
        // format puts that argument first; for example, a 4-character name colours indices 0 to 3.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE675")), 0, to.length(), Spannable
                .SPAN_EXCLUSIVE_INCLUSIVE);
        mStreetWholeNetGiftContent.setText(spannableString);

        mStreetWholeNetGiftThumb.setImageURI(ImageUrlUtils.thumbnailUrl(giftData.icon_url(), ScreenUtils.dpToPx(30)));

        // Runs from the screen width, just past the right edge, to -500dp, past the left edge,
        // over 10 s; on a 1080px screen at density 3 the value goes from 1080 to -1500.
        ValueAnimator animator = ValueAnimator.ofFloat(ScreenUtils.getScreenWidth(), ScreenUtils.dpToPxFloat(-500.0F));
        animator.setDuration(10000);
        animator.addUpdateListener(animation -> StreetWholeNetGiftAnimManager.this.updateGiftPosition(animation));
        // Chaining playNext from the end callback is what moves the queue on after the first
        // message.
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                StreetWholeNetGiftAnimManager.this.playing = false;
                // play next
                StreetWholeNetGiftAnimManager.this.playNext();
            }
        });
        animator.start();
    }

    /**
     * Sets the animator's current float as the banner's absolute x; the null check makes frames
     * that arrive after unbinding do nothing.
     */
    private void updateGiftPosition(ValueAnimator animator) {
        if (mStreetWholeNetGiftLl == null) {
            return;
        }
        float x = (float) animator.getAnimatedValue();
        mStreetWholeNetGiftLl.setX(x);
    }

    @SuppressWarnings("unchecked")
    private void showSongMessage(WsMessage message) {
        if (areViewsMissing()) {
            return;
        }
        // The song payload is read as an untyped map; only the message_text key is used, cast to
        // String.
        LinkedTreeMap map = (LinkedTreeMap) message.getData();
        String messageText = (String) map.get("message_text");
        mContainer.setBackgroundResource(R.drawable.bg_party_song_score);
        // The header here is a fixed literal, not a string resource as in the gift path.
        mHeader.setText("【歌词抢唱播报】");
        playing = true;
        // Uses the sender's avatar URL directly, without the sized avatarUrl wrapper used for
        // gifts.
        mStreetWholeNetGiftAvatar.setImageURI(message.getSender_info().meet_avatar_url());

        String from = EllipsisUtils.ellipsize(message.getSender_info().username(), 5);

        SpannableString spannableString = new SpannableString(context.getString(R.string.party_song_whole_net_format, from, messageText));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE675")), 0, from.length(), Spannable
                .SPAN_EXCLUSIVE_INCLUSIVE);
        mStreetWholeNetGiftContent.setText(spannableString);

        // Blanks the thumbnail, which may still show the previous gift's icon, because song
        // banners have no gift image.
        mStreetWholeNetGiftThumb.setImageURI("");

        ValueAnimator animator = ValueAnimator.ofFloat(ScreenUtils.getScreenWidth(), ScreenUtils.dpToPxFloat(-500.0F));
        // 13 s instead of 10 s, so the same distance is crossed more slowly.
        animator.setDuration(13000);
        animator.addUpdateListener(animation -> StreetWholeNetGiftAnimManager.this.updateSongPosition(animation));
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                StreetWholeNetGiftAnimManager.this.playing = false;
                // play next
                StreetWholeNetGiftAnimManager.this.playNext();
            }
        });
        animator.start();
    }

    private void updateSongPosition(ValueAnimator animator) {
        if (mStreetWholeNetGiftLl == null) {
            return;
        }
        float x = (float) animator.getAnimatedValue();
        mStreetWholeNetGiftLl.setX(x);
    }

    @SuppressWarnings("unchecked")
    private void playNext() {
        // Does nothing while busy or when the queue is empty; the running animation's end callback
        // is what resumes draining.
        if (!playing && messageQueue.size() > 0) {
            WsMessage wsMessage = messageQueue.remove(0);
            switch (wsMessage.getType()) {
                case "meet_to_room_gift_whole":
                    showGiftMessage(wsMessage);
                    break;
                case "party_room_sing_whole":
                    showSongMessage(wsMessage);
                    break;
            }
        }
    }

    /**
     * Only the four views used for content are checked; mHeader and mContainer are not.
     */
    private boolean areViewsMissing() {
        return mStreetWholeNetGiftLl == null
                || mStreetWholeNetGiftAvatar == null
                || mStreetWholeNetGiftContent == null
                || mStreetWholeNetGiftThumb == null;
    }

    /**
     * Clears any view animation on the banner, then hands off to the base class release.
     */
    @Override
    public void release() {
        if (mStreetWholeNetGiftLl != null) {
            mStreetWholeNetGiftLl.clearAnimation();
        }
        super.release();
    }
}
