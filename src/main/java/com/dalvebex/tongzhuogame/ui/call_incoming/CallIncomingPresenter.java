package com.dalvebex.tongzhuogame.ui.call_incoming;

import android.content.res.Resources;

import app.chat.call.ImConversationApi;

import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.call_incoming.contract.CallIncomingView;
import com.dalvebex.tongzhuogame.ui.call_incoming.mvp.CallPresenter;
import com.dalvebex.tongzhuogame.ui.call_incoming.util.CallIncomingHelper;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Answers or rejects the one ringing call through the app's call manager.
 */
public class CallIncomingPresenter extends MvpBasePresenter<CallIncomingView> implements CallPresenter {

    private final EventBus eventBus;
    private final ImConversationApi imProvider;
    private final Resources resources;

    private String uid;

    @Inject
    public CallIncomingPresenter(EventBus eventBus, ImConversationApi imProvider, Resources resources) {
        this.eventBus = eventBus;
        this.imProvider = imProvider;
        this.resources = resources;
    }

    @Override
    public void showCaller(String uid) {
        this.uid = uid;
        if (isViewAttached()) {
            getView().showIncomingCall();
        }
    }

    @Override
    public void answerCall() {
        AppLike.getImCallManager().answerCall(uid);
        if (isViewAttached()) {
            getView().dismissCallView();
        }
    }

    @Override
    public void rejectCall() {
        AppLike.getImCallManager().rejectCall(uid);
        CallIncomingHelper.dispatchCallEnd(eventBus, null);
    }

    @Override
    public void showCallError(String message) {
        Timber.e(message);
        CallIncomingHelper.dispatchCallEnd(eventBus, null);
    }
}
