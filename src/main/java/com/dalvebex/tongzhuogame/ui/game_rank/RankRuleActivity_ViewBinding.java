/*
 * Binds the rule screen's toolbar and content text view by resource id, failing if either view is
 * missing or has the wrong type. unbind clears both fields and may be called only once.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class RankRuleActivity_ViewBinding implements Unbinder {
    private RankRuleActivity target;

    @UiThread
    public RankRuleActivity_ViewBinding(RankRuleActivity target) {
        // When no source view is given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankRuleActivity_ViewBinding(RankRuleActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContentView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankRuleActivity target = this.target;
        // A second call fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mContentView = null;
    }
}
