/*
 * Renders any conversation message that is not a text, image, voice or robot-text message as a
 * left-side text bubble holding a fixed hint string. The adapter asks isSupported to choose this
 * delegate, onCreateViewHolder inflates getLayoutResId into a VH, and onBindViewHolder fills it,
 * never reading the message's own content.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.model.ConversationMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.model.ImImageMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.model.ImTextMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.model.ImVoiceMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.model.RobotTextMessage;

import java.util.List;

/**
 * Shows a hint text instead of the content of messages that cannot be displayed.
 * Tip: always put this delegate to the bottom of the list
 */
public class NotSupportDelegate extends IMMessageDelegate {

    public interface NotSupportListener extends IMMessageDelegateListener {
    }

    public NotSupportDelegate(NotSupportListener notSupportListener) {
        super(notSupportListener);
    }

    @Override
    public boolean isSupported(@NonNull List<ConversationMessage> conversationMessages, int position) {
        // Matches by exclusion, and accepts always returns true: an ImVoiceMessage at position
        // gives false, while any other ConversationMessage subclass not among the four listed
        // gives true.
        return !(conversationMessages.get(position) instanceof ImTextMessage)
                && !(conversationMessages.get(position) instanceof ImImageMessage)
                && !(conversationMessages.get(position) instanceof ImVoiceMessage)
                && !(conversationMessages.get(position) instanceof RobotTextMessage)
                && accepts(conversationMessages.get(position));
    }

    @Override
    protected int getLayoutResId() {
        // Reuses the left text bubble layout, which must contain the R.id.mTvContent view that VH
        // binds.
        return R.layout.ui_im_left_text_message;
    }

    @Override
    protected boolean accepts(ConversationMessage message) {
        return true;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateItemView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<ConversationMessage> list, int position, @NonNull RecyclerView.ViewHolder holder) {
        // The base binding runs first so the shared BaseImVH parts are filled before the hint
        // replaces the content text.
        super.onBindViewHolder(list, position, holder);
        VH vh = (VH) holder;
        vh.mTvContent.setText(R.string.im_not_support_message_type_hint);
    }


    static class VH extends BaseImVH {
        @BindView(R.id.mTvContent)
        TextView mTvContent;

        public VH(View itemView) {
            super(itemView);
        }
    }

    public interface NotSupportCallback extends IMMessageDelegateListener {
    }
}
