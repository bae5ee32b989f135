/*
 * Shows a draggable floating card for a room activity, inflated from a ViewStub on the first bind
 * and showing the activity icon. A tap opens the activity's link through the deep-link router. A
 * drag moves the card, and on release it bounces back inside the screen margins if it ended
 * outside them. The drag and snap logic matches the countdown card's, but no timers run here.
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
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.game_live.RoomActivityInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import rx.Subscription;

public class DragonBallViewHolder extends BaseViewHolder2 {


    @BindView(R.id.mDragonBall)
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
    private float startX;
    private float startY;
    private float touchDownX;
    private float touchDownY;
    /**
     * Top and bottom margins in pixels, and the screen size, are read once when the holder is
     * created and bound the snap area.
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
                    // Saving the card's position at press lets each move place it relative to
                    // where it started rather than accumulating deltas.
                    startY = inflatedView.getY();
                    dragged = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    inflatedView.setX(startX + (x - touchDownX));
                    inflatedView.setY(startY + (y - touchDownY));
                    // Moving more than 1 dp from the press point on either axis counts as a drag,
                    // so small jitter still counts as a tap.
                    dragged = Math.abs(x - touchDownX) > DisplayUtils.dpToPx(1)
                            || Math.abs(y - touchDownY) > DisplayUtils.dpToPx(1);
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The position at release is what computeSnapPosition and animateBack measure
                    // from.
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
            return true;
        }
    };

    public DragonBallViewHolder(VoiceChatFragment fragment, View view, DeepLinkRouter urlOpener) {
        super(view);
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.urlOpener = urlOpener;
    }

    private void animateBack() {
        Pair<Float, Float> offset = computeSnapPosition();
        final float snapX = offset.first;
        final float snapY = offset.second;

        // -1 on both axes means the card is already inside the margins, so no animation starts.
        if (snapX == -1 && snapY == -1) {
            return;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            float x = (Float) valueAnimator1.getAnimatedValue();
            if (snapX != -1) {
                // Moves from the release position to start minus offset as the bounced fraction
                // goes from 0 to 1 over 300 ms; an offset of 30 slides the card 30 px left.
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

    private void showView() {

        // The stub is inflated only on the first call, which also caches the child views and
        // attaches the touch listener; later calls re-show the card and refresh the icon.
        if (inflatedView == null) {
            inflatedView = mVsPk.inflate();
            titleTv = (TextView) inflatedView.findViewById(R.id.mTitle);
            bannerIv = (SimpleDraweeView) inflatedView.findViewById(R.id.mBanner);
            durationTv = (TextView) inflatedView.findViewById(R.id.mDurationTv);
            bannerIv.setImageURI(activityInfo.icon());
            inflatedView.setOnTouchListener(touchListener);
        } else {
            inflatedView.setVisibility(View.VISIBLE);
            bannerIv.setImageURI(activityInfo.icon());
        }
    }

    private void openLink() {
        urlOpener.handleLink(fragment.getActivity(), activityInfo.url());
        // Zero animation resources open the linked screen with no transition.
        fragment.getActivity().overridePendingTransition(0, 0);
    }

    // Offsets that pull the view back inside the screen; -1 means no correction on that axis.
    private Pair<Float, Float> computeSnapPosition() {
        float xOffset = -1;
        float yOffset = -1;

        // Left of 20 px gives a negative offset that pushes the card right to x=20. Otherwise the
        // offset is the overflow of the right edge plus 10 px past the screen width; for example,
        // startX 900, width 200 and screen 1080 give 30.
        if (startX < 20) {
            xOffset = startX - 20;
        } else {
            float offset = (startX + inflatedView.getWidth() + 10) - screenWidth;
            if (offset > 0) {
                xOffset = offset;
            }
        }

        // Vertically the card must stay below topInset and end at least bottomInset above the
        // screen bottom.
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
     * Requires a prior bind, since inflatedView is null until the first inflate.
     */
    public void hide() {
        inflatedView.setVisibility(View.GONE);
    }

    public void bind(RoomActivityInfo activityInfo) {
        // A null info is ignored, and the card keeps its previous state.
        if (activityInfo == null) {
            return;
        }
        this.activityInfo = activityInfo;

        showView();
    }
}
