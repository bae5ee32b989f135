/*
 * Holds an immutable image chat message: identity, timing, sender, status and chat type, plus
 * pixel width, height, a thumbnail URI and a full URI. Values enter only through the nested
 * Builder, whose build() checks that every property has been set and then calls the private
 * constructor. The copy constructor loads an existing ImageItemBuilder back into a Builder, so a
 * few fields can be changed and a new instance built. equals and hashCode cover the same eleven
 * fields, so instances can serve as keys in hash-based collections.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.net.Uri;

import com.dalvebex.model.user_info.types.UserInfoModel;

final class ImageMessage extends ImageItemBuilder {

    /**
     * Mutable and not synchronized: each setter overwrites the stored value and returns the same
     * builder for chaining.
     */
    static final class Builder extends ImageItemBuilder.Builder {
        /**
         * Reference and boxed types are used even for the boolean and int properties so that null
         * can mean "not yet set"; build() relies on that to report missing values.
         */
        private String messageId;
        private String conversationId;
        private Boolean unread;
        private org.threeten.bp.ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private Integer width;
        private Integer height;
        private Uri thumbnailUri;
        private Uri uri;

        Builder(){
        }

        /**
         * Copies every property from an existing message. Primitive getters are autoboxed, so the
         * copy starts with all numeric and boolean fields already set, while a null reference
         * getter would still be reported by build().
         */
        Builder(ImageItemBuilder baseMessage) {
            messageId = baseMessage.getMessageId();
            conversationId = baseMessage.getConversationId();
            unread = baseMessage.isUnread();
            messageTime = baseMessage.getMessageTime();
            sender = baseMessage.getSender();
            status = baseMessage.getStatus();
            chatType = baseMessage.getChatType();
            width = baseMessage.getWidth();
            height = baseMessage.getHeight();
            thumbnailUri = baseMessage.getThumbnailUri();
            uri = baseMessage.getUri();
        }

        @Override
        public ImageItemBuilder.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public ImageItemBuilder.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public ImageItemBuilder.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public ImageItemBuilder.Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public ImageItemBuilder.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public ImageItemBuilder.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public ImageItemBuilder.Builder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public ImageItemBuilder.Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        @Override
        public ImageItemBuilder.Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        @Override
        public ImageItemBuilder.Builder setThumbnailUri(Uri thumbnailUri) {
            this.thumbnailUri = thumbnailUri;
            return this;
        }

        @Override
        public ImageItemBuilder.Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        /**
         * Checks all eleven properties before constructing and collects every missing name instead
         * of failing on the first. For example, if only width and uri were never set, the
         * exception message is "Missing required properties: width uri". The chat type is reported
         * under the name chat_type.
         */
        @Override
        public ImageItemBuilder build() {
            String missing = "";
            if (this.messageId == null) {
                missing += " messageId";
            }
            if (this.conversationId == null) {
                missing += " conversationId";
            }
            if (this.unread == null) {
                missing += " unread";
            }
            if (this.messageTime == null) {
                missing += " messageTime";
            }
            if (this.sender == null) {
                missing += " sender";
            }
            if (this.status == null) {
                missing += " status";
            }
            if (this.chatType == null) {
                missing += " chat_type";
            }
            if (this.width == null) {
                missing += " width";
            }
            if (this.height == null) {
                missing += " height";
            }
            if (this.thumbnailUri == null) {
                missing += " thumbnailUri";
            }
            if (this.uri == null) {
                missing += " uri";
            }
            // An empty accumulator means every check passed. The throw happens before any object
            // is created, so a failed build leaves the builder unchanged and callable again once
            // the gaps are filled.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed Boolean and Integer fields are unboxed here; the checks above guarantee
            // none is null, so this cannot throw.
            return new ImageMessage(
                    this.messageId,
                    this.conversationId,
                    this.unread,
                    this.messageTime,
                    this.sender,
                    this.status,
                    this.chatType,
                    this.width,
                    this.height,
                    this.thumbnailUri,
                    this.uri);
        }
    }

    /**
     * All fields are final, and because build() rejects nulls, every reference field is non-null
     * in any instance it produces.
     */
    private final String messageId;

    private final String conversationId;

    private final boolean unread;

    private final org.threeten.bp.ZonedDateTime messageTime;

    private final UserInfoModel sender;

    private final int status;

    private final int chatType;

    private final int width;

    private final int height;

    private final Uri thumbnailUri;

    private final Uri uri;

    /**
     * Private, so the Builder is the only way to create an instance and its null checks always run
     * first.
     */
    private ImageMessage(String messageId, String conversationId, boolean unread, org.threeten.bp.ZonedDateTime messageTime, UserInfoModel sender, int status, int chat_type, int width, int height, Uri thumbnailUri, Uri uri) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chat_type;
        this.width = width;
        this.height = height;
        this.thumbnailUri = thumbnailUri;
        this.uri = uri;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public String getConversationId() {
        return conversationId;
    }

    @Override
    public boolean isUnread() {
        return unread;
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
    public int getStatus() {
        return status;
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Uri getThumbnailUri() {
        return thumbnailUri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /**
     * The label is IMImageMessage, and the chat type appears as chat_type, matching the name used
     * in the builder's error message rather than the field name.
     */
    @Override
    public String toString() {
        return "IMImageMessage{"
                + "messageId=" + messageId + ", "
                + "conversationId=" + conversationId + ", "
                + "unread=" + unread + ", "
                + "messageTime=" + messageTime + ", "
                + "sender=" + sender + ", "
                + "status=" + status + ", "
                + "chat_type=" + chatType + ", "
                + "width=" + width + ", "
                + "height=" + height + ", "
                + "thumbnailUri=" + thumbnailUri + ", "
                + "uri=" + uri + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ImageItemBuilder can compare equal, not only this class, provided its getters return
        // the same values; a null getter on the other side yields false rather than an exception.
        if (o instanceof ImageItemBuilder) {
            ImageItemBuilder that = (ImageItemBuilder) o;
            // Calling equals directly on this object's reference fields cannot throw, because they
            // are non-null by construction; primitives are compared with ==.
            return (this.messageId.equals(that.getMessageId()))
                    && (this.conversationId.equals(that.getConversationId()))
                    && (this.unread == that.isUnread())
                    && (this.messageTime.equals(that.getMessageTime()))
                    && (this.sender.equals(that.getSender()))
                    && (this.status == that.getStatus())
                    && (this.chatType == that.getChatType())
                    && (this.width == that.getWidth())
                    && (this.height == that.getHeight())
                    && (this.thumbnailUri.equals(that.getThumbnailUri()))
                    && (this.uri.equals(that.getUri()));
        }
        return false;
    }

    /**
     * Folds the same eleven fields used by equals, multiplying by 1000003 before each XOR so field
     * order affects the result; int overflow simply wraps. For instance, the first two steps turn
     * h from 1 into 1000003 and then into 1000003 ^ messageId.hashCode(). Two equal ImageMessage
     * instances therefore always get equal hashes.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.messageId.hashCode();
        h *= 1000003;
        h ^= this.conversationId.hashCode();
        h *= 1000003;
        // Maps the boolean to 1231 or 1237, the same constants Boolean.hashCode uses.
        h ^= this.unread ? 1231 : 1237;
        h *= 1000003;
        h ^= this.messageTime.hashCode();
        h *= 1000003;
        h ^= this.sender.hashCode();
        h *= 1000003;
        h ^= this.status;
        h *= 1000003;
        h ^= this.chatType;
        h *= 1000003;
        h ^= this.width;
        h *= 1000003;
        h ^= this.height;
        h *= 1000003;
        h ^= this.thumbnailUri.hashCode();
        h *= 1000003;
        h ^= this.uri.hashCode();
        return h;
    }
}
