/*
 * Binds the views of a SendRedEnvelopeFragment's layout to its fields, wires three click handlers,
 * and undoes all of it in unbind. The constructor looks up each view by id in source and stores it
 * on target. Every lookup is required, so a missing id fails at bind time rather than leaving a
 * null field. The three clickable views are kept here so unbind can detach their listeners, which
 * hold the fragment.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.TzRadioButton;

public class SendRedEnvelopeFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind and null afterwards, which is how a repeated unbind
     * is detected.
     */
    private SendRedEnvelopeFragment target;

    private View inputModeView;
    private View beanLlView;
    private View sendBtnView;

    @UiThread
    public SendRedEnvelopeFragment_ViewBinding(final SendRedEnvelopeFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view
        // is not of the given class. The quoted description is used in that message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mAmountRg = Utils.findRequiredViewAsType(source, R.id.mAmountRg, "field 'mAmountRg'", RadioGroup.class);
        target.mAmountFirst = Utils.findRequiredViewAsType(source, R.id.mAmountFirst, "field 'mAmountFirst'", TzRadioButton.class);
        target.mAmountSecond = Utils.findRequiredViewAsType(source, R.id.mAmountSecond, "field 'mAmountSecond'", TzRadioButton.class);
        target.mAmountThird = Utils.findRequiredViewAsType(source, R.id.mAmountThird, "field 'mAmountThird'", TzRadioButton.class);
        target.mDescEt = Utils.findRequiredViewAsType(source, R.id.mDescEt, "field 'mDescEt'", EditText.class);
        target.mFollowCb = Utils.findRequiredViewAsType(source, R.id.mFollowCb, "field 'mFollowCb'", CheckBox.class);
        target.mBeanCountTv = Utils.findRequiredViewAsType(source, R.id.mBeanCountTv, "field 'mBeanCountTv'", TextView.class);
        View view;
        // The mInputMode view is both a field and a click source. So it is fetched untyped, kept
        // for unbind, and only then cast to TextView for mInputModeTv.
        view = Utils.findRequiredView(source, R.id.mInputMode, "field 'mInputModeTv' and method 'onCountClicked'");
        target.mInputModeTv = Utils.castView(view, R.id.mInputMode, "field 'mInputModeTv'", TextView.class);
        inputModeView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced listener
        // until the main thread handles its next message. A fast double tap therefore triggers the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCountClicked();
            }
        });
        target.mInputContainer = Utils.findRequiredView(source, R.id.mInputContainer, "field 'mInputContainer'");
        target.mInputBeans = Utils.findRequiredViewAsType(source, R.id.mInputBeans, "field 'mInputBeans'", EditText.class);
        target.mInputCount = Utils.findRequiredViewAsType(source, R.id.mInputCount, "field 'mInputCount'", EditText.class);
        // mBeanLl is bound only for its click: the fragment has no field for it, so this binding
        // reaches it only through beanLlView.
        view = Utils.findRequiredView(source, R.id.mBeanLl, "method 'onMyBeansClick'");
        beanLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyBeansClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mSendBtn, "method 'onSendRedEnvelopeClick'");
        sendBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendRedEnvelopeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendRedEnvelopeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mAmountRg = null;
        target.mAmountFirst = null;
        target.mAmountSecond = null;
        target.mAmountThird = null;
        target.mDescEt = null;
        target.mFollowCb = null;
        target.mBeanCountTv = null;
        target.mInputModeTv = null;
        target.mInputContainer = null;
        target.mInputBeans = null;
        target.mInputCount = null;

        // Clearing the listeners drops each view's reference to its anonymous listener, and each
        // of those listeners captured target.
        inputModeView.setOnClickListener(null);
        inputModeView = null;
        beanLlView.setOnClickListener(null);
        beanLlView = null;
        sendBtnView.setOnClickListener(null);
        sendBtnView = null;
    }
}
