/*
 * Shows each online user of a chat as a small circular avatar in a list.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class ChatOnlineAdapter extends BaseQuickAdapter<UserInfoModel, ChatOnlineAdapter.VH>
{

  /**
   * When true, each model is read as ExtraVariable and its meet_avatar_url is used instead of
   * avatar_url.
   */
  private boolean meetMode;

  public ChatOnlineAdapter(@Nullable List<UserInfoModel> data, boolean meetMode)
  {
    super(R.layout.item_chat_online_user, data);
    this.meetMode = meetMode;
  }


  @Override
  protected void convert(VH viewHolder, UserInfoModel model)
  {
    // In meet mode every item must also be an ExtraVariable, or the cast throws
    // ClassCastException. The thumbnail URL is requested for 24dp converted to pixels.
    viewHolder.mOnlineAvatar.setImageURI(ImageUtils
      .getCircleThumbUrl(meetMode ? ((ExtraVariable) model).meet_avatar_url() : model.avatar_url(), DisplayUtils.dpToPx(24)));
  }

  public static class VH extends BaseViewHolder
  {
    @BindView(R.id.mOnlineAvatar)
    SimpleDraweeView mOnlineAvatar;

    public VH(View view)
    {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
