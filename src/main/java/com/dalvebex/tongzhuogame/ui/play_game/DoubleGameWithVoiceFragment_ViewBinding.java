/*
 * Attaches the fragment's mic icon, mic text and mic container on top of the parent binding, and
 * routes container clicks to onMicClicked through a debouncing listener. unbind reverses this and
 * may be called only once.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class DoubleGameWithVoiceFragment_ViewBinding extends PlayGameFragment_ViewBinding {
    /**
     * Cleared by unbind, so null marks the bindings as released.
     */
    private DoubleGameWithVoiceFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View micParentView;

    @UiThread
    public DoubleGameWithVoiceFragment_ViewBinding(final DoubleGameWithVoiceFragment target, View view) {
        super(target, view);
        this.target = target;
        // The required lookups throw if the layout lacks the id, naming the field in the message.
        target.mIvMic = Utils.findRequiredViewAsType(view, R.id.mIvMic, "field 'mIvMic'", ImageView.class);
        target.mTvMic = Utils.findRequiredViewAsType(view, R.id.mTvMic, "field 'mTvMic'", TextView.class);
        View micParent = Utils.findRequiredView(view, R.id.mGameMicParent, "field 'mGameMicParent' and method 'onMicClicked'");
        target.mGameMicParent = micParent;
        this.micParentView = micParent;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so one tap toggles the mic once.
        micParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMicClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DoubleGameWithVoiceFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mIvMic = null;
            target.mTvMic = null;
            target.mGameMicParent = null;
            // Removes the listener so the view no longer calls into the fragment.
            this.micParentView.setOnClickListener(null);
            this.micParentView = null;
            // The parent unbind runs last, after this class has cleared its own fields.
            super.unbind();
            return;
        }
        // A second unbind ends up here because target was already nulled.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
