/*
 * Holds a user's profile, contact, login and friendship data as mutable fields. @Expose marks the
 * fields Gson includes when it is set to require that annotation, and the transient fields are
 * left out of JSON. Identity rests on uid alone: equals and hashCode ignore every other field, so
 * two objects with the same uid match in sets and maps even when their profiles differ. Several
 * getters turn a null Boolean or Integer into false, 0 or online instead of returning null, and
 * getRelationship folds the starred and friend flags into one of three codes.
 */
package com.dalvebex.model.legacy_user;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.dalvebex.common.utils.text.ChineseChars;
import com.dalvebex.model.user_info.types.NewFriendRecord;
import com.dalvebex.model.user_info.types.UserInfoModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class User {

	/**
	 * Codes returned by getRelationship; the star code is 0 and takes precedence over friend.
	 */
	public static final int RELATIONSHIP_FRIEND = 1;
	public static final int RELATIONSHIP_NON_FRIEND = 2;
	public static final int RELATIONSHIP_STAR = 0;

	@IntDef({STATUS_ONLINE, STATUS_OFFLINE})
	@Retention(RetentionPolicy.SOURCE)
	public @interface PresenceStatus {
	}

	public static final int STATUS_ONLINE = 0; //用户在线状态
	public static final int STATUS_OFFLINE = 1; //用户下线状态

	@Expose Long uid;
	@Expose String username;
	@Expose String formatted_phone; //区号 + 电话
	@Expose String phone;
	@Expose String code;
	@Expose String id;
	/**
	 * Kept when a JSON body omits the key, because Gson can build User through its no-argument
	 * constructor; an explicit null replaces it, and getAvatar_url covers that case.
	 */
	@Expose String avatar_url = "https://static.app.example/default/avatar.png";
	/**
	 * Cached result of getFirstLetterOfName, where 0 means not yet computed; transient keeps it
	 * out of JSON. Later setUsername or setFriend_remark calls leave a computed letter unchanged.
	 */
	private transient char mFirstLetterOfName = 0;
	@Expose Date created_at;
	@Expose Date updated_at;
	// 我的朋友数
	@Expose Integer friends_count;
	// 我的好友标识
	@Expose Boolean is_friend;
	// 性别
	@Expose Integer gender;
	// 国家码
	@Expose String country_code;
	@Expose String country;
	@Expose String province;
	@Expose String city;
	@Expose String mac_key;
	// 1 为新用户
	@Expose Boolean is_new;
	// im password 密码
	@Expose String im_password;
	// 登录返回 token
	@Expose String token;
	// 备注名
	@Expose String friend_remark;
	// 个人签名 signature
	@Expose String signature;
	@Expose Integer starred; // 用户关注状态， 1：关注， 0：非关注
	@Expose Long friend_uid;
	@Expose private Boolean has_followed;
	@Expose Boolean has_phone;
	@Expose private Integer type;
	@Expose private String wxpay_account;
	// 是否已修改过有乐号
	@Expose Boolean has_modified_yolo_id;
	@Expose NewFriendRecord from_me_friendship_request;
	@Expose NewFriendRecord to_me_friendship_request;
	@Expose Boolean has_block_bc_invite;
	@Expose Boolean has_block_worldwide_bc;
	/**
	 * Local presence state kept out of JSON; getStatus reads null as online.
	 */
	transient Integer mStatus = STATUS_ONLINE;

	public User() {
	}

	/**
	 * Copies only the avatar, username and uid, and every other field keeps its initial value; a
	 * null avatar still reads back as the default through getAvatar_url.
	 */
	public static User of(UserInfoModel userInfo) {
		User user = new User();
		user.setAvatar_url(userInfo.avatar_url());
		user.setUsername(userInfo.username());
		user.setUid(userInfo.uid());
		return user;
	}

	public User(Long uid) {
		this.uid = uid;
	}

	/**
	 * Prints only identity and basic profile fields; token, im_password and mac_key are left out.
	 */
	@Override
	public String toString() {
		return "User{" +
				"uid=" + uid +
				", username='" + username + '\'' +
				", phone='" + phone + '\'' +
				", avatar_url='" + avatar_url + '\'' +
				", created_at=" + created_at +
				", updated_at=" + updated_at +
				", friends_count=" + friends_count +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null) {
			return false;
		}

		// Requires an exact class match, so an instance of a subclass never equals a User, even
		// with the same uid.
		if (User.class != o.getClass()) {
			return false;
		}

		User user = (User) o;

		// Two users whose uid is null compare equal, and no other field takes part.
		if (uid == null) {
			return user.uid == null;
		}

		return user.uid != null && uid.equals(user.uid);
	}

	@Override
	public int hashCode() {
		// Hashes the uid alone to stay consistent with equals; a null uid gives 31 * 1 + 0 = 31.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((uid == null) ? 0 : uid.hashCode());
		return result;
	}

	/**
	 * This getter and the Boolean getters below read a null field as false.
	 */
	public boolean is_new() {
		return is_new != null && is_new;
	}

	public void setIs_new(Boolean is_new) {
		this.is_new = is_new;
	}

	public boolean is_friend() {
		return is_friend != null && is_friend;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Date getCreated_at() {
		return created_at;
	}

	public void setCreated_at(Date created_at) {
		this.created_at = created_at;
	}

	public Date getUpdated_at() {
		return updated_at;
	}

	public void setUpdated_at(Date updated_at) {
		this.updated_at = updated_at;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * A non-empty remark wins; otherwise the username is returned, and it may itself be null.
	 */
	public String getUsernameOrRemark() {
		if (!TextUtils.isEmpty(friend_remark))
			return friend_remark;
		return username;
	}

	/**
	 * A null count from JSON reads as 0.
	 */
	public int getFriends_count() {
		return friends_count == null ? 0 : friends_count;
	}

	public void setFriends_count(Integer friends_count) {
		this.friends_count = friends_count;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	@NonNull
	public String getAvatar_url() {
		if (TextUtils.isEmpty(avatar_url)) {
			return "https://static.app.example/default/avatar.png";
		}
		return avatar_url;
	}

	public void setAvatar_url(String avatar_url) {
		this.avatar_url = avatar_url;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setIs_friend(Boolean is_friend) {
		this.is_friend = is_friend;
	}

	public Integer getGender() {
		return gender;
	}

	/**
	 * Takes a primitive, so this setter can set gender but cannot clear it back to null.
	 */
	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getCountry_code() {
		return country_code;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getFormatted_phone() {
		return formatted_phone;
	}

	public void setFormatted_phone(String formatted_phone) {
		this.formatted_phone = formatted_phone;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMac_key(String mac_key) {
		this.mac_key = mac_key;
	}

	public String getMac_key() {
		return mac_key;
	}

	public String getIm_password() {
		return im_password;
	}

	public void setIm_password(String im_password) {
		this.im_password = im_password;
	}

	/**
	 * Computed once from the remark if present, else from getUsernameOrRemark, which then returns
	 * the username. Because 0 marks the cache as empty, a result of 0 is computed again on every
	 * call.
	 */
	public char getFirstLetterOfName() {
		if (mFirstLetterOfName == 0) {
			if (!TextUtils.isEmpty(getFriend_remark())) {
				mFirstLetterOfName = ChineseChars.getFirstLetter(getFriend_remark());
			} else {
				mFirstLetterOfName = ChineseChars.getFirstLetter(getUsernameOrRemark());
			}
		}
		return mFirstLetterOfName;
	}

	public String getFriend_remark() {
		return friend_remark;
	}

	public void setFriend_remark(String friend_remark) {
		this.friend_remark = friend_remark;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	/**
	 * A null status reads as online.
	 */
	@PresenceStatus
	public int getStatus() {
		return mStatus == null ? STATUS_ONLINE : mStatus;
	}

	public void setStatus(@PresenceStatus int status) {
		mStatus = status;
	}

	/**
	 * Starred is checked first, so a starred friend returns RELATIONSHIP_STAR (0), not
	 * RELATIONSHIP_FRIEND.
	 */
	public int getRelationship() {
		if (isStarred()) {
			return RELATIONSHIP_STAR;
		}

		if (is_friend()) {
			return RELATIONSHIP_FRIEND;
		}

		return RELATIONSHIP_NON_FRIEND;
	}

	/**
	 * Only the value 1 counts; null, 0 or any other number is not starred.
	 */
	public boolean isStarred() {
		return starred != null && starred == 1;
	}

	/**
	 * Stores the boolean as 1 or 0, the encoding isStarred checks.
	 */
	public void setStarred(boolean starred) {
		this.starred = starred ? 1 : 0;
	}

	public Long getFriend_uid() {
		return friend_uid;
	}

	public void setFriend_uid(Long friend_uid) {
		this.friend_uid = friend_uid;
	}

	public String getWxpay_account() {
		return wxpay_account;
	}

	public void setWxpay_account(String wxpay_account) {
		this.wxpay_account = wxpay_account;
	}

	public void setHas_followed(boolean value) {
		has_followed = value;
	}

	public boolean isHas_followed() {
		return has_followed != null && has_followed;
	}

	public boolean isHas_phone() {
		return has_phone != null && has_phone;
	}

	public void setHas_phone(Boolean has_phone) {
		this.has_phone = has_phone;
	}

	public void setHas_modified_yolo_id(Boolean hasModifiedYoloId) {
		has_modified_yolo_id = hasModifiedYoloId;
	}

	public boolean hasModifiedYoloId() {
		return has_modified_yolo_id != null && has_modified_yolo_id;
	}

	public NewFriendRecord getFrom_me_friendship_request() {
		return from_me_friendship_request;
	}

	public void setFrom_me_friendship_request(NewFriendRecord from_me_friendship_request) {
		this.from_me_friendship_request = from_me_friendship_request;
	}

	public NewFriendRecord getTo_me_friendship_request() {
		return to_me_friendship_request;
	}

	public void setTo_me_friendship_request(NewFriendRecord to_me_friendship_request) {
		this.to_me_friendship_request = to_me_friendship_request;
	}

	/**
	 * Declared as Boolean but never returns null, since a null field maps to false.
	 */
	public Boolean getHas_block_bc_invite() {
		return has_block_bc_invite != null && has_block_bc_invite;
	}

	public void setHas_block_bc_invite(Boolean has_block_bc_invite) {
		this.has_block_bc_invite = has_block_bc_invite;
	}

	public Boolean getHas_block_worldwide_bc() {
		return has_block_worldwide_bc != null && has_block_worldwide_bc;
	}

	public void setHas_block_worldwide_bc(Boolean has_block_worldwide_bc) {
		this.has_block_worldwide_bc = has_block_worldwide_bc;
	}
}
