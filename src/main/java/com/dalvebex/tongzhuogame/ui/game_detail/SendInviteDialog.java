/*
 * Shows one user's avatar and name with an invite text, all taken from the dialog's arguments. The
 * enter button hands that user back to the host activity as its RESULT_OK result and finishes the
 * activity, while the close icon only dismisses the dialog. Touching outside does not cancel it,
 * and it sizes to its content.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

public class SendInviteDialog extends BaseDialogFragment {
    /**
     * Filled from the "user" argument in initViews and returned as the result in onSendClicked.
     */
    protected MatchUser user;
    @BindView(R.id.mCloseIv)
    protected View mClose;
    @BindView(R.id.mAvatar)
    protected SimpleDraweeView mIvAvatar;
    @BindView(R.id.mTvTitle)
    protected TextView mTvTitle;
    @BindView(R.id.mTvSubTitle)
    protected TextView mTvSubTitle;
    @BindView(R.id.mBtEnter)
    protected Button mBtEnter;

    /**
     * A null content still shows as empty, because getString with a default also replaces an
     * explicit null.
     */
    public static SendInviteDialog newInstance(MatchUser playUser, String content) {
        Bundle args = new Bundle();
        args.putParcelable("user", playUser);
        args.putString("content", content);
        SendInviteDialog fragment = new SendInviteDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.mCloseIv)
    public void close() {
        // Allows dismissal even after the host's state has been saved, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
    }

    @Override
    protected void setupWindow() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_cp_invite;
    }

    @Override
    protected void initInjector() {
        GameDetailComponent component = getComponent(GameDetailComponent.class);
        component.injectSendInviteDialog(this);
    }

    @OnClick(R.id.mBtEnter)
    public void onSendClicked() {
        Activity activity = getActivity();
        // Does nothing once the dialog has lost its activity or the activity is already finishing.
        // The "user" key matches the return path of both picker fragments.
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent();
            intent.putExtra("user", user);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    protected void initViews(View view) {
        Bundle bundle = getArguments();
        // Assumes the arguments came from newInstance; user must be non-null for the name and
        // avatar lines below.
        user = bundle.getParcelable("user");
        String content = bundle.getString("content", "");
        mTvTitle.setText(user.username());
        mTvSubTitle.setText(content);
        mIvAvatar.setImageURI(ImageUtils.get120Url(user.avatar_url()));
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }
}
