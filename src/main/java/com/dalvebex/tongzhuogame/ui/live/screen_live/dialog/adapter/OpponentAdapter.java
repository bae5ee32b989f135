/*
 * Fills each opponent row of a list dialog from a UserInfoModel and tracks one selected user id.
 * convert passes every row to bindOpponent, which styles the row by comparing the user's uid with
 * selectedUid. It also installs a click listener that toggles that id and reports it through the
 * action given to the constructor. setSelectedUid lets the owner change the same field from
 * outside.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUrls;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

import rx.functions.Action1;

public class OpponentAdapter extends BaseQuickAdapter<UserInfoModel, OpponentAdapter.OpponentVh> {

    /**
     * Uid of the selected opponent; 0 means none, and a repeated click on the selected row sets it
     * back to 0.
     */
    private long selectedUid;
    private Action1<Long> selectAction;

    @Override
    protected void convert(OpponentVh helper, UserInfoModel item) {
        bindOpponent(helper, item);
    }

    public OpponentAdapter(int layoutResId, @Nullable List<UserInfoModel> data, Action1<Long> action) {
        super(layoutResId, data);
        selectAction = action;
    }

    protected void bindOpponent(final OpponentVh vh, final UserInfoModel userInfoModel) {
        // Requests the avatar image resized to 45dp converted to pixels.
        vh.mAvatar.setImageURI(ImageUrls.resize(userInfoModel.avatar_url(), DisplayUtils.dpToPx(45)));
        vh.mNameTv.setText(userInfoModel.username());
        if (userInfoModel instanceof Friend) {
            vh.mFriendTv.setVisibility(View.VISIBLE);
        } else {
            vh.mFriendTv.setVisibility(View.GONE);
        }
        // Both branches set the same properties (selection state, avatar rounding, bold name,
        // notice visibility, play text and background) because a recycled holder keeps whatever
        // the previous row left.
        if (selectedUid == userInfoModel.uid()) {
            vh.itemView.setSelected(true);
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(5.0f);
            // Only the selected row gets a 1dp border around its circular avatar; the other branch
            // builds the rounding without one.
            roundingParams.setBorder(0xFFFF36E0, DisplayUtils.dpToPx(1));
            roundingParams.setRoundAsCircle(true);
            vh.mAvatar.getHierarchy().setRoundingParams(roundingParams);
            vh.mNameTv.getPaint().setFakeBoldText(true);
            vh.mNoticeTv.setVisibility(View.VISIBLE);
            vh.mPlayTv.setText(R.string.live_play_myself);
            vh.mPlayTv.setBackgroundResource(R.drawable.bg_live_chat_play_myself);
        } else {
            vh.itemView.setSelected(false);
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(5.0f);
            roundingParams.setRoundAsCircle(true);
            vh.mAvatar.getHierarchy().setRoundingParams(roundingParams);
            vh.mNameTv.getPaint().setFakeBoldText(true);
            vh.mNoticeTv.setVisibility(View.GONE);
            vh.mPlayTv.setText(R.string.live_play_with_other);
            vh.mPlayTv.setBackgroundResource(R.drawable.bg_live_chat_goto_game);
        }
        // The listener captures this row's model and is replaced on every rebind. A click only
        // updates selectedUid and calls the action, so rows keep their old styling until they are
        // bound again. Example: with 42 selected, tapping row 42 reports 0, and tapping row 7
        // reports 7.
        vh.itemView.setOnClickListener(v -> {
            // Clicking the selected opponent again clears the selection
            if (userInfoModel.uid() == selectedUid) {
                selectedUid = 0;
            } else {
                selectedUid = userInfoModel.uid();
            }
            selectAction.call(selectedUid);
        });
    }

    /**
     * Rows are not redrawn here; the new value applies as each row is next bound.
     */
    public void setSelectedUid(long selectedUid) {
        this.selectedUid = selectedUid;
    }

    public static class OpponentVh extends BaseViewHolder {
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mNoticeTv)
        TextView mNoticeTv;
        @BindView(R.id.mFriendTv)
        TextView mFriendTv;
        @BindView(R.id.mPlayTv)
        TextView mPlayTv;

        public OpponentVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
