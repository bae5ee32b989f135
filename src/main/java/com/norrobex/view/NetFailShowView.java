package com.norrobex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Shown when a page could not be loaded: a tap anywhere on it tries again. */
public class NetFailShowView extends FrameLayout {

    public interface TryAgainListener {
        void tryAgainClickListener(View v);
    }

    public interface OnTryAgainClickListener extends TryAgainListener {
    }

    private TryAgainListener listener;

    public NetFailShowView(Context context) {
        this(context, null);
    }

    public NetFailShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.stat_notify_sync);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.tryAgainClickListener(v);
                }
            }
        });
    }

    public void setOnTryAgainClickListener(TryAgainListener listener) {
        this.listener = listener;
    }
}
