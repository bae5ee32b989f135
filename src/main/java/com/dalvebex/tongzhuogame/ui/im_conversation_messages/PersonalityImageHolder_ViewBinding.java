/*
 * Looks up the personal-image container in the holder's layout and assigns it to the holder, then
 * clears it on unbind. A second unbind throws because the target is already gone.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class PersonalityImageHolder_ViewBinding<T extends PersonalityImageHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PersonalityImageHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A required lookup throws if the layout has no such view, so the holder never receives a
        // null container here.
        target.mPersonalImageContainer = Utils.findRequiredViewAsType(source, R.id.mPersonalImageContainer, "field 'mPersonalImageContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPersonalImageContainer = null;

        this.target = null;
    }
}
