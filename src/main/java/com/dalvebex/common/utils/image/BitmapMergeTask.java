package com.dalvebex.common.utils.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;

/**
 * Utility to merge 2 bitmaps
 */
public class BitmapMergeTask extends AsyncTask<Void, Void, Bitmap> {

    private Bitmap baseBitmap;
    private Bitmap mergeBitmap;
    private int offsetY = 0;
    private int offsetX = 0;
    private int canvasHeight = 0;
    private int canvasWidth = 0;
    private MergeCallback callback;

    public BitmapMergeTask() {
        super();
    }

    public BitmapMergeTask setBaseBitmap(Bitmap bitmap) {
        baseBitmap = bitmap;
        return this;
    }

    public BitmapMergeTask setMergeBitmap(Bitmap bitmap) {
        mergeBitmap = bitmap;
        return this;
    }

    /**
     * Sets an offset(positive) for the merge bitmap
     * relative to the base bitmap
     * @param dx delta x of the the bitmaps
     * @param dy delta y of the the bitmaps
     * @return BitmapMergeTask instance
     */
    public BitmapMergeTask setOffset(int dx, int dy) {
        offsetY = dy;
        offsetX = dx;
        return this;
    }

    /**
     * Both sizes must be set before execute; with the default 0, Bitmap.createBitmap throws for a
     * zero width or height.
     */
    public BitmapMergeTask setCanvasSize(int width, int height){
        canvasHeight = height;
        canvasWidth = width;
        return this;
    }

    public BitmapMergeTask setCallback(MergeCallback callback){
        this.callback = callback;
        return this;
    }


    /**
     * Passes no params because doInBackground reads everything from the fields set by the builder
     * calls.
     */
    public void execute(){
        super.execute((Void[]) null);
    }

    // Creates a new Bitmap of the canvas size, draws the src bitmap
    // on it at (0, 0) and the overlay bitmap at (x2, y2)
    //
    // The coordinates(0, 0) refers to top-left corner; x2 and y2 place
    // the top-left corner of the overlay
    private static Bitmap overlayBitmaps(Bitmap src, Bitmap overlay, int itemHeight, int heightWidth, int x2, int y2) {

        //create a mutable mergedBitmap
        Bitmap mergedBitmap = Bitmap.createBitmap(heightWidth, itemHeight, Bitmap.Config.ARGB_8888)
                .copy(Bitmap.Config.ARGB_8888, true);
        // Create a Canvas for Bitmap merger
        Canvas canvas = new Canvas(mergedBitmap);
        canvas.drawBitmap(src, 0, 0, new Paint());
        canvas.drawBitmap(overlay, x2, y2, new Paint());

        return mergedBitmap;
    }

    private Bitmap mergeBitmaps(){
        // Argument order matters: overlayBitmaps takes height before width, so canvasHeight goes
        // first.
        return overlayBitmaps(baseBitmap, mergeBitmap, canvasHeight, canvasWidth, offsetX, offsetY);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {

        // Thrown on the worker thread, so onPostExecute and the callback never run for a task
        // missing a bitmap.
        if (baseBitmap == null) {
            throw new MergeException("Base bitmap not set");
        }

        if (mergeBitmap == null) {
            throw new MergeException("Merge bitmap not set");
        }

        return mergeBitmaps();
    }

    @Override
    public void onPostExecute(Bitmap result) {
        // The callback is optional; without one the merged bitmap is dropped.
        if (callback != null) {
            callback.onMerged(this, result);
        }
    }

    public interface MergeCallback {
        void onMerged(BitmapMergeTask task, Bitmap result);
    }

    class MergeException extends RuntimeException {
        MergeException(String msg) {
            super(msg);
        }
    }

}
