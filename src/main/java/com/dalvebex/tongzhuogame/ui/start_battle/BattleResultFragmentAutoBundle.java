/*
 * Carries a fight id, a lost flag and a coin flag into a BattleResultFragment's arguments and back
 * into its fields. Every value is optional. The Builder starts empty, each with... call adds one
 * key, and build() or buildInto() attaches the Bundle. bind copies back only the keys that are
 * present, while pack writes all three fields unconditionally.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class BattleResultFragmentAutoBundle {

    @NonNull
    public static BattleResultFragmentAutoBundle.Builder builder() {
        return new BattleResultFragmentAutoBundle.Builder();
    }

    public static void bind(@NonNull BattleResultFragment target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    /**
     * A key missing from args leaves the matching field unchanged, so a fragment built without
     * withFightId keeps whatever fightId held before bind.
     */
    public static void bind(@NonNull BattleResultFragment target, @NonNull Bundle args) {
        if (args.containsKey("mFightId")) {
            target.fightId = args.getLong("mFightId");
        }
        if (args.containsKey("mLosed")) {
            target.losed = args.getBoolean("mLosed");
        }
        if (args.containsKey("mIsCoin")) {
            target.isCoin = args.getBoolean("mIsCoin");
        }
    }

    /**
     * Unlike bind, this always writes every key, so a Bundle packed here and bound later restores
     * all three fields even when they hold 0 or false.
     */
    public static void pack(@NonNull BattleResultFragment source, @NonNull Bundle args) {
        args.putLong("mFightId", source.fightId);
        args.putBoolean("mLosed", source.losed);
        args.putBoolean("mIsCoin", source.isCoin);
    }

    public static final class Builder {
        private final Bundle mArguments;

        public Builder() {
            mArguments = new Bundle();
        }

        @NonNull
        public BattleResultFragmentAutoBundle.Builder withFightId(long fightId) {
            mArguments.putLong("mFightId", fightId);
            return this;
        }

        @NonNull
        public BattleResultFragmentAutoBundle.Builder withLosed(boolean losed) {
            mArguments.putBoolean("mLosed", losed);
            return this;
        }

        @NonNull
        public BattleResultFragmentAutoBundle.Builder withIsCoin(boolean isCoin) {
            mArguments.putBoolean("mIsCoin", isCoin);
            return this;
        }

        @NonNull
        public BattleResultFragment build() {
            BattleResultFragment fragment = new BattleResultFragment();
            fragment.setArguments(mArguments);
            return fragment;
        }

        @NonNull
        public BattleResultFragment buildInto(@NonNull BattleResultFragment target) {
            target.setArguments(mArguments);
            return target;
        }

        @NonNull
        public Bundle getArguments() {
            return mArguments;
        }
    }
}
