/*
 * Hands a GameInfo and a DouDiZhuData to PlayDouDiZhuActivity as Parcelables in a Bundle. The
 * builder requires both up front and copies them into an Intent. bind restores them into the
 * activity's fields and throws if either key is missing. pack writes both back and throws if
 * either field is null.
 */
package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.ws.messages.DouDiZhuData;

public final class PlayDouDiZhuActivityAutoBundle {
    @NonNull
    public static PlayDouDiZhuActivityBundleBuilder builder(@NonNull GameInfo gameInfo,
                                                            @NonNull DouDiZhuData douDiZhuData) {
        return new PlayDouDiZhuActivityBundleBuilder(gameInfo, douDiZhuData);
    }

    /**
     * A missing extras Bundle skips all checks, so both fields keep their prior values.
     */
    public static void bind(@NonNull PlayDouDiZhuActivity target, @NonNull Intent intent) {
        if (intent.getExtras() != null) {
            bind(target, intent.getExtras());
        }
    }

    public static void bind(@NonNull PlayDouDiZhuActivity target, @NonNull Bundle state) {
        // This class uses the key gameInfo, while PlayDouDiZhuFragmentAutoBundle uses mGameInfo,
        // so a Bundle built for one fails this first check when bound by the other.
        if (!state.containsKey("gameInfo")) {
            throw new IllegalStateException("gameInfo is required, but not found in the bundle.");
        } else {
            target.gameInfo = state.getParcelable("gameInfo");
        }

        if (!state.containsKey("mDouDiZhuData")) {
            throw new IllegalStateException("mDouDiZhuData is required, but not found in the bundle.");
        } else {
            target.douDiZhuData = state.getParcelable("mDouDiZhuData");
        }
    }

    public static void pack(@NonNull PlayDouDiZhuActivity source, @NonNull Bundle state) {
        // Each null check runs just before its own put. If douDiZhuData is null, gameInfo is
        // already in state when the exception is thrown.
        if (source.gameInfo == null) {
            throw new IllegalStateException("gameInfo must not be null.");
        } else {
            state.putParcelable("gameInfo", source.gameInfo);
        }

        if (source.douDiZhuData == null) {
            throw new IllegalStateException("mDouDiZhuData must not be null.");
        } else {
            state.putParcelable("mDouDiZhuData", source.douDiZhuData);
        }
    }

    public static final class PlayDouDiZhuActivityBundleBuilder {
        private final Bundle mBundle = new Bundle();

        public PlayDouDiZhuActivityBundleBuilder(@NonNull GameInfo gameInfo,
                                                 @NonNull DouDiZhuData douDiZhuData) {
            mBundle.putParcelable("gameInfo", gameInfo);
            mBundle.putParcelable("mDouDiZhuData", douDiZhuData);
        }

        @NonNull
        public Intent createIntent(@NonNull Context context) {
            Intent intent = new Intent(context, PlayDouDiZhuActivity.class);
            intent.putExtras(mBundle);
            return intent;
        }

        @NonNull
        public Intent fillIntent(@NonNull Intent intent) {
            intent.putExtras(mBundle);
            return intent;
        }

        @NonNull
        public Bundle getBundle() {
            return mBundle;
        }
    }
}
