/*
 * List adapter for voice cards that shows a background chosen from the card id, the card content,
 * and a title-and-singer line, while counting how often each card id is bound. The counts live in
 * exposeInfos, keyed by id. Each entry also records the position field, which the overridden
 * getItem sets before delegating. Callers get the live map through getExposeInfos.
 */
package com.dalvebex.tongzhuogame.ui.feed.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.model.feed.VoiceCardInfo;
import com.dalvebex.model.statistic.VoiceExposeInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.ImageUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VoiceCardListAdapter extends BaseQuickAdapter<VoiceCardInfo, VoiceCardListAdapter.VH> {

    /**
     * Handed to callers by reference, so they see later updates and any change they make affects
     * future counts.
     */
    private Map<Long, VoiceExposeInfo> exposeInfos = new ConcurrentHashMap<>();
    private int position;

    public VoiceCardListAdapter(@Nullable List<VoiceCardInfo> data) {
        super(R.layout.item_voice_card, data);
    }

    @Override
    protected void convert(VH helper, VoiceCardInfo item) {
        // The background resource is picked by name: id 14 gives 14 % 6 = 2, so
        // "bg_voice_card_item_2" is resolved at bind time.
        String bg = "bg_voice_card_item_" + (item.id() % 6);
        int drawableId = IconResources.getDrawableId(helper.itemView.getContext(), bg);
        helper.mBg.setImageURI(ImageUtils.buildResourceUri(drawableId, helper.getContext().getPackageName()));
        helper.mContentTv.setText(item.content());
        // A null name leaves only the singer text; otherwise name X and singer Y give "《X》 Y".
        String name = item.name() == null ? "" : ("《" + item.name() + "》 ");
        helper.mAuthorTv.setText(name + item.singer());
        // Remove, then put a new entry with the count raised by one and the current position. For
        // example, a card bound once before with count 1 is stored again with count 2. A first
        // bind stores count 1.
        VoiceExposeInfo voiceExposeInfo = exposeInfos.remove(item.id());
        if (voiceExposeInfo != null) {
            exposeInfos.put(item.id(), VoiceExposeInfo.create(item.id(),
                    position, voiceExposeInfo.expose() + 1));
        } else {
            exposeInfos.put(item.id(), VoiceExposeInfo.create(item.id(), position, 1));
        }
    }

    // Remembers the last requested position for the exposure statistics.
    @Nullable
    @Override
    public VoiceCardInfo getItem(int position) {
        this.position = position;
        return super.getItem(position);
    }

    public Map<Long, VoiceExposeInfo> getExposeInfos() {
        return exposeInfos;
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mBg)
        SimpleDraweeView mBg;
        @BindView(R.id.mContentTv)
        TextView mContentTv;
        @BindView(R.id.mAuthorTv)
        TextView mAuthorTv;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }
}
