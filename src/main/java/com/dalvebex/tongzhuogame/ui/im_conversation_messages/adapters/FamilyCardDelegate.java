/*
 * Shows a family card message with the group's icon, name, id, a description and a button. The
 * text and the button's destination depend on whether the current user owns the group. The owner
 * keeps the layout's own texts and opens the group settings, while anyone else sees
 * member-oriented texts and opens the member list. Taps are ignored while VoiceChatFragment
 * reports seat info or AppLike.isLiver() is true.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_setting.FamilyMemberActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FamilyCardItemBuilder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;

import java.util.List;

public class FamilyCardDelegate extends IMMessageDelegate {

  /**
   * No listener is passed to the parent; this delegate handles its own clicks.
   */
  FamilyCardDelegate() {
    super(null);
  }

  @Override
  public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
    return items.get(position) instanceof FamilyCardItemBuilder;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new VH(inflateView(parent));
  }

  @Override
  public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
    super.onBindViewHolder(items, position, holder);
    VH vh = (VH) holder;
    FamilyCardItemBuilder familyCardItemBuilder = (FamilyCardItemBuilder) items.get(position);
    vh.mIconIv.setImageURI(familyCardItemBuilder.getGroupInfo().icon_url());
    vh.mGroupName.setText(familyCardItemBuilder.getGroupInfo().name());
    // The id line is group_id prefixed with "ID: ", so group 1024 shows "ID: 1024".
    vh.mGroupId.setText("ID: " + familyCardItemBuilder.getGroupInfo().group_id());
    // Only non-owners get the member-oriented content and button text. For the owner, the texts
    // the layout first showed are restored.
    if (vh.mOwnerContent == null) {
      // The texts are captured before anything below overwrites them, and a reused holder keeps
      // the values it captured the first time.
      vh.mOwnerContent = vh.mTvContent.getText();
      vh.mOwnerGotoText = vh.mGotoProfile.getText();
    }
    if (!AppLike.isMyself(familyCardItemBuilder.getGroupInfo().owner_uid())) {
      vh.mTvContent.setText(R.string.family_card_content);
      vh.mGotoProfile.setText(R.string.goto_family_memeber);
    } else {
      vh.mTvContent.setText(vh.mOwnerContent);
      vh.mGotoProfile.setText(vh.mOwnerGotoText);
    }
    // The listener is replaced on every bind and checks ownership again at tap time. The owner
    // opens GroupSettingActivity with im_group_id and the group info, and anyone else opens
    // FamilyMemberActivity with group_id and im_group_id.
    vh.mGotoProfile.setOnClickListener(view -> {
      if (VoiceChatFragment.getSeatInfo() == null && !AppLike.isLiver()) {
        vh.mGotoProfile.getContext()
                .startActivity(AppLike.isMyself(familyCardItemBuilder.getGroupInfo().owner_uid()) ?
                GroupSettingActivity.getInstanse(vh.mGotoProfile.getContext(), familyCardItemBuilder.getGroupInfo()
                        .im_group_id(), null, null, familyCardItemBuilder.getGroupInfo())
                        : FamilyMemberActivity.getInstanse(vh.mTvContent.getContext(),
                        familyCardItemBuilder.getGroupInfo().group_id(), familyCardItemBuilder.getGroupInfo().im_group_id()));
      }
    });
  }

  static class VH extends IMMessageDelegate.BaseImVH {

    @BindView(R.id.mIconIv)
    SimpleDraweeView mIconIv;

    @BindView(R.id.mNameTV)
    TextView mGroupName;

    @BindView(R.id.mTvPrettyId)
    TextView mGroupId;

    @BindView(R.id.mGotoProfile)
    TextView mGotoProfile;

    @BindView(R.id.mTvContent)
    TextView mTvContent;

    /**
     * Holds the text the layout showed before the first bind, which is restored for owner cards;
     * it is null until that first bind.
     */
    CharSequence mOwnerContent;

    CharSequence mOwnerGotoText;

    public VH(View itemView) {
      super(itemView);
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.ui_im_family_card_message;
  }

  /**
   * Every FamilyCardItemBuilder is accepted, because isForViewType does the actual selection.
   */
  @Override
  protected boolean matches(BaseMessage t) {
    return true;
  }

}
