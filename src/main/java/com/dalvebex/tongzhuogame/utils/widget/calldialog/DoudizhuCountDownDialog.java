/*
 * Shows a three-player room summary and a short countdown, then hands the room and game data to a
 * listener and closes. newInstance packs both parcelables into the arguments, onCreate reads them
 * back, and setUpViews fills the icon and player slots, plays the pop animation and starts a
 * one-second interval. The destroyed flag, set in onDestroyView, makes later ticks and animation
 * frames return early, and the static sCounting flag lets other code ask isCounting() whether a
 * countdown is running.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.IMDoudizhuInfo;
import com.dalvebex.model.game.IMDoudizhuUser;
import com.dalvebex.tongzhuogame.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class DoudizhuCountDownDialog extends BaseDialogFragment {

    private static final float DIM_AMOUNT = 0.2f;

    @BindView(R.id.mGameImage)
    SimpleDraweeView mGameImage;
    @BindView(R.id.mGameName)
    TextView mGameName;
    @BindView(R.id.mCountDownFl)
    FrameLayout mCountDownFl;
    @BindView(R.id.mCountDownImage)
    ImageView mCountDownImage;
    @BindView(R.id.mFirstHead)
    SimpleDraweeView mFirstHead;
    @BindView(R.id.mTvFirstName)
    TextView mTvFirstName;
    @BindView(R.id.mSecondHead)
    SimpleDraweeView mSecondHead;
    @BindView(R.id.mTvSecondName)
    TextView mTvSecondName;
    @BindView(R.id.mThirdHead)
    SimpleDraweeView mThirdHead;
    @BindView(R.id.mTvThirdName)
    TextView mTvThirdName;

    /**
     * Static, so the flag is shared by every instance. setUpViews sets it, and tick 0 or
     * onDestroyView clears it.
     */
    private static boolean sCounting;
    /**
     * Per instance; false from setUpViews until onDestroyView, and read by the tick handler and
     * animator callbacks that can fire after the view is gone.
     */
    private boolean destroyed;
    /**
     * Read from the arguments in onCreate; setUpViews needs it non-null, and it is passed back
     * unchanged to the listener.
     */
    IMDoudizhuInfo mDoudizhuInfo;
    GameInfo mGameInfo;
    /**
     * Optional: when null, the countdown still ends and the dialog still closes.
     */
    private OnCountDownFinishListener listener;

    /**
     * These keys must match the ones onCreate reads; arguments survive fragment recreation, unlike
     * fields set through setters such as the listener.
     */
    public static DoudizhuCountDownDialog newInstance(IMDoudizhuInfo mDoudizhuInfo, GameInfo mGameInfo) {
        DoudizhuCountDownDialog dialog = new DoudizhuCountDownDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mDoudizhuInfo", mDoudizhuInfo);
        bundle.putParcelable("mGameInfo", mGameInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void animateCountDownImage() {
        if (destroyed) {
            return;
        }
        // Pop effect over 250 ms: the scale rises from 0.5 to 1.2 and settles at 1.0 on both axes.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.5f, 1.2f, 1.0f);
        valueAnimator.setDuration(250);
        valueAnimator.addUpdateListener(animation -> {
            float scaleValue = (float) animation.getAnimatedValue();
            // The animator can outlive the view, so each frame rechecks before touching it.
            if (!destroyed && mCountDownImage != null) {
                mCountDownImage.setScaleX(scaleValue);
                mCountDownImage.setScaleY(scaleValue);
            }
        });
        valueAnimator.start();
    }

    public static boolean isCounting() {
        return sCounting;
    }

    private void startCountDown() {
        // Ticks arrive 1 s, 2 s and 3 s after the start and are delivered on the main thread
        // because the handler changes views.
        addSubscription(Observable.interval(1, TimeUnit.SECONDS)
                .take(3) // three ticks, mapped to 2, 1, 0
                .map(aLong -> 2 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (destroyed) {
                        return;
                    }
                    // Stays true for ticks 2 and 1 and turns false on tick 0, before the listener
                    // runs.
                    sCounting = aLong > 0;
                    if (aLong == 2) {
                        mCountDownImage.setImageResource(R.drawable.im_fight_count_down_two);
                        animateCountDownImage();
                    } else if (aLong == 1) {
                        mCountDownImage.setImageResource(R.drawable.im_fight_count_down_one);
                        animateCountDownImage();
                    } else {
                        if (listener != null) {
                            listener.onCountDownFinish(mDoudizhuInfo, mGameInfo);
                        }
                        dismissAllowingStateLoss();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    protected void injectDependencies() {

    }

    @Override
    protected void setUpViews(View root) {
        // Set first, so isCounting() reports true during the second before the first tick.
        sCounting = true;
        destroyed = false;

        mGameImage.setImageURI(Uri.parse(mDoudizhuInfo.game_icon_url()));
        List<IMDoudizhuUser> list = mDoudizhuInfo.room_users_info();
        // Needs at least three users; with fewer, no slot is filled and the layout defaults stay.
        // Users after the third are ignored.
        if (list.size() > 2) {
            // Each avatar is requested as a circular thumbnail sized to 45 dp converted to pixels.
            mFirstHead.setImageURI(ImageUtils.getCircleThumbUrl(list.get(0).avatar_url(), DisplayUtils.dpToPx(45)));
            mTvFirstName.setText(list.get(0).username());
            mSecondHead.setImageURI(ImageUtils.getCircleThumbUrl(list.get(1).avatar_url(), DisplayUtils.dpToPx(45)));
            mTvSecondName.setText(list.get(1).username());
            mThirdHead.setImageURI(ImageUtils.getCircleThumbUrl(list.get(2).avatar_url(), DisplayUtils.dpToPx(45)));
            mTvThirdName.setText(list.get(2).username());
        }
        // Animates the image the layout starts with, one second before the first tick replaces it.
        animateCountDownImage();
        startCountDown();
    }

    @Override
    protected int getDialogHeight() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_doudizhu_height);
    }

    @Override
    protected float getDimAmount() {
        return DIM_AMOUNT;
    }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_fight_width);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_doudizhu_count_down;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // getArguments is null when the dialog was not built through newInstance, and this line
        // then throws.
        mDoudizhuInfo = bundle.getParcelable("mDoudizhuInfo");
        mGameInfo = bundle.getParcelable("mGameInfo");
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isDraggable() {
        return false;
    }

    @Override
    protected void onDialogShown() {

    }

    @Override
    public void onDestroyView() {
        // Both flags are set before super tears down the view, so a tick or frame that runs later
        // returns early, and closing before tick 0 still resets the shared sCounting.
        destroyed = true;
        sCounting = false;
        super.onDestroyView();

    }

    /**
     * Not kept in the arguments, so a recreated instance needs it set again.
     */
    public void setListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    public interface OnCountDownFinishListener {
        void onCountDownFinish(IMDoudizhuInfo mDoudizhuInfo, GameInfo mGameInfo);
    }
}
