package com.dalvebex.tongzhuogame.ui.home.challenge.adapters;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

/**
 * Rows of the conversation list: a group, an AI user, the greetings row (greetCount above 0) or a
 * user, each with its avatar, name, last message and unread count.
 */
public class OpponentGridAdapter extends BaseQuickAdapter<ChatItem, BaseViewHolder> {

    public OpponentGridAdapter(@LayoutRes int layoutResId, DeepLinkRouter deepLinkRouter) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatItem item) {
        Conversation conversation = item.getConversation();
        TextView unreadCount = helper.getView(R.id.mUnreadCount);
        // A count of zero uses INVISIBLE rather than GONE, so the badge keeps its space.
        if (conversation.getUnread() == 0) {
            unreadCount.setVisibility(View.INVISIBLE);
        } else {
            unreadCount.setVisibility(View.VISIBLE);
            unreadCount.setText(formatUnreadCount(conversation.getUnread()));
        }

        String name;
        String avatarUrl;
        String lastMessage = conversation.getLastMessage();
        if (item.isGroup()) {
            name = item.getGroupInfo().name();
            avatarUrl = item.getGroupInfo().icon_url();
        } else if (item.getAiUserInfo() != null) {
            name = item.getAiUserInfo().name();
            avatarUrl = item.getAiUserInfo().avatar_url();
        } else {
            UserInfoModel user = item.getUserInfo();
            avatarUrl = user.avatar_url();
            if (conversation.getGreetCount() > 0) {
                name = mContext.getString(R.string.greet_title, String.valueOf(conversation.getGreetCount()));
                lastMessage = ChatItem.buildGreetText(mContext, user.username(), lastMessage);
            } else {
                name = UserRepo.usernameOrRemark(user);
                lastMessage = ChatItem.buildFollowingNotice(mContext, user.username(), lastMessage);
            }
        }
        helper.setText(R.id.mName, name);
        helper.setText(R.id.mLastMessage, lastMessage);
        ((SimpleDraweeView) helper.getView(R.id.mAvatar)).setImageURI(avatarUrl);
    }

    /**
     * For example, 99 shows "99" and 100 shows "99+".
     */
    public String formatUnreadCount(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }
}
