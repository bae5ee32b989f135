/*
 * Binds each GroupData item into a recycled row holder: a circular icon loaded at a fixed size, a
 * name line that includes the member count, and a label shown only for one group type.
 */
package com.dalvebex.tongzhuogame.ui.group_list.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.tongzhuogame.R;

public class GroupListAdapter extends BaseQuickAdapter<GroupData, GroupListAdapter.VH> {

    /**
     * Fifty dp turned into pixels once when the class loads, used for both the width and height of
     * the icon request.
     */
    private static final int AVATAR_SIZE = DisplayUtils.dpToPx(50);

    public GroupListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(VH baseViewHolder, final GroupData item) {

        com.dalvebex.tongzhuogame.utils.ImageUtils.loadResizedImageNoAutoPlay(baseViewHolder.mSdvIcon, Uri.parse(ImageUtils.getCircle200Url(item.icon_url())), AVATAR_SIZE, AVATAR_SIZE);

        // The string resource receives two arguments in this order, the group name and then the
        // member count.
        baseViewHolder.mTvGroupName.setText(mContext.getResources().getString(R.string.group_count_formatter, item.name(), item.member_count()));

        // Both branches are needed because holders are reused, so a label made visible for one row
        // must be hidden again; INVISIBLE, unlike GONE, keeps the label's space so the row layout
        // does not shift.
        if (TextUtils.equals(item.type(), "family"))
            baseViewHolder.mGroupLable.setVisibility(View.VISIBLE);
        else
            baseViewHolder.mGroupLable.setVisibility(View.INVISIBLE);
    }

    /**
     * ButterKnife.bind fills the fields below through the matching binding class, so they must
     * stay non-private.
     */
    public static class VH extends BaseViewHolder {
        @BindView(R.id.mSdvIcon)
        SimpleDraweeView mSdvIcon;
        @BindView(R.id.mTvGroupName)
        TextView mTvGroupName;
        @BindView(R.id.mGroupLable)
        TextView mGroupLable;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
