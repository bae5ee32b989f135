/*
 * Shows a family's activity ranking. The top area shows the current user's name and avatar, the
 * list shows ranked members, and a header above the list holds the family's details and weekly
 * score. bindViews sets up the adapter and click behaviour, then calls presenter.deleteGroup with
 * groupId. The GroupQuitView callbacks fill the screen: showQuitResult sets the total text, and
 * showRankList stores groupInfo, wires the toolbar's right button to group settings, adds the
 * header and loads the list.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.group.FamilyRankUserInfo;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.adapter.FamilyMemberAdapter;
import com.dalvebex.tongzhuogame.ui.group_setting.di.GroupSettingComponent;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupQuitPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupQuitView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.EventBus;

public class FamilyMemberFragment extends BaseFragment<GroupQuitView, GroupQuitPresenter> implements GroupQuitView {

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mTvTotalSize)
    TextView mTvTotalSize;
    @BindView(R.id.mGotoTv)
    TextView mGotoTv;

    /**
     * Null until showRankList runs; the settings button is wired only at that point, so it never
     * opens settings with a null group.
     */
    private GroupInfo groupInfo;
    /**
     * Read from the "group_id" argument in onCreate, and 0 if the argument is missing.
     */
    long groupId;

    private FamilyMemberAdapter adapter;

    @Inject
    EventBus eventBus;


    public static FamilyMemberFragment newInstance(long groupId) {
        Bundle args = new Bundle();
        args.putLong("group_id", groupId);
        FamilyMemberFragment fragment = new FamilyMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        GroupSettingComponent groupSettingComponent = getComponent(GroupSettingComponent.class);
        groupSettingComponent.injectFamilyMemberFragment(this);
        presenter = groupSettingComponent.getSettingContract();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        mTitleBar.setLeftButtonClickListener(view1 -> getActivity().finish());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The header is added later by addGroupHeader, once showRankList delivers the group.
        adapter = new FamilyMemberAdapter(R.layout.family_member_item, getResources());
        adapter.bindToRecyclerView(mRecyclerView);
        mUserName.setText(AppLike.selfName());
        mAvatar.setImageURI(AppLike.selfAvatar());
        adapter.setOnItemClickListener((quickAdapter, view2, position) -> {
            // Members currently in a live room open that room, others open their profile.
            if (adapter.getItem(position).user().room_live_id() > 0) {
                // While the user holds a voice-chat seat (getSeatInfo non-null), a warning is
                // shown instead of entering another room.
                if (VoiceChatFragment.getSeatInfo() != null) {
                    ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                } else {
                    startActivity(LiveViewerActivity.newInstance(
                            getContext(),
                            adapter.getItem(position).user().room_live_id(),
                            "default"
                    ));
                }
                return;
            }
            startActivity(ProfileActivity.getInstanse(getContext(), adapter.getItem(position).user().uid(), "family"));
        });
        presenter.deleteGroup(groupId);

    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void showQuitResult(long value) {
        // Shows the raw number, without the ten-thousand formatting used in the header.
        mTvTotalSize.setText(String.valueOf(value));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        groupId = bundle.getLong("group_id");
    }

    @OnClick(R.id.mGotoTv)
    public void onGotoClick() {
        startActivity(DynamicActActivity.newDecorationIntent(getContext(),
                WebUrls.playMarketUrl(AppLike.selfUid(), AppLike.token()), true));
    }

    @Override
    public void showRankList(GroupInfo groupInfo, List<FamilyRankUserInfo> familyRankUserInfos, ZonedDateTime time) {
        // The member count shown in the header is the size of this list, so the list must not be
        // null.
        this.groupInfo = groupInfo;
        openGroupSettings();
        addGroupHeader(groupInfo, familyRankUserInfos.size(), time);
        adapter.setNewData(familyRankUserInfos);
    }

    private void openFamilyFaq() {
        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.familyFaqUrl()));

    }

    private void openGroupSettings() {
        mTitleBar.setRightButtonClickListener(view -> startActivity(GroupSettingActivity.getInstanse(getContext(), null, groupInfo)));
    }

    /**
     * The local mAvatar and mTvTotalSize shadow the fragment's bound fields; they refer to the
     * header's own views, not the top area.
     */
    private void addGroupHeader(GroupInfo groupInfo, int count, ZonedDateTime time) {
        View headerView = View.inflate(getContext(), R.layout.family_member_header, null);
        SimpleDraweeView mAvatar = (SimpleDraweeView) headerView.findViewById(R.id.mAvatar);
        SimpleDraweeView mIcon = (SimpleDraweeView) headerView.findViewById(R.id.mIcon);
        mAvatar.setImageURI(groupInfo.icon_url());
        mIcon.setImageURI(groupInfo.title_icon_url());
        TextView mName = (TextView) headerView.findViewById(R.id.mName);
        TextView mTime = (TextView) headerView.findViewById(R.id.mTime);
        TextView mTvPrettyId = (TextView) headerView.findViewById(R.id.mTvPrettyId);
        TextView mTvTotalSize = (TextView) headerView.findViewById(R.id.mTvTotalSize);
        TextView mCountTv = (TextView) headerView.findViewById(R.id.mCountTv);
        TextView mTvMemberCount = (TextView) headerView.findViewById(R.id.mTvMemberCount);
        // The deadline line is filled only when a time is supplied; otherwise it keeps its layout
        // text.
        if (time != null)
            mTime.setText("本期截止时间:" + DateUtils.formatMonthDay(time));
        mName.setText(groupInfo.name());
        mTvPrettyId.setText("ID: " + groupInfo.group_id());
        // The total and the count both show the same weekly_score through formatScore.
        mTvTotalSize.setText("总活跃: " + formatScore(groupInfo.weekly_score()));
        mCountTv.setText(formatScore(groupInfo.weekly_score()));
        mTvMemberCount.setText(getString(R.string.family_member_format, count));
        headerView.findViewById(R.id.mTips).setOnClickListener(view -> openFamilyFaq());
        adapter.addHeaderView(headerView);
    }

    // Scores from 100000 upwards are shown in units of ten thousand.
    private String formatScore(long value) {
        // For example, 99999 is shown as "99999", while 123456 is passed to the rank_my_cp_score
        // format as 12.3456f with "w".
        if (value < 100000)
            return String.valueOf(value);
        else return getString(R.string.rank_my_cp_score, (float) value / 10000, "w");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_member;
    }

}
