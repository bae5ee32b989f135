/*
 * Renders an IM chat message that carries a fight invitation or a fight result as a RecyclerView
 * card, and reacts to taps on it. onBindViewHolder first calls updateCountdown to reset a recycled
 * card to its active look. It then picks one state: a live invitation with a running countdown, an
 * expired invitation, or a finished fight showing a draw or the winner's avatar. A live invitation
 * registers a listener with the shared CountdownTicker and keeps it in the item view's
 * tag_listener tag, so the next bind or showExpiredFight can unregister it. The tag_expired tag
 * records whether the card was shown as expired, and the again-game tap passes it to onTextAction.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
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
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FightInfoMessage;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.utils.countdown.CountdownListener;
import com.dalvebex.tongzhuogame.utils.countdown.CountdownTicker;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.ZonedDateTime;

import rx.Observable;

import timber.log.Timber;

/**
 * Concrete adapters extend this delegate; isForViewType accepts a FightInfoMessage only when the
 * inherited matches check also passes.
 */
abstract class FightDelegate extends IMMessageDelegate {

    /**
     * Length of the invitation window in seconds; isExpired, the countdown text and the tick
     * handling all measure against it.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * The same listener passed to the base delegate, kept here to report fight, avatar, name and
     * again-game actions.
     */
    private ImActionCallback actionCallback;
    /**
     * Shared by all holders of this delegate and holds the value from the most recent bind;
     * updateCountdown and showExpiredFight read it, including from countdown ticks.
     */
    private boolean randomMode;

    FightDelegate(ImActionCallback listener) {
        super(listener);
        this.actionCallback = listener;
    }

    private void forwardFightClick(FightInfoMessage fightInfoMessage) {
        // Drops the tap when ClickThrottle reports it came too soon after the previous one.
        if (ClickThrottle.isFastClick()) return;
        actionCallback.onMessageAction(fightInfoMessage);
    }

