/*
 * Custom view that draws a row of circular avatar bitmaps loaded from image URLs. When one avatar
 * is added it animates the change: the newest grows in at the left while the others slide right
 * and the rightmost shrinks away. Public methods post their work to the view's message queue, edit
 * the URL list and start Rx image loads whose subscriptions share one CompositeSubscription.
 * Results land in avatarBitmaps, which onDraw renders only when its size equals avatarCount.
 * avatarSize is half of each drawn circle's diameter.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RandomAvatarListView extends View {

    /**
     * Despite its name, adjacent avatars overlap by this many pixels: each slot advances by
     * avatarSize * 2 - spacing.
     */
    private int spacing = DisplayUtils.dpToPx(4);
    /**
     * Border thickness passed to the circle-cropping helpers; it also shrinks the thumbnail size
     * that is requested.
     */
    private int borderWidth = DisplayUtils.dpToPx(1);

    private int avatarCount;
    private int avatarSize;
    private Paint paint;
    private Random random;
    private Rect rect;
    private List<Bitmap> avatarBitmaps;
    private List<String> avatarUrls;
    private CompositeSubscription subscription;
    private ValueAnimator animator;
    /**
     * Current animator value, from 0 to avatarSize * 2; 0 means idle and selects the static
     * drawing path.
     */
    private int animOffset;
    /**
     * Most recently loaded avatar for the add animation; it stays set after the animation ends and
     * is appended to avatarBitmaps only at that point.
     */
    private Bitmap newAvatarBitmap;


    public RandomAvatarListView(@NonNull Context context) {
        this(context, null);
    }

    public RandomAvatarListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RandomAvatarListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.RandomAvatarListView, 0, 0);
        try {
            avatarCount = typedArray.getInteger(R.styleable.RandomAvatarListView_ralv_avatarCount, 0);
            avatarSize = typedArray.getDimensionPixelSize(R.styleable.RandomAvatarListView_ralv_avatarSize, DisplayUtils.dpToPx(12));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        avatarUrls = new ArrayList<>();
        avatarBitmaps = new ArrayList<>();
        random = new Random();
        rect = new Rect();
    }


    /**
     * Builds the animator lazily and then reuses it; release drops it, so the next call builds a
     * fresh one.
     */
    private void startAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, avatarSize * 2);
            animator.addUpdateListener(animation -> {
                animOffset = (int) animation.getAnimatedValue();
                invalidate();
            });
            animator.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animOffset = 0;
                    // The rotation drops index 0 (drawn rightmost) and appends the new bitmap
                    // (drawn at the left edge), which keeps the list length equal to avatarCount;
                    // if the list does not already match that count, nothing is swapped.
                    if (newAvatarBitmap != null && !avatarBitmaps.isEmpty() && avatarBitmaps.size() == avatarCount) {
                        avatarBitmaps.remove(0);
                        avatarBitmaps.add(newAvatarBitmap);
                    }
                    invalidate();
                }
            });
            animator.setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        // end() jumps a running animation to its final value and fires the end listener before the
        // animation restarts from 0.
        if (animator.isRunning()) {
            animator.end();
        }
        animator.start();
    }

    /**
     * Cancels pending loads, empties the bitmap list so onDraw draws nothing, and detaches the
     * animator's listeners.
     */
    public void release() {
        cancelRequests();
        if (avatarBitmaps != null) {
            avatarBitmaps.clear();
        }
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator = null;
            newAvatarBitmap = null;
        }
    }

    private void cancelRequests() {
        // An unsubscribed CompositeSubscription immediately unsubscribes anything added to it
        // later, hence the reset to null and the fresh instance created in addSubscription.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs. Example: avatarSize 24 px, three avatars and spacing
        // 8 px give a width of 48 * 3 - 2 * 8 = 128 and a height of 48.
        setMeasuredDimension(avatarSize * 2 * avatarCount - ((avatarCount - 1) * spacing), avatarSize * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing while a load is pending, or when the count was changed without reloading.
        if (avatarBitmaps == null || avatarCount != avatarBitmaps.size()) {
            return;
        }
        for (int i = 0; i < avatarCount; i++) {
            // Index 0 lands at the right end and the last index at x = 0; with the example sizes
            // the left edges are 80, 40 and 0.
            int left = (avatarCount - i - 1) * avatarSize * 2 - ((avatarCount - i - 1) * spacing);
            if (animOffset == 0 || newAvatarBitmap == null) {
                canvas.drawBitmap(avatarBitmaps.get(i), left, 0, paint);
            } else {
                if (i == 0) {
                    // The outgoing avatar moves right by animOffset while its half-size shrinks
                    // from avatarSize to 0, and it is drawn into a square centred vertically on
                    // the row.
                    left += animOffset;
                    // 截取矩形进行显示
                    int currentOffset = (avatarSize * 2 - animOffset) / 2;
                    int circleSize = currentOffset - borderWidth * 2;
                    // Skips the draw once the square is too small to hold more than twice the
                    // border width.
                    if (circleSize > 0) {
                        int top = avatarSize - currentOffset;
                        rect.set(left, top, left + currentOffset * 2, top + currentOffset * 2);
                        canvas.drawBitmap(avatarBitmaps.get(i), null, rect, paint);
                    }
                } else {//非头像右移
                    // Scales the shift so the other avatars move exactly one slot by the end: at
                    // animOffset 48 with the example sizes, 48 * 40 / 48 = 40 px.
                    left += animOffset * (avatarSize * 2 - spacing) / (avatarSize * 2);
                    canvas.drawBitmap(avatarBitmaps.get(i), left, 0, paint);
                }
            }
        }

        // The incoming avatar grows from the left edge, its half-size rising from 0 to avatarSize,
        // mirroring the outgoing one.
        if (animOffset != 0 && newAvatarBitmap != null) {
            // 截取矩形进行显示
            int currentOffset = animOffset / 2;
            int circleSize = currentOffset - borderWidth * 2;
            if (circleSize > 0) {
                int top = avatarSize - currentOffset;
                rect.set(0, top, 0 + currentOffset * 2, top + currentOffset * 2);
                canvas.drawBitmap(newAvatarBitmap, null, rect, paint);
            }
        }

    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState state = new SavedState(superState);
        // Only the bitmaps, count and size are saved; the URLs, the pending new avatar and the
        // animation state are not. Because Bitmap is Parcelable, writeList can store the list.
        state.avatarBitmaps = avatarBitmaps;
        state.avatarCount = avatarCount;
        state.avatarSize = avatarSize;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState produced by onSaveInstanceState; any other Parcelable fails this
        // cast.
        SavedState positionState = (SavedState) state;
        super.onRestoreInstanceState(positionState.getSuperState());
        this.avatarBitmaps = positionState.avatarBitmaps;
        this.avatarCount = positionState.avatarCount;
        this.avatarSize = positionState.avatarSize;
        invalidate();
    }

    /**
     * Requests a new layout only on a real change, because the measured width depends on the
     * count; existing bitmaps are not reloaded.
     */
    public void setAvatarCount(int count) {
        if (count != avatarCount) {
            this.avatarCount = count;
            requestLayout();
        }
    }

    /**
     * Does nothing until an initial list has loaded. Otherwise it swaps the oldest URL for a
     * random one and loads it, which starts the add animation on success.
     */
    public void addRandomAvatar() {
        post(() -> {
            if (avatarBitmaps.isEmpty()) {
                return;
            }
            String url = getRandomAvatarUrl();
            if (avatarUrls.size() > 0) {
                avatarUrls.remove(0);
            }
            avatarUrls.add(url);
            loadAvatar(url);
        });
    }

    public void showRandomAvatars() {
        post(() -> {
            // Replaces the whole set with avatarCount random URLs; -1 passes the same border
            // argument for every avatar, so none gets a distinct colour.
            avatarUrls.clear();
            for (int i = 0; i < avatarCount; i++) {
                avatarUrls.add(getRandomAvatarUrl());
            }
            if (avatarUrls.size() > 0) {
                loadAvatars(-1);
            }
        });
    }

    private String getRandomAvatarUrl() {
        // Formats the chosen string resource with a random number from 100 to 499.
        return getResources().getString(random.nextBoolean() ? R.string.random_boy_avatar : R.string.random_girl_avatar,
                random.nextInt(400) + 100);
    }

    public void setAvatarUrls(List<String> urls, int color) {
        post(() -> {
            avatarUrls.clear();
            avatarUrls.addAll(urls);
            // subList keeps only the first avatarCount URLs; supplying fewer than avatarCount
            // leaves the bitmap list short, so onDraw shows nothing.
            if (avatarUrls.size() > avatarCount) {
                avatarUrls = avatarUrls.subList(0, avatarCount);
            }
            if (avatarUrls.size() > 0) {
                // color becomes the border colour of the last avatar only; -1 treats that avatar
                // like the others.
                loadAvatars(color);
            }
        });
    }

    public void replaceAvatar(int position, String avatarUrl){
        post(() -> {
            if (avatarBitmaps.isEmpty()) {
                return;
            }
            // position must lie within avatarUrls or set throws; the bitmap is stored later only
            // if that position still exists in avatarBitmaps.
            avatarUrls.set(position,avatarUrl);
            addSubscription(com.dalvebex.tongzhuogame.utils.ImageUtils.loadBitmap(Uri.parse(ImageUtils.getCircleThumbUrl(avatarUrl, (avatarSize - borderWidth) * 2)), true)
                    .map(bitmap -> ImageUtils.makeCircleBitmap(bitmap, bitmap.getWidth(), paint, borderWidth))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(bitmap -> {
                        if (position < avatarBitmaps.size()) {
                            avatarBitmaps.set(position, bitmap);
                            invalidate();
                        }
                    }, RxUtils.IgnoreErrorProcessor));
        });
    }


    private void loadAvatar(String avatarUrl) {
        // Requests a thumbnail sized to fit inside the border, e.g. avatarSize 24 and border 2
        // give (24 - 2) * 2 = 44 px, then crops it to a circle before starting the animation.
        addSubscription(com.dalvebex.tongzhuogame.utils.ImageUtils.loadBitmap(Uri.parse(ImageUtils.getCircleThumbUrl(avatarUrl, (avatarSize - borderWidth) * 2)), true)
                .map(bitmap -> ImageUtils.makeCircleBitmap(bitmap, bitmap.getWidth(), paint, borderWidth))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(bitmap -> {
                    newAvatarBitmap = bitmap;
                    startAnimation();
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void loadAvatars(int borderColor) {
        List<Observable<Bitmap>> list = new ArrayList<>();
        for (String urlStr : avatarUrls) {
            list.add(com.dalvebex.tongzhuogame.utils.ImageUtils.loadBitmap(Uri.parse(ImageUtils.getCircleThumbUrl(urlStr, (avatarSize - borderWidth) * 2)), true));
        }
        // zip emits once every image has loaded and keeps the URL order; if any load fails, the
        // whole batch errors and avatarBitmaps is left unchanged.
        Observable<List<Bitmap>> observable = Observable.zip(list, objectArray -> {
            List<Bitmap> bitmaps = new ArrayList<>(objectArray.length);
            int len = objectArray.length;
            for (int i = 0; i < len; i++) {
                Bitmap bitmap = (Bitmap) objectArray[i];
                if (borderColor != -1 && i == len - 1) {
                    bitmaps.add(ImageUtils.makeCircleWithBorderColor(bitmap, bitmap.getWidth(), paint, borderWidth, borderColor));
                } else {
                    bitmaps.add(ImageUtils.makeCircleWithBorderColor(bitmap, bitmap.getWidth(), paint, borderWidth, -1));
                }
            }
            return bitmaps;
        });
        addSubscription(observable.compose(RxUtils.rxSchedulerHelper())
                .subscribe(bitmaps -> {
                    avatarBitmaps.clear();
                    avatarBitmaps.addAll(bitmaps);
                    invalidate();
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void addSubscription(Subscription s) {
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = new CompositeSubscription();
        }
        subscription.add(s);
    }

    /**
     * Parcelable state carrying the bitmaps, count and size; the Parcel constructor reads the
     * fields in the same order that writeToParcel writes them.
     */
    static class SavedState extends BaseSavedState {
        List<Bitmap> avatarBitmaps;
        int avatarCount, avatarSize;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.avatarBitmaps = new ArrayList<>();
            in.readList(this.avatarBitmaps, Bitmap.class.getClassLoader());
            avatarCount = in.readInt();
            avatarSize = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeList(this.avatarBitmaps);
            out.writeInt(avatarCount);
            out.writeInt(avatarSize);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
