/*
 * Renders a collaboration invitation message in the chat list and runs its 60-second countdown.
 * isForViewType claims rows holding a CollaborationMessage that matches() accepts, and
 * onCreateViewHolder wraps the inflated row in VH. onBindViewHolder drops any countdown listener
 * left on a recycled row, fills the game name and icon, wires throttled clicks, and picks one of
 * three looks: live countdown, expired, or ended with a result. A live row registers a
 * CountdownListener with the shared CountdownTicker and stores it in the item view's tag_listener
 * tag, so the next bind or expireCollaboration can remove it. Clicks and expiry are reported
 * through GroupCollaborationListener.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.CollaborationMessage;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.utils.countdown.CountdownListener;
import com.dalvebex.tongzhuogame.utils.countdown.CountdownTicker;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.ZonedDateTime;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

abstract class GroupCollaborationDelegate extends IMMessageDelegate {

    /**
     * Receives the challenge, link and room callbacks; the same object is also handed to the
     * parent delegate.
     */
    private final GroupCollaborationListener mListener;

    /**
     * Joined with the message's result_level to form a drawable name, which getDrawableId resolves
     * at runtime.
     */
    private static final String COLLABORATION_ICON_PREFIX = "ic_collaboration_";
    /**
     * Only isCountdownExpired compares against this; the countdown labels use the literal 60.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * Set on each bind from the message being bound and read later by updateCountdown and
     * expireCollaboration, so it holds the value of the most recent bind.
     */
    private boolean isRandom;

    public GroupCollaborationDelegate(GroupCollaborationListener listener) {
        super(listener);
        this.mListener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> data, int position) {
        return data.get(position) instanceof CollaborationMessage && matches(data.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> data, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(data, position, holder);
        VH vh = (VH) holder;
        // A recycled holder may still carry the listener of the message it showed before; left
        // registered, it would keep rewriting these views with the old message's countdown.
        CountdownListener previousListener = (CountdownListener) vh.itemView.getTag(R.id.tag_listener);
        if (previousListener != null) {
            CountdownTicker.getInstance().removeListener(previousListener);
            vh.itemView.setTag(R.id.tag_listener, null);
        }
        CollaborationMessage message = (CollaborationMessage) data.get(position);

        isRandom = isRandomGame(message);
        if (isRandom) {
            vh.mCollaborationName.setVisibility(View.GONE);
            vh.mCollaborationImage.setImageURI(FileDownloader.getResourceUri(R.drawable.ic_random_game_in_im));
        } else {
            vh.mCollaborationName.setVisibility(View.VISIBLE);
            vh.mCollaborationName.setText(message.getCollaborationInfo().game_name());
            vh.mCollaborationImage.setImageURI(Uri.parse(ImageUtils.formatImageUrl(message.getCollaborationInfo().game_icon_url())));
        }

        // throttleFirst passes the first click and drops any others in the following second; a
        // card click only challenges a still-valid invitation sent by someone else.
        RxView.clicks(vh.mCollaborationCard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (!TextUtils.isEmpty(message.getCollaborationInfo().collaboration_status()) &&
                            "valid".equals(message.getCollaborationInfo().collaboration_status()) &&
                            !AppLike.isMyself(message.getSender().uid())) {
                        challenge(message);
                    }
                }, RxUtils.IgnoreErrorProcessor);
        // On a valid invitation the option area challenges when another user sent it, and opens
        // the link by message id when the current user sent it.
        RxView.clicks(vh.mCollaborationOption)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (!TextUtils.isEmpty(message.getCollaborationInfo().collaboration_status()) &&
                            "valid".equals(message.getCollaborationInfo().collaboration_status())) {
                        if (!AppLike.isMyself(message.getSender().uid())) {
                            challenge(message);
                        } else {
                            mListener.onLinkClick(message.getMessageId());
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor);
        // Resets the row to the live look first, so an expired or ended look from a recycled row
        // does not carry over; the branches below override it when needed.
        updateCountdown(vh, message.getMessageTime());
        // An empty result_level means the collaboration has no outcome yet; a non-empty one means
        // it ended.
        if (TextUtils.isEmpty(message.getCollaborationInfo().result_level())) {
            if (!TextUtils.isEmpty(message.getCollaborationInfo().collaboration_status())) {
                // The row stays live only while the status is "valid" and 60 seconds have not
                // passed; any other non-empty status is shown as expired, and an empty status
                // keeps the live look without starting a countdown.
                if ("valid".equals(message.getCollaborationInfo().collaboration_status()) && !isCountdownExpired(message.getMessageTime())) {
                    startCountdown(vh, message);
                } else {
                    vh.mCollaborationOption.setVisibility(View.INVISIBLE);
                    vh.itemView.setTag(R.id.tag_expired, true);
                    vh.mCollaborationCountdown.setText(R.string.im_fight_countdown_expired);
                    vh.mCollaborationCountdown.setTextSize(10);
                    vh.mCollaborationTickBg.setSelected(true);
                    vh.mOpText.setTextColor(0xFFC4C9D0);
                    if (isRandom) {
                        vh.mCollaborationChallengeImage.setImageResource(R.drawable.ic_game_random_in_im_expired);
                    } else {
                        vh.mCollaborationChallengeImage.setImageResource(R.drawable.im_ic_collaboration_expired);
                    }
                    vh.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_selected);
                    // Saturation 0 turns the game icon grey; updateCountdown clears this filter
                    // with null on the next live bind.
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(0);
                    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    vh.mCollaborationImage.setColorFilter(colorFilter);
                }
            }
        } else {
            // For a random game the real name and icon are shown only once a result exists,
            // replacing the random placeholder set above.
            if (isRandom) {
                vh.mCollaborationName.setVisibility(View.VISIBLE);
                vh.mCollaborationName.setText(message.getCollaborationInfo().game_name());
                vh.mCollaborationImage.setImageURI(Uri.parse(ImageUtils.formatImageUrl(message.getCollaborationInfo().game_icon_url())));
                setChallengeMargin(vh, DisplayUtils.dp2px(33));
            }
            vh.mCollaborationOption.setVisibility(View.INVISIBLE);
            vh.itemView.setTag(R.id.tag_expired, false);
            vh.mCollaborationCountdown.setTextSize(10);
            vh.mCollaborationCountdown.setText(R.string.im_fight_countdown_end);
            vh.mCollaborationTickBg.setSelected(true);
            vh.mEndView.setVisibility(View.VISIBLE);
            vh.mOpText.setTextColor(0xFFC4C9D0);
            vh.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_selected);
            // For result_level "L" this looks up the drawable named "ic_collaboration_L";
            // Android's getIdentifier returns 0 when no such drawable exists.
            vh.mCollaborationChallengeImage.setImageResource(getDrawableId(vh.itemView.getContext(),
                    COLLABORATION_ICON_PREFIX + message.getCollaborationInfo().result_level()));
        }

    }

    private boolean isRandomGame(CollaborationMessage message) {
        // is_random is a nullable Boolean, so null counts as false instead of failing on unboxing.
        return message.getCollaborationInfo().is_random() != null && message.getCollaborationInfo().is_random();
    }

    private boolean isCountdownExpired(ZonedDateTime messageTime) {
        // Passes now, the message time and the 60-second limit to DateUtils.isOverTime.
        return DateUtils.isOverTime(ZonedDateTime.now(), messageTime, TimeUnit.SECONDS, COUNTDOWN_SECONDS);
    }

    public int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private void challenge(CollaborationMessage message) {
        // A second guard on top of the one-second throttle: the challenge callback fires only when
        // ClickThrottle does not report a fast click.
        if (!ClickThrottle.isFastClick()) {
            mListener.onCollaborationClick(message);
        }
    }

    private void updateCountdown(VH vh, ZonedDateTime messageTime) {
        vh.mCollaborationTickBg.setSelected(false);
        long elapsedTime = elapsedSeconds(messageTime);
        // With 15 elapsed seconds the label reads "45S"; a negative value or one of 60 or more
        // falls back to "60S".
        if ((elapsedTime >= 0) && (elapsedTime < 60)) {
            vh.mCollaborationCountdown.setText(60 - elapsedTime + "S");
        } else {
            vh.mCollaborationCountdown.setText("60S");
        }
        vh.mCollaborationCountdown.setTextSize(14);
        vh.mEndView.setVisibility(View.GONE);
        vh.mOpText.setTextColor(0xFF63637C);
        if (isRandom) {
            // Random-game rows hang the challenge image 21dp from the top, named-game rows 33dp.
            setChallengeMargin(vh, DisplayUtils.dp2px(21));
            vh.mCollaborationChallengeImage.setImageResource(R.drawable.ic_game_random_in_im);
        } else {
            setChallengeMargin(vh, DisplayUtils.dp2px(33));
            vh.mCollaborationChallengeImage.setImageResource(R.drawable.im_ic_collaboration);
        }
        vh.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_normal);
        vh.mCollaborationImage.setColorFilter(null);

        vh.mCollaborationOption.setVisibility(View.VISIBLE);
    }

    private void setChallengeMargin(VH vh, int height) {
        // The cast requires the challenge image's parent to be a FrameLayout; any other parent
        // would throw ClassCastException here.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vh.mCollaborationChallengeImage.getLayoutParams();
        lp.setMargins(0, height, 0, 0);
        vh.mCollaborationChallengeImage.setLayoutParams(lp);
    }

    private void startCountdown(RecyclerView.ViewHolder holder, CollaborationMessage message) {
        VH vh = (VH) holder;
        // Called on every tick; the listener is kept on the item view so it can be unregistered on expiry
        CountdownListener countdownListener = elapsedTime -> {
            Timber.d("along:" + elapsedTime + ",show time:" + ("valid".equals(message.getCollaborationInfo().collaboration_status()) ||
                    "accepted".equals(message.getCollaborationInfo().collaboration_status())) + ",pasd time:" + elapsedSeconds(message.getMessageTime()));
            // Ticks keep updating while the status is "valid" or "accepted" and the 60 seconds
            // have not run out; otherwise the row is expired.
            if (("valid".equals(message.getCollaborationInfo().collaboration_status()) || "accepted".equals(message.getCollaborationInfo().collaboration_status())) && !isCountdownExpired(message.getMessageTime())) {
                vh.mCollaborationCountdown.setTextSize(14);
                // When the message time yields a negative elapsed value, the label counts from the
                // ticker's own elapsedTime instead: at 58 it reads "2S", and at 59 the row
                // expires.
                if (elapsedSeconds(message.getMessageTime()) < 0) {
                    if (elapsedTime < 59) {
                        vh.mCollaborationCountdown.setText(60 - elapsedTime + "S");
                    } else {
                        expireCollaboration(message, vh);
                    }
                } else {
                    // Otherwise the label follows the message time: 20 elapsed seconds give "40S".
                    vh.mCollaborationCountdown.setText(60 - elapsedSeconds(message.getMessageTime()) + "S");
                }
            } else {
                expireCollaboration(message, vh);
            }
        };
        // Any listener left on a recycled item view from an earlier bind was removed in onBindViewHolder.
        CountdownTicker.getInstance().addListener(countdownListener);
        // The tag is where onBindViewHolder and expireCollaboration look for this listener to
        // unregister it.
        vh.itemView.setTag(R.id.tag_listener, countdownListener);
    }

    /**
     * Unregisters the row's listener before switching it to the expired look, matching the expired
     * branch of onBindViewHolder, then reports the message id.
     */
    private void expireCollaboration(CollaborationMessage message, VH vh) {
        Timber.d("expriedCollaboration");
        CountdownListener countdownListener = (CountdownListener) vh.itemView.getTag(R.id.tag_listener);
        if (countdownListener != null) {
            CountdownTicker.getInstance().removeListener(countdownListener);
            vh.itemView.setTag(R.id.tag_listener, null);
        }
        vh.mCollaborationCountdown.setText(R.string.im_fight_countdown_expired);
        vh.mCollaborationCountdown.setTextSize(10);
        vh.mCollaborationTickBg.setSelected(true);
        vh.mOpText.setTextColor(0xFFC4C9D0);
        if (isRandom) {
            vh.mCollaborationChallengeImage.setImageResource(R.drawable.ic_game_random_in_im_expired);
        } else {
            vh.mCollaborationChallengeImage.setImageResource(R.drawable.im_ic_collaboration_expired);
        }
        vh.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_selected);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        vh.mCollaborationImage.setColorFilter(colorFilter);
        // Reached only from the countdown listener; rows found already expired at bind time do not
        // trigger onRoomClick.
        mListener.onRoomClick(message.getMessageId());
    }

    private long elapsedSeconds(ZonedDateTime messageTime) {
        // The result can be negative; the countdown listener treats that case separately from the
        // normal count.
        return DateUtils.secondsBetween(ZonedDateTime.now(), messageTime);
    }

    /**
     * Each field is filled by GroupCollaborationDelegate$VH_ViewBinding from the id in its
     * annotation and set back to null on unbind.
     */
    static class VH extends IMMessageDelegate.BaseImVH {

        @BindView(R.id.mCollaborationCard)
        FrameLayout mCollaborationCard;
        @BindView(R.id.mCollaborationImage)
        SimpleDraweeView mCollaborationImage;
        @BindView(R.id.mCollaborationName)
        TextView mCollaborationName;

        @BindView(R.id.mCollaborationChallengeImage)
        ImageView mCollaborationChallengeImage;
        @BindView(R.id.mCollaborationCountdown)
        TextView mCollaborationCountdown;
        @BindView(R.id.mCollaborationOption)
        LinearLayout mCollaborationOption;
        @BindView(R.id.mCollaborationTickBg)
        LinearLayout mCollaborationTickBg;
        @BindView(R.id.mEndView)
        View mEndView;
        @BindView(R.id.mOpText)
        TextView mOpText;
        @BindView(R.id.mOpRightImage)
        ImageView mOpRightImage;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
