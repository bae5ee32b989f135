/*
 * Renders emoticon chat messages in the conversation list and records when an emoticon's playback
 * has finished. Which emoticon messages it takes is narrowed further by matches, which this class
 * does not define. On each bind, the holder's views get long-press and tap handlers that report to
 * the EmoticonActionListener, and the holder's EmoticonViewBinder shows the emoticon. The binder's
 * completion callback marks the message as played both in the adapter's list and in the stored
 * chat message.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmoticonViewBinder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.EmoticonMessage;

import app.chat.call.ImConversationApi;

import java.util.List;

abstract class EmoticonDelegate extends IMMessageDelegate {

    private final ImConversationApi chatManager;
    private final Gson gson;
    /**
     * This is the same object handed to the parent, kept with its emoticon-specific type so the
     * handlers can call its two extra methods.
     */
    private final EmoticonActionListener listener4;

    EmoticonDelegate(EmoticonActionListener listener, ImConversationApi chatManager, Gson gson) {
        super(listener);
        this.chatManager = chatManager;
        this.gson = gson;
        this.listener4 = listener;
    }

    /**
     * Reads the message's "tz_data" JSON attribute, using an empty object if it is absent. It
     * marks the parsed info as played, writes the info back and saves the message through the chat
     * manager, so the played state lives in the stored message.
     */
    private void markEmoticonPlayed(BaseMessage message) {
        EMMessage msg = chatManager.peekMessage(message.getMessageId());
        String emoticonInfoStr = msg.getStringAttribute("tz_data", "{}");
        EmoticonInfo info = gson.fromJson(emoticonInfoStr, EmoticonInfo.class);
        msg.setAttribute("tz_data", gson.toJson(EmoticonInfo.markPlayed(info), EmoticonInfo.class));
        chatManager.updateMessage(msg);
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof EmoticonMessage && matches(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        VH holder = new VH(inflateView(parent));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        VH vH = (VH) holder;
        EmoticonMessage emoticonMessage = (EmoticonMessage) items.get(position);
        // A long press on either image reports the whole message, and returning true consumes the
        // gesture so the tap handler does not also fire. The handlers are replaced on every bind
        // because the holder can be reused for another message.
        vH.mEmoticon.setOnLongClickListener(view -> {
            listener4.onEmoticonMessageAction(view, emoticonMessage);
            return true;
        });
        vH.mEmoticonResult.setOnLongClickListener(view -> {
            listener4.onEmoticonMessageAction(view, emoticonMessage);
            return true;
        });
        // A tap only acts on custom emoticons; for any other emoticon the listener is set but does
        // nothing.
        vH.mEmoticon.setOnClickListener(view -> {
            if (emoticonMessage.getEmoticonInfo().isCustom()) {
                listener4.onEmoticonAction(view, emoticonMessage.getEmoticonInfo());
            }
        });
        vH.emoticonHelper.bind(emoticonMessage.getEmoticonInfo(), () -> {
            //avoids play again after update
            items.set(position, EmoticonMessage.markGifPlayed(emoticonMessage));
            markEmoticonPlayed(emoticonMessage);
        });
    }

    /**
     * Holds the emoticon image and its result image; the EmoticonViewBinder built from them drives
     * the display for whatever message the holder is bound to.
     */
    static class VH extends IMMessageDelegate.BaseImVH {

        @BindView(R.id.mEmoticon)
        SimpleDraweeView mEmoticon;

        @BindView(R.id.mEmoticonResult)
        SimpleDraweeView mEmoticonResult;

        private EmoticonViewBinder emoticonHelper;

        public VH(View itemView) {
            super(itemView);
            emoticonHelper = new EmoticonViewBinder(mEmoticon, mEmoticonResult);
        }
    }

    interface EmoticonActionListener extends IMMessageListener {

        void onEmoticonAction(View view, EmoticonInfo info);

        void onEmoticonMessageAction(View view, EmoticonMessage message);
    }

}