    private boolean isRandomGame(FightInfoMessage fightInfoMessage) {
        // A null is_random counts as a normal game and is never unboxed.
        return fightInfoMessage.getFightInfo().is_random() != null && fightInfoMessage.getFightInfo().is_random();
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof FightInfoMessage && matches(items.get(position));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FightDelegate.VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        VH vh = (VH) holder;
        FightInfoMessage fightInfoMessage = (FightInfoMessage) items.get(position);
        // Must be set before the branches below and before updateCountdown, which choose icons and
        // margins from it.
        randomMode = isRandomGame(fightInfoMessage);
        // Until a result exists, random games hide the game name and show a fixed random icon; the
        // result branch then shows the real game.
        if (randomMode) {
            vh.mFightName.setVisibility(View.GONE);
            vh.mFightImage.setImageURI(FileDownloader.getResourceUri(R.drawable.ic_random_game_in_im));
        } else {
            vh.mFightName.setVisibility(View.VISIBLE);
            vh.mFightName.setText(fightInfoMessage.getFightInfo().game_name());
            vh.mFightImage.setImageURI(Uri.parse(ImageUtils.get250Url(fightInfoMessage.getFightInfo().game_icon_url())));
        }
        // Card taps and option-row taps both go to handleFightClick; only the option row counts as
        // a challenge tap.
        bindClick(vh.mFightCard, () -> handleFightClick(fightInfoMessage, false));
        bindClick(vh.mFightOption, () -> handleFightClick(fightInfoMessage, true));
        // updateCountdown below always sets tag_expired before any tap can reach this lambda, so
        // the cast to boolean has a value to unbox. The value tells the callback whether the card
        // was shown as expired.
        bindClick(vh.mAgainGame, () -> actionCallback.onTextAction(fightInfoMessage.getFightInfo().game_id(), isRandomGame(fightInfoMessage), (boolean) vh.itemView.getTag(R.id.tag_expired)));
        // Resets the recycled view to the active invitation look and removes any earlier countdown
        // listener, so each branch below changes only what differs from that baseline.
        updateCountdown(vh, fightInfoMessage.getMessageTime());
        // An empty result_type means the fight has no result yet, so the card still shows the
        // invitation.
        if (TextUtils.isEmpty(fightInfoMessage.getFightInfo().result_type())) {
            vh.mFightChallenge.setVisibility(View.VISIBLE);
            vh.mFightWin.setVisibility(View.GONE);
            // Without a fight_status the card keeps the reset look and no countdown starts.
            if (TextUtils.isEmpty(fightInfoMessage.getFightInfo().fight_status())) return;
            // 界面上还是显示邀请对战，显示倒计时。
            if (("valid".equals(fightInfoMessage.getFightInfo().fight_status()) || "accepted".equals(fightInfoMessage.getFightInfo().fight_status())) && !isExpired(fightInfoMessage.getMessageTime())) {
                // Only valid or accepted invitations younger than COUNTDOWN_SECONDS get a live
                // countdown. For example, a valid invitation sent 20 seconds ago starts ticking
                // from 40S.
                startCountdown(holder, fightInfoMessage);
            } else {
                // 已经过期，显示过期状态。
                vh.itemView.setTag(R.id.tag_expired, true);
                // Same styling as showExpiredFight, except that no onNameClick is reported from a
                // bind.
                vh.mFightCountdown.setText(R.string.im_fight_countdown_expired);
                vh.mFightCountdown.setTextSize(10); // 设置10sp
                showAgainGame(vh, fightInfoMessage);
                vh.mFightTickBg.setSelected(true);
                vh.mOpText.setTextColor(0xFFC4C9D0);
                if (randomMode) {
                    vh.mFightChallengeImage.setImageResource(R.drawable.ic_game_random_in_im_expired);
                } else {
                    vh.mFightChallengeImage.setImageResource(R.drawable.ic_fight_challenge_expired);
                }
                vh.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_selected);

                // Saturation 0 turns the game icon greyscale; updateCountdown clears the filter on
                // the next bind.
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
                vh.mFightImage.setColorFilter(colorMatrixColorFilter);
            }

        } else {
            // Once a result exists, a random game card shows the actual game name and icon, and
            // the challenge area moves to the 33dp margin used by normal cards.
            if (randomMode) {
                vh.mFightName.setVisibility(View.VISIBLE);
                vh.mFightName.setText(fightInfoMessage.getFightInfo().game_name());
                vh.mFightImage.setImageURI(Uri.parse(ImageUtils.get250Url(fightInfoMessage.getFightInfo().game_icon_url())));
                setChallengeTopMargin(vh, DisplayUtils.dpToPx(33));
            }

            // A finished fight is not treated as expired, so the again-game tap reports false.
            vh.itemView.setTag(R.id.tag_expired, false);
            vh.mFightCountdown.setTextSize(10); // 设置10sp
            vh.mFightCountdown.setText(R.string.im_fight_countdown_end);
            showAgainGame(vh, fightInfoMessage);
            vh.mFightTickBg.setSelected(true);
            // mEndView appears only in this finished state; updateCountdown hides it again.
            vh.mEndView.setVisibility(View.VISIBLE);
            vh.mOpText.setTextColor(0xFFC4C9D0);
            vh.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_selected);
            // A draw reuses the challenge area with a draw image; any other result type shows the
            // win area instead.
            if ("draw".equals(fightInfoMessage.getFightInfo().result_type())) {// 平局
                vh.mFightChallenge.setVisibility(View.VISIBLE);
                vh.mFightWin.setVisibility(View.GONE);
                vh.mFightChallengeImage.setImageResource(R.drawable.ic_fight_draw);
            } else {
                vh.mFightChallenge.setVisibility(View.GONE);
                vh.mFightWin.setVisibility(View.VISIBLE);
                vh.mFightWinImage.setImageResource(R.drawable.ic_fight_win);
                // Without a winner avatar URL the head becomes INVISIBLE rather than GONE, so it
                // keeps its space in the layout.
                if (!TextUtils.isEmpty(fightInfoMessage.getFightInfo().result_winner_avatar_url())) {
                    vh.mFightResultHead.setVisibility(View.VISIBLE);
                    vh.mFightResultHead.setImageURI(Uri.parse(fightInfoMessage.getFightInfo().result_winner_avatar_url()));
                } else {
                    vh.mFightResultHead.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private boolean isExpired(ZonedDateTime sendTimeS) {
        // Expired once at least COUNTDOWN_SECONDS (60) seconds separate ZonedDateTime.now() and the send time.
        return DateUtils.isElapsedAtLeast(ZonedDateTime.now(), sendTimeS, TimeUnit.SECONDS, COUNTDOWN_SECONDS);
    }

    /**
     * throttleFirst passes the first click in each one-second window and drops the rest. Supplying
     * RxUtils.IgnoreErrorProcessor as the error handler means an error reaches that handler
     * instead of surfacing as an unhandled Rx error.
     */
    private void bindClick(View view, Action0 action) {
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> action.call(), RxUtils.IgnoreErrorProcessor);
    }

    private void handleFightClick(FightInfoMessage fightInfoMessage, boolean isChallenge) {
        // Taps do nothing unless fight_status is exactly valid; an accepted fight, for example,
        // ignores taps.
        if (TextUtils.isEmpty(fightInfoMessage.getFightInfo().fight_status())) return;
        if ("valid".equals(fightInfoMessage.getFightInfo().fight_status())) {
            // A tap on someone else's invitation, on the card or the option row, is forwarded as a
            // message action. On one's own invitation, only the option row reports onAvatarClick
            // with the message id.
            if (!AppLike.isMyself(fightInfoMessage.getSender().uid())) {
                forwardFightClick(fightInfoMessage);
            } else if (isChallenge) {
                actionCallback.onAvatarClick(fightInfoMessage.getMessageId());
            }
        }
    }


    /**
     * Returns the card to its active invitation look and shows the remaining seconds computed from
     * the send time.
     */
    private void updateCountdown(VH itemView, ZonedDateTime sendTimeS) {
        // A recycled view may still carry the listener of the message it showed before; removing
        // it stops old ticks from rewriting this card.
        CountdownListener oldListener = (CountdownListener) itemView.itemView.getTag(R.id.tag_listener);
        if (oldListener != null) {
            CountdownTicker.getInstance().removeListener(oldListener);
            itemView.itemView.setTag(R.id.tag_listener, null);
        }
        itemView.itemView.setTag(R.id.tag_expired, false);
        itemView.mFightTickBg.setSelected(false);
        // Example: 15 elapsed seconds gives 60 - 15, shown as "45S"; a negative value, or one of
        // 60 or more, shows "60S".
        long along = elapsedSeconds(sendTimeS);
        // If message already expired, show 60s.
        if (along < 0 || along >= COUNTDOWN_SECONDS) {
            itemView.mFightCountdown.setText(COUNTDOWN_SECONDS + "S");
        } else {
            itemView.mFightCountdown.setText((COUNTDOWN_SECONDS - along) + "S");
        }
        // This block resets every style the expired and finished branches change: text size, end
        // view, op text colour, challenge image and margin, arrow image, colour filter and
        // again-game visibility.
        itemView.mFightCountdown.setTextSize(14); // 设置14sp
        itemView.mEndView.setVisibility(View.GONE);
        itemView.mOpText.setTextColor(0xFF31313E);
        // Random cards place the challenge image 21dp from the top, normal cards 33dp.
        if (randomMode) {
            setChallengeTopMargin(itemView, DisplayUtils.dpToPx(21));
            itemView.mFightChallengeImage.setImageResource(R.drawable.ic_game_random_in_im);
        } else {
            setChallengeTopMargin(itemView, DisplayUtils.dpToPx(33));
            itemView.mFightChallengeImage.setImageResource(R.drawable.ic_fight_challenge);
        }
        itemView.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_normal);
        itemView.mFightImage.setColorFilter(null);
        itemView.mAgainGame.setVisibility(View.GONE);
    }

