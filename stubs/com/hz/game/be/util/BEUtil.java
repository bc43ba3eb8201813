// Stand-in for the engine helper BEUtil (part of the native game's host, not rebuilt here): it
// keeps the activity and its GL view, hides the system bars, and logs the focus it is given.
package com.hz.game.be.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BEUtil {

    private static Activity activity;
    private static Cocos2dxGLSurfaceView glSurfaceView;

    public static void init(Activity act, Cocos2dxGLSurfaceView view) {
        activity = act;
        glSurfaceView = view;
    }

    public static void hideToolbar() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void onWindowFocusChanged(int hasFocus, Cocos2dxGLSurfaceView view) {
        Log.i("BEUtil", "onWindowFocusChanged " + hasFocus);
    }
}
