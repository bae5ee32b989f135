/*
 * Binds the preheat fragment's bottom menu, three buttons and danmaku view onto its fields, and
 * routes the three button clicks to onInputInviteCode, onShareClick and onToVipClick. unbind
 * clears the fields and detaches those listeners. Each button view is also kept here, so its
 * listener can be removed even after the fragment has nulled its own field.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.dalvebex.tongzhuogame.R;

public class PreheatBattleFragment_ViewBinding implements Unbinder {

    private PreheatBattleFragment target;

    private View inviteCodeView;

    private View shareView;

    private View toVipView;

    @UiThread
    public PreheatBattleFragment_ViewBinding(final PreheatBattleFragment target, View source) {
        this.target = target;

        View view;
        target.mBottomMenu = Utils.findRequiredViewAsType(source, R.id.mBottomMenu, "field 'mBottomMenu'", LinearLayout.class);
        // A view that is both a field and a click target is looked up once, then cast to Button;
        // the cast throws IllegalStateException if the view has another type.
        view = Utils.findRequiredView(source, R.id.mBtInviteCode, "field 'mBtInviteCode' and method 'onInputInviteCode'");
        target.mBtInviteCode = Utils.castView(view, R.id.mBtInviteCode, "field 'mBtInviteCode'", Button.class);
        inviteCodeView = view;
        // Debounced listeners call the fragment's handler, which cuts down duplicate handling of
        // rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInputInviteCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtShare, "field 'mBtShare' and method 'onShareClick'");
        target.mBtShare = Utils.castView(view, R.id.mBtShare, "field 'mBtShare'", Button.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mToVipBtn, "field 'mToVipBtn' and method 'onToVipClick'");
        target.mToVipBtn = Utils.castView(view, R.id.mToVipBtn, "field 'mToVipBtn'", Button.class);
        toVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToVipClick();
            }
        });
        target.mDanMuView = Utils.findRequiredViewAsType(source, R.id.mDanMuView, "field 'mDanMuView'", DanMuView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreheatBattleFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomMenu = null;
        target.mBtInviteCode = null;
        target.mBtShare = null;
        target.mToVipBtn = null;
        target.mDanMuView = null;

        // Listeners are removed through the views kept here, not through the fragment fields
        // nulled above.
        inviteCodeView.setOnClickListener(null);
        inviteCodeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        toVipView.setOnClickListener(null);
        toVipView = null;
    }
}
