/*
 * Renders group fight messages in the IM conversation list and drives their 60-second acceptance
 * window. onBindViewHolder first drops any countdown listener left on a recycled view and resets
 * the card through bindWaitingCard. It then picks one of four looks from result_type and
 * fight_status: finished (win or draw), counting down, playing, or expired. A counting-down card
 * registers a listener with the shared CountdownTicker and keeps it in the item view's
 * tag_listener tag; expireFight and the next bind read that tag to unregister it. The isRandom
 * field is set on each bind and read by the helpers and by listener callbacks.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import android.graphics.Color;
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
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.utils.countdown.CountdownListener;
import com.dalvebex.tongzhuogame.utils.countdown.CountdownTicker;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FightInfoMessage;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;

/**
 * 群队挑战消息
 **/
public abstract class GroupFightDelegate extends IMMessageDelegate {

    /**
     * Length of the acceptance window in seconds. It is used both for the expiry checks and for
     * the remaining-time labels.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    private ImActionCallback presenter;
    private UserRepo userRepo;
    /**
     * Belongs to the delegate rather than to a holder, so it always holds the value from the
     * message bound most recently.
     */
    private boolean isRandom;

    public GroupFightDelegate(ImActionCallback presenter, UserRepo userRepo) {
        super(presenter);
        this.presenter = presenter;
        this.userRepo = userRepo;
    }

    static class VH extends IMMessageDelegate.BaseImVH {
        @BindView(R.id.mFightCard)
        FrameLayout mFightCard;
        @BindView(R.id.mFightImage)
        SimpleDraweeView mFightImage;
        @BindView(R.id.mFightName)
        TextView mFightName;
        @BindView(R.id.mFightWin)
        FrameLayout mFightWin;
        @BindView(R.id.mFightResultHead)
        SimpleDraweeView mFightResultHead;
        @BindView(R.id.mFightWinImage)
        ImageView mFightWinImage;
        @BindView(R.id.mFightChallenge)
        FrameLayout mFightChallenge;
        @BindView(R.id.mFightChallengeImage)
        ImageView mFightChallengeImage;
        @BindView(R.id.mStatus)
        TextView mStatus;
        @BindView(R.id.mFightCountdown)
        TextView mFightCountdown;
        @BindView(R.id.mFightOption)
        LinearLayout mFightOption;
        @BindView(R.id.mFightTickBg)
        LinearLayout mFightTickBg;
        @BindView(R.id.mEndView)
        View mEndView;
        @BindView(R.id.mOpText)
        TextView mOpText;
        @BindView(R.id.mOpRightImage)
        ImageView mOpRightImage;

        @BindView(R.id.mPlayingCard)
        FrameLayout mPlayingCard;
        @BindView(R.id.mPlayingBg)
        SimpleDraweeView mPlayingBg;
        @BindView(R.id.mPlayingName)
        TextView mPlayingName;
        @BindView(R.id.mPlayingLeft)
        SimpleDraweeView mPlayingLeft;
        @BindView(R.id.mPlayingRight)
        SimpleDraweeView mPlayingRight;

