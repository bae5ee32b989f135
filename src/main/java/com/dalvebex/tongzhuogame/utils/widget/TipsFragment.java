/*
 * Shows a centred, fixed-width tip dialog whose title, message, buttons, colours and cancel
 * behaviour are all read from a Builder. Builder.build() stores the builder as a Parcelable
 * argument and hands the click and dismiss listeners straight to the new fragment, because the
 * parcel carries neither the Context nor the listeners. onCreate reads the builder back,
 * populateViews applies it to the bound views, and each button handler runs its listener and then
 * dismisses. releaseState drops the builder and the listeners, after which the dimming and cancel
 * getters fall back to their defaults.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

public class TipsFragment extends BaseDialogFragment {

    /**
     * Bundle key shared by build(), which stores the Builder under it, and onCreate, which reads
     * it back.
     */
    private static final String tipArgKey = "TIP_ARG";

    /**
     * Set in onCreate from the arguments and cleared in releaseState, which is why every getter
     * below checks it for null.
     */
    Builder builder;
    @BindView(R.id.mTitleTv) TextView mTitleTv;
    @BindView(R.id.mContentTV) TextView mContentTV;
    @BindView(R.id.mLeftButton) TextView mLeftButton;
    @BindView(R.id.mRightButton) TextView mRightButton;
    @BindView(R.id.mCancel) View mCancel;
    /**
     * The listeners are kept on the fragment, not read from builder, since writeToParcel leaves
     * them out; they exist only when passed in through build() or setListeners.
     */
    private ClickListener rightListener;
    private ClickListener leftListener;
    private DismissListener dismissListener;

    @Override
    @StyleRes
    protected int getAnimStyle() {
        return R.style.fade_dialog_anim;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_tips;
    }

    @Override
    protected void populateViews(View view) {
        // Without a builder there is nothing to show, so the dialog closes itself instead of
        // appearing blank.
        if (null == builder) {
            dismissDialog();
            return;
        }
        // An empty or null message also closes the dialog; setMessageRes with an id of 0 or less
        // leads here because it stores an empty string.
        if (TextUtils.isEmpty(builder.message)) {
            dismissDialog();
            return;
        } else {
            mContentTV.setText(builder.message);
            // Highlighting needs all three values, the text and both colour resource ids; a 0 for
            // either colour leaves the plain message.
            if (!TextUtils.isEmpty(builder.highlightText) && builder.highlightTextColor != 0
                    && builder.highlightSpanColor != 0) {
                Resources resources = getContext().getResources();
                // Both highlight colours are resource ids resolved here, unlike contentTextColor,
                // which is passed to setTextColor as a ready colour value.
                mContentTV.setTextColor(resources.getColor(builder.highlightTextColor));
                String message = builder.message;
                // Only the single character at each of these two indices is removed below, so
                // highlightText acts as a one-character marker around the part to colour.
                int firstIndex = message.indexOf(builder.highlightText);
                int lastIndex = message.lastIndexOf(builder.highlightText);
                // Counts the characters after the closing marker; subtracting it from the
                // shortened length gives the end of the span.
                int tailLength = message.length() - lastIndex - 1;
                // drop the marker characters at the first and last occurrence of the highlight text
                StringBuilder msgBuilder = new StringBuilder();
                msgBuilder.append(message, 0, firstIndex);
                msgBuilder.append(message, firstIndex + 1, lastIndex);
                if (lastIndex < message.length()) {
                    msgBuilder.append(message, lastIndex + 1, message.length());
                }
                String msg = msgBuilder.toString();
                SpannableString spannable = new SpannableString(msg);
                // Example with marker "#" and message "Pay #10# now": firstIndex 4, lastIndex 7,
                // tailLength 4. msg becomes "Pay 10 now" (10 chars), and the span covers 4 to 6,
                // which is "10".
                spannable.setSpan(new ForegroundColorSpan(resources.getColor(builder.highlightSpanColor)),
                        firstIndex, msg.length() - tailLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mContentTV.setText(spannable);
                // Limits the highlighted message to two lines with a trailing ellipsis, while
                // plain messages keep the layout's own line settings.
                mContentTV.setLines(2);
                mContentTV.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
        // Runs after the highlight block, so a non-zero contentTextColor replaces the base colour
        // set from highlightTextColor.
        if (builder.contentTextColor != 0) {
            mContentTV.setTextColor(builder.contentTextColor);
        }
        if (!TextUtils.isEmpty(builder.title)) {
            mTitleTv.setText(builder.title);
        } else {
            mTitleTv.setVisibility(View.GONE);
        }
        // confirmText gets a default string in the Builder constructor, so the right button shows
        // unless it is set to an empty value.
        if (!TextUtils.isEmpty(builder.confirmText)) {
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setText(builder.confirmText);
        } else {
            mRightButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.leftText)) {
            mLeftButton.setVisibility(View.VISIBLE);
            mLeftButton.setText(builder.leftText);
        } else {
            mLeftButton.setVisibility(View.GONE);
        }
        // Zero means no resource was set, so the layout's own background and colour are kept.
        if (builder.rightBackgroundRes != 0) {
            mRightButton.setBackgroundResource(builder.rightBackgroundRes);
        }
        if (builder.leftBackgroundRes != 0) {
            mLeftButton.setBackgroundResource(builder.leftBackgroundRes);
        }
        if (builder.leftTextColor != 0) {
            mLeftButton.setTextColor(builder.leftTextColor);
        }
        // The cancel view is only ever made visible here, never hidden, so its hidden default has
        // to come from the layout.
        if (builder.showCancel) {
            mCancel.setVisibility(View.VISIBLE);
        }
        // -1 is the Builder default and leaves the layout's gravity in place; any other value,
        // such as Gravity.CENTER, is applied to the message.
        if (builder.gravity != -1) {
            mContentTV.setGravity(builder.gravity);
        }
    }

    @Override
    protected void onShown() {

    }

    /**
     * Falls back to 0.4, the same as the Builder default, when there is no builder, for example
     * after releaseState.
     */
    @Override
    protected float getDimAmount() {
        if (builder == null) {
            return 0.4F;
        }
        return builder.dimAmount;
    }

    @Override
    protected int getDialogWidth() {
        // Fixed 285dp width converted to pixels, while the height wraps the content.
        return DisplayUtils.dpToPx(285);
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Without a builder, outside touches do not cancel, yet isDialogCancelable below answers true;
     * otherwise each returns the builder flag, and both flags start true.
     */
    @Override
    protected boolean isCanceledOnTouchOutside() {
        return builder != null && builder.cancelableOnTouchOutside;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isDialogCancelable() {
        return null == builder || builder.cancelable;
    }

    /**
     * Clears the builder's Context and listeners as well as the fragment's own, so nothing keeps
     * them reachable through this fragment; afterwards builder is null and populateViews would
     * dismiss.
     */
    @Override
    protected void releaseState() {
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
     * Called by build(); passing null for any listener means that event is simply ignored.
     */
    public void setListeners(ClickListener rightListener, ClickListener leftListener,
            DismissListener dismissListener) {
        this.rightListener = rightListener;
        this.leftListener = leftListener;
        this.dismissListener = dismissListener;
    }

    @OnClick(R.id.mCancel) public void onCancelClick(View view) {
        dismissDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the Builder stored by build(); getArguments() must be non-null here, so the
        // fragment has to be created through build() rather than a bare constructor.
        builder = getArguments().getParcelable(tipArgKey);
    }

    @OnClick(R.id.mRightButton)
    public void onRightButton(View v) {
        // The listener runs while the dialog is still shown, and the dialog then closes whether or
        // not a listener was set.
        ClickListener listener = rightListener;
        if (null != listener) {
            listener.onClick(v);
        }
        dismissDialog();
    }

    /**
     * Uses dismissAllowingStateLoss so closing also works after the host has saved its state, then
     * calls setShowsDialog(false); any exception is printed and swallowed so a failed dismiss does
     * not reach the caller.
     */
    @Override
    public void dismissDialog() {
        try {
            dismissAllowingStateLoss();
            setShowsDialog(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same order as the right button: callback first, then dismiss.
     */
    @OnClick(R.id.mLeftButton)
    public void onLeftButtonClick(View view) {
        ClickListener listener = leftListener;
        if (null != listener) {
            listener.onClick(view);
        }
        dismissDialog();
    }

    public interface ClickListener {
        void onClick(View view);
    }

    /**
     * Runs when the dialog closes, whether from a button, the cancel view or a cancel, and
     * notifies dismissListener before the base class handles the dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null)
            dismissListener.onDismiss();
        super.onDismiss(dialog);
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Collects the dialog settings through chained setters and travels to the fragment as a
     * Parcelable argument. Only strings, numbers and flags are parcelled; the Context serves the
     * setters that resolve resources, and the listeners reach the fragment through build().
     */
    public static class Builder implements Parcelable {

        protected Context context;
        //string
        protected String title;
        protected String message;
        protected String confirmText;
        protected String leftText;
        //event
        private ClickListener rightListener;
        private ClickListener leftListener;
        private DismissListener dismissListener;
        //boolean
        protected boolean showCancel;
        /**
         * Both cancel flags start true, so the dialog closes on back and on outside touches unless
         * they are turned off.
         */
        protected boolean cancelableOnTouchOutside = true;
        protected boolean cancelable = true;
        //color & drawable
        @DrawableRes protected int rightBackgroundRes;
        @DrawableRes protected int leftBackgroundRes;
        /**
         * leftTextColor and contentTextColor are colour values passed straight to setTextColor,
         * not resource ids; 0 means unset.
         */
        protected int leftTextColor;
        private String highlightText;
        /**
         * Colour resource ids resolved with Resources.getColor in populateViews, where 0 means
         * unset.
         */
        @ColorRes private int highlightTextColor;
        @ColorRes private int highlightSpanColor;
        protected int contentTextColor;
        /**
         * Defaults to 0.4, the same value getDimAmount falls back to.
         */
        protected float dimAmount = 0.4f;
        /**
         * -1 means the message keeps the layout's gravity.
         */
        private int gravity = -1;

        public Builder(@NonNull Context context) {
            this.context = context;
            // Gives every tip a confirm button by default; setConfirmText or setConfirmTextRes can
            // replace it, and an empty value hides the button.
            confirmText = this.context.getString(R.string.text_i_know_2);
        }

        public Builder setTitle(@NonNull String title) {
            this.title = title;
            return this;
        }

        @SuppressLint("ResourceType") public Builder setTitleRes(@StringRes int titleRes) {
            title = context.getString(titleRes);
            return this;
        }

        @SuppressLint("ResourceType") public Builder setMessageRes(@StringRes int messageRes) {
            // An id of 0 or less gives an empty message, which makes the fragment dismiss itself
            // instead of showing.
            message = messageRes > 0 ? context.getString(messageRes) : "";
            return this;
        }

        @SuppressLint("ResourceType") public Builder setLeftTextRes(@StringRes int leftText) {
            // An id of 0 or less gives an empty string, which hides the left button.
            this.leftText = leftText > 0 ? context.getString(leftText) : "";
            return this;
        }

        public Builder setMessage(@NonNull String message) {
            this.message = message;
            return this;
        }

        public Builder setConfirmText(@NonNull String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        @SuppressLint("ResourceType") public Builder setConfirmTextRes(@StringRes int confirmText) {
            this.confirmText = confirmText > 0 ? context.getString(confirmText) : "";
            return this;
        }

        public Builder setLeftText(@NonNull String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setLeftTextColor(int leftTextColor) {
            this.leftTextColor = leftTextColor;
            return this;
        }

        public Builder setRightBackgroundRes(@DrawableRes int rightBackgroundRes) {
            this.rightBackgroundRes = rightBackgroundRes;
            return this;
        }

        public Builder setLeftBackgroundRes(@DrawableRes int leftBackgroundRes) {
            this.leftBackgroundRes = leftBackgroundRes;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        public Builder setHighlight(@StringRes int text, @ColorRes int textColor,
                @ColorRes int spanColor) {
            // Resolves the marker text now, while the two colour ids stay unresolved until
            // populateViews.
            highlightText = context.getString(text);
            highlightTextColor = textColor;
            highlightSpanColor = spanColor;
            return this;
        }

        public Builder setRightListener(ClickListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        public Builder setLeftListener(ClickListener leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        public Builder setDismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setContentTextColor(int contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public TipsFragment build() {
            TipsFragment f = new TipsFragment();
            Bundle bundle = new Bundle();
            // Stores this builder as the argument; writeToParcel does not write the Context or
            // listeners, so the listeners are handed over by setListeners on the next line.
            bundle.putParcelable(tipArgKey, this);
            f.setArguments(bundle);
            f.setListeners(rightListener, leftListener, dismissListener);
            return f;
        }

        public void show(FragmentManager manager) {
            // Builds a new fragment on every call and shows it under the tag TipsFragment.
            build().show(manager, "TipsFragment");
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, so changing one side
         * without the other shifts every later value. Context and listeners stay null on a builder
         * made here.
         */
        protected Builder(Parcel in) {
            title = in.readString();
            confirmText = in.readString();
            leftText = in.readString();
            message = in.readString();
            rightBackgroundRes = in.readInt();
            leftBackgroundRes = in.readInt();
            // Booleans travel as one byte each, 1 for true and 0 for false.
            cancelableOnTouchOutside = in.readByte() != 0;
            cancelable = in.readByte() != 0;
            showCancel = in.readByte() == 0 ? false : true;
            dimAmount = in.readFloat();
            highlightText = in.readString();
            highlightTextColor = in.readInt();
            highlightSpanColor = in.readInt();
            leftTextColor = in.readInt();
            contentTextColor = in.readInt();
            gravity = in.readInt();
        }

        @Override
        public int describeContents() {
            // No file descriptors are parcelled, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(confirmText);
            dest.writeString(leftText);
            dest.writeString(message);
            dest.writeInt(rightBackgroundRes);
            dest.writeInt(leftBackgroundRes);
            dest.writeByte(cancelableOnTouchOutside ? (byte) 1 : 0);
            dest.writeByte(cancelable ? (byte) 1 : 0);
            dest.writeByte(showCancel ? (byte) 1 : 0);
            dest.writeFloat(dimAmount);
            dest.writeString(highlightText);
            dest.writeInt(highlightTextColor);
            dest.writeInt(highlightSpanColor);
            dest.writeInt(leftTextColor);
            dest.writeInt(contentTextColor);
            dest.writeInt(gravity);
        }

        /**
         * Required by Parcelable so that Bundle can rebuild the Builder through the Parcel
         * constructor.
         */
        public static final Parcelable.Creator<Builder> CREATOR = new Parcelable.Creator<Builder>() {
            @Override public Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }

            @Override public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
