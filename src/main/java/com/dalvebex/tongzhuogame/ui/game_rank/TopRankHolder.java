/*
 * Fills three fixed podium slots from the first three entries of a rank list. For each of
 * positions 0 to 2, an existing entry makes the slot visible, fills its name, points, avatar and
 * VIP badge, and makes the slot open that user's profile. A missing entry hides the slot and
 * removes its click listener. The Context captured in the constructor is the one used to start
 * ProfileActivity.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.game.types.RankItemData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;

import java.util.List;

public class TopRankHolder extends BaseViewHolder2 {

    @BindView(R.id.mTop1)
    View mTop1;
    @BindView(R.id.mTop2)
    View mTop2;
    @BindView(R.id.mTop3)
    View mTop3;

    @BindView(R.id.mTop1Avatar)
    SimpleDraweeView mTop1Avatar;

    @BindView(R.id.mTop2Avatar)
    SimpleDraweeView mTop2Avatar;

    @BindView(R.id.mTop3Avatar)
    SimpleDraweeView mTop3Avatar;

    @BindView(R.id.mTop1Name)
    TextView mTop1Name;
    @BindView(R.id.mTop2Name)
    TextView mTop2Name;
    @BindView(R.id.mTop3Name)
    TextView mTop3Name;
    @BindView(R.id.mTop1Points)
    TextView mTop1Points;
    @BindView(R.id.mTop2Points)
    TextView mTop2Points;
    @BindView(R.id.mTop3Points)
    TextView mTop3Points;
    @BindView(R.id.mVip1IV)
    ImageView mVip1IV;
    @BindView(R.id.mVip2IV)
    ImageView mVip2IV;
    @BindView(R.id.mVip3IV)
    ImageView mVip3IV;

    /**
     * Taken from itemView at construction and reused for every profile launch from this holder.
     */
    private Context context;

    protected TopRankHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
    }

    public void bindRanks(List<RankItemData> items) {

        // The loop always runs three times and ignores entries past the third; with two items,
        // slots 1 and 2 are filled and slot 3 is hidden.
        for (int i = 0; i < 3; i++) {
            if (items.size() > i) {

                RankItemData itemData = items.get(i);
                if (i == 0) {
                    bindItem(itemData, mTop1, mTop1Name, mTop1Points, mTop1Avatar);
                    // Reads user() twice per slot; the VIP badge uses the same entry as the text
                    // just bound.
                    setVipBackground(itemData.user().is_vip(), itemData.user().gender(), mVip1IV);

                } else if (i == 1) {
                    bindItem(itemData, mTop2, mTop2Name, mTop2Points, mTop2Avatar);
                    setVipBackground(itemData.user().is_vip(), itemData.user().gender(), mVip2IV);

                } else if (i == 2) {
                    bindItem(itemData, mTop3, mTop3Name, mTop3Points, mTop3Avatar);
                    setVipBackground(itemData.user().is_vip(), itemData.user().gender(), mVip3IV);

                }
            } else {
                // INVISIBLE keeps the slot's layout space, and clearing the listener drops the
                // lambda that held the previously bound item.
                if (i == 0) {
                    mTop1.setVisibility(View.INVISIBLE);
                    mTop1.setOnClickListener(null);
                } else if (i == 1) {
                    mTop2.setVisibility(View.INVISIBLE);
                    mTop2.setOnClickListener(null);
                } else if (i == 2) {
                    mTop3.setVisibility(View.INVISIBLE);
                    mTop3.setOnClickListener(null);
                }

            }
        }


    }

    private void bindItem(final RankItemData itemData, View top, TextView name, TextView points, SimpleDraweeView avatar) {
        // VISIBLE is set again because an earlier bind with a shorter list may have hidden this
        // slot.
        top.setVisibility(View.VISIBLE);
        name.setText(itemData.user().username());
        // win_point is formatted through the doll_rank_point string resource rather than shown
        // raw.
        points.setText(points.getContext().getString(R.string.doll_rank_point, itemData.win_point()));
        // The avatar URL is rewritten by ImageUtils.get120Url before parsing, so the 120-size
        // variant is requested.
        avatar.setImageURI(Uri.parse(ImageUtils.get120Url(itemData.user().avatar_url())));

        // The lambda captures this slot's itemData, so each slot opens its own user's profile.
        top.setOnClickListener(v -> openProfile(itemData));
    }

    private void setVipBackground(boolean vip, int gender, View view) {
        // A VIP with gender 1 gets im_vip_male and a VIP with any other gender gets im_vip_female;
        // for example, vip true with gender 2 gives the female badge, and non-VIP users get
        // resource 0, which clears the background.
        view.setBackgroundResource(vip ? gender == 1 ? R.drawable.im_vip_male : R.drawable.im_vip_female : 0);
    }

    private void openProfile(RankItemData itemData) {
        // Passes the user's uid and "rank" as both trailing arguments to
        // ProfileActivity.newInstance.
        context.startActivity(ProfileActivity.newInstance(context, itemData.user().uid(), "rank", "rank"));
    }
}
