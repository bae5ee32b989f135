package com.dalvebex.tongzhuogame.ui.ai_conversation.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * One row per AI companion conversation: avatar, name, last message, time and unread badge.
 */
public class AIConversationAdapter extends BaseQuickAdapter<ChatItem, BaseViewHolder> {

    public AIConversationAdapter(@LayoutRes int layoutResId, @Nullable List<ChatItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatItem chatItem) {
        AiUserInfo ai = chatItem.getAiUserInfo();
        if (ai != null) {
            ((SimpleDraweeView) holder.getView(R.id.mAvatar)).setImageURI(
                    ImageUtils.getSquareWebpUrl(ai.avatar_url(), DisplayUtils.dpToPx(115)));
            holder.setText(R.id.mName, ai.name());
        }
        int unread = chatItem.getConversation().getUnread();
        holder.setText(R.id.mUnreadCount, unread > 99 ? "99+" : String.valueOf(unread));
        holder.getView(R.id.mUnreadCount).setVisibility(unread == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.setText(R.id.mLastMessage, chatItem.getConversation().getLastMessage());
        holder.setText(R.id.mTime, chatItem.getConversation().getMsgTime() == null ? ""
                : DateUtils.formatTimeOrDate(chatItem.getConversation().getMsgTime()));
    }
}
