package com.dalvebex.tongzhuogame.ui.family;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.R;

/**
 * Rows of the family list: icon, name with member count and the family label, in the group row
 * layout.
 */
public class FamilyInfoAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {

    private static final int AVATAR_SIZE = DisplayUtils.dpToPx(50);

    public FamilyInfoAdapter() {
        super(R.layout.item_group);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupInfo item) {
        com.dalvebex.tongzhuogame.utils.ImageUtils.loadResizedImageNoAutoPlay((SimpleDraweeView) holder.getView(R.id.mSdvIcon),
                Uri.parse(ImageUtils.getCircle200Url(item.icon_url())), AVATAR_SIZE, AVATAR_SIZE);
        holder.setText(R.id.mTvGroupName, mContext.getResources().getString(R.string.group_count_formatter, item.name(), item.member_count()));
        holder.getView(R.id.mGroupLable).setVisibility(android.view.View.VISIBLE);
    }
}
