/*
 * Abstract delegate for friend-impression messages in the conversation list. isForViewType routes
 * an item here when it is a FriendImpressionItemBuilder that the subclass's matches() accepts.
 * onCreateViewHolder wraps the inflated layout in VH. onBindViewHolder then fills the text, hides
 * the owner icon and makes the container open the author's profile. Subclasses supply matches()
 * and the layout.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FriendImpressionItemBuilder;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;

import java.util.List;

public abstract class UserImpressionDelegate extends IMMessageDelegate {

    protected final IMMessageDelegate.IMMessageListener listener;

    UserImpressionDelegate(IMMessageDelegate.IMMessageListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // Both conditions must hold, so the casts to VH and FriendImpressionItemBuilder in
        // onBindViewHolder only ever see items this check accepted.
        return items.get(position) instanceof FriendImpressionItemBuilder && matches(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        final VH vh = (VH) holder;
        final FriendImpressionItemBuilder impressionItemBuilder = (FriendImpressionItemBuilder) items.get(position);
        vh.mTvContent.setText(impressionItemBuilder.getContent());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.mTvContent.getLayoutParams();
        // The margins are reset to zero on every bind because the LayoutParams object stays with
        // the recycled view.
        layoutParams.setMargins(0, 0, 0, 0);
        vh.mGroupIconOwner.setVisibility(View.GONE);
        // This text replaces the plain content set just above. It is a fixed prefix, a line break,
        // then the impression content in double quotes.
        vh.mTvContent.setText("我发布了对你的好友印象:\n\"" + impressionItemBuilder.getContent() + "\"");
        vh.mEnter.setText("去个人主页查看");
        vh.mContainer.setOnClickListener(v -> {
            // A uid of 0 means there is no profile to open, so a tap does nothing. Otherwise the
            // profile screen for that uid starts from the container's context.
            if (impressionItemBuilder.getUid() != 0) {
                vh.mContainer.getContext().startActivity(ProfileActivity.getInstanse(vh.mContainer.getContext(), impressionItemBuilder.getUid(), null));
            }
        });
    }

    /**
     * Holder whose four views are filled in by UserImpressionDelegate$VH_ViewBinding.
     */
    static class VH extends BaseImVH {
        @BindView(R.id.mGroupIconOwner)
        SimpleDraweeView mGroupIconOwner;
        @BindView(R.id.mTvContent)
        TextView mTvContent;
        @BindView(R.id.mContainer)
        View mContainer;
        @BindView(R.id.mEnter)
        TextView mEnter;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
