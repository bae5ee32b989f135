/*
 * Gives every RecyclerView item the same vertical gap by setting its top and bottom offsets to the
 * configured spacing; the side offsets are not set.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;
        outRect.bottom = spacing;
    }
}
