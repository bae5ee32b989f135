/*
 * Shows a draggable floating activity badge over a voice chat room. bind stores the activity info,
 * inflates the badge from a ViewStub the first time, shows its icon and score, and starts a
 * countdown that ticks once per second. The touch listener moves the badge with the finger. A
 * release without real movement opens the activity's link through the router. A drag instead ends
 * with a bounce that pulls the badge back inside screen margins worked out by computeEdgeOffsets.
 * When the countdown reaches zero it calls releaseChatHolder on the fragment and hides the title.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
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
import rx.android.schedulers.AndroidSchedulers;

public class RoomDiceViewHolder extends BaseViewHolder2 {

    @BindView(R.id.mRoomDice)
    ViewStub mVsPk;

    /**
     * Raw screen position of the finger at ACTION_DOWN; every move delta is measured from this
     * point, not from the previous event.
     */
    private float downRawX;
    private float downRawY;

    /**
     * Badge position at gesture start, reset again on release so that computeEdgeOffsets and
     * animateBack work from where the finger let go.
     */
    private float viewStartX;
    private float viewStartY;

    /**
     * Margins in pixels the badge is pulled back inside after a drag: topLimit from the top edge,
     * bottomPadding from the bottom edge.
     */
    private int topLimit = DisplayUtils.dpToPx(46);
    private int bottomPadding = DisplayUtils.dpToPx(70);

    private int screenWidth = DisplayUtils.getDeviceWidth();
    private int screenHeight = DisplayUtils.getScreenHeight();

    private boolean hasMoved = false;
    private VoiceChatFragment fragment;
    private Context context;
    private DeepLinkRouter urlOpener;
    private RoomActivityInfo activityInfo;
    private View diceView;
    private TextView titleView;
    private SimpleDraweeView bannerView;
    private TextView scoreView;

    /**
     * Always returns true, so the badge consumes ACTION_DOWN and keeps getting the rest of the
     * gesture.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float rawX = event.getRawX();
            float rawY = event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();

                    viewStartX = diceView.getX();
                    viewStartY = diceView.getY();
                    hasMoved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The badge follows the total finger travel: at x=100, with the finger going
                    // from 300 to 340, it lands at x=140.
                    diceView.setX(viewStartX + (rawX - downRawX));
                    diceView.setY(viewStartY + (rawY - downRawY));
                    // More than 1dp of travel on either axis counts as a drag. It is measured from
                    // the down point, so moving away and back again resets it to false.
                    hasMoved = Math.abs(rawX - downRawX) > DisplayUtils.dpToPx(1) || Math.abs(rawY - downRawY) > DisplayUtils
                            .dpToPx(1);
                    break;
                // A cancelled gesture is handled like a release, so a cancel with no movement
                // still opens the link.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    viewStartX = diceView.getX();
                    viewStartY = diceView.getY();
                    if (!hasMoved) {
                        openUrl();
                    } else {
                        animateBack();
                    }
                    hasMoved = false;
                    break;
                default:
            }
            return true;
        }
    };

    public RoomDiceViewHolder(VoiceChatFragment fragment, View itemView, DeepLinkRouter urlOpener) {
        super(itemView);
        this.fragment = fragment;
        this.context = this.fragment.getContext();
        this.urlOpener = urlOpener;
    }

    /**
     * A value of -1 from computeEdgeOffsets means that axis needs no correction; if both are -1
     * nothing animates. Otherwise v runs 0→1 over 300 ms with a bounce, so each corrected axis
     * ends at start minus offset. For example, viewStartX=5 gives dx=-15 and a final x of 20.
     */
    private void animateBack() {
        Pair<Float, Float> pair = computeEdgeOffsets();

        final float offsetX = pair.first;
        final float offsetY = pair.second;

        if (offsetX == -1 && offsetY == -1) {
            return;
        }
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            if (offsetX != -1) {
                diceView.setX(viewStartX - offsetX * v);
            }
            if (offsetY != -1) {
                diceView.setY(viewStartY - offsetY * v);
            }
        });
        va.setDuration(300);
        va.setInterpolator(new BounceInterpolator());
        va.start();
    }

    /**
     * Unsubscribing first keeps a rebind from stacking a second timer. interval emits 0,1,2… one
     * second apart, and the text shows remain_seconds - tick - 1. With remain_seconds=3 it shows
     * 2, then 1, then hits 0 on the third tick, where it releases the chat holder, stops and hides
     * the title.
     */
    private void startCountdown() {
        unsubscribeAll();
        titleView.setText("");
        if (activityInfo.remain_seconds() > 1) {
            addSubscription(Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (titleView != null) {
                            if (activityInfo.remain_seconds() - aLong - 1 == 0) {
                                fragment.releaseChatHolder();
                                unsubscribeAll();
                                titleView.setVisibility(View.INVISIBLE);
                            } else {
                                if (titleView.getVisibility() != View.VISIBLE) {
                                    titleView.setVisibility(View.VISIBLE);
                                }
                                titleView.setText(DateUtils.formatSecondsDuration(activityInfo.remain_seconds() - aLong - 1));
                            }
                        }
                    }, RxUtils.IgnoreErrorProcessor));
        } else {
            // With one second or less left, no timer starts and the title is simply hidden.
            titleView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A ViewStub can be inflated only once, so the child views are found and the icon, score and
     * touch listener are set only on the first call. Later calls just make the badge visible
     * again.
     */
    private void showDice() {
        if (diceView == null) {
            diceView = mVsPk.inflate();

            titleView = (TextView) diceView.findViewById(R.id.mTitle);
            bannerView = (SimpleDraweeView) diceView.findViewById(R.id.mBanner);
            scoreView = (TextView) diceView.findViewById(R.id.mScoreTV);
            bannerView.setImageURI(activityInfo.icon());
            // Works here because bind has already stored activityInfo and scoreView has just been
            // looked up.
            updateScore(activityInfo);
            diceView.setOnTouchListener(touchListener);
        } else {
            diceView.setVisibility(View.VISIBLE);
        }
    }

    private void openUrl() {
        urlOpener.handleLink(fragment.getActivity(), activityInfo.url());
        // Turns off the transition animation for whatever screen the router just opened.
        fragment.getActivity().overridePendingTransition(0, 0);
    }


    /**
     * Returns how far the badge must move back on each axis, with -1 for none. Margins are 20 px
     * on the left and 10 px on the right. Example: with screenWidth 1080, a width of 200 and
     * x=900, 900+200+10-1080 gives 30, so the badge slides left to 870. A negative offset moves it
     * right or down.
     */
    private Pair<Float, Float> computeEdgeOffsets() {
        float dx = -1;
        float dy = -1;

        if (viewStartX < 20) {
            dx = viewStartX - 20;
        } else if (viewStartX + diceView.getWidth() + 10 - screenWidth > 0) {
            dx = viewStartX + diceView.getWidth() + 10 - screenWidth;
        }

        if (viewStartY < topLimit) {
            dy = viewStartY - topLimit;
        } else if (viewStartY + diceView.getHeight() + bottomPadding - screenHeight > 0) {
            dy = viewStartY + diceView.getHeight() + bottomPadding - screenHeight;
        }

        return Pair.create(dx, dy);
    }

    /**
     * The guard checks the stored field, not the parameter, so calls before bind are ignored; the
     * score itself comes from the parameter. Bands: 27 and up, 24–26, 21–23, and 1–20; a score of
     * 0 or less hides the view. A score of 25 falls in the 24 band.
     */
    public void updateScore(RoomActivityInfo activityInfo) {
        if (this.activityInfo == null) {
            return;
        }
        if (activityInfo.score() > 0) {
            scoreView.setVisibility(View.VISIBLE);
            scoreView.setText(String.valueOf(activityInfo.score()));
            if (activityInfo.score() >= 27) {
                scoreView.setTextColor(Color.parseColor("#FF6161")); // Red
            } else if (activityInfo.score() >= 24) {
                scoreView.setTextColor(Color.parseColor("#FFF693")); // Yellow
            } else if (activityInfo.score() >= 21) {
                scoreView.setTextColor(Color.parseColor("#93FFA0")); // Green
            } else {
                scoreView.setTextColor(Color.parseColor("#93FFFC")); // Cyan
            }
        } else {
            scoreView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Needs showDice to have run, since diceView and scoreView are set there. A later bind makes
     * the badge visible again.
     */
    public void hide() {
        scoreView.setVisibility(View.INVISIBLE);
        diceView.setVisibility(View.GONE);
    }

    /**
     * A null info is still stored, which makes later updateScore calls no-ops, and it leaves the
     * current badge and timer as they are.
     */
    public void bind(RoomActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
        if (this.activityInfo == null) {
            return;
        }
        showDice();
        startCountdown();
    }
}
