/*
 * Shows one page of a game talent ranking: a scrolling list of ranked users, with the signed-in
 * user's own row above it. onCreate reads the game id, rank type and position that newInstance put
 * into the arguments. initView injects fields and takes the presenter from the host's
 * GameRankComponent, and bindViews builds the adapter over the rankItems list. onLazyLoad asks the
 * presenter for data, and its results come back through the TalentRankView callbacks. Those
 * callbacks change rankItems and notify the adapter, so the list, the click handler and the
 * load-more state all read the same list. The self row is filled from AppLike's signed-in user.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game.types.RankItemData;
import com.dalvebex.model.game.types.TalentRankInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.game_rank.adapter.DoubleRankAdapter;
import com.dalvebex.tongzhuogame.ui.game_rank.di.GameRankComponent;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TalentRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TalentRankView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DayRankFragmentFragment extends BaseFragment<TalentRankView, TalentRankPresenter>
        implements TalentRankView {

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @BindView(R.id.mMyLayout)
    View mMyLayout;

    @BindView(R.id.mPendantView)
    PendantView mPendantView;

    @BindView(R.id.mTvName)
    TextView mName;

    @BindView(R.id.mVipIv)
    SimpleDraweeView mVipIv;

    @BindView(R.id.mTvIntegral)
    TextView mTvIntegral;

    @BindView(R.id.mTvRank)
    TextView mTvRank;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mFamilyName)
    TextView mFamilyName;

    @BindView(R.id.mFamilyIcon)
    SimpleDraweeView mFamilyIcon;

    @BindView(R.id.mShimmer)
    ShimmerFrameLayout mShimmerFrameLayout;

    @BindView(R.id.mAgeTV)
    TextView mAgeTV;

    @BindView(R.id.mGenderIv)
    ImageView mGenderIv;

    @BindView(R.id.mConstellationTV)
    TextView mConstellationTV;

    @BindView(R.id.mCityTV)
    TextView mCityTV;

    @BindView(R.id.mLevelTV)
    TextView mLevelTV;

    @BindView(R.id.mFamilyLl)
    View mFamilyLl;

    @BindView(R.id.mLine2)
    View mLine2;

    @Inject
    RegionRepository locationResolver;

    @BindView(R.id.mDivider3)
    View mDivider3;

    private DoubleRankAdapter adapter;
    String gameId;
    private RankPageView listener;
    String type;
    int position;
    private EmptyView emptyView;
    /**
     * The adapter is built over this exact list instance, so clear and addAll here change what it
     * shows after notifyDataSetChanged. Assigning a new list to the field would leave the adapter
     * showing the old one.
     */
    private List<RankItemData> rankItems = new ArrayList<>();

    /**
     * The keys must match the ones read back in onCreate. A fragment made any other way has no
     * arguments, and onCreate then fails on null.
     */
    public static DayRankFragmentFragment newInstance(String gameId, String type, int position) {
        DayRankFragmentFragment fragment = new DayRankFragmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mGameID", gameId);
        bundle.putString("mType", type);
        bundle.putInt("mPosition", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // The component comes from the host; GameRankActivity provides one through HasComponent.
        // Injection must happen before the presenter or the injected fields are used.
        GameRankComponent component = getComponent(GameRankComponent.class);
        component.inject(this);
        presenter = component.rankTalentView();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        presenter.loadTalentDetail(type, gameId);
        // The false flag marks a first-page request. The load-more listener and the error retry
        // pass true and false respectively for the same call.
        presenter.loadTalentRank(type, gameId, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_rank;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        gameId = args.getString("mGameID");
        type = args.getString("mType");
        position = args.getInt("mPosition");
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The adapter gets locationResolver as it is at this point, so injection must already have
        // filled that field.
        adapter = new DoubleRankAdapter(R.layout.double_rank_item, rankItems, locationResolver, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(false);
        adapter.setEnableLoadMore(true);
        adapter.setHeaderAndEmpty(false);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnLoadMoreListener(() -> presenter.loadTalentRank(type, gameId, true), mRecyclerView);
        // createEmptyView also stores the view in the emptyView field, which showTalentRankList
        // and showTalentEmpty use later.
        adapter.setEmptyView(createEmptyView());
        adapter.setOnItemClickListener((adapter, view1, position1) -> {
            // Ignores click positions that fall outside the current list.
            if (position1 < rankItems.size()) {
                // A positive room_live_id opens that user's live room; otherwise the tap opens
                // their profile.
                if (rankItems.get(position1).user().room_live_id() > 0) {
                    // When VoiceChatFragment reports seat info, only a warning toast is shown and
                    // no room is opened.
                    if (VoiceChatFragment.getSeatInfo() != null) {
                        ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                    } else {
                        startActivity(LiveViewerActivity.newInstance(getContext(), rankItems.get(position1).user()
                                .room_live_id(), "game_score"));
                    }
                    // The tracking event is sent in both live branches, including when the toast
                    // blocked opening the room.
                    AppLike.getTrackManager().trackEvent("avatar_live", StatisticJsonBuilder.idTypeReferJson(
                            rankItems.get(position1).user().room_live_id()
                            , "game_rank", rankItems.get(position1).user().uid()));
                } else {
                    openProfile(rankItems.get(position1).user().uid());
                }
            }
        });
        // The header is an empty 8dp spacer above the first item.
        adapter.addHeaderView(createHeaderView());
        adapter.setRankType(type);
    }

    @Override
    public void showTalentRankList(TalentRankInfo rankInfo) {
        // The empty view is set to its empty state, which replaces any error state left from an
        // earlier failure.
        emptyView.showEmpty();
        rankItems.clear();
        rankItems.addAll(rankInfo.rank());
        // With no entries the self row is hidden, and its fields are not bound.
        if (rankInfo.rank().size() == 0) {
            mMyLayout.setVisibility(View.GONE);
        } else {
            mMyLayout.setVisibility(View.VISIBLE);
            bindSelfInfo();
        }
        // More than 5 entries adds an empty 70dp spacer footer below the list.
        if (rankInfo.rank().size() > 5) {
            adapter.addFooterView(createFooterView());
        }
        adapter.setScoreSuffix(rankInfo.unit());
        adapter.notifyDataSetChanged();
        // A page with fewer than 20 entries counts as the last one, so load-more stops. For
        // example, 12 items end paging and 20 leave it open.
        if (rankInfo.rank().size() < 20) {
            adapter.loadMoreEnd();
        }

        // With no entries the adapter's empty view is replaced by a fixed layout. That layout is
        // not the retryable emptyView.
        if (rankInfo.rank().size() == 0) {
            adapter.setEmptyView(R.layout.double_rank_empty_view);
        }
        // Only "multi" rankings set a title. A score_type of 1 picks the credits text, and any
        // other value picks today's success count.
        if (TextUtils.equals("multi", type)) {
            adapter.onTitleSet(getString(rankInfo.score_type() == 1
                    ? R.string.rank_tips_score_credits
                    : R.string.rank_tips_success_times_today));
        }
    }

    public void setListener(RankPageView listener) {
        this.listener = listener;
    }

    /**
     * The spacer height is a minimum height in pixels, converted from 8dp.
     */
    private View createHeaderView() {
        View view = new View(getContext());
        view.setMinimumHeight(DisplayUtils.dpToPx(8));
        return view;
    }

    private View createFooterView() {
        View view = new View(getContext());
        view.setMinimumHeight(DisplayUtils.dpToPx(70));
        return view;
    }

    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        // Retry reloads the first page with the same type and game id.
        emptyView.setErrorRetryCallback(() -> presenter.loadTalentRank(type, gameId, false));
        return emptyView;
    }

    private void bindUserInfo(UserInfoModel userInfo) {
        // A gender of 1 shows the male icon, and every other value shows the female icon.
        int genderIconRes = userInfo.gender() == 1 ? R.drawable.ic_profile_male :
                R.drawable.ic_profile_female;
        mGenderIv.setImageResource(genderIconRes);

        // The value from DateUtils.daysSince is shown as the age when it is 0 or more; a negative
        // result leaves the text blank.
        int age = DateUtils.daysSince(userInfo.birthday());
        if (age > -1) {
            mAgeTV.setText(String.valueOf(age));
        } else {
            mAgeTV.setText("");
        }
        mConstellationTV.setText(DateUtils.getConstellationName(userInfo.birthday()));
        // bindCity reads AppLike.selfInfo() itself and does not use the userInfo passed to this
        // method.
        bindCity();
    }

    private void bindCity() {
        //bind city
        UserInfoModel userInfo = AppLike.selfInfo();
        // toBlocking().first() blocks the UI thread until the region lookup emits. In RxJava,
        // first() throws if the observable completes without emitting.
        String city = locationResolver.getRegionName(userInfo.country(), userInfo.province(),
                userInfo.city()).toBlocking().first();
        // An empty name hides the city and makes the divider INVISIBLE, so the divider still keeps
        // its space.
        if (TextUtils.isEmpty(city)) {
            mCityTV.setVisibility(View.GONE);
            mDivider3.setVisibility(View.INVISIBLE);
        } else {
            mDivider3.setVisibility(View.VISIBLE);
            mCityTV.setText(city);
            mCityTV.setVisibility(View.VISIBLE);
        }
    }

    private void bindLevel() {
        // Level 0 hides the badge. Any other level is used as a string key for the background, so
        // level 3 looks up key "3".
        if (AppLike.selfInfo().level() == 0) {
            mLevelTV.setVisibility(View.GONE);
        } else {
            String levelStr = String.valueOf(AppLike.selfInfo().level());
            mLevelTV.setBackgroundResource(IconResources.getDanIconIdByKey(getContext(), levelStr));
            mLevelTV.setText(levelStr);
            mLevelTV.setVisibility(View.VISIBLE);
        }
    }

    private void bindSelfInfo() {
        mPendantView.setUserInfo(AppLike.selfInfo());
        mPendantView.setOnClickListener(v -> openProfile(AppLike.selfUid()));
        mName.setText(AppLike.selfName());

        VipViewUtils.applyVipNameStyle(mName, AppLike.vipLevel(), AppLike.userNameGold(), AppLike
                .userNameCool(), AppLike.selfInfo().username_effect(), mShimmerFrameLayout, 0);
        if (AppLike.vipLevel() > 0) {
            // The width is 15dp times the VIP scale. For example, a scale of 1.2 gives 18dp worth
            // of pixels.
            int vipIconWidth = (int) (DisplayUtils.dpToPx(15) * AppLike.vipIconScale());
            mVipIv.getLayoutParams().width = vipIconWidth;
            mVipIv.setVisibility(View.VISIBLE);
            mVipIv.setImageURI(AppLike.getVipInfo().vip_icon_url());
        }
        bindFamily();

        // The detail row (gender, age, constellation, city, level) is bound and shown only for
        // users who are not VIP and have no family.
        if (!AppLike.isVip() && AppLike.selfInfo().family() == null) {
            mLine2.setVisibility(View.VISIBLE);
            bindUserInfo(AppLike.selfInfo());
            bindLevel();
        }
    }

    /**
     * A family shows either a custom icon image or a title on a level-based badge; with no family
     * the whole block is hidden.
     */
    private void bindFamily() {
        if (AppLike.selfInfo().family() != null) {
            mFamilyLl.setVisibility(View.VISIBLE);
            if (AppLike.selfInfo().family().is_custom_icon()) {
                mFamilyIcon.setVisibility(View.VISIBLE);
                mFamilyName.setVisibility(View.GONE);
                // The width is 16dp divided by icon_scale, so a scale of 0.5 gives 32dp. The zero
                // check keeps it from dividing by zero, and an empty icon keeps the default width.
                if (AppLike.selfInfo().family().icon_scale() != 0 && !TextUtils.isEmpty(AppLike.selfInfo().family()
                        .icon())) {
                    mFamilyIcon.getLayoutParams().width = (int) (DisplayUtils.dpToPx(16) / AppLike.selfInfo().family()
                            .icon_scale());
                }
                mFamilyIcon.setImageURI(AppLike.selfInfo().family().icon());
            } else {
                mFamilyIcon.setVisibility(View.GONE);
                mFamilyName.setVisibility(View.VISIBLE);
                // The badge drawable is looked up by name from the family level, so level 2 uses
                // "jz_2".
                mFamilyName.setBackgroundResource(IconResources.getDrawableId(getContext(), "jz_" + AppLike
                        .selfInfo().family().level()));
                mFamilyName.setText(AppLike.selfInfo().family().title());
            }
        } else {
            mFamilyLl.setVisibility(View.GONE);
        }
    }

    private void openProfile(long userId) {
        startActivity(ProfileActivity.newInstance(getContext(), userId, "rank", "rank"));
    }

    @Override
    public void showTalentDetail(TalentRankInfo talentRankInfo) {
        // A non-empty page is appended to the existing items and load-more is marked complete. A
        // null or empty page ends load-more.
        if (talentRankInfo.rank() != null && talentRankInfo.rank().size() > 0) {
            adapter.loadMoreComplete();
            rankItems.addAll(talentRankInfo.rank());
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showTalentEmpty() {
        // Switches the empty view to its error state; its retry callback reloads the first page.
        emptyView.showError();
    }

    @Override
    public void showRankScore(int rank, float score, String scoreSuffix) {
        String strScore;
        // For "single", 0 shows "--", a whole score drops its decimals (12.0 with "s" gives
        // "12s"), and a fraction keeps them ("12.5s"). Other types truncate the score with no
        // suffix, so 12.9 shows "12".
        if (TextUtils.equals(type, "single")) {
            if (score == 0)
                strScore = "--";
            else
                strScore = score == (int) score ? ((int) score) + scoreSuffix : score + scoreSuffix;
        } else {
            strScore = String.valueOf(((int) score));
        }
        mTvIntegral.setText(strScore);
        // A rank of 0 or below shows "--".
        mTvRank.setText(rank > 0 ? String.valueOf(rank) : "--");
    }

    @Override
    public void showRankPosition(int i) {

    }
}
