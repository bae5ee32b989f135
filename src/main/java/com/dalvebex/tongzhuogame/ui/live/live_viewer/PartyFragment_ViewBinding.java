/*
 * Adds the views and clicks PartyFragment needs on top of the voice chat binding. The superclass
 * constructor binds the shared views first. This class then binds mGameViewContainer, mMaskView,
 * mPlayBage, mTvSongStatus and mVoiceGuide and wires two click handlers. unbind clears this
 * level's fields and listeners before calling the superclass. Each level keeps its own target
 * reference, so each one detects a repeated unbind by itself.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class PartyFragment_ViewBinding extends VoiceChatFragment_ViewBinding {

    private PartyFragment partyTarget;

    /**
     * Plain View references kept so unbind can detach their click listeners.
     */
    private View tvSongStatusView;
    private View toolsView;

    @UiThread
    public PartyFragment_ViewBinding(PartyFragment target, View source) {
        super(target, source);

        partyTarget = target;

        target.mGameViewContainer = Utils.findRequiredViewAsType(source, R.id.mGameViewContainer, "field 'mGameViewContainer'", FrameLayout.class);
        target.mMaskView = Utils.findRequiredViewAsType(source, R.id.mMaskView, "field 'mMaskView'", ImageView.class);
        target.mPlayBage = Utils.findRequiredView(source, R.id.mPlayBage, "field 'mPlayBage'");
        View view;
        view = Utils.findRequiredView(source, R.id.mTvSongStatus, "field 'mTvSongStatus' and method 'onSingStatusClick'");
        target.mTvSongStatus = view;
        tvSongStatusView = view;
        // Debounced, so a tap that arrives before the main thread re-enables clicks is dropped
        // rather than calling onSingStatusClick again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSingStatusClick();
            }
        });
        target.mVoiceGuide = Utils.findRequiredViewAsType(source, R.id.mVoiceGuide, "field 'mVoiceGuide'", ViewStub.class);
        // Only the click is bound here; the superclass binding already assigns the mToolsIv field
        // from the same id.
        view = Utils.findRequiredView(source, R.id.mToolsIv, "method 'onToolsClick'");
        this.toolsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolsClick();
            }
        });
    }

    @Override
    public void unbind() {
        PartyFragment target = partyTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        partyTarget = null;

        target.mGameViewContainer = null;
        target.mMaskView = null;
        target.mPlayBage = null;
        target.mTvSongStatus = null;
        target.mVoiceGuide = null;

        tvSongStatusView.setOnClickListener(null);
        tvSongStatusView = null;
        toolsView.setOnClickListener(null);
        toolsView = null;

        // Runs last, so the superclass clears the shared fields only after this level is done.
        super.unbind();
    }
}
