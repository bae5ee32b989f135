package com.dalvebex.tongzhuogame.ui.admin_account;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.admin_account.adapter.AdminMessageAdapter;
import com.dalvebex.tongzhuogame.ui.admin_account.di.AdminAccountComponent;
import com.dalvebex.tongzhuogame.ui.admin_account.mvp.AdminAccountPresenter;
import com.dalvebex.tongzhuogame.ui.admin_account.mvp.AdminAccountView;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ImageItemBuilder;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureData;

import game.dalvebex.im.types.EMCtrlArgs;
import game.dalvebex.im.types.RobotItem;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The official account's conversation: its messages newest first (shown bottom-up), older pages
 * loaded when scrolled to the top, a text box to write to it, and its robot replies.
 */
public class AdminAccountFragment extends BaseFragment<AdminAccountView, AdminAccountPresenter>
        implements AdminAccountView, AdminMessageAdapter.AdminMessageListener {

    @Inject
    EventBus eventBus;

    private AdminMessageAdapter adapter;
    private RecyclerView mRecyclerView;
    private EditText mEditText;
    private boolean noMoreMessages;

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_admin_account;
    }

    @Override
    protected void initView() {
        AdminAccountComponent component = getComponent(AdminAccountComponent.class);
        component.inject(this);
        presenter = component.adminAccountPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        mEditText = (EditText) view.findViewById(R.id.mEditText);
        adapter = new AdminMessageAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!noMoreMessages && !recyclerView.canScrollVertically(-1)) {
                    presenter.loadMoreMessages();
                }
            }
        });
        addClickListener(view.findViewById(R.id.mBack), v -> getActivity().finish());
        addClickListener(view.findViewById(R.id.mSend), v -> {
            String text = mEditText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            mEditText.setText("");
            presenter.sendTextMessage(text);
        });
        presenter.loadMessages(true);
        presenter.observeCmdMessages();
        presenter.markConversationRead();
    }

    @Override
    public void showMessages(List<BaseMessage> messages, boolean scrollToTop) {
        noMoreMessages = false;
        adapter.setItems(messages);
        if (scrollToTop) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void appendMessages(List<BaseMessage> messages) {
        adapter.addItems(messages);
    }

    @Override
    public void showNoMoreMessages() {
        noMoreMessages = true;
    }

    @Override
    public void onAvatarClick(Long uid) {
        startActivity(ProfileActivity.getInstanse(getContext(), uid, "admin_account"));
    }

    @Override
    public void onImageClick(ImageItemBuilder item) {
        String url = TextUtils.isEmpty(item.getLocalUri().toString()) ? item.getRemoteUri().toString()
                : item.getLocalUri().toString();
        startActivity(ViewBigImageActivity.getInstanse(getContext(), null,
                FeatureData.builder().setFeatureImages(Collections.singletonList(url)).setPosition(0).build(), false));
    }

    @Override
    public void onRobotItemClick(RobotItem robotItem) {
        presenter.sendRobotMessage(robotItem);
    }

    @Override
    public void onCtrlArgsClick(EMCtrlArgs ctrlArgs) {
        presenter.sendControlMessage(ctrlArgs);
    }
}
