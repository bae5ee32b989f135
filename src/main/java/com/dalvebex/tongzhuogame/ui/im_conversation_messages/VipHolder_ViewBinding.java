/*
 * Assigns the six avatar views of VipHolder from its layout and clears them on unbind. The
 * own-side and other-side frame, ring image and avatar image each come from their own id. unbind
 * nulls every field and the target, so calling it twice throws.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class VipHolder_ViewBinding<T extends VipHolder> implements Unbinder {
    protected T target;

    @UiThread
    public VipHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here at bind time
        // rather than later, when VipHolder's constructor and update methods use the fields.
        target.otherAvatarLl = Utils.findRequiredViewAsType(source, R.id.other_avatar, "field 'otherAvatarLl'", FrameLayout.class);
        target.otherVipBg = Utils.findRequiredViewAsType(source, R.id.other_vip_bg, "field 'otherVipBg'", ImageView.class);
        target.otherAvatar = Utils.findRequiredViewAsType(source, R.id.other_avatar_view, "field 'otherAvatar'", SimpleDraweeView.class);
        target.myAvatarLl = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatarLl'", FrameLayout.class);
        target.myVipBg = Utils.findRequiredViewAsType(source, R.id.my_vip_bg, "field 'myVipBg'", ImageView.class);
        target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar_view, "field 'myAvatar'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.otherAvatarLl = null;
        target.otherVipBg = null;
        target.otherAvatar = null;
        target.myAvatarLl = null;
        target.myVipBg = null;
        target.myAvatar = null;

        this.target = null;
    }
}
