/*
 * A TextView that always reports itself as focused, so the marquee scrolling TextView runs only
 * for focused or selected views keeps going without real focus.
 */
package jb.activity.mbook.x5_webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlwaysMarqueeTextView extends TextView {
    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 让textView一直处于一个focused的状态
     */
    @Override
    public boolean isFocused(){
        return true;
    }
}
