/*
 * Base adapter delegate for chat message rows. Each concrete subclass names its layout through
 * getLayoutResId and narrows which messages it takes through matches, while this class fills the
 * parts that message layouts may share. On bind it loads the sender avatar and pendant, styles the
 * sender name and group role label for non-zero chat types, and shows the failed or sending state.
 * Each part runs only if the layout has the views it touches.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.SpecialUserUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;
import java.util.Map;

public abstract class IMMessageDelegate implements AdapterDelegate<List<BaseMessage>> {

    /**
     * Callbacks shared by all message delegates; getGroupRoles maps a sender uid to a role string,
     * and a null map means no role label is drawn.
     */
    public interface IMMessageListener {
        void onResendClick(BaseMessage message);

        void onAvatarClick(Long userId);

        Map<Long, String> getGroupRoles();
    }

    protected final IMMessageListener listener;

    private boolean enabled = false;

    public IMMessageDelegate(IMMessageListener listener) {
        this.listener = listener;
    }

    /**
     * Claims no item by default; the subclasses in these files override it to test the item class
     * and then their matches.
     */
    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int i) {
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }


    /**
     * Inflates with attachToRoot false so the RecyclerView attaches the view itself while the
     * parent still supplies layout params.
     */
    public final View inflateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int i, @NonNull RecyclerView.ViewHolder holder) {
        // The cast holds for the subclass holders in these files, all of which extend BaseImVH.
        BaseImVH baseVH = (BaseImVH) holder;
        BaseMessage message = items.get(i);

        if (baseVH.mAvatar != null) {
            String url = message.getSender().avatar_url();
            int size = baseVH.mAvatar.getResources().getDimensionPixelSize(R.dimen.avatar_width_im_chat);
            // Messages in this one fixed conversation get a bundled drawable as avatar and no
            // pendant instead of the sender's picture.
            if (TextUtils.equals("7750016114", message.getConversationId())) {
                baseVH.mAvatar.setImageURI(com.dalvebex.tongzhuogame.utils.ImageUtils.buildResourceUri(R.drawable.icon_dengzi_avatar, baseVH.mAvatar.getContext().getPackageName()).toString());
            } else {
                baseVH.mAvatar.setImageURI(ImageUtils.getSquareWebpUrl(url, size));

                // Prefers the small pendant URL; when it is null or empty, the static pendant URL
                // is used as is.
                if (!TextUtils.isEmpty(message.getSender().pendant_decoration_small_url())) {
                    baseVH.mAvatar.setPendantURI(message.getSender().pendant_decoration_small_url());
                } else baseVH.mAvatar.setPendantURI(message.getSender().pendant_static_decoration_url());
            }

            // Rebound on each bind so recycled rows open the current sender; taps are dropped when
            // there is no listener or the conversation id is a special user id.
            baseVH.mAvatar.setOnClickListener(v -> {
                if (listener != null && !SpecialUserUtils.isSpecialUserId(message.getConversationId())) {
                    listener.onAvatarClick(message.getSender().uid());
                }
            });
        }

        // Name styling needs both the name view and its shimmer container; if either is missing
        // nothing here changes, and a chat type of 0 hides the name block.
        if (baseVH.mUserName == null || baseVH.mShimmerFrameLayout == null) {
            //Do nothing
        } else if (message.getChatType() != 0) {
            baseVH.mShimmerFrameLayout.setVisibility(View.VISIBLE);
            // Recycled holders keep the previous message's styling, so the gradient is cleared
            // before the new name and style are set.
            GradientTextUtils.clearGradient(baseVH.mUserName);
            baseVH.mUserName.setText(UserRepo.usernameOrRemark(message.getSender()));

            // The first style that applies wins: gold gradient, then the sender's own gradient
            // effect, then a fixed color for vip level above 0, else the default color. A level 3
            // sender with neither flag nor effect gets 0xFFFF1A6E.
            if (((ExtraVariable) message.getSender()).username_gold()) {
                GradientTextUtils.applyGradient(baseVH.mUserName, VipViewUtils.getGoldGradientColors());
            } else if (message.getSender() instanceof ExtraVariable && ((ExtraVariable) message.getSender()).username_effect() != null) {
                GradientTextUtils.applyGradient(baseVH.mUserName, ((ExtraVariable) message.getSender()).username_effect());
            } else if (message.getSender() instanceof VipCheck && ((VipCheck) message.getSender()).vip_level() > 0) {
                baseVH.mUserName.setTextColor(0xFFFF1A6E);
            } else {
                baseVH.mUserName.setTextColor(0xFF767D8D);
            }

            if (baseVH.mShimmerFrameLayout != null) {
                VipViewUtils.setShimmerEnabled(baseVH.mShimmerFrameLayout, ((ExtraVariable) message.getSender()).username_cool());
            }
            // The role label needs the view, a listener and a non-null role map; the role is
            // looked up by sender uid.
            if (baseVH.mLevelTv != null && listener != null && listener.getGroupRoles() != null) {
                String role = listener.getGroupRoles().get(message.getSender().uid());
                // A missing or empty role hides the label but keeps its space; each of the three
                // known roles sets its own text and background.
                if (TextUtils.isEmpty(role)) {
                    baseVH.mLevelTv.setVisibility(View.INVISIBLE);
                } else if (TextUtils.equals(role,"leader")){
                    baseVH.mLevelTv.setVisibility(View.VISIBLE);
                    baseVH.mLevelTv.setText("\u65cf\u957f");
                    baseVH.mLevelTv.setBackgroundResource(R.drawable.shape_ea622b_2dp);
                } else if (TextUtils.equals(role,"vice_leader")){
                    baseVH.mLevelTv.setVisibility(View.VISIBLE);
                    baseVH.mLevelTv.setText("\u526f\u65cf\u957f");
                    baseVH.mLevelTv.setBackgroundResource(R.drawable.shape_fb46ff_2dp);
                } else if (TextUtils.equals(role,"elder")){
                    baseVH.mLevelTv.setVisibility(View.VISIBLE);
                    baseVH.mLevelTv.setText("\u957f\u8001");
                    baseVH.mLevelTv.setBackgroundResource(R.drawable.shape_0bd6f0_2dp);
                }
            }
        } else {
            baseVH.mShimmerFrameLayout.setVisibility(View.GONE);
        }

        // Send state is shown only when the layout has both the failure icon and the spinner.
        if (baseVH.mSendFail != null && baseVH.mSendIndicator != null) {
            // 2: send failed, 3: sending
            if (message.getStatus() == 2) {
                baseVH.mSendFail.setVisibility(View.VISIBLE);
                baseVH.mSendIndicator.hide();
                // The failure icon becomes a resend button that passes the whole message back to
                // the listener.
                baseVH.mSendFail.setOnClickListener(v -> listener.onResendClick(message));
            } else if (message.getStatus() == 3) {
                baseVH.mSendIndicator.show();
                baseVH.mSendIndicator.setVisibility(View.VISIBLE);
                baseVH.mSendFail.setVisibility(View.GONE);
            } else {
                // Any other status hides both, so a row that was sending or failed is reset once
                // its status changes.
                baseVH.mSendFail.setVisibility(View.GONE);
                baseVH.mSendIndicator.hide();
            }
        }
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Extra filter the subclasses apply after their item class check, so the argument is already
     * of the expected class there.
     */
    protected abstract boolean matches(BaseMessage ball);


    /**
     * Holder base whose header views are all optional; ButterKnife.bind picks the generated
     * binding for the runtime holder class, so a subclass's required views are bound in the same
     * call.
     */
    public static abstract class BaseImVH extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.mAvatar)
        PendantView mAvatar;
        @Nullable
        @BindView(R.id.mSendIndicator)
        AVLoadingIndicatorView mSendIndicator;
        @Nullable
        @BindView(R.id.mSendFail)
        ImageView mSendFail;
        @Nullable
        @BindView(R.id.mUserName)
        TextView mUserName;
        @Nullable
        @BindView(R.id.mLevelTv)
        TextView mLevelTv;
        @Nullable
        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;

        public BaseImVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
