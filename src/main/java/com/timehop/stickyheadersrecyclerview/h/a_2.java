package com.timehop.stickyheadersrecyclerview.h;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator;
import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;

public class a_2 {
  //region Fields

  private final Rect c = new Rect();

  private final OrientationProvider b;
  private final DimensionCalculator a;

  //endregion

  //region Constructors and Initialization

  public a_2(OrientationProvider orientationHelper) {
    this(orientationHelper, new DimensionCalculator());
  }

  private a_2(OrientationProvider orientationHelper, DimensionCalculator positionCalculator) {
    this.b = orientationHelper;
    this.a = positionCalculator;
  }

  //endregion

  /**
   * Draws the header view on the canvas, translated to the given offset.
   */
  public void a(RecyclerView parent, Canvas canvas, View header, Rect offset) {
    // save and restore keep the clip and translation from leaking into later drawing on the same
    // canvas.
    canvas.save();

    // With clip-to-padding on, the header is kept out of the parent's padding area.
    if (parent.getLayoutManager().getClipToPadding()) {
      //Clip to the parent's padding
      a(c, parent, header);
      canvas.clipRect(c);
    }

    canvas.translate(offset.left, offset.top);

    header.draw(canvas);

    canvas.restore();
  }

  /**
   * Builds the clip from the padded area, minus output.right (vertical) or output.bottom
   * (horizontal) from the first call; output is the reused field c, so nothing is allocated per
   * draw.
   */
  private void a(Rect output, RecyclerView parent, View headerView) {
    a.initMargins(output, headerView);

    if (b.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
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
