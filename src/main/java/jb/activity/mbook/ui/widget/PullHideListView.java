package jb.activity.mbook.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jb.activity.mbook.R;

public class PullHideListView extends LinearLayout {

    private int touchSlop;
    private Scroller scroller;
    private RecyclerView recyclerView;
    private List<View> floatViews = new ArrayList<View>();
    private int freshContentId = -1, animateContentId = -1;
    private ObjectAnimator floatAnimator;

    protected int activePointerId = MotionEvent.INVALID_POINTER_ID;

    /* float view fields */
    private View floatView;
    private TextView hintView;
    private float dragFactor = 0.25f;
    private int headerHeight;
    private float lastTouchY;
    private float lastTouchX;
    private boolean isMoving = false;
    private boolean isTouchStarted = false;
    private float absDeltaY;
    private float deltaY;
    private float releaseRatio = 0.55f;
    private float hideThreshold = 0.2f;
    private long animDuration = 250l;
    private boolean isShown = true;
    private boolean animEnabled = true;
    private OnPageChangeListener pageChangeListener;
    private int scrollState;
    private View headerView;
    private boolean isScrolling = false;
    private boolean isEnabled = true;


    private boolean pendingNotify;

    private Context context;

    public PullHideListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        scroller = new Scroller(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PullHideListView);
        freshContentId = typedArray.getResourceId(R.styleable.PullHideListView_fresh_content, -1);
        animateContentId = typedArray.getResourceId(R.styleable.PullHideListView_animate_content, R.id.banner);
        typedArray.recycle();
    }


    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }


    public void setPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setEnable(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }


    private boolean isTouchOnFloatView(MotionEvent event) {
        Rect globalRect = new Rect();
        for (View floatView : floatViews) {
            floatView.getGlobalVisibleRect(globalRect);
            if (globalRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerHeight = headerView.getMeasuredHeight();
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = getChildAt(0);
        recyclerView = (RecyclerView) getChildAt(1);
        hintView = (TextView) findViewById(freshContentId);
        floatView = findViewById(animateContentId);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if(hintView != null){
            if(t >= headerHeight){
                hintView.setVisibility(VISIBLE);
            }else if(t < headerHeight * releaseRatio && scrollState == 0){
                hintView.setVisibility(INVISIBLE);
            }
        }

        if(t <= headerHeight && headerHeight > 0){
            if(t < headerHeight * releaseRatio){
                if(scrollState == 0){
                    animateFloatView(true);
                }

                if(hintView != null){
                    hintView.setText("释放显示");
                }
            }else if(scrollState == 1){
                animateFloatView(false);
                if(hintView != null){
                    hintView.setText("继续下拉");
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentMeasuredHeight = getMeasuredHeight();
        int defaultHeight = resolveMeasureSize(parentMeasuredHeight, heightMeasureSpec) + headerView.getMeasuredHeight();
        int width = resolveMeasureSize(getMeasuredWidth(), widthMeasureSpec);
        int heightSize = MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.getMode(heightMeasureSpec));
        int widthSize = MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(widthSize, heightSize);
    }

    private int resolveMeasureSize(int defaultSize, int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        } else {
            result = defaultSize;
        }

        return result;
    }

    // True while the header is partly shown, or when it is fully hidden,
    // the list is at its top and the finger moves down.
    private boolean isAtHeaderEdge() {
        int scrollY = getScrollY();
        if (scrollY < headerHeight) {
            return true;
        }
        if (scrollY > headerHeight) {
            return false;
        }
        if (recyclerView.canScrollVertically(-1)) {
            return false;
        }
        return deltaY > 0;
    }

    private void detectMoveSlop(MotionEvent event) {

        final int pointerId = activePointerId;
        final int pointerIndex = getPointerIndex(event, pointerId);
        if (pointerId == MotionEvent.INVALID_POINTER_ID || pointerIndex == -1) {
            return;
        }

        final float x = event.getX();
        final float y = event.getY();
        deltaY = y - lastTouchY;
        absDeltaY = Math.abs(deltaY);

        if (absDeltaY > touchSlop) {
            isMoving = true;
            lastTouchX = x;
            lastTouchY = y;
        } else {
            isTouchStarted = true;
        }
    }

    private int getPointerIndex(MotionEvent event, int id) {
        int activePointerId = MotionEventCompat.findPointerIndex(event, id);
        if (activePointerId == -1) {
            this.activePointerId = MotionEvent.INVALID_POINTER_ID;
        }
        return activePointerId;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(ev, MotionEventCompat.getActionIndex(ev));
                if (activePointerId == -1) {
                    break;
                }

                lastTouchY = ev.getY();
                lastTouchX = ev.getX();
                if (!isTouchOnFloatView(ev)) {
                    isMoving = false;
                    isTouchStarted = false;
                } else {
                    isTouchStarted = true;
                }
                break;

            case MotionEvent.ACTION_MOVE: {
                detectMoveSlop(ev);
                break;
            }
        }

        final boolean interceptForward = super.onInterceptTouchEvent(ev);
        return (isMoving && isAtHeaderEdge()) || interceptForward;
    }

    private void animateToState(int state) {
        if (state == 0 && headerHeight > 0) {
            int dy = getScrollY();
            scroller.startScroll(0, getScrollY(), 0, -dy, 250);
            scrollState = 0;
        } else if (state == 1) {
            int dy = getScrollY() - headerHeight;
            scroller.startScroll(0, getScrollY(), 0, -dy, 250);
            scrollState = 1;
        }

        postInvalidate();
    }

    private void animateFloatView(final boolean show) {
        if ((isShown ^ show) && animEnabled) {
            if (floatAnimator != null && floatAnimator.isRunning()) {
                floatAnimator.cancel();
            }
            this.isShown = show;
            PropertyValuesHolder yVal = PropertyValuesHolder.ofFloat("Y", show ? 0 :
                    -headerHeight * (1 - this.releaseRatio));
            PropertyValuesHolder alphaVal = PropertyValuesHolder.ofFloat("alpha", show ? 1 : 0);
            floatAnimator = ObjectAnimator.ofPropertyValuesHolder(floatView, yVal, alphaVal)
                    .setDuration(this.animDuration);

            floatAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    isShown = !show;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
            floatAnimator.start();
        }

    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller == null || !scroller.computeScrollOffset()) {
            return;
        }
        isScrolling = true;
        scrollTo(scroller.getCurrX(), scroller.getCurrY());
        postInvalidate();

        if (scroller.isFinished()) {
            isScrolling = false;

            if (pageChangeListener != null && pendingNotify) {
                pageChangeListener.onStateChanged(scrollState);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isTouchOnFloatView(event) || isScrolling || !isEnabled) {
            return false;
        }


        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE: {
                final int pointerId = activePointerId;
                final int activePointerIndex = getPointerIndex(event, pointerId);
                if (pointerId == MotionEvent.INVALID_POINTER_ID || activePointerIndex == -1) {
                    break;
                }

                final float y = event.getY();
                deltaY = y - lastTouchY;
                absDeltaY = Math.abs(deltaY);
                lastTouchY = y;
                final int now = getScrollY();
                if (scrollState == 0) {
                    // releasing state to show fresh info
                    if (now > headerHeight || (deltaY >= 0 && now <= 0)) return true;
                    if (deltaY < 0 && (now + absDeltaY) > headerHeight) {
                        scrollBy(0, headerHeight - now);
                    } else {
                        scrollBy(0, (int) -deltaY);
                    }
                    return true;
                } else if (scrollState == 1) {
                    // pulling state to fresh info
                    if (now > headerHeight) return true;
                    if (deltaY < 0 && (now + absDeltaY * dragFactor) > headerHeight) {
                        scrollTo(0, headerHeight);
                    } else {
                        scrollBy(0, (int) (-deltaY * dragFactor));
                    }
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (scrollState == 0) {
                    //releasing state to show fresh info
                    if (getScrollY() > headerHeight * hideThreshold && getScrollY() < headerHeight) {
                        pendingNotify = true;
                        animateToState(1);
                        return true;
                    } else if (getScrollY() <= headerHeight * hideThreshold) {
                        pendingNotify = false;
                        animateToState(0);
                        return true;
                    } else if (getScrollY() >= headerHeight) {
                        pendingNotify = true;
                        animateFloatView(false);
                        scrollState = 1;
                        if (pageChangeListener != null) {
                            if (pendingNotify) pageChangeListener.onStateChanged(scrollState);
                        }
                        return true;
                    }
                } else if (getScrollY() < headerHeight) {
                    if (getScrollY() < headerHeight * releaseRatio) {
                        pendingNotify = true;
                        animateToState(0);
                        return true;
                    } else {
                        pendingNotify = false;
                        animateToState(1);
                        return true;
                    }
                }
                break;
            }
            case MotionEventCompat.ACTION_POINTER_DOWN: {
                final int index = MotionEventCompat.getActionIndex(event);
                lastTouchY = MotionEventCompat.getY(event, index);
                activePointerId = MotionEventCompat.getPointerId(event, index);
                break;
            }
        }
        return super.onTouchEvent(event);
    }


    public interface OnPageChangeListener {
        void onStateChanged(int state);
    }
}
