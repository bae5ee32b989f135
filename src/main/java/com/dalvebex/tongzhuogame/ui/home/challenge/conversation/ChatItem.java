/*
 * Wraps one Conversation with the data shown beside it in a chat list: user info and location,
 * group info, or AI user info, plus group and top flags. Each static factory fills the
 * ChatItemImpl constructor for one kind of chat and passes null for the slots that kind does not
 * use. The with-methods copy every getter into a new ChatItemImpl with one part replaced. Equality
 * and hashing use only the conversation id. Two static helpers format localized notice text and
 * shorten long names.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge.conversation;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.group.GroupInfoModel;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;

public abstract class ChatItem {

    public static TypeAdapter<ChatItem> createAdapter(Gson gson) {
        return new ChatItemImpl.ChatItemTypeAdapter(gson);
    }

    public abstract Conversation getConversation();

    @Nullable
    public abstract UserInfoModel getUserInfo();

    @Nullable
    public abstract ResultLocation getLocation();

    public abstract boolean isGroup();

    public abstract boolean isTop();

    @Nullable
    public abstract GroupInfoModel getGroupInfo();

    @Nullable
    public abstract AiUserInfo getAiUserInfo();

    /**
     * Keeps every other getter as it is; if the new conversation has the same id, the copy stays
     * equal to this item.
     */
    public ChatItem withConversation(Conversation conversation) {
        return new ChatItemImpl(conversation, getUserInfo(), getLocation(), getGroupInfo(), isGroup(), isTop(), getAiUserInfo());
    }

    // copies this item with the conversation's unread count replaced
    public ChatItem withGreetCount(int count) {
        return new ChatItemImpl(getConversation().withUnread(count), getUserInfo(), getLocation(), getGroupInfo(), isGroup(), isTop(), getAiUserInfo());
    }

    /**
     * The follow tip is formatted with the full name before any shortening, so greet is compared
     * with the untruncated text. Names longer than 10 characters keep their first 9 characters
     * plus "...". name must be non-null because its length is read.
     */
    public static String buildGreetText(Context context, String name, String greet) {
        String nameTip = context.getString(R.string.im_notice_following_you, name);
        if (name.length() > 10) {
            name = name.substring(0, 9) + "...";
        }
        if (TextUtils.equals(nameTip, greet)) {
            return context.getString(R.string.im_notice_following_you, name);
        } else {
            return context.getString(R.string.greet_message, name, greet);
        }
    }

    /**
     * Only a notice equal to the standard follow tip is rebuilt, with names over 8 characters cut
     * to their first 7 plus "..."; for example, a 10-character name shows as 7 characters and an
     * ellipsis. Any other notice is returned unchanged.
     */
    public static String buildFollowingNotice(Context context, String name, String followingNotice) {
        String nameTip = context.getString(R.string.im_notice_following_you, name);
        if (TextUtils.equals(nameTip, followingNotice)) {
            if (name.length() > 8) {
                name = name.substring(0, 7) + "...";
            }
            return context.getString(R.string.im_notice_following_you, name);
        } else {
            return followingNotice;
        }
    }

    /**
     * Items are equal when their conversation ids match, even if their user, group or AI data
     * differ, and hashCode agrees with this. Both conversations and their ids must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ChatItem && this.getConversation().getId().equals(((ChatItem) o).getConversation().getId());
    }

    @Override
    public int hashCode() {
        return this.getConversation().getId().hashCode();
    }

    /**
     * Only createForGroup sets isGroup to true. The user factories carry a location, and
     * createForAi carries nothing but aiUserInfo.
     */
    public static ChatItem createForUser(Conversation conversation, UserInfoModel userInfoModel, ResultLocation location) {
        return new ChatItemImpl(conversation, userInfoModel, location, null, false, false, null);
    }

    public static ChatItem createForUserWithFlag(Conversation conversation, UserInfoModel userInfoModel, ResultLocation location, boolean isTop) {
        return new ChatItemImpl(conversation, userInfoModel, location, null, false, isTop, null);
    }

    public static ChatItem createForAi(Conversation conversation, AiUserInfo aiUserInfo) {
        return new ChatItemImpl(conversation, null, null, null, false, false, aiUserInfo);
    }

    public static ChatItem createForGroup(Conversation conversation, GroupInfoModel groupInfoModel, boolean isTop) {
        return new ChatItemImpl(conversation, null, null, groupInfoModel, true, isTop, null);
    }
}
