/*
 * Lets clickable spans in a TextView react to touches and tells the click whether the press was
 * long. A down on a span selects it and records the time. An up sets the widget tag to "long" or
 * null, then calls the span's onClick, which can read that tag.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickSpanMovementMethod extends LinkMovementMethod {

    private static LinkMovementMethod instance;
    private long lastDownTime;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickSpanMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Move, cancel and every other action are consumed without any work.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Maps the touch point into layout coordinates: a touch at x 120, with left padding 20 and
        // scrollX 30, gives 130.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
        if (links.length != 0) {
            ClickableSpan clickableSpan = links[0];
            if (action == MotionEvent.ACTION_UP) {
                // A press held over 500 ms, such as down at 1000 and up at 1600, counts as "long".
                // The tag is set before onClick runs so the handler sees it.
                if (System.currentTimeMillis() - lastDownTime > 500) {
                    widget.setTag("long");
                } else {
                    widget.setTag(null);
                }
                clickableSpan.onClick(widget);
            } else if (action == MotionEvent.ACTION_DOWN) {
                lastDownTime = System.currentTimeMillis();
                Selection.setSelection(buffer, buffer.getSpanStart(clickableSpan), buffer.getSpanEnd(clickableSpan));
            }
        } else {
            // A touch outside every span clears the selection.
            Selection.removeSelection(buffer);
        }
        return true;
    }
}
