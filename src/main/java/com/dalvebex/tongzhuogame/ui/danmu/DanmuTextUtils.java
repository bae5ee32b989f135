package com.dalvebex.tongzhuogame.ui.danmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.dalvebex.tongzhuogame.utils.widget.WeakDrawableImageSpan;

/**
 * Text of a danmu as it is shown: the avatar first when there is one, then the html content with
 * strong parts in red.
 */
public final class DanmuTextUtils {

    private DanmuTextUtils() {
    }

    public static CharSequence buildText(Context context, String content, Bitmap avatar, String displaySize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (avatar != null) {
            builder.append("avatar ");
            builder.setSpan(new WeakDrawableImageSpan(context, avatar), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(DanmuFilter.parseHtmlText(context, content));
        return builder;
    }
}
