/*
 * Fills the holder's five annotated view fields from the root view and nulls them again in unbind.
 * The holder's null checks on mIvPkTop and mVsPk depend on that nulling.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class VoiceChatPkViewHolder_ViewBinding implements Unbinder {
    private VoiceChatPkViewHolder target;

    @UiThread
    public VoiceChatPkViewHolder_ViewBinding(VoiceChatPkViewHolder target, View source) {
        this.target = target;

        // Butter Knife throws here if an id is missing or the view has a different type.
        target.mIvPkTop = Utils.findRequiredViewAsType(source, R.id.mIvPkTop, "field 'mIvPkTop'", ImageView.class);
        target.mIvPkBottom = Utils.findRequiredViewAsType(source, R.id.mIvPkBottom, "field 'mIvPkBottom'", ImageView.class);
        target.mIvP = Utils.findRequiredViewAsType(source, R.id.mIvP, "field 'mIvP'", ImageView.class);
        target.mIvK = Utils.findRequiredViewAsType(source, R.id.mIvK, "field 'mIvK'", ImageView.class);
        target.mVsPk = Utils.findRequiredViewAsType(source, R.id.mVsPk, "field 'mVsPk'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceChatPkViewHolder target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPkTop = null;
        target.mIvPkBottom = null;
        target.mIvP = null;
        target.mIvK = null;
        target.mVsPk = null;
    }
}
