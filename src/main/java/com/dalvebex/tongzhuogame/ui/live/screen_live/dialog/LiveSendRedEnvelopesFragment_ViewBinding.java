/*
 * Binds the send dialog's views onto its fields by id and attaches debounced click listeners to
 * the three presets, the top-up entry, the mode toggle, send and close. Each clickable view is
 * also kept in a private field so that unbind can clear its listener. unbind then nulls every
 * bound field and throws if it is called a second time.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class LiveSendRedEnvelopesFragment_ViewBinding implements Unbinder {
    /**
     * Clickable views are held here only so that unbind can remove their listeners; the views for
     * send and close have no field on the dialog.
     */
    private LiveSendRedEnvelopesFragment target;
    private View topOneView;
    private View topTwoView;
    private View topThreeView;
    private View myGuardView;
    private View inputModeView;
    private View doneView;
    private View closeView;

    @UiThread
    public LiveSendRedEnvelopesFragment_ViewBinding(LiveSendRedEnvelopesFragment target, View source) {
        this.target = target;
        target.mTop1Points = Utils.findRequiredViewAsType(source, R.id.mTop1Points, "field 'mTop1Points'", TextView.class);
        target.mTop2Points = Utils.findRequiredViewAsType(source, R.id.mTop2Points, "field 'mTop2Points'", TextView.class);
        target.mTop3Points = Utils.findRequiredViewAsType(source, R.id.mTop3Points, "field 'mTop3Points'", TextView.class);
        target.mTips = Utils.findRequiredView(source, R.id.mTips, "field 'mTips'");
        View view;
        // mTop1 serves both as a field and as a click target. The quoted description names both,
        // for the error thrown when the id is missing.
        target.mTop1 = view = Utils.findRequiredView(source, R.id.mTop1, "field 'mTop1' and method 'onTop1Click'");
        topOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTop1Click();
            }
        });
        target.mTop2 = view = Utils.findRequiredView(source, R.id.mTop2, "field 'mTop2' and method 'onTop2Click'");
        topTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTop2Click();
            }
        });
        target.mTop3 = view = Utils.findRequiredView(source, R.id.mTop3, "field 'mTop3' and method 'onTop3Click'");
        topThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTop3Click();
            }
        });
        // The id mMyGuardTv is bound to the field mMyGuardIv as a plain View, so any view type in
        // the layout fits.
        target.mMyGuardIv = view = Utils.findRequiredView(source, R.id.mMyGuardTv, "field 'mMyGuardIv' and method 'onMyGuardClick'");
        myGuardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyGuardClick();
            }
        });
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.mTvAmount, "field 'mTvAmount'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mAddFollowing, "field 'mCheckBox'", CheckBox.class);
        target.mPrivate = Utils.findRequiredViewAsType(source, R.id.mPrivate, "field 'mPrivate'", CheckBox.class);
        // The view is found untyped, so the same reference can carry the listener, and is then
        // cast for the TextView field. castView throws if it is not a TextView.
        target.mInputModeTv = Utils.castView(view = Utils.findRequiredView(source, R.id.mInputMode, "field 'mInputModeTv' and method 'onCountClicked'"), R.id.mInputMode, "field 'mInputModeTv'", TextView.class);
        inputModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCountClicked();
            }
        });
        target.mInputContainer = Utils.findRequiredView(source, R.id.mInputContainer, "field 'mInputContainer'");
        target.mInputBeans = Utils.findRequiredViewAsType(source, R.id.mInputBeans, "field 'mInputBeans'", EditText.class);
        target.mInputCount = Utils.findRequiredViewAsType(source, R.id.mInputCount, "field 'mInputCount'", EditText.class);
        target.mWinPointTV = Utils.findRequiredView(source, R.id.mWinPointTV, "field 'mWinPointTV'");
        // The send and close buttons get listeners only; the local variable view is reused, and
        // its value is copied into doneView and closeView.
        view = Utils.findRequiredView(source, R.id.mDone, "method 'onSend'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSend();
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveSendRedEnvelopesFragment target = this.target;
        // Clearing target first means a repeated unbind reaches this exception instead of nulling
        // fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each field releases the views, so the dialog does not hold them after unbind.
        target.mTop1Points = null;
        target.mTop2Points = null;
        target.mTop3Points = null;
        target.mTips = null;
        target.mTop1 = null;
        target.mTop2 = null;
        target.mTop3 = null;
        target.mMyGuardIv = null;
        target.mTvAmount = null;
        target.mCheckBox = null;
        target.mPrivate = null;
        target.mInputModeTv = null;
        target.mInputContainer = null;
        target.mInputBeans = null;
        target.mInputCount = null;
        target.mWinPointTV = null;
        // Each stored view has its listener removed, so no view keeps calling into the dialog
        // after it is cleared.
        topOneView.setOnClickListener(null);
        topOneView = null;
        topTwoView.setOnClickListener(null);
        topTwoView = null;
        topThreeView.setOnClickListener(null);
        topThreeView = null;
        myGuardView.setOnClickListener(null);
        myGuardView = null;
        inputModeView.setOnClickListener(null);
        inputModeView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
