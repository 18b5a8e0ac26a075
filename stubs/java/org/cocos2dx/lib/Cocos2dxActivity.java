// Stand-in for the cocos2d-x engine's Java activity. The engine (GL view, renderer, Lua state) is
// not rebuilt here: this is a plain Activity whose GL thread is the caller's own thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /** The engine queues the runnable for its GL thread; the stand-in runs it at once. */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
