/*
 * Turns custom tags whose names start with "at", met while Html parses marked-up text, into
 * clickable colored spans that open a user's profile. Html calls handleTag once when such a tag
 * opens, and the current text length is stored in a field. When the tag closes, the text added
 * since then is wrapped in a span. Because the start offset lives in a field between the two
 * calls, a second opening tag before the closing one moves the start. A click checks the login
 * state before it opens anything.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;

import org.xml.sax.XMLReader;

import timber.log.Timber;

public class AtMentionProfileTagHandler implements Html.TagHandler {

    /**
     * Used both to resolve color resources and to start activities from the click handler.
     */
    private Context context;

    /**
     * Offset recorded at the opening tag; every opening tag overwrites it, and applyMentionSpan
     * reads it at the closing tag.
     */
    private int mentionStart = 0;
    private int mentionEnd = 0;


    public AtMentionProfileTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable editable, XMLReader reader) {

        Timber.d(tag, new Object[0]);
        // Only tags starting with "at" are handled here; any other tag passes through this handler
        // untouched.
        if (tag.startsWith("at")) {
            if (opening) {
                markMentionStart(tag, editable, reader);
            } else {
                applyMentionSpan(tag, editable, reader);
            }
        }

    }

    private void applyMentionSpan(final String tag, final Editable editable, XMLReader reader) {
        mentionEnd = editable.length();
        long uid = 0;
        try {
            // The characters after the two-letter prefix are the user id, e.g. tag "at1024" gives
            // 1024. Any parse failure leaves uid at 0, which still picks a color but makes a click
            // do nothing.
            uid = Long.parseLong(tag.substring(2));
        } catch (Exception ignored) {
        }
        // Users found in AiUserCache get the ff66e8 color resource, all others the tz_theme color.
        int color = AiUserCache.containsUser(uid) ? R.color.ff66e8 : R.color.tz_theme;
        ColorClickableSpan mentionSpan = new ColorClickableSpan(context.getResources().getColor(color)) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                long uid = 0;
                try {
                    uid = Long.parseLong(tag.substring(2));
                } catch (Exception ignored) {
                }
                if (uid != 0) {
                    AppLike.getTrackManager().trackEvent("click_at_somebody", StatisticJsonBuilder.referJson(uid));
                    // Not logged in opens login with false. Logged in but checkNeedPerfectInfo
                    // true on the own info opens login with true. Only otherwise does the profile
                    // open, with feed_mention as both source arguments.
                    if (!AppLike.isLogin()) {
                        context.startActivity(LoginActivity.newIntent(context, false));
                    } else if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
                        context.startActivity(LoginActivity.newIntent(context, true));
                    } else {
                        context.startActivity(ProfileActivity.newInstance(context, uid, "feed_mention", "feed_mention"));
                    }
                }
            }
        };
        // Exclusive on both ends, so text inserted right before or after the mention does not join
        // the clickable span.
        editable.setSpan(mentionSpan, mentionStart, mentionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void markMentionStart(String tag, Editable editable, XMLReader reader) {
        mentionStart = editable.length();
    }

}
