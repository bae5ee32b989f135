/*
 * Shows VoiceDemo entries as rows, each with an avatar and a play button. It tracks the playing
 * row through a static selected position shared by every instance of the adapter. Callers set that
 * position. On each bind, convert stops a running play animation on any row other than the
 * selected one and restores the static background. clearSelection resets the position to -1 and
 * redraws every row.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.model.user_info.types.VoiceDemo;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class VoiceDemoAdapter extends BaseQuickAdapter<VoiceDemo, VoiceDemoAdapter.VH> {

    /**
     * -1 means no row is selected; being static and volatile, the value is shared by all adapters
     * and seen across threads.
     */
    private static volatile int selectedPosition = -1;

    public VoiceDemoAdapter(@LayoutRes int layoutResId, @Nullable List<VoiceDemo> data) {
        super(layoutResId, data);
    }

    public static void setSelectedPosition(int selectedPosition) {
        VoiceDemoAdapter.selectedPosition = selectedPosition;
    }

    public static int getSelectedPosition() {
        return VoiceDemoAdapter.selectedPosition;
    }

    @Override
    protected void convert(VH helper, VoiceDemo item) {
        helper.mAvatar.setImageURI(item.avatar_uri());

        // Resets only rows whose background is currently an AnimationDrawable and that are not
        // selected: with row 2 selected, a still-animating row 5 is stopped, and row 2 is left
        // running.
        if (helper.mIvPlay.getBackground() instanceof AnimationDrawable && selectedPosition != helper.getLayoutPosition()) {
            ((AnimationDrawable) helper.mIvPlay.getBackground()).stop();
            helper.mIvPlay.setBackgroundResource(R.drawable.bt_play_voice_selector);
        }

        // Registers the play button with the adapter's child click callback on every bind.
        helper.addOnClickListener(R.id.mIvPlay);
    }

    public void clearSelection() {
        // Skips the full redraw when nothing is selected.
        if (selectedPosition != -1) {
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

    public static class VH extends BaseViewHolder {
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mIvPlay)
        ImageView mIvPlay;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
