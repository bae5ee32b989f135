/*
 * Hosts scrolling user messages in a full-size overlay and reports touches on them back to a
 * listener. create attaches a new layer to a parent, prepares the message view, and stores the
 * parent and listener. sendDanmu builds a styled right-to-left item and hands it to a callback
 * only after its avatar bitmap loads, back on the main thread. addDanmu then makes the item
 * touchable and queues it. release stops the view and detaches the layer from the parent it was
 * attached to.
 */
package com.dalvebex.tongzhuogame.utils.widget.danmu;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anbetter.danmuku.DanMuView;
import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.utils.DimensionUtil;
import com.dalvebex.common.utils.image.ImageUrlUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.text.TextPatterns;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.ImageUtils;

import java.util.regex.Matcher;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TZDanmuLayer extends LinearLayout {

    @BindView(R.id.mDanmu)
    DanMuView mDanmu;

    private ViewGroup parentView;
    private DanmuListener listener;

    public TZDanmuLayer(Context context) {
        this(context, null);
    }

    public TZDanmuLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TZDanmuLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // Inflating with attachToRoot true places the layout's views under this layer, which the
        // bind call on the next line needs in order to find mDanmu.
        LayoutInflater.from(context).inflate(R.layout.ui_danmu_layer, this, true);
        ButterKnife.bind(this, this);
    }

    public static TZDanmuLayer create(@NonNull ViewGroup parent, @NonNull DanmuListener listener) {
        TZDanmuLayer danmu = new TZDanmuLayer(parent.getContext());
        danmu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(danmu);
        danmu.startDanmu();
        // release removes the layer from this parent; a layer built with a constructor alone keeps
        // this null, so release only stops the view.
        danmu.parentView = parent;
        // listener is set only here, and onDanmuFinished calls it directly, so touch callbacks
        // need a layer made by create.
        danmu.listener = listener;
        return danmu;
    }

    /**
     * Static and tied to no layer. Load errors are passed to the ignoring processor, so action1 is
     * never called when the avatar fails to load.
     */
    public static void sendDanmu(Context context, String avatarUrl, String text, Action1<DanMuModel> action1) {
        DanMuModel danmuItem = new DanMuModel();

        // configure the item's layout, text and background before the avatar is loaded
        danmuItem.setDisplayType(DanMuModel.RIGHT_TO_LEFT);
        danmuItem.setPriority(DanMuModel.NORMAL);
        danmuItem.marginLeft = DimensionUtil.dpToPx(context, 30);

        // One dp value feeds both avatarWidth and avatarHeight, and also the resize request, so the loaded
        // avatar matches its drawn size.
        int avatarSize = DimensionUtil.dpToPx(context, 35);
        danmuItem.avatarWidth = avatarSize;
        danmuItem.avatarHeight = avatarSize;

        danmuItem.textSize = DimensionUtil.spToPx(context, 14);
        danmuItem.textColor = Color.parseColor("#383F4A");
        danmuItem.textMarginLeft = DimensionUtil.dpToPx(context, 5);
        danmuItem.text = buildStyledText(text);

        danmuItem.textBackground = ContextCompat.getDrawable(context, R.drawable.corners_danmu);
        danmuItem.textBackgroundMarginLeft = DimensionUtil.dpToPx(context, 15);
        danmuItem.textBackgroundPaddingTop = DimensionUtil.dpToPx(context, 3);
        danmuItem.textBackgroundPaddingBottom = DimensionUtil.dpToPx(context, 3);
        danmuItem.textBackgroundPaddingRight = DimensionUtil.dpToPx(context, 15);

        // the item is handed to the callback once its avatar bitmap is set
        ImageUtils.loadBitmap(Uri.parse(ImageUrlUtils.resize(avatarUrl, avatarSize)), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    danmuItem.avatar = bitmap;
                    // Runs on the main thread because of observeOn, so the callback can pass the
                    // item straight to addDanmu.
                    action1.call(danmuItem);
                }, RxUtils.IgnoreErrorProcessor);
    }

    public void addDanmu(DanMuModel danmuItem, Long userId) {
        // reports back to the listener through onDanmuFinished
        danmuItem.enableTouch(true);
        // Each item captures its own userId, and a touch forwards that id, not the item, to the
        // listener.
        danmuItem.setOnTouchCallBackListener(item -> onDanmuFinished(userId, item));
        mDanmu.add(danmuItem);
    }

    /**
     * The touched item is accepted but not used; only the user id reaches the listener.
     */
    void onDanmuFinished(Long userId, DanMuModel danmuItem) {
        listener.onDanmuFinished(userId);
    }

    public void release() {
        // mDanmu is null once the binding is unbound, so release tolerates running after unbind.
        if (mDanmu != null) {
            mDanmu.release();
        }
        if (parentView != null) {
            parentView.removeView(this);
        }
    }

    private void startDanmu() {
        mDanmu.prepare();
    }

    /**
     * Returns msg unchanged unless NAME_CONTENT finds a match with exactly two groups, both
     * non-empty. Only the two groups are appended, so any text between them is dropped. For
     * example, groups "Amy" and "hi" give "Amyhi", with "Amy" coloured.
     */
    private static CharSequence buildStyledText(String msg) {
        CharSequence tempStr = msg;
        Matcher matcher = TextPatterns.NAME_CONTENT.matcher(msg);

        if (matcher.find() && matcher.groupCount() == 2) {
            String name = "";
            String details = "";

            // If a group lookup throws, name and details stay empty and the plain message is
            // returned.
            try {
                name = matcher.group(1);
                details = matcher.group(2);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(details)) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                tempStr = stringBuilder;
                stringBuilder.append(name);
                // The span covers indices 0 up to name.length(). Because it is exclusive at both
                // ends, the details appended afterwards do not take the colour.
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FB8773")), 0, name.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(details);
            }
        }
        return tempStr;
    }
}
