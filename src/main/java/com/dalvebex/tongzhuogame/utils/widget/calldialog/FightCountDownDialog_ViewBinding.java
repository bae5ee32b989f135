/*
 * Binds the views of a FightCountDownDialog layout to that dialog's fields and later releases
 * them. The constructor looks up each view by id inside the given source view and stores it on the
 * target. unbind clears the target reference first, then nulls every bound field. A second unbind
 * call therefore finds no target and throws, so each binding can be released only once.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.randomgame.RandomGameView;

public class FightCountDownDialog_ViewBinding implements Unbinder {
    private FightCountDownDialog target;

    @UiThread
    public FightCountDownDialog_ViewBinding(FightCountDownDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing from source or the view is not of the
        // given class. The quoted text names the field in that failure message.
        target.mGameImage = Utils.findRequiredViewAsType(source, R.id.mGameImage, "field 'mGameImage'", SimpleDraweeView.class);
        target.mRandomGameView = Utils.findRequiredViewAsType(source, R.id.mRandomGameView, "field 'mRandomGameView'", RandomGameView.class);
        target.mGameName = Utils.findRequiredViewAsType(source, R.id.mGameName, "field 'mGameName'", TextView.class);
        target.mCountDownFl = Utils.findRequiredViewAsType(source, R.id.mCountDownFl, "field 'mCountDownFl'", FrameLayout.class);
        target.mCountDownImage = Utils.findRequiredViewAsType(source, R.id.mCountDownImage, "field 'mCountDownImage'", ImageView.class);
        target.mFromAvatar = Utils.findRequiredViewAsType(source, R.id.mFromAvatar, "field 'mFromAvatar'", SimpleDraweeView.class);
        target.mFromName = Utils.findRequiredViewAsType(source, R.id.mFromName, "field 'mFromName'", TextView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
        // The layout id game_type differs from the field name, so only this line ties the two
        // together.
        target.mGameTypeImage = Utils.findRequiredViewAsType(source, R.id.game_type, "field 'mGameTypeImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FightCountDownDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are nulled, so any later unbind call hits the
        // exception above.
        this.target = null;


        target.mGameImage = null;
        target.mRandomGameView = null;
        target.mGameName = null;
        target.mCountDownFl = null;
        target.mCountDownImage = null;
        target.mFromAvatar = null;
        target.mFromName = null;
        target.mAvatar = null;
        target.mName = null;
        target.mGameTypeImage = null;
    }
}
