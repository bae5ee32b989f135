/*
 * Looks up the three views of one achievement-record row in the inflated item view and stores them
 * on an AchievementAdapter.VH, then clears them again on unbind. The constructor does the lookups,
 * and unbind can succeed only once because it nulls the target reference before the fields.
 */
package com.dalvebex.tongzhuogame.ui.achievements.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public final class AchievementAdapter$VH_ViewBinding implements Unbinder {
    private AchievementAdapter.VH target;

    @UiThread
    public AchievementAdapter$VH_ViewBinding(AchievementAdapter.VH target, View source) {
        this.target = target;

        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", SimpleDraweeView.class);
        target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mLevelTv'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.mTvCount, "field 'mTvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        AchievementAdapter.VH target = this.target;
        // A second unbind finds target already null and throws instead of clearing the holder
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTv = null;
        target.mLevelTv = null;
        target.mTvCount = null;
    }
}
