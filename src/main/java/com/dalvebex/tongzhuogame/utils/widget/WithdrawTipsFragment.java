/*
 * Shows a centred, fixed-width tip dialog whose text, buttons, colours and behaviour come from a
 * Parcelable Builder. Builder.build() puts the Builder into the fragment's arguments and hands the
 * click and dismiss listeners straight to the fragment. onCreate reads the Builder back, and
 * populateViews then applies each non-empty or non-zero setting to the bound views. Empty strings
 * hide their views, and zero resource or colour values keep the layout's own look. Either button
 * or the close view runs its listener and then dismisses, and releaseReferences clears the context
 * and listener references held by both objects.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

public class WithdrawTipsFragment extends BaseDialogFragment {

    /**
     * Bundle key under which build() stores the Builder and onCreate reads it back, so both must
     * use this same constant.
     */
    private static final String ARGUMENT_KEY = "TIP_ARG";

    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mContentTV)
    TextView mContentTV;
    @BindView(R.id.mTipsTv)
    TextView mTipsTv;
    @BindView(R.id.mLeftButton)
    TextView mLeftButton;
    @BindView(R.id.mRightButton)
    TextView mRightButton;
    @BindView(R.id.mCancel)
    View mCancel;

    /**
     * Listeners are held on the fragment rather than read from the Builder, because the Builder's
     * parcel does not carry them; they arrive only through setListeners.
     */
    private ClickListener rightListener;
    private ClickListener leftListener;
    private DismissListener dismissListener;

    /**
     * Set in onCreate from the arguments and nulled in releaseReferences; while it is null, the
     * dialog settings below fall back to fixed defaults.
     */
    Builder builder;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_withdraw_tips;
    }

    /**
     * Uses dismissAllowingStateLoss so that dismissing after the host has saved its state does not
     * throw; any other exception is printed and swallowed, so callers never need to guard the
     * call.
     */
    private void dismissSafely() {
        try {
            dismissAllowingStateLoss();
            setShowsDialog(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void populateViews(View self) {

        // With no Builder or no content there is nothing to show, so the dialog closes itself
        // instead of appearing empty.
        if (builder == null) {
            dismissSafely();
            return;
        }
        if (TextUtils.isEmpty(builder.content)) {
            dismissSafely();
            return;
        }

        mContentTV.setText(builder.content);

        // tips is optional: an empty value hides the view rather than leaving a blank line.
        if (!TextUtils.isEmpty(builder.tips)) {
            mTipsTv.setText(builder.tips);
        } else {
            mTipsTv.setVisibility(View.GONE);
        }

        // Highlighting needs all three values; highlightColor becomes the colour of the whole
        // content and highlightColorAlt the colour of the marked part.
        if (!TextUtils.isEmpty(builder.highlightText) && builder.highlightColor != 0 && builder.highlightColorAlt != 0) {
            Resources resources = getContext().getResources();
            mContentTV.setTextColor(resources.getColor(builder.highlightColor));
            // Drop the marker at its first and last occurrence and colour the text in between
            String content = builder.content;
            int start = content.indexOf(builder.highlightText);
            int end = content.lastIndexOf(builder.highlightText);
            // endStart counts the characters after the last marker, which form the tail that stays
            // uncoloured. Example: content "Pay #5# now" with marker "#" gives start 4, end 6 and
            // endStart 11 - 6 - 1 = 4.
            int endStart = content.length() - end - 1;
            StringBuilder sb = new StringBuilder();
            // Each step skips exactly one character at start and at end, so the marker is treated
            // as one character wide. In the example the pieces are "Pay ", "5" and " now", giving
            // value "Pay 5 now".
            sb.append(content, 0, start);
            sb.append(content, start + 1, end);
            if (end < content.length()) {
                sb.append(content, end + 1, content.length());
            }
            String value = sb.toString();
            SpannableString spannableString = new SpannableString(value);
            // The span runs from start to value.length() - endStart, which is 4 to 9 - 4 = 5 in
            // the example, so it covers only "5".
            spannableString.setSpan(new ForegroundColorSpan(resources.getColor(builder.highlightColorAlt)), start, value.length() - endStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mContentTV.setText(spannableString);
            // Limits the highlighted content to two lines and cuts any overflow with an ellipsis
            // at the end.
            mContentTV.setLines(2);
            mContentTV.setEllipsize(TextUtils.TruncateAt.END);
        }
        // This runs after the highlight block, so a non-zero contentColor replaces the base
        // highlight colour but leaves the coloured span alone. The value is passed as a colour
        // int, not a resource ID.
        if (builder.contentColor != 0) {
            mContentTV.setTextColor(builder.contentColor);
        }

        if (!TextUtils.isEmpty(builder.title)) {
            mTitleTv.setText(builder.title);
        } else {
            mTitleTv.setVisibility(View.GONE);
        }


        // The Builder's constructor gives rightText a default string, so the right button shows
        // unless the caller sets it to an empty value, for example with setRightText(0).
        if (!TextUtils.isEmpty(builder.rightText)) {
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setText(builder.rightText);
        } else {
            mRightButton.setVisibility(View.GONE);
        }

        // leftText has no default, so the left button stays hidden unless a setLeftText call
        // supplies non-empty text.
        if (!TextUtils.isEmpty(builder.leftText)) {
            mLeftButton.setVisibility(View.VISIBLE);
            mLeftButton.setText(builder.leftText);
        } else {
            mLeftButton.setVisibility(View.GONE);
        }

        // Zero means no background was set, so the layout's drawable stays.
        if (builder.rightBackground != 0) {
            mRightButton.setBackgroundResource(builder.rightBackground);
        }

        if (builder.leftBackground != 0) {
            mLeftButton.setBackgroundResource(builder.leftBackground);
        }

        if (builder.leftTextColor != 0) {
            mLeftButton.setTextColor(builder.leftTextColor);
        }

        // This only ever turns the close view on; when cancelVisible is false, its visibility is
        // left as the layout defines it.
        if (builder.cancelVisible) {
            mCancel.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
    }

    @Override
    protected float getDimAmount() {
        // 0.4f matches the Builder's own default, so the backdrop dims the same whether or not a
        // Builder is present.
        return builder == null ? 0.4f : builder.dimAmount;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        // Fixed width of 285dp; the height wraps the content.
        return DisplayUtils.dpToPx(285);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        // Without a Builder, touching outside closes the dialog but the back key does not, because
        // isDialogCancelable returns false in that case.
        return builder == null || builder.outsideTouchEnabled;
    }

    @Override
    protected boolean isDialogCancelable() {
        return builder != null && builder.cancelable;
    }

    @Override
    @StyleRes
    protected int getAnimStyle() {
        return R.style.fade_dialog_anim;
    }

    @OnClick(R.id.mCancel)
    public void onCancelClick(View view) {
        dismissSafely();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the Builder from the arguments set by build(); the restored object carries only
        // the parcelled fields, never the context or listeners.
        builder = getArguments().getParcelable(ARGUMENT_KEY);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs before the base class finishes dismissing, and it fires for every
        // dismissal, including those from the buttons and the close view.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    @OnClick(R.id.mLeftButton)
    public void onLeftButtonClick(View view) {
        // The listener is called first, so it sees the dialog still showing; the dialog is
        // dismissed even when no listener was set.
        if (leftListener != null) {
            leftListener.onClick(view);
        }
        dismissSafely();
    }

    @OnClick(R.id.mRightButton)
    public void onRightButton(View view) {
        if (rightListener != null) {
            rightListener.onClick(view);
        }
        dismissSafely();
    }

    @Override
    protected void releaseReferences() {
        // Breaks the links from the Builder to the context and listeners so that the caller's
        // objects are not held once the fragment is done.
        if (builder != null) {
            builder.context = null;
            builder.rightListener = null;
            builder.leftListener = null;
            builder.dismissListener = null;
            builder = null;
        }
        rightListener = null;
        leftListener = null;
        dismissListener = null;
    }

    /**
     * Called by Builder.build(); these references live only on this instance and are not saved
     * with the fragment's arguments.
     */
    public void setListeners(ClickListener rightListener, ClickListener leftListener, DismissListener dismissListener) {
        this.rightListener = rightListener;
        this.leftListener = leftListener;
        this.dismissListener = dismissListener;
    }

    public interface ClickListener {
        void onClick(View view);
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Collects dialog settings through chained setters, needs a Context to resolve string
     * resources, and becomes the fragment's argument itself.
     */
    public static class Builder implements Parcelable {

        protected Context context;

        protected String content;
        protected String rightText;
        protected String leftText;
        protected String title;
        protected String tips;

        @DrawableRes
        protected int rightBackground;
        @DrawableRes
        protected int leftBackground;
        protected int leftTextColor;

        /**
         * Defaults: dim of 0.4, the back key and outside touches may close the dialog, and the
         * close view is not forced visible.
         */
        protected float dimAmount = 0.4f;
        protected boolean cancelable = true;
        protected boolean cancelVisible;
        protected boolean outsideTouchEnabled = true;

        /**
         * Colour resource IDs, resolved in populateViews, unlike leftTextColor and contentColor,
         * which are used directly as colour values.
         */
        @ColorRes
        private int highlightColor;
        @ColorRes
        private int highlightColorAlt;
        private String highlightText;

        private DismissListener dismissListener;
        protected int contentColor;

        public Builder setTips(@NonNull String tips) {
            this.tips = tips;
            return this;
        }

        private ClickListener rightListener;
        private ClickListener leftListener;

        public Builder(@NonNull Context context) {
            this.context = context;
            // Default right-button text, so every dialog built without changing it shows one right
            // button.
            this.rightText = context.getString(R.string.text_i_know_2);
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, so adding a field means
         * changing both methods at the same position.
         */
        protected Builder(Parcel in) {
            title = in.readString();
            rightText = in.readString();
            leftText = in.readString();
            tips = in.readString();
            content = in.readString();
            rightBackground = in.readInt();
            leftBackground = in.readInt();
            cancelable = in.readByte() != 0;
            outsideTouchEnabled = in.readByte() != 0;
            cancelVisible = in.readByte() != 0;
            dimAmount = in.readFloat();
            highlightText = in.readString();
            highlightColor = in.readInt();
            highlightColorAlt = in.readInt();
            leftTextColor = in.readInt();
            contentColor = in.readInt();
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setLeftListener(ClickListener leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        public Builder setTitle(@NonNull String title) {
            this.title = title;
            return this;
        }

        public Builder setRightBackground(@DrawableRes int resource) {
            this.rightBackground = resource;
            return this;
        }

        @SuppressLint("ResourceType")
        public Builder setRightText(@StringRes int res) {
            // A non-positive ID yields an empty string, which hides the button in populateViews.
            this.rightText = res > 0 ? context.getString(res) : "";
            return this;
        }

        public Builder setRightText(@NonNull String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setTitleRes(@StringRes int res) {
            this.title = context.getString(res);
            return this;
        }

        @SuppressLint("ResourceType")
        public Builder setLeftText(@StringRes int res) {
            this.leftText = res > 0 ? context.getString(res) : "";
            return this;
        }

        public Builder setLeftTextColor(int leftTextColor) {
            this.leftTextColor = leftTextColor;
            return this;
        }

        public Builder setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public Builder setCancelVisible(boolean cancelVisible) {
            this.cancelVisible = cancelVisible;
            return this;
        }


        @SuppressLint("ResourceType")
        public Builder setContentRes(@StringRes int res) {
            // A non-positive ID gives empty content, which makes populateViews dismiss the dialog
            // straight away.
            this.content = res > 0 ? context.getString(res) : "";
            return this;
        }

        public Builder setLeftText(@NonNull String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setLeftBackground(@DrawableRes int resource) {
            this.leftBackground = resource;
            return this;
        }

        public Builder setContent(@NonNull String content) {
            this.content = content;
            return this;
        }

        public Builder setOutsideTouchEnabled(boolean outsideTouchEnabled) {
            this.outsideTouchEnabled = outsideTouchEnabled;
            return this;
        }

        public Builder setHighlight(@StringRes int highlightText, @ColorRes int highlightColor, @ColorRes int highlightColorAlt) {
            // The marker text is resolved now, while the two colours stay as resource IDs until
            // display.
            this.highlightText = context.getString(highlightText);
            this.highlightColor = highlightColor;
            this.highlightColorAlt = highlightColorAlt;
            return this;
        }

        public Builder setRightListener(ClickListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        public Builder setDismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public WithdrawTipsFragment build() {
            WithdrawTipsFragment fragment = new WithdrawTipsFragment();
            Bundle args = new Bundle();
            // The Builder itself becomes the argument, so onCreate can rely only on the fields
            // written in writeToParcel.
            args.putParcelable(ARGUMENT_KEY, this);
            fragment.setArguments(args);
            fragment.setListeners(rightListener, leftListener, dismissListener);
            return fragment;
        }

        public void show(FragmentManager fragmentManager) {
            // Builds a new fragment on each call and shows it under the tag "TipsFragment".
            build().show(fragmentManager, "TipsFragment");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The context and the three listeners are not written, and each boolean is stored as one
         * byte, 1 for true.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(rightText);
            dest.writeString(leftText);
            dest.writeString(tips);
            dest.writeString(content);
            dest.writeInt(rightBackground);
            dest.writeInt(leftBackground);
            dest.writeByte((byte) (cancelable ? 1 : 0));
            dest.writeByte((byte) (outsideTouchEnabled ? 1 : 0));
            dest.writeByte((byte) (cancelVisible ? 1 : 0));
            dest.writeFloat(dimAmount);
            dest.writeString(highlightText);
            dest.writeInt(highlightColor);
            dest.writeInt(highlightColorAlt);
            dest.writeInt(leftTextColor);
            dest.writeInt(contentColor);
        }

        /**
         * Lets Android recreate a Builder from a parcel through the Parcel constructor.
         */
        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
