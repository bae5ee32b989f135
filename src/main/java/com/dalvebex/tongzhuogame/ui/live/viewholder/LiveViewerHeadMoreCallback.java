package com.dalvebex.tongzhuogame.ui.live.viewholder;

import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveViewerHeadMoreDialog;

/**
 * Relays viewer dialog choices to the holder's actionListener. Close and the two option callbacks
 * do nothing.
 */
class LiveViewerHeadMoreCallback implements LiveViewerHeadMoreDialog.ViewerControlListener {
    final LiveViewerHeadViewHolder holder;

    LiveViewerHeadMoreCallback(LiveViewerHeadViewHolder _holder) {
        holder = _holder;
    }

    @Override
    public void onPrimaryAction() {
        holder.actionListener.primaryAction();
    }

    @Override
    public void onSecondaryAction() {
        // The secondary action is routed to reporting.
        holder.actionListener.onReportClick();
    }

    @Override
    public void onMinimized() {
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
    public void onMoreOptionSelected() {
    }

    @Override
    public void onExtraOptionSelected() {
    }
}
