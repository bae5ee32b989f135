/*
 * Turns incoming danmu messages into avatar bitmaps and rich text for the danmu view.
 * createDanmuMapper picks a loader by message type. loadAvatarBitmap fetches one avatar, and
 * loadCollaborationAvatars fetches the sender and with_user avatars in parallel and joins them
 * side by side. Each loader resolves its URL, circle-crops locally unless the URL is a static-host
 * thumbnail, then applies createAvatarTransform. buildDanmuText later puts that bitmap, the HTML
 * content and, for "pay" messages, distance and media icons into one SpannableStringBuilder,
 * drawing icons, the spacer and a shared Paint from NinePatchCache.
 */
package com.dalvebex.tongzhuogame.ui.danmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.util.Pair;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.danmu.avatar.AvatarDanmu;
import com.dalvebex.tongzhuogame.utils.location.LocationUtils;
import com.dalvebex.tongzhuogame.utils.widget.WeakDrawableImageSpan;
import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;
import com.dalvebex.tongzhuogame.ws.messages.DanmuUser;

import rx.Observable;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

public final class DanmuFilter {

    private DanmuFilter() {

    }

    /**
     * Sizes in dp, converted with DisplayUtils.dpToPx at each use.
     */
    public static final int PAY_ICON_SIZE = 26;
    public static final int AVATAR_SIZE = 24;
    public static final int COLLABORATION_SIZE = 42;
    public static final int PAY_AVATAR_SIZE = 26;
    public static final int BORDER_WIDTH = 1;

    /**
     * The returned function blocks the calling thread until the loader emits its first bitmap or
     * completes, while decoding runs on the IO scheduler. If nothing is emitted, for example
     * because the loader produced null and the filter dropped it, firstOrDefault gives null and
     * the AvatarDanmu has no avatar.
     */
    public static Func1<DanmuMessage, AvatarDanmu> createDanmuMapper() {
        return message -> {
            if (TextUtils.equals("collaboration", message.type())) {
                return AvatarDanmu.create(message, loadCollaborationAvatars(message).toBlocking().firstOrDefault(null));
            } else {
                return AvatarDanmu.create(message, loadAvatarBitmap(message).toBlocking().firstOrDefault(null));
            }
        };
    }

    /**
     * zip emits only when both loads produce a bitmap, so if either yields nothing the mapper
     * receives null. The sender avatar is first in the pair and the with_user avatar second, which
     * fixes their places in mergeAvatars.
     */
    public static Observable<Bitmap> loadCollaborationAvatars(DanmuMessage message) {
        String requestUrl = resolveAvatarUrl(message, AVATAR_SIZE);
        String withUserUrl;
        if (ImageUtils.isStaticHostUrl(message.ext().with_user().avatar_url())) {
            withUserUrl = ImageUtils.getCircleThumbUrl(message.ext().with_user().avatar_url(), DisplayUtils.dpToPx(AVATAR_SIZE));
        } else {
            withUserUrl = message.ext().with_user().avatar_url();
        }
        return Observable.zip(
                com.dalvebex.tongzhuogame.utils.ImageUtils.loadBitmap(Uri.parse(requestUrl), true)
                        .filter(bitmap -> (bitmap != null))
                        .map(bitmap -> {
                            // Static-host URLs already point at a circle thumbnail of this pixel
                            // size, so only other URLs are cropped here.
                            if (ImageUtils.isStaticHostUrl(requestUrl)) {
                                return bitmap;
                            } else {
                                return circleCrop(bitmap, DisplayUtils.dpToPx(AVATAR_SIZE));
                            }
                        })
                        .map(createAvatarTransform(message)),
                com.dalvebex.tongzhuogame.utils.ImageUtils.loadBitmap(Uri.parse(withUserUrl), true)
                        .filter(bitmap -> (bitmap != null))
                        .map(bitmap -> {
                            if (ImageUtils.isStaticHostUrl(withUserUrl)) {
                                return bitmap;
                            } else {
                                return circleCrop(bitmap, DisplayUtils.dpToPx(AVATAR_SIZE));
                            }
                        })
                        .map(createAvatarTransform(message)),
                Pair::create)
                .onBackpressureDrop()
                .map(mergePairBitmaps())
                .subscribeOn(Schedulers.io());
    }

