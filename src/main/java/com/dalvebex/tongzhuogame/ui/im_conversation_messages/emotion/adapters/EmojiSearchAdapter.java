/*
 * Shows each search result's animated image in a drawee view. If the item's thumb has a non-empty
 * gif URL, a Fresco controller is built that plays the gif automatically. Otherwise the origin gif
 * URL is set directly on the view.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.adapters;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.common.WeshineInfo;
import com.dalvebex.tongzhuogame.R;

public class EmojiSearchAdapter extends BaseQuickAdapter<WeshineInfo, EmojiSearchAdapter.EmoticonVh> {
    /**
     * 60 dp converted to pixels once, in the constructor.
     */
    private int thumbSize;

    public EmojiSearchAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        thumbSize = DisplayUtils.dpToPx(60);

    }

    @Override
    protected void convert(final EmoticonVh helper, WeshineInfo item) {
        // A null thumb and an empty thumb gif string both take the origin branch.
        if (item.thumb() != null && !TextUtils.isEmpty(item.thumb().gif())) {
            // Passing the view's current controller as the old one lets Fresco reuse it when a
            // recycled holder is bound again. Autoplay starts the animation once the gif has
            // loaded.
            AbstractDraweeController thumbGif = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(item.thumb().gif()))
                    .setOldController(helper.mGifView.getController())
                    .setAutoPlayAnimations(true)
                    .build();
            helper.mGifView.setController(thumbGif);

        } else {
            // This fallback requires item.origin() to be non-null, because it is dereferenced
            // without a check.
            helper.mGifView.setImageURI(Uri.parse(item.origin().gif()));
        }
    }

    public static class EmoticonVh extends BaseViewHolder {

        @BindView(R.id.mEmoticon)
        SimpleDraweeView mGifView;

        public EmoticonVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
            });
        }
    }
}
