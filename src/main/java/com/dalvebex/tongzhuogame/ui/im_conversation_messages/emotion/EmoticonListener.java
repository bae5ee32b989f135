/*
 * Callbacks an emoticon panel uses to report that a stored emoticon or an emoji was picked, that
 * an item was long-pressed (with its view and position), and to pass on dismissal, display,
 * loading-state and refresh events.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import android.view.View;

import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmojiViewModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonViewModel;

public interface EmoticonListener {

    void onEmoticonSelected(EmoticonInfo emoticon);

    void onEmojiSelected(EmojiViewModel emojiViewModel);

    void onItemLongPress(View view, EmoticonViewModel model, int position);

    void onDismissRequest();

    void onPanelShown();

    void setLoading(boolean loading);

    void onRefresh();
}
