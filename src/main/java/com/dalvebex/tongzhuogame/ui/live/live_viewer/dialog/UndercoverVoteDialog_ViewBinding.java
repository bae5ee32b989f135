/*
 * Binds the vote dialog's six views to its fields, connects the break button to onBreakClick, and
 * clears those fields and the listener in unbind. Every lookup uses a required variant, so a
 * layout that lacks one of these ids or uses another view class fails as soon as the binding is
 * created.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class UndercoverVoteDialog_ViewBinding implements Unbinder {
    private UndercoverVoteDialog target;

    /**
     * The break button is held so unbind can take its listener off after the dialog's own field is
     * cleared.
     */
    private View breakView;

    @UiThread
    public UndercoverVoteDialog_ViewBinding(final UndercoverVoteDialog target, View source) {
        this.target = target;

        View view;
        target.mLlVoting = Utils.findRequiredViewAsType(source, R.id.mLlVoting, "field 'mLlVoting'", LinearLayout.class);
        target.mTvVoteTime = Utils.findRequiredViewAsType(source, R.id.mTvVoteTime, "field 'mTvVoteTime'", TextView.class);
        target.mLlVoteEnd = Utils.findRequiredViewAsType(source, R.id.mLlVoteEnd, "field 'mLlVoteEnd'", LinearLayout.class);
        target.mTvVoteResult = Utils.findRequiredViewAsType(source, R.id.mTvVoteResult, "field 'mTvVoteResult'", TextView.class);
        target.mRvPlayers = Utils.findRequiredViewAsType(source, R.id.mRvPlayers, "field 'mRvPlayers'", RecyclerView.class);
        // One lookup serves both the field and the click handler; castView checks the type
        // separately so that the error names the field.
        view = Utils.findRequiredView(source, R.id.mBtUndercoverBreak, "field 'mBtUndercoverBreak' and method 'onBreakClick'");
        target.mBtUndercoverBreak = Utils.castView(view, R.id.mBtUndercoverBreak, "field 'mBtUndercoverBreak'", Button.class);
        breakView = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBreakClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UndercoverVoteDialog target = this.target;
        // Calling unbind twice throws, since the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlVoting = null;
        target.mTvVoteTime = null;
        target.mLlVoteEnd = null;
        target.mTvVoteResult = null;
        target.mRvPlayers = null;
        target.mBtUndercoverBreak = null;

        // Removing the listener releases the anonymous class, and with it the last reference this
        // binding holds to the dialog.
        breakView.setOnClickListener(null);
        breakView = null;
    }
}
