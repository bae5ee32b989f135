/*
 * Connects a SingleGameDetailFragment to its inflated view: each field is filled by looking up its
 * id in source, and the enter, start, rank and create views get debouncing listeners that call the
 * matching fragment methods. The listener views are kept in fields so that unbind can remove their
 * listeners after setting each bound fragment field to null.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SingleGameDetailFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a second unbind finds it null and throws.
     */
    private SingleGameDetailFragment target;

    /**
     * Views that carry listeners, kept so unbind can detach them.
     */
    private View viewDoubleRank;
    private View viewBtStart;

    private View viewRankLayout;
    private View viewBtCreate;

    @UiThread
    public SingleGameDetailFragment_ViewBinding(final SingleGameDetailFragment target, View source) {
        this.target = target;

        target.mTitleIcon = Utils.findRequiredViewAsType(source, R.id.titleIcon, "field 'mTitleIcon'", SimpleDraweeView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        target.mBestTv = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mBestTv'", TextView.class);
        target.mUserTalantContainer = Utils.findRequiredView(source, R.id.mUserTalant, "field 'mUserTalantContainer'");

        target.mRankView = Utils.findRequiredView(source, R.id.mRankView, "field 'mRankView'");
        target.mWinCountView = Utils.findRequiredViewAsType(source, R.id.mWinCount, "field 'mWinCountView'", TextView.class);
        target.mRantTV = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRantTV'", TextView.class);

        // double_rank is both bound to mDoubleRank and wired to onEnterClick, so one required
        // lookup serves both.
        View view = Utils.findRequiredView(source, R.id.double_rank, "method 'onEnterClick'");
        target.mDoubleRank = Utils.castView(view, R.id.double_rank, "field 'mDoubleRank'", TextView.class);
        viewDoubleRank = view;
        // The debouncing listener drops rapid repeat taps before calling the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEnterClick();
            }
        });

        target.mDivider = Utils.findRequiredView(source, R.id.mDivider, "field 'mDivider'");

        view = Utils.findRequiredView(source, R.id.mBtStart, "field 'mBtStartMatch' and method 'onStartGameClick'");
        target.mBtStartMatch = view;
        viewBtStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartGameClick();
            }
        });

        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgressBar'", AVLoadingIndicatorView.class);

        target.mVipTips = Utils.findRequiredViewAsType(source, R.id.mVipTips, "field 'mVipTips'", TextView.class);

        // mRankLayout is looked up without being required, so a layout lacking it gets no listener
        // and viewRankLayout stays null.
        view = source.findViewById(R.id.mRankLayout);
        if (view != null) {
            viewRankLayout = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onRankClick();
                }
            });
        }

        // mBtCreate has no field; it is looked up only to attach onCreateLiveClick.
        view = Utils.findRequiredView(source, R.id.mBtCreate, "method 'onCreateLiveClick'");
        viewBtCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateLiveClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and clearing the field first makes a repeated unbind fail fast with
        // IllegalStateException.
        SingleGameDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleIcon = null;
        target.mTitleTv = null;
        target.mBestTv = null;
        target.mUserTalantContainer = null;

        target.mRankView = null;
        target.mWinCountView = null;
        target.mRantTV = null;
        target.mDoubleRank = null;


        target.mDivider = null;

        target.mBtStartMatch = null;

        target.mProgressBar = null;

        target.mVipTips = null;

        viewDoubleRank.setOnClickListener(null);
        viewDoubleRank = null;
        viewBtStart.setOnClickListener(null);
        viewBtStart = null;

        // Guarded because the rank layout may not have been found, leaving no listener to remove.
        if (viewRankLayout != null) {
            viewRankLayout.setOnClickListener(null);
            viewRankLayout = null;
        }

        viewBtCreate.setOnClickListener(null);
        viewBtCreate = null;
    }
}
