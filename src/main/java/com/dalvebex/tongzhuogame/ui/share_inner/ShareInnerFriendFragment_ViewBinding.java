/*
 * Binds the four layout views that ShareInnerFriendFragment uses, looking each one up by id in the
 * given root view and storing it in the fragment's fields, then clears those fields again when
 * unbind is called.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class ShareInnerFriendFragment_ViewBinding implements Unbinder {
    private ShareInnerFriendFragment target;

    @UiThread
    public ShareInnerFriendFragment_ViewBinding(ShareInnerFriendFragment target, View source) {
        this.target = target;

        target.mFriendNum = Utils.findRequiredViewAsType(source, R.id.mFriendNum, "field 'mFriendNum'", TextView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareInnerFriendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFriendNum = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.mTitleBar = null;
    }
}
