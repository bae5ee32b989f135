/*
 * Shows the panel for a call in progress inside the shared call dialog: the other party's name and
 * avatar come from the arguments, and the panel has mute, hands-free and end buttons. onAttach
 * picks a listener from the host context or else from the parent fragment, and the dialog
 * dismisses itself if neither implements InCallingListener. Mute and hands-free taps flip the
 * button's selection and report the new value to that listener. End reports at once when the call
 * order id is -1; otherwise it first updates the order through PayCallApi and reports only if that
 * succeeds. setMuteAndHandsfree seeds the button states before getOperationView builds them, and
 * setButtonStates only works after that.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.call.CallOrderPatch;
import com.dalvebex.model.call.PayCallApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;

import javax.inject.Inject;

import timber.log.Timber;

public class InCallingDialog extends BaseCallDialog {

    @Inject
    PayCallApi mPayCallApi;

    String toNameStr;
    String toAvatarUrl;

    private boolean muted;
    private boolean handsfree;
    private InCallingListener listener;
    /**
     * Defaults to 0, not -1. Only -1 makes the End button skip the order update.
     */
    private int callOrderId;
    Button muteButton;
    Button handsfreeButton;

    public static InCallingDialog newInstance(String toNameStr, String toAvatarUrl) {
        InCallingDialog inCallingDialog = new InCallingDialog();
        Bundle bundle = new Bundle();
        bundle.putString("toNameStr", toNameStr);
        bundle.putString("toAvatarUrl", toAvatarUrl);
        inCallingDialog.setArguments(bundle);
        return inCallingDialog;
    }

    /**
     * The buttons are null until getOperationView has run, so this may only be called after the
     * panel is built.
     */
    public void setButtonStates(boolean mute, boolean handsfree) {
        muteButton.setSelected(mute);
        handsfreeButton.setSelected(handsfree);
    }

    public void setCallOrderId(int callOrderId) {
        this.callOrderId = callOrderId;
    }

    @Override
    protected void injectDependencies() {
        // Requires a parent fragment whose activity implements HasComponent with a
        // ConversationComponent; otherwise the cast fails.
        ConversationComponent conversationComponent = (ConversationComponent) ((HasComponent) getParentFragment().getActivity()).getComponent();
        conversationComponent.inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context is checked first, so a listening activity takes precedence over a
        // listening parent fragment.
        if (context instanceof InCallingListener) {
            listener = (InCallingListener) context;
        } else if (getParentFragment() instanceof InCallingListener) {
            listener = (InCallingListener) getParentFragment();
        } else {
            // With no listener the dialog removes itself. Allowing state loss avoids an exception
            // if the host's state is already saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        toAvatarUrl = bundle.getString("toAvatarUrl");
        toNameStr = bundle.getString("toNameStr");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.onDialogDismissed();
    }

    @Override
    public boolean shouldHideView() {
        return false;
    }

    @Override
    public View getOperationView() {
        // The layout is inflated with no parent, and the base dialog decides where it is placed.
        View operationView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_call_calling, null);
        muteButton = ButterKnife.findById(operationView, R.id.mMute);
        // Restores the values stored by setMuteAndHandsfree, which default to false.
        muteButton.setSelected(muted);
        handsfreeButton = ButterKnife.findById(operationView, R.id.mHandsfree);
        handsfreeButton.setSelected(handsfree);
        Button end = ButterKnife.findById(operationView, R.id.mEnd);

        muteButton.setOnClickListener(v -> {
            if (listener != null) {
                // Selection flips before the callback. For example, tapping an unselected mute
                // button selects it and calls mute(true). Without a listener the button does not
                // change.
                v.setSelected(!v.isSelected());
                listener.mute(v.isSelected());
            }
        });

        handsfreeButton.setOnClickListener(v -> {
            if (listener != null) {
                v.setSelected(!v.isSelected());
                listener.onHandsfreeChanged(v.isSelected());
            }
        });

        end.setOnClickListener(v -> {
            // -1 means there is no call order, so the end is reported without any server call.
            if (callOrderId == -1) {
                if (listener != null) {
                    listener.onCallEnded();
                }
            } else {
                addSubscription(mPayCallApi.updateCallOrder(callOrderId, CallOrderPatch.create(2))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(orderRet -> {
                            Timber.e("update end:" + orderRet.toString());
                            if (listener != null) {
                                listener.onCallEnded();
                            }
                        }, throwable -> {
                            // Only error 21302 shows a toast. Every failure skips onCallEnded, so
                            // the listener never learns the call ended.
                            if (RetrofitUtils.getErrorCode(throwable) == 21302) {
                                ToastUtils.showNormalToast(R.string.im_call_tips_end_error);
                            }
                        }));
            }
        });

        return operationView;
    }

    @Override
    public String getAvatarUrl() {
        return toAvatarUrl;
    }

    @Override
    public String getToName() {
        return toNameStr;
    }

    @Override
    public String getFragmentTag() {
        return "InCallingDialog";
    }

    /**
     * Only stores the flags for the next getOperationView call; buttons that already exist are not
     * updated.
     */
    public void setMuteAndHandsfree(boolean mute, boolean handsfree) {
        this.muted = mute;
        this.handsfree = handsfree;
    }

    public interface InCallingListener {

        void onDialogDismissed();

        void onCallEnded();

        void mute(boolean mute);

        void onHandsfreeChanged(boolean check);
    }

    @Override
    protected boolean isDraggable() {
        return true;
    }

    @Override
    public String getTipsText() {
        // A fixed starting text for the call timer area.
        return "00:00";
    }
}
