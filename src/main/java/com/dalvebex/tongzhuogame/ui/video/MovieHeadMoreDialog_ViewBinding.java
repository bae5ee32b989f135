/*
 * Binds MovieHeadMoreDialog's invite label and its mute and call-animation views, and attaches
 * debounced click listeners to the invite and exit rows. unbind clears those fields and detaches
 * both listeners.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class MovieHeadMoreDialog_ViewBinding implements Unbinder {
    private MovieHeadMoreDialog target;

    private View inviteView;
    private View exitView;

    @UiThread
    public MovieHeadMoreDialog_ViewBinding(MovieHeadMoreDialog target, View source) {
        this.target = target;

        target.mBtInvite = Utils.findRequiredViewAsType(source, R.id.mBtInvite, "field 'mBtInvite'", TextView.class);
        target.mMute = Utils.findRequiredView(source, R.id.mMute, "field 'mMute'");
        target.mOpCallAnimView = Utils.findRequiredView(source, R.id.mOpCallAnimView, "field 'mOpCallAnimView'");
        // The invite row is bound only for its click, and no field on the dialog holds it.
        View view = Utils.findRequiredView(source, R.id.mInviteLl, "method 'onInviteClick'");
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInviteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mExitLl, "method 'onExitClick'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieHeadMoreDialog target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtInvite = null;
        target.mMute = null;
        target.mOpCallAnimView = null;

        // Detaching the listeners drops their references back to the dialog.
        inviteView.setOnClickListener(null);
        inviteView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
