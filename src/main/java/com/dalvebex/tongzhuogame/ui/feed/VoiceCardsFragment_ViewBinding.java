/*
 * Binds the title bar, tag chip container and pager of a VoiceCardsFragment by id, and clears them
 * on unbind. Each lookup checks both that the view exists and its type, and throws on a mismatch,
 * so layout changes surface as soon as the fragment's views are bound.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.NoScrollViewPager;

public class VoiceCardsFragment_ViewBinding implements Unbinder {
    private VoiceCardsFragment target;

    @UiThread
    public VoiceCardsFragment_ViewBinding(VoiceCardsFragment target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mTagsView = Utils.findRequiredViewAsType(source, R.id.mTagsView, "field 'mTagsView'", FlexboxLayout.class);
        // The layout's pager must be a NoScrollViewPager, or the typed lookup fails.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceCardsFragment target = this.target;
        // Only the first unbind succeeds; any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTagsView = null;
        target.mViewPager = null;
    }
}
