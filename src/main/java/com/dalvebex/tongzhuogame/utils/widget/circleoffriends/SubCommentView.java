/*
 * Builds a vertical stack of comment replies, one row per bindComment call, each row being its own
 * vertical LinearLayout. A row shows either a gift line with its icon and message or a formatted
 * reply line with an optional picture, followed by a voice player when the comment has a voice
 * URL. Every tappable part reports to the single Action1 passed to bindComment with one of the
 * CLICK_ codes, so the caller decides what a tap does. Voice playing state is not held here; it is
 * read from FeedCommentsAdapter by comment id each time a row is bound or tapped.
 */
package com.dalvebex.tongzhuogame.utils.widget.circleoffriends;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.feed.FeedComment;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.feed_list.adapter.FeedCommentsAdapter;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;

import rx.functions.Action1;

public class SubCommentView extends LinearLayout {

    /**
     * Codes passed to the callback to say which part of a row was tapped.
     */
    public static final int CLICK_COMMENT = 0;
    public static final int CLICK_FROM_USER = 1;
    public static final int CLICK_TO_USER = 2;
    public static final int CLICK_VOICE_PLAY = 3;
    public static final int CLICK_VOICE_STOP = 4;
    public static final int CLICK_PICTURE = 5;


    public SubCommentView(Context context) {
        this(context, null);
    }

    public SubCommentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        setOrientation(VERTICAL);
        int padding = DisplayUtils.dpToPx(10);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Rows are appended and existing children are not removed here, so calling this twice stacks
     * two rows. The voice view is added after either the gift or the text layout, so it sits last
     * in the row.
     */
    public void bindComment(FeedComment feedComment, Action1<Integer> callBackAction) {

        LinearLayout contentView = new LinearLayout(getContext());
        contentView.setOrientation(VERTICAL);
        // Taps on the row outside any child that handles its own clicks report CLICK_COMMENT.
        contentView.setOnClickListener(v -> callBackAction.call(CLICK_COMMENT));

        if (feedComment.gift() != null) {
            addGiftView(feedComment, callBackAction, contentView);
        } else {
            addTextView(feedComment, callBackAction, contentView);
        }
        addVoiceView(feedComment, callBackAction, contentView);

        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

    }

