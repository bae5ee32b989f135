/*
 * Looks up the count text, the refresh layout, the RecyclerView and the WaveSideBar of a
 * FriendFragment and assigns them to its fields. unbind sets all four back to null and throws if
 * it is called a second time.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.challenge.FriendUtils.WaveSideBar;

public class FriendFragment_ViewBinding<T extends FriendFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FriendFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or names a view of another type, so
        // a mismatched layout fails as soon as binding starts.
        target.mFriendNum = Utils.findRequiredViewAsType(source, R.id.mFriendNum, "field 'mFriendNum'", TextView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.side_bar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'side_bar'", WaveSideBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this check turns a repeated unbind into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFriendNum = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.side_bar = null;

        this.target = null;
    }
}
