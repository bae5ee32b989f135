/*
 * Shows a bubble popup above a cell of a gift grid with the gift's label and description. For
 * multi-send lucky gifts it also shows up to two buttons, and each one reports one multi-send
 * option to the listener and closes the popup. showPopup fills the layout, places the bubble's
 * arrow by the cell's column, then shows the popup centred over the anchor and lifted above it.
 * The last popup window is kept in a field so dismiss can close it.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.tongzhuogame.R;

public class LuckyGiftPopup {

    private static final float screenWidth = DisplayUtils.getDeviceWidth();
    private static final int popupWidth = DisplayUtils.dpToPx(170);
    private static final int popupOffset = DisplayUtils.dpToPx(80);
    private static final float arrowOffset = DisplayUtils.dpToPx(10);

    private PopupWindow popupWindow;
    private OnMultiSendClickListener listener;
    private float arrowX = DisplayUtils.dpToPx(75);
    private int verticalOffset = popupOffset;

    public void showPopup(Context context, View anchorView, Gift gift, int gridPosition) {
        // Reset on every call because the multi-send branch adds to it. Without the reset, the
        // offset would grow with each popup shown.
        verticalOffset = popupOffset;

        BubbleLayout contentView = (BubbleLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_pop_lucky_gift, null);

        TextView lableTv = (TextView) contentView.findViewById(R.id.mTvLable);
        TextView contentTv = (TextView) contentView.findViewById(R.id.mTvContent);

        LinearLayout firstItem = (LinearLayout) contentView.findViewById(R.id.mLlFirst);
        TextView firstCountTv = (TextView) contentView.findViewById(R.id.mTvFirstCount);
        TextView firstCostTv = (TextView) contentView.findViewById(R.id.mTvFirstCost);

        LinearLayout secondItem = (LinearLayout) contentView.findViewById(R.id.mLlSecond);
        TextView secondCountTv = (TextView) contentView.findViewById(R.id.mTvSecondCount);
        TextView secondCostTv = (TextView) contentView.findViewById(R.id.mTvSecondCost);

        lableTv.setText(context.getString(R.string.lucky_gift_preview_lable, gift.name()));
        contentTv.setText(gift.contents());

        int coinDrawable = gift.isCoinGift() ? R.drawable.ic_bean_multi_send : R.drawable.ic_gold_multi_send;
        firstCostTv.setCompoundDrawablesWithIntrinsicBounds(coinDrawable, 0, 0, 0);
        secondCostTv.setCompoundDrawablesWithIntrinsicBounds(coinDrawable, 0, 0, 0);

        if (gift.isMultiLuckyGift()) {

            // Lifts the popup a further 40dp to make room for the multi-send rows.
            verticalOffset += DisplayUtils.dpToPx(40);

            // Only entries 0 and 1 are ever shown, and this line relies on a multi lucky gift
            // having at least one multi-send entry.
            MultiSend multiSend = gift.multi_send().get(0);

            firstItem.setVisibility(View.VISIBLE);
            firstCountTv.setText(context.getString(R.string.lucky_gift_send_multi, multiSend.times()));
            firstCostTv.setText(String.valueOf(multiSend.coin_amount()));
            // The popup closes on click even when no listener is set. The listener field is read
            // at click time, so a listener set after showing still gets the click.
            firstItem.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMultiSendClick(gift, multiSend);
                }
                dismiss();
            });

            // The second row is filled only when a second option exists; otherwise it keeps the
            // visibility set by the layout.
            if (gift.multi_send().size() > 1) {
                MultiSend multiSend2 = gift.multi_send().get(1);

                secondItem.setVisibility(View.VISIBLE);
                secondCountTv.setText(context.getString(R.string.lucky_gift_send_multi, multiSend2.times()));
                secondCostTv.setText(String.valueOf(multiSend2.coin_amount()));
                secondItem.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onMultiSendClick(gift, multiSend2);
                    }
                    dismiss();
                });
            }
        }

        int width = anchorView.getWidth();
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);

        // Items in the first and last grid column move the arrow so it still points at the anchor
        switch (gridPosition % 4) {
            case 0:
                // Measured as if the popup's left edge sits at the screen's left edge. For an
                // anchor at x 20 with width 100, the arrow goes to 70 minus arrowOffset.
                arrowX = location[0] + width / 2 - arrowOffset;
                break;
            case 3:
                // Measured back from the popup's right edge as if that edge sits at the screen's
                // right edge. Example: screenWidth 1080, popupWidth 510, anchor x 810, width 270.
                // The anchor centre is 135 from the right edge, so arrowX is 510 minus (135 plus
                // 10dp).
                arrowX = popupWidth - (screenWidth - location[0] - width / 2 + DisplayUtils.dpToPx(10));
                break;
            default:
                arrowX = DisplayUtils.dpToPx(75);
                break;
        }

        contentView.setArrowPosition(arrowX);
        popupWindow = BubblePopupHelper.create(context, contentView);

        // Centres the popup horizontally over the anchor. With anchor x 270, width 270 and
        // popupWidth 510, the popup x is 270 - 120 = 150.
        int waiX = location[0] - (popupWidth - width) / 2;
        // Places the popup 80dp above the anchor's top, or 120dp when the multi-send rows are
        // shown.
        int waiY = location[1] - verticalOffset;

        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, waiX, waiY);
    }

    public void dismiss() {
        // Does nothing when no popup has been shown yet or the last one is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setListener(OnMultiSendClickListener listener) {
        this.listener = listener;
    }

    public interface OnMultiSendClickListener {
        void onMultiSendClick(Gift gift, MultiSend multiSend);
    }
}
