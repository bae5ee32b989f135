/*
 * A full-width, wrap-height popup whose inflated layout holds a FrameLayout that callers fill
 * through addContent. It is focusable, closes on outside touch, uses the bottom dialog animation
 * and has a translucent black background.
 */
package com.dalvebex.tongzhuogame.utils.widget.quickpopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.dalvebex.tongzhuogame.R;

public class ContainerPopup extends PopupWindow {
    private FrameLayout container;

    public ContainerPopup(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_dialog_container, null);
        container = (FrameLayout) view.findViewById(R.id.bottom_dialog_container_layout);
        setOutsideTouchable(true);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.bottom_dialog_anim);
        // Black at alpha 0xB0, which is 176 of 255.
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        setContentView(view);
    }

    /**
     * Each call adds another child to the same container; nothing removes earlier ones.
     */
    public void addContent(View anchor) {
        container.addView(anchor);
    }
}
