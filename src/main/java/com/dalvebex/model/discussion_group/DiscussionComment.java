/*
 * Describes a comment on a discussion post as an abstract value type with accessors, a Gson
 * adapter factory and two helpers that return changed copies. Both helpers build a new
 * AutoValue_DiscussionComment from every accessor of the given comment. Each changes only the
 * replies or the star state, so the given comment itself is never modified.
 */
package com.dalvebex.model.discussion_group;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.feed.CommentUser;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public abstract class DiscussionComment {

    public abstract String f_type();

    public abstract long post_id();

    public abstract long id();

    public abstract long comment_id();

    public abstract String content();

    public abstract ZonedDateTime created_at();

    public abstract long from_uid();

    public abstract long to_uid();

    public abstract CommentUser from_user();

    public abstract CommentUser to_user();

    public abstract List<DiscussionComment> sub_comments();

    public abstract int star_count();

    public abstract boolean is_star();

    public abstract float pic_1_scale();

    public abstract List<String> pic_urls();

    @Nullable
    public abstract String vote_content();

    public static TypeAdapter<DiscussionComment> typeAdapter(Gson gson) {
        return new AutoValue_DiscussionComment.GsonTypeAdapter(gson);
    }

    /**
     * Copies sub_comments into a new ArrayList and appends newComment at the end. The returned
     * comment holds that list, while the original keeps its old one. Example: a comment with 2
     * replies gives a copy with 3.
     */
    public static DiscussionComment addDiscussionComment(DiscussionComment comment, DiscussionComment newComment) {
        List<DiscussionComment> subComments = comment.sub_comments();
        List<DiscussionComment> mutableReplies = new ArrayList<>(subComments);
        mutableReplies.add(newComment);

        return new AutoValue_DiscussionComment(comment.f_type(), comment.post_id(), comment.id(), comment.comment_id(), comment.content(), comment.created_at(),
                comment.from_uid(), comment.to_uid(), comment.from_user(), comment.to_user(),
                mutableReplies, comment.star_count(), comment.is_star(), comment.pic_1_scale(), comment.pic_urls(), comment.vote_content());
    }

    /**
     * Sets is_star to the given flag and moves star_count by one, without looking at the current
     * is_star. Example: a count of 4 becomes 5 with star true, or 3 with star false.
     */
    public static DiscussionComment star(DiscussionComment comment, boolean star) {
        return new AutoValue_DiscussionComment(comment.f_type(), comment.post_id(), comment.id(), comment.comment_id(), comment.content(), comment.created_at(),
                comment.from_uid(), comment.to_uid(), comment.from_user(), comment.to_user(),
                comment.sub_comments(), star ? comment.star_count() + 1 : comment.star_count() - 1, star, comment.pic_1_scale(), comment.pic_urls(), comment.vote_content());
    }
}
