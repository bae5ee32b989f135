/*
 * Profile screen for the signed-in user, built on ProfileFragment. bindViews shows the dress-up
 * and impression entries and an edit icon, then shows the guide panel if GuideHelper asks for it.
 * bindExtraInfo hides the username field and puts the username into the remark text. Editing opens
 * EditProfileActivity for a result. Both the return from that screen and an EventStub event reload
 * the profile gifts. showUserInfo also pushes the loaded fields into the app-wide basic info.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.event.EventStub;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.guide.GuideHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyProfileFragment extends ProfileFragment {

    /**
     * Only used to recognise the edit screen's result in onActivityResult.
     */
    private static final int REQUEST_EDIT_PROFILE = 243;

    @BindView(R.id.mGuide) ViewStub mGuide;
    @BindView(R.id.mDressUpTv) TextView mDressUpTv;
    @BindView(R.id.mImpression) ImageView mImpression;

    /**
     * Despite its name, this reads no arguments. It marks the guide as shown before inflating it,
     * so the guide appears once, while the close button only hides the inflated view.
     */
    private void readArguments() {
        if (GuideHelper.shouldShowGuide()) {
            GuideHelper.markGuideShown();
            View view = mGuide.inflate();
            ImageView closeIv = (ImageView) view.findViewById(R.id.mGuideCloseIv);
            ProgressBar bar = (ProgressBar) view.findViewById(R.id.mProgress);
            TextView progressText = (TextView) view.findViewById(R.id.mProgressText);
            closeIv.setOnClickListener(v -> view.setVisibility(View.GONE));
            bar.setProgress(GuideHelper.getProgress());
            // The same progress number feeds the bar and its label, e.g. 40 shows "40%".
            progressText.setText(GuideHelper.getProgress() + "%");
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mDressUpTv.setVisibility(View.VISIBLE);
        mDressUpTv.setOnClickListener(v -> {
            startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.dressUrl()));
            AppLike.getTrackManager().trackEvent("click_dress_in_my_profile");
        });
        mEditIV.setImageResource(R.drawable.icon_edit);
        mImpression.setVisibility(View.VISIBLE);
        mImpression.setOnClickListener(v -> startActivity(MyImpressionListActivity.getInstanse(getContext())));
        readArguments();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_profile;
    }

    @Override
    protected void bindExtraInfo(UserInfoModel userInfoModel) {
        username.setVisibility(View.GONE);
        remark.setText(userInfoModel.username());
    }

    @Override
    protected void onEditProfile() {
        startActivityForResult(EditProfileActivity.getInstanse(getContext(), false, 0), REQUEST_EDIT_PROFILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gifts are reloaded whatever resultCode the edit screen returned, including cancel.
        if (requestCode == REQUEST_EDIT_PROFILE) {
            presenter.loadProfileGifts(uid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDecorationUpdate(EventStub stub) {
        // Runs on the main thread because the presenter call may touch views.
        presenter.loadProfileGifts(uid);
    }

    @Override
    public void showUserInfo(UserInfoModel userInfoModel) {
        super.showUserInfo(userInfoModel);

        // The location comes from the current self info, not from the loaded model. The casts
        // assume the model also implements ExtraVariable and throw ClassCastException otherwise.
        AppLike.getInstance()
                .updateBasicInfo(userInfoModel,
                        AppLike.selfInfo().latest_location(),
                        ((ExtraVariable) userInfoModel).pretty_id(),
                        ((ExtraVariable) userInfoModel).username_effect(),
                        ((ExtraVariable) userInfoModel).username_cool(),
                        ((ExtraVariable) userInfoModel).username_gold());
    }
}
