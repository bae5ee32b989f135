/*
 * Tacit-invite delegate for messages from other users, shown with the left share-live layout;
 * tapping the container passes the shared live room's id to the invite callback.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GroupShareItemBuilder;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import java.util.List;

public class LeftShareLiveDelegate2 extends ImTacitInviteDelegate {

    public LeftShareLiveDelegate2(DeepLinkRouter deepLinkRouter, ImTacitInviteDelegate.TacitInviteCallback imTacitInviteListener) {
        super(deepLinkRouter, imTacitInviteListener);
    }


    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Matches only when the sender is not the current user.
        return !AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position,
                     @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        ((VH) holder).mContainer.setOnClickListener(v -> {
            // The item is fetched from the bound list and position when the tap happens and cast
            // to GroupShareItemBuilder, so the entry at that position must be one. Its live info
            // supplies the room_id handed to onInviteClick.
            GroupShareItemBuilder shareItemBuilder = (GroupShareItemBuilder) items.get(position);
            ((ImTacitInviteDelegate.TacitInviteCallback) listener).onInviteClick(shareItemBuilder.getLiveInfo().room_id());
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_share_live_message;
    }
}
