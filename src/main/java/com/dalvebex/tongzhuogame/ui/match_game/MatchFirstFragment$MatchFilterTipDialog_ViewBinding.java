/*
 * Connects the filter tip dialog's close button to its onClose handler and lets that link be
 * undone once. The constructor finds the required R.id.mRightButton view inside source, keeps it,
 * and attaches a debouncing click listener that calls target.onClose(). unbind() clears target
 * before detaching the listener.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class MatchFirstFragment$MatchFilterTipDialog_ViewBinding implements Unbinder {
    private MatchFirstFragment.MatchFilterTipDialog target;

    private View viewRightButton;

    @UiThread
    public MatchFirstFragment$MatchFilterTipDialog_ViewBinding(final MatchFirstFragment.MatchFilterTipDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mRightButton, "method 'onClose'");
        viewRightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call fails here instead of touching
        // a listener that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewRightButton.setOnClickListener(null);
        viewRightButton = null;
    }
}
