package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.match.MatchInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.match_game.di.MatchGameComponent;
import com.dalvebex.tongzhuogame.utils.widget.AutoLinkStyleTextView;
import com.dalvebex.tongzhuogame.utils.widget.rangeseekbar.RangeSeekBar;
import com.zalnevex.autobundle.AutoBundleField;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The match filter: the wanted gender and age range. It edits the MatchInfo kept as JSON under
 * "match_filter_info" and, when closed, saves it and posts MatchFilterEvent so the match screen
 * reads it again.
 */
public class MatchFilterDialog extends BaseDialogFragment {

    @AutoBundleField
    int mRemainCount;

    @BindView(R.id.mMaleTv)
    TextView mMaleTv;
    @BindView(R.id.mFemalTv)
    TextView mFemalTv;
    @BindView(R.id.mNoneGenderTv)
    TextView mNoneGenderTv;
    @BindView(R.id.mVipTips)
    AutoLinkStyleTextView mVipTips;
    @BindView(R.id.mAgeRange)
    TextView mAgeRange;
    @BindView(R.id.mAgeMin)
    TextView mAgeMin;
    @BindView(R.id.mAgeMax)
    TextView mAgeMax;
    @BindView(R.id.mAgeRangeView)
    RangeSeekBar mAgeRangeView;

    @Inject
    Gson gson;
    @Inject
    EventBus eventTracker;

    private MatchInfo matchInfo;

    public static MatchFilterDialog newInstance(int remainCount) {
        return MatchFilterDialogAutoBundle.builder(remainCount).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MatchFilterDialogAutoBundle.bind(this);
    }

    @Override
    protected void injectDependencies() {
        getComponent(MatchGameComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_match_filter;
    }

    @Override
    protected void initView(View view) {
        String json = PreferenceUtils.getString("match_filter_info", "");
        matchInfo = TextUtils.isEmpty(json) ? MatchInfo.fake() : gson.fromJson(json, MatchInfo.class);

        if (AppLike.isVip()) {
            mVipTips.setText(R.string.filter_card_remain_for_vip);
        } else {
            mVipTips.setText(getString(R.string.filter_remain_times, mRemainCount));
        }

        mMaleTv.setOnClickListener(v -> selectGender(MatchInfo.GENDER_MALE));
        mFemalTv.setOnClickListener(v -> selectGender(MatchInfo.GENDER_FEMALE));
        mNoneGenderTv.setOnClickListener(v -> selectGender(MatchInfo.GENDER_UNKNOWN));

        mAgeMin.setText(String.valueOf(MatchInfo.AGE_MIN));
        mAgeMax.setText(String.valueOf(MatchInfo.AGE_MAX));
        mAgeRangeView.setRange(MatchInfo.AGE_MIN, MatchInfo.AGE_MAX);
        mAgeRangeView.setOnRangeChangedListener((rangeSeekBar, min, max, isFromUser) -> {
            matchInfo = MatchInfo.updateAge(matchInfo, Math.round(min), Math.round(max));
            showAgeRange();
        });
        showFilter();
    }

    private void selectGender(int gender) {
        matchInfo = MatchInfo.updateGender(matchInfo, gender);
        showGender();
    }

    private void showFilter() {
        showGender();
        mAgeRangeView.setValue(matchInfo.target_age_min(), matchInfo.target_age_max());
        showAgeRange();
    }

    private void showGender() {
        mMaleTv.setSelected(matchInfo.target_gender() == MatchInfo.GENDER_MALE);
        mFemalTv.setSelected(matchInfo.target_gender() == MatchInfo.GENDER_FEMALE);
        mNoneGenderTv.setSelected(matchInfo.target_gender() == MatchInfo.GENDER_UNKNOWN);
    }

    private void showAgeRange() {
        mAgeRange.setText(matchInfo.target_age_min() + "-" + matchInfo.target_age_max());
    }

    @OnClick(R.id.mBackIv)
    public void onBackClick() {
        dismissAllowingStateLoss();
    }

    /**
     * Back to no filter: any gender, the default ages; the voice chat choice stays.
     */
    @OnClick(R.id.mClearTv)
    public void onClearClick() {
        matchInfo = MatchInfo.fakeWithVoiceChat(matchInfo);
        showFilter();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        PreferenceUtils.putString("match_filter_info", gson.toJson(matchInfo));
        eventTracker.post(new MatchFilterEvent());
    }
}
