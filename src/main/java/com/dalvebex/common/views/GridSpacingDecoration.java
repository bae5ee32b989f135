package com.dalvebex.common.views;

/**
 * Spacing between the cells of a grid: horizontalSpacing between columns, verticalSpacing between
 * rows.
 */
public class GridSpacingDecoration extends SpacingItemDecoration {

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        super(horizontalSpacing, verticalSpacing);
    }
}
