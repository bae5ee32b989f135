/*
 * Animation listener that sets its view to VISIBLE when the animation starts. All other callbacks
 * are inherited from HomeAnimationListener.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.view.View;
import android.view.animation.Animation;

import com.dalvebex.tongzhuogame.ui.home.util.HomeAnimationListener;

class ShowViewOnAnimationStart extends HomeAnimationListener {

    final NewHomeCenterFragment fragment;
    final View view;

    ShowViewOnAnimationStart(NewHomeCenterFragment fragment, View view) {
        super();
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }
}
