package com.dalvebex.tongzhuogame.ui.live.chat_im;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.SpecialUserUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.hyphenate.chat.EMClient;

import java.util.List;

/**
 * Title of the chat conversation inside a live room: the peer's or group's name with its badge,
 * the following mark of one-to-one chats and the mute mark of groups.
 */
public class ChatIMTitleHolder extends BaseViewHolder2 {

    @BindView(R.id.mNameTv)
    TextView mNameTv;
    @BindView(R.id.mAdminAccount)
    TextView mAdminAccount;
    @BindView(R.id.mAddFollowing)
    TextView mAddFollowing;

    private Context context;
    private ChatIMConversationFragment fragment;
    private String conversationId;
    private String title;

    public ChatIMTitleHolder(View view, ChatIMConversationFragment fragment, String conversationId, String title) {
        super(view);
        this.fragment = fragment;
        this.conversationId = conversationId;
        this.title = title;
        this.context = fragment.getContext();
        // Caps the name at half the device width to leave room for the badges.
        mNameTv.setMaxWidth(DisplayUtils.getDeviceWidth() / 2);
        mNameTv.setText(title);
        if (fragment.isGroup) {
            observeMuteState();
        } else if (SpecialUserUtils.isSpecialUserId(conversationId)) {
            mAdminAccount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Groups whose pushes are turned off carry the mute mark after their name.
     */
    public void observeMuteState() {
        List<String> noPushGroups = EMClient.getInstance().pushManager().getNoPushGroups();
        if (noPushGroups != null && noPushGroups.contains(conversationId)) {
            mNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_group_mute, 0);
        } else {
            mNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void setFollowingHidden(boolean hidden) {
        mAddFollowing.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public void setTitle(String title) {
        this.title = title;
        mNameTv.setText(this.title);
    }

    /**
     * The name is cut to 8 characters before the member count is added.
     */
    public void bindGroupData(GroupData data) {
        title = data.name();
        mNameTv.setText(context.getString(R.string.im_group_title_formatter, EllipsisUtils.ellipsize(title, 8), data.member_count()));
        if (data.isFamily()) {
            mAdminAccount.setVisibility(View.VISIBLE);
            mAdminAccount.setText(R.string.family_title);
            mAdminAccount.setBackgroundResource(R.drawable.bg_chat_list_family_lable);
        }
    }

    public void showOfficialBadge(UserInfoModel userInfoModel) {
        // The model must implement ExtraVariable, or this cast throws ClassCastException.
        if (((ExtraVariable) userInfoModel).is_official()) {
            mAdminAccount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Priority order: gold name, then name effect, then VIP colour, then default grey.
     */
    public void updateNameColor(UserInfoModel userInfoModel) {
        if (((ExtraVariable) userInfoModel).username_gold()) {
            GradientTextUtils.applyGradient(mNameTv, VipViewUtils.getGoldGradientColors());
        } else if (((ExtraVariable) userInfoModel).username_effect() != null) {
            GradientTextUtils.applyGradient(mNameTv, ((ExtraVariable) userInfoModel).username_effect());
        } else if (((VipCheck) userInfoModel).vip_level() > 0) {
            mNameTv.setTextColor(0xFFFF1A6E);
        } else {
            mNameTv.setTextColor(0xFF767D8D);
        }
    }
}
