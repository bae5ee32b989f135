/*
 * Shows the red packet rain as a full-window overlay on an activity and removes it when the
 * rendering thread ends. start adds a dimming mask view and a transparent TextureView to the decor
 * view, hands the TextureView's surface events to a RedPacketRenderer thread and forwards taps to
 * it. The renderer's stop notification is moved onto the UI thread, where it removes both views
 * and resets the controller so that start can be called again.
 */
package com.dalvebex.tongzhuogame.utils.widget.redpacketrain;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

public class RainOverlayController {

    private Activity activity;
    private TextureView textureView;
    private RedPacketRenderer renderer;
    private View maskView;
    /**
     * True from a successful start until the overlay is removed, so a second rain cannot start
     * while one is running.
     */
    private boolean active;
    private OverlayCallback callback;

    public RainOverlayController(Activity activity) {
        this.activity = activity;
    }

    private void explodeSprite(int index) {
        // The renderer field is cleared during teardown, so a call after that point does nothing.
        if (renderer == null) {
            return;
        }

        renderer.explodePacket(index);
    }

    public boolean start(int count, OverlayCallback callback) {
        if (active || count <= 0) {
            return false;
        }
        this.active = true;
        this.callback = callback;
        createOverlay(count);
        return true;
    }

    private void createOverlay(int count) {
        Log.i("xyz","gift rain create textureView");
        textureView = new TextureView(activity);
        // Only ACTION_DOWN is checked. A hit marks the packet HIT inside hitPacket, then
        // explodeSprite switches it straight to FALLEN, so the explosion starts on the next frame.
        // Returning true consumes every touch, so views under the overlay receive none.
        textureView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int hitIndex = renderer.hitPacket((int) event.getRawX(), (int) event.getRawY());
                if (hitIndex >= 0) {
                    callback.onClick();
                    explodeSprite(hitIndex);
                }
            }
            return true;
        });

        textureView.setOpaque(false);
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();

        maskView = new View(activity);
        maskView.setBackgroundColor(0x80000000);
        // The mask is added first, so the TextureView added after it draws on top of the
        // semi-transparent black layer.
        rootView.addView(maskView);
        rootView.addView(textureView);

        renderer = new RedPacketRenderer(activity.getResources(), count);
        renderer.setListener(new RedPacketRenderer.RendererListener() {
            @Override
            public void onRendererStarted() {
                if (textureView != null && activity != null && !activity.isFinishing()) {
                    // The renderer calls this from its own thread, so the visibility change is
                    // posted to the UI thread.
                    activity.runOnUiThread(() -> textureView.setVisibility(View.VISIBLE));
                }
            }

            @Override
            public void onRendererStopped() {
                if (activity != null && !activity.isFinishing()) {
                    // Called on whichever thread ran requestStop, so the cleanup is posted to the
                    // UI thread. Resetting active here, not in stop(), is what lets start succeed
                    // again.
                    activity.runOnUiThread(() -> {
                        callback.onFinished();
                        if (textureView != null) {
                            textureView.setVisibility(View.GONE);
                            textureView.setSurfaceTextureListener(null);
                            maskView.setBackgroundColor(0x00000000);
                            rootView.removeView(maskView);
                            rootView.removeView(textureView);
                            textureView = null;
                            renderer = null;
                            active = false;
                            Log.i("xyz","gift rain remove textureView");
                        }
                    });
                }
            }
        });

        textureView.setSurfaceTextureListener(renderer);
        // Starting before the surface exists is fine, because run waits until
        // onSurfaceTextureAvailable supplies the SurfaceTexture.
        renderer.start();
    }

    /**
     * Only asks the renderer to stop; the views are removed later through onRendererStopped. Does
     * nothing if no rain has been started.
     */
    public void stop() {
        if(renderer!=null){
            renderer.requestStop();
        }
    }

    public interface OverlayCallback {
        void onFinished();
        void onClick();
    }
}
