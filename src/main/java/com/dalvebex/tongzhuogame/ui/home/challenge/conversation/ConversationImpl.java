package com.dalvebex.tongzhuogame.ui.home.challenge.conversation;

import android.support.annotation.Nullable;

import com.dalvebex.model.challenge.WinLoseRecord;

import org.threeten.bp.ZonedDateTime;

/**
 * The value class behind {@link Conversation} (what AutoValue generates as $AutoValue_): its
 * fields, accessors and builder. {@link ConversationGson} adds the Gson type adapter.
 */
abstract class ConversationImpl extends Conversation {

    private final String id;
    private final int unread;
    private final ZonedDateTime lastActiveTime;
    private final WinLoseRecord winLoseRecord;
    private final String lastMessage;
    private final int greetCount;
    private final boolean isGroup;
    private final boolean isTop;
    private final boolean isAI;
    private final ZonedDateTime msgTime;

    ConversationImpl(String id, int unread, ZonedDateTime lastActiveTime,
                     @Nullable WinLoseRecord winLoseRecord, @Nullable String lastMessage,
                     int greetCount, boolean isGroup, boolean isTop, boolean isAI,
                     ZonedDateTime msgTime) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.unread = unread;
        this.lastActiveTime = lastActiveTime;
        this.winLoseRecord = winLoseRecord;
        this.lastMessage = lastMessage;
        this.greetCount = greetCount;
        this.isGroup = isGroup;
        this.isTop = isTop;
        this.isAI = isAI;
        this.msgTime = msgTime;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getUnread() {
        return unread;
    }

    @Override
    public ZonedDateTime getLastActiveTime() {
        return lastActiveTime;
    }

    @Nullable
    @Override
    public WinLoseRecord getWinLoseRecord() {
        return winLoseRecord;
    }

    @Nullable
    @Override
    public String getLastMessage() {
        return lastMessage;
    }

    @Override
    public int getGreetCount() {
        return greetCount;
    }

    @Override
    public boolean isGroup() {
        return isGroup;
    }

    @Override
    public boolean isTop() {
        return isTop;
    }

    @Override
    public boolean isAI() {
        return isAI;
    }

    @Override
    public ZonedDateTime getMsgTime() {
        return msgTime;
    }

    @Override
    public String toString() {
        return "Conversation{id=" + id + ", unread=" + unread + ", lastActiveTime=" + lastActiveTime
                + ", winLoseRecord=" + winLoseRecord + ", lastMessage=" + lastMessage
                + ", greetCount=" + greetCount + ", isGroup=" + isGroup + ", isTop=" + isTop
                + ", isAI=" + isAI + ", msgTime=" + msgTime + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Conversation)) {
            return false;
        }
        Conversation that = (Conversation) o;
        return id.equals(that.getId())
                && unread == that.getUnread()
                && (lastActiveTime == null ? that.getLastActiveTime() == null : lastActiveTime.equals(that.getLastActiveTime()))
                && (winLoseRecord == null ? that.getWinLoseRecord() == null : winLoseRecord.equals(that.getWinLoseRecord()))
                && (lastMessage == null ? that.getLastMessage() == null : lastMessage.equals(that.getLastMessage()))
                && greetCount == that.getGreetCount()
                && isGroup == that.isGroup()
                && isTop == that.isTop()
                && isAI == that.isAI()
                && (msgTime == null ? that.getMsgTime() == null : msgTime.equals(that.getMsgTime()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h = h * 1000003 ^ id.hashCode();
        h = h * 1000003 ^ unread;
        h = h * 1000003 ^ (lastActiveTime == null ? 0 : lastActiveTime.hashCode());
        h = h * 1000003 ^ (winLoseRecord == null ? 0 : winLoseRecord.hashCode());
        h = h * 1000003 ^ (lastMessage == null ? 0 : lastMessage.hashCode());
        h = h * 1000003 ^ greetCount;
        h = h * 1000003 ^ (isGroup ? 1231 : 1237);
        h = h * 1000003 ^ (isTop ? 1231 : 1237);
        h = h * 1000003 ^ (isAI ? 1231 : 1237);
        h = h * 1000003 ^ (msgTime == null ? 0 : msgTime.hashCode());
        return h;
    }

    static final class ConversationImplBuilder extends Conversation.ConversationBuilder {
        private String id;
        private Integer unread;
        private ZonedDateTime lastActiveTime;
        private WinLoseRecord winLoseRecord;
        private String lastMessage;
        private Integer greetCount;
        private Boolean isGroup;
        private Boolean isTop;
        private Boolean isAI;
        private ZonedDateTime msgTime;

        ConversationImplBuilder() {
        }

        @Override
        public Conversation.ConversationBuilder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public Conversation.ConversationBuilder setUnread(int unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public Conversation.ConversationBuilder setWinLoseRecord(WinLoseRecord winLoseRecord) {
            this.winLoseRecord = winLoseRecord;
            return this;
        }

        @Override
        public Conversation.ConversationBuilder setLastActiveTime(ZonedDateTime lastActiveTime) {
            this.lastActiveTime = lastActiveTime;
            return this;
        }

        @Override
        public Conversation.ConversationBuilder setLastMessage(String lastMessage) {
            this.lastMessage = lastMessage;
            return this;
        }

        @Override
        public Conversation.ConversationBuilder setGreetCount(int greetCount) {
            this.greetCount = greetCount;
            return this;
        }

        @Override
        public Conversation.ConversationBuilder setIsGroup(boolean isGroup) {
            this.isGroup = isGroup;
            return this;
        }

        @Override
        public Conversation.ConversationBuilder setIsTop(boolean isTop) {
            this.isTop = isTop;
            return this;
        }

        @Override
        public Conversation.ConversationBuilder setIsAI(boolean isAI) {
            this.isAI = isAI;
            return this;
        }

        @Override
        public Conversation.ConversationBuilder setMsgTime(ZonedDateTime msgTime) {
            this.msgTime = msgTime;
            return this;
        }

        @Override
        public Conversation build() {
            String missing = "";
            if (id == null) missing += " id";
            if (unread == null) missing += " unread";
            if (greetCount == null) missing += " greetCount";
            if (isGroup == null) missing += " isGroup";
            if (isTop == null) missing += " isTop";
            if (isAI == null) missing += " isAI";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ConversationGson(id, unread, lastActiveTime, winLoseRecord, lastMessage,
                    greetCount, isGroup, isTop, isAI, msgTime);
        }
    }
}
