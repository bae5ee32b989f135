package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.home.holders.SystemMsgEvent;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.utils.EventTracker;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home page's message tab: a title bar (own avatar with the badge and the official account's
 * unread count, a button for the create-group menu) over the conversation list.
 */
public class ChallengeContainerFragment extends BaseTZFragment {

    private static final String ADMIN_ACCOUNT_ID = "7750016114";

    @Inject
    EventBus eventBus;
    @Inject
    ImConversationApi messageManager;
    @Inject
    FriendRepo friendRepo;
    @Inject
    UserInfoApi userInfoApi;

    SimpleDraweeView mAvatar;
    TextView mSysHint;
    View mBadge;
    RelativeLayout mTitleBar;
    ViewStub mCompleteInfoGuide;
    View mRightBt;
    ImageView mRightLayout;

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_challenge_container;
    }

    @Override
    protected void initView() {
        getComponent(FeedComponent.class).inject(this);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mAvatar.setImageURI(AppLike.selfInfo().avatar_url());
        if (getChildFragmentManager().findFragmentById(R.id.mChallengeContent) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.mChallengeContent, ChallengeFragment.newInstance(), "ChallengeFragment")
                    .commitAllowingStateLoss();
        }
        refreshBadge();
    }

    void onAvatarClick() {
        startActivity(MyInfoActivity.newIntent(getContext()));
        getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_stay);
    }

    void onRightBtClick() {
        new CreateGroupDialog().show(getChildFragmentManager(), "CreateGroupDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemMsgEvent(SystemMsgEvent event) {
        refreshBadge();
    }

    private void refreshBadge() {
        mBadge.setVisibility(EventTracker.isFlagSet("HOME_BADGE_ME") ? View.GONE : View.VISIBLE);
        // The official account's unread count; 100 and over shows "99+". It hides the badge.
        int pushCount = messageManager.getConversationUnreadCount(ADMIN_ACCOUNT_ID);
        if (pushCount <= 0) {
            mSysHint.setVisibility(View.GONE);
        } else {
            mSysHint.setVisibility(View.VISIBLE);
            mSysHint.setText(pushCount < 100 ? String.valueOf(pushCount) : "99+");
            mBadge.setVisibility(View.GONE);
        }
    }
}
