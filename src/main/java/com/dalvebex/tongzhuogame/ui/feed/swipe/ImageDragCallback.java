/*
 * Lets users reorder and remove RecyclerView items through ItemTouchHelper, reporting each change
 * to the FeedImageCallback it was given. onSelectedChanged stores the action state in dragState.
 * onChildDraw uses that state to set overDeleteZone while a dragged item's bottom edge is inside
 * the bottom zone. clearView then reports a drop inside the zone as onItemSwiped.
 */
package com.dalvebex.tongzhuogame.ui.feed.swipe;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.dalvebex.common.utils.dimen.DisplayUtils;

import timber.log.Timber;

public class ImageDragCallback extends ItemTouchHelper.Callback {

    public static final float ALPHA_DRAGGING = 0.8f;

    public static final float ALPHA_OPAQUE = 1f;

    private final FeedImageCallback callback;

    /**
     * True while the dragged view's bottom edge is at or below deleteZoneY; it is cleared on
     * leaving the zone or when clearView acts on it.
     */
    private boolean overDeleteZone;

    // items dragged below this screen Y (bottom 70dp) are over the delete zone
    private int deleteZoneY;

    /**
     * Holds the last action state from onSelectedChanged; it becomes IDLE on release even while
     * the view is still being drawn.
     */
    private int dragState;

    public ImageDragCallback(FeedImageCallback callback, int deleteView) {
        this.callback = callback;
        // Example: on a 1920px screen where dpToPx(70) returns 210, deleteZoneY is 1710.
        deleteZoneY = DisplayUtils.getScreenHeight() - DisplayUtils.dpToPx(70);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press start turned off, a drag begins only when other code calls
        // ItemTouchHelper.startDrag.
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        Timber.d(" clearView ");
        callback.clearView();

        // The flag is reset before reporting so the next gesture starts clear; a drop outside the
        // zone only needs the drag alpha undone.
        if (overDeleteZone) {
            overDeleteZone = false;
            callback.onItemSwiped(viewHolder.getAdapterPosition());
        } else {
            viewHolder.itemView.setAlpha(ALPHA_OPAQUE);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grids allow dragging in all four directions and no swiping; other layouts drag
        // vertically and swipe horizontally.
        if (layoutManager instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.UP |
                    ItemTouchHelper.DOWN |
                    ItemTouchHelper.RIGHT |
                    ItemTouchHelper.LEFT, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP |
                    ItemTouchHelper.DOWN, ItemTouchHelper.START |
                    ItemTouchHelper.END);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState,
                            boolean isCurrentlyActive) {

        // Swipes only translate horizontally and skip the default drawing.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            viewHolder.itemView.setTranslationX(dX);
        } else {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
            // This tests dragState, not actionState, so the zone check stops once release sets
            // dragState to IDLE. Example: a 150px view whose top is at 1600 reaches 1750, which is
            // at or past 1710, so onReachDeleteZone fires, and it fires again on every frame while
            // the view stays there.
            if (dragState == ItemTouchHelper.ACTION_STATE_DRAG) {
                int[] location = new int[2];
                viewHolder.itemView.getLocationOnScreen(location);
                if (location[1] + viewHolder.itemView.getHeight() >= deleteZoneY) {
                    callback.onReachDeleteZone();
                    overDeleteZone = true;
                } else if (overDeleteZone) {
                    callback.onLeaveDeleteZone();
                    overDeleteZone = false;
                }
            } else if (overDeleteZone) {
                // A released item that was over the zone is hidden while the helper finishes
                // drawing it.
                viewHolder.itemView.setAlpha(0);
            }
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        callback.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // On IDLE the library passes a null holder, so the holder is used only in the DRAG branch.
        dragState = actionState;
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.setAlpha(ALPHA_DRAGGING);
            callback.onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        callback.onItemSwiped(viewHolder.getAdapterPosition());
    }
}
