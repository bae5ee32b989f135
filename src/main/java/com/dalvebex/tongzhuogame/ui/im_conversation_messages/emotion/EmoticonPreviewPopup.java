/*
 * Shows a bubble popup with an enlarged emoticon above a grid cell. Custom items are loaded from a
 * local animated file, and all other items from a remote URL. For cells at either edge of the
 * grid, the bubble's arrow is re-aimed at the cell. The window is kept in a field so dismiss can
 * close it.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.CommonViewModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonViewModel;

import java.io.File;

public class EmoticonPreviewPopup {

    private PopupWindow popupWindow;

    private int popupWidth = DisplayUtils.dp2px(130);
    private int popupHeight = DisplayUtils.dp2px(140);

    private float arrowOffset = DisplayUtils.dp2px(60);
    private float arrowMargin = DisplayUtils.dp2px(10);
    private float screenWidth = DisplayUtils.getScreenWidth();

    public void showPreview(Context context, View view, EmoticonViewModel model, int position) {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.pop_im_emoticon_layout, null);
        SimpleDraweeView customEmoticonView = (SimpleDraweeView) bubbleLayout.findViewById(R.id.mCustomEmoticon);
        SimpleDraweeView officialEmoticonView = (SimpleDraweeView) bubbleLayout.findViewById(R.id.mOfficialEmoticon);
        // For any model that is not a CommonViewModel, the inflated bubble is never shown.
        if (model instanceof CommonViewModel) {
            CommonViewModel commonViewModel = (CommonViewModel) model;
            // The "custom" type loads from a file path with animation autoplay, and any other type
            // loads its URL into the official view; the unused view is hidden.
            if (TextUtils.equals(commonViewModel.getType(), "custom")) {
                officialEmoticonView.setVisibility(View.GONE);
                AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.fromFile(new File(commonViewModel.getFilePath())))
                        .setAutoPlayAnimations(true)
                        .build();
                customEmoticonView.setController(draweeController);
            } else {
                customEmoticonView.setVisibility(View.GONE);
                officialEmoticonView.setImageURI(Uri.parse(commonViewModel.getUrl()));
            }

            int w = view.getWidth();

            int[] location = new int[2];
            view.getLocationInWindow(location);
            // Treats position % 4 as the column. Only columns 0 and 3 recompute the arrow. Columns
            // 1 and 2 reuse whatever arrowOffset the previous call left, which starts at 60dp.
            int temp = position % 4;
            if (temp == 0) {
                // Left column: the arrow goes at the cell centre's x minus the margin. For
                // example, a cell at x=0 that is 270 px wide, with a 30 px margin, gives 0 + 135 -
                // 30 = 105.
                arrowOffset = location[0] + w / 2 - arrowMargin;
            } else if (temp == 3) {
                // Right column: the popup width minus the distance from the cell centre to the
                // screen's right edge. For example, with a 1080 px screen, a 390 px popup and a
                // 270 px cell at x=810, this gives 390 - (1080 - 810 - 135) = 255.
                arrowOffset = +popupWidth - (screenWidth - location[0] - w / 2);
            }
            bubbleLayout.setArrowPosition(arrowOffset);

            popupWindow = BubblePopupHelper.create(context, bubbleLayout);
            // Centres the popup on the cell, shifts it 10 px left, and places its top one popup
            // height above the cell.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] - (popupWidth - w) / 2 - 10,
                    location[1] - popupHeight);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
