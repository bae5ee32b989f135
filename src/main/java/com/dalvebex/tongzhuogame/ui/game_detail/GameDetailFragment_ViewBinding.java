/*
 * Connects the layout's views to the fragment's fields after the superclass binds its own, and
 * routes clicks on mBtCreate through a debouncing listener to onCreateLiveClick. Every lookup is a
 * required one, failing if the id is missing or the view is of another type. unbind undoes all of
 * this in reverse and throws if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class GameDetailFragment_ViewBinding extends BaseGameDetailFragment_ViewBinding {
    private GameDetailFragment target;
    /**
     * Kept so unbind can remove the click listener after the fragment field is cleared.
     */
    private View createButton;

    @UiThread
    public GameDetailFragment_ViewBinding(final GameDetailFragment target, View source) {
        super(target, source);
        this.target = target;
        target.mSelfAvatar = Utils.findRequiredViewAsType(source, R.id.mSelfAvatar, "field 'mSelfAvatar'", SimpleDraweeView.class);
        target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
        target.mTitleIcon = Utils.findRequiredViewAsType(source, R.id.titleIcon, "field 'mTitleIcon'", SimpleDraweeView.class);
        target.mUserTalantContainer = Utils.findRequiredView(source, R.id.mUserTalant, "field 'mUserTalantContainer'");
        target.mRankView = Utils.findRequiredView(source, R.id.mRankView, "field 'mRankView'");
        target.mWinCountView = Utils.findRequiredViewAsType(source, R.id.mWinCount, "field 'mWinCountView'", TextView.class);
        target.mWinUnit = Utils.findRequiredViewAsType(source, R.id.mWinUnit, "field 'mWinUnit'", TextView.class);
        target.mRantTV = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRantTV'", TextView.class);
        target.mDivider = Utils.findRequiredView(source, R.id.mDivider, "field 'mDivider'");
        target.mBtStart = Utils.findRequiredView(source, R.id.mBtStart, "field 'mBtStart'");
        target.mBtStartTv = Utils.findRequiredViewAsType(source, R.id.mBtStartTv, "field 'mBtStartTv'", TextView.class);
        target.mRankLayout = Utils.findRequiredView(source, R.id.mRankLayout, "field 'mRankLayout'");
        // The description names both the field and the method, because this one lookup feeds the
        // field and the click binding.
        View view = Utils.findRequiredView(source, R.id.mBtCreate, "field 'mBtCreate' and method 'onCreateLiveClick'");
        target.mBtCreate = view;
        createButton = view;
        // The debouncing listener drops rapid repeat clicks before they reach onCreateLiveClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCreateLiveClick();
            }
        });
    }

    @Override
    public void unbind() {
        GameDetailFragment target = this.target;
        // The target is cleared first, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSelfAvatar = null;
        target.mPendantView = null;
        target.mTitleIcon = null;
        target.mUserTalantContainer = null;
        target.mRankView = null;
        target.mWinCountView = null;
        target.mWinUnit = null;
        target.mRantTV = null;
        target.mDivider = null;
        target.mBtStart = null;
        target.mBtStartTv = null;
        target.mRankLayout = null;
        target.mBtCreate = null;
        // Removing the listener drops the anonymous class's reference to the fragment.
        createButton.setOnClickListener(null);
        createButton = null;
        // The superclass is unbound last, the reverse of the constructor, which binds it first.
        super.unbind();
    }
}
