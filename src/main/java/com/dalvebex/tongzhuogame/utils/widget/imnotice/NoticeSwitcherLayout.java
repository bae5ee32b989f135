/*
 * Horizontal row holding one marquee text view that shows a game result notice. A draw uses a
 * formatted string resource with the game name and both usernames. Any other result builds a
 * styled line that shows the winner in a highlight color, then the loser. Every name goes through
 * EllipsisUtils.ellipsize with a limit of 8 before display.
 */
package com.dalvebex.tongzhuogame.utils.widget.imnotice;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvebex.model.fights.GameNoticeInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.widget.MarqueeTextView;

public class NoticeSwitcherLayout extends LinearLayout {

    @BindView(R.id.mContentTv)
    MarqueeTextView mContentTv;

    public NoticeSwitcherLayout(Context context) {
        this(context, null);
    }

    public NoticeSwitcherLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeSwitcherLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.ui_im_notice_switcher_layout, this);
        // Must come after inflate, because binding looks up mContentTv among the inflated
        // children.
        ButterKnife.bind(this, this);
    }

    public void setContent(GameNoticeInfo content) {
        // content and both users must be non-null; a null result_type matches neither string and
        // falls through to the last branch of each check.
        if (TextUtils.equals(content.result_type(), "draw")) {
            mContentTv.setText(getContext().getString(R.string.im_group_game_notice_draw_fromatter,
                    content.game_name(),
                    EllipsisUtils.ellipsize(content.from_user().username(), 8),
                    EllipsisUtils.ellipsize(content.with_user().username(), 8)));
        } else {
            // When result_type is "win", from_user won; any other value means with_user won, e.g.
            // "lose" with from_user A and with_user B gives winner B and looser A.
            String winner, looser;
            if (TextUtils.equals(content.result_type(), "win")) {
                winner = EllipsisUtils.ellipsize(content.from_user().username(), 8);
            } else {
                winner = EllipsisUtils.ellipsize(content.with_user().username(), 8);
            }
            if (TextUtils.equals(content.result_type(), "win")) {
                looser = EllipsisUtils.ellipsize(content.with_user().username(), 8);
            } else {
                looser = EllipsisUtils.ellipsize(content.from_user().username(), 8);
            }

            SpannableStringBuilder styledText = new SpannableStringBuilder();
            SpannableString sbs = new SpannableString(winner);
            // Only the winner's name is colored; SPAN_INCLUSIVE_EXCLUSIVE makes the span extend
            // over text inserted at its start but not at its end.
            sbs.setSpan(
                    new ForegroundColorSpan(Color.rgb(255, 230, 117)),
                    0,
                    winner.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            // Produces "[game] " followed by the colored winner, a fixed separator, and looser.
            styledText.append("[").append(content.game_name()).append("] ")
                    .append(sbs).append(" 战胜 ").append(looser);
            mContentTv.setText(styledText);

        }
    }
}
