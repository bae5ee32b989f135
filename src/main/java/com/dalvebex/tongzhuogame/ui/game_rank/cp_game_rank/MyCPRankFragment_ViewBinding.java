package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

/**
 * Butter Knife binding for MyCPRankFragment. The ids must exist in the inflated layout.
 */
public class MyCPRankFragment_ViewBinding implements Unbinder {
    private MyCPRankFragment target;

    @UiThread
    public MyCPRankFragment_ViewBinding(MyCPRankFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCPRankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
