/*
 * Shows incoming gift messages in a banner that slides down from above and is tinted according to
 * the first message's gift. The messages are then handed to a WsSwitcher whose factory builds
 * WsGiftSwitcherLayout views. showGifts picks one of three cases: first display, same color, or a
 * new color. In the new-color case it slides the banner out, repaints it and slides it back in
 * before playing. hide slides the banner away and resets its state. The busy and hiding flags
 * control when tryAppend can add messages to the run already in progress.
 */
package com.dalvebex.tongzhuogame.utils.widget.wsswitcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class TopGiftLayout extends LinearLayout {

    private WsSwitcher switcher;
    private int scrollHeight;
    private int defaultColor = Color.parseColor("#ff3685");
    /**
     * Zero means no banner is showing; hide sets it back to zero, so the next showGifts takes the
     * first-display case.
     */
    private int currentColor = 0;
    private int targetColor = 0;

    /**
     * Set true by showGifts and by the start of a slide-out; cleared when the switcher's finish
     * callback runs or when hide completes.
     */
    private boolean busy = false;
    /**
     * True from the start of hide until its slide-out ends, which makes tryAppend refuse messages
     * during that time.
     */
    private boolean hiding = false;

    private HashMap<String, String> colorMap;

    public TopGiftLayout(Context context) {
        this(context, null);
    }

    public TopGiftLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopGiftLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.ui_top_gift_layout, this);
        switcher = ((WsSwitcher) view.findViewById(R.id.mGiftSwitcher));

        initSwitcher();

        // Negative, so the banner starts 45dp above its laid-out position; slideIn animates it
        // from there to 0 and slideOut moves it back.
        scrollHeight = -DisplayUtils.dpToPx(45);

        // Maps gift ids to color strings kept in preferences. The red-envelope entry is put in
        // after loading, so it replaces any stored value for that key.
        colorMap = Gift.getColorMap(PreferenceHelper.getString("live_gift_bg", ""));
        colorMap.put("redenvelopes_id", "#9A4CFF");
    }

    public void initSwitcher() {
        switcher.setFactory(() -> {
            WsGiftSwitcherLayout layout = new WsGiftSwitcherLayout(getContext());
            layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return layout;
        });
    }

    private void playGifts(List<WsMessage<GiftData>> msgs, boolean isAppending, Action1<GiftData> giftCallback, Action0 finishCallback) {
        // Wraps the caller's finish callback so that busy is cleared before the caller is told the
        // run is over.
        switcher.playMessages(msgs, isAppending, giftCallback, () -> {
            busy = false;
            finishCallback.call();
        });
    }

    private void slideIn(Action0 onDone) {
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(this, "translationY", scrollHeight, 0).setDuration(300);
        slideIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Runs at animation start, not at the end, so gifts begin playing while the banner
                // is still sliding in.
                setVisibility(VISIBLE);
                onDone.call();
            }
        });
        slideIn.start();
    }

    private void slideOut(Action0 onDone) {
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(this, "translationY", 0, scrollHeight).setDuration(300);
        slideIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Keeps busy set for the whole slide-out; hide clears it in its end callback.
                busy = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onDone.call();
            }
        });
        slideIn.start();
    }

    public boolean isBusy() {
        return busy;
    }

    public boolean tryAppend(List<WsMessage<GiftData>> messages) {
        // Appends only while a run is active and not being hidden; whether the switcher accepts
        // the messages decides the rest.
        return busy && !hiding && switcher.tryAppendMessages(messages);
    }

    public void showGifts(List<WsMessage<GiftData>> messages, Action1<GiftData> giftCallback, Action0 finishCallback) {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        if (switcher.getVisibility() != VISIBLE) {
            switcher.setVisibility(VISIBLE);
        }
        busy = true;
        // Only the first message decides the color. The list must not be empty, because get(0)
        // throws.
        targetColor = colorFor(messages.get(0).getData());
        if (currentColor == 0) {
            // 直接设置背景并显示
            currentColor = targetColor;
            setBackgroundColor(currentColor);
            slideIn(() -> playGifts(messages, false, giftCallback, finishCallback));
        } else if (currentColor == targetColor) {
            // 保留当前显示，换新消息
            playGifts(messages, true, giftCallback, finishCallback);
        } else {
            // 当前和之前颜色不同，滑走当前，再回来
            currentColor = targetColor;
            slideOut(() -> {
                setBackgroundColor(currentColor);
                slideIn(() -> playGifts(messages, false, giftCallback, finishCallback));
            });
        }
    }

    public void hide(Action0 onDone) {
        hiding = true;
        // Resetting currentColor makes the next showGifts set the background directly and slide in
        // from scratch.
        slideOut(() -> {
            hiding = false;
            busy = false;
            currentColor = 0;
            onDone.call();
        });
    }

    /**
     * Null data, or a gift id not in the map, falls back to the default color.
     */
    private int colorFor(GiftData giftData) {
        if (giftData == null) {
            return defaultColor;
        }
        if (colorMap.containsKey(giftData.gift_id())) {
            //noinspection ConstantConditions
            String color = colorMap.get(giftData.gift_id());
            // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
            // color.
            return Color.parseColor(color);
        }
        return defaultColor;
    }

    public void setScrollHeight(int scrollHeight) {
        this.scrollHeight = scrollHeight;
    }

}
