package com.dalvebex.tongzhuogame.ui.home.challenge.conversation;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.group.GroupInfoModel;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;

import java.io.IOException;

/**
 * The value class behind {@link ChatItem}, with its Gson type adapter. Equality stays the one
 * ChatItem defines (by conversation id).
 */
final class ChatItemImpl extends ChatItem {

    private final Conversation conversation;
    private final UserInfoModel userInfo;
    private final ResultLocation location;
    private final GroupInfoModel groupInfo;
    private final boolean isGroup;
    private final boolean isTop;
    private final AiUserInfo aiUserInfo;

    ChatItemImpl(Conversation conversation, @Nullable UserInfoModel userInfo,
                 @Nullable ResultLocation location, @Nullable GroupInfoModel groupInfo,
                 boolean isGroup, boolean isTop, @Nullable AiUserInfo aiUserInfo) {
        if (conversation == null) {
            throw new NullPointerException("Null conversation");
        }
        this.conversation = conversation;
        this.userInfo = userInfo;
        this.location = location;
        this.groupInfo = groupInfo;
        this.isGroup = isGroup;
        this.isTop = isTop;
        this.aiUserInfo = aiUserInfo;
    }

    @Override
    public Conversation getConversation() {
        return conversation;
    }

    @Nullable
    @Override
    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    @Nullable
    @Override
    public ResultLocation getLocation() {
        return location;
    }

    @Override
    public boolean isGroup() {
        return isGroup;
    }

    @Override
    public boolean isTop() {
        return isTop;
    }

    @Nullable
    @Override
    public GroupInfoModel getGroupInfo() {
        return groupInfo;
    }

    @Nullable
    @Override
    public AiUserInfo getAiUserInfo() {
        return aiUserInfo;
    }

    @Override
    public String toString() {
        return "ChatItem{conversation=" + conversation + ", userInfo=" + userInfo + ", location="
                + location + ", groupInfo=" + groupInfo + ", isGroup=" + isGroup + ", isTop="
                + isTop + ", aiUserInfo=" + aiUserInfo + "}";
    }

    public static final class ChatItemTypeAdapter extends TypeAdapter<ChatItem> {
        private final TypeAdapter<Conversation> conversationAdapter;
        private final TypeAdapter<UserInfoModel> userInfoAdapter;
        private final TypeAdapter<ResultLocation> locationAdapter;
        private final TypeAdapter<GroupInfoModel> groupInfoAdapter;
        private final TypeAdapter<Boolean> isGroupAdapter;
        private final TypeAdapter<Boolean> isTopAdapter;
        private final TypeAdapter<AiUserInfo> aiUserInfoAdapter;

        public ChatItemTypeAdapter(Gson gson) {
            this.conversationAdapter = gson.getAdapter(Conversation.class);
            this.userInfoAdapter = gson.getAdapter(UserInfoModel.class);
            this.locationAdapter = gson.getAdapter(ResultLocation.class);
            this.groupInfoAdapter = gson.getAdapter(GroupInfoModel.class);
            this.isGroupAdapter = gson.getAdapter(Boolean.class);
            this.isTopAdapter = gson.getAdapter(Boolean.class);
            this.aiUserInfoAdapter = gson.getAdapter(AiUserInfo.class);
        }

        @Override
        public void write(JsonWriter out, ChatItem value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("conversation");
            conversationAdapter.write(out, value.getConversation());
            out.name("userInfo");
            userInfoAdapter.write(out, value.getUserInfo());
            out.name("location");
            locationAdapter.write(out, value.getLocation());
            out.name("groupInfo");
            groupInfoAdapter.write(out, value.getGroupInfo());
            out.name("isGroup");
            isGroupAdapter.write(out, value.isGroup());
            out.name("isTop");
            isTopAdapter.write(out, value.isTop());
            out.name("aiUserInfo");
            aiUserInfoAdapter.write(out, value.getAiUserInfo());
            out.endObject();
        }

        @Override
        public ChatItem read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            Conversation conversation = null;
            UserInfoModel userInfo = null;
            ResultLocation location = null;
            GroupInfoModel groupInfo = null;
            boolean isGroup = false;
            boolean isTop = false;
            AiUserInfo aiUserInfo = null;
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "conversation":
                        conversation = conversationAdapter.read(in);
                        break;
                    case "userInfo":
                        userInfo = userInfoAdapter.read(in);
                        break;
                    case "location":
                        location = locationAdapter.read(in);
                        break;
                    case "groupInfo":
                        groupInfo = groupInfoAdapter.read(in);
                        break;
                    case "isGroup":
                        isGroup = isGroupAdapter.read(in);
                        break;
                    case "isTop":
                        isTop = isTopAdapter.read(in);
                        break;
                    case "aiUserInfo":
                        aiUserInfo = aiUserInfoAdapter.read(in);
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return new ChatItemImpl(conversation, userInfo, location, groupInfo, isGroup, isTop, aiUserInfo);
        }
    }
}
