/*
 * Singleton that routes work onto the game's GL thread and queues it while no game activity with a
 * GL view is attached. attachGameActivity replays the queued runnables through the same routing.
 * detachGameActivity forgets the activity and discards anything still queued. The MRGS and
 * MCSocial helpers both send their work down this path.
 */
package com.my.heroesofutopia;

import com.my.mcsocial.MCSocialThreadHelper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

import ru.pelraro.mrgservice.MRGServiceCpp;

public class GameThreadHelper {

    private static GameThreadHelper mInstance;

    private Cocos2dxActivity mGameActivity;
    /**
     * Static and guarded by its own monitor; holds runnables in submission order until a GL view
     * exists.
     */
    private static final List<Runnable> mQueue = new ArrayList<>();

    private GameThreadHelper() {
    }

    public static synchronized GameThreadHelper getInstance() {
        if(mInstance == null) {
            mInstance = new GameThreadHelper();
        }
        return mInstance;
    }

    public Cocos2dxActivity gameActivity() {
        return mGameActivity;
    }

    public void attachGameActivity(Cocos2dxActivity activity) {
        // Set before draining, so the replay below reaches runOnGLThread when the GL view already
        // exists.
        mGameActivity = activity;
        synchronized(mQueue) {
            // Empties mQueue first because invokeOnGameThread adds back to it while the GL view is
            // still null. The lock is reentrant, so the nested lock is allowed.
            List<Runnable> pending = new ArrayList<>(mQueue);
            mQueue.clear();
            for(Runnable r: pending) {
                invokeOnGameThread(r);
            }
        }
    }

    public void detachGameActivity(Cocos2dxActivity activity) {
        // Clears only when the same activity detaches, so a late detach of an old activity keeps a
        // newer one attached; the queue is emptied in either case.
        if(mGameActivity == activity) {
            mGameActivity = null;
        }

        synchronized(mQueue) {
            mQueue.clear();
        }
    }

    public void execute(Runnable r) {
        invokeOnGameThread(r);
    }

    public MRGServiceCpp.ThreadHelper getMRGSHelper() {
        return new MRGServiceCpp.ThreadHelper() {
            @Override
            public void runOnNecessaryThread(Runnable r) {
                invokeOnGameThread(r);
            }
        };
    }

    public MCSocialThreadHelper getMCSocialHelper() {
        return new MCSocialThreadHelper() {
            @Override
            public void runOnNecessaryThread(Runnable r) {
                invokeOnGameThread(r);
            }
        };
    }

    private void invokeOnGameThread(Runnable r) {
        // Both the activity and its GL view must exist; otherwise the runnable waits in mQueue for
        // the next attach.
        if(mGameActivity != null && mGameActivity.getGLSurfaceView() != null) {
            mGameActivity.runOnGLThread(r);
        } else {
            synchronized(mQueue) {
                mQueue.add(r);
            }
        }
    }

}
