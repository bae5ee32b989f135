/*
 * Connects RoomPasswordDialog to its layout. The constructor looks up each required view by id,
 * assigns it to the dialog's field, and attaches debounced click listeners that call onRightClick
 * and onLeftButtonClick. The lookup fails with an error naming the field if a view is missing or
 * has the wrong type. unbind() reverses all of this so the dialog stops holding views after they
 * are destroyed.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.verificationcode.VerificationCodeView;

public class RoomPasswordDialog_ViewBinding implements Unbinder {
    private RoomPasswordDialog target;

    /**
     * The button views are kept so unbind() can remove their listeners later.
     */
    private View rightButtonView;

    private View leftButtonView;

    @UiThread
    public RoomPasswordDialog_ViewBinding(final RoomPasswordDialog target, View source) {
        this.target = target;

        View view;
        target.mVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.mVerificationCodeView, "field 'mVerificationCodeView'", VerificationCodeView.class);
        // The right button is looked up as a plain View first, because it serves both as the
        // mRightButton field and as the click target. It is then cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.mRightButton, "field 'mRightButton' and method 'onRightClick'");
        target.mRightButton = Utils.castView(view, R.id.mRightButton, "field 'mRightButton'", TextView.class);
        rightButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which helps
        // against double submissions along with the dialog's requesting flag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClick();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitle'", TextView.class);
        target.mFLPassword = Utils.findRequiredViewAsType(source, R.id.mFLPassword, "field 'mFLPassword'", TextView.class);
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);
        // The left button is bound only for its click. No field on the dialog holds it.
        view = Utils.findRequiredView(source, R.id.mLeftButton, "method 'onLeftButtonClick'");
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind() twice throws, because target is cleared to null on the first call. The
        // dialog fields are then set to null and both listeners are removed, so no view keeps a
        // reference back to the dialog.
        RoomPasswordDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVerificationCodeView = null;
        target.mRightButton = null;
        target.mTitle = null;
        target.mFLPassword = null;
        target.mTipsTv = null;

        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
    }
}
