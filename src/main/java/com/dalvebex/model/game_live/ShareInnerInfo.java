/*
 * Holds one immutable, Parcelable share payload that Gson reads through the adapter returned by
 * typeAdapter, or that code builds through the static factories. Every factory fills the same
 * thirteen constructor slots, in accessor order: title, icon_url, room_id, type, url, name, uid,
 * memeber_count, item_id, innerPath, qrPath, theater_id, gameId. Each kind reuses slots for its
 * own data, so the type string decides how the other fields are read. The is-predicates test that
 * string, and updateTitle and updateFamily return copies with one slot replaced.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ShareInnerInfo implements Parcelable {

    public static TypeAdapter<ShareInnerInfo> typeAdapter(Gson gson) {
        return new AutoValue_ShareInnerInfo.GsonTypeAdapter(gson);
    }

    public static ShareInnerInfo createCpLetter(String letterName, String letterImageUrl, String letterId,
                                                String toUserName, String toUserId) {
        // Letter factories put the letter id in url and the recipient id in item_id, and leave the
        // numeric slots at 0. createUserRelationLetter differs only in its type string.
        return new AutoValue_ShareInnerInfo(letterName, letterImageUrl, 0, "cp_letter", letterId, toUserName, 0,
                0, toUserId, null, null, 0, null);
    }

    public static ShareInnerInfo createUserRelationLetter(String letterName, String letterImageUrl, String letterId,
                                                          String toUserName, String toUserId) {
        return new AutoValue_ShareInnerInfo(letterName, letterImageUrl, 0, "relationship_letter", letterId, toUserName,
                0, 0, toUserId, null, null, 0, null);
    }

    public static ShareInnerInfo createFamily(long roomId, String familyName, String familyTag, int familyLevel,
                                              long familyId) {
        // The family tag goes into icon_url, familyId into uid and familyLevel into memeber_count,
        // so readers must take the level from memeber_count.
        return new AutoValue_ShareInnerInfo(familyName, familyTag, roomId, "family", null, null, familyId,
                familyLevel, null, null, null, 0, null);

    }

    public static ShareInnerInfo createWeb(String website, String title, String imageUrl, String description,
                                           String url) {
        // Web kinds shift their arguments by one slot: website lands in title, title in icon_url,
        // imageUrl in url, description in name and the link in item_id. createFeedAndWeb puts an
        // empty string in item_id.
        return new AutoValue_ShareInnerInfo(website, title, 0, "web", imageUrl, description, 0,
                0, url, null, null, 0, null);
    }

    public static ShareInnerInfo createFeedAndWeb(String website, String title, String imageUrl, String description) {
        return new AutoValue_ShareInnerInfo(website, title, 0, "feed_web", imageUrl, description, 0,
                0, "", null, null, 0, null);
    }

    public static ShareInnerInfo createWebActivity(String website, String title, String imageUrl, String description, String url) {
        return new AutoValue_ShareInnerInfo(website, title, 0, "web_activity", imageUrl, description, 0,
                0, url, null, null, 0, null);
    }

    public static ShareInnerInfo createAcceptRelationLetter(String title, String userId) {
        // Empty strings, not null, fill the unused text slots here and in createPicture and
        // createBless, so a null check treats them as present.
        return new AutoValue_ShareInnerInfo(title, "", 0, "relationship_accept", "", "", 0, 0,
                userId, null, null, 0, null);
    }

    public static ShareInnerInfo createMovie(String title, String url, String movieId, long movieIndex) {
        // The movie id is stored in url and movieIndex in theater_id.
        return new AutoValue_ShareInnerInfo(title, url, 0, "movie", movieId, null, 0, 0,
                null, null, null, movieIndex, null);
    }

    public static ShareInnerInfo createLive(long liveId, String title, String imageUrl, long userId, String userName) {
        return new AutoValue_ShareInnerInfo(title, imageUrl, liveId, "live", null, userName, userId, 0,
                null, null, null, 0, null);
    }

    public static ShareInnerInfo createTacit(long roomId, String title, String userName, long userId) {
        return new AutoValue_ShareInnerInfo(title, "", roomId, "tacit", null, userName, userId, 0,
                null, null, null, 0, null);
    }

    public static ShareInnerInfo createGroup(long roomId, String title, String roomImage, int memberNum, long ownerId) {
        return new AutoValue_ShareInnerInfo(title, roomImage, roomId, "group", null, null, ownerId, memberNum,
                null, null, null, 0, null);
    }

    public static ShareInnerInfo createPartyGame(long roomId, String title, String cover, long userId,
                                                 String name, String type, String gameId) {
        // The caller supplies the type, so isParty or isPartyGame hold only when the caller passes
        // "party" or "party_game". This is the only factory that fills gameId.
        return new AutoValue_ShareInnerInfo(title, cover, roomId, type, null, name, userId, 0,
                null, null, null, 0, gameId);
    }

    public static ShareInnerInfo createPost(String title, String image, String url, String shareId, String shareType, long theaterId) {
        // theaterId is written to room_id while theater_id stays 0; shareType goes to url, the
        // link to name and shareId to item_id.
        return new AutoValue_ShareInnerInfo(title, image, theaterId, "post", shareType, url, 0, 0,
                shareId, null, null, 0, null);
    }

    public static ShareInnerInfo createPicture(String title, String imagePath, String url, String imgPath, String qrPath) {
        // The url argument fills url, while imgPath and qrPath fill innerPath and qrPath.
        return new AutoValue_ShareInnerInfo(title, imagePath, 0, "pic", url, "", 0, 0,
                "", imgPath, qrPath, 0, null);
    }

    public static ShareInnerInfo createBless(String title, long userId, String userName) {
        return new AutoValue_ShareInnerInfo(title, "", 0, "bless", "", userName, userId, 0,
                "", null, null, 0, null);
    }

    @Nullable
    public abstract String title();

    @Nullable
    public abstract String icon_url();

    public abstract long room_id();

    @Nullable
    public abstract String type();

    @Nullable
    public abstract String url();

    @Nullable
    public abstract String name();

    public abstract long uid();

    public abstract int memeber_count();

    @Nullable
    public abstract String item_id();

    @Nullable
    public abstract String innerPath();

    @Nullable
    public abstract String qrPath();

    public abstract long theater_id();

    @Nullable
    public abstract String gameId();

    public boolean isRingLetter() {
        // Calling equals on the literal means a null type from JSON yields false instead of
        // throwing. An unknown type makes every predicate false.
        return "cp_letter".equals(type());
    }

    public boolean isBless() {
        return "bless".equals(type());
    }

    public boolean isMovie() {
        return "movie".equals(type());
    }

    public boolean isTacit() {
        return "tacit".equals(type());
    }

    public boolean isPost() {
        return "post".equals(type());
    }

    public boolean isWeb() {
        return "web".equals(type());
    }

    public boolean isWebActivity() {
        return "web_activity".equals(type());
    }

    public boolean isFeedWeb() {
        return "feed_web".equals(type());
    }

    public boolean isFriendImpression() {
        return "friend_impression".equals(type());
    }

    public boolean isPicture() {
        return "pic".equals(type());

    }

    public boolean isRelationshipLetter() {
        return "relationship_letter".equals(type());
    }

    public boolean isFamily() {
        return "family".equals(type());
    }

    public boolean isLive() {
        return "live".equals(type());
    }

    public boolean isGroup() { return "group".equals(type()); }

    public boolean isParty() {
        return "party".equals(type());
    }

    public boolean isPartyGame() {
        return "party_game".equals(type());
    }

    public static ShareInnerInfo createLive(long roomId, String roomName, String userInfo, long hostId,
                                            String hostName, String type) {
        // This overload takes the type from the caller, so isLive is false unless the caller
        // passes "live". roomId goes to room_id, hostId to uid and userInfo to icon_url.
        return new AutoValue_ShareInnerInfo(roomName, userInfo, roomId, type, null, hostName, hostId, 0,
                null, null, null, 0, null);
    }

    public static ShareInnerInfo updateTitle(ShareInnerInfo shareInnerInfo, String newTitle) {
        // The value is immutable, so this builds a copy: updateTitle(x, "New") matches x in every
        // slot except title.
        return new AutoValue_ShareInnerInfo(newTitle, shareInnerInfo.icon_url(),
                shareInnerInfo.room_id(),
                shareInnerInfo.type(),
                shareInnerInfo.url(),
                shareInnerInfo.name(),
                shareInnerInfo.uid(),
                shareInnerInfo.memeber_count(),
                shareInnerInfo.item_id(),
                shareInnerInfo.innerPath(),
                shareInnerInfo.qrPath(),
                shareInnerInfo.theater_id(),
                shareInnerInfo.gameId());
    }

    public static ShareInnerInfo updateFamily(ShareInnerInfo shareInnerInfo) {
        // Forces type to "family" so isFamily becomes true. Slots such as uid and memeber_count
        // keep the meaning the source kind gave them.
        return new AutoValue_ShareInnerInfo(shareInnerInfo.title(), shareInnerInfo.icon_url(),
                shareInnerInfo.room_id(),
                "family",
                shareInnerInfo.url(),
                shareInnerInfo.name(),
                shareInnerInfo.uid(),
                shareInnerInfo.memeber_count(),
                shareInnerInfo.item_id(),
                shareInnerInfo.innerPath(),
                shareInnerInfo.qrPath(),
                shareInnerInfo.theater_id(),
                shareInnerInfo.gameId());
    }
}
