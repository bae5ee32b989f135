/*
 * Draws a row of round indicators and cross-fades the selected and previous ones by offset. The
 * constructor reads a colour and padding from XML and builds two oval GradientDrawables, one in
 * the selected colour and one in the default colour. onMeasure sizes the row from them, and onDraw
 * paints both at each slot with complementary alpha. selectedIndex, previousIndex and offset
 * survive recreation through SavedState; itemCount is not saved.
 */
package com.norrobex.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a row of round indicators, cross-fading between the selected and the previous one.
 */
public class GalleryHeaderViewTabStrip extends View {

	/**
	 * Order matters: the constructor reads index 0 as the colour and index 1 as the padding.
	 */
	private static final int[] ATTRS = new int[] {
			android.R.attr.textColor, android.R.attr.drawablePadding };

	/**
	 * 当前被选择的Indicator
	 */
	private int selectedIndex = 0;

	/**
	 * 之前一个被选择的Indicator
	 */
	private int previousIndex = 0;
	/**
	 * Fade weight read by onDraw; at the default 1.0 the previous slot shows only the selected
	 * drawable.
	 */
	private float offset = 1.0f;

	private ColorStateList indicatorColors;
	private int defaultDrawableSize = 0;
	private int itemCount = 0;
	private int drawablePadding = 0;

	private Drawable firstDrawable;
	private Drawable secondDrawable;

	public GalleryHeaderViewTabStrip(Context context) {
		this(context, null);
	}

	public GalleryHeaderViewTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GalleryHeaderViewTabStrip(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
		indicatorColors = a.getColorStateList(0);
		if (indicatorColors == null) {
			// Without a textColor attribute the list is null, so one opaque black colour is used
			// for both drawables.
			indicatorColors = ColorStateList.valueOf(a.getColor(0, 0xFF000000));
		}
		setDrawablePadding(a.getDimensionPixelSize(1, 0));
		a.recycle();

		// 如果用户没有设置,采用默认的大小
		final float density = getResources().getDisplayMetrics().density;
		// defaultDrawableSize is always 0 at this point, so the size becomes 7 dp cast to int:
		// density 2.0 gives 14 px and 1.5 gives 10.
		if (defaultDrawableSize == 0) {
			setDefaultDrawableSize((int) (7 * density));
		}

		// Created after the size is set, because setSize copies defaultDrawableSize into each
		// drawable at creation.
		if (firstDrawable == null) {
			firstDrawable = createIndicatorDrawable(true);
		}
		if (secondDrawable == null) {
			secondDrawable = createIndicatorDrawable(false);
		}
	}

	public void setItemCount(int count) {
		// Negative counts are clamped to 0, which draws nothing and measures no indicator width.
		if (count >= 0) {
			itemCount = count;
		} else {
			itemCount = 0;
		}
	}

