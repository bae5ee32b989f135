/*
 * Immutable mini-card chat message that holds the common message fields plus a user card: name,
 * avatar URL, age, gender, country, province, city, a game list and an optional voice file. The
 * card values are exposed through the getter names GameCardMessage declares, so getCardType
 * returns the age and getCardCount the gender, and equals reads the other object through those
 * same getters. The nested Builder gathers the values. Its build method rejects any missing
 * property except the voice file and only then calls the private constructor. equals, hashCode and
 * toString read every field and handle null only for the voice file.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.support.annotation.Nullable;

import com.dalvebex.model.game.MiniCardGameInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import java.io.File;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Every field except voiceFile is non-null once built, which is why the comparisons and hash steps
 * below call methods on them without null checks.
 */
final class AutoValue_MiniCardMessage extends GameCardMessage {

	private final String messageId;
	private final String conversationId;
	private final boolean unread;
	private final ZonedDateTime messageTime;
	private final UserInfoModel sender;
	private final int status;
	private final int chatType;
	private final String minicardUsername;
	private final String minicardAvatarUrl;
	private final int minicardAge;
	private final int minicardGender;
	private final String minicardCountry;
	private final String minicardProvince;
	private final String minicardCity;
	private final List<MiniCardGameInfo> minicardGames;
	/**
	 * The only property allowed to stay null, because build never checks it.
	 */
	private final File voiceFile;

