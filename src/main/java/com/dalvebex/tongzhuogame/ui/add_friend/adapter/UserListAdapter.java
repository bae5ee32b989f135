/*
 * Fills the rows of a user search list from SearchFriendItem entries. convert sets the name,
 * avatar, VIP badge and age. It sets the follow button twice: first by whether the user is a
 * Friend, then again by the item's selected flag, so the selected flag decides the final state.
 * Clicks on the enabled button are throttled to one per second. Each click reports the layout
 * position and the user to the OnUserItemClickListener, which must be set through setUserListener
 * first.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.adapter;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.add_friend.OnUserItemClickListener;
import com.dalvebex.tongzhuogame.ui.add_friend.item.SearchFriendItem;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UserListAdapter extends BaseQuickAdapter<SearchFriendItem, UserListAdapter.VH> {

    private static final int TYPE_ITEM = 1;

    private final Resources resources;

    private OnUserItemClickListener userListener;

    /**
     * Computed once as device width minus 200 dp, and applied to each name on bind.
     */
    private int maxNameWidth = DisplayUtils.getDeviceWidth() - DisplayUtils.dpToPx(200);

    public UserListAdapter(@LayoutRes int layoutResId,
                           @Nullable List<SearchFriendItem> data,
                           Resources resources) {
        super(layoutResId, data);
        this.resources = resources;
    }

    public void setUserListener(OnUserItemClickListener userListener) {
        this.userListener = userListener;
    }

    @Override
    protected void convert(final VH holder, final SearchFriendItem item) {

        UserInfoModel user = item.getUserInfo();

        holder.mNameTV.setMaxWidth(maxNameWidth);
        holder.mNameTV.setText(user.username());

        holder.mPhotoView.setImageURI(Uri.parse(ImageUtils.get120Url(user.avatar_url())));

        if (user instanceof Friend) {
            showFollowed(holder);
        } else {
            bindFollowButton(user, holder);
        }

        // Every user passed in must implement VipCheck, or this cast throws ClassCastException.
        // Gender 1 gets the male badge and any other value gets the female badge.
        VipCheck vipUserModel = (VipCheck) user;
        if (vipUserModel.is_vip()) {
            holder.mVip.setVisibility(View.VISIBLE);
            if (user.gender() == 1)
                holder.mVip.setImageResource(R.drawable.ic_male_vip);
            else
                holder.mVip.setImageResource(R.drawable.ic_female_vip);
        } else {
            holder.mVip.setVisibility(View.INVISIBLE);
        }

        bindAgeView(holder.mAgeTV, user);


        // Overrides the button state set above. For example, a Friend whose item is not selected
        // ends with the enabled follow button.
        if (item.isSelected()) {
            showFollowed(holder);
        } else {
            bindFollowButton(user, holder);
        }
    }

    /**
     * Uses the shape_following background. The click reports the unadjusted layout position, read
     * when the click happens.
     */
    private void bindFollowButton(UserInfoModel baseUserInfoModel, final VH holder) {
        holder.mAcceptBtn.setText(resources.getString(R.string.add_friend_following));
        holder.mAcceptBtn.setEnabled(true);
        holder.mAcceptBtn.setBackgroundResource(R.drawable.shape_following);
        holder.mAcceptBtn.setTextColor(resources.getColor(R.color.white));

        setThrottledClick(holder.mAcceptBtn, aVoid -> {
            userListener.onUserItemClick(holder.getLayoutPosition(), baseUserInfoModel);
        });
    }

    /**
     * Disabled followed state. Both this and bindFollowButton set every button property, so each
     * call fully overwrites the other.
     */
    private void showFollowed(VH holder) {
        holder.mAcceptBtn.setText(resources.getString(R.string.add_friend_followed));
        holder.mAcceptBtn.setEnabled(false);
        holder.mAcceptBtn.setBackgroundResource(R.drawable.shape_followed);
        holder.mAcceptBtn.setTextColor(resources.getColor(R.color.white));
    }

    /**
     * Passes the first click and drops further clicks for one second. Results are delivered on the
     * main thread, and errors go to RxUtils.IgnoreErrorProcessor.
     */
    protected void setThrottledClick(View view, Action1<Void> logic) {
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(logic, RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Gender 1 gets the blue male icon and the male colour. Any other value, including 2 and
     * unknown values, gets the female icon and colour. The colour resource is applied as the text
     * colour, not as a background. The view's visibility is never changed here.
     */
    private void bindAgeView(TextView ageView, UserInfoModel userInfo) {

        int iconRes;
        int bgRes;

        if (userInfo.gender() != 1) {    // 1 male, 2 female
            iconRes = R.drawable.icon_female_red;
            bgRes = R.color.profile_age_female;
        } else {
            iconRes = R.drawable.icon_male_blue;
            bgRes = R.color.profile_age_male;
        }

        ageView.setTextColor(ageView.getResources().getColor(bgRes));
        ageView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        ageView.setCompoundDrawablePadding(DisplayUtils.dpToPx(1));

        int days = DateUtils.daysSince(userInfo.birthday());

        // Negative values mean the age is unknown, and the text is left as it was.
        if (days > -1) {
            ageView.setText(String.valueOf(days));
        }
    }

    public class VH extends BaseViewHolder {
        @BindView(R.id.mPhotoView)
        SimpleDraweeView mPhotoView;
        @BindView(R.id.mNameTV)
        TextView mNameTV;
        @BindView(R.id.mAcceptBtn)
        TextView mAcceptBtn;

        @Nullable
        @BindView(R.id.mAgeTV)
        TextView mAgeTV;

        @Nullable
        @BindView(R.id.vip)
        ImageView mVip;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
