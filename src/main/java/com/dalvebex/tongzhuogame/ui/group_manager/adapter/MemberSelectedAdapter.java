/*
 * Shows the avatars of the chosen group members as a list, one image per GroupMemberItem.
 * BaseQuickAdapter calls convert for each row. ButterKnife binds the VH's avatar view when the
 * holder is created.
 */
package com.dalvebex.tongzhuogame.ui.group_manager.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;

import java.util.List;

public class MemberSelectedAdapter extends BaseQuickAdapter<GroupMemberItem, MemberSelectedAdapter.VH> {

    /**
     * 36 dp is converted to pixels once, at class load, and the result is used for both the width
     * and the height of the resize.
     */
    private static final int avatarSize = DisplayUtils.dpToPx(36);

    public MemberSelectedAdapter(int layoutResId, @Nullable List<GroupMemberItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH holder, GroupMemberItem item) {
        // Uses the app-level ImageUtils loader, not the common ImageUtils imported above. The 120
        // URL is parsed into a Uri and loaded resized to an avatarSize square.
        com.dalvebex.tongzhuogame.utils.ImageUtils.loadResizedImageNoAutoPlay(holder.mSdvAvatar,
                Uri.parse(ImageUtils.get120Url(item.getMember().avatar_url())), avatarSize, avatarSize);
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mSdvAvatar)
        SimpleDraweeView mSdvAvatar;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
