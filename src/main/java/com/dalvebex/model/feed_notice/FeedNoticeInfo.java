/*
 * Declares the notice record type, the known strings for its type field and factories that build
 * records without JSON. Each factory calls the concrete constructor directly. All but the
 * GroupApplyInfo variant set id to 0, and the two plain create overloads and fakeGroupApply stamp
 * created_at with the current time. typeAdapter hands Gson the JSON adapter for this type.
 */
package com.dalvebex.model.feed_notice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.group.GroupApplyInfo;

import java.io.Serializable;

import org.threeten.bp.ZonedDateTime;

public abstract class FeedNoticeInfo implements FeedNoticeInfoModel, Serializable {

    /**
     * Values for type(); they are plain strings rather than an enum, so a type string not listed
     * here still parses and is kept as is.
     */
    public static class Type {
        public static final String MESSAGE = "message";
        public static final String REPLY = "reply";
        public static final String STAR = "star";
        public static final String MENTION = "mention";
        public static final String VOTE = "vote";
        public static final String GIF = "gif";
        public static final String GROUP_APPLY = "group_apply";
        public static final String GROUP_APPLY_REPLY = "group_apply_reply";

        public static final String STAR_POST_COMMENT = "star_post_comment";
        public static final String GIFT = "gift";
    }

    /**
     * Returns a new adapter on each call, with every default at 0 or null.
     */
    public static TypeAdapter<FeedNoticeInfo> typeAdapter(Gson gson) {
        return new AutoValue_FeedNoticeInfo.GsonTypeAdapter(gson);
    }

    public static FeedNoticeInfo create(String uniqId, long uid, String username, String avatarUrl, String feedFirstPicUrl,
                                        String type, String content, long comment_id, String feed_type,
                                        String voice_content, String content_v2,
                                        String superVoiceUrl, int superVoiceSecond) {
        // Stores id 0, the current time in the system default zone, a null voice_url, and 0 for
        // voice_second and group_id; comment_id is boxed to Long.
        return new AutoValue_FeedNoticeInfo(0,
                uid, username, avatarUrl, feedFirstPicUrl, type,
                content, uniqId, comment_id,
                ZonedDateTime.now(), feed_type, voice_content, null,
                0, content_v2, 0, superVoiceUrl, superVoiceSecond);
    }

    public static FeedNoticeInfo create(String uniqId, long uid, String username, String avatarUrl, String feedFirstPicUrl,
                                        String type, String content, long comment_id, String feed_type,
                                        String voice_content, String voice_url, int second, String content_v2,
                                        String superVoiceUrl, int superVoiceSecond) {
        // Same as the overload above, except that voice_url and second are stored instead of null
        // and 0.
        return new AutoValue_FeedNoticeInfo(0,
                uid, username, avatarUrl, feedFirstPicUrl, type,
                content, uniqId, comment_id,
                ZonedDateTime.now(), feed_type, voice_content, voice_url,
                second, content_v2, 0, superVoiceUrl, superVoiceSecond);
    }

    /**
     * Empty strings satisfy the three required String checks; introduce is stored as both content
     * and content_v2.
     */
    public static FeedNoticeInfo fakeGroupApply(String introduce) {
        return new AutoValue_FeedNoticeInfo(0, 0, "", "", "", Type.GROUP_APPLY, introduce,
                "", 0L,
                ZonedDateTime.now(), "", "", "",
                0, introduce, 0, null, 0);
    }

    public static FeedNoticeInfo createGroupApplyReply(FeedNoticeInfo info, long uid, String username, String avatarUrl, String content_v2) {
        // Copies picture, creation time, feed type and group id from info, which must be non-null;
        // the remaining text fields are empty strings and id is 0.
        return new AutoValue_FeedNoticeInfo(0, uid, username, avatarUrl, info.feed_first_pic_url(), Type.GROUP_APPLY_REPLY, "", "", 0L, info.created_at(), info.feed_type(),
                "", "", 0, content_v2, info.group_id(), null, 0);
    }

    public static FeedNoticeInfo create(GroupApplyInfo groupApplyInfo) {
        // Maps group_id to id, im_group_id to uniq_id, the group name to voice_content, is_agree
        // to voice_second and introduce to content_v2. group_id is also parsed back from its
        // decimal text into an Integer, which throws NumberFormatException when that text lies
        // outside the int range.
        return new AutoValue_FeedNoticeInfo(groupApplyInfo.group_id(),
                groupApplyInfo.uid(), groupApplyInfo.user().username(), groupApplyInfo.user().avatar_url(),
                groupApplyInfo.group().icon_url(), Type.GROUP_APPLY, "", groupApplyInfo.im_group_id(), 0L,
                groupApplyInfo.created_at(), groupApplyInfo.group().type(), groupApplyInfo.group().name(), "",
                groupApplyInfo.is_agree(), groupApplyInfo.introduce(), Integer.valueOf(String.valueOf(groupApplyInfo.group_id())), null, 0);
    }
}
