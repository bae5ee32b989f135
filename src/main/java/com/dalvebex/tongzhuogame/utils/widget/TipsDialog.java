/*
 * Shows a tip bubble as a dialog fragment placed below an anchor view. Every static entry point
 * goes through newInstance, which stores width, text and colors in the arguments Bundle, then adds
 * the anchor position from BaseDialogFragment.anchorTo before showing. onCreate reads the
 * arguments back into fields. getWidth and onViewCreated turn those fields into pixel sizes, text
 * and colors.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DimenRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daasuu.bl.BubbleLayout;
import com.github.piasy.dialogfragmentanywhere.BaseDialogFragment;
import com.dalvebex.tongzhuogame.R;

/**
 * Tip bubble tied to an anchor view. Width and text come from resources, and a dismiss is posted
 * AUTO_DISMISS_DELAY ms after the view is created.
 */
public class TipsDialog extends BaseDialogFragment {

    private static final String TAG = "TipsDialog";

    private static final int AUTO_DISMISS_DELAY = 3000;

    @BindView(R.id.mBubbleLayout)
    BubbleLayout mBubbleLayout;
    @BindView(R.id.mTvTipContent)
    TextView mTvTipContent;

    /**
     * mWidth and mTip hold resource ids, not pixels or text; a color of 0 means the layout's own
     * color is kept.
     */
    int mWidth;
    int mTip;
    int mTextColor;
    int mBubbleColor;

    /**
     * Keeping the values in the arguments rather than only in fields lets them survive re-creation
     * of the fragment, since onCreate reads them back.
     */
    public static TipsDialog newInstance(@DimenRes int width, @StringRes int res, @ColorInt int mTextColor, @ColorInt int mBubbleColor) {
        TipsDialog dialog = new TipsDialog();
        Bundle args = new Bundle();
        args.putInt("mWidth", width);
        args.putInt("mTip", res);
        args.putInt("mTextColor", mTextColor);
        args.putInt("mBubbleColor", mBubbleColor);
        dialog.setArguments(args);
        return dialog;
    }

    public static void show(FragmentManager manager, View anchor, @DimenRes int width, @StringRes int res) {
        TipsDialog dialog = TipsDialog.newInstance(width, res,0, 0);
        // The anchor keys are merged into the same Bundle and must be there before show; offsets
        // of 0, 0 place the bubble directly below the anchor.
        dialog.getArguments().putAll(BaseDialogFragment.anchorTo(anchor, BaseDialogFragment.LOCATE_BELOW, 0, 0));
        dialog.show(manager, TAG);
    }
    @Override
    protected int getWidth() {
        // Resolves the dimen id on each call; onViewCreated halves the same pixel width for the
        // arrow position.
        return getResources().getDimensionPixelSize(mWidth);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.tips_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mWidth = bundle.getInt("mWidth");
        mTip = bundle.getInt("mTip");
        mTextColor = bundle.getInt("mTextColor");
        mBubbleColor = bundle.getInt("mBubbleColor");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        // Half the dialog width puts the arrow at the bubble's horizontal center, so a 200 px wide
        // bubble gets its arrow at 100 px.
        mBubbleLayout.setArrowPosition(getResources().getDimensionPixelSize(mWidth) / 2);
        // 0 is the "not set" value passed by show and showAtCenter, so a fully transparent color
        // cannot get through these checks.
        if (mBubbleColor != 0) mBubbleLayout.setBubbleColor(mBubbleColor);
        if (mTextColor != 0) mTvTipContent.setTextColor(mTextColor);
        mTvTipContent.setText(mTip);
        // dismissAllowingStateLoss avoids an exception if the host state has already been saved
        // when the delay ends.
        view.postDelayed(this::dismissAllowingStateLoss, AUTO_DISMISS_DELAY);

    }

    @Override
    protected float getDimAmount() {
        // 0 leaves the screen behind the bubble undimmed.
        return 0f;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public static void showAtCenter(FragmentManager manager, View anchor, @DimenRes int width, @StringRes int res) {
        TipsDialog dialog = TipsDialog.newInstance(width, res,0, 0);
        // Same as show but with an x offset of half the screen width in pixels.
        dialog.getArguments().putAll(BaseDialogFragment.anchorTo(anchor, BaseDialogFragment.LOCATE_BELOW, anchor.getResources().getDisplayMetrics().widthPixels / 2, 0));
        dialog.show(manager, TAG);
    }

    public static void showWithColors(FragmentManager manager, View anchor, @DimenRes int width, @StringRes int res, @ColorInt int mBubbleColor, @ColorInt int mTextColor) {
        // Argument order differs: showWithColors takes the bubble color then the text color, while
        // newInstance takes the text color then the bubble color.
        TipsDialog dialog = TipsDialog.newInstance(width, res,mTextColor, mBubbleColor);
        dialog.getArguments().putAll(BaseDialogFragment.anchorTo(anchor, BaseDialogFragment.LOCATE_BELOW, 0, 0));
        dialog.show(manager, TAG);
    }

}
