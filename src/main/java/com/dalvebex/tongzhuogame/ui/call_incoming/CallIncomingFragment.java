package com.dalvebex.tongzhuogame.ui.call_incoming;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.call.PayCallApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.call_incoming.contract.CallIncomingView;
import com.dalvebex.tongzhuogame.ui.call_incoming.di.CallIncomingComponent;
import com.dalvebex.tongzhuogame.ui.call_incoming.event.CallIncomingEvent;
import com.dalvebex.tongzhuogame.ui.call_incoming.mvp.CallPresenter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.EndCallEvent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the caller with answer and reject buttons.
 */
public class CallIncomingFragment extends BaseFragment<CallIncomingView, CallPresenter> implements CallIncomingView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    Gson gson;
    @Inject
    UserInfoApi userInfoApi;
    @Inject
    PayCallApi payCallApi;

    SimpleDraweeView mAvatar;
    TextView mName;

    String mConversationId;
    String mToName;
    String mToAvatar;

    public static CallIncomingFragment newInstance(String conversationId, String toName, String toAvatar) {
        CallIncomingFragment fragment = new CallIncomingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mConversationId", conversationId);
        bundle.putString("mToName", toName);
        bundle.putString("mToAvatar", toAvatar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mConversationId = bundle.getString("mConversationId");
        mToName = bundle.getString("mToName");
        mToAvatar = bundle.getString("mToAvatar");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_call_incoming;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        CallIncomingComponent component = getComponent(CallIncomingComponent.class);
        component.injectFragment(this);
        presenter = component.getPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mAvatar = view.findViewById(R.id.mAvatar);
        mName = view.findViewById(R.id.mName);
        view.findViewById(R.id.mAnswer).setOnClickListener(v -> presenter.answerCall());
        view.findViewById(R.id.mReject).setOnClickListener(v -> presenter.rejectCall());
        presenter.showCaller(mConversationId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallIncomingEvent(CallIncomingEvent event) {
        showIncomingCall();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndCallEvent(EndCallEvent event) {
        getActivity().finish();
    }

    @Override
    public void showIncomingCall() {
        mName.setText(getNickname());
        mAvatar.setImageURI(getAvatarUrl());
    }

    @Override
    public void dismissCallView() {
        startActivity(IMConversationMessagesActivity.getInstanse(getContext(), mConversationId, mToName, mToAvatar, 3));
        getActivity().finish();
    }

    @Override
    public String getAvatarUrl() {
        return mToAvatar;
    }

    @Override
    public String getNickname() {
        return mToName;
    }
}
