/*
 * Shows the current user's CP pairs in a pull-to-refresh list. onViewReady sets up the adapter and
 * a header card, then requests the list for rankKey from the presenter. showRankList puts the
 * first entry into the card next to the user's own avatar and name from App and puts the remaining
 * entries into the list. Taps on the card's avatars open a profile, as do taps the adapter
 * forwards through ProfileOpener. bindCallback must run before the view is ready, since the key is
 * sent at once and the listener is called on every result.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.device.DeviceUtils;
import com.dalvebex.common.utils.image.ImageUrlUtils;
import com.dalvebex.model.game.types.CollaborationPersonalItemData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.App;
import com.dalvebex.tongzhuogame.ui.game_rank.adapter.MyCPRankAdapter;
import com.dalvebex.tongzhuogame.ui.game_rank.di.GameRankComponent;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.MyCPRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.MyCPRankView;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyCPRankFragment extends BaseFragment<MyCPRankView, MyCPRankPresenter>
        implements MyCPRankView, ProfileOpener {

    @Inject
    EventBus mEventBus;
    @Inject
    Resources mResources;
    @BindView(R.id.mRefreshView)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Views inside headerView, looked up once in initHeaderViews and rewritten by bindSelfHeader
     * on each load.
     */
    SimpleDraweeView selfAvatarView;
    SimpleDraweeView partnerAvatarView;
    TextView selfNameView;
    TextView partnerNameView;
    ImageView selfVipView;
    ImageView partnerVipView;
    TextView scoreView;
    TextView levelView;
    String rankKey;
    ImageView cardView;
    ImageView backgroundView;
    private MyCPRankAdapter adapter;
    private RankTabListener tabListener;
    private View headerView;

    @Override
    protected void injectComponent() {
        GameRankComponent component = getComponent(GameRankComponent.class);
        component.inject(this);
        presenter = component.myCPRankPresenter();
    }

    /**
     * Stores the tab listener and the rank key used by every request from this fragment.
     */
    public void bindCallback(RankTabListener tabListener, String rankKey) {
        this.tabListener = tabListener;
        this.rankKey = rankKey;
    }

    @Override
    protected void onViewReady(View rootView) {
        super.onViewReady(rootView);
        mRefreshLayout.setOnRefreshListener(this::refresh);
        adapter = new MyCPRankAdapter(R.layout.item_my_cp_game_rank, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(false);
        adapter.setHeaderAndEmpty(false);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.double_rank_empty_view);
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.item_cp_game_rank_empty);
        initHeaderViews();
        presenter.getRankList(rankKey);
    }

    void refresh() {
        presenter.getRankList(rankKey);
    }

    private void initHeaderViews() {
        // The card reuses the row layout of the overall ranking; the lookups below depend on that
        // layout's ids.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_current_cp_game_rank, null);
        selfAvatarView = (SimpleDraweeView) headerView.findViewById(R.id.mPhotoLeft);
        partnerAvatarView = (SimpleDraweeView) headerView.findViewById(R.id.mPhotoRight);
        selfNameView = (TextView) headerView.findViewById(R.id.mNameLeft);
        partnerNameView = (TextView) headerView.findViewById(R.id.mNameRight);
        selfVipView = (ImageView) headerView.findViewById(R.id.mVipLeft);
        partnerVipView = (ImageView) headerView.findViewById(R.id.mVipRight);
        scoreView = (TextView) headerView.findViewById(R.id.mRankTV);
        levelView = (TextView) headerView.findViewById(R.id.mScoreTV);
        cardView = (ImageView) headerView.findViewById(R.id.mCardIV);
        backgroundView = (ImageView) headerView.findViewById(R.id.mBackground);

        // Fixed text size and artwork for the card; only the text and avatars change per load.
        levelView.setTextSize(15);
        backgroundView.setBackgroundResource(R.drawable.icon_cp_rank_normal_bg);
        cardView.setImageResource(R.drawable.icon_cp_rank_gold);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_cprank;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    public void showRankList(List<CollaborationPersonalItemData> data) {

        mRefreshLayout.setRefreshing(false);
        List<CollaborationPersonalItemData> list = data;

        // With at least one entry, entry 0 becomes the card and the list starts at entry 1; an
        // empty result leaves list as data, so the list is cleared.
        if (data.size() > 0) {
            CollaborationPersonalItemData myCPRankItemData = data.get(0);
            // Old headers are removed first so repeated refreshes don't stack extra spacers and
            // cards.
            if (adapter.getHeaderLayoutCount() > 0) {
                adapter.removeAllHeaderView();
            }
            bindSelfHeader(myCPRankItemData);
            // Spacer first, then the card, so the card sits 10 dp below the top of the list.
            adapter.addHeaderView(createSpacer());
            adapter.addHeaderView(headerView);
            // Turning off clipping lets parts of the card draw outside the header's bounds.
            adapter.getHeaderLayout().setClipChildren(false);
            // subList shares data and leaves entry 0 out: 5 entries give the card entry 0 and the
            // list entries 1 to 4.
            list = data.subList(1, data.size());
        }
        adapter.setNewData(list);
        // Index 1 identifies this tab to the listener; the flag counts the card's entry, so a
        // single entry still reports true.
        tabListener.onRankLoaded(1, data.size() > 0);

        n.a.c_2.e(data.toString());
        // The empty view only shows when nothing came back at all, not when the only entry went to
        // the card.
        adapter.isUseEmpty(data.size() == 0);
    }

    @NonNull
    private View createSpacer() {
        Space space = new Space(getContext());
        // 10 dp is converted to pixels for the device's density.
        space.setMinimumHeight(DeviceUtils.dpToPx(10));
        return space;
    }

    /**
     * The size of the score text shrinks as the score grows: 85 gets 26, 450 gets 22, and 2000
     * gets 18.
     */
    private void bindSelfHeader(CollaborationPersonalItemData myCPRankItemData) {
        double score = myCPRankItemData.score();
        if (score < 100) {
            scoreView.setTextSize(26);
        } else if (score < 1000) {
            scoreView.setTextSize(22);
        } else {
            scoreView.setTextSize(18);
        }
        scoreView.setText(String.format(mResources.getString(R.string.rank_my_cp_score),
                score, myCPRankItemData.unit()));
        levelView.setText(mResources.getString(R.string.cp_level_my));
        selfAvatarView.setImageURI(Uri.parse(App.selfAvatar()));
        selfNameView.setText(App.selfName());
        partnerAvatarView.setImageURI(Uri.parse(ImageUrlUtils.avatarUrl(myCPRankItemData.with_user().avatar_url())));
        partnerNameView.setText(myCPRankItemData.with_user().username());
        setVipBadge(selfVipView, App.isVip(), App.selfInfo().gender());
        setVipBadge(partnerVipView, myCPRankItemData.with_user().is_vip(), myCPRankItemData.with_user().gender());
        selfAvatarView.setOnClickListener(this::onSelfAvatarClick);
        // The lambda captures this load's entry, so a tap opens the partner shown in the card at
        // that time.
        partnerAvatarView.setOnClickListener(view -> onPartnerAvatarClick(myCPRankItemData, view));
    }

    void onSelfAvatarClick(View view) {
        openProfile(App.selfUid());
    }

    void onPartnerAvatarClick(CollaborationPersonalItemData item, View view) {
        openProfile(item.with_user().uid());
    }

    /**
     * A non-VIP badge is hidden with GONE; for a VIP, gender 1 picks the male badge and any other
     * value picks the female one.
     */
    private void setVipBadge(ImageView vipBadge, boolean isVip, int gender) {
        if (isVip) {
            if (gender == 1) {
                vipBadge.setBackgroundResource(R.drawable.im_vip_male);
            } else {
                vipBadge.setBackgroundResource(R.drawable.im_vip_female);
            }
            vipBadge.setVisibility(View.VISIBLE);
        } else {
            vipBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the keys "level_1" to "level_6" to their strings; any other key leaves the view's text
     * unchanged.
     */
    private void setLevelText(TextView levelView, @NonNull String level) {
        switch (level) {
            case "level_1":
                levelView.setText(mResources.getString(R.string.cp_level_1));
                break;
            case "level_2":
                levelView.setText(mResources.getString(R.string.cp_level_2));
                break;
            case "level_3":
                levelView.setText(mResources.getString(R.string.cp_level_3));
                break;
            case "level_4":
                levelView.setText(mResources.getString(R.string.cp_level_4));
                break;
            case "level_5":
                levelView.setText(mResources.getString(R.string.cp_level_5));
                break;
            case "level_6":
                levelView.setText(mResources.getString(R.string.cp_level_6));
                break;
        }
    }

    @Override
    public void openProfile(long uid) {
        startActivity(ProfileActivity.newInstance(getContext(), uid, "rank"));
    }
}
