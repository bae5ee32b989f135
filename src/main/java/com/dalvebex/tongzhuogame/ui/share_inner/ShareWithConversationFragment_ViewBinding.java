/*
 * Binds the list, bottom bar and feed button by id into the fragment's fields. It also attaches
 * debounced click listeners that call six handler methods. Each clickable view is kept in a field
 * of its own so unbind can detach its listener later. unbind clears the fragment's bound fields
 * and listeners exactly once and throws on a second call.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class ShareWithConversationFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ShareWithConversationFragment target;

    /**
     * These fields hold the clickable views, including those with no field on the fragment, so
     * unbind can remove their listeners.
     */
    private View feedView;

    private View backView;

    private View qqView;

    private View qqZoneView;

    private View wechatView;

    private View momentsView;

    @UiThread
    public ShareWithConversationFragment_ViewBinding(ShareWithConversationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so every bound id must exist.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mBottomLayout = Utils.findRequiredView(source, R.id.mBottomLayout, "field 'mBottomLayout'");
        // mBtFeed is both a field on the fragment and a click target, so it is stored in both
        // places.
        view = Utils.findRequiredView(source, R.id.mBtFeed, "field 'mBtFeed' and method 'onFeedClick'");
        target.mBtFeed = view;
        feedView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely after one it just
        // handled, which guards handlers that finish the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mBackIv, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtQQ, "method 'onQQClick'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQQClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtQQZone, "method 'onQQZoneClick'");
        qqZoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQQZoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtWechat, "method 'onWechatClick'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWechatClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtMoments, "method 'onMomentsClick'");
        momentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMomentsClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareWithConversationFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the three fields this binding assigned are cleared. releaseViews manages the
        // fragment's other views.
        target.mRecyclerView = null;
        target.mBottomLayout = null;
        target.mBtFeed = null;

        feedView.setOnClickListener(null);
        feedView = null;
        backView.setOnClickListener(null);
        backView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        qqZoneView.setOnClickListener(null);
        qqZoneView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        momentsView.setOnClickListener(null);
        momentsView = null;
    }
}
