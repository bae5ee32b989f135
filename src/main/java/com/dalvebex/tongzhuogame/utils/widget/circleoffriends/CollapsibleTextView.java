/*
 * Shows post text as HTML with a custom tag handler and shows a "more" view when the text would
 * need more than four lines. setText measures the raw string in a StaticLayout with the content
 * view's paint, at screen width minus 40dp, and sets moreTv's visibility from that line count. It
 * then renders the string through Html.fromHtml and installs a link movement method that ignores
 * arrow and page keys.
 */
package com.dalvebex.tongzhuogame.utils.widget.circleoffriends;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.feed_list.AtMentionProfileTagHandler;

public class CollapsibleTextView extends LinearLayout {

    private TextView contentTv;
    private TextView moreTv;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsibleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    /**
     * attachToRoot is true, so the inflated views become children of this layout and their ids are
     * found on it.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_collapsible_textview, this, true);
        this.contentTv = (TextView) findViewById(R.id.mContentTv);
        this.moreTv = (TextView) findViewById(R.id.mMoreTv);
    }

    public TextView getTextView() {
        return contentTv;
    }

    public void setText(String content) {
        TextPaint paint = contentTv.getPaint();
        // Width comes from the device width, not this view's measured width, so the line count can
        // differ from what is drawn if the view is narrower or wider.
        int maxWidth = DisplayUtils.getDeviceWidth() - DisplayUtils.dpToPx(40);
        // Measures the raw string, tags included, before newlines are converted. For example, five
        // short newline-separated lines give 5 lines, which exceeds 4, so moreTv becomes VISIBLE.
        StaticLayout layout = new StaticLayout(content, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        moreTv.setVisibility((layout.getLineCount() > 4) ? VISIBLE : GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Newlines become <br> because HTML otherwise collapses them. From API 24 the overload
            // with flags is used; older versions take the legacy overload.
            contentTv.setText(Html.fromHtml(content.replace("\n", "<br>"), Html.FROM_HTML_MODE_COMPACT, null, new AtMentionProfileTagHandler(getContext())));
        } else {
            contentTv.setText(Html.fromHtml(content.replace("\n", "<br>"), null, new AtMentionProfileTagHandler(getContext())));
        }
        contentTv.setClickable(true);
        // The link movement method lets spans in the text react to taps, and setClickable makes
        // the view accept them.
        contentTv.setMovementMethod(NoScrollLinkMovementMethod.getInstance());
    }

    /**
     * All four key methods return false, so arrow and page keys neither scroll the text nor move
     * between links.
     */
    static class NoScrollLinkMovementMethod extends LinkMovementMethod {
        private static NoScrollLinkMovementMethod instance;

        /**
         * Lazily creates one instance shared by every CollapsibleTextView.
         */
        public static NoScrollLinkMovementMethod getInstance() {
            if (null == instance)
                instance = new NoScrollLinkMovementMethod();
            return instance;
        }

        @Override
        protected boolean up(TextView v, Spannable buffer) {
            return false;
        }

        @Override
        protected boolean down(TextView v, Spannable buffer) {
            return false;
        }

        @Override
        protected boolean pageUp(TextView v, Spannable buffer) {
            return false;
        }

        @Override
        protected boolean pageDown(TextView v, Spannable buffer) {
            return false;
        }
    }
}
