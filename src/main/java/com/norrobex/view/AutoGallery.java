/*
 * Turns Gallery into a slideshow that advances one item every 5000 ms through a self-reposting
 * task on a Handler. A touch-down cancels the pending step, and the end of a touch, by lift or
 * cancel, schedules it again, so scrolling pauses while the user holds the gallery.
 */
package com.norrobex.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class AutoGallery extends Gallery{
	Handler handler;
	private  final  int scrollInterval=5000;
	AutoScrollTask autoScrollTask = new AutoScrollTask();
	public AutoGallery(Context context, AttributeSet attrs){
		super(context, attrs);
		// The no-argument Handler binds to the looper of the constructing thread, where the task's
		// key events then run.
		handler = new Handler();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {  
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        	handler.removeCallbacks(autoScrollTask);
        }else if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()){
        	handler.postDelayed(autoScrollTask, scrollInterval);
        }
        return super.dispatchTouchEvent(event);  
    }
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY){
		// Velocity is ignored, so each fling moves exactly one item: backward for a rightward
		// swipe and forward otherwise, including when both x values are equal.
		if(e2.getX() > e1.getX()){
			onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		}
		else{
			onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		}
		return false;
	}
	
	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(autoScrollTask);
		super.onDetachedFromWindow();
	}
	
	class AutoScrollTask implements Runnable{
		@Override
		public void run() {
			onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			// Reposts itself, so once started it repeats every 5000 ms until a touch-down or
			// detaching from the window removes it.
			handler.postDelayed(this, scrollInterval);
		}
	}
}
