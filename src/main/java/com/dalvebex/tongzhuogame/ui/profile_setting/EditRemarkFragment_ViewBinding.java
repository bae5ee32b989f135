/*
 * Looks up the fragment's title bar and remark field by id in the inflated view, failing if either
 * is missing or of the wrong type. unbind nulls both fields again.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;

public class EditRemarkFragment_ViewBinding implements Unbinder {

    private EditRemarkFragment target;

    @UiThread
    public EditRemarkFragment_ViewBinding(EditRemarkFragment target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.mEtRemark, "field 'mEtRemark'", ClearableEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditRemarkFragment target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTitleBar = null;
        // After this the fragment's mEtRemark is null, which is why its delayed keyboard task
        // checks for null.
        target.mEtRemark = null;
    }
}
