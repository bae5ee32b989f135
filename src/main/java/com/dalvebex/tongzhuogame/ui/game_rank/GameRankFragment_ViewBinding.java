/*
 * Binds GameRankFragment's views. The constructor lets the superclass bind its own views first,
 * then looks up the two titles, the back button and the flash text in the source view and writes
 * them into the target's fields. It also attaches a debounced click listener that calls
 * onBackClick. unbind clears these fields and the listener, then lets the superclass clear its
 * part.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GameRankFragment_ViewBinding extends BaseRankFragment_ViewBinding {

    private GameRankFragment target;

    private View backView;

    @UiThread
    public GameRankFragment_ViewBinding(final GameRankFragment target, View source) {
        super(target, source);
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.mTvTitle2, "field 'mTvTitle2'", TextView.class);
        View view;
        // A required lookup throws if the id is missing, and the description text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onBackClick'");
        target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
        backView = view;
        // A DebouncingOnClickListener ignores further clicks until the one being handled is done,
        // so a double tap pops only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.mFlashTV = Utils.findRequiredViewAsType(source, R.id.mFlashTV, "field 'mFlashTV'", TextView.class);
    }

    @Override
    public void unbind() {
        GameRankFragment target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvTitle = null;
        target.mTvTitle2 = null;
        target.mBack = null;
        target.mFlashTV = null;
        // Removing the listener stops the back view from keeping the fragment reachable after
        // unbinding.
        backView.setOnClickListener(null);
        backView = null;
        super.unbind();
    }
}
