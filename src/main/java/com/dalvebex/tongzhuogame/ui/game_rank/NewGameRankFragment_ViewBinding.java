/*
 * Extends the base binding with this screen's title, back button and flash overlay, routing
 * back-button taps to onBackClick through a debouncing listener. The base constructor runs first
 * and binds the shared views. unbind clears this class's fields and listener before delegating to
 * the base unbind, and a second call fails.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class NewGameRankFragment_ViewBinding extends NewBaseRankFragment_ViewBinding {

    private NewGameRankFragment target;

    private View backView;

    @UiThread
    public NewGameRankFragment_ViewBinding(final NewGameRankFragment target, View source) {
        // The base constructor binds the share button, pager, tabs and screenshot views before
        // this class's own views.
        super(target, source);
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onBackClick'");
        target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.mFlashTV = Utils.findRequiredViewAsType(source, R.id.mFlashTV, "field 'mFlashTV'", TextView.class);
    }

    @Override
    public void unbind() {
        NewGameRankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mBack = null;
        target.mFlashTV = null;

        // Removes the back listener so the released view no longer calls into the fragment.
        backView.setOnClickListener(null);
        backView = null;

        // The base unbind runs last, after this level's references are cleared, and clears the
        // shared views.
        super.unbind();
    }
}
