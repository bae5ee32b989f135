/*
 * Connects PlayDouDiZhuFragment to its inflated layout. The constructor finds the mask, quit
 * button and game container by id, and wires the quit button to onQuitClick through a debouncing
 * listener; unbind reverses all of it. Each view is required, so a layout lacking one fails at
 * binding time.
 */
package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class PlayDouDiZhuFragment_ViewBinding implements Unbinder {
    private PlayDouDiZhuFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View quitView;

    @UiThread
    public PlayDouDiZhuFragment_ViewBinding(final PlayDouDiZhuFragment target, View source) {
        this.target = target;

        target.mMaskView = Utils.findRequiredView(source, R.id.mMaskView, "field 'mMaskView'");
        View view;
        view = Utils.findRequiredView(source, R.id.mBtQuit, "field 'mQuit' and method 'onQuitClick'");
        target.mQuit = view;
        quitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQuitClick();
            }
        });
        target.mGameViewContainer = Utils.findRequiredViewAsType(source, R.id.mGameViewContainer, "field 'mGameViewContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayDouDiZhuFragment target = this.target;
        // unbind works once; a second call throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMaskView = null;
        target.mQuit = null;
        target.mGameViewContainer = null;

        quitView.setOnClickListener(null);
        quitView = null;
    }
}
