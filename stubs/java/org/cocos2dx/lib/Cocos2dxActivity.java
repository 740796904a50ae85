// Stand-in for the Cocos2d-x engine's activity: native library, GL view and GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

public class Cocos2dxActivity extends Activity {
    static {
        System.loadLibrary("cocos2dlua");
    }

    private GLSurfaceView mGLSurfaceView;
    private Handler mGLHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HandlerThread glThread = new HandlerThread("GLThread");
        glThread.start();
        mGLHandler = new Handler(glThread.getLooper());
        mGLSurfaceView = new GLSurfaceView(this);
        setContentView(mGLSurfaceView);
    }

    @Override
    protected void onDestroy() {
        mGLHandler.getLooper().quitSafely();
        super.onDestroy();
    }

    public GLSurfaceView getGLSurfaceView() {
        return mGLSurfaceView;
    }

    public void runOnGLThread(Runnable r) {
        // Posts to its own HandlerThread; Cocos2d-x instead queues the runnable on the GL view's
        // render thread.
        mGLHandler.post(r);
    }
}
