/*
 * Lists business users, each row with a circular avatar, a name and a state button whose text and
 * selected look come from the friend and follow flags. convert fills each bound VH. A tap on the
 * state button passes the row's layout position to an optional listener set through
 * setPositionListener. The listener is read at click time, so it can be set after rows are bound.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

import rx.functions.Action1;

public class StarUserListAdapter extends BaseQuickAdapter<FeedBusinessUser, StarUserListAdapter.VH> {

    /**
     * Null until setPositionListener is called; taps are ignored while it is null.
     */
    private Action1<Integer> positionListener;

    public StarUserListAdapter(int layoutResId, @Nullable List<FeedBusinessUser> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH helper, FeedBusinessUser item) {
        helper.mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(item.avatar_url(), DisplayUtils.dpToPx(45)));
        helper.mName.setText(item.username());

        // Friend is checked before followed, so a user who is both shows the friend text. Both of
        // those cases mark the button selected; only the third case clears it.
        if (item.is_friend()) {
            helper.mStateTv.setText(R.string.feed_star_list_is_friend);
            helper.mStateTv.setSelected(true);
        } else if (item.has_followed()){
            helper.mStateTv.setText(R.string.add_friend_followed);
            helper.mStateTv.setSelected(true);
        } else {
            helper.mStateTv.setText(R.string.live_end_follow);
            helper.mStateTv.setSelected(false);
        }

        // Each rebind replaces the previous listener. The position is read when the tap happens
        // rather than at bind time, so it matches the row's current place.
        helper.mStateTv.setOnClickListener(v -> {
            if (positionListener != null)
                positionListener.call(helper.getLayoutPosition());
        });
    }

    public void setPositionListener(Action1<Integer> positionListener) {
        this.positionListener = positionListener;
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mName)
        TextView mName;
        @BindView(R.id.mStateTv)
        TextView mStateTv;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