        public VH(View view) {
            super(view);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> datas, int position) {
        // Requires both the message type and matches(), which this abstract class leaves to its
        // subclasses.
        return datas.get(position) instanceof FightInfoMessage && matches(datas.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> datas, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(datas, position, holder);

        final VH vh = (VH) holder;

        // A recycled view may still carry the ticker listener of the message it showed before;
        // unregistering it first keeps that old countdown from writing into this message's views.
        CountdownListener oldListener = (CountdownListener) vh.itemView.getTag(R.id.tag_listener);
        if (oldListener != null) {
            CountdownTicker.getInstance().unregister(oldListener);
            vh.itemView.setTag(R.id.tag_listener, null);
        }

        final FightInfoMessage fight_info = (FightInfoMessage) datas.get(position);

        // Random fights show a generic random-game image and hide the game name; once a result
        // exists, the real game is filled in further below.
        isRandom = isRandomFight(fight_info);

        if (isRandom) {
            vh.mFightName.setVisibility(View.GONE);
            vh.mFightImage.setImageURI(FileDownloader.toResourceUri(R.drawable.ic_random_game_in_im));

            vh.mPlayingName.setVisibility(View.GONE);
            vh.mPlayingBg.setImageURI(FileDownloader.toResourceUri(R.drawable.ic_random_game_in_im));
        } else {
            vh.mFightName.setVisibility(View.VISIBLE);
            vh.mFightName.setText(fight_info.getFightInfo().game_name());
            vh.mFightImage.setImageURI(Uri.parse(ImageUtils.get250Url(fight_info.getFightInfo().game_icon_url())));

            vh.mPlayingName.setVisibility(View.VISIBLE);
            vh.mPlayingName.setText(fight_info.getFightInfo().game_name());
            vh.mPlayingBg.setImageURI(Uri.parse(ImageUtils.get250Url(fight_info.getFightInfo().game_icon_url())));
        }

        // The card and the option row both lead to handleFightClick; the true flag from
        // mFightOption is what lets the sender's own message reach onAvatarClick.
        setDebouncedClick(vh.mFightCard, () -> handleFightClick(fight_info, false));

        setDebouncedClick(vh.mFightOption, () -> handleFightClick(fight_info, true));

        // Resets every view the later branches change (visibility, countdown text, colours, grey
        // filter), so a recycled holder always starts from the waiting look.
        bindWaitingCard(vh, fight_info.getMessageTime());

        // An empty result_type means no result yet, and the status then chooses: valid and still
        // inside the window starts the countdown, accepted and inside the window shows the playing
        // card, and anything else is drawn as expired. An empty fight_status keeps the waiting
        // look from bindWaitingCard.
        if (TextUtils.isEmpty(fight_info.getFightInfo().result_type())) {
            vh.mFightChallenge.setVisibility(View.VISIBLE);
            vh.mFightWin.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(fight_info.getFightInfo().fight_status())) {
                if ("valid".equals(fight_info.getFightInfo().fight_status()) && !isExpired(fight_info.getMessageTime())) {
                    startCountdown(vh, fight_info);
                } else if ("accepted".equals(fight_info.getFightInfo().fight_status()) && !isExpired(fight_info.getMessageTime())) {
                    bindPlayingCard(fight_info, vh);
                } else {
                    // 已过期
                    vh.itemView.setTag(R.id.tag_expired, true);
                    // Draws the same expired look as expireFight, but without unregistering a
                    // listener or calling the presenter, because no listener was registered for
                    // this bind.
                    vh.mFightCountdown.setText(R.string.im_fight_countdown_expired);
                    vh.mFightCountdown.setTextSize(10);

                    vh.mStatus.setVisibility(View.VISIBLE);
                    vh.mStatus.setText(R.string.im_fight_countdown_expired);
                    vh.mFightTickBg.setSelected(true);
                    vh.mOpText.setTextColor(Color.parseColor("#C4C9D0"));

                    if (isRandom) {
                        vh.mFightChallengeImage.setImageResource(R.drawable.ic_game_random_in_im_expired);
                    } else {
                        vh.mFightChallengeImage.setImageResource(R.drawable.ic_fight_challenge_expired);
                    }
                    vh.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_selected);

                    // Saturation 0 turns the game image grey; bindWaitingCard clears the filter
                    // again on the next bind.
                    ColorMatrix filter = new ColorMatrix();
                    filter.setSaturation(0);
                    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(filter);
                    vh.mFightImage.setColorFilter(colorFilter);
                }
            }
        } else {

            // Once a random fight has a result, the real game's name and icon replace the random
            // placeholder, and the challenge area takes the 33dp margin of normal fights.
            if (isRandom) {
                vh.mFightName.setVisibility(View.VISIBLE);
                vh.mFightName.setText(fight_info.getFightInfo().game_name());
                vh.mFightImage.setImageURI(Uri.parse(ImageUtils.get250Url(fight_info.getFightInfo().game_icon_url())));
                setChallengeMargin(vh, DisplayUtils.dpToPx(33));
            }

            vh.itemView.setTag(R.id.tag_expired, false);
            vh.mFightCountdown.setTextSize(10);
            vh.mFightCountdown.setText(R.string.im_fight_countdown_end);
            vh.mStatus.setVisibility(View.VISIBLE);
            vh.mStatus.setText(R.string.im_fight_countdown_end);
            vh.mFightTickBg.setSelected(true);
            vh.mEndView.setVisibility(View.VISIBLE);
            vh.mOpText.setTextColor(Color.parseColor("#C4C9D0"));
            vh.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_selected);

