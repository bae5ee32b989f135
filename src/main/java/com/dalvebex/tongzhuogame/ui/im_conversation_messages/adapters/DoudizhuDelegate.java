/*
 * Renders a Doudizhu game invite as a chat card with the game name and icon, up to three player
 * avatars, and a bottom area. That area shows either a 60-second countdown with an action row or a
 * status label. Each bind first detaches any countdown listener left on the recycled view, then
 * resets the views and branches on the game status. While the invite is open, a listener on the
 * shared CountdownTicker redraws the label; when time runs out or the status changes, it
 * unregisters itself and asks the callback to refresh the message. Clicks pass a one-second
 * throttle before reaching the callback.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import android.content.Context;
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
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.IMDoudizhuInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.DoudizhuMessage;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.utils.countdown.CountdownListener;
import com.dalvebex.tongzhuogame.utils.countdown.CountdownTicker;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.ZonedDateTime;

public abstract class DoudizhuDelegate extends IMMessageDelegate {

    /**
     * Length of the invite countdown in seconds. Both the label values and the expiry check derive
     * from it.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    /**
     * The same object is also passed to the base delegate as its listener.
     */
    private DoudizhuCallback callback;

    public DoudizhuDelegate(DoudizhuCallback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> collection, int position) {
        // The type check guards the DoudizhuMessage cast in onBindViewHolder; matches narrows
        // which of those messages this delegate claims.
        return (collection.get(position) instanceof DoudizhuMessage) && matches(collection.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> collection, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(collection, position, holder);
        VH vh = (VH) holder;
        DoudizhuMessage doudizhuMessage = (DoudizhuMessage) collection.get(position);
        IMDoudizhuInfo doudizhuInfo = doudizhuMessage.getDoudizhuInfo();
        Context context = holder.itemView.getContext();
        // A recycled holder may still carry the listener from the message it showed before. Unless
        // that listener is removed, it keeps writing a stale countdown into this view.
        CountdownListener previousListener = (CountdownListener) vh.itemView.getTag(R.id.tag_listener);
        if (previousListener != null) {
            CountdownTicker.getInstance().removeListener(previousListener);
            vh.itemView.setTag(R.id.tag_listener, null);
        }

        vh.mDoudizhuName.setText(doudizhuInfo.game_name());
        vh.mDoudizhuImage.setImageURI(Uri.parse(ImageUtils.get250Url(doudizhuMessage.getDoudizhuInfo().game_icon_url())));
        bindClickAction(vh.mDoudizhuCard, () -> onCardClick(doudizhuMessage));
        bindClickAction(vh.mDoudizhuOption, () -> onOptionClick(doudizhuMessage));
        // This must run before bindPlayerAvatars, because it blanks all three avatar slots; run
        // afterwards, it would wipe the avatars just set.
        resetCountdownViews(vh, doudizhuMessage.getMessageTime());
        bindPlayerAvatars(vh, doudizhuInfo);
        final String gameStatus = doudizhuInfo.game_status();
        // A null or empty status skips every branch, leaving the card in the reset state with its
        // countdown and option row visible.
        if (!TextUtils.isEmpty(gameStatus)) {
            // A valid or accepted invite counts down only while fewer than 60 seconds have passed
            // since the message time. An expired one falls through to the final else and triggers
            // a refresh.
            if (("valid".equals(gameStatus) || "accepted".equals(gameStatus)) && !isCountdownExpired(doudizhuMessage.getMessageTime())) {
                // 游戏 valid、accepted 状态下展示倒计时
                startCountdownTicker(vh, doudizhuMessage);
                // Only invites from other users get their option label set here; for the user's
                // own invite the label is left as it was.
                if (!isSelf(doudizhuMessage)) {
                    if ("accepted".equals(gameStatus)) {
                        vh.mOpRightImage.setVisibility(View.GONE);
                        vh.mOpText.setText(context.getString(R.string.text_cancel));
                    } else {
                        vh.mOpRightImage.setVisibility(View.VISIBLE);
                        vh.mOpText.setText(context.getString(R.string.im_doudizhu_play_game));
                    }
                }
            } else if ("playing".equals(gameStatus)) {
                showEndText(vh, R.string.im_fight_countdown_start);
            } else if ("end".equals(gameStatus)) {
                showEndText(vh, R.string.im_fight_countdown_end);
            } else {
                // Any status other than valid, accepted, playing and end also lands here; the
                // views keep the reset state and only a refresh is requested.
                callback.onRefresh(doudizhuMessage);
            }
        }
    }

    private void bindClickAction(View view, Action0 action) {
        // throttleFirst passes the first click and drops the rest for one second, so a double tap
        // runs the action once. Errors are passed to RxUtils.IgnoreErrorProcessor.
        RxView.clicks(view)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> action.call(), RxUtils.IgnoreErrorProcessor);
    }

    private void onCardClick(DoudizhuMessage doudizhuMessage) {
        String game_status = doudizhuMessage.getDoudizhuInfo().game_status();
        // Only a valid invite from someone else reacts to a card tap. Accepted, playing and ended
        // cards, and the user's own cards, ignore it.
        if (!TextUtils.isEmpty(game_status) && "valid".equals(game_status)) {
            if (!isSelf(doudizhuMessage)) {
                requestJoin(doudizhuMessage);
            }
        }
    }

    private void onOptionClick(DoudizhuMessage doudizhuMessage) {
        // The user's own invite always goes to onSelfCardClick with the message id, whatever its
        // status.
        if (isSelf(doudizhuMessage)) {
            callback.onSelfCardClick(doudizhuMessage.getMessageId());
        } else {
            String game_status = doudizhuMessage.getDoudizhuInfo().game_status();
            if (!TextUtils.isEmpty(game_status)) {
                if ("valid".equals(game_status)) {
                    requestJoin(doudizhuMessage);
                } else if ("accepted".equals(game_status)) {
                    // Other users' accepted invites, whose label reads cancel, go here. Statuses
                    // other than valid and accepted do nothing.
                    callback.onAcceptedClick(doudizhuMessage);
                }
            }
        }
    }

    private void requestJoin(DoudizhuMessage doudizhuMessage) {
        // The card and option row each have their own stream throttle. ClickThrottle.isFastClick
        // is a further check on both paths before onJoinClick is called.
        if (!ClickThrottle.isFastClick()) {
            callback.onJoinClick(doudizhuMessage);
        }
    }

    private boolean isSelf(BaseMessage message) {
        return AppLike.isMyself(message.getSender().uid());
    }

    private boolean isCountdownExpired(ZonedDateTime startTime) {
        // Returns true once at least COUNTDOWN_SECONDS have passed between startTime and ZonedDateTime.now().
        return DateUtils.isElapsedAtLeast(ZonedDateTime.now(), startTime, TimeUnit.SECONDS, COUNTDOWN_SECONDS);
    }

    private void bindPlayerAvatars(VH vh, IMDoudizhuInfo doudizhuInfo) {
        // Only lists of exactly one, two or three users fill slots, each with a square image sized
        // to 31 dp. An empty list, or one with more than three users, leaves every slot blank from
        // the reset.
        if (!doudizhuInfo.room_users_info().isEmpty()) {
            if (doudizhuInfo.room_users_info().size() == 1) {
                vh.mFirstPlayer.setImageURI(ImageUtils.getSquareWebpUrl(doudizhuInfo.room_users_info().get(0).avatar_url(), DisplayUtils.dpToPx(31)));
            }
            if (doudizhuInfo.room_users_info().size() == 2) {
                vh.mFirstPlayer.setImageURI(ImageUtils.getSquareWebpUrl(doudizhuInfo.room_users_info().get(0).avatar_url(), DisplayUtils.dpToPx(31)));
                vh.mSecondPlayer.setImageURI(ImageUtils.getSquareWebpUrl(doudizhuInfo.room_users_info().get(1).avatar_url(), DisplayUtils.dpToPx(31)));
            }
            if (doudizhuInfo.room_users_info().size() == 3) {
                vh.mFirstPlayer.setImageURI(ImageUtils.getSquareWebpUrl(doudizhuInfo.room_users_info().get(0).avatar_url(), DisplayUtils.dpToPx(31)));
                vh.mSecondPlayer.setImageURI(ImageUtils.getSquareWebpUrl(doudizhuInfo.room_users_info().get(1).avatar_url(), DisplayUtils.dpToPx(31)));
                vh.mThirdPlayer.setImageURI(ImageUtils.getSquareWebpUrl(doudizhuInfo.room_users_info().get(2).avatar_url(), DisplayUtils.dpToPx(31)));
            }
        }
    }

    private void resetCountdownViews(VH vh, ZonedDateTime startTime) {
        // Clearing the avatars here keeps a recycled holder from showing another game's players.
        vh.mFirstPlayer.setImageURI("");
        vh.mSecondPlayer.setImageURI("");
        vh.mThirdPlayer.setImageURI("");
        final long elapsed = elapsedSeconds(startTime);
        // A message sent 15 seconds ago gives elapsed 15 and the label "45S". A message time in
        // the future (negative elapsed), or one 60 or more seconds old, shows the full "60S".
        if (elapsed >= 0 && elapsed < COUNTDOWN_SECONDS) {
            vh.mTvCountdown.setText(COUNTDOWN_SECONDS - elapsed + "S");
        } else {
            vh.mTvCountdown.setText(COUNTDOWN_SECONDS + "S");
        }
        vh.mFlBottom.setVisibility(View.VISIBLE);
        vh.mTvCountdown.setVisibility(View.VISIBLE);
        vh.mDoudizhuOption.setVisibility(View.VISIBLE);
        vh.mTvEnd.setVisibility(View.GONE);
        vh.mDoudizhuImage.setColorFilter(null);
    }

    private void startCountdownTicker(RecyclerView.ViewHolder holder, DoudizhuMessage doudizhuMessage) {
        VH vh = (VH) holder;
        // Status and expiry are checked again on each tick rather than captured once, so the
        // countdown stops at the first tick where either no longer holds.
        CountdownListener listener = second -> {
            if (("valid".equals(doudizhuMessage.getDoudizhuInfo().game_status()) || "accepted".equals(doudizhuMessage.getDoudizhuInfo().game_status()))
                    && !isCountdownExpired(doudizhuMessage.getMessageTime())) {
                vh.mTvCountdown.setTextSize(14F);
                // When elapsed is negative (the message time is ahead of ZonedDateTime.now()), the label counts
                // from the ticker's own second instead. For example, second 10 gives "50S", and at
                // second 59 the countdown stops.
                if (elapsedSeconds(doudizhuMessage.getMessageTime()) < 0) {
                    if (second < COUNTDOWN_SECONDS - 1) {
                        vh.mTvCountdown.setText(COUNTDOWN_SECONDS - second + "S");
                    } else {
                        stopCountdown(doudizhuMessage, vh);
                    }
                } else {
                    // For a message time in the past the label follows wall time: 20 seconds after
                    // the message it reads "40S", whatever second the ticker reports.
                    vh.mTvCountdown.setText(COUNTDOWN_SECONDS - elapsedSeconds(doudizhuMessage.getMessageTime()) + "S");
                }
            } else {
                stopCountdown(doudizhuMessage, vh);
            }
        };
        CountdownTicker.getInstance().addListener(listener);
        // Storing the listener in the view tag lets the next bind and stopCountdown find it and
        // remove it.
        vh.itemView.setTag(R.id.tag_listener, listener);
    }

    private void stopCountdown(DoudizhuMessage doudizhuMessage, VH vh) {
        // The tag is cleared after removal, so a later call finds null and goes straight to the
        // refresh.
        CountdownListener registeredListener = (CountdownListener) vh.itemView.getTag(R.id.tag_listener);
        if (registeredListener != null) {
            CountdownTicker.getInstance().removeListener(registeredListener);
            vh.itemView.setTag(R.id.tag_listener, null);
        }
        callback.onRefresh(doudizhuMessage);
    }

    private void showEndText(VH vh, int resId) {
        // Switches the bottom area to a plain status label. With the countdown and option row
        // hidden, playing and ended cards offer no action button.
        vh.mFlBottom.setVisibility(View.VISIBLE);
        vh.mTvCountdown.setVisibility(View.GONE);
        vh.mDoudizhuOption.setVisibility(View.GONE);
        vh.mTvEnd.setVisibility(View.VISIBLE);
        vh.mTvEnd.setText(resId);
    }

    private long elapsedSeconds(ZonedDateTime startTime) {
        // Positive when startTime is before ZonedDateTime.now(). The callers treat a negative value as a time in
        // the future.
        return DateUtils.secondsBetween(ZonedDateTime.now(), startTime);
    }

    /**
     * Callback supplied by the host, which also serves as the base delegate's listener.
     */
    interface DoudizhuCallback extends IMMessageDelegate.IMMessageListener {

        void onSelfCardClick(String messageId);

        /**
         * Asked to reload a message whose status is unknown or whose countdown has ended.
         */
        void onRefresh(DoudizhuMessage doudizhuMessage);

        /**
         * Called to join another user's valid invite, after both click throttles.
         */
        void onJoinClick(DoudizhuMessage doudizhuMessage);

        void onAcceptedClick(DoudizhuMessage doudizhuMessage);
    }

    static class VH extends IMMessageDelegate.BaseImVH {
        @BindView(R.id.mDoudizhuCard)
        FrameLayout mDoudizhuCard;

        @BindView(R.id.mDoudizhuImage)
        SimpleDraweeView mDoudizhuImage;

        @BindView(R.id.mDoudizhuName)
        TextView mDoudizhuName;

        @BindView(R.id.mFirstPlayer)
        SimpleDraweeView mFirstPlayer;

        @BindView(R.id.mSecondPlayer)
        SimpleDraweeView mSecondPlayer;

        @BindView(R.id.mThirdPlayer)
        SimpleDraweeView mThirdPlayer;

        @BindView(R.id.mFlBottom)
        FrameLayout mFlBottom;

        @BindView(R.id.mTvCountdown)
        TextView mTvCountdown;

        @BindView(R.id.mTvEnd)
        TextView mTvEnd;

        @BindView(R.id.mDoudizhuOption)
        LinearLayout mDoudizhuOption;

        @BindView(R.id.mOpText)
        TextView mOpText;

        @BindView(R.id.mOpRightImage)
        ImageView mOpRightImage;

        public VH(View itemView) {
            super(itemView);
        }
    }

}
