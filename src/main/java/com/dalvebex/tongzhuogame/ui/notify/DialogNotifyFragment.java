/*
 * Shows a fixed-width modal dialog with a title string and an image, both given as resource ids.
 * newInstance stores the ids in the arguments bundle, onCreate reads them back into fields, and
 * setupViews puts them on the bound views, so the ids survive recreation. The left button only
 * dismisses the dialog. The right button opens NotificationSettingActivity and then dismisses.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.notification_setting.NotificationSettingActivity;

public class DialogNotifyFragment extends BaseDialogFragment {

    /**
     * Bound to the view with id mTitleTv; setupViews fills it with the title resource.
     */
    @BindView(R.id.mTitleTv)
    TextView mContentTV;
    @BindView(R.id.mGameIcon)
    ImageView mGameIcon;

    int titleId;
    int imageId;

    /**
     * Both arguments are used as resource ids, passed later to setText and setImageResource.
     */
    public static DialogNotifyFragment newInstance(int titleId, int imageId) {
        DialogNotifyFragment fragment = new DialogNotifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mTitleId", titleId);
        bundle.putInt("mImageId", imageId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void injectDependencies() {

    }

    @Override
    protected void setupViews(View view) {
        // Depends on onCreate having run first, which fills titleId and imageId from the
        // arguments.
        mContentTV.setText(titleId);
        mGameIcon.setImageResource(imageId);
    }

    @Override
    protected void onViewDestroyed() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_notify;
    }

    @Override
    protected int getWindowWidth() {
        // 282 dp is converted to pixels for the current screen density. The height wraps the
        // content.
        return DisplayUtils.dpToPx(282);
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected float getDimAmount() {
        // Dims the screen behind the dialog to 60 percent.
        return 0.6f;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.fade_dialog_anim;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        // A tap outside the dialog does not close it.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        Bundle bundle = getArguments();
        titleId = bundle.getInt("mTitleId");
        imageId = bundle.getInt("mImageId");
    }

    @OnClick(R.id.mLeftButton)
    public void onLeftClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mRightButton)
    public void onRightClick() {
        // The intent is built from the application context, but the activity is still started from
        // the fragment. The dialog is then dismissed allowing state loss, so closing it after the
        // state is saved does not throw.
        startActivity(new Intent(getContext().getApplicationContext(), NotificationSettingActivity.class));
        dismissAllowingStateLoss();
    }
}
