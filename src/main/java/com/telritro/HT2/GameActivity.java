/*
 * Main Cocos2d-x activity: it loads the native "game" library when the class loads, builds the GL
 * surface, and in onCreate stores itself in static fields so that code without a Context can reach
 * it, then initialises BEUtil and the JfySDK singleton. Resume and pause are passed to JfySDK and
 * focus changes to BEUtil. exitWithUI lets only one confirm-exit dialog be pending at a time,
 * using confirmExit as a guard that the cancel button and dismissal both reset.
 */
package com.telritro.HT2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.hz.game.be.util.BEUtil;
import com.renneza.game.api.JfySDK;
import com.rentetor.util.AndroidUtil;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends Cocos2dxActivity {

    /**
     * Both static references are set in onCreate and never cleared, so they hold the most recently
     * created instance and are null before the first onCreate.
     */
    private static GameActivity mActivity = null;
    /**
     * Set before the dialog is posted, so repeated calls while it is pending or showing do
     * nothing.
     */
    private boolean confirmExit = false;
    private static int YDMM_VERSION =1;

    public static Context STATIC_REF = null;
    public static Map<String, Integer> _nameMap = new HashMap<String, Integer>();

    static {
        // Loaded in a static initializer so the native code is present before onCreate runs.
        System.loadLibrary("game");
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        STATIC_REF = this;
        mActivity = this;

        // Called after super.onCreate so the superclass setup has run before mGLSurfaceView is
        // handed to BEUtil.
        BEUtil.init(this, mGLSurfaceView);

        Log.e("be", "locale=" + AndroidUtil.getLocale(this));

        JfySDK.getInstance().init(this);
    }


    public static Context getContext() {
        return STATIC_REF;
    }

    public static GameActivity getGameActivity() {
        return mActivity;
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Arguments are red, green, blue, alpha, depth and stencil sizes: RGB565 with no alpha, a
        // 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.e("be", "onWindowFocusChanged,hasFocus=" + hasFocus);

        // The toolbar is hidden only on gaining focus, while BEUtil is told of both gains and
        // losses as 1 or 0.
        if (hasFocus) {
            BEUtil.hideToolbar();
        }

        BEUtil.onWindowFocusChanged(hasFocus ? 1 : 0, mGLSurfaceView);
    }


    @Override
    protected void onResume() {
        super.onResume();

        JfySDK.getInstance().onResume();

        Log.e("be", "onResume");
    }


    @Override
    protected void onPause() {
        super.onPause();

        JfySDK.getInstance().onPause();

        Log.e("be", "onPause");
    }

    

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    

    
    public boolean isUseMoreGames() {
        return true;
    }

    public void showMoreGames() {
    }

    public boolean needQuitByChannel() {
        return true;
    }

    

    public void exitWithUI() {
        if (!confirmExit) {
            confirmExit = true;
            runOnUiThread(new Runnable() {
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    builder.setTitle("退出游戏");
                    builder.setMessage("残忍退出游戏(^o^)？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            // exit(-1) after finish ends the whole process, the same way the
                            // update dialogs in AndroidUtil do.
                            System.exit(-1);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel clears the flag through the static instance; the dismiss
                            // listener below clears it as well, for a dialog closed any other way.
                            GameActivity.getGameActivity().confirmExit = false;
                        }
                    });
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            GameActivity.getGameActivity().confirmExit = false;
                        }
                    });
                    // The dialog from create() is discarded; show() builds and displays a new one
                    // from the same builder.
                    builder.create();
                    builder.show();
                }
            });
        }
    }

}
