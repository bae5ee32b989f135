/*
 * Binds the four views that ShareInnerGroupFragment uses by id from the given root view and clears
 * them on unbind. mBackground is looked up as a plain View, with no type check, because it is only
 * used to change the background colour.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class ShareInnerGroupFragment_ViewBinding implements Unbinder {
    private ShareInnerGroupFragment target;

    @UiThread
    public ShareInnerGroupFragment_ViewBinding(ShareInnerGroupFragment target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mBackground = Utils.findRequiredView(source, R.id.mBackground, "field 'mBackground'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareInnerGroupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mRefreshView = null;
        target.mBackground = null;
    }
}
