/*
 * Base class for the admin chat row delegates in an AdapterDelegates list of BaseMessage.
 * Subclasses decide which items they take and which layout to inflate. The shared bind step casts
 * the holder to BaseImVH and, if the layout has an avatar view, loads either a bundled drawable or
 * the sender's circular thumbnail. It also wires avatar taps to AvatarClickListener. Subclasses
 * call super.onBindViewHolder first and then fill their own views.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.dalvebex.common.utils.image.ImageUrlUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public abstract class AdminMessageDelegate implements AdapterDelegate<List<BaseMessage>> {

    /**
     * May be null; the avatar click handler checks for that before using it.
     */
    private final AvatarClickListener mListener;

    public AdminMessageDelegate(AvatarClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Per-subclass filter that each isForViewType combines with its instanceof check.
     */
    protected abstract boolean isMessageSupported(BaseMessage messages);

    @LayoutRes
    protected abstract int getLayoutId();

    public final View inflateView(ViewGroup parent) {
        // Inflates with attachToRoot set to false, because RecyclerView attaches the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // By default a delegate claims no items, so a subclass that does not override this never
        // receives rows.
        return false;
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        BaseImVH vh = (BaseImVH) holder;
        BaseMessage item = items.get(position);

        if (vh.mAvatar != null) {
            // Read before the branch but used only when the conversation id does not match.
            String avatar = item.getSender().avatar_url();
            int avatarWidth = vh.mAvatar.getResources().getDimensionPixelSize(R.dimen.avatar_width_im_chat);

            // The admin conversation shows a bundled avatar instead of the sender's one
            if (TextUtils.equals("7750016114", item.getConversationId())) {
                vh.mAvatar.setImageURI(ImageUtils.buildResourceUri(R.drawable.icon_dengzi_avatar, vh.mAvatar.getContext().getPackageName()).toString());
            } else {
                // The thumbnail URL is requested at the avatar_width_im_chat size in pixels, so
                // the image matches the view width.
                vh.mAvatar.setImageURI(ImageUrlUtils.getCircleThumbUrl(avatar, avatarWidth));
            }

            vh.mAvatar.setOnClickListener(v -> {
                // The click is forwarded only when a listener exists and AppLike.isMyself rejects
                // the sender's uid.
                if (mListener != null && !AppLike.isMyself(item.getSender().uid())) {
                    mListener.onAvatarClick(item.getSender().uid());
                }
            });
        }
    }

    public abstract static class BaseImVH extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.mSendIndicator)
        AVLoadingIndicatorView mSendIndicator;

        @Nullable
        @BindView(R.id.mAvatar)
        PendantView mAvatar;

        @Nullable
        @BindView(R.id.mSendFail)
        ImageView mSendFail;

        public BaseImVH(View itemView) {
            super(itemView);
            // Butter Knife resolves the binding from the runtime class, so binding here also fills
            // the fields declared by concrete subclasses such as VH.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AvatarClickListener {
        void onAvatarClick(Long uid);
    }
}
