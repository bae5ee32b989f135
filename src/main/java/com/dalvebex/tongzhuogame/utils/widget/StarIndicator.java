/*
 * Draws a row of starCount star bitmaps, with the first filledCount using star_1 and the rest
 * star_2, separated by starSpacing. The constructor binds both bitmaps, reads the count, spacing
 * and filled count from XML, and takes the star size from star_2. onMeasure and onDraw both rely
 * on that size. setIndicator changes only the filled count and redraws.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindBitmap;
import butterknife.ButterKnife;

import com.dalvebex.tongzhuogame.R;

public class StarIndicator extends View{

    private static final int DEFAULT_STAR_COUNT = 5;

    private Paint paint = new Paint();

    @BindBitmap(R.drawable.ic_star_1)
    Bitmap star_1;

    @BindBitmap(R.drawable.ic_star_2)
    Bitmap star_2;

    private int starCount;
    private int starSpacing;

    private int filledCount;

    private int starWidth;
    private int starHeight;

    public StarIndicator(Context context) {
        this(context, null);
    }

    public StarIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Binding runs first because star_2 must be loaded before its width and height are read
        // below.
        ButterKnife.bind(this, this);

        TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.StarIndicator, 0, 0);

        try {
            starCount = typedArray.getInteger(R.styleable.StarIndicator_si_starCount, DEFAULT_STAR_COUNT);
            // Defaults are 5 stars, 30 pixels of spacing (this fallback is in pixels, not dp) and
            // no filled stars.
            starSpacing = typedArray.getDimensionPixelSize(R.styleable.StarIndicator_si_starSpacing, 30);
            filledCount = typedArray.getInteger(R.styleable.StarIndicator_si_filledCount, 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }

        paint.setColor(Color.parseColor("#FFE575"));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // star_2's size stands for every star, filled or not, in both layout and drawing.
        starWidth = star_2.getWidth();
        starHeight = star_2.getHeight();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for(int i = 0; i < starCount; i++) {
            canvas.save();
            // Star i starts at i * (starWidth + starSpacing): with 40 px stars and 30 px spacing,
            // the third star (i = 2) is drawn at x = 140.
            canvas.translate(starWidth * i + starSpacing * i, 0);
            // A filledCount above starCount fills all stars; zero or a negative value fills none.
            if(i < filledCount) {
                canvas.drawBitmap(star_1, 0, 0, paint);
            } else {
                canvas.drawBitmap(star_2, 0, 0, paint);
            }
            canvas.restore();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are not consulted, so the size is always the exact row: 5 stars of 40
        // px with 30 px gaps give 5*40 + 4*30 = 320 wide by starHeight.
        int width =  starWidth * starCount + starSpacing * (starCount - 1);
        int height = starHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);


    }

    public void setIndicator(int count) {
        filledCount = count;
        // postInvalidate may be called from any thread; no relayout is requested because the size
        // does not depend on filledCount.
        postInvalidate();
    }
}
