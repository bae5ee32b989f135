/*
 * Shows one GIF per cell of a result list. convert prefers the item's thumbnail GIF, played
 * through a Fresco controller that starts the animation by itself. When the thumbnail or its URL
 * is missing, it falls back to the original GIF's URI. GifVh fills its image field through
 * ButterKnife.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gif;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.model.common.WeshineInfo;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class GifAdapter extends BaseQuickAdapter<WeshineInfo, GifAdapter.GifVh> {
    public GifAdapter(int layoutResId, @Nullable List<WeshineInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(GifAdapter.GifVh gifVh, WeshineInfo data) {
        if (data.thumb() != null && !TextUtils.isEmpty(data.thumb().gif())) {
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(data.thumb().gif()))
                    .setOldController(gifVh.mGifView.getController())
                    .setAutoPlayAnimations(true)
                    .build();
            gifVh.mGifView.setController(controller);
        } else {
            // This path sets the URI directly on the view, without a controller and without the
            // autoplay setting.
            gifVh.mGifView.setImageURI(Uri.parse(data.origin().gif()));
        }
    }

    public static class GifVh extends BaseViewHolder {

        @BindView(R.id.mGifView)
        SimpleDraweeView mGifView;

        public GifVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
