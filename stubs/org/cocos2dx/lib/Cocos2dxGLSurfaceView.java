// Stand-in for Cocos2d-x's Cocos2dxGLSurfaceView (the engine is not rebuilt here): a plain
// GLSurfaceView on which no renderer is started.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
