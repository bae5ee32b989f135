/*
 * Forwards each choice made in the publisher's head "more" dialog to the
 * LivePublisherHeadViewHolder it was built with. Every action is a method call on the holder,
 * except the notice toggle, which writes a field.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialog;

class LivePublisherHeadMoreCallback implements LivePublisherHeadMoreDialog.MoreDialogListener {
    final LivePublisherHeadViewHolder holder;

    LivePublisherHeadMoreCallback(LivePublisherHeadViewHolder _holder) {
        holder = _holder;
    }

    @Override
    public void onExitSelected() {
        holder.showLiveEndTips();
    }

    @Override
    public void onInviteSelected() {
        holder.shareLive();
    }

    @Override
    public void onNoticeChanged(boolean checked) {
        // This only stores the flag on the holder; nothing here refreshes any view, so the change
        // matters only where the holder reads noticeEnabled.
        holder.noticeEnabled = checked;
    }

    @Override
    public void onGuardSelected() {
        holder.openRoomDynamic();
    }

    @Override
    public void onRecommendSelected() {
        holder.onRecommendClick();
    }

    @Override
    public void onAnimViewSelected() {
        holder.toggleSpecialEffect();
    }
}
