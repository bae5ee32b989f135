package com.dalvebex.tongzhuogame.utils.widget.like;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The floating hearts of the match screen, all in the user's own colour.
 */
public class MatchPeriscopeLayout extends PeriscopeLayout {

    public MatchPeriscopeLayout(Context context) {
        super(context);
    }

    public MatchPeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        addHeart(true);
    }
}
