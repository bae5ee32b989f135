/*
 * Renders a backend message in a chat list as text plus an optional image. When the message has a
 * target URL, a tap on the image or the text sends that URL to the listener and records the tap.
 * Otherwise both click listeners are cleared.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BackendItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.utils.IconResources;

import java.util.List;

public class BackendDelegate extends IMMessageDelegate {

    private final StatisticRepo statisticRepo;

    BackendDelegate(BackendListener listener, StatisticRepo statisticRepo) {
        super(listener);
        this.statisticRepo = statisticRepo;
    }

    static class VH extends BaseImVH {

        @BindView(R.id.mImage)
        SimpleDraweeView mImage;

        @BindView(R.id.mTvContent)
        TextView mTvContent;

        public VH(View itemView) {
            super(itemView);
        }
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // Takes only messages whose picture URL is non-null. An empty URL still passes here but
        // shows no image.
        return items.get(position) instanceof BackendItemBuilder &&
                ((BackendItemBuilder) items.get(position)).getPicUrl() != null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        VH vh = (VH) holder;
        BackendItemBuilder item = (BackendItemBuilder) items.get(position);

        vh.mTvContent.setText(item.getText());
        if (!TextUtils.isEmpty(item.getPicUrl())) {
            // This fixed name is resolved to a local drawable resource instead of being loaded as
            // a URL.
            if ("group_guide_icon".equals(item.getPicUrl())) {
                vh.mImage.setImageURI(FileDownloader.resourceToUri(
                        IconResources.getDrawableId(vh.mImage.getContext(), item.getPicUrl())));
            } else {
                vh.mImage.setImageURI(item.getPicUrl());
            }
        }
        if (!TextUtils.isEmpty(item.getToUrl())) {
            vh.mImage.setOnClickListener((view) -> {
                ((BackendListener) listener).onBackendAction(item.getToUrl());
                // Image taps are recorded through the statistic repo, while text taps are reported
                // to the track manager below.
                statisticRepo.backendMsgRecord("backend", item.getMsgId(), AppLike.selfUid(), vh.mImage.getContext());
            });

            vh.mTvContent.setOnClickListener((view) -> {
                ((BackendListener) listener).onBackendAction(item.getToUrl());
                AppLike.getTrackManager().trackEvent("assistant_msg_click",
                        StatisticJsonBuilder.idOptionalReferJson(item.getMsgId(), "backend"));
            });
        } else {
            // Needed because holders are recycled. Without it, a holder would keep the previous
            // message's click target.
            vh.mImage.setOnClickListener(null);
            vh.mTvContent.setOnClickListener(null);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_backend_message;
    }

    @Override
    protected boolean matches(BaseMessage msg) {
        // Returns true for every message; isForViewType in this class does not call it.
        return true;
    }

    public interface BackendListener extends IMMessageListener {
        void onBackendAction(String url);
    }
}
