/*
 * Styles user names and badges by VIP level using text colours, a right compound drawable picked
 * from 12-entry resource tables, gradient colour lists, a shimmer effect and remotely loaded badge
 * images. The applyVip*NameStyle methods share one path: clear the gradient, apply the gold
 * gradient when running, else the given gradient colours, else the plain VIP or non-VIP colour,
 * then switch the shimmer. Table lookups map level n to index n - 1 and use a fixed entry outside
 * 1 to 12. Pending badge loads are kept per TextView, so only the newest load for a view may set
 * its drawable.
 */
package com.dalvebex.tongzhuogame.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class VipViewUtils {

    private VipViewUtils() {
    }

    /**
     * Read only by getPinkColor, which parses it on every call; setVipTextColor uses the same RGB
     * as a literal with full alpha.
     */
    private static final String VIP_PINK_COLOR = "#FF1A6E";

    /**
     * Each of the four level tables holds 12 resources, with level 1 at index 0.
     */
    private static final int[] VIP_ICONS = new int[]{
            R.drawable.ic_vip_1, R.drawable.ic_vip_2, R.drawable.ic_vip_3, R.drawable.ic_vip_4,
            R.drawable.ic_vip_5, R.drawable.ic_vip_6, R.drawable.ic_vip_7, R.drawable.ic_vip_8,
            R.drawable.ic_vip_9, R.drawable.ic_vip_10, R.drawable.ic_vip_11, R.drawable.ic_vip_12
    };

    private static final int[] VIP_DRAWABLES = new int[]{
            R.drawable.vip1, R.drawable.vip2, R.drawable.vip3, R.drawable.vip4, R.drawable.vip5, R.drawable.vip6,
            R.drawable.vip7, R.drawable.vip8, R.drawable.vip9, R.drawable.vip10, R.drawable.vip11, R.drawable.vip12
    };

    private static final int[] NO_VIP_DRAWABLES = new int[]{
            R.drawable.no_vip1, R.drawable.no_vip2, R.drawable.no_vip3, R.drawable.no_vip4, R.drawable.no_vip5,
            R.drawable.no_vip6, R.drawable.no_vip7, R.drawable.no_vip8, R.drawable.no_vip9, R.drawable.no_vip10,
            R.drawable.no_vip11, R.drawable.no_vip12
    };

    private static final int[] WRAP_VIP_DRAWABLES = new int[]{
            R.drawable.wrap_vip1, R.drawable.wrap_vip2, R.drawable.wrap_vip3, R.drawable.wrap_vip4,
            R.drawable.wrap_vip5, R.drawable.wrap_vip6, R.drawable.wrap_vip7, R.drawable.wrap_vip8,
            R.drawable.wrap_vip9, R.drawable.wrap_vip10, R.drawable.wrap_vip11, R.drawable.wrap_vip12
    };


    /**
     * Filled on the first getGoldGradientColors call; every caller gets this same mutable list.
     */
    private static final List<String> GOLD_GRADIENT_COLORS = new ArrayList<>();

    /**
     * Weak keys let a TextView be collected even while its load is tracked. The value is the Glide
     * target still expected to deliver.
     */
    private static final Map<TextView, SimpleTarget<Drawable>> PENDING_BADGES = new WeakHashMap<>();

    public static void setVipTextColor(TextView textView, boolean isVip) {
        // Non-VIP text gets the default colour 0xFF212838.
        setVipTextColor(textView, isVip, 0xFF212838);
    }

    public static void setVipTextColor(TextView textView, boolean isVip, int noVipColor) {
        if (isVip) {
            textView.setTextColor(0xFFFF1A6E);
        } else {
            // 0 stands for the default colour, so fully transparent black cannot be chosen.
            if (noVipColor == 0) {
                noVipColor = 0xFF212838;
            }
            textView.setTextColor(noVipColor);
        }
    }

    /**
     * Sets the colour and the wrap badge; level 0 or less clears the right drawable.
     */
    public static void setVipLevelTextStyle(TextView textView, int level, int noVipColor) {
        setVipTextColor(textView, level > 0, noVipColor);
        setWrapVipRightDrawable(textView, level);
    }

    public static void setWrapVipRightDrawable(TextView textView, int level) {
        // Levels above 12 still show a badge, taken from the first table entry. Setting drawables
        // by id replaces all four sides.
        if (level > 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, getWrapVipDrawable(level), 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public static void setVipLevelRightDrawable(TextView textView, int level) {
        if (level > 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, getVipDrawable(level), 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Same as setVipLevelTextAndIcon but with the default non-VIP colour.
     */
    public static void setVipLevelWithIcon(TextView textView, int level) {
        setVipTextColor(textView, level > 0);
        setVipLevelRightDrawable(textView, level);
    }

    public static void setVipLevelTextAndIcon(TextView textView, int level, int noVipColor) {
        setVipTextColor(textView, level > 0, noVipColor);
        setVipLevelRightDrawable(textView, level);
    }

    /**
     * Level 5 returns index 4, while 0, negatives and 13 or more return the first entry.
     */
    public static int getWrapVipDrawable(int level) {
        if (level <= 0 || level > 12) {
            return WRAP_VIP_DRAWABLES[0];
        }
        return WRAP_VIP_DRAWABLES[level - 1];
    }

    public static int getVipDrawable(int level) {
        if (level <= 0 || level > 12) {
            return VIP_DRAWABLES[0];
        }
        return VIP_DRAWABLES[level - 1];
    }

    /**
     * setNoVipRightDrawable calls this without a level check, so level 0 shows the first entry.
     */
    public static int getNoVipDrawable(int level) {
        if (level <= 0 || level > 12) {
            return NO_VIP_DRAWABLES[0];
        }
        return NO_VIP_DRAWABLES[level - 1];
    }

    public static int getPinkColor() {
        return Color.parseColor(VIP_PINK_COLOR);
    }

    private static final List<String> PURPLE_GRADIENT_COLORS = new ArrayList<>();

    /**
     * The lazy fill checks only for emptiness, so if a caller clears the returned list it is
     * refilled on the next call.
     */
    public static List<String> getGoldGradientColors() {
        if (GOLD_GRADIENT_COLORS.size() == 0) {
            GOLD_GRADIENT_COLORS.add("#B87B2D");
            GOLD_GRADIENT_COLORS.add("#F2B85E");
            GOLD_GRADIENT_COLORS.add("#EAA425");
        }
        return GOLD_GRADIENT_COLORS;
    }

    public static List<String> getPurpleGradientColors() {
        if (PURPLE_GRADIENT_COLORS.size() == 0) {
            PURPLE_GRADIENT_COLORS.add("#FFEA53FF");
            PURPLE_GRADIENT_COLORS.add("#FF3BCEFF");
            PURPLE_GRADIENT_COLORS.add("#FFF0F86F");
            PURPLE_GRADIENT_COLORS.add("#FFF92EFF");
        }

        return PURPLE_GRADIENT_COLORS;
    }

    private static final List<String> GREEN_GRADIENT_COLORS = new ArrayList<>();

    public static List<String> getGreenGradientColors() {
        if ( GREEN_GRADIENT_COLORS.size() == 0) {
            GREEN_GRADIENT_COLORS.add("#77FC9F");
            GREEN_GRADIENT_COLORS.add("#F8EC6F");
            GREEN_GRADIENT_COLORS.add("#FF7BEF");
        }

        return GREEN_GRADIENT_COLORS;
    }

    /**
     * Out-of-range levels use the fourth icon, index 3, not the first.
     */
    public static int getVipIcon(int level) {
        if (level <= 0 || level > 12) {
            return VIP_ICONS[3];
        }
        return VIP_ICONS[level - 1];
    }

    public static float getDrawableScale(int level) {
        // Below level 9, including 0 and negatives, the scale is 50/22 (about 2.27); from 9 up it
        // is 70/22 (about 3.18).
        if (level < 9) {
            return 50 / 22f;
        } else {
            return 70 / 22f;
        }
    }

    public static void applyVipNameStyle(TextView nameText, int level, boolean running, boolean isVr,
                                          List<String> gradientColors, ShimmerFrameLayout shimmerView, int color) {
        // Any earlier gradient is removed first, so a view reused for a plain name does not keep
        // it.
        GradientTextUtils.clearGradient(nameText);
        // Precedence is running, then gradientColors, then level colour; the color argument
        // matters only in the last case.
        if (running) {
            GradientTextUtils.applyGradient(nameText, getGoldGradientColors());
        } else if (gradientColors != null) {
            GradientTextUtils.applyGradient(nameText, gradientColors);
        } else {
            VipViewUtils.setVipTextColor(nameText, level > 0, color);
        }
        // setShimmerEnabled uses shimmerView in both of its branches, so it must not be null.
        VipViewUtils.setShimmerEnabled(shimmerView, isVr);
    }

    /**
     * Makes the same choice as applyVipNameStyle and adds the wrap badge. In the gradient
     * branches, level 0 clears the badge and the text colour is left to the gradient.
     */
    public static void applyVipLevelNameStyle(TextView nameText, int level, boolean running, boolean isVr,
                                                 List<String> gradientColors, ShimmerFrameLayout shimmerView, int color) {
        GradientTextUtils.clearGradient(nameText);
        if (running) {
            GradientTextUtils.applyGradient(nameText, getGoldGradientColors());
            VipViewUtils.setWrapVipRightDrawable(nameText, level);
        } else if (gradientColors != null) {
            GradientTextUtils.applyGradient(nameText, gradientColors);
            VipViewUtils.setWrapVipRightDrawable(nameText, level);
        } else {
            VipViewUtils.setVipLevelTextStyle(nameText, level, color);
        }
        VipViewUtils.setShimmerEnabled(shimmerView, isVr);
    }

    /**
     * Works like applyVipLevelNameStyle, but uses the VIP_DRAWABLES badge instead of the wrap one.
     */
    public static void applyVipIconNameStyle(TextView nameText, int level, boolean running, boolean isVr,
                                             List<String> gradientColors, ShimmerFrameLayout shimmerView, int color) {
        GradientTextUtils.clearGradient(nameText);
        if (running) {
            GradientTextUtils.applyGradient(nameText, getGoldGradientColors());
            VipViewUtils.setVipLevelRightDrawable(nameText, level);
        } else if (gradientColors != null) {
            GradientTextUtils.applyGradient(nameText, gradientColors);
            VipViewUtils.setVipLevelRightDrawable(nameText, level);
        } else {
            VipViewUtils.setVipLevelTextAndIcon(nameText, level, color);
        }
        VipViewUtils.setShimmerEnabled(shimmerView, isVr);
    }

    public static void setShimmerEnabled(ShimmerFrameLayout shimmerView, boolean isVr) {
        if (isVr) {
            // A new shimmer is built on every enable: a 1.5 s sweep tilted 30 degrees, with alpha
            // between 0.3 and 1, that starts by itself.
            Shimmer.AlphaHighlightBuilder builder = new Shimmer.AlphaHighlightBuilder();
            builder.setDuration(1500L)
                    .setAutoStart(true)
                    .setTilt(30f)
                    .setHighlightAlpha(1f)
                    .setBaseAlpha(0.3f);
            shimmerView.setShimmer(builder.build());
            shimmerView.showShimmer(true);
        } else {
            shimmerView.hideShimmer();
        }
    }

    public static void setNoVipRightDrawable(TextView giftName, int giftLevel) {
        giftName.setCompoundDrawablesWithIntrinsicBounds(0, 0, VipViewUtils.getNoVipDrawable(giftLevel), 0);
    }

    /**
     * Only when isVr is true is the avatar shown, its width set to ori × scale truncated to int
     * (ori 44 and scale 1.5 give 66), and its image loaded; the height is untouched.
     */
    public static void showScaledAvatar(SimpleDraweeView avatar, String url, float scale, int ori, boolean isVr) {
        if (isVr) {
            avatar.setVisibility(View.VISIBLE);
            avatar.getLayoutParams().width = (int) (ori * scale);
            avatar.setImageURI(url);
        } else {
            avatar.setVisibility(View.GONE);
        }
    }

    public static boolean isVipLevelAtLeast(int vipLevel) {
        // getVipInfo is reached only when isVip is true.
        return AppLike.isVip() && AppLike.getVipInfo().vip_level() >= vipLevel;
    }

    public static void setUrlRightDrawableOrClear(TextView nameText, String url, final int width, final int height, int wealthLevel) {

        // Clearing cancels any pending load first, so a late image cannot reappear on the cleared
        // view; setCompoundDrawables with nulls clears all four sides.
        if (wealthLevel > 0) {
            loadUrlRightDrawable(nameText, url, width, height);
        } else {
            cancelPendingBadge(nameText);
            nameText.setCompoundDrawables(null, null, null, null);
        }

    }

    private static void cancelPendingBadge(TextView nameText) {
        // The entry is removed and its Glide request cleared, so that target never sets its
        // drawable on this view.
        SimpleTarget<Drawable> previous = PENDING_BADGES.remove(nameText);
        if (previous != null) {
            Glide.with(nameText.getContext()).clear(previous);
        }
    }

    public static void loadUrlRightDrawable(final TextView nameText, final String url, final int width, final int height) {
        // Cancelling first makes the newest url win when a recycled view is rebound before the old
        // load finishes.
        cancelPendingBadge(nameText);
        SimpleTarget<Drawable> target = Glide.with(nameText.getContext())
                .load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                // The entry is removed only if it still points at this target, so a newer load's
                // entry is left alone.
                if (PENDING_BADGES.get(nameText) == this) {
                    PENDING_BADGES.remove(nameText);
                }
                if (drawable != null) {
                    // The bounds shift the badge 2 px down while keeping its height.
                    // setCompoundDrawables uses these bounds and clears the other three sides.
                    drawable.setBounds(0, 2, width, height + 2);
                    nameText.setCompoundDrawables(null, null, drawable, null);
                }
            }
        });
        // cancelPendingBadge later finds this map entry and clears it.
        PENDING_BADGES.put(nameText, target);
    }
}
