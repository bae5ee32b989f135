/*
 * Shows a list of personal image entries as rows with a thumbnail loaded from its URL, a VIP badge
 * picked by gender, and a selection mark on the entry whose id matches the stored selected id. The
 * base adapter calls convert for each row, and convert hands the work to bindItem. setSelectedId
 * stores a new id and redraws every row, so the mark moves to the new entry.
 */
package com.dalvebex.tongzhuogame.ui.personal_image.adapter;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.model.common.PersonalImageInfo;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class PersonalImageAdapter extends BaseQuickAdapter<PersonalImageInfo, PersonalImageAdapter.VH> {

    /**
     * Compared with TextUtils.equals, so while this is null only an entry whose id is also null
     * gets the mark.
     */
    private String selectedId;

    public PersonalImageAdapter(@LayoutRes int layoutResId, @Nullable List<PersonalImageInfo> data) {
        super(layoutResId, data);
    }

    protected void bindItem(VH viewHolder, PersonalImageInfo item) {
        viewHolder.mSdvThumbnail.setImageURI(Uri.parse(item.thumb_url()));
        if (item.for_vip()) {
            viewHolder.mIvVip.setVisibility(View.VISIBLE);
            // Only gender 2 gets the female badge; any other value, including an unexpected one,
            // gets the male badge.
            if (item.gender() ==
                    2) { // Women
                viewHolder.mIvVip.setImageResource(R.drawable.ic_vip_female_personal_image);
            } else {
                viewHolder.mIvVip.setImageResource(R.drawable.ic_vip_male_personal_image);
            }
        } else {
            // Rows are recycled, so each branch sets visibility explicitly; without this a badge
            // left over from an earlier item would stay visible.
            viewHolder.mIvVip.setVisibility(View.GONE);
        }
        // Only one entry is marked at a time, unless several entries share the same id.
        if (TextUtils.equals(item.id(), selectedId)) {
            viewHolder.mIvSelected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvSelected.setVisibility(View.GONE);
        }
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        // Redraws every row because the position of the row marked before is not kept, so its mark
        // could not be cleared any other way.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(VH helper, PersonalImageInfo item) {
        bindItem(helper, item);
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mSdvThumbnail)
        SimpleDraweeView mSdvThumbnail;
        @BindView(R.id.mIvVip)
        ImageView mIvVip;
        @BindView(R.id.mIvSelected)
        ImageView mIvSelected;

        public VH(View itemView) {
            super(itemView);
            // Fills the annotated view fields from the row view, so they are set before convert
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
