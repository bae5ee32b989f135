/*
 * Stores a GameInfo and a DouDiZhuData as Parcelable arguments of PlayDouDiZhuFragment.
 * newFragment or fillFragment attaches the builder's Bundle with setArguments. bind later reads
 * both keys into the fragment's fields, and pack writes the fields into a Bundle under the same
 * keys.
 */
package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.ws.messages.DouDiZhuData;

public final class PlayDouDiZhuFragmentAutoBundle {
    @NonNull
    public static PlayDouDiZhuFragmentBundleBuilder builder(@NonNull GameInfo gameInfo,
                                                            @NonNull DouDiZhuData douDiZhuData) {
        return new PlayDouDiZhuFragmentBundleBuilder(gameInfo, douDiZhuData);
    }

    /**
     * With no arguments set, nothing is read or checked and both fields stay as they were.
     */
    public static void bind(@NonNull PlayDouDiZhuFragment target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    /**
     * Each key is checked separately and in order, so a missing mGameInfo throws before
     * mDouDiZhuData is looked at. A present key that holds null passes and sets the field to null.
     */
    public static void bind(@NonNull PlayDouDiZhuFragment target, @NonNull Bundle state) {
        if (!state.containsKey("mGameInfo")) {
            throw new IllegalStateException("mGameInfo is required, but not found in the bundle.");
        } else {
            target.gameInfo = state.getParcelable("mGameInfo");
        }

        if (!state.containsKey("mDouDiZhuData")) {
            throw new IllegalStateException("mDouDiZhuData is required, but not found in the bundle.");
        } else {
            target.douDiZhuData = state.getParcelable("mDouDiZhuData");
        }
    }

    /**
     * The checks follow bind's order, so a null gameInfo throws before anything is written.
     */
    public static void pack(@NonNull PlayDouDiZhuFragment source, @NonNull Bundle state) {
        if (source.gameInfo == null) {
            throw new IllegalStateException("mGameInfo must not be null.");
        } else {
            state.putParcelable("mGameInfo", source.gameInfo);
        }

        if (source.douDiZhuData == null) {
            throw new IllegalStateException("mDouDiZhuData must not be null.");
        } else {
            state.putParcelable("mDouDiZhuData", source.douDiZhuData);
        }
    }

    public static final class PlayDouDiZhuFragmentBundleBuilder {
        private final Bundle mBundle = new Bundle();

        public PlayDouDiZhuFragmentBundleBuilder(@NonNull GameInfo gameInfo,
                                                 @NonNull DouDiZhuData douDiZhuData) {
            mBundle.putParcelable("mGameInfo", gameInfo);
            mBundle.putParcelable("mDouDiZhuData", douDiZhuData);
        }

        @NonNull
        public PlayDouDiZhuFragment newFragment() {
            PlayDouDiZhuFragment fragment = new PlayDouDiZhuFragment();
            fragment.setArguments(mBundle);
            return fragment;
        }

        @NonNull
        public PlayDouDiZhuFragment fillFragment(@NonNull PlayDouDiZhuFragment fragment) {
            fragment.setArguments(mBundle);
            return fragment;
        }

        @NonNull
        public Bundle getBundle() {
            return mBundle;
        }
    }
}
