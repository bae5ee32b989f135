/*
 * Fills the rows of a friend-request list from AddFriendItem entries, each wrapping a Following
 * record. For each row, convert sets the name, a caption chosen from the record's channel string,
 * the avatar, a VIP badge and an age badge. It then either shows a disabled "followed" button when
 * the item is selected, or an enabled button. Clicks on the enabled button are throttled and ask
 * the SearchSourceRouter given to setFollowListener to open that user's profile. The listener must
 * be set before any button click reaches the handler.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.adapter;

import android.content.res.Resources;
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
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Following;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchSourceRouter;
import com.dalvebex.tongzhuogame.ui.add_friend.item.AddFriendItem;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FriendRequestListAdapter extends BaseQuickAdapter<AddFriendItem, FriendRequestListAdapter.VH> {

    private static final int TYPE_ITEM = 1;

    /**
     * Supplies the strings and colours for the button states and channel captions.
     */
    private final Resources resources;

    private SearchSourceRouter followListener;

    /**
     * Computed once per adapter as device width minus 200 dp. For example, on a 1080 px screen
     * where dpToPx(200) gives 600 px, names are capped at 480 px.
     */
    private int maxNameWidth = DisplayUtils.getDeviceWidth() - DisplayUtils.dpToPx(200);

    public FriendRequestListAdapter(@LayoutRes int layoutResId,
                                    @Nullable List<AddFriendItem> data,
                                    Resources resources) {
        super(layoutResId, data);
        this.resources = resources;
    }

    public void setFollowListener(SearchSourceRouter followListener) {
        this.followListener = followListener;
    }

    /**
     * Runs for each row, new or recycled. Because a holder may keep an earlier row's state, every
     * view is set again here, including the button in both branches.
     */
    @Override
    protected void convert(final VH holder, final AddFriendItem item) {

        Following followingModel = item.getFollowing();

        holder.mNameTV.setMaxWidth(maxNameWidth);
        holder.mNameTV.setText(UserRepo.usernameOrRemark(followingModel));
        // Switching on a null String throws NullPointerException, so every record must carry a
        // non-null channel.
        holder.mChannel.setText(getChannelText(followingModel.channel(), followingModel));

        // The avatar URL is first rewritten by get120Url, and the result is parsed into a Uri for
        // the drawee view.
        holder.mPhotoView.setImageURI(Uri.parse(ImageUtils.get120Url(followingModel.avatar_url())));

        if (item.isSelected()) {
            showFollowed(holder);
        } else {
            bindFollowButton(followingModel, holder);
        }

        // is_vip is checked for null first, so a missing flag counts as not VIP. Gender 1 gets the
        // male badge and any other value gets the female badge.
        if (followingModel.is_vip() != null && followingModel.is_vip()) {
            holder.mVip.setVisibility(View.VISIBLE);
            if (followingModel.gender() == 1)
                holder.mVip.setImageResource(R.drawable.ic_male_vip);
            else
                holder.mVip.setImageResource(R.drawable.ic_female_vip);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between VIP and non-VIP users.
            holder.mVip.setVisibility(View.INVISIBLE);
        }

        bindAgeView(holder.mAgeTV, followingModel);
    }

    /**
     * Maps the channel key to a caption. "interested" and any key not listed give an empty string.
     * For "ab", the caption is formatted with the record's addressName. When addressName is empty,
     * the username or remark is used instead; for example, an empty addressName with username Lee
     * puts Lee into the address caption.
     */
    private String getChannelText(String channel, Following item) {
        switch (channel) {
            case "search":
                return resources.getString(R.string.add_friend_channel_search);
            case "interested":
                return "";
            case "danmu":
                return resources.getString(R.string.add_friend_channel_danmu);
            case "chat":
                return resources.getString(R.string.add_friend_channel_chat);
            case "oab":
                return resources.getString(R.string.add_friend_channel_oppo_address);
            case "ab":
                String addressName;
                if (TextUtils.isEmpty(item.addressName())) {
                    addressName = UserRepo.usernameOrRemark(item);
                } else {
                    addressName = item.addressName();
                }
                return resources.getString(R.string.add_friend_channel_address, addressName);
            case "rank":
                return resources.getString(R.string.add_friend_channel_rank);
            // Both keys fall through to the same crowd caption. The same happens for "group" and
            // "group_red" below.
            case "live":
            case "room_red":
                return resources.getString(R.string.add_friend_channel_crowd);
            case "movie":
                return resources.getString(R.string.add_friend_channel_movie);
            case "game":
                return resources.getString(R.string.add_friend_channel_game);
            case "group":
            case "group_red":
                return resources.getString(R.string.add_friend_channel_group);
            case "nearby":
                return resources.getString(R.string.add_friend_channel_nearby);
            case "feed":
                return resources.getString(R.string.add_friend_channel_feed);
            case "feed_near":
                return resources.getString(R.string.add_friend_channel_feed_nearby);
            default:
                return "";
        }
    }

    /**
     * Restores the enabled look in full, because a recycled holder may still show the followed
     * style.
     */
    private void bindFollowButton(final Following baseUserInfoModel, final VH holder) {
        holder.mAcceptBtn.setText(resources.getString(R.string.add_friend_following));
        holder.mAcceptBtn.setEnabled(true);
        holder.mAcceptBtn.setBackgroundResource(R.drawable.theme_corner_button_selector);
        holder.mAcceptBtn.setTextColor(resources.getColor(R.color.white));

        setThrottledClick(holder.mAcceptBtn, aVoid -> {
            // The position is read at click time, not at bind time, and reduced by one. A row at
            // layout position 3 therefore reports 2 to routeToProfile.
            followListener.routeToProfile(baseUserInfoModel.uid(), holder.getLayoutPosition() - 1, baseUserInfoModel.username());
        });
    }

    /**
     * Disabled state for an already-followed request. It has the same white text colour but a
     * different background and label.
     */
    private void showFollowed(VH holder) {
        holder.mAcceptBtn.setText(resources.getString(R.string.add_friend_followed));
        holder.mAcceptBtn.setEnabled(false);
        holder.mAcceptBtn.setBackgroundResource(R.drawable.shape_followed);
        holder.mAcceptBtn.setTextColor(resources.getColor(R.color.white));
    }

    /**
     * throttleFirst passes the first click and drops any further clicks within the next second.
     * Results are delivered on the main thread, and errors go to RxUtils.IgnoreErrorProcessor.
     * RxView.clicks installs the view's click listener, so binding again replaces the earlier
     * handler.
     */
    protected void setThrottledClick(View view, Action1<Void> logic) {
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(logic, RxUtils.IgnoreErrorProcessor);
    }


    /**
     * Shows the number from DateUtils.daysSince(birthday), with a gender icon and background.
     * Gender 1 gets the male icon and male background. Gender 2 gets the female icon on the
     * default female background. Any other gender gets no icon and the female background. The view
     * is hidden only when there is neither an icon nor a number. For example, gender 0 with days
     * -1 ends up GONE.
     */
    private void bindAgeView(TextView ageView, UserInfoModel user) {

        // -1 marks that no icon applies.
        int iconRes = -1;
        int bgColorRes = R.drawable.shape_my_info_female_r4;
        int days = DateUtils.daysSince(user.birthday());

        switch (user.gender()) {
            case 1:
                iconRes = R.drawable.icon_male;
                bgColorRes = R.drawable.shape_my_info_male_r4;
                break;
            case 2:
                iconRes = R.drawable.icon_female;
                break;
        }

        if (iconRes != -1) {
            ageView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }

        // Negative values from daysSince are treated as unknown, so no number is written.
        if (days > -1) {
            ageView.setText(String.valueOf(days));
            if (iconRes != -1) {
                // Icon padding matters only when both an icon and text are shown.
                ageView.setCompoundDrawablePadding(DisplayUtils.dpToPx(3));
            }
        }

        ageView.setBackgroundResource(bgColorRes);

        if (iconRes == -1 && days <= -1) {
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
        @BindView(R.id.mChannel)
        TextView mChannel;
        @Nullable
        @BindView(R.id.mAcceptBtn)
        TextView mAcceptBtn;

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
