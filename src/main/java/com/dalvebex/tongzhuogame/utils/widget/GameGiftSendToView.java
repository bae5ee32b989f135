package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;

/**
 * Recipient row of the room gift dialogs, with the "all seats" toggle; the dialog owns the
 * toggle's click and reads the state back.
 */
public class GameGiftSendToView extends LinearLayout {

    private final View seeAllView;
    private final View tipsView;
    private final ImageView selectImageView;
    private boolean selected;

    public GameGiftSendToView(Context context) {
        this(context, null);
    }

    public GameGiftSendToView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.ui_live_gift_send_to, this);
        seeAllView = root.findViewById(R.id.mSeeAllTv);
        tipsView = root.findViewById(R.id.mTipsTv);
        selectImageView = (ImageView) root.findViewById(R.id.mSelectImageIv);
    }

    public void setViewSelected(boolean viewSelected) {
        selected = viewSelected;
        selectImageView.setSelected(viewSelected);
        tipsView.setAlpha(viewSelected ? 1f : 0.3f);
    }

    public boolean isViewSelected() {
        return selected;
    }

    public boolean isAllSelected() {
        return selected;
    }

    /**
     * The "all seats" toggle is offered only in the multi-seat room types.
     */
    public void setRoomMode(int roomMode) {
        seeAllView.setVisibility(LiveUiUtils.isSpecialLiveType(roomMode) ? VISIBLE : GONE);
    }

    /**
     * Called when the gift tab changes; the toggle keeps its state across tabs.
     */
    public void setCurrentPage(int page) {
        setViewSelected(selected);
    }

    public void setPage(int page) {
        setCurrentPage(page);
    }
}
