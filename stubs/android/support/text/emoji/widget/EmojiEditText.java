// Stand-in for support-emoji's EmojiEditText (com.android.support:support-emoji, not served):
// a plain EditText; the platform's own fonts draw the emoji.
package android.support.text.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiEditText extends EditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
