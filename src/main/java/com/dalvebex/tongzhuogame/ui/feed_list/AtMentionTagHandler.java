/*
 * Turns tags whose names start with "at", met while Html parses text, into clickable colored
 * mention spans whose click posts a GiftRecord on the injected EventBus instead of opening a
 * screen. handleTag stores the text length when such a tag opens. At the closing tag it spans the
 * text added since then. The start offset is kept in a field between those two calls. Which record
 * is posted depends on whether the clicked view carries a tag.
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
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;

import org.greenrobot.eventbus.EventBus;
import org.xml.sax.XMLReader;

import timber.log.Timber;

/**
 * 处理@提及标签
 */
public class AtMentionTagHandler implements Html.TagHandler {

    private Context context;

    /**
     * Receives the GiftRecord posted by each mention click; the same bus is shared by every span
     * this handler creates.
     */
    private EventBus eventBus;

    /**
     * Set by each opening tag and read at the matching closing tag; the next mention overwrites
     * it, which is why applyMentionSpan copies it into locals.
     */
    private int mentionStart = 0;
    private int mentionEnd = 0;


    public AtMentionTagHandler(Context context, EventBus eventBus) {
        this.context = context;
        this.eventBus = eventBus;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable editable, XMLReader reader) {

        Timber.d(tag, new Object[0]);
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
        // 保存本次提及的范围,点击时取对应的文本
        final int start = mentionStart;
        final int end = mentionEnd;
        long uid = 0;
        try {
            // Text after the two-letter prefix parsed as the user id, e.g. "at77" gives 77. On
            // failure uid stays 0, which still colors the span but makes the click do nothing.
            uid = Long.parseLong(tag.substring(2));
        } catch (Exception ignored) {
        }
        int color = AiUserCache.containsUser(uid) ? R.color.ff66e8 : R.color.tz_theme;
        ColorClickableSpan mentionSpan = new ColorClickableSpan(context.getResources().getColor(color)) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                // Only whether the view has a tag matters here; its value is never read.
                Object background = widget.getTag();
                long uid = 0;
                try {
                    uid = Long.parseLong(tag.substring(2));
                } catch (Exception ignored) {
                }
                if (uid != 0) {
                    AppLike.getTrackManager().trackEvent("click_at_somebody", StatisticJsonBuilder.referJson(uid));
                    if (background == null) {
                        // No view tag: posts kind 1 with an empty string as the text.
                        eventBus.post(new GiftRecord(1, uid, ""));
                    } else {
                        // Posts kind 3 with the mention text minus its first character: a span
                        // from 3 to 7 yields substring(4, 7), three characters. The editable is
                        // read at click time, so those saved offsets must still fit its text then.
                        eventBus.post(new GiftRecord(3, uid,
                                editable.toString().substring(start + 1, end)));
                    }
                }
            }
        };
        // Exclusive on both ends, so text inserted beside the mention does not extend the span.
        editable.setSpan(mentionSpan, mentionStart, mentionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void markMentionStart(String tag, Editable editable, XMLReader reader) {
        mentionStart = editable.length();
    }

}
