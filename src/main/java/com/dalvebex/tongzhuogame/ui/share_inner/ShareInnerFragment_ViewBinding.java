/*
 * Looks up the fragment's label, list, toolbar and empty view in its inflated layout and stores
 * them in its fields. All four are required, so a layout missing any of them fails at bind time
 * with an exception. unbind nulls the fields and may only run once.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class ShareInnerFragment_ViewBinding implements Unbinder {
    private ShareInnerFragment target;

    @UiThread
    public ShareInnerFragment_ViewBinding(ShareInnerFragment target, View source) {
        this.target = target;

        target.mRecentConversationTV = Utils.findRequiredViewAsType(source, R.id.mRecentConversationTV, "field 'mRecentConversationTV'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareInnerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.mRecentConversationTV = null;
        target.mRecyclerView = null;
        target.mTitleBar = null;
        target.mEmptyView = null;
    }
}
