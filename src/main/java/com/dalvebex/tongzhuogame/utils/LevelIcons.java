/*
 * Maps a piece count to one of ten level drawables and a display scale.
 */
package com.dalvebex.tongzhuogame.utils;

import com.dalvebex.tongzhuogame.R;

public final class LevelIcons {

    private static final int[] levelDrawables = {
            R.drawable.cp_level_1, R.drawable.cp_level_2, R.drawable.cp_level_3,
            R.drawable.cp_level_4, R.drawable.cp_level_5, R.drawable.cp_level_6,
            R.drawable.cp_level_7, R.drawable.cp_level_8, R.drawable.cp_level_9,
            R.drawable.cp_level_10
    };

    private LevelIcons() {
    }

    public static int getLevelDrawable(int pieces) {
        // Counts 1 to 10 pick the matching drawable; zero, negatives and anything above 10 fall
        // back to level 1.
        return levelDrawables[pieces > 0 && pieces <= 10 ? pieces - 1 : 0];
    }

    public static float getLevelScale(int pieces) {
        return pieces < 10 ? 2.2727273F : 2.8181818F;
    }
}
