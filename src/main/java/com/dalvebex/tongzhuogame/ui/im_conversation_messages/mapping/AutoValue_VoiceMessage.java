/*
 * Holds one immutable voice chat message as an IMFileMessage: the seven properties shared by all
 * messages, plus a duration and the voice File. All nine are required. The nested Builder collects
 * them through chained setters or by copying another IMFileMessage. Its build throws, naming every
 * missing property, and it is the only path to the private constructor. Since every field is known
 * to be non-null, equals, hashCode and toString use them without null checks.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.user_info.types.UserInfoModel;

import java.io.File;

final class AutoValue_VoiceMessage extends IMFileMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final org.threeten.bp.ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    /**
     * No unit or range is enforced here. build only requires that a duration was set, so 0 or a
     * negative value passes.
     */
    private final int duration;
    /**
     * Returned by getFile. The field is named voice, and toString prints it under that name.
     */
    private final File voice;

    /**
     * Stores the arguments without checks; the Builder's null checks are what let the other
     * methods dereference every field.
     */
    private AutoValue_VoiceMessage(String messageId, String conversationId, boolean unread, org.threeten.bp.ZonedDateTime messageTime,
            UserInfoModel sender, int status, int chatType, int duration, File voice) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.duration = duration;
        this.voice = voice;
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    @Override
    public String getConversationId() {
        return conversationId;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public org.threeten.bp.ZonedDateTime getMessageTime() {
        return messageTime;
    }

    @Override
    public UserInfoModel getSender() {
        return sender;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any IMFileMessage implementation. The file is compared with File.equals,
        // which compares path names, not file contents.
        if (o instanceof IMFileMessage) {
            IMFileMessage that = (IMFileMessage) o;
            return messageId.equals(that.getMessageId())
                    && conversationId.equals(that.getConversationId())
                    && unread == that.isUnread()
                    && messageTime.equals(that.getMessageTime())
                    && sender.equals(that.getSender())
                    && status == that.getStatus()
                    && chatType == that.getChatType()
                    && duration == that.getDuration()
                    && voice.equals(that.getFile());
        }
        return false;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public boolean isUnread() {
        return unread;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public int hashCode() {
        // Mixes all nine fields in equals order with the multiply-by-1000003-then-XOR step.
        // File.hashCode is derived from the path name, which keeps it consistent with the
        // path-based File.equals used in equals.
        int h = 1;
        h *= 1000003;
        h ^= messageId.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        h ^= unread ? 1231 : 1237;
        h *= 1000003;
        h ^= messageTime.hashCode();
        h *= 1000003;
        h ^= sender.hashCode();
        h *= 1000003;
        h ^= status;
        h *= 1000003;
        h ^= chatType;
        h *= 1000003;
        h ^= duration;
        h *= 1000003;
        h ^= voice.hashCode();
        return h;
    }

    @Override
    public File getFile() {
        return voice;
    }

    @Override
    public String toString() {
        return "IMVoiceMessage{messageId=" + messageId + ", conversationId=" + conversationId + ", unread=" + unread
                + ", messageTime=" + messageTime + ", sender=" + sender + ", status=" + status + ", chat_type="
                + chatType + ", duration=" + duration + ", voice=" + voice + "}";
    }

    /**
     * Boxed slots, including the Integer for duration, let build distinguish a never-set value
     * from 0.
     */
    static final class Builder extends IMFileMessage.FileMessageBuilder {

        private String messageId;
        private String conversationId;
        private Boolean unread;
        private org.threeten.bp.ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private Integer duration;
        private File voice;

        Builder() {
        }

        @Override
        public IMFileMessage.FileMessageBuilder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public IMFileMessage.FileMessageBuilder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public IMFileMessage.FileMessageBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        /**
         * Copies every value from any IMFileMessage, so a caller can replace only the file or the
         * duration and build a message with the rest unchanged.
         */
        Builder(IMFileMessage source) {
            messageId = source.getMessageId();
            conversationId = source.getConversationId();
            unread = source.isUnread();
            messageTime = source.getMessageTime();
            sender = source.getSender();
            status = source.getStatus();
            chatType = source.getChatType();
            duration = source.getDuration();
            voice = source.getFile();
        }

        @Override
        public IMFileMessage.FileMessageBuilder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public IMFileMessage.FileMessageBuilder setDuration(int duration) {
            // Boxes the argument, so once this is called, even with 0, duration is no longer
            // reported as missing.
            this.duration = duration;
            return this;
        }

        @Override
        public IMFileMessage.FileMessageBuilder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public IMFileMessage.FileMessageBuilder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public IMFileMessage.FileMessageBuilder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public IMFileMessage.FileMessageBuilder setFile(File file) {
            // Stores the file in the voice slot. A null is accepted here and reported later by
            // build under the name voice.
            this.voice = file;
            return this;
        }

        @Override
        public IMFileMessage build() {
            // Appends each missing name with a leading space and throws once. A builder with only
            // the file unset fails with "Missing required properties: voice".
            String missing = "";
            if (messageId == null) {
                missing += " messageId";
            }
            if (conversationId == null) {
                missing += " conversationId";
            }
            if (unread == null) {
                missing += " unread";
            }
            if (messageTime == null) {
                missing += " messageTime";
            }
            if (sender == null) {
                missing += " sender";
            }
            if (status == null) {
                missing += " status";
            }
            if (chatType == null) {
                missing += " chat_type";
            }
            if (duration == null) {
                missing += " duration";
            }
            if (voice == null) {
                missing += " voice";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Every slot was checked for null above, so unboxing status, chatType, duration and
            // unread cannot throw.
            return new AutoValue_VoiceMessage(messageId, conversationId, unread, messageTime, sender, status,
                    chatType, duration, voice);
        }
    }
}
