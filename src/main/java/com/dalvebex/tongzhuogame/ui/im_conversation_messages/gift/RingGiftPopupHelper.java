/*
 * Displays a bubble popup above a ring gift cell showing the icon, rank score and points, where
 * the points line uses the ring_gift_points text instead of the backpack one. Every show call
 * inflates a new bubble and a new PopupWindow and stores that window. dismiss closes only the
 * stored window, and only while it is showing.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.tongzhuogame.R;

public class RingGiftPopupHelper {

    private PopupWindow popupWindow;
    /**
     * Despite its name this is the device width; the right-edge arrow formula subtracts from it.
     */
    private static final float density = DisplayUtils.getDeviceWidth();
    private static final int popupWidth = DisplayUtils.dpToPx(170);
    private static final int popupOffset = DisplayUtils.dpToPx(70);
    private static final float arrowMargin = DisplayUtils.dpToPx(10);

    /**
     * Instance state: only remainders 0 and 3 overwrite it, so other cells inherit 75dp or the
     * previous call's value.
     */
    private float arrowOffset = DisplayUtils.dpToPx(75);

    public void show(Context context, View view, Gift gift, int position) {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.layout_pop_backpack_gift, null);
        SimpleDraweeView mThumb = (SimpleDraweeView) bubbleLayout.findViewById(R.id.mThumb);
        TextView mTvCharm = (TextView) bubbleLayout.findViewById(R.id.mTvCharm);
        TextView mTvScore = (TextView) bubbleLayout.findViewById(R.id.mTvScore);

        mThumb.setImageURI(Uri.parse(ImageUtils.getSquareWebpUrl(gift.icon_url(), DisplayUtils.dpToPx(60))));
        mTvCharm.setText(context.getString(R.string.backpack_gift_rank_score, gift.rank_score()));

        mTvScore.setText(context.getString(R.string.ring_gift_points, gift.points()));

        int width = view.getWidth();

        int[] loc = new int[2];
        view.getLocationInWindow(loc);

        int remainder = position % 4;

        if (remainder == 0) {
            arrowOffset = (float) loc[0] + (float) (width / 2) - arrowMargin;
        } else if (remainder == 3) {
            // Last column: for example, screen width 1080, cell x 940 and cell width 100 give
            // popupWidth minus (90 + 10dp), keeping the arrow under a cell near the right edge.
            arrowOffset = popupWidth - (density - (float) loc[0] - (float) (width / 2) + DisplayUtils.dpToPx(10));
        }

        bubbleLayout.setArrowPosition(arrowOffset);
        popupWindow = BubblePopupHelper.create(context, bubbleLayout);

        int offset = loc[0] - (popupWidth - width) / 2;
        int offsetY = loc[1] - popupOffset;
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, offset, offsetY);
    }

    public void dismiss() {
        // No-op before the first show or after the window is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
