/*
 * Abstract adapter delegate for shared live-room cards, taking ShareMessage2 items that pass the
 * matches hook. On bind it shows the shared title and icon and picks the enter label from the kind
 * of room. A tap on a party-game room routes a games/rooms deep link through the DeepLinkRouter,
 * unless VoiceChatFragment reports a seat, in which case a warning is shown. A tap on any other
 * room goes to the listener as onLiveRoomSelected with the room id. Router and listener both come
 * in through the constructor.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ShareMessage2;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import java.util.List;

import timber.log.Timber;

public abstract class ShareLiveDelegate extends IMMessageDelegate {

    public interface LiveActionListener extends IMMessageDelegate.IMMessageListener {
        /**
         * Receives the room_id of a tapped card that is not a party-game room.
         */
        void onLiveRoomSelected(long roomId);
    }

    static class VH extends BaseImVH {

        @BindView(R.id.mGroupIconOwner)
        SimpleDraweeView mGroupIconOwner;

        @BindView(R.id.mTvContent)
        TextView mTvContent;

        @BindView(R.id.mContainer)
        View mContainer;

        @BindView(R.id.mEnter)
        TextView mEnter;

        public VH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Used only in the party-game branch of the click handler to open the room's deep link.
     */
    private final DeepLinkRouter router;

    ShareLiveDelegate(DeepLinkRouter router, LiveActionListener listener) {
        super(listener);
        this.router = router;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof ShareMessage2
                && matches(items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.onBindViewHolder(items, position, viewHolder);

        VH vh = (VH) viewHolder;
        ShareMessage2 shareMessage2 = (ShareMessage2) items.get(position);
        final ShareInnerInfo liveInfo = shareMessage2.getShareInfo();
        // Logs the whole share info at debug level on every bind.
        Timber.d("liveInfo:" + liveInfo, new Object[0]);
        vh.mTvContent.setText(liveInfo.title());
        // isPartyGame is tested before isParty, so an info where both are true gets the party-game
        // label.
        if (liveInfo.isPartyGame()) {
            vh.mEnter.setText(viewHolder.itemView.getContext().getString(R.string.im_enter_live_room_party_game));
        } else if (liveInfo.isParty()) {
            vh.mEnter.setText(viewHolder.itemView.getContext().getString(R.string.im_enter_live_room_party));
        } else {
            vh.mEnter.setText(viewHolder.itemView.getContext().getString(R.string.im_enter_live_room));
        }
        vh.mGroupIconOwner.setImageURI(liveInfo.icon_url());

        // The handler reads this bind's liveInfo at tap time; a tap on a room that is not a party
        // game does nothing when the listener is null or is not a LiveActionListener.
        vh.mContainer.setOnClickListener(v -> {
            if (liveInfo.isPartyGame()) {
                // A non-null seat info blocks the jump and shows the live_voice_room_tips warning
                // instead.
                if (VoiceChatFragment.getSeatInfo() != null) {
                    ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                } else {
                    // The container's context is cast to Activity, so the list must sit in an
                    // Activity. For gameId 7 and room_id 42 the path is games/7/rooms/42.
                    router.routeUri((Activity) vh.mContainer.getContext(), "dalvebex://games/" + liveInfo.gameId() + "/rooms/" + liveInfo.room_id());
                    // The track event fires only after routing and only in the party-game branch.
                    AppLike.getTrackManager().trackEvent("share_undercover_enter");
                }
            } else if (listener != null && listener instanceof LiveActionListener) {
                ((LiveActionListener) listener).onLiveRoomSelected(liveInfo.room_id());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }
}
