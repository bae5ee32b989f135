/*
 * Shows a newly earned achievement in a fixed-width dialog. The factory stores the AchievementInfo
 * in the arguments under "mAchievement", and onCreate reads it back into info. initView then uses
 * info to fill the icon, the level label and colour, the description with a day count, and the VIP
 * score line, and it sends a page-view tracking event with the achievement id. The close button
 * dismisses the dialog, and the see button opens the achievements screen for the current user. The
 * factory must be used so that info is set before initView runs.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsActivity;

public class NewAchievementDialog extends BaseDialogFragment {

    @BindView(R.id.mAchievementTv)
    SimpleDraweeView mAchievementTv;
    @BindView(R.id.mLevelTv)
    TextView mLevelTv;
    @BindView(R.id.mDescTv)
    TextView mDescTv;
    @BindView(R.id.mWinPointTV)
    TextView mWinPointTV;

    /**
     * Read from the arguments in onCreate. It stays null when the fragment has no arguments.
     */
    AchievementInfo info;

    /**
     * Passing the info through the arguments bundle lets it survive fragment re-creation, which a
     * field set directly on the instance would not.
     */
    public static NewAchievementDialog newInstance(AchievementInfo info) {
        Bundle args = new Bundle();
        NewAchievementDialog fragment = new NewAchievementDialog();
        args.putParcelable("mAchievement", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_achievement;
    }

    @Override
    protected int getDialogWidth() {
        // 285 dp converted to pixels for the current screen density. The height wraps the content.
        return DisplayUtils.dpToPx(285);
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onPreShow() {

    }

    @OnClick(R.id.mCloseIv)
    public void onCloseClick() {
        dismissDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        info = args.getParcelable("mAchievement");
    }

    @OnClick(R.id.mToSeeBtn)
    public void onToSeeClick() {
        // Opens the achievements screen for the signed-in user's own uid. The dialog is not
        // dismissed by this click.
        startActivity(AchievementsActivity.getInstanse(getContext(), AppLike.selfUid(), "dialog", false));
    }

    @Override
    protected void initView(View view) {
        int color;
        // Levels 1 to 3 each get their own label and text colour. Any other value, including 0 or
        // a negative one, keeps the normal label and the fallback colour.
        String level = getString(R.string.achievements_level_normal);
        if (info.level() == 1) {
            level = getString(R.string.achievements_level_excellent);
            color = 0xFF2EE6B1;
        } else if (info.level() == 2) {
            level = getString(R.string.achievements_level_high_level);
            color = 0xFF9A4CFF;
        } else if (info.level() == 3) {
            level = getString(R.string.achievements_level_rare);
            color = 0xFFFF66E8;
        } else {
            color = 0xFF757080;
        }

        // The icon width is 35 dp divided by the icon scale, truncated to an int. For example, at
        // 2x density 35 dp is 70 px, and a scale of 0.5 gives a width of 140 px. Only the width is
        // changed.
        int size = (int) (DisplayUtils.dpToPx(35) / info.icon_scale());
        mAchievementTv.getLayoutParams().width = size;
        // A non-empty animated webp URL is preferred over the static icon URL. Auto-play starts
        // any animation as soon as the image loads.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(!TextUtils.isEmpty(info.webp_url()) ? info.webp_url() : info.icon_url()))
                .setAutoPlayAnimations(true)
                .build();
        mAchievementTv.setController(controller);
        mLevelTv.setText(level);
        mLevelTv.setTextColor(color);
        // The description format receives the description text and the count that
        // DateUtils.daysUntil returns for the expiry value.
        mDescTv.setText(getString(R.string.achievements_desc_format, info.description(), DateUtils.daysUntil(info.expired_at())));

        // The score line is shown only when the achievement has a positive vip_score and the user
        // is VIP. Otherwise the line is removed from the layout with GONE.
        if (info.vip_score() > 0 && AppLike.isVip()) {
            mWinPointTV.setText("会员分值+" + info.vip_score());
        } else {
            mWinPointTV.setVisibility(View.GONE);
        }
        AppLike.getTrackManager().trackEvent("get_title_page_view", StatisticJsonBuilder.idJson(info.id()));
    }

    @Override
    protected void onPostDismiss() {
    }

}
