/*
 * Renders a ShareMessage as a blessing notice: the content line is formatted from the shared inner
 * title, the owner icon is hidden, and tapping the card opens the cpRelationShowUrl page in
 * DynamicActActivity. Which intent opens that page is decided by the base matches check at tap
 * time.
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
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ShareMessage;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.List;

public abstract class CpBlessDelegate extends IMMessageDelegate {

    /**
     * Extends IMMessageListener with onBless, which takes rid and uid strings.
     */
    interface BlessListener extends IMMessageListener {
        void onBless(String rid, String uid);
    }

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

    CpBlessDelegate(IMMessageListener presenter) {
        super(presenter);
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // Claims only ShareMessage items that also pass the base matches check.
        return items.get(position) instanceof ShareMessage && matches(items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> list, int i, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(list, i, holder);
        VH vh = (VH) holder;
        ShareMessage message = (ShareMessage) list.get(i);
        // The cast requires mTvContent's parent to be a RelativeLayout. Its margins are zeroed in
        // place, which fits the owner icon being hidden just below.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.mTvContent.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        vh.mGroupIconOwner.setVisibility(View.GONE);
        vh.mTvContent.setText(vh.mTvContent.getResources().getString(
                R.string.im_send_bless, message.getShareInnerInfo().title()));
        // The enter label is a fixed literal, not a string resource.
        vh.mEnter.setText("去CP页查看");

        vh.mContainer.setOnClickListener((v) -> {
            // matches is evaluated again at tap time. If it is true, newOtherCpIntent opens the
            // page for the inner info's uid; if false, newToHomeIntent opens it with its two
            // boolean flags.
            if (matches(message)) {
                vh.mContainer.getContext().startActivity(DynamicActActivity.newOtherCpIntent(
                        vh.mContainer.getContext(), WebUrls.cpRelationShowUrl(), message.getShareInnerInfo().uid()));
            } else {
                vh.mContainer.getContext().startActivity(DynamicActActivity.newToHomeIntent(vh.mContainer.getContext(),
                        WebUrls.cpRelationShowUrl(), true, false));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }
}
