/*
 * Binds the five views StartBattleFragment marks with @BindView. The constructor looks each id up
 * under the given root view and stores it, and unbind sets every one back to null.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type, and the field
 * text in each call names the field in that error.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class StartBattleFragment_ViewBinding implements Unbinder {

    private StartBattleFragment target;

    @UiThread
    public StartBattleFragment_ViewBinding(StartBattleFragment target, View source) {
        this.target = target;

        target.mGamesRv = Utils.findRequiredViewAsType(source, R.id.mGamesRv, "field 'mGamesRv'", RecyclerView.class);
        target.mSelfAvatar = Utils.findRequiredViewAsType(source, R.id.mSelfAvatar, "field 'mSelfAvatar'", SimpleDraweeView.class);
        target.mSelfName = Utils.findRequiredViewAsType(source, R.id.mSelfName, "field 'mSelfName'", TextView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartBattleFragment target = this.target;
        // unbind works once; a second call ends here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so a repeated call fails at the check above.
        this.target = null;

        target.mGamesRv = null;
        target.mSelfAvatar = null;
        target.mSelfName = null;
        target.mAvatar = null;
        target.mUserName = null;
    }
}
