/*
 * Moves the five arguments of a BattleLotteryDialog (lottery type, amount, text, url and coin
 * flag) between a Bundle and the dialog's fields. A caller gets a Builder from builder(...), which
 * writes every key at once, and build() or buildInto() then attaches that Bundle as the dialog's
 * arguments. The dialog later calls bind to copy the values back into its fields. pack writes the
 * current field values into a Bundle, for example to save state. bind, pack and Builder must use
 * the same key strings, which carry an "m" prefix that the field names lack.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class BattleLotteryDialogAutoBundle {

    /**
     * All five values are required, so they are all taken here rather than through optional
     * with... setters.
     */
    @NonNull
    public static BattleLotteryDialogAutoBundle.Builder builder(int lotteryType, @NonNull String amount, @NonNull String text, @NonNull String url, boolean isCoin) {
        return new BattleLotteryDialogAutoBundle.Builder(lotteryType, amount, text, url, isCoin);
    }

    public static void bind(@NonNull BattleLotteryDialog target) {
        // With no arguments attached, the fields are left as they were and nothing is thrown; the
        // required-key checks apply only when a Bundle exists.
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    /**
     * Each key is checked and copied in turn, so a missing key throws only after the earlier
     * fields have been assigned. For example, with "mUrl" absent, lotteryType, amount and text are
     * already set when the exception leaves.
     */
    public static void bind(@NonNull BattleLotteryDialog target, @NonNull Bundle args) {
        if (!args.containsKey("mLotteryType")) {
            throw new IllegalStateException("mLotteryType is required, but not found in the bundle.");
        }
        target.lotteryType = args.getInt("mLotteryType");
        if (!args.containsKey("mAmount")) {
            throw new IllegalStateException("mAmount is required, but not found in the bundle.");
        }
        target.amount = args.getString("mAmount");
        if (!args.containsKey("mText")) {
            throw new IllegalStateException("mText is required, but not found in the bundle.");
        }
        target.text = args.getString("mText");
        if (!args.containsKey("mUrl")) {
            throw new IllegalStateException("mUrl is required, but not found in the bundle.");
        }
        target.url = args.getString("mUrl");
        if (!args.containsKey("mIsCoin")) {
            throw new IllegalStateException("mIsCoin is required, but not found in the bundle.");
        }
        target.isCoin = args.getBoolean("mIsCoin");
    }

    /**
     * The int and boolean need no check. The three strings must be non-null, and a null one throws
     * after any earlier keys have already been written into args.
     */
    public static void pack(@NonNull BattleLotteryDialog source, @NonNull Bundle args) {
        args.putInt("mLotteryType", source.lotteryType);
        if (source.amount == null) {
            throw new IllegalStateException("mAmount must not be null.");
        }
        args.putString("mAmount", source.amount);
        if (source.text == null) {
            throw new IllegalStateException("mText must not be null.");
        }
        args.putString("mText", source.text);
        if (source.url == null) {
            throw new IllegalStateException("mUrl must not be null.");
        }
        args.putString("mUrl", source.url);
        args.putBoolean("mIsCoin", source.isCoin);
    }

    public static final class Builder {
        private final Bundle mArguments;

        public Builder(int lotteryType, @NonNull String amount, @NonNull String text, @NonNull String url, boolean isCoin) {
            mArguments = new Bundle();
            mArguments.putInt("mLotteryType", lotteryType);
            mArguments.putString("mAmount", amount);
            mArguments.putString("mText", text);
            mArguments.putString("mUrl", url);
            mArguments.putBoolean("mIsCoin", isCoin);
        }

        @NonNull
        public BattleLotteryDialog build() {
            BattleLotteryDialog fragment = new BattleLotteryDialog();
            fragment.setArguments(mArguments);
            return fragment;
        }

        @NonNull
        public BattleLotteryDialog buildInto(@NonNull BattleLotteryDialog target) {
            target.setArguments(mArguments);
            return target;
        }

        @NonNull
        public Bundle getArguments() {
            return mArguments;
        }
    }
}
