/*
 * Adapts the viewer's head control dialog to a LiveViewerHeadViewHolder. Four of the callbacks
 * dereference the holder's actionListener, so it must be set before the dialog can report a
 * choice, or those calls throw a NullPointerException.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveViewerHeadMoreDialog;

/**
 * Relays viewer dialog choices to the holder's actionListener. Close, mute and live-anim
 * do nothing.
 */
class LiveViewerHeadMoreCallback implements LiveViewerHeadMoreDialog.ViewerControlListener {
    /**
     * actionListener is read from the holder on each call rather than cached here, so a listener
     * replaced on the holder is used from then on.
     */
    final LiveViewerHeadViewHolder holder;

    LiveViewerHeadMoreCallback(LiveViewerHeadViewHolder _holder) {
        holder = _holder;
    }

    @Override
    public void onLiveParty() {
        holder.actionListener.onLivePartyClick();
    }

    @Override
    public void onInvite() {
        // Invite is routed to reporting.
        holder.actionListener.onReportClick();
    }

    @Override
    public void onMini() {
        holder.actionListener.minimized();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onExit() {
        holder.actionListener.exit();
    }

    @Override
    public void onMute() {
    }

    @Override
    public void onLiveAnim() {
    }
}
