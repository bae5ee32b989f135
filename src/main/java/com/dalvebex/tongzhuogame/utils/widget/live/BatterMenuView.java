/*
 * A single combo button. Each tap posts a type 2 LiveMessageEvent, counts taps within 2000 ms,
 * restarts the progress ring, and floats the count text upward while fading it. Taps do nothing
 * until bind runs, because bind both registers on the EventBus and installs the click listener.
 * Type 2 events from other views and any type 1 event reset the combo.
 */
package com.dalvebex.tongzhuogame.utils.widget.live;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class BatterMenuView extends FrameLayout {

    private SimpleDraweeView thumbView;
    private BatterCircleProgressBar progressBar;
    private TextView comboText;

    private long lastClickTime = 0;
    private int comboCount = 1;

    private AnimatorSet comboAnim;

    private Action1<Integer> comboListener;

    private EventBus eventBus;
    private boolean ignoreEvent;

    public BatterMenuView(@NonNull Context context) {
        this(context, null);
    }

    public BatterMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatterMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void bind(EventBus eventBus, Action1<Integer> comboListener) {
        this.comboListener = comboListener;
        this.eventBus = eventBus;
        this.eventBus.register(this);
        thumbView.setOnClickListener(view -> {
            // Setting ignoreEvent before the post lets this view's own synchronous handler swallow
            // the event instead of resetting itself. Unlike the item view, taps here are not
            // throttled.
            ignoreEvent = true;
            if (this.eventBus != null) {
                this.eventBus.post(new LiveMessageEvent(2));
            }
            increaseCombo();
            cancelAnim();
            showCombo();
        });
    }

    private void increaseCombo() {
        long curTime = System.currentTimeMillis();
        // Uses the same 2000 ms window as the item view: taps at 0 and 1900 ms give 1 and 2, and a
        // tap at 4500 ms restarts at 1.
        if ((curTime - lastClickTime) < 2000) {
            comboCount++;
        } else {
            comboCount = 1;
        }
        lastClickTime = curTime;

        if (comboListener != null) {
            comboListener.call(comboCount);
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_batter_menu, this);

        thumbView = (SimpleDraweeView) findViewById(R.id.mGiftThumb);
        progressBar = (BatterCircleProgressBar) findViewById(R.id.mProgress);
        comboText = (TextView) findViewById(R.id.mBatterTv);
    }

    @NonNull
    private AnimatorSet createAnim() {
        // The repeated 1 keyframes keep the text opaque for the first two thirds of the 1000 ms
        // run. It then fades in the last third while rising 60 dp.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(comboText, "alpha", 1, 1, 1, 0);
        ObjectAnimator up = ObjectAnimator.ofFloat(comboText, "translationY", 0, -DisplayUtils.dpToPx(60));
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(alpha, up);
        animSet.setDuration(1000);
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animSet;
    }

    private void cancelAnim() {
        progressBar.cancel();
        // comboAnim stays assigned after cancel; showCombo replaces it on the next tap.
        if (comboAnim != null) {
            comboAnim.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveMessageEvent event) {
        if (event.getType() == 2) {
            if (ignoreEvent) {
                ignoreEvent = false;
            } else {
                reset();
            }
        } else if (event.getType() == 1) {
            reset();
        }
    }

    private void showCombo() {
        progressBar.start();
        comboText.setText(getContext().getString(R.string.live_combo_number_format, comboCount));
        comboAnim = createAnim();
        comboAnim.start();
    }

    public void reset() {
        // The text is not cleared when the float animation ends. A non-empty text therefore marks
        // a combo that still needs resetting, even after it has faded out.
        if (!TextUtils.isEmpty(comboText.getText())) {
            cancelAnim();
            lastClickTime = 0;
            progressBar.reset();
            comboText.setText("");
        }
    }

    public void setPlaceHolderImage(int resId) {
        thumbView.getHierarchy().setPlaceholderImage(resId);
    }
}
