/*
 * Connects a MatchRandomTipsFragment to its views: the constructor looks up both text views and
 * the back button in the source view and assigns them to the target, and unbind reverses that.
 * Call unbind only once, after the constructor has run.
 */
package com.dalvebex.tongzhuogame.ui.match_select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class MatchRandomTipsFragment_ViewBinding<T extends MatchRandomTipsFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener set on it.
     */
    private View backButton;

    @UiThread
    public MatchRandomTipsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'mTextView1'", TextView.class);
        target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mBack, "method 'onBackClick'");
        backButton = view;
        // The debouncing listener forwards a click to onBackClick, dropping rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTextView1 = null;
        target.mTextView2 = null;

        backButton.setOnClickListener(null);
        backButton = null;


        this.target = null;
    }
}
