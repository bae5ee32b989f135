/*
 * Describes one conversation summary through ten abstract getters, plus a single mutable read flag
 * kept outside them. The static factories fill a ConversationImplBuilder with fixed flag values
 * for each kind of conversation. withUnread copies every getter into a new builder and replaces
 * only the unread value. JSON conversion goes through the adapter returned by createAdapter. The
 * nested abstract builder declares chainable setters for the same ten values.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge.conversation;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.challenge.WinLoseRecord;

import org.threeten.bp.ZonedDateTime;

abstract public class Conversation {
    /**
     * The only mutable state in this class. The builders never set it, so the factories and
     * withUnread leave it out, and the Gson adapter neither writes nor reads it.
     */
    private boolean read = false;

    /**
     * 消息已读
     */
    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Each call makes a new adapter, so fallback values set on one adapter instance are not seen
     * by another.
     */
    public static TypeAdapter<Conversation> createAdapter(Gson gson) {
        return new ConversationGson.ConversationTypeAdapter(gson);
    }

    /**
     * Sets greetCount to 0 and isAI to false. msgTime is passed in separately here, while the
     * other two factories reuse lastActiveTime for it.
     */
    public static Conversation createConversation(String id, int unread,
                                                  ZonedDateTime lastActiveTime,
                                                  WinLoseRecord winLoseRecord,
                                                  String lastMessage,
                                                  boolean isGroup,
                                                  boolean isTop,
                                                  ZonedDateTime msgTime) {

        return new ConversationImpl.ConversationImplBuilder().setId(id)
                .setUnread(unread)
                .setLastActiveTime(lastActiveTime)
                .setWinLoseRecord(winLoseRecord)
                .setLastMessage(lastMessage)
                .setGreetCount(0)
                .setIsGroup(isGroup)
                .setIsTop(isTop)
                .setMsgTime(msgTime)
                .setIsAI(false)
                .build();
    }

    /**
     * isGroup, isTop and isAI are all set false, greetCount comes from the first argument, and
     * msgTime copies lastActiveTime.
     */
    public static Conversation createConversationAt(int gretCount, String id, int unread,
                                                    ZonedDateTime lastActiveTime,
                                                    WinLoseRecord winLoseRecord,
                                                    String lastMessage) {

        return new ConversationImpl.ConversationImplBuilder().setId(id)
                .setUnread(unread)
                .setLastActiveTime(lastActiveTime)
                .setWinLoseRecord(winLoseRecord)
                .setLastMessage(lastMessage)
                .setGreetCount(gretCount)
                .setIsGroup(false)
                .setIsTop(false)
                .setIsAI(false)
                .setMsgTime(lastActiveTime)
                .build();
    }

    /**
     * The only factory here that sets isAI to true. greetCount is 0, isGroup and isTop are false,
     * and msgTime copies lastActiveTime.
     */
    public static Conversation createDefaultConversation(String id, int unread,
                                                         ZonedDateTime lastActiveTime,
                                                         WinLoseRecord winLoseRecord,
                                                         String lastMessage) {

        return new ConversationImpl.ConversationImplBuilder().setId(id).setGreetCount(0)
                .setUnread(unread)
                .setLastActiveTime(lastActiveTime)
                .setWinLoseRecord(winLoseRecord)
                .setLastMessage(lastMessage)
                .setIsAI(true)
                .setIsGroup(false)
                .setIsTop(false)
                .setMsgTime(lastActiveTime)
                .build();
    }

    /**
     * Rebuilds the object from all ten getters with only unread replaced. The read flag is not
     * passed to the builder. ChatItem.withGreetCount calls this method.
     */
    public Conversation withUnread(int unread) {

        return new ConversationImpl.ConversationImplBuilder().setId(getId())
                .setUnread(unread)
                .setLastActiveTime(getLastActiveTime())
                .setWinLoseRecord(getWinLoseRecord())
                .setLastMessage(getLastMessage())
                .setGreetCount(getGreetCount())
                .setIsGroup(isGroup())
                .setIsTop(isTop())
                .setMsgTime(getMsgTime())
                .setIsAI(isAI())
                .build();
    }

    /**
     * ChatItem uses this id for equals and hashCode, so it must be non-null for any conversation
     * held by a ChatItem that gets compared or hashed.
     */
    public abstract String getId();

    public abstract int getUnread();

    /**
     * ConversationActiveTimeComparator calls compareTo on this value, so it must be non-null for
     * sorted conversations.
     */
    public abstract ZonedDateTime getLastActiveTime();

    @Nullable
    public abstract WinLoseRecord getWinLoseRecord();

    @Nullable
    public abstract String getLastMessage();

    public abstract int getGreetCount();

    public abstract boolean isGroup();

    public abstract boolean isTop();

    public abstract boolean isAI();

    public abstract ZonedDateTime getMsgTime();

    /**
     * Every setter returns the builder so calls can be chained. Each factory chain above, and
     * withUnread, sets all ten values before calling build().
     */
    public abstract static class ConversationBuilder {
        public abstract ConversationBuilder setId(String id);

        public abstract ConversationBuilder setUnread(int unread);

        public abstract ConversationBuilder setWinLoseRecord(WinLoseRecord winLoseRecord);

        public abstract ConversationBuilder setLastActiveTime(ZonedDateTime lastActiveTime);

        public abstract ConversationBuilder setLastMessage(String lastMessage);

        public abstract ConversationBuilder setGreetCount(int greetCount);

        public abstract ConversationBuilder setIsGroup(boolean isGroup);

        public abstract ConversationBuilder setIsTop(boolean isTop);

        public abstract ConversationBuilder setIsAI(boolean isAI);

        public abstract ConversationBuilder setMsgTime(ZonedDateTime msgTime);

        public abstract Conversation build();
    }

}
