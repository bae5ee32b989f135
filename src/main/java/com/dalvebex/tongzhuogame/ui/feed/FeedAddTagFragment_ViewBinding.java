/*
 * Binds FeedAddTagFragment's four views by id. The constructor looks up each one in the source
 * view and throws if it is missing or of the wrong type, and unbind clears them again.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class FeedAddTagFragment_ViewBinding implements Unbinder {
    private FeedAddTagFragment target;

    @UiThread
    public FeedAddTagFragment_ViewBinding(FeedAddTagFragment target, View source) {
        this.target = target;

        // Each description string appears in the exception message when that view cannot be found.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mEtKey = Utils.findRequiredViewAsType(source, R.id.mEtKey, "field 'mEtKey'", EditText.class);
        target.mTvHot = Utils.findRequiredViewAsType(source, R.id.mTvHot, "field 'mTvHot'", TextView.class);
        target.mRvTags = Utils.findRequiredViewAsType(source, R.id.mRvTags, "field 'mRvTags'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedAddTagFragment target = this.target;
        // A second unbind fails fast instead of silently nulling a fragment that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mEtKey = null;
        target.mTvHot = null;
        target.mRvTags = null;
    }
}
