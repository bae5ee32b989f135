/*
 * Base Android activity that hosts a Cocos2d-x game. onCreate loads the cocos2djs native library,
 * initialises Cocos2dxHelper and builds a ResizeLayout holding an edit box and the GL surface
 * view. It then attaches video, web view and edit box helpers to that layout. onResume and
 * onWindowFocusChanged both call resumeGame, which resumes the engine and surface only while
 * hasWindowFocus is true, whereas onPause pauses them unconditionally. The delegate callbacks
 * route dialogs through a Cocos2dxHandler, view changes onto the UI thread and runnables onto the
 * GL thread.
 */
package com.dalvebex.tongzhuogame.base;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxAudioFocusManager;
import org.cocos2dx.lib.Cocos2dxDelegate;
import org.cocos2dx.lib.Cocos2dxEGLConfigChooser;
import org.cocos2dx.lib.Cocos2dxEditBox;
import org.cocos2dx.lib.Cocos2dxEditBoxHelper;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHandler;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxReflectionHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.cocos2dx.lib.Cocos2dxVideoHelper;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;
import org.cocos2dx.lib.ResizeLayout;

public abstract class BaseCocosGameActivity extends BasePlayGameActivity implements
        Cocos2dxDelegate,
        Cocos2dxHelper.Cocos2dxHelperListener {
    /**
     * Set in initViews. It stays null before onCreate, so onPause, runOnGLThread and
     * setKeepScreenOn need onCreate to have run first.
     */
    private Cocos2dxGLSurfaceView glSurfaceView = null;
    private int[] glContextAttrs = null;
    private Cocos2dxHandler cocosHandler = null;
    private Cocos2dxVideoHelper videoHelper = null;
    private Cocos2dxWebViewHelper webViewHelper = null;
    private Cocos2dxEditBoxHelper editBoxHelper = null;
    /**
     * Latest value from onWindowFocusChanged; resumeGame does nothing while it is false.
     */
    private boolean hasWindowFocus = false;

    protected ResizeLayout resizeLayout = null;

    @Override
    public Cocos2dxGLSurfaceView getGLSurfaceView() {
        return this.glSurfaceView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadNativeLibrary();

        // Created in onCreate, which runs on the main thread, so messages sent to it are handled
        // there.
        this.cocosHandler = new Cocos2dxHandler(this);
        Cocos2dxHelper.init(this);
        // Must be read before initViews, because onCreateView reads index 3 of these attributes.
        this.glContextAttrs = Cocos2dxHelper.getGLContextAttrs();
        this.initViews();

        // The helpers need resizeLayout, so they are created only after initViews has built it.
        if (videoHelper == null) {
            videoHelper = new Cocos2dxVideoHelper(this, resizeLayout);
        }
        if (webViewHelper == null) {
            webViewHelper = new Cocos2dxWebViewHelper(resizeLayout);
        }
        if (editBoxHelper == null) {
            editBoxHelper = new Cocos2dxEditBoxHelper(resizeLayout);
        }

        // The window pans rather than resizes when the soft keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Hardware volume keys then control the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and unregistered in onPause and onDestroy.
        Cocos2dxAudioFocusManager.registerAudioFocusListener(this);
        this.resumeGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Cocos2dxAudioFocusManager.unregisterAudioFocusListener(this);
        Cocos2dxHelper.onPause();
        this.glSurfaceView.onPause();
    }

    @Override
    protected void onDestroy() {
        Cocos2dxAudioFocusManager.unregisterAudioFocusListener(this);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.hasWindowFocus = hasFocus;
        // Gaining focus after onResume is what starts the game when focus arrives late.
        this.resumeGame();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Cocos2d-x listeners see the result before the superclass handles it.
        for (final PreferenceManager.OnActivityResultListener listener : Cocos2dxHelper.getOnActivityResultListeners()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setKeepScreenOn(final boolean keepScreenOn) {
        // Posted to the UI thread because Android views may only be changed there.
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                BaseCocosGameActivity.this.glSurfaceView.setKeepScreenOn(keepScreenOn);
            }
        });
    }


    @Override
    public void showDialog(final String title, final String message) {
        Message msg = new Message();
        msg.what = Cocos2dxHandler.HANDLER_SHOW_DIALOG;
        msg.obj = new Cocos2dxHandler.DialogMessage(title, message);
        this.cocosHandler.sendMessage(msg);
    }

    @Override
    public void runOnGLThread(final Runnable runnable) {
        // queueEvent runs the runnable on the surface's render thread.
        this.glSurfaceView.queueEvent(runnable);
    }

    @Override
    public void hideVirtualButton() {
        // Below KITKAT nothing happens. The flag constants and setSystemUiVisibility are looked up
        // by name through reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int hideNavigationBar = (int) Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION");
            int layoutFullscreen = (int) Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN");
            int hideNavigation = (int) Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_HIDE_NAVIGATION");
            int fullscreen = (int) Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_FULLSCREEN");
            int immersiveSticky = (int) Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_IMMERSIVE_STICKY");
            // Combines the hide-navigation, fullscreen, sticky-immersive and stable-layout flags
            // into one value.
            int flags = hideNavigationBar | layoutFullscreen | hideNavigation | fullscreen | immersiveSticky | (int) Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_STABLE");
            Object[] objArg = new Object[1];
            objArg[0] = flags;
            Cocos2dxReflectionHelper.<Void>invokeInstanceMethod(
                    this.getWindow().getDecorView(),
                    "setSystemUiVisibility",
                    new Class[]{Integer.TYPE},
                    objArg);
        }
    }

    @Override
    public String jsCallNative(String type, String json) {
        // Always returns an empty JSON object; subclasses override this to handle calls.
        return "{}";
    }

    // ===========================================================
    // Methods
    // ===========================================================
    private void initViews() {
        ViewGroup.LayoutParams frameLayoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

        // FrameLayout
        resizeLayout = new ResizeLayout(this);
        resizeLayout.setLayoutParams(frameLayoutParams);

        // Cocos2dxEditText layout
        ViewGroup.LayoutParams edittextLayoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        Cocos2dxEditBox edittext = new Cocos2dxEditBox(this);
        edittext.setLayoutParams(edittextLayoutParams);

        resizeLayout.addView(edittext);

        // ...add to FrameLayout
        this.glSurfaceView = onCreateView();
        this.resizeLayout.addView(this.glSurfaceView);

        if (Cocos2dxHelper.isAndroidEmulator()) {
            // On an emulator, this replaces the chooser set in onCreateView with 8-bit RGBA, a
            // 16-bit depth buffer and no stencil.
            this.glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        }

        this.glSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());
        // Links the edit box to the surface so the game's text input goes through it.
        this.glSurfaceView.setCocos2dxEditText(edittext);

        // Set framelayout as the content view
        setContentView(resizeLayout);
    }

    /**
     * A missing library is caught. Execution then continues without the native library.
     */
    private void loadNativeLibrary() {
        try {
            System.loadLibrary("cocos2djs");
        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    private void resumeGame() {
        // If onResume runs before focus arrives, this returns early, and the later
        // onWindowFocusChanged(true) does the resume.
        if (this.hasWindowFocus) {
            Cocos2dxHelper.onResume();
            this.glSurfaceView.onResume();
        }
    }

    /**
     * Override this method to supply a custom GLSurfaceView; it is added to the layout by the caller.
     */
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // A positive fourth context attribute makes the surface translucent.
        if (this.glContextAttrs[3] > 0) {
            glSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        // The config chooser uses the same attributes, so the surface format and EGL config agree.
        glSurfaceView.setEGLConfigChooser(new Cocos2dxEGLConfigChooser(this.glContextAttrs));

        return glSurfaceView;
    }
}
