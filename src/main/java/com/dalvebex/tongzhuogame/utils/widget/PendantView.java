/*
 * Stacks an avatar under an optional decorative pendant frame inside one RelativeLayout. Each
 * child is created on first use and found again by its tag, so repeated calls reuse it. The avatar
 * is inflated at avatarSize and centred, while the pendant fills the layout. Children stack in the
 * order they are created, and setUserInfo sets the avatar before the pendant, so on a fresh view
 * the pendant is drawn on top. The pendant loads through a Fresco controller with auto-playing
 * animations, which startPendantAnimation and stopPendantAnimation can later control.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;

public class PendantView extends RelativeLayout {

    private static final String PENDANT_TAG = "pendant_tag";
    private static final String AVATAR_TAG = "avatar_tag";

    /**
     * Avatar edge in pixels, taken from the pv_avatarSize attribute. The default -1 equals
     * MATCH_PARENT, so with no size set, new LayoutParams(-1, -1) makes the avatar fill the
     * layout.
     */
    private int avatarSize;

    public PendantView(Context context) {
        super(context);
        avatarSize = -1;
    }

    public PendantView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PendantView);
        avatarSize = typedArray.getDimensionPixelOffset(R.styleable.PendantView_pv_avatarSize, -1);
        typedArray.recycle();
    }

    /**
     * Lazily adds the full-size pendant child, and every caller sets its image right after.
     */
    private SimpleDraweeView getPendantView() {
        SimpleDraweeView pendantView = (SimpleDraweeView) findViewWithTag(PENDANT_TAG);
        if (pendantView == null) {
            pendantView = new SimpleDraweeView(getContext());
            pendantView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pendantView.setTag(PENDANT_TAG);
            addView(pendantView);
        }
        return pendantView;
    }

    public void startPendantAnimation() {
        // Does nothing until a pendant child exists, and nothing when the loaded image has no
        // Animatable, as with a still image.
        SimpleDraweeView pendantView = (SimpleDraweeView) findViewWithTag(PENDANT_TAG);
        if (pendantView != null) {
            DraweeController controller = pendantView.getController();
            Animatable animatable = controller.getAnimatable();
            if (animatable != null) {
                animatable.start();
            }
        }
    }

    public void stopPendantAnimation() {
        SimpleDraweeView pendantView = (SimpleDraweeView) findViewWithTag(PENDANT_TAG);
        if (pendantView != null) {
            DraweeController controller = pendantView.getController();
            Animatable animatable = controller.getAnimatable();
            if (animatable != null) {
                animatable.stop();
            }
        }
    }

    public void setImageURI(String url) {
        SimpleDraweeView avatarView = (SimpleDraweeView) findViewWithTag(AVATAR_TAG);
        if (avatarView == null) {
            // Inflating with a null parent returns the layout's root, so the cast requires that
            // root to be a SimpleDraweeView. Its layout params are set by hand below because no
            // parent supplies them.
            avatarView = (SimpleDraweeView) View.inflate(getContext(), R.layout.avatar_simple_drawee_view, null);
            LayoutParams avatarLP = new LayoutParams(avatarSize, avatarSize);
            avatarLP.addRule(CENTER_IN_PARENT);
            avatarView.setLayoutParams(avatarLP);
            avatarView.setImageURI(url);
            avatarView.setTag(AVATAR_TAG);
            addView(avatarView);
        } else {
            avatarView.setImageURI(url);
        }
    }

    public void setPendantURI(String url) {
        if (TextUtils.isEmpty(url)) {
            url = null; // avoid set empty to fresco
        }
        DraweeView pendantView = getPendantView();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setOldController(pendantView.getController())
                .setAutoPlayAnimations(true)
                .build();
        pendantView.setController(controller);
    }

    public void setStaticPendantURI(String url) {
        if (TextUtils.isEmpty(url)) {
            url = null; // avoid set empty to fresco
        }
        SimpleDraweeView pendantView = getPendantView();
        // Goes through setImageURI rather than the auto-play builder, so animations are not
        // started automatically here.
        pendantView.setImageURI(url);
    }

    public void setUserInfo(UserInfoModel userInfo) {
        // Requests a circular thumbnail sized to 120dp in pixels for the avatar.
        setImageURI(ImageUtils.getCircleThumbUrl(userInfo.avatar_url(), DisplayUtils.dpToPx(120)));
        setPendantURI(userInfo.pendant_decoration_url());
    }
}
