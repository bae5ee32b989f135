/*
 * Finds the three views BaseFriendFragment marks with @BindView in the inflated layout, checks
 * their types and assigns them to its fields. unbind clears those fields. A missing id or wrong
 * view type fails when binding, not later on first use.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class BaseFriendFragment_ViewBinding implements Unbinder {
    private BaseFriendFragment target;

    @UiThread
    public BaseFriendFragment_ViewBinding(BaseFriendFragment target, View source) {
        this.target = target;

        target.mFriendNum = Utils.findRequiredViewAsType(source, R.id.mFriendNum, "field 'mFriendNum'", TextView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseFriendFragment target = this.target;
        // A second unbind throws, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFriendNum = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
    }
}
