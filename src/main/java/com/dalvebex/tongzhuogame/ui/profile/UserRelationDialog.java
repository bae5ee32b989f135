/*
 * A dialog that shows the relationship between the current user and another user, with both
 * avatars and names side by side. newInstance packs the other user's id, name, avatar URL and
 * relation status into the arguments, and onCreate unpacks them. initView fills the views: the
 * relation tag and remaining time when a relationship exists, or a separate container when none
 * does. The buttons close the dialog, open an invitation page for that user, or open the intimacy
 * screen for the relation's application.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.model.user_info.UserRelationStatus;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.intimacy.IntimacyActivity;
import com.dalvebex.tongzhuogame.ui.profile.di.ProfileComponent;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

public class UserRelationDialog extends BaseDialogFragment {

    long uid;
    String userName;
    String avatarUrl;
    /**
     * Parcelable taken from the arguments. initView reads relationship() from it and
     * onViewRelation reads apply_id().
     */
    UserRelationStatus relationStatus;


    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.mUserName)
    TextView mUserName;

    @BindView(R.id.mSureBtn)
    TextView mSureBtn;

    @BindView(R.id.mAvatar1)
    SimpleDraweeView mAvatar1;

    @BindView(R.id.mUserName1)
    TextView mUserName1;

    @BindView(R.id.mResult)
    TextView mResult;

    @BindView(R.id.mTime)
    TextView mTime;

    @BindView(R.id.mContent)
    View mContent;

    @BindView(R.id.mContainer)
    View mContainer;


    public static UserRelationDialog newInstance(long uid, String userName, String avatarUrl, UserRelationStatus relationStatus) {
        UserRelationDialog dialog = new UserRelationDialog();
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        args.putString("username", userName);
        args.putString("avatar_url", avatarUrl);
        args.putParcelable("info", relationStatus);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_profile_user_relation;
    }

    @Override
    protected void injectDependencies() {
        // Injection is skipped unless the host activity is a ProfileActivity.
        if (getActivity() instanceof ProfileActivity) {
            getComponent(ProfileComponent.class).injectUserRelationDialog(this);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Both ids bound here simply close the dialog.
     */
    @OnClick({2131362205, 2131362264})
    public void onCancelClick() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = getArguments();
        uid = argument.getLong("uid");
        userName = argument.getString("username");
        avatarUrl = argument.getString("avatar_url");
        relationStatus = argument.getParcelable("info");
    }

    @Override
    protected void initView(View view) {
        // The other user is shown in the first avatar and name views; the current user's own
        // avatar and name fill the second pair.
        mAvatar.setImageURI(avatarUrl);
        mUserName.setText(userName);
        mAvatar1.setImageURI(AppLike.selfAvatar());
        mUserName1.setText(AppLike.selfName());
        // A null relationship hides the details view and shows mContainer instead. Otherwise the
        // tag is shown, along with the remaining seconds formatted by DateUtils.formatDayIndex.
        if (relationStatus.relationship() == null) {
            mContent.setVisibility(View.GONE);
            mContainer.setVisibility(View.VISIBLE);
        } else {
            mResult.setText(relationStatus.relationship().tag());
            mTime.setText(DateUtils.formatDayIndex(relationStatus.relationship().remain_seconds()));
        }
    }

    @Override
    protected float getDimAmount() {
        return 0.7f;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Opens the invite page for this uid and leaves the dialog open, unlike onViewRelation, which
     * dismisses it.
     */
    @OnClick(2131363229)
    public void onInviteRelation() {
        startActivity(DynamicActActivity.newOtherCpIntent(getContext(),WebUrls.affinityUrl(),uid));
    }

    @OnClick(2131363230)
    public void onViewRelation() {
        // Opens the intimacy screen for the relation's apply id, then closes this dialog.
        startActivity(IntimacyActivity.getInstance(getContext(), relationStatus.apply_id()));
        dismissAllowingStateLoss();
    }
}