            // A draw keeps the challenge area and shows the draw icon. Any other non-empty
            // result_type shows the win area, with the winner's avatar when a URL is given;
            // without one the avatar is invisible but still takes up its space.
            if ("draw".equals(fight_info.getFightInfo().result_type())) {
                vh.mFightChallenge.setVisibility(View.VISIBLE);
                vh.mFightWin.setVisibility(View.GONE);
                vh.mFightChallengeImage.setImageResource(R.drawable.ic_fight_draw);
            } else {
                vh.mFightChallenge.setVisibility(View.GONE);
                vh.mFightWin.setVisibility(View.VISIBLE);
                vh.mFightWinImage.setImageResource(R.drawable.ic_fight_win);

                if (!TextUtils.isEmpty(fight_info.getFightInfo().result_winner_avatar_url())) {
                    vh.mFightResultHead.setVisibility(View.VISIBLE);
                    vh.mFightResultHead.setImageURI(Uri.parse(fight_info.getFightInfo().result_winner_avatar_url()));
                } else {
                    vh.mFightResultHead.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Acts only while the fight is valid. A message from someone else is accepted. The sender's
     * own message reaches onAvatarClick only when the tap came from mFightOption. Every other case
     * does nothing.
     */
    private void handleFightClick(FightInfoMessage fight_info, boolean isAvatar) {
        if (!TextUtils.isEmpty(fight_info.getFightInfo().fight_status())
                && "valid".equals(fight_info.getFightInfo().fight_status())) {
            if (!AppLike.isMyself(fight_info.getSender().uid())) {
                acceptFight(fight_info);
            } else if (isAvatar) {
                presenter.onAvatarClick(fight_info.getMessageId());
            }
        }
    }

    private boolean isRandomFight(FightInfoMessage fight_info) {
        // is_random is a nullable Boolean; null counts as not random, and checking for null first
        // avoids unboxing it.
        return fight_info.getFightInfo().is_random() != null && fight_info.getFightInfo().is_random();
    }

    private void acceptFight(FightInfoMessage fight_info) {
        // ClickThrottle.isFastClick adds its own check before the presenter is asked to act on the
        // message.
        if (!ClickThrottle.isFastClick()) {
            presenter.onMessageAction(fight_info);
        }
    }

    private void setDebouncedClick(View view, Action0 callback) {
        // throttleFirst lets the first click through and drops the rest for one second; errors go
        // to RxUtils.IgnoreErrorProcessor.
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> callback.call(), RxUtils.IgnoreErrorProcessor);
    }

    private boolean isExpired(ZonedDateTime timestamp) {
        // True once DateUtils reports at least COUNTDOWN_SECONDS between the message time and now.
        return DateUtils.isElapsedAtLeast(ZonedDateTime.now(), timestamp, TimeUnit.SECONDS, COUNTDOWN_SECONDS);
    }

    private void bindWaitingCard(VH vh, ZonedDateTime timestamp) {
        vh.mFightCard.setVisibility(View.VISIBLE);
        vh.mPlayingCard.setVisibility(View.GONE);

        vh.mFightTickBg.setSelected(false);

        // Inside the window the label shows the time left: for example, 12 seconds elapsed gives
        // "48S". A negative value, or 60 or more, falls back to "60S".
        final long elapsedSeconds = getElapsedSeconds(timestamp);
        if (elapsedSeconds >= 0 && elapsedSeconds < 60) {
            vh.mFightCountdown.setText(COUNTDOWN_SECONDS - elapsedSeconds + "S");
        } else {
            vh.mFightCountdown.setText("60S");
        }
        vh.mFightCountdown.setTextSize(14);
        vh.mEndView.setVisibility(View.GONE);
        vh.mOpText.setTextColor(Color.parseColor("#31313E"));

        // Random fights use a 21dp top margin and the random challenge icon; other fights use 33dp
        // and the regular icon.
        if (isRandom) {
            setChallengeMargin(vh, DisplayUtils.dpToPx(21));
            vh.mFightChallengeImage.setImageResource(R.drawable.ic_game_random_in_im);
        } else {
            setChallengeMargin(vh, DisplayUtils.dpToPx(33));
            vh.mFightChallengeImage.setImageResource(R.drawable.ic_fight_challenge);
        }
        vh.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_normal);

        vh.mFightImage.setColorFilter(null);
        vh.mStatus.setVisibility(View.GONE);
    }

    private void setChallengeMargin(VH holder, int margin) {
        // Requires mFightChallenge to have FrameLayout params, or the cast fails. Only the top
        // margin keeps a value; left, right and bottom are set to 0.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.mFightChallenge.getLayoutParams();
        params.setMargins(0, margin, 0, 0);
        holder.mFightChallenge.setLayoutParams(params);
    }

    private long getElapsedSeconds(ZonedDateTime timestamp) {
        // The countdown treats a negative result as a mismatch between this device's clock and the
        // message time.
        return DateUtils.secondsBetween(ZonedDateTime.now(), timestamp);
    }

