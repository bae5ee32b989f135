/*
 * Shows a card built from a MuyuCardInfo passed in the arguments, together with the current user's
 * avatar and name and today's date texts. A long press on mBtStart flips mBackground in two 250 ms
 * halves. The back face turns 0 to 90 degrees, and at 90 the background switches to the front
 * drawable. The card then turns on to 180, and afterwards resetCard hides mBackground and reveals
 * mContainer. The started flag makes the flip happen only once per dialog instance.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.model.home_meet.MuyuCardInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.util.HomeAnimationListener;
import com.dalvebex.tongzhuogame.utils.widget.Rotate3dAnimation;

import java.io.File;

public class MuyuCardDialog extends BaseDialogFragment {

    @BindView(R.id.mBackground)
    View mBackground;
    @BindView(R.id.mContainer)
    View mContainer;
    @BindView(R.id.mContent)
    TextView mContent;

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mAvatar1)
    SimpleDraweeView mAvatar1;

    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mCloseIv)
    View mCloseIv;
    @BindView(R.id.mUserName1)
    TextView mUserName1;
    @BindView(R.id.mResult)
    TextView mResult;
    @BindView(R.id.mFirstHead)
    TextView mFirstHead;
    @BindView(R.id.mSecondHead)
    TextView mSecondHead;
    @BindView(R.id.mThirdHead)
    TextView mThirdHead;
    @BindView(R.id.mGameStartDay)
    TextView mGameStartDay;
    @BindView(R.id.mLine1)
    TextView mLine1;
    @BindView(R.id.mLine2)
    TextView mLine2;
    @BindView(R.id.mBtStart)
    View mBtStart;

    private File imageFile = null;

    private Rotate3dAnimation flipAnimation;
    /**
     * Set by the first startFlip and never cleared, so the flip cannot restart within this
     * instance.
     */
    private boolean started;

    private MuyuCardInfo cardInfo;

    String label;

    /**
     * The card info goes into the arguments under "info", so onCreate can read it back even after
     * the fragment is recreated.
     */
    public static MuyuCardDialog newInstance(MuyuCardInfo cardInfo) {
        MuyuCardDialog fragment = new MuyuCardDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("info", cardInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onDialogShown() {

    }

    @Override
    protected void injectDependencies() {

    }

    /**
     * Runs when the second rotation ends. It hides the flipped background, shows the content
     * container and close icon, and empties mContent.
     */
    private void resetCard() {
        mBackground.setVisibility(View.INVISIBLE);

        mContainer.setVisibility(View.VISIBLE);
        mCloseIv.setVisibility(View.VISIBLE);
        mContent.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            cardInfo = bundle.getParcelable("info");
        }

        // bindCardContent reads cardInfo without checking it, so a missing or null "info" entry
        // dismisses the dialog here.
        if (cardInfo == null) {
            dismiss();
        }
    }

    /**
     * Returns true only on the first call. The long-click listener uses that return value, so only
     * the first long press reports that it was consumed. flipAnimation must already exist, which
     * initViews ensures before binding the listener.
     */
    public boolean startFlip() {
        if (started) {
            return false;
        }
        started = true;
        mBackground.startAnimation(flipAnimation); // 先翻到90度，再翻到180度
        return true;
    }

    /**
     * The full flip takes 500 ms, two stages of 250 ms. The second stage is built only when the
     * first ends, so the background swap happens while the card is edge-on at 90 degrees.
     */
    private void setupFlipAnimation() {
        flipAnimation = new Rotate3dAnimation(0, 90, true);
        flipAnimation.setDuration(250);
        // Fill-after keeps the view at 90 degrees between the stages. Without it, the view would
        // snap back to 0 before the second half starts.
        flipAnimation.setFillAfter(true);
        flipAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        flipAnimation.setAnimationListener(new HomeAnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                final Rotate3dAnimation rotation =
                        new Rotate3dAnimation(90, 180, false);
                rotation.setInterpolator(new DecelerateInterpolator());
                /*保持最終位置*/
                rotation.setFillAfter(true);
                rotation.setDuration(250);

                // 旋转的同时修改背景
                mBackground.setBackgroundResource(R.drawable.muyu_card_bg_front);
                // From this point on, the dialog can be dismissed with back or an outside touch.
                setCancelable(true);

                rotation.setAnimationListener(new HomeAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        resetCard();
                    }
                });
                mBackground.startAnimation(rotation);
            }
        });
    }

    @Override
    protected void initViews(View view) {
        // Both card faces use the current user's avatar and name, so they match before and after
        // the flip.
        mAvatar.setImageURI(AppLike.selfAvatar());
        mAvatar1.setImageURI(AppLike.selfAvatar());
        mUserName.setText(AppLike.selfName());
        mUserName1.setText(AppLike.selfName());

        setupFlipAnimation();

        bindCardContent();
    }

    private void bindCardContent() {
        mGameStartDay.setText(DateUtils.formatCurrentDay());
        mLine1.setText(DateUtils.formatCurrentMonthDay());
        mLine2.setText(DateUtils.getTodayFullText());

        // The day words are shown inside literal double quotes, so a value X appears as "X".
        mResult.setText("\"" + cardInfo.day_words() + "\"");
        mFirstHead.setText(cardInfo.color());
        mSecondHead.setText(cardInfo.lucky_game());
        mThirdHead.setText(cardInfo.nobleman());

        // The flip is tied to a long press, not a tap, and this listener's result comes from
        // startFlip.
        mBtStart.setOnLongClickListener(view -> startFlip());
    }


    @Override
    protected float getDimAmount() {
        // Dims the window behind the dialog to half strength.
        return 0.5f;
    }

    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_muyu_card;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @OnClick(R.id.mCloseIv)
    public void onCloseClick() {
        // dismissAllowingStateLoss does not throw when the host's state is already saved, so
        // closing still works late in the lifecycle.
        dismissAllowingStateLoss();
    }
}
