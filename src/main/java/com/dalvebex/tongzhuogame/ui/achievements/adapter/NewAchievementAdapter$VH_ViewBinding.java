/*
 * Finds the six views of a new-achievement row in the inflated item view and assigns them to
 * NewAchievementAdapter.VH; unbind later sets all six back to null. Every lookup is required, so a
 * layout that lacks one of these ids, or holds a view of another type under one, makes the
 * constructor fail instead of leaving a field null.
 */
package com.dalvebex.tongzhuogame.ui.achievements.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public final class NewAchievementAdapter$VH_ViewBinding implements Unbinder {
    private NewAchievementAdapter.VH target;

    @UiThread
    public NewAchievementAdapter$VH_ViewBinding(NewAchievementAdapter.VH target, View source) {
        this.target = target;

        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", SimpleDraweeView.class);
        target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mLevelTv'", TextView.class);
        target.mGetTv = Utils.findRequiredViewAsType(source, R.id.mGetTv, "field 'mGetTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.mDescTv, "field 'mDescTv'", TextView.class);
        target.mValidTv = Utils.findRequiredViewAsType(source, R.id.mValidTv, "field 'mValidTv'", TextView.class);
        target.mWinPointTV = Utils.findRequiredViewAsType(source, R.id.mWinPointTV, "field 'mWinPointTV'", TextView.class);
    }

    @Override
    public void unbind() {
        NewAchievementAdapter.VH target = this.target;
        // Nulling target first means a repeated unbind throws instead of silently clearing the
        // holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTv = null;
        target.mLevelTv = null;
        target.mGetTv = null;
        target.mDescTv = null;
        target.mValidTv = null;
        target.mWinPointTV = null;
    }
}