    /**
     * "pay" messages get the VIP frame from makeVipAvatar. Every other type, "collaboration"
     * included, goes through ImageUtils.makeCircleBitmap at AVATAR_SIZE with the shared Paint and
     * a BORDER_WIDTH border.
     */
    private static Func1<Bitmap, Bitmap> createAvatarTransform(DanmuMessage message) {
        return bitmap -> {
            if (TextUtils.equals(message.type(), "pay")) {
                return makeVipAvatar(message.user(), bitmap);
            } else {
                return ImageUtils.makeCircleBitmap(bitmap, DisplayUtils.dpToPx(AVATAR_SIZE),
                        NinePatchCache.getInstance().getPaint(), DisplayUtils.dpToPx(BORDER_WIDTH));
            }
        };
    }

    public static Observable<Bitmap> loadAvatarBitmap(DanmuMessage message) {
        // Pay avatars load at 26 dp to fill the 28 dp VIP frame after its 1 dp inset on each side;
        // other types use 24 dp.
        final int size = TextUtils.equals(message.type(), "pay") ? PAY_AVATAR_SIZE : AVATAR_SIZE;
        final String url = resolveAvatarUrl(message, size);
        return com.dalvebex.tongzhuogame.utils.ImageUtils.loadBitmap(Uri.parse(url), true)
                .onBackpressureDrop()
                .filter(bitmap -> (bitmap != null))
                .map(bitmap -> {
                    if (ImageUtils.isStaticHostUrl(url)) {
                        return bitmap;
                    } else {
                        return circleCrop(bitmap, DisplayUtils.dpToPx(size));
                    }
                })
                .map(createAvatarTransform(message))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Draws a white 28 dp circle, equal to PAY_AVATAR_SIZE plus one BORDER_WIDTH on each side. The
     * avatar is drawn inset by the border, so the white shows as a ring. At density 2 the canvas
     * is 56 px, the avatar rect is (2, 2, 54, 54) and a VIP icon fills (32, 32, 56, 56). The input
     * avatar is recycled, so callers may use only the returned bitmap.
     */
    private static Bitmap makeVipAvatar(DanmuUser danmuUser, Bitmap avatar) {
        int size = DisplayUtils.dpToPx(28);
        Bitmap circleAvatar = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleAvatar);
        int target = DisplayUtils.dpToPx(PAY_AVATAR_SIZE);
        int border = DisplayUtils.dpToPx(BORDER_WIDTH);
        Paint paint = NinePatchCache.getInstance().getPaint();
        // The Paint is shared through NinePatchCache, so it is reset first to drop settings left
        // by earlier users.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(size / 2, size / 2, size / 2, paint);
        canvas.drawBitmap(avatar, null, new Rect(border, border, border + target, border + target), null);

        // draw vip icon
        if (danmuUser != null && danmuUser.is_vip()) {
            Bitmap vipIcon = NinePatchCache.getInstance().getVipIcon(danmuUser.gender());
            int vipTarget = DisplayUtils.dpToPx(12);
            canvas.drawBitmap(vipIcon, null, new Rect(size - vipTarget, size - vipTarget, size, size), null);
        }
        avatar.recycle();
        return circleAvatar;
    }

    /**
     * Joins the pair on a 42 x 26 dp canvas.
     */
    private static Func1<Pair<Bitmap, Bitmap>, Bitmap> mergePairBitmaps() {
        return pair -> mergeAvatars(pair, COLLABORATION_SIZE, 26);
    }

