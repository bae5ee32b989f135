package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

/**
 * TextView whose links (the URL spans of its text) are drawn in the text colour, underlined, and
 * report a tap with the link's index instead of opening a browser.
 */
public class AutoLinkStyleTextView extends AppCompatTextView {

    public interface ClickCallBack {

        void onClick(int position);
    }

    private ClickCallBack clickCallBack;

    public AutoLinkStyleTextView(Context context) {
        this(context, null);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(getText());
    }

    public void setOnClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text instanceof Spanned) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            URLSpan[] links = builder.getSpans(0, builder.length(), URLSpan.class);
            for (int i = 0; i < links.length; i++) {
                final int position = i;
                int start = builder.getSpanStart(links[i]);
                int end = builder.getSpanEnd(links[i]);
                builder.removeSpan(links[i]);
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (clickCallBack != null) {
                            clickCallBack.onClick(position);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(true);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text = builder;
        }
        super.setText(text, type);
    }
}
