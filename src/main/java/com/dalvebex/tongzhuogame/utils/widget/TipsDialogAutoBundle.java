/*
 * Copies a tips dialog's settings between its Fragment arguments and its fields: two required ints
 * under keys mWidth and mTip, and two optional ints under mTextColor and mBubbleColor. Builder
 * takes the required pair in its constructor, so every Bundle it makes passes bind's checks.
 * bind(target) reads the arguments back, and pack writes all four fields.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class TipsDialogAutoBundle {

    @NonNull
    public static Builder builder(int width, int tip) {
        return new Builder(width, tip);
    }

    public static void bind(@NonNull TipsDialog target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    public static void bind(@NonNull TipsDialog target, @NonNull Bundle parameters) {
        if (!parameters.containsKey("mWidth")) {
            throw new IllegalStateException("mWidth is required, but not found in the bundle.");
        }

        target.mWidth = parameters.getInt("mWidth");
        // Checks run in order, and mWidth is assigned before mTip is checked. A Bundle that has
        // mWidth but no mTip therefore throws after mWidth has already changed.
        if (!parameters.containsKey("mTip")) {
            throw new IllegalStateException("mTip is required, but not found in the bundle.");
        }

        target.mTip = parameters.getInt("mTip");
        // The colors are optional, so absent keys leave those fields as they were.
        if (parameters.containsKey("mTextColor")) {
            target.mTextColor = parameters.getInt("mTextColor");
        }
        if (parameters.containsKey("mBubbleColor")) {
            target.mBubbleColor = parameters.getInt("mBubbleColor");
        }
    }

    /**
     * None of these fields can be null, so pack writes all four without checks and a later bind
     * finds every key.
     */
    public static void pack(@NonNull TipsDialog target, @NonNull Bundle parameters) {
        parameters.putInt("mWidth", target.mWidth);
        parameters.putInt("mTip", target.mTip);
        parameters.putInt("mTextColor", target.mTextColor);
        parameters.putInt("mBubbleColor", target.mBubbleColor);
    }

    public static final class Builder {
        private final Bundle bundler;

        public Builder(int width, int tip) {
            bundler = new Bundle();
            bundler.putInt("mWidth", width);
            bundler.putInt("mTip", tip);
        }

        @NonNull
        public Builder withTextColor(int textColor) {
            bundler.putInt("mTextColor", textColor);
            return this;
        }

        @NonNull
        public Builder withBubbleColor(int bubbleColor) {
            bundler.putInt("mBubbleColor", bubbleColor);
            return this;
        }

        @NonNull
        public TipsDialog toDialog() {
            TipsDialog dialog = new TipsDialog();
            dialog.setArguments(bundler);
            return dialog;
        }

        @NonNull
        public TipsDialog fillDialog(@NonNull TipsDialog dialog) {
            dialog.setArguments(bundler);
            return dialog;
        }

        @NonNull
        public Bundle toBundle() {
            return bundler;
        }
    }

}