    private void startCountdown(@NonNull RecyclerView.ViewHolder holder, FightInfoMessage fight_info) {
        VH vh = (VH) holder;
        // Runs on every ticker call and re-reads the status and the clock each time. It ends in
        // expireFight once the status is neither valid nor accepted, or once the window has
        // passed.
        CountdownListener listener = along -> {

            Timber.d("along:" + along + ",show time:" + ("valid".equals(fight_info.getFightInfo().fight_status()) || "accepted".equals(fight_info.getFightInfo().fight_status()))
                    + ",pasd time:" + getElapsedSeconds(fight_info.getMessageTime()));

            if ("valid".equals(fight_info.getFightInfo().fight_status()) || "accepted".equals(fight_info.getFightInfo().fight_status())) {
                // While inside the window, a non-negative elapsed time drives the label from the
                // message time, for example 20 seconds elapsed shows "40S".
                if (!isExpired(fight_info.getMessageTime())) {
                    vh.mFightCountdown.setTextSize(14);
                    if (getElapsedSeconds(fight_info.getMessageTime()) < 0) {
                        // 如果差速过大,以本地时间为准
                        if (along < COUNTDOWN_SECONDS - 1) {
                            // The label shows 60 minus along, so along 15 shows "45S"; from along
                            // 59 on, the card expires instead.
                            vh.mFightCountdown.setText(COUNTDOWN_SECONDS - along + "S");
                        } else {
                            expireFight(fight_info, vh);
                        }

                    } else {
                        // 以服务器时间为准
                        vh.mFightCountdown.setText(COUNTDOWN_SECONDS - getElapsedSeconds(fight_info.getMessageTime()) + "S");
                    }
                } else {
                    expireFight(fight_info, vh);
                }
            } else {
                expireFight(fight_info, vh);
            }
        };

        // The listener is stored in the item view tag so that the next bind of this view, or
        // expireFight, can find it and unregister it.
        CountdownTicker.getInstance().register(listener);
        holder.itemView.setTag(R.id.tag_listener, listener);
    }

    private void expireFight(FightInfoMessage fight_info, VH vh) {
        Timber.d("expriedFight");
        // Unregisters first so the ticker stops calling this listener; while it stayed registered,
        // each later tick would run expireFight again.
        CountdownListener listener = (CountdownListener) vh.itemView.getTag(R.id.tag_listener);
        if (listener != null) {
            CountdownTicker.getInstance().unregister(listener);
            vh.itemView.setTag(R.id.tag_listener, null);
        }

        vh.mFightCountdown.setText(R.string.im_fight_countdown_expired);
        vh.mFightCountdown.setTextSize(10);
        vh.mFightTickBg.setSelected(true);
        vh.mOpText.setTextColor(Color.parseColor("#C4C9D0"));

        if (isRandom) {
            vh.mFightChallengeImage.setImageResource(R.drawable.ic_game_random_in_im_expired);
        } else {
            vh.mFightChallengeImage.setImageResource(R.drawable.ic_fight_challenge_expired);
        }
        vh.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_selected);

        ColorMatrix filter = new ColorMatrix();
        filter.setSaturation(0);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(filter);
        vh.mFightImage.setColorFilter(colorFilter);

        presenter.onNameClick(fight_info.getMessageId());
        vh.mStatus.setVisibility(View.VISIBLE);
        vh.mStatus.setText(R.string.im_fight_countdown_expired);
    }

    private void bindPlayingCard(FightInfoMessage fight_info, VH vh) {
        vh.mFightCard.setVisibility(View.GONE);
        vh.mPlayingCard.setVisibility(View.VISIBLE);

        // Both players get 47dp circle thumbnails; the left one is the message sender.
        vh.mPlayingLeft.setImageURI(ImageUtils.getCircleThumbUrl(fight_info.getSender().avatar_url(), DisplayUtils.dpToPx(47)));
        // The opponent's avatar starts empty, and the message is stored in the view's tag before
        // the lookup, so a reply that arrives after the holder was rebound can be recognised.
        vh.mPlayingRight.setImageURI((Uri) null);
        vh.mPlayingRight.setTag(fight_info);

        // Looks up the opponent by with_uid. rxSchedulerHelper sets the threads, and errors go to
        // RxUtils.IgnoreErrorProcessor, which leaves the right avatar empty.
        userRepo.otherUserInfo(fight_info.getFightInfo().with_uid(), false)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(userInfoModel -> {
                    // Identity check: if the holder now shows another message, this result belongs
                    // to the old one and is discarded.
                    if (vh.mPlayingRight.getTag() != fight_info) {
                        return;
                    }
                    vh.mPlayingRight.setImageURI(ImageUtils.getCircleThumbUrl(userInfoModel.avatar_url(), DisplayUtils.dpToPx(47)));
                }, RxUtils.IgnoreErrorProcessor);
    }
}
