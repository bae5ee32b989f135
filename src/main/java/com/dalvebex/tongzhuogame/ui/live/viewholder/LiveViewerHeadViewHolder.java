/*
 * Drives the header shown to a live-room viewer: the host's avatar and name with VIP styling, a
 * follow button, a more-options dialog, and up to three guard avatars. Clicks are forwarded to a
 * ViewerActions listener supplied by the caller. Subscriptions added through addSubscription go
 * into a CompositeSubscription, which release() cancels before releasing the avatar list view.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveViewerHeadMoreDialog;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.RandomAvatarListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LiveViewerHeadViewHolder extends BaseViewHolder2 {

    @BindView(R.id.mLiveHeader)
    RelativeLayout mLiveHeader;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mNameTv)
    TextView mNameTv;
    @BindView(R.id.mAttentionTv)
    TextView mAttentionTv;
    @BindView(R.id.mMoreTv)
    TextView mMoreTv;
    @BindView(R.id.mGuardIv)
    ImageView mGuardIv;
    @BindView(R.id.mAvatarsRight)
    View mAvatarsRight;
    @BindView(R.id.mShimmer)
    ShimmerFrameLayout mShimmerFrameLayout;
    @BindView(R.id.mAvatarRandomAvatar)
    RandomAvatarListView mAvatarRandomAvatar;

    private final CompositeSubscription presenter;

    /**
     * Holds at most three URLs, in reverse of the order given to bindAvatars.
     */
    private List<String> avatars = new ArrayList<>();

    /**
     * Only the avatar click checks this for null; the other handlers call it directly.
     */
    ViewerActions actionListener;
    private FragmentManager fragmentManager;

    public LiveViewerHeadViewHolder(View itemView, ViewerActions listener, FragmentManager fragmentManager) {
        super(itemView);
        this.actionListener = listener;
        this.fragmentManager = fragmentManager;
        this.presenter = new CompositeSubscription();
        bindClicks();
    }

    private void bindClicks() {
        mAvatar.setOnClickListener(v -> { if (actionListener != null) actionListener.onAvatarClick(); });
        mMoreTv.setOnClickListener(v -> {
            LiveViewerHeadMoreDialog liveViewerHeadMoreDialog = new LiveViewerHeadMoreDialog();
            // A new dialog is created on each click, with anchor arguments built from mMoreTv so
            // that it opens relative to that view.
            liveViewerHeadMoreDialog.setArguments(BaseDialogFragment.buildAnchorArguments(mMoreTv, 4, -DisplayUtils.dpToPx(53), DisplayUtils.dpToPx(1)));
            liveViewerHeadMoreDialog.setControlListener(new LiveViewerHeadMoreCallback(this));
            liveViewerHeadMoreDialog.show(fragmentManager, "liveViewerHeadMoreDialog");
        });
        mGuardIv.setOnClickListener(view -> actionListener.onGuardClick());
        mAvatarRandomAvatar.setOnClickListener(view -> actionListener.onGuardClick());
        mAvatarsRight.setOnClickListener(view -> actionListener.onGuardClick());
    }

    private void updateAvatarsVisibility() {
        // Visible only when the list holds exactly three entries, which, given the cap in
        // bindAvatars, means the cap was reached.
        mAvatarsRight.setVisibility(avatars.size() == 3 ? View.VISIBLE : View.GONE);
    }

    public void hideHeader() {
        mLiveHeader.setVisibility(View.GONE);
    }

    public void showHeader() {
        mLiveHeader.setVisibility(View.VISIBLE);
    }

    public void bindUser(BasicUser user) {
        // The avatar URL is requested as a circular thumbnail sized to 37 dp, converted to pixels.
        mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(user.avatar_url(), DisplayUtils.dpToPx(37)));
        mNameTv.setText(user.username());
        VipViewUtils.applyVipIconNameStyle(mNameTv,user.vip_level(),user.username_gold(),
                user.username_cool(),user.username_effect(),mShimmerFrameLayout,
                -1);
    }

    @Override
    public void release() {
        // Cancels this holder's own subscriptions, then releases the avatar list view, before the
        // base class release runs.
        presenter.unsubscribe();
        mAvatarRandomAvatar.release();
        super.release();
    }

    /**
     * Of these callbacks, this class itself calls only onAvatarClick, onGuardClick and
     * onAddFriendClick.
     */
    public interface ViewerActions {
        void exit();

        void minimized();

        void onLivePartyClick();

        void onReportClick();

        void onAvatarClick();

        void onGuardClick();

        void onAddFriendClick();
    }

    /**
     * Overridden so that subscriptions go into presenter, which release() unsubscribes.
     */
    @Override
    protected void addSubscription(Subscription subscription) {
        presenter.add(subscription);
    }

    /**
     * Null or empty input is ignored and keeps the previous avatars. The first three items are
     * reversed in place, so the caller's list changes too. Example: [a, b, c, d] gives the sublist
     * [a, b, c], which is reversed to [c, b, a]; the caller's list becomes [c, b, a, d], and the
     * view shows c, b, a.
     */
    public void bindAvatars(List<String> avatars) {
        if (avatars != null && avatars.size() > 0) {
            this.avatars.clear();
            if (avatars.size() > 3) {
                avatars = avatars.subList(0, 3);
            }
            Collections.reverse(avatars);
            this.avatars.addAll(avatars);

            updateAvatarsVisibility();
            mAvatarRandomAvatar.setAvatarCount(this.avatars.size());
            mAvatarRandomAvatar.setVisibility(View.VISIBLE);
            mAvatarRandomAvatar.setAvatarUrls(this.avatars, Color.parseColor("#FF52A3"));
        }
    }

    /**
     * Following hides the button and removes its listener. Not following shows it with the follow
     * text and background and wires it to onAddFriendClick.
     */
    public void setFollowState(boolean isFollow) {
        if (isFollow) {
            mAttentionTv.setVisibility(View.GONE);
            mAttentionTv.setOnClickListener(null);
        } else {
            mAttentionTv.setVisibility(View.VISIBLE);
            mAttentionTv.setText(R.string.add_friend_following);
            mAttentionTv.setBackgroundResource(R.drawable.bg_live_challenging);
            mAttentionTv.setOnClickListener(view -> actionListener.onAddFriendClick());
        }
    }
}
