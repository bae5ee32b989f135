/*
 * Connects the result fragment to its layout: each annotated field is looked up by id, and the
 * back and cancel views are wired to onBackClicked and onCancelClicked. The constructor must run
 * on the UI thread after the layout is inflated. unbind reverses all of it once; a second call
 * throws IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GameChallengeSingleResultFragment_ViewBinding implements Unbinder {
    private GameChallengeSingleResultFragment target;
    /**
     * These fields keep the clickable views so unbind can remove their listeners after the
     * target's own fields are cleared.
     */
    private View view2131362148;
    private View view2131362264;

    @UiThread
    public GameChallengeSingleResultFragment_ViewBinding(final GameChallengeSingleResultFragment target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing or the view has another type, so a
        // layout change shows up when the fragment binds.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ImageView.class);
        target.mWaitTime = Utils.findRequiredViewAsType(source, R.id.mWaitTime, "field 'mWaitTime'", TextView.class);
        target.battle_win_count = Utils.findRequiredViewAsType(source, R.id.battle_win_count, "field 'battle_win_count'", TextView.class);
        target.winCountView = Utils.findRequiredView(source, R.id.winCount, "field 'winCountView'");
        target.failedStub = Utils.findRequiredViewAsType(source, R.id.layout_failed, "field 'failedStub'", ViewStub.class);
        target.mFvRibbon = Utils.findRequiredViewAsType(source, R.id.mFvRibbon, "field 'mFvRibbon'", ViewStub.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onBackClicked'");
        target.mBack = view;
        view2131362148 = view;
        // The debouncing listener drops a repeat click that comes in right after the first one, so
        // a double tap on back finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onCancelClicked'");
        target.mCancel = view;
        view2131362264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GameChallengeSingleResultFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mWaitTime = null;
        target.battle_win_count = null;
        target.winCountView = null;
        target.failedStub = null;
        target.mFvRibbon = null;
        target.mBack = null;
        target.mCancel = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // hold it.
        view2131362148.setOnClickListener(null);
        view2131362148 = null;
        view2131362264.setOnClickListener(null);
        view2131362264 = null;

        this.target = null;
    }
}
