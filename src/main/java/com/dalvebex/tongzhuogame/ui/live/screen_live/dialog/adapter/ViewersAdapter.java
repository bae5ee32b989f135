/*
 * Renders a sectioned viewer list for a live room, where each row offers a voice toggle and a play
 * toggle for that viewer. convert first resets the row to its default look. It then marks the
 * current user, or a user already on voice, using the static voice list from
 * LivePublisherHeadViewHolder. Button clicks are checked against that holder's slot rules and then
 * forwarded to the ViewerActionListener with the action type and the requested on state. Header
 * rows only show the section title.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.game_live.ViewersSection;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LivePublisherHeadViewHolder;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import java.util.List;

public class ViewersAdapter extends BaseSectionQuickAdapter<ViewersSection, BaseViewHolder> {

    public static final int TYPE_VIEWER = 0;
    public static final int TYPE_INVITE = 1;


    /**
     * Uid of the row that gets the myself state; a value of 0 also turns on the invite check for
     * play clicks.
     */
    private long currentUserId;
    private int mode;
    /**
     * May be null; clicks then pass their checks and do nothing.
     */
    private ViewerActionListener listener;

    public ViewersAdapter(int layoutResId, int sectionHeadResId, List<ViewersSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewersSection item) {
        PendantView mAvatar = helper.getView(R.id.mAvatar);
        TextView mNameTv = helper.getView(R.id.mNameTv);
        TextView mFriendTv = helper.getView(R.id.mFriendTv);
        ImageView mStateIv = helper.getView(R.id.mStateIv);
        TextView mVoiceTv = helper.getView(R.id.mVoiceTv);
        TextView mPlayTv = helper.getView(R.id.mPlayTv);
        ShimmerFrameLayout mShimmer = helper.getView(R.id.mShimmer);

        UserInfoModel userInfoModel = item.t;
        Context context = helper.itemView.getContext();

        // Rows are recycled, so the badge and both buttons are reset here. Without this, a row
        // could keep the selected kick or myself state of a user shown earlier.
        mStateIv.setVisibility(View.GONE);
        mVoiceTv.setSelected(false);
        mVoiceTv.setText(context.getString(R.string.live_viewers_invite_to_voice));
        mPlayTv.setSelected(false);
        mPlayTv.setText(context.getString(R.string.live_play_with));

        mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(userInfoModel.avatar_url(), DisplayUtils.dpToPx(48)));
        mAvatar.setStaticPendantURI(userInfoModel.pendant_static_decoration_url());

        // The casts assume item.t also implements VipCheck and ExtraVariable; a model that does
        // not throws ClassCastException here.
        VipViewUtils.applyVipIconNameStyle(mNameTv, ((VipCheck)item.t).vip_level(), ((ExtraVariable)item.t).username_gold(),
                ((ExtraVariable)item.t).username_cool(), ((ExtraVariable)item.t).username_effect(), mShimmer, -6795);
        mNameTv.setText(userInfoModel.username());

        if (item.t instanceof Friend) {
            mFriendTv.setVisibility(View.VISIBLE);
        } else {
            mFriendTv.setVisibility(View.GONE);
        }

        // contains relies on UserInfoModel equality, so a viewer matches a voice user only when
        // equals says they are the same.
        List<UserInfoModel> voiceModels = LivePublisherHeadViewHolder.getVoiceUsers();

        // The current-user branch is checked first, so the current user gets the filled gender
        // icon and the myself text even when also in the voice list.
        if (userInfoModel.uid() == currentUserId) {
            mStateIv.setVisibility(View.VISIBLE);
            LiveUiUtils.setGenderIcon(mStateIv, userInfoModel.gender(), true);
            mVoiceTv.setSelected(true);
            mVoiceTv.setText(context.getString(R.string.live_viewers_kick_voice));
            mPlayTv.setSelected(true);
            mPlayTv.setText(context.getString(R.string.live_play_myself));

        } else if (voiceModels.contains(userInfoModel)) {

            mStateIv.setVisibility(View.VISIBLE);
            LiveUiUtils.setGenderIcon(mStateIv, userInfoModel.gender(), false);
            mVoiceTv.setSelected(true);
            mVoiceTv.setText(context.getString(R.string.live_viewers_kick_voice));
            // A voice user can still be invited to play, so only the voice button turns selected.
            mPlayTv.setSelected(false);

        }

        mVoiceTv.setOnClickListener(v -> {
            // Only switching on can be blocked, when LivePublisherHeadViewHolder.hasVoiceSlot() returns
            // false. Switching off always reaches the listener.
            if (!v.isSelected() && !LivePublisherHeadViewHolder.hasVoiceSlot()) {
                ToastUtils.showWarningToast(R.string.live_voice_not_enough);
                return;
            }

            if (listener != null) {
                // Action type 0 is voice, and isBtnOn is the inverse of the selected state.
                // Clicking an unselected invite button sends true; clicking kick sends false.
                listener.onActionClick(userInfoModel, 0, !v.isSelected());
            }
        });

        // Action type 1 is play. It is blocked only when switching on, currentUserId is 0 and
        // canInviteUid(uid) returns false.
        mPlayTv.setOnClickListener(v -> {

            if (!v.isSelected() && currentUserId == 0 && !LivePublisherHeadViewHolder.canInviteUid(userInfoModel.uid())) {
                // Reuses the same shortage warning as the voice button.
                ToastUtils.showWarningToast(R.string.live_voice_not_enough);
                return;
            }

            if (listener != null) {
                listener.onActionClick(userInfoModel, 1, !v.isSelected());
            }
        });

        mAvatar.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAvatarClick(userInfoModel.uid());
            }
        });

    }

    @Override
    protected void convertHead(BaseViewHolder helper, ViewersSection item) {
        helper.setText(R.id.mHeaderTv, item.header);
    }

    /**
     * This only stores the uid; rows already bound keep the state computed with the old value.
     */
    public void setCurrentUserId(long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setListener(ViewerActionListener listener) {
        this.listener = listener;
    }

    public interface ViewerActionListener {

        void onAvatarClick(long uid);

        /**
         * actionType is 0 for voice and 1 for play; isBtnOn is true when the button was unselected
         * at click time.
         */
        void onActionClick(UserInfoModel userInfoModel, int actionType, boolean isBtnOn);
    }

}
