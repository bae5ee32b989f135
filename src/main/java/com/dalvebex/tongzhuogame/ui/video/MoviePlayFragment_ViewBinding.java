/*
 * Connects MoviePlayFragment to its layout in the ButterKnife style. The constructor looks up each
 * view by id, stores it in the fragment's fields and wires six click targets to the fragment's
 * handlers through debouncing listeners. unbind clears those fields and removes the listeners, and
 * it throws if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dalvebex.tongzhuogame.R;

public class MoviePlayFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a second unbind is detected.
     */
    private MoviePlayFragment target;

    /**
     * Views that carry listeners are kept so unbind can detach them, including mIvBack, mOnlineRv
     * and mGiftIv, which have no field on the fragment.
     */
    private View mChatTabView;
    private View mDiscoverTabView;
    private View mMoreView;
    private View mBackView;
    private View mOnlineRvView;
    private View mGiftView;

    @UiThread
    public MoviePlayFragment_ViewBinding(final MoviePlayFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type, and the quoted text names the field in that error.
        target.mTvVideoName = Utils.findRequiredViewAsType(source, R.id.mTvVideoName, "field 'mTvVideoName'", TextView.class);
        target.mExoPlayerView = Utils.findRequiredViewAsType(source, R.id.mExoPlayerView, "field 'mExoPlayerView'", PlayerView.class);
        target.mOnlineCountTv = Utils.findRequiredViewAsType(source, R.id.mOnlineCountTv, "field 'mOnlineCountTv'", TextView.class);
        target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.mAvatarContainer, "field 'mAvatarContainer'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mChatTab, "field 'mChatTab' and method 'onChatTabClick'");
        target.mChatTab = Utils.castView(view, R.id.mChatTab, "field 'mChatTab'", TextView.class);
        mChatTabView = view;
        // The debouncing listener ignores a repeat click that lands before the previous one has
        // been handled, and then calls the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChatTabClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mDiscoverTab, "field 'mDiscoverTab' and method 'onDiscoverTabClick'");
        target.mDiscoverTab = Utils.castView(view, R.id.mDiscoverTab, "field 'mDiscoverTab'", TextView.class);
        mDiscoverTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDiscoverTabClick();
            }
        });

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mViewStub = Utils.findRequiredViewAsType(source, R.id.mViewStub, "field 'mViewStub'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.mIvMore, "field 'mIvMore' and method 'onMoreClick'");
        target.mIvMore = view;
        mMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreClick();
            }
        });
        target.mSeeAllTv = Utils.findRequiredView(source, R.id.mSeeAllTv, "field 'mSeeAllTv'");
        // The back button is bound only for its click, so the fragment gets no field for it.
        view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });

        // This is the layout view with id mOnlineRv at bind time; the fragment later finds a
        // RecyclerView with the same id inside the online panel it inflates from the stub.
        view = Utils.findRequiredView(source, R.id.mOnlineRv, "method 'onLineUserClick'");
        mOnlineRvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLineUserClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mGiftIv, "method 'onGiftClick'");
        mGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGiftClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoviePlayFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the guard above stops any second call.
        this.target = null;

        target.mTvVideoName = null;
        target.mExoPlayerView = null;
        target.mOnlineCountTv = null;
        target.mAvatarContainer = null;
        target.mChatTab = null;
        target.mDiscoverTab = null;
        target.mRecyclerView = null;
        target.mViewStub = null;
        target.mIvMore = null;
        target.mSeeAllTv = null;

        // Removing each listener drops the views' references to the fragment; the held views are
        // then released.
        mChatTabView.setOnClickListener(null);
        mChatTabView = null;
        mDiscoverTabView.setOnClickListener(null);
        mDiscoverTabView = null;
        mMoreView.setOnClickListener(null);
        mMoreView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
        mOnlineRvView.setOnClickListener(null);
        mOnlineRvView = null;
        mGiftView.setOnClickListener(null);
        mGiftView = null;
    }
}
