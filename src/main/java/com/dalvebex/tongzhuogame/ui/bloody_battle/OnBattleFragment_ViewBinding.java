/*
 * Binds the six views the battle fragment needs from its inflated layout onto its fields, and
 * clears them again in unbind; no click listeners are set here.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.bloodybattle.CurrentPlayersView;
import com.dalvebex.tongzhuogame.utils.widget.bloodybattle.PlayerBattleResultView;

public class OnBattleFragment_ViewBinding implements Unbinder {

    private OnBattleFragment target;

    @UiThread
    public OnBattleFragment_ViewBinding(OnBattleFragment target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a wrong view type throws IllegalStateException
        // naming the field.
        target.mBtnFl = Utils.findRequiredViewAsType(source, R.id.mBtnFl, "field 'mBtnFl'", FrameLayout.class);
        target.mBtStart = Utils.findRequiredViewAsType(source, R.id.mBtStart, "field 'mBtStart'", Button.class);
        target.mToVipBtn = Utils.findRequiredViewAsType(source, R.id.mToVipBtn, "field 'mToVipBtn'", Button.class);
        target.mPlayerCount = Utils.findRequiredViewAsType(source, R.id.mPlayerCount, "field 'mPlayerCount'", CurrentPlayersView.class);
        target.mBattleResult = Utils.findRequiredViewAsType(source, R.id.mBattleResult, "field 'mBattleResult'", PlayerBattleResultView.class);
        target.mSuccessPlayerCount = Utils.findRequiredViewAsType(source, R.id.mSuccessPlayerCount, "field 'mSuccessPlayerCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnBattleFragment target = this.target;
        // Nulling target first makes any second unbind throw rather than run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's six view fields hold null until a new binding is made.
        target.mBtnFl = null;
        target.mBtStart = null;
        target.mToVipBtn = null;
        target.mPlayerCount = null;
        target.mBattleResult = null;
        target.mSuccessPlayerCount = null;
    }
}
