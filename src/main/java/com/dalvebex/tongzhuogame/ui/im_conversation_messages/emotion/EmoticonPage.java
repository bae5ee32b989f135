/*
 * Pairs a type string with the emoticons shown on one pager page. The list is kept by reference,
 * so fragments render the exact list objects the dialog built.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonViewModel;

import java.util.List;

public class EmoticonPage {

    private String type;
    private List<EmoticonViewModel> emoticons;

    EmoticonPage(String type, List<EmoticonViewModel> emoticons) {
        this.type = type;
        this.emoticons = emoticons;
    }

    public List<EmoticonViewModel> getEmoticons() {
        return emoticons;
    }

    public String getType() {
        return type;
    }
}