    /**
     * Adds a location icon and distance only when all of these hold: the sender is not the current
     * user, the message has both coordinates, the current user has a latest location, and
     * SETTING_LOCATION is on. Even then, nothing is added unless the distance divided by 1000 is
     * below 150.
     */
    private static void appendDistance(Context context, DanmuMessage message, SpannableStringBuilder builder) {
        if (!AppLike.isMyself(message.user().uid()) && message.ext() != null
                && message.ext().lat() != null && message.ext().lon() != null
                && AppLike.selfInfo().latest_location() != null
                && PreferenceUtils.getBoolean("SETTING_LOCATION", false)) {
            double distance = LocationUtils.distance(AppLike.selfInfo().latest_location().lon(), AppLike.selfInfo().latest_location().lat(),
                    message.ext().lon().floatValue(), message.ext().lat().floatValue()) / 1000.0;
            if (distance < 150) {
                String distanceInfo = LocationUtils.formatDistance(distance);
                builder.append("  ");
                int start = builder.length();
                // The image span set next draws the location icon over these characters instead of
                // the word.
                builder.append("distance");
                builder.setSpan(new WeakDrawableImageSpan(context, NinePatchCache.getInstance().getLocationIcon()),
                        start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = builder.length();
                builder.append(distanceInfo);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4D5561")), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * The second bitmap is drawn at x = dpToPx(widthDP - heightDP), which is 16 dp for 42 and 26.
     * The first bitmap is then drawn at x = 0, so it covers the second wherever they overlap. The
     * result copies the first bitmap's config, and both inputs are recycled.
     */
    private static Bitmap mergeAvatars(Pair<Bitmap, Bitmap> pair, int widthDP, int heightDP) {
        Bitmap mergedBitmap = Bitmap.createBitmap(DisplayUtils.dpToPx(widthDP), DisplayUtils.dpToPx(heightDP),
                pair.first.getConfig());
        Canvas canvas = new Canvas(mergedBitmap);
        canvas.drawBitmap(pair.second, DisplayUtils.dpToPx(widthDP - heightDP), 0, null);
        canvas.drawBitmap(pair.first, 0, 0, null);
        pair.first.recycle();
        pair.second.recycle();
        return mergedBitmap;
    }

    /**
     * Rewrites <strong> as a red font tag before Html.fromHtml, the same colouring buildDanmuText
     * uses. The context is not read.
     */
    public static SpannableStringBuilder parseHtmlText(Context context, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(Html.fromHtml(content.replace("<strong>", "<font color=\"#FF6259\">")
                .replace("</strong>", "</font>")));
        return builder;
    }

    /**
     * Order of the text: avatar image, HTML content, then the distance and media tags for "pay"
     * only, then a tail spacer. With a null avatar the text starts with the content.
     */
    public static SpannableStringBuilder buildDanmuText(Context context, String content, Bitmap avatar, DanmuMessage message) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (avatar != null) {
            // 头像作为图片放入文字开头
            builder.append("avatar ");
            // The span covers indices 0 to 6, the six letters of "avatar", leaving the space as a
            // gap before the content.
            builder.setSpan(new WeakDrawableImageSpan(context, avatar), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(Html.fromHtml(content.replace("<strong>", "<font color=\"#FF6259\">")
                .replace("</strong>", "</font>")));
        if (TextUtils.equals(message.type(), "pay")) {
            appendDistance(context, message, builder);
            appendMediaTag(context, message, builder);
        }
        // The placeholder is a 4 dp wide ALPHA_8 bitmap that is never drawn into, so it stays
        // transparent and leaves blank space at the end of every danmu.
        int start = builder.length();
        builder.append("tail");
        builder.setSpan(new WeakDrawableImageSpan(context, NinePatchCache.getInstance().getPlaceholder()),
                start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Voice takes precedence, so a message with both voice_url and img_url shows only the voice
     * icon.
     */
    private static void appendMediaTag(Context context, DanmuMessage message, SpannableStringBuilder builder) {
        if (message.ext() != null && !TextUtils.isEmpty(message.ext().voice_url())) {
            builder.append("  ");
            int start = builder.length();
            builder.append("voice");
            builder.setSpan(new WeakDrawableImageSpan(context, NinePatchCache.getInstance().getVoiceIcon()),
                    start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (message.ext() != null && !TextUtils.isEmpty(message.ext().img_url()))  {
            builder.append("  ");
            int start = builder.length();
            builder.append("image");
            builder.setSpan(new WeakDrawableImageSpan(context, NinePatchCache.getInstance().getImageIcon()),
                    start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void applySpannable(Context context, Spannable builder) {
        DisplayUtils.spToPx(14);
    }

    /**
     * Fills an anti-aliased circle, then draws the source with SRC_IN so only pixels inside the
     * circle remain. A source whose shorter side is below size is scaled until that side equals
     * size: 40 x 60 with size 72 scales by 1.8 to 72 x 108. Drawing starts at the top-left, so
     * larger sources keep their top-left region rather than the centre.
     */
    private static Bitmap circleCrop(Bitmap source, int size) {
        Paint gapPaint = new Paint();
        gapPaint.setAntiAlias(true);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(size / 2, size / 2, size / 2, gapPaint);
        gapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // scale if the source is too small
        if (Math.min(source.getWidth(), source.getHeight()) < size) {
            float scale = ((float) size / Math.min(source.getWidth(), source.getHeight()));
            source = Bitmap.createScaledBitmap(source, (int) (source.getWidth() * scale),
                    (int) (source.getHeight() * scale), false);
        }
        canvas.drawBitmap(source, 0, 0, gapPaint);
        source.recycle();
        return bitmap;
    }

    /**
     * Static-host URLs become a circle thumbnail URL at the pixel size of the given dp; any other
     * URL is returned unchanged for the caller to crop.
     */
    private static String resolveAvatarUrl(DanmuMessage message, int size) {
        String originalUrl = message.user().avatar_url();
        if (ImageUtils.isStaticHostUrl(originalUrl)) {
            return ImageUtils.getCircleThumbUrl(originalUrl, DisplayUtils.dpToPx(size));
        } else {
            return originalUrl;
        }
    }
}
