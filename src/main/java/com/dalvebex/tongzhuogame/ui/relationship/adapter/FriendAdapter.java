/*
 * Fills each row of a friend list from a FriendLocationItem. A row shows the display name or
 * remark, a formatted signature, the avatar from a 120 URL, an online marker, a gender-and-age
 * badge and VIP name styling. The list library calls convert for each row with a VH whose fields
 * ButterKnife bound in its constructor. convert then hands the age view and the holder to the two
 * private helpers. The name width cap is computed once per adapter from the device width.
 */
package com.dalvebex.tongzhuogame.ui.relationship.adapter;

import android.net.Uri;
import android.support.annotation.LayoutRes;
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.relationship.model.FriendLocationItem;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class FriendAdapter extends BaseQuickAdapter<FriendLocationItem, FriendAdapter.VH> {

    private int maxNameWidth;

    public FriendAdapter(@LayoutRes int layoutResId, @Nullable List<FriendLocationItem> data) {
        super(layoutResId, data);
        // Caps names at the device width minus 150dp. For example, on a 1080px-wide screen at 3x
        // density the cap is 1080 - 450 = 630px.
        maxNameWidth = DisplayUtils.getDeviceWidth() - DisplayUtils.dpToPx(150);
    }

    @Override
    protected void convert(VH helper, FriendLocationItem item) {
        UserInfoModel userInfoModel = item.getUser();
        helper.mNameTV.setMaxWidth(maxNameWidth);
        helper.mNameTV.setText(UserRepo.usernameOrRemark(userInfoModel));

        // A null or empty signature sets empty text instead of formatting the template, so a
        // reused row does not keep the previous user's signature.
        if (TextUtils.isEmpty(userInfoModel.signature())) {
            helper.mSignatureTV.setText("");
        } else {
            helper.mSignatureTV.setText(helper.mSignatureTV.getResources().getString(R.string.profile_signature, userInfoModel.signature()));
        }

        helper.mPhotoView.setImageURI(Uri.parse(ImageUtils.get120Url(userInfoModel.avatar_url())));

        // Both branches set the marker's visibility explicitly because rows are reused. A missing
        // location always hides the marker.
        if (item.getLocation() == null) {
            helper.mOnLine.setVisibility(View.GONE);
        } else {
            // online marker when the location was updated within the last 300 seconds
            long diff = DateUtils.secondsBetween(ZonedDateTime.now(), item.getLocation().updated_at());
            // A difference of 120 shows the marker, and 301 hides it.
            if (diff <= 300 ) {
                helper.mOnLine.setVisibility(View.VISIBLE);
            } else {
                helper.mOnLine.setVisibility(View.GONE);
            }
        }
        bindGenderAndAge(helper.mAgeTV, userInfoModel);
        bindVipName(helper,userInfoModel);
    }

    /**
     * Gender 1 gets the male icon and male background, and gender 2 gets the female icon. Any
     * other value gets no icon, which is marked by -1. The background stays the female shape in
     * every case except 1.
     */
    private void bindGenderAndAge(TextView tvGenderAge, UserInfoModel userInfoModel) {
        int genderIcon;
        int genderBackground = R.drawable.shape_my_info_female_r4;
        switch (userInfoModel.gender()) {
            case 1:
                genderIcon = R.drawable.icon_male;
                genderBackground = R.drawable.shape_my_info_male_r4;
                break;
            case 2:
                genderIcon = R.drawable.icon_female;
                break;
            default:
                genderIcon = -1;
        }
        if (genderIcon != -1) {
            tvGenderAge.setCompoundDrawablesWithIntrinsicBounds(genderIcon, 0, 0, 0);
        }
        // The result is shown as the text only when it is above -1. Otherwise the text is left as
        // it was.
        int age = DateUtils.daysSince(userInfoModel.birthday());
        if (age > -1) {
            tvGenderAge.setText(String.valueOf(age));
            if (genderIcon != -1) {
                tvGenderAge.setCompoundDrawablePadding(DisplayUtils.dpToPx(3));
            }
        }

        tvGenderAge.setBackgroundResource(genderBackground);
        // For example, gender 0 with a result of -1 hides the badge. Gender 2 with the same result
        // still shows it, with the female icon and no new text.
        if (genderIcon == -1 && age <= -1) {
            tvGenderAge.setVisibility(View.GONE);
        } else {
            tvGenderAge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the VIP level, the three name-style values, the shimmer container and a fixed int to
     * VipViewUtils. The casts require the UserInfoModel instance to also implement VipCheck and
     * ExtraVariable, or a ClassCastException is thrown.
     */
    private void bindVipName(VH holder, UserInfoModel userInfo) {
        VipViewUtils.applyVipIconNameStyle(holder.mNameTV,
                ((VipCheck) userInfo).vip_level(),
                ((ExtraVariable) userInfo).username_gold(),
                ((ExtraVariable) userInfo).username_cool(),
                ((ExtraVariable) userInfo).username_effect(),
                holder.mShimmerFrameLayout,
                -13090998);

        // Only VIP levels above zero get the extra 5dp gap between the name and its compound
        // drawable.
        if (((VipCheck) userInfo).vip_level() > 0) {
            holder.mNameTV.setCompoundDrawablePadding(DisplayUtils.dpToPx(5));
        }
    }

    public static class VH extends BaseViewHolder {
        @Nullable
        @BindView(R.id.mPhotoView)
        SimpleDraweeView mPhotoView;

        @Nullable
        @BindView(R.id.mNameTV)
        TextView mNameTV;

        @Nullable
        @BindView(R.id.mAgeTV)
        TextView mAgeTV;

        @Nullable
        @BindView(R.id.mSignatureTV)
        TextView mSignatureTV;

        @Nullable
        @BindView(R.id.vip)
        ImageView mVip;

        @Nullable
        @BindView(R.id.mOnLine)
        ImageView mOnLine;

        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;


        public VH(View view) {
            super(view);
            // Binding in the constructor sets the fields before the adapter's convert first reads
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
