/*
 * Shows a bubble popup over a tapped gift cell with the gift's icon, rank score and points,
 * placing the window and its arrow from the cell's position in the window. Each show builds a
 * fresh layout and PopupWindow and keeps that window, so dismiss affects only the latest one.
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

public class GiftPopupHelper {

    private PopupWindow popupWindow;
    /**
     * Holds the device width, which the last-column arrow math measures from.
     */
    private static final float density = DisplayUtils.getDeviceWidth();
    private static final int popupWidth = DisplayUtils.dpToPx(170);
    private static final int popupOffset = DisplayUtils.dpToPx(70);
    private static final float arrowMargin = DisplayUtils.dpToPx(10);

    /**
     * Persists between calls: positions with remainder 1 or 2 keep 75dp on a fresh helper, or
     * whatever the previous show set.
     */
    private float arrowOffset = DisplayUtils.dpToPx(75);

    public void show(Context context, View view, Gift gift, int position) {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.layout_pop_backpack_gift, null);
        SimpleDraweeView mThumb = (SimpleDraweeView) bubbleLayout.findViewById(R.id.mThumb);
        TextView mTvCharm = (TextView) bubbleLayout.findViewById(R.id.mTvCharm);
        TextView mTvScore = (TextView) bubbleLayout.findViewById(R.id.mTvScore);

        mThumb.setImageURI(Uri.parse(ImageUtils.getSquareWebpUrl(gift.icon_url(), DisplayUtils.dpToPx(60))));
        mTvCharm.setText(context.getString(R.string.backpack_gift_rank_score, gift.rank_score()));

        mTvScore.setText(context.getString(R.string.backpack_gift_points, gift.points()));

        int width = view.getWidth();

        int[] loc = new int[2];
        view.getLocationInWindow(loc);

        int remainder = position % 4;

        if (remainder == 0) {
            // First column: the arrow sits under the cell's center, e.g. x 40 and width 100 give
            // 90 minus arrowMargin.
            arrowOffset = (float) loc[0] + (float) (width / 2) - arrowMargin;
        } else if (remainder == 3) {
            arrowOffset = popupWidth - (density - (float) loc[0] - (float) (width / 2) + DisplayUtils.dpToPx(10));
        }

        bubbleLayout.setArrowPosition(arrowOffset);
        popupWindow = BubblePopupHelper.create(context, bubbleLayout);

        // Centers the popup over the cell: a 340 px popup over a 100 px cell at x 40 gives x -80,
        // and the y places it popupOffset above the cell's top.
        int offset = loc[0] - (popupWidth - width) / 2;
        int offsetY = loc[1] - popupOffset;
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, offset, offsetY);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