    private void addTextView(FeedComment feedComment, Action1<Integer> callBackAction, LinearLayout contentView) {
        TextView contentText = new TextView(getContext());
        // The span offsets below are computed from these shortened names, so they must be the same
        // strings passed to the format resource.
        String fromUserName = EllipsisUtils.ellipsize(feedComment.from_user().username(), 8);
        String toUsername = EllipsisUtils.ellipsize(feedComment.to_user().username(), 8);
        // When sender and receiver differ the two-name reply format is used, otherwise the
        // one-name format; in both, the text content is left empty when a voice URL exists, since
        // the voice view stands in for it.
        if (feedComment.from_uid() != feedComment.to_uid()) {
            String source = getContext().getString(R.string.feed_comment_reply_content,
                    fromUserName, toUsername, TextUtils.isEmpty(feedComment.voice_url()) ? feedComment.content() : "");

            SpannableString spannableString = new SpannableString(source);
            spannableString.setSpan(new CommentClickSpan(callBackAction, CLICK_FROM_USER), 0, fromUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, fromUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The receiver span starts 3 characters after the sender name and covers the receiver
            // name's length plus 2; e.g. names of 4 and 5 characters give a sender span of 0 to 4
            // and a receiver span of 7 to 14. These fixed offsets depend on the format string's
            // layout.
            spannableString.setSpan(new CommentClickSpan(callBackAction, CLICK_TO_USER), fromUserName.length() + 3, fromUserName.length() + 4 + toUsername.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), fromUserName.length() + 3, fromUserName.length() + 4 + toUsername.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(spannableString);
        } else {
            String source = getContext().getString(R.string.feed_comment_reply_myself_content,
                    fromUserName, TextUtils.isEmpty(feedComment.voice_url()) ? feedComment.content() : "");
            SpannableString spannableString = new SpannableString(source);
            // Here the span covers the name plus one following character.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, fromUserName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new CommentClickSpan(callBackAction, CLICK_FROM_USER), 0, fromUserName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(spannableString);
        }


        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // getChildCount counts this view's rows, not contentView's children, so the 8 dp top
        // margin applies to the text of every row after the first.
        if (getChildCount() > 0) {
            contentLayoutParams.topMargin = DisplayUtils.dpToPx(8);
        }
        contentText.setTextSize(13);
        contentText.setTextColor(0xff282433);
        // LinkMovementMethod is what lets the CommentClickSpan regions receive taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // Taps on the text outside the name spans report CLICK_COMMENT.
        contentText.setOnClickListener(v -> callBackAction.call(CLICK_COMMENT));
        contentView.addView(contentText, contentLayoutParams);
        if (!TextUtils.isEmpty(feedComment.pic_url())) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
            int width = DisplayUtils.dpToPx(80);
            // The picture is 80 dp wide with height derived from pic_scale; a scale of 2.0 gives
            // 40 dp tall.
            int height = (int) (width / feedComment.pic_scale());
            LayoutParams picLayoutParams = new LayoutParams(width, height);
            RoundingParams rParams = RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(4));
            simpleDraweeView.getHierarchy().setRoundingParams(rParams);
            simpleDraweeView.setImageURI(feedComment.pic_url());
            simpleDraweeView.setOnClickListener(v -> callBackAction.call(CLICK_PICTURE));
            contentView.addView(simpleDraweeView, picLayoutParams);
        }
    }

    private void addGiftView(FeedComment feedComment, Action1<Integer> callBackAction, LinearLayout contentView) {
        TextView contentText = new TextView(getContext());
        String fromUserName = EllipsisUtils.ellipsize(feedComment.from_user().username(), 8);
        String toUsername = EllipsisUtils.ellipsize(feedComment.to_user().username(), 8);

        // The gift line reuses the reply format with empty content; the gift's message is shown
        // separately in bold below the icon.
        String source = getContext().getString(R.string.feed_comment_reply_content,
                fromUserName, toUsername, "");
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new CommentClickSpan(callBackAction, CLICK_FROM_USER), 0, fromUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, fromUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CommentClickSpan(callBackAction, CLICK_TO_USER), fromUserName.length() + 3, fromUserName.length() + 4 + toUsername.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), fromUserName.length() + 3, fromUserName.length() + 4 + toUsername.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(spannableString);
        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        if (getChildCount() > 0) {
            contentLayoutParams.topMargin = DisplayUtils.dpToPx(8);
        }
        contentText.setTextSize(13);
        contentText.setTextColor(0xff282433);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setOnClickListener(v -> callBackAction.call(CLICK_COMMENT));
        contentView.addView(contentText, contentLayoutParams);

        SimpleDraweeView giftImageView = new SimpleDraweeView(getContext());
        LayoutParams giftViewLayoutParams = new LayoutParams(DisplayUtils.dpToPx(50), DisplayUtils.dpToPx(50));
        // The same 50 dp pixel size the view is displayed at is passed to getSquareWebpUrl.
        giftImageView.setImageURI(ImageUtils.getSquareWebpUrl(feedComment.gift().icon_url(), DisplayUtils.dpToPx(50)));
        contentView.addView(giftImageView, giftViewLayoutParams);

        TextView giftContent = new TextView(getContext());
        LayoutParams giftContentLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        giftContent.setText(feedComment.content());
        giftContentLayoutParams.topMargin = DisplayUtils.dpToPx(8);
        giftContent.setTextSize(13);
        giftContent.setTextColor(0xff282433);
        giftContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        giftContent.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.addView(giftContent, giftContentLayoutParams);
    }

    private void addVoiceView(FeedComment feedComment, Action1<Integer> callbackAction, LinearLayout contentView) {
        if (!TextUtils.isEmpty(feedComment.voice_url())) {
            CommentVoiceView voiceView = new CommentVoiceView(getContext());
            voiceView.showDuration(feedComment.voice_second());
            voiceView.setCommentId(feedComment.id());
            LayoutParams voicelayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            voicelayoutParams.topMargin = DisplayUtils.dpToPx(8);
            voiceView.setOnClickListener(v -> {
                // Tapping a playing comment reports CLICK_VOICE_STOP; otherwise it reports
                // CLICK_VOICE_PLAY and calls startPlaying on the view immediately rather than
                // waiting for a rebind.
                if (FeedCommentsAdapter.isPlayingComment(feedComment.id())) {
                    callbackAction.call(CLICK_VOICE_STOP);
                } else {
                    callbackAction.call(CLICK_VOICE_PLAY);
                    voiceView.startPlaying();
                }
            });
            contentView.addView(voiceView, voicelayoutParams);
            // Rebinding a row restores the playing state if the adapter still marks this comment
            // as playing.
            if (FeedCommentsAdapter.isPlayingComment(feedComment.id())) {
                voiceView.startPlaying();
            }
        }
    }

    /**
     * Span that forwards a fixed click type to the callback. updateDrawState does not call the
     * parent, so the text gets neither an underline nor the default link color and keeps its bold
     * styling.
     */
    class CommentClickSpan extends ClickableSpan {

        private Action1<Integer> callback;
        private int clickType;

        public CommentClickSpan(Action1<Integer> callback, int clickType) {
            this.callback = callback;
            this.clickType = clickType;
        }

        @Override
        public void onClick(@NonNull View widget) {
            callback.call(clickType);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false); //去掉下划线
        }
    }

}
