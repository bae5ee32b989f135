/*
 * Shows a centered modal dialog fragment with a content text, an optional title and up to two
 * buttons. The nested Builder collects texts, colors, layout options and listeners. build() writes
 * everything except the listeners into the argument Bundle and hands the listeners to setListeners
 * on the new instance. onCreate reads the arguments back, with defaults for absent keys, and
 * initView applies them to the bound views. Each button click calls its listener, if set, and then
 * dismisses, and onDismiss notifies the dismiss listener before the base class handles the
 * dismissal.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomDialog extends BaseDialogFragment {

    /**
     * These values equal LinearLayout's HORIZONTAL and VERTICAL and are passed straight to
     * setOrientation on the button row.
     */
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mContentTV)
    TextView mContentTV;
    @BindView(R.id.mLeftButton)
    Button mLeftButton;
    @BindView(R.id.mRightButton)
    TextView mRightButton;

    @BindView(R.id.mBtLayout)
    LinearLayout mBtLayout;

    /**
     * Filled in onCreate from the fragment arguments; the fragment has no setters for them.
     */
    private CharSequence titleText;
    private String positiveText;
    private String negativeText;
    private CharSequence content;

    private boolean canceledOnBackPressed;
    private boolean canceledOnTouchOutside;
    private int buttonOrientation;

    private int contentGravity;

    private int negativeTextColor;
    private int positiveTextColor;
    private int contentTextColor;
    private int negativeBackground;
    private int positiveBackground;

    /**
     * Held only in these fields, set through setListeners, and not stored in the argument Bundle.
     */
    private ClickListener positiveListener;
    private ClickListener negativeListener;
    private DismissListener dismissListener;

    @Override
    protected void releaseListener() {
        // Once cleared, button clicks only dismiss and onDismiss notifies no one.
        positiveListener = null;
        negativeListener = null;
        dismissListener = null;
    }

    @Override
    protected void onInitInjector() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_custom_dialog;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogWidth() {
        // Fixed width of 290 dp converted to pixels; the height wraps the content.
        return DisplayUtils.dpToPx(290);
    }

    @Override
    @StyleRes
    protected int getAnimationStyle() {
        return R.style.fade_dialog_anim;
    }

    @Override
    protected void initView(View view) {
        // With no content the dialog dismisses itself at once and skips the rest of the setup;
        // unset content arrives here as an empty string from onCreate.
        if (TextUtils.isEmpty(content)) {
            dismissDialog();
            return;
        }
        mContentTV.setGravity(contentGravity);
        mContentTV.setText(content);
        mContentTV.setTextColor(contentTextColor);
        mBtLayout.setOrientation(buttonOrientation);
        // The left button shows positiveText and calls positiveListener on click, yet takes
        // negativeBackground and negativeTextColor; the right button shows negativeText and takes
        // positiveTextColor.
        mLeftButton.setBackgroundResource(negativeBackground);
        mLeftButton.setTextColor(negativeTextColor);
        mRightButton.setTextColor(positiveTextColor);
        if (!TextUtils.isEmpty(titleText)) {
            mTitleTv.setText(titleText);
        } else {
            // An empty title removes the title view from the layout instead of leaving a blank
            // line.
            mTitleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            mLeftButton.setVisibility(View.VISIBLE);
            mLeftButton.setText(positiveText);
        } else {
            mLeftButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            mRightButton.setText(negativeText);
        } else {
            mRightButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        // The two cancel flags are handed to the base class through these hooks; both default to
        // true.
        return canceledOnTouchOutside;
    }

    @Override
    protected boolean isDialogCancelable() {
        return canceledOnBackPressed;
    }

    public void setListeners(ClickListener positiveL, ClickListener negativeL, DismissListener dismissL) {
        positiveListener = positiveL;
        negativeListener = negativeL;
        dismissListener = dismissL;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so instances are expected to come from Builder.build().
        // The Builder stores null for unset text, and these getters return the given default when
        // the stored value is null, so unset texts become empty strings.
        titleText = getArguments().getCharSequence("titleText", "");
        positiveText = getArguments().getString("positiveText", "");
        negativeText = getArguments().getString("negativeText", "");
        content = getArguments().getCharSequence("content", "");
        canceledOnBackPressed = getArguments().getBoolean("canceledOnBackPressed", true);
        canceledOnTouchOutside = getArguments().getBoolean("canceledOnTouchOutside", true);
        buttonOrientation = getArguments().getInt("buttonOrientation", ORIENTATION_VERTICAL);
        contentGravity = getArguments().getInt("contentGravity", Gravity.CENTER);
        // build() leaves out int options that are 0, so these defaults apply then; for example, an
        // unset contentGravity becomes Gravity.CENTER and an unset negativeTextColor becomes
        // Color.WHITE.
        negativeBackground = getArguments().getInt("negativeBackground", R.drawable.theme_corner_button_selector);
        negativeTextColor = getArguments().getInt("negativeTextColor", Color.WHITE);
        positiveTextColor = getArguments().getInt("positiveTextColor", Color.parseColor("#767D8D"));
        contentTextColor = getArguments().getInt("contentTextColor", getResources().getColor(R.color.dialog_content_color));
    }

    /**
     * The listener runs before dismissDialog; with no listener the click only dismisses.
     */
    @OnClick(R.id.mLeftButton)
    public void onLeftButtonClick(View view) {
        if (positiveListener != null) {
            positiveListener.onClick(view);
        }
        dismissDialog();
    }

    @OnClick(R.id.mRightButton)
    public void onRightButton(View view) {
        if (negativeListener != null) {
            negativeListener.onClick(view);
        }
        dismissDialog();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs before super.onDismiss.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    /**
     * Defaults are vertical buttons and both cancel options on, the same as onCreate's defaults;
     * int options left at 0 count as unset.
     */
    public static class Builder {

        private CharSequence title;
        private String positiveText;
        private String negativeText;
        private CharSequence content;
        private int buttonOrientation = ORIENTATION_VERTICAL;
        private boolean canceledOnTouchOutside = true;
        private boolean canceledOnBackPressed = true;

        private int contentGravity;
        private int negativeBackground;
        private int positiveBackground;

        private int negativeTextColor;
        private int positiveTextColor;
        private int contentTextColor;

        private ClickListener positiveListener;
        private ClickListener negativeListener;
        private DismissListener dismissListener;
        private Context context;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setNegativeText(@NonNull String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setTitle(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        public Builder setContentTextColor(@ColorInt int contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }

        public Builder setNegativeBackground(int negativeBackground) {
            this.negativeBackground = negativeBackground;
            return this;
        }

        public Builder setNegativeTextRes(@StringRes int negativeTextRes) {
            // Resource setters resolve the string through the Builder's context at call time and
            // overwrite any text set earlier for the same slot, just as the plain setters
            // overwrite a resource text.
            this.negativeText = context.getString(negativeTextRes);
            return this;
        }

        public Builder setNegativeTextColor(@ColorInt int negativeTextColor) {
            this.negativeTextColor = negativeTextColor;
            return this;
        }

        public Builder setPositiveBackground(int positiveBackground) {
            this.positiveBackground = positiveBackground;
            return this;
        }

        public Builder setPositiveTextRes(@StringRes int positiveTextRes) {
            this.positiveText = context.getString(positiveTextRes);
            return this;
        }

        public Builder setPositiveTextColor(@ColorInt int positiveTextColor) {
            this.positiveTextColor = positiveTextColor;
            return this;
        }

        public Builder setTitleRes(@StringRes int titleRes) {
            this.title = context.getString(titleRes);
            return this;
        }

        public Builder setContent(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveText(@NonNull String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setButtonOrientation(int buttonOrientation) {
            this.buttonOrientation = buttonOrientation;
            return this;
        }

        public Builder setContentRes(@StringRes int contentRes) {
            this.content = context.getString(contentRes);
            return this;
        }

        public Builder setCanceledOnBackPressed(boolean canceledOnBackPressed) {
            this.canceledOnBackPressed = canceledOnBackPressed;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setNegativeListener(ClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setPositiveListener(ClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setDismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public CustomDialog build() {
            CustomDialog dialog = new CustomDialog();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("titleText", title);
            bundle.putString("positiveText", positiveText);
            bundle.putString("negativeText", negativeText);
            bundle.putCharSequence("content", content);
            bundle.putBoolean("canceledOnTouchOutside", canceledOnTouchOutside);
            bundle.putBoolean("canceledOnBackPressed", canceledOnBackPressed);
            bundle.putInt("buttonOrientation", buttonOrientation);
            // A value of 0 is treated as unset and omitted, so passing 0 gives onCreate's default,
            // not a zero gravity or a fully transparent color.
            if (contentGravity != 0) {
                bundle.putInt("contentGravity", contentGravity);
            }
            if (negativeBackground != 0) {
                bundle.putInt("negativeBackground", negativeBackground);
            }
            if (positiveBackground != 0) {
                bundle.putInt("positiveBackground", positiveBackground);
            }
            if (negativeTextColor != 0) {
                bundle.putInt("negativeTextColor", negativeTextColor);
            }
            if (positiveTextColor != 0) {
                bundle.putInt("positiveTextColor", positiveTextColor);
            }
            if (contentTextColor != 0) {
                bundle.putInt("contentTextColor", contentTextColor);
            }
            dialog.setArguments(bundle);
            // The listeners go straight onto the instance instead of into the Bundle.
            dialog.setListeners(positiveListener, negativeListener, dismissListener);
            return dialog;
        }

        public void show(FragmentManager fragmentManager) {
            // Builds a new dialog on each call and shows it under the tag "CustomDialog".
            build().show(fragmentManager, "CustomDialog");
        }
    }

    /**
     * Source-only IntDef listing the two orientation constants, for lint checks on int values that
     * carry this annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ORIENTATION_HORIZONTAL, ORIENTATION_VERTICAL})
    public @interface OrientationMode {

    }

    /**
     * Receives the view of the button that was clicked.
     */
    public interface ClickListener {
        void onClick(View v);
    }

    /**
     * Called with no arguments when the dialog is dismissed.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
