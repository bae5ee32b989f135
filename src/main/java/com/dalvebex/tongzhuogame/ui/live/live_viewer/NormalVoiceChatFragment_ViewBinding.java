/*
 * Wires NormalVoiceChatFragment's views after the parent binding. The required mBackground view is
 * assigned to the fragment, and a click on mToolsIv calls onToolsClick through a debouncing
 * listener. unbind clears these and then the parent's bindings.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class NormalVoiceChatFragment_ViewBinding extends VoiceChatFragment_ViewBinding {
    private NormalVoiceChatFragment target50;

    private View toolsView;

    @UiThread
    public NormalVoiceChatFragment_ViewBinding(final NormalVoiceChatFragment target, View source) {
        super(target, source);

        this.target50 = target;

        // findRequiredViewAsType throws if the layout lacks this id or the view is not a
        // SimpleDraweeView.
        target.mBackground = Utils.findRequiredViewAsType(source, R.id.mBackground, "field 'mBackground'", SimpleDraweeView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mToolsIv, "method 'onToolsClick'");
        this.toolsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolsClick();
            }
        });
    }

    @Override
    public void unbind() {
        NormalVoiceChatFragment target50 = this.target50;
        // A second unbind throws, since target50 is cleared on the first.
        if (target50 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target50 = null;
            target50.mBackground = null;

            this.toolsView.setOnClickListener(null);
            this.toolsView = null;

            super.unbind();
        }
    }
}
