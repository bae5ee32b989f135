/*
 * Binds a list of users to rows showing name, avatar and VIP badge, plus an age label. The label
 * shows a gender icon and a gender-coloured background. convert fills each row, and setAgeInfo
 * works out the label's icon, text and visibility.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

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
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class SelectCPAdapter extends BaseQuickAdapter<UserInfoModel, SelectCPAdapter.VH> {
    public SelectCPAdapter(@LayoutRes int layoutResId, @Nullable List<UserInfoModel> data) {
        super(layoutResId, data);
    }

    /**
     * The avatar uses the URL from ImageUtils.get120Url. item is cast to VipCheck, so every list
     * item must implement it. A gender of 1 gives the male VIP badge and any other value the
     * female one. Non-VIP rows use INVISIBLE, so the badge's space is kept.
     */
    @Override
    protected void convert(VH helper, UserInfoModel item) {
        helper.mNameTV.setText(item.username());
        helper.mPhotoView.setImageURI(Uri.parse(ImageUtils.get120Url(item.avatar_url())));
        // vip user
        VipCheck vipCheck = (VipCheck) item;
        if (vipCheck.is_vip()) {
            helper.mVip.setVisibility(View.VISIBLE);
            if (item.gender() == 1) {
                helper.mVip.setImageResource(R.drawable.im_vip_male);
            } else {
                helper.mVip.setImageResource(R.drawable.im_vip_female);
            }
        } else {
            helper.mVip.setVisibility(View.INVISIBLE);
        }
        setAgeInfo(helper.mAgeTV, item);
    }

    /**
     * sex is reused to hold an icon resource id, or -1 when the gender is unknown. Example: gender
     * 2 with a value of 25 gives the female icon, text "25", 3dp padding, female shape, visible.
     * Gender 0 with a negative value hides the label.
     */
    private void setAgeInfo(TextView ageTV, UserInfoModel item) {
        int sex = item.gender();
        int defaultId = -1;
        // The female shape is the default, so unknown genders get it too; only gender 1 switches
        // to the male shape.
        int shapeResId = R.drawable.shape_my_info_female_r4;
        // gender 1 is male, 2 is female
        switch (sex) {
            case 2:
                sex = R.drawable.icon_female;
                break;
            case 1:
                sex = R.drawable.icon_male;
                shapeResId = R.drawable.shape_my_info_male_r4;
                break;
            default:
                sex = defaultId;
        }
        if (sex != defaultId) {
            ageTV.setCompoundDrawablesWithIntrinsicBounds(sex, 0, 0, 0);
        } else {
            ageTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // A negative result is treated as unknown; in that case the text is not set and the view
        // keeps what it showed before.
        int age = DateUtils.daysSince(item.birthday());
        if (age > -1) {
            ageTV.setText(String.valueOf(age));
            if (sex != -1) {
                ageTV.setCompoundDrawablePadding(DisplayUtils.dpToPx(3));
            }
        }
        ageTV.setBackgroundResource(shapeResId);

        if (sex == -1 && age <= -1) {
            ageTV.setVisibility(View.GONE);
        } else {
            ageTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Its fields are filled once per holder, when ButterKnife.bind runs in the constructor, and
     * they are nullable because the bindings are optional.
     */
    public static class VH extends BaseViewHolder {
        @Nullable
        @BindView(R.id.mPhotoView)
        SimpleDraweeView mPhotoView;

        @Nullable
        @BindView(R.id.mNameTV)
        TextView mNameTV;

        @Nullable
        @BindView(R.id.vip)
        ImageView mVip;

        @Nullable
        @BindView(R.id.mAgeTV)
        TextView mAgeTV;


        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
