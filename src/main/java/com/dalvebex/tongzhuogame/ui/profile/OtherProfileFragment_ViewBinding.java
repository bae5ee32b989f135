/*
 * Butter Knife binding for the views OtherProfileFragment adds; the base ProfileFragment fields
 * are bound and cleared by the superclass binding.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class OtherProfileFragment_ViewBinding extends ProfileFragment_ViewBinding {

    private OtherProfileFragment target;

    @UiThread
    public OtherProfileFragment_ViewBinding(OtherProfileFragment target, View source) {
        // The superclass binds the shared ProfileFragment fields before the subclass fields are
        // looked up.
        super(target, source);
        this.target = target;

        // Each required lookup throws if the view is missing or has another type, and the error
        // names the field.
        target.mChallengeBtn = Utils.findRequiredViewAsType(source, R.id.mChallengeBtn, "field 'mChallengeBtn'", ImageView.class);
        target.mNoFriendStateTv = Utils.findRequiredViewAsType(source, R.id.mNoFriendStateTv, "field 'mNoFriendStateTv'", ImageView.class);
        target.mNoFriendGreetTv = Utils.findRequiredViewAsType(source, R.id.mNoFriendGreetTv, "field 'mNoFriendGreetTv'", ImageView.class);
        target.mQinmiRelation = Utils.findRequiredView(source, R.id.mQinmiRelation, "field 'mQinmiRelation'");
        // The field mFriendImpression is bound to the view with id mFriendLayout.
        target.mFriendImpression = Utils.findRequiredView(source, R.id.mFriendLayout, "field 'mFriendImpression'");
        target.mBanTips = Utils.findRequiredViewAsType(source, R.id.mBanTips, "field 'mBanTips'", ViewStub.class);
    }

    @Override
    public void unbind() {
        OtherProfileFragment target = this.target;
        // Because target is set to null below, a second unbind call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mChallengeBtn = null;
        target.mNoFriendStateTv = null;
        target.mNoFriendGreetTv = null;
        target.mQinmiRelation = null;
        target.mFriendImpression = null;
        target.mBanTips = null;

        // Subclass fields are cleared first, then the superclass clears its own.
        super.unbind();
    }
}
