/*
 * A popup with a horizontal strip of GIF results that appears just above an anchor view. setAnchor
 * must be called before showGifs, because showGifs places the popup using the anchor and the
 * screen location read in setAnchor. showGifs replaces the list contents and opens the popup if it
 * is closed, and dismiss empties the list. A tap on an item passes that WeshineInfo to the
 * listener, if one is set.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gif;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.common.WeshineInfo;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class GifPopupWindow extends PopupWindow {

    private View contentView;
    private RecyclerView recyclerView;
    private GifAdapter adapter;
    private View anchorView;
    /**
     * Screen x and y of the anchor, filled once by setAnchor. It is not refreshed if the anchor
     * moves later.
     */
    private int[] location = new int[2];
    private OnGifSelectedListener listener;

    public GifPopupWindow(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_gifs, null);
        setContentView(contentView);
        initViews(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The 100 dp height matches the offset used in showGifs, so the popup's bottom edge meets
        // the anchor's top edge.
        setHeight(DisplayUtils.dpToPx(100));
        setBackgroundDrawable(new BitmapDrawable());
    }

    private void initViews(Context context) {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.mGifsRv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new GifAdapter(R.layout.item_gif, null);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                // Reads the item through this popup's adapter field, because the lambda's own
                // adapter parameter shadows it.
                WeshineInfo info = this.adapter.getData().get(position);
                listener.onGifSelected(info);
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the data after closing means the next showGifs starts from an empty list.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    public void setAnchor(View anchor) {
        this.anchorView = anchor;
        anchorView.getLocationOnScreen(location);
    }

    public void showGifs(List<WeshineInfo> gifs) {
        adapter.getData().clear();
        adapter.getData().addAll(gifs);
        adapter.notifyDataSetChanged();
        // Scrolls back to the first result, so new results are not shown from the old scroll
        // position.
        recyclerView.smoothScrollToPosition(0);
        // If the popup is already open, only its contents are refreshed and it stays where it is.
        if (!isShowing()) {
            showAtLocation(
                    anchorView,
                    Gravity.NO_GRAVITY,
                    0,
                    location[1] - DisplayUtils.dpToPx(100)
            );
        }
    }

    public void setOnGifSelectedListener(OnGifSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnGifSelectedListener {
        void onGifSelected(WeshineInfo info);
    }
}