    private void setChallengeTopMargin(VH itemView, int topMargin) {
        // The cast requires mFightChallenge's layout params to be FrameLayout params; setMargins
        // also zeroes the left, right and bottom margins.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemView.mFightChallenge.getLayoutParams();
        layoutParams.setMargins(0, topMargin, 0, 0);
        // Setting the params back makes the view request a new layout with the new margin.
        itemView.mFightChallenge.setLayoutParams(layoutParams);
    }

    private void startCountdown(RecyclerView.ViewHolder holder, FightInfoMessage fightInfoMessage) {
        // Runs on every tick of the shared CountdownTicker and rereads fight_status each time. A
        // status change, or the passing of COUNTDOWN_SECONDS, therefore turns the card expired on
        // the next tick.
        CountdownListener listener = along -> {
            Timber.d("along:" + along + ",show time:" + ("valid".equals(fightInfoMessage.getFightInfo().fight_status()) || "accepted".equals(fightInfoMessage.getFightInfo().fight_status())) + ",pasd time:" + elapsedSeconds(fightInfoMessage.getMessageTime()));
            if (!("valid".equals(fightInfoMessage.getFightInfo().fight_status()) || "accepted".equals(fightInfoMessage.getFightInfo().fight_status())) ||
                    isExpired(fightInfoMessage.getMessageTime())) {
                showExpiredFight(fightInfoMessage, (VH) holder);
            } else {
                ((VH) holder).mFightCountdown.setTextSize(14); // 设置14sp
                // When elapsedSeconds is negative, the remaining time comes from the ticker's
                // along value instead: along 10 shows "50S", and from along 59 onward the card
                // expires. Otherwise the text is 60 minus the elapsed seconds.
                if (elapsedSeconds(fightInfoMessage.getMessageTime()) < 0) {
                    if (along < COUNTDOWN_SECONDS - 1) {
                        ((VH) holder).mFightCountdown.setText((COUNTDOWN_SECONDS - along) + "S");
                    } else {
                        showExpiredFight(fightInfoMessage, (VH) holder);
                    }
                } else {
                    ((VH) holder).mFightCountdown.setText((COUNTDOWN_SECONDS - elapsedSeconds(fightInfoMessage.getMessageTime())) + "S");
                }

            }
        };
        // The listener is also stored in tag_listener, so updateCountdown on rebind and
        // showExpiredFight can unregister it.
        CountdownTicker.getInstance().addListener(listener);
        ((VH) holder).itemView.setTag(R.id.tag_listener, listener);
    }

