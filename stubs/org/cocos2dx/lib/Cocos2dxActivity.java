// Stand-in for Cocos2d-x's Cocos2dxActivity (the engine is not rebuilt here): the activity builds
// its GL view from onCreateView() and shows it; no renderer or GL thread runs.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    protected Cocos2dxGLSurfaceView mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGLSurfaceView = onCreateView();
        setContentView(mGLSurfaceView);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    // With no GL thread here, the task runs at once on the caller's thread.
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
