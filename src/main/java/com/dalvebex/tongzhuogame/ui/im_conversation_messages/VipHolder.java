/*
 * Renders a chat row with two avatars, the other user's and the signed-in user's, each with a VIP
 * ring drawable and a click that opens that user's profile. The constructor makes both avatars
 * visible and attaches the click listeners. subscribeSelfInfo keeps the own avatar current from
 * the app's self-info stream until unsubscribe is called. The owner calls updateOtherAvatar with
 * the peer's model.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.image.ImageUrlUtil;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.App;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;

import rx.Subscription;

public class VipHolder extends BaseViewHolder2 {

    @BindView(R.id.other_avatar)
    FrameLayout otherAvatarLl;
    @BindView(R.id.other_vip_bg)
    ImageView otherVipBg;
    @BindView(R.id.other_avatar_view)
    SimpleDraweeView otherAvatar;

    @BindView(R.id.my_avatar)
    FrameLayout myAvatarLl;
    @BindView(R.id.my_vip_bg)
    ImageView myVipBg;
    @BindView(R.id.my_avatar_view)
    SimpleDraweeView myAvatar;

    private final View rootView;
    private final long uid;
    private Subscription subscription;

    protected VipHolder(View itemView, long uid) {
        super(itemView);
        rootView = itemView;
        this.uid = uid;
        // initViews runs right after super(itemView) and reads the bound avatar frames, so they
        // must already be set by then.
        initViews();
    }

    private void initViews() {
        setAvatarVisible(true);
        otherAvatarLl.setOnClickListener(this::onOtherAvatarClick);

        myAvatarLl.setOnClickListener(this::onMyAvatarClick);
    }

    void onOtherAvatarClick(View v) {
        openProfile(uid);
    }

    void onMyAvatarClick(View v) {
        openProfile(App.selfUid());
    }

    private void openProfile(long uid) {
        rootView.getContext().startActivity(ProfileActivity.getInstanse(rootView.getContext(), uid, null));
    }

    public void setAvatarVisible(boolean isVisible) {
        if (isVisible) {
            otherAvatarLl.setVisibility(View.VISIBLE);
            myAvatarLl.setVisibility(View.VISIBLE);
        } else {
            otherAvatarLl.setVisibility(View.GONE);
            myAvatarLl.setVisibility(View.GONE);
        }
    }

    public void subscribeSelfInfo() {
        subscription = App.getInstance().
                observeSelfInfo()
                .subscribe(this::updateMyAvatar,
                        RxUtils.IgnoreErrorProcessor);
        // The VIP ring is set once here from the app's current state, not again on later
        // emissions.
        updateMyVipBg();
    }

    void updateMyAvatar(Self self) {
        if (myAvatar != null) {
            myAvatar.setImageURI(Uri.parse(ImageUrlUtil.formatSelfAvatarUrl(self.avatar_url())));
        }
    }

    private void updateMyVipBg() {
        // For a VIP the avatar's own background is removed and the ring shows vip_male when gender
        // is 1, vip_female otherwise; a non-VIP gets no ring.
        if (App.isVip()) {
            myAvatar.setBackground(null);
            int vipBg = App.selfInfo().gender() == 1 ? R.drawable.vip_male : R.drawable.vip_female;
            myVipBg.setImageResource(vipBg);
        } else {
            myVipBg.setImageDrawable(null);
        }
    }

    public void updateOtherAvatar(UserInfoModel userInfoModel) {
        otherAvatar.setImageURI(Uri.parse(ImageUrlUtil.formatAvatarUrl(userInfoModel.avatar_url())));
        // Same rule as the own ring, applied to the peer's model, which must also implement
        // VipCheck.
        boolean isVip = ((VipCheck) userInfoModel).is_vip();
        if (isVip) {
            int vipBg = userInfoModel.gender() == 1 ? R.drawable.vip_male : R.drawable.vip_female;
            otherVipBg.setImageResource(vipBg);
        } else {
            otherVipBg.setImageDrawable(null);
        }
    }

    public void unsubscribe() {
        // The checks let this be called before subscribeSelfInfo or more than once.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
