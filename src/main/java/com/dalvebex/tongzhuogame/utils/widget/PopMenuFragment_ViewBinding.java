/*
 * Binds the root LinearLayout of a PopMenuFragment from an inflated view and clears it again on
 * unbind, so the constructor must run before the fragment touches mRoot.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class PopMenuFragment_ViewBinding implements Unbinder {
    private PopMenuFragment target;

    @UiThread
    public PopMenuFragment_ViewBinding(PopMenuFragment target, View source) {
        this.target = target;

        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopMenuFragment target = this.target;
        // A second unbind call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoot = null;
    }
}
