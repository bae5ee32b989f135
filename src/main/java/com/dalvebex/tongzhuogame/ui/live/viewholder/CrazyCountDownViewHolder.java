/*
 * Shows a draggable floating card for a timed room activity, inflated on demand from a ViewStub.
 * bind stores the activity info, inflates or re-shows the card, and starts two per-second tickers
 * on the Android main thread: a countdown in titleTv and a rising duration in durationTv. A tap on
 * the card opens the activity's link through the deep-link router. A drag moves the card, and on
 * release computeSnapPosition and animateBack bounce it back inside the screen margins. bind must
 * run before updateAvatar or hide, since both use views created by the first bind.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.RoomActivityInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CrazyCountDownViewHolder extends BaseViewHolder2 {


    @BindView(R.id.mCrazyCountDown)
    ViewStub mVsPk;

    private VoiceChatFragment fragment;

    private TextView titleTv;
    private TextView durationTv;
    private SimpleDraweeView bannerIv;
    private View inflatedView;
    private Context context;
    private DeepLinkRouter urlOpener;
    private RoomActivityInfo activityInfo;
    private Subscription countDownSubscription;
    /**
     * startX and startY hold the card position at touch-down and again at release; animateBack
     * animates from these.
     */
    private float startX;
    private float startY;
    private float touchDownX;
    private float touchDownY;
    /**
     * Margins in pixels kept clear at the top and bottom when snapping; these and the screen size
     * are read once when the holder is created.
     */
    private int topInset = DisplayUtils.dpToPx(46);
    private int bottomInset = DisplayUtils.dpToPx(70);
    private int screenWidth = DisplayUtils.getDeviceWidth();
    private int screenHeight = DisplayUtils.getScreenHeight();
    private boolean dragged = false;
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            float x = event.getRawX();
            float y = event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                    startX = inflatedView.getX();
                    startY = inflatedView.getY();
                    dragged = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // The card follows the finger by the total offset from touch-down, applied to
                    // the position saved at ACTION_DOWN. For example, pressing at x=300 with the
                    // card at 50 and moving to 340 puts the card at 90.
                    inflatedView.setX(startX + (x - touchDownX));
                    inflatedView.setY(startY + (y - touchDownY));
                    // Recomputed on each move, so a finger that wanders back within 1 dp of the
                    // press point counts as a tap again.
                    dragged = Math.abs(x - touchDownX) > DisplayUtils.dpToPx(1)
                            || Math.abs(y - touchDownY) > DisplayUtils.dpToPx(1);
                    break;

                case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like up, so a cancelled gesture without movement also opens
                // the link.
                case MotionEvent.ACTION_UP:
                    startX = inflatedView.getX();
                    startY = inflatedView.getY();

                    if (!dragged) {
                        openLink();
                    } else {
                        animateBack();
                    }
                    dragged = false;
                    break;
                default:
                    break;
            }
            // Consuming every event keeps the moves and the release coming to this listener.
            return true;
        }
    };

    public CrazyCountDownViewHolder(VoiceChatFragment fragment, View view, DeepLinkRouter urlOpener) {
        super(view);
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.urlOpener = urlOpener;
    }

    private void animateBack() {
        Pair<Float, Float> offset = computeSnapPosition();
        final float snapX = offset.first;
        final float snapY = offset.second;

        if (snapX == -1 && snapY == -1) {
            return;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            float x = (Float) valueAnimator1.getAnimatedValue();
            if (snapX != -1) {
                // The fraction runs from 0 to 1 over 300 ms with a bounce, moving the card from
                // start to start minus offset. With startX=5 the offset is -15, and the card ends
                // at x=20.
                inflatedView.setX(startX - snapX * x);
            }
            if (snapY != -1) {
                inflatedView.setY(startY - snapY * x);
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new BounceInterpolator());
        valueAnimator.start();
    }

    private void startCountDown() {
        unsubscribeAll();
        titleTv.setText("");

        // With remain_seconds of 1 or less there is nothing to count, so the end text is shown at
        // once.
        if (activityInfo.remain_seconds() > 1) {
            addSubscription(
                    Observable.interval(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(second -> {
                                if (titleTv != null) {

                                    // interval emits 0 after the first second, so the label first
                                    // shows remain_seconds-1. With remain_seconds=5 it shows 4, 3,
                                    // 2 and 1; at tick 4 the value reaches 0, the chat holder is
                                    // released, and the end text replaces the countdown.
                                    if (activityInfo.remain_seconds()-second-1 == 0) {
                                        fragment.releaseChatHolder();
                                        unsubscribeAll();
                                        titleTv.setText(context.getResources().getString(R.string.im_fight_countdown_end));

                                    } else {
                                        titleTv.setText(DateUtils.formatSecondsDuration(activityInfo.remain_seconds()-second-1));

                                    }

                                }
                            }, RxUtils.IgnoreErrorProcessor)
            );
        } else {
            titleTv.setText(context.getResources().getString(R.string.im_fight_countdown_end));
        }
    }

    private void showView() {

        // A ViewStub can be inflated only once. The first call inflates it and caches the children
        // and touch listener, and later calls just make the card visible again.
        if (inflatedView == null) {
            inflatedView = mVsPk.inflate();
            titleTv = (TextView) inflatedView.findViewById(R.id.mTitle);
            bannerIv = (SimpleDraweeView) inflatedView.findViewById(R.id.mBanner);
            durationTv = (TextView) inflatedView.findViewById(R.id.mDurationTv);
            bannerIv.setImageURI(activityInfo.user_avatar_url());
            inflatedView.setOnTouchListener(touchListener);
        } else {
            inflatedView.setVisibility(View.VISIBLE);
            bannerIv.setImageURI(activityInfo.user_avatar_url());
        }
    }

    private void openLink() {
        urlOpener.handleLink(fragment.getActivity(), activityInfo.url());
        // Passing 0 for both animations opens the target screen without a transition.
        fragment.getActivity().overridePendingTransition(0, 0);
    }

    // Offsets that pull the view back inside the screen; -1 means no correction on that axis.
    private Pair<Float, Float> computeSnapPosition() {
        float xOffset = -1;
        float yOffset = -1;

        // A left edge closer than 20 px gives a negative offset that pulls the card right to x=20.
        // Otherwise a positive offset is how far the right edge plus a 10 px margin passes the
        // screen width: for example, screen 1080 and card width 200 at x=900 gives 30, snapping to
        // 870.
        if (startX < 20) {
            xOffset = startX - 20;
        } else {
            float offset = (startX + inflatedView.getWidth() + 10) - screenWidth;
            if (offset > 0) {
                xOffset = offset;
            }
        }

        if (startY < topInset) {
            yOffset = startY - topInset;
        } else {
            float offset = (startY + inflatedView.getHeight() + bottomInset) - screenHeight;
            if (offset > 0) {
                yOffset = offset;
            }
        }
        return Pair.create(xOffset, yOffset);
    }

    /**
     * Requires a prior bind, because bannerIv exists only after the stub is inflated. It restarts
     * the duration ticker from the new info, while the countdown keeps using the info given to
     * bind.
     */
    public void updateAvatar(RoomActivityInfo activityInfo) {
        bannerIv.setImageURI(activityInfo.user_avatar_url());

        startDurationTimer(activityInfo);
    }

    public void hide() {
        inflatedView.setVisibility(View.GONE);
    }

    private void startDurationTimer(RoomActivityInfo activityInfo) {

        // An earlier ticker that is still running is passed to removeSubscription and the
        // reference dropped, so only the newest ticker is held.
        if (countDownSubscription != null) {
            if (!countDownSubscription.isUnsubscribed())
                removeSubscription(countDownSubscription);
            countDownSubscription = null;
        }

        if (countDownSubscription == null) {
            // The ticker reads the activityInfo parameter, not the field, so it follows whichever
            // info was passed last.
            countDownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(second -> {
                        if (activityInfo.new_duration_seconds() != null) {
                            // A multiple of 0 is treated as 1
                            int multiple = activityInfo.multiple() == 0 ? 1 : activityInfo.multiple();
                            // Counts up from new_duration_seconds by multiple per tick. With 100
                            // and multiple 2, ticks 0, 1 and 2 show 100, 102 and 104.
                            long secondsDuration = activityInfo.new_duration_seconds() + second * multiple;
                            durationTv.setText(DateUtils.formatSecondsDuration(secondsDuration));
                        }
                    }, RxUtils.IgnoreErrorProcessor);
        }

        // The subscription is registered only when durationTv exists.
        if (durationTv != null) {
            if (activityInfo.new_duration_seconds() != null) {
                durationTv.setVisibility(View.VISIBLE);
                addSubscription(countDownSubscription);
            } else {
                addSubscription(countDownSubscription);
                durationTv.setText("");
                durationTv.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * A null info is ignored, leaving any card already on screen unchanged.
     */
    public void bind(RoomActivityInfo activityInfo) {
        if (activityInfo == null) {
            return;
        }
        this.activityInfo = activityInfo;

        showView();

        startCountDown();

        startDurationTimer(activityInfo);
    }
}
