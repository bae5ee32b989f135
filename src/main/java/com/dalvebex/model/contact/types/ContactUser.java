/*
 * Contact-list entry holding a friend's uid, phone and profile plus an optional contact name.
 * Instances are immutable: compose and the two update methods return copies with one part
 * replaced, and the update methods delegate to the nested Contact, which copies every profile
 * field and swaps in the new friend request. Equality and hashing look only at friend_uid, so sets
 * and maps treat two entries for the same friend as one.
 */
package com.dalvebex.model.contact.types;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.FriendRequest;
import com.dalvebex.model.user_info.types.FriendRequestRecord;
import com.dalvebex.model.user_info.types.RelationshipInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;

public abstract class ContactUser {

    public abstract long friend_uid();

    public abstract String phone();

    public abstract Contact user();

    @Nullable
    public abstract String contact_name();

    public static TypeAdapter<ContactUser> typeAdapter(Gson gson) {
        return new AutoValue_ContactUser.GsonTypeAdapter(gson);
    }

    /**
     * Returns a copy whose contact_name is the given third_nickname; all other fields are carried
     * over.
     */
    public ContactUser compose(String third_nickname) {
        return new AutoValue_ContactUser(friend_uid(), phone(), user(), third_nickname);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Only friend_uid is compared, and the getClass check means the other object must have
        // exactly the same runtime class.
        return this.friend_uid() == ((ContactUser) obj).friend_uid();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Consistent with equals because it also uses only friend_uid; for friend_uid 5,
        // Long.hashCode gives 5 and the result is 31 * 1 + 5 = 36.
        result = prime * result + Long.valueOf(this.friend_uid()).hashCode();
        return result;
    }

    /**
     * Keeps contact_name, unlike compose, and replaces only the nested user.
     */
    public ContactUser updateFromMeRequest(FriendRequest friendRequestModel) {
        return new AutoValue_ContactUser(friend_uid(), phone(), user().updateFromMeRequest(friendRequestModel), contact_name());
    }

    public ContactUser updateToMeRequest(FriendRequest friendRequestModel) {
        return new AutoValue_ContactUser(friend_uid(), phone(), user().updateToMeRequest(friendRequestModel), contact_name());
    }

    public static abstract class Contact implements UserInfoModel, VipCheck, RelationshipInfo, FriendRequestRecord {

        public static TypeAdapter<Contact> typeAdapter(Gson gson) {
            return new AutoValue_ContactUser_Contact.GsonTypeAdapter(gson);
        }

        /**
         * Rebuilds every field: a null is_follower becomes false, a null level becomes 0, the
         * boolean after vip_icon_scale becomes whether the request's status is 3, and the request
         * fills the from-me slot while to_me_friendship_request is kept.
         */
        public Contact updateFromMeRequest(FriendRequest friendRequestModel) {
            return new AutoValue_ContactUser_Contact(uid(), id(),
                    username(), gender(),
                    country(), province(), city(),
                    avatar_url(), signature(), birthday(),
                    latest_location(), voice_url(), achievement_level(),
                    is_follower() != null && is_follower(),
                    (level() == null) ? 0 : level(),
                    pendant_decoration_url(), background_decoration_url(),
                    pendant_static_decoration_url(), pendant_decoration_small_url(),
                    is_vip(), vip_icon_url(), vip_level(), vip_icon_scale(),
                    friendRequestModel.status() == 3, has_followed(),
                    friendRequestModel, to_me_friendship_request()
            );
        }

        /**
         * Same as updateFromMeRequest except the request goes into the to-me slot and
         * from_me_friendship_request is kept.
         */
        public Contact updateToMeRequest(FriendRequest friendRequestModel) {
            return new AutoValue_ContactUser_Contact(uid(), id(),
                    username(), gender(),
                    country(), province(), city(),
                    avatar_url(), signature(), birthday(),
                    latest_location(), voice_url(), achievement_level(),
                    is_follower() != null && is_follower(),
                    (level() == null) ? 0 : level(),
                    pendant_decoration_url(), background_decoration_url(),
                    pendant_static_decoration_url(), pendant_decoration_small_url(),
                    is_vip(), vip_icon_url(), vip_level(), vip_icon_scale(),
                    friendRequestModel.status() == 3, has_followed(),
                    from_me_friendship_request(), friendRequestModel

            );
        }
    }

}
