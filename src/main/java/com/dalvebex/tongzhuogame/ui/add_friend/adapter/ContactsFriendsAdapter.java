/*
 * RecyclerView adapter for contact-matched users, built on BaseQuickAdapter. convert fills each VH
 * with the avatar, contact name, nickname, VIP badge, follow button state and a gender-coloured
 * age label. The button's look comes from ContactFriendItem.isSelected, and taps on it go through
 * the base adapter's child-click mechanism. VH binds its views with ButterKnife and exposes its
 * context and resources for convert.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.contact.types.ContactUser;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.add_friend.item.ContactFriendItem;

import java.util.List;

public class ContactsFriendsAdapter extends BaseQuickAdapter<ContactFriendItem, ContactsFriendsAdapter.VH> {

    /**
     * Width cap for the contact name, fixed once at construction as device width minus 200dp. For
     * example, 1080px at 3x density gives 1080 - 600 = 480px.
     */
    private int maxNameWidth;

    public ContactsFriendsAdapter(int layoutResId, @Nullable List<ContactFriendItem> data) {
        super(layoutResId, data);
        maxNameWidth = DisplayUtils.getDeviceWidth() - DisplayUtils.dpToPx(200);
    }

    @Override
    protected void convert(VH helper, ContactFriendItem item) {
        ContactUser contactUser = item.getContactUser();
        helper.mPhotoView.setImageURI(Uri.parse(ImageUtils.get120Url(contactUser.user().avatar_url())));
        helper.mTvContactName.setMaxWidth(maxNameWidth);

        // A null or empty contact name leaves the text view as it was.
        if (!TextUtils.isEmpty(contactUser.contact_name())) {
            helper.mTvContactName.setText(contactUser.contact_name());
        }
        helper.mTvUsername.setText(helper.getContext().getString(R.string.my_info_nickname, contactUser.user().username()));
        // The badge is hidden with INVISIBLE rather than GONE, so it still takes up its space in
        // the row.
        if (contactUser.user() != null && contactUser.user().is_vip()) {
            helper.mIvVip.setVisibility(View.VISIBLE);
            // Gender 1 picks the male badge; every other value gets the female badge.
            if (contactUser.user().gender() == 1) {
                helper.mIvVip.setImageResource(R.drawable.im_vip_male);
            } else {
                helper.mIvVip.setImageResource(R.drawable.im_vip_female);
            }
        } else {
            helper.mIvVip.setVisibility(View.INVISIBLE);
        }
        // Selected items show the followed label on a disabled button. Unselected items show the
        // follow label and stay clickable.
        if (item.isSelected()) {
            helper.mBtOperate.setText(helper.getResources().getString(R.string.add_friend_followed));
            helper.mBtOperate.setEnabled(false);
            helper.mBtOperate.setBackgroundResource(R.drawable.shape_followed);
            helper.mBtOperate.setTextColor(helper.getResources().getColor(R.color.white));
        } else {
            helper.mBtOperate.setText(helper.getContext().getString(R.string.add_friend_following));
            helper.mBtOperate.setEnabled(true);
            helper.mBtOperate.setBackgroundResource(R.drawable.shape_following);
            helper.mBtOperate.setTextColor(helper.getResources().getColor(R.color.white));
        }

        // Registers mBtOperate for BaseQuickAdapter's item-child click callback, so button taps
        // reach that listener rather than the row click.
        helper.addOnClickListener(R.id.mBtOperate);

        bindAge(helper.mAgeTV, contactUser.user());
    }

    /**
     * Uses the same gender rule as the VIP badge: 1 gives the blue male icon and male colour,
     * anything else the red female pair. The icon is placed left of the text with 1dp padding.
     */
    private void bindAge(TextView view, UserInfoModel user) {
        Resources resources = view.getResources();

        int sexIcon;
        int colorRes;
        if (user.gender() == 1) {
            sexIcon = R.drawable.icon_male_blue;
            colorRes = R.color.profile_age_male;
        } else {
            sexIcon = R.drawable.icon_female_red;
            colorRes = R.color.profile_age_female;
        }
        view.setTextColor(resources.getColor(colorRes));
        view.setCompoundDrawablesWithIntrinsicBounds(sexIcon, 0, 0, 0);
        view.setCompoundDrawablePadding(DisplayUtils.dpToPx(1));

        // Any value above -1 is shown as a number, 0 included; -1 or lower clears the text.
        int age = DateUtils.daysSince(user.birthday());
        if (age > -1) {
            view.setText(String.valueOf(age));
        } else {
            view.setText("");
        }
    }

    public static class VH extends BaseViewHolder {
        @Nullable
        @BindView(R.id.mPhotoView)
        SimpleDraweeView mPhotoView;
        @Nullable
        @BindView(R.id.mTvContactName)
        TextView mTvContactName;
        @Nullable
        @BindView(R.id.mTvUsername)
        TextView mTvUsername;
        @Nullable
        @BindView(R.id.mBtOperate)
        TextView mBtOperate;
        @Nullable
        @BindView(R.id.mIvVip)
        ImageView mIvVip;
        @Nullable
        @BindView(R.id.mAgeTV)
        TextView mAgeTV;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * These helpers let convert read strings and colours from the row's own view context.
         */
        public Context getContext() {
            return itemView.getContext();
        }

        public Resources getResources() {
            return getContext().getResources();
        }
    }
}
