/*
 * Binds the fragment's four views from its inflated layout and routes clicks on the two
 * orientation buttons to its handlers; unbind undoes both.
 */
package com.dalvebex.tongzhuogame.ui.party_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GameLiveViewContainerFragment_ViewBinding implements Unbinder {
    private GameLiveViewContainerFragment target;

    /**
     * Kept so unbind can detach the click listeners after the fragment's own fields are nulled.
     */
    private View changeOrientationView;
    private View portraitView;

    @UiThread
    public GameLiveViewContainerFragment_ViewBinding(final GameLiveViewContainerFragment target, View source) {
        this.target = target;

        View view;
        // findRequired* throws if the id is absent from the layout, and the description string
        // names the field in that error.
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContentView'", ViewGroup.class);
        target.mCoverView = Utils.findRequiredView(source, R.id.mIvInnerCover, "field 'mCoverView'");
        view = Utils.findRequiredView(source, R.id.mChangeOrientation, "field 'mChangeOrientation' and method 'onChangeOrientation'");
        target.mChangeOrientation = view;
        changeOrientationView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a rapid double
        // tap triggers one orientation toggle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeOrientation();
            }
        });
        view = Utils.findRequiredView(source, R.id.mPortrait, "field 'mPortrait' and method 'onPortraitOrientation'");
        target.mPortrait = view;
        portraitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPortraitOrientation();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GameLiveViewContainerFragment target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
        target.mCoverView = null;
        target.mChangeOrientation = null;
        target.mPortrait = null;

        // Removing the listeners stops later clicks from reaching the fragment after it has been
        // unbound.
        changeOrientationView.setOnClickListener(null);
        changeOrientationView = null;
        portraitView.setOnClickListener(null);
        portraitView = null;
    }
}
