/*
 * Binding for WebPkViewHolder: the constructor looks up the mWebPk ViewStub in the source view and
 * stores it in mVsPk, failing if it is missing or of another type. unbind clears that reference.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class WebPkViewHolder_ViewBinding implements Unbinder {

    private WebPkViewHolder target;

    @UiThread
    public WebPkViewHolder_ViewBinding(WebPkViewHolder target, View source) {
        this.target = target;

        target.mVsPk = Utils.findRequiredViewAsType(source, R.id.mWebPk, "field 'mVsPk'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebPkViewHolder target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVsPk = null;
    }
}
