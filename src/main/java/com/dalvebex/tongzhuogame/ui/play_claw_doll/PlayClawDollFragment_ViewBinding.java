package com.dalvebex.tongzhuogame.ui.play_claw_doll;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

/**
 * Butter Knife binding for PlayClawDollFragment. The ids must exist in the inflated layout.
 */
public class PlayClawDollFragment_ViewBinding implements Unbinder {
    private PlayClawDollFragment target;

    private View backView;

    @UiThread
    public PlayClawDollFragment_ViewBinding(final PlayClawDollFragment target, View source) {
        this.target = target;

        View view;
        target.container = Utils.findRequiredViewAsType(source, R.id.mGameViewContainer, "field 'container'", FrameLayout.class);
        target.mMaskView = Utils.findRequiredView(source, R.id.mMaskView, "field 'mMaskView'");
        view = Utils.findRequiredView(source, R.id.mIvBack, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayClawDollFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.mMaskView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
