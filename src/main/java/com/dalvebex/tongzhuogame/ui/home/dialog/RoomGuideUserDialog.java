/*
 * Suggests a live room and its host in a top-aligned, full-width dialog. It shows the host's
 * avatar, name, profile details and up to three tags, with a pulsing animation. create refuses
 * rooms whose status is not 1. initView reads the RoomGuideUser back from the arguments, fills the
 * views, starts the pulse and sets the app-wide room-guide flag to true. The confirm button first
 * dismisses the dialog, then takes one of three paths: it warns if seat info is already present,
 * restarts broadcasting if the room is the user's own and still has status 1, or opens the viewer
 * screen for someone else's room.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.user_info.RoomGuideUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;

import java.util.List;

public class RoomGuideUserDialog extends BaseDialogFragment {

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mAgeTV)
    TextView mAgeTV;
    @BindView(R.id.mConstellationTV)
    TextView mConstellationTV;
    @BindView(R.id.mMarriageTv)
    TextView mMarriageTv;
    @BindView(R.id.mSignatureTV)
    TextView mSignatureTV;
    @BindView(R.id.mPulsatorLayout)
    PulsatorLayout mPulsatorLayout;
    @BindView(R.id.mGenderIv)
    ImageView mGenderIv;
    @BindView(R.id.mDivider3)
    View mDivider3;
    @BindView(R.id.mTagsView)
    FlexboxLayout mTagsView;

    /**
     * Set only in initView, from the arguments. The two binding helpers and onSureClick all read
     * it.
     */
    private RoomGuideUser user;

    /**
     * Returns null when the room's status is anything other than 1, so callers must check the
     * result before showing it. Both user and its room_info must be non-null.
     */
    public static RoomGuideUserDialog create(RoomGuideUser user) {
        RoomGuideUserDialog fragment = new RoomGuideUserDialog();
        if (user.room_info().status() != 1) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_rcmd;
    }

    private void bindUserProfile() {
        // An empty signature hides the text with INVISIBLE, which keeps its space in the layout.
        if (TextUtils.isEmpty(user.user().signature())) {
            mSignatureTV.setVisibility(View.INVISIBLE);
        } else {
            mSignatureTV.setText(user.user().signature());
        }

        // Gender 1 picks the male icon. Every other value picks the female icon.
        int res = user.user().gender() == 1 ? R.drawable.icon_male : R.drawable.icon_female;
        mGenderIv.setImageResource(res);
        // Only a result above -1 is shown. A result of -1 or lower leaves the text empty.
        int age = DateUtils.daysSince(user.user().birthday());
        if (age > -1) {
            mAgeTV.setText(String.valueOf(age));
        } else {
            mAgeTV.setText("");
        }

        mConstellationTV.setText(DateUtils.getConstellationName(user.user().birthday()));

        // The marriage text and its divider are only ever switched to visible here, never hidden,
        // so their default hidden state must come from the layout.
        if (!TextUtils.isEmpty(user.user().marriage())) {
            mMarriageTv.setText(user.user().marriage());
            mMarriageTv.setVisibility(View.VISIBLE);
            mDivider3.setVisibility(View.VISIBLE);
        }
    }

    private void bindTags() {
        // Removing the old children first lets this method run again without duplicating tags.
        mTagsView.removeAllViews();
        if (user.tags().size() > 0) {
            final int padding = DisplayUtils.dpToPx(6);
            mTagsView.setVisibility(View.VISIBLE);
            List<String> mTags = user.tags();
            // One LayoutParams instance is shared by every tag view: 30 dp tall, with the width
            // wrapping the text.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(30));
            int i = 0;
            for (String tag : mTags) {
                TextView textView = new TextView(getContext());
                textView.setTextColor(Color.WHITE);
                textView.setLayoutParams(params);
                textView.setPadding(padding, 0, padding, 0);
                textView.setBackgroundResource(R.drawable.bg_4dffffff_r50);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(13);
                textView.setText(getString(R.string.user_info_card_tag, tag));
                mTagsView.addView(textView);

                // Counting after each add caps the tags at three. For example, a list of five tags
                // yields three views and a list of two yields two. An empty list hides the
                // container with GONE.
                i++;
                if (i == 3) {
                    break;
                }
            }
        } else {
            mTagsView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPreShow() {

    }

    @Override
    protected void initView(View view) {
        // The arguments are read here rather than in onCreate, so the views are already bound when
        // they are filled.
        Bundle bundle = getArguments();
        if (bundle != null) {
            user = bundle.getParcelable("user");
            mAvatar.setImageURI(user.user().avatar_url());
            mUserName.setText(user.user().username());
        }
        bindUserProfile();
        bindTags();
        mPulsatorLayout.start();
        AppLike.getInstance().setRoomGuide(true);
    }

    @Override
    protected void onPostDismiss() {

    }

    @OnClick(R.id.mCloseIv)
    public void close() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mSureBtn)
    public void onSureClick() {
        // The dialog is dismissed first, so it closes even when the warning below stops the
        // navigation. dismissAllowingStateLoss also works after the host's state has been saved.
        dismissAllowingStateLoss();

        // Non-null seat info blocks entering the room. Only the warning toast is shown.
        if (VoiceChatFragment.getSeatInfo() != null) {
            ToastUtils.showWarningToast(R.string.live_voice_room_tips);
            return;
        }

        // For the user's own room, nothing happens unless the status is still 1. In that case the
        // live flag is set with the room id, and ScreenLiveActivity receives the room_info under
        // "roomInfo".
        if (AppLike.isMyself(user.room_info().uid())) {
            if (user.room_info().status() == 1) {
                AppLike.setLiver(true, user.room_info().id());
                Intent intent = new Intent(getContext().getApplicationContext(), ScreenLiveActivity.class);
                intent.putExtra("roomInfo", user.room_info());
                startActivity(intent);
            }
        } else {
            // Someone else's room opens the viewer screen with the room id and the host's uid.
            getContext().startActivity(LiveViewerActivity.newInstance(getContext(), user.room_info().id(), user.user().uid()));
        }
    }

    @Override
    protected float getDimAmount() {
        // Dims the screen behind the dialog to 0.2 of full dimming.
        return 0.2f;
    }

    @Override
    protected boolean isDialogCancelable() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        // Together with the match-parent width, top gravity places the dialog across the top of
        // the screen.
        return Gravity.TOP;
    }
}
