/*
 * Binds the toolbar into MyFeedsFragment after the parent binding, and clears it on unbind before
 * the parent clears its own views.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class MyFeedsFragment_ViewBinding extends CircleOfFriendsFragment_ViewBinding {

    private MyFeedsFragment fragment;

    @UiThread
    public MyFeedsFragment_ViewBinding(MyFeedsFragment fragment, View source) {
        super(fragment, source);
        this.fragment = fragment;
        fragment.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    }

    @Override
    public void unbind() {
        MyFeedsFragment fragment = this.fragment;
        // The fragment reference is nulled on the first unbind, so a second unbind throws here.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.mTitleBar = null;
        super.unbind();
    }
}
