/*
 * Renders group card messages. It claims every IMGroupMessage item, then binds the group's icon,
 * name and formatted id. It also rebuilds a row of up to four member avatars and labels a button
 * by whether the current user owns the group. The button and each avatar open another screen on
 * click, but only while VoiceChatFragment has no seat info and AppLike.isLiver() is false.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMGroupMessage;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;

import game.dalvebex.im.provider.group.EaseUser;

import java.util.List;

public class GroupCardDelegate extends IMMessageDelegate {

    /**
     * No listener is passed to the base delegate.
     */
    GroupCardDelegate() {
        super(null);
    }

    static class VH extends BaseImVH {

        @BindView(R.id.mIconIv)
        SimpleDraweeView mIconIv;

        @BindView(R.id.mNameTV)
        TextView mGroupName;

        @BindView(R.id.mTvContent)
        TextView mGroupId;

        @BindView(R.id.mAvatarContainer)
        LinearLayout mAvatarContainer;

        @BindView(R.id.mGotoProfile)
        TextView mGotoProfile;

        public VH(View itemView) {
            super(itemView);
        }
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // Unlike the gift and doll delegates, this check does not consult matches(); matches()
        // returns true anyway.
        return items.get(position) instanceof IMGroupMessage;
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        VH vh = (VH) holder;
        IMGroupMessage message = (IMGroupMessage) items.get(position);
        vh.mIconIv.setImageURI(ImageUtils.getCircle200Url(message.getGroup().icon_url()));
        vh.mGroupName.setText(message.getGroup().name());
        vh.mGroupId.setText(vh.mGroupId.getContext().getResources().getString(R.string.group_card_id, message.getGroup().group_id()));
        List<EaseUser> members = message.getMembers();
        // Holders are recycled, so avatars from a previous group are removed first; without this
        // the row would keep growing.
        vh.mAvatarContainer.removeAllViews();
        int i = 0;
        // Members must be non-null. With six members only the first four (i = 0..3) get avatars;
        // with none the row stays empty.
        for (EaseUser member : members) {
            if (i >= 4) {
                break;
            }
            addAvatar(vh, member, i);
            ++i;
        }
        // The listener is replaced on each bind, so it captures the message currently shown.
        vh.mGotoProfile.setOnClickListener(v -> {
            if (VoiceChatFragment.getSeatInfo() == null && !AppLike.isLiver()) {
                vh.mGotoProfile.getContext().startActivity(GroupSettingActivity.getInstanse(vh.mGotoProfile.getContext(), message.getGroup().im_group_id(), null, null, null));
            }
        });
        // The label uses owner or member wording by comparing owner_uid with the signed-in uid.
        if (message.getGroup().owner_uid() == AppLike.selfUid()) {
            vh.mGotoProfile.setText(R.string.group_card_owner);
        } else {
            vh.mGotoProfile.setText(R.string.group_card_member);
        }

    }

    private void addAvatar(VH vh, EaseUser easeUser, int index) {
        SimpleDraweeView view = (SimpleDraweeView) View.inflate(vh.mAvatarContainer.getContext(), R.layout.avatar_simple_drawee_view, null);
        // Each avatar is a fixed 45dp square, and every avatar after the first gets a 14dp left
        // margin. Four avatars span 4*45 + 3*14 = 222dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(45), DisplayUtils.dpToPx(45));
        if (index != 0) {
            params.setMargins(DisplayUtils.dpToPx(14), 0, 0, 0);
        }
        view.setLayoutParams(params);
        view.setImageURI(ImageUtils.get120Url(easeUser.avatar_url()));
        // Opens the member's profile with "group" passed as both trailing arguments, under the
        // same seat and liver guard as the card button.
        view.setOnClickListener(v -> {
            if (VoiceChatFragment.getSeatInfo() == null && !AppLike.isLiver()) {
                view.getContext().startActivity(ProfileActivity.getInstanse(view.getContext(), easeUser.uid(), "group", "group"));
            }
        });
        vh.mAvatarContainer.addView(view);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_group_card_message;
    }

}
