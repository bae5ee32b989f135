/*
 * Shows the opponent's avatar in a clickable frame on a live viewer screen and reports that
 * opponent's uid to a listener when the frame is clicked. showOpponentMessage and showUser store
 * the uid, load the avatar and decide whether the frame is shown, while hideOpponent only hides
 * it. The click handler uses whichever uid was stored last.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.CommonViewHolder;
import com.dalvebex.common.utils.image.ImageUrls;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ws.messages.ReceiveOpponentData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

public class LiveViewerOpponentViewHolder extends CommonViewHolder {

    @BindView(R.id.mOpponentFl)
    FrameLayout mOpponentFl;

    @BindView(R.id.mOpponentAvatar)
    SimpleDraweeView mOpponentAvatar;

    private OpponentSelectListener selectListener;
    /**
     * -1 means no opponent has been stored yet, and clicks are ignored until a show method sets a
     * uid.
     */
    private long opponentUid = -1;

    public interface OpponentSelectListener {
        void onOpponentSelected(Long uid);
    }

    public LiveViewerOpponentViewHolder(View view, OpponentSelectListener action) {
        super(view);
        selectListener = action;
        bindListeners();
    }

    private void bindListeners() {
        mOpponentFl.setOnClickListener(this::onOpponentClick);
    }

    void onOpponentClick(View view) {
        if (opponentUid != -1 && selectListener != null) {
            selectListener.onOpponentSelected(this.opponentUid);
        }
    }

    public void showOpponentMessage(WsMessage<ReceiveOpponentData> wsMessage) {
        // A message without opponent info hides the frame but leaves opponentUid unchanged.
        if (wsMessage.getData().opponent_user_info() == null) {
            if (mOpponentFl.getVisibility() == View.VISIBLE) {
                mOpponentFl.setVisibility(View.GONE);
            }
        } else {
            opponentUid = wsMessage.getData().opponent_user_info().uid();
            // When the opponent is the current user the frame is hidden, but the avatar below is
            // still loaded.
            if (AppLike.isMyself(opponentUid)) {
                if (mOpponentFl.getVisibility() == View.VISIBLE) {
                    mOpponentFl.setVisibility(View.GONE);
                }
            } else {
                if (mOpponentFl.getVisibility() == View.GONE) {
                    mOpponentFl.setVisibility(View.VISIBLE);
                }
            }
            mOpponentAvatar.setImageURI(ImageUrls.avatar(wsMessage.getData().opponent_user_info().avatar_url()));
        }
    }

    public void hideOpponent() {
        if (mOpponentFl.getVisibility() == View.VISIBLE) {
            mOpponentFl.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike showOpponentMessage, this method always makes the frame visible, without checking
     * whether the uid belongs to the current user.
     */
    public void showUser(BasicUser basicUser) {
        opponentUid = basicUser.uid();
        if (mOpponentFl.getVisibility() == View.GONE) {
            mOpponentFl.setVisibility(View.VISIBLE);
        }
        mOpponentAvatar.setImageURI(ImageUrls.avatar(basicUser.avatar_url()));
    }
}
