/*
 * Fills each emoticon cell of a page according to the adapter's type string. For "custom", two
 * marker file paths map to the add icon and the settings icon. Any other custom item loads a
 * square thumbnail from its local file, or from its URL when the file is missing, without
 * autoplay. Every other type sets the item's URL directly on the drawee view.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.adapters;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.CommonViewModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonViewModel;
import com.dalvebex.tongzhuogame.utils.ImageUtils;

import java.io.File;
import java.util.List;

public class EmoticonPageRecyclerAdapter extends BaseQuickAdapter<EmoticonViewModel, EmoticonPageRecyclerAdapter.EmoticonVh> {

    /**
     * Either "custom" or another value. Only "custom" enables the marker and file handling.
     */
    private String emoticonType;

    /**
     * The thumbnail edge in pixels (60 dp), used as both width and height for custom thumbnails.
     */
    private int thumbSize;


    public EmoticonPageRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<EmoticonViewModel> data, String emoticonType) {
        super(layoutResId, data);
        thumbSize = DisplayUtils.dpToPx(60);
        this.emoticonType = emoticonType;
    }

    @Override
    protected void convert(final EmoticonVh helper, EmoticonViewModel item) {
        if (TextUtils.equals(emoticonType, "custom")) {
            // Both branches cast to CommonViewModel, so every item in this adapter must be one.
            CommonViewModel viewModel = (CommonViewModel) item;
            // "CUSTOM_ADD" and "CUSTOM_SET" are sentinel paths that stand for the add and settings
            // tiles, not real files.
            if (TextUtils.equals(viewModel.getFilePath(), "CUSTOM_ADD")) {
                helper.mEmoticon.setImageResource(R.drawable.icon_im_emoticon_add);
            } else if (TextUtils.equals(viewModel.getFilePath(), "CUSTOM_SET")) {
                helper.mEmoticon.setImageResource(R.drawable.icon_im_emoticon_setting);
            } else {
                File gifFile = new File(viewModel.getFilePath());
                // A downloaded local copy takes priority. If the file does not exist, the remote
                // URL is parsed instead.
                Uri gifUri = gifFile.exists() ? Uri.fromFile(gifFile) : Uri.parse(viewModel.getUrl());
                // Decodes at thumbSize x thumbSize, for example 180 x 180 at 3x density, and does
                // not start the animation.
                ImageUtils.loadResizedImageNoAutoPlay(helper.mEmoticon, gifUri, thumbSize, thumbSize);
            }
        } else {
            CommonViewModel viewModel = (CommonViewModel) item;
            // Non-custom items skip the local-file check and load straight from the URL.
            helper.mEmoticon.setImageURI(Uri.parse(viewModel.getUrl()));
        }

    }

    public static class EmoticonVh extends BaseViewHolder {

        @BindView(R.id.mEmoticon)
        SimpleDraweeView mEmoticon;

        public EmoticonVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
            });
        }
    }
}