	/**
	 * Called only from Builder.build after its null checks, so the arguments are stored as given;
	 * the games list is kept by reference.
	 */
	private AutoValue_MiniCardMessage(String messageId, String conversationId, boolean unread, ZonedDateTime messageTime,
			UserInfoModel sender, int status, int chatType, String minicardUsername, String minicardAvatarUrl,
			int minicardAge, int minicardGender, String minicardCountry, String minicardProvince, String minicardCity,
			List<MiniCardGameInfo> minicardGames, @Nullable File voiceFile) {
		this.messageId = messageId;
		this.conversationId = conversationId;
		this.unread = unread;
		this.messageTime = messageTime;
		this.sender = sender;
		this.status = status;
		this.chatType = chatType;
		this.minicardUsername = minicardUsername;
		this.minicardAvatarUrl = minicardAvatarUrl;
		this.minicardAge = minicardAge;
		this.minicardGender = minicardGender;
		this.minicardCountry = minicardCountry;
		this.minicardProvince = minicardProvince;
		this.minicardCity = minicardCity;
		this.minicardGames = minicardGames;
		this.voiceFile = voiceFile;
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
	public ZonedDateTime getMessageTime() {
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
	public boolean isUnread() {
		return unread;
	}

	/* 名片用户 */
	@Override
	public String getCardExtra() {
		return minicardUsername;
	}

	/* 用户头像 */
	@Override
	public String getCardTitle() {
		return minicardAvatarUrl;
	}

	/* 音频文件 */
	@Override
	@Nullable
	public File getCardFile() {
		return voiceFile;
	}

	/* 用户年龄 */
	@Override
	public int getCardType() {
		return minicardAge;
	}

	/* 用户性别 */
	@Override
	public int getCardCount() {
		return minicardGender;
	}

	/* 国家 */
	@Override
	public String getCardImage() {
		return minicardCountry;
	}

	/* 省份 */
	@Override
	public String getCardDesc() {
		return minicardProvince;
	}

	/* 城市 */
	@Override
	public String getCardUrl() {
		return minicardCity;
	}

	/* 游戏列表 */
	@Override
	public List<MiniCardGameInfo> getGameInfos() {
		return minicardGames;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Matches any GameCardMessage and compares each field with the getter that exposes it, for
		// example minicardAge with getCardType and minicardCity with getCardUrl.
		if (o instanceof GameCardMessage) {
			GameCardMessage that = (GameCardMessage) o;
			// The last term treats two null voice files as equal and otherwise uses File.equals,
			// which compares abstract pathnames. The list comparison uses List.equals, so the
			// games must match element by element and in order.
			return this.messageId.equals(that.getMessageId())
					&& this.conversationId.equals(that.getConversationId())
					&& this.unread == that.isUnread()
					&& this.messageTime.equals(that.getMessageTime())
					&& this.sender.equals(that.getSender())
					&& this.status == that.getStatus()
					&& this.chatType == that.getChatType()
					&& this.minicardUsername.equals(that.getCardExtra())
					&& this.minicardAvatarUrl.equals(that.getCardTitle())
					&& this.minicardAge == that.getCardType()
					&& this.minicardGender == that.getCardCount()
					&& this.minicardCountry.equals(that.getCardImage())
					&& this.minicardProvince.equals(that.getCardDesc())
					&& this.minicardCity.equals(that.getCardUrl())
					&& this.minicardGames.equals(that.getGameInfos())
					&& (this.voiceFile == null ? that.getCardFile() == null : this.voiceFile.equals(that.getCardFile()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Uses the same fold as the other message types: start at 1, then for each of the sixteen
		// fields in declaration order multiply by 1000003 and XOR in that field's hash. A null
		// voiceFile contributes 0, so a card without voice still hashes, consistently with equals.
		int h = 1;
		h *= 1000003;
		h ^= messageId.hashCode();
		h *= 1000003;
		h ^= conversationId.hashCode();
		h *= 1000003;
		// 1231 and 1237 are Boolean.hashCode's values for true and false.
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
		h ^= minicardUsername.hashCode();
		h *= 1000003;
		h ^= minicardAvatarUrl.hashCode();
		h *= 1000003;
		// Age and gender are XORed in as plain ints.
		h ^= minicardAge;
		h *= 1000003;
		h ^= minicardGender;
		h *= 1000003;
		h ^= minicardCountry.hashCode();
		h *= 1000003;
		h ^= minicardProvince.hashCode();
		h *= 1000003;
		h ^= minicardCity.hashCode();
		h *= 1000003;
		h ^= minicardGames.hashCode();
		h *= 1000003;
		h ^= (voiceFile == null) ? 0 : voiceFile.hashCode();
		return h;
	}

	@Override
	public String toString() {
		// The labels use underscore names such as minicard_age and voice_file, the same names
		// build puts in its missing-property message.
		return "IMMiniCardMessage{messageId=" + messageId + ", conversationId=" + conversationId + ", unread=" + unread
				+ ", messageTime=" + messageTime + ", sender=" + sender + ", status=" + status + ", chat_type="
				+ chatType + ", minicard_username=" + minicardUsername + ", minicard_avatar_url=" + minicardAvatarUrl
				+ ", minicard_age=" + minicardAge + ", minicard_gender=" + minicardGender + ", minicard_country="
				+ minicardCountry + ", minicard_province=" + minicardProvince + ", minicard_city=" + minicardCity
				+ ", minicard_games=" + minicardGames + ", voice_file=" + voiceFile + "}";
	}

	/**
	 * Boxed Integer and Boolean fields let null mean "not yet set", so build can tell an age of 0
	 * from an age that was never supplied.
	 */
	static final class Builder extends GameCardMessage.Builder {

		private String messageId;
		private String conversationId;
		private Boolean unread;
		private ZonedDateTime messageTime;
		private UserInfoModel sender;
		private Integer status;
		private Integer chatType;
		private String minicardUsername;
		private String minicardAvatarUrl;
		private Integer minicardAge;
		private Integer minicardGender;
		private String minicardCountry;
		private String minicardProvince;
		private String minicardCity;
		private List<MiniCardGameInfo> minicardGames;
		private File voiceFile;

		Builder() {
		}

		/**
		 * Reads the source through the card getters, so getCardExtra fills minicardUsername and
		 * getCardType fills minicardAge. A null voice file is copied as null, and the remaining
		 * fields come from a built message, so they pass build again.
		 */
		Builder(GameCardMessage source) {
			this.messageId = source.getMessageId();
			this.conversationId = source.getConversationId();
			this.unread = source.isUnread();
			this.messageTime = source.getMessageTime();
			this.sender = source.getSender();
			this.status = source.getStatus();
			this.chatType = source.getChatType();
			this.minicardUsername = source.getCardExtra();
			this.minicardAvatarUrl = source.getCardTitle();
			this.minicardAge = source.getCardType();
			this.minicardGender = source.getCardCount();
			this.minicardCountry = source.getCardImage();
			this.minicardProvince = source.getCardDesc();
			this.minicardCity = source.getCardUrl();
			this.minicardGames = source.getGameInfos();
			this.voiceFile = source.getCardFile();
		}

		@Override
		public GameCardMessage.Builder setConversationId(String conversationId) {
			this.conversationId = conversationId;
			return this;
		}

		@Override
		public GameCardMessage.Builder setMessageId(String messageId) {
			this.messageId = messageId;
			return this;
		}

		@Override
		public GameCardMessage.Builder setMinicardAvatarUrl(String minicardAvatarUrl) {
			this.minicardAvatarUrl = minicardAvatarUrl;
			return this;
		}

		@Override
		public GameCardMessage.Builder setStatus(int status) {
			this.status = status;
			return this;
		}

		@Override
		public GameCardMessage.Builder setMinicardCountry(String minicardCountry) {
			this.minicardCountry = minicardCountry;
			return this;
		}

		@Override
		public GameCardMessage.Builder setMinicardProvince(String minicardProvince) {
			this.minicardProvince = minicardProvince;
			return this;
		}

		@Override
		public GameCardMessage.Builder setMinicardUsername(String minicardUsername) {
			this.minicardUsername = minicardUsername;
			return this;
		}

		@Override
		public GameCardMessage.Builder setUnread(boolean unread) {
			this.unread = unread;
			return this;
		}

		@Override
		public GameCardMessage.Builder setMinicardAge(int minicardAge) {
			this.minicardAge = minicardAge;
			return this;
		}

		@Override
		public GameCardMessage.Builder setMinicardGender(int minicardGender) {
			this.minicardGender = minicardGender;
			return this;
		}

		@Override
		public GameCardMessage.Builder setMinicardCity(String minicardCity) {
			this.minicardCity = minicardCity;
			return this;
		}

		@Override
		public GameCardMessage.Builder setMessageTime(ZonedDateTime messageTime) {
			this.messageTime = messageTime;
			return this;
		}

		@Override
		public GameCardMessage.Builder setSender(UserInfoModel sender) {
			this.sender = sender;
			return this;
		}

		@Override
		public GameCardMessage.Builder setChatType(int chatType) {
			this.chatType = chatType;
			return this;
		}

		@Override
		public GameCardMessage.Builder setMinicardGames(List<MiniCardGameInfo> minicardGames) {
			this.minicardGames = minicardGames;
			return this;
		}

		/**
		 * The only setter whose value build does not require; passing null clears a previously set
		 * file.
		 */
		@Override
		public GameCardMessage.Builder setVoiceFile(@Nullable File voiceFile) {
			this.voiceFile = voiceFile;
			return this;
		}

		@Override
		public GameCardMessage build() {
			// Names are appended in check order. A caller that sets the common fields and the
			// username only gets "Missing required properties: minicard_avatar_url minicard_age
			// minicard_gender minicard_country minicard_province minicard_city minicard_games".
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
			if (this.minicardUsername == null) {
				missing += " minicard_username";
			}
			if (this.minicardAvatarUrl == null) {
				missing += " minicard_avatar_url";
			}
			if (this.minicardAge == null) {
				missing += " minicard_age";
			}
			if (this.minicardGender == null) {
				missing += " minicard_gender";
			}
			if (this.minicardCountry == null) {
				missing += " minicard_country";
			}
			if (this.minicardProvince == null) {
				missing += " minicard_province";
			}
			if (this.minicardCity == null) {
				missing += " minicard_city";
			}
			// Only null is rejected; an empty games list passes.
			if (this.minicardGames == null) {
				missing += " minicard_games";
			}
			// voiceFile has no check above, so leaving it unset builds a card whose getCardFile
			// returns null.
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			// Unboxing unread, status, chatType, minicardAge and minicardGender cannot fail here
			// because each was checked for null.
			return new AutoValue_MiniCardMessage(this.messageId, this.conversationId, this.unread, this.messageTime,
					this.sender, this.status, this.chatType, this.minicardUsername, this.minicardAvatarUrl,
					this.minicardAge, this.minicardGender, this.minicardCountry, this.minicardProvince,
					this.minicardCity, this.minicardGames, this.voiceFile);
		}
	}
}
