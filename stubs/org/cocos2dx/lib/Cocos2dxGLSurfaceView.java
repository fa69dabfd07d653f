// Stand-in for the game engine's GL view: there is no renderer here, so queued events run on the main thread.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView {
    private static final Cocos2dxGLSurfaceView instance = new Cocos2dxGLSurfaceView();

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    public void queueEvent(Runnable runnable) {
        // This posts the runnable to the main thread, whereas the engine's view runs queued events
        // on its GL render thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
