/*
 * Connects the match task dialog's two task buttons to its fields and click handlers, and lets
 * that link be undone once. For each of R.id.mVoice and R.id.mProfileFl, the constructor finds the
 * required view, casts it to TextView into the dialog field, keeps it, and attaches a debouncing
 * listener that calls onVoiceTips or onProfileTips. unbind() nulls the dialog's fields and
 * detaches both listeners.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class MatchFirstFragment$MatchTaskDialog_ViewBinding implements Unbinder {
    private MatchFirstFragment.MatchTaskDialog target;

    private View viewVoice;
    private View viewProfileFl;

    @UiThread
    public MatchFirstFragment$MatchTaskDialog_ViewBinding(final MatchFirstFragment.MatchTaskDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mVoice, "field 'mVoice' and method 'onVoiceTips'");
        // The same view object both fills the field and gets the listener, so the field and the
        // click target stay the same widget.
        target.mVoice = Utils.castView(view, R.id.mVoice, "field 'mVoice'", TextView.class);
        viewVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVoiceTips();
            }
        });
        view = Utils.findRequiredView(source, R.id.mProfileFl, "field 'mProfileFl' and method 'onProfileTips'");
        target.mProfileFl = Utils.castView(view, R.id.mProfileFl, "field 'mProfileFl'", TextView.class);
        viewProfileFl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileTips();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so this.target can be cleared first; a second unbind
        // then hits the null check and throws.
        MatchFirstFragment.MatchTaskDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVoice = null;
        target.mProfileFl = null;

        viewVoice.setOnClickListener(null);
        viewVoice = null;
        viewProfileFl.setOnClickListener(null);
        viewProfileFl = null;
    }
}
