/*
 * Process-wide store of danmu drawing resources: a concurrent map of nine-patches keyed by file
 * path, the VIP, image and voice icons, a lazy location icon, a transparent spacer and one shared
 * Paint. The icons are decoded from AppLike's context when getInstance first runs.
 * clearNinePatchCache empties only the map.
 */
package com.dalvebex.tongzhuogame.ui.danmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.support.annotation.Nullable;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final public class NinePatchCache {

    private Map<String, NinePatch> ninePatchCache;
    private Bitmap femaleVipIcon;
    private Bitmap maleVipIcon;
    private Bitmap hasImageIcon;
    private Bitmap hasVoiceIcon;
    private Bitmap alphaPlaceholder;
    private Bitmap cachedLocationIcon;
    private Paint paint;

    /**
     * The instance is built on the first getInstance call, and class initialisation makes that
     * happen only once.
     */
    private static class SingletonHolder {
        private static NinePatchCache instance = new NinePatchCache();
    }

    public static NinePatchCache getInstance() {
        return SingletonHolder.instance;
    }

    private NinePatchCache() {
        ninePatchCache = new ConcurrentHashMap<>();
        femaleVipIcon = BitmapFactory.decodeResource(AppLike.getContext().getResources(), R.drawable.ic_female_vip);
        maleVipIcon = BitmapFactory.decodeResource(AppLike.getContext().getResources(), R.drawable.ic_male_vip);
        hasImageIcon = BitmapFactory.decodeResource(AppLike.getContext().getResources(), R.drawable.ic_danmu_has_image);
        hasVoiceIcon = BitmapFactory.decodeResource(AppLike.getContext().getResources(), R.drawable.ic_danmu_has_voice);
        alphaPlaceholder = Bitmap.createBitmap(DisplayUtils.dpToPx(4), 1, Bitmap.Config.ALPHA_8);
        paint = new Paint();
    }

    @Nullable
    public NinePatch decodeNinePatch(Context context, String source) {
        // The file is read as 320 dpi and scaled to the screen, so a 480 dpi screen decodes it at
        // 1.5 times its size. Returns null if decoding fails or there is no nine-patch chunk.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
        options.inDensity = 320;

        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        if (bitmap != null) {
            byte[] chunk = bitmap.getNinePatchChunk();
            if (NinePatch.isNinePatchChunk(chunk)) {
                return new NinePatch(bitmap, chunk, null);
            }
        }
        return null;
    }

    @Nullable
    public NinePatch getNinePatch(String text) {
        return ninePatchCache.get(text);
    }

    public void putNinePatch(String text, NinePatch ninePatch) {
        ninePatchCache.put(text, ninePatch);
    }

    /**
     * The nine-patch of the file at path, decoded on first use and then kept under that path.
     */
    @Nullable
    public NinePatch getPatch(Context context, String path) {
        // Check and put are separate steps, so two threads that miss together both decode, and the
        // later put wins.
        NinePatch patch = getNinePatch(path);
        if (patch == null) {
            patch = decodeNinePatch(context, path);
            if (patch != null) {
                putNinePatch(path, patch);
            }
        }
        return patch;
    }

    public void clearNinePatchCache() {
        ninePatchCache.clear();
    }

    /**
     * 1 selects the male icon; any other value selects the female one.
     */
    public Bitmap getVipIcon(int gender) {
        if (gender == 1) {
            return maleVipIcon;
        } else {
            return femaleVipIcon;
        }
    }

    public Bitmap getImageIcon() {
        return hasImageIcon;
    }

    public Bitmap getVoiceIcon() {
        return hasVoiceIcon;
    }

    public synchronized Bitmap getLocationIcon() {
        if (cachedLocationIcon == null) {
            cachedLocationIcon = BitmapFactory.decodeResource(AppLike.getContext().getResources(), R.drawable.ic_danmu_location);
        }
        return cachedLocationIcon;
    }

    /**
     * The same mutable Paint is returned to every caller.
     */
    public Paint getPaint() {
        return paint;
    }

    public Bitmap getPlaceholder() {
        return alphaPlaceholder;
    }
}
