/*
 * Shows one user's achievement page: the achievements that user holds, with any achievement in use
 * drawn in a larger layout, and a full catalogue of achievements below. onCreate reads the
 * arguments written by newInstance, initView obtains the presenter, and bindViews then asks the
 * presenter for the user's info and for the catalogue. The presenter answers through showUserInfo
 * and showAchievements, and each one rebuilds its container from scratch. Much of the rendering
 * depends on whether userId is the signed-in user, checked through AppLike.isMyself: the memorial
 * entry, the remaining days on held items and the clicks on rows without a link appear only for
 * the owner.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.achievements.di.AchievementComponent;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementsPresenterContract;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementsViewContract;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManager;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.EventTracker;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AchievementsFragment extends BaseFragment<AchievementsViewContract, AchievementsPresenterContract> implements AchievementsViewContract {


    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mTvMemorial)
    TextView mTvMemorial;

    @BindView(R.id.mViewBage)
    View mViewBage;

    @BindView(R.id.mAchievementsLableTv)
    TextView mAchievementsLableTv;

    @BindView(R.id.mAchievementsContainer)
    LinearLayout mAchievementsContainer;

    @BindView(R.id.mAllAchievementsContainer)
    LinearLayout mAllAchievementsContainer;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    DeepLinkRouter urlRouter;

    /**
     * Whose achievements are shown. It is filled from the "mUid" argument in onCreate and compared
     * with the signed-in user throughout.
     */
    long userId;

    /**
     * Origin passed in by the caller. It is only forwarded to the page-view tracking event.
     */
    String referrer;
    @BindView(R.id.mIvBack)
    ImageView mIvBack;

    /**
     * Stores both values under the keys "mUid" and "refer", which onCreate reads back. onCreate
     * uses getArguments() directly, so the fragment has to be created through this method.
     */
    public static AchievementsFragment newInstance(long userId, String referrer) {
        AchievementsFragment fragment = new AchievementsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("mUid", userId);
        bundle.putString("refer", referrer);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Placeholder row for the held-achievements section. Only showSelfAchievements adds it, right
     * after clearing that container.
     */
    private void showEmptyAchievement() {
        mAchievementsContainer.addView(LayoutInflater.from(getContext()).inflate(R.layout.item_achievement_null, null));
    }

    /**
     * Rebuilds the catalogue section, removing earlier rows first so repeated deliveries don't
     * stack. A null or empty list leaves the section blank with no placeholder, unlike the held
     * section. Rows are added with availableUrl true and haveUsingFunc false, so they show the
     * fixed valid_days, any vip_score bonus and a link click when to_url is set.
     */
    @Override
    public void showAchievements(List<AchievementInfo> list) {
        mAllAchievementsContainer.removeAllViews();
        if (list != null && !list.isEmpty()) {
            for (AchievementInfo info : list) {
                addAchievementItem(mAllAchievementsContainer, info, true, false);
            }
        }
    }

    /**
     * Wires the header and then starts both presenter loads. userId must already be set by
     * onCreate and presenter by initView, since both are used here.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Back finishes the whole hosting activity, not just this fragment.
        mIvBack.setOnClickListener(view1 -> getActivity().finish());
        // The memorial entry and its badge are set up only on the owner's page. For other users
        // they keep the visibility the layout gives them.
        if (AppLike.isMyself(userId)) {
            mTvMemorial.setVisibility(View.VISIBLE);
            // The badge stays until the memorial entry has been opened once
            boolean hasBeenClick = EventTracker.isFlagSet("ACHIEVEMENT_MEMORIAL");
            if (!hasBeenClick) {
                mViewBage.setVisibility(View.VISIBLE);
            }
            mTvMemorial.setOnClickListener(v -> {
                // Marks the entry as opened and hides the badge at once, without waiting for the
                // next bind.
                EventTracker.setFlag("ACHIEVEMENT_MEMORIAL");
                mViewBage.setVisibility(View.GONE);
                startActivity(DynamicActActivity.newIntent(getContext(), WebUrls.achievementUrl()));
            });
        }
        // Results come back through showUserInfo and showAchievements.
        presenter.getAchievementInfo(userId);
        presenter.getAllAchievements();

        // A page-view event is sent on every bindViews, tagged with the referrer from the
        // arguments.
        AppLike.getTrackManager().trackEvent("title_detail_list_page_view", StatisticJsonBuilder.referJson(referrer));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_achievements;
    }

    @Override
    protected void initView() {
        // inject(this) fills the @Inject fields eventBus, resources and urlRouter. The same
        // component also supplies the presenter that bindViews relies on.
        AchievementComponent achievementsTabComponent = getComponent(AchievementComponent.class);
        achievementsTabComponent.inject(this);
        presenter = achievementsTabComponent.getAchievementsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        userId = bundle.getLong("mUid");
        referrer = bundle.getString("refer");
    }

    @Override
    public void showUserInfo(UserInfoModel userInfoModel) {
        mTvTitle.setText(getString(R.string.achievements_title_format, EllipsisUtils.ellipsize(userInfoModel.username(),8)));

        if (AppLike.isMyself(userId)) {
            mAchievementsLableTv.setText(getString(R.string.achievements_me_lable));
        } else {
            // On another user's page, a gender() of 2 picks R.string.hallenge_location_femal and
            // any other value picks R.string.hallenge_location_male. That word is then formatted
            // into achievements_ohter_lable.
            int sex = userInfoModel.gender() == 2 ? R.string.hallenge_location_femal : R.string.hallenge_location_male;
            mAchievementsLableTv.setText(getString(R.string.achievements_ohter_lable,getString(sex)));
        }

        // The cast requires the model passed in to also implement ExtraVariable, which supplies
        // the held achievements list. Any other implementation throws ClassCastException here.
        showSelfAchievements((ExtraVariable) userInfoModel);
    }

    /**
     * Rebuilds the held section after clearing it. A null or empty list yields the single
     * placeholder row. Otherwise each achievement with using() true gets the selected layout, and
     * the rest get normal rows with availableUrl false and haveUsingFunc true, so they show
     * remaining days, no bonus and no link.
     */
    private void showSelfAchievements(ExtraVariable extraVariable) {
        mAchievementsContainer.removeAllViews();
        List<AchievementInfo> achievements = extraVariable.achievements();
        if (achievements == null || achievements.isEmpty()) {
            showEmptyAchievement();
        } else {
            for (AchievementInfo info : achievements) {
                if (info.using()) {
                    addSelectedAchievement(info);
                } else {
                    addAchievementItem(mAchievementsContainer, info, false, true);
                }
            }
        }
    }

    /**
     * Renders the achievement in use. Unlike addAchievementItem, it sets no level colour, no bonus
     * and no click handler.
     */
    private void addSelectedAchievement(AchievementInfo info) {
        View container = LayoutInflater.from(getContext()).inflate(R.layout.item_achievement_selected, null);
        SimpleDraweeView simpleDraweeView = container.findViewById(R.id.mNameTv);
        TextView mLevelTv = container.findViewById(R.id.mLevelTv);
        TextView mDescTv = container.findViewById(R.id.mDescTv);
        TextView mValidTv = container.findViewById(R.id.mValidTv);

        // Icon width shrinks as icon_scale grows. With icon_scale 2 the width is the pixel size of
        // 11dp; with 0.5 it is the pixel size of 44dp.
        int width = (int) (DisplayUtils.dpToPx(22) / info.icon_scale());


        simpleDraweeView.getLayoutParams().width = width;
        // The animated webp_url is preferred, and icon_url is used only when webp_url is null or
        // empty. Autoplay starts any animation the image has.
        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(TextUtils.isEmpty(info.webp_url()) ? info.icon_url() : info.webp_url()))
                .setAutoPlayAnimations(true)
                .build());

        String level;
        // Levels 0 to 3 each map to their own label, and any other value falls back to the level-0
        // label.
        if (info.level() == 0) {
            level = getString(R.string.achievements_level_normal);
        } else if (info.level() == 1) {
            level = getString(R.string.achievements_level_excellent);
        } else if (info.level() == 2) {
            level = getString(R.string.achievements_level_high_level);
        } else if (info.level() == 3){
            level = getString(R.string.achievements_level_rare);
        } else {
            level = getString(R.string.achievements_level_normal);
        }
        mLevelTv.setText(level);
        mDescTv.setText(info.description());

        bindValidDay(info, mValidTv);

        mAchievementsContainer.addView(container);
    }

    /**
     * container receives the row. availableUrl enables the bonus text and the link click.
     * haveUsingFunc switches the validity text from fixed valid_days to the owner-only countdown.
     */
    private void addAchievementItem(LinearLayout container, final AchievementInfo info,
                                    boolean availableUrl, boolean haveUsingFunc) {
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_achievement_normal, null);
        SimpleDraweeView mNameTv = convertView.findViewById(R.id.mNameTv);
        TextView mLevelTv = convertView.findViewById(R.id.mLevelTv);
        TextView mGetTv = convertView.findViewById(R.id.mGetTv);
        TextView mDescTv = convertView.findViewById(R.id.mDescTv);
        TextView mValidTv = convertView.findViewById(R.id.mValidTv);
        TextView mWinPointTV = convertView.findViewById(R.id.mWinPointTV);

        int width = (int) (DisplayUtils.dpToPx(22) / info.icon_scale());

        mNameTv.getLayoutParams().width = width;
        mNameTv.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(TextUtils.isEmpty(info.webp_url()) ? info.icon_url() : info.webp_url()))
                .setAutoPlayAnimations(true)
                .build());

        String level;
        int levelColor;
        // The level also picks the text colour. An unknown level reuses both the level-0 colour
        // and the level-0 label.
        if (info.level() == 0) {
            levelColor = 0xFF757080;
            level = getString(R.string.achievements_level_normal);
        } else if (info.level() == 1) {
            levelColor = 0xFF2EE6B1;
            level = getString(R.string.achievements_level_excellent);
        } else if (info.level() == 2) {
            levelColor = 0xFF9A4CFF;
            level = getString(R.string.achievements_level_high_level);
        } else if (info.level() == 3) {
            levelColor = 0xFFFF66E8;
            level = getString(R.string.achievements_level_rare);
        } else {
            levelColor = 0xFF757080;
            level = getString(R.string.achievements_level_normal);
        }
        mLevelTv.setText(level);
        mLevelTv.setTextColor(levelColor);
        mDescTv.setText(info.description());

        // Held rows count down to expired_at for the owner only. Catalogue rows show the fixed
        // valid_days to every viewer.
        if (haveUsingFunc) {
            bindValidDay(info, mValidTv);
        } else {
            mValidTv.setText(getString(R.string.achievements_valid_day_format, info.valid_days()));
        }

        // The bonus is shown with a plus sign, so a vip_score of 30 gives "+30". Otherwise the
        // view keeps whatever text the layout gives it.
        if (availableUrl && info.vip_score() > 0) {
            mWinPointTV.setText("+" + info.vip_score());
        }

        if (availableUrl && !TextUtils.isEmpty(info.to_url())) {
            convertView.setOnClickListener(view -> {
                // Routing is refused with a warning toast while VoiceChatFragment.getSeatInfo() is
                // non-null or LiveViewerFragment.isInVoiceOrChallenge() is true.
                if (VoiceChatFragment.getSeatInfo() == null && !LiveViewerFragment.isInVoiceOrChallenge()) {
                    if (AppLike.getImCallManager().getCallState() != CallIncomingManager.STATE_IDLE && !TextUtils.equals("dalvebex://coins", info.to_url())) {
                        new TipsFragment.Builder(getContext())
                                .setMessage(getString(R.string.im_to_game_and_end_call_tips))
                                .setLeftText(getString(R.string.text_cancel))
                                .setConfirmText(getString(R.string.text_sure))
                                .setRightListener(v -> urlRouter.routeUri(getActivity(), info.to_url()))
                                .show(getChildFragmentManager());
                    } else {
                        urlRouter.routeUri(getActivity(), info.to_url());
                    }
                } else {
                    ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                }
            });
        } else {
            // Without a usable link the get button is hidden. Only the owner gets a click: levels
            // above 1 report the achievement through the presenter, and lower levels show a
            // warning toast. Other viewers' rows get no click handler.
            mGetTv.setVisibility(View.GONE);
            if (AppLike.isMyself(userId) && info.level() > 1) {
                convertView.setOnClickListener(view -> presenter.reportAchievement(userId, info.id()));
            } else if (AppLike.isMyself(userId)) {
                convertView.setOnClickListener(view -> ToastUtils.showWarningToast(R.string.achievement_can_not_use));
            }
        }

        container.addView(convertView);
    }

    /**
     * For the owner, shows the days from now until expired_at as given by DateUtils.daysUntil. For
     * other users the view is set to GONE and takes no space.
     */
    private void bindValidDay(AchievementInfo info, TextView textView) {
        if (AppLike.isMyself(userId)) {
            textView.setVisibility(View.VISIBLE);
            long day = DateUtils.daysUntil(info.expired_at());
            textView.setText(getString(R.string.achievements_valid_day_format, day));
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
