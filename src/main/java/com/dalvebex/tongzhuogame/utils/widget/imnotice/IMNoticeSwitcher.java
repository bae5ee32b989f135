/*
 * Two-view switcher for game result notices: each setContent writes the notice into the hidden
 * NoticeSwitcherLayout and brings it into view, alternating between the two children.
 */
package com.dalvebex.tongzhuogame.utils.widget.imnotice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.dalvebex.model.fights.GameNoticeInfo;

public class IMNoticeSwitcher extends ViewSwitcher {

    public IMNoticeSwitcher(Context context) {
        this(context, null);
    }

    public IMNoticeSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every public addView overload in ViewGroup ends up in this one, so the check also covers
        // children inflated from XML.
        if (!(child instanceof NoticeSwitcherLayout)) {
            throw new IllegalArgumentException("IMNoticeSwitcher children must be instances of" +
                    " NoticeSwitcherLayout");
        }
        super.addView(child, index, params);
    }

    public void setContent(GameNoticeInfo content) {
        // Fills the hidden child before switching, so the outgoing view keeps its old text during
        // the transition.
        NoticeSwitcherLayout nextView = (NoticeSwitcherLayout) getNextView();
        nextView.setContent(content);
        showNext();
    }
}
