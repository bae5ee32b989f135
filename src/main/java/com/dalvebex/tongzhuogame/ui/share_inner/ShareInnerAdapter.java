/*
 * Renders ChatItem rows for the share lists, each row being either a group or a single user.
 * convert picks the name, icon and side label by item kind: groups get a family or plain group
 * label, and users get a gender and age badge built by bindAge. VH binds its views in its
 * constructor so convert can use the fields directly.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;

import java.util.List;

public class ShareInnerAdapter extends BaseQuickAdapter<ChatItem, ShareInnerAdapter.VH> {

    public ShareInnerAdapter(@LayoutRes int layoutResId, @Nullable List<ChatItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH holder, ChatItem item) {

        String name;
        String iconUrl;

        if (item.isGroup()) {
            name = item.getGroupInfo().name();
            iconUrl = item.getGroupInfo().icon_url();

            // For groups the age view is made INVISIBLE rather than GONE, keeping its space so the
            // row layout stays the same, while the group label is shown.
            holder.mAgeTV.setVisibility(View.INVISIBLE);
            holder.mGroupLable.setVisibility(View.VISIBLE);
            // Only the exact type string "family" gets the family label and background; any other
            // type, including null, falls to the plain group label.
            if (TextUtils.equals(item.getGroupInfo().type(), "family")) {
                holder.mGroupLable.setText(R.string.family_title);
                holder.mGroupLable.setBackgroundResource(R.drawable.bg_chat_list_family_lable);
            } else {
                holder.mGroupLable.setText(R.string.im_group_list_group_lable);
                holder.mGroupLable.setBackgroundResource(R.drawable.bg_chat_list_group_lable);
            }

        } else {
            name = UserRepo.usernameOrRemark(item.getUserInfo());
            iconUrl = item.getUserInfo().avatar_url();

            bindAge(holder.mAgeTV, item.getUserInfo());
            holder.mAgeTV.setVisibility(View.VISIBLE);
            // User rows hide the group label entirely with GONE.
            holder.mGroupLable.setVisibility(View.GONE);
        }
        holder.mNameTV.setText(name);

        // The icon URL goes through ImageUtils.get120Url before being parsed into a Uri for the
        // drawee view.
        holder.mPhotoView.setImageURI(Uri.parse(ImageUtils.get120Url(iconUrl)));
    }

    /**
     * Sets the icon, text, background and visibility of the age badge. Example: gender 1 with
     * daysSince returning 25 shows the male icon and text "25" with 3 dp icon padding on the male
     * background. Gender 0 with -1 gets the female background and no icon, and the view is hidden.
     */
    private void bindAge(TextView ageView, UserInfoModel userInfoModel) {

        int gender;
        int bg;

        gender = userInfoModel.gender();

        // gender 1 is male, 2 is female; the variable is then reused for the icon resource
        switch (gender) {
            case 1:
                gender = R.drawable.icon_male;
                bg = R.drawable.shape_my_info_male_r4;
                break;
            case 2:
                gender = R.drawable.icon_female;
                bg = R.drawable.shape_my_info_female_r4;
                break;
            default:
                // -1 marks "no icon"; unknown genders still get the female background.
                gender = -1;
                bg = R.drawable.shape_my_info_female_r4;
                break;
        }

        if (gender != -1) {
            ageView.setCompoundDrawablesWithIntrinsicBounds(gender, 0, 0, 0);
        }

        // Values of -1 or below are treated as unknown and leave the text as it was.
        int age = DateUtils.daysSince(userInfoModel.birthday());
        if (age > -1) {
            ageView.setText(String.valueOf(age));
            // Padding between icon and text only matters when both are shown.
            if (gender != -1) {
                ageView.setCompoundDrawablePadding(DisplayUtils.dpToPx(3));
            }
        }
        ageView.setBackgroundResource(bg);

        // Hidden only when there is neither an icon nor a usable value to show.
        if (gender == -1 && age <= -1) {
            ageView.setVisibility(View.GONE);
        } else {
            ageView.setVisibility(View.VISIBLE);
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
        @BindView(R.id.mGroupLable)
        TextView mGroupLable;

        public VH(View itemView) {
            super(itemView);
            // Binding in the constructor fills the fields once per holder, so recycled rows reuse
            // the same view references.
            ButterKnife.bind(this, itemView);
        }
    }
}
