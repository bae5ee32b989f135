/*
 * Shows the replies under a discussion comment as a vertical list of TextViews inside 10dp
 * padding, adding one line per bindComment call. Each line bolds the user names and makes them
 * tappable. Every tap goes to the caller's Action1 with a TYPE_ constant telling whether the
 * sender's name, the recipient's name or the rest of the line was hit. UserClickableSpan carries
 * the callback and that type for the name ranges.
 */
package com.dalvebex.tongzhuogame.utils.widget.discussion_group;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.discussion_group.DiscussionComment;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;

import rx.functions.Action1;

public class DiscussionSubCommentView extends LinearLayout {

    /**
     * Values passed to the bindComment callback: 0 for a tap on the line outside the names, 1 for
     * the sender name, 2 for the recipient name.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_FROM_USER = 1;
    public static final int TYPE_TO_USER = 2;

    public DiscussionSubCommentView(Context context) {
        this(context, null);
    }

    private void initLayout() {
        setOrientation(VERTICAL);
        int padding = DisplayUtils.dpToPx(10);
        setPadding(padding, padding, padding, padding);
    }

    public DiscussionSubCommentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscussionSubCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Appends one reply line and leaves earlier lines in place. Both names go through
     * EllipsisUtils.ellipsize with a limit of 8 before formatting, and every span offset below is
     * counted from those shortened names.
     */
    public void bindComment(DiscussionComment discussionComment, Action1<Integer> action1) {
        TextView commentTv = new TextView(getContext());
        String user1Name = EllipsisUtils.ellipsize(discussionComment.from_user().username(), 8);
        String user2Name = EllipsisUtils.ellipsize(discussionComment.to_user().username(), 8);
        // A different sender and recipient use the two-name template; a reply to oneself uses the
        // one-name template.
        if (discussionComment.from_uid() != discussionComment.to_uid()) {
            String text = getContext().getString(R.string.feed_comment_reply_content, user1Name, user2Name, discussionComment.content());
            SpannableString string = new SpannableString(text);
            string.setSpan(new UserClickableSpan(action1, TYPE_FROM_USER), 0, user1Name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new StyleSpan(Typeface.BOLD), 0, user1Name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The offsets come only from name lengths: the sender name is taken to start the text
            // and the recipient range to start three characters after it, running length2+2
            // characters, e.g. names of 5 and 3 characters give the range 8 to 13.
            string.setSpan(new UserClickableSpan(action1, TYPE_TO_USER), user1Name.length() + 3, user1Name.length() + 4 + user2Name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new StyleSpan(Typeface.BOLD), user1Name.length() + 3, user1Name.length() + 4 + user2Name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentTv.setText(string);
        } else {
            String text = getContext().getString(R.string.feed_comment_reply_myself_content, user1Name, discussionComment.content());
            SpannableString string = new SpannableString(text);
            // Here the bold, tappable range is the sender name plus one following character, e.g.
            // 0 to 6 for a 5-character name.
            string.setSpan(new StyleSpan(Typeface.BOLD), 0, user1Name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new UserClickableSpan(action1, TYPE_FROM_USER), 0, user1Name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentTv.setText(string);
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only lines after the first get an 8dp gap, so the first line sits directly on the
        // padding.
        if (getChildCount() > 0) {
            params.topMargin = DisplayUtils.dpToPx(8);
        }
        commentTv.setTextSize(13f);
        commentTv.setTextColor(Color.parseColor("#282433"));
        commentTv.setAutoLinkMask(Linkify.WEB_URLS);
        // LinkMovementMethod routes touches to the ClickableSpans and web links; without it the
        // name ranges would not react to taps.
        commentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Taps outside a name range report TYPE_DEFAULT.
        commentTv.setOnClickListener(view -> action1.call(TYPE_DEFAULT));
        addView(commentTv, params);
    }

    class UserClickableSpan extends ClickableSpan {

        private Action1<Integer> action1;
        private int type;

        public UserClickableSpan(Action1<Integer> action1, int type) {
            this.action1 = action1;
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View view) {
            action1.call(type);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
