/*
 * Shows each BubbleMood as a row with an icon, a name and a wrapping set of tappable reason chips.
 * convert rebuilds the chips on every bind. A tap reports the mood id and reason text to the
 * BubbleReasonListener, then stores the choice in static fields that every VH shares. It then
 * rebinds the list so that each chip's selected state is worked out again from that single shared
 * choice. clearSelection resets the shared choice but does not refresh the rows.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.DrawableUtils;
import com.dalvebex.model.common.BubbleMood;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;

import java.util.List;

public class BubbleContentAdapter extends BaseQuickAdapter<BubbleMood, BubbleContentAdapter.VH> {

    public BubbleContentAdapter(@Nullable List<BubbleMood> data, BubbleReasonListener listener) {
        super(R.layout.item_bubble_content, data);
        this.listener = listener;
    }

    private BubbleReasonListener listener;

    @Override
    protected void convert(final VH helper, BubbleMood item) {
        // The holder needs its mood id before any chip is built, because isSelectedMood compares
        // that id with the shared selection.
        helper.setMoodId(item.mood_id());
        helper.mImageLable.setImageURI(Uri.parse(item.icon_url()));
        helper.mTvLable.setText(item.name());
        // A recycled holder still holds the chips from its previous row, so they are removed
        // before new ones are added.
        helper.mViewReasons.removeAllViews();

        final List<String> reasonList = item.reason();
        // reason() must return a non-null list; a row with no reasons keeps an empty chip
        // container.
        if (reasonList.isEmpty()) {
            return;
        }
        for (int i = 0; i < item.reason().size(); i++) {
            TextView tvReason = new TextView(helper.getContext());
            tvReason.setTextColor(helper.getContext().getResources().getColorStateList(R.color.bubble_reasons_text_color_selector));
            // Color.parseColor needs a valid color string such as "#RRGGBB" from item.color(), and
            // throws IllegalArgumentException otherwise.
            Drawable background = DrawableUtils.createSelector(DrawableUtils.createRoundRect
                    (-525832, 6), DrawableUtils.createRoundRect(Color.parseColor(item.color()), 6));
            tvReason.setBackground(background);
            tvReason.setPadding(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(5));
            tvReason.setTextSize(14);
            tvReason.setText(reasonList.get(i));
            // A chip is selected only when this row is the selected mood and its index matches.
            // For example, a selection of ("m2", 1) selects the second chip in row m2 and no chip
            // in any other row.
            tvReason.setSelected(helper.isSelectedMood() && i == VH.selectedReasonIndex);
            // The click lambda needs an effectively final copy of the loop index.
            final int finalI = i;
            tvReason.setOnClickListener(view -> {
                // The listener is called before the chip toggles, so it gets the tap itself, not
                // the new selected state.
                listener.onReasonClick(item.mood_id(), reasonList.get(finalI));
                // The tapped chip becomes the shared selection (index -1 when it is unselected),
                // and the rows are bound again so no other chip stays selected.
                tvReason.setSelected(!tvReason.isSelected());
                helper.setSelection(item.mood_id(), tvReason.isSelected() ? finalI : -1);
                notifyDataSetChanged();
                // The tracked event records the reason text and the selected state after the
                // toggle.
                AppLike.getTrackManager().trackEvent("bubble_reason_click",
                        StatisticJsonBuilder.reasonCheckedJson(reasonList.get(finalI), tvReason.isSelected()));
            });
            helper.mViewReasons.addView(tvReason);
        }
    }

    /**
     * These fields are static, so the reset affects every holder. Chips already on screen keep
     * their look until the list is bound again.
     */
    public void clearSelection() {
        VH.selectedMoodId = "";
        VH.selectedReasonIndex = -1;
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mImageLable)
        SimpleDraweeView mImageLable;
        @BindView(R.id.mTvLable)
        TextView mTvLable;
        @BindView(R.id.mViewReasons)
        FlexboxLayout mViewReasons;

        /**
         * Set on each bind from the item, so it always matches the row the holder currently shows.
         */
        private String currentMoodId;
        // Selection is shared by all holders so only one reason is selected at a time.
        static String selectedMoodId = "";
        static int selectedReasonIndex = -1;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * TextUtils.equals counts two nulls as equal and a null and a non-null value as unequal.
         */
        private boolean isSelectedMood() {
            return TextUtils.equals(currentMoodId, selectedMoodId);
        }

        void clearSelection() {
            selectedMoodId = "";
            selectedReasonIndex = -1;
        }

        private void setMoodId(String moodId) {
            currentMoodId = moodId;
        }

        void setSelection(String selectedMoodId, int selectedReasonIndex) {
            VH.selectedMoodId = selectedMoodId;
            VH.selectedReasonIndex = selectedReasonIndex;
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }

    /**
     * Receives the mood id and reason text of each tapped chip.
     */
    public interface BubbleReasonListener {
        void onReasonClick(String moodId, String reason);

        void onDismiss();
    }
}
