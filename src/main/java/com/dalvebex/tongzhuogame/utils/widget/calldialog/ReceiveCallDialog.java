/*
 * Shows the incoming-call panel inside the shared call dialog, with the caller's name and avatar
 * taken from the arguments and reject and accept buttons. onAttach takes the listener from the
 * host context or parent fragment and dismisses the dialog if neither implements
 * ReceiveCallListener. Reject is reported immediately. Accept with a call order id of -1 reports
 * -1 directly; any other id is first updated through PayCallApi, and the id from the server's
 * reply is passed to onAccepted.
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

public class ReceiveCallDialog extends BaseCallDialog {

    String toNameStr;
    String toAvatarUrl;

    @Inject
    PayCallApi mPayCallApi;

    /**
     * -1 marks a call without an order, so accepting needs no server call.
     */
    private int callOrderId = -1;

    private ReceiveCallListener listener;

    public static ReceiveCallDialog newInstance(String toName, String toAvatarUrl) {
        ReceiveCallDialog receiveCallDialog = new ReceiveCallDialog();
        Bundle bundle = new Bundle();
        bundle.putString("toNameStr", toName);
        bundle.putString("toAvatarUrl", toAvatarUrl);
        receiveCallDialog.setArguments(bundle);
        return receiveCallDialog;
    }

    public void setCallOrderId(int callOrderId) {
        this.callOrderId = callOrderId;
    }

    @Override
    public boolean shouldHideView() {
        return true;
    }

    @Override
    protected void injectDependencies() {
        // Requires a parent fragment whose activity's component is a ConversationComponent;
        // otherwise the cast fails.
        ConversationComponent conversationComponent = (ConversationComponent) ((HasComponent) getParentFragment().getActivity()).getComponent();
        conversationComponent.inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context wins over the parent fragment when both implement the listener.
        if (context instanceof ReceiveCallListener) {
            listener = (ReceiveCallListener) context;
        } else if (getParentFragment() instanceof ReceiveCallListener) {
            listener = (ReceiveCallListener) getParentFragment();
        } else {
            // Allowing state loss lets the dialog remove itself even if the host's state is
            // already saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        toNameStr = bundle.getString("toNameStr");
        toAvatarUrl = bundle.getString("toAvatarUrl");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The null check covers the self-dismiss in onAttach, where no listener was found.
        if (listener != null) listener.onReceiveDialogDismissed();
    }

    @Override
    public View getOperationView() {
        View operationView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_call_from, null);
        Button reject = ButterKnife.findById(operationView, R.id.mReject);
        Button accept = ButterKnife.findById(operationView, R.id.mAccept);

        reject.setOnClickListener(v -> {
            if (listener != null) {
                // Rejecting touches no order and leaves closing the dialog to the listener.
                listener.onRejected();
            }
        });

        accept.setOnClickListener(v -> {
            Timber.e("update start:" + callOrderId);
            if (callOrderId == -1) {
                if (listener != null) {
                    // Passes the -1 marker through so the listener knows there is no order.
                    listener.onAccepted(-1);
                }
            } else {
                addSubscription(mPayCallApi.updateCallOrder(callOrderId, CallOrderPatch.create(1))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(orderRet -> {
                            Timber.e("update start:" + orderRet.toString());
                            if (listener != null) {
                                // The reply's id is passed on, not the callOrderId field.
                                listener.onAccepted(orderRet.id());
                            }
                        }, throwable -> {
                            // Only error 21302 shows a toast. On every failure onAccepted is not
                            // called, so the panel stays up and the user can tap again.
                            if (RetrofitUtils.getErrorCode(throwable) == 21302) {
                                ToastUtils.showNormalToast(R.string.im_call_tips_accept_error);
                            }
                        }));
            }
        });
        return operationView;
    }

    @Override
    public String getTipsText() {
        // Text loaded from resources, so it follows the device language.
        return getString(R.string.im_receive_call_tips);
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
        return "ReceiveCallDialog";
    }

    public interface ReceiveCallListener {

        void onReceiveDialogDismissed();

        void onAccepted(int callOrderId);

        void onRejected();
    }
}
