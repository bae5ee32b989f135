package com.norrobex.font;

import android.content.Context;
import android.graphics.Typeface;

import com.alibaba.fastjson.JSON;
import com.norrobex.net.RequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jb.activity.mbook.NorroBexApplicationLike;
import jb.activity.mbook.bean.new1.FontResults;
import jb.activity.mbook.net.HttpManager;
import jb.activity.mbook.utils.PrefUtils;

/**
 * The reader's fonts: the list from the server (kept as "font_panel"), font files downloaded into
 * the app's files, and the typeface chosen ("font"/"select_type", 0 the system's).
 */
public class DataLoader {

    public interface FontLoadCallback {
        void onFontDownloadProgress(FontResults.ListBean item, int percent);

        void onFontDownloadError(Exception e, int step);

        void onFontDownloadFinished();

        /** A download starts. */
        void showFontToast();
    }

    private static final DataLoader INSTANCE = new DataLoader();

    public int currentType;
    private Typeface typeface = Typeface.DEFAULT;
    private FontResults.ListBean fontInfo;
    private FontLoadCallback callback;

    public static DataLoader getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return NorroBexApplicationLike.getAppContext();
    }

    public void setCallback(FontLoadCallback callback) {
        this.callback = callback;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public FontResults.ListBean getFontInfo() {
        return fontInfo;
    }

    private File fontFile(FontResults.ListBean bean) {
        return new File(context().getFilesDir(), "fonts/" + bean.getType() + ".ttf");
    }

    public boolean isFontDownloaded(FontResults.ListBean bean) {
        return bean.getType() == 0 || fontFile(bean).exists();
    }

    public List<FontResults.ListBean> getFontList() {
        String s = PrefUtils.getString(context(), "font_panel");
        FontResults r = s.length() == 0 ? null : JSON.parseObject(s, FontResults.class);
        return r == null || r.getList() == null ? new ArrayList<FontResults.ListBean>() : r.getList();
    }

    /** Fetches the font list into "font_panel" in the background. */
    public void preload() {
        new Thread(() -> {
            try {
                RequestBuilder rb = HttpManager.getInstance().newRequest("http://api.reader.example/index.php");
                rb.addParam("c", "home");
                rb.addParam("m", "api");
                rb.addParam("a", "fonts");
                okhttp3.Response resp = rb.build().execute();
                if (resp.isSuccessful()) {
                    PrefUtils.putString(context(), "font_panel", resp.body().string());
                }
            } catch (Exception e) {
                // the panel stays as it was
            }
        }).start();
    }

    /**
     * Uses the font, downloading it first if needed; a null bean restores the chosen font. The
     * callback (or the one set) hears of the download: step 1 no url, 2 the request failed, 4
     * writing failed, 5 the file is no font.
     */
    public void loadFont(final FontResults.ListBean bean, FontLoadCallback cb) {
        final FontLoadCallback l = cb != null ? cb : callback;
        if (bean == null) {
            int type = PrefUtils.getInt(context(), "font", "select_type", 0);
            for (FontResults.ListBean b : getFontList()) {
                if (b.getType() == type && isFontDownloaded(b)) {
                    apply(b);
                    return;
                }
            }
            apply(null);
            return;
        }
        if (isFontDownloaded(bean)) {
            apply(bean);
            if (l != null) l.onFontDownloadFinished();
            return;
        }
        if (bean.getUrl() == null) {
            if (l != null) l.onFontDownloadError(new IllegalArgumentException("no url"), 1);
            return;
        }
        if (l != null) l.showFontToast();
        new Thread(() -> {
            int step = 2;
            try {
                okhttp3.Response resp = HttpManager.getInstance().newRequest(bean.getUrl()).build().execute();
                if (!resp.isSuccessful()) throw new java.io.IOException("HTTP " + resp.code());
                step = 4;
                File f = fontFile(bean);
                File tmp = new File(f.getPath() + ".part");
                f.getParentFile().mkdirs();
                long total = resp.body().contentLength();
                long done = 0;
                try (InputStream in = resp.body().byteStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        if (l != null && total > 0) l.onFontDownloadProgress(bean, (int) (done * 100 / total));
                    }
                }
                if (!tmp.renameTo(f)) throw new java.io.IOException("rename failed");
                step = 5;
                apply(bean);
                if (l != null) l.onFontDownloadFinished();
            } catch (Exception e) {
                if (step >= 4) {
                    File f = fontFile(bean);
                    f.delete();
                    new File(f.getPath() + ".part").delete();
                }
                if (l != null) l.onFontDownloadError(e, step);
            }
        }).start();
    }

    private void apply(FontResults.ListBean bean) {
        if (bean == null || bean.getType() == 0) {
            typeface = Typeface.DEFAULT;
            currentType = 0;
            fontInfo = bean;
        } else {
            typeface = Typeface.createFromFile(fontFile(bean));
            currentType = bean.getType();
            fontInfo = bean;
        }
        PrefUtils.putInt(context(), "font", "select_type", currentType);
    }
}
