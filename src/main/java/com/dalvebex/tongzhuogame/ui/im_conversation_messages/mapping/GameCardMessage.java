/*
 * Declares a card-style message made of the shared message properties plus card fields: type,
 * image, title, description, URL, optional file, count, extra, and a list of game entries. Its
 * abstract Builder takes the shared properties and a set of mini card profile fields. create
 * returns such a builder already holding the shared properties, with unread set to false; the
 * caller adds the rest and calls build.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.support.annotation.Nullable;

import com.dalvebex.model.game.MiniCardGameInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import java.io.File;
import java.util.List;

public abstract class GameCardMessage extends BaseMessage {

    public abstract int getCardType();
    public abstract String getCardImage();
    public abstract String getCardTitle();
    public abstract String getCardDesc();
    public abstract String getCardUrl();

    /**
     * Only getCardFile is marked nullable; none of the other card accessors carries that mark.
     */
    @Nullable
    public abstract File getCardFile();

    public abstract int getCardCount();
    public abstract String getCardExtra();

    public abstract List<MiniCardGameInfo> getGameInfos();

    public abstract static class Builder {
        public abstract Builder setMessageId(String s);
        public abstract Builder setConversationId(String s);
        public abstract Builder setUnread(boolean unread);
        public abstract Builder setStatus(int status);
        public abstract Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime);
        public abstract Builder setSender(UserInfoModel u);
        public abstract Builder setChatType(int chatType);

        public abstract Builder setMinicardUsername(String minicardUsername);
        public abstract Builder setMinicardAvatarUrl(String minicardAvatarUrl);
        public abstract Builder setMinicardAge(int minicardAge);
        public abstract Builder setMinicardGender(int minicardGender);
        public abstract Builder setMinicardCountry(String minicardCountry);
        public abstract Builder setMinicardProvince(String minicardProvince);
        public abstract Builder setMinicardCity(String minicardCity);
        public abstract Builder setMinicardGames(List<MiniCardGameInfo> minicardGames);
        public abstract Builder setVoiceFile(File voiceFile);

        public abstract GameCardMessage build();
    }

    /**
     * conversationId comes before messageId, and both are Strings, so a call with the two swapped
     * still compiles. The result is a builder, not a message, and nothing exists until the caller
     * calls build.
     */
    public static Builder create(String conversationId, String messageId, org.threeten.bp.ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType) {
        return new AutoValue_MiniCardMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(status)
                .setUnread(false)
                .setChatType(chatType);

    }
}
