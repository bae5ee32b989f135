/*
 * Butter Knife binding for the image row holder. The constructor first lets the parent binding
 * fill the avatar and send-state views, then looks up the required mImage view. unbind clears
 * mImage and then delegates to the parent.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView;
import com.dalvebex.tongzhuogame.R;

public class AdminAccountImageDelegate$VH_ViewBinding extends AdminMessageDelegate$BaseImVH_ViewBinding {
    private AdminAccountImageDelegate.VH target;

    @UiThread
    public AdminAccountImageDelegate$VH_ViewBinding(AdminAccountImageDelegate.VH target, View source) {
        super(target, source);
        this.target = target;
        target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ShapedDraweeView.class);
    }

    @Override // com.dalvebex.tongzhuogame.ui.admin_account.adapter.AdminMessageDelegate$BaseImVH_ViewBinding, butterknife.Unbinder
    public void unbind() {
        AdminAccountImageDelegate.VH target = this.target;
        if (target != null) {
            // target is cleared first, so a second unbind call reaches the IllegalStateException
            // instead of clearing the fields twice.
            this.target = null;
            target.mImage = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
