package com.timehop.stickyheadersrecyclerview.h;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator;
import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;

public class HeaderRenderer {
  //region Fields

  private final Rect mTempRect = new Rect();

  private final OrientationProvider mOrientationProvider;
  private final DimensionCalculator mDimensionCalculator;

  //endregion

  //region Constructors and Initialization

  public HeaderRenderer(OrientationProvider orientationHelper) {
    this(orientationHelper, new DimensionCalculator());
  }

  private HeaderRenderer(OrientationProvider orientationHelper, DimensionCalculator positionCalculator) {
    this.mOrientationProvider = orientationHelper;
    this.mDimensionCalculator = positionCalculator;
  }

  //endregion

  /**
   * Draws the header view on the canvas, translated to the given offset.
   */
  public void drawHeader(RecyclerView parent, Canvas canvas, View header, Rect offset) {
    // save and restore keep the clip and translation from leaking into later drawing on the same
    // canvas.
    canvas.save();

    // With clip-to-padding on, the header is kept out of the parent's padding area.
    if (parent.getLayoutManager().getClipToPadding()) {
      //Clip to the parent's padding
      initClipRectForHeader(mTempRect, parent, header);
      canvas.clipRect(mTempRect);
    }

    canvas.translate(offset.left, offset.top);

    header.draw(canvas);

    canvas.restore();
  }

  /**
   * Builds the clip from the padded area, minus output.right (vertical) or output.bottom
   * (horizontal) from the first call; output is the reused field mTempRect, so nothing is allocated per
   * draw.
   */
  private void initClipRectForHeader(Rect output, RecyclerView parent, View headerView) {
    mDimensionCalculator.initMargins(output, headerView);

    if (mOrientationProvider.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
      output
          .set(parent.getPaddingLeft(),
              parent.getPaddingTop(),
              parent.getWidth() - parent.getPaddingRight() - output.right,
              parent.getHeight() - parent.getPaddingBottom());
    } else {
      output.set(parent.getPaddingLeft(),
          parent.getPaddingTop(),
          parent.getWidth() - parent.getPaddingRight(),
          parent.getHeight() - parent.getPaddingBottom() - output.bottom);
    }
  }
}
