/*
 * Shows a small bubble popup with an enlarged emoji just above a grid cell, and closes it on
 * request. showPreview inflates the bubble, fills its text view and places it over the cell. The
 * last window it opens is kept in a field so dismiss can close it.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import android.content.Context;
import android.support.text.emoji.widget.EmojiTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonRepository;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmojiViewModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonViewModel;

public class EmojiPreviewPopup {

    private PopupWindow popupWindow;

    private int popupWidth = DisplayUtils.dp2px(61);
    private int popupHeight = DisplayUtils.dp2px(61);

    public void showPreview(Context context, View view, EmoticonViewModel model, int position) {
        // Positions that are non-zero multiples of 23 get no preview; position 0 still does.
        if (position != 0 && position % 23 == 0) {
            return;
        }
        EmojiViewModel emojiViewModel = (EmojiViewModel) model;
        // The model must be an EmojiViewModel for the cast above to work, and a code of -1 gets no
        // popup.
        if (emojiViewModel.getEmojiCode() == -1) {
            return;
        }
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.pop_im_emoji_layout, null);
        EmojiTextView emojiTextView = (EmojiTextView) bubbleLayout.findViewById(R.id.preview_emoji);
        if (model instanceof EmojiViewModel) {
            emojiTextView.setText(EmoticonRepository.toEmojiString(emojiViewModel.getEmojiCode()));
            int w = view.getWidth();
            int[] location = new int[2];
            view.getLocationInWindow(location);
            popupWindow = BubblePopupHelper.create(context, bubbleLayout);
            // Centres the bubble on the cell, nudges it 4dp right, and lifts it by its full
            // height. For example, with a 183 px popup over a 150 px cell at x=300, and 12 px for
            // 4dp, x = 300 - 16 + 12 = 296.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] - (popupWidth - w) / 2 + DisplayUtils.dp2px(4),
                    location[1] - popupHeight);
        }

    }

    public void dismiss() {
        // Each showPreview replaces the field, so only the most recent popup is closed here.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
