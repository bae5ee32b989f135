/*
 * Shows server-wide broadcast banners one at a time, each sliding from the right edge of the
 * screen to the left across a root FrameLayout. Incoming messages go into a pending list through
 * enqueue; showNext takes the head and dispatches on its type to one of four builders (gift,
 * activity gift, room notice, song-score). Each builder inflates the same banner layout and starts
 * a ValueAnimator. The shared busy flag gates the builders. It is cleared once the running banner
 * has fully entered the screen plus a small gap, so the next banner can start while the previous
 * one is still scrolling. release cancels every running animator.
 */
package com.dalvebex.tongzhuogame.ui.live.message_cache;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.internal.LinkedTreeMap;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.game_live.types.IRoomInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.ws.messages.ActivityGiftData;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.RoomCommonData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class WholeNetMessageQueue extends BaseViewHolder2 {

    private Context mContext;
    private View mRootView;
    /**
     * True from the moment a builder commits to showing a banner until that banner has cleared the
     * right edge, or until its animation ends. While it is set, showNext and every builder return
     * at once.
     */
    private boolean busy;
    /**
     * Messages waiting for display, in arrival order. showNext always takes index 0;
     * removeShakeMessages may thin it out from index 2 onward.
     */
    private List<WsMessage> mPending;
    /**
     * Passed to FrameLayout.addView as a child index, so the root view must already hold at least
     * this many children or addView throws. The index fixes the banner's drawing order among its
     * siblings.
     */
    private int insertIndex = 7; // 横幅插入父布局的位置
    private int edgeGap; // 触发下一条横幅前需要留出的间距
    /**
     * Holds every banner animator that is still running so release can cancel it. A copy-on-write
     * list lets release iterate over a snapshot while each cancelled animator's end listener
     * removes itself from the list during that loop.
     */
    private CopyOnWriteArrayList<ValueAnimator> animators = new CopyOnWriteArrayList<>();
    EventBus eventBus;

    public WholeNetMessageQueue(View view, EventBus eventBus) {
        super(view);
        mContext = view.getContext();
        mPending = new ArrayList<>();
        mRootView = view;

        // The gap is converted to pixels once here because it is compared against measured widths
        // and pixel positions on every animation frame.
        edgeGap = DisplayUtils.dp(5);
        this.eventBus = eventBus;
    }

    /**
     * Returns silently while another banner holds busy. Because showNext has already removed the
     * message from the queue, a message dropped here is lost rather than retried.
     */
    private void showActivityGift(WsMessage<ActivityGiftData> message) {
        if (busy) {
            return;
        }

        ActivityGiftData data = message.getData();

        // A message without sender info is consumed without display and busy stays false. The
        // queue only advances on the next enqueue or on another banner's trigger.
        if (message.getSender_info() == null) {
            return;
        }

        // 开启动画
        busy = true;


        // 空降-播放礼物悬浮窗
        final View giftView = View.inflate(mContext, R.layout.ui_viewer_street_whole_net_gift, null);
        // The banner is given a fixed 800dp width with gravity right and a -800dp right margin,
        // which places it just beyond the right edge. The animator then moves the inner layout
        // through setX, so the outer view's position only needs to keep it in the tree.
        FrameLayout.LayoutParams lpGift = new FrameLayout.LayoutParams(DisplayUtils.dp(800), ViewGroup.LayoutParams
                .WRAP_CONTENT);
        lpGift.gravity = Gravity.RIGHT;
        lpGift.setMargins(0, DisplayUtils.dp(105), DisplayUtils.dp(-800), 0);
        ((FrameLayout) mRootView).addView(giftView, insertIndex, lpGift);
        final LinearLayout giftLayout = (LinearLayout) giftView.findViewById(R.id.mStreetWholeNetGiftLl);
        SimpleDraweeView avatar = (SimpleDraweeView) giftView.findViewById(R.id.mStreetWholeNetGiftAvatar);
        TextView content = (TextView) giftView.findViewById(R.id.mStreetWholeNetGiftContent);
        SimpleDraweeView giftIcon = (SimpleDraweeView) giftView.findViewById(R.id.mStreetWholeNetGiftThumb);
        final View container = giftView.findViewById(R.id.mStreetWholeNetContainer);
        TextView header = (TextView) giftView.findViewById(R.id.mHeader);
        // Clears the header text from the layout, since activity-gift banners carry no prefix
        // line.
        header.setText("");
        container.setBackgroundResource(R.drawable.bg_live_chat_street_gift);
        avatar.setImageURI(ImageUtils.getCircleThumbUrl(message.getSender_info().avatar_url(),
                DisplayUtils.dp(23)));
        // The sender name is shortened before formatting, and the span offsets below are computed
        // from this shortened string, so they match the text actually placed into the format.
        String fromUser = EllipsisUtils.ellipsize(message.getSender_info().username(), 5);
        SpannableStringBuilder sp = new SpannableStringBuilder(mContext.getString(R.string
                .live_whole_net_activity_gift_format, fromUser, data.origin_name(), data.gift_info().name()));

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFE675"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FFFFE675"));
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#FFFFE675"));
        // The offsets assume the format resource starts with the sender and then has exactly four
        // characters before the origin name and three more before the gift name. If the resource
        // text changes, these spans must be recomputed or they will colour the wrong range. For
        // example, a three-character sender and two-character origin name give spans [0,3), [7,9)
        // and from 12 onward.
        sp.setSpan(foregroundColorSpan, 0, fromUser.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(foregroundColorSpan2, fromUser.length() + 4, fromUser.length() + 4 + data.origin_name().length(), Spannable
                .SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(foregroundColorSpan3, fromUser.length() + 4 + data.origin_name().length() + 3, fromUser.length() + 4 +
                data.origin_name().length() + 3 + data.gift_info().name().length(), Spannable
                .SPAN_EXCLUSIVE_INCLUSIVE);
        content.setText(sp);
        giftIcon.setImageURI(ImageUtils.getSquareWebpUrl(data.gift_info().icon_url(), DisplayUtils
                .dp(30)));

        // A one-element array gives both anonymous listeners a shared, mutable flag, because
        // locals captured by inner classes must be effectively final. It records whether the
        // update listener has already released busy, so the end listener does not clear it a
        // second time.
        final boolean[] freed = new boolean[1];
        // Pixel values run from the screen width (left edge of the layout at the right screen
        // edge) to -800dp (the whole 800dp-wide layout off the left side). The interpolator is the
        // ValueAnimator default, so speed is not constant over the 10 seconds.
        final ValueAnimator animator = ValueAnimator.ofFloat(DisplayUtils.screenWidth(), DisplayUtils.dp(-800f));
        animator.setDuration(10000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            boolean done;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                giftLayout.setX(animatedValue);
                //当文本框滑出一定的位置，触发下一则横幅消息显示
                if (!done && busy) {
                    // The measured width stays 0 until the banner has been through a layout pass.
                    // Skipping those frames keeps the trigger from firing on the very first
                    // update.
                    if (container.getMeasuredWidth() > 0) {
                        // Fires once the container's right edge is more than edgeGap inside the
                        // screen. With a 1080px screen, a 400px container and a 15px gap, the
                        // condition 1080 - x > 415 first holds when x drops below 665.
                        if (DisplayUtils.screenWidth() - animatedValue > container.getMeasuredWidth() + edgeGap) {
                            done = true;
                            freed[0] = true;
                            // busy is cleared before calling showNext, since showNext and the
                            // builders refuse to run while it is set. The done flag keeps this
                            // branch from running again on later frames of the same banner.
                            busy = false;
                            if (mPending.size() > 0) {
                                showNext();
                            }
                        }
                    }
                }
            }
        });
        // Runs on a normal finish and also when release cancels the animator. It detaches the
        // banner and drops the animator from the tracked list.
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator1) {
                ((FrameLayout) mRootView).removeView(giftView);
                animator.removeAllUpdateListeners();
                animators.remove(animator);
                // Covers a banner whose container never reported a positive width, or whose
                // trigger point was never reached. Without this branch, busy would stay set and
                // the queue would stall for good.
                if (!freed[0]) {
                    busy = false;
                }
            }
        });
        animator.start();
        // Added after start so that release can find and cancel it. It is removed again in the end
        // listener above.
        animators.add(animator);
    }

    private void showRoomCommon(WsMessage<RoomCommonData> message) {
        if (busy) {
            return;
        }

        RoomCommonData data = message.getData();

        if (message.getSender_info() == null) {
            return;
        }

        // 开启动画
        busy = true;
        // 空降-播放礼物悬浮窗
        final View giftView = View.inflate(mContext, R.layout.ui_viewer_street_whole_net_gift, null);
        FrameLayout.LayoutParams lpGift = new FrameLayout.LayoutParams(DisplayUtils.dp(800), ViewGroup.LayoutParams
                .WRAP_CONTENT);
        lpGift.gravity = Gravity.RIGHT;
        lpGift.setMargins(0, DisplayUtils.dp(105), DisplayUtils.dp(-800), 0);
        ((FrameLayout) mRootView).addView(giftView, insertIndex, lpGift);
        final LinearLayout giftLayout = (LinearLayout) giftView.findViewById(R.id.mStreetWholeNetGiftLl);
        SimpleDraweeView avatar = (SimpleDraweeView) giftView.findViewById(R.id.mStreetWholeNetGiftAvatar);
        TextView content = (TextView) giftView.findViewById(R.id.mStreetWholeNetGiftContent);
        SimpleDraweeView giftIcon = (SimpleDraweeView) giftView.findViewById(R.id.mStreetWholeNetGiftThumb);
        final View container = giftView.findViewById(R.id.mStreetWholeNetContainer);
        TextView header = (TextView) giftView.findViewById(R.id.mHeader);
        container.setBackgroundResource(R.drawable.bg_live_chat_street_gift);
        // Room notices use the server-supplied prefix as the header, whereas gift banners use a
        // fixed string resource.
        header.setText(data.prefix());
        avatar.setImageURI(ImageUtils.getCircleThumbUrl(message.getSender_info().avatar_url(),
                DisplayUtils.dp(23)));

        // From API 24 the flag-taking overload is used with compact mode; older releases only
        // offer the single-argument form. Either way, the server message is rendered as HTML, so
        // its markup decides any colouring instead of spans.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content.setText(Html.fromHtml(data.message(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            content.setText(Html.fromHtml(data.message()));
        }
        // The icon is only loaded when a URL is present; otherwise the view keeps whatever the
        // layout gives it.
        if (data.icon_url() != null) {
            giftIcon.setImageURI(ImageUtils.getSquareWebpUrl(data.icon_url(), DisplayUtils.dp(30)));
        }
        final boolean[] freed = new boolean[1];
        // Same motion, trigger rule and hand-off as the other builders; only the content differs.
        final ValueAnimator animator = ValueAnimator.ofFloat(DisplayUtils.screenWidth(), DisplayUtils.dp(-800f));
        animator.setDuration(10000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            boolean done;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                giftLayout.setX(animatedValue);
                //当文本框滑出一定的位置，触发下一则横幅消息显示
                if (!done && busy) {
                    if (container.getMeasuredWidth() > 0) {
                        if (DisplayUtils.screenWidth() - animatedValue > container.getMeasuredWidth() + edgeGap) {
                            done = true;
                            freed[0] = true;
                            busy = false;
                            if (mPending.size() > 0) {
                                showNext();
                            }
                        }
                    }
                }
            }
        });
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator1) {
                ((FrameLayout) mRootView).removeView(giftView);
                animator.removeAllUpdateListeners();
                animators.remove(animator);
                if (!freed[0]) {
                    busy = false;
                }
            }
        });
        animator.start();
        animators.add(animator);
    }

    // 显示赠送礼物通知
    private void showGift(WsMessage<GiftData> message) {
        if (busy) {
            return;
        }
        GiftData data = message.getData();
        // A gift banner needs both ends of the transfer. If either is missing, the message is
        // consumed without display, just as with a missing sender elsewhere.
        if (data.to_user() == null || message.getSender_info() == null) {
            return;
        }
        // 开启动画
        busy = true;
        // 空降-播放礼物悬浮窗
        final View giftView = View.inflate(mContext, R.layout.ui_viewer_street_whole_net_gift, null);
        FrameLayout.LayoutParams lpGift = new FrameLayout.LayoutParams(DisplayUtils.dp(800), ViewGroup.LayoutParams
                .WRAP_CONTENT);
        lpGift.gravity = Gravity.RIGHT;
        lpGift.setMargins(0, DisplayUtils.dp(105), DisplayUtils.dp(-800), 0);
        ((FrameLayout) mRootView).addView(giftView, insertIndex, lpGift);
        final LinearLayout giftLayout = (LinearLayout) giftView.findViewById(R.id.mStreetWholeNetGiftLl);
        SimpleDraweeView avatar = (SimpleDraweeView) giftView.findViewById(R.id.mStreetWholeNetGiftAvatar);
        TextView content = (TextView) giftView.findViewById(R.id.mStreetWholeNetGiftContent);
        SimpleDraweeView giftIcon = (SimpleDraweeView) giftView.findViewById(R.id.mStreetWholeNetGiftThumb);
        final View container = giftView.findViewById(R.id.mStreetWholeNetContainer);
        TextView header = (TextView) giftView.findViewById(R.id.mHeader);
        container.setBackgroundResource(R.drawable.bg_live_chat_street_gift);
        header.setText(R.string.live_street_whole_net_gift_lable);
        // The avatar shows the recipient's meet avatar, not the sender's. This matches the
        // recipient's name being placed first in the text.
        avatar.setImageURI(ImageUtils.getCircleThumbUrl(data.to_user().meet_avatar_url(),
                DisplayUtils.dp(23)));
        // getSender_info() was checked for null above, as in the other handlers.
        String fromUser = EllipsisUtils.ellipsize(message.getSender_info().username(), 5);
        String toUser = EllipsisUtils.ellipsize(data.to_user().username(), 5);
        SpannableString spannableString = new SpannableString(mContext.getString(R.string.live_whole_net_gift_format,
                toUser, fromUser, data.description()));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFE675"));
        // Only the recipient name is coloured. This relies on the format resource placing its
        // first argument, toUser, at the very start of the text.
        spannableString.setSpan(foregroundColorSpan, 0, toUser.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        content.setText(spannableString);
        giftIcon.setImageURI(ImageUtils.getSquareWebpUrl(data.icon_url(), DisplayUtils
                .dp(30)));

        final boolean[] freed = new boolean[1];
        final ValueAnimator animator = ValueAnimator.ofFloat(DisplayUtils.screenWidth(), DisplayUtils.dp(-800f));
        animator.setDuration(10000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            boolean done;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                giftLayout.setX(animatedValue);
                //当文本框滑出一定的位置，触发下一则横幅消息显示
                if (!done && busy) {
                    if (container.getMeasuredWidth() > 0) {
                        if (DisplayUtils.screenWidth() - animatedValue > container.getMeasuredWidth() + edgeGap) {
                            done = true;
                            freed[0] = true;
                            busy = false;
                            if (mPending.size() > 0) {
                                showNext();
                            }
                        }
                    }
                }
            }
        });
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator1) {
                ((FrameLayout) mRootView).removeView(giftView);
                animator.removeAllUpdateListeners();
                animators.remove(animator);
                if (!freed[0]) {
                    busy = false;
                }
            }
        });
        animator.start();
        animators.add(animator);
    }

    private void showSongScore(WsMessage message) {
        if (busy) {
            return;
        }
        if (message.getSender_info() == null) {
            return;
        }
        // 开启动画
        busy = true;
        // 空降-播放礼物悬浮窗
        final View giftView = View.inflate(mContext, R.layout.ui_viewer_street_whole_net_gift, null);
        FrameLayout.LayoutParams lpGift = new FrameLayout.LayoutParams(DisplayUtils.dp(800), ViewGroup.LayoutParams
                .WRAP_CONTENT);
        lpGift.gravity = Gravity.RIGHT;
        lpGift.setMargins(0, DisplayUtils.dp(105), DisplayUtils.dp(-800), 0);
        ((FrameLayout) mRootView).addView(giftView, insertIndex, lpGift);
        final LinearLayout giftLayout = (LinearLayout) giftView.findViewById(R.id.mStreetWholeNetGiftLl);
        SimpleDraweeView avatar = (SimpleDraweeView) giftView.findViewById(R.id.mStreetWholeNetGiftAvatar);
        TextView content = (TextView) giftView.findViewById(R.id.mStreetWholeNetGiftContent);
        SimpleDraweeView giftIcon = (SimpleDraweeView) giftView.findViewById(R.id.mStreetWholeNetGiftThumb);
        // Song-score banners carry no icon, so the thumbnail is removed from layout and does not
        // take up width in the measured container.
        giftIcon.setVisibility(View.GONE);
        final View container = giftView.findViewById(R.id.mStreetWholeNetContainer);
        TextView header = (TextView) giftView.findViewById(R.id.mHeader);
        // A jump link appears only for a positive room id that differs from the current room, or
        // when no current room is known. Banners about the room the viewer is already in stay
        // non-clickable.
        if (message.getRoom_id() != null && message.getRoom_id() > 0) {
            IRoomInfo roomInfo = LiveStateHolder.getRoomInfo();
            if (roomInfo == null || roomInfo != null && message.getRoom_id() != roomInfo.id()) {
                giftView.findViewById(R.id.mGotoTv).setVisibility(View.VISIBLE);
                // A room owner gets a toast instead of a jump. Otherwise a GiftRecord of kind 2
                // carrying the target room id in its timestamp field is posted on the event bus
                // for some subscriber to act on.
                giftView.setOnClickListener(v -> {
                    if (AppLike.isLiver()) {
                        ToastUtils.show("你当前是房主，不可跳转");
                        return;
                    }
                    GiftRecord obj = new GiftRecord(2);
                    obj.setTimestamp(message.getRoom_id());
                    eventBus.post(obj);
                });

            }
        }
        // The raw WsMessage has no type parameter here, so Gson leaves the payload as its generic
        // LinkedTreeMap and the lyric is read by key. If message_text is absent, the map returns
        // null and that null is passed into the format.
        LinkedTreeMap<String, String> data = (LinkedTreeMap<String, String>) message.getData();
        String lyric = data.get("message_text");
        container.setBackgroundResource(R.drawable.bg_party_song_score);
        header.setText("【歌词抢唱播报】");
        avatar.setImageURI(message.getSender_info().meet_avatar_url());
        String name = EllipsisUtils.ellipsize(message.getSender_info().username(), 5);
        SpannableString spannableString = new SpannableString(mContext.getString(R.string.party_song_whole_net_format,
                name, lyric));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFE675"));
        spannableString.setSpan(foregroundColorSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        content.setText(spannableString);
        giftIcon.setImageURI("");

        final boolean[] freed = new boolean[1];
        final ValueAnimator animator = ValueAnimator.ofFloat(DisplayUtils.screenWidth(), DisplayUtils.dp(-800f));
        // Song-score banners scroll over 13 seconds instead of 10, giving the lyric text more time
        // on screen.
        animator.setDuration(13000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            boolean done;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                giftLayout.setX(animatedValue);
                //当文本框滑出一定的位置，触发下一则横幅消息显示
                if (!done && busy) {
                    if (container.getMeasuredWidth() > 0) {
                        if (DisplayUtils.screenWidth() - animatedValue > container.getMeasuredWidth() + edgeGap) {
                            done = true;
                            freed[0] = true;
                            busy = false;
                            if (mPending.size() > 0) {
                                showNext();
                            }
                        }
                    }
                }
            }
        });
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator1) {
                ((FrameLayout) mRootView).removeView(giftView);
                animator.removeAllUpdateListeners();
                animators.remove(animator);
                if (!freed[0]) {
                    busy = false;
                }
            }
        });
        animator.start();
        animators.add(animator);
    }

    /**
     * Adding and then calling showNext starts the message at once when nothing is running.
     * Otherwise it waits for the current banner's trigger.
     */
    public void enqueue(WsMessage message) {
        mPending.add(message);
        showNext();
    }

    //堆积超过三条时，从第三条起去除连摇消息
    public void removeShakeMessages() {
        // With three or fewer pending messages nothing is removed. With five, the first two are
        // always kept and indexes 2, 3 and 4 are examined.
        if (mPending.size() > 3) {
            List<WsMessage> removes = new ArrayList<>();
            // Matches are collected first and removed afterwards, so the loop index stays valid
            // while scanning. removeAll then drops every matching entry in one pass.
            for (int i = 2; i < mPending.size(); i++) {
                WsMessage message = mPending.get(i);
                //连摇
                if (message.getType().equals("room_common_whole")) {
                    RoomCommonData commonData = (RoomCommonData) message.getData();
                    if (commonData.message().contains("连摇")) {
                        removes.add(message);
                    }
                }
            }
            if (removes.size() > 0) {
                mPending.removeAll(removes);
            }
        }


    }

    /**
     * Dequeues at most one message per call; the next one is pulled only by a later banner's
     * trigger, its end, or a new enqueue.
     */
    private void showNext() {
        if (busy || mPending.size() <= 0) {
            return;
        }

        // The head is removed before dispatch. A type that matches no case, or a builder that
        // returns early, therefore discards the message.
        WsMessage remove = mPending.remove(0);
        String type = remove.getType();
        switch (type) {
            case "meet_to_room_gift_whole":
                showGift(remove);
                break;
            case "activity_gift_whole":
                showActivityGift(remove);
                break;
            case "room_common_whole":
                showRoomCommon(remove);
                break;
            case "party_room_sing_whole":
                showSongScore(remove);
                break;
        }
    }

    /**
     * Cancelling first matters: each cancel runs the end listener, which still needs mRootView to
     * detach the banner. Clearing update listeners afterwards keeps any late frame from calling
     * showNext on a released holder.
     */
    @Override
    public void release() {
        if (animators != null && animators.size() > 0) {
            for (ValueAnimator animator : animators) {
                // For an animator that has started, cancel runs its listeners' end callback
                // synchronously. That callback removes the banner view and takes the animator out
                // of the list being iterated.
                animator.cancel();
                animator.removeAllUpdateListeners();
            }
            animators.clear();
        }
        // Nulled only after every animator has been cancelled, because the end listeners
        // dereference the root view.
        mRootView = null;
        super.release();
    }
}
