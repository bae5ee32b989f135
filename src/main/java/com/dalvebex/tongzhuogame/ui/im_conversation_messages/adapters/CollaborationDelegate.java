/*
 * Renders a game-challenge invitation in the chat list and keeps its 60-second accept window
 * ticking. onBindViewHolder first detaches any countdown listener left on a recycled view, then
 * fills the name and icon and wires throttled clicks to the presenter. It resets the card to its
 * running look via updateCountdown and then picks one of three looks: running with a live
 * countdown, expired and greyed out, or finished with a result icon. The running look registers a
 * listener on the shared CountdownTicker and stores it in the item view's tag_listener;
 * tag_expired records the state the retry button reports.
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
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.CollaborationMessage;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.utils.countdown.CountdownListener;
import com.dalvebex.tongzhuogame.utils.countdown.CountdownTicker;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.ZonedDateTime;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

abstract class CollaborationDelegate extends IMMessageDelegate {

    /**
     * Joined with the result level to look up a result drawable by name in getDrawableId.
     */
    private final static String iconPrefix = "ic_collaboration_";

    /**
     * Length of the accept window in seconds; it drives both the expiry test and the
     * remaining-seconds label.
     */
    private final static int countdownSeconds = 60;

    /**
     * Receives challenge, link, retry and expiry callbacks; the same object is also passed to the
     * base delegate.
     */
    private final GroupCollaborationListener presenter;

    /**
     * Holds the card's views, bound by ID. The tags tag_listener and tag_expired on itemView carry
     * per-item state across rebinds.
     */
    static class VH extends BaseImVH {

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
        @BindView(R.id.mAgainGame)
        TextView mAgainGame;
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

    public CollaborationDelegate(GroupCollaborationListener presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // Claims a position only when the item is a CollaborationMessage and also passes the base
        // delegate's matches check.
        return items.get(position) instanceof CollaborationMessage && matches(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    /**
     * Random flag of the message being bound right now. It is set at the start of each bind and
     * read by updateCountdown during that same bind, so it must be set before updateCountdown
     * runs.
     */
    private boolean randomGame;

    private boolean isRandomGame(CollaborationMessage message) {
        // A null is_random counts as false.
        return message.getCollaborationInfo().is_random() != null && message.getCollaborationInfo().is_random();
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> list, int i, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(list, i, holder);
        VH vh = (VH) holder;
        // A recycled holder may still carry the countdown listener of the message it showed
        // before. Removing it first stops that listener from writing another message's countdown
        // onto this view.
        CountdownListener oldListener = (CountdownListener) vh.itemView.getTag(R.id.tag_listener);
        if (oldListener != null) {
            CountdownTicker.getInstance().removeListener(oldListener);
            vh.itemView.setTag(R.id.tag_listener, null);
        }

        CollaborationMessage message = (CollaborationMessage) list.get(i);
        randomGame = isRandomGame(message);
        // Random games hide the game name and show a fixed icon until a result exists.
        if (randomGame) {
            vh.mCollaborationName.setVisibility(View.GONE);
            vh.mCollaborationImage.setImageURI(FileDownloader.resourceUri(R.drawable.ic_random_game_in_im));
        } else {
            vh.mCollaborationName.setVisibility(View.VISIBLE);
            vh.mCollaborationName.setText(message.getCollaborationInfo().game_name());
            vh.mCollaborationImage.setImageURI(Uri.parse(ImageUtils.get250Url(message.getCollaborationInfo().game_icon_url())));
        }


        // throttleFirst drops further taps within one second of the first. A card tap only starts
        // a challenge while the option row is visible, the status is valid and the sender is not
        // the current user.
        RxView.clicks(vh.mCollaborationCard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (vh.mCollaborationOption.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    if (!TextUtils.isEmpty(message.getCollaborationInfo().collaboration_status()) && "valid".equals(message.getCollaborationInfo().collaboration_status()) &&
                            !AppLike.isMyself(message.getSender().uid())) {
                        challenge(message);
                    }
                }, RxUtils.IgnoreErrorProcessor);

        // Same guards as the card, except that the sender's own tap on a valid invitation goes to
        // presenter.onLinkClick with the message ID instead of starting a challenge.
        RxView.clicks(vh.mCollaborationOption)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (vh.mCollaborationOption.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    if (!TextUtils.isEmpty(message.getCollaborationInfo().collaboration_status()) && "valid".equals(message.getCollaborationInfo().collaboration_status())) {
                        if (!AppLike.isMyself(message.getSender().uid())) {
                            challenge(message);
                        } else {
                            presenter.onLinkClick(message.getMessageId());
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor);
        // The expired flag is read from the tag at tap time, not at bind time, so it reflects an
        // expiry reached later by the countdown listener.
        RxView.clicks(vh.mAgainGame)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> presenter.onInviteResult(message.getCollaborationInfo().game_id(), isRandomGame(message), (Boolean) vh.itemView.getTag(R.id.tag_expired)), RxUtils.IgnoreErrorProcessor);


        // Resets the card to its running look first; the branches below then override what an
        // expired or finished card needs, so a recycled view does not keep a previous item's grey
        // filter or labels.
        updateCountdown(vh, message.getMessageTime());

        // 挑战结果
        if (TextUtils.isEmpty(message.getCollaborationInfo().result_level())) {
            if (!TextUtils.isEmpty(message.getCollaborationInfo().collaboration_status())) {
                // Example: status accepted and the message was sent 20 s ago, so it is not
                // expired, the option row shows and the ticker takes over the label. Any other
                // status, or 60 s or more elapsed, falls through to the expired look.
                if (("valid".equals(message.getCollaborationInfo().collaboration_status())
                        || "accepted".equals(message.getCollaborationInfo().collaboration_status()))
                        && !isExpired(message.getMessageTime())) {// 没有结果 邀请消息未过期
                    vh.mCollaborationOption.setVisibility(View.VISIBLE);
                    startCountdownTimer(holder, message);
                    //  倒计时过期
                } else {
                    // This block repeats expireCollaboration's styling but does not remove a
                    // listener or notify the presenter, since no listener has been registered for
                    // this bind.
                    vh.itemView.setTag(R.id.tag_expired, true); // 标记为过期
                    vh.mCollaborationCountdown.setText(R.string.im_fight_countdown_expired);
                    vh.mCollaborationCountdown.setTextSize(10);
                    showAgainGame(vh, message);
                    vh.mCollaborationTickBg.setSelected(true);
                    vh.mCollaborationOption.setVisibility(View.INVISIBLE);
                    vh.mOpText.setTextColor(0xffc4c9d0);
                    if (randomGame) {
                        vh.mCollaborationChallengeImage.setImageResource(R.drawable.ic_game_random_in_im_expired);
                    } else {
                        vh.mCollaborationChallengeImage.setImageResource(R.drawable.im_ic_collaboration_expired);
                    }
                    vh.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_selected);
                    // The zero-saturation matrix renders the game icon in greyscale;
                    // updateCountdown clears this filter on the next running bind.
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0); // 饱和度 0
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    vh.mCollaborationImage.setColorFilter(filter);
                }
            }
        } else {// 有结果
            // With a result, a random game now reveals its real name and icon and uses the same 33
            // dp challenge margin as a named game.
            if (randomGame) {
                vh.mCollaborationName.setVisibility(View.VISIBLE);
                vh.mCollaborationName.setText(message.getCollaborationInfo().game_name());
                vh.mCollaborationImage.setImageURI(Uri.parse(ImageUtils.get250Url(message.getCollaborationInfo().game_icon_url())));
                setChallengeMargin(vh, DisplayUtils.dpToPx(33));
            }
            vh.itemView.setTag(R.id.tag_expired, false);
            vh.mCollaborationCountdown.setTextSize(10);
            vh.mCollaborationCountdown.setText(R.string.im_fight_countdown_end);
            showAgainGame(vh, message);
            vh.mCollaborationTickBg.setSelected(true);
            vh.mEndView.setVisibility(View.VISIBLE);
            vh.mCollaborationOption.setVisibility(View.INVISIBLE);
            vh.mOpText.setTextColor(0xffc4c9d0);
            vh.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_selected);
            // The result icon is looked up by name; for example, level 2 resolves the drawable
            // named ic_collaboration_2.
            vh.mCollaborationChallengeImage.setImageResource(getDrawableId(vh.itemView.getContext(), iconPrefix + message.getCollaborationInfo().result_level()));
        }

    }

    /**
     * True once at least countdownSeconds separate ZonedDateTime.now() and messageTime, as decided by
     * DateUtils.isElapsedAtLeast.
     */
    private boolean isExpired(ZonedDateTime messageTime) {
        return DateUtils.isElapsedAtLeast(ZonedDateTime.now(), messageTime, TimeUnit.SECONDS, countdownSeconds);
    }

    /**
     * For senders found in AiUserCache the retry button is left untouched, and since
     * updateCountdown hides it on every bind it stays hidden for them. Otherwise it is shown in
     * red.
     */
    private void showAgainGame(VH vh, CollaborationMessage message) {
        if (AiUserCache.containsUser(message.getSender().uid())) {
            return;
        }
        vh.mAgainGame.setVisibility(View.VISIBLE);
        vh.mAgainGame.setTextColor(0xffff5a51);
    }

    /**
     * Resolves a drawable ID by resource name in the app package; Resources.getIdentifier returns
     * 0 when no drawable has that name.
     */
    public int getDrawableId(Context context, String icon_name) {
        return context.getResources().getIdentifier(icon_name, "drawable", context.getPackageName());
    }

    /**
     * A second guard beyond the one-second Rx throttle: ClickThrottle.isFastClick decides whether
     * this tap reaches presenter.onCollaborationClick.
     */
    private void challenge(CollaborationMessage message) {
        if (!ClickThrottle.isFastClick()) {
            presenter.onCollaborationClick(message);
        }
    }

    // 倒计时显示
    private void updateCountdown(VH vh, ZonedDateTime countTime) {
        // The label shows countdownSeconds minus the elapsed time when elapsed is in 0..59, so 15
        // s elapsed shows 45S; a negative value or 60 or more shows the full 60S. The method also
        // restores the running styling and sets the challenge-image margin to 21 dp for random
        // games and 33 dp otherwise.
        vh.mCollaborationTickBg.setSelected(false);
        long pastTime = elapsedSeconds(countTime);
        if (pastTime >= 0 && pastTime < countdownSeconds) {
            vh.mCollaborationCountdown.setText((countdownSeconds - pastTime) + "S");
        } else {
            vh.mCollaborationCountdown.setText(countdownSeconds + "S");
        }
        vh.mCollaborationCountdown.setTextSize(14);
        vh.mEndView.setVisibility(View.GONE);
        vh.mOpText.setTextColor(0xff63637c);
        if (randomGame) {
            setChallengeMargin(vh, DisplayUtils.dpToPx(21));
            vh.mCollaborationChallengeImage.setImageResource(R.drawable.ic_game_random_in_im);
        } else {
            setChallengeMargin(vh, DisplayUtils.dpToPx(33));
            vh.mCollaborationChallengeImage.setImageResource(R.drawable.im_ic_collaboration);
        }
        vh.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_normal);
        vh.mCollaborationImage.setColorFilter(null);
        vh.mAgainGame.setVisibility(View.GONE);
    }

    private void setChallengeMargin(VH vh, int top) {
        // The cast requires the challenge image's parent to be a FrameLayout. The params are set
        // back on the view so it picks up the new top margin.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vh.mCollaborationChallengeImage.getLayoutParams();
        params.setMargins(0, top, 0, 0);
        vh.mCollaborationChallengeImage.setLayoutParams(params);
    }


    // 开始倒计时
    private void startCountdownTimer(RecyclerView.ViewHolder holder, final CollaborationMessage message) {
        // Registers one listener per bound item on the shared CountdownTicker and keeps it in
        // tag_listener, so it can be removed on rebind or expiry.
        VH vh = (VH) holder;
        // Each tick re-reads the status and expiry. When elapsed seconds come out negative, the
        // label falls back to the listener's along value: along 10 shows 50S, and at along 59 the
        // card expires. Otherwise the label shows countdownSeconds minus the elapsed seconds, so
        // 42 s elapsed gives 18S.
        CountdownListener countdownListener = along -> {
            Timber.d("along:" + along
                    + ",show time:" + ("valid".equals(message.getCollaborationInfo().collaboration_status()) || "accepted".equals(message.getCollaborationInfo().collaboration_status()))
                    + ",pasd time:" + elapsedSeconds(message.getMessageTime()));
            if (("valid".equals(message.getCollaborationInfo().collaboration_status()) || "accepted".equals(message.getCollaborationInfo().collaboration_status()))
                    && !isExpired(message.getMessageTime())) {
                vh.mCollaborationCountdown.setTextSize(14);
                if (elapsedSeconds(message.getMessageTime()) < 0) {
                    if (along < countdownSeconds - 1) {
                        vh.mCollaborationCountdown.setText((countdownSeconds - along) + "S");
                    } else {
                        expireCollaboration(message, vh);
                    }
                } else {
                    vh.mCollaborationCountdown.setText((countdownSeconds - elapsedSeconds(message.getMessageTime())) + "S");
                }
            } else {
                // Reached when the status has left valid or accepted, or when 60 s have passed.
                expireCollaboration(message, vh);
            }
        };
        CountdownTicker.getInstance().addListener(countdownListener);
        vh.itemView.setTag(R.id.tag_listener, countdownListener);
    }

    private void expireCollaboration(CollaborationMessage message, VH vh) {
        // Removes this item's listener first so later ticks cannot expire it again, then marks
        // tag_expired and applies the greyed expired look. It finally reports the message ID
        // through presenter.onRoomClick.
        Timber.d("expriedCollaboration");
        // 移除监听器
        CountdownListener listener = (CountdownListener) vh.itemView.getTag(R.id.tag_listener);
        if (listener != null) {
            CountdownTicker.getInstance().removeListener(listener);
            vh.itemView.setTag(R.id.tag_listener, null);
        }
        vh.itemView.setTag(R.id.tag_expired, true);

        vh.mCollaborationCountdown.setText(R.string.im_fight_countdown_expired);
        vh.mCollaborationCountdown.setTextSize(10);
        showAgainGame(vh, message);
        vh.mCollaborationTickBg.setSelected(true);
        vh.mCollaborationOption.setVisibility(View.INVISIBLE);
        vh.mOpText.setTextColor(0xffc4c9d0);
        if (isRandomGame(message)) {
            vh.mCollaborationChallengeImage.setImageResource(R.drawable.ic_game_random_in_im_expired);
        } else {
            vh.mCollaborationChallengeImage.setImageResource(R.drawable.im_ic_collaboration_expired);
        }
        vh.mOpRightImage.setImageResource(R.drawable.ic_im_enter_right_selected);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0); // 饱和度 0
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        vh.mCollaborationImage.setColorFilter(filter);
        presenter.onRoomClick(message.getMessageId());
    }

    /**
     * Seconds between ZonedDateTime.now() and time0 per DateUtils.secondsBetween. Callers handle negative values
     * separately.
     */
    private long elapsedSeconds(ZonedDateTime time0) {
        return DateUtils.secondsBetween(ZonedDateTime.now(), time0);
    }
}
