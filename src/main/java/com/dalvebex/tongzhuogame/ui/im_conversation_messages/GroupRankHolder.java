/*
 * View holder that fills a container with a row of overlapping circular avatar images, one per
 * user in a list. It can also make a second bound view visible. Both views are bound by the
 * generated binding class when the holder is constructed. createAvatarView reads its context from
 * mGroupRank, so setUsers only works after that binding has run. SETTING_REQUEST_CODE is exported
 * for other classes to use as an activity request code.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.group.GroupRankUserInfo;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class GroupRankHolder extends BaseViewHolder2 {
    public static final int SETTING_REQUEST_CODE = 0x393;

    @BindView(R.id.mAvatarContainer)
    FrameLayout mAvatarContainer;
    @BindView(R.id.mGroupRank)
    View mGroupRank;


    public GroupRankHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each avatar is 25dp square and shifted 20dp further right than the previous one, so
     * neighbours overlap by 5dp. Each view is inserted at index 0, and a FrameLayout draws its
     * last child on top, so earlier users cover later ones. For example, three users get left
     * margins of 0, 20 and 40dp, with the child order user2, user1, user0, so user0 is drawn on
     * top. An empty list just clears the container.
     */
    public void setUsers(List<GroupRankUserInfo> users) {
        // Clearing first lets the holder be rebound without stacking avatars from a previous list.
        mAvatarContainer.removeAllViews();
        int avatarSize = DisplayUtils.dpToPx(25);
        int interval = DisplayUtils.dpToPx(20);
        for (int i = 0, size = users.size(); i < size; i++) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(avatarSize, avatarSize);
            params.setMargins(interval * i, 0, 0, 0);
            mAvatarContainer.addView(createAvatarView(users.get(i).user().avatar_url(), params), 0);
        }
    }

    public void showRank() {
        mGroupRank.setVisibility(View.VISIBLE);
    }

    private View createAvatarView(String avatarUrl, FrameLayout.LayoutParams params) {
        SimpleDraweeView res = new SimpleDraweeView(mGroupRank.getContext());
        res.setLayoutParams(params);
        res.setImageURI(ImageUtils.get120Url(avatarUrl));
        RoundingParams roundingParams = new RoundingParams();
        // The border width is given in pixels, not dp.
        roundingParams.setBorder(Color.WHITE, 2);
        roundingParams.setRoundAsCircle(true);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mGroupRank.getContext().getResources()).build();
        hierarchy.setRoundingParams(roundingParams);
        res.setHierarchy(hierarchy);
        return res;
    }
}
