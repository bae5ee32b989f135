package com.dalvebex.tongzhuogame.ui.home.viewholder;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.tongzhuogame.ui.home.adapter.StreetChatAdapter;
import com.dalvebex.tongzhuogame.ui.home.dialog.SendMessageDialog;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.List;

/**
 * The street's tool bar: its chat list, the whisper entry and the user's dress score.
 */
public class StreetToolsViewHolder extends BaseViewHolder2 {

    private final StreetChatAdapter chatAdapter;
    private final FragmentManager fragmentManager;
    private long dressScore;

    public StreetToolsViewHolder(View itemView, StreetChatAdapter chatAdapter, FragmentManager fragmentManager) {
        super(itemView);
        this.chatAdapter = chatAdapter;
        this.fragmentManager = fragmentManager;
    }

    public long getDressScore() {
        return dressScore;
    }

    public void setDressScore(long dressScore) {
        this.dressScore = dressScore;
    }

    public void onMessageReceived(WsMessage message) {
        chatAdapter.addData(message);
    }

    /**
     * The chat history replaces whatever the list held.
     */
    public void replaceMessages(List<WsMessage> messages) {
        chatAdapter.setNewData(messages);
    }

    public void showWhisperDialog(long uid, String username) {
        SendMessageDialog.newInstance(uid, username).show(fragmentManager, "SendMessageDialog");
    }
}
