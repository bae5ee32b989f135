/*
 * Lists the users online in a live room, as a page inside a ContributionAndOnlineDialog. The user
 * ids arrive through the arguments set by newInstance. bindViews adjusts them around the room
 * owner taken from LiveStateHolder and asks the presenter to load the users, which come back
 * through showOnlineUsers into the OnlineAdapter. Tapping a row or the owner header posts a
 * GiftRecord with that user's uid on the injected event bus; a row tap also dismisses the parent
 * dialog.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.game_live.types.IRoomInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.OnlineAdapter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomSeatView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomUserView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.ContributionAndOnlineDialog;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OnlineFragment extends BaseFragment<RoomUserView, RoomSeatView> implements RoomUserView {

    @BindView(R.id.mOnlineRv)
    RecyclerView mOnlineRv;
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    /**
     * Ids to load; onCreate takes them from the arguments and bindViews edits them.
     */
    ArrayList<Long> onlineUserIds;
    /**
     * Party rooms list the owner as the first row; other rooms show the owner in a separate
     * header.
     */
    boolean isParty;

    private OnlineAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // eventBus and resources are set only by this inject call, and the presenter comes from
        // the same component.
        LiveViewerComponent component = getComponent(LiveViewerComponent.class);
        component.inject(this);
        presenter = component.getViewerOnlineProvider();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both fields keep their defaults, a null list and false, so they are
        // supplied only by creating the fragment through newInstance.
        if (bundle != null) {
            onlineUserIds = (ArrayList<Long>) bundle.getSerializable("mOnlineUserList");
            isParty = bundle.getBoolean("isParty");
        }
    }

    @Override
    public void showOnlineUsers(List<UserInfoModel> data) {
        adapter.replaceData(data);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mOnlineRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data and is filled later by showOnlineUsers.
        adapter = new OnlineAdapter(null, isParty);
        adapter.bindToRecyclerView(mOnlineRv);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // The uid is read from the adapter's current data at the clicked position. The parent
            // fragment must be a ContributionAndOnlineDialog, or the cast throws.
            eventBus.post(new GiftRecord(1, ((UserInfoModel) adapter.getData().get(position)).uid()));
            ((ContributionAndOnlineDialog) getParentFragment()).dismissDialog();
        });

        IRoomInfo roomInfo = LiveStateHolder.getRoomInfo();
        if (roomInfo != null) {
            // ArrayList<Long> has no remove(long), so the uid is boxed and remove(Object) drops
            // its first occurrence. For example, ids [5, 9, 12] with owner 9 become [9, 5, 12] in
            // a party room, or [5, 12] plus an owner header otherwise. With no room info the list
            // is loaded unchanged.
            onlineUserIds.remove(roomInfo.uid());
            if (isParty) {
                onlineUserIds.add(0, roomInfo.uid());
            } else {
                adapter.addHeaderView(createUserHeader(roomInfo.user()));
            }
        }
        presenter.loadOnlineUsers(onlineUserIds);
    }

    private View createUserHeader(BasicUser user) {
        // Inflated with no parent so the adapter can attach it as a header.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_viewers_header, null);
        PendantView mAvatarIv = (PendantView) view.findViewById(R.id.mAvatar);
        TextView mNameTv = (TextView) view.findViewById(R.id.mNameTv);
        ShimmerFrameLayout mShimmerFl = (ShimmerFrameLayout) view.findViewById(R.id.mShimmer);
        ImageView mFollowTv = (ImageView) view.findViewById(R.id.mStateIv);

        // The avatar is loaded as a circular thumbnail sized for 45 dp.
        mAvatarIv.setImageURI(ImageUtils.getCircleThumbUrl(user.avatar_url(), DisplayUtils.dpToPx(45)));
        mAvatarIv.setStaticPendantURI(user.pendant_static_decoration_url());
        mNameTv.setText(user.username());

        //特权等级名字效果
        VipViewUtils.applyVipIconNameStyle(
                mNameTv,
                user.vip_level(),
                user.username_gold(),
                user.username_cool(),
                user.username_effect(),
                mShimmerFl,
                0);
        // The follow-state icon is always hidden in this header.
        mFollowTv.setVisibility(View.GONE);

        view.setOnClickListener(v -> {
            // Unlike a row click, a header click posts the GiftRecord without dismissing the
            // parent dialog.
            eventBus.post(new GiftRecord(1, user.uid()));
        });

        List<AchievementInfo> achievements = user.achievements();
        // Users without achievements keep the achievement view as the layout defines it.
        if (achievements == null || achievements.isEmpty()) return view;
        // Each achievement marked as in use is written into the same mAchievementTv view, so when
        // several are in use the last one in the list wins. The animated webp_url is preferred,
        // with icon_url used when it is null or empty.
        for (AchievementInfo achievementInfo : achievements) {
            if (achievementInfo.using()) {
                SimpleDraweeView achievementIv = (SimpleDraweeView) view.findViewById(R.id.mAchievementTv);
                AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(
                                !TextUtils.isEmpty(achievementInfo.webp_url()) ? achievementInfo.webp_url() : achievementInfo.icon_url()))
                        .setAutoPlayAnimations(true)
                        .build();
                achievementIv.setController(draweeController);
                achievementIv.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    public static OnlineFragment newInstance(ArrayList<Long> mOnlineUserList, boolean isParty) {
        OnlineFragment fragment = new OnlineFragment();
        Bundle args = new Bundle();
        // The list is stored as Serializable under mOnlineUserList, the key onCreate reads back.
        args.putSerializable("mOnlineUserList", mOnlineUserList);
        args.putBoolean("isParty", isParty);
        fragment.setArguments(args);
        return fragment;
    }

}