    /**
     * 再来一局
     */
    private void showAgainGame(VH vh, FightInfoMessage fightInfoMessage) {
        // Senders found in AiUserCache never get the again-game button.
        if (AiUserCache.containsUser(fightInfoMessage.getSender().uid())) return;
        vh.mAgainGame.setVisibility(View.VISIBLE);
        vh.mAgainGame.setTextColor(0xFFFF5A51);
    }

    /**
     * Reached from countdown ticks once the invitation is no longer valid or accepted, or once its
     * window has run out.
     */
    private void showExpiredFight(FightInfoMessage fightInfoMessage, VH vh) {
        Timber.d("expriedFight", new Object[0]);
        vh.itemView.setTag(R.id.tag_expired, true);
        // Unregistering here means later ticks no longer run this listener, so the expired styling
        // and onNameClick below are not repeated by it.
        CountdownListener listener = (CountdownListener) vh.itemView.getTag(R.id.tag_listener);
        if (listener != null) {
            CountdownTicker.getInstance().removeListener(listener);
            vh.itemView.setTag(R.id.tag_listener, null);
        }
        vh.mFightCountdown.setText(R.string.im_fight_countdown_expired);
        vh.mFightCountdown.setTextSize(10); // 设置10sp
        showAgainGame(vh, fightInfoMessage);
        vh.mFightTickBg.setSelected(true);
        vh.mOpText.setTextColor(0xFFC4C9D0);
        if (randomMode) {
            vh.mFightChallengeImage.setImageResource(R.drawable.ic_game_random_in_im_expired);
        } else {
            vh.mFightChallengeImage.setImageResource(R.drawable.ic_fight_challenge_expired);
        }
        vh.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_selected);

        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
        vh.mFightImage.setColorFilter(colorMatrixColorFilter);
        // Reports the expiry to the callback through onNameClick with the message id.
        actionCallback.onNameClick(fightInfoMessage.getMessageId());
    }

    private long elapsedSeconds(ZonedDateTime sendTimeS) {
        // Returns the seconds between now and the send time as DateUtils.secondsBetween computes
        // them. Callers treat a negative result as a send time they cannot count from.
        return DateUtils.secondsBetween(ZonedDateTime.now(), sendTimeS);
    }

    /**
     * Applies the same one-second throttleFirst as bindClick, packaged as a Transformer for use
     * with compose on any Observable.
     */
    public static <T> Observable.Transformer<T, T> clickThrottle() {
        return observable -> observable.throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Holder whose fields FightDelegate$VH_ViewBinding fills from the item layout.
     */
    static class VH extends IMMessageDelegate.BaseImVH {


        @BindView(R.id.mFightCard)
        FrameLayout mFightCard;
        @BindView(R.id.mFightImage)
        SimpleDraweeView mFightImage;
        @BindView(R.id.mFightName)
        TextView mFightName;
        @BindView(R.id.mFightWin)
        FrameLayout mFightWin;   //  游戏胜利显示
        @BindView(R.id.mFightResultHead)
        SimpleDraweeView mFightResultHead;
        @BindView(R.id.mFightWinImage)
        ImageView mFightWinImage;
        @BindView(R.id.mFightChallenge)
        FrameLayout mFightChallenge; //  邀请对战或平局显示
        @BindView(R.id.mFightChallengeImage)
        ImageView mFightChallengeImage;
        @BindView(R.id.mFightCountdown)
        TextView mFightCountdown;
        @BindView(R.id.mFightOption)
        LinearLayout mFightOption;
        /**
         * showAgainGame makes this visible for ended or expired cards; updateCountdown hides it on
         * every bind.
         */
        @BindView(R.id.mAgainGame)
        TextView mAgainGame;
        /**
         * The selected state switches the tick background to its expired or finished look;
         * updateCountdown unselects it.
         */
        @BindView(R.id.mFightTickBg)
        LinearLayout mFightTickBg;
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