	private Drawable createIndicatorDrawable(boolean selected) {
		GradientDrawable drawable = null;
		if (selected) {
			drawable = new GradientDrawable();
			drawable.setShape(GradientDrawable.OVAL);
			// A stateful list yields its colour for the selected state, falling back to the
			// default; otherwise both drawables share the default colour.
			int mainColor = indicatorColors.isStateful() ? indicatorColors
					.getColorForState(SELECTED_STATE_SET, indicatorColors
							.getDefaultColor()) : indicatorColors
					.getDefaultColor();
			drawable.setColor(mainColor);
			drawable.setSize(defaultDrawableSize, defaultDrawableSize);
		} else {
			drawable = new GradientDrawable();
			drawable.setShape(GradientDrawable.OVAL);
			drawable.setColor(indicatorColors.getDefaultColor());
			drawable.setSize(defaultDrawableSize, defaultDrawableSize);
		}

		return drawable;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		final int measuredWidth;
		final int measuredHeight;

		final int max_padding = itemCount > 0 ? drawablePadding * (itemCount - 1)
				: 0;
		final int minWidth = getMinWidth();
		final int minHeight = getMinHeight();
		// Row width is the widest drawable times itemCount, plus the gaps and padding: 5 items of
		// 14 px with drawablePadding 6 and no padding give 70 + 24 = 94.
		final int width = getMaxWidth() * itemCount + getPaddingLeft()
				+ getPaddingRight() + max_padding;
		final int height = getMaxHeight() + getPaddingTop()
				+ getPaddingBottom();

		if (widthMode == MeasureSpec.EXACTLY) {
			measuredWidth = widthSize;
		} else {
			// Any mode other than EXACTLY, including AT_MOST, takes the larger of the content size
			// and the background's intrinsic size.
			measuredWidth = Math.max(width, minWidth);
		}

		if (heightMode == MeasureSpec.EXACTLY) {
			measuredHeight = heightSize;
		} else {
			measuredHeight = Math.max(height, minHeight);
		}

		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	private int getMaxWidth() {
		return firstDrawable.getIntrinsicWidth() > secondDrawable
				.getIntrinsicWidth() ? firstDrawable.getIntrinsicWidth()
				: secondDrawable.getIntrinsicWidth();
	}

	private int getMaxHeight() {
		return firstDrawable.getIntrinsicHeight() > secondDrawable
				.getIntrinsicHeight() ? firstDrawable.getIntrinsicHeight()
				: secondDrawable.getIntrinsicHeight();
	}

	private int getMinWidth() {
		int minWidth = 0;
		Drawable bg = getBackground();
		if (bg != null) {
			minWidth = bg.getIntrinsicWidth();
		}
		return minWidth;
	}

	private int getMinHeight() {
		int minHeight = 0;
		Drawable bg = getBackground();
		if (bg != null) {
			minHeight = bg.getIntrinsicHeight();
		}
		return minHeight;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final int paddingLeft = getPaddingLeft();
		final int paddingTop = getPaddingTop();

		final Drawable firstDrawable = this.firstDrawable;
		final Drawable secondDrawable = this.secondDrawable;
		canvas.save();
		canvas.translate(paddingLeft, paddingTop);
		// A single item draws nothing; only two or more indicators are painted.
		if (itemCount > 1) {
			for (int i = 0; i < itemCount; i++) {
				float first = 1.0F;
				float second = 0.0F;
				// previousIndex is tested first, so when it equals selectedIndex only that branch
				// runs; both start at 0, so while offset is 1.0 index 0 shows the selected
				// drawable at full alpha.
				if (i == previousIndex) {
					first = (1.0F - offset);
					second = offset;
				} else if (i == selectedIndex) {
					first = offset;
					second = (1.0F - offset);
				}
				// first sets the unselected drawable's alpha and second sets the selected one's.
				// With offset 0.25 the previous slot gets 192 unselected and 64 selected, from
				// ceil(191.25) and ceil(63.75).
				secondDrawable.setAlpha((int) Math.ceil((double) (first * 255)));
				firstDrawable.setAlpha((int) Math.ceil((double) (second * 255)));
				secondDrawable.setBounds(0, 0, secondDrawable
						.getIntrinsicWidth(), secondDrawable
						.getIntrinsicHeight());
				firstDrawable.setBounds(0, 0, firstDrawable.getIntrinsicWidth(),
						firstDrawable.getIntrinsicHeight());
				// The selected drawable is drawn over the unselected one at the same origin; the
				// canvas then steps right by the widest drawable plus drawablePadding.
				secondDrawable.draw(canvas);
				firstDrawable.draw(canvas);
				canvas.translate(getMaxWidth() + drawablePadding, 0);
			}
		}

		canvas.restore();
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		final Parcelable superState = super.onSaveInstanceState();
		final SavedState ss = new SavedState(superState);
		ss.selectedIndex = selectedIndex;
		ss.previousIndex = previousIndex;
		ss.offset = offset;
		return ss;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Assumes the state came from onSaveInstanceState; a different Parcelable type would throw
		// ClassCastException.
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		selectedIndex = ss.selectedIndex;
		previousIndex = ss.previousIndex;
		offset = ss.offset;
		invalidate();
	}

	public final int getDrawablePadding() {
		return drawablePadding;
	}

	public final void setDrawablePadding(int drawablePadding) {
		this.drawablePadding = drawablePadding;
		invalidate();
	}

	public final int getDefaultDrawableSize() {
		return defaultDrawableSize;
	}

	public final void setDefaultDrawableSize(int defaultDrawableSize) {
		this.defaultDrawableSize = defaultDrawableSize;
		invalidate();
	}

	static class SavedState extends BaseSavedState {
		private int selectedIndex = 0;
		private int previousIndex = 0;
		private float offset = 1.0f;

		SavedState(Parcelable superState) {
			super(superState);
		}

		private SavedState(Parcel in) {
			super(in);
			// Fields are read in the order writeToParcel writes them (int, int, float); changing
			// one order without the other corrupts the restored values.
			selectedIndex = in.readInt();
			previousIndex = in.readInt();
			offset = in.readFloat();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(selectedIndex);
			dest.writeInt(previousIndex);
			dest.writeFloat(offset);
		}

		/**
		 * The framework uses this CREATOR to rebuild SavedState from a Parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}
}
