/*
 * Binds outgoing text messages that carry a chat skin. After TextDelegate binds the text, it
 * either dresses the bubble from the message's skin info or restores the plain bubble. The skin id
 * kept as the content view's tag records which look a recycled holder shows. That tag lets a
 * repeat bind of the same skin do nothing, and lets the asynchronous Glide file load apply its
 * background only while the tag still matches.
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

public class RightSkinTextDelegate extends TextDelegate {

    public RightSkinTextDelegate(TextDelegateListener listener, Pattern pattern,
                                 int moreThanTwoLines, BitmapFactory.Options options) {
        super(listener, pattern, moreThanTwoLines, options);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Takes only messages whose sender uid AppLike.isMyself accepts. Each such item must also
        // be a SkinMessage, because the cast in onBindViewHolder throws ClassCastException for any
        // other type.
        return AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> baseMessages, int position, @NonNull RecyclerView.ViewHolder vh) {
        // Runs first so the base text binding is in place before the skin overrides padding,
        // background and colour.
        super.onBindViewHolder(baseMessages, position, vh);
        VH textViewHolder = (VH) vh;
        SkinMessage skinMessage = (SkinMessage) baseMessages.get(position);
        // TextUtils.isEmpty treats a null and an empty skin id alike, and either one means the
        // plain bubble.
        if (TextUtils.isEmpty(skinMessage.getSkinInfo().skin_id())) {
            // A null tag means the view already has the plain look, so the reset runs only when
            // this recycled holder had a skin applied.
            if (textViewHolder.mTvContent.getTag() != null) {
                textViewHolder.mTvContent.setTag(null);
                // Plain padding is 8, 9, 12 and 9 dp for left, top, right and bottom, against 28,
                // 19, 22 and 19 dp for a skinned bubble.
                textViewHolder.mTvContent.setPadding(DisplayUtils.dp2px(8), DisplayUtils.dp2px(9), DisplayUtils.dp2px(12), DisplayUtils.dp2px(9));
                textViewHolder.mTvContent.setBackgroundResource(R.drawable.im_chat_from_bg_other_mask);
                VipViewUtils.setShimmerEnabled(textViewHolder.mShimmerFrameLayout, false);
                // Clearing both controllers removes the decorations a previous skin left on these
                // views.
                textViewHolder.mTop1.setController(null);
                textViewHolder.mBgBottom.setController(null);
                textViewHolder.mTvContent.setTextColor(textViewHolder.mTvContent.getContext().getResources().getColor(R.color.white));
                textViewHolder.mTvContent.setOnClickListener(null);
            }
        } else {
            // If the tag already equals this id, the holder shows this skin, so the whole block is
            // skipped, network load included.
            if (!skinMessage.getSkinInfo().skin_id().equals(textViewHolder.mTvContent.getTag())) {
                // Tapping a skinned bubble opens the decoration page at WebUrls.imChatEffectUrl().
                textViewHolder.mTvContent.setOnClickListener(v -> textViewHolder.mTvContent.getContext().startActivity(DynamicActActivity.newDecorationIntent(AppLike.getContext(), WebUrls.imChatEffectUrl())));
                // Tag is set before the skin file is requested so a late callback can tell whether
                // this recycled view still shows the same skin id.
                final String skinId = skinMessage.getSkinInfo().skin_id();
                textViewHolder.mTvContent.setTag(skinId);
                Glide.with(textViewHolder.mTvContent.getContext())
                        .asFile()
                        .load(skinMessage.getSkinInfo().right_icon_url())
                        .into(new SimpleTarget<File>() {

                            @Override
                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                // While the file loaded, the holder may have been rebound to
                                // another skin or reset to plain; in that case this result is
                                // dropped.
                                if (!skinId.equals(textViewHolder.mTvContent.getTag())) {
                                    return;
                                }
                                // Decodes with the BitmapFactory.Options given to the constructor.
                                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath(), RightSkinTextDelegate.this.options);
                                byte[] chunk = bitmap.getNinePatchChunk();
                                // A valid nine-patch chunk makes the image stretch only in its
                                // marked areas; otherwise the whole bitmap is scaled as a plain
                                // drawable.
                                if (NinePatch.isNinePatchChunk(chunk)) {
                                    textViewHolder.mTvContent.setBackground(new NinePatchDrawable(textViewHolder.mTvContent.getResources(), new NinePatch(bitmap, chunk)));
                                } else {
                                    textViewHolder.mTvContent.setBackground(new BitmapDrawable(bitmap));
                                }
                            }
                        });
                // Padding is applied at once, before the background file arrives.
                textViewHolder.mTvContent.setPadding(DisplayUtils.dp2px(28), DisplayUtils.dp2px(19), DisplayUtils.dp2px(22), DisplayUtils.dp2px(19));
                // text_effect is a nullable Boolean, so the null check comes first to keep
                // unboxing from throwing.
                if (skinMessage.getSkinInfo().text_effect() != null && skinMessage.getSkinInfo().text_effect()) {
                    VipViewUtils.setShimmerEnabled(textViewHolder.mShimmerFrameLayout, true);
                }
                // One colour clears any old gradient and sets a solid colour, two or more apply a
                // gradient, and an empty list keeps the colour already bound. Color.parseColor
                // throws IllegalArgumentException on a string it cannot parse.
                if (skinMessage.getSkinInfo().color().size() == 1) {
                    GradientTextUtils.clearGradient(textViewHolder.mTvContent);
                    textViewHolder.mTvContent.setTextColor(Color.parseColor(skinMessage.getSkinInfo().color().get(0)));
                } else if (skinMessage.getSkinInfo().color().size() > 1) {
                    GradientTextUtils.applyGradient(textViewHolder.mTvContent, skinMessage.getSkinInfo().color());
                }
                // setOldController passes the holder's current controller so Fresco can reuse it
                // on a recycled view, and animations start by themselves once loaded.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(skinMessage.getSkinInfo().right_up_webp_url())
                        .setAutoPlayAnimations(true)
                        .setOldController(textViewHolder.mTop1.getController())
                        .build();
                textViewHolder.mTop1.setController(controller);
                // The lower decoration gets the same set-up, from right_down_webp_url.
                AbstractDraweeController controller1 = Fresco.newDraweeControllerBuilder()
                        .setUri(skinMessage.getSkinInfo().right_down_webp_url())
                        .setAutoPlayAnimations(true)
                        .setOldController(textViewHolder.mBgBottom.getController())
                        .build();
                textViewHolder.mBgBottom.setController(controller1);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        // Uses the same layout as RightTextDelegate.
        return R.layout.ui_im_right_text_message;
    }
}
