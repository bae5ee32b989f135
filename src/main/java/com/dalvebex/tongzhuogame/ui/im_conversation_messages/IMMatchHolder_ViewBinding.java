/*
 * Connects `IMMatchHolder` to its layout by resolving its four bound views and the
 * `im_match_first` string array from the source view. Then it nulls the four view fields when
 * `unbind` is called.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.svg.MyPathView;

public class IMMatchHolder_ViewBinding implements Unbinder {
    private IMMatchHolder holder;

    @UiThread
    public IMMatchHolder_ViewBinding(IMMatchHolder holder, View source) {
        this.holder = holder;

        // Each required lookup fails with an exception naming the field if the id is missing or
        // has a different type, so a layout change surfaces at bind time.
        holder.mPathView = Utils.findRequiredViewAsType(source, R.id.pathView, "field 'mPathView'", MyPathView.class);
        holder.mMatchFl = Utils.findRequiredViewAsType(source, R.id.mMatchFl, "field 'mMatchFl'", FrameLayout.class);
        holder.mMatchSwitcher = Utils.findRequiredViewAsType(source, R.id.mMatchSwitcher, "field 'mMatchSwitcher'", TextSwitcher.class);
        holder.mMatchFollow = Utils.findRequiredView(source, R.id.mMatchFollow, "field 'mMatchFollow'");
        // The array is read from the source view's resources, and `unbind` leaves it set.
        holder.mGuide = source.getContext().getResources().getStringArray(R.array.im_match_first);
    }

    @CallSuper
    @Override
    public void unbind() {
        IMMatchHolder holder = this.holder;
        // A second `unbind` throws instead of silently doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        // Nulling the views is what the match holder's animation end callback checks for.
        holder.mPathView = null;
        holder.mMatchFl = null;
        holder.mMatchSwitcher = null;
        holder.mMatchFollow = null;
    }
}
