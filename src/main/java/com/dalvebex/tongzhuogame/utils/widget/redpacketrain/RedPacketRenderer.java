/*
 * Draws the rain on a TextureView's surface from its own thread and answers hit tests from the UI
 * thread. The TextureView callbacks publish the SurfaceTexture and its size under a lock. run
 * waits for a texture, then renderLoop lays out packets and stars and draws a frame about every 10
 * ms, moving sprites by elapsed time and stepping each sprite's state animation. hitPacket and
 * explodePacket change sprite state from the UI thread, and the next frame picks the change up.
 * The loop ends when no sprite is inside the surface, when requestStop is called, or when drawing
 * fails.
 */
package com.dalvebex.tongzhuogame.utils.widget.redpacketrain;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.dalvebex.tongzhuogame.R;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RedPacketRenderer extends Thread implements TextureView.SurfaceTextureListener {

    private static final String LOG_TAG = "xyz RedPacketRender";
    /**
     * Used in renderLoop as a pixel distance: a finished explosion is moved this far down, below
     * the surface.
     */
    private static final int IDLE_TIMEOUT_MS = 5000;
    private static final float DEFAULT_SPEED = 6f;
    /**
     * Target frame period, and also the unit of fallSpeed, which is pixels per 10 ms.
     */
    private static final int FRAME_INTERVAL_MS = 10;

    private final int packetCount;
    
    /**
     * Monitor that run waits on; it guards the surfaceTexture hand-off and the setting of stopped
     * between UI-thread callbacks and the render thread.
     */
    private final Object lock = new Object();

    /**
     * Read without the lock by the render loop and by hitPacket, hence volatile.
     */
    private volatile boolean stopped;

    private SurfaceTexture surfaceTexture;

    private RendererListener listener;
    private int surfaceWidth;
    private int surfaceHeight;

    private Resources resources;
    private Paint paint;
    private Bitmap packetBitmap;
    private Map<Integer, Bitmap> bitmapCache = new ConcurrentHashMap<>();

    private int fallSpeed = 20;
    /**
     * Ordered packet, star, packet, star, so packet i normally sits at position 2 * i, which
     * findSprite relies on. Copy-on-write lets hitPacket iterate on the UI thread while the render
     * thread clears and refills the list.
     */
    private List<FallingPacket> sprites = new CopyOnWriteArrayList<>();
    private Random random = new Random();

    public RedPacketRenderer(Resources resources, int count) {
        super("TextureViewCanvas Renderer");
        this.resources = resources;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        packetBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.ic_red_envelope_rain);
        this.packetCount = count;
    }

    private void renderLoop() {
        Surface surface;

        // Create a Surface for the SurfaceTexture.
        synchronized (lock) {
            if (surfaceTexture != null) {
                surface = new Surface(surfaceTexture);
            } else {
                Log.d(LOG_TAG, "ST null on entry");
                return;
            }
        }

        // Each entry into renderLoop rebuilds the layout from scratch, so a new surface restarts
        // the rain.
        sprites.clear();
        // Speed is scaled to the bitmap so that a packet falls its own height in about 221 ms. For
        // example, a 250 px tall bitmap gives 250 * 10 / 221 = 11 px per 10 ms.
        fallSpeed = (int) (packetBitmap.getHeight() * FRAME_INTERVAL_MS / 220.99998F);

        // Horizontal anchors are fractions of the width left after one bitmap. For example,
        // surface 1080 and bitmap 230 give renderWidth 850 and anchors 453, 198 and 708.
        int renderWidth = surfaceWidth - packetBitmap.getWidth();
        int renderStarWidth = surfaceWidth - packetBitmap.getWidth() * 35 / 230;
        int xthPositionLeft = renderWidth * 16 / 30;
        int xthPositionMiddle = renderWidth * 7 / 30;
        int xthPositionRight = renderWidth * 5 / 6;

        int top = -packetBitmap.getHeight();
        int yStart = packetBitmap.getHeight() * 7 / 10;
        int renderHeight = surfaceHeight;
        int duration = 60;

        // 爆炸图动画的宽高
        int BEXPLODE_FRAME_WIDTH = packetBitmap.getWidth() * 368 / 230;
        int BEXPLODE_FRAME_HEIGHT = packetBitmap.getHeight() * 400 / 250;

        // These shifts are applied once, when an explosion starts, so the larger frame is centred
        // on the packet. A 230 x 250 bitmap gives 368 x 400 frames and offsets 69 and 75.
        int BEXPLODE_LEFT_OFFSET = (BEXPLODE_FRAME_WIDTH - packetBitmap.getWidth()) / 2;
        int BEXPLODE_TOP_OFFSET = (BEXPLODE_FRAME_HEIGHT - packetBitmap.getHeight()) / 2;
        // 保证红包不会超出屏幕边缘
        int maxOffset = Math.max(0, (renderWidth - packetBitmap.getWidth() * 3) / 6);
        // The first three packets keep offset 0. From the fourth packet on, the offset is random
        // in [-maxOffset, maxOffset]; with renderWidth 850 and width 230, maxOffset is 26.
        int offset = 0;

        // Each packet starts renderHeight / 15 higher than the previous one, plus random jitter
        // below renderHeight / 9. With height 1920 and a 250 px bitmap, packet 0 starts between
        // 175 and 387 and each later packet 128 px higher. nextInt needs a positive bound, so the
        // surface must be at least 9 px tall.
        for (int i = 0; i < packetCount; i++) {
            if (i >= 3) {
                offset = random.nextInt(maxOffset * 2 + 1) - maxOffset;
            }
            FallingPacket sprite;
            // Packets cycle through three columns by i % 3, and the same offset shifts both x and
            // y.
            switch (i % 3) {
                case 1:
                    // 横向上右偏 距离随机
                    sprite = new FallingPacket(
                            xthPositionRight + offset + (random.nextInt(200) - 50),
                            yStart - renderHeight * i / 15 + offset + random.nextInt(renderHeight / 9));
                    break;
                case 2:
                    // 横向上中偏 距离随机
                    sprite = new FallingPacket(
                            xthPositionMiddle + offset + (random.nextInt(200) - 150),
                            yStart - renderHeight * i / 15 + offset + random.nextInt(renderHeight / 9));
                    break;
                case 0:
                default:
                    // 横向上左偏，距离随机
                    sprite = new FallingPacket(
                            xthPositionLeft + offset + (random.nextInt(100) - 50),
                            yStart - renderHeight * i / 15 + offset + random.nextInt(renderHeight / 9 ));
                    break;
            }
            sprite.setImageRes(RainResources.getRedEnvelopeRes());
            sprite.setIndex(i);
            sprites.add(sprite);
            // Each packet is followed by one star at a random x within renderStarWidth, spaced
            // renderHeight / 10 apart. Its DRIFT state keeps it untouchable.
            FallingPacket star = new FallingPacket(
                    (int)(renderStarWidth * random.nextFloat()),
                    yStart - renderHeight * i / 10 - random.nextInt(100));
            star.setImageRes(RainResources.getRedEnvelopeStarRes());
            star.setState(FallingPacket.STATE_DRIFT);
            sprites.add(star);
        }

        // 红包只纵向移动
        int deltaX = 0, deltaY = 0;

        // Zero marks the first frame, which moves by exactly fallSpeed because there is no earlier
        // time to measure.
        long prevTimeNanos = 0;

        while (!stopped) {

            long startWhenNanos = System.nanoTime();
            Canvas canvas = null;
            try {
                // A null canvas ends this renderLoop. run then re-enters renderLoop while a
                // texture is present and stopped is false.
                canvas = surface.lockCanvas(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (canvas == null) {
                Log.d(LOG_TAG, "lockCanvas() failed");
                break;
            }

            try {
                if (canvas.getWidth() != surfaceWidth || canvas.getHeight() != surfaceHeight) {
                    Log.d(LOG_TAG, "WEIRD: width/height mismatch");
                }

                canvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);

                long nowNanos = System.nanoTime();

                boolean anyVisible = false;

                if (prevTimeNanos == 0) {
                    deltaY = fallSpeed;
                } else {
                    // Movement follows elapsed time, not frame count. For example, 16 ms since the
                    // last frame with fallSpeed 11 gives round(16 * 11 / 10) = 18 px.
                    deltaY = Math.round((nowNanos - prevTimeNanos) / 1000000.f * fallSpeed / FRAME_INTERVAL_MS);
                }

                for (FallingPacket sprite : sprites) {
                    int newSpriteX;
                    int newSpriteY;
                    // Exploding sprites stay where they were hit. Everything else moves down;
                    // deltaX stays 0, so there is no sideways movement.
                    if (sprite.getState() == FallingPacket.STATE_FALLEN) {
                        newSpriteY = sprite.getY();
                        newSpriteX = sprite.getX();
                    } else {
                        newSpriteY = sprite.moveY(deltaY);
                        newSpriteX = sprite.moveX(deltaX);
                    }
                    // Stars get an extra 31% of deltaY on top of the normal move, so they fall
                    // faster than packets: for the frame above, 18 + 5 = 23 px.
                    if (sprite.getState() == FallingPacket.STATE_DRIFT) {
                        newSpriteY = sprite.moveY((int) (deltaY * 0.31f));
                    }
                    // Sprites outside the surface are not drawn, are not counted as visible, and
                    // do not advance their counter. An animation therefore progresses only while
                    // its sprite is on screen.
                    if (newSpriteY <= top || newSpriteY >= surfaceHeight) {
                        continue;
                    }
                    // Gives the counter value before this frame, so the first drawn frame after a
                    // state change sees 0.
                    int elapsed = sprite.advanceElapsed(1) - 1;
                    switch (sprite.getState()) {
                        case FallingPacket.STATE_FALLEN:
                            // Each explosion image is held for six drawn frames: elapsed 0 to 5
                            // shows frame 0, and 6 to 11 shows frame 1.
                            int bitmapIndex = (int) (elapsed / 6f);
                            // Past the last frame, the sprite is drawn once more with its last
                            // image and then moved 5000 px down, so later frames find it below the
                            // surface.
                            if (bitmapIndex < RainResources.BOOM_FRAMES.length) {
                                sprite.setImageRes(RainResources.BOOM_FRAMES[bitmapIndex]);
                                if (elapsed == 0) {
                                    newSpriteX = sprite.moveX(-BEXPLODE_LEFT_OFFSET);
                                    newSpriteY = sprite.moveY(-BEXPLODE_TOP_OFFSET);
                                }
                            } else {
                                // 爆炸动画播放完，移出屏幕
                                sprite.moveY(IDLE_TIMEOUT_MS);
                                break;
                            }
                            break;
                        case FallingPacket.STATE_HIT:
                            // A packet left in HIT shows the plain packet image and becomes FALLEN
                            // once elapsed exceeds 60. explodePacket normally moves it to FALLEN
                            // before that happens.
                            if (elapsed == 0) {
                                sprite.setImageRes(R.drawable.ic_red_envelope_rain);
                            }
                            if (elapsed > duration) {
                                sprite.setState(FallingPacket.STATE_FALLEN);
                            }
                            break;
                        default:
                            break;
                    }
                    anyVisible = true;
                    canvas.drawBitmap(getBitmap(sprite.getImageRes()), newSpriteX, newSpriteY, paint);
                }

                // A frame with no sprite inside the surface ends the rain, whether every sprite
                // has fallen past or none has entered yet. requestStop then notifies the listener
                // from this thread.
                if (!anyVisible) {
                    sprites.clear();
                    requestStop();
                }

                // Reset for next iteration.
                prevTimeNanos = nowNanos;
            } finally {
                // Publish the frame.
                // If the SurfaceTexture has been destroyed, this will throw an exception.
                try {
                    surface.unlockCanvasAndPost(canvas);
                } catch (IllegalArgumentException iae) {
                    Log.d(LOG_TAG, "unlockCanvasAndPost failed: " + iae.getMessage());
                    break;
                }
            }

            // Let the consumer catch up.
            long sleepTime = FRAME_INTERVAL_MS - (System.nanoTime() - startWhenNanos) / 1000000;
            // Sleeps only for what is left of the 10 ms budget: a frame that took 3 ms sleeps 7
            // ms, and a slower frame does not sleep.
            if (sleepTime > 0) {
                SystemClock.sleep(sleepTime);
            }
        }

        surface.release();
        sprites.clear();
        bitmapCache.clear();
    }

    /**
     * Decodes each drawable once and reuses it across frames; the cache is emptied when renderLoop
     * ends.
     */
    private Bitmap getBitmap(int resId) {
        Bitmap bitmap;
        if (bitmapCache.containsKey(resId)) {
            bitmap = bitmapCache.get(resId);
        } else {
            bitmap = BitmapFactory.decodeResource(resources, resId);
            bitmapCache.put(resId, bitmap);
        }
        return bitmap;
    }

    public void setListener(RendererListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        Log.d(LOG_TAG, "onSurfaceTextureAvailable(" + width + "x" + height + ")");

        // The size is stored before the texture is published under the lock, so the thread woken
        // by notify sees the new size when it lays out.
        surfaceWidth = width;
        surfaceHeight = height;

        synchronized (lock) {
            surfaceTexture = st;
            lock.notify();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        Log.d(LOG_TAG, "onSurfaceTextureDestroyed");
        // Returning true lets the TextureView release the SurfaceTexture.
        synchronized (lock) {
            // renderLoop notices the loss only when drawing fails. After that, run waits for a new
            // texture.
            surfaceTexture = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
        Log.d(LOG_TAG, "onSurfaceTextureSizeChanged(" + width + "x" + height + ")");
        // Later frames cull against the new height, but positions already laid out are not
        // recomputed.
        surfaceWidth = width;
        surfaceHeight = height;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }

    @Override
    public void run() {
        // Called on the render thread, so a listener must post any UI work itself, as the
        // controller does.
        if (listener != null) {
            listener.onRendererStarted();
        }
        stopped = false;
        // Waits under the lock for a texture, then draws until renderLoop returns. The wait and
        // draw repeat unless stopped, so a recreated surface restarts the rain.
        while (!stopped) {
            // Latch current surfaceTexture, in case it changes while doing stuff.
            SurfaceTexture localSurfaceTexture = null;
            synchronized (lock) {
                if (stopped) {
                    break;
                }
                while ((localSurfaceTexture = surfaceTexture) == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ie) {
                        throw new RuntimeException(ie); // not expected
                    }
                    if (stopped) {
                        break;
                    }
                }
                if (stopped) {
                    break;
                }
            }

            Log.d(LOG_TAG, "Got surfaceTexture=" + localSurfaceTexture);
            renderLoop();
        }

        Log.d(LOG_TAG, "Renderer thread exiting");
    }

    /**
     * 点击红包区域，返回红包序号，点击位置无红包则返回-1
     */
    public int hitPacket(int x, int y) {
        // Runs on the UI thread against the render thread's list; returns -1 once stopped or
        // before any sprite exists.
        if (stopped || packetBitmap == null || sprites.size() <= 0) {
            return -1;
        }
        for (FallingPacket sprite : sprites) {
            // Every sprite is tested with the packet bitmap's size at its current position. The
            // first ACTIVE match in list order wins and is marked HIT, so it cannot be hit twice.
            if (sprite.isTouchable() && sprite.hitTest(x, y, packetBitmap.getWidth(), packetBitmap.getHeight())) {
                sprite.setState(FallingPacket.STATE_HIT);
                return sprite.getIndex();
            }
        }
        return -1;
    }

    /**
     * Looks the sprite up by packet number; an unknown number does nothing. The state change
     * resets elapsed, so the next frame shows the first explosion image and applies the centring
     * shift.
     */
    public void explodePacket(int index) {
        FallingPacket sprite = findSprite(index);
        if (sprite != null) {
            sprite.setState(FallingPacket.STATE_FALLEN);
        }
    }


    /**
     * Tells the renderer thread to stop.  Returns without waiting for it to halt.
     */
    public void requestStop() {
        synchronized (lock) {
            stopped = true;
            lock.notify();      // needed if renderer already idled waiting for texture
        }
        // The listener runs on the calling thread, either the render thread when the rain ends or
        // the caller of stop, and it is called on every call to this method.
        if (listener != null) {
            listener.onRendererStopped();
        }
    }

    /**
     * Finds the sprite in our list.
     */
    private FallingPacket findSprite(int index) {
        int BOMB_COUNT = 2;
        FallingPacket hit;
        // 每个红包后面紧跟一颗星星，红包通常位于下标 index * 2
        if (sprites.size() > index * BOMB_COUNT) {
            hit = sprites.get(index * BOMB_COUNT);
        } else {
            hit = null;
        }
        // Falls back to a full scan when the list is too short or the slot holds another sprite;
        // returns null when no sprite has that number.
        if (hit == null || hit.getIndex() != index) {
            for (FallingPacket sprite : sprites) {
                if (sprite.getIndex() == index) {
                    hit = sprite;
                    break;
                }
            }
        }
        return hit;
    }

    public interface RendererListener {

        void onRendererStarted();

        void onRendererStopped();
    }
}
