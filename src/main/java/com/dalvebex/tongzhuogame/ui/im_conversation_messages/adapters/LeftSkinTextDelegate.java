/*
 * Adds chat-bubble skins to left-side text messages. After TextDelegate binds the text, it applies
 * or removes a skin's background image, padding, shimmer, text colour and two animated
 * decorations. The skin id last applied is kept as the content view's tag. Rebinding skips all
 * work when that same skin is already shown, and a late background download can tell that the
 * holder now shows another skin. The background arrives from Glide as a file and is decoded here,
 * keeping nine-patch stretching when the image carries a chunk.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.SkinMessage;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

public class LeftSkinTextDelegate extends TextDelegate {

    public LeftSkinTextDelegate(TextDelegateListener textDelegateListener,
                                Pattern maxWidthEmojiCountPattern,
                                int size,
                                BitmapFactory.Options options) {
        super(textDelegateListener, maxWidthEmojiCountPattern, size, options);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        return !AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        TextDelegate.VH textHolder = (TextDelegate.VH) holder;
        SkinMessage skinMessage = (SkinMessage) items.get(position);
        // No skin: styling is undone only when the tag shows that a skin was applied earlier to
        // this recycled holder. A null tag means the view is already plain, and nothing is
        // touched.
        if (TextUtils.isEmpty(skinMessage.getSkinInfo().skin_id())) {
            if (textHolder.mTvContent.getTag() != null) {
                textHolder.mTvContent.setTag(null);
                // Plain-bubble padding is 12, 9, 8, 9 dp (left, top, right, bottom), smaller than
                // the 32, 19, 25, 19 dp used around a skin image.
                textHolder.mTvContent.setPadding(DisplayUtils.dpToPx(12), DisplayUtils.dpToPx(9), DisplayUtils.dpToPx(8),
                        DisplayUtils.dpToPx(9));
                textHolder.mTvContent.setBackgroundResource(R.drawable.im_chat_to_bg_other_mask);
                VipViewUtils.setShimmerEnabled(textHolder.mShimmerFrameLayout, false);
                textHolder.mTop1.setController(null);
                textHolder.mBgBottom.setController(null);
                textHolder.mTvContent.setTextColor(textHolder.mTvContent.getContext().getResources().getColor(R.color.im_message_text_color));
                GradientTextUtils.clearGradient(textHolder.mTvContent);
                textHolder.mTvContent.setOnClickListener(null);
            }
        } else if (!skinMessage.getSkinInfo().skin_id().equals(textHolder.mTvContent.getTag())) {
            // Reached only when the skin id differs from the tag; an equal id means this skin is
            // already on the view, and the whole block is skipped. Tapping a skinned bubble opens
            // the chat effect decoration page.
            textHolder.mTvContent.setOnClickListener(v ->
                    textHolder.mTvContent.getContext().startActivity(
                            DynamicActActivity.newDecorationIntent(AppLike.getContext(),
                                    WebUrls.imChatEffectUrl()))
            );
            // The tag is set before the download starts, so a background arriving after the
            // holder has been rebound can see that its skin is no longer the applied one.
            textHolder.mTvContent.setTag(skinMessage.getSkinInfo().skin_id());
            Glide.with(textHolder.mTvContent.getContext())
                    .asFile()
                    .load(skinMessage.getSkinInfo().left_icon_url())
                    .into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            // Drops the result if the holder has since been bound to a different
                            // skin or to none.
                            if (!skinMessage.getSkinInfo().skin_id().equals(textHolder.mTvContent.getTag())) {
                                return;
                            }
                            // Decodes with the bitmap options handed to the constructor, then
                            // reads the nine-patch chunk from the decoded bitmap.
                            Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
                            byte[] chunk = bitmap.getNinePatchChunk();
                            // An image with a valid chunk stretches as a nine-patch, so the bubble
                            // follows the text size; otherwise the bitmap is set as a plain
                            // drawable.
                            if (NinePatch.isNinePatchChunk(chunk)) {
                                textHolder.mTvContent.setBackground(new NinePatchDrawable(
                                        textHolder.mTvContent.getResources(),
                                        new NinePatch(bitmap, chunk)
                                ));
                            } else {
                                textHolder.mTvContent.setBackground(new BitmapDrawable(bitmap));
                            }
                        }
                    });
            textHolder.mTvContent.setPadding(DisplayUtils.dpToPx(32), DisplayUtils.dpToPx(19), DisplayUtils.dpToPx(25),
                    DisplayUtils.dpToPx(19));
            // text_effect is a nullable Boolean, so null counts as off; shimmer is switched on
            // only when it is true.
            if (skinMessage.getSkinInfo().text_effect() != null && skinMessage.getSkinInfo().text_effect()) {
                VipViewUtils.setShimmerEnabled(textHolder.mShimmerFrameLayout, true);
            }
            // One colour gives solid text after any gradient is cleared, and two or more give a
            // gradient. An empty list leaves the colour as it was.
            if (skinMessage.getSkinInfo().color().size() == 1) {
                GradientTextUtils.clearGradient(textHolder.mTvContent);
                textHolder.mTvContent.setTextColor(Color.parseColor(skinMessage.getSkinInfo().color().get(0)));
            } else if (skinMessage.getSkinInfo().color().size() > 1) {
                GradientTextUtils.applyGradient(textHolder.mTvContent, skinMessage.getSkinInfo().color());
            }
            // Passing the old controller lets Fresco reuse it for the new URI; animated images
            // start playing by themselves.
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(skinMessage.getSkinInfo().left_up_webp_url())
                    .setAutoPlayAnimations(true)
                    .setOldController(textHolder.mTop1.getController())
                    .build();
            textHolder.mTop1.setController(draweeController);
            // Same setup for the lower decoration, from the down image URL.
            AbstractDraweeController bottomController = Fresco.newDraweeControllerBuilder()
                    .setUri(skinMessage.getSkinInfo().left_down_webp_url())
                    .setAutoPlayAnimations(true)
                    .setOldController(textHolder.mBgBottom.getController())
                    .build();
            textHolder.mBgBottom.setController(bottomController);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_text_message;
    }
}
