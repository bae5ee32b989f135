/*
 * Shows backend text messages that have no picture URL in the left-side text bubble. Their text is
 * rendered as HTML, and when a target URL is present a tap forwards it to the backend listener and
 * records an assistant click event. The view holder is TextDelegate's, inflated from the left text
 * layout.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BackendItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

import java.util.List;

public class LeftBackendTextDelegate extends IMMessageDelegate {

    LeftBackendTextDelegate(BackendDelegate.BackendListener backendListener) {
        super(backendListener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Accepts any message; the real selection for this delegate is made by the isForViewType
        // override below.
        return true;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // Claims only BackendItemBuilder items whose picture URL is null, so items carrying a
        // picture are not taken here.
        return items.get(position) instanceof BackendItemBuilder && ((BackendItemBuilder) items.get(position)).getPicUrl() == null;
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position,
                     @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        TextDelegate.VH h = (TextDelegate.VH) holder;
        BackendItemBuilder backendItemBuilder = (BackendItemBuilder) items.get(position);
        // From API 24 the fromHtml overload that takes flags is used, in compact mode; older
        // releases only offer the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            h.mTvContent.setText(Html.fromHtml(backendItemBuilder.getText(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            h.mTvContent.setText(Html.fromHtml(backendItemBuilder.getText()));
        }
        if (!TextUtils.isEmpty(backendItemBuilder.getToUrl())) {
            h.mTvContent.setOnClickListener(v -> {
                ((BackendDelegate.BackendListener) listener).onBackendAction(backendItemBuilder.getToUrl());
                AppLike.getTrackManager().trackEvent("assistant_msg_click"
                        , StatisticJsonBuilder.idOptionalReferJson(backendItemBuilder.getMsgId(), "backend_text"));
            });
        } else {
            // Holders are recycled, so a listener left from an earlier item that had a URL would
            // otherwise keep firing for this one.
            h.mTvContent.setOnClickListener(null);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TextDelegate.VH(inflateView(parent));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_text_message;
    }
}
