/*
 * Binds the tab fragment's ViewPager and empty-state ViewStub from the root view through
 * Utils.findRequiredViewAsType, which fails when a view is missing or of the wrong type. Both
 * fields are cleared again on unbind.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class ChatGiftTabFragment_ViewBinding implements Unbinder {
    private ChatGiftTabFragment target;

    @UiThread
    public ChatGiftTabFragment_ViewBinding(ChatGiftTabFragment target, View source) {
        this.target = target;

        target.mGiftContainer = Utils.findRequiredViewAsType(source, R.id.mRvGiftPage, "field 'mGiftContainer'", ViewPager.class);
        target.mVSEmpty = Utils.findRequiredViewAsType(source, R.id.mVSEmpty, "field 'mVSEmpty'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatGiftTabFragment target = this.target;
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGiftContainer = null;
        target.mVSEmpty = null;
    }
}
