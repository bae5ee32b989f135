package com.dalvebex.tongzhuogame.ui.greet_conversation.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.location.LocationUtils;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Binds one ChatItem per row: unread badge, avatar, name style, online state, distance, age and
 * last message.
 */
public class GreetConversationAdapter extends BaseQuickAdapter<ChatItem, GreetConversationAdapter.Vh> {
    /**
     * Computed once when the adapter is built. For example, a 1080 px wide screen at 3x density
     * gives 1080 - 510 = 570 px.
     */
    private int maxNameWidth = DisplayUtils.getDeviceWidth() - DisplayUtils.dpToPx(170);
    private int[] unreadIcons;

    public GreetConversationAdapter(@LayoutRes int layoutResId, @Nullable List<ChatItem> data) {
        super(layoutResId, data);
        // Frames of the read animation, shown in array order.
        unreadIcons = new int[]{
                R.drawable.ic_explored_first,
                R.drawable.ic_explored_second,
                R.drawable.ic_explored_third,
                R.drawable.ic_explored_fourth,
                R.drawable.ic_explored_fifth};
    }

    @Override
    protected void convert(Vh holder, ChatItem chatItem) {
        // A count of zero uses INVISIBLE rather than GONE, so the badge keeps its space.
        if (chatItem.getConversation().getUnread() == 0) {
            holder.mUnreadCount.setVisibility(View.INVISIBLE);
        } else {
            holder.mUnreadCount.setVisibility(View.VISIBLE);
            holder.mUnreadCount.setText(formatUnreadCount(chatItem.getConversation().getUnread()));
        }

        //read message animation
        if (chatItem.getConversation().isRead()) {
            // A read conversation hides the count text and plays the icon frames instead.
            animateUnreadBadge(holder);
        }

        holder.mAvatar.setImageURI(Uri.parse(ImageUtils.getSquareWebpUrl(chatItem.getUserInfo().avatar_url(), DisplayUtils.dpToPx(115))));

        holder.mName.setMaxWidth(maxNameWidth);
        holder.mName.setText(UserRepo.usernameOrRemark(chatItem.getUserInfo()));

        //on line
        holder.mOnLine.setVisibility(View.GONE);

        //distance
        holder.mDistanceTv.setVisibility(View.GONE);

        //distance and location
        if (chatItem.getLocation() != null) {

            // mOnLine and mDistanceTv are set to GONE above so recycled rows never keep an old
            // state. A location updated within 300 seconds marks the user online.
            if (DateUtils.secondsBetween(ZonedDateTime.now(), chatItem.getLocation().updated_at()) <= 5 * 60) {
                //user on line, show on line icon
                holder.mOnLine.setVisibility(View.VISIBLE);
            }

            // Distance is shown only when the location setting is on and the user's own latest
            // location is known.
            if (PreferenceUtils.getBoolean("SETTING_LOCATION", false)
                    && AppLike.selfInfo().latest_location() != null) {

                holder.mDistanceTv.setVisibility(View.VISIBLE);
                holder.mDistanceTv.setText(mContext.getString(R.string.challenge_distance,
                        LocationUtils.formatDistance(
                                AppLike.selfInfo().latest_location().lon(),
                                AppLike.selfInfo().latest_location().lat(),
                                chatItem.getLocation().lon(),
                                chatItem.getLocation().lat())
                ));
            }
        }

        // The casts assume the user info implements both VipCheck and ExtraVariable. Any other
        // type throws ClassCastException.
        VipViewUtils.applyVipIconNameStyle(holder.mName,
                ((VipCheck) chatItem.getUserInfo()).vip_level(),
                ((ExtraVariable) chatItem.getUserInfo()).username_gold(),
                ((ExtraVariable) chatItem.getUserInfo()).username_cool(),
                ((ExtraVariable) chatItem.getUserInfo()).username_effect(),
                holder.mShimmerFrameLayout,
                0xFF383F4A);

        bindGenderAndAge(holder.mAgeTV, chatItem.getUserInfo());

        holder.mTime.setText(DateUtils.formatTimeOrDate(chatItem.getConversation().getMsgTime()));

        holder.mLastMessage.setText(ChatItem.buildFollowingNotice(mContext,
                chatItem.getUserInfo().username(), chatItem.getConversation().getLastMessage()));

    }

    /**
     * Gender 1 gets the male icon and background. Gender 2 gets the female icon. Any other value
     * gets no icon and keeps the female background.
     */
    private void bindGenderAndAge(TextView textView, UserInfoModel userInfo) {
        int bgId = R.drawable.shape_my_info_female_r4;

        int icon = -1;
        switch (userInfo.gender()) {
            case 1:
                icon = R.drawable.icon_male;
                bgId = R.drawable.shape_my_info_male_r4;
                break;
            case 2:
                icon = R.drawable.icon_female;
                break;
        }

        if (icon != -1) {
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }

        // A value of -1 or below means no age text is set.
        int age = DateUtils.daysSince(userInfo.birthday());
        if (age > -1) {
            textView.setText(String.valueOf(age));

            if (icon != -1) {
                textView.setCompoundDrawablePadding(DisplayUtils.dpToPx(3));
            }
        }
        textView.setBackgroundResource(bgId);

        // The view is hidden only when there is neither an icon nor an age.
        if (icon != -1 || age > -1) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void animateUnreadBadge(Vh holder) {
        holder.mUnreadCount.setVisibility(View.INVISIBLE);
        holder.mIvUnreadCount.setVisibility(View.VISIBLE);

        // Steps through indices 0 to 4 over 500 ms, one frame per index.
        ValueAnimator animator = ValueAnimator.ofInt(0, unreadIcons.length - 1);
        animator.setDuration(500);
        animator.addUpdateListener(valueAnimator -> {
            int index = (int) valueAnimator.getAnimatedValue();
            holder.mIvUnreadCount.setImageResource(unreadIcons[index]);
        });
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Only the icon is hidden at the end. The count text stays invisible.
                holder.mIvUnreadCount.setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }

    private String formatUnreadCount(int count) {
        // For example, 99 shows "99" and 100 shows "99+".
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /**
     * Row holder whose fields ButterKnife binds in the constructor.
     */
    public static class Vh extends BaseViewHolder {
        @BindView(R.id.mName)
        TextView mName;
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mAgeTV)
        TextView mAgeTV;
        @BindView(R.id.mUnreadCount)
        TextView mUnreadCount;
        @BindView(R.id.mIvUnreadCount)
        ImageView mIvUnreadCount;
        @BindView(R.id.mOnLine)
        ImageView mOnLine;
        @BindView(R.id.mDistanceTv)
        TextView mDistanceTv;
        @BindView(R.id.mLastMessage)
        TextView mLastMessage;
        @BindView(R.id.mTime)
        TextView mTime;
        @BindView(R.id.vip)
        ImageView mVip;
        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;

        public Vh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
